/*
 * Connects the device settings screen's layout to DevSettingActivity. The constructor looks up
 * each required view by id in a root view, casts it to the field's type and stores it on the
 * activity. It also attaches debounced click listeners to five views, all of which forward to
 * target.onViewClicked. Those five clickable views are kept in this object's own fields, so unbind
 * can detach their listeners after it has nulled the activity's view fields. The binding can be
 * released once: unbind clears the target reference, and a second call throws.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class DevSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private DevSettingActivity target;

  /**
   * The clickable views are held here because unbind nulls the activity's fields before it removes
   * the listeners, and btnNext has no field on the activity at all.
   */
  private View ivLeftView;

  private View ivSocketSwitchView;

  private View ivThemostatSwitchView;

  private View clTempView;

  private View btnNextView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole view tree
   * can be found.
   */
  @UiThread
  public DevSettingActivity_ViewBinding(DevSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSettingActivity_ViewBinding(final DevSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view has another type. A layout change that drops or retypes one
    // of these ids therefore fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Quick repeated taps reach onViewClicked only once. The handler receives the tapped view, so
    // it tells the five sources apart by id.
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
    // Taken as a plain View, so no type check is made here.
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
    target.srlPull = Utils.findRequiredViewAsType(source, R.id.srl_pull, "field 'srlPull'", SwipeRefreshLayout.class);
    target.tvSocketStatus = Utils.findRequiredViewAsType(source, R.id.tvSocketStatus, "field 'tvSocketStatus'", TextView.class);
    // Only a click listener is wired here; with no field to assign, this view is reachable later
    // only through btnNextView.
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
    DevSettingActivity target = this.target;
    // The target is cleared before any field is touched, so a repeated unbind fails fast instead
    // of working on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.srlPull = null;
    target.tvSocketStatus = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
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
