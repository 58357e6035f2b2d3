/*
 * Guides the user to join the device's Wi-Fi hotspot in system settings, then hands the collected
 * pairing data to DeviceConfigActivity. initIntent reads the data from the Intent extras, and
 * toEcbindConfig forwards it unchanged together with config_mode 0. The hand-off happens in two
 * ways. The user can tap btnNoteNext after returning from settings. It also happens automatically
 * when a Wi-Fi connect broadcast arrives while the screen is resumed and
 * BindDeviceUtils.isAPMode() returns true. isfirst switches the buttons between the first visit
 * and a return from settings, and mIsPaused gates the broadcast receiver.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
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
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.smarthome.BindDeviceUtils;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc  : 重置设备，进入wifi选择页面
 * </pre>
 */
public class ResetDeviceActivity extends DemoBase {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tv_step_one)
    TextView tvStepOne;
    @BindView(R.id.v_background)
    ImageView vBackground;
    @BindView(R.id.tv_step_two)
    TextView tvStepTwo;
    @BindView(R.id.btn_note_next)
    Button btnNoteNext;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.btn_next)
    Button btnNext;

    private String ssid;
    private String password;
    private boolean isRenew;
    private String addType;
    private int mRoomId;
    private String roomName;
    private String token;
    /**
     * Stays true until the user opens Wi-Fi settings; onResume reads it to choose which buttons
     * and label to show.
     */
    private boolean isfirst = true;

    /**
     * Starts true so that broadcasts arriving before the first onResume are ignored.
     * NETWORK_STATE_CHANGED_ACTION is sticky, so registering in onStart delivers the last state at
     * once, before onResume clears this flag.
     */
    private boolean mIsPaused = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_device);
        // The EventBus registration lets onEventDevList close this screen, and onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initIntent();
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered in onStart and removed in onStop, so it listens only while
        // the screen is visible.
        try {
            registerWifiReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsPaused = false;
        if (isfirst) {//第一次进入页面，显示去连接，隐藏btnNoteNext
            btnNoteNext.setVisibility(View.GONE);
            btnNext.setText(R.string.去连接);
        } else {//从设置页面返回，显示btnNoteNext，按钮文字改为重新连接
            btnNoteNext.setVisibility(View.VISIBLE);
            btnNext.setText(R.string.重新连接);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsPaused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            unRegisterWifiReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initIntent() {
        ssid = getIntent().getStringExtra("ssid");
        password = getIntent().getStringExtra("password");
        isRenew = getIntent().getBooleanExtra("isRenew", false);
        addType = getIntent().getStringExtra("type");
        // Defaults to -1 when the caller passes no room id.
        mRoomId = getIntent().getIntExtra("roomId", -1);
        roomName = getIntent().getStringExtra("roomName");
        token = getIntent().getStringExtra("token");
    }

    private void initViews() {
        tvTitle.setVisibility(View.GONE);
        String s = "1." + getString(R.string.请将手机连接到下图所示热点);
        tvStepOne.setText(s);
        GlideUtils.getInstance().showImageAct(this, R.drawable.image_wifi_list, vBackground);
        s = "2." + getString(R.string.返回本应用继续添加);
        tvStepTwo.setText(s);
        isfirst = true;
    }

    @OnClick({R.id.ivLeft, R.id.btn_next, R.id.btn_note_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btn_note_next:
                toEcbindConfig();
                break;
            case R.id.btn_next:
                // The flag is cleared before leaving, so coming back through onResume shows
                // btnNoteNext and the reconnect label.
                isfirst = false;
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
        }
    }


    /**
     * 用ec-config配网
     */

    private void toEcbindConfig() {
        Intent intent = new Intent(this, DeviceConfigActivity.class);
        intent.putExtra("isRenew", isRenew);
        intent.putExtra("type", addType);
        intent.putExtra("roomId", mRoomId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("ssid", ssid);
        intent.putExtra("password", password);
        intent.putExtra("token", token);
        intent.putExtra("config_mode", 0);
        jumpTo(intent, true);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null)
                return;
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                // Broadcasts are ignored while the screen is paused, for example while the system
                // Wi-Fi settings are in front.
                if (mIsPaused)
                    return;
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Only a network that is both available and connected counts; other states fall
                // through without action.
                if (info.isAvailable() && info.isConnected()) {
                    // A connection alone is not enough; the jump happens only when
                    // BindDeviceUtils.isAPMode() returns true.
                    boolean aPMode = BindDeviceUtils.isAPMode();
                    if (aPMode) {
                        toEcbindConfig();
                    }
                }

            }
        }
    };

    private void registerWifiReceiver() {
        try {
            registerReceiver(mBroadcastReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This also runs from onDestroy after onStop has already removed the receiver. The catch
     * absorbs the exception that unregistering a receiver that is not registered raises.
     */
    private void unRegisterWifiReceiver() {
        try {
            if (mBroadcastReceiver != null) {
                unregisterReceiver(mBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        int type = msg.getType();
        // Only messages of type 2 close this screen; every other type is ignored.
        if (type == 2) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unRegisterWifiReceiver();
    }
}
