/*
 * Connects a HomeFragmentV2 to its inflated layout. The constructor looks up each required view in
 * source by id, casts it to the fragment field's type and stores it there. For thirteen views it
 * also installs a click listener that forwards to the fragment's single onViewClicked(View)
 * handler. Those clickable views are also kept in this object's own fields so that unbind can
 * later detach their listeners. unbind clears every fragment view field and every listener, and
 * may run only once per binding: a second call throws IllegalStateException.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.animView.DirectionAnimView;

public class HomeFragmentV2_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which treats a null value here as proof that the bindings were already
   * cleared.
   */
  private HomeFragmentV2 target;

  /**
   * Each of these thirteen fields holds one view that received a click listener, so unbind can
   * remove it. This includes four views the fragment keeps no field for.
   */
  private View view7f090241;

  private View view7f090815;

  private View view7f0908fd;

  private View view7f090731;

  private View view7f090732;

  private View view7f090823;

  private View view7f0905d8;

  private View view7f09084b;

  private View view7f0903d8;

  private View view7f0903d3;

  private View view7f0903cc;

  private View view7f0903be;

  private View view7f0905f0;

  /**
   * Must run on the main thread, with source being the root of the fragment's inflated layout;
   * every lookup below searches inside it.
   */
  @UiThread
  public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between lookup, cast, storage and listener
    // setup.
    View view;
    // A required lookup fails with an exception carrying the quoted field description when source
    // has no view with that id, so a layout missing any of these ids stops binding rather than
    // leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // Clickable views are first found untyped, so that the same reference can be cast into the
    // typed field, remembered for unbind and given a listener; castView reports a wrong view type
    // using the description.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view7f090241 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous debounced click, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so onViewClicked must tell
        // the thirteen views apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view7f090815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_income_background, "field 'vIncomeBackground' and method 'onViewClicked'");
    // The fragment declares this field as a plain View, so no castView step is needed; vMoreDevice
    // below is handled the same way.
    target.vIncomeBackground = view;
    view7f0908fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", AutofitTextViewThree.class);
    target.tvIncomeYearTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_year_title, "field 'tvIncomeYearTitle'", AutofitTextViewThree.class);
    target.tvIncomeYear = Utils.findRequiredViewAsType(source, R.id.tv_income_year, "field 'tvIncomeYear'", TextView.class);
    target.tvIncomeTodayTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_today_title, "field 'tvIncomeTodayTitle'", AutofitTextViewThree.class);
    target.tvIncomeTodayValue = Utils.findRequiredViewAsType(source, R.id.tv_income_today_value, "field 'tvIncomeTodayValue'", AutofitTextViewThree.class);
    target.tvIncomeMonthTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_month_title, "field 'tvIncomeMonthTitle'", AutofitTextViewThree.class);
    target.tvIncomeMonthValue = Utils.findRequiredViewAsType(source, R.id.tv_income_month_value, "field 'tvIncomeMonthValue'", AutofitTextViewThree.class);
    target.tvMyLinkage = Utils.findRequiredViewAsType(source, R.id.tv_my_linkage, "field 'tvMyLinkage'", TextView.class);
    target.rvLinkage = Utils.findRequiredViewAsType(source, R.id.rv_linkage, "field 'rvLinkage'", RecyclerView.class);
    target.rvScenecs = Utils.findRequiredViewAsType(source, R.id.rv_scenecs, "field 'rvScenecs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'tvDevice' and method 'onViewClicked'");
    target.tvDevice = Utils.castView(view, R.id.tv_device, "field 'tvDevice'", TextView.class);
    view7f090731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room, "field 'tvRoom' and method 'onViewClicked'");
    target.tvRoom = Utils.castView(view, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view7f090732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupDevice = Utils.findRequiredViewAsType(source, R.id.group_device, "field 'groupDevice'", Group.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_more_device, "field 'vMoreDevice' and method 'onViewClicked'");
    target.vMoreDevice = view;
    view7f090823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View fields, such as this one and the three vertical line and ring fields further
    // down, are stored without any type check.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.groupRoom = Utils.findRequiredViewAsType(source, R.id.group_room, "field 'groupRoom'", Group.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'rvRoom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_room_img, "field 'ivRoomImg' and method 'onViewClicked'");
    target.ivRoomImg = Utils.castView(view, R.id.iv_room_img, "field 'ivRoomImg'", ImageView.class);
    view7f0905d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoomDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvRoomDeviceNum, "field 'tvRoomDeviceNum'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    target.tvRoomHum = Utils.findRequiredViewAsType(source, R.id.tvRoomHum, "field 'tvRoomHum'", TextView.class);
    target.tvRoomTemp = Utils.findRequiredViewAsType(source, R.id.tvRoomTemp, "field 'tvRoomTemp'", TextView.class);
    target.rvRoomDevice = Utils.findRequiredViewAsType(source, R.id.rvRoomDevice, "field 'rvRoomDevice'", RecyclerView.class);
    target.tvLinkagePower = Utils.findRequiredViewAsType(source, R.id.tv_linkage_power, "field 'tvLinkagePower'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.gpIncome = Utils.findRequiredViewAsType(source, R.id.gp_income, "field 'gpIncome'", Group.class);
    target.gpSystem = Utils.findRequiredViewAsType(source, R.id.gp_system, "field 'gpSystem'", Group.class);
    // The ids iv_anim1 through iv_anim4 pair with ppvAnimView, gridAnimView, linkageAnimView and
    // otherAnimView in that order. Because the ids and field names differ, renaming either side
    // must keep this pairing.
    target.ppvAnimView = Utils.findRequiredViewAsType(source, R.id.iv_anim1, "field 'ppvAnimView'", DirectionAnimView.class);
    target.tvPpvValue = Utils.findRequiredViewAsType(source, R.id.tv_ppv_value, "field 'tvPpvValue'", TextView.class);
    target.gridAnimView = Utils.findRequiredViewAsType(source, R.id.iv_anim2, "field 'gridAnimView'", DirectionAnimView.class);
    target.tvGridValue = Utils.findRequiredViewAsType(source, R.id.tv_grid_value, "field 'tvGridValue'", TextView.class);
    target.linkageAnimView = Utils.findRequiredViewAsType(source, R.id.iv_anim3, "field 'linkageAnimView'", DirectionAnimView.class);
    target.tvLinkageValue = Utils.findRequiredViewAsType(source, R.id.tv_linkage_value, "field 'tvLinkageValue'", TextView.class);
    target.otherAnimView = Utils.findRequiredViewAsType(source, R.id.iv_anim4, "field 'otherAnimView'", DirectionAnimView.class);
    target.tvOtherValue = Utils.findRequiredViewAsType(source, R.id.tv_other_value, "field 'tvOtherValue'", TextView.class);
    // The field name and the id are spelled differently (tvEcuteTask, tv_excute_device); the
    // quoted string only names the field in failure messages.
    target.tvEcuteTask = Utils.findRequiredViewAsType(source, R.id.tv_excute_device, "field 'tvEcuteTask'", TextView.class);
    // The generic id tv_look_more is bound to tvLinkageLookMore, so that is the view the fragment
    // sees for this id when a click arrives.
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLinkageLookMore' and method 'onViewClicked'");
    target.tvLinkageLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLinkageLookMore'", TextView.class);
    view7f09084b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineVertical2 = Utils.findRequiredView(source, R.id.line_vertical_2, "field 'lineVertical2'");
    target.lineVertical3 = Utils.findRequiredView(source, R.id.line_vertical_3, "field 'lineVertical3'");
    target.ivRing = Utils.findRequiredView(source, R.id.iv_ring, "field 'ivRing'");
    view = Utils.findRequiredView(source, R.id.ll_setting_income, "field 'llSettingIncome' and method 'onViewClicked'");
    target.llSettingIncome = Utils.castView(view, R.id.ll_setting_income, "field 'llSettingIncome'", LinearLayout.class);
    view7f0903d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each view is looked up only to attach a listener; the fragment gets no field
    // for it, so the view field set here is the sole reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_linkage_more, "method 'onViewClicked'");
    view7f0903d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scenecs_more, "method 'onViewClicked'");
    view7f0903cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_power_more, "method 'onViewClicked'");
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_img_edit, "method 'onViewClicked'");
    view7f0905f0 = view;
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
    // The target is copied to a local before the field is cleared, so the guard can mark the
    // binding as done while the fragment's fields are still reachable for nulling.
    HomeFragmentV2 target = this.target;
    // A second unbind finds a null target and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 48 assignments null every fragment field the constructor set, so the fragment no
    // longer holds views from a destroyed layout; the four listener-only views have no field to
    // clear.
    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.headerView = null;
    target.vIncomeBackground = null;
    target.tvIncomeTitle = null;
    target.tvIncomeYearTitle = null;
    target.tvIncomeYear = null;
    target.tvIncomeTodayTitle = null;
    target.tvIncomeTodayValue = null;
    target.tvIncomeMonthTitle = null;
    target.tvIncomeMonthValue = null;
    target.tvMyLinkage = null;
    target.rvLinkage = null;
    target.rvScenecs = null;
    target.tvDevice = null;
    target.tvRoom = null;
    target.groupDevice = null;
    target.rvDevice = null;
    target.vMoreDevice = null;
    target.vDivider = null;
    target.ivMore = null;
    target.groupRoom = null;
    target.rvRoom = null;
    target.ivRoomImg = null;
    target.tvRoomDeviceNum = null;
    target.tvOnline = null;
    target.tvRoomHum = null;
    target.tvRoomTemp = null;
    target.rvRoomDevice = null;
    target.tvLinkagePower = null;
    target.swipeRefresh = null;
    target.gpIncome = null;
    target.gpSystem = null;
    target.ppvAnimView = null;
    target.tvPpvValue = null;
    target.gridAnimView = null;
    target.tvGridValue = null;
    target.linkageAnimView = null;
    target.tvLinkageValue = null;
    target.otherAnimView = null;
    target.tvOtherValue = null;
    target.tvEcuteTask = null;
    target.tvLinkageLookMore = null;
    target.lineVertical2 = null;
    target.lineVertical3 = null;
    target.ivRing = null;
    target.llSettingIncome = null;

    // Each anonymous listener captured the fragment, so removing it stops a view that outlives the
    // binding from keeping the fragment reachable; the stored reference is nulled afterwards.
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f090815.setOnClickListener(null);
    view7f090815 = null;
    view7f0908fd.setOnClickListener(null);
    view7f0908fd = null;
    view7f090731.setOnClickListener(null);
    view7f090731 = null;
    view7f090732.setOnClickListener(null);
    view7f090732 = null;
    view7f090823.setOnClickListener(null);
    view7f090823 = null;
    view7f0905d8.setOnClickListener(null);
    view7f0905d8 = null;
    view7f09084b.setOnClickListener(null);
    view7f09084b = null;
    view7f0903d8.setOnClickListener(null);
    view7f0903d8 = null;
    view7f0903d3.setOnClickListener(null);
    view7f0903d3 = null;
    view7f0903cc.setOnClickListener(null);
    view7f0903cc = null;
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
    // This is the last of the thirteen listener views, so after it the binding holds no view or
    // fragment references.
    view7f0905f0.setOnClickListener(null);
    view7f0905f0 = null;
  }
}
