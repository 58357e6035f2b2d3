/*
 * Shows the phone's current Wi-Fi name, takes a password, and lets the user pick a pairing mode
 * before opening the matching guide: LightResetActivity for mode 1, HostPostGuideActivity for mode
 * 0. The mode toggles on the AP row or comes back from SelectConfigTypeActivity, and showMode runs
 * after each change to relabel it. Reading the network name needs location permission on newer
 * Android, so refreshWifi may ask for it first and run again once it is granted. A
 * DeviceAddOrDelMsg of type 2 from the bus closes this screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The Wi-Fi a new smart-home device joins: the phone's network and its password, then the
 * pairing mode (default: the device's fast flash; or its hotspot, AP). Extras: type, roomId,
 * roomName, isRenew, passed on to the pairing screens.
 */
public class ConnetWiFiActivity extends DemoBase {
    /**
     * Request code for SelectConfigTypeActivity, checked in onActivityResult.
     */
    private static final int REQUEST_MODE = 1;

    TextView tvTitle;
    ImageView ivLeft;
    LinearLayout headerView;
    TextView tvWifiName;
    TextView tvGetWifi;
    ImageView ivRight;
    RelativeLayout relativeLayout1;
    TextView tvId;
    TextView tvCurrentCharging;
    LinearLayout llSwitchAp;
    TextView tvWifiPrompt;
    LinearLayout llRefresh;
    LinearLayout llSetwifi;
    TextView etWifiPassword;
    Button btnOk;
    LinearLayout linearlayout2;
    ImageView ivApicon;
    TextView tvAptext;

    /**
     * 1 is the default fast-flash mode and 0 the AP mode; the screen starts at 1.
     */
    private int mConfigMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connet_wifi);
        ButterKnife.bind(this);
        // Registered so that a completed add elsewhere closes this screen; it is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.m添加设备);
        tvId.setText(getIntent().getStringExtra("type"));
        // The label is set first, then the network name. refreshWifi may instead start a
        // permission request and return without reading anything.
        showMode();
        refreshWifi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        // Any type 2 message closes this screen, whatever device it names.
        if (msg.getType() == 2) {
            finish();
        }
    }

    private void refreshWifi() {
        // From API 27 the network's name is given only with location permission: asked first (11004),
        // as the other pairing screens do
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1
                && !EasyPermissions.hasPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            EasyPermissions.requestPermissions(this, String.format("%s:%s", getString(R.string.m权限获取某权限说明), getString(R.string.位置)),
                    11004, android.Manifest.permission.ACCESS_FINE_LOCATION);
            return;
        }
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing WifiManager or missing connection info leaves ssid null, and the name already
        // shown is kept.
        String ssid = wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getSSID();
        // When not connected, the reported name contains "unknown ssid" and is skipped, so the
        // field keeps its old text. A real name comes in quotes; for example, "\"Home\"" is shown
        // as Home.
        if (ssid != null && !ssid.contains("unknown ssid")) {
            tvWifiName.setText(ssid.replace("\"", ""));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, java.util.List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only the location request made in refreshWifi re-reads the network; other grants only
        // reach the base class.
        if (requestCode == 11004) refreshWifi();
    }

    private void showMode() {
        tvCurrentCharging.setText(mConfigMode == 1 ? R.string.默认模式配网标题 : R.string.兼容模式配网标题);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                startActivityForResult(new Intent(this, SelectConfigTypeActivity.class), REQUEST_MODE);
                break;
            case R.id.ll_switch_ap:
                // Toggles between 1 and 0; for example, from the default 1 the AP row gives 0 and
                // the compatible-mode title.
                mConfigMode = mConfigMode == 1 ? 0 : 1;
                showMode();
                break;
            case R.id.ll_refresh:
                refreshWifi();
                break;
            case R.id.ll_setwifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.btnOk:
                next();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MODE && resultCode == RESULT_OK && data != null) {
            // A result without a "mode" extra keeps the current mode, and a cancelled pick changes
            // nothing.
            mConfigMode = data.getIntExtra("mode", mConfigMode);
            showMode();
        }
    }

    /** Opens the guide of the chosen pairing mode with the network and the device's extras. */
    private void next() {
        String ssid = tvWifiName.getText().toString();
        // An empty name means no network was read, so the user is asked to connect first.
        if (TextUtils.isEmpty(ssid)) {
            toast(R.string.m连接wifi);
            return;
        }
        Intent intent = new Intent(this, mConfigMode == 1 ? LightResetActivity.class : HostPostGuideActivity.class);
        // Every extra this screen was given is copied first, then ssid and password are added. The
        // password may be empty.
        intent.putExtras(getIntent());
        intent.putExtra("ssid", ssid);
        intent.putExtra("password", etWifiPassword.getText().toString());
        startActivity(intent);
    }
}
