/*
 * Binds MixToolMainActivity's right text, title, recycler view and header to its fields with
 * ButterKnife. No click listeners are registered, so unbind() only nulls the four fields. It can
 * run only once.
 */
package com.welbedex.shinephone.activity.mixtool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class MixToolMainActivity_ViewBinding implements Unbinder {
  private MixToolMainActivity target;

  @UiThread
  public MixToolMainActivity_ViewBinding(MixToolMainActivity target) {
    // Requires the content view to be set, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MixToolMainActivity_ViewBinding(MixToolMainActivity target, View source) {
    this.target = target;

    // Both text fields are checked as AutoFitTextView, so a layout using a plain TextView there
    // throws.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // mHeaderView takes any View type.
    target.mHeaderView = Utils.findRequiredView(source, R.id.headerView, "field 'mHeaderView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MixToolMainActivity target = this.target;
    // Repeated unbind() throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mHeaderView = null;
  }
}
