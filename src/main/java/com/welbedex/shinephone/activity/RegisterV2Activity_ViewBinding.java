/*
 * Connects RegisterV2Activity's fields to views found under a source view, and routes clicks on
 * the back arrow, country, agreement and Next views to target.onViewClicked. The one-argument
 * constructor uses the activity window's decor view as the source. Every lookup is required, so a
 * missing id or a view of the wrong type throws while binding. unbind clears all fields and
 * listeners and may be called only once.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class RegisterV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private RegisterV2Activity target;

  /**
   * Views that got click listeners are kept so unbind can detach those listeners later.
   */
  private View ivLeftView;
  private View tvCountryView;
  private View tvAgreementView;
  private View btnNextView;

  @UiThread
  public RegisterV2Activity_ViewBinding(RegisterV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterV2Activity_ViewBinding(final RegisterV2Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive before it re-enables itself
    // on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", AutoFitTextView.class);
    tvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    target.tvSignalPhone = Utils.findRequiredViewAsType(source, R.id.tv_signal_phone, "field 'tvSignalPhone'", TextView.class);
    target.tvSignalCode = Utils.findRequiredViewAsType(source, R.id.tv_signal_code, "field 'tvSignalCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSignalEmail = Utils.findRequiredViewAsType(source, R.id.tv_signal_email, "field 'tvSignalEmail'", TextView.class);
    target.tvNote1 = Utils.findRequiredViewAsType(source, R.id.tvNote1, "field 'tvNote1'", TextView.class);
    target.tvNote2 = Utils.findRequiredViewAsType(source, R.id.tvNote2, "field 'tvNote2'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAgent = Utils.findRequiredViewAsType(source, R.id.et_agent, "field 'etAgent'", EditText.class);
    target.relativeAgent = Utils.findRequiredViewAsType(source, R.id.relative_agent, "field 'relativeAgent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // btnNext has no field on the target; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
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
    RegisterV2Activity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.headerView = null;
    target.tvUrl = null;
    target.tvCountry = null;
    target.etUsername = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.tvSignalPhone = null;
    target.tvSignalCode = null;
    target.etPhone = null;
    target.tvSignalEmail = null;
    target.tvNote1 = null;
    target.tvNote2 = null;
    target.etEmail = null;
    target.etAgent = null;
    target.relativeAgent = null;
    target.tvAgreement = null;
    target.cbAgreement = null;

    // Detaching the listeners stops these views from holding references to the target after
    // unbinding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
