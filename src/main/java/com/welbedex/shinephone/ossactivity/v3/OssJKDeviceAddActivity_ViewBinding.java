/*
 * Puts the views from an OssJKDeviceAddActivity layout into the activity's fields, sends clicks on
 * three of them to its onViewClicked, and undoes both steps in unbind. The constructor finds each
 * view by resource id under one root view, casts it to the field's type and stores it on the
 * activity. For each clickable view it also keeps its own reference, so unbind can remove the
 * listener after the activity's fields are cleared. unbind may run only once after construction; a
 * second call throws.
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

public class OssJKDeviceAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private OssJKDeviceAddActivity target;

    /**
     * These three fields hold the clickable views only so that unbind can detach their listeners.
     */
    private View view2131232405;
    private View view2131232357;
    private View view2131230896;

    @UiThread
    public OssJKDeviceAddActivity_ViewBinding(OssJKDeviceAddActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OssJKDeviceAddActivity_ViewBinding(final OssJKDeviceAddActivity target, View source) {
        this.target = target;

        View view;
        target.mTvStationUser = Utils.findRequiredViewAsType(source, R.id.tvStation_User, "field 'mTvStationUser'", AutoFitTextView.class);
        // The quoted text names the field and method for the error that is thrown if the id is
        // missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.llUser, "field 'mLlUser' and method 'onViewClicked'");
        target.mLlUser = Utils.castView(view, R.id.llUser, "field 'mLlUser'", LinearLayout.class);
        view2131232405 = view;
        // A debouncing listener ignores rapid repeat taps, so a double tap does not start the same
        // action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The user row, plant row and scan button all call this one method, which must
                // tell them apart by the view it is passed.
                target.onViewClicked(p0);
            }
        });
        target.mTvStationStation = Utils.findRequiredViewAsType(source, R.id.tvStation_Station, "field 'mTvStationStation'", AutoFitTextView.class);
        view = Utils.findRequiredView(source, R.id.llPlant, "field 'mLlPlant' and method 'onViewClicked'");
        target.mLlPlant = Utils.castView(view, R.id.llPlant, "field 'mLlPlant'", LinearLayout.class);
        view2131232357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtSerialNumber = Utils.findRequiredViewAsType(source, R.id.etSerialNumber, "field 'mEtSerialNumber'", EditText.class);
        target.mEtCheckCode = Utils.findRequiredViewAsType(source, R.id.etCheckCode, "field 'mEtCheckCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnScan, "field 'mBtnScan' and method 'onViewClicked'");
        target.mBtnScan = Utils.castView(view, R.id.btnScan, "field 'mBtnScan'", Button.class);
        view2131230896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // headerView is stored as a plain View, so no cast is checked for it.
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OssJKDeviceAddActivity target = this.target;
        // Throwing here stops a second unbind from failing later on the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStationUser = null;
        target.mLlUser = null;
        target.mTvStationStation = null;
        target.mLlPlant = null;
        target.mEtSerialNumber = null;
        target.mEtCheckCode = null;
        target.mBtnScan = null;
        target.headerView = null;

        // Removing each listener frees the anonymous class that captured target, so the activity
        // is no longer reachable through these views.
        view2131232405.setOnClickListener(null);
        view2131232405 = null;
        view2131232357.setOnClickListener(null);
        view2131232357 = null;
        view2131230896.setOnClickListener(null);
        view2131230896 = null;
    }
}
