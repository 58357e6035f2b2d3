/*
 * Lets the user rename either a whole smart-home device or one switch of a panel, then closes the
 * screen. One of the two static starters packs the extras, and onCreate reads them, pre-fills the
 * name field, opens a device handle with this activity as its listener, and creates the handler.
 * The confirm button picks a path by isPanel. The panel path only posts the new switch name to the
 * server. The device path checks the SDK's cached online state, renames through the SDK, then
 * uploads the name and broadcasts it over EventBus. A ten-second timer with a progress dialog
 * guards the SDK rename, and handler messages 0 and 1 end it.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.PanelSubNameBean;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 功能描述:设备名称修改页面
 */

public class EditDevNameActivity extends DemoBase implements IDevListener, BaseHandlerCallBack {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;

    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;

    @BindView(R.id.etNameValue)
    EditText mEtNameValue;
    /**
     * Name passed in by the caller. It pre-fills the edit field and is not changed when the user
     * types.
     */
    private String name;

    /**
     * SDK handle for devId. It is created in initDevice and released in onDestroy, and editName
     * uses it for the rename.
     */
    private ITuyaDevice mTuyaDevice;
    /**
     * True only when started through startEditNameActivity. It routes the confirm button to
     * editPanelSwitchName instead of editName.
     */
    private boolean isPanel;
    /**
     * Carries codes from SDK and Timer callbacks back to callBack: 0 stops the timer and dismisses
     * the dialog, and 1 also reports a timeout.
     */
    private NoLeakHandler mHandler;
    private String deviceType;
    private String devId;

    /**
     * initIntent must run before initDevice, because the device handle is built from the devId it
     * reads. The handler exists before any click can start a rename that posts to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_device_name);
        ButterKnife.bind(this);
        initIntent();
        initViews();
        initDevice();
        initHander();
    }

    private void initHander() {
        mHandler = new NoLeakHandler(this);
    }

    /**
     * switchId is not read here. editPanelSwitchName reads it from the intent at save time.
     */
    private void initIntent() {
        name = getIntent().getStringExtra("name");
        isPanel = getIntent().getBooleanExtra("isPanel", false);
        deviceType = getIntent().getStringExtra("deviceType");
        devId = getIntent().getStringExtra("devId");

    }

    /**
     * Moving the cursor to name.length() places it after the pre-filled text, so typing appends.
     * For "Lamp", the cursor lands at index 4.
     */
    private void initViews() {
        mTvTitle.setText(R.string.m297设置);
        mTvRight.setText(R.string.about_cache_ok);
        if (!TextUtils.isEmpty(name)) {
            mEtNameValue.setText(name);
            mEtNameValue.setSelection(name.length());
        }
    }

    /**
     * stopTimer cancels any pending timeout so it cannot post to the handler after the screen is
     * gone. The device handle is unregistered before it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
    }

    /**
     * Device rename entry point. It uses startActivityForResult, so the caller receives the new
     * name under "reName" with RESULT_OK once the server upload succeeds.
     */
    public static void startEditDevNameActivity(int requestQode, Activity activity, String name, String deviceType, String devId) {
        Intent intent = new Intent(activity, EditDevNameActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("isPanel", false);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("devId", devId);
        activity.startActivityForResult(intent, requestQode);
    }

    /**
     * Panel switch entry point. It uses plain startActivity, so no result comes back, and the
     * change is announced only through a PanelSubNameBean event.
     */
    public static void startEditNameActivity(Activity activity, String name, String deviceType, String devId, int switchId) {
        Intent intent = new Intent(activity, EditDevNameActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("isPanel", true);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("devId", devId);
        intent.putExtra("switchId", switchId);
        activity.startActivity(intent);
    }


    /**
     * devId comes from the intent. Both static starters always supply it.
     */
    private void initDevice() {
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        mTuyaDevice.registerDevListener(this);
    }


    /**
     * ivDelete only clears the field. tvRight saves by the path chosen at launch, and ivLeft
     * leaves without saving.
     */
    @OnClick({R.id.tvRight, R.id.ivLeft, R.id.ivDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDelete:
                mEtNameValue.setText("");
                break;

            case R.id.tvRight:
                if (isPanel) {
                    editPanelSwitchName();
                } else {
                    editName();
                }
                break;

            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs only when the inherited isEmpty check passes for the field. It sends devId, the trimmed
     * name, the switch index and the language as JSON to the panel-rename endpoint.
     */
    private void editPanelSwitchName() {
        if (!isEmpty(mEtNameValue)) {
            //开始修改部件名称，并关闭当前页面
            String reName = mEtNameValue.getText().toString().trim();
            // -1 is the value used when the intent carries no switchId. The panel starter always
            // supplies one.
            int switchId = getIntent().getIntExtra("switchId", -1);
            Mydialog.Show(this);
            Map<String, Object> map = new HashMap<>();
            map.put("devId", devId);
            map.put("name", reName);
            map.put("switchId", switchId);
            map.put("lan", getLanguage());
            String jsonStr = SmartHomeUtil.mapToJsonString(map);
            String url = SmartHomeUrlUtil.postPanelRename();
            PostUtil.postJson(url, jsonStr, new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {

                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);

                        int code = object.getInt("code");
                        // Code 0 is success: subscribers get an empty PanelSubNameBean and the
                        // screen closes. Any other code shows the failure toast and keeps the
                        // screen open for another try.
                        if (code == 0) {
                            //开关面板修改名字
                            PanelSubNameBean bean = new PanelSubNameBean();
                            EventBus.getDefault().post(bean);
                            toast(R.string.m修改成功);
                            finish();
                        } else {
                            toast(R.string.m修改失败);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String err) {
                    toast(R.string.m修改失败);

                }
            });
        }
    }

    /**
     * Two steps, in order: rename on the device through the SDK, and only after that succeeds,
     * post the name to the server. A missing or offline device stops before any network call.
     */
    private void editName() {
        if (!isEmpty(mEtNameValue)) {
            //获取设备在线状态如果设备离线则提示：当前设备离线
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            // A null bean means the SDK's local cache has no device with this devId.
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), this);
                return;
            }
            if (!deviceBean.getIsOnline()) {
                T.make(R.string.inverterset_set_interver_no_online, this);
                return;
            }
            final String reName = mEtNameValue.getText().toString().trim();

            // Starts the ten-second guard and its dialog before the async SDK call, so a rename
            // that never answers still ends with a timeout message.
            startTimer();
            mTuyaDevice.renameDevice(reName, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    toast(R.string.m修改失败);
                    // Code 0 stops the timeout and the dialog after an SDK error.
                    Message msg = new Message();
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onSuccess() {
                    //检测当前设备是从哪个页面点击进入属于那个设备组---插座/面板
                    LogUtil.d("修改设备名成功");
                    // The field is read again here, so the uploaded name is the field's text when
                    // the SDK reports success.
                    final String reName = mEtNameValue.getText().toString().trim();

                    String uploadName;
                    // "socket" and "thermostat" both go to the device-name endpoint. Every other
                    // type, including null, goes to the panel-name endpoint.
                    if ("socket".equals(deviceType)) {
                        //插座
                        uploadName = SmartHomeUrlUtil.postRequestEditDevName();
                    } else if ("thermostat".equals(deviceType)) {
                        //温控器
                        uploadName = SmartHomeUrlUtil.postRequestEditDevName();
                    } else {
                        //面板
                        uploadName = SmartHomeUrlUtil.postRequestEditPanelName();
                    }
                    //修改成功后上传服务器
                    Map<String, Object> map = new HashMap<>();
                    map.put("devId", devId);
                    map.put("devType", deviceType);
                    map.put("name", reName);
                    map.put("lan", getLanguage());
                    String jsonStr = SmartHomeUtil.mapToJsonString(map);
                    PostUtil.postJson(uploadName, jsonStr, new PostUtil.postListener() {
                        @Override
                        public void Params(Map<String, String> params) {

                        }

                        @Override
                        public void success(String json) {
                            try {
                                JSONObject object = new JSONObject(json);

                                int code = object.getInt("code");
                                // On code 0 the timer is stopped, list screens get a
                                // DevEditNameBean with devId and the new name, and the caller gets
                                // the result before the screen closes.
                                if (code == 0) {
                                    Message msg = new Message();
                                    msg.what = 0;
                                    mHandler.sendMessage(msg);
                                    //修改设备列表名称
                                    DevEditNameBean bean = new DevEditNameBean();
                                    bean.setDevId(devId);
                                    bean.setName(reName);
                                    EventBus.getDefault().post(bean);

                                    Intent intent = new Intent();
                                    String reName = mEtNameValue.getText().toString().trim();
                                    intent.putExtra("reName", reName);
                                    setResult(RESULT_OK, intent);
                                    toast(R.string.m修改成功);
                                    finish();
                                } else {
                                    toast(R.string.m修改失败);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void LoginError(String err) {
                            toast(R.string.m修改失败);

                        }
                    });

                }
            });
        }

    }

    /**
     * One-shot timeout timer. It is rebuilt by startTimer after stopTimer cancels it and sets it
     * to null.
     */
    private Timer mTimer;
    private TimerTask timerTask;

    /**
     * Shows the progress dialog and arms a single ten-second timeout.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();

        }
        // Cancelling the earlier task keeps a repeated save from firing a stale timeout on top of
        // the new one.
        if (timerTask != null) {
            timerTask.cancel();
        }
        Mydialog.Show(this);
        // The task runs on the Timer's own thread, so it only posts code 1 to the handler rather
        // than touching views itself.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);

            }
        };
        // 10 * 1000 ms is ten seconds, scheduled once with no repeat.
        mTimer.schedule(timerTask, 10 * 1000);

    }

    /**
     * Dismisses the dialog even when no timer is running.
     */
    private void stopTimer() {
        Mydialog.Dismiss();
        if (mTimer != null) {
            mTimer.cancel();
            timerTask.cancel();
            mTimer.purge();
            // A cancelled java.util.Timer cannot schedule new tasks, so it is set to null to make
            // the next startTimer create a fresh one.
            mTimer = null;
        }
    }

    @Override
    public void callBack(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    stopTimer();
                    break;
                case 1:
                    T.make(getString(R.string.m477等待设备响应超时), this);
                    stopTimer();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //监听设备在线状态等监听
    @Override
    public void onDpUpdate(String devId, String dpStr) {

    }

    /**
     * The device listener callbacks are registered in initDevice but take no action.
     */
    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {

    }
}
