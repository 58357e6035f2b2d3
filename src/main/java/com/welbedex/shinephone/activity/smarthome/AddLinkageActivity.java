/*
 * Screen for creating or editing a linkage rule for one smart-home device. It reads the device,
 * the meter list and the load from the intent extras, then asks the server for the strategy for
 * that device type. The reply fills in the name, meter, time window and task list. Other screens
 * send task edits, deletions and time settings back as EventBus events; each one updates the
 * adapter and works out again which min/max runtime rows to show. Saving checks the fields, posts
 * one JSON request with a single conf entry that holds every task, and on code 0 broadcasts
 * refresh messages and closes the screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.LinkageTaskConditionAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.eventbus.ShineBoostEditMsg;
import com.welbedex.shinephone.bean.eventbus.SmartTimingMsg;
import com.welbedex.shinephone.bean.smarthome.AllSmartDeviceBean;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.DeleteTaskBean;
import com.welbedex.shinephone.bean.smarthome.LinkageLoadBean;
import com.welbedex.shinephone.bean.smarthome.LinkageTaskBean;
import com.welbedex.shinephone.bean.smarthome.LinkageV2Bean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 光伏智能联动
 */

public class AddLinkageActivity extends DemoBase {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.etNameValue)
    EditText etNameValue;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatusValue)
    TextView tvStatusValue;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.rv_conditon)
    RecyclerView rvConditon;
    @BindView(R.id.cl_time_min)
    ConstraintLayout clTimeMin;
    @BindView(R.id.cl_time_max)
    ConstraintLayout clTimeMax;
    @BindView(R.id.tv_mintime)
    TextView tvMintime;
    @BindView(R.id.tv_maxtime)
    TextView tvMaxtime;
    @BindView(R.id.tvTimgValue)
    TextView tvTimgValue;
    @BindView(R.id.tv_ammeter_name)
    TextView tvAmmeterName;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    /**
     * Starts at 0, so a new rule is enabled; only setStatus changes it, and it is sent unchanged
     * as "status" when saving.
     */
    private int status;
    private AllSmartDeviceBean.DataBean deviceBean;
    /**
     * Meter serial the rule is tied to. It comes from the intent, is overwritten with the
     * strategy's mainId, and can be changed in the meter picker; saving is refused while it is
     * empty.
     */
    private String ammeterId;
    /**
     * Server base URL, sent as "mainHost" on save; initViews ensures it carries a scheme.
     */
    private String mainHost;
    /**
     * Runtime limits kept as strings. They are set by the strategy reply and by task events, and
     * are read back from the text views on save; an empty value or "0" keeps the matching row
     * hidden.
     */
    private String startMin;
    private String startMax;
    private LinkageTaskConditionAdapter mAdapter;
    /**
     * Optional load from the intent. setViews creates it when the reply holds tasks and overwrites
     * its power with each task's power in turn, so the last task's power is the one saved.
     */
    private LinkageLoadBean loadBean;
    private List<AmmeterBean> ammeterList;
    /**
     * Display names for switch roads, looked up as nameList.get(road - 1) because roads are
     * numbered from 1.
     */
    private List<String> nameList;
    /**
     * Time window and repeat settings; they come from the strategy or from SmartTimingMsg, are
     * shown by setRepeatUI and are sent as they are on save.
     */
    private String startTime;
    private String endTime;
    private String loopType;
    private String loopValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initViews touches them, and initIntent
        // must run before initViews and the request, because both read deviceBean.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_linkage);
        ButterKnife.bind(this);
        // Registered before any other screen can post task or timing events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initIntent();
        initViews();
        getStrategyByDeviceType();

    }

    private void initIntent() {
        // Without extras every field stays null; the "settingBean" device is required, since
        // initViews and the request call methods on it directly.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ammeterList = bundle.getParcelableArrayList("ammeterlist");
            ammeterId = bundle.getString("ammeterId");
            deviceBean = bundle.getParcelable("settingBean");
            loadBean = bundle.getParcelable("LinkageLoadBean");
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.m400光伏联动);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ivStatus.setImageResource(R.drawable.switch_blue_on);
        tvAmmeterName.setText(ammeterId);
        mainHost = Urlsutil.GetUrl();
        if (!mainHost.contains("http")) {
            mainHost = "http://" + mainHost;
        }
        rvConditon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list, so the "not set" empty view shows until the
        // strategy reply or a task event fills it.
        List<LinkageTaskBean> mList = new ArrayList<>();
        String devType = "";
        if (!TextUtils.isEmpty(deviceBean.getDevType())) {
            devType = deviceBean.getDevType();
        }
        mAdapter = new LinkageTaskConditionAdapter(devType, R.layout.item_task_layout, mList);
        rvConditon.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, rvConditon, false);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.m185未设置);
        mAdapter.setEmptyView(emptyView);
        //设置不显示延时时间
        clTimeMin.setVisibility(View.GONE);
        clTimeMax.setVisibility(View.GONE);
        // The hints only show "0" and are not text, so upLinkageData still reads an empty string
        // and replaces it with "0".
        tvMaxtime.setHint(String.valueOf(0));
        tvMintime.setHint(String.valueOf(0));
    }

    @OnClick({R.id.ivLeft, R.id.ivStatus, R.id.clTimging, R.id.cl_select_ammeter, R.id.tvCustomSet, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivStatus:
                setStatus();
                break;
            case R.id.clTimging:
                toSetTiming();
                break;
            case R.id.cl_select_ammeter:
                // The picker opens only when there are at least two meters; with one meter or
                // none, tapping the row does nothing.
                if (ammeterList != null && ammeterList.size() >= 2) {
                    selectorAmmeter();
                }
                break;
            case R.id.tvCustomSet:
                toTaskList();
                break;
            case R.id.btnSave:
                upLinkageData();
                break;
        }
    }

    private void setStatus() {
        // Flips between 0 and 1 and updates both the switch icon and the status label to match.
        if (status == 0) {
            status = 1;     // 0:可用  1:不可用
        } else {
            status = 0;
        }
        ivStatus.setImageResource(status == 0 ? R.drawable.switch_blue_on : R.drawable.switch_off);
        tvStatusValue.setText(status == 0 ? R.string.m125启用中 : R.string.m382已停用);
    }

    //跳转设置定时界面   2: 联动
    private void toSetTiming() {
        // The result does not come back through an activity result: the timing screen posts a
        // SmartTimingMsg, which onEventSetTime handles. Null values are passed through when
        // nothing has been set yet.
        Intent intent = new Intent(this, SmartTimingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("loopType", loopType);
        bundle.putString("loopValue", loopValue);
        bundle.putString("jumptype", "2");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //获取联动策略，用于显示最大值最小值
    private void getStrategyByDeviceType() {
        // The progress dialog is dismissed at the start of the success callback, whatever code the
        // server returns.
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses the same endpoint as saving; only the "cmd" field tells the two requests apart.
            jsonObject.put("cmd", "getStrategyByDeviceType");
            jsonObject.put("deviceType", deviceBean.getDevType());
            if (loadBean != null) {
                // Load name and power are sent only when a load came with the intent.
                jsonObject.put("load", loadBean.getDeviceName());
                jsonObject.put("loadPower", loadBean.getDevicePower());
            }
            jsonObject.put("uid", SmartHomeUtil.getUserName());
            jsonObject.put("lan", getLanguage());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    Mydialog.Dismiss();
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        // A non-zero code leaves the screen at its initial state; any parse
                        // failure is caught and only printed.
                        if (code == 0) {
                            JSONObject jsonObject = object.optJSONObject("data");
                            LinkageV2Bean bean = new Gson().fromJson(jsonObject.toString(), LinkageV2Bean.class);
                            setViews(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void error(String err) {
                    T.make(err, AddLinkageActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据联动策略设置界面
    private void setViews(LinkageV2Bean bean) {
        // Only fields with non-empty values replace the current UI. The timing fields are copied
        // even when null, so setRepeatUI then shows an empty time.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getLinkageName())) {
                etNameValue.setText(bean.getLinkageName());
            }
            if (!TextUtils.isEmpty(bean.getMainId())) {
                tvAmmeterName.setText(bean.getMainId());
            }
            if (!TextUtils.isEmpty(bean.getLinkageType())) {
                // linkageType "1" shows the switch as on and anything else as off; this changes
                // only the icon, not the status field sent on save.
                if ("1".equals(bean.getLinkageType())) {
                    ivStatus.setImageResource(R.drawable.switch_blue_on);
                } else {
                    ivStatus.setImageResource(R.drawable.switch_off);
                }
            }
            startTime = bean.getStartTime();
            endTime = bean.getEndTime();
            loopType = bean.getLoopType();
            loopValue = bean.getLoopValue();
            setRepeatUI();
            if (deviceBean != null) {
                String devType = deviceBean.getDevType();
                String taskName = deviceBean.getName();
                // Only the listed types get an icon; any other type keeps the layout's default
                // image.
                switch (devType) {
                    case "wukong":     //空调
                        ivIcon.setImageResource(R.drawable.aircondition_status_on);
                        break;
                    case "charger":     //充电桩
                        ivIcon.setImageResource(R.drawable.charger_status_on);
                        break;
                    case "socket":      //插座
                        ivIcon.setImageResource(R.drawable.socket_status_on);
                        break;
                    case "switch":      //开关
                        ivIcon.setImageResource(R.drawable.switch_status_on);
                        break;
                    case "thermostat":      //温控器
                        ivIcon.setImageResource(R.drawable.thermostat_status_on);
                        break;
                    case "shineBoot":   //ShineBoost
                        ivIcon.setImageResource(R.drawable.shineboost_status_on);
                        break;
                }
                tvDeviceName.setText(taskName);
                nameList = deviceBean.getNameList();
                // The adapter needs the type so it can render each row the way that device kind
                // requires.
                mAdapter.setDeviceType(devType);   //记录当前设备类型，在adapter中用到
            }
            startMin = bean.getStartMin();
            startMax = bean.getStartMax();
            List<LinkageTaskBean> data = bean.getConf();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    LinkageTaskBean linkageTaskBean = data.get(i);
                    // Each task's id is set to its list position; onEventAddTask and
                    // deleteCondition depend on this to address rows by index.
                    linkageTaskBean.setId(String.valueOf(i));
                    linkageTaskBean.setStartMin(startMin);
                    linkageTaskBean.setStartMax(startMax);
                    // Road is 1-based. A missing or non-numeric road throws here, and the catch in
                    // the request callback stops the rest of setViews.
                    int road = Integer.parseInt(linkageTaskBean.getRoad());
                    if ("switch".equals(deviceBean.getDevType())) {     //开关--名称需要处理
                        // A road beyond the name list leaves the road name unset instead of
                        // reading out of range.
                        if (nameList != null && nameList.size() > road - 1) {
                            linkageTaskBean.setRoadName(nameList.get(road - 1));
                        }
                    }
                    if ("charger".equals(deviceBean.getDevType())) {      //充电桩--需要枪标识 t通道值
                        List<String> letterList = SmartHomeUtil.getLetter();
                        if (letterList.size() > road - 1) {
                            // The gun label is the letter at index road - 1 followed by the
                            // localized word for gun, so road 2 takes the second letter.
                            String gunName = letterList.get(road - 1) + " " + getString(R.string.枪);
                            linkageTaskBean.setGunName(gunName);
                        }

                        linkageTaskBean.setUrl(SmartHomeUtil.getChargeUrl());
                        int connectors = deviceBean.getConnectors();
                        StringBuilder value = new StringBuilder();
                        // Builds one character per connector: the task's own connector gets "1"
                        // (on) or "0" (off), and every other connector gets "2". For example, 3
                        // connectors, road 2 and onoff "1" give "212".
                        for (int j = 0; j < connectors; j++) {
                            if (j + 1 == road) {
                                if ("1".equals(linkageTaskBean.getOnoff())) {
                                    value.append("1");
                                } else {
                                    value.append("0");
                                }
                            } else {
                                value.append("2");
                            }
                        }
                        linkageTaskBean.setConnectorId(value.toString());
                    }
                    //设置功率
                    if (loadBean == null) {
                        loadBean = new LinkageLoadBean();
                    }
                    loadBean.setDevicePower(linkageTaskBean.getPower());
                }
                // Replaces the whole list, so tasks from an earlier state are dropped.
                mAdapter.replaceData(data);
            }
            // Set even when mainId is empty, unlike the label above; an empty value then blocks
            // saving until a meter is picked.
            ammeterId = bean.getMainId();
            setDevRuntime(data);  //设置显示框
        }
    }

    //设置设备运行时间
    private void setDevRuntime(List<LinkageTaskBean> data) {
        // Scans the tasks to see whether any turns the device on or off, then shows the max row
        // only for turn-on tasks and the min row only for turn-off tasks.
        boolean hasOpen = false;
        boolean hasClose = false;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                LinkageTaskBean linkageTaskBean = data.get(i);
                // Switch tasks always count: onoff "1" means open, and any other value means
                // close.
                if ("switch".equals(deviceBean.getDevType())) {
                    String onOff = linkageTaskBean.getOnoff();
                    if ("1".equals(onOff)) {
                        hasOpen = true;
                    } else {
                        hasClose = true;
                    }
                } else if ("charger".equals(deviceBean.getDevType())) {     //设备类型
                    String connectorId = linkageTaskBean.getConnectorId();
                    if (!TextUtils.isEmpty(connectorId)) {
                        // For chargers, each character of connectorId is checked: "0" marks a
                        // close and "1" an open, while "2" (an untouched connector) counts as
                        // neither. "212" sets only hasOpen.
                        char[] array = connectorId.toCharArray();
                        for (char anArray : array) {
                            if ("0".equals(String.valueOf(anArray))) {
                                hasClose = true;
                            } else if ("1".equals(String.valueOf(anArray))) {
                                hasOpen = true;
                            }
                        }
                    }

                } else {
                    String setType = linkageTaskBean.getSetType();
                    String onOff = linkageTaskBean.getOnoff();
                    // For other types, only tasks with setType "2" count toward open or close;
                    // tasks with other set types leave both flags false.
                    if ("2".equals(setType)) {
                        if ("1".equals(onOff)) {
                            hasOpen = true;
                        } else {
                            hasClose = true;
                        }
                    }
                }
            }
        }
        if (!hasOpen) {       //默认关闭显示
            clTimeMax.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(startMax) || "0".equals(startMax)) {
            clTimeMax.setVisibility(View.GONE);
        } else {
            tvMaxtime.setText(startMax);
            clTimeMax.setVisibility(View.VISIBLE);
        }

        // Same rule for the min row, driven by close tasks and startMin.
        if (!hasClose) {
            clTimeMin.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(startMin) || "0".equals(startMin)) {
            clTimeMin.setVisibility(View.GONE);
        } else {
            tvMintime.setText(startMin);
            clTimeMin.setVisibility(View.VISIBLE);
        }
    }


    public void selectorAmmeter() {
        // The dialog lists meter serials in the same order as ammeterList, so the tapped position
        // indexes both lists.
        final List<String> devIds = new ArrayList<>();
        for (int i = 0; i < ammeterList.size(); i++) {
            devIds.add(ammeterList.get(i).getDeviceSn());
        }
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.m655关联电表))
                .setGravity(Gravity.CENTER)
                .setMaxHeight(0.45f)
                .setItems(devIds, (parent, view, position, id) -> {
                    // Cancelling leaves both the stored id and the label unchanged.
                    ammeterId = ammeterList.get(position).getDeviceSn();
                    tvAmmeterName.setText(devIds.get(position));
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    //跳转设置任务列表
    private void toTaskList() {
        // Sends the current tasks and limits to the task list screen; its changes come back as
        // LinkageTaskBean and DeleteTaskBean events, not as an activity result.
        List<LinkageTaskBean> data = mAdapter.getData();
        Intent intent = new Intent(this, LinkageTaskListActivity.class);
        intent.putExtra("startMax", startMax);
        intent.putExtra("startMin", startMin);
        intent.putExtra("deviceId", deviceBean.getDevId());
        intent.putExtra("deviceType", deviceBean.getDevType());
        intent.putExtra("deviceName", deviceBean.getName());
        intent.putExtra("connectors", deviceBean.getConnectors());
        // The cast requires the adapter's backing list to be an ArrayList, which it is for the
        // list built in initViews.
        intent.putParcelableArrayListExtra("taskList", (ArrayList<? extends Parcelable>) data);
        jumpTo(intent, false);
    }

    /**
     * 添加任务 接收数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddTask(@NonNull LinkageTaskBean bean) {
        // An empty id means a new task. Any other id is the task's list position as set by
        // setViews, deleteCondition or this method, and that row is replaced.
        String id = bean.getId();
        //添加数据
        if (TextUtils.isEmpty(id)) {
            // A new task gets the current size as its id; with 3 rows it gets "3", which is its
            // index after it is appended.
            int size = mAdapter.getData().size();
            // Fields are copied into a fresh bean, so the adapter does not hold the instance that
            // was posted on the bus.
            LinkageTaskBean mBean = new LinkageTaskBean();
            mBean.setId(String.valueOf(size));
            mBean.setName(bean.getName());
            mBean.setStartMax(bean.getStartMax());
            mBean.setStartMin(bean.getStartMin());
            mBean.setStartType(bean.getStartType());
            mBean.setType(bean.getType());
            mBean.setSetType(bean.getSetType());
            mBean.setSetTemp(bean.getSetTemp());
            mBean.setRoad(bean.getRoad());
            mBean.setPower(bean.getPower());
            mBean.setOnoff(bean.getOnoff());
            mBean.setFlag(bean.getFlag());
            mBean.setUrl(bean.getUrl());
            mBean.setConnectorId(bean.getConnectorId());
            mBean.setGunName(bean.getGunName());
            mBean.setRoadName(bean.getRoadName());
            mAdapter.addData(mBean);
        } else {
            // Integer.parseInt throws for a non-numeric id; the id is expected to be a position
            // produced by this screen.
            mAdapter.setData(Integer.parseInt(id), bean);
        }
        // The limits always come from the newest event, even when it carries empty values, and the
        // row visibility is then worked out again for all tasks.
        startMin = bean.getStartMin();
        startMax = bean.getStartMax();
        setDevRuntime(mAdapter.getData());
    }


    /**
     * 删除一条执行任务  接收数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDelete(@NonNull DeleteTaskBean bean) {
        deleteCondition(bean);
    }

    private void deleteCondition(@NonNull DeleteTaskBean bean) {
        int id = bean.getId();
        // Removes the row at the given position, then renumbers the remaining ids to match their
        // new positions. Deleting index 1 from ids 0,1,2 leaves 0,1.
        mAdapter.remove(id);
        List<LinkageTaskBean> data = mAdapter.getData();
        if (mAdapter.getData().size() > 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                data.get(i).setId(String.valueOf(i));
            }
        }
        setDevRuntime(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetTime(@NonNull SmartTimingMsg bean) {
        // Stores the values picked on the timing screen and redraws the summary; they are not sent
        // until save.
        loopType = bean.getLoopType();
        loopValue = bean.getLoopValue();
        startTime = bean.getStartTime();
        endTime = bean.getEndTime();
        setRepeatUI();
    }

    private void setRepeatUI() {
        // The time range appears only when both ends are set, for example "08:00~18:00". The
        // repeat text in parentheses is appended after it.
        String time = "";
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            time = startTime + "~" + endTime;
        }
        StringBuilder loopStyle = new StringBuilder();
        // loopType "-1" means once, "0" means every day and "1" means weekly. Any other value,
        // including null, adds no repeat text.
        if ("-1".equals(loopType)) {   //单次
            loopStyle.append("(").append(getString(R.string.m384单次)).append(")");
        } else if ("0".equals(loopType)) {    //每天
            loopStyle.append("(").append(getString(R.string.m186每天)).append(")");
        } else if ("1".equals(loopType)) {   //每周
            // The weekly mask is one character per day; all seven set is shown as every day.
            // loopValue must not be null when loopType is "1".
            if (loopValue.equals("1111111")) {
                loopStyle.append("(").append(getString(R.string.m186每天)).append(")");
            } else {
                char[] loop = loopValue.toCharArray();
                loopStyle.append("(");
                // Each selected day appends its name from SmartHomeUtil.getWeeks at the same index
                // followed by a comma, or followed by ")" for the last position. "1010000" gives
                // "(" + day0 + "," + day2 + ",", and the trailing comma is fixed below.
                for (int i = 0; i < loop.length; i++) {
                    if (String.valueOf(loop[i]).equals("1")) {
                        String week = SmartHomeUtil.getWeeks(mContext).get(i);
                        if (i == loop.length - 1) {    //最后一个，拼接")"
                            loopStyle.append(week).append(")");
                        } else {
                            loopStyle.append(week).append(",");
                        }
                    }
                }
                //最后一天未选中时，把末尾的","换成")"
                int last = loopStyle.length() - 1;
                if (loopStyle.charAt(last) == ',') {
                    loopStyle.setCharAt(last, ')');
                }
            }
        }
        time += loopStyle.toString();
        tvTimgValue.setText(time);
    }
    //保存数据
    private void upLinkageData() {
        //最大最小值需要单独验证
        startMax = tvMaxtime.getText().toString();
        if (TextUtils.isEmpty(startMax)) {
            startMax = "0";
        }
        startMin = tvMintime.getText().toString();
        if (TextUtils.isEmpty(startMin)) {
            startMin = "0";
        }
        final String linkageName = etNameValue.getText().toString();
        // Checks stop at the first failure: name, meter, time window, then at least one task. Each
        // failure shows a message and sends nothing.
        if (TextUtils.isEmpty(linkageName)) {
            toast(R.string.m419联动名称未设置);
        } else if (TextUtils.isEmpty(ammeterId)) {
            toast(R.string.m419联动名称未设置);
        } else if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            toast(R.string.m394时间未设置);
        } else if (mAdapter.getData().size() == 0) {
            toast(R.string.未设置执行任务);
        } else {
            //开始保存---
            Mydialog.Show(this);
            JSONObject jsonObject = new JSONObject();
            try {
                // The command key and value come from SmartTaskEnum, unlike the literal "cmd" used
                // for the strategy request.
                String updateKey = SmartTaskEnum.UPDATELINKAGE.getKey();
                String updateVaule = SmartTaskEnum.UPDATELINKAGE.getValue();
                jsonObject.put(updateKey, updateVaule);
                jsonObject.put("userId", SmartHomeUtil.getUserName());
                jsonObject.put("name", linkageName);
                jsonObject.put("mainId", ammeterId);
                jsonObject.put("mainHost", mainHost);
                jsonObject.put("status", status);
                jsonObject.put("version", "2.0");
                jsonObject.put("startTime", startTime);
                jsonObject.put("endTime", endTime);
                jsonObject.put("loopType", loopType);
                jsonObject.put("loopValue", loopValue);
                jsonObject.put("lan", getLanguage());

                JSONArray jsonArray = new JSONArray();
                JSONObject cofJson = new JSONObject();
                // The conf array gets exactly one entry, and only when a device is present;
                // without one, an empty array is sent.
                if (deviceBean != null) {
                    cofJson.put("devId", deviceBean.getDevId());   //设备Id
                    cofJson.put("devName", deviceBean.getName());   //设备名称
                    cofJson.put("devType", deviceBean.getDevType());   //设备类型
                    cofJson.put("connectors", deviceBean.getConnectors());   //枪支数
                    if (loadBean != null) {
                        // Both power fields get the same value; with no load, both are 0.
                        cofJson.put("loadPower", loadBean.getDevicePower());
                        cofJson.put("linkagePower", loadBean.getDevicePower());
                    } else {
                        cofJson.put("loadPower", 0);
                        cofJson.put("linkagePower", 0);
                    }
                    cofJson.put("minTime", startMin);
                    cofJson.put("maxTime", startMax);


                    JSONArray conditionArray = new JSONArray();
                    List<LinkageTaskBean> condition = mAdapter.getData();
                    for (int i = 0; i < condition.size(); i++) {
                        LinkageTaskBean devBean = condition.get(i);
                        // Each task is serialized with Gson and parsed back into a JSONObject, so
                        // it nests as an object and not as a quoted string.
                        String json = new Gson().toJson(devBean);
                        JSONObject deviceJson = new JSONObject(json);
                        conditionArray.put(deviceJson);
                    }
                    cofJson.put("condition", conditionArray);
                    jsonArray.put(cofJson);
                }
                jsonObject.put("conf", jsonArray);
                String jsonRequest = jsonObject.toString();

                // org.json escapes "/" as "\/" in toString(); this turns those back into plain
                // slashes, for example inside URLs.
                jsonRequest = jsonRequest.replace("\\/", "/");
                PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                    @Override
                    public void success(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            int code = object.getInt("code");
                            // On code 0, listeners are told to refresh the linkage list and the
                            // ShineBoost edit screen before this screen closes. The server's
                            // "data" text is shown as a message whatever the code is.
                            if (code == 0) {
                                FreshLinkageMsg bean = new FreshLinkageMsg();
                                EventBus.getDefault().post(bean);
                                //发射消息 --编辑shineBoost更新页面
                                ShineBoostEditMsg msg = new ShineBoostEditMsg();
                                EventBus.getDefault().post(msg);
                                finish();
                            }
                            String data = object.getString("data");
                            T.make(data, AddLinkageActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String err) {
                        T.make(err, AddLinkageActivity.this);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops task and timing events from reaching this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
