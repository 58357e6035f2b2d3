/*
 * Wires the event detail screen's views into fields of OverViewEventDeticalActivity and sends
 * clicks on six of them to the activity's single onViewClicked handler, which tells them apart by
 * the view it receives. The constructor looks up each id under a source root, casts the view to
 * the field's type and stores it in the activity. The six clickable views are also kept here so
 * unbind can detach their listeners. unbind clears the activity's fields and those listeners, and
 * a second call throws. Construction needs the layout already set, because every lookup is
 * required and fails if an id is absent.
 */
package com.welbedex.shinephone.activity.overview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OverViewEventDeticalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind sets it to null, and that null is what
   * makes a second unbind throw.
   */
  private OverViewEventDeticalActivity target;

  /**
   * This field and the five below keep each view that got a click listener, so unbind can remove
   * the listener after the activity's own fields are cleared.
   */
  private View llCustomerView;

  private View llOnlineQView;

  private View tvRightView;

  private View ivAddressView;

  private View ivLeftView;

  private View clViewDeviceView;

  @UiThread
  public OverViewEventDeticalActivity_ViewBinding(OverViewEventDeticalActivity target) {
    // Uses the window's decor view as the search root, so the whole activity window is searched;
    // setContentView must already have run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverViewEventDeticalActivity_ViewBinding(final OverViewEventDeticalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing; the description string
    // is used only in that message, naming the field and handler that needed the view.
    view = Utils.findRequiredView(source, R.id.llCustomer, "field 'mLlCustomer' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a layout change of this
    // element's type fails here, not later in the activity.
    target.mLlCustomer = Utils.castView(view, R.id.llCustomer, "field 'mLlCustomer'", LinearLayout.class);
    llCustomerView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLine is stored as a plain View with no cast and no listener.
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
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for the
    // display-only views, which get no listener and so are not kept in this class.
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
    view = Utils.findRequiredView(source, R.id.clViewDevice, "field 'clViewDevice' and method 'onViewClicked'");
    target.clViewDevice = Utils.castView(view, R.id.clViewDevice, "field 'clViewDevice'", ConstraintLayout.class);
    clViewDeviceView = view;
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
    OverViewEventDeticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated unbind hits the guard above instead of
    // nulling fields twice.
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
    target.clViewDevice = null;

    // These six views are never null here, because the constructor either assigns all of them or
    // throws before the binding exists.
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
    clViewDeviceView.setOnClickListener(null);
    clViewDeviceView = null;
  }
}
