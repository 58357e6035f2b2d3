/*
 * Looks up the child views of a LoginActivity's layout by resource id, stores each in a field of
 * the activity, and attaches click listeners that all forward to the activity's single
 * onViewClicked method. All lookups and wiring happen in one pass in the constructor on the UI
 * thread. A missing or wrongly typed view makes the lookup helpers throw, and the bindings after
 * it never run. Each view that gets a listener is also kept in a private field here so that
 * unbind() can detach it later. unbind() is valid once per instance: it clears the activity's view
 * fields, removes the seventeen listeners and drops the target.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  private LoginActivity target;

  /**
   * These fields keep only the views that got a click listener, so unbind() can reset each
   * listener. Views that are only looked up are not kept here.
   */
  private View viewLlDemo;
  private View viewFlCancel;
  private View viewFlDown;
  private View viewFlEye;
  private View viewFlHideEye;
  private View viewBtnLogin;
  private View viewTvResetPwd;
  private View viewTvRegister;
  private View viewLlTool;
  private View viewLlPhoneRegister;
  private View viewLlWXLogin;
  private View viewLlQQLogin;
  private View viewLlWifiConfig;
  private View viewLlDebug;
  private View viewIvFacebook;
  private View viewIvLinked;
  private View viewIvTwitter;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id below is searched across the
    // whole window content. The activity must already have called setContentView, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The target is stored before any lookup so that unbind() has something to clear once
    // construction finishes.
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step. The quoted string only names
    // the field in the error message when the id is absent or the view has a different type.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    // One local is reused for every view that gets a listener. Each such view is found once, cast
    // into the activity field, and remembered in the matching private field.
    View view;
    view = Utils.findRequiredView(source, R.id.llDemo, "field 'mLlDemo' and method 'onViewClicked'");
    target.mLlDemo = Utils.castView(view, R.id.llDemo, "field 'mLlDemo'", LinearLayout.class);
    viewLlDemo = view;
    // Every listener calls the same method, passing the tapped view, so onViewClicked must tell
    // sources apart by view id. The debouncing listener ignores a repeat click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvUserName = Utils.findRequiredViewAsType(source, R.id.ivUserName, "field 'mIvUserName'", ImageView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.flCancel, "field 'mFlCancel' and method 'onViewClicked'");
    target.mFlCancel = Utils.castView(view, R.id.flCancel, "field 'mFlCancel'", FrameLayout.class);
    viewFlCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'mIvDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flDown, "field 'mFlDown' and method 'onViewClicked'");
    target.mFlDown = Utils.castView(view, R.id.flDown, "field 'mFlDown'", FrameLayout.class);
    viewFlDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two underline views are bound as plain View with no cast, so any view class in the
    // layout is accepted.
    target.mLineUser = Utils.findRequiredView(source, R.id.lineUser, "field 'mLineUser'");
    target.mLineUserGray = Utils.findRequiredView(source, R.id.lineUserGray, "field 'mLineUserGray'");
    target.mRecyclerViewHis = Utils.findRequiredViewAsType(source, R.id.recyclerViewHis, "field 'mRecyclerViewHis'", RecyclerView.class);
    target.mIvPwd = Utils.findRequiredViewAsType(source, R.id.ivPwd, "field 'mIvPwd'", ImageView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.flEye, "field 'mFlEye' and method 'onViewClicked'");
    target.mFlEye = Utils.castView(view, R.id.flEye, "field 'mFlEye'", FrameLayout.class);
    viewFlEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flHideEye, "field 'mFlHideEye' and method 'onViewClicked'");
    target.mFlHideEye = Utils.castView(view, R.id.flHideEye, "field 'mFlHideEye'", FrameLayout.class);
    viewFlHideEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinePwd = Utils.findRequiredView(source, R.id.linePwd, "field 'mLinePwd'");
    target.mLinePwdGray = Utils.findRequiredView(source, R.id.linePwdGray, "field 'mLinePwdGray'");
    // The login button follows the same find, cast, remember and listen sequence as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResetPwd, "field 'mTvResetPwd' and method 'onViewClicked'");
    // The cast requires the layout to declare tvResetPwd as an AutoFitTextView. Any other class
    // throws here, naming 'mTvResetPwd'.
    target.mTvResetPwd = Utils.castView(view, R.id.tvResetPwd, "field 'mTvResetPwd'", AutoFitTextView.class);
    viewTvResetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDemo = Utils.findRequiredViewAsType(source, R.id.tvDemo, "field 'mTvDemo'", AutoFitTextView.class);
    target.mTvGuest = Utils.findRequiredViewAsType(source, R.id.tvGuest, "field 'mTvGuest'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tvRegister, "field 'mTvRegister'", AutoFitTextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLogin = Utils.findRequiredViewAsType(source, R.id.rlLogin, "field 'mRlLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llTool, "field 'mLlTool' and method 'onViewClicked'");
    target.mLlTool = Utils.castView(view, R.id.llTool, "field 'mLlTool'", LinearLayout.class);
    viewLlTool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhoneRegister, "field 'mLlPhoneRegister' and method 'onViewClicked'");
    target.mLlPhoneRegister = Utils.castView(view, R.id.llPhoneRegister, "field 'mLlPhoneRegister'", LinearLayout.class);
    viewLlPhoneRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWXLogin, "field 'mLlWXLogin' and method 'onViewClicked'");
    target.mLlWXLogin = Utils.castView(view, R.id.llWXLogin, "field 'mLlWXLogin'", LinearLayout.class);
    viewLlWXLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQQLogin, "field 'mLlQQLogin' and method 'onViewClicked'");
    target.mLlQQLogin = Utils.castView(view, R.id.llQQLogin, "field 'mLlQQLogin'", LinearLayout.class);
    viewLlQQLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both language variants of the login row and tool bar are required lookups, so the layout
    // must contain llLogin, rlToolCN, llLoginEn and rlToolEN at the same time.
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'mLlLogin'", LinearLayout.class);
    target.mRlToolCN = Utils.findRequiredViewAsType(source, R.id.rlToolCN, "field 'mRlToolCN'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llWifiConfig, "field 'mLlWifiConfig' and method 'onViewClicked'");
    target.mLlWifiConfig = Utils.castView(view, R.id.llWifiConfig, "field 'mLlWifiConfig'", LinearLayout.class);
    viewLlWifiConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDebug, "field 'mLlDebug' and method 'onViewClicked'");
    target.mLlDebug = Utils.castView(view, R.id.llDebug, "field 'mLlDebug'", LinearLayout.class);
    viewLlDebug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlLoginEn = Utils.findRequiredViewAsType(source, R.id.llLoginEn, "field 'mLlLoginEn'", LinearLayout.class);
    target.mRlToolEN = Utils.findRequiredViewAsType(source, R.id.rlToolEN, "field 'mRlToolEN'", RelativeLayout.class);
    // The field mRlAll receives the view with id clAll, and that view must be a ConstraintLayout.
    target.mRlAll = Utils.findRequiredViewAsType(source, R.id.clAll, "field 'mRlAll'", ConstraintLayout.class);
    target.tvConfigureWifi = Utils.findRequiredViewAsType(source, R.id.tv_configure_wifi, "field 'tvConfigureWifi'", AutofitTextViewThree.class);
    target.tvLocalWifi = Utils.findRequiredViewAsType(source, R.id.tv_local_wifi, "field 'tvLocalWifi'", AutofitTextViewThree.class);
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.tv_box, "field 'tvBox'", AutofitTextViewThree.class);
    // These three icons are found only to attach listeners. The activity gets no field for them,
    // so the error text names only the method.
    view = Utils.findRequiredView(source, R.id.ivFacebook, "method 'onViewClicked'");
    viewIvFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLinked, "method 'onViewClicked'");
    viewIvLinked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTwitter, "method 'onViewClicked'");
    viewIvTwitter = view;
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
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still reach the activity.
    LoginActivity target = this.target;
    // A second call, or a call after a previous unbind, fails fast instead of dereferencing a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so the views are
    // not held after teardown.
    target.mIvIcon = null;
    target.mLlDemo = null;
    target.mIvUserName = null;
    target.mEtUserName = null;
    target.mFlCancel = null;
    target.mIvDown = null;
    target.mFlDown = null;
    target.mLineUser = null;
    target.mLineUserGray = null;
    target.mRecyclerViewHis = null;
    target.mIvPwd = null;
    target.mEtPwd = null;
    target.mFlEye = null;
    target.mFlHideEye = null;
    target.mLinePwd = null;
    target.mLinePwdGray = null;
    target.mBtnLogin = null;
    target.mTvResetPwd = null;
    target.mTvDemo = null;
    target.mTvGuest = null;
    target.mTvRegister = null;
    target.mRlLogin = null;
    target.mLlTool = null;
    target.mLlPhoneRegister = null;
    target.mLlWXLogin = null;
    target.mLlQQLogin = null;
    target.mLlLogin = null;
    target.mRlToolCN = null;
    target.mLlWifiConfig = null;
    target.mLlDebug = null;
    target.mLlLoginEn = null;
    target.mRlToolEN = null;
    target.mRlAll = null;
    target.tvConfigureWifi = null;
    target.tvLocalWifi = null;
    target.tvBox = null;

    // Each listener is removed from its view because the anonymous listener holds the activity.
    // The private reference is then dropped in the same step.
    viewLlDemo.setOnClickListener(null);
    viewLlDemo = null;
    viewFlCancel.setOnClickListener(null);
    viewFlCancel = null;
    viewFlDown.setOnClickListener(null);
    viewFlDown = null;
    viewFlEye.setOnClickListener(null);
    viewFlEye = null;
    viewFlHideEye.setOnClickListener(null);
    viewFlHideEye = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvResetPwd.setOnClickListener(null);
    viewTvResetPwd = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewLlTool.setOnClickListener(null);
    viewLlTool = null;
    viewLlPhoneRegister.setOnClickListener(null);
    viewLlPhoneRegister = null;
    viewLlWXLogin.setOnClickListener(null);
    viewLlWXLogin = null;
    viewLlQQLogin.setOnClickListener(null);
    viewLlQQLogin = null;
    viewLlWifiConfig.setOnClickListener(null);
    viewLlWifiConfig = null;
    viewLlDebug.setOnClickListener(null);
    viewLlDebug = null;
    viewIvFacebook.setOnClickListener(null);
    viewIvFacebook = null;
    viewIvLinked.setOnClickListener(null);
    viewIvLinked = null;
    viewIvTwitter.setOnClickListener(null);
    viewIvTwitter = null;
  }
}
