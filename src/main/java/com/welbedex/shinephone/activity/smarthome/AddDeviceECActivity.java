/*
 * Guides the user through putting a smart-home device on Wi-Fi and then registering it with the
 * server. onCreate reads the launch extras, shows per-type instructions with an animation, and
 * listens for network changes to track the current SSID. The OK button opens a dialog that
 * collects the Wi-Fi password. Valid input leads to a progress dialog and an ECBindPresenter,
 * which reports back through the IECBindView callbacks in this class. On success, addDevToRoom
 * posts the device to the server and moves on to the finish page or MainActivity; every failure
 * callback opens ConfigErrorActivity with the same extras.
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
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.ViewUtils;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.circleprogress.CircleProgressView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements IECBindView so that the ECBindPresenter created in goNextStep can drive the progress
 * dialog and report the outcome back here.
 */
public class AddDeviceECActivity extends DemoBase implements IECBindView{

    @BindView(R.id.tvTips)
    AutofitTextViewThree tvTips;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    /**
     * Read from the "isRenew" extra. After a successful add it chooses between jumping to
     * MainActivity and opening SmartConfigFinishActivity, and it is forwarded unchanged to the
     * error page.
     */
    private boolean isRenew;
    /**
     * Selects the tips and animation in initViews, is sent to the server as devType, and makes
     * addDevToRoom fail immediately when empty.
     */
    private String addType;
    /**
     * Stays -1 when the launch intent has no "roomId"; in that case addDevToRoom leaves roomId out
     * of the request.
     */
    private int mRoomId;
    private String roomName;
    /**
     * Set from the password field when Next is pressed and handed to the presenter in goNextStep.
     */
    private String mWifiPassword;
    /**
     * Created only in goNextStep; the success and token-failure callbacks dismiss it.
     */
    private AlertDialog devConnectdialog;
    /**
     * Null until goNextStep runs and set back to null by the progress dialog's Cancel, which is
     * why onDestroy checks it first.
     */
    private ECBindPresenter mECBindPresenter;
    private TextView mDeviceFindTip;
    private TextView mDeviceBindSussessTip;
    private TextView mDeviceInitTip;
    private CircleProgressView mCircleView;
    /**
     * Refreshed by checkWifiNetworkStatus and onPermissionsGranted, shown in the password dialog,
     * checked for 5 GHz and passed to the presenter.
     */
    private String currentSSID;
    /**
     * Null until the password dialog is first inflated; the receiver and permission paths check
     * for null before writing to it.
     */
    private TextView tvWifiName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_ec);
        // Must run before initViews and initAnimation, which use the bound views.
        ButterKnife.bind(this);
        initIntent();
        initViews();
        // Registers the network receiver here; onDestroy unregisters it.
        initWifi();
        // Runs after initViews because initViews sets the animation drawable as ivIcon's
        // background, and this step casts that background.
        initAnimation();
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        // 得到Drawable对象
        AnimationDrawable mAnimation = (AnimationDrawable) ivIcon.getBackground();
        // Guards against a view that has no background drawable.
        if (mAnimation != null) {
            mAnimation.start();
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.m298设备配网);
        String tip = "";
        int width = 0;
        int height = 0;
        // Every branch below overwrites this value, so -1 is never applied.
        int animRid = -1;
        //智能插座
        if ("socket".equals(addType)) {
            tip = "(1)" + getString(R.string.m305添加设备步骤) + "\n" +
                    "(2)"+getString(R.string.m306将智能插座设置为配置模式) + "\n" +
                    "(3)"+getString(R.string.m307设备配网步骤);
            width = getResources().getDimensionPixelSize(R.dimen.xa318);
            height = getResources().getDimensionPixelSize(R.dimen.xa286);
            animRid = R.drawable.anim_socket_wifi;
        }
        //温控器
        else if ("thermostat".equals(addType)) {
            tip = "(1)" + getString(R.string.m305添加设备步骤) + "\n" +
                    "(2)"+getString(R.string.m308将温控器设置为配置模式) + "\n" +
                    "(3)"+getString(R.string.m307设备配网步骤);
            width = getResources().getDimensionPixelSize(R.dimen.xa318);
            height = getResources().getDimensionPixelSize(R.dimen.xa286);
            animRid = R.drawable.anim_thermostat_wifi;
        }
        //智能开关
        else if ("switch".equals(addType)) {
            tip = "(1)" + getString(R.string.m305添加设备步骤) + "\n" +
                    "(2)"+getString(R.string.m598长按电源按键直至指示灯为快闪状态) + "\n" +
                    "(3)"+getString(R.string.m307设备配网步骤);
            width = getResources().getDimensionPixelSize(R.dimen.xa318);
            height = getResources().getDimensionPixelSize(R.dimen.xa286);
            animRid = R.drawable.anim_switch_wifi;
        }
        //其他设备
        else {
            width = getResources().getDimensionPixelSize(R.dimen.xa318);
            height = getResources().getDimensionPixelSize(R.dimen.xa296);
            animRid = R.drawable.anim_thermostat_wifi;
        }
        // Applies the chosen size to the image's existing layout params before setting the
        // animation background.
        ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        ivIcon.setLayoutParams(layoutParams);
        ivIcon.setBackgroundResource(animRid);
        tvTips.setText(tip);
        // Lets a long three-step tip scroll inside the text view.
        tvTips.setMovementMethod(ScrollingMovementMethod.getInstance());
        ivLeft.setImageResource(R.drawable.ov_back);
        btnOk.setText(getString(R.string.all_ok));
    }


    @OnClick({R.id.btnOk, R.id.ivLeft,  R.id.tvTips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                addDevice();
                break;
            case R.id.ivLeft:
                this.finish();
                break;

        }
    }

    private void addDevice() {
        // A global flag in Cons blocks adding devices and shows the m7 message instead.
        if(Cons.isflag){
            toast(R.string.m7);
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // The dialog is created before the listeners so that the Cancel and Next lambdas can
        // capture and dismiss it.
        AlertDialog dialog = alertDialog.create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.tuya_connect_wifi_dialog, null);
        // Kept as a field so that later SSID refreshes can update the name while this dialog is
        // open.
        tvWifiName = (TextView) dialogView.findViewById(R.id.tv_wifi_name);
        TextView tvGetWifi = (TextView) dialogView.findViewById(R.id.get_wifi);
        tvGetWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvGetWifi.getPaint().setAntiAlias(true);//抗锯齿
        Button cancel = (Button) dialogView.findViewById(R.id.btnCancel);
        Button next = (Button) dialogView.findViewById(R.id.btnNext);
        final EditText wifiPassword = (EditText) dialogView.findViewById(R.id.et_wifi_password);
        // An empty or null SSID shows the not-connected string instead of a blank name.
        if (TextUtils.isEmpty(currentSSID))
            tvWifiName.setText(R.string.未连接);
        else {
            tvWifiName.setText(currentSSID);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        // When the phone is not on Wi-Fi, this offers to open the system Wi-Fi settings; otherwise
        // it re-reads the SSID straight away.
        tvGetWifi.setOnClickListener(v -> {
            if (!MyUtils.isWiFi(this)) {
               String sb = String.format("%s?", getString(R.string.m270是否跳转连接WiFi));
                showJumpWifiSet(sb);
            } else checkWifiNetworkStatus();
        });
        // The checks run in order: blank password, then Wi-Fi availability, then a 5 GHz band on
        // currentSSID. For example, a blank password shows only the first toast even when Wi-Fi is
        // off. Only after all three pass does the dialog close and pairing begin.
        next.setOnClickListener(v -> {
            mWifiPassword = wifiPassword.getText().toString();
            if (TextUtils.isEmpty(mWifiPassword)) {
                toast(R.string.ahtool_wifipwd_blank);
            } else if (!MyUtils.isWifiAvailable(this)) {
                toast(R.string.dataloggers_dialog_connectwifi);
            } else if (MyUtils.is5GHz(currentSSID, this)) {
                toast(R.string.mWifi频段提示);
            } else {
                dialog.dismiss();
                goNextStep();
            }
        });
        dialog.setView(dialogView);
        // Not cancelable, so only Cancel or a successful Next closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Closes any loading dialog first. The positive button opens the system Wi-Fi settings with
     * request code 107, and the negative button does nothing.
     */
    public void showJumpWifiSet(String msg) {//跳转到设置WiFi页面
        Mydialog.Dismiss();
        new CircleDialog.Builder()
                .setWidth(.7f)
                .setTitle(getString(R.string.reminder))
                .setText(msg)
                .setNegative(getString(R.string.all_no), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivityForResult(wifiSettingsIntent, 107);
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Builds the progress dialog before constructing the presenter, so the tip views and
     * mCircleView exist before any callback uses them.
     */
    public void goNextStep(){


        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        devConnectdialog = normalDialog.create();

        int color = ViewUtils.getColor(this, R.color.mainColor);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.tuya_dialog_to_connect_device, null);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        mDeviceFindTip =  (TextView) dialogView.findViewById(R.id.tv_dev_find);
        mDeviceBindSussessTip =  (TextView) dialogView.findViewById(R.id.tv_bind_success);
        mDeviceInitTip =  (TextView) dialogView.findViewById(R.id.tv_device_init);
        mCircleView = (CircleProgressView) dialogView.findViewById(R.id.circleView);
        //初始化进度条
        mCircleView.setValueInterpolator(new LinearInterpolator());
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        mCircleView.setBarColor(color);
        mCircleView.setSpinBarColor(color);
        mCircleView.setTextColor(color);
        mCircleView.setUnitColor(color);
        // Alpha 51 of 255 gives the rim about 20% opacity of the main color; for example, a main
        // color of (0,150,255) gives a rim of argb(51,0,150,255).
        mCircleView.setRimColor(Color.argb(51, red, green, blue));
        // Destroys the presenter and clears the reference, so onDestroy does not destroy it a
        // second time.
        btnCancel.setOnClickListener(v -> {
            mECBindPresenter.onDestroy();
            mECBindPresenter = null;
            devConnectdialog.dismiss();
        });
        devConnectdialog.setView(dialogView);
        devConnectdialog.setCancelable(false);
        devConnectdialog.show();
        // Passes this activity as both context and view, plus the password and SSID gathered
        // earlier; the last argument is null.
        mECBindPresenter = new ECBindPresenter(this,this,mWifiPassword,currentSSID,null);
    }
    /**
     * Every network-state change re-reads the SSID, so the dialog follows whichever network the
     * user joins.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            if(WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction()))
            {
                checkWifiNetworkStatus();
            }
        }
    };

    private void initWifi(){
        registerReceiver(mBroadcastReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /**
     * unregisterReceiver throws if the receiver is not registered; the catch only logs that case.
     */
    private void unRegisterWifiReceiver() {
        try {
            if (mBroadcastReceiver != null)
                unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From Android 8.1 on, the SSID is read only with fine location permission. Without it, this
     * requests permission with code 11004, leaves currentSSID unchanged, and relies on
     * onPermissionsGranted to finish. Off Wi-Fi the SSID is not re-read, but the label is still
     * rewritten with the old value.
     */
    public void checkWifiNetworkStatus()
    {
        if (MyUtils.isWiFi(this)) {//判断是否是wifi
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {//判断是否拥有定位权限
                    //拥有权限

                    currentSSID = MyUtils.getWIFISSID(this);
                } else {
                    //申请权限
                    EasyPermissions.requestPermissions(this, String.format("%s:%s", getString(R.string.m权限获取某权限说明), getString(R.string.位置)), 11004, Manifest.permission.ACCESS_FINE_LOCATION);
                }
            } else {
                currentSSID = MyUtils.getWIFISSID(this);
            }
        }
        if(tvWifiName!=null)
            tvWifiName.setText(currentSSID);
    }

    /**
     * Called before initViews, which relies on addType; roomId defaults to -1 and isRenew to
     * false.
     */
    private void initIntent() {
        Intent intent = getIntent();
        isRenew = intent.getBooleanExtra("isRenew", false);
        addType = intent.getStringExtra("type");
        mRoomId = intent.getIntExtra("roomId", -1);
        roomName = intent.getStringExtra("roomName");
    }

    /**
     * Registers the paired device with the server. The JSON body carries the user name, product
     * id, device id, server address flag, optional room id, device type and language.
     */
    private void addDevToRoom(String devId,String pId,String devName) {
        if (TextUtils.isEmpty(addType)) {
            toast(R.string.添加失败);
        } else {
            Mydialog.Show(this);
            final Map<String, Object> jsonMap = new HashMap<>();
            jsonMap.put("uid", SmartHomeUtil.getUserName());
            jsonMap.put("pid", pId);
            jsonMap.put("devId", devId);
            int deviceServerAddress = 1;
            // Country code "86" selects server address 0; any other code, for example "44", keeps
            // 1.
            if (Cons.getCountryCode().equals("86")) {
                deviceServerAddress = 0;
            }
            jsonMap.put("deviceServerAddress", deviceServerAddress);
            // The room id is sent only when one came with the launch intent.
            if (mRoomId != -1) {
                jsonMap.put("roomId", mRoomId);
            }
            jsonMap.put("devType", addType);
            jsonMap.put("lan", getLanguage());
            String json = SmartHomeUtil.mapToJsonString(jsonMap);
            LogUtil.i(json);
            PostUtil.postJson(SmartHomeUrlUtil.postAddDeviceSuccess(), json, new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {

                }

                @Override
                public void success(String json) {
                    Mydialog.Dismiss();
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        // On code 0 it broadcasts a DeviceAddOrDelMsg of type 2, turns the smart
                        // family flag on if it was 0, and then leaves this screen.
                        if (code == 0) {
                            DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                            deviceAddOrDelMsg.setDevType(addType);
                            deviceAddOrDelMsg.setType(2);
                            EventBus.getDefault().post(deviceAddOrDelMsg);
                            if (Cons.getIsOpenSmartFamily() == 0)
                                Cons.setIsOpenSmartFamily(1);
                            if (isRenew) {
                                jumpTo(MainActivity.class, true);
                            } else {
                                Intent intent = new Intent(AddDeviceECActivity.this, SmartConfigFinishActivity.class);
                                intent.putExtra("roomId", mRoomId);
                                intent.putExtra("devType", addType);
                                intent.putExtra("isRenew", false);
                                intent.putExtra("roomName", roomName);
                                intent.putExtra("devId", devId);
                                intent.putExtra("devName", devName);
                                startActivity(intent);
                                finish();
                            }
                        }
                        // The server's data field is toasted whatever the code. If the field is
                        // missing, getString throws and the catch shows the failure toast instead.
                        String data = object.getString("data");
                        toast(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast(R.string.添加失败);
                    }
                }

                @Override
                public void LoginError(String result) {
                    // A login error from the post is reported as a failed add.
                    toast(R.string.添加失败);
                }
            });
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // 11004 is the request code used in checkWifiNetworkStatus. The permission is checked
        // again before the SSID is read.
        if (requestCode == 11004) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {//判断是否拥有定位权限
                //拥有权限
                currentSSID = MyUtils.getWIFISSID(this);
                if(tvWifiName!=null)
                    tvWifiName.setText(currentSSID);
            }
        }
    }

    @Override
    public void showSuccessPage(String devId,String pId,String devName) {
        devConnectdialog.dismiss();
        addDevToRoom(devId,pId,devName);
    }

    @Override
    public void showFailurePage(int mode) {
        // Pairing failures go to the error page along with the presenter's mode.
        dialogFail(mode);
    }

    @Override
    public void showConnectPage() {

    }

    @Override
    public void setConnectProgress(float progress,int animationDuration) {
        // Animates the ring to the new progress over the given duration.
        mCircleView.setValueAnimated(progress,animationDuration);
    }

    @Override
    public void showNetWorkFailurePage(int mode) {
        // Network failures are handled the same way as pairing failures.
        dialogFail(mode);
    }

    @Override
    public void showBindDeviceSuccessTip() {
        // Marks the bind step as done by setting the tick drawable on its left.
        ViewUtils.setTextViewDrawableLeft(this,mDeviceBindSussessTip,R.drawable.ty_add_device_ok_tip);
    }

    @Override
    public void showDeviceFindTip(String gwId) {
        // Marks the device-found step as done; the gwId argument is not used.
        ViewUtils.setTextViewDrawableLeft(this,mDeviceFindTip,R.drawable.ty_add_device_ok_tip);
    }

    @Override
    public void showConfigSuccessTip() {
        // Marks the initialisation step as done.
        ViewUtils.setTextViewDrawableLeft(this,mDeviceInitTip,R.drawable.ty_add_device_ok_tip);
    }

    @Override
    public void showBindDeviceSuccessFinalTip() {

    }

    @Override
    public void setAddDeviceName(String name) {

    }

    @Override
    public void getTokenFail(String errorCode, String error) {
        // Shows the code and message together, then closes the progress dialog but stays on this
        // screen.
        T.make(errorCode+":"+error, this);
        devConnectdialog.dismiss();
    }

    @Override
    public void showConfigFail(String errorCode,String error,int mode) {
        // Configuration failures also go to the error page; the error code and message are not
        // shown here.
        dialogFail(mode);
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

    @Override
    protected void onDestroy() {
        // Destroys the presenter if pairing is still running, then unregisters the receiver before
        // the base class cleans up.
        if(mECBindPresenter!=null)
            mECBindPresenter.onDestroy();
        unRegisterWifiReceiver();
        super.onDestroy();
    }
    /**
     * Opens ConfigErrorActivity with the extras this activity was launched with ("type",
     * "isRenew", "roomId", "roomName") plus the failure mode under "config_mode".
     */
    private void dialogFail(int mode) {
        Intent intent = new Intent(this, ConfigErrorActivity.class);
        intent.putExtra("isRenew", isRenew);
        intent.putExtra("type", addType);
        intent.putExtra("roomId", mRoomId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("config_mode", mode);
        jumpTo(intent, true);
    }
}
