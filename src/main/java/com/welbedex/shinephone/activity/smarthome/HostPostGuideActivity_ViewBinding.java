/*
 * Binds HostPostGuideActivity to its layout. The header, step texts, step images and containers
 * are looked up by id and cast into the activity's fields. Clicks on the left icon, right icon and
 * next button are routed to the activity's onViewClicked. unbind clears every bound field and
 * detaches the three listeners.
 */
package com.welbedex.shinephone.activity.smarthome;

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

public class HostPostGuideActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then rejects any later call.
   */
  private HostPostGuideActivity target;

  private View ivLeftView;
  private View ivRightView;
  /**
   * btn_next has no field in the activity, so this reference is the only handle unbind has to
   * detach its listener.
   */
  private View btnNextView;

  @UiThread
  public HostPostGuideActivity_ViewBinding(HostPostGuideActivity target) {
    // Binds against the window's decor view, so ids are resolved across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostPostGuideActivity_ViewBinding(final HostPostGuideActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, with the quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener swallows rapid repeat taps, so one tap is one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvStepOne = Utils.findRequiredViewAsType(source, R.id.tv_step_one, "field 'tvStepOne'", TextView.class);
    target.ivConfigOne = Utils.findRequiredViewAsType(source, R.id.iv_config_one, "field 'ivConfigOne'", ImageView.class);
    target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_step_two, "field 'tvStepTwo'", TextView.class);
    target.ivConfigTwo = Utils.findRequiredViewAsType(source, R.id.iv_config_two, "field 'ivConfigTwo'", ImageView.class);
    target.tvStepThree = Utils.findRequiredViewAsType(source, R.id.tv_step_three, "field 'tvStepThree'", TextView.class);
    target.ivConfigThree = Utils.findRequiredViewAsType(source, R.id.iv_config_three, "field 'ivConfigThree'", ImageView.class);
    target.ivConfigFour = Utils.findRequiredViewAsType(source, R.id.iv_config_four, "field 'ivConfigFour'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStepFour = Utils.findRequiredViewAsType(source, R.id.tv_step_four, "field 'tvStepFour'", TextView.class);
    // Only a click target is needed here, so the error text names just the method and no cast is
    // done.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    HostPostGuideActivity target = this.target;
    // unbind may run only once per binding; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.relativeLayout1 = null;
    target.headerView = null;
    target.tvStepOne = null;
    target.ivConfigOne = null;
    target.tvStepTwo = null;
    target.ivConfigTwo = null;
    target.tvStepThree = null;
    target.ivConfigThree = null;
    target.ivConfigFour = null;
    target.tvContent = null;
    target.tvStepFour = null;

    // Detaching the listeners keeps the views from holding the activity through the anonymous
    // click handlers.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
