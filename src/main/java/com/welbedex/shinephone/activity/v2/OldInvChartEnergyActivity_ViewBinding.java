/*
 * Connects the activity's view fields to the views with matching IDs in its layout, then releases
 * them again. The one-argument constructor searches from the window's decor view, and the
 * two-argument constructor searches from any given root, casting each view to its field type. The
 * binding keeps the activity in a field until unbind runs. unbind clears that field and every
 * bound field, so it can run only once.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.welbedex.shinephone.R;

public class OldInvChartEnergyActivity_ViewBinding implements Unbinder {
  private OldInvChartEnergyActivity target;

  @UiThread
  public OldInvChartEnergyActivity_ViewBinding(OldInvChartEnergyActivity target) {
    // The decor view is the root of the whole window, so every ID in the activity's content view
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldInvChartEnergyActivity_ViewBinding(OldInvChartEnergyActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the ID is missing under the source, so a
    // mismatched layout fails during binding.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.radio_button1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.radio_button2, "field 'mRadioButton2'", RadioButton.class);
    target.mRadioButton3 = Utils.findRequiredViewAsType(source, R.id.radio_button3, "field 'mRadioButton3'", RadioButton.class);
    target.mRadioButton4 = Utils.findRequiredViewAsType(source, R.id.radio_button4, "field 'mRadioButton4'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", BarChart.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mTvXUnit = Utils.findRequiredViewAsType(source, R.id.tvXUnit, "field 'mTvXUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldInvChartEnergyActivity target = this.target;
    // A second unbind call fails here because the first call already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping these views after unbinding.
    target.headerView = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mRadioButton3 = null;
    target.mRadioButton4 = null;
    target.mRadioGroup = null;
    target.mBarChart = null;
    target.mTvContent = null;
    target.mTvXUnit = null;
  }
}
