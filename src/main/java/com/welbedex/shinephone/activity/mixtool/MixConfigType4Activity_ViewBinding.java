/*
 * Connects a MixConfigType4Activity to its layout with ButterKnife. The constructor fills the
 * activity's fields with four title, edit and content rows, the setting button, the header and the
 * right-hand text. Clicks on the setting button go to onViewClicked(). unbind() undoes this by
 * nulling those fields and detaching the listener. It must follow the constructor and can run only
 * once.
 */
package com.welbedex.shinephone.activity.mixtool;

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

public class MixConfigType4Activity_ViewBinding implements Unbinder {
  private MixConfigType4Activity target;

  /**
   * Holds the setting button so unbind() can still reach it to remove its listener after the
   * activity's own field has been nulled.
   */
  private View view2131230911;

  @UiThread
  public MixConfigType4Activity_ViewBinding(MixConfigType4Activity target) {
    // Searches from the window's decor view, so the content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MixConfigType4Activity_ViewBinding(final MixConfigType4Activity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or the view is of another type;
    // the quoted text names the field in that error.
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    target.mEtContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'mEtContent1'", EditText.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
    target.mEtContent2 = Utils.findRequiredViewAsType(source, R.id.etContent2, "field 'mEtContent2'", EditText.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'mTvContent2'", TextView.class);
    // Looks the button up once, uncast, so the same instance both fills mBtnSetting and takes the
    // listener; the message names both uses.
    View view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    view2131230911 = view;
    // The debouncing listener ignores a click that follows another before the main thread has
    // looped, so a quick double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // headerView is bound as a plain View, so only its presence is checked, not its type.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'mTvTitle3'", TextView.class);
    target.mEtContent3 = Utils.findRequiredViewAsType(source, R.id.etContent3, "field 'mEtContent3'", EditText.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tvContent3, "field 'mTvContent3'", TextView.class);
    target.mTvTitle4 = Utils.findRequiredViewAsType(source, R.id.tvTitle4, "field 'mTvTitle4'", TextView.class);
    target.mEtContent4 = Utils.findRequiredViewAsType(source, R.id.etContent4, "field 'mEtContent4'", EditText.class);
    target.mTvContent4 = Utils.findRequiredViewAsType(source, R.id.tvContent4, "field 'mTvContent4'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MixConfigType4Activity target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the check above.
    this.target = null;

    target.mTvTitle1 = null;
    target.mEtContent1 = null;
    target.mTvContent1 = null;
    target.mTvTitle2 = null;
    target.mEtContent2 = null;
    target.mTvContent2 = null;
    target.mBtnSetting = null;
    target.headerView = null;
    target.mTvTitle3 = null;
    target.mEtContent3 = null;
    target.mTvContent3 = null;
    target.mTvTitle4 = null;
    target.mEtContent4 = null;
    target.mTvContent4 = null;
    target.mTvRight = null;

    // Removing the listener stops the button from keeping the anonymous listener, and with it the
    // activity, reachable.
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
  }
}
