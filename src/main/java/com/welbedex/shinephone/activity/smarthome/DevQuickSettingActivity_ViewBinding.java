/*
 * Wires the views of a DevQuickSettingActivity to its fields and click handler, in the Butter
 * Knife view-binding style. The constructor finds each view by resource id inside the source view,
 * casts it, and stores it into the matching target field. It attaches debounced click listeners to
 * five views, and each listener forwards to target.onViewClicked. unbind then clears those fields
 * and listeners, and it may run only once per binding object, since the target reference doubles
 * as the "still bound" flag.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class DevQuickSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings were already cleared.
   */
  private DevQuickSettingActivity target;

  /**
   * Each clickable view is kept here as well as on the target, so unbind can still detach its
   * listener after the target fields are nulled.
   */
  private View ivLeftView;

  private View ivSocketSwitchView;

  private View ivThemostatSwitchView;

  private View clTempView;

  private View btnNextView;

  @UiThread
  public DevQuickSettingActivity_ViewBinding(DevQuickSettingActivity target) {
    // The decor view spans the whole window, so setContentView must already have run; otherwise
    // the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevQuickSettingActivity_ViewBinding(final DevQuickSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, and the quoted text names the field
    // in the error raised when the id is absent or the type differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // The description names both the field and the method because this one lookup serves both
    // bindings, so a failure message covers both uses.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not invoke
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tvDeviceTitle, "field 'tvDeviceTitle'", TextView.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tvSceneName, "field 'tvSceneName'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSocketSwitch, "field 'ivSocketSwitch' and method 'onViewClicked'");
    target.ivSocketSwitch = Utils.castView(view, R.id.ivSocketSwitch, "field 'ivSocketSwitch'", ImageView.class);
    ivSocketSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clSocket = Utils.findRequiredViewAsType(source, R.id.clSocket, "field 'clSocket'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivThemostatSwitch, "field 'ivThemostatSwitch' and method 'onViewClicked'");
    target.ivThemostatSwitch = Utils.castView(view, R.id.ivThemostatSwitch, "field 'ivThemostatSwitch'", ImageView.class);
    ivThemostatSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clThemostatStatus = Utils.findRequiredViewAsType(source, R.id.clThemostatStatus, "field 'clThemostatStatus'", ConstraintLayout.class);
    // Bound as a plain View with no cast, so any view type is accepted for this id.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tvTempValue = Utils.findRequiredViewAsType(source, R.id.tvTempValue, "field 'tvTempValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clTemp, "field 'clTemp' and method 'onViewClicked'");
    target.clTemp = Utils.castView(view, R.id.clTemp, "field 'clTemp'", ConstraintLayout.class);
    clTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPanelSetting = Utils.findRequiredViewAsType(source, R.id.rvPanelSetting, "field 'rvPanelSetting'", RecyclerView.class);
    target.tvThemostatOnoff = Utils.findRequiredViewAsType(source, R.id.tvThemostatOnoff, "field 'tvThemostatOnoff'", TextView.class);
    target.tvSocketOnoff = Utils.findRequiredViewAsType(source, R.id.tvSocketOnoff, "field 'tvSocketOnoff'", TextView.class);
    // Only a click handler is bound for btnNext, with no target field, so only the view reference
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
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
    DevQuickSettingActivity target = this.target;
    // A second unbind call fails here instead of dereferencing null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.headerView = null;
    target.tvDeviceTitle = null;
    target.tvSceneName = null;
    target.tvDeviceName = null;
    target.ivSocketSwitch = null;
    target.clSocket = null;
    target.ivThemostatSwitch = null;
    target.clThemostatStatus = null;
    target.v = null;
    target.tvTempValue = null;
    target.clTemp = null;
    target.rvPanelSetting = null;
    target.tvThemostatOnoff = null;
    target.tvSocketOnoff = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity alive after unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivSocketSwitchView.setOnClickListener(null);
    ivSocketSwitchView = null;
    ivThemostatSwitchView.setOnClickListener(null);
    ivThemostatSwitchView = null;
    clTempView.setOnClickListener(null);
    clTempView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
