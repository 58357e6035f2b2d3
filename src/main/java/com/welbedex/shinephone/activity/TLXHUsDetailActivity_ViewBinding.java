/*
 * Connects the views of TLXHUsDetailActivity's layout to the activity's fields and routes their
 * clicks, using ButterKnife's helpers. The constructor looks up every required view under a root
 * view and stores it in the matching activity field. For eleven of those views it also installs a
 * debouncing listener that forwards the click to the activity's onViewClicked. It keeps those
 * eleven views in its own fields so unbind can later detach their listeners. Binding happens once
 * in the constructor; unbind may then run once, and a second call throws.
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

public class TLXHUsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TLXHUsDetailActivity target;

  /**
   * Holds the tvRight view so unbind can remove its click listener; the ten view fields below do
   * the same for the other clickable views, in the order they are bound.
   */
  private View view2131234031;

  private View view2131230935;

  private View view2131234794;

  private View view2131230936;

  private View view2131232551;

  private View view2131232439;

  private View view2131231371;

  private View view2131231783;

  private View view2131232522;

  private View view2131232471;

  private View view2131232482;

  /**
   * Convenience form for an activity: it searches the whole window by passing the decor view as
   * the root. The content view must therefore already be set, or the required lookups fail.
   */
  @UiThread
  public TLXHUsDetailActivity_ViewBinding(TLXHUsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every lookup below is required, so a missing id or a view of the
   * wrong class throws IllegalStateException naming the quoted field. Fields after the failing
   * lookup are then left unassigned.
   */
  @UiThread
  public TLXHUsDetailActivity_ViewBinding(final TLXHUsDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view while it is looked up, cast, saved and given
    // a listener.
    View view;
    // Views that need no listener are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // Clickable views are first found as plain View, so the same reference can be cast for the
    // activity field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    // Fails with the quoted field description if the found view is not a TextView.
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Saved here because unbind nulls the activity field before it removes this view's listener.
    view2131234031 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. It captures
    // target, so the view keeps a path to the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked is shared by all eleven clickable views and receives the clicked view as
        // its only argument.
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvSnValue = Utils.findRequiredViewAsType(source, R.id.tv_sn_value, "field 'tvSnValue'", TextView.class);
    target.tvModelValue = Utils.findRequiredViewAsType(source, R.id.tv_model_value, "field 'tvModelValue'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.tvEleToday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'tvEleToday'", TextView.class);
    target.tvEleTotal = Utils.findRequiredViewAsType(source, R.id.tv_ele_total, "field 'tvEleTotal'", TextView.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
    // btnadvance and btnback are clickable FrameLayouts that get the same forwarding listener as
    // tvRight.
    view = Utils.findRequiredView(source, R.id.btnadvance, "field 'btnadvance' and method 'onViewClicked'");
    target.btnadvance = Utils.castView(view, R.id.btnadvance, "field 'btnadvance'", FrameLayout.class);
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txData follows the same pattern of find, cast, save and listen.
    view = Utils.findRequiredView(source, R.id.txData, "field 'txData' and method 'onViewClicked'");
    target.txData = Utils.castView(view, R.id.txData, "field 'txData'", TextView.class);
    view2131234794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnback, "field 'btnback' and method 'onViewClicked'");
    target.btnback = Utils.castView(view, R.id.btnback, "field 'btnback'", FrameLayout.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    // llPower is both stored in the activity and clickable, unlike llDate above, which is only
    // stored.
    view = Utils.findRequiredView(source, R.id.ll_power, "field 'llPower' and method 'onViewClicked'");
    target.llPower = Utils.castView(view, R.id.ll_power, "field 'llPower'", LinearLayout.class);
    view2131232551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups for the chart, battery and power readout views; none of these get a listener
    // from this class.
    target.chartsview = Utils.findRequiredViewAsType(source, R.id.chartsview, "field 'chartsview'", LinearLayout.class);
    target.battaryView = Utils.findRequiredViewAsType(source, R.id.battary_view, "field 'battaryView'", CustomBattaryView.class);
    target.battaryView2 = Utils.findRequiredViewAsType(source, R.id.battary_view_2, "field 'battaryView2'", CustomBattaryView.class);
    target.tvBattaryPercent = Utils.findRequiredViewAsType(source, R.id.tv_battary_percent, "field 'tvBattaryPercent'", TextView.class);
    target.tvBattaryPercent2 = Utils.findRequiredViewAsType(source, R.id.tv_battary_percent_2, "field 'tvBattaryPercent2'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.powerUnits = Utils.findRequiredViewAsType(source, R.id.power_units, "field 'powerUnits'", TextView.class);
    target.tvTakePower = Utils.findRequiredViewAsType(source, R.id.tv_take_power, "field 'tvTakePower'", TextView.class);
    target.tvTakeStatus = Utils.findRequiredViewAsType(source, R.id.tv_take_status, "field 'tvTakeStatus'", TextView.class);
    target.tvElectricPower = Utils.findRequiredViewAsType(source, R.id.tv_electric_power, "field 'tvElectricPower'", TextView.class);
    target.tvElectricStatus = Utils.findRequiredViewAsType(source, R.id.tv_electric_status, "field 'tvElectricStatus'", TextView.class);
    target.tvCurrentPower = Utils.findRequiredViewAsType(source, R.id.tv_current_power, "field 'tvCurrentPower'", TextView.class);
    target.tvRatePower = Utils.findRequiredViewAsType(source, R.id.tv_rate_power, "field 'tvRatePower'", TextView.class);
    // These are ConstraintLayout Group references, so setting one group's visibility applies to
    // all the views it references.
    target.groupPoint2 = Utils.findRequiredViewAsType(source, R.id.group_point_2, "field 'groupPoint2'", Group.class);
    target.groupRight2 = Utils.findRequiredViewAsType(source, R.id.group_right_2, "field 'groupRight2'", Group.class);
    target.groupPoint1 = Utils.findRequiredViewAsType(source, R.id.group_point_1, "field 'groupPoint1'", Group.class);
    target.groupDown1 = Utils.findRequiredViewAsType(source, R.id.group_down_1, "field 'groupDown1'", Group.class);
    // The field groupPoin3 is bound to id group_point_3; this line is the only place the field
    // name and the id name are matched.
    target.groupPoin3 = Utils.findRequiredViewAsType(source, R.id.group_point_3, "field 'groupPoin3'", Group.class);
    target.groupDown4 = Utils.findRequiredViewAsType(source, R.id.group_down_4, "field 'groupDown4'", Group.class);
    // Image views for the ameter and inverter indicators, stored without listeners.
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
    // Fields with an m prefix are bound the same way; the quoted description uses the field name,
    // so an error here names mGroupBatLeft rather than the id.
    target.mGroupBatLeft = Utils.findRequiredViewAsType(source, R.id.groupBatLeft, "field 'mGroupBatLeft'", Group.class);
    target.mIvInv1Left21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left21, "field 'mIvInv1Left21'", ImageView.class);
    target.mIvInv1Left22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left22, "field 'mIvInv1Left22'", ImageView.class);
    target.mIvInv1Left23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Left23, "field 'mIvInv1Left23'", ImageView.class);
    target.mGroupInvTop4 = Utils.findRequiredViewAsType(source, R.id.groupInvTop4, "field 'mGroupInvTop4'", Group.class);
    target.mIvInvTop41 = Utils.findRequiredViewAsType(source, R.id.ivInvTop41, "field 'mIvInvTop41'", ImageView.class);
    target.mIvInvTop42 = Utils.findRequiredViewAsType(source, R.id.ivInvTop42, "field 'mIvInvTop42'", ImageView.class);
    target.mIvInvTop43 = Utils.findRequiredViewAsType(source, R.id.ivInvTop43, "field 'mIvInvTop43'", ImageView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    // llAllParams and flFull return to the find, cast, save and listen pattern.
    view = Utils.findRequiredView(source, R.id.ll_all_params, "field 'llAllParams' and method 'onViewClicked'");
    target.llAllParams = Utils.castView(view, R.id.ll_all_params, "field 'llAllParams'", LinearLayout.class);
    view2131232439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_full, "field 'flFull' and method 'onViewClicked'");
    target.flFull = Utils.castView(view, R.id.fl_full, "field 'flFull'", FrameLayout.class);
    view2131231371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last plain lookups: the bottom bar, the progress bar, the swipe-to-refresh layout and
    // tvAntibackflow.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.roundProgressBar1 = Utils.findRequiredViewAsType(source, R.id.roundProgressBar1, "field 'roundProgressBar1'", RoundProgressBar.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.tvAntibackflow = Utils.findRequiredViewAsType(source, R.id.tvAntibackflow, "field 'tvAntibackflow'", TextView.class);
    // ivLeft, ll_log, ll_control and ll_edit are required and clickable but have no activity
    // field. Only this class keeps a reference to them, so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    view2131231783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Without a field the description names only the method, so an error for a missing ll_log
    // reports "method 'onViewClicked'".
    view = Utils.findRequiredView(source, R.id.ll_log, "method 'onViewClicked'");
    view2131232522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_control, "method 'onViewClicked'");
    view2131232471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    view2131232482 = view;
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
    // A local copy lets the activity fields be cleared through target after this.target has been
    // nulled.
    TLXHUsDetailActivity target = this.target;
    // A second call lands here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer holds these views; any later use of these fields in
    // the activity would throw NullPointerException.
    target.tvTitle = null;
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
    target.battaryView2 = null;
    target.tvBattaryPercent = null;
    target.tvBattaryPercent2 = null;
    target.tvPower = null;
    target.powerUnits = null;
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
    target.tvAntibackflow = null;

    // Removing each listener breaks the link from the view to the activity that the anonymous
    // listener created. The views are reached through the saved fields, because the activity
    // fields are already null and four clickable views never had one.
    view2131234031.setOnClickListener(null);
    view2131234031 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131234794.setOnClickListener(null);
    view2131234794 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131232551.setOnClickListener(null);
    view2131232551 = null;
    view2131232439.setOnClickListener(null);
    view2131232439 = null;
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
    view2131231783.setOnClickListener(null);
    view2131231783 = null;
    view2131232522.setOnClickListener(null);
    view2131232522 = null;
    view2131232471.setOnClickListener(null);
    view2131232471 = null;
    // Last of the eleven: this list has to match the listeners installed in the constructor, or a
    // view would keep its listener after unbind.
    view2131232482.setOnClickListener(null);
    view2131232482 = null;
  }
}
