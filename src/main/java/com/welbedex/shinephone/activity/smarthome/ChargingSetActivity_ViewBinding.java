/*
 * Binds ChargingSetActivity's header, title and search row to its fields and routes clicks from
 * three rows to the activity's buttonClick. unbind clears them all. The one-argument constructor
 * binds against the decor view, and each missing required view throws with the field or method
 * named. A second unbind throws because target is already null.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ChargingSetActivity_ViewBinding implements Unbinder {
  private ChargingSetActivity target;

  /**
   * Each of the three clickable rows is held so that unbind can detach its listener.
   */
  private View view2131233034;

  private View view2131233054;

  private View view2131233033;

  @UiThread
  public ChargingSetActivity_ViewBinding(ChargingSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingSetActivity_ViewBinding(final ChargingSetActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The search row is both a field and a click source; castView checks that it is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_charging_search, "field 'rlSearch' and method 'buttonClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_charging_search, "field 'rlSearch'", RelativeLayout.class);
    view2131233034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    // The parameter-setting row and the grant row are click sources only, with no matching
    // activity field.
    view = Utils.findRequiredView(source, R.id.rl_params_setting, "method 'buttonClick'");
    view2131233054 = view;
    // All three rows share buttonClick, which receives the tapped view so it can tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_charging_grant, "method 'buttonClick'");
    view2131233033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of acting twice.
    this.target = null;

    target.headerView = null;
    target.tvTitle = null;
    target.rlSearch = null;

    // Detaching each listener drops the anonymous classes' references to the activity.
    view2131233034.setOnClickListener(null);
    view2131233034 = null;
    view2131233054.setOnClickListener(null);
    view2131233054 = null;
    view2131233033.setOnClickListener(null);
    view2131233033 = null;
  }
}
