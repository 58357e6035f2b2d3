/*
 * Connects OssPlantSearchActivity's annotated fields to the views with matching ids under a root
 * view. Clicks on the group row, the agent row and the search button are routed to its
 * onViewClicked. Binding from the activity alone uses its window's decor view as the root. unbind
 * undoes this once: it nulls the fields, detaches the three click listeners and then refuses any
 * second call.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssPlantSearchActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null means the bindings have already been cleared.
     */
    private OssPlantSearchActivity target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View view7f080427;
    private View view7f0805ba;
    private View view7f080176;

    @UiThread
    public OssPlantSearchActivity_ViewBinding(OssPlantSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OssPlantSearchActivity_ViewBinding(final OssPlantSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each description names the field, and for clickable views the method too, and it appears
        // in the error raised when a required view is missing.
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'mTvGroupName'", AutoFitTextView.class);
        view = Utils.findRequiredView(source, R.id.llGroupName, "field 'mLlGroupName' and method 'onViewClicked'");
        target.mLlGroupName = Utils.castView(view, R.id.llGroupName, "field 'mLlGroupName'", LinearLayout.class);
        view7f080427 = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tvAgent, "field 'mTvAgent'", AutoFitTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_agent, "field 'mLlAgent' and method 'onViewClicked'");
        target.mLlAgent = Utils.castView(view, R.id.ll_agent, "field 'mLlAgent'", LinearLayout.class);
        view7f0805ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'mEtCity'", EditText.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
        target.mEtPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'mEtPlantName'", EditText.class);
        target.mEtPower = Utils.findRequiredViewAsType(source, R.id.etPower, "field 'mEtPower'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'mBtnSearch' and method 'onViewClicked'");
        target.mBtnSearch = Utils.castView(view, R.id.btnSearch, "field 'mBtnSearch'", Button.class);
        view7f080176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OssPlantSearchActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.mTvGroupName = null;
        target.mLlGroupName = null;
        target.mTvAgent = null;
        target.mLlAgent = null;
        target.mEtCity = null;
        target.mEtUserName = null;
        target.mEtPlantName = null;
        target.mEtPower = null;
        target.mBtnSearch = null;

        // Clearing the listeners removes these views' references to the anonymous classes that
        // point back to the activity.
        view7f080427.setOnClickListener(null);
        view7f080427 = null;
        view7f0805ba.setOnClickListener(null);
        view7f0805ba = null;
        view7f080176.setOnClickListener(null);
        view7f080176 = null;
    }
}
