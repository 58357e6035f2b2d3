/*
 * Looks up the views of a device-detail screen, stores them in the fields of a
 * Spa3000DetailActivity, and attaches click handling, then undoes all of this in unbind. The
 * constructor runs once, after the activity's layout is in place; each lookup fails at once with
 * an IllegalStateException if a required id is missing or has the wrong type. Every clickable view
 * forwards its clicks to the single target.onViewClicked method. unbind must be called at most
 * once: it nulls the activity's view fields, detaches each listener and drops the reference to the
 * activity, leaving the binding unusable.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBattaryView;

public class Spa3000DetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled and later cleared; it is set to null in unbind, and that
     * null is what marks the binding as already cleared.
     */
    private Spa3000DetailActivity target;

    /**
     * Views that were given a click listener in the constructor are kept here so unbind can remove
     * those listeners later, including views that have no matching field on the activity.
     */
    private View view7f0805a9;
    private View view7f080603;
    private View view7f0803b7;
    private View view7f0805e3;
    private View view7f0800e0;
    private View view7f0804eb;
    private View view7f0805aa;
    private View view7f0802fb;
    private View view7f0802fc;
    private View view7f08007c;
    private View view7f0806d7;
    private View view7f0806e2;

    /**
     * Binds against the window's decor view, so the search covers the whole content hierarchy.
     * setContentView must already have run, or the required lookups throw because the ids cannot
     * be found.
     */
    @UiThread
    public Spa3000DetailActivity_ViewBinding(Spa3000DetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup in a fixed order against source. The first missing or mistyped view
     * aborts the constructor with an IllegalStateException, and any fields assigned before that
     * point stay set. The description strings passed to Utils appear only in those exception
     * messages, so they name the field or method that needed the view.
     */
    @UiThread
    public Spa3000DetailActivity_ViewBinding(final Spa3000DetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, because each of those needs the untyped
        // View for its listener and cache field as well as the cast result for the activity field.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
        // Clickable views follow a four-step pattern: find the view untyped, cast it into the
        // activity field, keep it in a cache field for unbind, then attach the listener. Lookup
        // and cast are separate steps because the listener and cache field need the plain View.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view7f0805a9 = view;
        // In the library, a DebouncingOnClickListener ignores a click that arrives before the main
        // thread has re-enabled clicks after the previous one. That gate is shared by all such
        // listeners, so a quick double tap across two of these buttons runs only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured by the anonymous class. Every
                // handler in this class calls the same method, so the activity has to tell the
                // source apart by p0, the clicked view, normally through its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        view7f080603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only read or updated by the activity use the single-step typed lookup and
        // get no listener, so unbind needs no cache field for them.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvSnValue = Utils.findRequiredViewAsType(source, R.id.tv_sn_value, "field 'tvSnValue'", TextView.class);
        target.tvModelValue = Utils.findRequiredViewAsType(source, R.id.tv_model_value, "field 'tvModelValue'", TextView.class);
        target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
        target.tvEleToday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'tvEleToday'", TextView.class);
        target.tvEleTotal = Utils.findRequiredViewAsType(source, R.id.tv_ele_total, "field 'tvEleTotal'", TextView.class);
        target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
        // This view is declared as a FrameLayout, so changing its type in the layout makes the
        // cast throw during binding.
        view = Utils.findRequiredView(source, R.id.btnadvance, "field 'btnadvance' and method 'onViewClicked'");
        target.btnadvance = Utils.castView(view, R.id.btnadvance, "field 'btnadvance'", FrameLayout.class);
        view7f0803b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txData, "field 'txData' and method 'onViewClicked'");
        target.txData = Utils.castView(view, R.id.txData, "field 'txData'", TextView.class);
        view7f0805e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnback, "field 'btnback' and method 'onViewClicked'");
        target.btnback = Utils.castView(view, R.id.btnback, "field 'btnback'", FrameLayout.class);
        view7f0800e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llDate is typed only, while llPower right after it also forwards clicks. The id in the
        // description string is what the error message reports if either one is absent.
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_power, "field 'llPower' and method 'onViewClicked'");
        target.llPower = Utils.castView(view, R.id.ll_power, "field 'llPower'", LinearLayout.class);
        view7f0804eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chartsview = Utils.findRequiredViewAsType(source, R.id.chartsview, "field 'chartsview'", LinearLayout.class);
        target.battaryView = Utils.findRequiredViewAsType(source, R.id.battary_view, "field 'battaryView'", CustomBattaryView.class);
        target.tvBattaryPercent = Utils.findRequiredViewAsType(source, R.id.tv_battary_percent, "field 'tvBattaryPercent'", TextView.class);
        target.tvChargingStaus = Utils.findRequiredViewAsType(source, R.id.tv_charging_status, "field 'tvChargingStaus'", TextView.class);
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        target.powerUnits = Utils.findRequiredViewAsType(source, R.id.power_units, "field 'powerUnits'", TextView.class);
        target.tvChargePower = Utils.findRequiredViewAsType(source, R.id.tv_charge_power, "field 'tvChargePower'", TextView.class);
        target.tvTakePower = Utils.findRequiredViewAsType(source, R.id.tv_take_power, "field 'tvTakePower'", TextView.class);
        target.tvTakeStatus = Utils.findRequiredViewAsType(source, R.id.tv_take_status, "field 'tvTakeStatus'", TextView.class);
        target.tvElectricPower = Utils.findRequiredViewAsType(source, R.id.tv_electric_power, "field 'tvElectricPower'", TextView.class);
        target.tvElectricStatus = Utils.findRequiredViewAsType(source, R.id.tv_electric_status, "field 'tvElectricStatus'", TextView.class);
        target.tvCurrentPower = Utils.findRequiredViewAsType(source, R.id.tv_current_power, "field 'tvCurrentPower'", TextView.class);
        target.tvRatePower = Utils.findRequiredViewAsType(source, R.id.tv_rate_power, "field 'tvRatePower'", TextView.class);
        // These fields hold ConstraintLayout Group widgets. The Group objects are looked up like
        // any other view, so each id must exist in the inflated layout or binding fails here.
        target.groupPoint2 = Utils.findRequiredViewAsType(source, R.id.group_point_2, "field 'groupPoint2'", Group.class);
        target.groupRight2 = Utils.findRequiredViewAsType(source, R.id.group_right_2, "field 'groupRight2'", Group.class);
        target.groupPoint1 = Utils.findRequiredViewAsType(source, R.id.group_point_1, "field 'groupPoint1'", Group.class);
        target.groupDown1 = Utils.findRequiredViewAsType(source, R.id.group_down_1, "field 'groupDown1'", Group.class);
        target.groupPoin3 = Utils.findRequiredViewAsType(source, R.id.group_point_3, "field 'groupPoin3'", Group.class);
        target.groupDown4 = Utils.findRequiredViewAsType(source, R.id.group_down_4, "field 'groupDown4'", Group.class);
        target.ivAmeterDown41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown41, "field 'ivAmeterDown41'", ImageView.class);
        target.ivAmeterDown42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown42, "field 'ivAmeterDown42'", ImageView.class);
        target.ivAmeterDown43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown43, "field 'ivAmeterDown43'", ImageView.class);
        target.ivAmeterPoint41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint41, "field 'ivAmeterPoint41'", ImageView.class);
        target.ivAmeterPoint42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint42, "field 'ivAmeterPoint42'", ImageView.class);
        target.ivAmeterPoint43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint43, "field 'ivAmeterPoint43'", ImageView.class);
        target.mGroupBatLeft = Utils.findRequiredViewAsType(source, R.id.groupBatLeft, "field 'mGroupBatLeft'", Group.class);
        target.mIvInv1Left21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left21, "field 'mIvInv1Left21'", ImageView.class);
        target.mIvInv1Left22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left22, "field 'mIvInv1Left22'", ImageView.class);
        target.mIvInv1Left23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left23, "field 'mIvInv1Left23'", ImageView.class);
        target.mGroupInvTop4 = Utils.findRequiredViewAsType(source, R.id.groupInvTop4, "field 'mGroupInvTop4'", Group.class);
        target.mIvInvTop41 = Utils.findRequiredViewAsType(source, R.id.ivInvTop41, "field 'mIvInvTop41'", ImageView.class);
        target.mIvInvTop42 = Utils.findRequiredViewAsType(source, R.id.ivInvTop42, "field 'mIvInvTop42'", ImageView.class);
        target.mIvInvTop43 = Utils.findRequiredViewAsType(source, R.id.ivInvTop43, "field 'mIvInvTop43'", ImageView.class);
        target.ivAmeterDown11 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown11, "field 'ivAmeterDown11'", ImageView.class);
        target.ivAmeterDown12 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown12, "field 'ivAmeterDown12'", ImageView.class);
        target.ivAmeterDown13 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown13, "field 'ivAmeterDown13'", ImageView.class);
        target.ivAmeterPoint11 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint11, "field 'ivAmeterPoint11'", ImageView.class);
        target.ivAmeterPoint12 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint12, "field 'ivAmeterPoint12'", ImageView.class);
        target.ivAmeterPoint13 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint13, "field 'ivAmeterPoint13'", ImageView.class);
        target.ivInv1Point21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point21, "field 'ivInv1Point21'", ImageView.class);
        target.ivInv1Point22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point22, "field 'ivInv1Point22'", ImageView.class);
        target.ivInv1Point23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point23, "field 'ivInv1Point23'", ImageView.class);
        target.ivInv1Right21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right21, "field 'ivInv1Right21'", ImageView.class);
        target.ivInv1Right22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right22, "field 'ivInv1Right22'", ImageView.class);
        target.ivInv1Right23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right23, "field 'ivInv1Right23'", ImageView.class);
        // From here down to mSwipeRefresh the typed and clickable lookups are mixed again. Their
        // order matters only for which failure is reported first when several ids are missing.
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_all_params, "field 'llAllParams' and method 'onViewClicked'");
        target.llAllParams = Utils.castView(view, R.id.ll_all_params, "field 'llAllParams'", LinearLayout.class);
        view7f0802fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_full, "field 'flFull' and method 'onViewClicked'");
        target.flFull = Utils.castView(view, R.id.fl_full, "field 'flFull'", FrameLayout.class);
        view7f0802fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.roundProgressBar1 = Utils.findRequiredViewAsType(source, R.id.roundProgressBar1, "field 'roundProgressBar1'", RoundProgressBar.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        // This and the next two views get a click handler but no activity field, so these cache
        // fields are the only references the binding keeps to them. The activity can reach these
        // views only through the clicked view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_log, "method 'onViewClicked'");
        view7f08007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_control, "method 'onViewClicked'");
        view7f0806d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
        view7f0806e2 = view;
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
        Spa3000DetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must make sure unbind
        // runs once, for example from a single lifecycle callback.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields are reset. If a later step fails, a
        // retry still throws here instead of running half the work again.
        this.target = null;

        // Nulling the view fields stops the activity from reaching views of a torn-down layout.
        // Code that touches these fields after unbind gets a NullPointerException rather than a
        // stale view.
        target.tvTitle = null;
        target.ivLeft = null;
        target.tvRight = null;
        target.headerView = null;
        target.nestedScrollView = null;
        target.tvSnValue = null;
        target.tvModelValue = null;
        target.tvDeviceStatus = null;
        target.tvEleToday = null;
        target.tvEleTotal = null;
        target.rgDate = null;
        target.btnadvance = null;
        target.txData = null;
        target.btnback = null;
        target.llDate = null;
        target.llPower = null;
        target.chartsview = null;
        target.battaryView = null;
        target.tvBattaryPercent = null;
        target.tvChargingStaus = null;
        target.tvPower = null;
        target.powerUnits = null;
        target.tvChargePower = null;
        target.tvTakePower = null;
        target.tvTakeStatus = null;
        target.tvElectricPower = null;
        target.tvElectricStatus = null;
        target.tvCurrentPower = null;
        target.tvRatePower = null;
        target.groupPoint2 = null;
        target.groupRight2 = null;
        target.groupPoint1 = null;
        target.groupDown1 = null;
        target.groupPoin3 = null;
        target.groupDown4 = null;
        target.ivAmeterDown41 = null;
        target.ivAmeterDown42 = null;
        target.ivAmeterDown43 = null;
        target.ivAmeterPoint41 = null;
        target.ivAmeterPoint42 = null;
        target.ivAmeterPoint43 = null;
        target.mGroupBatLeft = null;
        target.mIvInv1Left21 = null;
        target.mIvInv1Left22 = null;
        target.mIvInv1Left23 = null;
        target.mGroupInvTop4 = null;
        target.mIvInvTop41 = null;
        target.mIvInvTop42 = null;
        target.mIvInvTop43 = null;
        target.ivAmeterDown11 = null;
        target.ivAmeterDown12 = null;
        target.ivAmeterDown13 = null;
        target.ivAmeterPoint11 = null;
        target.ivAmeterPoint12 = null;
        target.ivAmeterPoint13 = null;
        target.ivInv1Point21 = null;
        target.ivInv1Point22 = null;
        target.ivInv1Point23 = null;
        target.ivInv1Right21 = null;
        target.ivInv1Right22 = null;
        target.ivInv1Right23 = null;
        target.tlTab = null;
        target.llAllParams = null;
        target.flFull = null;
        target.llBottom = null;
        target.roundProgressBar1 = null;
        target.mSwipeRefresh = null;

        // Each listener captures target, so a view that outlives this binding would keep the
        // activity alive through its listener. Setting the listener to null breaks that link, and
        // then the cache field is cleared too. These calls need every cache field to be non-null,
        // which holds only when the constructor finished without throwing.
        view7f0805a9.setOnClickListener(null);
        view7f0805a9 = null;
        view7f080603.setOnClickListener(null);
        view7f080603 = null;
        view7f0803b7.setOnClickListener(null);
        view7f0803b7 = null;
        view7f0805e3.setOnClickListener(null);
        view7f0805e3 = null;
        view7f0800e0.setOnClickListener(null);
        view7f0800e0 = null;
        view7f0804eb.setOnClickListener(null);
        view7f0804eb = null;
        view7f0802fb.setOnClickListener(null);
        view7f0802fb = null;
        view7f0802fc.setOnClickListener(null);
        view7f0802fc = null;
        view7f08007c.setOnClickListener(null);
        view7f08007c = null;
        view7f0806d7.setOnClickListener(null);
        view7f0806d7 = null;
        view7f0806e2.setOnClickListener(null);
        view7f0806e2 = null;
    }
}
