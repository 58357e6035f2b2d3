/*
 * Binds the views of the add-plant screen to fields of AddPlantV2Activity and sends their clicks
 * to that activity, using ButterKnife helpers. The constructor looks up each view under a root
 * view, stores the typed reference in the activity's field, and for clickable views attaches a
 * listener that calls target.onViewClicked. Eighteen of those clickable views are also kept in
 * this object's own fields. unbind reverses the work: it clears the activity's fields, detaches
 * every listener and drops the stored views, and it may run only once per binding.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

/**
 * Implements Unbinder so whoever creates the binding can hold it and call unbind when the
 * activity's views should be released.
 */
public class AddPlantV2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose handler receives clicks; set in the constructor
   * and nulled by unbind, which is how a second unbind is detected.
   */
  private AddPlantV2Activity target;

  /**
   * Each of these View fields keeps a clicked view so unbind can remove its listener later,
   * independent of whether the activity still holds the view.
   */
  private View ivLeftView;

  private View tvRightView;

  private View llMapSelectView;

  private View llAutoSelectView;

  private View llInputSelectView;

  private View llOuseholduseSelectView;

  private View llBusinessSelectView;

  private View llGroundSelectView;

  private View llPlantPicView;

  private View llPlantPicshowView;

  private View btnNextView;

  private View llSelectLongitudeView;

  private View llSelectLatitudeView;

  /**
   * The date, zone, money-unit, country and city rows from here on have no matching field on the
   * activity. These binding fields are therefore the only references this object keeps to them.
   */
  private View llSelectDateView;

  private View llSelectZoneView;

  private View llMoneyUnitView;

  private View llSelectCountryView;

  private View llSelectCityView;

  /**
   * Convenience form for an activity whose content is already set; every required ID must then
   * exist somewhere under the window's decor view.
   */
  @UiThread
  public AddPlantV2Activity_ViewBinding(AddPlantV2Activity target) {
    // The decor view is the window's top-level view, so searching from it reaches the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so lookups can be scoped; each required view missing under source makes
   * ButterKnife throw with the quoted description, so a layout change that drops an ID fails here
   * at bind time.
   */
  @UiThread
  public AddPlantV2Activity_ViewBinding(final AddPlantV2Activity target, View source) {
    this.target = target;

    // Reused holder for the most recent clickable view, so the same reference is cast into the
    // activity field, stored in the binding field and given a listener.
    View view;
    // findRequiredViewAsType combines the lookup with a checked cast to the given class; a view of
    // another type raises an exception naming the field instead of a bare ClassCastException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // The description names both the field and the method, so a missing ivLeft is reported as
    // breaking both bindings.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    // castView checks the already found view against ImageView; the untyped reference is kept
    // separately for listener cleanup.
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot trigger onViewClicked
    // twice before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding routes to this one handler with the clicked view,
        // so the activity must tell them apart, for example by view ID.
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
    // Views from here until the next clickable one are only looked up and stored; they receive no
    // listener.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.ivMapSelect = Utils.findRequiredViewAsType(source, R.id.iv_map_select, "field 'ivMapSelect'", ImageView.class);
    target.tvMapSelect = Utils.findRequiredViewAsType(source, R.id.tv_map_select, "field 'tvMapSelect'", AutofitTextViewThree.class);
    view = Utils.findRequiredView(source, R.id.ll_map_select, "field 'llMapSelect' and method 'onViewClicked'");
    target.llMapSelect = Utils.castView(view, R.id.ll_map_select, "field 'llMapSelect'", LinearLayout.class);
    llMapSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAutoSelect = Utils.findRequiredViewAsType(source, R.id.iv_auto_select, "field 'ivAutoSelect'", ImageView.class);
    target.tvAutoSelect = Utils.findRequiredViewAsType(source, R.id.tv_auto_select, "field 'tvAutoSelect'", AutofitTextViewThree.class);
    view = Utils.findRequiredView(source, R.id.ll_auto_select, "field 'llAutoSelect' and method 'onViewClicked'");
    target.llAutoSelect = Utils.castView(view, R.id.ll_auto_select, "field 'llAutoSelect'", LinearLayout.class);
    llAutoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivInputSelect = Utils.findRequiredViewAsType(source, R.id.iv_input_select, "field 'ivInputSelect'", ImageView.class);
    target.tvInputSelect = Utils.findRequiredViewAsType(source, R.id.tv_input_select, "field 'tvInputSelect'", AutofitTextViewThree.class);
    view = Utils.findRequiredView(source, R.id.ll_input_select, "field 'llInputSelect' and method 'onViewClicked'");
    target.llInputSelect = Utils.castView(view, R.id.ll_input_select, "field 'llInputSelect'", LinearLayout.class);
    llInputSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so the activity can use only View methods on it without
    // casting.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSelectCountry = Utils.findRequiredViewAsType(source, R.id.tv_select_country, "field 'tvSelectCountry'", TextView.class);
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    target.etInputAddress = Utils.findRequiredViewAsType(source, R.id.et_input_address, "field 'etInputAddress'", EditText.class);
    target.tvSelectZone = Utils.findRequiredViewAsType(source, R.id.tv_select_zone, "field 'tvSelectZone'", TextView.class);
    target.etComponentPower = Utils.findRequiredViewAsType(source, R.id.et_component_power, "field 'etComponentPower'", EditText.class);
    // The ouseholduse, business and ground rows follow the same pattern: a text view stored
    // plainly, then its container row bound with a click listener.
    target.tvOuseholduseSelect = Utils.findRequiredViewAsType(source, R.id.tv_ouseholduse_select, "field 'tvOuseholduseSelect'", AutofitTextViewThree.class);
    view = Utils.findRequiredView(source, R.id.ll_ouseholduse_select, "field 'llOuseholduseSelect' and method 'onViewClicked'");
    target.llOuseholduseSelect = Utils.castView(view, R.id.ll_ouseholduse_select, "field 'llOuseholduseSelect'", LinearLayout.class);
    llOuseholduseSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusinessSelect = Utils.findRequiredViewAsType(source, R.id.tv_business_select, "field 'tvBusinessSelect'", AutofitTextViewThree.class);
    view = Utils.findRequiredView(source, R.id.ll_business_select, "field 'llBusinessSelect' and method 'onViewClicked'");
    target.llBusinessSelect = Utils.castView(view, R.id.ll_business_select, "field 'llBusinessSelect'", LinearLayout.class);
    llBusinessSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroundSelect = Utils.findRequiredViewAsType(source, R.id.tv_ground_select, "field 'tvGroundSelect'", AutofitTextViewThree.class);
    view = Utils.findRequiredView(source, R.id.ll_ground_select, "field 'llGroundSelect' and method 'onViewClicked'");
    target.llGroundSelect = Utils.castView(view, R.id.ll_ground_select, "field 'llGroundSelect'", LinearLayout.class);
    llGroundSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoneyIncome = Utils.findRequiredViewAsType(source, R.id.et_money_income, "field 'etMoneyIncome'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_plant_pic, "field 'llPlantPic' and method 'onViewClicked'");
    target.llPlantPic = Utils.castView(view, R.id.ll_plant_pic, "field 'llPlantPic'", LinearLayout.class);
    llPlantPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_picshow, "field 'llPlantPicshow' and method 'onViewClicked'");
    target.llPlantPicshow = Utils.castView(view, R.id.ll_plant_picshow, "field 'llPlantPicshow'", LinearLayout.class);
    llPlantPicshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names differ from the IDs here, for example tvLongitude maps to
    // tv_select_longitude, so renaming a field and renaming an ID are separate changes.
    target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_select_longitude, "field 'tvLongitude'", TextView.class);
    target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_select_latitude, "field 'tvLatitude'", TextView.class);
    target.tvException = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'tvException'", TextView.class);
    target.llComponent = Utils.findRequiredViewAsType(source, R.id.ll_component_power, "field 'llComponent'", LinearLayout.class);
    target.tvPowerG = Utils.findRequiredViewAsType(source, R.id.tv_power_component, "field 'tvPowerG'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_longitude, "field 'llSelectLongitude' and method 'onViewClicked'");
    target.llSelectLongitude = Utils.castView(view, R.id.ll_select_longitude, "field 'llSelectLongitude'", LinearLayout.class);
    llSelectLongitudeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_latitude, "field 'llSelectLatitude' and method 'onViewClicked'");
    target.llSelectLatitude = Utils.castView(view, R.id.ll_select_latitude, "field 'llSelectLatitude'", LinearLayout.class);
    llSelectLatitudeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the descriptions mention only the method: these rows are needed for their clicks
    // alone and are not written to any activity field.
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
    llSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_zone, "method 'onViewClicked'");
    llSelectZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_unit, "method 'onViewClicked'");
    llMoneyUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_country, "method 'onViewClicked'");
    llSelectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_city, "method 'onViewClicked'");
    llSelectCityView = view;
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
    // Read into a local so the field can be nulled before the clearing work while the activity is
    // still reachable through the local.
    AddPlantV2Activity target = this.target;
    // A second call finds target already null and throws, so unbind must be paired with exactly
    // one successful construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails fast even if something later in this method
    // throws.
    this.target = null;

    // Releases the activity's references to views so the activity no longer holds the layout
    // through these fields; the clearing order does not matter.
    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.headerView = null;
    target.editText1 = null;
    target.tvSelectDate = null;
    target.ivMapSelect = null;
    target.tvMapSelect = null;
    target.llMapSelect = null;
    target.ivAutoSelect = null;
    target.tvAutoSelect = null;
    target.llAutoSelect = null;
    target.ivInputSelect = null;
    target.tvInputSelect = null;
    target.llInputSelect = null;
    target.view = null;
    target.tvSelectCountry = null;
    target.tvSelectCity = null;
    target.etInputAddress = null;
    target.tvSelectZone = null;
    target.etComponentPower = null;
    target.tvOuseholduseSelect = null;
    target.llOuseholduseSelect = null;
    target.tvBusinessSelect = null;
    target.llBusinessSelect = null;
    target.tvGroundSelect = null;
    target.llGroundSelect = null;
    target.etMoneyIncome = null;
    target.tvUnit = null;
    target.llPlantPic = null;
    target.llPlantPicshow = null;
    target.ivShow = null;
    target.btnNext = null;
    target.tvLongitude = null;
    target.tvLatitude = null;
    target.tvException = null;
    target.llComponent = null;
    target.tvPowerG = null;
    target.llSelectLongitude = null;
    target.llSelectLatitude = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous class's captured target. Each stored view is then nulled so this binding does not
    // keep it either.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llMapSelectView.setOnClickListener(null);
    llMapSelectView = null;
    llAutoSelectView.setOnClickListener(null);
    llAutoSelectView = null;
    llInputSelectView.setOnClickListener(null);
    llInputSelectView = null;
    llOuseholduseSelectView.setOnClickListener(null);
    llOuseholduseSelectView = null;
    llBusinessSelectView.setOnClickListener(null);
    llBusinessSelectView = null;
    llGroundSelectView.setOnClickListener(null);
    llGroundSelectView = null;
    llPlantPicView.setOnClickListener(null);
    llPlantPicView = null;
    llPlantPicshowView.setOnClickListener(null);
    llPlantPicshowView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llSelectLongitudeView.setOnClickListener(null);
    llSelectLongitudeView = null;
    llSelectLatitudeView.setOnClickListener(null);
    llSelectLatitudeView = null;
    // These five views were never on the activity, so this is the only place their listeners are
    // detached; dropping any of these pairs would leave the captured target reachable from that
    // view.
    llSelectDateView.setOnClickListener(null);
    llSelectDateView = null;
    llSelectZoneView.setOnClickListener(null);
    llSelectZoneView = null;
    llMoneyUnitView.setOnClickListener(null);
    llMoneyUnitView = null;
    llSelectCountryView.setOnClickListener(null);
    llSelectCountryView = null;
    llSelectCityView.setOnClickListener(null);
    llSelectCityView = null;
  }
}
