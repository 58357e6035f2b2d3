/*
 * Guides the user through putting a device on Wi-Fi with the kit's smart config, then registers
 * the found device with the server and opens its remote setup screen. onCreate wires the views, a
 * Wi-Fi state receiver and a handler. The OK button opens a credentials dialog, and its Next
 * button starts smart config together with a one-second progress timer. Kit events arrive in
 * callback: a smart-config result sends the device serial to the server, the server reply calls
 * addDev, and kit event 1 looks up the device handle and polls acGetInfo on a second timer. Both
 * timers post to mHandler, whose callBack drives progress, navigation or finish.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.wukit.clibinterface.ClibAirPlugInfo;
import com.ixnezo.wukit.kits.WukitEventHandler;
import com.ixnezo.wukit.support_devs.hi_sets.OpenSdkKit;
import com.ixnezo.wukit.user.KitLanDev;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.circleprogress.CircleProgressView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class AddWukongDeviceECActivity extends DemoBase implements WukitEventHandler, BaseHandlerCallBack{


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.btnOk)
    Button btnOk;
    /**
     * Lives inside the credentials dialog, so it stays null until addDevice first builds that
     * dialog; checkWifiNetworkStatus checks for null before writing to it.
     */
    private TextView tvWifiName;
    /**
     * SSID sent to startSmartConfig and checked by is5GHz; it keeps its last value when the phone
     * is not on Wi-Fi.
     */
    private String currentSSID;
    /**
     * One-second ticks counted by callBack case 0; stopTimer resets it to 0.
     */
    private int timerCount = 0;
    /**
     * Smart-config duration passed to startSmartConfig, and also the tick count at which the
     * progress timer stops, so progress reaches 100% after 240 ticks.
     */
    private int second = 240;
    private AlertDialog devConnectdialog;
    private CircleProgressView mCircleView;
    private String mWifiPassword;
    private String addType;
    private boolean isRenew;
    private int mRoomId;
    private String mRoomName;
    private NoLeakHandler mHandler;
    private OpenSdkKit acKit;
    /**
     * Filled from getAllDevHandles in refreshUser and searched for the handle whose serial matches
     * devId.
     */
    private ArrayList<Integer> handles = new ArrayList<>();
    /**
     * Kit handle of the added device: set from the smart-config result, then set again in
     * refreshUser when a serial matches, and passed to acGetInfo and ResetRemoteActivity.
     */
    private int handle;
    /**
     * Decimal string of the device serial taken from KitLanDev.dev_sn; refreshUser compares it
     * with String.valueOf(getSn(...)).
     */
    private String devId;
    /**
     * Second timer used only by tosetRemote to poll acGetInfo; stopWkTimer cancels it and sets it
     * to null so a new one is built on the next run.
     */
    private Timer mWkTimer;
    private TimerTask wKtimerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initAnimation reads the background that initViews sets, so initViews must run first;
        // mHandler is created last, and that is enough because only goNextStep and tosetRemote
        // start timers that post to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wukong_device_ec);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null)
            actionbar.hide();
        ButterKnife.bind(this);
        initIntent();
        initViews();
        initWifi();
        initAnimation();
        initHander();

    }

    private void initHander() {
        mHandler = new NoLeakHandler(this);
    }

    private void initAnimation() {
        AnimationDrawable mAnimation = (AnimationDrawable) ivIcon.getBackground();
        if (mAnimation != null) {
            mAnimation.start();
        }
    }

    private void initIntent() {
        addType = getIntent().getStringExtra("type");
        isRenew = getIntent().getBooleanExtra("isRenew",false);
        mRoomId = getIntent().getIntExtra("roomId",-1);
        mRoomName = getIntent().getStringExtra("roomName");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Handle 0 subscribes to events that are not tied to a device; the range 1000000 to
        // 1000099 carries the smart-config results 1000001 and 1000002 that callback handles, and
        // 0 to 99 carries events 1 and 9.
        ShineApplication.getKit().registerEvent(1000000, 1000099, 0, this);
        ShineApplication.getKit().registerEvent(100, 199, 0, this);
        ShineApplication.getKit().registerEvent(0, 99, 0, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ShineApplication.getKit().unRegisterEvent(this);
    }
    /**
     * *检查wifi网络链接状态
     */
    public void checkWifiNetworkStatus() {
        if (MyUtils.isWiFi(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                //android 8.1以及之后需要定位权限
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    EasyPermissions.requestPermissions(this, String.format("%s:%s",
                            getString(R.string.m权限获取某权限说明), getString(R.string.位置)), 11004, Manifest.permission.ACCESS_FINE_LOCATION);
                } else {
                    currentSSID = MyUtils.getWIFISSID(this);
                }
            } else {
                currentSSID = MyUtils.getWIFISSID(this);
            }
        }
        if (tvWifiName != null)
            tvWifiName.setText(currentSSID);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // 11004 matches the request code used in checkWifiNetworkStatus; this path updates
        // currentSSID but does not rewrite tvWifiName.
        if (requestCode == 11004) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION))
                currentSSID = MyUtils.getWIFISSID(this);
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.m298设备配网);
        // Builds a three-line numbered guide, for example "(1)...\n(2)...\n(3)...", using the
        // string resources shown.
        String stringGuide = "(1)" + getString(R.string.m305添加设备步骤) + "\n" +
                "(2)" + getString(R.string.m598长按电源按键直至指示灯为快闪状态) + "\n" +
                "(3)" + getString(R.string.m307设备配网步骤);
        int ivWith = getResources().getDimensionPixelSize(R.dimen.xa336);
        int ivHeight = getResources().getDimensionPixelSize(R.dimen.ya156);
        int ivRes = R.drawable.anim_condition_wifi;
        ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
        layoutParams.width = ivWith;
        layoutParams.height = ivHeight;
        ivIcon.setLayoutParams(layoutParams);
        // The animation drawable set here is what initAnimation casts and starts.
        ivIcon.setBackgroundResource(ivRes);
        tvTips.setText(stringGuide);
        ivLeft.setImageResource(R.drawable.ov_back);
        btnOk.setText(R.string.all_ok);
    }

    @OnClick({R.id.ivLeft, R.id.btnOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.btnOk:
                addDevice();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops a smart config that may still be running, so it does not outlive the screen.
        ShineApplication.getKit().stopSmartConfig();
        finish();
    }

    /**
     * 去添加设备
     */
    private void addDevice() {
        // When Cons.isflag is set, only a toast is shown and no credentials dialog opens.
        if (Cons.isflag) {
            toast(R.string.m7);
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog dialog = builder.create();
            View dialogView = LayoutInflater.from(this).inflate(R.layout.tuya_connect_wifi_dialog, null);
            // Stored in the field so the Wi-Fi receiver can refresh the shown SSID while the
            // dialog is open.
            tvWifiName = (TextView) dialogView.findViewById(R.id.tv_wifi_name);
            TextView tvGetWifi = (TextView) dialogView.findViewById(R.id.get_wifi);
            tvGetWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvGetWifi.getPaint().setAntiAlias(true);
            Button cancel = (Button) dialogView.findViewById(R.id.btnCancel);
            Button next = (Button) dialogView.findViewById(R.id.btnNext);
            EditText wifiPassword = (EditText) dialogView.findViewById(R.id.et_wifi_password);
            if (TextUtils.isEmpty(currentSSID)) {
                tvWifiName.setText(R.string.未连接);
            }else {
                tvWifiName.setText(currentSSID);
            }
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
            });
            tvGetWifi.setOnClickListener(v -> {
                // When the phone is not on Wi-Fi it offers to open system Wi-Fi settings;
                // otherwise it re-reads the SSID at once.
                if (!MyUtils.isWiFi(AddWukongDeviceECActivity.this)) {
                    String sb = String.format("%s?", getString(R.string.m270是否跳转连接WiFi));
                    showJumpWifiSet(sb);
                } else checkWifiNetworkStatus();
            });
            next.setOnClickListener(v -> {
                // Checks run in order: empty password, Wi-Fi not available, then a 5 GHz SSID; the
                // first one that fails shows its toast and keeps the dialog open, and only when
                // all pass is the dialog dismissed and pairing started.
                mWifiPassword = wifiPassword.getText().toString();
                if (TextUtils.isEmpty(mWifiPassword)) {
                    toast(R.string.ahtool_wifipwd_blank);
                    return;
                } else if (!MyUtils.isWifiAvailable(AddWukongDeviceECActivity.this)) {
                    toast(R.string.dataloggers_dialog_connectwifi);
                    return;
                }else if (MyUtils.is5GHz(currentSSID,AddWukongDeviceECActivity.this)) {
                    toast(R.string.mWifi频段提示);
                    return;
                } else {
                    dialog.dismiss();
                    goNextStep();
                }
            });
            dialog.setView(dialogView);
            // Not cancelable, so only Cancel or a Next that passes the checks can close it.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * 弹出去设置连接wifi界面
     *
     * @param str 显示内容
     */
    public void showJumpWifiSet(String str) {
        // Closes any loading dialog first so the prompt is not covered; the negative button only
        // dismisses.
        Mydialog.Dismiss();
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setTitle(getString(R.string.reminder))
                .setText(str)
                .setNegative(getString(R.string.all_no), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        // No result handling for 107 is present here; the NETWORK_STATE_CHANGED
                        // receiver is what picks up the new SSID after the user returns.
                        startActivityForResult(intent, 107);
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void initWifi() {
        //监听wifi链接广播
        registerReceiver(mBroadcastReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /**
     * 接受广播 监听网络链接
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                checkWifiNetworkStatus();
            }
        }
    };

    private void unRegisterWifiReceiver() {
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered,
        // which is why the exception is caught here.
        try {
            if (mBroadcastReceiver != null) unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Progress timer; stopTimer cancels and nulls it, and startTimer builds a fresh one, because a
     * cancelled java.util.Timer cannot schedule again.
     */
    private Timer timer = new Timer();
    private TimerTask task;

    public void goNextStep(){
        // Starts pairing first; the result arrives later in callback as event 1000001 (found) or
        // 1000002 (failed), and both close devConnectdialog and stop the timer.
        ShineApplication.getKit().startSmartConfig(currentSSID, mWifiPassword, 0, second);
        startTimer();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        devConnectdialog = builder.create();
        int color = MyUtils.getColor(this, R.color.headerView);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.tuya_dialog_to_connect_device, null);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        mCircleView = (CircleProgressView) dialogView.findViewById(R.id.circleView);
        mCircleView.setValueInterpolator(new LinearInterpolator());
        mCircleView.setBarColor(color);
        mCircleView.setSpinBarColor(color);
        mCircleView.setTextColor(color);
        mCircleView.setUnitColor(color);
        // Rim uses the header color at alpha 51 of 255, about 20% opacity, so the unfilled track
        // looks like a faint version of the bar.
        mCircleView.setRimColor(Color.argb(51, Color.red(color), Color.green(color), Color.blue(color)));
        // Cancel stops smart config before finishing, as onBackPressed does.
        btnCancel.setOnClickListener(v -> {
            ShineApplication.getKit().stopSmartConfig();
            devConnectdialog.dismiss();
            finish();
        });
        devConnectdialog.setView(dialogView);
        devConnectdialog.setCancelable(false);
        devConnectdialog.show();
    }

    /**
     * Retry counter for kit event 9; with the check count < 1, addDev is retried at most once.
     */
    private int count = 0;
    /**
     * Sends uid, devId, devType, language and roomId (only when an id other than -1 was passed in)
     * to the server; for type "wukong" the success path and the error path both then call addDev
     * on the kit, which leads on to kit events 1 or 9.
     */
    private void addDevToUser(String devId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", SmartHomeUtil.getUserName());
            jsonObject.put("devId", devId);
            if (mRoomId != -1)
                jsonObject.put("roomId", mRoomId);
            jsonObject.put("devType", addType);
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String json = jsonObject.toString();
        PostUtil.postJson(SmartHomeUrlUtil.postAddDeviceSuccess(), json, new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void LoginError(String error) {
                T.make(R.string.添加失败, AddWukongDeviceECActivity.this);
                // Inside this listener devId means the method parameter, not the field, although
                // both hold the same serial when called from callback.
                if (addType.equals("wukong")) {
                    Mydialog.Show(AddWukongDeviceECActivity.this);
                    ShineApplication.getKit().addDev(String.valueOf(devId), "123456");
                }
            }

            @Override
            public void success(String resultMsg) {
                try {
                    JSONObject jsonObject = new JSONObject(resultMsg);
                    String code = jsonObject.optString("code");
                    // Responses are only acted on when addType is "wukong"; other types get no
                    // toast and no addDev.
                    if (addType.equals("wukong")) {
                        // Code "0" counts as success: it posts a DeviceAddOrDelMsg of type 2 and,
                        // the first time, turns on the smart-family flag and marks the first smart
                        // device as added.
                        if (code.equals("0")) {
                            T.make(getString(R.string.添加成功), AddWukongDeviceECActivity.this);
                            DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                            deviceAddOrDelMsg.setDevType(addType);
                            deviceAddOrDelMsg.setType(2);
                            EventBus.getDefault().post(deviceAddOrDelMsg);
                            if (Cons.getIsOpenSmartFamily() == 0) {
                                Cons.setIsOpenSmartFamily(1);
                                SmartHomeConstant.setIsFirstAddSmartDevice(true);
                            }
                        } else {
                            // Any other code shows the server's data text, but addDev still runs
                            // below.
                            String data = jsonObject.optString("data");
                            T.make(data, AddWukongDeviceECActivity.this);
                        }
                        Mydialog.Show(AddWukongDeviceECActivity.this);
                        ShineApplication.getKit().addDev(String.valueOf(devId), "123456");
                    }
                } catch (Exception e) {
                  e.printStackTrace();
                }
            }
        });
    }


    /**
     * Keeps the first handle whose serial string equals devId; if none matches, handle keeps the
     * value set from the smart-config event. It then subscribes to that handle's events and starts
     * polling.
     */
    private void refreshUser() {
        handles = ShineApplication.getKit().getAllDevHandles();
        if (!handles.isEmpty()) {
            for (int i = 0; i < handles.size(); i++) {
                long sn = ShineApplication.getKit().getSn(handles.get(i));
                if (String.valueOf(sn).equals(devId)) {
                    handle = handles.get(i);
                    break;
                }
            }
        }
        registerControl();
        tosetRemote();
    }

    private void startTimer() {
        // Rebuilds the timer when stopTimer has cleared it, and cancels any earlier task so only
        // one ticker posts message 0.
        if (timer == null) {
            timer = new Timer();
        }
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        };
        // Starts at once and repeats every 1000 ms, one tick per second of the configured
        // duration.
        timer.schedule(task, 0, 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            // Resetting the count here means a later startTimer begins the progress at 0 again.
            timerCount = 0;
            timer.cancel();
            if (task != null) {
                task.cancel();
            }
            timer.purge();
            timer = null;
        }
    }

    //打开页面进行设置
    public void tosetRemote() {
        if (mWkTimer == null)
            mWkTimer = new Timer();
        if (wKtimerTask != null)
            wKtimerTask.cancel();
        Mydialog.Show(this);
        wKtimerTask = new TimerTask() {
            int n = 0;

            @Override
            public void run() {
                if (n < 3) {
                    ClibAirPlugInfo info = acKit.acGetInfo(handle);
                    if (info != null) {
                        Message msg = new Message();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    }
                    n++;
                } else {
                    Message msg = new Message();
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                }
            }
        };
        mWkTimer.schedule(wKtimerTask, 0, 1000);
    }

    private void registerControl(){
        initWukongControl();
        // Subscribes to ranges 0 to 99, 300 to 399 and 400 to 499 for the specific device handle,
        // in addition to the handle-0 subscriptions made in onStart.
        ShineApplication.getKit().registerEvent(0, 99, handle, this);
        ShineApplication.getKit().registerEvent(400, 499, handle, this);
        ShineApplication.getKit().registerEvent(300, 399, handle, this);
    }

    private void initWukongControl() {
        // Sets acKit before tosetRemote's task calls acGetInfo on it; registerControl runs ahead
        // of tosetRemote in refreshUser.
        acKit = ShineApplication.getKit();
    }

    @Override
    public void callBack(Message msg) {
        switch (msg.what) {
            case 0:
                timerCount++;
                // Percent of elapsed time, for example 60 ticks / 240 * 100 = 25.
                float pecent = (((float) timerCount / second)) * 100f;
                mCircleView.setValueAnimated(pecent, 1000);
                // At 240 ticks the timer stops; the dialog itself stays until a smart-config
                // result or Cancel closes it.
                if (timerCount == second) {
                    stopTimer();
                }
                break;
            case 1:
                // Stops the poll timer before navigating so no further acGetInfo runs.
                stopWkTimer();
                wkComatch();
                break;
            case 2:
                stopWkTimer();
                finish();
                break;
        }
    }

    private void stopWkTimer(){
        Mydialog.Dismiss();
        if (mWkTimer != null) {
            mWkTimer.cancel();
            // wKtimerTask is always set when mWkTimer exists, because tosetRemote creates both.
            wKtimerTask.cancel();
            mWkTimer.purge();
            mWkTimer = null;
        }
    }

    private void wkComatch() {
        Mydialog.Dismiss();
        // Passes handle, serial and room to the remote setup screen, then finishes so back
        // navigation skips pairing.
        Intent intent = new Intent(this, ResetRemoteActivity.class);
        intent.putExtra("handle", handle);
        intent.putExtra("devSn", devId);
        intent.putExtra("roomId", mRoomId);
        intent.putExtra("roomName", mRoomName);
        startActivity(intent);
        finish();
    }

    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        switch (skdEvent) {
        // Event 1 is the trigger for resolving the device handle and starting the acGetInfo poll.
        case 1:
            refreshUser();		//刷新设备
            break;
        case 9:
            if(count < 1){
                // Retries addDev after 2 s; count increases inside the delayed task, so a second
                // event 9 that arrives within those 2 s can schedule another retry.
                new Handler().postDelayed(() -> {
                    ++count;
                    ShineApplication.getKit().addDev(String.valueOf(devId), "123456");
                }, 2000);
            }
            break;
        case 1000001:
            ArrayList<KitLanDev> lanDevs = ShineApplication.getKit().getLanDevInfo();
            if(lanDevs != null){
                boolean flag = false;
                for(KitLanDev dev:lanDevs){
                    // Matches the event's handle against the LAN device list to get the serial;
                    // without a match the add counts as failed and nothing is sent to the server.
                    if(dev.handle == obj_handle){
                        handle = obj_handle;
                        devId = String.valueOf(dev.dev_sn);
                        T.make(R.string.dataloggers_add_success, this);
                        flag = true;
                        addDevToUser(String.valueOf(dev.dev_sn));
                        break;
                    }
                }
                if(!flag){
                    T.make(R.string.添加失败, this);
                }
            }
            // The progress dialog and timer are closed whether or not a match was found, and even
            // when getLanDevInfo returns null.
            devConnectdialog.dismiss();
            stopTimer();
            break;
        case 1000002:
            T.make(R.string.添加失败, this);
            devConnectdialog.dismiss();
            stopTimer();
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops smart config, receiver, both timers and device-handle events before
        // super.onDestroy; stopWkTimer also closes any loading dialog still shown.
        ShineApplication.getKit().stopSmartConfig();
        unRegisterWifiReceiver();
        stopTimer();
        stopWkTimer();
        ShineApplication.getKit().unRegisterEvent(this);
        super.onDestroy();
    }
}
