/*
 * Connects an OssAddPlantActivity to the views of its layout and later detaches it. The
 * two-argument constructor looks up each required view by id under a root view and stores it in
 * the activity's fields. It also gives six clickable rows a debounced click listener that passes
 * the clicked row to the activity's onViewClicked, so the activity tells the rows apart by id.
 * Those row views are also kept here so unbind can remove their listeners. unbind may run only
 * once, and after it the activity's view fields are null.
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
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssAddPlantActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private OssAddPlantActivity target;

  /**
   * The row views that carry click listeners are kept only so unbind can clear those listeners.
   */
  private View llUserView;

  private View llTimeInstallView;

  private View llTimeZView;

  private View llCountryView;

  private View llLocationView;

  /**
   * The plant type row is the only clickable row with no matching field on the activity, so this
   * reference is what lets unbind detach its listener.
   */
  private View llPlantTypeView;

  @UiThread
  public OssAddPlantActivity_ViewBinding(OssAddPlantActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist in the
    // activity's content, and this must run only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssAddPlantActivity_ViewBinding(final OssAddPlantActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is found once, cast into the activity's field,
    // remembered in the matching field here, then given its listener.
    View view;
    // Each required lookup throws an exception naming the quoted field when the id is absent or,
    // for the typed variants, when the view has another class.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llUser, "field 'mLlUser' and method 'onViewClicked'");
    target.mLlUser = Utils.castView(view, R.id.llUser, "field 'mLlUser'", LinearLayout.class);
    llUserView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // processed the current one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'mEtPlantName'", EditText.class);
    target.mTvTimeInstall = Utils.findRequiredViewAsType(source, R.id.tvTimeInstall, "field 'mTvTimeInstall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTimeInstall, "field 'mLlTimeInstall' and method 'onViewClicked'");
    target.mLlTimeInstall = Utils.castView(view, R.id.llTimeInstall, "field 'mLlTimeInstall'", LinearLayout.class);
    llTimeInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPower = Utils.findRequiredViewAsType(source, R.id.etPower, "field 'mEtPower'", EditText.class);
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
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'mTvCountry'", TextView.class);
    target.mTvPlantType = Utils.findRequiredViewAsType(source, R.id.tvPlantType, "field 'mTvPlantType'", TextView.class);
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
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    // The address field's id differs from its field name, so the layout must define
    // et_input_address.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_input_address, "field 'etAddress'", EditText.class);
    // Only the click handler is bound for this row; the row itself is not stored on the activity.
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
    OssAddPlantActivity target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's references lets the views be collected even while the activity object
    // itself is still held.
    target.headerView = null;
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mRelativeLayout1 = null;
    target.mTvUserName = null;
    target.mLlUser = null;
    target.mEtPlantName = null;
    target.mTvTimeInstall = null;
    target.mLlTimeInstall = null;
    target.mEtPower = null;
    target.mTvTimeZ = null;
    target.mLlTimeZ = null;
    target.mTvCountry = null;
    target.mTvPlantType = null;
    target.mLlCountry = null;
    target.mTvLocation = null;
    target.mLlLocation = null;
    target.llCity = null;
    target.etCity = null;
    target.llAddress = null;
    target.etAddress = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners that captured target.
    llUserView.setOnClickListener(null);
    llUserView = null;
    llTimeInstallView.setOnClickListener(null);
    llTimeInstallView = null;
    llTimeZView.setOnClickListener(null);
    llTimeZView = null;
    llCountryView.setOnClickListener(null);
    llCountryView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llPlantTypeView.setOnClickListener(null);
    llPlantTypeView = null;
  }
}
