/*
 * Binds the activity's views by id and wires its three clickable views to onViewClicked. The
 * constructor looks up every view and assigns it to the matching field, so it must run after
 * setContentView. A missing view or wrong type fails there with an exception naming the field.
 * unbind reverses the work: it nulls every field and removes the listeners, and can be called once
 * per instance.
 */
package com.welbedex.shinephone.activity.newset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Holds the target and the three clicked views so unbind can clear them without looking them up
 * again.
 */
public class NewSet4EdittextActivity_ViewBinding implements Unbinder {
  private NewSet4EdittextActivity target;

  private View ivLeftView;

  private View tvRightView;

  private View btnOKView;

  @UiThread
  public NewSet4EdittextActivity_ViewBinding(NewSet4EdittextActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSet4EdittextActivity_ViewBinding(final NewSet4EdittextActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    // Looked up as a plain View first because the same reference is kept for the listener and for
    // unbind, then cast for the field.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores clicks on any bound view until the main thread runs its
    // re-enable post, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the back button: field, kept reference, debounced listener forwarding to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display or input only, so they are fetched and cast in one step with
    // no listener.
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitleNote = Utils.findRequiredViewAsType(source, R.id.tvTitleNote, "field 'mTvTitleNote'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", TextView.class);
    target.mTvReadContent = Utils.findRequiredViewAsType(source, R.id.tvReadContent, "field 'mTvReadContent'", TextView.class);
    target.mTvTitle22 = Utils.findRequiredViewAsType(source, R.id.tvTitle22, "field 'mTvTitle22'", TextView.class);
    target.mTvTitleNote2 = Utils.findRequiredViewAsType(source, R.id.tvTitleNote2, "field 'mTvTitleNote2'", TextView.class);
    target.mEtContent2 = Utils.findRequiredViewAsType(source, R.id.etContent2, "field 'mEtContent2'", EditText.class);
    target.mTvUnit2 = Utils.findRequiredViewAsType(source, R.id.tvUnit2, "field 'mTvUnit2'", TextView.class);
    target.mTvReadContent2 = Utils.findRequiredViewAsType(source, R.id.tvReadContent2, "field 'mTvReadContent2'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'mTvTitle3'", TextView.class);
    target.mTvTitleNote3 = Utils.findRequiredViewAsType(source, R.id.tvTitleNote3, "field 'mTvTitleNote3'", TextView.class);
    target.mEtContent3 = Utils.findRequiredViewAsType(source, R.id.etContent3, "field 'mEtContent3'", EditText.class);
    target.mTvUnit3 = Utils.findRequiredViewAsType(source, R.id.tvUnit3, "field 'mTvUnit3'", TextView.class);
    target.mTvReadContent3 = Utils.findRequiredViewAsType(source, R.id.tvReadContent3, "field 'mTvReadContent3'", TextView.class);
    target.mTvTitle4 = Utils.findRequiredViewAsType(source, R.id.tvTitle4, "field 'mTvTitle4'", TextView.class);
    target.mTvTitleNote4 = Utils.findRequiredViewAsType(source, R.id.tvTitleNote4, "field 'mTvTitleNote4'", TextView.class);
    target.mEtContent4 = Utils.findRequiredViewAsType(source, R.id.etContent4, "field 'mEtContent4'", EditText.class);
    target.mTvUnit4 = Utils.findRequiredViewAsType(source, R.id.tvUnit4, "field 'mTvUnit4'", TextView.class);
    target.mTvReadContent4 = Utils.findRequiredViewAsType(source, R.id.tvReadContent4, "field 'mTvReadContent4'", TextView.class);
    // OK button wired last, in the same way as the other two clickable views.
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'mBtnOK' and method 'onViewClicked'");
    target.mBtnOK = Utils.castView(view, R.id.btnOK, "field 'mBtnOK'", Button.class);
    btnOKView = view;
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
    NewSet4EdittextActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity even if a later
    // line fails.
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mRelativeLayout1 = null;
    target.mHeaderView = null;
    target.mTvTitle2 = null;
    target.mTvTitleNote = null;
    target.mEtContent = null;
    target.mTvUnit = null;
    target.mTvReadContent = null;
    target.mTvTitle22 = null;
    target.mTvTitleNote2 = null;
    target.mEtContent2 = null;
    target.mTvUnit2 = null;
    target.mTvReadContent2 = null;
    target.mTvTitle3 = null;
    target.mTvTitleNote3 = null;
    target.mEtContent3 = null;
    target.mTvUnit3 = null;
    target.mTvReadContent3 = null;
    target.mTvTitle4 = null;
    target.mTvTitleNote4 = null;
    target.mEtContent4 = null;
    target.mTvUnit4 = null;
    target.mTvReadContent4 = null;
    target.mBtnOK = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable through them.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnOKView.setOnClickListener(null);
    btnOKView = null;
  }
}
