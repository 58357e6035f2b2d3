/*
 * Connects GroBoostActivity's fields to the views under a root view and sends clicks from five
 * views to the activity's onViewClicked. The constructor fills each field after checking the
 * view's id and class, and for each clickable view it adds a debouncing listener and keeps the
 * view in a field of its own. unbind clears the activity's fields first and then removes the
 * listeners through those stored views. It relies on one bind followed by at most one unbind.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class GroBoostActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which makes a second unbind throw.
     */
    private GroBoostActivity target;

    /**
     * References to the five views that received a listener; iv_device_mode has no activity field,
     * so this is the only handle unbind has on it.
     */
    private View view2131231783;
    private View view2131231866;
    private View view2131231043;
    private View view2131232597;
    private View view2131231998;

    @UiThread
    public GroBoostActivity_ViewBinding(GroBoostActivity target) {
        // Searches from the window's decor view, so the layout holding all these ids must already
        // be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroBoostActivity_ViewBinding(final GroBoostActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if its id is absent from source or the found view is not of the given
        // class; the quoted text only labels the failure.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
        // Clickable views are fetched once as a View, cast into the activity's field, and kept for
        // unbind under the same reference.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view2131231783 = view;
        // The debouncing listener drops a repeat click that arrives before the last one was
        // dispatched, so one quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share this handler, which has to branch on the id of
                // p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        view2131231866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
        target.ivCircleBackground = Utils.findRequiredViewAsType(source, R.id.iv_circle_background, "field 'ivCircleBackground'", ImageView.class);
        target.ivRoadAnim = Utils.findRequiredViewAsType(source, R.id.iv_road_anim, "field 'ivRoadAnim'", ImageView.class);
        target.tvCurrentPower = Utils.findRequiredViewAsType(source, R.id.tv_current_power, "field 'tvCurrentPower'", TextView.class);
        target.tvPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_power_title, "field 'tvPowerTitle'", TextView.class);
        target.rvBoostInfo = Utils.findRequiredViewAsType(source, R.id.rv_boost_info, "field 'rvBoostInfo'", RecyclerView.class);
        target.tvConditionTitle = Utils.findRequiredViewAsType(source, R.id.tv_condition_title, "field 'tvConditionTitle'", TextView.class);
        target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
        // Both cl_condition and ll_time_group are cast to ConstraintLayout, so the layout must use
        // that class for them even though one field name suggests a linear layout.
        view = Utils.findRequiredView(source, R.id.cl_condition, "field 'clCondition' and method 'onViewClicked'");
        target.clCondition = Utils.castView(view, R.id.cl_condition, "field 'clCondition'", ConstraintLayout.class);
        view2131231043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only read or updated by the activity get a field but no listener.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.dateNext = Utils.findRequiredViewAsType(source, R.id.date_next, "field 'dateNext'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_time_group, "field 'llTimeGroup' and method 'onViewClicked'");
        target.llTimeGroup = Utils.castView(view, R.id.ll_time_group, "field 'llTimeGroup'", ConstraintLayout.class);
        view2131232597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAxisLeft = Utils.findRequiredViewAsType(source, R.id.tv_axis_left, "field 'tvAxisLeft'", TextView.class);
        target.chartsview = Utils.findRequiredViewAsType(source, R.id.chartsview, "field 'chartsview'", LinearLayout.class);
        target.srlPull = Utils.findRequiredViewAsType(source, R.id.srl_pull, "field 'srlPull'", SwipeRefreshLayout.class);
        target.radioDay = Utils.findRequiredViewAsType(source, R.id.radio_day, "field 'radioDay'", RadioButton.class);
        target.tvDeviceMode = Utils.findRequiredViewAsType(source, R.id.tv_device_mode, "field 'tvDeviceMode'", TextView.class);
        target.tvEnegyTitle = Utils.findRequiredViewAsType(source, R.id.tv_enegy_title, "field 'tvEnegyTitle'", TextView.class);
        // Only a click target: the listener is attached but no activity field receives the view.
        view = Utils.findRequiredView(source, R.id.iv_device_mode, "method 'onViewClicked'");
        view2131231998 = view;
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
        GroBoostActivity target = this.target;
        // Repeating unbind fails here because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any activity code that touches these fields after unbind will find null.
        target.tvTitle = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.relativeLayout1 = null;
        target.headerView = null;
        target.tvDeviceStatus = null;
        target.ivCircleBackground = null;
        target.ivRoadAnim = null;
        target.tvCurrentPower = null;
        target.tvPowerTitle = null;
        target.rvBoostInfo = null;
        target.tvConditionTitle = null;
        target.ivPull = null;
        target.clCondition = null;
        target.radioGroup = null;
        target.tvTime = null;
        target.dateNext = null;
        target.llTimeGroup = null;
        target.tvAxisLeft = null;
        target.chartsview = null;
        target.srlPull = null;
        target.radioDay = null;
        target.tvDeviceMode = null;
        target.tvEnegyTitle = null;

        // The anonymous listeners capture target, so detaching them stops the views from holding
        // on to the activity after unbind.
        view2131231783.setOnClickListener(null);
        view2131231783 = null;
        view2131231866.setOnClickListener(null);
        view2131231866 = null;
        view2131231043.setOnClickListener(null);
        view2131231043 = null;
        view2131232597.setOnClickListener(null);
        view2131232597 = null;
        view2131231998.setOnClickListener(null);
        view2131231998 = null;
    }
}
