/*
 * Binds an OssPlantManagerDeticalEditActivity to its layout. The constructor finds each required
 * view by id beneath a root view, casts it to the widget class of its field and stores it in the
 * activity. It also attaches debounced click listeners that all forward to the activity's single
 * onViewClicked handler. Ten clickable views are kept in this object so unbind can clear their
 * listeners. Unbind then nulls every activity field the constructor set, and a second call throws.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class OssPlantManagerDeticalEditActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; checked there to reject a repeated call.
   */
  private OssPlantManagerDeticalEditActivity target;

  /**
   * This and the nine view fields below hold the clickable views whose listeners unbind must
   * detach.
   */
  private View llUnitView;

  private View llCountryView;

  private View llLocationView;

  private View llTimeZView;

  private View ivPlantImgView;

  private View llPlantImgView;

  private View ivLocationImgView;

  private View llLocationImgView;

  private View llInstallTimeView;

  /**
   * The activity has no field for llPlantType, so this is the only reference that lets unbind
   * reach its listener.
   */
  private View llPlantTypeView;

  @UiThread
  public OssPlantManagerDeticalEditActivity_ViewBinding(OssPlantManagerDeticalEditActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssPlantManagerDeticalEditActivity_ViewBinding(OssPlantManagerDeticalEditActivity target,
      View source) {
    // target is captured by the anonymous listeners below, which Java allows because the parameter
    // is never reassigned.
    this.target = target;

    View view;
    // headerView is looked up without a cast, so its field receives a plain View; every other
    // lookup casts to the named widget class and fails on a view of another type.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mEtPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'mEtPlantName'", EditText.class);
    target.mEtAlias = Utils.findRequiredViewAsType(source, R.id.etAlias, "field 'mEtAlias'", EditText.class);
    target.mEtPower = Utils.findRequiredViewAsType(source, R.id.etPower, "field 'mEtPower'", EditText.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'mEtMoney'", EditText.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", TextView.class);
    // For clickable views, lookup and cast are split so the same view object can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.llUnit, "field 'mLlUnit' and method 'onViewClicked'");
    target.mLlUnit = Utils.castView(view, R.id.llUnit, "field 'mLlUnit'", LinearLayout.class);
    llUnitView = view;
    // Every listener calls the same handler, which must branch on the clicked view's id;
    // debouncing drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMei = Utils.findRequiredViewAsType(source, R.id.etMei, "field 'mEtMei'", EditText.class);
    target.mEtCO2 = Utils.findRequiredViewAsType(source, R.id.etCO2, "field 'mEtCO2'", EditText.class);
    target.mEtSO2 = Utils.findRequiredViewAsType(source, R.id.etSO2, "field 'mEtSO2'", EditText.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'mTvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCountry, "field 'mLlCountry' and method 'onViewClicked'");
    target.mLlCountry = Utils.castView(view, R.id.llCountry, "field 'mLlCountry'", LinearLayout.class);
    llCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'mLlLocation' and method 'onViewClicked'");
    target.mLlLocation = Utils.castView(view, R.id.llLocation, "field 'mLlLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTimeZ = Utils.findRequiredViewAsType(source, R.id.tvTimeZ, "field 'mTvTimeZ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTimeZ, "field 'mLlTimeZ' and method 'onViewClicked'");
    target.mLlTimeZ = Utils.castView(view, R.id.llTimeZ, "field 'mLlTimeZ'", LinearLayout.class);
    llTimeZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and its surrounding row each get a listener, so a tap on the image is consumed by
    // the image view and reaches the handler with the image's id, not the row's.
    view = Utils.findRequiredView(source, R.id.ivPlantImg, "field 'mIvPlantImg' and method 'onViewClicked'");
    target.mIvPlantImg = Utils.castView(view, R.id.ivPlantImg, "field 'mIvPlantImg'", ImageView.class);
    ivPlantImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPlantImg, "field 'mLlPlantImg' and method 'onViewClicked'");
    target.mLlPlantImg = Utils.castView(view, R.id.llPlantImg, "field 'mLlPlantImg'", LinearLayout.class);
    llPlantImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocationImg, "field 'mIvLocationImg' and method 'onViewClicked'");
    target.mIvLocationImg = Utils.castView(view, R.id.ivLocationImg, "field 'mIvLocationImg'", ImageView.class);
    ivLocationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLocationImg, "field 'mLlLocationImg' and method 'onViewClicked'");
    target.mLlLocationImg = Utils.castView(view, R.id.llLocationImg, "field 'mLlLocationImg'", LinearLayout.class);
    llLocationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInstallTime = Utils.findRequiredViewAsType(source, R.id.tvInstallTime, "field 'mTvInstallTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llInstallTime, "field 'mLlInstallTime' and method 'onViewClicked'");
    target.mLlInstallTime = Utils.castView(view, R.id.llInstallTime, "field 'mLlInstallTime'", LinearLayout.class);
    llInstallTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPlantType = Utils.findRequiredViewAsType(source, R.id.tvPlantType, "field 'mTvPlantType'", TextView.class);
    // The city and address rows are bound as fields only, with no click handling attached.
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    // The field etAddress is bound to the id et_input_address, so the field name and the layout id
    // differ here.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_input_address, "field 'etAddress'", EditText.class);
    // llPlantType is bound for clicks only; the visible plant type text lives in mTvPlantType.
    view = Utils.findRequiredView(source, R.id.llPlantType, "method 'onViewClicked'");
    llPlantTypeView = view;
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
    OssPlantManagerDeticalEditActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw rather than dereference
    // views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field the constructor assigned, so the activity stops referencing the
    // layout's views after unbind.
    target.headerView = null;
    target.mRelativeLayout1 = null;
    target.mEtPlantName = null;
    target.mEtAlias = null;
    target.mEtPower = null;
    target.mEtMoney = null;
    target.mTvUnit = null;
    target.mLlUnit = null;
    target.mEtMei = null;
    target.mEtCO2 = null;
    target.mEtSO2 = null;
    target.mTvCountry = null;
    target.mLlCountry = null;
    target.mTvLocation = null;
    target.mLlLocation = null;
    target.mTvTimeZ = null;
    target.mLlTimeZ = null;
    target.mIvPlantImg = null;
    target.mLlPlantImg = null;
    target.mIvLocationImg = null;
    target.mLlLocationImg = null;
    target.mTvInstallTime = null;
    target.mLlInstallTime = null;
    target.mTvPlantType = null;
    target.llCity = null;
    target.etCity = null;
    target.llAddress = null;
    target.etAddress = null;

    // Detaching each listener removes the anonymous handler's link to the activity, and nulling
    // the field right after leaves this object holding no views.
    llUnitView.setOnClickListener(null);
    llUnitView = null;
    llCountryView.setOnClickListener(null);
    llCountryView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llTimeZView.setOnClickListener(null);
    llTimeZView = null;
    ivPlantImgView.setOnClickListener(null);
    ivPlantImgView = null;
    llPlantImgView.setOnClickListener(null);
    llPlantImgView = null;
    ivLocationImgView.setOnClickListener(null);
    ivLocationImgView = null;
    llLocationImgView.setOnClickListener(null);
    llLocationImgView = null;
    llInstallTimeView.setOnClickListener(null);
    llInstallTimeView = null;
    llPlantTypeView.setOnClickListener(null);
    llPlantTypeView = null;
  }
}
