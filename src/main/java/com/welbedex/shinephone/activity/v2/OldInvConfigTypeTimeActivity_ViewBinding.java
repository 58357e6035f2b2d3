/*
 * Binds OldInvConfigTypeTimeActivity's title, content, header and right-hand text views. Taps on
 * btnSelect and btnSetting both go to onViewClicked(View). Because the two buttons share one
 * handler, the activity must tell them apart by the view it receives. unbind clears every bound
 * field and both listeners, and may run only once.
 */
package com.welbedex.shinephone.activity.v2;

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

public class OldInvConfigTypeTimeActivity_ViewBinding implements Unbinder {
  private OldInvConfigTypeTimeActivity target;

  /**
   * Holds btnSelect so its listener can be removed in unbind.
   */
  private View view2131230898;

  /**
   * Holds btnSetting for the same reason.
   */
  private View view2131230911;

  @UiThread
  public OldInvConfigTypeTimeActivity_ViewBinding(OldInvConfigTypeTimeActivity target) {
    // Uses the window's decor view as the root, so the content must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldInvConfigTypeTimeActivity_ViewBinding(final OldInvConfigTypeTimeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    // The local view is reused for each clickable view. It is copied into its field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'mBtnSelect' and method 'onViewClicked'");
    target.mBtnSelect = Utils.castView(view, R.id.btnSelect, "field 'mBtnSelect'", Button.class);
    view2131230898 = view;
    // The debouncing listener ignores a tap that arrives before clicks are re-enabled, so one tap
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view itself, here btnSelect; btnSetting's listener below
        // passes btnSetting.
        target.onViewClicked(p0);
      }
    });
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    view2131230911 = view;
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
    OldInvConfigTypeTimeActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mBtnSelect = null;
    target.mTvContent1 = null;
    target.mBtnSetting = null;
    target.headerView = null;
    target.mTvRight = null;

    // Both stored buttons are detached because each listener captures target.
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
  }
}
