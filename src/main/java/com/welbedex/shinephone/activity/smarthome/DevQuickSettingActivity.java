/*
 * Lets the user set what one device does inside a scene, then hands the updated scene on. It reads
 * a scene JSON and a device JSON from the intent, and freshViews picks the rows to show from the
 * device's devType. These are a socket on/off toggle, a temperature on/off toggle with a value
 * picker, or a list of panel roads or charger guns filled by a network request. The toggles share
 * linkType and linkValue, and the list rows keep their own onOff flags. On Next, settingComplete
 * reads all of these into a SceneLinkageDevSettingBean, appends it to the scene's conf list and
 * sends the serialized scene to an add or detail screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.ScenesPanelAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.smarthome.AllSmartDeviceBean;
import com.welbedex.shinephone.bean.smarthome.ChargingBean;
import com.welbedex.shinephone.bean.smarthome.PanelSwitchBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.bean.smarthome.ScenesRoadBean;
import com.welbedex.shinephone.bean.smarthome.SchemaDpdBean;
import com.welbedex.shinephone.ui.AlertPickDialog;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class DevQuickSettingActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvSceneName)
    TextView tvSceneName;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.tvDeviceTitle)
    TextView tvDeviceTitle;
    @BindView(R.id.rvPanelSetting)
    RecyclerView rvPanelSetting;
    @BindView(R.id.clSocket)
    ConstraintLayout clSocket;
    @BindView(R.id.tvSocketOnoff)
    TextView tvSocketOnoff;
    @BindView(R.id.ivSocketSwitch)
    ImageView ivSocketSwitch;
    @BindView(R.id.clThemostatStatus)
    ConstraintLayout clThemostatStatus;
    @BindView(R.id.tvThemostatOnoff)
    TextView tvThemostatOnoff;
    @BindView(R.id.ivThemostatSwitch)
    ImageView ivThemostatSwitch;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.clTemp)
    ConstraintLayout clTemp;
    @BindView(R.id.tvTempValue)
    TextView tvTempValue;

    /**
     * Holds one row per panel road or charger gun. onItemClick flips a row's onOff flag, and
     * settingComplete turns the rows into a string of "1"/"0" characters.
     */
    private ScenesPanelAdapter mPanelAdapter;
    private String sceneName;
    /**
     * The scene being built. Once initIntent has run it is never null and its conf list is never
     * null, so settingComplete can always append to it.
     */
    private ScenesBean.DataBean scenesBean;
    private AllSmartDeviceBean.DataBean dataBean;
    private DeviceBean deviceBean;
    /**
     * Maps road index i to a data point key in the device's dps map. freshViews fills it with
     * "1".."5" so that dps.set(0..4) in getPanelById has slots to overwrite.
     */
    private List<String> dps = new ArrayList<>();
    private PanelSwitchBean panelSwitchBean;
    private String[] deviceTypeName;
    /**
     * Holds "shut" or "open" for the socket, or "shut" or "set" for temperature devices. initViews
     * starts it at "shut".
     */
    private String linkType;
    /**
     * The picked temperature. It stays 0.0 until a value is confirmed, and settingComplete sends
     * it only when linkType is "set".
     */
    private double linkValue;
    /**
     * Picker options built in freshViews. It is only filled for the two temperature device types.
     */
    private String[] temps;
    /**
     * Gun count taken from the first charger entry. getChargeGuns builds this many rows.
     */
    private int connectors;
    private String url;
    /**
     * One "code<n>" value per panel road, in road order. It is appended to and never cleared.
     */
    private List<String> nameList = new ArrayList<>();
    private List<String> gunNameList = new ArrayList<>();
    /**
     * 0 forwards to the add screens and any other value to the detail screens. When the intent has
     * no extra, it reads as 1.
     */
    private int addOrEdit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_quick_setting);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // initViews must run before initIntent, because it sets the default linkType and the
        // socket layout that freshViews then overrides for each device type.
        initViews();
        initIntent();
    }

    /**
     * Any non-null FreshScenesMsg, delivered on the main thread, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSceneseBean(FreshScenesMsg bean) {
        if (bean != null) {
            finish();
        }
    }

    private void initIntent() {
        String beanJson = getIntent().getStringExtra("beanJson");
        String deviceBeanJson = getIntent().getStringExtra("deviceBeanJson");
        String isCondition = getIntent().getStringExtra("isCondition");
        addOrEdit = getIntent().getIntExtra("addOrEdit", 1);

        if (!TextUtils.isEmpty(beanJson)) {
            // If the incoming scene already has a conf list, its own isCondition value is kept.
            // Only a missing conf list lets the intent's isCondition replace it.
            scenesBean = new Gson().fromJson(beanJson, ScenesBean.DataBean.class);
            if (scenesBean.getConf() == null) {
                scenesBean.setConf(new ArrayList<>());
                scenesBean.setIsCondition(isCondition);
            }
        } else {
            scenesBean = new ScenesBean.DataBean();
            scenesBean.setConf(new ArrayList<>());
            scenesBean.setIsCondition(isCondition);
        }
        // Without deviceBeanJson, dataBean stays null, freshViews is skipped and settingComplete
        // does nothing.
        if (!TextUtils.isEmpty(deviceBeanJson)) {
            dataBean = new Gson().fromJson(deviceBeanJson, AllSmartDeviceBean.DataBean.class);
            freshViews();
        }
    }

    private void initViews() {
        // The order here matches the indices freshViews uses, 0 through 5, one per devType case.
        deviceTypeName = new String[]{getString(R.string.m空调), getString(R.string.m插座),
                getString(R.string.m366面板开关), getString(R.string.mShineBoost), getString(R.string.m温控器), getString(R.string.充电桩)};
        tvTitle.setText(R.string.m397设备设置);

        if (!TextUtils.isEmpty(sceneName)) {
            tvSceneName.setText(sceneName);
        }
        tvDeviceName.setText("");
        rvPanelSetting.setLayoutManager(new LinearLayoutManager(this));
        mPanelAdapter = new ScenesPanelAdapter(R.layout.item_sceneset_panel, new ArrayList<>());
        rvPanelSetting.setAdapter(mPanelAdapter);
        mPanelAdapter.setOnItemClickListener(this);


        // Starts with the socket row shown in the off state. Device types that freshViews doesn't
        // relayout, such as "shineBoot" and unknown types, keep this layout.
        MyUtils.showAllView(new View[]{clSocket});
        MyUtils.hideAllView(View.GONE, clThemostatStatus, v, clTemp, rvPanelSetting);

        tvSocketOnoff.setText(R.string.m关闭);
        ivSocketSwitch.setImageResource(R.drawable.smarthome_off);

        String deviceName = getString(R.string.main_device);
        String deviceTitle = String.format("%1$s %2$s", deviceName, getString(R.string.m297设置));
        tvDeviceTitle.setText(deviceTitle);

        linkType = "shut";

        // Passed on unchanged to the charger setting bean in settingComplete.
        url = SmartHomeUtil.getChargeUrl();


    }

    private void freshViews() {
        String devType = dataBean.getDevType();
        String devName = getString(R.string.main_device);

        // Each case sets the visible rows and the type label. Unknown types keep the generic
        // main_device name.
        switch (devType) {
            case "wukong":
                devName = deviceTypeName[0];
                MyUtils.hideAllView(View.GONE, clSocket, rvPanelSetting);
                // Fifteen options from 16 upward in steps of 1, so "16.0", "17.0" … "30.0", since
                // String.valueOf(double) always adds a decimal part.
                temps = new String[15];
                double temp = 16;
                for (int i = 0; i < temps.length; i++) {
                    temps[i] = String.valueOf(temp);
                    temp++;
                }
                setTempItem();
                break;
            case "socket":
                MyUtils.showAllView(new View[]{clSocket});
                MyUtils.hideAllView(View.GONE, clThemostatStatus, v, clTemp, rvPanelSetting);
                devName = deviceTypeName[1];
                setSwitch();
                break;
            case "switch":
                devName = deviceTypeName[2];
                MyUtils.showAllView(new View[]{rvPanelSetting});
                MyUtils.hideAllView(View.GONE, clThemostatStatus, v, clTemp, clSocket);
                dps.add("1");
                dps.add("2");
                dps.add("3");
                dps.add("4");
                dps.add("5");
                // The SDK's cached device, used in getPanelById to read each road's current state.
                // It can be null, and then rows keep their default onOff.
                deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(dataBean.getDevId());
                getPanelById();
                break;
            case "shineBoot":
                devName = deviceTypeName[3];
                break;
            case "thermostat":
                // Seventy-one options from 5 in steps of 0.5: 5 + 70 × 0.5 = 40, so "5.0", "5.5" …
                // "40.0".
                temps = new String[71];
                temp = 5;
                for (int i = 0; i < temps.length; i++) {
                    temps[i] = String.valueOf(temp);
                    temp += 0.5;
                }
                MyUtils.hideAllView(View.GONE, clSocket, rvPanelSetting);
                devName = deviceTypeName[4];
                setTempItem();
                break;
            case "charger":
                MyUtils.showAllView(new View[]{rvPanelSetting});
                MyUtils.hideAllView(View.GONE, clThemostatStatus, v, clTemp, clSocket);
                devName = deviceTypeName[5];
                getChargeById();
                break;
            default:
                break;
        }
        // This title format has no space between name and suffix, unlike the default title set in
        // initViews.
        String deviceTitle = String.format("%1$s%2$s", devName, getString(R.string.m297设置));
        tvDeviceTitle.setText(deviceTitle);

        String deviceName = dataBean.getName();
        if (!TextUtils.isEmpty(deviceName)) {
            tvDeviceName.setText(deviceName);
        }
    }

    /**
     * Only "open" shows the on state. "shut" and any other value show off.
     */
    private void setSwitch() {
        if ("open".equals(linkType)) {
            tvSocketOnoff.setText(R.string.m开启);
            ivSocketSwitch.setImageResource(R.drawable.smarthome_on);
        } else {
            tvSocketOnoff.setText(R.string.m关闭);
            ivSocketSwitch.setImageResource(R.drawable.smarthome_off);
        }
    }

    /**
     * With "set" or "open", shows the temperature rows with linkValue formatted through %s, so
     * 22.5 becomes "22.5℃". Otherwise it keeps only the on/off row.
     */
    private void setTempItem() {


        if ("set".equals(linkType) || "open".equals(linkType)) {
            MyUtils.showAllView(clThemostatStatus, v, clTemp);
            tvThemostatOnoff.setText(R.string.m开启);
            ivThemostatSwitch.setImageResource(R.drawable.smarthome_on);
            String temp = String.format("%1$s℃", linkValue);
            tvTempValue.setText(temp);
        } else {
            MyUtils.showAllView(new View[]{clThemostatStatus});
            MyUtils.hideAllView(View.GONE, v, clTemp);
            tvThemostatOnoff.setText(R.string.m关闭);
            ivThemostatSwitch.setImageResource(R.drawable.smarthome_off);
        }
    }

    /**
     * Asks the server for the panel's details and builds one row per road. A road is any key in
     * data that contains "code", so code1, code2 and code3 give three rows.
     */
    private void getPanelById() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", dataBean.getDevId());
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postRequestPanelInfo(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String success) {
                try {
                    // The dialog is dismissed before parsing, so a parse failure can't leave it
                    // showing.
                    Mydialog.Dismiss();
                    JSONObject js = new JSONObject(success);
                    int code = js.getInt("code");
                    if (code == 0) {
                        List<ScenesRoadBean> roadList = new ArrayList<>();
                        JSONObject dataObject = js.getJSONObject("data");
                        panelSwitchBean = new PanelSwitchBean();
                        Iterator it = dataObject.keys();
                        int road = 0;
                        while (it.hasNext()) {//遍历json字符串
                            String key = (String) it.next();
                            Object value = dataObject.get(key);
                            if ("devId".equals(key)) {
                                panelSwitchBean.setDevId((String) value);
                            } else if ("name".equals(key)) {
                                panelSwitchBean.setName((String) value);
                            } else if ("onoff".equals(key)) {
                                // These casts throw if the server sends a non-integer. The outer
                                // catch then prints the error and the list keeps its previous
                                // rows.
                                panelSwitchBean.setOnoff((Integer) value);
                            } else if ("online".equals(key)) {
                                panelSwitchBean.setOnline((Integer) value);
                            } else if ("dpd".equals(key)) {
                                panelSwitchBean.setDpd(new Gson().fromJson(value.toString(), SchemaDpdBean.class));
                            } else if (key.contains("code")) {
                                road++;
                            }
                        }
                        panelSwitchBean.setRoad(road);
                        SchemaDpdBean dpd = panelSwitchBean.getDpd();
                        // When dpd is present, its per-switch data point names replace the
                        // placeholder keys "1".."5".
                        if (dpd != null) {
                            dps.set(0, dpd.getSwitch_1());
                            dps.set(1, dpd.getSwitch_2());
                            dps.set(2, dpd.getSwitch_3());
                            dps.set(3, dpd.getSwitch_4());
                            dps.set(4, dpd.getSwitch_5());
                        }

                        // Road ids are 1-based. The state is 1 only when the device's dp value
                        // prints as "true". Past the fifth road it falls back to data's "onoff<i>"
                        // with a 0-based i.
                        for (int i = 0; i < road; i++) {
                            ScenesRoadBean scenesRoadBean = new ScenesRoadBean();
                            scenesRoadBean.setId(i + 1);
                            if (deviceBean != null) {
                                if (dps.size() > i) {
                                    String dp = String.valueOf(deviceBean.getDps().get(dps.get(i)));
                                    scenesRoadBean.setOnOff("true".equals(dp) ? 1 : 0);
                                } else {
                                    scenesRoadBean.setOnOff(dataObject.optInt("onoff" + i));
                                }
                            }
                            scenesRoadBean.setStatusOff(getString(R.string.m184关闭));
                            scenesRoadBean.setStatusOn(getString(R.string.m183开启));

                            // getString throws if "name<id>" or "code<id>" is missing, and that
                            // aborts the whole parse after earlier rows were built but before they
                            // are shown.
                            scenesRoadBean.setName(dataObject.getString("name" + scenesRoadBean.getId()));
                            nameList.add(dataObject.getString("code" + scenesRoadBean.getId()));

                            roadList.add(scenesRoadBean);
                        }
                        mPanelAdapter.replaceData(roadList);
                        panelSwitchBean.setSwitchNum(roadList.size());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String s) {

            }
        });
    }

    /**
     * Asks for the charger by user and charger id, stores its connector count and then builds the
     * gun rows.
     */
    private void getChargeById() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("userId", SmartHomeUtil.getChargingUserName());

        jsonMap.put("chargeId", dataBean.getDevId());
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postGetChargingList(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String success) {
                Mydialog.Dismiss();
                try {
                    List<ChargingBean.DataBean> charginglist = new ArrayList<>();
                    JSONObject js = new JSONObject(success);
                    int code = js.getInt("code");
                    if (code == 0) {
                        ChargingBean chargingListBean = new Gson().fromJson(success, ChargingBean.class);
                        charginglist = chargingListBean.getData();
                        if (charginglist != null) {
                            // Only the first entry is read. An empty list throws and is caught, so
                            // no guns are built. A null list still reaches getChargeGuns with
                            // connectors unchanged.
                            connectors = charginglist.get(0).getConnectors();
                        }
                        //获取充电枪的信息
                        getChargeGuns();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String s) {

            }
        });
    }

    /**
     * Builds one row per connector, named with letter i, a space and the gun string. Connectors
     * beyond the letter list get an empty name. Every gun starts selected, and names are appended
     * to gunNameList in the same order.
     */
    private void getChargeGuns() {

        List<String> letter = SmartHomeUtil.getLetter();
        List<ScenesRoadBean> roadBeans = new ArrayList<>();
        for (int i = 0; i < connectors; i++) {
            ScenesRoadBean scenesRoadBean = new ScenesRoadBean();
            if (i < letter.size()) {
                String name = letter.get(i) + " " + getString(R.string.枪);
                scenesRoadBean.setName(name);
                gunNameList.add(name);
            } else {
                scenesRoadBean.setName("");
                gunNameList.add("");
            }
            scenesRoadBean.setStatusOn(getString(R.string.m103充电));
            scenesRoadBean.setStatusOff(getString(R.string.m108停止充电));
            scenesRoadBean.setOnOff(1);
            roadBeans.add(scenesRoadBean);
        }
        mPanelAdapter.replaceData(roadBeans);

    }


    /**
     * Each clickable view maps to one handler. Toggles only change local state, and only btnNext
     * builds the result.
     */
    @OnClick({R.id.btnNext, R.id.ivSocketSwitch, R.id.ivThemostatSwitch, R.id.clTemp, R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivSocketSwitch:
                setSocketOnoff();
                break;
            case R.id.ivThemostatSwitch:
                setThermostatOnoff();
                break;
            case R.id.clTemp:
                setThermostatTemp();
                break;

            case R.id.btnNext:
                settingComplete();
                break;
        }
    }

    private void setThermostatTemp() {
        // Opens with temps[0] preselected. Confirming switches linkType to "set" and stores the
        // parsed value, so "22.5" becomes 22.5. The label shows the picked string as it is.
        AlertPickDialog.showSinglePickDialog(this, "", temps, temps[0], new AlertPickDialog.AlertPickCallBack() {
            @Override
            public void confirm(String s) {
                linkType = "set";
                linkValue = Double.parseDouble(s);
                String temp = String.format("%1$s℃", s);
                tvTempValue.setText(temp);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Flips between "set" and "shut". Turning it on without picking a value shows the current
     * linkValue, which is "0.0℃" at first.
     */
    private void setThermostatOnoff() {
        if ("set".equals(linkType)) {
            linkType = "shut";
        } else {
            linkType = "set";
        }
        setTempItem();

    }

    /**
     * Flips between "open" and "shut" and redraws the socket row.
     */
    private void setSocketOnoff() {
        if ("open".equals(linkType)) {
            linkType = "shut";
        } else {
            linkType = "open";
        }
        setSwitch();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ScenesRoadBean> data = mPanelAdapter.getData();
        ScenesRoadBean swichBean = data.get(position);
        int onOff = swichBean.getOnOff();
        swichBean.setOnOff(onOff == 0 ? 1 : 0);
        mPanelAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when no device was passed in. Otherwise it builds the device's setting by
     * devType and forwards the whole scene.
     */
    private void settingComplete() {

        if (dataBean != null) {
            SceneLinkageDevSettingBean bean = new SceneLinkageDevSettingBean();
            String devId = dataBean.getDevId();
            String devName = dataBean.getName();
            String devType = dataBean.getDevType();
            bean.setDevId(devId);
            bean.setDevName(devName);
            bean.setDevType(devType);
            String linkNum;
            switch (devType) {
                case "charger":
                    //充电枪选中为1，不选中为0
                    StringBuilder connectorId = new StringBuilder();
                    List<ScenesRoadBean> gunSwitch = mPanelAdapter.getData();
                    for (int i = 0; i < gunSwitch.size(); i++) {
                        if (gunSwitch.get(i).getOnOff() == 1)
                            connectorId.append("1");
                        else
                            connectorId.append("0");
                    }
                    linkNum = connectorId.toString();
                    bean.setConnectorId(linkNum);
                    if (TextUtils.isEmpty(linkNum)) {
                        toast(R.string.未设置执行任务);
                        return;
                    }
                    bean.setConnectors(connectors);
                    bean.setUrl(url);

                    bean.setGunNameList(gunNameList);

                    break;
                case "wukong":
                case "thermostat":
                    bean.setLinkType(linkType);
                    // A "shut" setting sends only the link type. The temperature value goes along
                    // only with "set".
                    if ("set".equals(linkType)) {
                        bean.setLinkValue(linkValue);
                    }
                    break;
                case "socket":
                    bean.setLinkType(linkType);
                    break;
                case "switch":
                    //面板各路开关选中为1，不选中为0
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder subSwitchName = new StringBuilder();
                    List<ScenesRoadBean> panelSwitch = mPanelAdapter.getData();
                    for (int i = 0; i < panelSwitch.size(); i++) {
                        if (panelSwitch.get(i).getOnOff() == 1)
                            stringBuilder.append("1");
                        else
                            stringBuilder.append("0");
                        subSwitchName.append(panelSwitch.get(i).getName()).append(",");
                    }
                    String subName = subSwitchName.toString();
                    if (subName.endsWith(",")) {
                        subName = subName.substring(0, subName.length() - 1);
                    }
                    bean.setSubSwitchName(subName);
                    linkNum = stringBuilder.toString();
                    bean.setRoad(linkNum);
                    if (TextUtils.isEmpty(linkNum)) {
                        toast(R.string.未设置执行任务);
                        return;
                    }
                    bean.setSwitchNameList(nameList);
                    break;
                case "shineBoot":
                    break;
            }

            // The setting is appended, so an entry already in conf for the same device is kept
            // alongside the new one.
            scenesBean.getConf().add(bean);
            String json = new Gson().toJson(scenesBean);
            String isCondition = scenesBean.getIsCondition();
            // "1" routes to the condition screens. Any other value, null included, routes to the
            // quick screens.
            if ("1".equals(isCondition)) {
                Class aClass;
                if (addOrEdit == 0) {
                    aClass = ScenecsAddConditionActivity.class;
                } else {
                    aClass = ScenesConditionDetailActivity.class;
                }
                Intent intent = new Intent(this, aClass);
                intent.putExtra("beanJson", json);
                jumpTo(intent, false);
            } else {
                Class aClass;
                if (addOrEdit == 0) {
                    aClass = ScenecsAddQuickActivity.class;
                } else {
                    aClass = ScenesQuickDetailActivity.class;
                }
                Intent intent = new Intent(this, aClass);
                intent.putExtra("beanJson", json);
                jumpTo(intent, false);
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity no longer receives
        // FreshScenesMsg.
        EventBus.getDefault().unregister(this);
    }
}
