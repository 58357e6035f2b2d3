/*
 * Binds ElectricMeterDetailActivity's view fields to views found under a root view, and routes
 * clicks from seven views to the activity's one onViewClicked handler. The constructor looks up
 * each id, checks its type, stores it in the matching field on the target, and for clickable views
 * also keeps the view in a field of this object. unbind reverses both steps: it nulls every field
 * on the activity, then detaches every listener through the kept references. Construct it once,
 * after the activity's content view is in place, and call unbind at most once.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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

public class ElectricMeterDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private ElectricMeterDetailActivity target;

    /**
     * Each view that got a click listener is kept here because three of them (btnadvance, btnback,
     * fl_full) have no field on the activity, so unbind would have no other way to reach them.
     */
    private View view2131231783;
    private View view2131234031;
    private View view2131234794;
    private View view2131232551;
    private View view2131230935;
    private View view2131230936;
    private View view2131231371;

    @UiThread
    public ElectricMeterDetailActivity_ViewBinding(ElectricMeterDetailActivity target) {
        // Uses the window's decor view as the search root, so every required id must already be in
        // the activity's view tree; binding before setContentView fails the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectricMeterDetailActivity_ViewBinding(final ElectricMeterDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another class; the
        // quoted text only names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
        // A clickable field is fetched once as a plain View, then cast for the activity's field,
        // and the same reference is stored for unbind.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view2131231783 = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one has been dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same handler, so the activity must tell them
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
        view2131234031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
        target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
        // The tvName field is filled from the tv_type id, so renaming either the field or the id
        // must keep this pairing.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvName'", TextView.class);
        target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
        target.tvAllEnergy = Utils.findRequiredViewAsType(source, R.id.tv_all_energy, "field 'tvAllEnergy'", TextView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.tvEnegy = Utils.findRequiredViewAsType(source, R.id.tv_enegy, "field 'tvEnegy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txData, "field 'txData' and method 'onViewClicked'");
        target.txData = Utils.castView(view, R.id.txData, "field 'txData'", TextView.class);
        view2131234794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tabs'", TabLayout.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.power_units, "field 'tvUnit'", TextView.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.chartsview = Utils.findRequiredViewAsType(source, R.id.chartsview, "field 'chartsview'", LinearLayout.class);
        target.mRadioButton22 = Utils.findRequiredViewAsType(source, R.id.radio_button22, "field 'mRadioButton22'", RadioButton.class);
        target.mRadioButton33 = Utils.findRequiredViewAsType(source, R.id.radio_button33, "field 'mRadioButton33'", RadioButton.class);
        target.mRadioButton44 = Utils.findRequiredViewAsType(source, R.id.radio_button44, "field 'mRadioButton44'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.ll_power, "field 'llPower' and method 'onViewClicked'");
        target.llPower = Utils.castView(view, R.id.ll_power, "field 'llPower'", LinearLayout.class);
        view2131232551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view4 is stored as a plain View, with no type check beyond being present.
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
        // These last three ids are click targets only: no activity field is assigned, just the
        // listener and this object's reference.
        view = Utils.findRequiredView(source, R.id.btnadvance, "method 'onViewClicked'");
        view2131230935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnback, "method 'onViewClicked'");
        view2131230936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_full, "method 'onViewClicked'");
        view2131231371 = view;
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
        ElectricMeterDetailActivity target = this.target;
        // A second call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any activity code that reads these fields gets null instead of a view.
        target.tvTitle = null;
        target.ivLeft = null;
        target.tvRight = null;
        target.headerView = null;
        target.tvOnlineStatus = null;
        target.rlStatus = null;
        target.tvName = null;
        target.tvActive = null;
        target.tvAllEnergy = null;
        target.tvSn = null;
        target.tvEnegy = null;
        target.txData = null;
        target.tabs = null;
        target.tvUnit = null;
        target.llDate = null;
        target.chartsview = null;
        target.mRadioButton22 = null;
        target.mRadioButton33 = null;
        target.mRadioButton44 = null;
        target.llPower = null;
        target.view4 = null;
        target.tvPower = null;
        target.rgDate = null;

        // Each anonymous listener holds target, so clearing them stops the views from keeping the
        // activity reachable; the kept references are then dropped too.
        view2131231783.setOnClickListener(null);
        view2131231783 = null;
        view2131234031.setOnClickListener(null);
        view2131234031 = null;
        view2131234794.setOnClickListener(null);
        view2131234794 = null;
        view2131232551.setOnClickListener(null);
        view2131232551 = null;
        view2131230935.setOnClickListener(null);
        view2131230935 = null;
        view2131230936.setOnClickListener(null);
        view2131230936 = null;
        view2131231371.setOnClickListener(null);
        view2131231371 = null;
    }
}
