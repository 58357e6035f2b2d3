/*
 * Connects AirConditiondpsActivity to its layout using ButterKnife. The constructor looks up every
 * bound view by id and stores it in the matching activity field. The four clickable views (ivLeft,
 * btnadvance, txData, btnback) also get a listener that forwards to onViewClicked, and each is
 * kept in its own field. unbind undoes all of this once: it clears the activity fields, then
 * removes the click listeners through those kept references.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class AirConditiondpsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private AirConditiondpsActivity target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners after the
   * activity fields have been cleared.
   */
  private View view2131231783;

  private View view2131230935;

  private View view2131234794;

  private View view2131230936;

  @UiThread
  public AirConditiondpsActivity_ViewBinding(AirConditiondpsActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirConditiondpsActivity_ViewBinding(final AirConditiondpsActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired* helpers fail with the quoted field description when the id is
    // missing or the view has the wrong type, so a layout change shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // Clickable views are found first and then cast, so the same View reference can be stored for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131231783 = view;
    // ButterKnife's debouncing listener wraps the click, and every clickable view is routed to the
    // same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.radioDay = Utils.findRequiredViewAsType(source, R.id.radio_day, "field 'radioDay'", RadioButton.class);
    target.radioMonth = Utils.findRequiredViewAsType(source, R.id.radio_month, "field 'radioMonth'", RadioButton.class);
    target.radioYear = Utils.findRequiredViewAsType(source, R.id.radio_year, "field 'radioYear'", RadioButton.class);
    target.radioTotal = Utils.findRequiredViewAsType(source, R.id.radio_total, "field 'radioTotal'", RadioButton.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.date_radiogp, "field 'rgDate'", RadioGroup.class);
    target.r2 = Utils.findRequiredViewAsType(source, R.id.r2, "field 'r2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnadvance, "field 'btnadvance' and method 'onViewClicked'");
    target.btnadvance = Utils.castView(view, R.id.btnadvance, "field 'btnadvance'", FrameLayout.class);
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txData, "field 'txData' and method 'onViewClicked'");
    target.txData = Utils.castView(view, R.id.txData, "field 'txData'", TextView.class);
    view2131234794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnback, "field 'btnback' and method 'onViewClicked'");
    target.btnback = Utils.castView(view, R.id.btnback, "field 'btnback'", FrameLayout.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.layoutTimeText = Utils.findRequiredViewAsType(source, R.id.layout_time_text, "field 'layoutTimeText'", LinearLayout.class);
    target.powerUnits = Utils.findRequiredViewAsType(source, R.id.power_units, "field 'powerUnits'", TextView.class);
    target.tvXY = Utils.findRequiredViewAsType(source, R.id.tvXY, "field 'tvXY'", TextView.class);
    target.xyContainer = Utils.findRequiredViewAsType(source, R.id.xyContainer, "field 'xyContainer'", LinearLayout.class);
    target.chartsview = Utils.findRequiredViewAsType(source, R.id.chartsview, "field 'chartsview'", LinearLayout.class);
    target.chartday = Utils.findRequiredViewAsType(source, R.id.chartday, "field 'chartday'", TextView.class);
    target.layoutPowerUnits = Utils.findRequiredViewAsType(source, R.id.layout_power_units, "field 'layoutPowerUnits'", LinearLayout.class);
    target.powerText = Utils.findRequiredViewAsType(source, R.id.power_text, "field 'powerText'", RelativeLayout.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirConditiondpsActivity target = this.target;
    // Guards against unbinding twice; the target is detached before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.relativeLayout1 = null;
    target.headerView = null;
    target.radioDay = null;
    target.radioMonth = null;
    target.radioYear = null;
    target.radioTotal = null;
    target.rgDate = null;
    target.r2 = null;
    target.btnadvance = null;
    target.txData = null;
    target.btnback = null;
    target.llDate = null;
    target.layoutTimeText = null;
    target.powerUnits = null;
    target.tvXY = null;
    target.xyContainer = null;
    target.chartsview = null;
    target.chartday = null;
    target.layoutPowerUnits = null;
    target.powerText = null;
    target.body = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131231783.setOnClickListener(null);
    view2131231783 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131234794.setOnClickListener(null);
    view2131234794 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
