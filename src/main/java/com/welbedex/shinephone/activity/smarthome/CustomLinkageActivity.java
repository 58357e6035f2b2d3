/*
 * Lets the user build a custom linkage (a named rule with an optional time window, an enabled
 * flag, a chosen meter, and a list of conditions that each carry their own devices and socket work
 * mode) and posts it as JSON to the smart-home server. A horizontal list holds the conditions,
 * with a placeholder item of type 1 appended at the end that opens the condition editor. Selecting
 * a condition loads its device list and socket mode into the lower part of the screen, and every
 * device change is copied back into that condition by freshDate. Results come back two ways:
 * timing, added devices and condition deletions arrive as EventBus events, while socket mode and
 * condition edits return through onActivityResult. Saving validates the name and time window, then
 * serialises every condition except the trailing placeholder.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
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
import com.welbedex.shinephone.bean.smarthome.LinkageConditionConfigBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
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
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for creating a custom linkage; it listens to clicks on both the condition list and the
 * device list through the two BaseQuickAdapter callbacks below.
 */
public class CustomLinkageActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivTimging)
    ImageView ivTimging;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvWeeks)
    TextView tvWeeks;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvStatusValue)
    TextView tvStatusValue;
    @BindView(R.id.rv_condition)
    RecyclerView rvCondition;
    @BindView(R.id.ivAddDevice)
    ImageView ivAddDevice;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    @BindView(R.id.tv_ammeter_name)
    TextView tvAmmeterName;
    @BindView(R.id.cl_select_ammeter)
    ConstraintLayout clAmmeter;
    @BindView(R.id.clTime)
    ConstraintLayout clTime;
    @BindView(R.id.tvDevice)
    TextView tvDevice;
    @BindView(R.id.device_text)
    AutofitTextViewThree deviceText;
    @BindView(R.id.v_condition2)
    View vCondition2;
    @BindView(R.id.cl_time_min)
    ConstraintLayout clTimeMin;
    @BindView(R.id.v_condition3)
    View vCondition3;
    @BindView(R.id.cl_time_max)
    ConstraintLayout clTimeMax;


    @BindView(R.id.et_mintime)
    EditText etMinTime;
    @BindView(R.id.et_maxtime)
    EditText etMaxTime;
    /**
     * Time window and repeat settings, filled only by onEventSetTime and sent back to the timing
     * screen unchanged by toSetTiming so it can show the current values.
     */
    private String startTime;
    private String endTime;
    /**
     * "-1" means once, "0" means every day and "1" means weekly; for weekly, loopValue is a
     * seven-character mask of '0'/'1' whose positions line up with the weeks array.
     */
    private String loopType;
    private String loopValue;
    private String timeValue;
    /**
     * Adapter for the horizontal condition list; it also tracks which condition is selected, with
     * -1 meaning none.
     */
    private LinkageConditionAdapter mConditionAdapter;
    private LinkageDeviceAdapter mLinkageDeviceAdapter;


    /**
     * 0 means enabled and 1 means stopped; it starts at 0 and setStatus flips it.
     */
    private int status;
    /**
     * 1 when the time window is switched on; only then does upLinkageData require and send the
     * timing fields.
     */
    private int isTime;
    /**
     * Seven localised weekday labels; index i is used for the i-th character of a weekly
     * loopValue.
     */
    private String[] weeks;

    private List<AmmeterBean> ammeterList;
    /**
     * Serial number of the meter the linkage is tied to; it defaults to the first entry of
     * ammeterList and selectorAmmeter can change it.
     */
    private String mainId;
    private String mainHost;
    private String linkageName;
    @BindView(R.id.socket_setting)
    RelativeLayout mRlsocketSet;
    @BindView(R.id.socket_model)
    TextView tvSocketModel;
    @BindView(R.id.iv_icon1)
    ImageView ivSocketWork;
    @BindView(R.id.v2)
    View v2;
    /**
     * Socket work mode shown for the selected condition; it is stored on that condition so
     * switching conditions restores each one's own mode.
     */
    private LinkageConditionConfigBean.PriorityBean socketPriorityBean;

    /**
     * Request codes used to tell the results apart in onActivityResult.
     */
    public static final int REQUEST_ICON_CODE = 1;
    public static final int REQUEST_TIMING_CODE = 2;
    public static final int REQUEST_SOCKETSET_CODE = 3;
    public static final int REQUEST_CONDITION_CODE = 4;

    private CommonPopupWindow socketWorkWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before use, ammeterList must be read before initViews
        // indexes it, and the adapters must exist before initListeners attaches to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_linkage);
        ButterKnife.bind(this);
        initIntent();
        // Registered here and unregistered in onDestroy, so events are only handled while the
        // screen exists.
        EventBus.getDefault().register(this);
        initViews();
        initRecyclerView();
        initResource();
        initListeners();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // initViews reads element 0 of this list, so the screen needs at least one meter passed in
        // under "ammeterlist".
        ammeterList = intent.getParcelableArrayListExtra("ammeterlist");
    }

    private void initListeners() {
        // The device adapter only reports child clicks (up, down, edit, delete), while the
        // condition adapter reports both whole-item clicks and its edit button.
        mLinkageDeviceAdapter.setOnItemChildClickListener(this);
        mConditionAdapter.setOnItemClickListener(this);
        mConditionAdapter.setOnItemChildClickListener(this);
    }


    /**
     * 获取添加后返回的设备
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddDevice(@NonNull MessageScenesLinkageBean bean) {
        // Only the device bean is used; it replaces or extends the device list of the selected
        // condition.
        int type = bean.getType();
        SceneLinkageDevSettingBean deviceBean = bean.getBean();
        setRvDevice(deviceBean);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetTime(@NonNull SmartTimingMsg bean) {
        // Stores all five timing values together so the display and the save request stay
        // consistent, then refreshes the summary text.
        loopType = bean.getLoopType();
        loopValue = bean.getLoopValue();
        timeValue = bean.getTimeValue();
        startTime = bean.getStartTime();
        endTime = bean.getEndTime();
        setRepeatUI();
    }

    /**
     * 删除条件
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDelete(@NonNull DeleteLinkageConditionMsg bean) {
        deleteCondition(bean);
    }

    private void deleteCondition(@NonNull DeleteLinkageConditionMsg bean) {
        // The index comes from the event and is applied to the adapter directly, with no check
        // against the list size.
        int index = bean.getIndex();
        mConditionAdapter.remove(index);
        // More than one item left means at least one real condition besides the placeholder
        // remains; the loop renumbers all but the last item so each condition's index again equals
        // its position, and the first one is selected.
        if (mConditionAdapter.getData().size() > 1) {
            for (int i = 0; i < mConditionAdapter.getData().size() - 1; i++) {
                mConditionAdapter.getData().get(i).setIndex(i);
            }
            setSeleted(0);
        } else {
            // With only the placeholder left there is nothing to select, so the device section and
            // socket row are hidden.
            setSeleted(-1);
            MyUtils.hideAllView(View.GONE, tvDevice, ivAddDevice, deviceText, rvDevice, mRlsocketSet
                    , vCondition2, clTimeMin, vCondition3, clTimeMax);
        }
    }

    private void setRvDevice(SceneLinkageDevSettingBean deviceBean) {
        // A device is matched by devId: a match replaces the existing entry in place, so
        // re-editing a device does not duplicate it, and anything else is appended.
        String devIdBack = deviceBean.getDevId();
        List<SceneLinkageDevSettingBean> data = mLinkageDeviceAdapter.getData();
        if (data.size() > 0) {
            int index = -1;
            for (int i = 0; i < data.size(); i++) {
                String devId = data.get(i).getDevId();
                if (devIdBack.equals(devId)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                data.set(index, deviceBean);
                mLinkageDeviceAdapter.notifyDataSetChanged();
            } else {
                mLinkageDeviceAdapter.addData(deviceBean);
            }
        } else {
            mLinkageDeviceAdapter.addData(deviceBean);
        }


        //对所有条件的列表也要更新
        freshDate();

    }


    private void showPop() {
        // The popup is built once and reused; its settings button opens the socket mode picker
        // with the current mode and closes the popup.
        if (socketWorkWindow == null) {
            socketWorkWindow = new CommonPopupWindow(this, R.layout.linkage_socket_work_pop,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    View view = getContentView();

                    view.findViewById(R.id.ivClose).setOnClickListener(v -> {
                        socketWorkWindow.getPopupWindow().dismiss();
                    });

                    view.findViewById(R.id.btnSetting).setOnClickListener(v -> {
                        Intent intent = new Intent(CustomLinkageActivity.this, SocketWorkSelectActivity.class);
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
        // Anchored to the window's root view so the popup appears at the bottom of the whole
        // screen.
        View view = getWindow().getDecorView();
        socketWorkWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initResource() {
        isTime = 0;
        status = 0;
        weeks = new String[]{getString(R.string.m35), getString(R.string.m36), getString(R.string.m37), getString(R.string.m38),
                getString(R.string.m39), getString(R.string.m40), getString(R.string.m41)};
        mainHost = Urlsutil.GetUrl();
        if (!mainHost.contains("http")) {
            mainHost = "http://" + mainHost;
        }
    }


    private void initRecyclerView() {
        int div = getResources().getDimensionPixelSize(R.dimen.xa10);
        rvCondition.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<LinkageConditionConfigBean> list = new ArrayList<>();
        //加入自定义
        addConditionCustom(list);
        mConditionAdapter = new LinkageConditionAdapter(this, list);
        rvCondition.setAdapter(mConditionAdapter);
        // Transparent spacer of xa10 between condition items.
        DividerItemDecoration defaultItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, false, R.color.none_color, div);
        rvCondition.addItemDecoration(defaultItemDecoration);

        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        mLinkageDeviceAdapter = new LinkageDeviceAdapter(R.layout.item_linkage_device, new ArrayList<>());
        rvDevice.setAdapter(mLinkageDeviceAdapter);
        // Shown while the device list is empty; tapping it opens device selection, just like the
        // add icon.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvDevice, false);
        emptyView.findViewById(R.id.clEmpty).setOnClickListener(v -> {
            toAddDevice();
        });
        ((TextView) emptyView.findViewById(R.id.tvEmptyAdd)).setText(R.string.m273暂无设备点击添加);
        mLinkageDeviceAdapter.setEmptyView(emptyView);
        DefaultItemDecoration decoration = new DefaultItemDecoration(
                ContextCompat.getColor(this, R.color.iphone_background),
                div,
                div);
        rvDevice.addItemDecoration(decoration);
    }

    private void addConditionCustom(List<LinkageConditionConfigBean> list) {
        // 加入自定义
        LinkageConditionConfigBean bean2 = new LinkageConditionConfigBean();
        // Item type 1 marks the add-condition placeholder; onItemClick opens the condition editor
        // for it, and setRvCondition sets real conditions to type 0.
        bean2.setItemType(1);

        list.add(bean2);
    }

    private void initViews() {
        tvTitle.setText(R.string.m373自定义);
        ivTimging.setImageResource(R.drawable.smarthome_off);
        tvTime.setText(R.string.m185未设置);
        tvWeeks.setText(R.string.m185未设置);
        // Defaults to the first meter; the meter picker and its divider only appear when there is
        // more than one to choose from.
        mainId = ammeterList.get(0).getDeviceSn();
        if (ammeterList.size() > 1) {
            clAmmeter.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
            tvAmmeterName.setText(ammeterList.get(0).getDeviceName());
        } else {
            v2.setVisibility(View.GONE);
            clAmmeter.setVisibility(View.GONE);
        }
        ivStatus.setImageResource(R.drawable.smarthome_on);
        // The device section, socket row and time section stay hidden until a condition is
        // selected or timing is switched on.
        MyUtils.hideAllView(View.GONE, tvDevice, ivAddDevice, deviceText, rvDevice, mRlsocketSet,
                clTime, vCondition2, clTimeMin, vCondition3, clTimeMax);
    }

    private void setRepeatUI() {
        // The summary is only rebuilt when both ends of the window are set; parse errors are
        // caught and leave the previous text in place.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            try {
                SimpleDateFormat sdfHm = new SimpleDateFormat("HH:mm", Locale.getDefault());
                // Both times are parsed on the same reference day, so the difference is just the
                // clock span; startDate actually holds the end time and endDate the start time.
                long startDate = sdfHm.parse(endTime).getTime();
                long endDate = sdfHm.parse(startTime).getTime();
                long mss = startDate - endDate;
                // Example: start 08:30 and end 10:45 give mss = 8,100,000 ms, so hours = 2 and
                // minutes = (8,100,000 % 3,600,000) / 60,000 = 15.
                int hours = (int) (mss / (1000 * 60 * 60));
                int minutes = (int) ((mss % (1000 * 60 * 60)) / (1000 * 60));
                String format = getString(R.string.m222时间段) + " : " + startTime +
                        "-" + endTime + "    " + getString(R.string.m202时长) + " : " + String.valueOf(hours) + " h " + String.valueOf(minutes) + " min ";
                tvTime.setText(format);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder loopStyle = new StringBuilder();
        if ("-1".equals(loopType)) {//一次订阅
            loopStyle = new StringBuilder(getString(R.string.m384单次));
        } else if ("0".equals(loopType)) {//订阅
            loopStyle = new StringBuilder(getString(R.string.m186每天));
        } else if ("1".equals(loopType)) {//每周订阅

            // An all-ones weekly mask is shown as "every day" instead of listing all seven
            // weekdays.
            if (loopValue.equals("1111111")) {
                loopStyle = new StringBuilder(getString(R.string.m186每天));

            } else {
                // Example: mask "1010000" appends weeks[0] and weeks[2], each followed by a comma;
                // the trailing comma is removed below.
                char[] chars = loopValue.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        loopStyle.append(weeks[i]).append(",");
                    }
                }
            }
        } else {
            // Any other loopType, including null before timing has been set, shows "not set".
            loopStyle = new StringBuilder(getString(R.string.m185未设置));
        }
        String cycleDay = loopStyle.toString();
        if (cycleDay.endsWith(",")) {
            cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
        }
        tvWeeks.setText(cycleDay);
    }


    @OnClick({R.id.btnSave, R.id.ivLeft, R.id.tvRight, R.id.ivTimging, R.id.clTime, R.id.ivStatus
            , R.id.cl_select_ammeter, R.id.ivAddDevice, R.id.socket_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnSave:
                // Cons.isflag acts as a busy flag; while it is set the save is refused with a
                // "please wait" toast.
                if (Cons.isflag) {
                    T.make(R.string.m7, this);//请稍后操作
                    return;
                }

                upLinkageData();
                break;
            case R.id.ivTimging:
                setTimeStatus();
                break;
            case R.id.clTime:
                toSetTiming();
                break;
            case R.id.ivStatus:
                setStatus();
                break;
            case R.id.cl_select_ammeter:
                selectorAmmeter();
                break;
            case R.id.ivAddDevice:
                toAddDevice();
                break;
            case R.id.socket_setting:
                // Same as the popup's settings button: opens the socket mode picker with the
                // current mode, and the choice comes back under REQUEST_SOCKETSET_CODE.
                Intent intent = new Intent(this, SocketWorkSelectActivity.class);
                intent.putExtra("priority", socketPriorityBean);
                startActivityForResult(intent, REQUEST_SOCKETSET_CODE);
        }
    }

    private void setStatus() {
        if (status == 0) {
            status = 1;
        } else {
            status = 0;
        }
        // status 0 shows the "on" image with the "enabled" label and 1 shows "off" with "stopped".
        ivStatus.setImageResource(status == 0 ? R.drawable.smarthome_on : R.drawable.smarthome_off);
        tvStatusValue.setText(status == 0 ? R.string.m125启用中 : R.string.m382已停用);
    }

    private void setTimeStatus() {
        if (isTime == 0) {
            isTime = 1;
        } else {
            isTime = 0;
        }
        ivTimging.setImageResource(isTime == 1 ? R.drawable.smarthome_on : R.drawable.smarthome_off);
        // The time section is only visible while timing is on; switching it off keeps the stored
        // times, but they are then neither validated nor sent.
        clTime.setVisibility(isTime == 1 ? View.VISIBLE : View.GONE);
    }

    private void toAddDevice() {
        Intent intent = new Intent(this, MyAllDeviceActivity.class);
        // Captures the current name so the device screen can show it; this is also where
        // linkageName is refreshed before toEditConfig uses it.
        linkageName = etName.getText().toString();
        intent.putExtra("linkageName", linkageName);
        intent.putExtra("addType", 1);
        intent.putExtra("activity", CustomLinkageActivity.class.getName());
        // Started without a request code, so nothing comes back through onActivityResult; the
        // device list is updated from MessageScenesLinkageBean events.
        jumpTo(intent, false);

    }

    private void toSetTiming() {
        Intent intent = new Intent(this, SmartTimingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("timeValue", timeValue);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("loopType", loopType);
        bundle.putString("loopValue", loopValue);
        // jumptype "2" is passed to the timing screen along with the current values.
        bundle.putString("jumptype", "2");
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_TIMING_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens are ignored, so data is only read when the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_ICON_CODE) {
                String iconName = data.getStringExtra("iconName");
                Integer integer = SmartHomeConstant.getmScenesPickIcons().get(iconName);

            }

            if (requestCode == REQUEST_SOCKETSET_CODE) {
                // Picking a mode shows the socket row and maps types 0 to 3 to the always-on,
                // normal, power-saving and custom labels and icons; other types leave the previous
                // text.
                socketPriorityBean = data.getParcelableExtra("priority");
                if (socketPriorityBean == null) return;
                mRlsocketSet.setVisibility(View.VISIBLE);
                int type1 = socketPriorityBean.getType();
                switch (type1) {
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

                //选中的条件做设置
                int nowSelectPosition = mConditionAdapter.getNowSelectPosition();
                if (nowSelectPosition != -1) {
                    LinkageConditionConfigBean linkageConditionConfigBean = mConditionAdapter.getData().get(nowSelectPosition);
                    linkageConditionConfigBean.setPriorityBean(socketPriorityBean);
                    mConditionAdapter.notifyDataSetChanged();
                }
            }

            if (requestCode == REQUEST_CONDITION_CODE) {
                LinkageConditionConfigBean conditionBean = data.getParcelableExtra("configBean");
                if (conditionBean == null) return;
                // A condition that was created or edited is merged into the list by its index.
                setRvCondition(conditionBean);
            }

        }
    }


    private void setSeleted(int position) {
        // Selection is stored in the adapter first, since freshDate and the save read it back from
        // there.
        mConditionAdapter.setNowSelectPosition(position);
        if (position >= 0) {
            MyUtils.showAllView(tvDevice, ivAddDevice, deviceText, rvDevice);

            LinkageConditionConfigBean linkageConditionConfigBean = mConditionAdapter.getData().get(position);
            List<SceneLinkageDevSettingBean> conf = linkageConditionConfigBean.getConf();
            // A condition without devices loads an empty list, which brings up the "no device, tap
            // to add" view.
            if (conf == null) {
                conf = new ArrayList<>();
            }
            mLinkageDeviceAdapter.replaceData(conf);

            //默认赋值此时选中的插座工作模式
            socketPriorityBean = linkageConditionConfigBean.getPriorityBean();
            mRlsocketSet.setVisibility(socketPriorityBean != null ? View.VISIBLE : View.GONE);
            if (socketPriorityBean != null) {
                setSocketSet(socketPriorityBean);
            }
        }
    }

    private void setSocketSet(LinkageConditionConfigBean.PriorityBean priorityBean) {
        // Same type-to-label and icon mapping as the REQUEST_SOCKETSET_CODE branch in
        // onActivityResult.
        int type1 = priorityBean.getType();
        switch (type1) {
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

    private void setRvCondition(LinkageConditionConfigBean conditionBean) {
        int devIdBack = conditionBean.getIndex();
        // data is the adapter's backing list, so the direct set and add calls below change what is
        // shown, and notifyDataSetChanged then redraws it.
        List<LinkageConditionConfigBean> data = mConditionAdapter.getData();
        // The placeholder is taken off the end first so the match search covers only real
        // conditions and new ones can be appended before it is added back.
        mConditionAdapter.remove(data.size() - 1);
        conditionBean.setItemType(0);

        int pos = 0;
        if (data.size() > 0) {
            int index = -1;
            for (int i = 0; i < data.size(); i++) {
                int id = data.get(i).getIndex();
                // Conditions are matched by their index: an edited one keeps its position and is
                // replaced there, and anything else is appended as new.
                if (devIdBack == id) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                pos = index;
                data.set(index, conditionBean);

                addConditionCustom(data);
            } else {
                data.add(conditionBean);
                addConditionCustom(data);
                // The new condition sits just before the re-added placeholder. Example: [A, B, +]
                // becomes [A, B, C, +] and pos = 4 - 1 - 1 = 2.
                pos = data.size() - 1 - 1;
            }
            mConditionAdapter.notifyDataSetChanged();
        } else {
            data.add(conditionBean);
            addConditionCustom(data);
            pos = data.size() - 1 - 1;
            mConditionAdapter.notifyDataSetChanged();
        }

        // Renumbers every condition except the trailing placeholder so that index equals position,
        // which the next edit relies on to match again.
        for (int i = 0; i < data.size() - 1; i++) {
            data.get(i).setIndex(i);
        }

        // Selects the added or edited condition, loading its devices and socket mode.
        setSeleted(pos);
    }


    /**
     * 上传数据
     */
    private void upLinkageData() {
        int nowSelectPosition = mConditionAdapter.getNowSelectPosition();
        if (nowSelectPosition != -1) {

            LinkageConditionConfigBean linkageConditionConfigBean = mConditionAdapter.getData().get(nowSelectPosition);
        }

        // Read again at save time so the latest text in the name field is used.
        linkageName = etName.getText().toString();


        // Checks run in order and only the first failure is shown: name, then a complete time
        // window when timing is on, then the condition list.
        if (TextUtils.isEmpty(linkageName)) {
            toast(R.string.m419联动名称未设置);
        } else if (isTime == 1 && (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))) {
            toast(R.string.m394时间未设置);
        } else if (mConditionAdapter.getData().size() > 0) {

            Mydialog.Show(this);
            JSONObject jsonObject = new JSONObject();
            try {

                // The task key and value from SmartTaskEnum.UPDATELINKAGE tell the server which
                // operation the request is for.
                String updateKey = SmartTaskEnum.UPDATELINKAGE.getKey();
                String updateVaule = SmartTaskEnum.UPDATELINKAGE.getValue();
                jsonObject.put(updateKey, updateVaule);
                jsonObject.put("userId", SmartHomeUtil.getUserName());
                jsonObject.put("name", linkageName);
                jsonObject.put("mainId", mainId);
                jsonObject.put("mainHost", mainHost);
                jsonObject.put("isTime", isTime);
                jsonObject.put("status", status);
                // Timing fields are only sent when the time window is on.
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
                    // Stops one short of the end so the placeholder item is never serialised.
                    for (int i = 0; i < conf.size() - 1; i++) {
                        LinkageConditionConfigBean bean = conf.get(i);
                        JSONObject conditionObj = new JSONObject();
                        conditionObj.put("flag", bean.getFlag());
                        conditionObj.put("limitType", bean.getLimitType());
                        conditionObj.put("limitValue", bean.getLimitValue());
                        List<SceneLinkageDevSettingBean> conf2 = bean.getConf();
                        if (conf2 != null && conf2.size() > 0) {
                            int k = 0;

                            JSONArray devArray = new JSONArray();
                            // Each device's order is renumbered 1..n in its current list order
                            // before being converted to JSON with Gson, so the up/down reordering
                            // decides the order sent.
                            for (SceneLinkageDevSettingBean devBean : conf2) {
                                k++;
                                devBean.setOrder(k);
                                String json = new Gson().toJson(devBean);
                                JSONObject deviceJson = new JSONObject(json);
                                devArray.put(deviceJson);
                            }
                            conditionObj.put("conf", devArray);
                        }

                        jsonArray.put(conditionObj);
                    }
                    jsonObject.put("conf", jsonArray);
                }


                // org.json escapes "/" as "\/"; this turns it back into a plain slash, for example
                // in the host address.
                String jsonRequest = jsonObject.toString().replace("\\/", "/");

                PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                    @Override
                    public void success(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            int code = object.getInt("code");
                            // Code 0 means the save succeeded: listeners are told to refresh their
                            // linkage lists and the screen closes. The server's data text is shown
                            // as a toast in both the success and failure cases.
                            if (code == 0) {
                                FreshLinkageMsg bean = new FreshLinkageMsg();
                                EventBus.getDefault().post(bean);
                                finish();
                            }
                            String data = object.getString("data");
                            T.make(data, CustomLinkageActivity.this);
                        } catch (Exception e) {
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
        }

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mLinkageDeviceAdapter) {
            // The device is looked up before the switch so the edit case can pass it to the
            // settings screen.
            SceneLinkageDevSettingBean bean = mLinkageDeviceAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ivUp:
                    // Reorders inside the device adapter and then copies the new order into the
                    // selected condition, since that order becomes each device's order on save.
                    mLinkageDeviceAdapter.itemUp(position);
                    freshDate();
                    break;
                case R.id.ivDown:
                    mLinkageDeviceAdapter.itemDown(position);
                    freshDate();
                    break;
                case R.id.rlEdit:
                    toEditConfig(bean);
                    break;
                case R.id.rlDelete:
                    deleteDevice(position);
                    break;

            }
        }


        if (adapter == mConditionAdapter) {
            LinkageConditionConfigBean bean = mConditionAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.flEdit:
                    // Opens the condition editor with this condition; the result returns under
                    // REQUEST_CONDITION_CODE and is matched back by its index.
                    Intent intent = new Intent(this, LinkageConditionActivity.class);
                    intent.putExtra("configBean", bean);
                    startActivityForResult(intent, REQUEST_CONDITION_CODE);
                    break;
            }
        }
    }

    /**
     * 删除设备
     */
    private void deleteDevice(int pos) {
        // Asks for confirmation; the device is only removed, and the change copied into the
        // selected condition, when the user confirms.
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.dataloggers_declte_prompt))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    mLinkageDeviceAdapter.remove(pos);
                    freshDate();
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }


    /**
     * 数据刷新
     */
    private void freshDate() {
        int nowSelectPosition = mConditionAdapter.getNowSelectPosition();
        // With no condition selected the device list is not stored anywhere.
        if (nowSelectPosition != -1) {
            LinkageConditionConfigBean linkageConditionConfigBean = mConditionAdapter.getData().get(nowSelectPosition);
            // A copy keeps the condition's list separate from the device adapter's backing list,
            // which is refilled whenever another condition is selected.
            List<SceneLinkageDevSettingBean> newList = new ArrayList<>();
            newList.addAll(mLinkageDeviceAdapter.getData());
            linkageConditionConfigBean.setConf(newList);
            mConditionAdapter.notifyDataSetChanged();
        }
    }

    private void toEditConfig(SceneLinkageDevSettingBean bean) {
        Intent intent = new Intent(this, DevSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", bean);
        // linkageName holds whatever toAddDevice or upLinkageData last read from the name field,
        // so it can lag behind what is currently typed.
        bundle.putString("sceneName", linkageName);
        bundle.putString("activityName", CustomLinkageActivity.class.getName());
        // addType 1 is the same value toAddDevice sends.
        bundle.putInt("addType", 1);
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }


    /**
     * 选择关联电表
     */
    public void selectorAmmeter() {
        // Display names are listed in the same order as ammeterList so the picked position maps
        // straight back to that meter's serial number.
        List<String> devIds = new ArrayList<>();

        for (int i = 0; i < ammeterList.size(); i++) {
            String deviceName = ammeterList.get(i).getDeviceName();
            devIds.add(deviceName);
        }

        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.m655关联电表))
                .setGravity(Gravity.CENTER)
                .setMaxHeight(0.45f)
                .setItems(devIds, (parent, view, position, id) -> {
                    // Only mainId and the shown name change; existing conditions are kept.
                    mainId = ammeterList.get(position).getDeviceSn();
                    tvAmmeterName.setText(devIds.get(position));
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mConditionAdapter) {
            LinkageConditionConfigBean linkageConditionConfigBean = mConditionAdapter.getData().get(position);
            int itemType = linkageConditionConfigBean.getItemType();
            int nowSelectPosition = mConditionAdapter.getNowSelectPosition();
            if (nowSelectPosition != -1) {
                LinkageConditionConfigBean bean = mConditionAdapter.getData().get(nowSelectPosition);
            }

            // Tapping the placeholder opens the condition editor with no bean, so it creates a new
            // condition that setRvCondition appends.
            if (itemType == 1) {
                Intent intent = new Intent(this, LinkageConditionActivity.class);
                startActivityForResult(intent, REQUEST_CONDITION_CODE);
            } else {
                //选择条件后清空默认的插座设置
                socketPriorityBean = null;
                setSeleted(position);
            }
        }
    }
}
