/*
 * Binds the activity's header, scheduling, device, condition and status views into its fields and
 * routes clicks on nine views to target.onViewClicked. The one-argument constructor searches the
 * window's decor view, so the content view must be set first. Some fields are bound as the app's
 * own auto-fitting text classes and some as plain View without a cast. btnSave is wired for clicks
 * only and has no field on the activity. unbind clears 29 activity fields, detaches the nine
 * listeners through private copies, and throws if it is called a second time.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

public class CustomLinkageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null in unbind, which marks the bindings as cleared.
   */
  private CustomLinkageActivity target;

  /**
   * Nine private references to clickable views are kept so unbind can remove their listeners after
   * the activity's own fields are gone. This includes btnSave, which the activity does not hold.
   */
  private View ivLeftView;

  private View tvRightView;

  private View ivTimgingView;

  private View socketSettingView;

  private View clAmmeterView;

  private View ivAddDeviceView;

  private View clTimeView;

  private View ivStatusView;

  private View btnSaveView;

  @UiThread
  public CustomLinkageActivity_ViewBinding(CustomLinkageActivity target) {
    // The decor view is the window root, so lookups cover the whole inflated layout of this
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomLinkageActivity_ViewBinding(final CustomLinkageActivity target, View source) {
    this.target = target;

    // This scratch variable serves each clickable view in turn: find untyped, cast into the field
    // if there is one, keep a private copy, attach a listener.
    View view;
    // The layout element behind tvTitle must be AutoFitTextView or a subclass. Otherwise the typed
    // lookup throws IllegalStateException naming this field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops rapid repeat taps. Every click target forwards the tapped view
    // to the same onViewClicked, which must branch on that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivTimging, "field 'ivTimging' and method 'onViewClicked'");
    target.ivTimging = Utils.castView(view, R.id.ivTimging, "field 'ivTimging'", ImageView.class);
    ivTimgingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvWeeks = Utils.findRequiredViewAsType(source, R.id.tvWeeks, "field 'tvWeeks'", TextView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'rvDevice'", RecyclerView.class);
    // The field name differs from the id socket_setting. The description string uses the field
    // name, so a missing view is reported as mRlsocketSet.
    view = Utils.findRequiredView(source, R.id.socket_setting, "field 'mRlsocketSet' and method 'onViewClicked'");
    target.mRlsocketSet = Utils.castView(view, R.id.socket_setting, "field 'mRlsocketSet'", RelativeLayout.class);
    socketSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id iv_icon1 is bound to the field ivSocketWork, so renaming either side needs both this
    // line and the layout kept in step.
    target.ivSocketWork = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivSocketWork'", ImageView.class);
    target.tvSocketModel = Utils.findRequiredViewAsType(source, R.id.socket_model, "field 'tvSocketModel'", TextView.class);
    // The untyped lookup stores v2 as a plain View with no cast, so any view class in the layout
    // satisfies it. The same applies to vCondition2 and vCondition3.
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    view = Utils.findRequiredView(source, R.id.cl_select_ammeter, "field 'clAmmeter' and method 'onViewClicked'");
    target.clAmmeter = Utils.castView(view, R.id.cl_select_ammeter, "field 'clAmmeter'", ConstraintLayout.class);
    clAmmeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmmeterName = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_name, "field 'tvAmmeterName'", TextView.class);
    target.rvCondition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'rvCondition'", RecyclerView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAddDevice, "field 'ivAddDevice' and method 'onViewClicked'");
    target.ivAddDevice = Utils.castView(view, R.id.ivAddDevice, "field 'ivAddDevice'", ImageView.class);
    ivAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // deviceText must be the app's AutofitTextViewThree class in the layout, a different class
    // from the AutoFitTextView used for the title and right text.
    target.deviceText = Utils.findRequiredViewAsType(source, R.id.device_text, "field 'deviceText'", AutofitTextViewThree.class);
    view = Utils.findRequiredView(source, R.id.clTime, "field 'clTime' and method 'onViewClicked'");
    target.clTime = Utils.castView(view, R.id.clTime, "field 'clTime'", ConstraintLayout.class);
    clTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vCondition2 = Utils.findRequiredView(source, R.id.v_condition2, "field 'vCondition2'");
    target.clTimeMin = Utils.findRequiredViewAsType(source, R.id.cl_time_min, "field 'clTimeMin'", ConstraintLayout.class);
    target.etMinTime = Utils.findRequiredViewAsType(source, R.id.et_mintime, "field 'etMinTime'", EditText.class);
    target.vCondition3 = Utils.findRequiredView(source, R.id.v_condition3, "field 'vCondition3'");
    target.clTimeMax = Utils.findRequiredViewAsType(source, R.id.cl_time_max, "field 'clTimeMax'", ConstraintLayout.class);
    target.etMaxTime = Utils.findRequiredViewAsType(source, R.id.et_maxtime, "field 'etMaxTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivStatus, "field 'ivStatus' and method 'onViewClicked'");
    target.ivStatus = Utils.castView(view, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    ivStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tvStatusValue, "field 'tvStatusValue'", TextView.class);
    // btnSave is looked up only to attach a click listener and is never assigned to the activity.
    // The description therefore mentions only the method.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    btnSaveView = view;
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
    CustomLinkageActivity target = this.target;
    // This check runs before anything is cleared, so a second unbind throws instead of hitting
    // nulled private references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 29 activity view fields are nulled. Activity code running after unbind sees null for
    // each of them.
    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.headerView = null;
    target.tvName = null;
    target.etName = null;
    target.ivTimging = null;
    target.tvTime = null;
    target.tvWeeks = null;
    target.rvDevice = null;
    target.mRlsocketSet = null;
    target.ivSocketWork = null;
    target.tvSocketModel = null;
    target.v2 = null;
    target.clAmmeter = null;
    target.tvAmmeterName = null;
    target.rvCondition = null;
    target.tvDevice = null;
    target.ivAddDevice = null;
    target.deviceText = null;
    target.clTime = null;
    target.vCondition2 = null;
    target.clTimeMin = null;
    target.etMinTime = null;
    target.vCondition3 = null;
    target.clTimeMax = null;
    target.etMaxTime = null;
    target.ivStatus = null;
    target.tvStatusValue = null;

    // Each listener captures target through the anonymous class. Removing the listeners stops the
    // views from keeping the activity reachable, and clearing the private references lets the
    // views go as well.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivTimgingView.setOnClickListener(null);
    ivTimgingView = null;
    socketSettingView.setOnClickListener(null);
    socketSettingView = null;
    clAmmeterView.setOnClickListener(null);
    clAmmeterView = null;
    ivAddDeviceView.setOnClickListener(null);
    ivAddDeviceView = null;
    clTimeView.setOnClickListener(null);
    clTimeView = null;
    ivStatusView.setOnClickListener(null);
    ivStatusView = null;
    // btnSave's listener is removed here even though no activity field was cleared for it above.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
