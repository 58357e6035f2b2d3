/*
 * Binds views from the activity's layout into the activity's fields and sends clicks on six of
 * them to target.onViewClicked, then reverses both steps in unbind. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set or every
 * required lookup fails. Each clickable view is also stored in a private field. unbind clears the
 * activity's fields and then uses these private copies to detach the listeners. unbind works once:
 * it nulls target first, and a second call throws.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ConnetWiFiActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a later call detects
   * that the bindings are already gone.
   */
  private ConnetWiFiActivity target;

  /**
   * The six private View fields hold the clickable views independently of the activity's fields,
   * so unbind can still reach them after it has nulled target's copies.
   */
  private View ivLeftView;

  private View ivRightView;

  private View llSwitchApView;

  private View llRefreshView;

  private View llSetwifiView;

  private View btnOkView;

  @UiThread
  public ConnetWiFiActivity_ViewBinding(ConnetWiFiActivity target) {
    // The decor view is the window's root, so a lookup finds any view in the inflated layout but
    // nothing outside this window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnetWiFiActivity_ViewBinding(final ConnetWiFiActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: find it untyped, cast it into the activity
    // field, remember it privately, then attach the listener.
    View view;
    // Butter Knife throws IllegalStateException, with the quoted description in the message, if
    // the id is missing from the layout or the view is not the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing wrapper filters rapid repeat clicks before doClick runs. All six listeners
    // call the same handler with the clicked view, so any per-view behaviour must come from the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvGetWifi = Utils.findRequiredViewAsType(source, R.id.get_wifi, "field 'tvGetWifi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvCurrentCharging = Utils.findRequiredViewAsType(source, R.id.tv_current_charging, "field 'tvCurrentCharging'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_switch_ap, "field 'llSwitchAp' and method 'onViewClicked'");
    target.llSwitchAp = Utils.castView(view, R.id.ll_switch_ap, "field 'llSwitchAp'", LinearLayout.class);
    llSwitchApView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWifiPrompt = Utils.findRequiredViewAsType(source, R.id.tv_wifi_prompt, "field 'tvWifiPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearlayout2 = Utils.findRequiredViewAsType(source, R.id.linearlayout2, "field 'linearlayout2'", LinearLayout.class);
    target.etWifiPassword = Utils.findRequiredViewAsType(source, R.id.et_wifi_password, "field 'etWifiPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setwifi, "field 'llSetwifi' and method 'onViewClicked'");
    target.llSetwifi = Utils.castView(view, R.id.ll_setwifi, "field 'llSetwifi'", LinearLayout.class);
    llSetwifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two views only get fields and no click handling.
    target.ivApicon = Utils.findRequiredViewAsType(source, R.id.iv_apicon, "field 'ivApicon'", ImageView.class);
    target.tvAptext = Utils.findRequiredViewAsType(source, R.id.tv_aptext, "field 'tvAptext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnetWiFiActivity target = this.target;
    // The check comes before any clearing, so a repeated unbind fails fast instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so activity code that runs after unbind
    // must not touch them.
    target.tvTitle = null;
    target.ivLeft = null;
    target.headerView = null;
    target.tvWifiName = null;
    target.tvGetWifi = null;
    target.ivRight = null;
    target.relativeLayout1 = null;
    target.tvId = null;
    target.tvCurrentCharging = null;
    target.llSwitchAp = null;
    target.tvWifiPrompt = null;
    target.llRefresh = null;
    target.linearlayout2 = null;
    target.etWifiPassword = null;
    target.llSetwifi = null;
    target.btnOk = null;
    target.ivApicon = null;
    target.tvAptext = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable through its view tree. Each is removed and then the private reference is dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llSwitchApView.setOnClickListener(null);
    llSwitchApView = null;
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    llSetwifiView.setOnClickListener(null);
    llSetwifiView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
