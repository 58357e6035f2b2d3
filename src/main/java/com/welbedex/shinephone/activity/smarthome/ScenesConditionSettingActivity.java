/*
 * Lets the user edit the trigger condition one device contributes to a smart-home scene, then
 * returns the result. onCreate reads the incoming ScenesConditionBean and scene name, builds label
 * and temperature tables, and shows only the widgets for the device type. Those are the on/off and
 * temperature rows for the "wukong" and "thermostat" types, or a per-road or per-gun list for
 * "switch" and "charger". Clicks change the fields linkType and linkValue, or the adapter rows.
 * settingComplete packs them into a new ScenesConditionBean posted on the EventBus before the
 * screen closes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.ScenesConditionPanelAdapter;
import com.welbedex.shinephone.bean.smarthome.PanelSwitchBean;
import com.welbedex.shinephone.bean.smarthome.ScenesConditionBean;
import com.welbedex.shinephone.bean.smarthome.ScenesRoadBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomPickView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ScenesConditionSettingActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvDeviceTitle)
    TextView tvDeviceTitle;
    @BindView(R.id.cb_switch_use)
    CheckBox cbSwitchUse;
    @BindView(R.id.tv_switch_status)
    TextView tvSwitchStatus;
    @BindView(R.id.tv_switch_onoff)
    TextView tvSwitchOnoff;
    @BindView(R.id.iv_switch_onoff)
    ImageView ivSwitchOnoff;
    @BindView(R.id.gp_switch)
    Group gpSwitch;
    @BindView(R.id.v_switch_margin_divider)
    View vSwitchMarginDivider;
    @BindView(R.id.cb_temp_use)
    CheckBox cbTempUse;
    @BindView(R.id.tv_temp_value)
    TextView tvTempValue;
    @BindView(R.id.gp_temp)
    Group gpTemp;
    @BindView(R.id.rv_panel_setting)
    RecyclerView rvPanelSetting;
    @BindView(R.id.tvSceneName)
    TextView tvSceneName;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.gp_switch_status)
    Group gpSwitchStatus;


    /**
     * Device type labels, indexed in the same order the type switch in initViews reads them:
     * wukong 0, socket 1, switch 2, shineBoot 3, thermostat 4, charger 5.
     */
    private String[] deviceTypeName;
    /**
     * Temperature choices for the picker; only filled for "thermostat" and "wukong", otherwise
     * left null.
     */
    private String[] temps;
    /**
     * linkType holds "open" or another value meaning off. road and connectorId hold one character
     * per road or gun, where '1' is on, '0' is off and '2' is not used as a condition.
     */
    private String sceneName, deviceName, devId, devType, linkType, linkValue, road, connectorId;
    private int connectors;
    private ScenesConditionPanelAdapter mPanelAdapter;
    private PanelSwitchBean panelSwitchBean;
    /**
     * Filled with the panel's "code1", "code2"… values in road order and handed on with the result
     * for "switch" devices.
     */
    private List<String> nameList = new ArrayList<>();
    /**
     * Gun labels built in getChargeGuns, one per connector, passed on with a "charger" result.
     */
    private List<String> gunNameList = new ArrayList<>();
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condition_dev_setting);
        ButterKnife.bind(this);
        // The order matters: initResource and initViews both read devType set by initIntent, and
        // initViews indexes deviceTypeName built by initResource.
        initIntent();
        initResource();
        initViews();
        initListeners();
    }

    /**
     * 获取场景信息
     */
    private void initIntent() {
        Bundle extras = getIntent().getExtras();
        assert extras != null;
        ScenesConditionBean bean = extras.getParcelable("settingBean");
        // Default used when no bean arrives; a bean present replaces it with its own link type,
        // even an empty one.
        linkType = "open";
        if (bean != null) {
            devId = bean.getDevId();
            devType = bean.getDevType();
            deviceName = bean.getDevName();
            linkType = bean.getLinkType();
            linkValue = bean.getLinkValue();
            road = bean.getRoad();
            connectorId = bean.getConnectorId();
            connectors = bean.getConnectors();
        }

        sceneName = extras.getString("sceneName");
    }

    private void initViews() {
        rvPanelSetting.setLayoutManager(new LinearLayoutManager(this));
        mPanelAdapter = new ScenesConditionPanelAdapter(R.layout.item_scene_condition_panel, new ArrayList<ScenesRoadBean>());
        rvPanelSetting.setAdapter(mPanelAdapter);
        cbTempUse.setChecked(false);
        cbTempUse.setChecked(false);

        String typeName = getString(R.string.main_device);
        tvSwitchStatus.setText(R.string.m398开关状态);
        // devType must be non-null here, since switching on a null String throws.
        switch (devType) {
            case "wukong":
                // For air-conditioner-style and thermostat devices, the panel list is hidden and
                // both the switch and temperature rows are shown with any saved values.
                typeName = deviceTypeName[0];
                MyUtils.hideAllView(View.GONE, rvPanelSetting);
                setSwitchViews();
                setTempViews();
                break;
            case "socket":
                MyUtils.showAllView(gpSwitchStatus);
                MyUtils.hideAllView(View.GONE, gpSwitch, vSwitchMarginDivider, gpTemp, rvPanelSetting);
                typeName = deviceTypeName[1];
                setSwitchViews();
                break;
            case "switch":
                typeName = deviceTypeName[2];
                MyUtils.showAllView(rvPanelSetting);
                MyUtils.hideAllView(View.GONE, gpSwitch, vSwitchMarginDivider, gpTemp, gpSwitchStatus);
                // Panel rows depend on the server's road count, so they are filled later by an
                // asynchronous request instead of here.
                getPanelById();
                break;
            case "thermostat":
                MyUtils.hideAllView(View.GONE, rvPanelSetting);
                typeName = deviceTypeName[4];
                setSwitchViews();
                setTempViews();
                break;
            case "charger":
                MyUtils.showAllView(rvPanelSetting);
                MyUtils.hideAllView(View.GONE, gpSwitch, vSwitchMarginDivider, gpTemp, gpSwitchStatus);
                typeName = deviceTypeName[5];
                getChargeGuns();
                break;
            case "shineBoot":
                // Falls through to default, so only the label is changed and no widgets are hidden
                // or filled.
                typeName = deviceTypeName[3];
            default:
                break;
        }

        tvTitle.setText(R.string.m397设备设置);
        // Joins the type label and the settings suffix with no separator, in that order.
        String deviceSet = String.format("%1$s%2$s", typeName, getString(R.string.m297设置));
        tvDeviceTitle.setText(deviceSet);
        if (!TextUtils.isEmpty(sceneName)) {
            tvSceneName.setText(sceneName);
        }
        if (!TextUtils.isEmpty(deviceName)) {
            tvDeviceName.setText(deviceName);
        }

    }

    private void setTempViews() {
        //温度
        if (!TextUtils.isEmpty(linkValue)) {
            String temp = String.format("%1$s℃", linkValue);
            tvTempValue.setText(temp);
            cbTempUse.setChecked(true);
        }
    }

    private void setSwitchViews() {
        //开关状态
        if (!TextUtils.isEmpty(linkType)) {
            if ("open".equals(linkType)) {
                tvSwitchOnoff.setText(R.string.m开启);
                ivSwitchOnoff.setImageResource(R.drawable.smarthome_on);
            } else {
                tvSwitchOnoff.setText(R.string.m关闭);
                ivSwitchOnoff.setImageResource(R.drawable.smarthome_off);
            }

            cbSwitchUse.setChecked(true);
        }
    }

    private void initResource() {
        deviceTypeName = new String[]{
                getString(R.string.m空调),
                getString(R.string.m插座),
                getString(R.string.m366面板开关),
                getString(R.string.mShineBoost),
                getString(R.string.m温控器),
                getString(R.string.充电桩)
        };

        // 71 steps of 0.5 starting at 5.0 give "5.0" to "40.0" (5.0 + 70 × 0.5). The wukong branch
        // gives 15 whole steps, "16.0" to "30.0".
        if (devType.equals("thermostat")) {
            temps = new String[71];
            double temp = 5.0;
            for (int i=0; i<temps.length; i++) {
                temps[i] = String.valueOf(temp);
                temp += 0.5;
            }
        } else if (devType.equals("wukong")) {
            temps = new String[15];
            double temp = 16.0;
            for (int i=0; i<temps.length; i++) {
                temps[i] = String.valueOf(temp);
                temp += 1;
            }
        }

        // Stored only so a "charger" result can carry it back in settingComplete.
        url = SmartHomeUtil.getChargeUrl();

    }

    private void initListeners() {
        mPanelAdapter.setOnItemChildClickListener(this);
    }

    @OnClick({R.id.ivLeft, R.id.iv_switch_onoff, R.id.v_temp_click, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                settingComplete();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.iv_switch_onoff:
                setSwitchOnoff();
                break;
            case R.id.v_temp_click:
                setThermostatTemp();
                break;
        }
    }

    /**
     * 空调, 插座, 温控器: 开关状态
     */
    private void setSwitchOnoff() {
        // Flips between "open" and "shut"; a null or other value becomes "open". The views are
        // then refreshed to match.
        if ("open".equals(linkType)) {
            linkType = "shut";
        } else {
            linkType = "open";
        }
        setSwitchViews();
    }

    private void setThermostatTemp() {
        // option1 is the index into this list. Picking entry 3 of the thermostat table sets
        // linkValue to "6.5" and shows "6.5℃".
        List<String> list = Arrays.asList(temps);
        CustomPickView.showPickView(this, getString(R.string.m设置温度), list,
                null, null, 0, 0, 0, new CustomPickView.IOnPickViewSelectListener() {
                    @Override
                    public void onTimeSelectedListener(Date date) {

                    }

                    @Override
                    public void onSelectedListener(int option1, int option2, int option3) {
                        // Choosing a temperature also forces the switch state to "open", though
                        // the switch row is not redrawn here.
                        linkType = "open";
                        linkValue = list.get(option1);

                        tvTempValue.setText(String.format("%1$s℃", linkValue));
                    }
                });
    }

    /**
     * 请求面板开关信息
     */
    private void getPanelById() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", devId);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        // Posts the device id and language as JSON; the reply's "data" object describes the panel
        // and drives how many rows the list gets.
        PostUtil.postJson(SmartHomeUrlUtil.postRequestPanelInfo(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    // Dismissed before parsing, so the progress dialog closes even when the JSON
                    // is malformed and the catch below runs.
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONObject panelObject = jsonObject.getJSONObject("data");

                        panelSwitchBean = new PanelSwitchBean();
                        // Local counter that shadows the field road; the saved state string is
                        // reached through ScenesConditionSettingActivity.this.road below.
                        int road = 0;
                        Iterator<String> iterator = panelObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            Object value = panelObject.get(key);
                            if ("devId".equals(key)) {
                                panelSwitchBean.setDevId((String) value);
                            } else if ("name".equals(key)) {
                                panelSwitchBean.setName((String) value);
                            } else if ("onoff".equals(key)) {
                                panelSwitchBean.setOnoff((int) value);
                            } else if ("online".equals(key)) {
                                panelSwitchBean.setOnline((int) value);
                            } else if (key.contains("code")) {
                                road++;
                            }
                        }

                        panelSwitchBean.setRoad(road);

                        List<ScenesRoadBean> beanList = new ArrayList<>();
                        for (int i = 0; i < road; i++) {
                            ScenesRoadBean scenesRoadBean = new ScenesRoadBean();
                            scenesRoadBean.setId(i + 1);
                            // The saved road string must be at least as long as the road count. A
                            // shorter one throws, the catch swallows it, and the list stays empty.
                            // For "102": road 1 is on and used, road 2 is off and used, road 3 is
                            // unused.
                            String onOff = String.valueOf(ScenesConditionSettingActivity.this.road.charAt(i));
                            if ("1".equals(onOff)) {
                                scenesRoadBean.setOnOff(1);
                                scenesRoadBean.setScenesConditionEnable(true);
                            } else if ("0".equals(onOff)) {
                                scenesRoadBean.setOnOff(0);
                                scenesRoadBean.setScenesConditionEnable(true);
                            } else if ("2".equals(onOff)) {
                                scenesRoadBean.setOnOff(0);
                                scenesRoadBean.setScenesConditionEnable(false);
                            }
                            // Row names come from the keys "name1", "name2"…, matching the 1-based
                            // ids set above.
                            scenesRoadBean.setName(panelObject.getString("name" + scenesRoadBean.getId()));
                            scenesRoadBean.setStatusOff(getString(R.string.m184关闭));
                            scenesRoadBean.setStatusOn(getString(R.string.m183开启));
                            beanList.add(scenesRoadBean);
                            // Adds to the field without clearing it, so a second successful reply
                            // would append more codes.
                            nameList.add(panelObject.getString("code" + scenesRoadBean.getId()));
                        }
                        // With zero roads the adapter keeps its empty list and switchNum is never
                        // set.
                        if (beanList.size() > 0) {
                            mPanelAdapter.replaceData(beanList);
                            panelSwitchBean.setSwitchNum(beanList.size());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }


    /**
     * 充电桩枪序号
     */
    private void getChargeGuns() {
        // Builds one row per connector from the count and connectorId string passed in. No request
        // is made, unlike the panel case.
        List<String> letter = SmartHomeUtil.getLetter();
        List<ScenesRoadBean> beanList = new ArrayList<>();
        for (int i = 0; i < connectors; i++) {
            ScenesRoadBean scenesRoadBean = new ScenesRoadBean();
            // When there are more connectors than letters, the extra guns get an empty name so
            // gunNameList still has one entry per connector.
            if (i < letter.size()) {
                String gunName = letter.get(i) + " " + getString(R.string.枪);
                scenesRoadBean.setName(gunName);
                gunNameList.add(gunName);
            } else {
                scenesRoadBean.setName("");
                gunNameList.add("");
            }
            // connectorId must have at least connectors characters, or charAt throws here. An
            // exception at this point is not caught.
            String onOff = String.valueOf(connectorId.charAt(i));
            if ("1".equals(onOff)) {
                scenesRoadBean.setOnOff(1);
                scenesRoadBean.setScenesConditionEnable(true);
            } else if ("0".equals(onOff)) {
                scenesRoadBean.setOnOff(0);
                scenesRoadBean.setScenesConditionEnable(true);
            } else if ("2".equals(onOff)) {
                scenesRoadBean.setOnOff(0);
                scenesRoadBean.setScenesConditionEnable(false);
            }
            scenesRoadBean.setStatusOn(getString(R.string.m103充电));
            scenesRoadBean.setStatusOff(getString(R.string.m108停止充电));
            beanList.add(scenesRoadBean);
        }
        mPanelAdapter.replaceData(beanList);
    }

    private void settingComplete() {
        ScenesConditionBean bean = new ScenesConditionBean();
        bean.setDevId(devId);
        bean.setDevName(deviceName);
        bean.setDevType(devType);
        switch (devType) {
            case "wukong":
            case "thermostat":
                // Each checked box adds its value; a field whose box is unchecked is left unset on
                // the result bean. With both unchecked the user is warned and nothing is posted.
                if (!cbSwitchUse.isChecked() && !cbTempUse.isChecked()) {
                    toast(R.string.至少选用一个条件);
                    return;
                } else {
                    if (cbSwitchUse.isChecked()) {
                        bean.setLinkType(linkType);
                    }
                    if (cbTempUse.isChecked()) {
                        bean.setLinkValue(linkValue);
                    }
                }
                break;
            // No extra condition fields are set for this type; the bean carries only id, name and
            // type.
            case "shineBoot":

                break;
            case "socket":
                // Socket results always carry linkType, with no checkbox test.
                bean.setLinkType(linkType);
                break;
            case "switch":
                StringBuilder road = new StringBuilder();
                StringBuilder subSwitchName = new StringBuilder();
                boolean isConditionSelect = false;
                List<ScenesRoadBean> data = mPanelAdapter.getData();
                // Re-encodes the rows into the same one-character-per-road form read in
                // getPanelById. Rows A on and used, B off and used, C unused give road "102" and
                // names "A,B,C".
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isScenesConditionEnable()) {
                        isConditionSelect = true;
                        if (data.get(i).getOnOff() == 1) {
                            road.append("1");
                        } else {
                            road.append("0");
                        }
                    } else {
                        road.append("2");
                    }
                    subSwitchName.append(data.get(i).getName()).append(",");
                }

                String s = subSwitchName.toString();
                // Strips the single trailing comma left by the join; an empty list gives an empty
                // name string.
                if (s.endsWith(",")) {
                    s = s.substring(0, s.length() - 1);
                }
                bean.setSubSwitchName(s);
                bean.setRoad(road.toString());
                bean.setSwitchNameList(nameList);

                // The values are already set on the bean, but returning here means it is never
                // posted and the screen stays open.
                if (!isConditionSelect) {
                    toast(R.string.至少选用一个条件);
                    return;
                }

                break;
            case "charger":
                // Local that shadows the field connectorId, which is not changed here; the
                // encoding matches the one read in getChargeGuns.
                StringBuilder connectorId = new StringBuilder();
                StringBuilder subSwitchName1 = new StringBuilder();
                boolean isConditionSelect1 = false;
                List<ScenesRoadBean> data1 = mPanelAdapter.getData();
                for (int i = 0; i < data1.size(); i++) {
                    if (data1.get(i).isScenesConditionEnable()) {
                        isConditionSelect1 = true;
                        if (data1.get(i).getOnOff() == 1) {
                            connectorId.append("1");
                        } else {
                            connectorId.append("0");
                        }
                    } else {
                        connectorId.append("2");
                    }
                    subSwitchName1.append(data1.get(i).getName()).append(",");
                }

                String s1 = subSwitchName1.toString();
                if (s1.endsWith(",")) {
                    s1 = s1.substring(0, s1.length() - 1);
                }
                bean.setSubSwitchName(s1);
                bean.setConnectorId(connectorId.toString());
                bean.setGunNameList(gunNameList);
                bean.setConnectors(connectors);
                bean.setUrl(url);
                if (!isConditionSelect1) {
                    toast(R.string.至少选用一个条件);
                    return;
                }
                break;
        }
        // Subscribers receive the finished condition bean; finishing right after returns to the
        // previous screen.
        EventBus.getDefault().post(bean);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<ScenesRoadBean> data = mPanelAdapter.getData();
        // position indexes the adapter's live list, so changes to swichBean change the data
        // settingComplete reads later.
        ScenesRoadBean swichBean = data.get(position);
        switch (view.getId()) {
            case R.id.iv_switch_use:
                boolean scenesConditionEnable = swichBean.isScenesConditionEnable();
                // Toggles whether this road or gun takes part in the condition. The row is kept
                // even when disabled, and encodes as '2'.
                swichBean.setScenesConditionEnable(!scenesConditionEnable);
                mPanelAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_switch_onoff:
                int onOff = swichBean.getOnOff();
                // 0 becomes 1 and any other value becomes 0. The whole list is redrawn, not just
                // the tapped row.
                swichBean.setOnOff(onOff == 0 ? 1 : 0);
                mPanelAdapter.notifyDataSetChanged();
                break;
        }
    }
}
