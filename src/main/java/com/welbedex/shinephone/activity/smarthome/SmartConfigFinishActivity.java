/*
 * Shows the screen that follows the setup of a smart-home device. It reads the device's identity
 * from intent extras and branches on devType: "wukong", "charger", or one of the three Tuya types
 * "switch", "thermostat" and "socket". From here the user can rename the device, or go on to its
 * timing list, a linkage editor, the scene list or the device's own screen. Renaming takes a
 * different path for each kind of device. Tuya devices are renamed through the Tuya SDK and then
 * on the smart-home server, wukong devices through the application kit, whose callback then makes
 * the server call, and chargers go straight to the server. The Tuya and wukong paths are guarded
 * by a ten-second timer, and both its timeout and its normal stop travel as messages through
 * mHandler to callBack.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.wukit.kits.WukitEventHandler;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.smarthome.AllSmartDeviceBean;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;
import com.welbedex.shinephone.handler.BaseHandlerCallBack;
import com.welbedex.shinephone.handler.NoLeakHandler;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.res.drawable.CircleDrawable;
import com.mylhyl.circledialog.res.values.CircleColor;
import com.mylhyl.circledialog.res.values.CircleDimen;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 开启配网设备和配网成功设备 成功页
 */
public class SmartConfigFinishActivity extends DemoBase implements IDevListener, BaseHandlerCallBack, WukitEventHandler {

    /**
     * Header views: initViews hides the back icon and the title, and turns tvRight into a bold
     * skip action.
     */
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    /**
     * Timing row, hidden by initViews when the device is a charger.
     */
    @BindView(R.id.cl_timing)
    ConstraintLayout clTiming;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_name)
    EditText etEditName;
    @BindView(R.id.iv_edit_name)
    ImageView ivEditName;
    /**
     * gpName and gpNameEdit are shown one at a time: gpName with the edit icon in view mode,
     * gpNameEdit in edit mode. editName and saveName swap the same three views.
     */
    @BindView(R.id.gp_name)
    Group gpName;
    @BindView(R.id.gp_name_edit)
    Group gpNameEdit;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;

    /**
     * Tuya device id from the "devId" extra; it is the id for the three Tuya types and is also put
     * into the DevEditNameBean after a charger rename.
     */
    private String deviceId;
    /**
     * Chooses every per-type branch in this class; only "wukong", "charger", "switch",
     * "thermostat" and "socket" have branches, and any other value reaches a default case.
     */
    private String devType;
    private String roomName;
    private String devName;
    private int roomId;
    /**
     * The wukong device's name; airDevSn is the id it uses for timing, the detail screen, the
     * scene bean and the server rename.
     */
    private String airName;
    private String airDevSn;
    /**
     * Kit handle of the wukong device, -1 when the extra is missing; it is passed to the kit's
     * rename call.
     */
    private int handle;
    /**
     * Charger id used for timing, the detail screen, the scene bean, the rename request and the
     * host lookup.
     */
    private String chargingId;
    private String chargingName;

    /**
     * Created only for the Tuya types, so it stays null for other devices; onDestroy checks for
     * this.
     */
    private ITuyaDevice mTuyaDevice;
    private NoLeakHandler mHandler;
    /**
     * At most one pending timeout: startTimer cancels any earlier task, and stopTimer drops the
     * Timer so the next start builds a new one.
     */
    private Timer mTimer;
    private TimerTask timerTask;
    /**
     * Kept in a field so that the dialog's own button can dismiss it.
     */
    private DialogFragment linkageDialog;
    private String sceneName;
    /** The user's meters, as the linkage check last read them. */
    private List<AmmeterBean> ammeterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_config_finish);
        // Views must be bound before initViews touches them.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this activity with the kit for two event ranges, so callback can receive the
        // wukong rename events while the screen is started; onStop removes the registration.
        ShineApplication.getKit().registerEvent(100, 199, 0, this);
        ShineApplication.getKit().registerEvent(0, 99, 0, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ShineApplication.getKit().unRegisterEvent(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the Tuya types have a device here; it is created and given its listener in
        // initViews.
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
    }

    private void initViews() {
        ivLeft.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        tvRight.setText(R.string.m504跳过);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.title_bg_white));
        tvRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        gpName.setVisibility(View.VISIBLE);
        ivEditName.setVisibility(View.VISIBLE);
        gpNameEdit.setVisibility(View.GONE);

        // Every extra is read whatever the type; roomId and handle fall back to -1 when they are
        // missing.
        deviceId = getIntent().getStringExtra("devId");
        devType = getIntent().getStringExtra("devType");
        roomName = getIntent().getStringExtra("roomName");
        devName = getIntent().getStringExtra("devName");
        roomId = getIntent().getIntExtra("roomId", -1);

        airName = getIntent().getStringExtra("airName");
        handle = getIntent().getIntExtra("handle", -1);
        airDevSn = getIntent().getStringExtra("devSn");

        chargingId = getIntent().getStringExtra("chargingId");
        chargingName = getIntent().getStringExtra("chargingName");

        // Each type fills the name label and the edit field from its own name extra; an empty name
        // leaves both as the layout set them.
        if ("wukong".equals(devType)) {
            if (!TextUtils.isEmpty(airName)) {
                tvName.setText(airName);
                etEditName.setText(airName);
            }
        } else if ("charger".equals(devType)) {

            clTiming.setVisibility(View.GONE);
            ivEditName.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(chargingName)) {
                tvName.setText(chargingName);
                etEditName.setText(chargingName);
            }

            // Starts the host lookup at once; getChargeHost stores the host it finds for this
            // charger through SmartHomeUrlUtil.
            getChargeHost();
        } else if ("switch".equals(devType) || "thermostat".equals(devType) || "socket".equals(devType)) {
            if (!TextUtils.isEmpty(devName)) {
                tvName.setText(devName);
                etEditName.setText(devName);
            }

            // The Tuya device object is created from deviceId and this activity is registered as
            // its listener; mTuyaDevice is what editNameByTuya later renames.
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId);

            if (mTuyaDevice != null) mTuyaDevice.registerDevListener(this);
        }

        // Built with this activity as its callback; startTimer and sendStopMessage post to it, and
        // the messages arrive in callBack.
        mHandler = new NoLeakHandler<>(this);

        sceneName = getString(R.string.m370我的场景);
    }

    /**
     * Routes each tappable view: skip opens the device screen, the pencil enters edit mode, save
     * renames, and the three rows start timing, linkage or scenes.
     */
    @OnClick({R.id.cl_timing, R.id.cl_linkage, R.id.cl_scenes, R.id.tvRight, R.id.ivLeft, R.id.iv_edit_name, R.id.iv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                jumpToDeviceDetail();
                break;
            case R.id.iv_edit_name:
                editName();
                break;
            case R.id.iv_save:
                deviceEditName();
                break;
            case R.id.cl_timing:
                deviceTiming();
                break;
            case R.id.cl_linkage:
                refreshAllAmmeter();
                break;
            case R.id.cl_scenes:
                deviceAddtoScene();
                break;

            default:
                break;
        }
    }

    /**
     * 定时
     */
    private void deviceTiming() {
        // Each type opens its timing list with the id that type uses: airDevSn for wukong,
        // deviceId for the Tuya types. Chargers open the charger screen with only chargingId.
        switch (devType) {
            case "wukong":
                Intent intent = new Intent(this, SmartDeviceTimeListActivity.class);
                intent.putExtra("devName", airName);
                intent.putExtra("devId", airDevSn);
                intent.putExtra("deviceType", "wukong");
                intent.putExtra("roomName", roomName);
                intent.putExtra("roomId", roomId);
                intent.putExtra("config", true);
                jumpTo(intent, true);
                break;
            case "socket":
            case "thermostat":
            case "switch":
                Intent timingIntent = new Intent(this, SmartDeviceTimeListActivity.class);
                timingIntent.putExtra("devId", deviceId);
                timingIntent.putExtra("devName", devName);
                timingIntent.putExtra("deviceType", devType);
                timingIntent.putExtra("roomName", roomName);
                timingIntent.putExtra("roomId", roomId);
                timingIntent.putExtra("config", true); //是配网进去的定时
                jumpTo(timingIntent, true);
                break;
            case "charger":
                Intent intentCharging = new Intent(this, SmarthomeChargingActivity.class);
                intentCharging.putExtra("devId", chargingId);
                jumpTo(intentCharging, true);
                break;
            default:
                break;
        }
    }

    private void deviceEditName() {
        // Save button: sends the typed name down the rename path that belongs to the device type.
        switch (devType) {
            case "switch":
            case "thermostat":
            case "socket":
                editNameByTuya();
                break;
            case "wukong":
                editNameByWukong();
                break;
            case "charger":
                editNameByServer();
                break;
            default:
                break;
        }
    }

    /**
     * 联动
     */
    private void refreshAllAmmeter() {

        // Linkage first needs the user's meters. This request fetches them, and the reply decides
        // between the "no meter" dialog and the linkage editor.
        Mydialog.Show(this);

        PostUtil.post(Urlsutil.postGetUserAmmeterList(), new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> map) {
                // The meter list is requested for the logged-in account.
                map.put("accountName", Cons.userBean.realmGet$accountName());
            }

            @Override
            public void success(String result) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A reply that is not JSON leaves ammeterList unchanged and opens nothing.
                if (object != null) {

                    //所有电表
                    List<AmmeterBean> newList = new ArrayList<>();
                    JSONArray jsonArray = object.optJSONArray("obj");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.optJSONObject(i);
                            AmmeterBean addBean = new Gson().fromJson(jsonobject.toString(), AmmeterBean.class);
                            newList.add(addBean);
                        }
                    }

                    // The list is replaced, not merged. For example, a reply whose "obj" holds two
                    // meters leaves exactly those two in ammeterList, and the linkage step then
                    // runs.
                    ammeterList = newList;
                    if (newList.size() == 0) {
                        showNotAddDialog();
                    } else {
                        setLinkageRunDevice();
                    }
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    /**
     * 暂无电表
     */
    private void showNotAddDialog() {
        // Dialog shown when the account has no meters, at 85% of the screen width, with a rounded
        // background and a single OK button.
        linkageDialog = new CircleDialog.Builder()
                .setWidth(0.85f)
                .setBodyView(R.layout.dialog_layout_linkage, view -> {
                    CircleDrawable bgCircleDrawable = new CircleDrawable(CircleColor.DIALOG_BACKGROUND,
                            CircleDimen.DIALOG_RADIUS, CircleDimen.DIALOG_RADIUS
                            , CircleDimen.DIALOG_RADIUS, CircleDimen.DIALOG_RADIUS);
                    view.setBackgroundDrawable(bgCircleDrawable);

                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    ImageView ivPic = view.findViewById(R.id.iv_pic);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    Button btnNext = view.findViewById(R.id.btn_next);

                    ivPic.setImageResource(R.drawable.linkage_notadd_dialog);
                    tvContent.setText(R.string.m507请检查是否接入电表或者智慧家庭设备);
                    tvTitle.setText(getString(R.string.m506暂不满足使用此功能的要求));
                    btnNext.setText(R.string.all_ok);

                    // The dialog closes through the stored linkageDialog reference.
                    view.findViewById(R.id.btn_next).setOnClickListener(v -> linkageDialog.dismiss());
                })
                .show(getSupportFragmentManager());
    }

    /**
     * 设备时候添加联动接口
     */
    private void setLinkageRunDevice() {
        // Asks the server whether this device type has load data ("deviceLoadList"), in the app's
        // language, before choosing the linkage screen.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "deviceLoadList");
            jsonObject.put("deviceType", devType);
            jsonObject.put("lan", getLanguage());
            String json = jsonObject.toString();
            Mydialog.Show(this);
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {

                @Override
                public void success(String tasksJson) {
                    try {
                        JSONObject taskObject = new JSONObject(tasksJson);
                        int taskCode = taskObject.getInt("code");
                        if (taskCode == 0) {

                            Class clazz;
                            JSONArray array = taskObject.optJSONArray("data");
                            // Only the first entry of "data" is read; a missing or empty array
                            // counts as having no load.
                            JSONObject object = array == null ? null : array.optJSONObject(0);
                            if (object != null) {
                                // optInt yields 0 when "isHaveLoad" is absent, so only the value 1
                                // picks the load linkage screen, and 0 or any other value picks
                                // AddLinkageActivity.
                                int loadObject = object.optInt("isHaveLoad");
                                if (loadObject == 1) {
                                    //是负荷
                                    clazz = LinakgeLoadActivity.class;
                                } else {
                                    clazz = AddLinkageActivity.class;
                                }

                            } else {
                                clazz = AddLinkageActivity.class;
                            }
                            AllSmartDeviceBean.DataBean bean = getDeviceBean();
                            Intent intent = new Intent(SmartConfigFinishActivity.this, clazz);
                            Bundle bundle = new Bundle();
                            // addType 1, the device bean built by getDeviceBean, and the meter
                            // list travel together in one bundle.
                            bundle.putInt("addType", 1);
                            bundle.putParcelable("settingBean", bean);
                            // the meters, as the device list hands them on, so the linkage can pick one
                            bundle.putParcelableArrayList("ammeterlist", new ArrayList<>(ammeterList));
                            // get(0) has an element here, because this method is reached only from
                            // refreshAllAmmeter when the list is not empty; the first meter's
                            // serial is passed as ammeterId.
                            bundle.putString("ammeterId", ammeterList.get(0).getDeviceSn());
                            intent.putExtras(bundle);
                            jumpTo(intent, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加入智能场景，直接跳到场景列表，加入已有场景
     */
    private void deviceAddtoScene() {
        // The scene list receives the device as a Gson JSON string in the "deviceBeanJson" extra,
        // not as a parcelable.
        AllSmartDeviceBean.DataBean bean = getDeviceBean();
        String deviceBeanJson = new Gson().toJson(bean);//将类转成json字符串
        Intent intent = new Intent(this, ScenesListActivity.class);
        intent.putExtra("deviceBeanJson", deviceBeanJson);
        jumpTo(intent, true);
    }

    /**
     * Builds the device description shared by linkage and scenes. The Tuya types take deviceId and
     * devName, wukong takes airDevSn and airName, and charger takes chargingId and chargingName.
     * Any other type gets only devType set.
     */
    private AllSmartDeviceBean.DataBean getDeviceBean() {
        AllSmartDeviceBean.DataBean bean = new AllSmartDeviceBean.DataBean();
        bean.setDevType(devType);

        switch (devType) {
            case "socket":
            case "thermostat":
            case "switch":
                bean.setDevId(deviceId);
                bean.setName(devName);
                break;
            case "wukong":
                bean.setDevId(airDevSn);
                bean.setName(airName);
                break;
            case "charger":
                bean.setDevId(chargingId);
                bean.setName(chargingName);
                break;
            default:
                break;
        }
        return bean;
    }

    private void editName() {
        // Enters edit mode by showing the edit group and hiding both the name group and the pencil
        // icon.
        gpNameEdit.setVisibility(View.VISIBLE);
        gpName.setVisibility(View.GONE);
        ivEditName.setVisibility(View.GONE);

        // The cursor goes to the end of the shown name, and the keyboard is shown only when that
        // name is not empty.
        String shownName = "wukong".equals(devType) ? airName : devName;
        if (!TextUtils.isEmpty(shownName)) {
            etEditName.setSelection(shownName.length());
            MyUtils.showSoftInputFromWindow(this, etEditName);
        }
    }

    /**
     * Returns to view mode. It is called when the typed name is blank, so nothing is sent, and
     * after a successful rename.
     */
    private void saveName() {
        gpNameEdit.setVisibility(View.GONE);
        gpName.setVisibility(View.VISIBLE);
        ivEditName.setVisibility(View.VISIBLE);
    }

    /**
     * 跳转到具体设备
     */
    private void jumpToDeviceDetail() {
        // A null or empty devType does nothing. The Tuya screens take the id under "deviceId",
        // while the wukong and charger screens take it under "devId".
        if (!TextUtils.isEmpty(devType)) {
            switch (devType) {
                case "thermostat":
                    Intent intentThermostat = new Intent(this, TuyaThemostatNewActivity.class);
                    intentThermostat.putExtra("deviceId", deviceId);
                    intentThermostat.putExtra("roomName", roomName);
                    intentThermostat.putExtra("roomId", roomId);
                    intentThermostat.putExtra("devName", devName);
                    jumpTo(intentThermostat, true);
                    break;
                case "socket":
                    Intent intentSocket = new Intent(this, TuyaSocketActivity.class);
                    intentSocket.putExtra("deviceId", deviceId);
                    intentSocket.putExtra("roomName", roomName);
                    intentSocket.putExtra("roomId", roomId);
                    intentSocket.putExtra("devName", devName);
                    jumpTo(intentSocket, true);
                    break;
                case "switch":
                    Intent intentPanel = new Intent(this, TuyaPanelActivity.class);
                    intentPanel.putExtra("deviceId", deviceId);
                    intentPanel.putExtra("roomName", roomName);
                    intentPanel.putExtra("roomId", roomId);
                    intentPanel.putExtra("devName", devName);
                    jumpTo(intentPanel, true);
                    break;
                case "wukong":
                    Intent intentWukong = new Intent(this, AirConditionNewActivity.class);
                    intentWukong.putExtra("devId", airDevSn);
                    intentWukong.putExtra("devName", airName);
                    intentWukong.putExtra("roomName", roomName);
                    intentWukong.putExtra("roomId", roomId);
                    jumpTo(intentWukong, true);
                    break;
                case "charger":
                    Intent intentCharging = new Intent(this, SmarthomeChargingActivity.class);
                    intentCharging.putExtra("devId", chargingId);
                    intentCharging.putExtra("roomName", roomName);
                    intentCharging.putExtra("roomId", roomId);
                    intentCharging.putExtra("devName", chargingName);
                    jumpTo(intentCharging, true);
                    break;
                default:
                    // Any other type only shows a "not yet available" toast and stays on this
                    // screen.
                    T.make(R.string.m暂未开放, this);
                    break;
            }
        }

    }

    /**
     * Charger rename: the text is trimmed first, so an entry of only spaces just leaves edit mode;
     * anything else goes to requestEdit.
     */
    private void editNameByServer() {
        String editName = etEditName.getText().toString().trim();

        if (TextUtils.isEmpty(editName)) {
            saveName();
        } else {
            requestEdit(editName);
        }
    }

    /**
     * Wukong rename: a blank entry leaves edit mode; otherwise the kit renames the device by its
     * handle, and the outcome arrives later as an event in callback.
     */
    private void editNameByWukong() {
        String editName = etEditName.getText().toString().trim();
        if (TextUtils.isEmpty(editName)) {
            saveName();
        } else {
            // The timer starts before the kit call, so if no result event comes, the wait ends
            // after ten seconds with the timeout toast.
            startTimer();
            if (editName.length() > 0) {
                ShineApplication.getKit().rename(handle, editName);
            }
        }
    }

    /**
     * Tuya rename: a blank entry leaves edit mode; otherwise the SDK renames the device first, and
     * on success the server copy is updated by editDevceServerName.
     */
    private void editNameByTuya() {

        String editName = etEditName.getText().toString().trim();

        if (TextUtils.isEmpty(editName)) {
            saveName();
        } else {
            // The SDK's cached device bean decides first. An unknown device or an offline one only
            // gets a toast, and neither the timer nor the rename starts.
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            if (deviceBean == null) {
                T.make(getString(R.string.inverterset_set_no_facility), this);
            } else if (!deviceBean.getIsOnline()) {
                T.make(R.string.inverterset_set_interver_no_online, this);
            } else {
                startTimer();
                // On success the timer keeps running; it is stopped by the server step when the
                // server answers code 0. On an SDK error it is stopped at once.
                mTuyaDevice.renameDevice(editName, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        toast(R.string.m修改失败);
                        sendStopMessage();
                    }

                    @Override
                    public void onSuccess() {
                        editDevceServerName();
                    }
                });
            }
        }
    }

    /**
     * These device-listener callbacks are left empty; the listener registration does not drive
     * anything on this screen.
     */
    @Override
    public void onDpUpdate(String devId, String dpStr) {

    }

    @Override
    public void onRemoved(String s) {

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
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the wait dialog and arms a single ten-second timeout; calling it again replaces the
     * pending task instead of adding a second one.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        Mydialog.Show(this);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own background thread, so it only posts what 1 to
                // mHandler and leaves the dialog and toast work to callBack.
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        };
        // 10 * 1000 ms makes the delay 10 seconds.
        mTimer.schedule(timerTask, 10 * 1000);
    }

    /**
     * Dismisses the wait dialog even when no timer exists. A cancelled java.util.Timer cannot
     * schedule again, so it is set to null and startTimer creates a fresh one.
     */
    private void stopTimer() {
        Mydialog.Dismiss();
        if (mTimer != null) {
            mTimer.cancel();
            timerTask.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        switch (skdEvent) {
            case 7:
                editWukongServerName();
                break;
            case 8:
                sendStopMessage();
                T.make(R.string.m修改失败, this);
                break;
            default:
                break;
        }
    }

    /**
     * Second step of the Tuya rename: stores the new name on the smart-home server after the SDK
     * has accepted it, using the trimmed text still in the edit field.
     */
    private void editDevceServerName() {
        LogUtil.d("修改设备名成功");
        String reName = etEditName.getText().toString().trim();

        String renameUrl;
        // Socket and thermostat share the device-name endpoint and switch uses the panel-name
        // endpoint; any other type gets an empty URL.
        if ("socket".equals(devType)) {
            renameUrl = SmartHomeUrlUtil.postRequestEditDevName();
        } else if ("thermostat".equals(devType)) {
            renameUrl = SmartHomeUrlUtil.postRequestEditDevName();
        } else if ("switch".equals(devType)) {
            renameUrl = SmartHomeUrlUtil.postRequestEditPanelName();
        } else {
            renameUrl = "";
        }

        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", deviceId);
        jsonMap.put("devType", devType);
        jsonMap.put("name", reName);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(renameUrl, json, new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    // On code 0 the wait ends, other screens hear of the new name through
                    // EventBus, and the name field that matches devType takes the trimmed text.
                    if (code == 0) {
                        sendStopMessage();
                        DevEditNameBean bean = new DevEditNameBean();
                        bean.setDevId(deviceId);
                        bean.setName(reName);
                        EventBus.getDefault().post(bean);

                        String name = etEditName.getText().toString().trim();
                        if ("wukong".equals(devType)) {
                            airName = name;
                        } else {
                            devName = name;
                        }
                        tvName.setText(name);
                        etEditName.clearFocus();
                        toast(R.string.m修改成功);
                        saveName();
                    } else {
                        toast(R.string.m修改失败);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {
                toast(R.string.m修改失败);
            }
        });
    }

    /**
     * Second step of the wukong rename, reached from callback event 7: saves the name under
     * airDevSn on the air-conditioner endpoint.
     */
    private void editWukongServerName() {
        LogUtil.d("修改设备名成功");
        String reName = etEditName.getText().toString().trim();

        String renameUrl = SmartHomeUrlUtil.postAirConditionEditName();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", airDevSn);
        jsonMap.put("devType", devType);
        jsonMap.put("name", reName);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);

        PostUtil.postJson(renameUrl, json, new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    // On code 0 the wait ends, the rename is posted on EventBus, and airName and
                    // the label take the trimmed text before edit mode closes.
                    if (code == 0) {
                        sendStopMessage();
                        DevEditNameBean bean = new DevEditNameBean();
                        bean.setDevId(airDevSn);
                        bean.setName(reName);
                        EventBus.getDefault().post(bean);

                        String name = etEditName.getText().toString().trim();
                        airName = name;

                        tvName.setText(name);
                        etEditName.clearFocus();
                        toast(R.string.m修改成功);
                        saveName();
                    } else {
                        toast(R.string.m修改失败);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {
                toast(R.string.m修改失败);
            }
        });
    }

    /**
     * Sends the charger rename with the charging user id and the language; unlike the other paths
     * it uses the plain wait dialog, not the timer.
     */
    private void requestEdit(final String editName) {

        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("chargeId", chargingId);
        jsonMap.put("userId", SmartHomeUtil.getChargingUserName());
        jsonMap.put("lan", getLanguage());
        jsonMap.put("name", editName);

        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postSetChargingParams(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
            }

            @Override
            public void success(String result) {
                // The wait dialog closes as soon as any reply arrives, before the reply is parsed.
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    // On code 0 chargingName and the label take the trimmed field text and edit
                    // mode closes.
                    if (code == 0) {

                        DevEditNameBean bean = new DevEditNameBean();
                        bean.setDevId(deviceId);
                        bean.setName(editName);
                        EventBus.getDefault().post(bean);

                        chargingName = etEditName.getText().toString().trim();
                        tvName.setText(chargingName);
                        etEditName.clearFocus();
                        toast(R.string.m修改成功);
                        saveName();

                    }
                    // The server's "data" text is shown for every reply that parses, right after
                    // the success toast when the code is 0.
                    toast(object.getString("data"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String error) {
            }
        });
    }

    /**
     * 获取chager实际服务器地址
     */
    private void getChargeHost() {

        Mydialog.Show(this);

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartHomeActionEnum.DEVLIST.getKey(), SmartHomeActionEnum.DEVLIST.getValue());
        // The server id is 0 when the country code is "86" and 1 for any other code; it is sent
        // with the current base URL.
        int userServerId = Cons.getCountryCode().equals("86") ? 0 : 1;
        map.put("userServerId", userServerId);
        map.put("userServerUrl", Urlsutil.GetUrl());
        map.put("lan", smarthomeGetLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);

        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        HomeAllDeviceBean infoData = gson.fromJson(result, HomeAllDeviceBean.class);
                        if (infoData != null) {
                            //获取所有智能盒子主机下的设备
                            List<HomeAllDeviceBean.DataBean> newList = infoData.getData();
                            if (newList != null) {
                                // Stops at the first device whose id matches chargingId; an empty
                                // host leaves the stored server as it was.
                                for (HomeAllDeviceBean.DataBean bean : newList) {
                                    if (bean.getDevId().equals(chargingId)) {
                                        //更新服务器地址
                                        String host = bean.getHost();
                                        if (!TextUtils.isEmpty(host)) {
                                            SmartHomeUrlUtil.setChagerServer(host);
                                        }

                                        return;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String e) {
            }
        });
    }

    /**
     * Ends a rename wait through the handler with what 0, so callBack runs stopTimer. It is used
     * after an SDK or kit failure and after a server success.
     */
    private void sendStopMessage() {
        Message msg = new Message();
        msg.what = 0;
        mHandler.sendMessage(msg);
    }
}
