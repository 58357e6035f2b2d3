/*
 * Connects NewSet6EdittextActivity's annotated fields to views in its layout and routes clicks on
 * ivLeft, tvRight and btnOK to onViewClicked, then undoes all of that in unbind. The one-argument
 * constructor searches the window's decor view, so it needs setContentView to have run first. The
 * two-argument form finds each id under the given source view. The target and the three clickable
 * views are held in fields so unbind can clear them.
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

public class NewSet6EdittextActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind relies on that to reject a second call.
   */
  private NewSet6EdittextActivity target;

  /**
   * Each clickable view is kept so unbind can detach the listener set on it.
   */
  private View ivLeftView;
  private View tvRightView;
  private View btnOKView;

  @UiThread
  public NewSet6EdittextActivity_ViewBinding(NewSet6EdittextActivity target) {
    // The decor view is the root of the whole window, so the lookup covers the content set by
    // setContentView. Called earlier, the required views are absent and binding fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSet6EdittextActivity_ViewBinding(final NewSet6EdittextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type. A layout missing any of these ids therefore fails during
    // binding rather than later with a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    // Clickable views are looked up once as plain View and stored for unbind before being cast.
    // That single lookup serves the field, the listener and the cleanup.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // to the main thread has run, so a quick double tap calls onViewClicked once. It passes the
    // clicked view on so the switch in onViewClicked can choose by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // btnOK follows the same pattern as ivLeft and shares onViewClicked, which tells the three
    // views apart only by id.
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'mBtnOK' and method 'onViewClicked'");
    target.mBtnOK = Utils.castView(view, R.id.btnOK, "field 'mBtnOK'", Button.class);
    btnOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of these lookups has no effect, because each one finds its id independently under
    // source.
    target.mTvTitle5 = Utils.findRequiredViewAsType(source, R.id.tvTitle5, "field 'mTvTitle5'", TextView.class);
    target.mTvTitleNote5 = Utils.findRequiredViewAsType(source, R.id.tvTitleNote5, "field 'mTvTitleNote5'", TextView.class);
    target.mEtContent5 = Utils.findRequiredViewAsType(source, R.id.etContent5, "field 'mEtContent5'", EditText.class);
    target.mTvUnit5 = Utils.findRequiredViewAsType(source, R.id.tvUnit5, "field 'mTvUnit5'", TextView.class);
    target.mTvReadContent5 = Utils.findRequiredViewAsType(source, R.id.tvReadContent5, "field 'mTvReadContent5'", TextView.class);
    target.mTvTitle6 = Utils.findRequiredViewAsType(source, R.id.tvTitle6, "field 'mTvTitle6'", TextView.class);
    target.mTvTitleNote6 = Utils.findRequiredViewAsType(source, R.id.tvTitleNote6, "field 'mTvTitleNote6'", TextView.class);
    target.mEtContent6 = Utils.findRequiredViewAsType(source, R.id.etContent6, "field 'mEtContent6'", EditText.class);
    target.mTvUnit6 = Utils.findRequiredViewAsType(source, R.id.tvUnit6, "field 'mTvUnit6'", TextView.class);
    target.mTvReadContent6 = Utils.findRequiredViewAsType(source, R.id.tvReadContent6, "field 'mTvReadContent6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSet6EdittextActivity target = this.target;
    // A second call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so the check above catches every later call.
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
    target.mTvTitle5 = null;
    target.mTvTitleNote5 = null;
    target.mEtContent5 = null;
    target.mTvUnit5 = null;
    target.mTvReadContent5 = null;
    target.mTvTitle6 = null;
    target.mTvTitleNote6 = null;
    target.mEtContent6 = null;
    target.mTvUnit6 = null;
    target.mTvReadContent6 = null;

    // Each anonymous listener holds the captured target, so removing it breaks the link from the
    // view back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnOKView.setOnClickListener(null);
    btnOKView = null;
  }
}
