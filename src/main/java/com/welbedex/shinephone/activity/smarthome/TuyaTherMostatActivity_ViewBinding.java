/*
 * Binds the thermostat screen's layout to its activity's fields and click handling. The
 * two-argument constructor finds each required view by id under a source root, checks its type and
 * stores it directly into the activity's fields. It then gives seven layout areas their own
 * debounced click listener, and every one of them forwards to the activity's single
 * therMostatSwitch method with the clicked view. The clickable views are also kept in this
 * object's fields so that unbind can later detach their listeners. unbind clears every injected
 * field and listener, and a second call throws.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class TuyaTherMostatActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private TuyaTherMostatActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other view
   * fields below.
   */
  private View viewThermostatSwitch;

  private View viewSetting;

  private View viewCurrentTemp;

  private View viewIsLock;

  private View viewModel;

  private View viewDelete;

  private View viewToAddDevice;

  @UiThread
  public TuyaTherMostatActivity_ViewBinding(TuyaTherMostatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaTherMostatActivity_ViewBinding(final TuyaTherMostatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the field when the id is not in the layout,
    // rather than leaving the field null; headerView stays a plain View with no cast.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    // The AsType variant also checks the found view against the given class, so a widget type
    // change in the layout fails here at bind time.
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.smart_home_empty_page, "field 'emptyPage'", LinearLayout.class);
    target.rlThermostat = Utils.findRequiredViewAsType(source, R.id.rl_thermostat, "field 'rlThermostat'", RelativeLayout.class);
    target.mRvThermostat = Utils.findRequiredViewAsType(source, R.id.rv_Thermostat, "field 'mRvThermostat'", RecyclerView.class);
    target.ll_select_model = Utils.findRequiredViewAsType(source, R.id.ll_select_model, "field 'll_select_model'", LinearLayout.class);
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'mTvSetting'", TextView.class);
    target.mTvIsLock = Utils.findRequiredViewAsType(source, R.id.tvIsLock, "field 'mTvIsLock'", TextView.class);
    target.mTvModle = Utils.findRequiredViewAsType(source, R.id.tvModle, "field 'mTvModle'", TextView.class);
    target.mTvCurrentTemp = Utils.findRequiredViewAsType(source, R.id.tv_setCurrentTemp, "field 'mTvCurrentTemp'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.mRvThermostatData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvThermostatData'", RecyclerView.class);
    // The debounced listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.ll_thermostat_switch, "method 'therMostatSwitch'");
    viewThermostatSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
    // The quoted text names the method, not this area, and is used only in the error message when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'therMostatSwitch'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current_temp, "method 'therMostatSwitch'");
    viewCurrentTemp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_isLock, "method 'therMostatSwitch'");
    viewIsLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model, "method 'therMostatSwitch'");
    viewModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'therMostatSwitch'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
    // Seventh and last clickable area; all seven pass the clicked view as p0, so therMostatSwitch
    // can tell them apart only by that view.
    view = Utils.findRequiredView(source, R.id.to_add_device, "method 'therMostatSwitch'");
    viewToAddDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.therMostatSwitch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuyaTherMostatActivity target = this.target;
    // target is read and then cleared before anything else, so a second unbind fails fast here
    // instead of running again on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields drops the activity's references into the view hierarchy;
    // activity code that touches them after unbind sees null.
    target.headerView = null;
    target.emptyPage = null;
    target.rlThermostat = null;
    target.mRvThermostat = null;
    target.ll_select_model = null;
    target.mIvSwitch = null;
    target.mTvSwitch = null;
    target.mIvStatus = null;
    target.mTvSetting = null;
    target.mTvIsLock = null;
    target.mTvModle = null;
    target.mTvCurrentTemp = null;
    target.ivSetting = null;
    target.ivDelete = null;
    target.tvUnit = null;
    target.mRvThermostatData = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // holds the activity and would otherwise keep it reachable through the view.
    viewThermostatSwitch.setOnClickListener(null);
    viewThermostatSwitch = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewCurrentTemp.setOnClickListener(null);
    viewCurrentTemp = null;
    viewIsLock.setOnClickListener(null);
    viewIsLock = null;
    viewModel.setOnClickListener(null);
    viewModel = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewToAddDevice.setOnClickListener(null);
    viewToAddDevice = null;
  }
}
