/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on five views
 * to its onViewClicked method. unbind later undoes both. Each lookup must find a view with the
 * given id, and cast lookups also need the declared type, otherwise construction fails with an
 * exception that names the field. The five clickable views are also kept in fields of this class,
 * so unbind can detach their listeners after it has cleared the target's references. onViewClicked
 * then tells these views apart by switching on the view id.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class GroBoostModeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already cleared, and a second
   * unbind then throws.
   */
  private GroBoostModeDetailActivity target;

  /**
   * Kept apart from target.ivLeft because unbind clears the target's fields before it removes the
   * listeners.
   */
  private View viewIvLeft;

  private View viewIvTimingStatus;

  private View viewTvTimingDetail;

  private View viewBtnSave;

  private View viewBtnDelete;

  @UiThread
  public GroBoostModeDetailActivity_ViewBinding(GroBoostModeDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroBoostModeDetailActivity_ViewBinding(final GroBoostModeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // The view is fetched untyped first, then cast to the field type, so the same reference can be
    // both assigned and given a listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops further clicks until the main thread gets to a task it has
    // posted. A quick double tap on Save therefore reaches setBoost once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.glBegin = Utils.findRequiredViewAsType(source, R.id.gl_begin, "field 'glBegin'", Guideline.class);
    target.glEnd = Utils.findRequiredViewAsType(source, R.id.gl_end, "field 'glEnd'", Guideline.class);
    target.gpTemp = Utils.findRequiredViewAsType(source, R.id.gp_temp, "field 'gpTemp'", Group.class);
    // Plain View fields need no cast, so a lookup without a type is enough.
    target.vDeviceTemp = Utils.findRequiredView(source, R.id.v_device_temp, "field 'vDeviceTemp'");
    target.tvTempTitle = Utils.findRequiredViewAsType(source, R.id.tv_temp_title, "field 'tvTempTitle'", TextView.class);
    target.tvTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'tvTempUnit'", TextView.class);
    target.etTemp = Utils.findRequiredViewAsType(source, R.id.et_temp, "field 'etTemp'", EditText.class);
    target.gpPower = Utils.findRequiredViewAsType(source, R.id.gp_power, "field 'gpPower'", Group.class);
    target.vDevicePower = Utils.findRequiredView(source, R.id.v_device_power, "field 'vDevicePower'");
    target.tvPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_power_title, "field 'tvPowerTitle'", TextView.class);
    target.tvPowerUnit = Utils.findRequiredViewAsType(source, R.id.tv_power_unit, "field 'tvPowerUnit'", TextView.class);
    target.etPower = Utils.findRequiredViewAsType(source, R.id.et_power, "field 'etPower'", EditText.class);
    target.gpTiming = Utils.findRequiredViewAsType(source, R.id.gp_timing, "field 'gpTiming'", Group.class);
    target.vDeviceTiming = Utils.findRequiredView(source, R.id.v_device_timing, "field 'vDeviceTiming'");
    target.tvTimingTitle = Utils.findRequiredViewAsType(source, R.id.tv_timing_title, "field 'tvTimingTitle'", TextView.class);
    // Each clickable view gets its own listener, but all of them call the same onViewClicked with
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_timing_status, "field 'ivTimingStatus' and method 'onViewClicked'");
    target.ivTimingStatus = Utils.castView(view, R.id.iv_timing_status, "field 'ivTimingStatus'", ImageView.class);
    viewIvTimingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timing_detail, "field 'tvTimingDetail' and method 'onViewClicked'");
    target.tvTimingDetail = Utils.castView(view, R.id.tv_timing_detail, "field 'tvTimingDetail'", TextView.class);
    viewTvTimingDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    viewBtnDelete = view;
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
    GroBoostModeDetailActivity target = this.target;
    // Reading target into a local and then clearing the field makes any later call fail here
    // instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be released while the activity object may still be
    // held elsewhere.
    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.relativeLayout1 = null;
    target.headerView = null;
    target.glBegin = null;
    target.glEnd = null;
    target.gpTemp = null;
    target.vDeviceTemp = null;
    target.tvTempTitle = null;
    target.tvTempUnit = null;
    target.etTemp = null;
    target.gpPower = null;
    target.vDevicePower = null;
    target.tvPowerTitle = null;
    target.tvPowerUnit = null;
    target.etPower = null;
    target.gpTiming = null;
    target.vDeviceTiming = null;
    target.tvTimingTitle = null;
    target.ivTimingStatus = null;
    target.tvTimingDetail = null;
    target.btnSave = null;
    target.btnDelete = null;

    // Each listener is removed, so a late click cannot call onViewClicked on a target whose fields
    // are already null.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvTimingStatus.setOnClickListener(null);
    viewIvTimingStatus = null;
    viewTvTimingDetail.setOnClickListener(null);
    viewTvTimingDetail = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
