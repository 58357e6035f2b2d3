/*
 * Binds a ResetRemoteActivity's fields to views found by id under a root view. Clicks on the two
 * image views go to the activity's onclickListener through debouncing listeners. The constructor
 * fills the target fields and keeps both clickable views. unbind then nulls those fields and
 * detaches the listeners, and a second unbind throws.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ResetRemoteActivity_ViewBinding implements Unbinder {
  private ResetRemoteActivity target;

  private View view7f090269;

  private View view7f0901c4;

  @UiThread
  public ResetRemoteActivity_ViewBinding(ResetRemoteActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetRemoteActivity_ViewBinding(final ResetRemoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names both the field and
    // the click method for that error.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onclickListener'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // Held so unbind can remove this listener later.
    view7f090269 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // posted and handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickListener(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.clParent, "field 'clParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fresh, "field 'ivFresh' and method 'onclickListener'");
    target.ivFresh = Utils.castView(view, R.id.iv_fresh, "field 'ivFresh'", ImageView.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickListener(p0);
      }
    });
    target.tvFresh = Utils.findRequiredViewAsType(source, R.id.tv_fresh, "field 'tvFresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetRemoteActivity target = this.target;
    // The target reference is the only marker of a live binding, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTips = null;
    target.clParent = null;
    target.ivFresh = null;
    target.tvFresh = null;

    // Clearing the listener drops the anonymous class's captured reference to the activity.
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}
