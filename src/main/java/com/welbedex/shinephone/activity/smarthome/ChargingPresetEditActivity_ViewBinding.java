/*
 * Binds ChargingPresetEditActivity's views to its fields and routes btConfirm clicks to the
 * activity's onClickListener. unbind reverses both steps. The one-argument constructor binds
 * against the activity's decor view. Each lookup throws if its required view is missing from the
 * layout, and the message names the field. unbind may run only once, because target is cleared at
 * its start.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.NumberPicker;

public class ChargingPresetEditActivity_ViewBinding implements Unbinder {
  private ChargingPresetEditActivity target;

  /**
   * The confirm button is kept so that unbind can remove its listener; the button itself has no
   * field in the activity.
   */
  private View view2131230853;

  @UiThread
  public ChargingPresetEditActivity_ViewBinding(ChargingPresetEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingPresetEditActivity_ViewBinding(final ChargingPresetEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvPresetType = Utils.findRequiredViewAsType(source, R.id.tv_preset_type, "field 'tvPresetType'", TextView.class);
    target.etInputSn = Utils.findRequiredViewAsType(source, R.id.et_input_sn, "field 'etInputSn'", EditText.class);
    // The activity field named view holds the plain View with id "view".
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSetUnit = Utils.findRequiredViewAsType(source, R.id.tv_set_unit, "field 'tvSetUnit'", TextView.class);
    target.llEleMoney = Utils.findRequiredViewAsType(source, R.id.ll_ele_money, "field 'llEleMoney'", ConstraintLayout.class);
    target.npHour = Utils.findRequiredViewAsType(source, R.id.np_hour, "field 'npHour'", NumberPicker.class);
    target.npMinute = Utils.findRequiredViewAsType(source, R.id.np_minute, "field 'npMinute'", NumberPicker.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btConfirm, "method 'onClickListener'");
    view2131230853 = view;
    // Because of the debouncing wrapper, a quick double tap calls onClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingPresetEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw IllegalStateException.
    this.target = null;

    target.tvTitle = null;
    target.headerView = null;
    target.tvPresetType = null;
    target.etInputSn = null;
    target.view = null;
    target.tvSetUnit = null;
    target.llEleMoney = null;
    target.npHour = null;
    target.npMinute = null;
    target.llTime = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}
