/*
 * Binds a Fragment1V3.HeaderViewHolder to an inflated view tree and later releases it, following
 * ButterKnife's Unbinder contract. The constructor looks up each R.id under the given source view
 * and casts it to the type of the matching holder field. It then writes the view into that field,
 * and ButterKnife's Utils throws IllegalStateException if an id is missing or has the wrong class.
 * Views that react to taps get a DebouncingOnClickListener that forwards the tapped view to the
 * holder's single onViewClicked method, and each such view is also kept in a private field here.
 * unbind runs once after construction: it nulls the holder's fields, then detaches and forgets
 * every kept click view, and a second call throws.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.v2.BatteryView;
import com.welbedex.shinephone.view.v2.LooperMarqueeView;

/**
 * Implements Unbinder, so the code that creates this binding keeps the object and calls unbind
 * when the holder's views are discarded. Apart from the constructor, unbind is the only public
 * method, and the class state is just the target plus one View field per click-bound view.
 */
public class Fragment1V3$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. The constructor sets it and unbind sets it back to
   * null, and unbind treats a null value as proof that the bindings were already cleared.
   */
  private Fragment1V3.HeaderViewHolder target;

  /**
   * Each View field from here down keeps one view that received a click listener, so unbind can
   * call setOnClickListener(null) on it without depending on the holder's fields. Any new click
   * target needs both a field here and a clear-then-null pair at the end of unbind; otherwise its
   * listener stays attached after unbind.
   */
  private View llH1NoAddressView;

  private View llH1AddressView;

  private View rlMarqueeView;

  private View ivH1PlantDetailView;

  /**
   * Kept as a plain View because the holder's mVSysTitle1Sn field accepts the found view with no
   * cast step. The same is true of vSysMixWarnView, vSysAmterWarnView, vDeviceListTitleAllView and
   * vInv1YWarnView, whose holder fields are also assigned without castView.
   */
  private View vSysTitle1SnView;

  private View ivInv1IconCircleView;

  private View ivInv1ChartFullView;

  private View tvInv1ChartTimeView;

  private View ivInv1ChartPreView;

  private View ivInv1ChartNextView;

  private View frameNoteView;

  private View ivEnStorageFullView;

  private View tvEnStorageTimeView;

  private View ivEnStoragePreView;

  private View ivEnStorageNextView;

  private View tvEnStoragePvOutView;

  private View tvEnStorageStorageOutView;

  private View tvEnStorageHomeOutView;

  private View tvEnStorageGridOutView;

  private View ivSysMixDetailView;

  private View vSysMixWarnView;

  private View ivSysMixIconCircleView;

  private View ivEnMixFullView;

  private View tvEnMixTimeView;

  private View ivEnMixPreView;

  private View ivEnMixNextView;

  private View tvEnMixPvOutView;

  private View tvEnMixStorageOutView;

  private View tvEnMixHomeOutView;

  private View tvEnMixGridOutView;

  private View tvEnMixBatView;

  private View tvDeviceListTitleView;

  private View ivEnSotrage5kFullView;

  private View tvEnSotrage5kTimeView;

  private View ivEnSotrage5kPreView;

  private View ivEnSotrage5kNextView;

  private View tvEnSotrage5kPvOutView;

  private View tvEnSotrage5kStorageOutView;

  private View tvEnSotrage5kHomeOutView;

  private View tvEnSotrage5kGridOutView;

  private View ivSysAmterIconCircleView;

  private View vSysAmterWarnView;

  private View llSysStorageWarnView;

  private View ivEnAmeterFullView;

  private View tvEnAmeterTimeView;

  private View ivEnAmeterPreView;

  private View ivEnAmeterNextView;

  private View tvEnAmeterPvOutView;

  private View tvEnAmeterStorageOutView;

  private View tvEnAmeterHomeOutView;

  private View tvEnAmeterGridOutView;

  private View vDeviceListTitleAllView;

  private View ivH1NoAddressNavView;

  private View ivH1AddressNavView;

  private View ivInv1YIconCircleView;

  private View vInv1YWarnView;

  /**
   * vSysInvWarnView, ivDeviceListSearchView and ivInv1ChartFull2View have no counterpart field on
   * the holder. The constructor binds them for clicks only, so this class holds the only reference
   * through which unbind can remove their listeners.
   */
  private View vSysInvWarnView;

  private View ivDeviceListSearchView;

  /**
   * Last kept click view. The constructor assigns these fields in the order they are declared, and
   * unbind releases them in that same order, so a field without its unbind pair stands out when
   * the two lists are compared.
   */
  private View ivInv1ChartFull2View;

  @UiThread
  public Fragment1V3$HeaderViewHolder_ViewBinding(final Fragment1V3.HeaderViewHolder target,
      View source) {
    // Stored first. If a later lookup throws, the constructor never returns and no Unbinder
    // exists, so the fields and listeners already set on the holder before the failure are not
    // undone by this class.
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. A missing
    // id or a view of another class raises IllegalStateException whose message quotes the
    // description string, here "field 'mLottSysMix'", so that string is what points a reader at
    // the failing field.
    target.mLottSysMix = Utils.findRequiredViewAsType(source, R.id.lottSysMix, "field 'mLottSysMix'", LottieAnimationView.class);
    target.mLottInv1 = Utils.findRequiredViewAsType(source, R.id.lottInv1, "field 'mLottInv1'", LottieAnimationView.class);
    target.mLottSysAmter = Utils.findRequiredViewAsType(source, R.id.lottSysAmter, "field 'mLottSysAmter'", LottieAnimationView.class);
    // findRequiredView skips the cast, so groupSys through deviceListTitle receive their views as
    // plain View whatever the layout class is. Each lookup is independent, so the order of these
    // lines does not matter.
    target.groupSys = Utils.findRequiredView(source, R.id.groupSys, "field 'groupSys'");
    target.totalHeader = Utils.findRequiredView(source, R.id.totalHeader, "field 'totalHeader'");
    target.sysTitle = Utils.findRequiredView(source, R.id.sysTitle, "field 'sysTitle'");
    target.sysInv = Utils.findRequiredView(source, R.id.sysInv, "field 'sysInv'");
    target.sysInvYang = Utils.findRequiredView(source, R.id.sysInvYang, "field 'sysInvYang'");
    target.sysAmeter = Utils.findRequiredView(source, R.id.sysAmeter, "field 'sysAmeter'");
    target.invChart = Utils.findRequiredView(source, R.id.invChart, "field 'invChart'");
    target.sysStorage = Utils.findRequiredView(source, R.id.sysStorage, "field 'sysStorage'");
    target.energyStorage = Utils.findRequiredView(source, R.id.energyStorage, "field 'energyStorage'");
    target.storageOverview = Utils.findRequiredView(source, R.id.storageOverview, "field 'storageOverview'");
    target.sysMix = Utils.findRequiredView(source, R.id.sysMix, "field 'sysMix'");
    target.energyMix = Utils.findRequiredView(source, R.id.energyMix, "field 'energyMix'");
    target.energyAmeter = Utils.findRequiredView(source, R.id.energyAmeter, "field 'energyAmeter'");
    target.energyStorage5k = Utils.findRequiredView(source, R.id.energyStorage5k, "field 'energyStorage5k'");
    target.panelChart = Utils.findRequiredView(source, R.id.panelChart, "field 'panelChart'");
    target.enTlxOverview = Utils.findRequiredView(source, R.id.enTlxOverview, "field 'enTlxOverview'");
    target.deviceListTitle = Utils.findRequiredView(source, R.id.deviceListTitle, "field 'deviceListTitle'");
    // Guideline is the ConstraintLayout support class. The cast throws IllegalStateException if
    // the element with id guideCenterV is any other view type.
    target.mGuideCenterV = Utils.findRequiredViewAsType(source, R.id.guideCenterV, "field 'mGuideCenterV'", Guideline.class);
    // The first view that is both a holder field and a click target. The description names the
    // field and onViewClicked together so a failure message mentions both, and the untyped result
    // lands in the local view before it is cast.
    View view = Utils.findRequiredView(source, R.id.llH1NoAddress, "field 'mLlH1NoAddress' and method 'onViewClicked'");
    // castView converts the already found view to LinearLayout for the holder field. The cast is a
    // separate step from the lookup so the same object can also be kept, uncast, in
    // llH1NoAddressView for unbind.
    target.mLlH1NoAddress = Utils.castView(view, R.id.llH1NoAddress, "field 'mLlH1NoAddress'", LinearLayout.class);
    // Without this copy unbind could not detach the listener, because unbind nulls mLlH1NoAddress
    // on the holder before it turns to the listeners.
    llH1NoAddressView = view;
    // DebouncingOnClickListener drops a click while its flag is down. The flag is shared by all
    // such listeners; it is lowered on each accepted click and raised again by a Runnable posted
    // to the tapped view. Two quick taps, even on two different views bound here, therefore reach
    // onViewClicked once until that post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the holder through the constructor's final parameter, not through this.target. The
        // listener therefore keeps forwarding clicks, and keeps the holder reachable, until unbind
        // removes it. p0 is the tapped view, which is how onViewClicked tells its many callers
        // apart.
        target.onViewClicked(p0);
      }
    });
    // A display-only field bound between two click targets. No rule orders the lookups, so a new
    // binding can go anywhere in the constructor as long as the matching line is added to unbind.
    target.mTvH1Address = Utils.findRequiredViewAsType(source, R.id.tvH1Address, "field 'mTvH1Address'", TextView.class);
    // The local view is reused for each click target. Every earlier value has already been copied
    // into its own field, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.llH1Address, "field 'mLlH1Address' and method 'onViewClicked'");
    target.mLlH1Address = Utils.castView(view, R.id.llH1Address, "field 'mLlH1Address'", LinearLayout.class);
    llH1AddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LooperMarqueeView is a project class from the view.v2 package. The binding only finds and
    // casts it and calls no method on it.
    target.mLooperMarquee = Utils.findRequiredViewAsType(source, R.id.looperMarquee, "field 'mLooperMarquee'", LooperMarqueeView.class);
    // mFlCancleLooper is bound as a FrameLayout, and this class attaches no listener to it, unlike
    // rlMarquee on the next lines.
    target.mFlCancleLooper = Utils.findRequiredViewAsType(source, R.id.flCancleLooper, "field 'mFlCancleLooper'", FrameLayout.class);
    // rlMarquee is cast to RelativeLayout for the holder. Its listener goes on the same object
    // stored in rlMarqueeView, so unbind later detaches exactly the listener added here.
    view = Utils.findRequiredView(source, R.id.rlMarquee, "field 'mRlMarquee' and method 'onViewClicked'");
    target.mRlMarquee = Utils.castView(view, R.id.rlMarquee, "field 'mRlMarquee'", RelativeLayout.class);
    rlMarqueeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From mIvH1TotalPowerNote to mTvH1Temp each view is only assigned, as ImageView or TextView.
    // This class never reads or writes their contents or visibility.
    target.mIvH1TotalPowerNote = Utils.findRequiredViewAsType(source, R.id.ivH1TotalPowerNote, "field 'mIvH1TotalPowerNote'", ImageView.class);
    target.mTvH1TotalPowerNote = Utils.findRequiredViewAsType(source, R.id.tvH1TotalPowerNote, "field 'mTvH1TotalPowerNote'", TextView.class);
    target.mIvH1CreateTimeNote = Utils.findRequiredViewAsType(source, R.id.ivH1CreateTimeNote, "field 'mIvH1CreateTimeNote'", ImageView.class);
    target.mTvH1CreateTimeNote = Utils.findRequiredViewAsType(source, R.id.tvH1CreateTimeNote, "field 'mTvH1CreateTimeNote'", TextView.class);
    target.mTvH1TotalPower = Utils.findRequiredViewAsType(source, R.id.tvH1TotalPower, "field 'mTvH1TotalPower'", TextView.class);
    target.mTvH1CreateTime = Utils.findRequiredViewAsType(source, R.id.tvH1CreateTime, "field 'mTvH1CreateTime'", TextView.class);
    // mVH1Container is cast to ImageView, so the element with id vH1Container has to be an
    // ImageView or a subclass for the constructor to finish.
    target.mVH1Container = Utils.findRequiredViewAsType(source, R.id.vH1Container, "field 'mVH1Container'", ImageView.class);
    target.mIvH1Weather = Utils.findRequiredViewAsType(source, R.id.ivH1Weather, "field 'mIvH1Weather'", ImageView.class);
    target.mTvH1Temp = Utils.findRequiredViewAsType(source, R.id.tvH1Temp, "field 'mTvH1Temp'", TextView.class);
    // ivH1PlantDetail is used by the holder as an ImageView and is also tappable, so unlike the
    // display images around it, it is also kept in ivH1PlantDetailView.
    view = Utils.findRequiredView(source, R.id.ivH1PlantDetail, "field 'mIvH1PlantDetail' and method 'onViewClicked'");
    target.mIvH1PlantDetail = Utils.castView(view, R.id.ivH1PlantDetail, "field 'mIvH1PlantDetail'", ImageView.class);
    ivH1PlantDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Today, Month and Total values, their note texts and note images from here to
    // mTvH1TotalEnergyNote get no listener. A tap on any of them is not forwarded to onViewClicked
    // by this class.
    target.mTvH1TodayEnergy = Utils.findRequiredViewAsType(source, R.id.tvH1TodayEnergy, "field 'mTvH1TodayEnergy'", TextView.class);
    target.mTvH1TodayEnergyNote1 = Utils.findRequiredViewAsType(source, R.id.tvH1TodayEnergyNote1, "field 'mTvH1TodayEnergyNote1'", TextView.class);
    target.mTvH1TodayEnergyNote2 = Utils.findRequiredViewAsType(source, R.id.tvH1TodayEnergyNote2, "field 'mTvH1TodayEnergyNote2'", TextView.class);
    target.mIvH1TodayEnergy = Utils.findRequiredViewAsType(source, R.id.ivH1TodayEnergy, "field 'mIvH1TodayEnergy'", ImageView.class);
    target.mTvH1MonthEnergy = Utils.findRequiredViewAsType(source, R.id.tvH1MonthEnergy, "field 'mTvH1MonthEnergy'", TextView.class);
    target.mTvH1TotalEnergy = Utils.findRequiredViewAsType(source, R.id.tvH1TotalEnergy, "field 'mTvH1TotalEnergy'", TextView.class);
    target.mIvH1MonthEnergyNote = Utils.findRequiredViewAsType(source, R.id.ivH1MonthEnergyNote, "field 'mIvH1MonthEnergyNote'", ImageView.class);
    target.mTvH1MonthEnergyNote = Utils.findRequiredViewAsType(source, R.id.tvH1MonthEnergyNote, "field 'mTvH1MonthEnergyNote'", TextView.class);
    target.mIvH1TotalEnergyNote = Utils.findRequiredViewAsType(source, R.id.ivH1TotalEnergyNote, "field 'mIvH1TotalEnergyNote'", ImageView.class);
    target.mTvH1TotalEnergyNote = Utils.findRequiredViewAsType(source, R.id.tvH1TotalEnergyNote, "field 'mTvH1TotalEnergyNote'", TextView.class);
    // mTvSysTitle1Status is a display TextView. The click target of this title row is the separate
    // vSysTitle1Sn view bound next.
    target.mTvSysTitle1Status = Utils.findRequiredViewAsType(source, R.id.tvSysTitle1Status, "field 'mTvSysTitle1Status'", TextView.class);
    // vSysTitle1Sn is looked up untyped and assigned as-is to mVSysTitle1Sn, with no castView
    // call. Any view class at that id therefore satisfies the binding.
    view = Utils.findRequiredView(source, R.id.vSysTitle1Sn, "field 'mVSysTitle1Sn' and method 'onViewClicked'");
    target.mVSysTitle1Sn = view;
    vSysTitle1SnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Sn image and Sn text are separate ids bound without listeners. Only vSysTitle1Sn
    // receives taps from this class, so tapping these two forwards nothing unless the layout
    // passes the tap on to that view.
    target.mIvSysTitle1Sn = Utils.findRequiredViewAsType(source, R.id.ivSysTitle1Sn, "field 'mIvSysTitle1Sn'", ImageView.class);
    target.mTvSysTitle1Sn = Utils.findRequiredViewAsType(source, R.id.tvSysTitle1Sn, "field 'mTvSysTitle1Sn'", TextView.class);
    // The NowPower note pair and value for Inv1 are plain TextViews, bound in the same way as the
    // H1 header values above.
    target.mTvInv1NowPowerNote1 = Utils.findRequiredViewAsType(source, R.id.tvInv1NowPowerNote1, "field 'mTvInv1NowPowerNote1'", TextView.class);
    target.mTvInv1NowPowerNote2 = Utils.findRequiredViewAsType(source, R.id.tvInv1NowPowerNote2, "field 'mTvInv1NowPowerNote2'", TextView.class);
    target.mTvInv1NowPower = Utils.findRequiredViewAsType(source, R.id.tvInv1NowPower, "field 'mTvInv1NowPower'", TextView.class);
    // ivInv1IconCircle is the one tappable view among the Inv1 icons. mIvInv1Icon,
    // mIvInv1IconSolar and mIvInv1IconGrid below are display ImageViews only.
    view = Utils.findRequiredView(source, R.id.ivInv1IconCircle, "field 'mIvInv1IconCircle' and method 'onViewClicked'");
    target.mIvInv1IconCircle = Utils.castView(view, R.id.ivInv1IconCircle, "field 'mIvInv1IconCircle'", ImageView.class);
    ivInv1IconCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvInv1Icon = Utils.findRequiredViewAsType(source, R.id.ivInv1Icon, "field 'mIvInv1Icon'", ImageView.class);
    target.mIvInv1IconSolar = Utils.findRequiredViewAsType(source, R.id.ivInv1IconSolar, "field 'mIvInv1IconSolar'", ImageView.class);
    target.mIvInv1IconGrid = Utils.findRequiredViewAsType(source, R.id.ivInv1IconGrid, "field 'mIvInv1IconGrid'", ImageView.class);
    // mTvInv1ChartTitle is a plain TextView. In this chart block the tappable views are the Full
    // icon, the time text and the Pre and Next arrows.
    target.mTvInv1ChartTitle = Utils.findRequiredViewAsType(source, R.id.tvInv1ChartTitle, "field 'mTvInv1ChartTitle'", TextView.class);
    // ivInv1ChartFull gets the shared debouncing listener. A second icon, ivInv1ChartFull2, is
    // bound near the end of the constructor to the same onViewClicked and kept in
    // ivInv1ChartFull2View.
    view = Utils.findRequiredView(source, R.id.ivInv1ChartFull, "field 'mIvInv1ChartFull' and method 'onViewClicked'");
    target.mIvInv1ChartFull = Utils.castView(view, R.id.ivInv1ChartFull, "field 'mIvInv1ChartFull'", ImageView.class);
    ivInv1ChartFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Day, Month, Year and Total RadioButtons and their RadioGroup are only assigned. No
    // checked-change listener is set in this class, so choosing one of them does not go through
    // onViewClicked.
    target.mRbInv1ChartDay = Utils.findRequiredViewAsType(source, R.id.rbInv1ChartDay, "field 'mRbInv1ChartDay'", RadioButton.class);
    target.mRbInv1ChartMonth = Utils.findRequiredViewAsType(source, R.id.rbInv1ChartMonth, "field 'mRbInv1ChartMonth'", RadioButton.class);
    target.mRbInv1ChartYear = Utils.findRequiredViewAsType(source, R.id.rbInv1ChartYear, "field 'mRbInv1ChartYear'", RadioButton.class);
    target.mRbInv1ChartTotal = Utils.findRequiredViewAsType(source, R.id.rbInv1ChartTotal, "field 'mRbInv1ChartTotal'", RadioButton.class);
    // rgInv1ChartTime is cast to RadioGroup. The four buttons above are bound as separate fields,
    // so the holder can reach each button directly without asking the group.
    target.mRgInv1ChartTime = Utils.findRequiredViewAsType(source, R.id.rgInv1ChartTime, "field 'mRgInv1ChartTime'", RadioGroup.class);
    // mVInv1ChartTime is bound untyped. The tvInv1ChartTime just below is a distinct id that is
    // cast to TextView and also made clickable.
    target.mVInv1ChartTime = Utils.findRequiredView(source, R.id.vInv1ChartTime, "field 'mVInv1ChartTime'");
    // tvInv1ChartTime is a TextView that also forwards taps. When it is tapped, the holder
    // receives as p0 the same object it holds as mTvInv1ChartTime.
    view = Utils.findRequiredView(source, R.id.tvInv1ChartTime, "field 'mTvInv1ChartTime' and method 'onViewClicked'");
    target.mTvInv1ChartTime = Utils.castView(view, R.id.tvInv1ChartTime, "field 'mTvInv1ChartTime'", TextView.class);
    tvInv1ChartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivInv1ChartPre follows the three steps of every click target: find with a description naming
    // field and method, cast to ImageView for the holder, then keep the raw view here and attach
    // the debouncing listener.
    view = Utils.findRequiredView(source, R.id.ivInv1ChartPre, "field 'mIvInv1ChartPre' and method 'onViewClicked'");
    target.mIvInv1ChartPre = Utils.castView(view, R.id.ivInv1ChartPre, "field 'mIvInv1ChartPre'", ImageView.class);
    ivInv1ChartPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both arrows use listeners of the same class, which share one flag. A Pre tap followed at
    // once by a Next tap therefore delivers only the Pre click, and Next is dropped, not queued,
    // until the posted re-enable has run.
    view = Utils.findRequiredView(source, R.id.ivInv1ChartNext, "field 'mIvInv1ChartNext' and method 'onViewClicked'");
    target.mIvInv1ChartNext = Utils.castView(view, R.id.ivInv1ChartNext, "field 'mIvInv1ChartNext'", ImageView.class);
    ivInv1ChartNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A LineChart and a BarChart from MPAndroidChart are both bound for this chart. The binding
    // does not configure either chart or decide which one is visible.
    target.mLineCInv1Chart = Utils.findRequiredViewAsType(source, R.id.lineCInv1Chart, "field 'mLineCInv1Chart'", LineChart.class);
    target.mBarCInv1Chart = Utils.findRequiredViewAsType(source, R.id.barCInv1Chart, "field 'mBarCInv1Chart'", BarChart.class);
    // mVInv1ChartNote2 is bound untyped, while mTvInv1ChartNote1 just below is cast to TextView;
    // the two notes are separate ids with different field types.
    target.mVInv1ChartNote2 = Utils.findRequiredView(source, R.id.vInv1ChartNote2, "field 'mVInv1ChartNote2'");
    target.mTvInv1ChartNote1 = Utils.findRequiredViewAsType(source, R.id.tvInv1ChartNote1, "field 'mTvInv1ChartNote1'", TextView.class);
    // AutoFitTextView is a project class from the view package. Fields typed with it, such as
    // mTvPv1 and mTvPacToGrid, need that class in the layout, because a plain TextView at the id
    // would fail the cast.
    target.mAutoFitTextView5 = Utils.findRequiredViewAsType(source, R.id.autoFitTextView5, "field 'mAutoFitTextView5'", AutoFitTextView.class);
    // mIv1 to mIv6 are ImageViews and mLine0 to mLine10 are untyped Views, bound in the order they
    // appear, not in numeric order. None of them gets a listener.
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
    target.mTvPv1 = Utils.findRequiredViewAsType(source, R.id.tvPv1, "field 'mTvPv1'", AutoFitTextView.class);
    target.mLine0 = Utils.findRequiredView(source, R.id.line0, "field 'mLine0'");
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mTvPv2 = Utils.findRequiredViewAsType(source, R.id.tvPv2, "field 'mTvPv2'", AutoFitTextView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine5 = Utils.findRequiredView(source, R.id.line5, "field 'mLine5'");
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mIv3'", ImageView.class);
    target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'mIv4'", ImageView.class);
    target.mTvPacToGrid = Utils.findRequiredViewAsType(source, R.id.tvPacToGrid, "field 'mTvPacToGrid'", AutoFitTextView.class);
    target.mLine4 = Utils.findRequiredView(source, R.id.line4, "field 'mLine4'");
    target.mTvPCharge = Utils.findRequiredViewAsType(source, R.id.tvPCharge, "field 'mTvPCharge'", AutoFitTextView.class);
    target.mIv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'mIv5'", ImageView.class);
    target.mTvBat = Utils.findRequiredViewAsType(source, R.id.tvBat, "field 'mTvBat'", AutoFitTextView.class);
    target.mTvCapacity = Utils.findRequiredViewAsType(source, R.id.tvCapacity, "field 'mTvCapacity'", AutoFitTextView.class);
    target.mLine6 = Utils.findRequiredView(source, R.id.line6, "field 'mLine6'");
    target.mLine7 = Utils.findRequiredView(source, R.id.line7, "field 'mLine7'");
    target.mTvPacCharge = Utils.findRequiredViewAsType(source, R.id.tvPacCharge, "field 'mTvPacCharge'", AutoFitTextView.class);
    target.mLine8 = Utils.findRequiredView(source, R.id.line8, "field 'mLine8'");
    target.mLine9 = Utils.findRequiredView(source, R.id.line9, "field 'mLine9'");
    target.mLine10 = Utils.findRequiredView(source, R.id.line10, "field 'mLine10'");
    target.mIv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'mIv6'", ImageView.class);
    target.mTvUserLoad = Utils.findRequiredViewAsType(source, R.id.tvUserLoad, "field 'mTvUserLoad'", AutoFitTextView.class);
    // frameNote is cast to FrameLayout and is the only tappable view in this block. The image,
    // text and line views around it are display fields only.
    view = Utils.findRequiredView(source, R.id.frameNote, "field 'mFrameNote' and method 'onViewClicked'");
    target.mFrameNote = Utils.castView(view, R.id.frameNote, "field 'mFrameNote'", FrameLayout.class);
    frameNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvUnit is another AutoFitTextView, and mIvId1 to mIvId4 are ImageViews. All five are only
    // assigned.
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", AutoFitTextView.class);
    target.mIvId1 = Utils.findRequiredViewAsType(source, R.id.ivId1, "field 'mIvId1'", ImageView.class);
    target.mIvId2 = Utils.findRequiredViewAsType(source, R.id.ivId2, "field 'mIvId2'", ImageView.class);
    target.mIvId3 = Utils.findRequiredViewAsType(source, R.id.ivId3, "field 'mIvId3'", ImageView.class);
    target.mIvId4 = Utils.findRequiredViewAsType(source, R.id.ivId4, "field 'mIvId4'", ImageView.class);
    // Bound as a RelativeLayout. The R.id constant alone chooses the view, and the field and id
    // names only appear in the error message when the lookup fails.
    target.mActivityStoragy = Utils.findRequiredViewAsType(source, R.id.activity_storagy, "field 'mActivityStoragy'", RelativeLayout.class);
    // tabHeaderEnStorage is cast to TabLayout, and no tab-selected listener is set here, so tab
    // changes are not routed through onViewClicked.
    target.mTabHeaderEnStorage = Utils.findRequiredViewAsType(source, R.id.tabHeaderEnStorage, "field 'mTabHeaderEnStorage'", TabLayout.class);
    // ivEnStorageFull starts the EnStorage chart controls, which repeat the Inv1 layout of
    // bindings: a Full icon, four period RadioButtons with their group, a time text, and Pre and
    // Next arrows.
    view = Utils.findRequiredView(source, R.id.ivEnStorageFull, "field 'mIvEnStorageFull' and method 'onViewClicked'");
    target.mIvEnStorageFull = Utils.castView(view, R.id.ivEnStorageFull, "field 'mIvEnStorageFull'", ImageView.class);
    ivEnStorageFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EnStorage period buttons and their group are assigned without any listener, like their
    // Inv1 counterparts.
    target.mRbEnStorageDay = Utils.findRequiredViewAsType(source, R.id.rbEnStorageDay, "field 'mRbEnStorageDay'", RadioButton.class);
    target.mRbEnStorageMonth = Utils.findRequiredViewAsType(source, R.id.rbEnStorageMonth, "field 'mRbEnStorageMonth'", RadioButton.class);
    target.mRbEnStorageYear = Utils.findRequiredViewAsType(source, R.id.rbEnStorageYear, "field 'mRbEnStorageYear'", RadioButton.class);
    target.mRbEnStorageTotal = Utils.findRequiredViewAsType(source, R.id.rbEnStorageTotal, "field 'mRbEnStorageTotal'", RadioButton.class);
    target.mRgEnStorageTime = Utils.findRequiredViewAsType(source, R.id.rgEnStorageTime, "field 'mRgEnStorageTime'", RadioGroup.class);
    target.mVEnStorageTime = Utils.findRequiredView(source, R.id.vEnStorageTime, "field 'mVEnStorageTime'");
    // tvEnStorageTime forwards taps, while the untyped mVEnStorageTime above does not. The two ids
    // must stay distinct for the casts to hold.
    view = Utils.findRequiredView(source, R.id.tvEnStorageTime, "field 'mTvEnStorageTime' and method 'onViewClicked'");
    target.mTvEnStorageTime = Utils.castView(view, R.id.tvEnStorageTime, "field 'mTvEnStorageTime'", TextView.class);
    tvEnStorageTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EnStorage Pre and Next arrows are kept in ivEnStoragePreView and ivEnStorageNextView, so
    // unbind can detach them one by one.
    view = Utils.findRequiredView(source, R.id.ivEnStoragePre, "field 'mIvEnStoragePre' and method 'onViewClicked'");
    target.mIvEnStoragePre = Utils.castView(view, R.id.ivEnStoragePre, "field 'mIvEnStoragePre'", ImageView.class);
    ivEnStoragePreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEnStorageNext, "field 'mIvEnStorageNext' and method 'onViewClicked'");
    target.mIvEnStorageNext = Utils.castView(view, R.id.ivEnStorageNext, "field 'mIvEnStorageNext'", ImageView.class);
    ivEnStorageNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBarCEnStorage is bound before mLineCEnStorage, the reverse of the Inv1 pair. Each lookup
    // stands alone, so this order has no effect.
    target.mBarCEnStorage = Utils.findRequiredViewAsType(source, R.id.barCEnStorage, "field 'mBarCEnStorage'", BarChart.class);
    target.mLineCEnStorage = Utils.findRequiredViewAsType(source, R.id.lineCEnStorage, "field 'mLineCEnStorage'", LineChart.class);
    // The four Out texts of this section are AutoFitTextViews that also forward taps. When one is
    // tapped, the holder gets it as p0, the same object as one of mTvEnStoragePvOut through
    // mTvEnStorageGridOut.
    view = Utils.findRequiredView(source, R.id.tvEnStoragePvOut, "field 'mTvEnStoragePvOut' and method 'onViewClicked'");
    target.mTvEnStoragePvOut = Utils.castView(view, R.id.tvEnStoragePvOut, "field 'mTvEnStoragePvOut'", AutoFitTextView.class);
    tvEnStoragePvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnStorageStorageOut, "field 'mTvEnStorageStorageOut' and method 'onViewClicked'");
    target.mTvEnStorageStorageOut = Utils.castView(view, R.id.tvEnStorageStorageOut, "field 'mTvEnStorageStorageOut'", AutoFitTextView.class);
    tvEnStorageStorageOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnStorageHomeOut, "field 'mTvEnStorageHomeOut' and method 'onViewClicked'");
    target.mTvEnStorageHomeOut = Utils.castView(view, R.id.tvEnStorageHomeOut, "field 'mTvEnStorageHomeOut'", AutoFitTextView.class);
    tvEnStorageHomeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the four Out texts. Each has its own field here because unbind detaches
    // listeners one view at a time.
    view = Utils.findRequiredView(source, R.id.tvEnStorageGridOut, "field 'mTvEnStorageGridOut' and method 'onViewClicked'");
    target.mTvEnStorageGridOut = Utils.castView(view, R.id.tvEnStorageGridOut, "field 'mTvEnStorageGridOut'", AutoFitTextView.class);
    tvEnStorageGridOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlLineCNoteEnStorage is cast to LinearLayout and mClEnStorageChart1 to ConstraintLayout. A
    // change of container type in the layout must be matched in the holder's field types.
    target.mLlLineCNoteEnStorage = Utils.findRequiredViewAsType(source, R.id.llLineCNoteEnStorage, "field 'mLlLineCNoteEnStorage'", LinearLayout.class);
    target.mClEnStorageChart1 = Utils.findRequiredViewAsType(source, R.id.clEnStorageChart1, "field 'mClEnStorageChart1'", ConstraintLayout.class);
    target.mTvEpvNoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpvNoteEnStorage, "field 'mTvEpvNoteEnStorage'", TextView.class);
    target.mTvEpvEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpvEnStorage, "field 'mTvEpvEnStorage'", TextView.class);
    // The Epv row of this section binds two ProgressBars, pBarEpvEnStorage and
    // pBarEpvEnStorageTop, and the Self row below binds a pair as well. The Mix, Sotrage5k and
    // Ameter sections bind one bar per row.
    target.mPBarEpvEnStorage = Utils.findRequiredViewAsType(source, R.id.pBarEpvEnStorage, "field 'mPBarEpvEnStorage'", ProgressBar.class);
    target.mPBarEpvEnStorageTop = Utils.findRequiredViewAsType(source, R.id.pBarEpvEnStorageTop, "field 'mPBarEpvEnStorageTop'", ProgressBar.class);
    // Epv1 and Epv2 each come as a Per, Note and value TextView triple. Only the bindings are made
    // here, and no value is computed or written.
    target.mTvEpv1PerEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv1PerEnStorage, "field 'mTvEpv1PerEnStorage'", TextView.class);
    target.mTvEpv1NoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv1NoteEnStorage, "field 'mTvEpv1NoteEnStorage'", TextView.class);
    target.mTvEpv1EnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv1EnStorage, "field 'mTvEpv1EnStorage'", TextView.class);
    target.mTvEpv2PerEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv2PerEnStorage, "field 'mTvEpv2PerEnStorage'", TextView.class);
    target.mTvEpv2NoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv2NoteEnStorage, "field 'mTvEpv2NoteEnStorage'", TextView.class);
    target.mTvEpv2EnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv2EnStorage, "field 'mTvEpv2EnStorage'", TextView.class);
    // The Self row mirrors the Epv row: a note, a value, a progress bar pair and two Per, Note and
    // value triples.
    target.mTvSelfNoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelfNoteEnStorage, "field 'mTvSelfNoteEnStorage'", TextView.class);
    target.mTvSelfEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelfEnStorage, "field 'mTvSelfEnStorage'", TextView.class);
    target.mPBarSelfEnStorage = Utils.findRequiredViewAsType(source, R.id.pBarSelfEnStorage, "field 'mPBarSelfEnStorage'", ProgressBar.class);
    target.mPBarSelfEnStorageTop = Utils.findRequiredViewAsType(source, R.id.pBarSelfEnStorageTop, "field 'mPBarSelfEnStorageTop'", ProgressBar.class);
    target.mTvSelf1PerEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf1PerEnStorage, "field 'mTvSelf1PerEnStorage'", TextView.class);
    target.mTvSelf1NoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf1NoteEnStorage, "field 'mTvSelf1NoteEnStorage'", TextView.class);
    target.mTvSelf1EnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf1EnStorage, "field 'mTvSelf1EnStorage'", TextView.class);
    target.mTvSelf2PerEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf2PerEnStorage, "field 'mTvSelf2PerEnStorage'", TextView.class);
    target.mTvSelf2NoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf2NoteEnStorage, "field 'mTvSelf2NoteEnStorage'", TextView.class);
    target.mTvSelf2EnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf2EnStorage, "field 'mTvSelf2EnStorage'", TextView.class);
    // mClEnStorageChart2 is a second ConstraintLayout, holding the SOC LineChart and battery
    // BarChart bound on the next lines.
    target.mClEnStorageChart2 = Utils.findRequiredViewAsType(source, R.id.clEnStorageChart2, "field 'mClEnStorageChart2'", ConstraintLayout.class);
    target.mLineCSocEnStorage = Utils.findRequiredViewAsType(source, R.id.lineCSocEnStorage, "field 'mLineCSocEnStorage'", LineChart.class);
    target.mBarCBatEnStorage = Utils.findRequiredViewAsType(source, R.id.barCBatEnStorage, "field 'mBarCBatEnStorage'", BarChart.class);
    target.mTvBarCBatNoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvBarCBatNoteEnStorage, "field 'mTvBarCBatNoteEnStorage'", TextView.class);
    // ivSysMixDetail is the first click target of the SysMix block, which also makes vSysMixWarn
    // and ivSysMixIconCircle tappable.
    view = Utils.findRequiredView(source, R.id.ivSysMixDetail, "field 'mIvSysMixDetail' and method 'onViewClicked'");
    target.mIvSysMixDetail = Utils.castView(view, R.id.ivSysMixDetail, "field 'mIvSysMixDetail'", ImageView.class);
    ivSysMixDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vSysMixWarn is tappable and assigned untyped. The warning text and image bound after it get
    // no listener of their own.
    view = Utils.findRequiredView(source, R.id.vSysMixWarn, "field 'mVSysMixWarn' and method 'onViewClicked'");
    target.mVSysMixWarn = view;
    vSysMixWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSysMixWarn = Utils.findRequiredViewAsType(source, R.id.tvSysMixWarn, "field 'mTvSysMixWarn'", TextView.class);
    target.mIvSysMixWarn = Utils.findRequiredViewAsType(source, R.id.ivSysMixWarn, "field 'mIvSysMixWarn'", ImageView.class);
    // ivSysMixIconCircle forwards taps. mIvSysMixIcon below is a separate ImageView that is only
    // displayed.
    view = Utils.findRequiredView(source, R.id.ivSysMixIconCircle, "field 'mIvSysMixIconCircle' and method 'onViewClicked'");
    target.mIvSysMixIconCircle = Utils.castView(view, R.id.ivSysMixIconCircle, "field 'mIvSysMixIconCircle'", ImageView.class);
    ivSysMixIconCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSysMixIcon = Utils.findRequiredViewAsType(source, R.id.ivSysMixIcon, "field 'mIvSysMixIcon'", ImageView.class);
    // RoundProgressBar comes from the project's tool package. Its class is only checked by the
    // cast, and no value is set on it here.
    target.mRpBarSysMixCircle = Utils.findRequiredViewAsType(source, R.id.rpBarSysMixCircle, "field 'mRpBarSysMixCircle'", RoundProgressBar.class);
    // Three distinct project text classes are used: AutoFitTextView, AutoFitTextViewTwo and
    // AutofitTextViewThree. The cast checks the exact class or a subclass, so the layout has to
    // use the one each field names.
    target.mTvSysMixBat = Utils.findRequiredViewAsType(source, R.id.tvSysMixBat, "field 'mTvSysMixBat'", AutofitTextViewThree.class);
    target.mTvSysMixBatPower = Utils.findRequiredViewAsType(source, R.id.tvSysMixBatPower, "field 'mTvSysMixBatPower'", AutofitTextViewThree.class);
    target.mIvSysMixHome = Utils.findRequiredViewAsType(source, R.id.ivSysMixHome, "field 'mIvSysMixHome'", ImageView.class);
    target.mTvSysMixHome = Utils.findRequiredViewAsType(source, R.id.tvSysMixHome, "field 'mTvSysMixHome'", AutofitTextViewThree.class);
    target.mTvSysMixPV = Utils.findRequiredViewAsType(source, R.id.tvSysMixPV, "field 'mTvSysMixPV'", AutoFitTextViewTwo.class);
    target.mIvSysMixPV = Utils.findRequiredViewAsType(source, R.id.ivSysMixPV, "field 'mIvSysMixPV'", ImageView.class);
    target.mTvSysMixGrid = Utils.findRequiredViewAsType(source, R.id.tvSysMixGrid, "field 'mTvSysMixGrid'", AutoFitTextViewTwo.class);
    target.mIvSysMixGrid = Utils.findRequiredViewAsType(source, R.id.ivSysMixGrid, "field 'mIvSysMixGrid'", ImageView.class);
    // tabHeaderEnMix is a TabLayout and, like the EnStorage tabs, gets no listener from this
    // class.
    target.mTabHeaderEnMix = Utils.findRequiredViewAsType(source, R.id.tabHeaderEnMix, "field 'mTabHeaderEnMix'", TabLayout.class);
    // ivEnMixFull begins the EnMix chart controls, bound in the same order as the EnStorage ones:
    // Full icon, period buttons, time text, then Pre and Next.
    view = Utils.findRequiredView(source, R.id.ivEnMixFull, "field 'mIvEnMixFull' and method 'onViewClicked'");
    target.mIvEnMixFull = Utils.castView(view, R.id.ivEnMixFull, "field 'mIvEnMixFull'", ImageView.class);
    ivEnMixFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EnMix period RadioButtons and rgEnMixTime are plain field assignments.
    target.mRbEnMixDay = Utils.findRequiredViewAsType(source, R.id.rbEnMixDay, "field 'mRbEnMixDay'", RadioButton.class);
    target.mRbEnMixMonth = Utils.findRequiredViewAsType(source, R.id.rbEnMixMonth, "field 'mRbEnMixMonth'", RadioButton.class);
    target.mRbEnMixYear = Utils.findRequiredViewAsType(source, R.id.rbEnMixYear, "field 'mRbEnMixYear'", RadioButton.class);
    target.mRbEnMixTotal = Utils.findRequiredViewAsType(source, R.id.rbEnMixTotal, "field 'mRbEnMixTotal'", RadioButton.class);
    target.mRgEnMixTime = Utils.findRequiredViewAsType(source, R.id.rgEnMixTime, "field 'mRgEnMixTime'", RadioGroup.class);
    target.mVEnMixTime = Utils.findRequiredView(source, R.id.vEnMixTime, "field 'mVEnMixTime'");
    // tvEnMixTime forwards taps, unlike mVEnMixTime bound untyped just above.
    view = Utils.findRequiredView(source, R.id.tvEnMixTime, "field 'mTvEnMixTime' and method 'onViewClicked'");
    target.mTvEnMixTime = Utils.castView(view, R.id.tvEnMixTime, "field 'mTvEnMixTime'", TextView.class);
    tvEnMixTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivEnMixPre and ivEnMixNext each keep their own field, so unbind can remove both listeners.
    view = Utils.findRequiredView(source, R.id.ivEnMixPre, "field 'mIvEnMixPre' and method 'onViewClicked'");
    target.mIvEnMixPre = Utils.castView(view, R.id.ivEnMixPre, "field 'mIvEnMixPre'", ImageView.class);
    ivEnMixPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEnMixNext, "field 'mIvEnMixNext' and method 'onViewClicked'");
    target.mIvEnMixNext = Utils.castView(view, R.id.ivEnMixNext, "field 'mIvEnMixNext'", ImageView.class);
    ivEnMixNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both chart types are bound for EnMix. A third chart for this section, lineCSocChargeEnMix,
    // is bound much later in the constructor.
    target.mLineCEnMix = Utils.findRequiredViewAsType(source, R.id.lineCEnMix, "field 'mLineCEnMix'", LineChart.class);
    target.mBarCEnMix = Utils.findRequiredViewAsType(source, R.id.barCEnMix, "field 'mBarCEnMix'", BarChart.class);
    // The EnMix Out texts are AutoFitTextViews that forward taps, the same pattern as the
    // EnStorage Out texts.
    view = Utils.findRequiredView(source, R.id.tvEnMixPvOut, "field 'mTvEnMixPvOut' and method 'onViewClicked'");
    target.mTvEnMixPvOut = Utils.castView(view, R.id.tvEnMixPvOut, "field 'mTvEnMixPvOut'", AutoFitTextView.class);
    tvEnMixPvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnMixStorageOut, "field 'mTvEnMixStorageOut' and method 'onViewClicked'");
    target.mTvEnMixStorageOut = Utils.castView(view, R.id.tvEnMixStorageOut, "field 'mTvEnMixStorageOut'", AutoFitTextView.class);
    tvEnMixStorageOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnMixHomeOut, "field 'mTvEnMixHomeOut' and method 'onViewClicked'");
    target.mTvEnMixHomeOut = Utils.castView(view, R.id.tvEnMixHomeOut, "field 'mTvEnMixHomeOut'", AutoFitTextView.class);
    tvEnMixHomeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnMixGridOut, "field 'mTvEnMixGridOut' and method 'onViewClicked'");
    target.mTvEnMixGridOut = Utils.castView(view, R.id.tvEnMixGridOut, "field 'mTvEnMixGridOut'", AutoFitTextView.class);
    tvEnMixGridOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvEnMixBat is a fifth clickable AutoFitTextView in the EnMix section. The EnStorage,
    // Sotrage5k and Ameter sections each make four such texts clickable.
    view = Utils.findRequiredView(source, R.id.tvEnMixBat, "field 'mTvEnMixBat' and method 'onViewClicked'");
    target.mTvEnMixBat = Utils.castView(view, R.id.tvEnMixBat, "field 'mTvEnMixBat'", AutoFitTextView.class);
    tvEnMixBatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mVEnMixBatNote is bound untyped, so any view class at that id satisfies the binding.
    target.mVEnMixBatNote = Utils.findRequiredView(source, R.id.vEnMixBatNote, "field 'mVEnMixBatNote'");
    // mLlLineCNoteEnMix is bound untyped, while the EnStorage, Sotrage5k and Ameter counterparts
    // are cast to LinearLayout. Each field's declared type decides which lookup call is used.
    target.mLlLineCNoteEnMix = Utils.findRequiredView(source, R.id.llLineCNoteEnMix, "field 'mLlLineCNoteEnMix'");
    target.mClEnMixChart1 = Utils.findRequiredViewAsType(source, R.id.clEnMixChart1, "field 'mClEnMixChart1'", ConstraintLayout.class);
    target.mTvEpvNoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvEpvNoteEnMix, "field 'mTvEpvNoteEnMix'", TextView.class);
    target.mTvEpvEnMix = Utils.findRequiredViewAsType(source, R.id.tvEpvEnMix, "field 'mTvEpvEnMix'", TextView.class);
    // The EnMix Epv and Self rows each have one ProgressBar, unlike EnStorage, which binds a
    // second Top bar per row.
    target.mPBarEpvEnMix = Utils.findRequiredViewAsType(source, R.id.pBarEpvEnMix, "field 'mPBarEpvEnMix'", ProgressBar.class);
    target.mTvEpv1PerEnMix = Utils.findRequiredViewAsType(source, R.id.tvEpv1PerEnMix, "field 'mTvEpv1PerEnMix'", TextView.class);
    target.mTvEpv1NoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvEpv1NoteEnMix, "field 'mTvEpv1NoteEnMix'", TextView.class);
    target.mTvEpv1EnMix = Utils.findRequiredViewAsType(source, R.id.tvEpv1EnMix, "field 'mTvEpv1EnMix'", TextView.class);
    target.mTvEpv2PerEnMix = Utils.findRequiredViewAsType(source, R.id.tvEpv2PerEnMix, "field 'mTvEpv2PerEnMix'", TextView.class);
    target.mTvEpv2NoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvEpv2NoteEnMix, "field 'mTvEpv2NoteEnMix'", TextView.class);
    target.mTvEpv2EnMix = Utils.findRequiredViewAsType(source, R.id.tvEpv2EnMix, "field 'mTvEpv2EnMix'", TextView.class);
    target.mTvSelfNoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvSelfNoteEnMix, "field 'mTvSelfNoteEnMix'", TextView.class);
    target.mTvSelfEnMix = Utils.findRequiredViewAsType(source, R.id.tvSelfEnMix, "field 'mTvSelfEnMix'", TextView.class);
    target.mPBarSelfEnMix = Utils.findRequiredViewAsType(source, R.id.pBarSelfEnMix, "field 'mPBarSelfEnMix'", ProgressBar.class);
    target.mTvSelf1PerEnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf1PerEnMix, "field 'mTvSelf1PerEnMix'", TextView.class);
    target.mTvSelf1NoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf1NoteEnMix, "field 'mTvSelf1NoteEnMix'", TextView.class);
    target.mTvSelf1EnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf1EnMix, "field 'mTvSelf1EnMix'", TextView.class);
    target.mTvSelf2PerEnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf2PerEnMix, "field 'mTvSelf2PerEnMix'", TextView.class);
    target.mTvSelf2NoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf2NoteEnMix, "field 'mTvSelf2NoteEnMix'", TextView.class);
    target.mTvSelf2EnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf2EnMix, "field 'mTvSelf2EnMix'", TextView.class);
    // mTvSelf3EnMix is a lone value TextView, with no Per or Note companion bound in this section.
    target.mTvSelf3EnMix = Utils.findRequiredViewAsType(source, R.id.tvSelf3EnMix, "field 'mTvSelf3EnMix'", TextView.class);
    target.mClEnMixChart2 = Utils.findRequiredViewAsType(source, R.id.clEnMixChart2, "field 'mClEnMixChart2'", ConstraintLayout.class);
    // lineCSocEnMix and barCBatEnMix sit in mClEnMixChart2, and both are only assigned.
    target.mLineCSocEnMix = Utils.findRequiredViewAsType(source, R.id.lineCSocEnMix, "field 'mLineCSocEnMix'", LineChart.class);
    target.mBarCBatEnMix = Utils.findRequiredViewAsType(source, R.id.barCBatEnMix, "field 'mBarCBatEnMix'", BarChart.class);
    target.mTvBarCBatNoteEnMix = Utils.findRequiredViewAsType(source, R.id.tvBarCBatNoteEnMix, "field 'mTvBarCBatNoteEnMix'", TextView.class);
    // The PanelChart block is an untyped container, a sun background image and two note and value
    // TextView pairs, all display only.
    target.mVContainerPanelChart = Utils.findRequiredView(source, R.id.vContainerPanelChart, "field 'mVContainerPanelChart'");
    target.mIvSunBgPanelChart = Utils.findRequiredViewAsType(source, R.id.ivSunBgPanelChart, "field 'mIvSunBgPanelChart'", ImageView.class);
    target.mTvPanelNumNotePanelChart = Utils.findRequiredViewAsType(source, R.id.tvPanelNumNotePanelChart, "field 'mTvPanelNumNotePanelChart'", TextView.class);
    target.mTvPanelNumPanelChart = Utils.findRequiredViewAsType(source, R.id.tvPanelNumPanelChart, "field 'mTvPanelNumPanelChart'", TextView.class);
    target.mTvPanelPowerNotePanelChart = Utils.findRequiredViewAsType(source, R.id.tvPanelPowerNotePanelChart, "field 'mTvPanelPowerNotePanelChart'", TextView.class);
    target.mTvPanelPowerPanelChart = Utils.findRequiredViewAsType(source, R.id.tvPanelPowerPanelChart, "field 'mTvPanelPowerPanelChart'", TextView.class);
    // Two Guidelines are bound for EnTlx, and like guideCenterV they must be ConstraintLayout
    // Guidelines in the layout.
    target.mGuide1EnTlx = Utils.findRequiredViewAsType(source, R.id.guide1EnTlx, "field 'mGuide1EnTlx'", Guideline.class);
    target.mGuide2EnTlx = Utils.findRequiredViewAsType(source, R.id.guide2EnTlx, "field 'mGuide2EnTlx'", Guideline.class);
    // From here to mTvToday3ValueEnTlxOvervew the EnTlx views come as image, label and value
    // groups for Today1 to Today3, plus the ToGrid and DryStatus texts. All of them are display
    // fields.
    target.mIvToGridEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.ivToGridEnTlxOvervew, "field 'mIvToGridEnTlxOvervew'", ImageView.class);
    target.mTvToGridNoteEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToGridNoteEnTlxOvervew, "field 'mTvToGridNoteEnTlxOvervew'", TextView.class);
    target.mTvToGridEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToGridEnTlxOvervew, "field 'mTvToGridEnTlxOvervew'", TextView.class);
    target.mTvDryStatusEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvDryStatusEnTlxOvervew, "field 'mTvDryStatusEnTlxOvervew'", TextView.class);
    target.mIvToday1EnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.ivToday1EnTlxOvervew, "field 'mIvToday1EnTlxOvervew'", ImageView.class);
    target.mTvToday1EnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToday1EnTlxOvervew, "field 'mTvToday1EnTlxOvervew'", TextView.class);
    target.mTvToday1ValueEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToday1ValueEnTlxOvervew, "field 'mTvToday1ValueEnTlxOvervew'", TextView.class);
    target.mIvToday2EnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.ivToday2EnTlxOvervew, "field 'mIvToday2EnTlxOvervew'", ImageView.class);
    target.mTvToday2EnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToday2EnTlxOvervew, "field 'mTvToday2EnTlxOvervew'", TextView.class);
    target.mTvToday2ValueEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToday2ValueEnTlxOvervew, "field 'mTvToday2ValueEnTlxOvervew'", TextView.class);
    target.mIvToday3EnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.ivToday3EnTlxOvervew, "field 'mIvToday3EnTlxOvervew'", ImageView.class);
    target.mTvToday3EnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToday3EnTlxOvervew, "field 'mTvToday3EnTlxOvervew'", TextView.class);
    target.mTvToday3ValueEnTlxOvervew = Utils.findRequiredViewAsType(source, R.id.tvToday3ValueEnTlxOvervew, "field 'mTvToday3ValueEnTlxOvervew'", TextView.class);
    // tvDeviceListTitle is a tappable TextView. The vDeviceListTitleAll view and the
    // ivDeviceListSearch icon, bound later, also forward taps.
    view = Utils.findRequiredView(source, R.id.tvDeviceListTitle, "field 'mTvDeviceListTitle' and method 'onViewClicked'");
    target.mTvDeviceListTitle = Utils.castView(view, R.id.tvDeviceListTitle, "field 'mTvDeviceListTitle'", TextView.class);
    tvDeviceListTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two BatteryView instances from view.v2 are bound, and no level is set on them here.
    target.mBvSysMixBat = Utils.findRequiredViewAsType(source, R.id.bvSysMixBat, "field 'mBvSysMixBat'", BatteryView.class);
    target.mBvSysMixBat2 = Utils.findRequiredViewAsType(source, R.id.bvSysMixBat2, "field 'mBvSysMixBat2'", BatteryView.class);
    // The Epv3 and Self3 EnStorage texts are bound here, apart from the rest of the EnStorage
    // block, and their unbind lines sit in the same relative place.
    target.mTvEpv3NoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv3NoteEnStorage, "field 'mTvEpv3NoteEnStorage'", TextView.class);
    target.mTvEpv3EnStorage = Utils.findRequiredViewAsType(source, R.id.tvEpv3EnStorage, "field 'mTvEpv3EnStorage'", TextView.class);
    target.mTvSelf3NoteEnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf3NoteEnStorage, "field 'mTvSelf3NoteEnStorage'", TextView.class);
    target.mTvSelf3EnStorage = Utils.findRequiredViewAsType(source, R.id.tvSelf3EnStorage, "field 'mTvSelf3EnStorage'", TextView.class);
    // tabHeaderEnSotrage5k is a TabLayout with no listener. The ids in this section are spelled
    // Sotrage5k and must match the R.id entries exactly.
    target.mTabHeaderEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tabHeaderEnSotrage5k, "field 'mTabHeaderEnSotrage5k'", TabLayout.class);
    // ivEnSotrage5kFull starts the Sotrage5k chart controls, bound in the same order as the
    // EnStorage and EnMix controls.
    view = Utils.findRequiredView(source, R.id.ivEnSotrage5kFull, "field 'mIvEnSotrage5kFull' and method 'onViewClicked'");
    target.mIvEnSotrage5kFull = Utils.castView(view, R.id.ivEnSotrage5kFull, "field 'mIvEnSotrage5kFull'", ImageView.class);
    ivEnSotrage5kFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Sotrage5k period buttons and their group are plain assignments, like those of the other
    // chart sections.
    target.mRbEnSotrage5kDay = Utils.findRequiredViewAsType(source, R.id.rbEnSotrage5kDay, "field 'mRbEnSotrage5kDay'", RadioButton.class);
    target.mRbEnSotrage5kMonth = Utils.findRequiredViewAsType(source, R.id.rbEnSotrage5kMonth, "field 'mRbEnSotrage5kMonth'", RadioButton.class);
    target.mRbEnSotrage5kYear = Utils.findRequiredViewAsType(source, R.id.rbEnSotrage5kYear, "field 'mRbEnSotrage5kYear'", RadioButton.class);
    target.mRbEnSotrage5kTotal = Utils.findRequiredViewAsType(source, R.id.rbEnSotrage5kTotal, "field 'mRbEnSotrage5kTotal'", RadioButton.class);
    target.mRgEnSotrage5kTime = Utils.findRequiredViewAsType(source, R.id.rgEnSotrage5kTime, "field 'mRgEnSotrage5kTime'", RadioGroup.class);
    target.mVEnSotrage5kTime = Utils.findRequiredView(source, R.id.vEnSotrage5kTime, "field 'mVEnSotrage5kTime'");
    // tvEnSotrage5kTime forwards taps, and mVEnSotrage5kTime just above does not.
    view = Utils.findRequiredView(source, R.id.tvEnSotrage5kTime, "field 'mTvEnSotrage5kTime' and method 'onViewClicked'");
    target.mTvEnSotrage5kTime = Utils.castView(view, R.id.tvEnSotrage5kTime, "field 'mTvEnSotrage5kTime'", TextView.class);
    tvEnSotrage5kTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Sotrage5k Pre and Next arrows each keep their own field for unbind.
    view = Utils.findRequiredView(source, R.id.ivEnSotrage5kPre, "field 'mIvEnSotrage5kPre' and method 'onViewClicked'");
    target.mIvEnSotrage5kPre = Utils.castView(view, R.id.ivEnSotrage5kPre, "field 'mIvEnSotrage5kPre'", ImageView.class);
    ivEnSotrage5kPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEnSotrage5kNext, "field 'mIvEnSotrage5kNext' and method 'onViewClicked'");
    target.mIvEnSotrage5kNext = Utils.castView(view, R.id.ivEnSotrage5kNext, "field 'mIvEnSotrage5kNext'", ImageView.class);
    ivEnSotrage5kNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This section binds a single main chart, a LineChart, with no main BarChart. Its battery
    // BarChart is bound further down, inside mClEnSotrage5kChart2.
    target.mLineCEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.lineCEnSotrage5k, "field 'mLineCEnSotrage5k'", LineChart.class);
    // The four Sotrage5k Out texts are clickable AutoFitTextViews, kept in tvEnSotrage5kPvOutView
    // through tvEnSotrage5kGridOutView.
    view = Utils.findRequiredView(source, R.id.tvEnSotrage5kPvOut, "field 'mTvEnSotrage5kPvOut' and method 'onViewClicked'");
    target.mTvEnSotrage5kPvOut = Utils.castView(view, R.id.tvEnSotrage5kPvOut, "field 'mTvEnSotrage5kPvOut'", AutoFitTextView.class);
    tvEnSotrage5kPvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnSotrage5kStorageOut, "field 'mTvEnSotrage5kStorageOut' and method 'onViewClicked'");
    target.mTvEnSotrage5kStorageOut = Utils.castView(view, R.id.tvEnSotrage5kStorageOut, "field 'mTvEnSotrage5kStorageOut'", AutoFitTextView.class);
    tvEnSotrage5kStorageOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnSotrage5kHomeOut, "field 'mTvEnSotrage5kHomeOut' and method 'onViewClicked'");
    target.mTvEnSotrage5kHomeOut = Utils.castView(view, R.id.tvEnSotrage5kHomeOut, "field 'mTvEnSotrage5kHomeOut'", AutoFitTextView.class);
    tvEnSotrage5kHomeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnSotrage5kGridOut, "field 'mTvEnSotrage5kGridOut' and method 'onViewClicked'");
    target.mTvEnSotrage5kGridOut = Utils.castView(view, R.id.tvEnSotrage5kGridOut, "field 'mTvEnSotrage5kGridOut'", AutoFitTextView.class);
    tvEnSotrage5kGridOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlLineCNoteEnSotrage5k is cast to LinearLayout, and the two ConstraintLayouts that follow
    // wrap the section's rows and its second chart area.
    target.mLlLineCNoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.llLineCNoteEnSotrage5k, "field 'mLlLineCNoteEnSotrage5k'", LinearLayout.class);
    target.mClEnSotrage5kChart1 = Utils.findRequiredViewAsType(source, R.id.clEnSotrage5kChart1, "field 'mClEnSotrage5kChart1'", ConstraintLayout.class);
    target.mTvEpvNoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpvNoteEnSotrage5k, "field 'mTvEpvNoteEnSotrage5k'", TextView.class);
    target.mTvEpvEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpvEnSotrage5k, "field 'mTvEpvEnSotrage5k'", TextView.class);
    // Like the EnMix rows, the Sotrage5k Epv and Self rows each bind a single ProgressBar.
    target.mPBarEpvEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.pBarEpvEnSotrage5k, "field 'mPBarEpvEnSotrage5k'", ProgressBar.class);
    target.mTvEpv1PerEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpv1PerEnSotrage5k, "field 'mTvEpv1PerEnSotrage5k'", TextView.class);
    target.mTvEpv1NoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpv1NoteEnSotrage5k, "field 'mTvEpv1NoteEnSotrage5k'", TextView.class);
    target.mTvEpv1EnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpv1EnSotrage5k, "field 'mTvEpv1EnSotrage5k'", TextView.class);
    target.mTvEpv2PerEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpv2PerEnSotrage5k, "field 'mTvEpv2PerEnSotrage5k'", TextView.class);
    target.mTvEpv2NoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpv2NoteEnSotrage5k, "field 'mTvEpv2NoteEnSotrage5k'", TextView.class);
    target.mTvEpv2EnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvEpv2EnSotrage5k, "field 'mTvEpv2EnSotrage5k'", TextView.class);
    target.mTvSelfNoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelfNoteEnSotrage5k, "field 'mTvSelfNoteEnSotrage5k'", TextView.class);
    target.mTvSelfEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelfEnSotrage5k, "field 'mTvSelfEnSotrage5k'", TextView.class);
    target.mPBarSelfEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.pBarSelfEnSotrage5k, "field 'mPBarSelfEnSotrage5k'", ProgressBar.class);
    target.mTvSelf1PerEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelf1PerEnSotrage5k, "field 'mTvSelf1PerEnSotrage5k'", TextView.class);
    target.mTvSelf1NoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelf1NoteEnSotrage5k, "field 'mTvSelf1NoteEnSotrage5k'", TextView.class);
    target.mTvSelf1EnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelf1EnSotrage5k, "field 'mTvSelf1EnSotrage5k'", TextView.class);
    target.mTvSelf2PerEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelf2PerEnSotrage5k, "field 'mTvSelf2PerEnSotrage5k'", TextView.class);
    target.mTvSelf2NoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelf2NoteEnSotrage5k, "field 'mTvSelf2NoteEnSotrage5k'", TextView.class);
    target.mTvSelf2EnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvSelf2EnSotrage5k, "field 'mTvSelf2EnSotrage5k'", TextView.class);
    target.mClEnSotrage5kChart2 = Utils.findRequiredViewAsType(source, R.id.clEnSotrage5kChart2, "field 'mClEnSotrage5kChart2'", ConstraintLayout.class);
    target.mLineCSocEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.lineCSocEnSotrage5k, "field 'mLineCSocEnSotrage5k'", LineChart.class);
    target.mBarCBatEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.barCBatEnSotrage5k, "field 'mBarCBatEnSotrage5k'", BarChart.class);
    target.mTvBarCBatNoteEnSotrage5k = Utils.findRequiredViewAsType(source, R.id.tvBarCBatNoteEnSotrage5k, "field 'mTvBarCBatNoteEnSotrage5k'", TextView.class);
    // mGroup1EnSotrage5k is a ConstraintLayout Group. The holder keeps the Group object itself; no
    // member views are read from it here.
    target.mGroup1EnSotrage5k = Utils.findRequiredViewAsType(source, R.id.group1EnSotrage5k, "field 'mGroup1EnSotrage5k'", Group.class);
    // The Mix Point, Down, Right, Up and Left images come in numbered triples, such as 11, 12 and
    // 13. Each is a separate ImageView field with no listener.
    target.mIvMixPoint11 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint11, "field 'mIvMixPoint11'", ImageView.class);
    target.mIvMixPoint12 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint12, "field 'mIvMixPoint12'", ImageView.class);
    target.mIvMixPoint13 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint13, "field 'mIvMixPoint13'", ImageView.class);
    target.mIvMixDown11 = Utils.findRequiredViewAsType(source, R.id.ivMixDown11, "field 'mIvMixDown11'", ImageView.class);
    target.mIvMixDown12 = Utils.findRequiredViewAsType(source, R.id.ivMixDown12, "field 'mIvMixDown12'", ImageView.class);
    target.mIvMixDown13 = Utils.findRequiredViewAsType(source, R.id.ivMixDown13, "field 'mIvMixDown13'", ImageView.class);
    target.mIvMixPoint21 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint21, "field 'mIvMixPoint21'", ImageView.class);
    target.mIvMixPoint22 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint22, "field 'mIvMixPoint22'", ImageView.class);
    target.mIvMixPoint23 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint23, "field 'mIvMixPoint23'", ImageView.class);
    target.mIvMixRight21 = Utils.findRequiredViewAsType(source, R.id.ivMixRight21, "field 'mIvMixRight21'", ImageView.class);
    target.mIvMixRight22 = Utils.findRequiredViewAsType(source, R.id.ivMixRight22, "field 'mIvMixRight22'", ImageView.class);
    target.mIvMixRight23 = Utils.findRequiredViewAsType(source, R.id.ivMixRight23, "field 'mIvMixRight23'", ImageView.class);
    target.mIvMixPoint31 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint31, "field 'mIvMixPoint31'", ImageView.class);
    target.mIvMixPoint32 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint32, "field 'mIvMixPoint32'", ImageView.class);
    target.mIvMixPoint33 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint33, "field 'mIvMixPoint33'", ImageView.class);
    target.mIvMixDown31 = Utils.findRequiredViewAsType(source, R.id.ivMixDown31, "field 'mIvMixDown31'", ImageView.class);
    target.mIvMixDown32 = Utils.findRequiredViewAsType(source, R.id.ivMixDown32, "field 'mIvMixDown32'", ImageView.class);
    target.mIvMixDown33 = Utils.findRequiredViewAsType(source, R.id.ivMixDown33, "field 'mIvMixDown33'", ImageView.class);
    target.mIvMixUp31 = Utils.findRequiredViewAsType(source, R.id.ivMixUp31, "field 'mIvMixUp31'", ImageView.class);
    target.mIvMixUp32 = Utils.findRequiredViewAsType(source, R.id.ivMixUp32, "field 'mIvMixUp32'", ImageView.class);
    target.mIvMixUp33 = Utils.findRequiredViewAsType(source, R.id.ivMixUp33, "field 'mIvMixUp33'", ImageView.class);
    target.mIvMixPoint41 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint41, "field 'mIvMixPoint41'", ImageView.class);
    target.mIvMixPoint42 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint42, "field 'mIvMixPoint42'", ImageView.class);
    target.mIvMixPoint43 = Utils.findRequiredViewAsType(source, R.id.ivMixPoint43, "field 'mIvMixPoint43'", ImageView.class);
    target.mIvMixLeft41 = Utils.findRequiredViewAsType(source, R.id.ivMixLeft41, "field 'mIvMixLeft41'", ImageView.class);
    target.mIvMixLeft42 = Utils.findRequiredViewAsType(source, R.id.ivMixLeft42, "field 'mIvMixLeft42'", ImageView.class);
    target.mIvMixLeft43 = Utils.findRequiredViewAsType(source, R.id.ivMixLeft43, "field 'mIvMixLeft43'", ImageView.class);
    target.mIvMixRight41 = Utils.findRequiredViewAsType(source, R.id.ivMixRight41, "field 'mIvMixRight41'", ImageView.class);
    target.mIvMixRight42 = Utils.findRequiredViewAsType(source, R.id.ivMixRight42, "field 'mIvMixRight42'", ImageView.class);
    target.mIvMixRight43 = Utils.findRequiredViewAsType(source, R.id.ivMixRight43, "field 'mIvMixRight43'", ImageView.class);
    // Ten Groups are bound for the Mix images: four Point groups and six direction groups. The
    // binding only assigns them.
    target.mGroupPoint1 = Utils.findRequiredViewAsType(source, R.id.groupPoint1, "field 'mGroupPoint1'", Group.class);
    target.mGroupPoint2 = Utils.findRequiredViewAsType(source, R.id.groupPoint2, "field 'mGroupPoint2'", Group.class);
    target.mGroupPoint3 = Utils.findRequiredViewAsType(source, R.id.groupPoint3, "field 'mGroupPoint3'", Group.class);
    target.mGroupPoint4 = Utils.findRequiredViewAsType(source, R.id.groupPoint4, "field 'mGroupPoint4'", Group.class);
    target.mGroupDown1 = Utils.findRequiredViewAsType(source, R.id.groupDown1, "field 'mGroupDown1'", Group.class);
    target.mGroupRight2 = Utils.findRequiredViewAsType(source, R.id.groupRight2, "field 'mGroupRight2'", Group.class);
    target.mGroupUp3 = Utils.findRequiredViewAsType(source, R.id.groupUp3, "field 'mGroupUp3'", Group.class);
    target.mGroupDown3 = Utils.findRequiredViewAsType(source, R.id.groupDown3, "field 'mGroupDown3'", Group.class);
    target.mGroupLeft4 = Utils.findRequiredViewAsType(source, R.id.groupLeft4, "field 'mGroupLeft4'", Group.class);
    target.mGroupRight4 = Utils.findRequiredViewAsType(source, R.id.groupRight4, "field 'mGroupRight4'", Group.class);
    // The Inv1 Point and Right images come in triples for positions 4 and 2, bound position 4
    // first, and the four Inv Groups that follow are bound in the same 4-then-2 order.
    target.mIvInv1Point41 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point41, "field 'mIvInv1Point41'", ImageView.class);
    target.mIvInv1Point42 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point42, "field 'mIvInv1Point42'", ImageView.class);
    target.mIvInv1Point43 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point43, "field 'mIvInv1Point43'", ImageView.class);
    target.mIvInv1Right41 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right41, "field 'mIvInv1Right41'", ImageView.class);
    target.mIvInv1Right42 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right42, "field 'mIvInv1Right42'", ImageView.class);
    target.mIvInv1Right43 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right43, "field 'mIvInv1Right43'", ImageView.class);
    target.mIvInv1Point21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point21, "field 'mIvInv1Point21'", ImageView.class);
    target.mIvInv1Point22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point22, "field 'mIvInv1Point22'", ImageView.class);
    target.mIvInv1Point23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Point23, "field 'mIvInv1Point23'", ImageView.class);
    target.mIvInv1Right21 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right21, "field 'mIvInv1Right21'", ImageView.class);
    target.mIvInv1Right22 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right22, "field 'mIvInv1Right22'", ImageView.class);
    target.mIvInv1Right23 = Utils.findRequiredViewAsType(source, R.id.ivInv1Right23, "field 'mIvInv1Right23'", ImageView.class);
    target.mGroupInvRight4 = Utils.findRequiredViewAsType(source, R.id.groupInvRight4, "field 'mGroupInvRight4'", Group.class);
    target.mGroupInvRight2 = Utils.findRequiredViewAsType(source, R.id.groupInvRight2, "field 'mGroupInvRight2'", Group.class);
    target.mGroupInvPoint4 = Utils.findRequiredViewAsType(source, R.id.groupInvPoint4, "field 'mGroupInvPoint4'", Group.class);
    target.mGroupInvPoint2 = Utils.findRequiredViewAsType(source, R.id.groupInvPoint2, "field 'mGroupInvPoint2'", Group.class);
    // mFlTitleEnMix is a FrameLayout with no listener, unlike the clickable Full icon bound
    // earlier for EnMix.
    target.mFlTitleEnMix = Utils.findRequiredViewAsType(source, R.id.flTitleEnMix, "field 'mFlTitleEnMix'", FrameLayout.class);
    // lineCSocChargeEnMix is a third LineChart for EnMix, bound next to the flux container and the
    // two power TextViews.
    target.mLineCSocChargeEnMix = Utils.findRequiredViewAsType(source, R.id.lineCSocChargeEnMix, "field 'mLineCSocChargeEnMix'", LineChart.class);
    // mVContainerEnMixFlux is untyped. mTvRealTimePowerEnMix and mTvFluxPowerEnMix are plain
    // TextViews.
    target.mVContainerEnMixFlux = Utils.findRequiredView(source, R.id.vContainerEnMixFlux, "field 'mVContainerEnMixFlux'");
    target.mTvRealTimePowerEnMix = Utils.findRequiredViewAsType(source, R.id.tvRealTimePowerEnMix, "field 'mTvRealTimePowerEnMix'", TextView.class);
    target.mTvFluxPowerEnMix = Utils.findRequiredViewAsType(source, R.id.tvFluxPowerEnMix, "field 'mTvFluxPowerEnMix'", TextView.class);
    // ivSysAmterIconCircle opens the SysAmter block, whose tappable views are this icon and
    // vSysAmterWarn.
    view = Utils.findRequiredView(source, R.id.ivSysAmterIconCircle, "field 'mIvSysAmterIconCircle' and method 'onViewClicked'");
    target.mIvSysAmterIconCircle = Utils.castView(view, R.id.ivSysAmterIconCircle, "field 'mIvSysAmterIconCircle'", ImageView.class);
    ivSysAmterIconCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSysAmterIcon = Utils.findRequiredViewAsType(source, R.id.ivSysAmterIcon, "field 'mIvSysAmterIcon'", ImageView.class);
    target.mTvSysAmterPV = Utils.findRequiredViewAsType(source, R.id.tvSysAmterPV, "field 'mTvSysAmterPV'", AutoFitTextViewTwo.class);
    target.mIvSysAmterPV = Utils.findRequiredViewAsType(source, R.id.ivSysAmterPV, "field 'mIvSysAmterPV'", ImageView.class);
    target.mIvSysAmterHome = Utils.findRequiredViewAsType(source, R.id.ivSysAmterHome, "field 'mIvSysAmterHome'", ImageView.class);
    target.mTvSysAmterHome = Utils.findRequiredViewAsType(source, R.id.tvSysAmterHome, "field 'mTvSysAmterHome'", AutoFitTextViewTwo.class);
    target.mIvSysAmterGrid = Utils.findRequiredViewAsType(source, R.id.ivSysAmterGrid, "field 'mIvSysAmterGrid'", ImageView.class);
    target.mTvSysAmterGrid = Utils.findRequiredViewAsType(source, R.id.tvSysAmterGrid, "field 'mTvSysAmterGrid'", AutoFitTextViewTwo.class);
    // vSysAmterWarn is assigned untyped and forwards taps, like vSysMixWarn earlier.
    view = Utils.findRequiredView(source, R.id.vSysAmterWarn, "field 'mVSysAmterWarn' and method 'onViewClicked'");
    target.mVSysAmterWarn = view;
    vSysAmterWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvSysInvWarn is bound here as a display field. The vSysInvWarn view bound near the end is
    // the one that receives taps, and it has no holder field.
    target.mTvSysAmterWarn = Utils.findRequiredViewAsType(source, R.id.tvSysAmterWarn, "field 'mTvSysAmterWarn'", TextView.class);
    target.mTvSysInvWarn = Utils.findRequiredViewAsType(source, R.id.tvSysInvWarn, "field 'mTvSysInvWarn'", TextView.class);
    target.mIvSysAmterWarn = Utils.findRequiredViewAsType(source, R.id.ivSysAmterWarn, "field 'mIvSysAmterWarn'", ImageView.class);
    // Seven Groups are bound for the Amter images: three Point groups, numbered 1, 2 and 4, and
    // four direction groups.
    target.mGroupAmterPoint1 = Utils.findRequiredViewAsType(source, R.id.groupAmterPoint1, "field 'mGroupAmterPoint1'", Group.class);
    target.mGroupAmterPoint2 = Utils.findRequiredViewAsType(source, R.id.groupAmterPoint2, "field 'mGroupAmterPoint2'", Group.class);
    target.mGroupAmterPoint4 = Utils.findRequiredViewAsType(source, R.id.groupAmterPoint4, "field 'mGroupAmterPoint4'", Group.class);
    target.mGroupAmterDown1 = Utils.findRequiredViewAsType(source, R.id.groupAmterDown1, "field 'mGroupAmterDown1'", Group.class);
    target.mGroupAmterRight2 = Utils.findRequiredViewAsType(source, R.id.groupAmterRight2, "field 'mGroupAmterRight2'", Group.class);
    target.mGroupAmterLeft4 = Utils.findRequiredViewAsType(source, R.id.groupAmterLeft4, "field 'mGroupAmterLeft4'", Group.class);
    target.mGroupAmterRight4 = Utils.findRequiredViewAsType(source, R.id.groupAmterRight4, "field 'mGroupAmterRight4'", Group.class);
    // mTvSysAmterFlux is an AutoFitTextViewTwo, like the other SysAmter value texts.
    target.mTvSysAmterFlux = Utils.findRequiredViewAsType(source, R.id.tvSysAmterFlux, "field 'mTvSysAmterFlux'", AutoFitTextViewTwo.class);
    // The Ameter Point, Down, Right and Left images come in numbered triples and are display
    // fields only.
    target.mIvAmeterPoint11 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint11, "field 'mIvAmeterPoint11'", ImageView.class);
    target.mIvAmeterPoint12 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint12, "field 'mIvAmeterPoint12'", ImageView.class);
    target.mIvAmeterPoint13 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint13, "field 'mIvAmeterPoint13'", ImageView.class);
    target.mIvAmeterDown11 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown11, "field 'mIvAmeterDown11'", ImageView.class);
    target.mIvAmeterDown12 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown12, "field 'mIvAmeterDown12'", ImageView.class);
    target.mIvAmeterDown13 = Utils.findRequiredViewAsType(source, R.id.ivAmeterDown13, "field 'mIvAmeterDown13'", ImageView.class);
    target.mIvAmeterPoint21 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint21, "field 'mIvAmeterPoint21'", ImageView.class);
    target.mIvAmeterPoint22 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint22, "field 'mIvAmeterPoint22'", ImageView.class);
    target.mIvAmeterPoint23 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint23, "field 'mIvAmeterPoint23'", ImageView.class);
    target.mIvAmeterRight21 = Utils.findRequiredViewAsType(source, R.id.ivAmeterRight21, "field 'mIvAmeterRight21'", ImageView.class);
    target.mIvAmeterRight22 = Utils.findRequiredViewAsType(source, R.id.ivAmeterRight22, "field 'mIvAmeterRight22'", ImageView.class);
    target.mIvAmeterRight23 = Utils.findRequiredViewAsType(source, R.id.ivAmeterRight23, "field 'mIvAmeterRight23'", ImageView.class);
    target.mIvAmeterPoint41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint41, "field 'mIvAmeterPoint41'", ImageView.class);
    target.mIvAmeterPoint42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint42, "field 'mIvAmeterPoint42'", ImageView.class);
    target.mIvAmeterPoint43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterPoint43, "field 'mIvAmeterPoint43'", ImageView.class);
    target.mIvAmeterLeft41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterLeft41, "field 'mIvAmeterLeft41'", ImageView.class);
    target.mIvAmeterLeft42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterLeft42, "field 'mIvAmeterLeft42'", ImageView.class);
    target.mIvAmeterLeft43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterLeft43, "field 'mIvAmeterLeft43'", ImageView.class);
    target.mIvAmeterRight41 = Utils.findRequiredViewAsType(source, R.id.ivAmeterRight41, "field 'mIvAmeterRight41'", ImageView.class);
    target.mIvAmeterRight42 = Utils.findRequiredViewAsType(source, R.id.ivAmeterRight42, "field 'mIvAmeterRight42'", ImageView.class);
    target.mIvAmeterRight43 = Utils.findRequiredViewAsType(source, R.id.ivAmeterRight43, "field 'mIvAmeterRight43'", ImageView.class);
    // The SysStorage warning image and text are display fields. Only llSysStorageWarn, bound next,
    // forwards taps.
    target.mIvSysStorageWarn = Utils.findRequiredViewAsType(source, R.id.ivSysStorageWarn, "field 'mIvSysStorageWarn'", ImageView.class);
    target.mTvSysStorageWarn = Utils.findRequiredViewAsType(source, R.id.tvSysStorageWarn, "field 'mTvSysStorageWarn'", TextView.class);
    // llSysStorageWarn is cast to LinearLayout for the holder and kept uncast in
    // llSysStorageWarnView for unbind.
    view = Utils.findRequiredView(source, R.id.llSysStorageWarn, "field 'mLlSysStorageWarn' and method 'onViewClicked'");
    target.mLlSysStorageWarn = Utils.castView(view, R.id.llSysStorageWarn, "field 'mLlSysStorageWarn'", LinearLayout.class);
    llSysStorageWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvAmeterChartTitle is a plain TextView that starts the EnAmeter chart block.
    target.mTvAmeterChartTitle = Utils.findRequiredViewAsType(source, R.id.tvAmeterChartTitle, "field 'mTvAmeterChartTitle'", TextView.class);
    // ivEnAmeterFull is the Full icon of the EnAmeter chart and is tappable, unlike
    // mFlTitleEnAmeter bound just below.
    view = Utils.findRequiredView(source, R.id.ivEnAmeterFull, "field 'mIvEnAmeterFull' and method 'onViewClicked'");
    target.mIvEnAmeterFull = Utils.castView(view, R.id.ivEnAmeterFull, "field 'mIvEnAmeterFull'", ImageView.class);
    ivEnAmeterFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlTitleEnAmeter = Utils.findRequiredViewAsType(source, R.id.flTitleEnAmeter, "field 'mFlTitleEnAmeter'", FrameLayout.class);
    // The EnAmeter period buttons and rgEnAmeterTime are plain assignments with no listener.
    target.mRbEnAmeterDay = Utils.findRequiredViewAsType(source, R.id.rbEnAmeterDay, "field 'mRbEnAmeterDay'", RadioButton.class);
    target.mRbEnAmeterMonth = Utils.findRequiredViewAsType(source, R.id.rbEnAmeterMonth, "field 'mRbEnAmeterMonth'", RadioButton.class);
    target.mRbEnAmeterYear = Utils.findRequiredViewAsType(source, R.id.rbEnAmeterYear, "field 'mRbEnAmeterYear'", RadioButton.class);
    target.mRbEnAmeterTotal = Utils.findRequiredViewAsType(source, R.id.rbEnAmeterTotal, "field 'mRbEnAmeterTotal'", RadioButton.class);
    target.mRgEnAmeterTime = Utils.findRequiredViewAsType(source, R.id.rgEnAmeterTime, "field 'mRgEnAmeterTime'", RadioGroup.class);
    target.mVEnAmeterTime = Utils.findRequiredView(source, R.id.vEnAmeterTime, "field 'mVEnAmeterTime'");
    // tvEnAmeterTime forwards taps, while mVEnAmeterTime above is only assigned untyped.
    view = Utils.findRequiredView(source, R.id.tvEnAmeterTime, "field 'mTvEnAmeterTime' and method 'onViewClicked'");
    target.mTvEnAmeterTime = Utils.castView(view, R.id.tvEnAmeterTime, "field 'mTvEnAmeterTime'", TextView.class);
    tvEnAmeterTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EnAmeter Pre and Next arrows each keep their own field for unbind.
    view = Utils.findRequiredView(source, R.id.ivEnAmeterPre, "field 'mIvEnAmeterPre' and method 'onViewClicked'");
    target.mIvEnAmeterPre = Utils.castView(view, R.id.ivEnAmeterPre, "field 'mIvEnAmeterPre'", ImageView.class);
    ivEnAmeterPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEnAmeterNext, "field 'mIvEnAmeterNext' and method 'onViewClicked'");
    target.mIvEnAmeterNext = Utils.castView(view, R.id.ivEnAmeterNext, "field 'mIvEnAmeterNext'", ImageView.class);
    ivEnAmeterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EnAmeter flux container and its two power TextViews mirror the EnMix ones and are
    // display fields.
    target.mVContainerEnAmeterFlux = Utils.findRequiredView(source, R.id.vContainerEnAmeterFlux, "field 'mVContainerEnAmeterFlux'");
    target.mTvRealTimePowerEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvRealTimePowerEnAmeter, "field 'mTvRealTimePowerEnAmeter'", TextView.class);
    target.mTvFluxPowerEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvFluxPowerEnAmeter, "field 'mTvFluxPowerEnAmeter'", TextView.class);
    // EnAmeter binds both a LineChart and a BarChart, and neither is configured here.
    target.mLineCEnAmeter = Utils.findRequiredViewAsType(source, R.id.lineCEnAmeter, "field 'mLineCEnAmeter'", LineChart.class);
    target.mBarCEnAmeter = Utils.findRequiredViewAsType(source, R.id.barCEnAmeter, "field 'mBarCEnAmeter'", BarChart.class);
    // The four EnAmeter Out texts are clickable AutoFitTextViews, following the same pattern as
    // the other sections.
    view = Utils.findRequiredView(source, R.id.tvEnAmeterPvOut, "field 'mTvEnAmeterPvOut' and method 'onViewClicked'");
    target.mTvEnAmeterPvOut = Utils.castView(view, R.id.tvEnAmeterPvOut, "field 'mTvEnAmeterPvOut'", AutoFitTextView.class);
    tvEnAmeterPvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnAmeterStorageOut, "field 'mTvEnAmeterStorageOut' and method 'onViewClicked'");
    target.mTvEnAmeterStorageOut = Utils.castView(view, R.id.tvEnAmeterStorageOut, "field 'mTvEnAmeterStorageOut'", AutoFitTextView.class);
    tvEnAmeterStorageOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnAmeterHomeOut, "field 'mTvEnAmeterHomeOut' and method 'onViewClicked'");
    target.mTvEnAmeterHomeOut = Utils.castView(view, R.id.tvEnAmeterHomeOut, "field 'mTvEnAmeterHomeOut'", AutoFitTextView.class);
    tvEnAmeterHomeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnAmeterGridOut, "field 'mTvEnAmeterGridOut' and method 'onViewClicked'");
    target.mTvEnAmeterGridOut = Utils.castView(view, R.id.tvEnAmeterGridOut, "field 'mTvEnAmeterGridOut'", AutoFitTextView.class);
    tvEnAmeterGridOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlLineCNoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.llLineCNoteEnAmeter, "field 'mLlLineCNoteEnAmeter'", LinearLayout.class);
    target.mClEnAmeterChart1 = Utils.findRequiredViewAsType(source, R.id.clEnAmeterChart1, "field 'mClEnAmeterChart1'", ConstraintLayout.class);
    target.mTvEpvNoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpvNoteEnAmeter, "field 'mTvEpvNoteEnAmeter'", TextView.class);
    target.mTvEpvEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpvEnAmeter, "field 'mTvEpvEnAmeter'", TextView.class);
    // The EnAmeter Epv and Self rows each bind one ProgressBar.
    target.mPBarEpvEnAmeter = Utils.findRequiredViewAsType(source, R.id.pBarEpvEnAmeter, "field 'mPBarEpvEnAmeter'", ProgressBar.class);
    target.mTvEpv1PerEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpv1PerEnAmeter, "field 'mTvEpv1PerEnAmeter'", TextView.class);
    target.mTvEpv1NoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpv1NoteEnAmeter, "field 'mTvEpv1NoteEnAmeter'", TextView.class);
    target.mTvEpv1EnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpv1EnAmeter, "field 'mTvEpv1EnAmeter'", TextView.class);
    target.mTvEpv2PerEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpv2PerEnAmeter, "field 'mTvEpv2PerEnAmeter'", TextView.class);
    target.mTvEpv2NoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpv2NoteEnAmeter, "field 'mTvEpv2NoteEnAmeter'", TextView.class);
    target.mTvEpv2EnAmeter = Utils.findRequiredViewAsType(source, R.id.tvEpv2EnAmeter, "field 'mTvEpv2EnAmeter'", TextView.class);
    target.mTvSelfNoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelfNoteEnAmeter, "field 'mTvSelfNoteEnAmeter'", TextView.class);
    target.mTvSelfEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelfEnAmeter, "field 'mTvSelfEnAmeter'", TextView.class);
    target.mPBarSelfEnAmeter = Utils.findRequiredViewAsType(source, R.id.pBarSelfEnAmeter, "field 'mPBarSelfEnAmeter'", ProgressBar.class);
    target.mTvSelf1PerEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelf1PerEnAmeter, "field 'mTvSelf1PerEnAmeter'", TextView.class);
    target.mTvSelf1NoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelf1NoteEnAmeter, "field 'mTvSelf1NoteEnAmeter'", TextView.class);
    target.mTvSelf1EnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelf1EnAmeter, "field 'mTvSelf1EnAmeter'", TextView.class);
    target.mTvSelf2PerEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelf2PerEnAmeter, "field 'mTvSelf2PerEnAmeter'", TextView.class);
    target.mTvSelf2NoteEnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelf2NoteEnAmeter, "field 'mTvSelf2NoteEnAmeter'", TextView.class);
    target.mTvSelf2EnAmeter = Utils.findRequiredViewAsType(source, R.id.tvSelf2EnAmeter, "field 'mTvSelf2EnAmeter'", TextView.class);
    // mClEnAmeterChart2 is a ConstraintLayout, and no chart is bound inside it in this class.
    target.mClEnAmeterChart2 = Utils.findRequiredViewAsType(source, R.id.clEnAmeterChart2, "field 'mClEnAmeterChart2'", ConstraintLayout.class);
    // rvStorageOverview is cast to RecyclerView, and no adapter or layout manager is set here.
    target.mRvStorageOverview = Utils.findRequiredViewAsType(source, R.id.rvStorageOverview, "field 'mRvStorageOverview'", RecyclerView.class);
    // vDeviceListTitleAll is assigned untyped and forwards taps. Its text and image, bound next,
    // get no listener.
    view = Utils.findRequiredView(source, R.id.vDeviceListTitleAll, "field 'mVDeviceListTitleAll' and method 'onViewClicked'");
    target.mVDeviceListTitleAll = view;
    vDeviceListTitleAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDeviceListTitleAll = Utils.findRequiredViewAsType(source, R.id.tvDeviceListTitleAll, "field 'mTvDeviceListTitleAll'", TextView.class);
    target.mIvDeviceListTitleAll = Utils.findRequiredViewAsType(source, R.id.ivDeviceListTitleAll, "field 'mIvDeviceListTitleAll'", ImageView.class);
    // ivH1NoAddressNav and ivH1AddressNav, bound next, are tappable ImageViews, alongside
    // llH1NoAddress and llH1Address bound at the start.
    view = Utils.findRequiredView(source, R.id.ivH1NoAddressNav, "field 'mIvH1NoAddressNav' and method 'onViewClicked'");
    target.mIvH1NoAddressNav = Utils.castView(view, R.id.ivH1NoAddressNav, "field 'mIvH1NoAddressNav'", ImageView.class);
    ivH1NoAddressNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivH1AddressNav, "field 'mIvH1AddressNav' and method 'onViewClicked'");
    target.mIvH1AddressNav = Utils.castView(view, R.id.ivH1AddressNav, "field 'mIvH1AddressNav'", ImageView.class);
    ivH1AddressNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivInv1YIconCircle is the only tappable view among the Inv1Y icons and images until
    // vInv1YWarn.
    view = Utils.findRequiredView(source, R.id.ivInv1YIconCircle, "field 'mIvInv1YIconCircle' and method 'onViewClicked'");
    target.mIvInv1YIconCircle = Utils.castView(view, R.id.ivInv1YIconCircle, "field 'mIvInv1YIconCircle'", ImageView.class);
    ivInv1YIconCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLottInv1Y is a fourth LottieAnimationView. The first three are bound at the top of the
    // constructor.
    target.mLottInv1Y = Utils.findRequiredViewAsType(source, R.id.lottInv1Y, "field 'mLottInv1Y'", LottieAnimationView.class);
    target.mIvInv1YIcon = Utils.findRequiredViewAsType(source, R.id.ivInv1YIcon, "field 'mIvInv1YIcon'", ImageView.class);
    target.mTvInv1YTitleNote = Utils.findRequiredViewAsType(source, R.id.tvInv1YTitleNote, "field 'mTvInv1YTitleNote'", AutoFitTextViewTwo.class);
    // The WaterPump, WaterTank, Solar and Grid images with their AutoFitTextViewTwo notes are
    // display fields.
    target.mIvInv1YWaterPump = Utils.findRequiredViewAsType(source, R.id.ivInv1YWaterPump, "field 'mIvInv1YWaterPump'", ImageView.class);
    target.mTvInv1YWaterPumpNote = Utils.findRequiredViewAsType(source, R.id.tvInv1YWaterPumpNote, "field 'mTvInv1YWaterPumpNote'", AutoFitTextViewTwo.class);
    target.mIvInv1YWaterTank = Utils.findRequiredViewAsType(source, R.id.ivInv1YWaterTank, "field 'mIvInv1YWaterTank'", ImageView.class);
    target.mTvInv1YWaterTankNote = Utils.findRequiredViewAsType(source, R.id.tvInv1YWaterTankNote, "field 'mTvInv1YWaterTankNote'", AutoFitTextViewTwo.class);
    target.mIvInv1YSolar = Utils.findRequiredViewAsType(source, R.id.ivInv1YSolar, "field 'mIvInv1YSolar'", ImageView.class);
    target.mIvInv1YGrid = Utils.findRequiredViewAsType(source, R.id.ivInv1YGrid, "field 'mIvInv1YGrid'", ImageView.class);
    target.mTvInv1YGridNote = Utils.findRequiredViewAsType(source, R.id.tvInv1YGridNote, "field 'mTvInv1YGridNote'", AutoFitTextViewTwo.class);
    target.mTvInv1YGridSolar = Utils.findRequiredViewAsType(source, R.id.tvInv1YGridSolar, "field 'mTvInv1YGridSolar'", AutoFitTextViewTwo.class);
    target.mLine1Inv1Y = Utils.findRequiredView(source, R.id.line1Inv1Y, "field 'mLine1Inv1Y'");
    target.mLine2Inv1Y = Utils.findRequiredView(source, R.id.line2Inv1Y, "field 'mLine2Inv1Y'");
    target.mLine3Inv1Y = Utils.findRequiredView(source, R.id.line3Inv1Y, "field 'mLine3Inv1Y'");
    target.mLine4Inv1Y = Utils.findRequiredView(source, R.id.line4Inv1Y, "field 'mLine4Inv1Y'");
    target.mLine5Inv1Y = Utils.findRequiredView(source, R.id.line5Inv1Y, "field 'mLine5Inv1Y'");
    target.mTvLine1Inv1Y = Utils.findRequiredViewAsType(source, R.id.tvLine1Inv1Y, "field 'mTvLine1Inv1Y'", AutoFitTextViewTwo.class);
    target.mTvLine4Inv1Y = Utils.findRequiredViewAsType(source, R.id.tvLine4Inv1Y, "field 'mTvLine4Inv1Y'", AutoFitTextViewTwo.class);
    target.mTvLine5Inv1Y = Utils.findRequiredViewAsType(source, R.id.tvLine5Inv1Y, "field 'mTvLine5Inv1Y'", AutoFitTextViewTwo.class);
    target.mTvCircleInv1Y = Utils.findRequiredViewAsType(source, R.id.tvCircleInv1Y, "field 'mTvCircleInv1Y'", AutoFitTextViewTwo.class);
    // vInv1YWarn is assigned untyped and forwards taps. The warning text and image that follow are
    // display fields.
    view = Utils.findRequiredView(source, R.id.vInv1YWarn, "field 'mVInv1YWarn' and method 'onViewClicked'");
    target.mVInv1YWarn = view;
    vInv1YWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInv1YWarn = Utils.findRequiredViewAsType(source, R.id.tvInv1YWarn, "field 'mTvInv1YWarn'", AutoFitTextViewTwo.class);
    target.mIvInv1YWarn = Utils.findRequiredViewAsType(source, R.id.ivInv1YWarn, "field 'mIvInv1YWarn'", ImageView.class);
    // mVInv1YBG is untyped, and mIvInv1YId1 to mIvInv1YId4 are ImageViews with no listener.
    target.mVInv1YBG = Utils.findRequiredView(source, R.id.vInv1YBG, "field 'mVInv1YBG'");
    target.mIvInv1YId1 = Utils.findRequiredViewAsType(source, R.id.ivInv1YId1, "field 'mIvInv1YId1'", ImageView.class);
    target.mIvInv1YId2 = Utils.findRequiredViewAsType(source, R.id.ivInv1YId2, "field 'mIvInv1YId2'", ImageView.class);
    target.mIvInv1YId3 = Utils.findRequiredViewAsType(source, R.id.ivInv1YId3, "field 'mIvInv1YId3'", ImageView.class);
    target.mIvInv1YId4 = Utils.findRequiredViewAsType(source, R.id.ivInv1YId4, "field 'mIvInv1YId4'", ImageView.class);
    // Bound for the click only. The description names just the method, because no holder field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.vSysInvWarn, "method 'onViewClicked'");
    // This field is the only place the vSysInvWarn view is kept, so unbind can detach its
    // listener.
    vSysInvWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivDeviceListSearch is also bound only for its click. A tap reaches onViewClicked, but the
    // holder has no field for this view.
    view = Utils.findRequiredView(source, R.id.ivDeviceListSearch, "method 'onViewClicked'");
    ivDeviceListSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivInv1ChartFull2 is the last click-only binding. Whether it or ivInv1ChartFull was tapped
    // can only be told from p0.
    view = Utils.findRequiredView(source, R.id.ivInv1ChartFull2, "method 'onViewClicked'");
    ivInv1ChartFull2View = view;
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
    // A local copy is taken because the field is set to null two lines later, and the remaining
    // lines still need the holder.
    Fragment1V3.HeaderViewHolder target = this.target;
    // Guards against a second unbind. After the first call this.target is null, and the
    // IllegalStateException stops the method before any kept view, by then null, is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that an exception thrown later in this method still leaves
    // the binding marked as cleared.
    this.target = null;

    // Each holder field set by the constructor is set back to null, so after unbind the holder no
    // longer references any view.
    target.mLottSysMix = null;
    target.mLottInv1 = null;
    target.mLottSysAmter = null;
    target.groupSys = null;
    target.totalHeader = null;
    target.sysTitle = null;
    target.sysInv = null;
    target.sysInvYang = null;
    target.sysAmeter = null;
    target.invChart = null;
    target.sysStorage = null;
    target.energyStorage = null;
    target.storageOverview = null;
    target.sysMix = null;
    target.energyMix = null;
    target.energyAmeter = null;
    target.energyStorage5k = null;
    target.panelChart = null;
    target.enTlxOverview = null;
    target.deviceListTitle = null;
    target.mGuideCenterV = null;
    target.mLlH1NoAddress = null;
    target.mTvH1Address = null;
    target.mLlH1Address = null;
    target.mLooperMarquee = null;
    target.mFlCancleLooper = null;
    target.mRlMarquee = null;
    target.mIvH1TotalPowerNote = null;
    target.mTvH1TotalPowerNote = null;
    target.mIvH1CreateTimeNote = null;
    target.mTvH1CreateTimeNote = null;
    target.mTvH1TotalPower = null;
    target.mTvH1CreateTime = null;
    target.mVH1Container = null;
    target.mIvH1Weather = null;
    target.mTvH1Temp = null;
    target.mIvH1PlantDetail = null;
    target.mTvH1TodayEnergy = null;
    target.mTvH1TodayEnergyNote1 = null;
    target.mTvH1TodayEnergyNote2 = null;
    target.mIvH1TodayEnergy = null;
    target.mTvH1MonthEnergy = null;
    target.mTvH1TotalEnergy = null;
    target.mIvH1MonthEnergyNote = null;
    target.mTvH1MonthEnergyNote = null;
    target.mIvH1TotalEnergyNote = null;
    target.mTvH1TotalEnergyNote = null;
    target.mTvSysTitle1Status = null;
    // Nulling mVSysTitle1Sn here does not affect the listener, which unbind removes through
    // vSysTitle1SnView further down.
    target.mVSysTitle1Sn = null;
    target.mIvSysTitle1Sn = null;
    target.mTvSysTitle1Sn = null;
    target.mTvInv1NowPowerNote1 = null;
    target.mTvInv1NowPowerNote2 = null;
    target.mTvInv1NowPower = null;
    target.mIvInv1IconCircle = null;
    target.mIvInv1Icon = null;
    target.mIvInv1IconSolar = null;
    target.mIvInv1IconGrid = null;
    target.mTvInv1ChartTitle = null;
    target.mIvInv1ChartFull = null;
    target.mRbInv1ChartDay = null;
    target.mRbInv1ChartMonth = null;
    target.mRbInv1ChartYear = null;
    target.mRbInv1ChartTotal = null;
    target.mRgInv1ChartTime = null;
    target.mVInv1ChartTime = null;
    target.mTvInv1ChartTime = null;
    target.mIvInv1ChartPre = null;
    target.mIvInv1ChartNext = null;
    target.mLineCInv1Chart = null;
    target.mBarCInv1Chart = null;
    target.mVInv1ChartNote2 = null;
    target.mTvInv1ChartNote1 = null;
    target.mAutoFitTextView5 = null;
    target.mIv1 = null;
    target.mTvPv1 = null;
    target.mLine0 = null;
    target.mLine1 = null;
    target.mTvPv2 = null;
    target.mIv2 = null;
    target.mLine2 = null;
    target.mLine5 = null;
    target.mIv3 = null;
    target.mLine3 = null;
    target.mIv4 = null;
    target.mTvPacToGrid = null;
    target.mLine4 = null;
    target.mTvPCharge = null;
    target.mIv5 = null;
    target.mTvBat = null;
    target.mTvCapacity = null;
    target.mLine6 = null;
    target.mLine7 = null;
    target.mTvPacCharge = null;
    target.mLine8 = null;
    target.mLine9 = null;
    target.mLine10 = null;
    target.mIv6 = null;
    target.mTvUserLoad = null;
    target.mFrameNote = null;
    target.mTvUnit = null;
    target.mIvId1 = null;
    target.mIvId2 = null;
    target.mIvId3 = null;
    target.mIvId4 = null;
    target.mActivityStoragy = null;
    target.mTabHeaderEnStorage = null;
    target.mIvEnStorageFull = null;
    target.mRbEnStorageDay = null;
    target.mRbEnStorageMonth = null;
    target.mRbEnStorageYear = null;
    target.mRbEnStorageTotal = null;
    target.mRgEnStorageTime = null;
    target.mVEnStorageTime = null;
    target.mTvEnStorageTime = null;
    target.mIvEnStoragePre = null;
    target.mIvEnStorageNext = null;
    target.mBarCEnStorage = null;
    target.mLineCEnStorage = null;
    target.mTvEnStoragePvOut = null;
    target.mTvEnStorageStorageOut = null;
    target.mTvEnStorageHomeOut = null;
    target.mTvEnStorageGridOut = null;
    target.mLlLineCNoteEnStorage = null;
    target.mClEnStorageChart1 = null;
    target.mTvEpvNoteEnStorage = null;
    target.mTvEpvEnStorage = null;
    target.mPBarEpvEnStorage = null;
    target.mPBarEpvEnStorageTop = null;
    target.mTvEpv1PerEnStorage = null;
    target.mTvEpv1NoteEnStorage = null;
    target.mTvEpv1EnStorage = null;
    target.mTvEpv2PerEnStorage = null;
    target.mTvEpv2NoteEnStorage = null;
    target.mTvEpv2EnStorage = null;
    target.mTvSelfNoteEnStorage = null;
    target.mTvSelfEnStorage = null;
    target.mPBarSelfEnStorage = null;
    target.mPBarSelfEnStorageTop = null;
    target.mTvSelf1PerEnStorage = null;
    target.mTvSelf1NoteEnStorage = null;
    target.mTvSelf1EnStorage = null;
    target.mTvSelf2PerEnStorage = null;
    target.mTvSelf2NoteEnStorage = null;
    target.mTvSelf2EnStorage = null;
    target.mClEnStorageChart2 = null;
    target.mLineCSocEnStorage = null;
    target.mBarCBatEnStorage = null;
    target.mTvBarCBatNoteEnStorage = null;
    target.mIvSysMixDetail = null;
    target.mVSysMixWarn = null;
    target.mTvSysMixWarn = null;
    target.mIvSysMixWarn = null;
    target.mIvSysMixIconCircle = null;
    target.mIvSysMixIcon = null;
    target.mRpBarSysMixCircle = null;
    target.mTvSysMixBat = null;
    target.mTvSysMixBatPower = null;
    target.mIvSysMixHome = null;
    target.mTvSysMixHome = null;
    target.mTvSysMixPV = null;
    target.mIvSysMixPV = null;
    target.mTvSysMixGrid = null;
    target.mIvSysMixGrid = null;
    target.mTabHeaderEnMix = null;
    target.mIvEnMixFull = null;
    target.mRbEnMixDay = null;
    target.mRbEnMixMonth = null;
    target.mRbEnMixYear = null;
    target.mRbEnMixTotal = null;
    target.mRgEnMixTime = null;
    target.mVEnMixTime = null;
    target.mTvEnMixTime = null;
    target.mIvEnMixPre = null;
    target.mIvEnMixNext = null;
    target.mLineCEnMix = null;
    target.mBarCEnMix = null;
    target.mTvEnMixPvOut = null;
    target.mTvEnMixStorageOut = null;
    target.mTvEnMixHomeOut = null;
    target.mTvEnMixGridOut = null;
    target.mTvEnMixBat = null;
    target.mVEnMixBatNote = null;
    target.mLlLineCNoteEnMix = null;
    target.mClEnMixChart1 = null;
    target.mTvEpvNoteEnMix = null;
    target.mTvEpvEnMix = null;
    target.mPBarEpvEnMix = null;
    target.mTvEpv1PerEnMix = null;
    target.mTvEpv1NoteEnMix = null;
    target.mTvEpv1EnMix = null;
    target.mTvEpv2PerEnMix = null;
    target.mTvEpv2NoteEnMix = null;
    target.mTvEpv2EnMix = null;
    target.mTvSelfNoteEnMix = null;
    target.mTvSelfEnMix = null;
    target.mPBarSelfEnMix = null;
    target.mTvSelf1PerEnMix = null;
    target.mTvSelf1NoteEnMix = null;
    target.mTvSelf1EnMix = null;
    target.mTvSelf2PerEnMix = null;
    target.mTvSelf2NoteEnMix = null;
    target.mTvSelf2EnMix = null;
    target.mTvSelf3EnMix = null;
    target.mClEnMixChart2 = null;
    target.mLineCSocEnMix = null;
    target.mBarCBatEnMix = null;
    target.mTvBarCBatNoteEnMix = null;
    target.mVContainerPanelChart = null;
    target.mIvSunBgPanelChart = null;
    target.mTvPanelNumNotePanelChart = null;
    target.mTvPanelNumPanelChart = null;
    target.mTvPanelPowerNotePanelChart = null;
    target.mTvPanelPowerPanelChart = null;
    target.mGuide1EnTlx = null;
    target.mGuide2EnTlx = null;
    target.mIvToGridEnTlxOvervew = null;
    target.mTvToGridNoteEnTlxOvervew = null;
    target.mTvToGridEnTlxOvervew = null;
    target.mTvDryStatusEnTlxOvervew = null;
    target.mIvToday1EnTlxOvervew = null;
    target.mTvToday1EnTlxOvervew = null;
    target.mTvToday1ValueEnTlxOvervew = null;
    target.mIvToday2EnTlxOvervew = null;
    target.mTvToday2EnTlxOvervew = null;
    target.mTvToday2ValueEnTlxOvervew = null;
    target.mIvToday3EnTlxOvervew = null;
    target.mTvToday3EnTlxOvervew = null;
    target.mTvToday3ValueEnTlxOvervew = null;
    target.mTvDeviceListTitle = null;
    target.mBvSysMixBat = null;
    target.mBvSysMixBat2 = null;
    target.mTvEpv3NoteEnStorage = null;
    target.mTvEpv3EnStorage = null;
    target.mTvSelf3NoteEnStorage = null;
    target.mTvSelf3EnStorage = null;
    target.mTabHeaderEnSotrage5k = null;
    target.mIvEnSotrage5kFull = null;
    target.mRbEnSotrage5kDay = null;
    target.mRbEnSotrage5kMonth = null;
    target.mRbEnSotrage5kYear = null;
    target.mRbEnSotrage5kTotal = null;
    target.mRgEnSotrage5kTime = null;
    target.mVEnSotrage5kTime = null;
    target.mTvEnSotrage5kTime = null;
    target.mIvEnSotrage5kPre = null;
    target.mIvEnSotrage5kNext = null;
    target.mLineCEnSotrage5k = null;
    target.mTvEnSotrage5kPvOut = null;
    target.mTvEnSotrage5kStorageOut = null;
    target.mTvEnSotrage5kHomeOut = null;
    target.mTvEnSotrage5kGridOut = null;
    target.mLlLineCNoteEnSotrage5k = null;
    target.mClEnSotrage5kChart1 = null;
    target.mTvEpvNoteEnSotrage5k = null;
    target.mTvEpvEnSotrage5k = null;
    target.mPBarEpvEnSotrage5k = null;
    target.mTvEpv1PerEnSotrage5k = null;
    target.mTvEpv1NoteEnSotrage5k = null;
    target.mTvEpv1EnSotrage5k = null;
    target.mTvEpv2PerEnSotrage5k = null;
    target.mTvEpv2NoteEnSotrage5k = null;
    target.mTvEpv2EnSotrage5k = null;
    target.mTvSelfNoteEnSotrage5k = null;
    target.mTvSelfEnSotrage5k = null;
    target.mPBarSelfEnSotrage5k = null;
    target.mTvSelf1PerEnSotrage5k = null;
    target.mTvSelf1NoteEnSotrage5k = null;
    target.mTvSelf1EnSotrage5k = null;
    target.mTvSelf2PerEnSotrage5k = null;
    target.mTvSelf2NoteEnSotrage5k = null;
    target.mTvSelf2EnSotrage5k = null;
    target.mClEnSotrage5kChart2 = null;
    target.mLineCSocEnSotrage5k = null;
    target.mBarCBatEnSotrage5k = null;
    target.mTvBarCBatNoteEnSotrage5k = null;
    target.mGroup1EnSotrage5k = null;
    target.mIvMixPoint11 = null;
    target.mIvMixPoint12 = null;
    target.mIvMixPoint13 = null;
    target.mIvMixDown11 = null;
    target.mIvMixDown12 = null;
    target.mIvMixDown13 = null;
    target.mIvMixPoint21 = null;
    target.mIvMixPoint22 = null;
    target.mIvMixPoint23 = null;
    target.mIvMixRight21 = null;
    target.mIvMixRight22 = null;
    target.mIvMixRight23 = null;
    target.mIvMixPoint31 = null;
    target.mIvMixPoint32 = null;
    target.mIvMixPoint33 = null;
    target.mIvMixDown31 = null;
    target.mIvMixDown32 = null;
    target.mIvMixDown33 = null;
    target.mIvMixUp31 = null;
    target.mIvMixUp32 = null;
    target.mIvMixUp33 = null;
    target.mIvMixPoint41 = null;
    target.mIvMixPoint42 = null;
    target.mIvMixPoint43 = null;
    target.mIvMixLeft41 = null;
    target.mIvMixLeft42 = null;
    target.mIvMixLeft43 = null;
    target.mIvMixRight41 = null;
    target.mIvMixRight42 = null;
    target.mIvMixRight43 = null;
    target.mGroupPoint1 = null;
    target.mGroupPoint2 = null;
    target.mGroupPoint3 = null;
    target.mGroupPoint4 = null;
    target.mGroupDown1 = null;
    target.mGroupRight2 = null;
    target.mGroupUp3 = null;
    target.mGroupDown3 = null;
    target.mGroupLeft4 = null;
    target.mGroupRight4 = null;
    target.mIvInv1Point41 = null;
    target.mIvInv1Point42 = null;
    target.mIvInv1Point43 = null;
    target.mIvInv1Right41 = null;
    target.mIvInv1Right42 = null;
    target.mIvInv1Right43 = null;
    target.mIvInv1Point21 = null;
    target.mIvInv1Point22 = null;
    target.mIvInv1Point23 = null;
    target.mIvInv1Right21 = null;
    target.mIvInv1Right22 = null;
    target.mIvInv1Right23 = null;
    target.mGroupInvRight4 = null;
    target.mGroupInvRight2 = null;
    target.mGroupInvPoint4 = null;
    target.mGroupInvPoint2 = null;
    target.mFlTitleEnMix = null;
    target.mLineCSocChargeEnMix = null;
    target.mVContainerEnMixFlux = null;
    target.mTvRealTimePowerEnMix = null;
    target.mTvFluxPowerEnMix = null;
    target.mIvSysAmterIconCircle = null;
    target.mIvSysAmterIcon = null;
    target.mTvSysAmterPV = null;
    target.mIvSysAmterPV = null;
    target.mIvSysAmterHome = null;
    target.mTvSysAmterHome = null;
    target.mIvSysAmterGrid = null;
    target.mTvSysAmterGrid = null;
    target.mVSysAmterWarn = null;
    target.mTvSysAmterWarn = null;
    target.mTvSysInvWarn = null;
    target.mIvSysAmterWarn = null;
    target.mGroupAmterPoint1 = null;
    target.mGroupAmterPoint2 = null;
    target.mGroupAmterPoint4 = null;
    target.mGroupAmterDown1 = null;
    target.mGroupAmterRight2 = null;
    target.mGroupAmterLeft4 = null;
    target.mGroupAmterRight4 = null;
    target.mTvSysAmterFlux = null;
    target.mIvAmeterPoint11 = null;
    target.mIvAmeterPoint12 = null;
    target.mIvAmeterPoint13 = null;
    target.mIvAmeterDown11 = null;
    target.mIvAmeterDown12 = null;
    target.mIvAmeterDown13 = null;
    target.mIvAmeterPoint21 = null;
    target.mIvAmeterPoint22 = null;
    target.mIvAmeterPoint23 = null;
    target.mIvAmeterRight21 = null;
    target.mIvAmeterRight22 = null;
    target.mIvAmeterRight23 = null;
    target.mIvAmeterPoint41 = null;
    target.mIvAmeterPoint42 = null;
    target.mIvAmeterPoint43 = null;
    target.mIvAmeterLeft41 = null;
    target.mIvAmeterLeft42 = null;
    target.mIvAmeterLeft43 = null;
    target.mIvAmeterRight41 = null;
    target.mIvAmeterRight42 = null;
    target.mIvAmeterRight43 = null;
    target.mIvSysStorageWarn = null;
    target.mTvSysStorageWarn = null;
    target.mLlSysStorageWarn = null;
    target.mTvAmeterChartTitle = null;
    target.mIvEnAmeterFull = null;
    target.mFlTitleEnAmeter = null;
    target.mRbEnAmeterDay = null;
    target.mRbEnAmeterMonth = null;
    target.mRbEnAmeterYear = null;
    target.mRbEnAmeterTotal = null;
    target.mRgEnAmeterTime = null;
    target.mVEnAmeterTime = null;
    target.mTvEnAmeterTime = null;
    target.mIvEnAmeterPre = null;
    target.mIvEnAmeterNext = null;
    target.mVContainerEnAmeterFlux = null;
    target.mTvRealTimePowerEnAmeter = null;
    target.mTvFluxPowerEnAmeter = null;
    target.mLineCEnAmeter = null;
    target.mBarCEnAmeter = null;
    target.mTvEnAmeterPvOut = null;
    target.mTvEnAmeterStorageOut = null;
    target.mTvEnAmeterHomeOut = null;
    target.mTvEnAmeterGridOut = null;
    target.mLlLineCNoteEnAmeter = null;
    target.mClEnAmeterChart1 = null;
    target.mTvEpvNoteEnAmeter = null;
    target.mTvEpvEnAmeter = null;
    target.mPBarEpvEnAmeter = null;
    target.mTvEpv1PerEnAmeter = null;
    target.mTvEpv1NoteEnAmeter = null;
    target.mTvEpv1EnAmeter = null;
    target.mTvEpv2PerEnAmeter = null;
    target.mTvEpv2NoteEnAmeter = null;
    target.mTvEpv2EnAmeter = null;
    target.mTvSelfNoteEnAmeter = null;
    target.mTvSelfEnAmeter = null;
    target.mPBarSelfEnAmeter = null;
    target.mTvSelf1PerEnAmeter = null;
    target.mTvSelf1NoteEnAmeter = null;
    target.mTvSelf1EnAmeter = null;
    target.mTvSelf2PerEnAmeter = null;
    target.mTvSelf2NoteEnAmeter = null;
    target.mTvSelf2EnAmeter = null;
    target.mClEnAmeterChart2 = null;
    target.mRvStorageOverview = null;
    target.mVDeviceListTitleAll = null;
    target.mTvDeviceListTitleAll = null;
    target.mIvDeviceListTitleAll = null;
    target.mIvH1NoAddressNav = null;
    target.mIvH1AddressNav = null;
    target.mIvInv1YIconCircle = null;
    target.mLottInv1Y = null;
    target.mIvInv1YIcon = null;
    target.mTvInv1YTitleNote = null;
    target.mIvInv1YWaterPump = null;
    target.mTvInv1YWaterPumpNote = null;
    target.mIvInv1YWaterTank = null;
    target.mTvInv1YWaterTankNote = null;
    target.mIvInv1YSolar = null;
    target.mIvInv1YGrid = null;
    target.mTvInv1YGridNote = null;
    target.mTvInv1YGridSolar = null;
    target.mLine1Inv1Y = null;
    target.mLine2Inv1Y = null;
    target.mLine3Inv1Y = null;
    target.mLine4Inv1Y = null;
    target.mLine5Inv1Y = null;
    target.mTvLine1Inv1Y = null;
    target.mTvLine4Inv1Y = null;
    target.mTvLine5Inv1Y = null;
    target.mTvCircleInv1Y = null;
    target.mVInv1YWarn = null;
    target.mTvInv1YWarn = null;
    target.mIvInv1YWarn = null;
    target.mVInv1YBG = null;
    target.mIvInv1YId1 = null;
    target.mIvInv1YId2 = null;
    target.mIvInv1YId3 = null;
    // The last holder field. After this point the views are reached only through this class's own
    // click-view fields.
    target.mIvInv1YId4 = null;

    // From here on each kept view has its listener removed and is then forgotten. Every one of
    // these fields was set by a required lookup, so none is null on the first unbind.
    llH1NoAddressView.setOnClickListener(null);
    llH1NoAddressView = null;
    llH1AddressView.setOnClickListener(null);
    llH1AddressView = null;
    rlMarqueeView.setOnClickListener(null);
    rlMarqueeView = null;
    ivH1PlantDetailView.setOnClickListener(null);
    ivH1PlantDetailView = null;
    // Detaching the listener ends its reference to the holder, which the anonymous listener
    // reaches through the constructor's captured target parameter.
    vSysTitle1SnView.setOnClickListener(null);
    vSysTitle1SnView = null;
    ivInv1IconCircleView.setOnClickListener(null);
    ivInv1IconCircleView = null;
    ivInv1ChartFullView.setOnClickListener(null);
    ivInv1ChartFullView = null;
    tvInv1ChartTimeView.setOnClickListener(null);
    tvInv1ChartTimeView = null;
    ivInv1ChartPreView.setOnClickListener(null);
    ivInv1ChartPreView = null;
    ivInv1ChartNextView.setOnClickListener(null);
    ivInv1ChartNextView = null;
    frameNoteView.setOnClickListener(null);
    frameNoteView = null;
    ivEnStorageFullView.setOnClickListener(null);
    ivEnStorageFullView = null;
    tvEnStorageTimeView.setOnClickListener(null);
    tvEnStorageTimeView = null;
    ivEnStoragePreView.setOnClickListener(null);
    ivEnStoragePreView = null;
    ivEnStorageNextView.setOnClickListener(null);
    ivEnStorageNextView = null;
    tvEnStoragePvOutView.setOnClickListener(null);
    tvEnStoragePvOutView = null;
    tvEnStorageStorageOutView.setOnClickListener(null);
    tvEnStorageStorageOutView = null;
    tvEnStorageHomeOutView.setOnClickListener(null);
    tvEnStorageHomeOutView = null;
    tvEnStorageGridOutView.setOnClickListener(null);
    tvEnStorageGridOutView = null;
    ivSysMixDetailView.setOnClickListener(null);
    ivSysMixDetailView = null;
    // The warning views are detached one by one, the same way as the icons and texts; the listener
    // class treats every view the same.
    vSysMixWarnView.setOnClickListener(null);
    vSysMixWarnView = null;
    ivSysMixIconCircleView.setOnClickListener(null);
    ivSysMixIconCircleView = null;
    ivEnMixFullView.setOnClickListener(null);
    ivEnMixFullView = null;
    tvEnMixTimeView.setOnClickListener(null);
    tvEnMixTimeView = null;
    ivEnMixPreView.setOnClickListener(null);
    ivEnMixPreView = null;
    ivEnMixNextView.setOnClickListener(null);
    ivEnMixNextView = null;
    tvEnMixPvOutView.setOnClickListener(null);
    tvEnMixPvOutView = null;
    tvEnMixStorageOutView.setOnClickListener(null);
    tvEnMixStorageOutView = null;
    tvEnMixHomeOutView.setOnClickListener(null);
    tvEnMixHomeOutView = null;
    tvEnMixGridOutView.setOnClickListener(null);
    tvEnMixGridOutView = null;
    // tvEnMixBatView is released here. The EnMix Out texts above are released in the same order in
    // which the constructor bound them.
    tvEnMixBatView.setOnClickListener(null);
    tvEnMixBatView = null;
    tvDeviceListTitleView.setOnClickListener(null);
    tvDeviceListTitleView = null;
    ivEnSotrage5kFullView.setOnClickListener(null);
    ivEnSotrage5kFullView = null;
    tvEnSotrage5kTimeView.setOnClickListener(null);
    tvEnSotrage5kTimeView = null;
    ivEnSotrage5kPreView.setOnClickListener(null);
    ivEnSotrage5kPreView = null;
    ivEnSotrage5kNextView.setOnClickListener(null);
    ivEnSotrage5kNextView = null;
    tvEnSotrage5kPvOutView.setOnClickListener(null);
    tvEnSotrage5kPvOutView = null;
    tvEnSotrage5kStorageOutView.setOnClickListener(null);
    tvEnSotrage5kStorageOutView = null;
    tvEnSotrage5kHomeOutView.setOnClickListener(null);
    tvEnSotrage5kHomeOutView = null;
    tvEnSotrage5kGridOutView.setOnClickListener(null);
    tvEnSotrage5kGridOutView = null;
    ivSysAmterIconCircleView.setOnClickListener(null);
    ivSysAmterIconCircleView = null;
    vSysAmterWarnView.setOnClickListener(null);
    vSysAmterWarnView = null;
    llSysStorageWarnView.setOnClickListener(null);
    llSysStorageWarnView = null;
    ivEnAmeterFullView.setOnClickListener(null);
    ivEnAmeterFullView = null;
    tvEnAmeterTimeView.setOnClickListener(null);
    tvEnAmeterTimeView = null;
    ivEnAmeterPreView.setOnClickListener(null);
    ivEnAmeterPreView = null;
    ivEnAmeterNextView.setOnClickListener(null);
    ivEnAmeterNextView = null;
    tvEnAmeterPvOutView.setOnClickListener(null);
    tvEnAmeterPvOutView = null;
    tvEnAmeterStorageOutView.setOnClickListener(null);
    tvEnAmeterStorageOutView = null;
    tvEnAmeterHomeOutView.setOnClickListener(null);
    tvEnAmeterHomeOutView = null;
    tvEnAmeterGridOutView.setOnClickListener(null);
    tvEnAmeterGridOutView = null;
    vDeviceListTitleAllView.setOnClickListener(null);
    vDeviceListTitleAllView = null;
    ivH1NoAddressNavView.setOnClickListener(null);
    ivH1NoAddressNavView = null;
    ivH1AddressNavView.setOnClickListener(null);
    ivH1AddressNavView = null;
    ivInv1YIconCircleView.setOnClickListener(null);
    ivInv1YIconCircleView = null;
    vInv1YWarnView.setOnClickListener(null);
    vInv1YWarnView = null;
    // vSysInvWarnView, ivDeviceListSearchView and ivInv1ChartFull2View are released last, matching
    // the order in which the constructor bound them.
    vSysInvWarnView.setOnClickListener(null);
    vSysInvWarnView = null;
    ivDeviceListSearchView.setOnClickListener(null);
    ivDeviceListSearchView = null;
    // The final pair. Once this view is forgotten, this class holds no view and no holder, and any
    // further unbind throws at the guard above.
    ivInv1ChartFull2View.setOnClickListener(null);
    ivInv1ChartFull2View = null;
  }
}
