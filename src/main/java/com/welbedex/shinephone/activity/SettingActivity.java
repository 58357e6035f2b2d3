/*
 * Builds the settings screen and handles its actions. initViews sets the title, shows or hides the
 * update row based on the running package name, and fills in the image cache size and the app
 * version. It also hides the feedback row. One click handler sends back, logout, clear cache,
 * check update and about to their actions by view id. Clearing the cache and logging out each ask
 * for confirmation in a dialog first, and only the confirm button acts.
 */
package com.welbedex.shinephone.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.GlideCacheUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.v2.LogoutUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

public class SettingActivity extends DemoBase {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ll_check_update)
    View ll_check_update;
    @BindView(R.id.tv_clear_chece)
    TextView tvClearChece;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ll_feed_back)
    LinearLayout llFeedBack;
    @BindView(R.id.tv_item_update)
    TextView tvItemUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.m297设置);
        // The update row is hidden with GONE only when the package name equals this exact id; for
        // any other package it is shown.
        if ("com.welbedex.shinephonec".equals(getPackageName())) {
            MyUtils.hideAllView(View.GONE, ll_check_update);
        } else {
            MyUtils.showAllView(ll_check_update);
        }
        ivLeft.setImageResource(R.drawable.ov_back);
        // The size string from GlideCacheUtil is shown as it is.
        String cacheSize = GlideCacheUtil.getInstance().getCacheSize(this);
        tvClearChece.setText(cacheSize);
        try {
            // The version name gets a "V" prefix, so "3.2.1" becomes "V3.2.1"; if the package
            // lookup fails, the label keeps its layout text.
            String versionName = "V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvItemUpdate.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //反馈页面
        llFeedBack.setVisibility(View.GONE);
    }

    /**
     * One handler serves five ids and acts by the id of the clicked view.
     */
    @OnClick({R.id.ivLeft, R.id.logout, R.id.ll_clear_cache, R.id.ll_check_update, R.id.ll_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.logout:
                //退出登录
                logout();

                break;
            case R.id.ll_clear_cache:
                //清除缓存
                clearAppCache();
                break;
            case R.id.ll_check_update:
                Mydialog.Show(this, "");
                break;
            case R.id.ll_about:
                Intent intent = new Intent(this, MineAboutActivity.class);
                // SINGLE_TOP reuses the about screen if it is already on top of the task rather
                // than stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 清除图片缓存
     */
    private void clearAppCache() {
        // The current cache size is the dialog message, so the user sees what will be freed before
        // confirming.
        String cacheSize = GlideCacheUtil.getInstance().getCacheSize(this);
        AlertDialog builder = new AlertDialog.Builder(this)
                .setTitle(R.string.about_system)
                .setMessage(cacheSize)
                .setPositiveButton(R.string.all_ok, (dialog, which) -> {
                    dialog.dismiss();
                    // Clears the image cache through mContext, then measures the size again so the
                    // label shows the size after clearing.
                    GlideCacheUtil.getInstance().clearImageAllCache(mContext);
                    toast(R.string.about_cache_ok);
                    String cacheSizeNew = GlideCacheUtil.getInstance().getCacheSize(this);
                    tvClearChece.setText(cacheSizeNew);
                })
                .setNegativeButton(R.string.all_no, (dialog, which) -> dialog.dismiss())
                .create();
        builder.show();
    }

    /**
     * 退出登录
     */
    private void logout() {
        // The cancel button has no listener and only closes the dialog; confirming passes this
        // activity to LogoutUtil.logout.
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setTitle(getString(R.string.all_prompt))
                .setText(getString(R.string.user_islogout))
                .setNegative(getString(R.string.all_no), null)
                .setPositive(getString(R.string.all_ok), (View v) -> LogoutUtil.logout(this))
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
