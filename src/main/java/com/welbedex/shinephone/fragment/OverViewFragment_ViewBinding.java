/*
 * Connects an OverViewFragment to the views under a given root view. The constructor looks up each
 * required view by id, checks its type and stores it on the fragment. For five views it also
 * installs a debounced click listener that passes the clicked view to the fragment's
 * onViewClicked. unbind reverses this: it nulls every fragment field and detaches those five
 * listeners, so the fragment no longer holds the views or receives their clicks. The constructor
 * must run before the fragment reads any of these fields, and unbind may run only once per
 * binding.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * target stays set until unbind clears it. The five View fields keep the clickable views so their
 * listeners can still be removed after the fragment's own fields have been nulled.
 */
public class OverViewFragment_ViewBinding implements Unbinder {
  private OverViewFragment target;

  private View ivRightView;

  private View llPlantNumView;

  private View llTotalPowerView;

  private View llWarmNumView;

  private View tvEleTimeView;

  /**
   * Runs on the main thread with a source that must contain every id below. Utils.findRequiredView
   * throws an IllegalStateException naming the field when an id is missing, and castView throws
   * when the view has a different class. A layout that drops or retypes a view therefore fails
   * here instead of leaving a null field.
   */
  @UiThread
  public OverViewFragment_ViewBinding(final OverViewFragment target, View source) {
    this.target = target;

    // view is reused as a scratch variable for each view that needs both a field and a click
    // listener.
    View view;
    // The description string is used only in the error message when ivRight is absent from source.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    // The view is kept on the binding rather than read back from target.mIvRight, because unbind
    // nulls the fragment field before it detaches the listener.
    ivRightView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // ignores further clicks on any debounced view until a task it posts to the main thread runs,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onViewClicked, so the fragment must tell them
        // apart by the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mIvTitleWeather = Utils.findRequiredViewAsType(source, R.id.ivTitleWeather, "field 'mIvTitleWeather'", ImageView.class);
    target.mTvTitleWeather = Utils.findRequiredViewAsType(source, R.id.tvTitleWeather, "field 'mTvTitleWeather'", TextView.class);
    // mTvTodayEle is bound as AutoFitTextView, as is mTvWeathTemp below. The cast check fails if
    // the layout declares a plain TextView for either id.
    target.mTvTodayEle = Utils.findRequiredViewAsType(source, R.id.tvTodayEle, "field 'mTvTodayEle'", AutoFitTextView.class);
    target.mTvMonthEle = Utils.findRequiredViewAsType(source, R.id.tvMonthEle, "field 'mTvMonthEle'", TextView.class);
    target.mTvTotleEle = Utils.findRequiredViewAsType(source, R.id.tvTotleEle, "field 'mTvTotleEle'", TextView.class);
    target.mTvNowPower = Utils.findRequiredViewAsType(source, R.id.tvNowPower, "field 'mTvNowPower'", TextView.class);
    target.mTvPlantNum = Utils.findRequiredViewAsType(source, R.id.tvPlantNum, "field 'mTvPlantNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPlantNum, "field 'mLlPlantNum' and method 'onViewClicked'");
    target.mLlPlantNum = Utils.castView(view, R.id.llPlantNum, "field 'mLlPlantNum'", LinearLayout.class);
    llPlantNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalPower = Utils.findRequiredViewAsType(source, R.id.tvTotalPower, "field 'mTvTotalPower'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTotalPower, "field 'mLlTotalPower' and method 'onViewClicked'");
    target.mLlTotalPower = Utils.castView(view, R.id.llTotalPower, "field 'mLlTotalPower'", LinearLayout.class);
    llTotalPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWarmNum = Utils.findRequiredViewAsType(source, R.id.tvWarmNum, "field 'mTvWarmNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llWarmNum, "field 'mLlWarmNum' and method 'onViewClicked'");
    target.mLlWarmNum = Utils.castView(view, R.id.llWarmNum, "field 'mLlWarmNum'", LinearLayout.class);
    llWarmNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three radio buttons and their group are only stored as fields. No listener is set here,
    // so any selection handling has to be attached by the fragment itself.
    target.mRadioButton11 = Utils.findRequiredViewAsType(source, R.id.radio_button11, "field 'mRadioButton11'", RadioButton.class);
    target.mRadioButton22 = Utils.findRequiredViewAsType(source, R.id.radio_button22, "field 'mRadioButton22'", RadioButton.class);
    target.mRadioButton33 = Utils.findRequiredViewAsType(source, R.id.radio_button33, "field 'mRadioButton33'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tvEleTime, "field 'mTvEleTime' and method 'onViewClicked'");
    target.mTvEleTime = Utils.castView(view, R.id.tvEleTime, "field 'mTvEleTime'", TextView.class);
    tvEleTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", BarChart.class);
    target.mRvCO2 = Utils.findRequiredViewAsType(source, R.id.rvCO2, "field 'mRvCO2'", RecyclerView.class);
    // vLineCo2 is looked up without a type, so any View subclass at that id is accepted.
    target.vLineCo2 = Utils.findRequiredView(source, R.id.vLineCo2, "field 'vLineCo2'");
    target.mIvWeath = Utils.findRequiredViewAsType(source, R.id.ivWeath, "field 'mIvWeath'", ImageView.class);
    target.mTvWeathCity = Utils.findRequiredViewAsType(source, R.id.tvWeathCity, "field 'mTvWeathCity'", TextView.class);
    target.mTvWeathTemp = Utils.findRequiredViewAsType(source, R.id.tvWeathTemp, "field 'mTvWeathTemp'", AutoFitTextView.class);
    target.mTvWeathWindDirect = Utils.findRequiredViewAsType(source, R.id.tvWeathWindDirect, "field 'mTvWeathWindDirect'", TextView.class);
    target.mTvWeathWindSpeed = Utils.findRequiredViewAsType(source, R.id.tvWeathWindSpeed, "field 'mTvWeathWindSpeed'", TextView.class);
    target.mTvWeathSunriseTime = Utils.findRequiredViewAsType(source, R.id.tvWeathSunriseTime, "field 'mTvWeathSunriseTime'", TextView.class);
    target.mTvWeathSunsetTime = Utils.findRequiredViewAsType(source, R.id.tvWeathSunsetTime, "field 'mTvWeathSunsetTime'", TextView.class);
    target.mTvWeathSunTotalTime = Utils.findRequiredViewAsType(source, R.id.tvWeathSunTotalTime, "field 'mTvWeathSunTotalTime'", TextView.class);
    target.mRvWeather = Utils.findRequiredViewAsType(source, R.id.rvWeather, "field 'mRvWeather'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tvMonthMoney, "field 'mTvMonthMoney'", TextView.class);
    target.mTvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tvTotleMoney, "field 'mTvTotleMoney'", TextView.class);
    target.mLlTitleWeather = Utils.findRequiredViewAsType(source, R.id.llTitleWeather, "field 'mLlTitleWeather'", LinearLayout.class);
    target.mLlWeather = Utils.findRequiredViewAsType(source, R.id.llWeather, "field 'mLlWeather'", LinearLayout.class);
  }

  /**
   * Copies target into a local and clears this.target before anything else. A second call then
   * fails the null check and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    OverViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is nulled, so the fragment no longer holds a reference into
    // the view tree once its views are gone.
    target.mIvRight = null;
    target.mIvTitleWeather = null;
    target.mTvTitleWeather = null;
    target.mTvTodayEle = null;
    target.mTvMonthEle = null;
    target.mTvTotleEle = null;
    target.mTvNowPower = null;
    target.mTvPlantNum = null;
    target.mLlPlantNum = null;
    target.mTvTotalPower = null;
    target.mLlTotalPower = null;
    target.mTvWarmNum = null;
    target.mLlWarmNum = null;
    target.mRadioButton11 = null;
    target.mRadioButton22 = null;
    target.mRadioButton33 = null;
    target.mRadioGroup = null;
    target.mTvEleTime = null;
    target.mBarChart = null;
    target.mRvCO2 = null;
    target.vLineCo2 = null;
    target.mIvWeath = null;
    target.mTvWeathCity = null;
    target.mTvWeathTemp = null;
    target.mTvWeathWindDirect = null;
    target.mTvWeathWindSpeed = null;
    target.mTvWeathSunriseTime = null;
    target.mTvWeathSunsetTime = null;
    target.mTvWeathSunTotalTime = null;
    target.mRvWeather = null;
    target.mSwipeRefresh = null;
    target.mScrollView = null;
    target.mTvTitle = null;
    target.mTvMonthMoney = null;
    target.mTvTotleMoney = null;
    target.mLlTitleWeather = null;
    target.mLlWeather = null;

    // Listeners are removed through the saved views. Without this step the views would keep the
    // anonymous listeners, and through them the fragment.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llPlantNumView.setOnClickListener(null);
    llPlantNumView = null;
    llTotalPowerView.setOnClickListener(null);
    llTotalPowerView = null;
    llWarmNumView.setOnClickListener(null);
    llWarmNumView = null;
    tvEleTimeView.setOnClickListener(null);
    tvEleTimeView = null;
  }
}
