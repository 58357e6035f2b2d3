/*
 * Looks up the views of the scene-condition settings screen by resource id, stores them in the
 * activity's fields, and wires four clickable views to the activity's single onViewClicked
 * handler. The constructor does all lookups and listener registration at once on the UI thread, so
 * it must run after the activity's layout is set. unbind reverses both steps and may run only once
 * per instance. Until then, the activity and this binder both hold references to the same views.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class ScenesConditionSettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null also marks the bindings as already
     * cleared.
     */
    private ScenesConditionSettingActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners. vTempClickView and btnNextView
     * have no matching field on the activity, so these are their only references.
     */
    private View ivLeftView;
    private View ivSwitchOnoffView;
    private View vTempClickView;
    private View btnNextView;

    @UiThread
    public ScenesConditionSettingActivity_ViewBinding(ScenesConditionSettingActivity target) {
        // Searches from the window's decor view, so every id below must exist somewhere in the
        // activity's content view, or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScenesConditionSettingActivity_ViewBinding(final ScenesConditionSettingActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field from its description string if
        // the id is missing or the view has a different type. A layout change that removes or
        // retypes one of these views therefore crashes at bind time rather than later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
        View view;
        // This view is both stored in a field and given a click listener, so it is looked up once
        // as a plain View and cast separately.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The debouncing wrapper keeps rapid repeated taps from calling onViewClicked more than
        // once. The activity receives the tapped view and must tell the four sources apart from
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.tvDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tvDeviceTitle, "field 'tvDeviceTitle'", TextView.class);
        target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tvSceneName, "field 'tvSceneName'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
        target.gpSwitch = Utils.findRequiredViewAsType(source, R.id.gp_switch, "field 'gpSwitch'", Group.class);
        target.tvSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_switch_status, "field 'tvSwitchStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_switch_onoff, "field 'ivSwitchOnoff' and method 'onViewClicked'");
        target.ivSwitchOnoff = Utils.castView(view, R.id.iv_switch_onoff, "field 'ivSwitchOnoff'", ImageView.class);
        ivSwitchOnoffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPanelSetting = Utils.findRequiredViewAsType(source, R.id.rv_panel_setting, "field 'rvPanelSetting'", RecyclerView.class);
        // Stored as a plain View with no cast, so any view type under this id is accepted.
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        target.tvSwitchOnoff = Utils.findRequiredViewAsType(source, R.id.tv_switch_onoff, "field 'tvSwitchOnoff'", TextView.class);
        target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
        target.cbSwitchUse = Utils.findRequiredViewAsType(source, R.id.cb_switch_use, "field 'cbSwitchUse'", CheckBox.class);
        target.vSwitchMarginDivider = Utils.findRequiredView(source, R.id.v_switch_margin_divider, "field 'vSwitchMarginDivider'");
        target.gpTemp = Utils.findRequiredViewAsType(source, R.id.gp_temp, "field 'gpTemp'", Group.class);
        target.cbTempUse = Utils.findRequiredViewAsType(source, R.id.cb_temp_use, "field 'cbTempUse'", CheckBox.class);
        target.tvTempValue = Utils.findRequiredViewAsType(source, R.id.tv_temp_value, "field 'tvTempValue'", TextView.class);
        target.gpSwitchStatus = Utils.findRequiredViewAsType(source, R.id.gp_switch_status, "field 'gpSwitchStatus'", Group.class);
        // Bound for its click only; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.v_temp_click, "method 'onViewClicked'");
        vTempClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        btnNextView = view;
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
        // Reading and nulling target first makes a second call throw instead of touching views
        // that are already detached.
        ScenesConditionSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the activity that reads these fields sees null rather than views
        // from the unbound layout.
        target.tvTitle = null;
        target.ivLeft = null;
        target.tvRight = null;
        target.headerView = null;
        target.tvDeviceTitle = null;
        target.tvSceneName = null;
        target.tvDeviceName = null;
        target.gpSwitch = null;
        target.tvSwitchStatus = null;
        target.ivSwitchOnoff = null;
        target.rvPanelSetting = null;
        target.v1 = null;
        target.tvSwitchOnoff = null;
        target.relativeLayout1 = null;
        target.cbSwitchUse = null;
        target.vSwitchMarginDivider = null;
        target.gpTemp = null;
        target.cbTempUse = null;
        target.tvTempValue = null;
        target.gpSwitchStatus = null;

        // Removing each listener drops the view's link to the anonymous listener, which captures
        // the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivSwitchOnoffView.setOnClickListener(null);
        ivSwitchOnoffView = null;
        vTempClickView.setOnClickListener(null);
        vTempClickView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
