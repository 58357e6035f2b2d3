/*
 * Binds an OssNewSetTimeActivity to its layout. The constructor looks up each required view by id
 * under a root view and stores it in the activity's fields. It also points five clickable views at
 * the activity's single onViewClicked handler and keeps those five views here. That way unbind can
 * later detach their listeners and null every reference, after which a second unbind fails.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssNewSetTimeActivity_ViewBinding implements Unbinder {
  /**
   * Receives the views; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OssNewSetTimeActivity target;

  /**
   * Clickable views, this and the four fields below, are held only so unbind can clear their
   * listeners; for ivLeft and btnOK this object holds the only reference, since the activity has
   * no field for them.
   */
  private View tvRightView;

  private View tvContent1View;

  private View tvContent2View;

  private View ivLeftView;

  private View btnOKView;

  @UiThread
  public OssNewSetTimeActivity_ViewBinding(OssNewSetTimeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssNewSetTimeActivity_ViewBinding(final OssNewSetTimeActivity target, View source) {
    // The target parameter is final because each anonymous click listener below captures it.
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    // A required lookup throws when the id is absent under source, and the quoted description
    // names the field and method in that error; the same view then serves as field value and click
    // source.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    tvRightView = view;
    // Repeated taps are debounced, and all five views reach one handler, which has to tell them
    // apart by view id.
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
    tvContent1View = view;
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
    tvContent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReadContent2 = Utils.findRequiredViewAsType(source, R.id.tvReadContent2, "field 'mTvReadContent2'", TextView.class);
    // Only a click handler is bound for ivLeft and btnOK; no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOK, "method 'onViewClicked'");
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
    OssNewSetTimeActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching nulled
    // fields.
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

    // Removing each listener drops the anonymous class's hold on the activity, so the views no
    // longer keep it reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvContent1View.setOnClickListener(null);
    tvContent1View = null;
    tvContent2View.setOnClickListener(null);
    tvContent2View = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnOKView.setOnClickListener(null);
    btnOKView = null;
  }
}
