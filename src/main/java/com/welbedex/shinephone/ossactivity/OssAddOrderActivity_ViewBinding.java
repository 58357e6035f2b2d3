/*
 * Binds the add-order form's header, text fields and selector rows from a layout onto the
 * activity's fields, and routes clicks on seven views (the type, area, engineer, create-time and
 * finish-time rows plus the add and cancel buttons) to the activity's single onViewClicked
 * handler. The constructor finds each view by resource id under a root view, casts it and assigns
 * it to the target. For every clickable view it also keeps a private reference so unbind can
 * detach the listener later. unbind reverses both steps and may run only once per binding, on the
 * UI thread like the constructors.
 */
package com.welbedex.shinephone.ossactivity;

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

public class OssAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as cleared, which is what the guard in
   * unbind checks.
   */
  private OssAddOrderActivity target;

  /**
   * This and the six fields below exist only so unbind can remove the click listeners; the
   * activity's own fields are nulled separately.
   */
  private View viewLlType;

  private View viewLlArea;

  private View viewLlEngineer;

  private View viewBtnAdd;

  private View viewBtnCancel;

  private View viewLlCreateTime;

  private View viewLlFinishTime;

  @UiThread
  public OssAddOrderActivity_ViewBinding(OssAddOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssAddOrderActivity_ViewBinding(final OssAddOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once untyped, then cast, so the same instance
    // lands in both the activity field and the private listener field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    // headerView is bound as a plain View, so no type check applies to it.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'mEtTitle'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llType, "field 'mLlType' and method 'onViewClicked'");
    target.mLlType = Utils.castView(view, R.id.llType, "field 'mLlType'", LinearLayout.class);
    viewLlType = view;
    // Every listener calls the same onViewClicked with the clicked view, so the activity must
    // branch on that view's id. The debouncing listener drops a second tap that comes before the
    // first has been handled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llArea, "field 'mLlArea' and method 'onViewClicked'");
    target.mLlArea = Utils.castView(view, R.id.llArea, "field 'mLlArea'", LinearLayout.class);
    viewLlArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEngineer = Utils.findRequiredViewAsType(source, R.id.tvEngineer, "field 'mTvEngineer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEngineer, "field 'mLlEngineer' and method 'onViewClicked'");
    target.mLlEngineer = Utils.castView(view, R.id.llEngineer, "field 'mLlEngineer'", LinearLayout.class);
    viewLlEngineer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'mEtAddress'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtReMark = Utils.findRequiredViewAsType(source, R.id.etReMark, "field 'mEtReMark'", EditText.class);
    // The add and cancel buttons share the handler used by the selector rows, so a new clickable
    // view needs its own id case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btnAdd, "field 'mBtnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each time row pairs a TextView for display with a clickable LinearLayout; only the layout
    // gets a listener and a private reference.
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'mTvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCreateTime, "field 'mLlCreateTime' and method 'onViewClicked'");
    target.mLlCreateTime = Utils.castView(view, R.id.llCreateTime, "field 'mLlCreateTime'", LinearLayout.class);
    viewLlCreateTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFinishTime = Utils.findRequiredViewAsType(source, R.id.tvFinishTime, "field 'mTvFinishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFinishTime, "field 'mLlFinishTime' and method 'onViewClicked'");
    target.mLlFinishTime = Utils.castView(view, R.id.llFinishTime, "field 'mLlFinishTime'", LinearLayout.class);
    viewLlFinishTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two edit texts are bound without listeners, so unbind clears only their activity
    // fields.
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
    target.mEtDeviceType = Utils.findRequiredViewAsType(source, R.id.etDeviceType, "field 'mEtDeviceType'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OssAddOrderActivity target = this.target;
    // Because this.target is cleared right after, a second unbind call fails here instead of
    // dereferencing already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields sees null and must not run once
    // unbind has been called.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mRelativeLayout1 = null;
    target.headerView = null;
    target.mEtTitle = null;
    target.mTvType = null;
    target.mLlType = null;
    target.mTvArea = null;
    target.mLlArea = null;
    target.mTvEngineer = null;
    target.mLlEngineer = null;
    target.mEtAddress = null;
    target.mEtPhone = null;
    target.mEtReMark = null;
    target.mBtnAdd = null;
    target.mBtnCancel = null;
    target.mTvCreateTime = null;
    target.mLlCreateTime = null;
    target.mTvFinishTime = null;
    target.mLlFinishTime = null;
    target.mEtCompany = null;
    target.mEtDeviceType = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable after unbind.
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewLlEngineer.setOnClickListener(null);
    viewLlEngineer = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewLlCreateTime.setOnClickListener(null);
    viewLlCreateTime = null;
    viewLlFinishTime.setOnClickListener(null);
    viewLlFinishTime = null;
  }
}
