/*
 * Binds FlowInvoiceActivity's annotated fields to views found under a root view. It routes clicks
 * on cbIsInvoice, cbNoInvoice and btnFinish to the activity's onViewClicked(View), which switches
 * on the view id. When the activity calls ButterKnife.bind(this), the one-argument constructor
 * runs and searches the window's decor view, so binding must happen after setContentView. unbind()
 * nulls the fields and detaches the three listeners, and a second call throws.
 */
package com.welbedex.shinephone.activity.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class FlowInvoiceActivity_ViewBinding implements Unbinder {
  private FlowInvoiceActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners after the activity's fields
   * have been nulled.
   */
  private View view2131230961;

  private View view2131230962;

  private View view2131230875;

  @UiThread
  public FlowInvoiceActivity_ViewBinding(FlowInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowInvoiceActivity_ViewBinding(final FlowInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // The checkboxes also get the debouncing listener, so a second tap that arrives before the
    // main thread runs the first click's queued post is dropped rather than handled.
    view = Utils.findRequiredView(source, R.id.cbIsInvoice, "field 'mCbIsInvoice' and method 'onViewClicked'");
    target.mCbIsInvoice = Utils.castView(view, R.id.cbIsInvoice, "field 'mCbIsInvoice'", CheckBox.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbNoInvoice, "field 'mCbNoInvoice' and method 'onViewClicked'");
    target.mCbNoInvoice = Utils.castView(view, R.id.cbNoInvoice, "field 'mCbNoInvoice'", CheckBox.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'mEtContact'", EditText.class);
    target.mEtTaxID = Utils.findRequiredViewAsType(source, R.id.etTaxID, "field 'mEtTaxID'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'mEtAddress'", EditText.class);
    target.mEtNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'mEtNote'", EditText.class);
    target.mLlInvoiceContainer = Utils.findRequiredViewAsType(source, R.id.llInvoiceContainer, "field 'mLlInvoiceContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish' and method 'onViewClicked'");
    target.mBtnFinish = Utils.castView(view, R.id.btnFinish, "field 'mBtnFinish'", Button.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'mTvNote'", TextView.class);
    // headerView is stored as a plain View, matching the field's declared type, so no cast check
    // is made.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first is what makes a repeated unbind throw.
    FlowInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbIsInvoice = null;
    target.mCbNoInvoice = null;
    target.mEtCompany = null;
    target.mEtContact = null;
    target.mEtTaxID = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mEtNote = null;
    target.mLlInvoiceContainer = null;
    target.mBtnFinish = null;
    target.mTvNote = null;
    target.headerView = null;

    // Detaching the listeners releases the activity captured by each anonymous listener.
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
  }
}
