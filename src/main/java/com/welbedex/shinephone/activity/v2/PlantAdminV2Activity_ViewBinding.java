/*
 * Binds the plant-editing activity's layout to its fields and click handler. The constructor looks
 * up each required view by id under a root view, casts it to the field's declared type and assigns
 * it to the activity. For twelve of those views it also keeps a reference and attaches a listener
 * that forwards every click to the activity's single onViewClicked(View) method. unbind() undoes
 * this by nulling every assigned field, detaching the twelve listeners and refusing a second call.
 * The constructor must run on the UI thread after the layout is inflated, and unbind() at most
 * once per instance.
 */
package com.welbedex.shinephone.activity.v2;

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

public class PlantAdminV2Activity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; set to null by unbind(), which is also how a repeated
   * unbind() is detected.
   */
  private PlantAdminV2Activity target;

  /**
   * Views kept only so unbind() can remove their click listeners. The activity fields hold the
   * same objects, but unbind() nulls those first, so these are the remaining handles.
   */
  private View tvCancleView;
  private View tvSaveView;
  private View tvEditView;
  private View etInstallDateView;
  private View etCountryView;
  private View etTimezoneView;
  private View etPlantTypeView;
  private View etCapacityUtilView;
  private View ivPlantImgView;
  private View tvCityClickView;
  private View tvLngClickView;
  private View tvLatClickView;

  @UiThread
  public PlantAdminV2Activity_ViewBinding(PlantAdminV2Activity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable. setContentView must already have run, or the first lookup fails with an
    // exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantAdminV2Activity_ViewBinding(final PlantAdminV2Activity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view: found once, cast into the field, saved for
    // unbind, then given a listener.
    View view;
    // findRequiredView throws when the id is absent. The description string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.tvCancle, "field 'mTvCancle' and method 'onViewClicked'");
    // castView checks the found view against TextView and fails with the field description if the
    // layout uses an unrelated type.
    target.mTvCancle = Utils.castView(view, R.id.tvCancle, "field 'mTvCancle'", TextView.class);
    tvCancleView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on Cancel should
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares one handler, so onViewClicked must branch on p0's id. Adding
        // a clickable view means adding its case there too.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tvSave, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or written, with no click handling, use the combined find-and-cast
    // call and keep no extra reference.
    target.mLlSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'mLlSave'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tvEdit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'mEtPlantName'", EditText.class);
    // The install date, country, timezone, plant type and capacity-unit entries are bound as
    // TextView and receive clicks. Their values are presumably chosen through the activity's
    // handler rather than typed.
    view = Utils.findRequiredView(source, R.id.etInstallDate, "field 'mEtInstallDate' and method 'onViewClicked'");
    target.mEtInstallDate = Utils.castView(view, R.id.etInstallDate, "field 'mEtInstallDate'", TextView.class);
    etInstallDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
    target.mEtPower = Utils.findRequiredViewAsType(source, R.id.etPower, "field 'mEtPower'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etCountry, "field 'mEtCountry' and method 'onViewClicked'");
    target.mEtCountry = Utils.castView(view, R.id.etCountry, "field 'mEtCountry'", TextView.class);
    etCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // City, longitude and latitude are display-only TextViews. Separate tvCityClick, tvLngClick
    // and tvLatClick views further down take the taps for them.
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'mEtCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etTimezone, "field 'mEtTimezone' and method 'onViewClicked'");
    target.mEtTimezone = Utils.castView(view, R.id.etTimezone, "field 'mEtTimezone'", TextView.class);
    etTimezoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etPlantType, "field 'mEtPlantType' and method 'onViewClicked'");
    target.mEtPlantType = Utils.castView(view, R.id.etPlantType, "field 'mEtPlantType'", TextView.class);
    etPlantTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtLng = Utils.findRequiredViewAsType(source, R.id.etLng, "field 'mEtLng'", TextView.class);
    target.mEtLat = Utils.findRequiredViewAsType(source, R.id.etLat, "field 'mEtLat'", TextView.class);
    // Income and the coal, CO2 and SO2 entries are EditText, so the user types their values
    // directly.
    target.mEtAllIncome = Utils.findRequiredViewAsType(source, R.id.etAllIncome, "field 'mEtAllIncome'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etCapacityUtil, "field 'mEtCapacityUtil' and method 'onViewClicked'");
    target.mEtCapacityUtil = Utils.castView(view, R.id.etCapacityUtil, "field 'mEtCapacityUtil'", TextView.class);
    etCapacityUtilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCoal = Utils.findRequiredViewAsType(source, R.id.etCoal, "field 'mEtCoal'", EditText.class);
    target.mEtCO2 = Utils.findRequiredViewAsType(source, R.id.etCO2, "field 'mEtCO2'", EditText.class);
    target.mEtSO2 = Utils.findRequiredViewAsType(source, R.id.etSO2, "field 'mEtSO2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivPlantImg, "field 'mIvPlantImg' and method 'onViewClicked'");
    target.mIvPlantImg = Utils.castView(view, R.id.ivPlantImg, "field 'mIvPlantImg'", ImageView.class);
    ivPlantImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headerView is bound as a plain View with no cast, so any view type in the layout is
    // accepted.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    view = Utils.findRequiredView(source, R.id.tvCityClick, "field 'mTvCityClick' and method 'onViewClicked'");
    target.mTvCityClick = Utils.castView(view, R.id.tvCityClick, "field 'mTvCityClick'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLngClick, "field 'mTvLngClick' and method 'onViewClicked'");
    target.mTvLngClick = Utils.castView(view, R.id.tvLngClick, "field 'mTvLngClick'", TextView.class);
    tvLngClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLatClick, "field 'mTvLatClick' and method 'onViewClicked'");
    target.mTvLatClick = Utils.castView(view, R.id.tvLatClick, "field 'mTvLatClick'", TextView.class);
    tvLatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPointPower = Utils.findRequiredViewAsType(source, R.id.tvPointPower, "field 'mTvPointPower'", TextView.class);
    target.mTvPointLocation = Utils.findRequiredViewAsType(source, R.id.tvPointLocation, "field 'mTvPointLocation'", TextView.class);
    // These three fields require AutoFitTextView. A plain TextView with these ids would fail the
    // cast.
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tvPower, "field 'mTvPower'", AutoFitTextView.class);
    target.mTvlng = Utils.findRequiredViewAsType(source, R.id.tvlng, "field 'mTvlng'", AutoFitTextView.class);
    target.mTvlat = Utils.findRequiredViewAsType(source, R.id.tvlat, "field 'mTvlat'", AutoFitTextView.class);
    target.mLlPowerException = Utils.findRequiredViewAsType(source, R.id.llPowerException, "field 'mLlPowerException'", LinearLayout.class);
    target.mTvNominalPower = Utils.findRequiredViewAsType(source, R.id.tvNominalPower, "field 'mTvNominalPower'", TextView.class);
  }

  /**
   * Subclasses overriding unbind() must call super so these fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlantAdminV2Activity target = this.target;
    // Guards against a second call: after the first call target is null, so calling again throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding no longer refers to the activity once
    // unbind() returns.
    this.target = null;

    // Nulls each field assigned in the constructor, including the non-clickable ones, so the
    // activity stops referencing views from its old layout.
    target.mTvCancle = null;
    target.mTvSave = null;
    target.mLlSave = null;
    target.mTvEdit = null;
    target.mEtPlantName = null;
    target.mEtInstallDate = null;
    target.mEtCompany = null;
    target.mEtPower = null;
    target.mEtCountry = null;
    target.mEtCity = null;
    target.mEtTimezone = null;
    target.mEtPlantType = null;
    target.mEtLng = null;
    target.mEtLat = null;
    target.mEtAllIncome = null;
    target.mEtCapacityUtil = null;
    target.mEtCoal = null;
    target.mEtCO2 = null;
    target.mEtSO2 = null;
    target.mIvPlantImg = null;
    target.headerView = null;
    target.mTvCityClick = null;
    target.mTvLngClick = null;
    target.mTvLatClick = null;
    target.mTvPointPower = null;
    target.mTvPointLocation = null;
    target.mTvPower = null;
    target.mTvlng = null;
    target.mTvlat = null;
    target.mLlPowerException = null;
    target.mTvNominalPower = null;

    // Each listener captures target, and the view holds the listener, so removing it breaks the
    // path from the view back to the activity. The saved reference is then dropped.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    etInstallDateView.setOnClickListener(null);
    etInstallDateView = null;
    etCountryView.setOnClickListener(null);
    etCountryView = null;
    etTimezoneView.setOnClickListener(null);
    etTimezoneView = null;
    etPlantTypeView.setOnClickListener(null);
    etPlantTypeView = null;
    etCapacityUtilView.setOnClickListener(null);
    etCapacityUtilView = null;
    ivPlantImgView.setOnClickListener(null);
    ivPlantImgView = null;
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    tvLngClickView.setOnClickListener(null);
    tvLngClickView = null;
    tvLatClickView.setOnClickListener(null);
    // All twelve saved views are handled in the same order they were bound. A newly added
    // clickable view needs both its own field and a pair of lines here.
    tvLatClickView = null;
  }
}
