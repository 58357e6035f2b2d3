/*
 * Binds the views of OldInvAdvanceSetActivity to its fields in the ButterKnife style. The
 * constructor looks up each view by id, casts it where a type is needed, and assigns it to the
 * target's field. It also hooks the start, clear and stop views to the target's single
 * onViewClicked handler. unbind must be called once, after binding: it nulls every bound field and
 * detaches the three click listeners, and a second call throws.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OldInvAdvanceSetActivity_ViewBinding implements Unbinder {
  private OldInvAdvanceSetActivity target;

  private View btnStartView;

  private View tvClearView;

  private View btnStopView;

  @UiThread
  public OldInvAdvanceSetActivity_ViewBinding(OldInvAdvanceSetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldInvAdvanceSetActivity_ViewBinding(final OldInvAdvanceSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not present under source; the description string names
    // the field in that error.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mEtCommand = Utils.findRequiredViewAsType(source, R.id.etCommand, "field 'mEtCommand'", EditText.class);
    target.mEtRegisterAddress = Utils.findRequiredViewAsType(source, R.id.etRegisterAddress, "field 'mEtRegisterAddress'", EditText.class);
    target.mEtLengthData = Utils.findRequiredViewAsType(source, R.id.etLengthData, "field 'mEtLengthData'", EditText.class);
    // The description names both the field and the handler method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'mBtnStart' and method 'onViewClicked'");
    target.mBtnStart = Utils.castView(view, R.id.btnStart, "field 'mBtnStart'", Button.class);
    // This reference is kept only so unbind can remove the listener later.
    btnStartView = view;
    // The debouncing listener ignores repeat clicks that arrive before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Start, clear and stop all call the same onViewClicked(View), which has to tell them
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.mRvSend = Utils.findRequiredViewAsType(source, R.id.rvSend, "field 'mRvSend'", RecyclerView.class);
    target.mRvReceiver = Utils.findRequiredViewAsType(source, R.id.rvReceiver, "field 'mRvReceiver'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mScrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'mScrollView1'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'mTvClear' and method 'onViewClicked'");
    target.mTvClear = Utils.castView(view, R.id.tvClear, "field 'mTvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStop, "field 'mBtnStop' and method 'onViewClicked'");
    target.mBtnStop = Utils.castView(view, R.id.btnStop, "field 'mBtnStop'", Button.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldInvAdvanceSetActivity target = this.target;
    // Clearing this.target first makes any later unbind call fail here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mEtCommand = null;
    target.mEtRegisterAddress = null;
    target.mEtLengthData = null;
    target.mBtnStart = null;
    target.mRvSend = null;
    target.mRvReceiver = null;
    target.mTextView = null;
    target.mScrollView1 = null;
    target.mTvClear = null;
    target.mBtnStop = null;
    target.tvRight = null;

    // Removing the listeners stops these views from keeping references to the target, whose fields
    // were just cleared.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
  }
}
