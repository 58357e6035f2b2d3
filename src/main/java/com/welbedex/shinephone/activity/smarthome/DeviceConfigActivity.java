/*
 * Drives the Wi-Fi pairing screen for a smart-home device. It reads credentials, room, device type
 * and token from the launching Intent, starts a scanning animation, and creates an ECBindPresenter
 * when an SSID was supplied. The presenter's callbacks advance a three-node progress view and a
 * percentage label. The failure, network-failure and config-fail callbacks send the user to
 * ConfigErrorActivity, while success registers the device with the server through addDevToRoom. A
 * successful registration posts a DeviceAddOrDelMsg and then moves to MainActivity or
 * SmartConfigFinishActivity, depending on isRenew. The Back key and the left header icon both ask
 * for confirmation before finishing.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.interfaces.IECBindView;
import com.welbedex.shinephone.manager.ECBindPresenter;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.NodeProgressView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 添加的时候
 * 传递
 * isRenew  false
 * roomId
 * roomName
 * type
 */
public class DeviceConfigActivity extends DemoBase implements IECBindView {

    /**
     * The two config mode values. CONFIG_MODE is the extra key under which a failure's mode is
     * forwarded to ConfigErrorActivity.
     */
    public final static int AP_MODE = 0;
    public final static int EC_MODE = 1;
    public final static String CONFIG_MODE = "config_mode";
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.node_progress)
    NodeProgressView nodeProgress;
    @BindView(R.id.tv_current_progress)
    TextView tvCurrentProgress;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.v_scan_background)
    View vScanBackground;

    /**
     * All of these are read once from the launching Intent and passed on unchanged when a failure
     * opens ConfigErrorActivity.
     */
    private String ssid, password, addType, token, roomName;
    /**
     * Holds -1 when the Intent carried no roomId; addDevToRoom then leaves roomId out of the
     * request.
     */
    private int mRoomId;
    private boolean isRenew;
    private ECBindPresenter mECBindPresenter;
    private Animation animation;

    /**
     * The order matters: ButterKnife.bind must run before initViews touches the bound views, and
     * initIntent must run before startConfig reads ssid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_config);
        ButterKnife.bind(this);
        initIntent();
        initViews();

        startConfig();

    }

    private void initIntent() {
        ssid = getIntent().getStringExtra("ssid");
        password = getIntent().getStringExtra("password");
        isRenew = getIntent().getBooleanExtra("isRenew", false);
        addType = getIntent().getStringExtra("type");
        mRoomId = getIntent().getIntExtra("roomId", -1);
        roomName = getIntent().getStringExtra("roomName");
        token = getIntent().getStringExtra("token");
    }

    private void initViews() {
        tvTitle.setVisibility(View.GONE);
        vScanBackground.setBackgroundResource(R.drawable.config_device_scanning);
        animation = AnimationUtils.loadAnimation(this, R.anim.pile_charging);
        vScanBackground.startAnimation(animation);
    }

    /**
     * With an empty or missing SSID, mECBindPresenter stays null; onDestroy checks for that case.
     */
    private void startConfig() {
        if (!TextUtils.isEmpty(ssid)) {
            mECBindPresenter = new ECBindPresenter(this, this, password, ssid, token);
        }
    }

    //添加设备到房间
    private void addDevToRoom(final String devId, final String pId, final String devName) {
        // Without a device type nothing is sent and no progress dialog appears; the user only sees
        // the failure toast.
        if (TextUtils.isEmpty(addType)) {
            toast(R.string.添加失败);
            return;
        }
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("uid", SmartHomeUtil.getUserName());
        jsonMap.put("pid", pId);
        jsonMap.put("devId", devId);
        // Server address selector: 0 when the stored country code is "86", otherwise 1. For
        // example, code "44" sends 1.
        int serverId = 1;
        if (Cons.getCountryCode().equals("86")) {
            serverId = 0;
        }
        jsonMap.put("deviceServerAddress", serverId);
        if (mRoomId != -1) {
            jsonMap.put("roomId", mRoomId);
        }
        jsonMap.put("devType", addType);
        jsonMap.put("lan", getLanguage());
        final String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postAddDeviceSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                // The progress dialog is closed here; LoginError only shows a toast.
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    // Only code 0 counts as success. Any other code finishes the activity without
                    // opening the error screen.
                    if (code == 0) {
                        DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                        deviceAddOrDelMsg.setDevType(addType);
                        deviceAddOrDelMsg.setType(2);
                        // The event is posted before any navigation, so subscribers learn the
                        // added device type even though this screen finishes right after.
                        EventBus.getDefault().post(deviceAddOrDelMsg);

                        // Runs only while the smart-family flag is 0: it sets the flag to 1 and
                        // records the first-device marker, so later additions skip this block.
                        if (Cons.getIsOpenSmartFamily() == 0) {
                            Cons.setIsOpenSmartFamily(1);
                            SmartHomeConstant.setIsFirstAddSmartDevice(true);
                        }

                        // A renewal returns to MainActivity. A new device opens
                        // SmartConfigFinishActivity with its room, type and identity, and this
                        // screen finishes so Back does not return to pairing.
                        if (isRenew) {
                            jumpTo(MainActivity.class, true);
                        } else {
                            Intent intent = new Intent(DeviceConfigActivity.this, SmartConfigFinishActivity.class);
                            intent.putExtra("roomId", mRoomId);
                            intent.putExtra("devType", addType);
                            intent.putExtra("isRenew", false);
                            intent.putExtra("roomName", roomName);
                            intent.putExtra("devId", devId);
                            intent.putExtra("devName", devName);

                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // server error
                        finish();
                    }
                    // Runs in both branches after the navigation call, because finish does not end
                    // this method. A missing "data" key throws and is caught below.
                    String data = object.getString("data");
                    toast(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String json) {
                toast(R.string.添加失败);
            }
        });
    }

    /**
     * Builds the Intent for ConfigErrorActivity from the same inputs this screen received, plus
     * the config mode of the failure.
     */
    private void dialogFail(int configMode) {
        Intent intent = new Intent(this, ConfigErrorActivity.class);
        intent.putExtra("isRenew", isRenew);
        intent.putExtra("type", addType);
        intent.putExtra("roomId", mRoomId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("token", token);
        intent.putExtra("ssid", ssid);
        intent.putExtra("password", password);
        intent.putExtra(CONFIG_MODE, configMode);
        jumpTo(intent, true);
    }

    /**
     * Shows a confirmation dialog 70% of the screen wide. Only the positive button finishes the
     * activity; the negative button has no listener.
     */
    private void cancel() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.温馨提示))
                .setText(getString(R.string.将停止添加设备是否确认退出))
                .setWidth(0.7f)
                .setPositive(getString(R.string.all_ok), v -> finish())
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }


    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View view) {
        // Only ivLeft has a case, and it opens the same exit confirmation as the Back key.
        switch (view.getId()) {
            case R.id.ivLeft:
                cancel();
                break;
        }
    }


    /**
     * The first argument becomes devId in addDevToRoom, followed by PID and DevName in that order.
     */
    @Override
    public void showSuccessPage(String model, String PID, String DevName) {
        addDevToRoom(model, PID, DevName);
    }

    @Override
    public void showFailurePage(int configMode) {
        dialogFail(configMode);
    }

    @Override
    public void showConnectPage() {

    }

    @Override
    public void setConnectProgress(float progress, int progressAnimEnd) {
        // The float is truncated, not rounded: 42.9 becomes "42%".
        String currentProgress = (int) progress + "%";
        tvCurrentProgress.setText(currentProgress);
    }

    @Override
    public void showNetWorkFailurePage(int configMode) {
        dialogFail(configMode);
    }

    /**
     * Progress node indices: 1 when a device is found, 2 when binding succeeds, 3 when
     * configuration succeeds.
     */
    @Override
    public void showBindDeviceSuccessTip() {
        nodeProgress.setCurentNode(2);
    }

    @Override
    public void showDeviceFindTip(String devType) {
        nodeProgress.setCurentNode(1);
    }

    @Override
    public void showConfigSuccessTip() {
        nodeProgress.setCurentNode(3);
    }

    @Override
    public void showBindDeviceSuccessFinalTip() {

    }

    @Override
    public void setAddDeviceName(String devName) {

    }

    @Override
    public void getTokenFail(String code, String msg) {
        // Unlike the other failure callbacks, this one only shows the code and message and leaves
        // the user on this screen.
        toast("Errorcode:" + code + ":ErrorMessage" + msg);
    }

    @Override
    public void showConfigFail(String code, String msg, int configMode) {
        dialogFail(configMode);
    }

    @Override
    public void showMainPage() {

    }

    @Override
    public void hideMainPage() {

    }

    @Override
    public void showSubPage() {

    }

    @Override
    public void hideSubPage() {

    }


    /**
     * The Back key is consumed and routed through the exit confirmation, so a single press does
     * not abandon pairing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * The presenter and the animation are released before super.onDestroy. Clearing the animation
     * reference means it is cancelled only once.
     */
    @Override
    protected void onDestroy() {
        if (mECBindPresenter != null) mECBindPresenter.onDestroy();
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        super.onDestroy();
    }
}
