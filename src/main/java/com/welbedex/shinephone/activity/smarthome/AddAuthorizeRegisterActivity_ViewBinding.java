/*
 * Binds the register form of AddAuthorizeRegisterActivity: a header, a title, text inputs for
 * username, password, confirmation, email, phone, postcode and installer, and a checkbox. Clicks
 * on the terms text and on the finish button both go to toRegister, which receives the clicked
 * view to tell them apart. Each id must exist under source and match its type, or construction
 * throws. unbind clears the fields, detaches both listeners and refuses a second call.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class AddAuthorizeRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes any further unbind throw.
   */
  private AddAuthorizeRegisterActivity target;

  private View termsView;

  private View btFinishView;

  @UiThread
  public AddAuthorizeRegisterActivity_ViewBinding(AddAuthorizeRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAuthorizeRegisterActivity_ViewBinding(final AddAuthorizeRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // headerView is stored as a plain View, with no type check.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etConfirm'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox'", CheckBox.class);
    // The terms text is both a stored field and a click source, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.textView4, "field 'terms' and method 'toRegister'");
    target.terms = Utils.castView(view, R.id.textView4, "field 'terms'", TextView.class);
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPostCode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostCode'", EditText.class);
    target.etInstanller = Utils.findRequiredViewAsType(source, R.id.et_installer, "field 'etInstanller'", EditText.class);
    // btFinish has no field on the activity; only btFinishView keeps it, and that is needed so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btFinish, "method 'toRegister'");
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAuthorizeRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tvTitle = null;
    target.etUsername = null;
    target.etPassword = null;
    target.etConfirm = null;
    target.etEmail = null;
    target.checkBox = null;
    target.terms = null;
    target.etPhone = null;
    target.etPostCode = null;
    target.etInstanller = null;

    // termsView is the same view as the terms field cleared above; its listener must still be
    // removed here, since nulling the field does not detach it.
    termsView.setOnClickListener(null);
    termsView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
