/*
 * Connects DatalogConfig5GWaitActivity's fields and back-icon click to views in its layout, and
 * undoes those links on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each required view by id, fails if a view is missing or has the wrong
 * type, and wires ivLeft to target.onViewClicked through a debouncing listener. unbind may be
 * called only once; a second call throws because target is already null.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.RippleBackground;

public class DatalogConfig5GWaitActivity_ViewBinding implements Unbinder {
  private DatalogConfig5GWaitActivity target;

  private View ivLeftView;

  @UiThread
  public DatalogConfig5GWaitActivity_ViewBinding(DatalogConfig5GWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatalogConfig5GWaitActivity_ViewBinding(final DatalogConfig5GWaitActivity target,
      View source) {
    this.target = target;

    View view;
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.content, "field 'rippleBackground'", RippleBackground.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    // The tvTime field is bound to the view with id centerImage, cast as a TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.centerImage, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatalogConfig5GWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rippleBackground = null;
    target.mTvTitle = null;
    target.tvTime = null;

    // ivLeftView is kept only so its click listener can be removed here.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
