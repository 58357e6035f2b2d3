/*
 * Shows and edits one solar-linked automation (sent to the server as version "2.0"). It ties one
 * meter and one controlled device to a time window and a list of task rows. Extras from the
 * launching intent fill the fields, and setViews copies them into the views. The timing and
 * task-list screens are opened from here, and their changes arrive as EventBus events that update
 * the shared schedule fields, the adapter rows and the startMin/startMax times. Save checks the
 * inputs, builds a JSON body from those fields and the adapter rows, and posts it; delete posts a
 * request carrying only the linkage cid. Registration happens in onCreate and is undone in
 * onDestroy, so events reach the screen only while it exists.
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
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.DeleteTaskBean;
import com.welbedex.shinephone.bean.smarthome.LinkageTaskBean;
import com.welbedex.shinephone.bean.smarthome.PvLinkageBean;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联动详情界面（版本2.0）暂时只能设置一个电表
 */
public class LinkageDetailV2Activity extends DemoBase {

    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etNameValue)
    EditText etNameValue;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.tv_ammeter_name)
    TextView tvAmmeterName;
    @BindView(R.id.tvStatusValue)
    TextView tvStatusValue;
    @BindView(R.id.tvTimgValue)
    TextView tvTimgValue;
    @BindView(R.id.rv_conditon)
    RecyclerView rvConditon;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_maxtime)
    TextView tvMaxtime;
    @BindView(R.id.tv_mintime)
    TextView tvMintime;
    @BindView(R.id.cl_time_max)
    ConstraintLayout clTimeMax;
    @BindView(R.id.cl_time_min)
    ConstraintLayout clTimeMin;
    /**
     * 0 means enabled and shows the blue "on" switch; 1 means disabled. setStatus and setViews set
     * it, and upLinkageData sends it as an int under "status".
     */
    private int status = 0;
    /**
     * Schedule fields (loopType, loopValue, startTime, endTime) come from pvLinkageBean in
     * setViews and are replaced as a whole by onEventSetTime. upLinkageData refuses to save while
     * startTime or endTime is empty.
     */
    private String loopType;
    private String loopValue;
    private String startTime;
    private String endTime;
    /**
     * Holds the task rows. Each row's id is kept equal to its position as a string, which
     * onEventAddTask relies on when it replaces a row by id.
     */
    private LinkageTaskConditionAdapter mAdapter;
    private String mainHost;
    private PvLinkageBean pvLinkageBean;
    /**
     * Sent as "mainId". It is set first from the "ammeterId" extra, then overwritten by the
     * linkage's own mainId when that is non-empty, and finally by the meter chosen in
     * selectorAmmeter.
     */
    private String ammeterId;
    private PvLinkageBean.DeviceBean deviceBean;
    private List<LinkageTaskBean> linkageTaskBeans;
    private List<AmmeterBean> ammeterList;
    /**
     * startMin and startMax are run-time strings. They start from deviceBean, are overwritten by
     * every add or edit task event, and are read back from the visible time rows on save.
     */
    private String startMin;
    private String startMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkage_detail_v2);
        ButterKnife.bind(this);
        // Must happen before any timing or task screen is opened, so that their events reach the
        // subscriber methods below.
        EventBus.getDefault().register(this);
        // Order matters: initIntent fills the fields that initViews and setViews read, and
        // initViews creates mAdapter before setViews calls replaceData and setDeviceType on it.
        initIntent();
        initViews();
        setViews();
    }

    /**
     * With no extras every bean and list field stays null. Later code guards deviceBean,
     * pvLinkageBean and ammeterList before using them in the view setup and the meter dialog.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ammeterList = bundle.getParcelableArrayList("ammeterlist");
            ammeterId = bundle.getString("ammeterId");
            pvLinkageBean = bundle.getParcelable("pvLinkageBean");
            deviceBean = bundle.getParcelable("deviceBean");
            linkageTaskBeans = bundle.getParcelableArrayList("linkageTaskBeans");
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.m400光伏联动);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ivStatus.setImageResource(R.drawable.switch_blue_on);
        // Shows the extra's meter id at once; setViews may replace both the text and ammeterId
        // with the linkage's mainId.
        if (!TextUtils.isEmpty(ammeterId)) {
            tvAmmeterName.setText(ammeterId);
        }
        mainHost = Urlsutil.GetUrl();
        if (!mainHost.contains("http")) {
            mainHost = "http://" + mainHost;
        }
        rvConditon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list, so the inflated empty view shows until setViews
        // or an add event supplies rows.
        List<LinkageTaskBean> mData = new ArrayList<>();
        String deviceType = "";
        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getDevType())) {
            deviceType = deviceBean.getDevType();
        }
        // An empty device type is passed when deviceBean or its type is missing. setViews sets the
        // type again once deviceBean is known.
        mAdapter = new LinkageTaskConditionAdapter(deviceType, R.layout.item_task_layout, mData);
        rvConditon.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, rvConditon, false);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(R.string.m185未设置);
        mAdapter.setEmptyView(emptyView);
        // Both time rows stay hidden until setDevRuntime finds a matching open or close task and a
        // non-zero time.
        clTimeMin.setVisibility(View.GONE);
        clTimeMax.setVisibility(View.GONE);
        // The "0" is only a hint. The text stays empty, which upLinkageData turns into "0".
        tvMaxtime.setHint(String.valueOf(0));
        tvMintime.setHint(String.valueOf(0));
    }

    @OnClick({R.id.btnDelete, R.id.btnSave, R.id.clTimging, R.id.cl_select_ammeter, R.id.ivLeft,
            R.id.ivStatus, R.id.tvCustomSet,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnDelete:
                deleteLinkage();
                break;
            case R.id.btnSave:
                upLinkageData();
                break;
            case R.id.ivStatus:
                setStatus();
                break;
            case R.id.clTimging:
                //时间选择
                toSetTiming();
                break;
            // A null or empty meter list also makes this tap do nothing.
            case R.id.cl_select_ammeter:
                //选择要关联的电表,暂时如果只有一个电表就不做选择
                if (ammeterList != null && ammeterList.size() >= 2) {
                    selectorAmmeter();
                }
                break;
            case R.id.tvCustomSet:
                toTaskList();
                break;
            default:
                break;
        }
    }

    /**
     * Flips between 0 and 1; any value other than 0 becomes 0. The switch image and the status
     * text are changed together, so both always match status here.
     */
    private void setStatus() {
        if (status == 0) {
            status = 1;
        } else {
            status = 0;
        }
        ivStatus.setImageResource(status == 0 ? R.drawable.switch_blue_on : R.drawable.switch_off);
        tvStatusValue.setText(status == 0 ? R.string.m125启用中 : R.string.m382已停用);
    }

    /**
     * Passes the current schedule so the timing screen can prefill it. This activity takes changes
     * to the schedule only through onEventSetTime.
     */
    private void toSetTiming() {
        Intent intent = new Intent(this, SmartTimingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("loopType", loopType);
        bundle.putString("loopValue", loopValue);
        // Marks which caller opened the timing screen.
        bundle.putString("jumptype", "2");//当前跳转类型
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Without pvLinkageBean nothing is filled in, and the adapter keeps its empty list.
     */
    private void setViews() {
        if (pvLinkageBean != null) {
            //联动名称
            if (!TextUtils.isEmpty(pvLinkageBean.getName())) {
                etNameValue.setText(pvLinkageBean.getName());
            }
            if (!TextUtils.isEmpty(pvLinkageBean.getMainId())) {
                ammeterId = pvLinkageBean.getMainId();
                tvAmmeterName.setText(pvLinkageBean.getMainId());
            }
            //设置状态
            if (!TextUtils.isEmpty(pvLinkageBean.getStatus())) {
                // "0" gives status 0 and the "on" image; any other non-empty value gives 1 and the
                // "off" image. An empty status leaves the default 0.
                if ("0".equals(pvLinkageBean.getStatus())) {
                    status = 0;
                    ivStatus.setImageResource(R.drawable.switch_blue_on);
                } else {
                    status = 1;
                    ivStatus.setImageResource(R.drawable.switch_off);
                }
            }
            //获取时间
            startTime = pvLinkageBean.getStartTime();
            endTime = pvLinkageBean.getEndTime();
            loopType = pvLinkageBean.getLoopType();
            loopValue = pvLinkageBean.getLoopValue();
            // Rebuilds the schedule text from the four fields just copied from the linkage.
            setRepeatUI();
            //设置设备信息
            if (deviceBean != null) {
                String devType = deviceBean.getDevType();
                String taskName = deviceBean.getDevName();
                // A null type is mapped to "" because a switch on a null String throws. Types not
                // listed keep whatever icon the layout has.
                switch (devType == null ? "" : devType) {
                    case "wukong":
                        ivIcon.setImageResource(R.drawable.aircondition_status_on);
                        break;
                    case "charger":
                        ivIcon.setImageResource(R.drawable.charger_status_on);
                        break;
                    case "socket":
                        ivIcon.setImageResource(R.drawable.socket_status_on);
                        break;
                    case "switch":
                        ivIcon.setImageResource(R.drawable.switch_status_on);
                        break;
                    case "thermostat":
                        ivIcon.setImageResource(R.drawable.thermostat_status_on);
                        break;
                    case "shineBoot":
                        ivIcon.setImageResource(R.drawable.shineboost_status_on);
                        break;
                }
                // Uses the raw devType, which may be null, unlike the "" used for the icon switch.
                mAdapter.setDeviceType(devType);
                tvDeviceName.setText(taskName);
                startMin = deviceBean.getMinTime();
                startMax = deviceBean.getMaxTime();
            }
            //显示执行任务
            if (linkageTaskBeans != null) {
                // Renumbers the rows 0..n-1 so each id equals its position. Every row also gets
                // the device-level min/max times, so all rows carry the same pair.
                for (int i = 0; i < linkageTaskBeans.size(); i++) {
                    LinkageTaskBean linkageTaskBean = linkageTaskBeans.get(i);
                    linkageTaskBean.setId(String.valueOf(i));
                    linkageTaskBean.setStartMin(startMin);
                    linkageTaskBean.setStartMax(startMax);
                }
                mAdapter.replaceData(linkageTaskBeans);
                // Decides which time rows to show from the loaded tasks.
                setDevRuntime(linkageTaskBeans);
            }
        }
    }

    /**
     * Scans the rows to learn whether any task turns the device on (isOpen) or off (isClose). The
     * max-time row is shown only if some row opens and startMax is neither empty nor "0"; the
     * min-time row follows the same rule with close and startMin. Example: a switch with rows
     * onoff "1" and "0", startMax "30" and startMin "0" shows the max row with 30 and hides the
     * min row.
     */
    private void setDevRuntime(List<LinkageTaskBean> conf) {
        boolean isOpen = false, isClose = false;
        if (conf != null) {
            for (int i = 0; i < conf.size(); i++) {
                LinkageTaskBean linkageTaskBean = conf.get(i);
                // For a switch, onoff "1" counts as open and anything else, including null, counts
                // as close.
                if (deviceBean != null && "switch".equals(deviceBean.getDevType())) {
                    String onoff = linkageTaskBean.getOnoff();
                    if ("1".equals(onoff)) {
                        isOpen = true;
                    } else {
                        isClose = true;
                    }
                } else if (deviceBean != null && "charger".equals(deviceBean.getDevType())) {
                    // For a charger, each character of connectorId is read: '0' marks close, '1'
                    // marks open, and any other character is ignored. For example "10" sets both
                    // flags.
                    String connector = linkageTaskBean.getConnectorId();
                    if (!TextUtils.isEmpty(connector)) {
                        char[] chars = connector.toCharArray();
                        for (char aChar : chars) {
                            if ("0".equals(String.valueOf(aChar))) {
                                isClose = true;
                            } else if ("1".equals(String.valueOf(aChar))) {
                                isOpen = true;
                            }
                        }
                    }
                } else {
                    //根据SetType的所得值来设置
                    String setType = linkageTaskBean.getSetType();
                    String onoff = linkageTaskBean.getOnoff();
                    // For other device types, only rows with setType "2" count; for those, onoff
                    // "1" opens and anything else closes.
                    if ("2".equals(setType)) {
                        if ("1".equals(onoff)) {
                            isOpen = true;
                        } else {
                            isClose = true;
                        }
                    }
                }
            }
        }
        // The time is put into the view as text because upLinkageData reads it back from there.
        if (isOpen) {
            if (!TextUtils.isEmpty(startMax) && !"0".equals(startMax)) {
                tvMaxtime.setText(startMax);
                clTimeMax.setVisibility(View.VISIBLE);
            } else {
                clTimeMax.setVisibility(View.GONE);
            }
        } else {
            clTimeMax.setVisibility(View.GONE);
        }
        if (isClose) {
            if (!TextUtils.isEmpty(startMin) && !"0".equals(startMin)) {
                tvMintime.setText(startMin);
                clTimeMin.setVisibility(View.VISIBLE);
            } else {
                clTimeMin.setVisibility(View.GONE);
            }
        } else {
            clTimeMin.setVisibility(View.GONE);
        }
    }

    /**
     * 选择电表
     */
    public void selectorAmmeter() {
        // Items are the meters' serial numbers in list order, so the clicked position indexes both
        // deviceList and ammeterList.
        List<String> deviceList = new ArrayList<>();
        for (int i = 0; i < ammeterList.size(); i++) {
            deviceList.add(ammeterList.get(i).getDeviceSn());
        }
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.m655关联电表))
                .setGravity(Gravity.CENTER)
                .setMaxHeight(0.45f)
                .setItems(deviceList, (parent, view, position, id) -> {
                    // Kept until save, where it is sent as "mainId".
                    ammeterId = ammeterList.get(position).getDeviceSn();
                    tvAmmeterName.setText(deviceList.get(position));
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Hands the current rows, the device details and the times to the task-list screen. Edited
     * rows return only through the LinkageTaskBean and DeleteTaskBean subscribers.
     */
    private void toTaskList() {
        List<LinkageTaskBean> data = mAdapter.getData();
        Intent intent = new Intent(this, LinkageTaskListActivity.class);
        intent.putExtra("startMax", startMax);
        intent.putExtra("startMin", startMin);
        if (deviceBean != null) {
            intent.putExtra("deviceId", deviceBean.getDevId());
            intent.putExtra("deviceType", deviceBean.getDevType());
            intent.putExtra("deviceName", deviceBean.getDevName());
            intent.putExtra("connectors", deviceBean.getConnectors());
        }
        // Casts the adapter's list to ArrayList to send it as a parcelable list extra.
        intent.putParcelableArrayListExtra("taskList", (ArrayList<? extends Parcelable>) data);
        jumpTo(intent, false);
    }

    /**
     * An empty id means a new task. Its fields are copied into a fresh bean whose id is the
     * current row count, so with 3 rows the new row gets id "3", equal to its index after addData.
     * A non-empty id is parsed as a position, and that row is replaced by the incoming bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddTask(@NonNull LinkageTaskBean bean) {
        String id = bean.getId();
        if (TextUtils.isEmpty(id)) {
            int size = mAdapter.getData().size();
            // The fields set below are carried into the new row; the event bean itself is not
            // added.
            LinkageTaskBean newBeans = new LinkageTaskBean();
            newBeans.setId(String.valueOf(size));
            newBeans.setName(bean.getName());
            newBeans.setStartMax(bean.getStartMax());
            newBeans.setStartMin(bean.getStartMin());
            newBeans.setStartType(bean.getStartType());
            newBeans.setType(bean.getType());
            newBeans.setSetType(bean.getSetType());
            newBeans.setSetTemp(bean.getSetTemp());
            newBeans.setRoad(bean.getRoad());
            newBeans.setPower(bean.getPower());
            newBeans.setOnoff(bean.getOnoff());
            newBeans.setFlag(bean.getFlag());
            newBeans.setUrl(bean.getUrl());
            newBeans.setConnectorId(bean.getConnectorId());
            newBeans.setGunName(bean.getGunName());
            newBeans.setRoadName(bean.getRoadName());
            mAdapter.addData(newBeans);
        } else {
            // Relies on ids being position strings, as this class assigns them. Example: id "1"
            // replaces the second row.
            mAdapter.setData(Integer.parseInt(id), bean);
        }
        // The event's times overwrite the current ones even when they are empty, before the time
        // rows are recomputed.
        startMin = bean.getStartMin();
        startMax = bean.getStartMax();
        setDevRuntime(mAdapter.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDelete(@NonNull DeleteTaskBean bean) {
        deleteCondition(bean);
    }

    /**
     * Removes the row at the event's id and then renumbers the rest. For example, removing 1 from
     * rows 0,1,2 leaves two rows renumbered 0 and 1, so later edits by id still hit the right row.
     */
    private void deleteCondition(@NonNull DeleteTaskBean bean) {
        int id = bean.getId();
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
        // Replaces all four schedule fields from the event, nulls included, and then redraws the
        // summary text.
        loopType = bean.getLoopType();
        loopValue = bean.getLoopValue();
        startTime = bean.getStartTime();
        endTime = bean.getEndTime();
        setRepeatUI();
    }

    /**
     * Builds "start~end" followed by a bracketed repeat label, or just the label when either time
     * is missing. loopType "-1" means single, "0" means daily, and "1" means weekly from
     * loopValue; other values add no label.
     */
    private void setRepeatUI() {
        String time = "";
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            time = "";
        } else {
            time = startTime + "~" + endTime;
        }
        //设置时间执行的重复类型
        StringBuilder loopStyle = new StringBuilder();
        if ("-1".equals(loopType)) {
            loopStyle.append("(").append(getString(R.string.m384单次)).append(")");
        } else if ("0".equals(loopType)) {
            loopStyle.append("(").append(getString(R.string.m186每天)).append(")");
        } else if ("1".equals(loopType)) {
            // In weekly mode, the mask "1111111" is shown as daily. Otherwise, the i-th character
            // '1' selects the i-th entry of SmartHomeUtil.getWeeks.
            if (loopValue.equals("1111111")) {
                loopStyle.append("(").append(getString(R.string.m186每天)).append(")");
            } else {
                char[] chars = loopValue.toCharArray();
                loopStyle.append("(");
                // Example: "1010000" appends "(", day0 plus "," and day2 plus ",". The closing fix
                // below then turns the result into "(day0,day2)". With "0000001", the last day
                // writes ")" directly.
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        String week = SmartHomeUtil.getWeeks(mContext).get(i);
                        if (i == chars.length - 1) {
                            loopStyle.append(week).append(")");
                        } else {
                            loopStyle.append(week).append(",");
                        }
                    }
                }
                //最后一天未选中时补上右括号
                if (loopStyle.charAt(loopStyle.length() - 1) == ',') {
                    // Swaps the trailing comma for ")" when the last selected day is not the final
                    // character.
                    loopStyle.setCharAt(loopStyle.length() - 1, ')');
                }
            }
        }
        time = time + loopStyle.toString();
        tvTimgValue.setText(time);
    }

    /**
     * 保存联动数据
     */
    private void upLinkageData() {
        // A time row is read only while setDevRuntime shows it. Their hint "0" is not
        // text, so a hidden row or an empty field is sent as "0".
        startMax = clTimeMax.getVisibility() == View.VISIBLE ? tvMaxtime.getText().toString() : "";
        // A hidden or empty max field is sent as "0"; the same rule applies to the min field
        // below.
        if (TextUtils.isEmpty(startMax)) {
            startMax = "0";
        }
        startMin = clTimeMin.getVisibility() == View.VISIBLE ? tvMintime.getText().toString() : "";
        if (TextUtils.isEmpty(startMin)) {
            startMin = "0";
        }

        // Checks run in order: name, then both times, then at least one task. The first failure
        // shows its toast and no request is sent.
        String linkageName = etNameValue.getText().toString();
        if (TextUtils.isEmpty(linkageName)) {
            toast(R.string.m419联动名称未设置);
        } else if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            toast(R.string.m394时间未设置);
        } else if (mAdapter.getData().size() == 0) {
            toast(R.string.未设置执行任务);
        } else {
            // The progress dialog is shown only once validation has passed.
            Mydialog.Show(this);
            JSONObject jsonObject = new JSONObject();
            try {
                // The action key/value pair from SmartTaskEnum tells the shared endpoint which
                // operation to run. Delete posts to the same URL with the DELETELINKAGE pair.
                String updateKey = SmartTaskEnum.UPDATELINKAGE.getKey();
                String updateVaule = SmartTaskEnum.UPDATELINKAGE.getValue();
                jsonObject.put(updateKey, updateVaule);
                jsonObject.put("cid", pvLinkageBean.getCid());
                jsonObject.put("userId", SmartHomeUtil.getUserName());
                jsonObject.put("name", linkageName);
                jsonObject.put("mainId", ammeterId);
                jsonObject.put("mainHost", mainHost);
                jsonObject.put("status", status);
                // The version string "2.0" is sent along with the other linkage fields.
                jsonObject.put("version", "2.0");

                jsonObject.put("startTime", startTime);
                jsonObject.put("endTime", endTime);
                jsonObject.put("loopType", loopType);
                jsonObject.put("loopValue", loopValue);
                jsonObject.put("lan", getLanguage());

                //设备数组处理
                JSONArray jsonArray = new JSONArray();
                // "conf" gets at most one device object. When deviceBean is null, conf stays
                // empty, and because the task rows are attached only inside cofJson, no conditions
                // are sent either.
                JSONObject cofJson = new JSONObject();

                //联动条件处理
                if (deviceBean != null) {
                    cofJson.put("devId", deviceBean.getDevId());
                    cofJson.put("devName", deviceBean.getDevName());
                    cofJson.put("devType", deviceBean.getDevType());

                    cofJson.put("loadPower", deviceBean.getLoadPower());
                    cofJson.put("connectors", deviceBean.getConnectors());
                    cofJson.put("linkagePower", deviceBean.getLinkagePower());
                    // Uses the times just read from the visible rows, not the device's original
                    // values.
                    cofJson.put("minTime", startMin);
                    cofJson.put("maxTime", startMax);

                    JSONArray conditionArray = new JSONArray();
                    List<LinkageTaskBean> condition = mAdapter.getData();
                    for (int i = 0; i < condition.size(); i++) {
                        LinkageTaskBean devBean = condition.get(i);
                        // Gson serialises each row, and it is parsed back into a JSONObject so it
                        // nests as an object instead of a quoted string. A JSONException here
                        // aborts the whole save.
                        String json = new Gson().toJson(devBean);
                        JSONObject deviceJson = new JSONObject(json);
                        conditionArray.put(deviceJson);
                    }
                    cofJson.put("condition", conditionArray);
                    jsonArray.put(cofJson);

                }
                jsonObject.put("conf", jsonArray);
                // org.json's toString escapes "/" as "\/". The replace restores plain slashes in
                // values such as mainHost.
                String jsonRequest = jsonObject.toString().replace("\\/", "/");
                PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                    @Override
                    public void success(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            int code = object.getInt("code");
                            // Code 0 posts FreshLinkageMsg and ShineBoostEditMsg so subscribers
                            // elsewhere can refresh, then closes this screen. The server's "data"
                            // text is toasted whether or not the code is 0.
                            if (code == 0) {
                                FreshLinkageMsg bean = new FreshLinkageMsg();
                                EventBus.getDefault().post(bean);
                                ShineBoostEditMsg msg = new ShineBoostEditMsg();
                                EventBus.getDefault().post(msg);
                                finish();
                            }
                            // If "code" or "data" is missing, the parse throws, the exception is
                            // only printed, and no toast appears.
                            String data = object.getString("data");
                            T.make(data, LinkageDetailV2Activity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String err) {

                    }
                });
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * Asks for confirmation first; only the positive button sends the request.
     */
    private void deleteLinkage() {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.m418是否删除联动))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    Mydialog.Show(this);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        String updateKey = SmartTaskEnum.DELETELINKAGE.getKey();
                        String updateVaule = SmartTaskEnum.DELETELINKAGE.getValue();
                        jsonObject.put(updateKey, updateVaule);
                        // The body carries only the action pair, the linkage cid and the language,
                        // so no slash replacement is needed.
                        jsonObject.put("cid", pvLinkageBean.getCid());
                        jsonObject.put(updateKey, updateVaule);
                        jsonObject.put("lan", getLanguage());
                        String jsonRequest = jsonObject.toString();
                        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                            @Override
                            public void success(String json) {
                                try {
                                    JSONObject object = new JSONObject(json);
                                    int code = object.getInt("code");
                                    // Unlike save, success here posts only FreshLinkageMsg before
                                    // closing.
                                    if (code == 0) {
                                        FreshLinkageMsg bean = new FreshLinkageMsg();
                                        EventBus.getDefault().post(bean);
                                        finish();
                                    }
                                    String data = object.getString("data");
                                    T.make(data, LinkageDetailV2Activity.this);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void error(String err) {

                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
