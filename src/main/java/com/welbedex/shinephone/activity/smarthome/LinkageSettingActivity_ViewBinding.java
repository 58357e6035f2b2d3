/*
 * Binds the views of LinkageSettingActivity into its fields and routes clicks from eleven views to
 * the activity's one onViewClicked handler, which must tell them apart by view id. The constructor
 * looks up each view by id under the given root and fails with the quoted field description if a
 * required view is missing or of the wrong type. It keeps a reference to every clickable view so
 * that unbind can detach its listener. unbind may run only once: it clears the target's fields,
 * removes each stored listener and drops the target.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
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

public class LinkageSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private LinkageSettingActivity target;

  /**
   * Holds the ivLeft view so that unbind can remove its click listener; each of the other view
   * fields below does the same for one clickable view.
   */
  private View view2131231783;

  private View view2131234031;

  private View view2131234554;

  private View view2131232071;

  private View view2131231072;

  private View view2131232125;

  private View view2131231077;

  private View view2131230925;

  private View view2131232126;

  private View view2131232492;

  private View view2131232507;

  @UiThread
  public LinkageSettingActivity_ViewBinding(LinkageSettingActivity target) {
    // Uses the activity's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkageSettingActivity_ViewBinding(LinkageSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the target's field where
    // there is one, stored here for unbind, and then given its listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131231783 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRight shares the handler with ivLeft and the rest; the activity branches on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    view2131234031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are bound by type only and need no stored reference, since
    // nothing has to be detached from them.
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.ivExportSelect = Utils.findRequiredViewAsType(source, R.id.iv_export_select, "field 'ivExportSelect'", ImageView.class);
    target.tvExportSelect = Utils.findRequiredViewAsType(source, R.id.tv_export_select, "field 'tvExportSelect'", AutofitTextViewThree.class);
    target.ivImportSelect = Utils.findRequiredViewAsType(source, R.id.iv_import_select, "field 'ivImportSelect'", ImageView.class);
    target.tvImportSelect = Utils.findRequiredViewAsType(source, R.id.tv_import_select, "field 'tvImportSelect'", AutofitTextViewThree.class);
    target.tvConditionTitle = Utils.findRequiredViewAsType(source, R.id.tv_condition_title, "field 'tvConditionTitle'", TextView.class);
    target.etPower = Utils.findRequiredViewAsType(source, R.id.et_power, "field 'etPower'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_limit_type, "field 'tvLimitType' and method 'onViewClicked'");
    target.tvLimitType = Utils.castView(view, R.id.tv_limit_type, "field 'tvLimitType'", TextView.class);
    view2131234554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_onoff_status, "field 'ivOnoffStatus' and method 'onViewClicked'");
    target.ivOnoffStatus = Utils.castView(view, R.id.iv_onoff_status, "field 'ivOnoffStatus'", ImageView.class);
    view2131232071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clDeviceStatus = Utils.findRequiredViewAsType(source, R.id.cl_device_status, "field 'clDeviceStatus'", ConstraintLayout.class);
    target.tvTempValue = Utils.findRequiredViewAsType(source, R.id.tv_temp_value, "field 'tvTempValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_temp_setting, "field 'clTempSetting' and method 'onViewClicked'");
    target.clTempSetting = Utils.castView(view, R.id.cl_temp_setting, "field 'clTempSetting'", ConstraintLayout.class);
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The max and min duration inputs and their status icons are bound in separate places, and
    // only the icons receive clicks.
    target.etDurationMax = Utils.findRequiredViewAsType(source, R.id.et_duration_max, "field 'etDurationMax'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_time_max_status, "field 'ivTimeStatusMax' and method 'onViewClicked'");
    target.ivTimeStatusMax = Utils.castView(view, R.id.iv_time_max_status, "field 'ivTimeStatusMax'", ImageView.class);
    view2131232125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clDurationMax = Utils.findRequiredViewAsType(source, R.id.cl_duration_max, "field 'clDurationMax'", ConstraintLayout.class);
    target.tvValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_value_title, "field 'tvValueTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_value_type, "field 'clValueType' and method 'onViewClicked'");
    target.clValueType = Utils.castView(view, R.id.cl_value_type, "field 'clValueType'", ConstraintLayout.class);
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clDurationMin = Utils.findRequiredViewAsType(source, R.id.cl_duration_min, "field 'clDurationMin'", ConstraintLayout.class);
    target.etDurationMin = Utils.findRequiredViewAsType(source, R.id.et_duration_min, "field 'etDurationMin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_time_min_status, "field 'ivTimeStatusMin' and method 'onViewClicked'");
    target.ivTimeStatusMin = Utils.castView(view, R.id.iv_time_min_status, "field 'ivTimeStatusMin'", ImageView.class);
    view2131232126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOnoffStatus = Utils.findRequiredViewAsType(source, R.id.tv_onoff_status, "field 'tvOnoffStatus'", TextView.class);
    // The export and import rows receive clicks but have no field in the activity; the reference
    // kept here is the only one unbind can use to detach them.
    view = Utils.findRequiredView(source, R.id.ll_export_select, "method 'onViewClicked'");
    view2131232492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_import_select, "method 'onViewClicked'");
    view2131232507 = view;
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
    LinkageSettingActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the check above fails on any later call, even if a
    // step below throws.
    this.target = null;

    // Nulling the fields releases the activity's references to the views once unbinding is done.
    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.relativeLayout1 = null;
    target.headerView = null;
    target.ivExportSelect = null;
    target.tvExportSelect = null;
    target.ivImportSelect = null;
    target.tvImportSelect = null;
    target.tvConditionTitle = null;
    target.etPower = null;
    target.tvLimitType = null;
    target.tvDeviceName = null;
    target.ivOnoffStatus = null;
    target.clDeviceStatus = null;
    target.tvTempValue = null;
    target.clTempSetting = null;
    target.etDurationMax = null;
    target.ivTimeStatusMax = null;
    target.clDurationMax = null;
    target.tvValueTitle = null;
    target.clValueType = null;
    target.btnDelete = null;
    target.clDurationMin = null;
    target.etDurationMin = null;
    target.ivTimeStatusMin = null;
    target.tvOnoffStatus = null;

    // Detaching each listener also releases the anonymous listener's captured target, which would
    // otherwise stay reachable from the view.
    view2131231783.setOnClickListener(null);
    view2131231783 = null;
    view2131234031.setOnClickListener(null);
    view2131234031 = null;
    view2131234554.setOnClickListener(null);
    view2131234554 = null;
    view2131232071.setOnClickListener(null);
    view2131232071 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131232125.setOnClickListener(null);
    view2131232125 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131232126.setOnClickListener(null);
    view2131232126 = null;
    view2131232492.setOnClickListener(null);
    view2131232492 = null;
    view2131232507.setOnClickListener(null);
    view2131232507 = null;
  }
}
