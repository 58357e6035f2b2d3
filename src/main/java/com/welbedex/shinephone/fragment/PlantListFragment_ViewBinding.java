/*
 * Binds a PlantListFragment to views found under a root view. Each required view is looked up by
 * id, type-checked and stored in a fragment field. Four views get a debounced click listener that
 * calls the fragment's DetailAndTable with the clicked view. unbind nulls the fields and removes
 * those four listeners, and it throws if called a second time. The views at fragment and
 * view_click are never stored on the fragment; only this binding keeps them, so that their
 * listeners can be cleared.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * target stays set until unbind runs. The four View fields hold the clickable views so their
 * listeners can be removed later.
 */
public class PlantListFragment_ViewBinding implements Unbinder {
  private PlantListFragment target;

  private View llSearchView;

  private View ivDeleteView;

  private View fragmentView;

  private View viewClickView;

  /**
   * Each lookup throws when source lacks the id or when the view has a different class, and the
   * message names the field. A layout without tvSearch, for example, fails at bind time rather
   * than on first use.
   */
  @UiThread
  public PlantListFragment_ViewBinding(final PlantListFragment target, View source) {
    this.target = target;

    View view;
    // headerView is looked up without a type, as llEmptyView is below, so any View subclass is
    // accepted for these ids.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_Data_container, "field 'mDataContainer'", LinearLayout.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    target.ivTable = Utils.findRequiredViewAsType(source, R.id.ivTable, "field 'ivTable'", ImageView.class);
    // llSearch, ivDelete, fragment and view_click all call DetailAndTable, so that method has to
    // branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'DetailAndTable'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Field names do not always match ids: mTvNominalPower reads tv_totalPac_data and mTvMoneyUnit
    // reads tv_unit2. Renaming a layout id means changing the id here, not the field.
    target.mTvNominalPower = Utils.findRequiredViewAsType(source, R.id.tv_totalPac_data, "field 'mTvNominalPower'", TextView.class);
    target.mTvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'mTvMoneyUnit'", TextView.class);
    target.tv_profit_day = Utils.findRequiredViewAsType(source, R.id.tv_profit_day, "field 'tv_profit_day'", TextView.class);
    target.srlPull = Utils.findRequiredViewAsType(source, R.id.srlPull, "field 'srlPull'", SwipeRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.llEmptyView = Utils.findRequiredView(source, R.id.ll_empty_view, "field 'llEmptyView'");
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'DetailAndTable'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailAndTable(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.mRvPlantStatus = Utils.findRequiredViewAsType(source, R.id.rvPlantStatus, "field 'mRvPlantStatus'", RecyclerView.class);
    // Only a method is bound to R.id.fragment. The view is found and given a listener, but no
    // fragment field receives it, so fragmentView is its only reference.
    view = Utils.findRequiredView(source, R.id.fragment, "method 'DetailAndTable'");
    fragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailAndTable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_click, "method 'DetailAndTable'");
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailAndTable(p0);
      }
    });
  }

  /**
   * this.target is cleared before the fields, so a repeated call fails the null check with an
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlantListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so the fragment stops referencing the views after
    // they are destroyed.
    target.headerView = null;
    target.mAppBarLayout = null;
    target.mDataContainer = null;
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
    target.coordinatorLayout = null;
    target.llEmptyView = null;
    target.ivDelete = null;
    target.tvSearch = null;
    target.mRvPlantStatus = null;

    // Removes all four listeners, including the ones on fragment and view_click, which the
    // fragment never references and could not detach itself.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    fragmentView.setOnClickListener(null);
    fragmentView = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;
  }
}
