/*
 * Binds the views of TLXConfigOneTextActivity under a root view into five of its fields and sends
 * clicks on the setting and select buttons to its onViewClicked. The select button is looked up
 * only to attach its listener, so it fills no field. unbind clears the fields and listeners and
 * may run only once.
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

public class TLXConfigOneTextActivity_ViewBinding implements Unbinder {
  private TLXConfigOneTextActivity target;

  private View btnSettingView;

  private View btnSelectView;

  @UiThread
  public TLXConfigOneTextActivity_ViewBinding(TLXConfigOneTextActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TLXConfigOneTextActivity_ViewBinding(final TLXConfigOneTextActivity target, View source) {
    this.target = target;

    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    // Required even though there is no field for it, because the click method depends on this view
    // being present.
    view = Utils.findRequiredView(source, R.id.btnSelect, "method 'onViewClicked'");
    btnSelectView = view;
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
    TLXConfigOneTextActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mTvContent1 = null;
    target.mBtnSetting = null;
    target.headerView = null;
    target.mTvRight = null;

    // Removes both listeners so neither button keeps a reference to the activity after unbind.
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
  }
}
