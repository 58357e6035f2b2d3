/*
 * Binds views from a fragment's inflated layout to the fragment's fields and wires up click
 * handling, then undoes both on request. The constructor runs first: it looks up each id under the
 * given root view, checks its class, stores it on the target, and for fourteen clickable views
 * attaches a debouncing listener that sends every click to the target's single onViewClicked
 * method. Those fourteen views are also kept in this object's own fields, so unbind can detach
 * their listeners after it has cleared the target's fields. unbind may run only once per binding;
 * a second call throws.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.welbedex.shinephone.view.CustomBattaryView;

/**
 * Implements the ButterKnife Unbinder contract: an instance is live from construction until unbind
 * is called, and it keeps a link back to the fragment it filled in.
 */
public class OverViewFragmentV2_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in and later cleared; unbind sets this to null, which is how
   * a repeated unbind is detected.
   */
  private OverViewFragmentV2 target;

  /**
   * Each of the fourteen …View fields here holds a view that received a click listener, whether or
   * not the fragment keeps its own field for it; unbind needs them to reach views such as view1Inv
   * that have no field on the fragment.
   */
  private View ivRightView;

  private View tvDateInvEnView;

  private View viewDateEnView;

  private View viewDateEnAmterView;

  private View view1InvView;

  private View view2InvView;

  private View view1ManyPlantView;

  private View vConStatus1ManyPlantView;

  private View vConStatus2ManyPlantView;

  private View vConStatus3ManyPlantView;

  private View view2ManyPlantView;

  private View view3InvView;

  private View view3ManyPlantView;

  private View viewDateInvCompView;

  /**
   * Must run on the main thread, since it touches views and sets listeners. source is the root the
   * ids are searched under. Every lookup is required, so a layout missing any id, or holding a
   * view of the wrong class, makes the constructor throw partway. Fields and listeners set before
   * the failing lookup stay on the target, and no binding object is returned that could undo them.
   */
  @UiThread
  public OverViewFragmentV2_ViewBinding(final OverViewFragmentV2 target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a listener; its value matters only until it
    // is copied into the matching …View field.
    View view;
    // The description names both the field and the method, so an error for a missing ivRight says
    // which binding needed it; the lookup itself returns a plain View.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onViewClicked'");
    // castView checks the view found above against ImageView, accepting subclasses, and throws
    // with the field description on a mismatch, so one lookup serves both the field and the
    // listener.
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    // Kept here for unbind, because clearing target.mIvRight later does not remove the listener
    // from the view.
    ivRightView = view;
    // ButterKnife's DebouncingOnClickListener calls doClick only while its debounce flag is open;
    // each accepted click closes the flag, and a task posted to the view reopens it, so rapid
    // repeated taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same method with the clicked view, so the fragment must
        // tell the sources apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call; it is used for
    // fields that need no listener, so no reference is kept in this object.
    target.mIvTitleWeather = Utils.findRequiredViewAsType(source, R.id.ivTitleWeather, "field 'mIvTitleWeather'", ImageView.class);
    target.mTvTitleWeather = Utils.findRequiredViewAsType(source, R.id.tvTitleWeather, "field 'mTvTitleWeather'", TextView.class);
    target.mLlTitleWeather = Utils.findRequiredViewAsType(source, R.id.llTitleWeather, "field 'mLlTitleWeather'", LinearLayout.class);
    // AutoFitTextView and AutoFitTextViewTwo are separate classes here, so putting one in the
    // layout where the other is expected fails the class check.
    target.mTvTodayEle = Utils.findRequiredViewAsType(source, R.id.tvTodayEle, "field 'mTvTodayEle'", AutoFitTextView.class);
    target.mTvTodayEleUnit = Utils.findRequiredViewAsType(source, R.id.tvTodayEleUnit, "field 'mTvTodayEleUnit'", TextView.class);
    target.mTvMonthEle = Utils.findRequiredViewAsType(source, R.id.tvMonthEle, "field 'mTvMonthEle'", AutoFitTextViewTwo.class);
    target.mTvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tvMonthMoney, "field 'mTvMonthMoney'", AutoFitTextViewTwo.class);
    target.mTvTotleEle = Utils.findRequiredViewAsType(source, R.id.tvTotleEle, "field 'mTvTotleEle'", AutoFitTextViewTwo.class);
    target.mTvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tvTotleMoney, "field 'mTvTotleMoney'", AutoFitTextViewTwo.class);
    target.mTvNowPower = Utils.findRequiredViewAsType(source, R.id.tvNowPower, "field 'mTvNowPower'", TextView.class);
    target.mTvDayIncome = Utils.findRequiredViewAsType(source, R.id.tvDayIncome, "field 'mTvDayIncome'", TextView.class);
    target.mTvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tvMonthIncome, "field 'mTvMonthIncome'", TextView.class);
    target.mTvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'mTvTotalIncome'", TextView.class);
    target.mTvPowerInv = Utils.findRequiredViewAsType(source, R.id.tvPowerInv, "field 'mTvPowerInv'", TextView.class);
    target.mTvPowerInvTxt = Utils.findRequiredViewAsType(source, R.id.tvPowerInvTxt, "field 'mTvPowerInvTxt'", TextView.class);
    target.mTvPlantStatusInv = Utils.findRequiredViewAsType(source, R.id.tvPlantStatusInv, "field 'mTvPlantStatusInv'", TextView.class);
    target.mIvPlantStatusInv = Utils.findRequiredViewAsType(source, R.id.ivPlantStatusInv, "field 'mIvPlantStatusInv'", ImageView.class);
    target.mTvWarnNumInv = Utils.findRequiredViewAsType(source, R.id.tvWarnNumInv, "field 'mTvWarnNumInv'", TextView.class);
    target.mTvPowerManyPlant = Utils.findRequiredViewAsType(source, R.id.tvPowerManyPlant, "field 'mTvPowerManyPlant'", TextView.class);
    target.mTvPowerManyPlantTxt = Utils.findRequiredViewAsType(source, R.id.tvPowerManyPlantTxt, "field 'mTvPowerManyPlantTxt'", TextView.class);
    target.mTvPlantStatusManyPlant = Utils.findRequiredViewAsType(source, R.id.tvPlantStatusManyPlant, "field 'mTvPlantStatusManyPlant'", TextView.class);
    target.mTvWarnNumManyPlant = Utils.findRequiredViewAsType(source, R.id.tvWarnNumManyPlant, "field 'mTvWarnNumManyPlant'", TextView.class);
    target.mTvStatus1ManyPlant = Utils.findRequiredViewAsType(source, R.id.tvStatus1ManyPlant, "field 'mTvStatus1ManyPlant'", TextView.class);
    target.mTvStatus2ManyPlant = Utils.findRequiredViewAsType(source, R.id.tvStatus2ManyPlant, "field 'mTvStatus2ManyPlant'", TextView.class);
    target.mTvStatus3ManyPlant = Utils.findRequiredViewAsType(source, R.id.tvStatus3ManyPlant, "field 'mTvStatus3ManyPlant'", TextView.class);
    target.mTabInvEn = Utils.findRequiredViewAsType(source, R.id.tabInvEn, "field 'mTabInvEn'", TabLayout.class);
    // These radio groups are bound without listeners in this class, so any selection handling is
    // attached somewhere other than here.
    target.mRgEn = Utils.findRequiredViewAsType(source, R.id.rgEn, "field 'mRgEn'", RadioGroup.class);
    target.mRgEnAmter = Utils.findRequiredViewAsType(source, R.id.rgEnAmter, "field 'mRgEnAmter'", RadioGroup.class);
    target.mTvDateEn = Utils.findRequiredViewAsType(source, R.id.tvDateEn, "field 'mTvDateEn'", TextView.class);
    target.mTvDateEnAmter = Utils.findRequiredViewAsType(source, R.id.tvDateEnAmter, "field 'mTvDateEnAmter'", TextView.class);
    target.mRgInvEn = Utils.findRequiredViewAsType(source, R.id.rgInvEn, "field 'mRgInvEn'", RadioGroup.class);
    // tvDateInvEn is both stored on the fragment as a TextView and given a click listener, the
    // same pattern as ivRight above.
    view = Utils.findRequiredView(source, R.id.tvDateInvEn, "field 'mTvDateInvEn' and method 'onViewClicked'");
    target.mTvDateInvEn = Utils.castView(view, R.id.tvDateInvEn, "field 'mTvDateInvEn'", TextView.class);
    tvDateInvEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LineChart and BarChart come from MPAndroidChart; the class check requires the layout element
    // to be that chart class or a subclass.
    target.mLineCEn = Utils.findRequiredViewAsType(source, R.id.lineCEn, "field 'mLineCEn'", LineChart.class);
    target.mLineCEnAmter = Utils.findRequiredViewAsType(source, R.id.lineCEnAmter, "field 'mLineCEnAmter'", LineChart.class);
    // Bound as a plain View with no class check, so any view type in the layout is accepted under
    // this id.
    target.llLineCNoteEnAmter = Utils.findRequiredView(source, R.id.llLineCNoteEnAmter, "field 'llLineCNoteEnAmter'");
    target.mBarCEn = Utils.findRequiredViewAsType(source, R.id.barCEn, "field 'mBarCEn'", BarChart.class);
    target.mBarCEnAmter = Utils.findRequiredViewAsType(source, R.id.barCEnAmter, "field 'mBarCEnAmter'", BarChart.class);
    target.mBarCInvEn = Utils.findRequiredViewAsType(source, R.id.barCInvEn, "field 'mBarCInvEn'", BarChart.class);
    target.mTvEnPvOut = Utils.findRequiredViewAsType(source, R.id.tvEnPvOut, "field 'mTvEnPvOut'", AutoFitTextView.class);
    target.mTvEnStorageOut = Utils.findRequiredViewAsType(source, R.id.tvEnStorageOut, "field 'mTvEnStorageOut'", AutoFitTextView.class);
    target.mTvEnHomeOut = Utils.findRequiredViewAsType(source, R.id.tvEnHomeOut, "field 'mTvEnHomeOut'", AutoFitTextView.class);
    target.mTvEnGridOut = Utils.findRequiredViewAsType(source, R.id.tvEnGridOut, "field 'mTvEnGridOut'", AutoFitTextView.class);
    target.mTvEpvEnPer = Utils.findRequiredViewAsType(source, R.id.tvEpvEnPer, "field 'mTvEpvEnPer'", TextView.class);
    target.mPBarEpvEnPer = Utils.findRequiredViewAsType(source, R.id.pBarEpvEnPer, "field 'mPBarEpvEnPer'", ProgressBar.class);
    target.mTvEpv1PerEnPer = Utils.findRequiredViewAsType(source, R.id.tvEpv1PerEnPer, "field 'mTvEpv1PerEnPer'", TextView.class);
    target.mTvEpv1EnPer = Utils.findRequiredViewAsType(source, R.id.tvEpv1EnPer, "field 'mTvEpv1EnPer'", TextView.class);
    target.mTvEpv2PerEnPer = Utils.findRequiredViewAsType(source, R.id.tvEpv2PerEnPer, "field 'mTvEpv2PerEnPer'", TextView.class);
    target.mTvEpv2EnPer = Utils.findRequiredViewAsType(source, R.id.tvEpv2EnPer, "field 'mTvEpv2EnPer'", TextView.class);
    target.mTvSelfEnPer = Utils.findRequiredViewAsType(source, R.id.tvSelfEnPer, "field 'mTvSelfEnPer'", TextView.class);
    target.mPBarSelfEnPer = Utils.findRequiredViewAsType(source, R.id.pBarSelfEnPer, "field 'mPBarSelfEnPer'", ProgressBar.class);
    target.mTvSelf1PerEnPer = Utils.findRequiredViewAsType(source, R.id.tvSelf1PerEnPer, "field 'mTvSelf1PerEnPer'", TextView.class);
    target.mTvSelf1Num1EnPer = Utils.findRequiredViewAsType(source, R.id.tvSelf1Num1EnPer, "field 'mTvSelf1Num1EnPer'", TextView.class);
    target.mTvSelf1Num2EnPer = Utils.findRequiredViewAsType(source, R.id.tvSelf1Num2EnPer, "field 'mTvSelf1Num2EnPer'", TextView.class);
    target.mTvSelf1EnPer = Utils.findRequiredViewAsType(source, R.id.tvSelf1EnPer, "field 'mTvSelf1EnPer'", TextView.class);
    target.mTvSelf2PerEnPer = Utils.findRequiredViewAsType(source, R.id.tvSelf2PerEnPer, "field 'mTvSelf2PerEnPer'", TextView.class);
    target.mTvSelf2EnPer = Utils.findRequiredViewAsType(source, R.id.tvSelf2EnPer, "field 'mTvSelf2EnPer'", TextView.class);
    target.mTvSelf3EnPer = Utils.findRequiredViewAsType(source, R.id.tvSelf3EnPer, "field 'mTvSelf3EnPer'", TextView.class);
    // Only the view is bound here; no adapter or layout manager is set on either RecyclerView in
    // this class.
    target.mRvCO2 = Utils.findRequiredViewAsType(source, R.id.rvCO2, "field 'mRvCO2'", RecyclerView.class);
    target.mIvWeath = Utils.findRequiredViewAsType(source, R.id.ivWeath, "field 'mIvWeath'", ImageView.class);
    target.mTvWeathCity = Utils.findRequiredViewAsType(source, R.id.tvWeathCity, "field 'mTvWeathCity'", TextView.class);
    target.mTvWeathTemp = Utils.findRequiredViewAsType(source, R.id.tvWeathTemp, "field 'mTvWeathTemp'", AutoFitTextView.class);
    target.mTvWeathWindDirect = Utils.findRequiredViewAsType(source, R.id.tvWeathWindDirect, "field 'mTvWeathWindDirect'", TextView.class);
    target.mTvWeathWindSpeed = Utils.findRequiredViewAsType(source, R.id.tvWeathWindSpeed, "field 'mTvWeathWindSpeed'", TextView.class);
    target.mTvWeathSunriseTime = Utils.findRequiredViewAsType(source, R.id.tvWeathSunriseTime, "field 'mTvWeathSunriseTime'", TextView.class);
    target.mTvWeathSunsetTime = Utils.findRequiredViewAsType(source, R.id.tvWeathSunsetTime, "field 'mTvWeathSunsetTime'", TextView.class);
    target.mTvWeathSunTotalTime = Utils.findRequiredViewAsType(source, R.id.tvWeathSunTotalTime, "field 'mTvWeathSunTotalTime'", TextView.class);
    target.mTvDateInvComp = Utils.findRequiredViewAsType(source, R.id.tvDateInvComp, "field 'mTvDateInvComp'", TextView.class);
    target.mRvWeather = Utils.findRequiredViewAsType(source, R.id.rvWeather, "field 'mRvWeather'", RecyclerView.class);
    target.mLlWeather = Utils.findRequiredViewAsType(source, R.id.llWeather, "field 'mLlWeather'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.vLineCo2 = Utils.findRequiredView(source, R.id.vLineCo2, "field 'vLineCo2'");
    // viewDateInvEn is only stored, while viewDateEn and viewDateEnAmter below also get listeners.
    target.viewDateInvEn = Utils.findRequiredView(source, R.id.viewDateInvEn, "field 'viewDateInvEn'");
    // viewDateEn is typed View on the fragment, so the found view is assigned directly without
    // castView.
    view = Utils.findRequiredView(source, R.id.viewDateEn, "field 'viewDateEn' and method 'onViewClicked'");
    target.viewDateEn = view;
    viewDateEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewDateEnAmter, "field 'viewDateEnAmter' and method 'onViewClicked'");
    target.viewDateEnAmter = view;
    viewDateEnAmterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers are bound as plain View, so without a cast the fragment can use only View
    // methods on them.
    target.groupOther = Utils.findRequiredView(source, R.id.groupOther, "field 'groupOther'");
    target.income = Utils.findRequiredView(source, R.id.income, "field 'income'");
    target.oneInv = Utils.findRequiredView(source, R.id.oneInv, "field 'oneInv'");
    target.oneStorage = Utils.findRequiredView(source, R.id.oneStorage, "field 'oneStorage'");
    target.manyPlant = Utils.findRequiredView(source, R.id.manyPlant, "field 'manyPlant'");
    target.energy = Utils.findRequiredView(source, R.id.energy, "field 'energy'");
    target.energyAmter = Utils.findRequiredView(source, R.id.energyAmter, "field 'energyAmter'");
    target.energyPercent = Utils.findRequiredView(source, R.id.energyPercent, "field 'energyPercent'");
    target.invEn = Utils.findRequiredView(source, R.id.invEn, "field 'invEn'");
    target.enTab = Utils.findRequiredView(source, R.id.enTab, "field 'enTab'");
    target.invComp = Utils.findRequiredView(source, R.id.invComp, "field 'invComp'");
    // The order of the field lookups does not affect the result as long as every id exists; the
    // first missing id aborts the constructor at that point.
    target.mRgInvComp = Utils.findRequiredViewAsType(source, R.id.rgInvComp, "field 'mRgInvComp'", RadioGroup.class);
    target.mBarCInvComp = Utils.findRequiredViewAsType(source, R.id.barCInvComp, "field 'mBarCInvComp'", BarChart.class);
    target.mTvYear1InvComp = Utils.findRequiredViewAsType(source, R.id.tvYear1InvComp, "field 'mTvYear1InvComp'", TextView.class);
    target.mTvYear2InvComp = Utils.findRequiredViewAsType(source, R.id.tvYear2InvComp, "field 'mTvYear2InvComp'", TextView.class);
    target.mTvStatusStor = Utils.findRequiredViewAsType(source, R.id.tvStatusStor, "field 'mTvStatusStor'", TextView.class);
    target.mTvTodayPowertitleStor = Utils.findRequiredViewAsType(source, R.id.tvTodayPowertitleStor, "field 'mTvTodayPowertitleStor'", TextView.class);
    target.mTvTodayPowerStor = Utils.findRequiredViewAsType(source, R.id.tvTodayPowerStor, "field 'mTvTodayPowerStor'", TextView.class);
    target.mTvTodayChargeEnStor = Utils.findRequiredViewAsType(source, R.id.tvTodayChargeEnStor, "field 'mTvTodayChargeEnStor'", TextView.class);
    target.mTvTodayDischargeEnStor = Utils.findRequiredViewAsType(source, R.id.tvTodayDischargeEnStor, "field 'mTvTodayDischargeEnStor'", TextView.class);
    target.mTvSoc1Stor = Utils.findRequiredViewAsType(source, R.id.tvSoc1Stor, "field 'mTvSoc1Stor'", TextView.class);
    target.mBattary1Stor = Utils.findRequiredViewAsType(source, R.id.battary1Stor, "field 'mBattary1Stor'", CustomBattaryView.class);
    target.mTvSoc2Stor = Utils.findRequiredViewAsType(source, R.id.tvSoc2Stor, "field 'mTvSoc2Stor'", TextView.class);
    target.mBattary2Stor = Utils.findRequiredViewAsType(source, R.id.battary2Stor, "field 'mBattary2Stor'", CustomBattaryView.class);
    target.mTvEnAmterPvOut = Utils.findRequiredViewAsType(source, R.id.tvEnAmterPvOut, "field 'mTvEnAmterPvOut'", TextView.class);
    target.mTvEnAmterStorageOut = Utils.findRequiredViewAsType(source, R.id.tvEnAmterStorageOut, "field 'mTvEnAmterStorageOut'", TextView.class);
    target.mTvEnAmterHomeOut = Utils.findRequiredViewAsType(source, R.id.tvEnAmterHomeOut, "field 'mTvEnAmterHomeOut'", TextView.class);
    target.mTvEnAmterGridOut = Utils.findRequiredViewAsType(source, R.id.tvEnAmterGridOut, "field 'mTvEnAmterGridOut'", TextView.class);
    // From here on, views are bound for clicks only: the description names no field, the fragment
    // gets no reference, and unbind reaches the view through this object's field.
    view = Utils.findRequiredView(source, R.id.view1Inv, "method 'onViewClicked'");
    view1InvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2Inv, "method 'onViewClicked'");
    view2InvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view1ManyPlant, "method 'onViewClicked'");
    view1ManyPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the three vConStatus views gets its own listener instance, yet all forward to the
    // same handler, like the rest.
    view = Utils.findRequiredView(source, R.id.vConStatus1ManyPlant, "method 'onViewClicked'");
    vConStatus1ManyPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vConStatus2ManyPlant, "method 'onViewClicked'");
    vConStatus2ManyPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vConStatus3ManyPlant, "method 'onViewClicked'");
    vConStatus3ManyPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2ManyPlant, "method 'onViewClicked'");
    view2ManyPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3Inv, "method 'onViewClicked'");
    view3InvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3ManyPlant, "method 'onViewClicked'");
    view3ManyPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener attached; once the constructor returns, all fourteen …View fields are
    // non-null, which unbind relies on when it calls setOnClickListener on each without a null
    // check.
    view = Utils.findRequiredView(source, R.id.viewDateInvComp, "method 'onViewClicked'");
    viewDateInvCompView = view;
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
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    OverViewFragmentV2 target = this.target;
    // A second unbind finds the field already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry is rejected by the
    // check above.
    this.target = null;

    // Every field the constructor assigned on the fragment is set back to null; fragment code that
    // touches these fields after unbind must handle null.
    target.mIvRight = null;
    target.mIvTitleWeather = null;
    target.mTvTitleWeather = null;
    target.mLlTitleWeather = null;
    target.mTvTodayEle = null;
    target.mTvTodayEleUnit = null;
    target.mTvMonthEle = null;
    target.mTvMonthMoney = null;
    target.mTvTotleEle = null;
    target.mTvTotleMoney = null;
    target.mTvNowPower = null;
    target.mTvDayIncome = null;
    target.mTvMonthIncome = null;
    target.mTvTotalIncome = null;
    target.mTvPowerInv = null;
    target.mTvPowerInvTxt = null;
    target.mTvPlantStatusInv = null;
    target.mIvPlantStatusInv = null;
    target.mTvWarnNumInv = null;
    target.mTvPowerManyPlant = null;
    target.mTvPowerManyPlantTxt = null;
    target.mTvPlantStatusManyPlant = null;
    target.mTvWarnNumManyPlant = null;
    target.mTvStatus1ManyPlant = null;
    target.mTvStatus2ManyPlant = null;
    target.mTvStatus3ManyPlant = null;
    target.mTabInvEn = null;
    target.mRgEn = null;
    target.mRgEnAmter = null;
    target.mTvDateEn = null;
    target.mTvDateEnAmter = null;
    target.mRgInvEn = null;
    target.mTvDateInvEn = null;
    target.mLineCEn = null;
    target.mLineCEnAmter = null;
    target.llLineCNoteEnAmter = null;
    target.mBarCEn = null;
    target.mBarCEnAmter = null;
    target.mBarCInvEn = null;
    target.mTvEnPvOut = null;
    target.mTvEnStorageOut = null;
    target.mTvEnHomeOut = null;
    target.mTvEnGridOut = null;
    target.mTvEpvEnPer = null;
    target.mPBarEpvEnPer = null;
    target.mTvEpv1PerEnPer = null;
    target.mTvEpv1EnPer = null;
    target.mTvEpv2PerEnPer = null;
    target.mTvEpv2EnPer = null;
    target.mTvSelfEnPer = null;
    target.mPBarSelfEnPer = null;
    target.mTvSelf1PerEnPer = null;
    target.mTvSelf1Num1EnPer = null;
    target.mTvSelf1Num2EnPer = null;
    target.mTvSelf1EnPer = null;
    target.mTvSelf2PerEnPer = null;
    target.mTvSelf2EnPer = null;
    target.mTvSelf3EnPer = null;
    target.mRvCO2 = null;
    target.mIvWeath = null;
    target.mTvWeathCity = null;
    target.mTvWeathTemp = null;
    target.mTvWeathWindDirect = null;
    target.mTvWeathWindSpeed = null;
    target.mTvWeathSunriseTime = null;
    target.mTvWeathSunsetTime = null;
    target.mTvWeathSunTotalTime = null;
    target.mTvDateInvComp = null;
    target.mRvWeather = null;
    target.mLlWeather = null;
    target.mSwipeRefresh = null;
    target.mTvTitle = null;
    target.mScrollView = null;
    target.vLineCo2 = null;
    target.viewDateInvEn = null;
    target.viewDateEn = null;
    target.viewDateEnAmter = null;
    target.groupOther = null;
    target.income = null;
    target.oneInv = null;
    target.oneStorage = null;
    target.manyPlant = null;
    target.energy = null;
    target.energyAmter = null;
    target.energyPercent = null;
    target.invEn = null;
    target.enTab = null;
    target.invComp = null;
    target.mRgInvComp = null;
    target.mBarCInvComp = null;
    target.mTvYear1InvComp = null;
    target.mTvYear2InvComp = null;
    target.mTvStatusStor = null;
    target.mTvTodayPowertitleStor = null;
    target.mTvTodayPowerStor = null;
    target.mTvTodayChargeEnStor = null;
    target.mTvTodayDischargeEnStor = null;
    target.mTvSoc1Stor = null;
    target.mBattary1Stor = null;
    target.mTvSoc2Stor = null;
    target.mBattary2Stor = null;
    target.mTvEnAmterPvOut = null;
    target.mTvEnAmterStorageOut = null;
    target.mTvEnAmterHomeOut = null;
    target.mTvEnAmterGridOut = null;

    // Each listener is removed from its view before the reference is dropped; nulling the field
    // alone would leave the listener, and through it the fragment, attached to a view that may
    // still exist.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvDateInvEnView.setOnClickListener(null);
    tvDateInvEnView = null;
    viewDateEnView.setOnClickListener(null);
    viewDateEnView = null;
    viewDateEnAmterView.setOnClickListener(null);
    viewDateEnAmterView = null;
    view1InvView.setOnClickListener(null);
    view1InvView = null;
    view2InvView.setOnClickListener(null);
    view2InvView = null;
    view1ManyPlantView.setOnClickListener(null);
    view1ManyPlantView = null;
    vConStatus1ManyPlantView.setOnClickListener(null);
    vConStatus1ManyPlantView = null;
    vConStatus2ManyPlantView.setOnClickListener(null);
    vConStatus2ManyPlantView = null;
    vConStatus3ManyPlantView.setOnClickListener(null);
    vConStatus3ManyPlantView = null;
    view2ManyPlantView.setOnClickListener(null);
    view2ManyPlantView = null;
    view3InvView.setOnClickListener(null);
    view3InvView = null;
    view3ManyPlantView.setOnClickListener(null);
    view3ManyPlantView = null;
    // Ends with every …View field null, matching target being null, so this object holds no view
    // references after unbind returns.
    viewDateInvCompView.setOnClickListener(null);
    viewDateInvCompView = null;
  }
}
