/*
 * Connects a HomeFragment's layout views to the fragment's fields and sends clicks from eleven
 * views to the fragment's single onViewClicked method. The constructor looks up each view by id
 * inside source and casts it to the field's type before storing it on the fragment. Every view
 * that gets a click listener is also kept in a private field here, so unbind can detach the
 * listener even when the fragment has no field for that view. unbind clears the fragment's fields,
 * then the listeners, and may run only once per binding.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null on unbind, and that null is how a second unbind
   * call is detected.
   */
  private HomeFragment target;

  /**
   * These fields hold the eleven clickable views, so unbind can remove their listeners. Five of
   * them (ivRoomImgEdit, ivEmptyAdd, ivDeviceEmptyAdd, rlAllScenes, rlAllLinkage) exist only here
   * and not on the fragment.
   */
  private View ivLeftView;
  private View ivRoomImgView;
  private View groupEmptyRoomView;
  private View ivRightView;
  private View tvTimeView;
  private View clShowMoreView;
  private View ivRoomImgEditView;
  private View ivEmptyAddView;
  private View ivDeviceEmptyAddView;
  private View rlAllScenesView;
  private View rlAllLinkageView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the view is found once and
    // then cast, not looked up twice.
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails with the field description if
    // it is not.
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on this view
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so the fragment must tell the
        // sources apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mGroupRoom = Utils.findRequiredViewAsType(source, R.id.groupRoom, "field 'mGroupRoom'", Group.class);
    target.mGroupRoomDevice = Utils.findRequiredViewAsType(source, R.id.groupRoomDevice, "field 'mGroupRoomDevice'", Group.class);
    target.mGroupDevice = Utils.findRequiredViewAsType(source, R.id.groupDevice, "field 'mGroupDevice'", Group.class);
    target.mRbRoom = Utils.findRequiredViewAsType(source, R.id.rbRoom, "field 'mRbRoom'", RadioButton.class);
    target.mRbDevice = Utils.findRequiredViewAsType(source, R.id.rbDevice, "field 'mRbDevice'", RadioButton.class);
    // mVRoom and mVDevice are plain Views, so they are stored without a type cast.
    target.mVRoom = Utils.findRequiredView(source, R.id.vRoom, "field 'mVRoom'");
    target.mVDevice = Utils.findRequiredView(source, R.id.vDevice, "field 'mVDevice'");
    target.mRvRoom = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'mRvRoom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivRoomImg, "field 'mIvRoomImg' and method 'onViewClicked'");
    target.mIvRoomImg = Utils.castView(view, R.id.ivRoomImg, "field 'mIvRoomImg'", ImageView.class);
    ivRoomImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRoomDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvRoomDeviceNum, "field 'mTvRoomDeviceNum'", TextView.class);
    target.mTvRoomHum = Utils.findRequiredViewAsType(source, R.id.tvRoomHum, "field 'mTvRoomHum'", TextView.class);
    target.mTvRoomTemp = Utils.findRequiredViewAsType(source, R.id.tvRoomTemp, "field 'mTvRoomTemp'", TextView.class);
    target.mRvRoomDevice = Utils.findRequiredViewAsType(source, R.id.rvRoomDevice, "field 'mRvRoomDevice'", RecyclerView.class);
    target.mRvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'mRvDevice'", RecyclerView.class);
    // A constraint Group gets a click listener here like any other view, and is cast to Group for
    // the fragment field.
    view = Utils.findRequiredView(source, R.id.groupEmptyRoom, "field 'mGroupEmptyRoom' and method 'onViewClicked'");
    target.mGroupEmptyRoom = Utils.castView(view, R.id.groupEmptyRoom, "field 'mGroupEmptyRoom'", Group.class);
    groupEmptyRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEmptyAdd = Utils.findRequiredViewAsType(source, R.id.tvEmptyAdd, "field 'mTvEmptyAdd'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clChart = Utils.findRequiredViewAsType(source, R.id.clChart, "field 'clChart'", ConstraintLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tvTime, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    target.groupEmptyDevice = Utils.findRequiredViewAsType(source, R.id.groupEmptyDevice, "field 'groupEmptyDevice'", Group.class);
    target.rvScenes = Utils.findRequiredViewAsType(source, R.id.rvScenes, "field 'rvScenes'", RecyclerView.class);
    target.rvLinkage = Utils.findRequiredViewAsType(source, R.id.rvLinkage, "field 'rvLinkage'", RecyclerView.class);
    // The field name and the layout id differ (mTabScenLankage comes from tl_tab). Renaming either
    // side means changing this line.
    target.mTabScenLankage = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabScenLankage'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_show_more, "field 'clShowMore' and method 'onViewClicked'");
    target.clShowMore = Utils.castView(view, R.id.cl_show_more, "field 'clShowMore'", ConstraintLayout.class);
    clShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShrink = Utils.findRequiredViewAsType(source, R.id.iv_shrink, "field 'ivShrink'", ImageView.class);
    // This view and the four after it are bound only for clicks. The fragment never holds them, so
    // the reference kept here is the only one used to clear their listeners.
    view = Utils.findRequiredView(source, R.id.ivRoomImgEdit, "method 'onViewClicked'");
    ivRoomImgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEmptyAdd, "method 'onViewClicked'");
    ivEmptyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeviceEmptyAdd, "method 'onViewClicked'");
    ivDeviceEmptyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAllScenes, "method 'onViewClicked'");
    rlAllScenesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAllLinkage, "method 'onViewClicked'");
    rlAllLinkageView = view;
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
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so the binding keeps no link to the
    // fragment once this method finishes.
    this.target = null;

    // The fragment's view fields are nulled so the fragment stops holding the destroyed view tree.
    // Any later use of these fields by the fragment gets null.
    target.ivLeft = null;
    target.mTvTitle = null;
    target.mGroupRoom = null;
    target.mGroupRoomDevice = null;
    target.mGroupDevice = null;
    target.mRbRoom = null;
    target.mRbDevice = null;
    target.mVRoom = null;
    target.mVDevice = null;
    target.mRvRoom = null;
    target.mIvRoomImg = null;
    target.mTvRoomDeviceNum = null;
    target.mTvRoomHum = null;
    target.mTvRoomTemp = null;
    target.mRvRoomDevice = null;
    target.mRvDevice = null;
    target.mGroupEmptyRoom = null;
    target.mTvEmptyAdd = null;
    target.mSwipeRefresh = null;
    target.mIvRight = null;
    target.clChart = null;
    target.mChart = null;
    target.mTvTime = null;
    target.mRadioGroup = null;
    target.tvOnline = null;
    target.groupEmptyDevice = null;
    target.rvScenes = null;
    target.rvLinkage = null;
    target.mTabScenLankage = null;
    target.clShowMore = null;
    target.ivShrink = null;

    // Each of these fields was assigned in the constructor, so no null checks are needed. Removing
    // the listener drops the inner class's reference to the fragment.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRoomImgView.setOnClickListener(null);
    ivRoomImgView = null;
    groupEmptyRoomView.setOnClickListener(null);
    groupEmptyRoomView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    clShowMoreView.setOnClickListener(null);
    clShowMoreView = null;
    ivRoomImgEditView.setOnClickListener(null);
    ivRoomImgEditView = null;
    ivEmptyAddView.setOnClickListener(null);
    ivEmptyAddView = null;
    ivDeviceEmptyAddView.setOnClickListener(null);
    ivDeviceEmptyAddView = null;
    rlAllScenesView.setOnClickListener(null);
    rlAllScenesView = null;
    rlAllLinkageView.setOnClickListener(null);
    rlAllLinkageView = null;
  }
}
