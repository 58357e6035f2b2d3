/*
 * Wires the views of the OssAddUserActivity layout into that activity's fields and routes clicks
 * on four row containers to its onViewClicked, then undoes all of it in unbind. The constructor
 * looks up each view by resource id inside the source view and assigns it to the target's field.
 * For the four clickable rows it also keeps the view in a private field so unbind can later detach
 * the listener. Binding must happen after the activity's content is set, and unbind works once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssAddUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private OssAddUserActivity target;

  /**
   * The four View fields hold the clickable rows only so unbind can remove their click listeners.
   */
  private View view2131232383;

  private View view2131232393;

  private View view2131232255;

  private View view2131232293;

  @UiThread
  public OssAddUserActivity_ViewBinding(OssAddUserActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole window
    // hierarchy; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssAddUserActivity_ViewBinding(final OssAddUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'mTvUrl'", TextView.class);
    // The row is fetched as a plain View first because it feeds both a field and a click handler;
    // castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llServer, "field 'mLlServer' and method 'onViewClicked'");
    target.mLlServer = Utils.castView(view, R.id.llServer, "field 'mLlServer'", LinearLayout.class);
    view2131232383 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap reaches onViewClicked once; the activity tells the rows apart by the View p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    target.mEtRePwd = Utils.findRequiredViewAsType(source, R.id.etRePwd, "field 'mEtRePwd'", EditText.class);
    target.mTvTimeZ = Utils.findRequiredViewAsType(source, R.id.tvTimeZ, "field 'mTvTimeZ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTimeZ, "field 'mLlTimeZ' and method 'onViewClicked'");
    target.mLlTimeZ = Utils.castView(view, R.id.llTimeZ, "field 'mLlTimeZ'", LinearLayout.class);
    view2131232393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'mEtEmail'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mTvAZCode = Utils.findRequiredViewAsType(source, R.id.tvAZCode, "field 'mTvAZCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAZCode, "field 'mLlAZCode' and method 'onViewClicked'");
    target.mLlAZCode = Utils.castView(view, R.id.llAZCode, "field 'mLlAZCode'", LinearLayout.class);
    view2131232255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvPhoneNote = Utils.findRequiredViewAsType(source, R.id.tvPhoneNote, "field 'tvPhoneNote'", TextView.class);
    target.tvEmailNote = Utils.findRequiredViewAsType(source, R.id.tvEmailNote, "field 'tvEmailNote'", TextView.class);
    target.tvAgentNote = Utils.findRequiredViewAsType(source, R.id.tvAgentNote, "field 'tvAgentNote'", TextView.class);
    target.tvNote1 = Utils.findRequiredViewAsType(source, R.id.tvNote1, "field 'tvNote1'", TextView.class);
    target.tvNote2 = Utils.findRequiredViewAsType(source, R.id.tvNote2, "field 'tvNote2'", TextView.class);
    // llCountry has a click handler but no field in the activity, so it is kept only here and
    // never cast.
    view = Utils.findRequiredView(source, R.id.llCountry, "method 'onViewClicked'");
    view2131232293 = view;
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
    OssAddUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to views of a hierarchy that is being
    // torn down.
    target.headerView = null;
    target.mTvUrl = null;
    target.mLlServer = null;
    target.mEtUserName = null;
    target.mEtPwd = null;
    target.mEtRePwd = null;
    target.mTvTimeZ = null;
    target.mLlTimeZ = null;
    target.mEtCompany = null;
    target.mEtEmail = null;
    target.mEtPhone = null;
    target.mTvAZCode = null;
    target.mLlAZCode = null;
    target.tvCountry = null;
    target.tvPhoneNote = null;
    target.tvEmailNote = null;
    target.tvAgentNote = null;
    target.tvNote1 = null;
    target.tvNote2 = null;

    // Listeners are removed before the stored views are dropped, because each anonymous listener
    // holds target and would otherwise keep the activity reachable from the view.
    view2131232383.setOnClickListener(null);
    view2131232383 = null;
    view2131232393.setOnClickListener(null);
    view2131232393 = null;
    view2131232255.setOnClickListener(null);
    view2131232255 = null;
    view2131232293.setOnClickListener(null);
    view2131232293 = null;
  }
}
