/*
 * Shows a device network-configuration failure screen whose tips depend on the config mode, and
 * offers to retry or to switch to the device-hotspot flow. The intent extras (room, device type,
 * renew flag, Wi-Fi ssid and password, mode) are read once in onCreate and passed on unchanged.
 * Retry returns to WiFiConfigActivity, and the other button opens DeviceLightStatusActivity with
 * config_mode 0. getTokenForConfigDevice asks the Tuya SDK for an activator token for the current
 * home; on success it stores the token and continues to toApConfig, and on failure it shows the
 * error and closes on OK.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.manager.FamilyManager;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

public class ConfigErrorActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_error_tip1)
    TextView tvErrorTip1;
    @BindView(R.id.tv_error_tip2)
    TextView tvErrorTip2;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.btn_apconfig)
    Button btnApconfig;

    private String addType;
    private int mRoomId;
    private String roomName;
    private boolean isRenew;
    private String ssid;
    private String password;
    /**
     * token is set only in getTokenForConfigDevice's success callback; until then it is null, and
     * toApConfig passes null.
     */
    private String token;
    /**
     * The mode defaults to 1 when the extra is missing. Mode 1 shows the no-response and
     * fast-flash tips and shows the hotspot button; any other value shows the slow-flash and
     * hotspot tips and hides the button.
     */
    private int mConfigMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_error);
        ButterKnife.bind(this);
        initIntent();
        initViews();
    }

    private void initViews() {
        // The header title is hidden, so the sub-title carries the message.
        tvTitle.setVisibility(View.GONE);
        if (mConfigMode == 1) {
            tvSubTitle.setText(getString(R.string.设备无响应));
            tvErrorTip1.setText(getString(R.string.确认设备已重置灯在快闪));
            tvErrorTip2.setText(getString(R.string.检查Wi_Fi是否为2_4GHz));
            btnApconfig.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setText(getString(R.string.请排查以下问题后重试));
            tvErrorTip1.setText(getString(R.string.确认设备已重置灯在慢闪));
            tvErrorTip2.setText(getString(R.string.是否连接到设备热点));
            btnApconfig.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btn_retry, R.id.btn_apconfig})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btn_retry:
                reTryConfig();
                break;
            case R.id.btn_apconfig:
                toApConfig();
                break;
        }
    }

    private void initIntent() {
        isRenew = getIntent().getBooleanExtra("isRenew", false);
        addType = getIntent().getStringExtra("type");
        // A missing roomId becomes -1 and is forwarded as is.
        mRoomId = getIntent().getIntExtra("roomId", -1);
        roomName = getIntent().getStringExtra("roomName");
        ssid = getIntent().getStringExtra("ssid");
        password = getIntent().getStringExtra("password");
        mConfigMode = getIntent().getIntExtra("config_mode", 1);//默认配网模式
    }

    private void reTryConfig() {
        Intent intent = new Intent(this, WiFiConfigActivity.class);
        // If WiFiConfigActivity is already in the back stack, CLEAR_TOP removes the screens above
        // it, so retrying does not stack a new copy; finish then closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("roomId", mRoomId);
        intent.putExtra("type", addType);
        intent.putExtra("roomName", roomName);
        intent.putExtra("isRenew", isRenew);
        startActivity(intent);
        finish();
    }

    private void toApConfig() {
        Intent intent = new Intent(this, DeviceLightStatusActivity.class);
        intent.putExtra("isRenew", isRenew);
        intent.putExtra("type", addType);
        intent.putExtra("roomId", mRoomId);
        intent.putExtra("roomName", roomName);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ssid", ssid);
        intent.putExtra("password", password);
        intent.putExtra("token", token);
        // Mode 0 is passed whatever the current mode is.
        intent.putExtra("config_mode", 0);
        jumpTo(intent, true);
    }


    private void getTokenForConfigDevice() {
        Mydialog.Show(this);
        // The token is requested for the home that FamilyManager marks as current.
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String s) {
                // The progress dialog is dismissed in both callbacks before any further UI is
                // shown.
                Mydialog.Dismiss();
                token = s;
                toApConfig();
            }

            @Override
            public void onFailure(String s, String s1) {
                Mydialog.Dismiss();
                // The code and message are joined with a colon; for example, "1001" and "timeout"
                // display as "1001:timeout".
                String failedTipText = s + ":" + s1;
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.温馨提示))
                        .setText(failedTipText)
                        .setWidth(0.7f)
                        .setPositive(getString(R.string.all_ok), v -> finish())
                        .show(getSupportFragmentManager());
            }
        });
    }
}
