/*
 * Wires the material-layout screen's views and click handling into TigoMaterialLayoutActivity, and
 * removes that wiring again. The constructor looks up each view by id under a root view, stores it
 * in the activity's fields, and attaches a debounced click listener that forwards to the
 * activity's single onViewClicked(View). unbind() undoes this. It nulls every activity field and
 * clears every listener it attached, using the private view references kept for that purpose.
 * Construction must happen once the activity's layout is in place, and unbind() may run only once
 * per binding.
 */
package com.welbedex.shinephone.activity.tigo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.qfdqc.views.seattable.SeatTable2;

public class TigoMaterialLayoutActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private TigoMaterialLayoutActivity target;

  /**
   * References to the thirteen clickable views, kept so unbind() can remove their listeners.
   * ivLeft through ivStop are also stored on the activity, but the other nine exist only here.
   */
  private View ivLeftView;
  private View ivRightView;
  private View ivStartView;
  private View ivStopView;
  private View llChartStyleView;
  private View llChartStyle2View;
  private View llDataView;
  private View llRefreshView;
  private View ivBigView;
  private View ivSmallView;
  private View ivDateView;
  private View ivLastView;
  private View ivNextView;

  /**
   * Convenience form that searches the activity's whole window.
   */
  @UiThread
  public TigoMaterialLayoutActivity_ViewBinding(TigoMaterialLayoutActivity target) {
    // The decor view is the root searched, so the content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field and listener in one pass; a missing or wrongly typed view throws before the
   * rest of the binding is finished.
   */
  @UiThread
  public TigoMaterialLayoutActivity_ViewBinding(final TigoMaterialLayoutActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view so the same object can be cast into a field, remembered for
    // unbind(), and given a listener.
    View view;
    // The description string is what Butter Knife puts in the error message when the id is not
    // found under source.
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    // Lookup plus cast in one step, so a layout view of another class fails here instead of later
    // in the activity.
    target.mSeatTable = Utils.findRequiredViewAsType(source, R.id.seatTable, "field 'mSeatTable'", SeatTable2.class);
    target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'mLineChart1'", LineChart.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'mRgType'", RadioGroup.class);
    // Looked up once and used twice: as the mIvLeft field and as a click source, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    // Stored before the listener is set so unbind() has the exact view that owns this listener.
    ivLeftView = view;
    // A debounced listener ignores further clicks until the main thread runs its posted re-enable,
    // so quick repeated taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source calls the same activity method with the clicked view, so the activity
        // has to tell the sources apart from that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStart, "field 'mIvStart' and method 'onViewClicked'");
    target.mIvStart = Utils.castView(view, R.id.ivStart, "field 'mIvStart'", ImageView.class);
    ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStop, "field 'mIvStop' and method 'onViewClicked'");
    target.mIvStop = Utils.castView(view, R.id.ivStop, "field 'mIvStop'", ImageView.class);
    ivStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvChartStyle = Utils.findRequiredViewAsType(source, R.id.ivChartStyle, "field 'mIvChartStyle'", ImageView.class);
    target.mTvChartStyle = Utils.findRequiredViewAsType(source, R.id.tvChartStyle, "field 'mTvChartStyle'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'mTvPercent'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mIvSun = Utils.findRequiredViewAsType(source, R.id.ivSun, "field 'mIvSun'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'mTvData'", TextView.class);
    target.mTvAstr = Utils.findRequiredViewAsType(source, R.id.tvAstr, "field 'mTvAstr'", TextView.class);
    target.mTvVstr = Utils.findRequiredViewAsType(source, R.id.tvVstr, "field 'mTvVstr'", TextView.class);
    target.mTvInverterNum = Utils.findRequiredViewAsType(source, R.id.tvInverterNum, "field 'mTvInverterNum'", TextView.class);
    target.mTvEnergy = Utils.findRequiredViewAsType(source, R.id.tvEnergy, "field 'mTvEnergy'", TextView.class);
    target.mTvTigoNum = Utils.findRequiredViewAsType(source, R.id.tvTigoNum, "field 'mTvTigoNum'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", AutoFitTextViewTwo.class);
    target.mTvInverter = Utils.findRequiredViewAsType(source, R.id.tvInverter, "field 'mTvInverter'", AutoFitTextViewTwo.class);
    target.mTvString = Utils.findRequiredViewAsType(source, R.id.tvString, "field 'mTvString'", AutoFitTextViewTwo.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tvPower, "field 'mTvPower'", AutoFitTextViewTwo.class);
    target.mTvMaxPower = Utils.findRequiredViewAsType(source, R.id.tvMaxPower, "field 'mTvMaxPower'", AutoFitTextViewTwo.class);
    target.mTvA = Utils.findRequiredViewAsType(source, R.id.tvA, "field 'mTvA'", AutoFitTextViewTwo.class);
    target.mTvV = Utils.findRequiredViewAsType(source, R.id.tvV, "field 'mTvV'", AutoFitTextViewTwo.class);
    // From here on the views are click sources only; no activity field receives them, so the
    // private reference is the only handle unbind() has.
    view = Utils.findRequiredView(source, R.id.llChartStyle, "method 'onViewClicked'");
    llChartStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChartStyle2, "method 'onViewClicked'");
    llChartStyle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llData, "method 'onViewClicked'");
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRefresh, "method 'onViewClicked'");
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBig, "method 'onViewClicked'");
    ivBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSmall, "method 'onViewClicked'");
    ivSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDate, "method 'onViewClicked'");
    ivDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLast, "method 'onViewClicked'");
    ivLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "method 'onViewClicked'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call it, or the fields and listeners set up here are left in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    TigoMaterialLayoutActivity target = this.target;
    // Calling unbind() a second time lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the binding stops holding the activity even if a later step
    // throws.
    this.target = null;

    // Dropping the activity's view references lets the view tree be released while the activity
    // object lives on.
    target.mBg = null;
    target.mSeatTable = null;
    target.mLineChart1 = null;
    target.mTvTitle = null;
    target.mRgType = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mIvStart = null;
    target.mIvStop = null;
    target.mIvChartStyle = null;
    target.mTvChartStyle = null;
    target.mTvPercent = null;
    target.mRecycleView = null;
    target.mSeekBar = null;
    target.mIvSun = null;
    target.mTvDate = null;
    target.mTvData = null;
    target.mTvAstr = null;
    target.mTvVstr = null;
    target.mTvInverterNum = null;
    target.mTvEnergy = null;
    target.mTvTigoNum = null;
    target.mTvTitle2 = null;
    target.mTvInverter = null;
    target.mTvString = null;
    target.mTvPower = null;
    target.mTvMaxPower = null;
    target.mTvA = null;
    target.mTvV = null;

    // Each anonymous listener captures target, so removing it breaks the view-to-activity
    // reference as well as stopping clicks.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    ivStopView.setOnClickListener(null);
    ivStopView = null;
    llChartStyleView.setOnClickListener(null);
    llChartStyleView = null;
    llChartStyle2View.setOnClickListener(null);
    llChartStyle2View = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    ivBigView.setOnClickListener(null);
    ivBigView = null;
    ivSmallView.setOnClickListener(null);
    ivSmallView = null;
    ivDateView.setOnClickListener(null);
    ivDateView = null;
    ivLastView.setOnClickListener(null);
    ivLastView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
