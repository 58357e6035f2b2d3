/*
 * Binds the views of OldInvConfigTypeHLActivity's layout into its fields and routes taps on
 * btnSetting to the activity's no-argument onViewClicked(). unbind undoes both. The one-argument
 * constructor searches the window's decor view, so it only works after the activity has set its
 * content. unbind may run only once; afterwards the activity holds no bound views.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OldInvConfigTypeHLActivity_ViewBinding implements Unbinder {
  private OldInvConfigTypeHLActivity target;

  /**
   * Keeps the btnSetting view so unbind can detach the listener set on it.
   */
  private View view2131230911;

  @UiThread
  public OldInvConfigTypeHLActivity_ViewBinding(OldInvConfigTypeHLActivity target) {
    // The decor view is the search root, so every id below must exist somewhere in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldInvConfigTypeHLActivity_ViewBinding(final OldInvConfigTypeHLActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has another type. A layout change therefore fails here, not later as a null field.
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    target.mEtContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'mEtContent1'", EditText.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    view2131230911 = view;
    // ButterKnife's debouncing listener drops a tap that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldInvConfigTypeHLActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mEtContent1 = null;
    target.mTvContent1 = null;
    target.mBtnSetting = null;
    target.headerView = null;
    target.mTvRight = null;

    // The listener captures target, so detaching it stops the button from keeping the activity
    // reachable.
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
  }
}
