/*
 * Binds the server plant manager screen's views into the activity's fields and sends clicks on
 * three of them to the activity's DetailAndTable handler. The constructor looks up each view by id
 * under a root view and checks it against the field's expected type. The three click sources are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind
 * undoes the whole binding and may run only once per binding.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ServerPlantManagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value here marks the binding as already
   * cleared.
   */
  private ServerPlantManagerActivity target;

  /**
   * This field and the next two keep the three click-source views so unbind can remove the
   * listeners it added.
   */
  private View view2131232377;

  private View view2131231668;

  private View view2131231384;

  @UiThread
  public ServerPlantManagerActivity_ViewBinding(ServerPlantManagerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerPlantManagerActivity_ViewBinding(ServerPlantManagerActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each view that needs both a field and a click listener.
    View view;
    // headerView is bound as a plain View with no type check, unlike the other fields.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_Data_container, "field 'mDataContainer'", LinearLayout.class);
    target.mCdl = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCdl'", CoordinatorLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    target.ivTable = Utils.findRequiredViewAsType(source, R.id.ivTable, "field 'ivTable'", ImageView.class);
    // llSearch is looked up once and then cast, so the same view fills the field and receives the
    // listener; the message names both so a lookup failure says which binding needed it.
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'DetailAndTable'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    view2131232377 = view;
    // Clicks go through ButterKnife's debouncing listener, which collapses rapid repeat taps
    // before DetailAndTable receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so DetailAndTable can tell by its id which of its three callers
        // fired, since llSearch, ivDelete and the fragment view all share it.
        target.DetailAndTable(p0);
      }
    });
    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'mRvSort'", RecyclerView.class);
    target.llTableGroup = Utils.findRequiredViewAsType(source, R.id.ll_table_group, "field 'llTableGroup'", LinearLayout.class);
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rvTable, "field 'rvTable'", RecyclerView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    target.mTvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'mTvPlantName'", TextView.class);
    target.mTvEtotal = Utils.findRequiredViewAsType(source, R.id.tv_eTotal, "field 'mTvEtotal'", TextView.class);
    target.nTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_currentNum, "field 'nTvCurrentNum'", TextView.class);
    target.mTvEtoday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'mTvEtoday'", TextView.class);
    target.mTvEtodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_profit_today_data, "field 'mTvEtodayMoney'", TextView.class);
    target.mTvEtotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_profit_data, "field 'mTvEtotalMoney'", TextView.class);
    target.mTvCurrentPac = Utils.findRequiredViewAsType(source, R.id.tv_currentPac_data, "field 'mTvCurrentPac'", TextView.class);
    target.mTvNominalPower = Utils.findRequiredViewAsType(source, R.id.tv_totalPac_data, "field 'mTvNominalPower'", TextView.class);
    target.mTvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'mTvMoneyUnit'", TextView.class);
    target.tv_profit_day = Utils.findRequiredViewAsType(source, R.id.tv_profit_day, "field 'tv_profit_day'", TextView.class);
    target.srlPull = Utils.findRequiredViewAsType(source, R.id.srlPull, "field 'srlPull'", SwipeRefreshLayout.class);
    // ivDelete follows the same pattern as llSearch and also routes to DetailAndTable.
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'DetailAndTable'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    view2131231668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailAndTable(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.mRvPlantStatus = Utils.findRequiredViewAsType(source, R.id.rvPlantStatus, "field 'mRvPlantStatus'", RecyclerView.class);
    // The fragment view is bound only for its click and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.fragment, "method 'DetailAndTable'");
    view2131231384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailAndTable(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be cleared first and a repeated call is
    // caught by the null check.
    ServerPlantManagerActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the view hierarchy once the
    // binding ends.
    target.headerView = null;
    target.mAppBarLayout = null;
    target.mDataContainer = null;
    target.mCdl = null;
    target.mFrameLayout = null;
    target.ivDetail = null;
    target.ivTable = null;
    target.llSearch = null;
    target.mRvSort = null;
    target.llTableGroup = null;
    target.mRvTitle = null;
    target.rvTable = null;
    target.rvDetail = null;
    target.mTvPlantName = null;
    target.mTvEtotal = null;
    target.nTvCurrentNum = null;
    target.mTvEtoday = null;
    target.mTvEtodayMoney = null;
    target.mTvEtotalMoney = null;
    target.mTvCurrentPac = null;
    target.mTvNominalPower = null;
    target.mTvMoneyUnit = null;
    target.tv_profit_day = null;
    target.srlPull = null;
    target.ivDelete = null;
    target.tvSearch = null;
    target.mRvPlantStatus = null;

    // These three fields are non-null here, because findRequiredView fails during construction
    // rather than returning null.
    view2131232377.setOnClickListener(null);
    view2131232377 = null;
    view2131231668.setOnClickListener(null);
    view2131231668 = null;
    view2131231384.setOnClickListener(null);
    view2131231384 = null;
  }
}
