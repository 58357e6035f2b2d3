/*
 * Connects USParamCountryActivity's fields to views in its layout and routes clicks on its two
 * buttons to onViewClicked; unbind undoes both. The one-argument constructor uses the window's
 * decor view as the search root, and the two-argument one performs the lookups, failing if a
 * required id is absent. The button views are kept so that unbind can remove their listeners after
 * the target's fields are cleared.
 */
package com.welbedex.shinephone.activity.mintool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class USParamCountryActivity_ViewBinding implements Unbinder {
  private USParamCountryActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View btnSettingView;

  private View btnSelectView;

  @UiThread
  public USParamCountryActivity_ViewBinding(USParamCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public USParamCountryActivity_ViewBinding(final USParamCountryActivity target, View source) {
    this.target = target;

    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    btnSettingView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so onViewClicked
    // does not fire twice for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'mBtnSelect' and method 'onViewClicked'");
    target.mBtnSelect = Utils.castView(view, R.id.btnSelect, "field 'mBtnSelect'", Button.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    USParamCountryActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent1 = null;
    target.mBtnSetting = null;
    target.mBtnSelect = null;
    target.headerView = null;
    target.mTvRight = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // old target.
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
  }
}
