/*
 * Third step of the 5 GHz setup, where the phone joins the datalogger's own WiFi hotspot; when the
 * static WifiConfig5GBean.DEVICE_SN is set, the hotspot name is expected to equal it. Each
 * onResume reads the current SSID through checkWifiNetworkStatus, which on Android 8.1 and later
 * needs fine location permission first, and setSsidViews stores the result in wifiSSid. Next then
 * either sends the user to connect to WiFi, reads the SSID again, or moves to step four, warning
 * once if the SSID differs from the expected name.
 */
package com.welbedex.shinephone.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.WifiConfig5GBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class DatalogConfig5GNext3Activity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvWifiList)
    TextView mTvWifiList;
    @BindView(R.id.tvWifiNote)
    TextView mTvWifiNote;

    /**
     * Stays empty until an SSID has been read; Next uses that emptiness to decide between checking
     * again and moving on.
     */
    private String wifiSSid = "";
    /**
     * Set by the first Next press that has an SSID; later presses skip the name comparison and its
     * warning.
     */
    private boolean isFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datalog_config5_gnext3);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.步骤) + ":3");
        // The underline makes tvWifiList read as a link to the system WiFi settings.
        mTvWifiList.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvWifiList.setText(getString(R.string.连接WiFi模块) + ">>");
        // With no serial known, the note gives only the generic instruction; otherwise the hotspot
        // name is appended in the form "instruction(label:serial)".
        if (TextUtils.isEmpty(WifiConfig5GBean.DEVICE_SN)) {
            mTvWifiNote.setText(getString(R.string.手机连接名称为采集器序列号的WiFi热点));
        } else {
            mTvWifiNote.setText(String.format("%s(%s:%s)",
                    getString(R.string.手机连接名称为采集器序列号的WiFi热点),
                    getString(R.string.热点名称为),
                    WifiConfig5GBean.DEVICE_SN));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the user comes back from the WiFi settings screen, so the SSID
        // is read again after they switch networks.
        checkWifiNetworkStatus();
    }

    @OnClick({R.id.ivLeft, R.id.tvWifiList, R.id.btnPre, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvWifiList:
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.btnPre:
                finish();
                break;
            case R.id.btnNext:
                // No SSID yet: if the phone is not on WiFi, a dialog offers the settings screen.
                // If it is on WiFi, the SSID is read again, and the user has to press Next once
                // more to advance.
                if (TextUtils.isEmpty(wifiSSid)) {
                    if (!MyUtils.isWiFi(this)) {
                        new CircleDialog.Builder()
                                .setWidth(0.7f)
                                .setGravity(Gravity.CENTER)
                                .setTitle(getString(R.string.reminder))
                                .setText(getString(R.string.dataloggers_dialog_connectwifi))
                                .setNegative(getString(R.string.all_no), null)
                                .setPositive(getString(R.string.all_ok), view1 -> {
                                    Intent intent1 = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    startActivity(intent1);
                                }).show(getSupportFragmentManager());
                    } else {
                        checkWifiNetworkStatus();
                    }
                } else {
                    if (!isFlag) {
                        isFlag = true;
                        // First press with an SSID: the screen advances at once when no serial is
                        // known or the SSID equals it exactly (a case-sensitive equals). Otherwise
                        // a warning appears, and its OK button still advances.
                        if (TextUtils.isEmpty(WifiConfig5GBean.DEVICE_SN)
                                || wifiSSid.equals(WifiConfig5GBean.DEVICE_SN)) {
                            jumpTo(DatalogConfig5GNext4Activity.class, false);
                        } else {
                            new CircleDialog.Builder()
                                    .setWidth(0.7f)
                                    .setGravity(Gravity.CENTER)
                                    .setTitle(getString(R.string.reminder))
                                    .setText(String.format("%s(%s:%s)",
                                            getString(R.string.当前连接的WiFi名称和采集器热点名称不一致),
                                            getString(R.string.热点名称为),
                                            WifiConfig5GBean.DEVICE_SN))
                                    .setNegative(getString(R.string.all_no), null)
                                    .setPositive(getString(R.string.all_ok), view1 -> jumpTo(DatalogConfig5GNext4Activity.class, false))
                                    .show(getSupportFragmentManager());
                        }
                    } else {
                        // Later presses advance without comparing again, so the mismatch warning
                        // appears at most once per screen instance.
                        jumpTo(DatalogConfig5GNext4Activity.class, false);
                    }
                }
                break;
        }
    }

    public void checkWifiNetworkStatus() {
        if (MyUtils.isWiFi(this)) {
            // From O_MR1 (API 27) on, reading the SSID needs ACCESS_FINE_LOCATION. Without it, a
            // request with code 11004 is made, and the SSID is read later in onPermissionsGranted.
            // When the phone is not on WiFi nothing happens, and wifiSSid keeps its previous
            // value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    String ssid = MyUtils.getWIFISSID(this);
                    setSsidViews(ssid);
                } else {
                    EasyPermissions.requestPermissions(this, String.format("%s:%s",
                            getString(R.string.m权限获取某权限说明), getString(R.string.位置)),
                            11004, Manifest.permission.ACCESS_FINE_LOCATION);
                }
            } else {
                String ssid = MyUtils.getWIFISSID(this);
                setSsidViews(ssid);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only request code 11004 is handled here, and the permission is checked again before the
        // SSID is read.
        if (requestCode == 11004 && EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            String ssid = MyUtils.getWIFISSID(this);
            setSsidViews(ssid);
        }
    }

    private void setSsidViews(String ssid) {
        // The ssid is stored as given; the note text rebuilt below depends only on DEVICE_SN, not
        // on the ssid.
        wifiSSid = ssid;
        if (TextUtils.isEmpty(WifiConfig5GBean.DEVICE_SN)) {
            mTvWifiNote.setText(getString(R.string.手机连接名称为采集器序列号的WiFi热点));
        } else {
            mTvWifiNote.setText(String.format("%s(%s:%s)",
                    getString(R.string.手机连接名称为采集器序列号的WiFi热点),
                    getString(R.string.热点名称为),
                    WifiConfig5GBean.DEVICE_SN));
        }
    }
}
