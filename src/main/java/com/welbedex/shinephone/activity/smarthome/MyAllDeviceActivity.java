/*
 * Lists the user's smart-home devices fetched from the server so one can be picked for a linkage
 * run task, a scene run task or a scene trigger, as chosen by the addType extra. refreshAllDevice
 * posts the device-list request, drops the device types the current addType cannot use and fills
 * the adapter; pull-to-refresh repeats it. A tap builds a default settings bean for the device and
 * opens the matching settings screen. For linkage it first asks the server whether the device type
 * has loads. The screen finishes itself when any of three EventBus event types is posted.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.MyAllDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.smarthome.AllSmartDeviceBean;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesConditionBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyAllDeviceActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvDevice)
    TextView tvDevice;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;


    private MyAllDeviceAdapter mDeviceAdapter;
    private String sceneName;
    /**
     * Read once in initItent; it drives both the type filter in refreshAllDevice and the dispatch
     * in onItemClick.
     */
    private int addType = 1;//1 联动添加设备，2 场景（运行）， 3 场景（触发）

    /**
     * Filled only when addType is 1 and read only by setLinkageRunDevice, which forwards it along
     * with ammeterId.
     */
    private List<AmmeterBean> ammeterList;
    private String ammeterId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_all_device);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so the three subscribers below can close this
        // picker while a settings screen opened from it is on top.
        EventBus.getDefault().register(this);

        initItent();
        initViews();
        initRVAllDevice();
        initListeners();
        refreshAllDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 接收在设备运行中已经设置过的，进行退出操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScenes(@NonNull MessageScenesLinkageBean bean) {
        // Any posted MessageScenesLinkageBean closes this picker; the event's content is not read.
        finish();
    }

    // 接收在设备触发中已经设置过的，进行退出操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScenes(@NonNull ScenesConditionBean bean) {
        // Any posted ScenesConditionBean closes this picker; the event's content is not read.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLinkage(FreshLinkageMsg msg) {
        // Any posted FreshLinkageMsg closes this picker.
        finish();
    }

    private void initItent() {
        // sceneName is only forwarded to the scene settings screens; addType falls back to 1 when
        // the extra is absent.
        sceneName = getIntent().getStringExtra("sceneName");
        addType = getIntent().getIntExtra("addType", 1);
        switch (addType) {
            case 1://联动添加设备，需要获取电表信息
                ammeterList = getIntent().getParcelableArrayListExtra("ammeterlist");
                ammeterId = getIntent().getStringExtra("ammeterId");
                break;
            case 2://场景运行添加设备，可以不需要获取电表相关信息
                break;
            case 3://场景触发添加设备，可以不需要获取电表相关信息
                break;
        }
    }

    private void initListeners() {
        mDeviceAdapter.setOnItemClickListener(this);
    }

    private void initViews() {
        tvTitle.setText(R.string.m274添加设备);
        tvDevice.setText(R.string.m396选择要添加的设备);
        swipeRefreshLayout.setColorSchemeResources(R.color.headerView);
        // Pull-to-refresh reruns the same request; both callbacks in refreshAllDevice clear the
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(this::refreshAllDevice);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRVAllDevice() {
        rvDevice.setLayoutManager(new LinearLayoutManager(this));//构建recyclerView
        // The adapter starts empty and is filled by replaceData once the first response arrives.
        List<AllSmartDeviceBean.DataBean> mDeviceList = new ArrayList<>();
        mDeviceAdapter = new MyAllDeviceAdapter(R.layout.item_home_all_device, mDeviceList);
        rvDevice.setAdapter(mDeviceAdapter);
    }

    private void refreshAllDevice() {
        Mydialog.Show(this);
        // LinkedHashMap keeps the keys in insertion order whenever the map is iterated.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartHomeActionEnum.DEVLIST.getKey(), SmartHomeActionEnum.DEVLIST.getValue());
        // userServerId is 0 when the country code is "86" and 1 for any other code.
        int userServerId = 1;
        if (Cons.getCountryCode().equals("86")) {//CN
            userServerId = 0;
        }
        map.put("userServerUrl", Urlsutil.GetUrl());
        map.put("userServerId", userServerId);
        // The current language is sent so the server can reply in it.
        map.put("lan", getLanguage());
        String mapJsonString = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), mapJsonString, new PostJsonListener() {
            @Override
            public void success(String json) {
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // filterEnable falls back to "1" when the response lacks it. The global flag
                    // is set before the code check, so it is updated even when code is non-zero.
                    String filter_enable = jsonObject.optString("filterEnable", "1");//1为启用
                    SmartHomeConstant.filterEnable = "1".equals(filter_enable);
                    if (code == 0) {
                        JSONArray array = jsonObject.optJSONArray("data");
                        // An empty data array leaves the previously shown list in place; only a
                        // non-empty one replaces it.
                        if (array.length() > 0) {
                            List<AllSmartDeviceBean.DataBean> newList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.optJSONObject(i);
                                AllSmartDeviceBean.DataBean dataBean = new AllSmartDeviceBean.DataBean();
                                String devId = object.optString("devId");
                                String devType = object.optString("devType");
                                // The road value becomes the device's connector count, which the
                                // charger branches of the setting methods use.
                                int allRoad = object.optInt("road");
                                dataBean.setDevId(devId);
                                dataBean.setDevType(devType);
                                dataBean.setConnectors(allRoad);
                                dataBean.setName(object.optString("name"));
                                List<String> nameList = new ArrayList<>();
                                if (devType.equals("switch")) {
                                    // For a switch, road counts the top-level keys whose name
                                    // contains "code", e.g. keys code1, code2, name1, name2 give
                                    // 2.
                                    int road = 0;
                                    Iterator<String> iterator = object.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        if (key.contains("code")) {
                                            road++;
                                        }

                                        if (key.contains("name")) {
                                            nameList.add(object.optString(key));
                                        }
                                    }
                                    // the ways' names in the order of their numbers (nameN), as the tasks look them up
                                    nameList.clear();
                                    // name1 to nameN are read by number; a missing one becomes an
                                    // empty string through optString.
                                    for (int r = 1; r <= road; r++) nameList.add(object.optString("name" + r));
                                    dataBean.setNameList(nameList);
                                    // The road count sets the length of the switch road strings
                                    // built in setSceneCondition and setSceneRunDevice.
                                    dataBean.setRoad(road);
                                }
                                //悟空 存在运行 没有 触发
                                if (!(devType.equals("wukong") && addType == 3) &&//去除场景触发的悟空
                                        !(devType.equals("shineBoot") && addType != 1) &&//场景的触发，运行 去除 shineboot
                                        !devType.equals("ameter")) {//去除电表模块，不能让他去设置
                                    // Kept devices, e.g. with addType 2 a wukong stays but a
                                    // shineBoot is dropped; with addType 1 both stay; an ameter is
                                    // dropped in every mode.
                                    newList.add(dataBean);
                                }
                            }
                            // Replaces the whole list, so each successful refresh shows only this
                            // response's kept devices.
                            mDeviceAdapter.replaceData(newList);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; if it happens before replaceData, the shown
                    // list stays as it was.
                    ThrowableExtension.printStackTrace(e);
                }
            }

            @Override
            public void error(String err) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatch by addType; any value other than 1, 2 or 3 does nothing on tap.
        if (adapter == mDeviceAdapter) {
            final AllSmartDeviceBean.DataBean dataBean = (AllSmartDeviceBean.DataBean) mDeviceAdapter.getData().get(position);
            if (dataBean != null) {
                switch (addType) {
                    case 1://添加联动运行任务
                        setLinkageRunDevice(dataBean);
                        break;
                    case 2://添加场景运行任务
                        setSceneRunDevice(dataBean);
                        break;
                    case 3://添加场景触发条件
                        setSceneCondition(dataBean);
                        break;
                }
            }
        }
    }

    /**
     * 添加场景触发条件
     *
     * @param dataBean
     */
    private void setSceneCondition(AllSmartDeviceBean.DataBean dataBean) {
        // Default trigger values by device type: thermostat and wukong get linkType "open" and
        // linkValue "24", socket gets "open", switch gets a road string, and charger gets "open"
        // plus connector data. Any other type carries only id, type and name.
        ScenesConditionBean bean = new ScenesConditionBean();
        bean.setDevId(dataBean.getDevId());
        bean.setDevType(dataBean.getDevType());
        if ("thermostat".equals(dataBean.getDevType())
                || "wukong".equals(dataBean.getDevType())) {
            bean.setLinkType("open");
            bean.setLinkValue("24");
        } else if ("socket".equals(dataBean.getDevType())) {
            bean.setLinkType("open");
        } else if ("switch".equals(dataBean.getDevType())) {
            // One character per way: the first is "1" and every later one "2", e.g. road 3 gives
            // "122"; road 0 gives an empty string.
            int road = dataBean.getRoad();
            StringBuilder roadstr = new StringBuilder();
            for (int i = 0; i < road; i++) {
                if (i == 0) {
                    roadstr.append("1");
                } else {
                    roadstr.append("2");
                }
            }
            bean.setRoad(roadstr.toString());
        }// 充电桩枪名列表
        else if ("charger".equals(dataBean.getDevType())) {
            bean.setLinkType("open");
            // connectorId holds one "1" per connector, e.g. 2 connectors give "11"; 0 connectors
            // give an empty string.
            int connectors =dataBean.getConnectors();
            bean.setConnectors(connectors);
            StringBuilder connectorId = new StringBuilder();
            for (int i = 0; i < connectors; i++) {
                connectorId.append("1");
            }
            bean.setConnectorId(connectorId.toString());
        }

        bean.setDevName(dataBean.getName());

        // The bean, scene name and addType go in one Bundle under the keys settingBean, sceneName
        // and addType.
        Intent intent = new Intent(MyAllDeviceActivity.this, ScenesConditionSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", bean);
        bundle.putString("sceneName", sceneName);
        bundle.putInt("addType", addType);
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }

    /**
     * 添加场景运行任务
     *
     * @param dataBean
     */
    private void setSceneRunDevice(AllSmartDeviceBean.DataBean dataBean) {
        // Default run values by device type: thermostat and wukong get linkType "set" with numeric
        // linkValue 24.0, unlike the string "24" in the trigger bean; socket and charger get
        // "open".
        SceneLinkageDevSettingBean bean = new SceneLinkageDevSettingBean();
        bean.setDevId(dataBean.getDevId());
        bean.setDevType(dataBean.getDevType());
        if ("thermostat".equals(dataBean.getDevType()) || "wukong".equals(dataBean.getDevType())) {
            bean.setLinkType("set");
            bean.setLinkValue(24.0);
        } else if ("socket".equals(dataBean.getDevType())) {
            bean.setLinkType("open");
        } else if ("switch".equals(dataBean.getDevType())) {
            int road = dataBean.getRoad();
            StringBuilder roadstr = new StringBuilder();
            // Every way gets "2", e.g. road 3 gives "222", unlike the trigger string where the
            // first way is "1".
            for (int i = 0; i < road; i++) {
                roadstr.append("2");
            }
            bean.setRoad(roadstr.toString());
        }
        // 充电桩枪名列表
        else if ("charger".equals(dataBean.getDevType())) {
            bean.setLinkType("open");
            int connectors =dataBean.getConnectors();
            bean.setConnectors(connectors);
            StringBuilder connectorId = new StringBuilder();
            // One "1" per connector, as in the trigger bean, e.g. 3 connectors give "111".
            for (int i = 0; i < connectors; i++) {
                connectorId.append("1");
            }
            bean.setConnectorId(connectorId.toString());
        }

        bean.setDevName(dataBean.getName());
        // Run tasks open DevSettingActivity, with the same bundle keys as the trigger path.
        Intent intent = new Intent(MyAllDeviceActivity.this, DevSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", bean);
        bundle.putString("sceneName", sceneName);
        bundle.putInt("addType", addType);
        intent.putExtras(bundle);
        jumpTo(intent, false);

    }

    /**
     * 设置智能家居联动运行设备
     *
     * @param dataBean
     */
    private void setLinkageRunDevice(final AllSmartDeviceBean.DataBean dataBean) {
        // Asks the server about loads for this device type. If the first data element has
        // isHaveLoad 1, LinakgeLoadActivity opens; any other value, or no data element, opens
        // AddLinkageActivity. A non-zero code or an error response opens nothing.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "deviceLoadList");
            jsonObject.put("deviceType", dataBean.getDevType());
            jsonObject.put("lan", getLanguage());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        if (code == 0) {
                            Class<?> classTo = AddLinkageActivity.class;
                            JSONArray dataArray = object.optJSONArray("data");
                            JSONObject dataObject = dataArray == null ? null : dataArray.optJSONObject(0);
                            if (dataObject != null) {
                                int isHaveLoad = dataObject.optInt("isHaveLoad");
                                if (isHaveLoad == 1) {
                                    classTo = LinakgeLoadActivity.class;
                                } else {
                                    classTo = AddLinkageActivity.class;
                                }
                            }
                            Intent intent = new Intent(MyAllDeviceActivity.this, classTo);
                            Bundle bundle = new Bundle();
                            // Passes a new ArrayList holding the ammeter list from the intent, the
                            // ammeter id, and the picked device bean itself as settingBean.
                            bundle.putParcelableArrayList("ammeterlist", new ArrayList<>(ammeterList));
                            bundle.putString("ammeterId", ammeterId);
                            bundle.putParcelable("settingBean", dataBean);
                            intent.putExtras(bundle);
                            jumpTo(intent, false);
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }

                @Override
                public void error(String err) {
                }
            });
        } catch (Exception e) {
            // Catches failures while building the request JSON; nothing is sent then.
            ThrowableExtension.printStackTrace(e);
        }
    }


}
