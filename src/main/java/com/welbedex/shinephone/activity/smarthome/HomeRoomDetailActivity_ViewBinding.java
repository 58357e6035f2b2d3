/*
 * Binds the room-detail screen's views into HomeRoomDetailActivity fields: the header, the room
 * image, the humidity, temperature and device-count labels, the device list, the radio group and
 * the energy bar chart. Three of these views, the back icon, the room-image edit icon and the time
 * label, also get debouncing click listeners that all call onViewClicked. The one-argument
 * constructor searches the activity's decor view. unbind nulls all bound fields, removes the three
 * listeners, and throws if the binding was already cleared.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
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

public class HomeRoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on that.
   */
  private HomeRoomDetailActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach these listeners after it has
   * nulled those fields.
   */
  private View mIvLeftView;

  private View mIvRoomImgEditView;

  private View mTvTimeView;

  @UiThread
  public HomeRoomDetailActivity_ViewBinding(HomeRoomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRoomDetailActivity_ViewBinding(final HomeRoomDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has another type, so layout and field types must agree; for example, tvTitle must be an
    // AutoFitTextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRight is bound here but, unlike in the room-add binding, gets no click listener.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
    target.mGuildLeft20 = Utils.findRequiredViewAsType(source, R.id.guildLeft20, "field 'mGuildLeft20'", Guideline.class);
    target.mGuildRight20 = Utils.findRequiredViewAsType(source, R.id.guildRight20, "field 'mGuildRight20'", Guideline.class);
    target.mIvRoomImg = Utils.findRequiredViewAsType(source, R.id.ivRoomImg, "field 'mIvRoomImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivRoomImgEdit, "field 'mIvRoomImgEdit' and method 'onViewClicked'");
    target.mIvRoomImgEdit = Utils.castView(view, R.id.ivRoomImgEdit, "field 'mIvRoomImgEdit'", ImageView.class);
    mIvRoomImgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mVRoomInfo and mVContainer are plain View fields, so no type check applies to them.
    target.mVRoomInfo = Utils.findRequiredView(source, R.id.vRoomInfo, "field 'mVRoomInfo'");
    target.mTvRoomDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvRoomDeviceNum, "field 'mTvRoomDeviceNum'", TextView.class);
    target.mTvRoomHum = Utils.findRequiredViewAsType(source, R.id.tvRoomHum, "field 'mTvRoomHum'", TextView.class);
    target.mIvRoomHum = Utils.findRequiredViewAsType(source, R.id.ivRoomHum, "field 'mIvRoomHum'", ImageView.class);
    target.mTvRoomTemp = Utils.findRequiredViewAsType(source, R.id.tvRoomTemp, "field 'mTvRoomTemp'", TextView.class);
    target.mIvRoomTemp = Utils.findRequiredViewAsType(source, R.id.ivRoomTemp, "field 'mIvRoomTemp'", ImageView.class);
    target.mRvRoomDevice = Utils.findRequiredViewAsType(source, R.id.rvRoomDevice, "field 'mRvRoomDevice'", RecyclerView.class);
    target.mVContainer = Utils.findRequiredView(source, R.id.vContainer, "field 'mVContainer'");
    // Only clicks are wired by this binding; the radio buttons and their group get no listener
    // here.
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.radio_button1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.radio_button2, "field 'mRadioButton2'", RadioButton.class);
    target.mRadioButton3 = Utils.findRequiredViewAsType(source, R.id.radio_button3, "field 'mRadioButton3'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // mTvTime is the one clickable label in the stats area; its clicks join the back and edit
    // icons in onViewClicked, which must tell the three apart by id.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tvTime, "field 'mTvTime'", TextView.class);
    mTvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEnergy = Utils.findRequiredViewAsType(source, R.id.tvEnergy, "field 'mTvEnergy'", TextView.class);
    // The layout view must be an MPAndroidChart BarChart, or the type check fails at bind time.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRoomDetailActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From this point on, the activity must not read any bound field, since each one is null.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mHeaderView = null;
    target.mGuildLeft20 = null;
    target.mGuildRight20 = null;
    target.mIvRoomImg = null;
    target.mIvRoomImgEdit = null;
    target.mVRoomInfo = null;
    target.mTvRoomDeviceNum = null;
    target.mTvRoomHum = null;
    target.mIvRoomHum = null;
    target.mTvRoomTemp = null;
    target.mIvRoomTemp = null;
    target.mRvRoomDevice = null;
    target.mVContainer = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mRadioButton3 = null;
    target.mRadioGroup = null;
    target.mTvTime = null;
    target.mTvEnergy = null;
    target.mChart = null;
    target.tvOnline = null;

    // Each listener holds the activity; clearing the listeners drops that reference from views
    // that may outlive it.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    mIvRoomImgEditView.setOnClickListener(null);
    mIvRoomImgEditView = null;
    mTvTimeView.setOnClickListener(null);
    mTvTimeView = null;
  }
}
