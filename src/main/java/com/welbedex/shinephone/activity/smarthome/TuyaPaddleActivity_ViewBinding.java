/*
 * Connects TuyaPaddleActivity's fields and click handling to the views in its layout, and undoes
 * this on unbind. The constructor looks up twelve required views by id and stores them in the
 * target's fields. It also attaches a debouncing click listener to five container views, and each
 * listener forwards the clicked view to target.paddleSwitch. The listened views are kept in fields
 * so that unbind can detach them. unbind clears everything and may run only once.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class TuyaPaddleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private TuyaPaddleActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View paddleSwitchView;

  private View settingView;

  private View deleteView;

  private View addDeviceView;

  private View linearLayout1View;

  @UiThread
  public TuyaPaddleActivity_ViewBinding(TuyaPaddleActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaPaddleActivity_ViewBinding(final TuyaPaddleActivity target, View source) {
    this.target = target;

    // Utils.findRequiredView fails when the id is missing from the source view; the quoted text
    // names the field in that error.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    // The AsType variant also casts the found view to the given class.
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.smart_home_empty_page, "field 'emptyPage'", LinearLayout.class);
    target.rlPaddle = Utils.findRequiredViewAsType(source, R.id.rl_paddle, "field 'rlPaddle'", RelativeLayout.class);
    target.mRvPaddle = Utils.findRequiredViewAsType(source, R.id.rv_paddle, "field 'mRvPaddle'", RecyclerView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_paddle_status, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_paddle_status, "field 'mTvStatus'", TextView.class);
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.mRvPaddleData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvPaddleData'", RecyclerView.class);
    target.tvEleToday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'tvEleToday'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_paddle_switch, "method 'paddleSwitch'");
    paddleSwitchView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches paddleSwitch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paddleSwitch(p0);
      }
    });
    // Setting, delete, add-device and linearlayout1 all call the same paddleSwitch. That method
    // can only tell them apart through the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'paddleSwitch'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paddleSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'paddleSwitch'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paddleSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_add_device, "method 'paddleSwitch'");
    addDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paddleSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout1, "method 'paddleSwitch'");
    linearLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paddleSwitch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuyaPaddleActivity target = this.target;
    // A second unbind throws IllegalStateException instead of failing on the already-nulled fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.emptyPage = null;
    target.rlPaddle = null;
    target.mRvPaddle = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mIvSwitch = null;
    target.mTvSwitch = null;
    target.ivSetting = null;
    target.ivDelete = null;
    target.mRvPaddleData = null;
    target.tvEleToday = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer hold the activity.
    paddleSwitchView.setOnClickListener(null);
    paddleSwitchView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    addDeviceView.setOnClickListener(null);
    addDeviceView = null;
    linearLayout1View.setOnClickListener(null);
    linearLayout1View = null;
  }
}
