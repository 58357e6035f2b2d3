/*
 * Attaches MixSPIActivity's layout views to its fields through ButterKnife. It binds a title,
 * content and note text, a header, a right-hand text and two buttons. The select and setting
 * buttons share one onViewClicked(View) handler that receives the tapped view. unbind() reverses
 * every binding in one pass and throws if called again.
 */
package com.welbedex.shinephone.activity.mixtool;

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

public class MixSPIActivity_ViewBinding implements Unbinder {
  private MixSPIActivity target;

  /**
   * Retains the select button so its listener can be cleared later.
   */
  private View view2131230898;

  /**
   * Retains the setting button for the same cleanup.
   */
  private View view2131230911;

  @UiThread
  public MixSPIActivity_ViewBinding(MixSPIActivity target) {
    // Looks views up under the window's decor view, which requires the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MixSPIActivity_ViewBinding(final MixSPIActivity target, View source) {
    this.target = target;

    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    // Fetches the button once so the cast field and the listener refer to the same view; the
    // message covers both uses in the missing-view error.
    View view = Utils.findRequiredView(source, R.id.btnSelect, "field 'mBtnSelect' and method 'onViewClicked'");
    target.mBtnSelect = Utils.castView(view, R.id.btnSelect, "field 'mBtnSelect'", Button.class);
    view2131230898 = view;
    // The debounced listener drops a repeat tap arriving before the main thread loops again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'mTvNote'", TextView.class);
    // The local view is reassigned here; the select button is already held in view2131230898.
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MixSPIActivity target = this.target;
    // A null target means bindings were cleared, so a repeated call fails rather than acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mBtnSelect = null;
    target.mTvContent1 = null;
    target.mTvNote = null;
    target.mBtnSetting = null;
    target.headerView = null;
    target.mTvRight = null;

    // Listeners go before the view fields are nulled, so the buttons release their references to
    // the activity.
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
  }
}
