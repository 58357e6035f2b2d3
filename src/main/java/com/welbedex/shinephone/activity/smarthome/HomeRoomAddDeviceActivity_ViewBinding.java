/*
 * Binds the room-picker screen's header, next button and room list into HomeRoomAddDeviceActivity.
 * Clicks on the next button and the add-room icon go to its onViewClicked. unbind clears the three
 * fields, removes both listeners, and throws if it is called twice.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class HomeRoomAddDeviceActivity_ViewBinding implements Unbinder {
  private HomeRoomAddDeviceActivity target;

  private View tvRightView;

  /**
   * ivAddRoom has no field in the activity, so this reference is the only way unbind can reach
   * that view to remove its listener.
   */
  private View ivAddRoomView;

  @UiThread
  public HomeRoomAddDeviceActivity_ViewBinding(HomeRoomAddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRoomAddDeviceActivity_ViewBinding(final HomeRoomAddDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is missing
    // from the layout.
    target.titleView = Utils.findRequiredView(source, R.id.headerView, "field 'titleView'");
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvRoom = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'mRvRoom'", RecyclerView.class);
    // The add-room view is looked up only to attach the click handler; it is never cast or
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.ivAddRoom, "method 'onViewClicked'");
    ivAddRoomView = view;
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
    HomeRoomAddDeviceActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvRight = null;
    target.mRvRoom = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivAddRoomView.setOnClickListener(null);
    ivAddRoomView = null;
  }
}
