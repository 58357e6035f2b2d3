/*
 * Binds OldInvWarningActivity's header, right-hand text, and the text views for the error code,
 * error, warning and time with their contents. No view here gets a click listener, so unbind only
 * clears fields and no views are stored for later cleanup. unbind may run only once.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OldInvWarningActivity_ViewBinding implements Unbinder {
  private OldInvWarningActivity target;

  @UiThread
  public OldInvWarningActivity_ViewBinding(OldInvWarningActivity target) {
    // Uses the window's decor view, so the activity must have set its content first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldInvWarningActivity_ViewBinding(OldInvWarningActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent or,
    // for typed lookups, the view has another type.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvErrCode = Utils.findRequiredViewAsType(source, R.id.tvErrCode, "field 'mTvErrCode'", TextView.class);
    target.mTvErrCodeContent = Utils.findRequiredViewAsType(source, R.id.tvErrCodeContent, "field 'mTvErrCodeContent'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'mTvError'", TextView.class);
    target.mTvErrorContent = Utils.findRequiredViewAsType(source, R.id.tvErrorContent, "field 'mTvErrorContent'", TextView.class);
    target.mTvWarm = Utils.findRequiredViewAsType(source, R.id.tvWarm, "field 'mTvWarm'", TextView.class);
    target.mTvWarnContent = Utils.findRequiredViewAsType(source, R.id.tvWarnContent, "field 'mTvWarnContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldInvWarningActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity holds no bound views after these assignments.
    target.headerView = null;
    target.mTvErrCode = null;
    target.mTvErrCodeContent = null;
    target.mTvError = null;
    target.mTvErrorContent = null;
    target.mTvWarm = null;
    target.mTvWarnContent = null;
    target.mTvTime = null;
    target.mTvRight = null;
  }
}
