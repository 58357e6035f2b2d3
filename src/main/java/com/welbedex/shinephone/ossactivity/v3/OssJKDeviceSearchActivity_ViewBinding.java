/*
 * Binds the activity's layout views to its fields and sends taps on the clickable rows and the
 * search button to the activity's onViewClicked, then undoes all of it in unbind. The one-argument
 * constructor looks views up under the activity window's decor view. The two-argument constructor
 * does every lookup from the given root, keeping each clickable view in a private field. unbind
 * nulls the activity's fields, then detaches each listener through those private fields, and may
 * run only once per binding.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Holds the activity plus one private reference per view that gets a click listener, so the
 * listeners can be removed later without going through the activity's fields.
 */
public class OssJKDeviceSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private OssJKDeviceSearchActivity target;

  /**
   * These private copies matter because unbind nulls the activity's fields before it removes the
   * listeners, so the activity fields can no longer reach the views at that point.
   */
  private View llDeviceTypeView;
  private View llAccessTypeView;
  private View llAZCodeView;
  private View llOtherView;
  private View llTotalView;
  private View llOnlineInvView;
  private View llWaitInvView;
  private View llErrInvView;
  private View llOfflineInvView;
  private View llOnlineStorageView;
  private View llErrStorageView;
  private View llOfflineStorageView;
  private View llChargeStorageView;
  private View llDisChargeStorageView;
  private View btnSearchView;
  private View llOnlineMixView;
  private View llErrMixView;
  private View llOfflineMixView;
  private View llChargeMixView;
  private View llDisChargeMixView;

  @UiThread
  public OssJKDeviceSearchActivity_ViewBinding(OssJKDeviceSearchActivity target) {
    // Looks views up under the decor view, so the layout must already be set with setContentView;
    // otherwise every required lookup fails and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssJKDeviceSearchActivity_ViewBinding(final OssJKDeviceSearchActivity target,
      View source) {
    // Stored before any lookup so that unbind has a target even though the listeners below capture
    // the final parameter directly.
    this.target = target;

    // One local is reused for each clickable view: it is looked up untyped, cast into the activity
    // field, kept in the matching private field, then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type; the quoted text names the field in that error.
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tvDeviceType, "field 'mTvDeviceType'", AutoFitTextView.class);
    // The description mentions both the field and onViewClicked, so a missing llDeviceType layout
    // reports both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.llDeviceType, "field 'mLlDeviceType' and method 'onViewClicked'");
    target.mLlDeviceType = Utils.castView(view, R.id.llDeviceType, "field 'mLlDeviceType'", LinearLayout.class);
    llDeviceTypeView = view;
    // Every clickable view gets the same handler, so onViewClicked has to tell the rows apart by
    // the id of the view it receives; the debouncing listener passes the tapped view through
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAccessType = Utils.findRequiredViewAsType(source, R.id.tvAccessType, "field 'mTvAccessType'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llAccessType, "field 'mLlAccessType' and method 'onViewClicked'");
    target.mLlAccessType = Utils.castView(view, R.id.llAccessType, "field 'mLlAccessType'", LinearLayout.class);
    llAccessTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAZCode = Utils.findRequiredViewAsType(source, R.id.tvAZCode, "field 'mTvAZCode'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llAZCode, "field 'mLlAZCode' and method 'onViewClicked'");
    target.mLlAZCode = Utils.castView(view, R.id.llAZCode, "field 'mLlAZCode'", LinearLayout.class);
    llAZCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The city and other text inputs are bound as fields only and get no click listener, so they
    // have no private copy and are not touched in the listener cleanup.
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'mEtCity'", EditText.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'mTvOther'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llOther, "field 'mLlOther' and method 'onViewClicked'");
    target.mLlOther = Utils.castView(view, R.id.llOther, "field 'mLlOther'", LinearLayout.class);
    llOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'mEtOther'", EditText.class);
    // mTvAccessTypeTxt and mTvTotalNum are plain TextView, while the count labels around them are
    // AutoFitTextView; changing the layout's view class for one of these breaks the type check
    // here.
    target.mTvAccessTypeTxt = Utils.findRequiredViewAsType(source, R.id.tvAccessTypeTxt, "field 'mTvAccessTypeTxt'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'mTvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_total, "field 'mLlTotal' and method 'onViewClicked'");
    target.mLlTotal = Utils.castView(view, R.id.ll_total, "field 'mLlTotal'", LinearLayout.class);
    llTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The inverter, storage and mix sections each follow the same pattern: a count label bound as
    // AutoFitTextView next to a clickable LinearLayout row.
    target.mTvOnlineNumInv = Utils.findRequiredViewAsType(source, R.id.tvOnlineNumInv, "field 'mTvOnlineNumInv'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onlineInv, "field 'mLlOnlineInv' and method 'onViewClicked'");
    target.mLlOnlineInv = Utils.castView(view, R.id.ll_onlineInv, "field 'mLlOnlineInv'", LinearLayout.class);
    llOnlineInvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWaitNumInv = Utils.findRequiredViewAsType(source, R.id.tvWaitNumInv, "field 'mTvWaitNumInv'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_waitInv, "field 'mLlWaitInv' and method 'onViewClicked'");
    target.mLlWaitInv = Utils.castView(view, R.id.ll_waitInv, "field 'mLlWaitInv'", LinearLayout.class);
    llWaitInvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvErrNumInv = Utils.findRequiredViewAsType(source, R.id.tvErrNumInv, "field 'mTvErrNumInv'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_errInv, "field 'mLlErrInv' and method 'onViewClicked'");
    target.mLlErrInv = Utils.castView(view, R.id.ll_errInv, "field 'mLlErrInv'", LinearLayout.class);
    llErrInvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOfflineNumInv = Utils.findRequiredViewAsType(source, R.id.tvOfflineNumInv, "field 'mTvOfflineNumInv'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_offlineInv, "field 'mLlOfflineInv' and method 'onViewClicked'");
    target.mLlOfflineInv = Utils.castView(view, R.id.ll_offlineInv, "field 'mLlOfflineInv'", LinearLayout.class);
    llOfflineInvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOnlineNumStorage = Utils.findRequiredViewAsType(source, R.id.tvOnlineNumStorage, "field 'mTvOnlineNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onlineStorage, "field 'mLlOnlineStorage' and method 'onViewClicked'");
    target.mLlOnlineStorage = Utils.castView(view, R.id.ll_onlineStorage, "field 'mLlOnlineStorage'", LinearLayout.class);
    llOnlineStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvErrNumStorage = Utils.findRequiredViewAsType(source, R.id.tvErrNumStorage, "field 'mTvErrNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_errStorage, "field 'mLlErrStorage' and method 'onViewClicked'");
    target.mLlErrStorage = Utils.castView(view, R.id.ll_errStorage, "field 'mLlErrStorage'", LinearLayout.class);
    llErrStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOfflineNumStorage = Utils.findRequiredViewAsType(source, R.id.tvOfflineNumStorage, "field 'mTvOfflineNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_offlineStorage, "field 'mLlOfflineStorage' and method 'onViewClicked'");
    target.mLlOfflineStorage = Utils.castView(view, R.id.ll_offlineStorage, "field 'mLlOfflineStorage'", LinearLayout.class);
    llOfflineStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChargeNumStorage = Utils.findRequiredViewAsType(source, R.id.tvChargeNumStorage, "field 'mTvChargeNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chargeStorage, "field 'mLlChargeStorage' and method 'onViewClicked'");
    target.mLlChargeStorage = Utils.castView(view, R.id.ll_chargeStorage, "field 'mLlChargeStorage'", LinearLayout.class);
    llChargeStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDischargeNumStorage = Utils.findRequiredViewAsType(source, R.id.tvDischargeNumStorage, "field 'mTvDischargeNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_disChargeStorage, "field 'mLlDisChargeStorage' and method 'onViewClicked'");
    target.mLlDisChargeStorage = Utils.castView(view, R.id.ll_disChargeStorage, "field 'mLlDisChargeStorage'", LinearLayout.class);
    llDisChargeStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are bound as untyped View, so no cast check applies, and none of them gets a
    // listener.
    target.invLayout = Utils.findRequiredView(source, R.id.invLayout, "field 'invLayout'");
    target.storageLayout = Utils.findRequiredView(source, R.id.storageLayout, "field 'storageLayout'");
    target.mixLayout = Utils.findRequiredView(source, R.id.mixLayout, "field 'mixLayout'");
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    // The search button goes through the same onViewClicked as the rows, so tapping it reaches the
    // same handler with the button's id.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.btnSearch, "field 'mBtnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOnlineNumMix = Utils.findRequiredViewAsType(source, R.id.tvOnlineNumMix, "field 'mTvOnlineNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onlineMix, "field 'mLlOnlineMix' and method 'onViewClicked'");
    target.mLlOnlineMix = Utils.castView(view, R.id.ll_onlineMix, "field 'mLlOnlineMix'", LinearLayout.class);
    llOnlineMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvErrNumMix = Utils.findRequiredViewAsType(source, R.id.tvErrNumMix, "field 'mTvErrNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_errMix, "field 'mLlErrMix' and method 'onViewClicked'");
    target.mLlErrMix = Utils.castView(view, R.id.ll_errMix, "field 'mLlErrMix'", LinearLayout.class);
    llErrMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOfflineNumMix = Utils.findRequiredViewAsType(source, R.id.tvOfflineNumMix, "field 'mTvOfflineNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_offlineMix, "field 'mLlOfflineMix' and method 'onViewClicked'");
    target.mLlOfflineMix = Utils.castView(view, R.id.ll_offlineMix, "field 'mLlOfflineMix'", LinearLayout.class);
    llOfflineMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChargeNumMix = Utils.findRequiredViewAsType(source, R.id.tvChargeNumMix, "field 'mTvChargeNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chargeMix, "field 'mLlChargeMix' and method 'onViewClicked'");
    target.mLlChargeMix = Utils.castView(view, R.id.ll_chargeMix, "field 'mLlChargeMix'", LinearLayout.class);
    llChargeMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; every view bound in this constructor has a matching null assignment or
    // listener removal in unbind.
    target.mTvDischargeNumMix = Utils.findRequiredViewAsType(source, R.id.tvDischargeNumMix, "field 'mTvDischargeNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_disChargeMix, "field 'mLlDisChargeMix' and method 'onViewClicked'");
    target.mLlDisChargeMix = Utils.castView(view, R.id.ll_disChargeMix, "field 'mLlDisChargeMix'", LinearLayout.class);
    llDisChargeMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so that the activity's fields and the
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OssJKDeviceSearchActivity target = this.target;
    // A second call, or a call after the target was cleared, fails here rather than hitting null
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure later in this method still leaves the binding marked as used.
    this.target = null;

    // The activity's view fields become null, so activity code that runs after unbind must not
    // touch them.
    target.mTvDeviceType = null;
    target.mLlDeviceType = null;
    target.mTvAccessType = null;
    target.mLlAccessType = null;
    target.mTvAZCode = null;
    target.mLlAZCode = null;
    target.mEtCity = null;
    target.mTvOther = null;
    target.mLlOther = null;
    target.mEtOther = null;
    target.mTvAccessTypeTxt = null;
    target.mTvTotalNum = null;
    target.mLlTotal = null;
    target.mTvOnlineNumInv = null;
    target.mLlOnlineInv = null;
    target.mTvWaitNumInv = null;
    target.mLlWaitInv = null;
    target.mTvErrNumInv = null;
    target.mLlErrInv = null;
    target.mTvOfflineNumInv = null;
    target.mLlOfflineInv = null;
    target.mTvOnlineNumStorage = null;
    target.mLlOnlineStorage = null;
    target.mTvErrNumStorage = null;
    target.mLlErrStorage = null;
    target.mTvOfflineNumStorage = null;
    target.mLlOfflineStorage = null;
    target.mTvChargeNumStorage = null;
    target.mLlChargeStorage = null;
    target.mTvDischargeNumStorage = null;
    target.mLlDisChargeStorage = null;
    target.invLayout = null;
    target.storageLayout = null;
    target.mixLayout = null;
    target.headerView = null;
    target.mBtnSearch = null;
    target.mTvOnlineNumMix = null;
    target.mLlOnlineMix = null;
    target.mTvErrNumMix = null;
    target.mLlErrMix = null;
    target.mTvOfflineNumMix = null;
    target.mLlOfflineMix = null;
    target.mTvChargeNumMix = null;
    target.mLlChargeMix = null;
    target.mTvDischargeNumMix = null;
    target.mLlDisChargeMix = null;

    // Removing each listener stops the view from holding the anonymous listener, which itself
    // holds the activity.
    llDeviceTypeView.setOnClickListener(null);
    llDeviceTypeView = null;
    llAccessTypeView.setOnClickListener(null);
    llAccessTypeView = null;
    llAZCodeView.setOnClickListener(null);
    llAZCodeView = null;
    llOtherView.setOnClickListener(null);
    llOtherView = null;
    llTotalView.setOnClickListener(null);
    llTotalView = null;
    llOnlineInvView.setOnClickListener(null);
    llOnlineInvView = null;
    llWaitInvView.setOnClickListener(null);
    llWaitInvView = null;
    llErrInvView.setOnClickListener(null);
    llErrInvView = null;
    llOfflineInvView.setOnClickListener(null);
    llOfflineInvView = null;
    llOnlineStorageView.setOnClickListener(null);
    llOnlineStorageView = null;
    llErrStorageView.setOnClickListener(null);
    llErrStorageView = null;
    llOfflineStorageView.setOnClickListener(null);
    llOfflineStorageView = null;
    llChargeStorageView.setOnClickListener(null);
    llChargeStorageView = null;
    llDisChargeStorageView.setOnClickListener(null);
    llDisChargeStorageView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    llOnlineMixView.setOnClickListener(null);
    llOnlineMixView = null;
    llErrMixView.setOnClickListener(null);
    llErrMixView = null;
    llOfflineMixView.setOnClickListener(null);
    llOfflineMixView = null;
    llChargeMixView.setOnClickListener(null);
    llChargeMixView = null;
    llDisChargeMixView.setOnClickListener(null);
    llDisChargeMixView = null;
  }
}
