/*
 * Connects a MixDetailActivity to the views of its layout and routes clicks on eleven of those
 * views to its one onViewClicked method. The constructor finds each view by resource id under a
 * root view and writes it into an activity field. It also attaches a listener to each clickable
 * view and keeps that view in a private field here. unbind reverses both steps: it clears the
 * activity's fields and detaches each listener it attached. Construction must come before unbind,
 * and unbind may run only once, since a second call throws.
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

public class MixDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and the null is how a repeated unbind is
   * detected.
   */
  private MixDetailActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener later. The other View fields below
   * do the same job for their own ids.
   */
  private View ivLeftView;

  private View tvRightView;

  private View btnadvanceView;

  private View txDataView;

  private View btnbackView;

  private View llPowerView;

  private View llAllParamsView;

  private View flFullView;

  /**
   * ll_log, ll_control and ll_edit have no matching activity field, so these private references
   * are the only hold kept on those three views.
   */
  private View llLogView;

  private View llControlView;

  private View llEditView;

  @UiThread
  public MixDetailActivity_ViewBinding(MixDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MixDetailActivity_ViewBinding(final MixDetailActivity target, View source) {
    this.target = target;

    // Reused local that holds each view needing both a field and a click listener. It is held long
    // enough to cast it, store it and attach the listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // The description names both the field and the method so that a missing view's error message
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    // castView checks the found view against ImageView. For example, if ivLeft were a TextView in
    // the layout, this line would throw with 'ivLeft' in the message instead of failing later with
    // a ClassCastException.
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being dispatched, so a quick double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself as p0, so the activity has to
        // tell the views apart by p0's id. A new click binding only works if that method handles
        // its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and typed in one call, with no reference kept here,
    // since unbind only needs to null the activity field.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvSnValue = Utils.findRequiredViewAsType(source, R.id.tv_sn_value, "field 'tvSnValue'", TextView.class);
    target.tvModelValue = Utils.findRequiredViewAsType(source, R.id.tv_model_value, "field 'tvModelValue'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.tvEleToday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'tvEleToday'", TextView.class);
    target.tvEleTotal = Utils.findRequiredViewAsType(source, R.id.tv_ele_total, "field 'tvEleTotal'", TextView.class);
    // Only the radio group reference is stored. No checked-change listener is attached to rgDate
    // in this class.
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
    // btnadvance and btnback are bound as FrameLayout, so the layout must declare those ids on
    // that type or a subclass.
    view = Utils.findRequiredView(source, R.id.btnadvance, "field 'btnadvance' and method 'onViewClicked'");
    target.btnadvance = Utils.castView(view, R.id.btnadvance, "field 'btnadvance'", FrameLayout.class);
    btnadvanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txData is both stored as a TextView and made clickable, so taps on the text itself reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.txData, "field 'txData' and method 'onViewClicked'");
    target.txData = Utils.castView(view, R.id.txData, "field 'txData'", TextView.class);
    txDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnback, "field 'btnback' and method 'onViewClicked'");
    target.btnback = Utils.castView(view, R.id.btnback, "field 'btnback'", FrameLayout.class);
    btnbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    // The whole ll_power row is the click target, not a child inside it.
    view = Utils.findRequiredView(source, R.id.ll_power, "field 'llPower' and method 'onViewClicked'");
    target.llPower = Utils.castView(view, R.id.ll_power, "field 'llPower'", LinearLayout.class);
    llPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chartsview = Utils.findRequiredViewAsType(source, R.id.chartsview, "field 'chartsview'", LinearLayout.class);
    // CustomBattaryView is cast by type here, so changing its class in the layout requires
    // changing this line too.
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
    // Group fields hold ConstraintLayout groups, which set the visibility of all their referenced
    // views at once. They are bound alongside the individual image views below, which can be
    // changed one by one.
    target.groupPoint2 = Utils.findRequiredViewAsType(source, R.id.group_point_2, "field 'groupPoint2'", Group.class);
    target.groupRight2 = Utils.findRequiredViewAsType(source, R.id.group_right_2, "field 'groupRight2'", Group.class);
    target.groupPoint1 = Utils.findRequiredViewAsType(source, R.id.group_point_1, "field 'groupPoint1'", Group.class);
    target.groupDown1 = Utils.findRequiredViewAsType(source, R.id.group_down_1, "field 'groupDown1'", Group.class);
    // The field name groupPoin3 differs from the id group_point_3. The lookup goes only by the id,
    // and the field name matters only to the assignment and the error text.
    target.groupPoin3 = Utils.findRequiredViewAsType(source, R.id.group_point_3, "field 'groupPoin3'", Group.class);
    target.groupDown4 = Utils.findRequiredViewAsType(source, R.id.group_down_4, "field 'groupDown4'", Group.class);
    // Each set of three numbered image views shares a prefix, for example ivAmeterDown41 to
    // ivAmeterDown43. Each is bound separately, so adding a fourth needs a new field, a lookup
    // here and a null in unbind.
    target.ivAmeterDown41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown41, "field 'ivAmeterDown41'", ImageView.class);
    target.ivAmeterDown42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown42, "field 'ivAmeterDown42'", ImageView.class);
    target.ivAmeterDown43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown43, "field 'ivAmeterDown43'", ImageView.class);
    target.ivAmeterPoint41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint41, "field 'ivAmeterPoint41'", ImageView.class);
    target.ivAmeterPoint42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint42, "field 'ivAmeterPoint42'", ImageView.class);
    target.ivAmeterPoint43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint43, "field 'ivAmeterPoint43'", ImageView.class);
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
    // As with groupPoin3, the field names with the m prefix differ from their ids, such as
    // groupBatLeft and ivInv1Left21.
    target.mGroupBatLeft = Utils.findRequiredViewAsType(source, R.id.groupBatLeft, "field 'mGroupBatLeft'", Group.class);
    target.mIvInv1Left21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left21, "field 'mIvInv1Left21'", ImageView.class);
    target.mIvInv1Left22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left22, "field 'mIvInv1Left22'", ImageView.class);
    target.mIvInv1Left23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left23, "field 'mIvInv1Left23'", ImageView.class);
    target.mGroupInvTop4 = Utils.findRequiredViewAsType(source, R.id.groupInvTop4, "field 'mGroupInvTop4'", Group.class);
    target.mIvInvTop41 = Utils.findRequiredViewAsType(source, R.id.ivInvTop41, "field 'mIvInvTop41'", ImageView.class);
    target.mIvInvTop42 = Utils.findRequiredViewAsType(source, R.id.ivInvTop42, "field 'mIvInvTop42'", ImageView.class);
    target.mIvInvTop43 = Utils.findRequiredViewAsType(source, R.id.ivInvTop43, "field 'mIvInvTop43'", ImageView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    // ll_all_params and fl_full are both kept as activity fields and wired to the shared click
    // method, unlike the three bottom rows that follow.
    view = Utils.findRequiredView(source, R.id.ll_all_params, "field 'llAllParams' and method 'onViewClicked'");
    target.llAllParams = Utils.castView(view, R.id.ll_all_params, "field 'llAllParams'", LinearLayout.class);
    llAllParamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_full, "field 'flFull' and method 'onViewClicked'");
    target.flFull = Utils.castView(view, R.id.fl_full, "field 'flFull'", FrameLayout.class);
    flFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.roundProgressBar1 = Utils.findRequiredViewAsType(source, R.id.roundProgressBar1, "field 'roundProgressBar1'", RoundProgressBar.class);
    // The id is swipe_refresh while the field is mSwipeRefresh. No refresh listener is set here.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // The description names only the method because no activity field receives this view. The
    // lookup is still required, so a layout without ll_log makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.ll_log, "method 'onViewClicked'");
    llLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as ll_log: the view is kept only here, for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_control, "method 'onViewClicked'");
    llControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding. Like the others, it routes to onViewClicked with the view as argument.
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Every private View field is non-null here, because the constructor either assigned all of them
   * or threw before a binding object existed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work. A second call then sees
    // null and throws before it would call setOnClickListener on views already set to null.
    MixDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field the constructor set, so the activity no longer holds those views
    // after unbind. Code that reads them afterwards gets null. A new field added to the
    // constructor needs a matching line here.
    target.tvTitle = null;
    target.ivLeft = null;
    target.headerView = null;
    target.tvRight = null;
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
    target.mGroupBatLeft = null;
    target.mIvInv1Left21 = null;
    target.mIvInv1Left22 = null;
    target.mIvInv1Left23 = null;
    target.mGroupInvTop4 = null;
    target.mIvInvTop41 = null;
    target.mIvInvTop42 = null;
    target.mIvInvTop43 = null;
    target.tlTab = null;
    target.llAllParams = null;
    target.flFull = null;
    target.llBottom = null;
    target.roundProgressBar1 = null;
    target.mSwipeRefresh = null;

    // Each anonymous listener captured the final target. Replacing it with null removes that path
    // from the view back to the activity, and nulling the private field then drops this object's
    // own hold on the view.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnadvanceView.setOnClickListener(null);
    btnadvanceView = null;
    txDataView.setOnClickListener(null);
    txDataView = null;
    btnbackView.setOnClickListener(null);
    btnbackView = null;
    llPowerView.setOnClickListener(null);
    llPowerView = null;
    llAllParamsView.setOnClickListener(null);
    llAllParamsView = null;
    flFullView.setOnClickListener(null);
    flFullView = null;
    llLogView.setOnClickListener(null);
    llLogView = null;
    llControlView.setOnClickListener(null);
    llControlView = null;
    // The three views kept without activity fields (ll_log, ll_control, ll_edit) are cleared the
    // same way as the rest. Removing a click binding from the constructor means removing its pair
    // of lines here as well.
    llEditView.setOnClickListener(null);
    llEditView = null;
  }
}
