/*
 * Wires an OssOnclickToAddActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also attaches debounced click listeners
 * that forward to five handler methods on the activity: addUserOnclick, addPlantOnclick,
 * addDeviceOnclick, cancel and scan. The nineteen clickable views are also kept in this object's
 * own fields, because unbind needs them to detach the listeners. Construction belongs on the UI
 * thread once the activity's views exist, and unbind may run only once afterwards, since a second
 * call throws.
 */
package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssOnclickToAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private OssOnclickToAddActivity target;

  /**
   * Each view that gets a click listener is kept in a field like this one so unbind can remove the
   * listener later. From llSelectTimeZoneView onward the activity has no matching field, so these
   * references are the only ones this binding holds to those views.
   */
  private View llSelectServerView;

  private View tvLocationView;

  private View btnSaveView;

  private View llSelectTimeZoneView;

  private View llCountryUserView;

  private View llBelongUserView;

  private View flAddUserView;

  private View llInstallationView;

  private View llTimeZone2View;

  private View llCountryStationView;

  private View llPlantTypeView;

  private View flAddUser2View;

  private View flAddPlantView;

  private View llAddDeviceAdduserView;

  private View llAddDeviceAddplantView;

  private View llAgentView;

  private View btnCancelView;

  private View tvPassView;

  private View btnScanView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * hierarchy. The window must already hold the inflated layout, or the required lookups below
   * throw.
   */
  @UiThread
  public OssOnclickToAddActivity_ViewBinding(OssOnclickToAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every id looked up below must exist under source with the
   * expected class, because each lookup is a required one.
   */
  @UiThread
  public OssOnclickToAddActivity_ViewBinding(final OssOnclickToAddActivity target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException when the id is absent. The message includes
    // the quoted description string, so a layout missing headerView fails here at bind time rather
    // than later at first use.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    // The AsType variant also checks the view's class. If the layout declared rgTitle as some
    // other widget, binding would fail here instead of with a ClassCastException later in the
    // activity.
    target.rgTitle = Utils.findRequiredViewAsType(source, R.id.rgTitle, "field 'rgTitle'", RadioGroup.class);
    target.rbAdduser = Utils.findRequiredViewAsType(source, R.id.rbAdduser, "field 'rbAdduser'", RadioButton.class);
    target.rbAddPowerStation = Utils.findRequiredViewAsType(source, R.id.rbAddPowerStation, "field 'rbAddPowerStation'", RadioButton.class);
    target.rbAddDevice = Utils.findRequiredViewAsType(source, R.id.rbAddDevice, "field 'rbAddDevice'", RadioButton.class);
    target.llAddUser = Utils.findRequiredViewAsType(source, R.id.llAddUser, "field 'llAddUser'", LinearLayout.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tvServer, "field 'tvServer'", AutoFitTextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'etPassWord'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.tvTimeZone1 = Utils.findRequiredViewAsType(source, R.id.tvTimeZone1, "field 'tvTimeZone1'", AutoFitTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // This view is both an activity field and a click target. It is found once with a description
    // that names both, then castView types the same View object for the field while the untyped
    // reference is kept for unbinding.
    View view = Utils.findRequiredView(source, R.id.llSelectServer, "field 'llSelectServer' and method 'addUserOnclick'");
    target.llSelectServer = Utils.castView(view, R.id.llSelectServer, "field 'llSelectServer'", LinearLayout.class);
    llSelectServerView = view;
    // The debouncing listener ignores a second click until it re-enables itself through a callback
    // posted to the main thread. A rapid double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // llSelectServer, llSelectTimeZone and llCountryUser all route here. addUserOnclick
        // receives the clicked view and can only tell them apart by that view.
        target.addUserOnclick(p0);
      }
    });
    // The field is named mTvPlantType but the lookup uses the id tvPlantType. The id, not the
    // field name, decides which view is bound.
    target.mTvPlantType = Utils.findRequiredViewAsType(source, R.id.tvPlantType, "field 'mTvPlantType'", TextView.class);
    target.tvAgentNote = Utils.findRequiredViewAsType(source, R.id.tvAgentNote, "field 'tvAgentNote'", TextView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tvAgent, "field 'tvAgent'", TextView.class);
    // Layout ids written with underscores, such as tv_signal_phone, are mapped onto camelCase
    // activity fields here.
    target.tvSignalPhone = Utils.findRequiredViewAsType(source, R.id.tv_signal_phone, "field 'tvSignalPhone'", TextView.class);
    target.tvSignalEmail = Utils.findRequiredViewAsType(source, R.id.tv_signal_email, "field 'tvSignalEmail'", TextView.class);
    target.tvCountryUser = Utils.findRequiredViewAsType(source, R.id.tvCountryUser, "field 'tvCountryUser'", TextView.class);
    target.llAddStation = Utils.findRequiredViewAsType(source, R.id.llAddStation, "field 'llAddStation'", LinearLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", AutoFitTextView.class);
    target.etStationName = Utils.findRequiredViewAsType(source, R.id.etStationName, "field 'etStationName'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AutoFitTextView.class);
    target.etCapacity = Utils.findRequiredViewAsType(source, R.id.etCapacity, "field 'etCapacity'", EditText.class);
    target.tvTimeZone2 = Utils.findRequiredViewAsType(source, R.id.tvTimeZone2, "field 'tvTimeZone2'", AutoFitTextView.class);
    target.tvCountryStation = Utils.findRequiredViewAsType(source, R.id.tvCountryStation, "field 'tvCountryStation'", TextView.class);
    // tvLocation is the only one of the seven addPlantOnclick targets that the activity also keeps
    // as a typed field.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'addPlantOnclick'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    target.llAddDevice = Utils.findRequiredViewAsType(source, R.id.llAddDevice, "field 'llAddDevice'", LinearLayout.class);
    target.tvStation_User = Utils.findRequiredViewAsType(source, R.id.tvStation_User, "field 'tvStation_User'", AutoFitTextView.class);
    target.tvStation_Station = Utils.findRequiredViewAsType(source, R.id.tvStation_Station, "field 'tvStation_Station'", AutoFitTextView.class);
    target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.etSerialNumber, "field 'etSerialNumber'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.etCheckCode, "field 'etCheckCode'", EditText.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'bottomText'", TextView.class);
    target.ll_Bottom = Utils.findRequiredViewAsType(source, R.id.ll_Bottom, "field 'll_Bottom'", LinearLayout.class);
    // btnSave's click goes to cancel, the same handler as btnCancel and tvPass. cancel gets the
    // clicked view as its argument, which is the only thing that separates a save tap from the
    // other two.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'cancel'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    target.tvNote1 = Utils.findRequiredViewAsType(source, R.id.tvNote1, "field 'tvNote1'", TextView.class);
    target.tvNote2 = Utils.findRequiredViewAsType(source, R.id.tvNote2, "field 'tvNote2'", TextView.class);
    // From here on, views are bound for clicks only. The description mentions just the method, no
    // cast is done, and the view is held solely in this binding's field.
    view = Utils.findRequiredView(source, R.id.llSelectTimeZone, "method 'addUserOnclick'");
    llSelectTimeZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUserOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCountryUser, "method 'addUserOnclick'");
    llCountryUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUserOnclick(p0);
      }
    });
    // Together with tvLocation, six views from here through llPlantType make seven sources that
    // all call addPlantOnclick.
    view = Utils.findRequiredView(source, R.id.llBelongUser, "method 'addPlantOnclick'");
    llBelongUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAddUser, "method 'addPlantOnclick'");
    flAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInstallation, "method 'addPlantOnclick'");
    llInstallationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTimeZone2, "method 'addPlantOnclick'");
    llTimeZone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCountryStation, "method 'addPlantOnclick'");
    llCountryStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPlantType, "method 'addPlantOnclick'");
    llPlantTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    // Five views, from flAddUser2 through llAgent, share addDeviceOnclick.
    view = Utils.findRequiredView(source, R.id.flAddUser2, "method 'addDeviceOnclick'");
    flAddUser2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAddPlant, "method 'addDeviceOnclick'");
    flAddPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addDevice_adduser, "method 'addDeviceOnclick'");
    llAddDeviceAdduserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addDevice_addplant, "method 'addDeviceOnclick'");
    llAddDeviceAddplantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAgent, "method 'addDeviceOnclick'");
    llAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    // btnCancel and tvPass join btnSave as the three cancel sources.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPass, "method 'cancel'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    // btnScan is the only view that calls scan.
    view = Utils.findRequiredView(source, R.id.btnScan, "method 'scan'");
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing. A second call
    // therefore hits the null check and throws instead of touching views whose fields are already
    // null.
    OssOnclickToAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout. Any activity code
    // that reads one of these fields after unbind gets null.
    target.headerView = null;
    target.rgTitle = null;
    target.rbAdduser = null;
    target.rbAddPowerStation = null;
    target.rbAddDevice = null;
    target.llAddUser = null;
    target.tvServer = null;
    target.etAccount = null;
    target.etPassWord = null;
    target.etConfirmPassword = null;
    target.tvTimeZone1 = null;
    target.etPhone = null;
    target.etEmail = null;
    target.llSelectServer = null;
    target.mTvPlantType = null;
    target.tvAgentNote = null;
    target.tvAgent = null;
    target.tvSignalPhone = null;
    target.tvSignalEmail = null;
    target.tvCountryUser = null;
    target.llAddStation = null;
    target.tvUser = null;
    target.etStationName = null;
    target.tvTime = null;
    target.etCapacity = null;
    target.tvTimeZone2 = null;
    target.tvCountryStation = null;
    target.tvLocation = null;
    target.llAddDevice = null;
    target.tvStation_User = null;
    target.tvStation_Station = null;
    target.etSerialNumber = null;
    target.etCheckCode = null;
    target.bottomText = null;
    target.ll_Bottom = null;
    target.btnSave = null;
    target.tvNote1 = null;
    target.tvNote2 = null;

    // Each anonymous listener captures the final target parameter, so a view still holding its
    // listener would keep the activity reachable. Clearing all nineteen listeners also stops late
    // clicks from reaching an activity that is being torn down.
    llSelectServerView.setOnClickListener(null);
    llSelectServerView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llSelectTimeZoneView.setOnClickListener(null);
    llSelectTimeZoneView = null;
    llCountryUserView.setOnClickListener(null);
    llCountryUserView = null;
    llBelongUserView.setOnClickListener(null);
    llBelongUserView = null;
    flAddUserView.setOnClickListener(null);
    flAddUserView = null;
    llInstallationView.setOnClickListener(null);
    llInstallationView = null;
    llTimeZone2View.setOnClickListener(null);
    llTimeZone2View = null;
    llCountryStationView.setOnClickListener(null);
    llCountryStationView = null;
    llPlantTypeView.setOnClickListener(null);
    llPlantTypeView = null;
    flAddUser2View.setOnClickListener(null);
    flAddUser2View = null;
    flAddPlantView.setOnClickListener(null);
    flAddPlantView = null;
    llAddDeviceAdduserView.setOnClickListener(null);
    llAddDeviceAdduserView = null;
    llAddDeviceAddplantView.setOnClickListener(null);
    llAddDeviceAddplantView = null;
    llAgentView.setOnClickListener(null);
    llAgentView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
