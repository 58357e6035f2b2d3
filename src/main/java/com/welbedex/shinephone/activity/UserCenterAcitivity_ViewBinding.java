/*
 * Looks up the user-center screen's views under a root view, stores them in the activity's fields
 * and attaches click handlers to seven views. Each handler forwards to the activity's single
 * onViewClicked(View) method, which must tell them apart by the clicked view's id. The
 * one-argument constructor searches the window's decor view, so it only works after the activity's
 * content view has been set. unbind() reverses the binding: it nulls each field and detaches each
 * listener, and a second call throws. Each clickable view is also kept in a private field so that
 * unbind can still reach it after the activity's fields are cleared.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

public class UserCenterAcitivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private UserCenterAcitivity target;

  /**
   * These private fields hold the views that carry click listeners so unbind can detach each
   * listener. The logout view has no activity field, so its private reference is the only way to
   * reach it.
   */
  private View view2131231783;

  private View view2131232608;

  private View view2131232609;

  private View view2131232606;

  private View view2131232604;

  private View view2131233075;

  private View view2131232632;

  @UiThread
  public UserCenterAcitivity_ViewBinding(UserCenterAcitivity target) {
    // The decor view is the search root, so every id looked up below must be present somewhere in
    // the window's current hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterAcitivity_ViewBinding(final UserCenterAcitivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // Clickable views are found as a plain View first, so the same reference can be cast into the
    // activity field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131231783 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the post queued
    // by the first one, so a fast double tap triggers one action. The anonymous listener captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    // vDivider is stored with no cast, so any view class under this id is accepted.
    target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
    target.ivMore1 = Utils.findRequiredViewAsType(source, R.id.ivMore1, "field 'ivMore1'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", AutofitTextViewThree.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    // Unlike the neighbouring value fields, this one is a plain TextView; the cast fails if the
    // layout uses a class that is not a TextView.
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    target.llUserCompany = Utils.findRequiredViewAsType(source, R.id.ll_user_company, "field 'llUserCompany'", LinearLayout.class);
    target.ivMore11 = Utils.findRequiredViewAsType(source, R.id.ivMore11, "field 'ivMore11'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_password, "field 'llUserPassword' and method 'onViewClicked'");
    target.llUserPassword = Utils.castView(view, R.id.ll_user_password, "field 'llUserPassword'", LinearLayout.class);
    view2131232608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", AutofitTextViewThree.class);
    target.ivMore12 = Utils.findRequiredViewAsType(source, R.id.ivMore12, "field 'ivMore12'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_phone, "field 'llUserPhone' and method 'onViewClicked'");
    target.llUserPhone = Utils.castView(view, R.id.ll_user_phone, "field 'llUserPhone'", LinearLayout.class);
    view2131232609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", AutofitTextViewThree.class);
    target.ivMore13 = Utils.findRequiredViewAsType(source, R.id.ivMore13, "field 'ivMore13'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_email, "field 'llUserEmail' and method 'onViewClicked'");
    target.llUserEmail = Utils.castView(view, R.id.ll_user_email, "field 'llUserEmail'", LinearLayout.class);
    view2131232606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserAgentcode = Utils.findRequiredViewAsType(source, R.id.tv_user_agentcode, "field 'tvUserAgentcode'", AutofitTextViewThree.class);
    target.ivMore14 = Utils.findRequiredViewAsType(source, R.id.ivMore14, "field 'ivMore14'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_agent, "field 'llUserAgent' and method 'onViewClicked'");
    target.llUserAgent = Utils.castView(view, R.id.ll_user_agent, "field 'llUserAgent'", LinearLayout.class);
    view2131232604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_photo, "field 'rlUserPhoto' and method 'onViewClicked'");
    target.rlUserPhoto = Utils.castView(view, R.id.rl_user_photo, "field 'rlUserPhoto'", RelativeLayout.class);
    view2131233075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout view is bound only for its click, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    view2131232632 = view;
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
    // The target is read into a local and the field is nulled first, so a second unbind throws
    // instead of silently repeating the work.
    UserCenterAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views of this hierarchy.
    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.relativeLayout1 = null;
    target.headerView = null;
    target.ivPhoto = null;
    target.vDivider = null;
    target.ivMore1 = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvUserCompany = null;
    target.llUserCompany = null;
    target.ivMore11 = null;
    target.llUserPassword = null;
    target.tvUserPhone = null;
    target.ivMore12 = null;
    target.llUserPhone = null;
    target.tvUserEmail = null;
    target.ivMore13 = null;
    target.llUserEmail = null;
    target.tvUserAgentcode = null;
    target.ivMore14 = null;
    target.llUserAgent = null;
    target.rlUserPhoto = null;

    // Removing the listeners breaks the reference each anonymous listener holds to the activity.
    // These calls rely on the view fields set by the constructor, so unbind must follow a
    // completed constructor.
    view2131231783.setOnClickListener(null);
    view2131231783 = null;
    view2131232608.setOnClickListener(null);
    view2131232608 = null;
    view2131232609.setOnClickListener(null);
    view2131232609 = null;
    view2131232606.setOnClickListener(null);
    view2131232606 = null;
    view2131232604.setOnClickListener(null);
    view2131232604 = null;
    view2131233075.setOnClickListener(null);
    view2131233075 = null;
    view2131232632.setOnClickListener(null);
    view2131232632 = null;
  }
}
