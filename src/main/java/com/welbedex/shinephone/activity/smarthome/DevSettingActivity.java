/*
 * Lets the user choose what a scene linkage should do to one device, then hands the choice back
 * through EventBus. onCreate must run its steps in order: initIntent reads devType and the preset
 * action from the intent's SceneLinkageDevSettingBean, initResource and initViews branch on that
 * devType, and initViews creates the adapter that initListeners then registers on. Depending on
 * the type, the screen shows a thermostat-style on/off and temperature section, a socket on/off
 * section, or a list of routes that is loaded from the server for panel switches or built locally
 * for charger guns. Clicks and list taps edit linkType, linkValue and the per-row on/off flags.
 * btnNext packs these into a new bean, posts it inside a MessageScenesLinkageBean, and finishes
 * the activity.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.ScenesPanelAdapter;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.smarthome.PanelSwitchBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesRoadBean;
import com.welbedex.shinephone.ui.AlertPickDialog;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DevSettingActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvDeviceTitle)
    TextView tvDeviceTitle;
    @BindView(R.id.tvSceneName)
    TextView tvSceneName;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.ivSocketSwitch)
    ImageView ivSocketSwitch;
    @BindView(R.id.clSocket)
    ConstraintLayout clSocket;
    @BindView(R.id.ivThemostatSwitch)
    ImageView ivThemostatSwitch;
    @BindView(R.id.clThemostatStatus)
    ConstraintLayout clThemostatStatus;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.tvTempValue)
    TextView tvTempValue;
    @BindView(R.id.clTemp)
    ConstraintLayout clTemp;
    @BindView(R.id.rvPanelSetting)
    RecyclerView rvPanelSetting;
    @BindView(R.id.tvThemostatOnoff)
    TextView tvThemostatOnoff;
    @BindView(R.id.tvSocketOnoff)
    TextView tvSocketOnoff;
    @BindView(R.id.tvSocketStatus)
    TextView tvSocketStatus;
    @BindView(R.id.srl_pull)
    SwipeRefreshLayout srlPull;

    /**
     * devType selects the branch in initIntent, initResource, initViews and settingComplete, so
     * every later step depends on it being set.
     */
    private String sceneName, devId, devType, deviceName, linkType;
    /**
     * Temperature picker choices, built only for "thermostat" and "wukong"; they stay null for
     * other types, whose temperature row is hidden.
     */
    private String[] temps;
    private double linkValue; //温控器温度
    private String[] deviceTypeName;
    private ScenesPanelAdapter mPanelAdapter;
    /**
     * Holds the panel's "codeN" values from the latest successful load, which are passed on as the
     * switch name list.
     */
    private List<String> nameList = new ArrayList<>();
    private List<String> gunNameList = new ArrayList<>();//枪名称
    /**
     * One '0'/'1' character per gun, where the character at index i is the preset state of gun i.
     */
    private String connectorId;//充电桩枪信息
    private int connectors; //枪数量
    private PanelSwitchBean panelSwitchBean;
    /**
     * One '0'/'1' character per route, where the character at index i is the preset state of route
     * i+1.
     */
    private String road; //面板开关
    private String url; //充电地址
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_dev_setting);
        ButterKnife.bind(this);

        // Later steps switch on devType, so this must stay first.
        initIntent();
        initResource();
        initViews();
        initListeners();
    }

    private void initIntent() {
        Bundle extras = getIntent().getExtras();
        // The assert is not a runtime check unless assertions are enabled, so null extras would
        // fail at the next line.
        assert extras != null;
        SceneLinkageDevSettingBean bean = extras.getParcelable("settingBean");
        if (bean!=null){
            devId=bean.getDevId();
            devType=bean.getDevType();
            deviceName=bean.getDevName();
            // A String switch on a null devType throws NullPointerException, and later steps also
            // use devType, so the bean is effectively required.
            switch (devType){
                case "charger":
                    connectorId=bean.getConnectorId();
                    connectors=bean.getConnectors();
                    break;
                case "switch":
                    road=bean.getRoad();
                    break;
                case "wukong":
                    linkType=bean.getLinkType();
                    // linkValue is only read for "set"; for any other link type it keeps its
                    // default of 0.0.
                    if ("set".equals(linkType)){
                        linkValue=bean.getLinkValue();
                    }
                    break;
                case "socket":
                    linkType=bean.getLinkType();
                    break;
                case "thermostat":
                    linkType=bean.getLinkType();
                    if ("set".equals(linkType)){
                        linkValue=bean.getLinkValue();
                    }
                    break;
            }
        }
        sceneName = extras.getString("sceneName");
    }

    private void initResource() {
        // Index order is relied on by initViews: 0 wukong, 1 socket, 2 switch, 3 shineBoot, 4
        // thermostat, 5 charger.
        deviceTypeName = new String[]{getString(R.string.m空调), getString(R.string.m插座), getString(R.string.m366面板开关), getString(R.string.mShineBoost), getString(R.string.m温控器), getString(R.string.充电桩)};
        if (devType.equals("thermostat")) {
            // 71 steps from 5.0 in steps of 0.5 cover 5.0 to 40.0, since 5 + 70 × 0.5 = 40, and
            // String.valueOf yields text such as "5.0" and "5.5".
            temps = new String[71];
            double i = 5;
            for (int j = 0; j < 71; j++) {
                temps[j] = String.valueOf(i);
                i += 0.5;
            }
        } else if (devType.equals("wukong")) {
            // 15 steps from 16.0 in steps of 1.0 cover 16.0 to 30.0, since 16 + 14 = 30.
            temps = new String[15];
            double i = 16;
            for (int j = 0; j < 15; j++) {
                temps[j] = String.valueOf(i);
                i += 1;
            }
        }
        // Only passed on for chargers, in settingComplete.
        url = SmartHomeUtil.getChargeUrl();
    }

    private void initListeners() {
        mPanelAdapter.setOnItemClickListener(this);
    }


    private void initViews() {
        rvPanelSetting.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled by getPanelById for switches or by getChargeGuns
        // for chargers.
        mPanelAdapter = new ScenesPanelAdapter(R.layout.item_sceneset_panel, new ArrayList<>());
        rvPanelSetting.setAdapter(mPanelAdapter);

        // This default title stays for any devType not matched below.
        String typeName=getString(R.string.main_device);
        // Pull-to-refresh is enabled only in the "switch" branch, the only type whose list comes
        // from the server.
        srlPull.setEnabled(false);
        switch (devType) {
            case "thermostat":
                MyUtils.hideAllView(View.GONE, clSocket, rvPanelSetting);
                typeName = deviceTypeName[4];
                setThermostatUi();
                break;
            case "wukong":
                typeName = deviceTypeName[0];
                MyUtils.hideAllView(View.GONE, clSocket, rvPanelSetting);
                setThermostatUi();
                break;
            case "socket":
                MyUtils.showAllView(clSocket);
                MyUtils.hideAllView(View.GONE, clThemostatStatus, v, clTemp, rvPanelSetting);
                typeName = deviceTypeName[1];
                setSocketUi();
                break;
            case "switch":
                srlPull.setEnabled(true);
                typeName = deviceTypeName[2];
                MyUtils.showAllView(rvPanelSetting);
                MyUtils.hideAllView(View.GONE, clThemostatStatus, v, clTemp, clSocket);
                getPanelById();
                break;
            // This type only changes the title, and no section is shown or hidden for it.
            case "shineBoot":
                typeName = deviceTypeName[3];
                break;
            case "charger":
                typeName = deviceTypeName[5];
                MyUtils.showAllView(rvPanelSetting);
                MyUtils.hideAllView(View.GONE, clThemostatStatus, v, clTemp, clSocket);
                getChargeGuns();
                break;
        }

        tvTitle.setText(R.string.m397设备设置);
        // Gives the type name, a space, then the settings label.
        String deviceSet = String.format("%1$s %2$s", typeName, getString(R.string.m297设置));
        tvDeviceTitle.setText(deviceSet);

        if (!TextUtils.isEmpty(sceneName)) {
            tvSceneName.setText(sceneName);
        }
        if (!TextUtils.isEmpty(deviceName)) {
            tvDeviceName.setText(deviceName);
        }
        //刷新颜色
        srlPull.setColorSchemeColors(ContextCompat.getColor(this, R.color.headerView));
        //刷新监听
        srlPull.setOnRefreshListener(this::getPanelById);
    }

    private void setSocketUi() {
        if ("open".equals(linkType)){
            tvSocketOnoff.setText(R.string.m开启);
            ivSocketSwitch.setImageResource(R.drawable.smarthome_on);
        }else {
            tvSocketOnoff.setText(R.string.m关闭);
            ivSocketSwitch.setImageResource(R.drawable.smarthome_off);
        }
    }

    private void setThermostatUi() {
        // Both "set" and "open" count as on, and the on state reveals the temperature row. For
        // example, linkValue 22.5 is shown as "22.5°".
        if ("set".equals(linkType) || "open".equals(linkType)){
            MyUtils.showAllView(clThemostatStatus,v,clTemp);
            tvThemostatOnoff.setText(R.string.m开启);
            ivThemostatSwitch.setImageResource(R.drawable.smarthome_on);
            String temp=String.format("%1$s°",linkValue);
            tvTempValue.setText(temp);
        }else {
            MyUtils.showAllView(clThemostatStatus);
            MyUtils.hideAllView(View.GONE, v,clTemp);
            tvThemostatOnoff.setText(R.string.m关闭);
            ivThemostatSwitch.setImageResource(R.drawable.smarthome_off);
        }
    }

    private void getPanelById() {
        // The progress dialog is dismissed inside success once a response arrives.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", devId);
        jsonMap.put("lan", getLanguage());
        // The LinkedHashMap keeps devId before lan in the JSON body.
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postRequestPanelInfo(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                // Stops the pull-to-refresh spinner whether or not the payload parses.
                srlPull.setRefreshing(false);
                try {
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // Only code 0 is handled; any other code leaves the list as it was.
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        panelSwitchBean = new PanelSwitchBean();
                        // The route count is the number of data keys containing "code". For
                        // example, keys code1, code2 and code3 give switchNum 3.
                        Iterator<String> iterator = data.keys();
                        int switchNum = 0;
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            Object o = data.get(key);
                            if ("devId".equals(key)) {
                                panelSwitchBean.setDevId((String) o);
                            } else if ("name".equals(key)) {
                                panelSwitchBean.setName((String) o);
                            } else if ("onoff".equals(key)) {
                                // A value that is not an Integer throws ClassCastException, which
                                // the catch below absorbs.
                                panelSwitchBean.setOnoff((Integer) o);
                            } else if ("online".equals(key)) {
                                panelSwitchBean.setOnline((Integer) o);
                            } else if (key.contains("code")) {
                                switchNum++;
                            }
                        }
                        panelSwitchBean.setRoad(switchNum);

                        List<ScenesRoadBean> beanList = new ArrayList<>();
                        //each refresh rebuilds the switch code list
                        List<String> codeList = new ArrayList<>();
                        // Route ids run from 1 to switchNum and read the keys nameN and codeN. For
                        // example, road "101" with three routes turns routes 1 and 3 on and route
                        // 2 off. A missing key or a too-short road throws before replaceData, so
                        // the shown list stays unchanged.
                        for (int i = 0; i < switchNum; i++) {
                            ScenesRoadBean scenesRoadBean = new ScenesRoadBean();
                            scenesRoadBean.setId(i + 1);
                            String onOff = String.valueOf(road.charAt(i));
                            if ("1".equals(onOff)) {
                                scenesRoadBean.setOnOff(1);
                            } else {
                                scenesRoadBean.setOnOff(0);
                            }
                            //开启、关闭动作
                            scenesRoadBean.setName(data.getString("name" + scenesRoadBean.getId()));
                            scenesRoadBean.setStatusOff(getString(R.string.m184关闭));
                            scenesRoadBean.setStatusOn(getString(R.string.m183开启));
                            //添加数据
                            beanList.add(scenesRoadBean);
                            codeList.add(data.getString("code" + scenesRoadBean.getId()));
                        }
                        // With zero routes, the adapter and nameList keep their previous contents.
                        if (beanList.size() > 0) {
                            mPanelAdapter.replaceData(beanList);
                            nameList.clear();
                            nameList.addAll(codeList);
                            panelSwitchBean.setSwitchNum(beanList.size());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String result) {
                srlPull.setRefreshing(false);
            }
        });
    }

    /**
     * 充电桩设置
     */
    private void getChargeGuns() {
        // Called once from initViews, and gunNameList is only appended to here, so its indices
        // line up with the adapter rows.
        List<String> letter = SmartHomeUtil.getLetter();
        List<ScenesRoadBean> beanList = new ArrayList<>();
        for (int i = 0; i < connectors; i++) {
            ScenesRoadBean scenesRoadBean = new ScenesRoadBean();
            // Guns beyond the available letters get an empty name, which keeps gunNameList the
            // same length as the gun count.
            if (i < letter.size()) {
                String gunName = letter.get(i) + " " + getString(R.string.枪);
                scenesRoadBean.setName(gunName);
                gunNameList.add(gunName);
            } else {
                scenesRoadBean.setName("");
                gunNameList.add("");
            }
            // For example, connectorId "10" with two guns sets gun 0 to charge and gun 1 to stop
            // charging.
            String onOff = String.valueOf(connectorId.charAt(i));
            if ("1".equals(onOff)) {
                scenesRoadBean.setOnOff(1);
            } else {
                scenesRoadBean.setOnOff(0);
            }
            scenesRoadBean.setStatusOn(getString(R.string.m103充电));
            scenesRoadBean.setStatusOff(getString(R.string.m108停止充电));

            //添加数据
            beanList.add(scenesRoadBean);
        }
        mPanelAdapter.replaceData(beanList);
    }

    @OnClick({R.id.ivLeft, R.id.ivSocketSwitch, R.id.ivThemostatSwitch, R.id.clTemp, R.id.btnNext})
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
            default:
                break;
        }
    }

    private void setThermostatTemp() {
        // Opens on temps[0], which is 5.0 for thermostats and 16.0 for "wukong". The clTemp row is
        // only visible for those two types.
        AlertPickDialog.showSinglePickDialog(this, "", temps, temps[0], new AlertPickDialog.AlertPickCallBack() {

            @Override
            public void confirm(String str) {
                // Choosing a temperature also puts the device in the on state "set".
                linkType="set";
                linkValue=Double.parseDouble(str);
                String temp=String.format("%1$s°",str);
                tvTempValue.setText(temp);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void setThermostatOnoff() {
        if ("set".equals(linkType) || "open".equals(linkType)){
            // Turning on again uses "set", so the last chosen linkValue, or 0.0, is carried
            // forward.
            linkType="shut";
        }else {
            linkType="set";
        }
        setThermostatUi();
    }

    private void setSocketOnoff() {
        // Any value other than "open", including null, becomes "open".
        if ("open".equals(linkType)){
            linkType="shut";
        }else {
            linkType="open";
        }
        setSocketUi();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ScenesRoadBean> data = mPanelAdapter.getData();
        ScenesRoadBean scenesRoadBean = data.get(position);
        int onOff = scenesRoadBean.getOnOff();
        scenesRoadBean.setOnOff(onOff == 0 ? 1 : 0);
        mPanelAdapter.notifyDataSetChanged();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getOnOff() == 1) {
                break;
            }
        }
    }

    private void settingComplete() {
        SceneLinkageDevSettingBean bean=new SceneLinkageDevSettingBean();
        bean.setDevId(devId);
        bean.setDevName(deviceName);
        bean.setDevType(devType);
        switch (devType) {
            case "charger":
                // This local shadows the field and is built fresh from the rows, one '0'/'1' per
                // gun in row order.
                StringBuilder connectorId = new StringBuilder();
                List<ScenesRoadBean> data1 = mPanelAdapter.getData();
                for (int i = 0; i < data1.size(); i++) {
                    if (data1.get(i).getOnOff() == 1) {
                        connectorId.append("1");
                    } else {
                        connectorId.append("0");
                    }
                }
                String switchSetting1 = connectorId.toString();
                bean.setConnectorId(switchSetting1);
                // The string is empty only when the charger has no guns, and in that case nothing
                // is posted.
                if (TextUtils.isEmpty(switchSetting1)) {
                    toast(R.string.未设置执行任务);
                    return;
                }
                bean.setConnectors(connectors);
                bean.setUrl(url);
                bean.setGunNameList(gunNameList);
                break;
            case "socket":
                bean.setLinkType(linkType);
                break;
            case "wukong":
            case "thermostat":
                bean.setLinkType(linkType);
                if ("set".equals(linkType)){
                    bean.setLinkValue(linkValue);
                }
                break;
            case "switch":
                // This local shadows the road field, and the rows' flags replace the preset from
                // the intent.
                StringBuilder road = new StringBuilder();//开关
                StringBuilder subSwitchName = new StringBuilder();
                List<ScenesRoadBean> data = mPanelAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getOnOff() == 1) {
                        road.append("1");
                    } else {
                        road.append("0");
                    }
                    // Names are joined with commas and the trailing comma is removed, so "A,B,"
                    // becomes "A,B".
                    subSwitchName.append(data.get(i).getName()).append(",");
                }
                String s = subSwitchName.toString();
                if (s.endsWith(",")) {
                    s = s.substring(0, s.length() - 1);
                }
                bean.setSubSwitchName(s);
                String switchSetting = road.toString();
                bean.setRoad(switchSetting);
                // The string is empty when no routes were loaded, so the user is told and the
                // screen stays open.
                if (TextUtils.isEmpty(switchSetting)) {
                    toast(R.string.未设置执行任务);
                    return;
                }
                bean.setSwitchNameList(nameList);
                break;
        }
        // The result leaves through the default EventBus instead of an activity result, and then
        // the screen closes.
        MessageScenesLinkageBean messageScenesEventBean = new MessageScenesLinkageBean();
        messageScenesEventBean.setBean(bean);
        EventBus.getDefault().post(messageScenesEventBean);
        finish();
    }
}
