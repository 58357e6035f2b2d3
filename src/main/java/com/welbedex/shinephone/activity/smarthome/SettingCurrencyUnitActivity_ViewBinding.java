/*
 * Wires the currency-unit settings screen's views into its activity's fields and routes clicks on
 * three of them to the activity's single onViewClicked handler. The constructor does all binding
 * at once, looking views up under the given root, and unbind undoes it. The three stored view
 * references exist only so that unbind can detach their click listeners later.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

public class SettingCurrencyUnitActivity_ViewBinding implements Unbinder {
  private SettingCurrencyUnitActivity target;

  private View ivLeftView;

  private View tvRightView;

  private View llMoneyUnitView;

  @UiThread
  public SettingCurrencyUnitActivity_ViewBinding(SettingCurrencyUnitActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingCurrencyUnitActivity_ViewBinding(final SettingCurrencyUnitActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // A required lookup throws when the id is absent, and the quoted description names the field
    // in that error. ivLeft, tvRight and llMoneyUnit are kept as plain views as well as cast
    // fields.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops clicks that arrive in quick succession. All three clickable
    // views call the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", AutofitTextViewThree.class);
    view = Utils.findRequiredView(source, R.id.ll_money_unit, "field 'llMoneyUnit' and method 'onViewClicked'");
    target.llMoneyUnit = Utils.castView(view, R.id.ll_money_unit, "field 'llMoneyUnit'", LinearLayout.class);
    llMoneyUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMoneyIncome = Utils.findRequiredViewAsType(source, R.id.ll_money_income, "field 'llMoneyIncome'", LinearLayout.class);
    target.rvRateList = Utils.findRequiredViewAsType(source, R.id.rv_rate_list, "field 'rvRateList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCurrencyUnitActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.relativeLayout1 = null;
    target.headerView = null;
    target.tvUnit = null;
    target.llMoneyUnit = null;
    target.llMoneyIncome = null;
    target.rvRateList = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views no
    // longer reach the activity through them.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llMoneyUnitView.setOnClickListener(null);
    llMoneyUnitView = null;
  }
}
