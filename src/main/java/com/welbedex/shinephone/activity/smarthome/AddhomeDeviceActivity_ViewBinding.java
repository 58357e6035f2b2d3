/*
 * Connects AddhomeDeviceActivity's annotated view fields and its onClick handler to a view tree,
 * and undoes this in unbind. The constructor looks up each required view by id and assigns it to
 * the matching target field. For each of the six clickable ids it installs a
 * DebouncingOnClickListener that forwards to target.onClick. It keeps each of those views in a
 * field so unbind can later detach the listener. unbind clears the target's fields and listeners;
 * a second call throws.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

public class AddhomeDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private AddhomeDeviceActivity target;

  /**
   * Together with the five fields below it, this keeps one clickable view per listener so unbind
   * can set that listener back to null.
   */
  private View view2131231783;

  private View view2131232432;

  private View view2131232435;

  private View view2131232436;

  private View view2131232433;

  private View view2131233028;

  @UiThread
  public AddhomeDeviceActivity_ViewBinding(AddhomeDeviceActivity target) {
    // Binds against the activity window's decor view, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddhomeDeviceActivity_ViewBinding(final AddhomeDeviceActivity target, View source) {
    this.target = target;

    View view;
    // The text argument names the field in the error raised when the id is missing or the view has
    // a different type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // ivLeft is both a field and a click target, so it is found once, cast for the field and kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131231783 = view;
    // The debouncing listener drops a click that follows another too quickly, then passes the view
    // on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.ivSocket = Utils.findRequiredViewAsType(source, R.id.iv_socket, "field 'ivSocket'", ImageView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.ivAircondition = Utils.findRequiredViewAsType(source, R.id.iv_aircondition, "field 'ivAircondition'", ImageView.class);
    target.ivThermostat = Utils.findRequiredViewAsType(source, R.id.iv_thermostat, "field 'ivThermostat'", ImageView.class);
    target.ivCharging = Utils.findRequiredViewAsType(source, R.id.iv_charging, "field 'ivCharging'", ImageView.class);
    target.tvSocket = Utils.findRequiredViewAsType(source, R.id.tv_socket, "field 'tvSocket'", AutofitTextViewThree.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", AutofitTextViewThree.class);
    target.tvAircondition = Utils.findRequiredViewAsType(source, R.id.tv_aircondition, "field 'tvAircondition'", AutofitTextViewThree.class);
    target.tvThermostat = Utils.findRequiredViewAsType(source, R.id.tv_thermostat, "field 'tvThermostat'", AutofitTextViewThree.class);
    target.tvCharging = Utils.findRequiredViewAsType(source, R.id.tv_charging, "field 'tvCharging'", AutofitTextViewThree.class);
    // The five add tiles have no field in the activity; their views are kept here only for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ll_add_socket, "method 'onClick'");
    view2131232435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_switch, "method 'onClick'");
    view2131232436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_aircondition, "method 'onClick'");
    view2131232432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_thermostat, "method 'onClick'");
    view2131233028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_charging, "method 'onClick'");
    view2131232433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddhomeDeviceActivity target = this.target;
    // Makes unbind single-use: a second call throws instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops it holding views after unbinding; using them afterwards
    // would throw.
    target.rootView = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.headerView = null;
    target.ivSocket = null;
    target.ivSwitch = null;
    target.ivAircondition = null;
    target.ivThermostat = null;
    target.ivCharging = null;
    target.tvSocket = null;
    target.tvSwitch = null;
    target.tvAircondition = null;
    target.tvThermostat = null;
    target.tvCharging = null;

    // Each listener is removed before its reference is dropped, so later clicks no longer reach
    // target.onClick.
    view2131231783.setOnClickListener(null);
    view2131231783 = null;
    view2131232435.setOnClickListener(null);
    view2131232435 = null;
    view2131232436.setOnClickListener(null);
    view2131232436 = null;
    view2131232432.setOnClickListener(null);
    view2131232432 = null;
    view2131233028.setOnClickListener(null);
    view2131233028 = null;
    view2131232433.setOnClickListener(null);
    view2131232433 = null;
  }
}
