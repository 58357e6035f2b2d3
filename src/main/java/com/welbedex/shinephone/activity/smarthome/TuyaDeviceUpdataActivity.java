/*
 * Shows a Tuya device's current and newest firmware version and runs an over-the-air upgrade for
 * it. onCreate binds the views, reads "devId" and "name" from the intent, creates an OTA instance
 * with this activity as its listener, then queries upgrade info. That callback fills the version
 * labels and shows the upgrade button only when an entry reports status 1. Tapping the button
 * opens a non-cancelable progress dialog and starts the OTA. The listener callbacks then animate
 * the progress, and close the dialog on success or failure, finishing the activity only on
 * success.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.ViewUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.circleprogress.CircleProgressView;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.List;

/**
 * 设备App升级
 */

public class TuyaDeviceUpdataActivity extends DemoBase implements IOtaListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.tvNewVersion)
    TextView tvNewVersion;
    @BindView(R.id.btnUpdata)
    Button btnUpdata;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    private String mDevId;
    private ITuyaOta iTuyaOta;
    /**
     * Holds the status of the last non-null entry read by checkUpgradeInfo, or of the first entry
     * with status 1. It stays 0 until a query succeeds, and the upgrade button only acts on a
     * nonzero value.
     */
    private int upgradeStatus;
    private CircleProgressView mCircleView;
    /**
     * Created in goNextStep; the OTA callbacks and the cancel button dismiss it, so they rely on
     * the dialog having been shown first.
     */
    private AlertDialog devConnectdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_device_updata);
        // Binding must come before initViews and initIntent, because both write to bound views.
        ButterKnife.bind(this);
        initViews();
        initIntent();
    }

    private void initIntent() {
        mDevId = getIntent().getStringExtra("devId");
        String name = getIntent().getStringExtra("name");
        tvName.setText(name);
        initDevice();
    }

    private void initViews() {
        tvTitle.setText(R.string.m460检查固件版本更新);
    }

    private void initDevice() {
        iTuyaOta = TuyaHomeSdk.newOTAInstance(mDevId);
        // The listener is registered before startOta can be called, so progress and result
        // callbacks reach this activity.
        iTuyaOta.setOtaListener(this);
        checkUpgradeInfo();
    }

    private void checkUpgradeInfo() {
        iTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                // On a null or empty list the labels keep their layout text and the button keeps
                // its current visibility.
                if (list == null || list.size() <= 0) return;
                // First sets the default "no update" state; an entry with status 1 overwrites it
                // below.
                tvNewVersion.setText(getString(R.string.soft_update_no));
                tvNewVersion.setTextColor(ContextCompat.getColor(TuyaDeviceUpdataActivity.this, R.color.headerView));
                MyUtils.hideAllView(View.GONE,btnUpdata);
                for (int i = 0; i < list.size(); i++) {
                    UpgradeInfoBean dev = list.get(i);
                    if (dev!=null){
                        // The label goes through MyUtils.removeColon, then ":V" and the version
                        // are appended, so version 1.0.2 shows as the label followed by ":V1.0.2".
                        String version = MyUtils.removeColon(getString(R.string.当前版本))+":V"+dev.getCurrentVersion();
                        tvCurrent.setText(version);
                        // Each non-null entry overwrites the current-version label until the
                        // break, so the label shows the first entry with status 1, or otherwise
                        // the last non-null entry.
                        upgradeStatus = dev.getUpgradeStatus();
                        if (upgradeStatus==1){
                            version = MyUtils.removeColon(getString(R.string.最新版本为))+":V"+dev.getVersion();
                            tvNewVersion.setText(version);
                            tvNewVersion.setTextColor(ContextCompat.getColor(TuyaDeviceUpdataActivity.this, R.color.title_2));
                            MyUtils.showAllView(btnUpdata);
                            break;
                        }
                    }

                }
            }

            @Override
            public void onFailure(String code, String error) {
                toast(R.string.all_failed);
                tvNewVersion.setText(R.string.soft_update_no);
                tvNewVersion.setTextColor(ContextCompat.getColor(TuyaDeviceUpdataActivity.this, R.color.headerView));
                // Unlike the empty-list case, failure also hides the current-version label.
                MyUtils.hideAllView(View.GONE,btnUpdata,tvCurrent);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iTuyaOta!=null) iTuyaOta.onDestroy();
    }

    @OnClick({R.id.ivLeft, R.id.btnUpdata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnUpdata:
                // A zero status means no upgrade info has been read, so the click is ignored.
                if (upgradeStatus!=0) upgradeNow();
                break;
            default:
                break;
        }
    }

    private void upgradeNow() {
        // The dialog is built before startOta so that mCircleView exists when onProgress first
        // fires.
        goNextStep();
        iTuyaOta.startOta();
    }

    public void goNextStep() {
        //显示dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        devConnectdialog = builder.create();
        int color = ViewUtils.getColor(this, R.color.mainColor);
        View view = LayoutInflater.from(this).inflate(R.layout.tuya_dialog_to_connect_device, null);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        mCircleView = view.findViewById(R.id.circleView);
        mCircleView.setValueInterpolator(new LinearInterpolator());
        mCircleView.setBarColor(color);
        mCircleView.setSpinBarColor(color);
        mCircleView.setTextColor(color);
        mCircleView.setUnitColor(color);
        // Uses the same RGB as the bar, at alpha 51 of 255 (about 20% opacity), for a faint rim.
        mCircleView.setRimColor(Color.argb(51,Color.red(color),Color.green(color),Color.blue(color)));
        btnCancel.setOnClickListener(v -> upGradeCancel());
        devConnectdialog.setView(view);
        // Back presses cannot close the dialog; only the cancel button or an OTA callback
        // dismisses it.
        devConnectdialog.setCancelable(false);
        devConnectdialog.show();
    }

    private void upGradeCancel() {
        devConnectdialog.dismiss();
        finish();
    }

    @Override
    public void onSuccess(int i) {
        toast(R.string.all_success);
        devConnectdialog.dismiss();
        finish();
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        // Only the dialog closes on failure. The activity stays open and upgradeStatus is
        // unchanged, so the button can start another attempt.
        devConnectdialog.dismiss();
    }

    @Override
    public void onProgress(int progress, int i1) {
        // The first argument goes straight to the circle view as its value; the second is ignored.
        mCircleView.setValueAnimated(progress);
    }
}
