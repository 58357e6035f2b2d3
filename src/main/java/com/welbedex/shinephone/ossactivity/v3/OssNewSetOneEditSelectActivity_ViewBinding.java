/*
 * Binds the views of OssNewSetOneEditSelectActivity: each id is looked up under the source view,
 * cast to the field's type and stored in the activity's field. The four clickable views get
 * listeners that all call onViewClicked. Those four views are kept here so unbind can detach the
 * listeners. unbind clears the target's fields and listeners, and can run only once.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssNewSetOneEditSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null target means the bindings are already
   * cleared.
   */
  private OssNewSetOneEditSelectActivity target;

  private View viewTvRight;

  private View viewTvContent1;

  private View viewIvLeft;

  private View viewBtnOK;

  @UiThread
  public OssNewSetOneEditSelectActivity_ViewBinding(OssNewSetOneEditSelectActivity target) {
    // For an activity the source is its window's decor view, so ids are looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssNewSetOneEditSelectActivity_ViewBinding(final OssNewSetOneEditSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type. The quoted text
    // names the field or method for that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener drops a click that follows one still being handled, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    target.mTvNoteTitle1 = Utils.findRequiredViewAsType(source, R.id.tvNoteTitle1, "field 'mTvNoteTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContent1, "field 'mTvContent1' and method 'onViewClicked'");
    target.mTvContent1 = Utils.castView(view, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    viewTvContent1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReadContent1 = Utils.findRequiredViewAsType(source, R.id.tvReadContent1, "field 'mTvReadContent1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", TextView.class);
    target.mTvNoteTitle2 = Utils.findRequiredViewAsType(source, R.id.tvNoteTitle2, "field 'mTvNoteTitle2'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", TextView.class);
    target.mTvReadCont2 = Utils.findRequiredViewAsType(source, R.id.tvReadContent2, "field 'mTvReadCont2'", TextView.class);
    // ivLeft and btnOK have no field in the activity, so only the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOK, "method 'onViewClicked'");
    viewBtnOK = view;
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
    OssNewSetOneEditSelectActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvTitle1 = null;
    target.mTvNoteTitle1 = null;
    target.mTvContent1 = null;
    target.mTvReadContent1 = null;
    target.mTvTitle2 = null;
    target.mTvNoteTitle2 = null;
    target.mEtContent = null;
    target.mTvUnit = null;
    target.mTvReadCont2 = null;

    // Removing the listeners drops their references to the activity, which the anonymous listener
    // classes hold.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvContent1.setOnClickListener(null);
    viewTvContent1 = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnOK.setOnClickListener(null);
    viewBtnOK = null;
  }
}
