/*
 * Connects FlowMainActivity's @BindView fields and its onViewClicked handler to the views of a
 * layout. The constructor looks up each id under source and stores the view in the activity's
 * field. For the six clickable views it also keeps the view in its own field and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by nulling the
 * twelve activity fields and removing the six listeners, and it can run only once.
 */
package com.welbedex.shinephone.activity.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FlowMainActivity_ViewBinding implements Unbinder {
  private FlowMainActivity target;

  /**
   * Each of these six fields keeps one clickable view found in the constructor, so that unbind can
   * later clear its listener.
   */
  private View view2131231611;

  private View view2131231864;

  private View view2131231616;

  private View view2131230889;

  private View view2131235023;

  private View view2131234997;

  @UiThread
  public FlowMainActivity_ViewBinding(FlowMainActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowMainActivity_ViewBinding(final FlowMainActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method involved and are reported if the id is
    // absent or the view has the wrong type; ivAddDevice is both stored and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivAddDevice, "field 'mIvAddDevice' and method 'onViewClicked'");
    target.mIvAddDevice = Utils.castView(view, R.id.ivAddDevice, "field 'mIvAddDevice'", ImageView.class);
    view2131231611 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on btnPay, for
    // example, reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveYear, "field 'mIvRemoveYear' and method 'onViewClicked'");
    target.mIvRemoveYear = Utils.castView(view, R.id.ivRemoveYear, "field 'mIvRemoveYear'", ImageView.class);
    view2131231864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'mTvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAddYear, "field 'mIvAddYear' and method 'onViewClicked'");
    target.mIvAddYear = Utils.castView(view, R.id.ivAddYear, "field 'mIvAddYear'", ImageView.class);
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btnPay, "field 'mBtnPay'", Button.class);
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    view = Utils.findRequiredView(source, R.id.v_this_account, "field 'vThisAccount' and method 'onViewClicked'");
    // Assigned without a cast because the field is declared as a plain View.
    target.vThisAccount = view;
    view2131235023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_other_account, "field 'vOtherAccount' and method 'onViewClicked'");
    target.vOtherAccount = view;
    view2131234997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tvMyAccount'", TextView.class);
    target.tvOtherAccount = Utils.findRequiredViewAsType(source, R.id.tv_other_account, "field 'tvOtherAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowMainActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAddDevice = null;
    target.mRecyclerView = null;
    target.mIvRemoveYear = null;
    target.mTvYear = null;
    target.mIvAddYear = null;
    target.mTvPrice = null;
    target.mBtnPay = null;
    target.headerView = null;
    target.vThisAccount = null;
    target.vOtherAccount = null;
    target.tvMyAccount = null;
    target.tvOtherAccount = null;

    // Removing the listeners drops their references to the activity, which they hold through
    // target.
    view2131231611.setOnClickListener(null);
    view2131231611 = null;
    view2131231864.setOnClickListener(null);
    view2131231864 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131235023.setOnClickListener(null);
    view2131235023 = null;
    view2131234997.setOnClickListener(null);
    view2131234997 = null;
  }
}
