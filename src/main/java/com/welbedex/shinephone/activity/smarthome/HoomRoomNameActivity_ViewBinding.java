/*
 * Wires HoomRoomNameActivity to its layout. Each annotated field is looked up by id and cast, and
 * clicks on the left icon, right header text and delete icon all go to the activity's single
 * onViewClicked. unbind undoes this by nulling the activity's view fields and detaching the three
 * click listeners it kept.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class HoomRoomNameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private HoomRoomNameActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View ivLeftView;
  private View tvRightView;
  private View ivDeleteView;

  @UiThread
  public HoomRoomNameActivity_ViewBinding(HoomRoomNameActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HoomRoomNameActivity_ViewBinding(final HoomRoomNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws if the id is absent or the view has the wrong type. The quoted text
    // names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on OK reaches
    // onViewClicked once.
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
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
    target.mViewName = Utils.findRequiredView(source, R.id.viewName, "field 'mViewName'");
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'mTvNameTitle'", TextView.class);
    target.mEtNameValue = Utils.findRequiredViewAsType(source, R.id.etNameValue, "field 'mEtNameValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.ivDelete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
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
    HoomRoomNameActivity target = this.target;
    // A second unbind on the same instance throws instead of silently running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mHeaderView = null;
    target.mViewName = null;
    target.mTvNameTitle = null;
    target.mEtNameValue = null;
    target.mIvDelete = null;

    // Removing the listeners drops their references to the activity held by the views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
