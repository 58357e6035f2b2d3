/*
 * Binds AddChargingActivity's header and serial-number input, and sends clicks on both the confirm
 * button and the scan-to-add row to addDevice, which tells them apart by the view passed in.
 * Neither clickable view has a field on the activity, so this class keeps them in order to remove
 * their listeners in unbind. unbind can run only once; after it, the activity's two fields are
 * null.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class AddChargingActivity_ViewBinding implements Unbinder {
  private AddChargingActivity target;

  private View btConfirmView;

  private View llScanAddView;

  @UiThread
  public AddChargingActivity_ViewBinding(AddChargingActivity target) {
    // Searches the whole window's decor view, so the content view must be set before this binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChargingActivity_ViewBinding(final AddChargingActivity target, View source) {
    this.target = target;

    View view;
    // headerView is checked to be a LinearLayout here; a different layout type throws during
    // binding.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_input_sn, "field 'etSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btConfirm, "method 'addDevice'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDevice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_add, "method 'addDevice'");
    llScanAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDevice(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChargingActivity target = this.target;
    // A second unbind finds target already null and throws, instead of calling setOnClickListener
    // on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.etSn = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    llScanAddView.setOnClickListener(null);
    llScanAddView = null;
  }
}
