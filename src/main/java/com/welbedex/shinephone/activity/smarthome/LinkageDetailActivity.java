/*
 * Shows one saved linkage, identified by the "linkageId" intent extra, lets the user edit it, and
 * saves it to or deletes it from the server. On start, a devInfo request fills timeJson with
 * minimum and maximum times per device. initData then loads the linkage, and freshViews copies its
 * fields into this activity's state and views. The horizontal condition list is built to end with
 * a placeholder item (itemType 1) that opens the new-condition screen. Selecting a real condition
 * loads its devices into the vertical device list, and freshDate copies each device change back
 * into that condition. Edits stay local, marked by isShowSaveTips, until upLinkageData posts the
 * whole linkage; EventBus messages bring in added devices, timing changes and condition deletions.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.LinkageConditionAdapter;
import com.welbedex.shinephone.adapter.smarthome.LinkageDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.eventbus.SmartTimingMsg;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.DeleteLinkageConditionMsg;
import com.welbedex.shinephone.bean.smarthome.LinkageBean;
import com.welbedex.shinephone.bean.smarthome.LinkageConditionConfigBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.CommonPopupWindow;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.mylhyl.circledialog.CircleDialog;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联动详情，入参为联动id
 */
public class LinkageDetailActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Request codes for startActivityForResult. onActivityResult checks the icon, socket-setting
     * and condition codes, while timing results are applied through onEventSetTime instead.
     */
    public static final int REQUEST_ICON_CODE = 1;
    public static final int REQUEST_TIMING_CODE = 2;
    public static final int REQUEST_SOCKETSET_CODE = 3;
    public static final int REQUEST_CONDITION_CODE = 4;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.device_text)
    AutofitTextViewThree deviceText;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNameValue)
    TextView tvNameValue;
    @BindView(R.id.tvStatusValue)
    TextView tvStatusValue;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvWeeks)
    TextView tvWeeks;
    @BindView(R.id.ivTimging)
    ImageView ivTimging;
    @BindView(R.id.iv_icon1)
    ImageView ivSocketWork;
    @BindView(R.id.socket_model)
    AutofitTextViewThree tvSocketModel;
    @BindView(R.id.rv_condition)
    RecyclerView rvCondition;
    @BindView(R.id.ivAddDevice)
    ImageView ivAddDevice;
    @BindView(R.id.tvDevice)
    TextView tvDevice;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    @BindView(R.id.clTime)
    ConstraintLayout clTime;
    @BindView(R.id.socket_setting)
    RelativeLayout mRlsocketSet;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.cl_select_ammeter)
    ConstraintLayout clAmmeter;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.tv_ammeter_name)
    TextView tvAmmeterName;
    @BindView(R.id.et_mintime)
    EditText etMinTime;
    @BindView(R.id.et_maxtime)
    EditText etMaxTime;
    @BindView(R.id.cl_time_min)
    ConstraintLayout clTimeMin;
    @BindView(R.id.cl_time_max)
    ConstraintLayout clTimeMax;
    @BindView(R.id.v_condition2)
    View vCondition2;
    @BindView(R.id.v_condition3)
    View vCondition3;

    private LinkageDeviceAdapter mLinkageDeviceAdapter;
    private LinkageConditionAdapter mConditionAdapter;
    private String[] weeks;
    private CommonPopupWindow socketWorkWindow;
    /**
     * Enabled state as sent to the server: 0 shows the smarthome_on image with the m125 text, and
     * any other value shows the off image; setStatus toggles between 0 and 1.
     */
    private int status;
    /**
     * The timing fields come from the loaded linkage or from the latest SmartTimingMsg. They are
     * passed unchanged to SmartTimingActivity and are uploaded only while isTime is 1.
     */
    private String timeValue;
    private String startTime;
    private String endTime;
    private String loopType;
    private String loopValue;
    /**
     * 1 when the time window applies, which also shows clTime; upLinkageData then requires both
     * startTime and endTime.
     */
    private int isTime;
    /**
     * Copied from the loaded linkage in freshViews, but the upload takes limitValue from each
     * condition bean instead.
     */
    private int limitValue;
    private String linkageName;
    /**
     * Starts as the "linkageId" extra, or -1 when that extra is absent, and is sent with the load
     * request. freshViews then replaces it with the cid in the loaded data, and save and delete
     * send that value.
     */
    private int cid;
    /**
     * Serial of the linked meter, sent as "mainId" on save. It is set by initAmmeterViews when
     * exactly one meter was passed, by the loaded data, or by selectorAmmeter.
     */
    private String mainId;
    private String mainHost;
    private LinkageBean.DataBean dataBean;
    /**
     * Socket work-mode priority of the selected condition. setSeleted loads it from the condition,
     * and onActivityResult writes a newly chosen one back into that condition.
     */
    private LinkageConditionConfigBean.PriorityBean socketPriorityBean;
    /**
     * Meters passed in the "ammeterlist" extra; their count decides whether the meter picker row
     * is shown.
     */
    private List<AmmeterBean> ammeterList;
    /**
     * Set by local edits such as renaming, toggling, device changes and socket mode changes;
     * cleared only after a successful save. While it is true, back() asks before leaving.
     */
    private boolean isShowSaveTips = false;
    /**
     * The "data" object of the devInfo response, read in freshViews by device id. It stays null
     * when that request returned a nonzero code, and the time merge is then skipped.
     */
    private JSONObject timeJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews touches the bound views, and initRecyclerView
        // must create both adapters before initListeners registers this activity on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkage_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        initRecyclerView();
        initResource();
        initListeners();
        initIntent();//initAmmeterViews需要initIntent中的ammeterList
        initAmmeterViews();
        // Runs last because its callbacks start initData, and the loaded linkage is merged with
        // the times from this first response.
        getDevSetTime();
    }

    /**
     * 获取设备的时间设置数据
     */
    private void getDevSetTime() {
        // Fetches the device time limits first. Both the success callback and LoginError go on to
        // initData, so the linkage is requested whether or not these times were obtained.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("userId", SmartHomeUtil.getUserName());
        jsonMap.put("cmd", "devInfo");
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(),
                json, new PostUtil.postListener() {
                    @Override
                    public void Params(Map<String, String> map) {

                    }

                    @Override
                    public void success(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            int code = object.optInt("code");
                            // On a nonzero code timeJson keeps its null value and freshViews
                            // leaves the device times as loaded.
                            if (code == 0) {
                                timeJson = object.optJSONObject("data");
                            }
                            initData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void LoginError(String s) {
                        initData();
                    }
                });
    }


    /**
     * 是否显示关联电表信息
     */
    private void initAmmeterViews() {
        // With two or more meters the picker row and its divider are shown. With exactly one
        // meter, its serial becomes mainId without asking. With none, both views are hidden.
        if (ammeterList.size() > 1) {
            clAmmeter.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
            tvAmmeterName.setText(mainId);
        } else if (ammeterList.size() == 1) {
            // freshViews replaces this default with the loaded mainId once the linkage arrives.
            mainId = ammeterList.get(0).getDeviceSn();
            clAmmeter.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
        } else {
            v2.setVisibility(View.GONE);
            clAmmeter.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the linkage by cid with the SELECTLINKAGES task key. Only the first entry of the
     * returned data list is shown, and an empty or null list leaves the screen in its initial
     * state.
     */
    private void initData() {
        Mydialog.Show(this);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cid", cid);
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartTaskEnum.SELECTLINKAGES.getKey(), SmartTaskEnum.SELECTLINKAGES.getValue());
        map.put("lan", String.valueOf(getLanguage()));
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    if (code == 0) {
                        // After the code check the response is parsed again with Gson into typed
                        // beans; any JSON or Gson failure is caught and only printed.
                        LinkageBean linkageBean = new Gson().fromJson(json, LinkageBean.class);
                        if (linkageBean == null) {
                            return;
                        }
                        List<LinkageBean.DataBean> data = linkageBean.getData();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        if (data.size() > 0) {
                            dataBean = data.get(0);
                            freshViews();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {

            }
        });
    }

    /**
     * Must run before initAmmeterViews and initData, which read ammeterList and cid.
     */
    private void initIntent() {
        Intent intent = getIntent();
        cid = intent.getIntExtra("linkageId", -1);
        ammeterList = intent.getParcelableArrayListExtra("ammeterlist");
    }

    /**
     * 联动请求回来之后进行赋值
     */
    private void freshViews() {
        // Copies the loaded linkage into the fields that the editors and upLinkageData use, so
        // later edits change these fields and leave dataBean as it arrived.
        linkageName = dataBean.getName();
        status = dataBean.getStatus();
        timeValue = dataBean.getTimeValue();
        startTime = dataBean.getStartTime();
        endTime = dataBean.getEndTime();
        loopType = dataBean.getLoopType();
        loopValue = dataBean.getLoopValue();
        limitValue = dataBean.getLimitValue();
        isTime = dataBean.getIsTime();
        cid = dataBean.getCid();
        mainId = dataBean.getMainId();
        mainHost = dataBean.getMainHost();
        tvNameValue.setText(linkageName);
        // Only status 0 is shown as enabled, which matches the 0/1 toggle in setStatus.
        if (status == 0) {
            ivStatus.setImageResource(R.drawable.smarthome_on);
            tvStatusValue.setText(R.string.m125启用中);
        } else {
            ivStatus.setImageResource(R.drawable.smarthome_off);
            tvStatusValue.setText(R.string.m382已停用);
        }
        if (!TextUtils.isEmpty(mainId)) {
            tvAmmeterName.setText(mainId);
        }

        // isTime 1 turns the switch image on and shows the time row; any other value hides the
        // row.
        ivTimging.setImageResource(isTime == 1 ? R.drawable.smarthome_on : R.drawable.smarthome_off);
        clTime.setVisibility(isTime == 1 ? View.VISIBLE : View.GONE);
        setRepeatUI();
        //联动条件 add为最后一个
        List<LinkageConditionConfigBean> conf = dataBean.getConf();
        // The placeholder is appended to the loaded list itself before indexing, so it takes the
        // last index and the adapter receives the list with the placeholder at the end.
        addConditionCustom(conf);
        for (int i = 0; i < conf.size(); i++) {
            LinkageConditionConfigBean linkageConditionConfigBean = conf.get(i);
            // Each bean's index is set to its position; setRvCondition and deleteCondition rely on
            // the index matching the position.
            linkageConditionConfigBean.setIndex(i);
            List<SceneLinkageDevSettingBean> conf1 = linkageConditionConfigBean.getConf();
            // Per-device times are merged by devId, and empty values become "0". For example,
            // {"devA":{"maxTime":"30","minTime":""}} gives devA minTime "0" and maxTime "30";
            // devices missing from timeJson keep their own values.
            if (timeJson != null && conf1 != null) {
                for (SceneLinkageDevSettingBean bean : conf1) {
                    String devId = bean.getDevId();
                    JSONObject timeObj = timeJson.optJSONObject(devId);
                    if (timeObj != null) {
                        String maxTime = timeObj.optString("maxTime");
                        String minTime = timeObj.optString("minTime");
                        if (TextUtils.isEmpty(minTime)) {
                            minTime = "0";
                        }
                        bean.setMinTime(minTime);
                        if (TextUtils.isEmpty(maxTime)) {
                            maxTime = "0";
                        }
                        bean.setMaxTime(maxTime);
                    }
                }
            }
        }
        mConditionAdapter.replaceData(conf);

        // More than one item means at least one real condition besides the placeholder, so the
        // first is selected. With only the placeholder nothing is selected and the device section
        // stays hidden.
        setSeleted(conf.size() > 1 ? 0 : -1);
    }

    /**
     * Conditions get both item and child click handlers, while device rows react only to their
     * child views.
     */
    private void initListeners() {
        mLinkageDeviceAdapter.setOnItemChildClickListener(this);
        mConditionAdapter.setOnItemClickListener(this);
        mConditionAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Devices delivered as MessageScenesLinkageBean are handled on the main thread and merged into
     * the device list of the selected condition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddDevice(@NonNull MessageScenesLinkageBean bean) {
        int type = bean.getType();
        SceneLinkageDevSettingBean deviceBean = bean.getBean();

        setRvDevice(deviceBean);
    }

    /**
     * Condition deletions arrive as DeleteLinkageConditionMsg carrying the deleted item's index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDelete(@NonNull DeleteLinkageConditionMsg bean) {
        deleteCondition(bean);
    }

    /**
     * The index is used directly as the list position, which holds because positions are stored as
     * indexes after each change. For example, deleting index 1 from [A0, B1, C2, +] leaves [A, C,
     * +], renumbers them A=0 and C=1, and selects 0. When only the placeholder is left, the
     * selection is cleared and the whole device section is hidden.
     */
    private void deleteCondition(@NonNull DeleteLinkageConditionMsg bean) {
        int index = bean.getIndex();
        mConditionAdapter.remove(index);
        if (mConditionAdapter.getData().size() > 1) {
            for (int i = 0; i < mConditionAdapter.getData().size() - 1; i++) {
                mConditionAdapter.getData().get(i).setIndex(i);
            }
            setSeleted(0);
        } else {
            setSeleted(-1);
            MyUtils.hideAllView(View.GONE, tvDevice, ivAddDevice, deviceText, rvDevice, mRlsocketSet, vCondition2, clTimeMin, vCondition3, clTimeMax);
        }
    }

    /**
     * 设置联动设备
     */
    private void setRvDevice(SceneLinkageDevSettingBean deviceBean) {
        // A device whose devId is already listed is replaced in place, keeping its position;
        // otherwise it is appended. freshDate then copies the list into the selected condition,
        // and with no selection (-1) the change stays only in the device adapter.
        String devId = deviceBean.getDevId();
        List<SceneLinkageDevSettingBean> data = mLinkageDeviceAdapter.getData();
        if (data.size() > 0) {
            int isIndex = -1;
            for (int j = 0; j < data.size(); j++) {
                String devIdBack = data.get(j).getDevId();
                if (devId.equals(devIdBack)) {
                    isIndex = j;
                    break;
                }
            }
            if (isIndex != -1) {//覆盖
                data.set(isIndex, deviceBean);
                mLinkageDeviceAdapter.notifyDataSetChanged();
            } else {//add
                mLinkageDeviceAdapter.addData(deviceBean);
            }
        } else {//add
            mLinkageDeviceAdapter.addData(deviceBean);
        }
        //二级列表联动数据放入一级列表
        freshDate();
        isShowSaveTips = true;
    }

    /**
     * Builds the popup once and reuses it afterwards. The close icon dismisses it, and the setting
     * button opens SocketWorkSelectActivity with the current priority, whose result returns under
     * REQUEST_SOCKETSET_CODE.
     */
    private void showPop() {
        if (socketWorkWindow == null) {
            socketWorkWindow = new CommonPopupWindow(this, R.layout.linkage_socket_work_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    View view = getContentView();
                    ImageView ivClose = view.findViewById(R.id.ivClose);
                    ivClose.setOnClickListener(view1 -> {
                        socketWorkWindow.getPopupWindow().dismiss();
                    });
                    Button btnSetting = view.findViewById(R.id.btnSetting);
                    btnSetting.setOnClickListener(view13 -> {
                        //设置插座工作模式
                        Intent intent = new Intent(LinkageDetailActivity.this, SocketWorkSelectActivity.class);
                        intent.putExtra("priority", socketPriorityBean);
                        startActivityForResult(intent, REQUEST_SOCKETSET_CODE);
                        socketWorkWindow.getPopupWindow().dismiss();
                    });
                }

                @Override
                protected void initEvent() {
                }

            };
        }
        View view = getWindow().getDecorView();
        socketWorkWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onDestroy() {
        // Mirrors the register call in onCreate so the finished activity stops receiving EventBus
        // messages.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化资源
     */
    private void initResource() {
        // weeks holds seven labels; setRepeatUI uses the position of each '1' in loopValue as an
        // index into it.
        status = 0;
        weeks = new String[]{getString(R.string.m35), getString(R.string.m36), getString(R.string.m37), getString(R.string.m38),
                getString(R.string.m39), getString(R.string.m40), getString(R.string.m41)};
    }

    /**
     * 初始化适配器 条件 设备
     */
    private void initRecyclerView() {
        // The condition list starts with only the placeholder so the add tile appears before the
        // linkage loads; freshViews later replaces the whole list.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.xa10);

        rvCondition.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<LinkageConditionConfigBean> arrayList = new ArrayList<>();
        addConditionCustom(arrayList);
        mConditionAdapter = new LinkageConditionAdapter(LinkageDetailActivity.this, arrayList);
        rvCondition.setAdapter(mConditionAdapter);
        DividerItemDecoration defaultItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, false, R.color.none_color, dimensionPixelSize);
        rvCondition.addItemDecoration(defaultItemDecoration);

        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        mLinkageDeviceAdapter = new LinkageDeviceAdapter(R.layout.item_linkage_device, new ArrayList<>());
        rvDevice.setAdapter(mLinkageDeviceAdapter);
        // While the device list is empty, this view is shown, and tapping it opens the same
        // add-device flow as ivAddDevice.
        View inflate = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvDevice, false);
        inflate.findViewById(R.id.clEmpty).setOnClickListener(view -> {
            toAddDevice();
        });
        TextView tvHint = inflate.findViewById(R.id.tvEmptyAdd);
        tvHint.setText(R.string.m273暂无设备点击添加);
        mLinkageDeviceAdapter.setEmptyView(inflate);
        DefaultItemDecoration defaultItemDecoration1 = new DefaultItemDecoration(ContextCompat.getColor(LinkageDetailActivity.this, R.color.iphone_background), dimensionPixelSize, dimensionPixelSize);
        rvDevice.addItemDecoration(defaultItemDecoration1);
    }

    /**
     * Appends the add tile, a bean with itemType 1. onItemClick treats it as the entry to the
     * new-condition screen, and the upload and renumbering loops skip it as the last item.
     */
    private void addConditionCustom(List<LinkageConditionConfigBean> arrayList) {
        LinkageConditionConfigBean bean = new LinkageConditionConfigBean();
        bean.setItemType(1);
        arrayList.add(bean);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // The device section starts hidden; setSeleted shows it once a real condition is selected.
        tvTitle.setText(R.string.m402联动详情);
        ivTimging.setImageResource(R.drawable.smarthome_on);
        tvTime.setText(R.string.m185未设置);
        tvWeeks.setText(R.string.m185未设置);
        //二级列表 当前设备在二级列表设置时显示
        MyUtils.hideAllView(View.GONE, tvDevice, ivAddDevice, deviceText, rvDevice, mRlsocketSet, vCondition2, clTimeMin, vCondition3, clTimeMax);
    }

    /**
     * 当前显示是 星期 还是 每天
     */
    private void setRepeatUI() {
        // The duration line is built only when both times exist and parse as HH:mm; otherwise
        // tvTime keeps its previous text.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date parse = dateFormat.parse(endTime);
                Date parse1 = dateFormat.parse(startTime);
                long time = parse.getTime() - parse1.getTime();//毫秒
                // Computes whole hours and leftover minutes of end minus start. For example,
                // 08:30-10:45 is 8,100,000 ms, shown as 2 h 15 min. An end before the start gives
                // a negative duration, so 22:00-06:00 shows -16 h 0 min.
                int h = (int) (time / (60 * 60 * 1000));
                int m = (int) (time % (60 * 60 * 1000) / (60 * 1000));
                String s = getString(R.string.m222时间段) + " : " + startTime + "-" + endTime + "    " + getString(R.string.m202时长) + " : " + String.valueOf(h) + " h " + String.valueOf(m) + " min ";
                tvTime.setText(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder loopStyle = new StringBuilder();
        // loopType "-1" shows m384 when both times are set and m185 otherwise. "0" shows m186, and
        // "1" lists the days. Any other value, including null, shows m185.
        if ("-1".equals(loopType)) {
            //单次
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                loopStyle = new StringBuilder(getString(R.string.m185未设置));
            } else {
                loopStyle = new StringBuilder(getString(R.string.m384单次));
            }
        } else if ("0".equals(loopType)) {
            //获取每天
            loopStyle = new StringBuilder(getString(R.string.m186每天));
        } else if ("1".equals(loopType)) {
            //获取每周几
            if (loopValue.equals("1111111")) {
                loopStyle = new StringBuilder(getString(R.string.m186每天));
            } else {
                char[] chars = loopValue.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    String integer = String.valueOf(chars[i]);
                    if (integer.equals("1")) {
                        loopStyle.append(weeks[i]).append(",");
                    }
                }
            }
        } else {
            loopStyle = new StringBuilder(getString(R.string.m185未设置));
        }
        //去掉最后一个 逗号
        String s = loopStyle.toString();
        // Only the day list leaves a trailing comma; cutting it here lets the list loop append ","
        // after every day.
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        tvWeeks.setText(s);
    }


    @OnClick({R.id.ivLeft, R.id.clName, R.id.ivStatus,
            R.id.clTime, R.id.ivTimging, R.id.ivAddDevice,
            R.id.btnSave, R.id.btnDelete, R.id.socket_setting,
            R.id.tvRight, R.id.cl_select_ammeter})
    public void onViewClicked(View view) {
        // Each bound view maps to one action; tvRight is bound but does nothing.
        switch (view.getId()) {
            case R.id.ivLeft:
                back();
                break;
            case R.id.clName:
                editName();
                break;
            case R.id.ivStatus:
                setStatus();
                break;
            case R.id.clTime:
                toSetTiming();
                break;
            case R.id.ivTimging:
                setTimeStatus();
                break;
            case R.id.ivAddDevice:
                toAddDevice();
                break;
            case R.id.btnDelete:
                deleteLinkage();
                break;
            case R.id.btnSave:
                //保存联动
                if (Cons.isflag) {
                    T.make(R.string.m7, this);
                } else {
                    upLinkageData();
                }
                break;
            case R.id.socket_setting:
                Intent intent = new Intent(LinkageDetailActivity.this, SocketWorkSelectActivity.class);
                intent.putExtra("priority", socketPriorityBean);
                startActivityForResult(intent, REQUEST_SOCKETSET_CODE);
                break;
            case R.id.tvRight:
                break;
            case R.id.cl_select_ammeter:
                selectorAmmeter();
                break;
            default:
                break;
        }
    }



    /**
     * Leaves at once when nothing is marked unsaved. Otherwise the dialog's OK finishes the
     * screen, and cancel keeps it open with the edits intact.
     */
    public void back() {
        if (isShowSaveTips) {
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.警告))
                    .setText(getString(R.string.m设置未保存是否退出))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), v -> finish())
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        } else {
            finish();
        }
    }

    /**
     * 修改名称
     */
    private void editName() {
        // name starts empty, so the dialog is prefilled with linkageName. Blank input is ignored,
        // and accepted text changes only linkageName and the label until the next save.
        String name = "";
        if (TextUtils.isEmpty(name)) {
            name = linkageName;
        }
        new CircleDialog.Builder()
                .setWidth(0.8f)
                .setTitle(getString(R.string.reminder))
                .setInputText(name)
                .setNegative(getString(R.string.all_no), null)
                .setPositiveInput(getString(R.string.all_ok), (t, v1) -> {
                    if (!TextUtils.isEmpty(t)) {
                        isShowSaveTips = true;
                        linkageName = t;
                        tvNameValue.setText(linkageName);
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * 删除联动
     */
    private void deleteLinkage() {
        // Asks for confirmation, then posts the DELETELINKAGE task with the current cid.
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.m418是否删除联动))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    Mydialog.Show(LinkageDetailActivity.this);
                    JSONObject jsonObject = new JSONObject();
                    //删除联动
                    try {
                        String updateKey = SmartTaskEnum.DELETELINKAGE.getKey();
                        String updateVaule = SmartTaskEnum.DELETELINKAGE.getValue();
                        jsonObject.put(updateKey, updateVaule);
                        // Uses the cid field, which freshViews sets from the loaded data and which
                        // otherwise holds the id passed in the intent.
                        jsonObject.put("cid", cid);
                        jsonObject.put(updateKey, updateVaule);
                        jsonObject.put("lan", getLanguage());
                        String jsonRequest = jsonObject.toString();

                        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                            @Override
                            public void success(String s) {
                                try {
                                    JSONObject object = new JSONObject(s);
                                    int code = object.getInt("code");
                                    if (code == 0) {
                                        //删除成功，通知刷新列表
                                        FreshLinkageMsg bean1 = new FreshLinkageMsg();
                                        EventBus.getDefault().post(bean1);
                                        finish();
                                    }
                                    // The server's "data" text is shown for any parsed response; a
                                    // response without "data" ends in the catch with no toast.
                                    String data = object.getString("data");
                                    T.make(data, LinkageDetailActivity.this);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void error(String s) {

                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }


    /**
     * 设置状态
     */
    private void setStatus() {
        // Flips between 0 and 1 locally; the new value reaches the server only with the next save.
        isShowSaveTips = true;
        if (status == 0) {
            status = 1;
        } else {
            status = 0;
        }
        ivStatus.setImageResource(status == 0 ? R.drawable.smarthome_on : R.drawable.smarthome_off);
        tvStatusValue.setText(status == 0 ? R.string.m125启用中 : R.string.m382已停用);
    }

    /**
     * 设置定时计划开关状态
     */
    private void setTimeStatus() {
        // Turning timing off hides clTime but keeps the time fields. They are left out of the
        // upload while isTime is 0 and are sent again if timing is switched back on.
        isShowSaveTips = true;
        if (isTime == 0) {
            isTime = 1;
            ivTimging.setImageResource(R.drawable.smarthome_on);
        } else {
            isTime = 0;
            ivTimging.setImageResource(R.drawable.smarthome_off);
        }
        clTime.setVisibility(isTime == 1 ? View.VISIBLE : View.GONE);
    }

    //========================================================跳转=============================================================

    /**
     * 添加设备到智能联动
     */
    private void toAddDevice() {
        // The name is read from the label, so an unsaved rename is passed along with addType 1 and
        // the CustomLinkageActivity class name.
        Intent intent = new Intent(LinkageDetailActivity.this, MyAllDeviceActivity.class);
        linkageName = tvNameValue.getText().toString();
        intent.putExtra("linkageName", linkageName);
        intent.putExtra("addType", 1);
        intent.putExtra("activity", CustomLinkageActivity.class.getName());
        jumpTo(intent, false);
    }

    /**
     * jump to time set
     */
    private void toSetTiming() {
        // Hands the current timing values to SmartTimingActivity with jumptype "2".
        // onActivityResult has no branch for REQUEST_TIMING_CODE; new values are applied when a
        // SmartTimingMsg reaches onEventSetTime.
        Intent intent = new Intent(LinkageDetailActivity.this, SmartTimingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("timeValue", timeValue);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("loopType", loopType);
        bundle.putString("loopValue", loopValue);
        bundle.putString("jumptype", "2");
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_TIMING_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so leaving a child screen without confirming
        // changes nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ICON_CODE) {
                String iconName = data.getStringExtra("iconName");
                Integer integer = SmartHomeConstant.getmScenesPickIcons().get(iconName);
            }
            if (requestCode == REQUEST_SOCKETSET_CODE) {
                isShowSaveTips = true;
                // Marks the screen unsaved and stores the new priority; a missing extra stops here
                // with only the flag set. Type values outside 0 to 3 leave the previous label and
                // icon.
                socketPriorityBean = data.getParcelableExtra("priority");
                if (socketPriorityBean == null) {
                    return;
                }
                if (mRlsocketSet.getVisibility() == View.GONE) {
                    mRlsocketSet.setVisibility(View.VISIBLE);
                }
                int type = socketPriorityBean.getType();
                switch (type) {
                    case 0:
                        tvSocketModel.setText(R.string.m410常开模式);
                        ivSocketWork.setImageResource(R.drawable.mod_power);
                        break;
                    case 1:
                        tvSocketModel.setText(R.string.m412普通模式);
                        ivSocketWork.setImageResource(R.drawable.mod_nomal);
                        break;
                    case 2:
                        tvSocketModel.setText(R.string.m414省电模式);
                        ivSocketWork.setImageResource(R.drawable.mod_save);
                        break;
                    case 3:
                        tvSocketModel.setText(R.string.m416自定义模式);
                        ivSocketWork.setImageResource(R.drawable.mod_diy);
                        break;
                }
                tvSocketModel.setMaxLines(1);
                // With no condition selected, the chosen mode is only shown and is not stored in
                // any condition.
                int nowSelectPosition = mConditionAdapter.getNowSelectPosition();
                if (nowSelectPosition != -1) {
                    LinkageConditionConfigBean linkageConditionConfigBean = mConditionAdapter.getData().get(nowSelectPosition);
                    linkageConditionConfigBean.setPriorityBean(socketPriorityBean);
                    mConditionAdapter.notifyDataSetChanged();
                }
            }
            if (requestCode == REQUEST_CONDITION_CODE) {
                // A returned condition is merged by setRvCondition, which replaces the entry with
                // the same index or appends a new one.
                LinkageConditionConfigBean configBean = data.getParcelableExtra("configBean");
                if (configBean != null) {
                    setRvCondition(configBean);
                }
            }
        }
    }

    /**
     * 接收定时设置结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetTime(@NonNull SmartTimingMsg bean) {
        // Replaces all five timing fields from the message and redraws the repeat text; isTime is
        // left unchanged.
        isShowSaveTips = true;
        loopType = bean.getLoopType();
        loopValue = bean.getLoopValue();
        timeValue = bean.getTimeValue();
        startTime = bean.getStartTime();
        endTime = bean.getEndTime();
        setRepeatUI();
    }

    //========================================================跳转=============================================================

    /**
     * 设置选中状态 一级列表 二级列表刷新
     */
    private void setSeleted(int position) {
        // Marks the item in the adapter, then, for a real position, shows the device views and
        // loads that condition's devices and socket priority. For -1 it only clears the mark, and
        // callers hide the views themselves.
        mConditionAdapter.setNowSelectPosition(position);
        if (position >= 0) {
            MyUtils.showAllView(tvDevice, ivAddDevice, deviceText, rvDevice);
            LinkageConditionConfigBean linkageConditionConfigBean = mConditionAdapter.getData().get(position);
            List<SceneLinkageDevSettingBean> conf = linkageConditionConfigBean.getConf();
            if (conf == null) {
                conf = new ArrayList<>();
            }
            mLinkageDeviceAdapter.replaceData(conf);
            socketPriorityBean = linkageConditionConfigBean.getPriorityBean();
            // The socket row appears only for conditions that carry a priority.
            mRlsocketSet.setVisibility(socketPriorityBean != null ? View.VISIBLE : View.GONE);
            if (socketPriorityBean != null) {
                setSocketSet(socketPriorityBean);
            }
        }
    }

    private void setSocketSet(LinkageConditionConfigBean.PriorityBean priorityBean) {
        // Maps types 0 to 3 to a label and icon, the same mapping onActivityResult uses; other
        // values keep what was shown before.
        int type = priorityBean.getType();
        switch (type) {
            case 0:
                tvSocketModel.setText(R.string.m410常开模式);
                ivSocketWork.setImageResource(R.drawable.mod_power);
                break;
            case 1:
                tvSocketModel.setText(R.string.m412普通模式);
                ivSocketWork.setImageResource(R.drawable.mod_nomal);
                break;
            case 2:
                tvSocketModel.setText(R.string.m414省电模式);
                ivSocketWork.setImageResource(R.drawable.mod_save);
                break;
            case 3:
                tvSocketModel.setText(R.string.m416自定义模式);
                ivSocketWork.setImageResource(R.drawable.mod_diy);
                break;
        }
        tvSocketModel.setMaxLines(1);
    }

    /**
     * 设置联动条件
     */
    private void setRvCondition(LinkageConditionConfigBean conditionBean) {
        // data refers to the adapter's own list, so the remove on the adapter also shortens data.
        // The placeholder is removed, the condition replaces the entry with the same index or is
        // appended, and the placeholder is added back. For example, [A0, B1, +] with B' at index 1
        // gives [A, B', +] and selects 1; an unmatched index gives [A, B, C, +] and selects 4 - 2
        // = 2.
        int indexBack = conditionBean.getIndex();
        List<LinkageConditionConfigBean> data = mConditionAdapter.getData();
        int pos;
        mConditionAdapter.remove(data.size() - 1);//删除最后一个
        if (data.size() > 0) {
            int isIndex = -1;
            for (int j = 0; j < data.size(); j++) {
                int index = data.get(j).getIndex();
                if (indexBack == index) {
                    isIndex = j;
                    break;
                }
            }
            if (isIndex != -1) {//覆盖
                pos = isIndex;
                data.set(isIndex, conditionBean);
                addConditionCustom(data);
            } else {//add
                data.add(conditionBean);
                addConditionCustom(data);
                pos = data.size() - 1 - 1;
            }
            mConditionAdapter.notifyDataSetChanged();
        } else {//add
            data.add(conditionBean);
            addConditionCustom(data);
            pos = data.size() - 1 - 1;
            mConditionAdapter.notifyDataSetChanged();
        }
        // Renumbering skips the last item, the placeholder.
        for (int i = 0; i < data.size() - 1; i++) {
            data.get(i).setIndex(i);
        }
        setSeleted(pos);
    }

    /**
     * 上传联动数据
     */
    private void upLinkageData() {
        // Validates, then posts the whole linkage with the UPDATELINKAGE task. The name comes from
        // the label, and the time window is required only when isTime is 1.
        int nowSelectPosition = mConditionAdapter.getNowSelectPosition();
        if (nowSelectPosition != -1) {
            LinkageConditionConfigBean linkageConditionConfigBean = mConditionAdapter.getData().get(nowSelectPosition);
        }
        linkageName = tvNameValue.getText().toString();
        if (TextUtils.isEmpty(linkageName)) {
            toast(R.string.m419联动名称未设置);
            return;
        }
        if (isTime == 1 && (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))) {
            toast(R.string.m394时间未设置);
            return;
        }
        if (mConditionAdapter.getData().size() > 0) {
            Mydialog.Show(LinkageDetailActivity.this);
            JSONObject jsonObject = new JSONObject();
            //更新联动
            try {
                String updateKey = SmartTaskEnum.UPDATELINKAGE.getKey();
                String updateVaule = SmartTaskEnum.UPDATELINKAGE.getValue();

                jsonObject.put(updateKey, updateVaule);
                jsonObject.put("cid", cid);
                jsonObject.put("userId", SmartHomeUtil.getUserName());
                jsonObject.put("name", linkageName);
                jsonObject.put("mainId", mainId);
                jsonObject.put("mainHost", mainHost);
                jsonObject.put("isTime", isTime);
                jsonObject.put("status", status);
                if (isTime == 1) {
                    jsonObject.put("timeValue", timeValue);
                    jsonObject.put("startTime", startTime);
                    jsonObject.put("endTime", endTime);
                    jsonObject.put("loopType", loopType);
                    jsonObject.put("loopValue", loopValue);
                }
                jsonObject.put("lan", getLanguage());
                JSONArray jsonArray = new JSONArray();
                List<LinkageConditionConfigBean> conf = mConditionAdapter.getData();
                if (conf.size() > 0) {

                    // The placeholder, as last item, is not sent. Devices in each condition get
                    // order 1, 2, 3 and so on in list order, so up and down moves decide the
                    // order, and setOrder writes that order into the beans themselves.
                    for (int i = 0; i < conf.size() - 1; i++) {
                        LinkageConditionConfigBean linkageConditionConfigBean = conf.get(i);
                        JSONObject jsonCondition = new JSONObject();
                        jsonCondition.put("flag", linkageConditionConfigBean.getFlag());
                        jsonCondition.put("limitType", linkageConditionConfigBean.getLimitType());
                        jsonCondition.put("limitValue", linkageConditionConfigBean.getLimitValue());

                        List<SceneLinkageDevSettingBean> conf1 = linkageConditionConfigBean.getConf();
                        if (conf1 != null && conf1.size() > 0) {
                            JSONArray jsonArray1 = new JSONArray();
                            int order = 0;
                            for (SceneLinkageDevSettingBean devBean : conf1) {
                                order++;
                                devBean.setOrder(order);
                                // Each device bean is serialized with Gson and parsed back so that
                                // it can be placed in the org.json array.
                                String json = new Gson().toJson(devBean);
                                JSONObject jsonObject1 = new JSONObject(json);
                                jsonArray1.put(jsonObject1);
                            }
                            jsonCondition.put("conf", jsonArray1);
                        }
                        jsonArray.put(jsonCondition);
                    }
                    jsonObject.put("conf", jsonArray);
                }

                String jsonRequest = jsonObject.toString();
                // Android's org.json writes "/" as "\/"; this puts plain slashes back into the
                // request body.
                jsonRequest = jsonRequest.replace("\\/", "/");
                PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                    @Override
                    public void success(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            // Only code 0 refreshes the list via FreshLinkageMsg and closes the
                            // screen, and only then is the unsaved flag cleared. In every parsed
                            // response, the server's "data" text is shown.
                            if (code == 0) {
                                //保存成功，通知刷新列表
                                FreshLinkageMsg bean1 = new FreshLinkageMsg();
                                EventBus.getDefault().post(bean1);
                                isShowSaveTips = false;
                                finish();
                            }
                            String data = object.getString("data");
                            T.make(data, LinkageDetailActivity.this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String s) {

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

//==================================================================adapter=============================================================

    /**
     * 设备列表与条件列表的子控件监听
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Up and down moves are followed by freshDate so the selected condition keeps the new
        // order. Delete goes through a confirmation dialog, and edit opens the device settings
        // screen.
        if (adapter == mLinkageDeviceAdapter) {
            //设备 下移 上移 设置 删除
            SceneLinkageDevSettingBean sceneDevBean = mLinkageDeviceAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ivDown:
                    mLinkageDeviceAdapter.itemDown(position);
                    //二级列表联动数据放入一级列表
                    freshDate();
                    break;
                case R.id.ivUp:
                    mLinkageDeviceAdapter.itemUp(position);
                    //二级列表联动数据放入一级列表
                    freshDate();
                    break;
                case R.id.rlDelete:
                    deleteDevice(position);
                    break;
                case R.id.rlEdit:

                    toEditConfig(sceneDevBean);
                    break;
            }
        }
        if (adapter == mConditionAdapter) {
            //编辑条件
            LinkageConditionConfigBean linkageConditionConfigBean = mConditionAdapter.getData().get(position);
            switch (view.getId()) {
                // Opens the condition editor with this condition; the edited bean returns under
                // REQUEST_CONDITION_CODE and is matched back by its index.
                case R.id.flEdit:
                    Intent intent = new Intent(LinkageDetailActivity.this, LinkageConditionActivity.class);
                    intent.putExtra("configBean", linkageConditionConfigBean);
                    startActivityForResult(intent, REQUEST_CONDITION_CODE);
                    break;
            }
        }
    }

    /**
     * fresh 二级列表联动数据放入一级列表
     */
    private void freshDate() {
        // Copies the device adapter's items into a new list on the selected condition, so the
        // uploaded data follows the device view; with nothing selected it does nothing.
        int nowSelectPosition = mConditionAdapter.getNowSelectPosition();
        if (nowSelectPosition != -1) {
            LinkageConditionConfigBean linkageConditionConfigBean = mConditionAdapter.getData().get(nowSelectPosition);
            List<SceneLinkageDevSettingBean> newList = new ArrayList<>();
            newList.addAll(mLinkageDeviceAdapter.getData());
            linkageConditionConfigBean.setConf(newList);
            mConditionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 条件类列表监听
     * 一级列表
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the placeholder opens the editor without a bean, to create a new condition.
        // Tapping a real condition clears socketPriorityBean, then setSeleted reloads that
        // condition's devices and priority.
        if (adapter == mConditionAdapter) {
            LinkageConditionConfigBean linkageConditionConfigBean = mConditionAdapter.getData().get(position);
            int itemType = linkageConditionConfigBean.getItemType();
            int nowSelectPosition = mConditionAdapter.getNowSelectPosition();
            if (nowSelectPosition != -1) {
                LinkageConditionConfigBean linkageConditionConfigBean1 = mConditionAdapter.getData().get(nowSelectPosition);
            }
            if (itemType == 1) {
                Intent intent = new Intent(LinkageDetailActivity.this, LinkageConditionActivity.class);
                startActivityForResult(intent, REQUEST_CONDITION_CODE);
            } else {
                socketPriorityBean = null;
                setSeleted(position);
            }
        }
    }

    /**
     * 删除设备
     */
    private void deleteDevice(int pos) {
        // The row is removed only after confirmation, and freshDate then stores the shorter list
        // in the selected condition.
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.dataloggers_declte_prompt))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    isShowSaveTips = true;
                    mLinkageDeviceAdapter.remove(pos);
                    //二级列表联动数据放入一级列表
                    freshDate();
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * 进入编辑页面 设置页面
     */
    private void toEditConfig(SceneLinkageDevSettingBean sceneDevBean) {
        // Opens device settings with the bean and the current linkageName. A device that comes
        // back as a MessageScenesLinkageBean replaces the entry with the same devId in
        // setRvDevice.
        Intent intent = new Intent(LinkageDetailActivity.this, DevSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", sceneDevBean);
        bundle.putString("sceneName", linkageName);
        bundle.putInt("addType", 1);
        bundle.putString("activityName", CustomLinkageActivity.class.getName());
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }


    /**
     * 选择电表
     */
    public void selectorAmmeter() {
        // Serials are listed in ammeterList order, so the tapped position maps straight back to
        // the list; the choice sets mainId, which is sent with the next save.
        List<String> devIds = new ArrayList<>();
        for (int i = 0; i < ammeterList.size(); i++) {
            devIds.add(ammeterList.get(i).getDeviceSn());
        }
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.m655关联电表))
                .setGravity(Gravity.CENTER)
                .setMaxHeight(0.45f)//比例类型0-1f
                .setItems(devIds, (parent, view, position, id) -> {
                    mainId = ammeterList.get(position).getDeviceSn();
                    tvAmmeterName.setText(devIds.get(position));
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }
}
