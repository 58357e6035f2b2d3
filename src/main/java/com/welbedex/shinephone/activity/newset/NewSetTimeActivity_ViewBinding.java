/*
 * Connects the layout's views to NewSetTimeActivity's fields and routes clicks on five views to
 * its onViewClicked, then undoes all of it in unbind. The constructor must run after
 * setContentView, because it looks each id up under the given root. unbind may run only once: it
 * clears the target first, then nulls the fields and detaches the listeners.
 */
package com.welbedex.shinephone.activity.newset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class NewSetTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * cleared.
   */
  private NewSetTimeActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners; ivLeft and btnOK have no field on
   * the activity, so these are their only references here.
   */
  private View viewTvRight;
  private View viewTvContent1;
  private View viewTvContent2;
  private View viewIvLeft;
  private View viewBtnOk;

  @UiThread
  public NewSetTimeActivity_ViewBinding(NewSetTimeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSetTimeActivity_ViewBinding(final NewSetTimeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw with the quoted description when an id is missing from the
    // layout, and the typed lookups also fail if the view is not of the stated class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap on read or OK reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.tvContent2, "field 'mTvContent2' and method 'onViewClicked'");
    target.mTvContent2 = Utils.castView(view, R.id.tvContent2, "field 'mTvContent2'", TextView.class);
    viewTvContent2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReadContent2 = Utils.findRequiredViewAsType(source, R.id.tvReadContent2, "field 'mTvReadContent2'", TextView.class);
    // ivLeft and btnOK are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOK, "method 'onViewClicked'");
    viewBtnOk = view;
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
    NewSetTimeActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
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
    target.mTvContent2 = null;
    target.mTvReadContent2 = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvContent1.setOnClickListener(null);
    viewTvContent1 = null;
    viewTvContent2.setOnClickListener(null);
    viewTvContent2 = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
