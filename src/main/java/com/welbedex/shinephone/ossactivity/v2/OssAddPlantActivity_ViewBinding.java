/*
 * Binds views from an OssAddPlantActivity layout to the activity's fields, and sends clicks on
 * four rows and the OK button to the activity's onViewClicked. The constructor finds each required
 * view by id under the given root and casts it to the field's type. Each clickable view gets a
 * debouncing click listener, and this object keeps a reference to it. unbind runs after
 * construction and only once. It clears the activity fields, takes the listeners off the kept
 * views and drops those references; a second call throws IllegalStateException.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssAddPlantActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; once it is null, it marks the bindings as already
     * cleared.
     */
    private OssAddPlantActivity target;

    /**
     * These clickable views are kept so unbind can remove their listeners. power_r5 has no field
     * on the activity, so powerR5View is the only reference to it.
     */
    private View powerR2View;
    private View powerR3View;
    private View powerR4View;
    private View btnOkView;
    private View powerR5View;

    @UiThread
    public OssAddPlantActivity_ViewBinding(OssAddPlantActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OssAddPlantActivity_ViewBinding(final OssAddPlantActivity target, View source) {
        this.target = target;

        // The quoted description only goes into the error message raised when the id is missing or
        // the view has another type.
        target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'mEt1'", EditText.class);
        target.mPowerR1 = Utils.findRequiredViewAsType(source, R.id.power_r1, "field 'mPowerR1'", RelativeLayout.class);
        target.mTextView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'mTextView14'", AutoFitTextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        View view;
        // Each clickable view is found once, cast into its field, kept for unbind and then given a
        // listener; the local variable is reused for every one of them.
        view = Utils.findRequiredView(source, R.id.power_r2, "field 'mPowerR2' and method 'onViewClicked'");
        target.mPowerR2 = Utils.castView(view, R.id.power_r2, "field 'mPowerR2'", RelativeLayout.class);
        powerR2View = view;
        // ButterKnife's debouncing listener ignores a repeat click that comes before the previous
        // one has finished dispatching, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
        target.mTvPlantType = Utils.findRequiredViewAsType(source, R.id.tvPlantType, "field 'mTvPlantType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.power_r3, "field 'mPowerR3' and method 'onViewClicked'");
        target.mPowerR3 = Utils.castView(view, R.id.power_r3, "field 'mPowerR3'", RelativeLayout.class);
        powerR3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.power_r4, "field 'mPowerR4' and method 'onViewClicked'");
        target.mPowerR4 = Utils.castView(view, R.id.power_r4, "field 'mPowerR4'", RelativeLayout.class);
        powerR4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'mBtnOk' and method 'onViewClicked'");
        target.mBtnOk = Utils.castView(view, R.id.btnOk, "field 'mBtnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        // power_r5 is bound only for its click; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.power_r5, "method 'onViewClicked'");
        powerR5View = view;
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
        OssAddPlantActivity target = this.target;
        // A second unbind finds target already null and fails here instead of clearing views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEt1 = null;
        target.mPowerR1 = null;
        target.mTextView14 = null;
        target.mTv2 = null;
        target.mPowerR2 = null;
        target.mTv3 = null;
        target.mTvPlantType = null;
        target.mPowerR3 = null;
        target.mTv4 = null;
        target.mPowerR4 = null;
        target.mBtnOk = null;
        target.headerView = null;

        // Removing the listeners stops the views from holding anonymous classes that refer to the
        // activity.
        powerR2View.setOnClickListener(null);
        powerR2View = null;
        powerR3View.setOnClickListener(null);
        powerR3View = null;
        powerR4View.setOnClickListener(null);
        powerR4View = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        powerR5View.setOnClickListener(null);
        powerR5View = null;
    }
}
