/*
 * Binds the label, both buttons and the header view of DeviceOneSelectActivity by id, routes
 * clicks on both buttons to its onViewClicked, and undoes all of it in unbind.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class DeviceOneSelectActivity_ViewBinding implements Unbinder {
  private DeviceOneSelectActivity target;

  private View btnSelectView;
  private View btnFinishView;

  @UiThread
  public DeviceOneSelectActivity_ViewBinding(DeviceOneSelectActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceOneSelectActivity_ViewBinding(final DeviceOneSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'mTvLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'mBtnSelect' and method 'onViewClicked'");
    target.mBtnSelect = Utils.castView(view, R.id.btnSelect, "field 'mBtnSelect'", Button.class);
    btnSelectView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked; the same
    // is done for the finish button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish' and method 'onViewClicked'");
    target.mBtnFinish = Utils.castView(view, R.id.btnFinish, "field 'mBtnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceOneSelectActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLine = null;
    target.mBtnSelect = null;
    target.mBtnFinish = null;
    target.headerView = null;

    // Listeners are removed through the saved views, since the target's button fields are already
    // null by this point.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
