/*
 * Binds the views of the event-detail activity's layout into the activity's fields and sends taps
 * on five of them to its single onViewClicked handler. The constructor looks up each view by
 * resource id under a root view, casts it to the field's type and attaches click listeners. unbind
 * reverses this by nulling the fields and detaching the listeners. It is meant to be called once
 * after construction; a second call throws.
 */
package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssOverViewEventDeticalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how unbind detects that the
   * bindings were already cleared.
   */
  private OssOverViewEventDeticalActivity target;

  /**
   * The clickable views are kept as plain View references only so that unbind can remove their
   * listeners.
   */
  private View llCustomerView;

  private View llOnlineQView;

  private View tvRightView;

  private View ivAddressView;

  private View ivLeftView;

  @UiThread
  public OssOverViewEventDeticalActivity_ViewBinding(OssOverViewEventDeticalActivity target) {
    // Uses the window's decor view as the search root, so every id below must be found somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssOverViewEventDeticalActivity_ViewBinding(final OssOverViewEventDeticalActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that is thrown if the id is missing
    // from the layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.llCustomer, "field 'mLlCustomer' and method 'onViewClicked'");
    target.mLlCustomer = Utils.castView(view, R.id.llCustomer, "field 'mLlCustomer'", LinearLayout.class);
    llCustomerView = view;
    // The debouncing listener filters rapid repeated clicks. Each of the five listeners passes the
    // clicked view on, so onViewClicked must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLine is bound as a plain View with no cast and gets no click handler.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.llOnlineQ, "field 'mLlOnlineQ' and method 'onViewClicked'");
    target.mLlOnlineQ = Utils.castView(view, R.id.llOnlineQ, "field 'mLlOnlineQ'", LinearLayout.class);
    llOnlineQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one call; it is used for the views that
    // take no click listener.
    target.mTvAlias = Utils.findRequiredViewAsType(source, R.id.tvAlias, "field 'mTvAlias'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAddress, "field 'mIvAddress' and method 'onViewClicked'");
    target.mIvAddress = Utils.castView(view, R.id.ivAddress, "field 'mIvAddress'", ImageView.class);
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleError = Utils.findRequiredViewAsType(source, R.id.tvTitleError, "field 'mTvTitleError'", TextView.class);
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tvDeviceType, "field 'mTvDeviceType'", TextView.class);
    target.mTvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tvDeviceSn, "field 'mTvDeviceSn'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'mTvPlantName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvErrorContent = Utils.findRequiredViewAsType(source, R.id.tvErrorContent, "field 'mTvErrorContent'", TextView.class);
    target.mTvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'mTvDel'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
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
    OssOverViewEventDeticalActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call, even after a failure below, hits
    // the guard above.
    this.target = null;

    target.mLlCustomer = null;
    target.mLine = null;
    target.mLlOnlineQ = null;
    target.mTvRight = null;
    target.mTvAlias = null;
    target.mIvAddress = null;
    target.mTvTitleError = null;
    target.mTvDeviceType = null;
    target.mTvDeviceSn = null;
    target.mTvTime = null;
    target.mTvPlantName = null;
    target.mTvAddress = null;
    target.mTvErrorContent = null;
    target.mTvDel = null;
    target.mTvTitle = null;
    target.mIvLeft = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable after unbind.
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;
    llOnlineQView.setOnClickListener(null);
    llOnlineQView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
