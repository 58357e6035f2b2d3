/*
 * ButterKnife-style view binding for ToolMainOldInvActivity. The constructors look up four views
 * by id and store them in the activity's fields, and unbind() sets those fields back to null so
 * the activity no longer holds them.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class ToolMainOldInvActivity_ViewBinding implements Unbinder {
  private ToolMainOldInvActivity target;

  @UiThread
  public ToolMainOldInvActivity_ViewBinding(ToolMainOldInvActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolMainOldInvActivity_ViewBinding(ToolMainOldInvActivity target, View source) {
    this.target = target;

    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderView = Utils.findRequiredView(source, R.id.headerView, "field 'mHeaderView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolMainOldInvActivity target = this.target;
    // A second unbind() call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mHeaderView = null;
  }
}
