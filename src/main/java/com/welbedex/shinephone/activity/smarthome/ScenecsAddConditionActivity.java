/*
 * Screen for composing a conditional scene: a name, an icon, a list of trigger conditions (timers
 * or device state changes), a list of device settings to execute, and a choice between any one
 * condition or all of them. Entries arrive as EventBus events posted by the timer, device and
 * condition screens, or as launch extras, and setRvDevice and setRvCondition merge them into two
 * adapters by replacing or appending. Saving validates the three inputs, serializes both lists
 * with Gson into a JSON request, and on success broadcasts FreshScenesMsg and closes. The
 * subscription is opened in onCreate and released in onDestroy, and the adapters must exist before
 * listeners or events touch them.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.ScenesConditionAdapter;
import com.welbedex.shinephone.adapter.smarthome.ScenesDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.eventbus.SmartTimingMsg;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.bean.smarthome.ScenesConditionBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.params.TitleParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description： 条件执行
 */
public class ScenecsAddConditionActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {
    public static final int REQUEST_ICON_CODE = 1;//图标请求码
    public static final int REQUEST_TIMING_CODE = 2;//定时器请求
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_fixone_select)
    ImageView ivFixoneSelect;
    @BindView(R.id.tv_fixone_select)
    AutofitTextViewThree tvFixoneSelect;
    @BindView(R.id.ll_fixone_select)
    LinearLayout llFixoneSelect;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_all_select)
    AutofitTextViewThree tvAllSelect;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.rv_task_condition)
    RecyclerView rvTaskCondition;
    @BindView(R.id.rv_task_device)
    RecyclerView rvTaskDevice;
    /**
     * Trigger mode sent as "satisfy": 0 means one condition suffices and 1 means all must hold. It
     * is changed only through setSatisfy, except when saving with a single condition.
     */
    private int satisfy;
    private ScenesDeviceAdapter mScenesDeviceAdapter;
    private ScenesConditionAdapter mScenesConditionAdapter;
    /**
     * Key into SmartHomeConstant.getmScenesPickIcons(); it is both shown in ivIcon and sent as
     * "icon" on save.
     */
    private String iconName;
    /**
     * Dialog entries for adding a condition; their order must match the positions handled in
     * toAddCondition (0 timer, 1 device state).
     */
    private List<String> conditionTitlsStrings;
    /**
     * Filled from etName only in toAddDevice and upScenesData, so the edit screens receive the
     * name as it was at the last of those calls, or null.
     */
    private String scenesName;//名称

    /**
     * initViews must run before initListeners because the adapters are created there. Registering
     * first lets events posted while this screen is alive reach the subscribers below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_condition_scenecs);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        initResource();
        initListeners();
    }

    /**
     * Builds the labels for the add-condition dialog from string resources.
     */
    private void initResource() {
        conditionTitlsStrings = new ArrayList<>();
        conditionTitlsStrings.add(this.getString(R.string.m178定时));
        conditionTitlsStrings.add(this.getString(R.string.设备状态变化));
    }

    /**
     * Receives a configured execution device from the device setting flow, on the main thread,
     * because it changes adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScenesBean(@NonNull MessageScenesLinkageBean bean) {
        SceneLinkageDevSettingBean mSceneLinkageDevSettingBean = bean.getBean();
        setRvDevice(mSceneLinkageDevSettingBean);
    }

    /**
     * Adds an execution device or replaces the entry with the same devId. When
     * SmartHomeConstant.filterEnable is on, a device already used as a condition is refused with a
     * toast instead.
     */
    private void setRvDevice(SceneLinkageDevSettingBean mSceneLinkageDevSettingBean) {
        //是否限制重复添加(false:不限制 true:限制)
        if (SmartHomeConstant.filterEnable) {
            // Timer conditions carry no device to compare, so they are skipped before the devId
            // check.
            List<ScenesConditionBean> conditionList = mScenesConditionAdapter.getData();
            for (ScenesConditionBean scenesDeviceBean : conditionList) {
                // 跳过定时条件
                if ("time".equals(scenesDeviceBean.getDevType())) {
                    continue;
                }
                if (scenesDeviceBean.getDevId().equals(mSceneLinkageDevSettingBean.getDevId())) {
                    //提示该设备已经添加
                    toast(R.string.该设备已添加到执行的条件中);
                    return;
                }
            }
        }
        // Example: the list holds devices A and B, and an edited B arrives; index becomes 1, the
        // entry is overwritten in place, and no duplicate row appears.
        String devIdBack = mSceneLinkageDevSettingBean.getDevId();
        List<SceneLinkageDevSettingBean> deviceList = mScenesDeviceAdapter.getData();
        // An empty list needs no search, so the bean is appended directly.
        if (deviceList.size() > 0) {
            int index = -1;
            for (int i = 0; i < deviceList.size(); i++) {
                SceneLinkageDevSettingBean sceneLinkageDevSettingBean = deviceList.get(i);
                String devId = sceneLinkageDevSettingBean.getDevId();
                if (devIdBack.equals(devId)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                deviceList.set(index, mSceneLinkageDevSettingBean);
                mScenesDeviceAdapter.notifyDataSetChanged();
            } else {
                mScenesDeviceAdapter.addData(mSceneLinkageDevSettingBean);
            }
        } else {
            mScenesDeviceAdapter.addData(mSceneLinkageDevSettingBean);
        }
    }

    /**
     * The activity handles the edit and delete buttons of both lists and tells them apart in
     * onItemChildClick by comparing adapter references.
     */
    private void initListeners() {
        mScenesDeviceAdapter.setOnItemChildClickListener(this);
        mScenesConditionAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Sets up both lists, each with its own empty-state layout, applies the default icon and "one
     * condition" mode, then loads any data passed in the launch intent.
     */
    private void initViews() {
        tvTitle.setText(R.string.条件执行);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        int size = getResources().getDimensionPixelSize(R.dimen.xa1);
        // One divider instance is shared by both RecyclerViews.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1, false, R.color.grid_bg_white, size);
        rvTaskCondition.setLayoutManager(new LinearLayoutManager(this));
        List<ScenesConditionBean> scenesSettingBeanList = new ArrayList<>();
        mScenesConditionAdapter = new ScenesConditionAdapter(R.layout.item_scenes_device, scenesSettingBeanList);
        rvTaskCondition.setAdapter(mScenesConditionAdapter);
        // 空布局
        View emptyViewCondition = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvTaskCondition, false);
        // The shared empty layout's image is hidden and its text replaced, so the empty condition
        // list shows only a "no data" message.
        TextView tvEmpty = emptyViewCondition.findViewById(R.id.tvEmptyAdd);
        tvEmpty.setText(R.string.m188暂无数据);
        emptyViewCondition.findViewById(R.id.ivEmptyAdd).setVisibility(View.GONE);
        mScenesConditionAdapter.setEmptyView(emptyViewCondition);
        rvTaskCondition.addItemDecoration(dividerItemDecoration);
        rvTaskDevice.setLayoutManager(new LinearLayoutManager(this));
        List<SceneLinkageDevSettingBean> scenesConditionBeanList = new ArrayList<>();
        mScenesDeviceAdapter = new ScenesDeviceAdapter(R.layout.item_scenes_device, scenesConditionBeanList);
        rvTaskDevice.setAdapter(mScenesDeviceAdapter);
        // 空布局
        View emptyView = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvTaskDevice, false);
        TextView textView = emptyView.findViewById(R.id.tvEmptyAdd);
        textView.setText(R.string.m297暂无设备);
        emptyView.findViewById(R.id.ivEmptyAdd).setVisibility(View.GONE);
        mScenesDeviceAdapter.setEmptyView(emptyView);
        rvTaskDevice.addItemDecoration(dividerItemDecoration);
        //设置默认ICON
        iconName = SmartHomeConstant.getIconNames()[0];
        // The first name from getIconNames() is the default; its resource id comes from the icon
        // map and is unboxed for setImageResource.
        Integer mipmap = SmartHomeConstant.getmScenesPickIcons().get(iconName);
        ivIcon.setImageResource(mipmap);
        // Applies mode 0 so the highlight matches the satisfy field from the start.
        setSatisfy(0);
        Bundle data = getIntent().getExtras();
        // A device passed as a parcelable is merged through setRvDevice, with the same duplicate
        // rules as an event.
        if (data != null) {
            SceneLinkageDevSettingBean mSceneLinkageDevSettingBean = data.getParcelable("SceneLinkageDevSettingBean");
            if (mSceneLinkageDevSettingBean != null) {
                setRvDevice(mSceneLinkageDevSettingBean);
            }
            String beanJson = getIntent().getStringExtra("beanJson");
            // When editing, beanJson holds an existing scene; its conf list replaces the device
            // adapter's data wholesale.
            if (!TextUtils.isEmpty(beanJson)) {//编辑执行时需要回显数据
                ScenesBean.DataBean mDataBean = new Gson().fromJson(beanJson, ScenesBean.DataBean.class);
                List<SceneLinkageDevSettingBean> list = mDataBean.getConf();
                if (list != null) {
                    mScenesDeviceAdapter.replaceData(list);
                }
            }
        }
    }

    /**
     * Routes the header, add and save buttons and the two mode toggles.
     */
    @OnClick({R.id.cl_icon, R.id.ivLeft, R.id.v_add_device, R.id.btn_save, R.id.ll_fixone_select, R.id.v_add_condition, R.id.ll_all_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.v_add_device://添加设备
                toAddDevice(2);
                break;
            case R.id.btn_save:
                //保存
                upScenesData();
                break;
            case R.id.cl_icon://点击图片选择图标
                selectIcon();
                break;
            case R.id.ll_fixone_select://一个满足
                setSatisfy(0);
                break;
            case R.id.ll_all_select://全部满足
                setSatisfy(1);
                break;
            case R.id.v_add_condition://添加条件
                toAddCondition();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the current name and icon so the picker can show them; the chosen name comes back in
     * onActivityResult under REQUEST_ICON_CODE.
     */
    private void selectIcon() {
        Intent intent = new Intent(this, SceneAddIconActivity.class);
        String sceneName = etName.getText().toString().trim();
        intent.putExtra("sceneName", sceneName);
        intent.putExtra("iconName", iconName);
        startActivityForResult(intent, REQUEST_ICON_CODE);
    }

    /**
     * type 2 opens device selection for execution settings and type 3 for a device-state
     * condition. The result comes back as MessageScenesLinkageBean or ScenesConditionBean events
     * rather than as an activity result.
     */
    private void toAddDevice(int type) {//添加设备
        Intent intent = new Intent(this, MyAllDeviceActivity.class);
        scenesName = etName.getText().toString();
        intent.putExtra("sceneName", scenesName);
        intent.putExtra("addType", type);//添加执行设置
        intent.putExtra("activity", CustomSceneActivity.class.getName());
        jumpTo(intent, false);
    }

    /*条件跳转*/
    private void toAddCondition() {
        // Shows the two labels from conditionTitlsStrings in a centered dialog with a bold title,
        // sized to 75% of the width.
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(this.getString(R.string.添加新的条件))
                .configTitle((TitleParams params) -> params.styleText = Typeface.BOLD)
                .setItems(conditionTitlsStrings, (item, view, position, id) -> {
                    // Position 0 opens an empty timer; position 1 reuses device selection in
                    // condition mode (3).
                    switch (position) {
                        case 0://定时
                            toSetTiming("", "", "");
                            break;
                        case 1://设备状态变化
                            toAddDevice(3);//条件选择
                            break;
                    }
                })
                .configItems((ItemsParams params) -> {
                    params.dividerHeight = 0;
                    params.textColor = ContextCompat.getColor(this, R.color.title_bg_white);
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * Empty strings open a new timer, and existing values prefill an edit. The screen is started
     * without a request code, so the timer returns only through the SmartTimingMsg subscriber.
     */
    private void toSetTiming(String timeValue, String loopType, String loopValue) {//跳转定时设置
        Intent intent = new Intent(this, SmartTimingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("timeValue", timeValue);
        bundle.putString("loopType", loopType);
        bundle.putString("loopValue", loopValue);
        // "jumptype" "1" is passed along to SmartTimingActivity.
        bundle.putString("jumptype", "1");
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Both adapters report edit (rlEdit) and delete (rlDelete) clicks here, and position indexes
     * the reporting adapter's data.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mScenesDeviceAdapter) {
            SceneLinkageDevSettingBean mSceneLinkageDevSettingBean = mScenesDeviceAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.rlEdit:
                    toEditConfig(mSceneLinkageDevSettingBean);
                    break;
                case R.id.rlDelete:
                    String deleteDev = this.getString(R.string.m134是否确定删除设备);
                    deleteDevice(position, mScenesDeviceAdapter, deleteDev);
                    break;
                default:
                    break;
            }
        }
        if (adapter == mScenesConditionAdapter) {
            ScenesConditionBean scenesConditionBean = mScenesConditionAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.rlEdit:
                    // Timer conditions go back to the timer screen with their stored values; any
                    // other condition opens the condition setting screen.
                    if ("time".equals(scenesConditionBean.getDevType())) {
                        toSetTiming(scenesConditionBean.getTimeValue(), scenesConditionBean.getLinkType(), scenesConditionBean.getLinkValue());
                    } else {
                        toEditConditionConfig(scenesConditionBean);
                    }
                    break;
                case R.id.rlDelete:
                    String deleteCon = this.getString(R.string.删除该条件);
                    deleteDevice(position, mScenesConditionAdapter, deleteCon);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens condition editing in mode 3; the edited bean returns through
     * onEventScenesConditionBean, where a matching devId replaces the old row.
     */
    private void toEditConditionConfig(ScenesConditionBean scenesConditionBean) {//进入编辑页面
        Intent intent = new Intent(this, ScenesConditionSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", scenesConditionBean);
        bundle.putString("sceneName", scenesName);
        bundle.putInt("addType", 3);
        bundle.putString("activityName", CustomSceneActivity.class.getName());
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }

    /**
     * Opens device editing in mode 2; the edited bean returns as MessageScenesLinkageBean and
     * replaces the row with the same devId.
     */
    private void toEditConfig(SceneLinkageDevSettingBean mSceneLinkageDevSettingBean) {//进入编辑页面
        Intent intent = new Intent(this, DevSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", mSceneLinkageDevSettingBean);
        bundle.putString("sceneName", scenesName);
        bundle.putInt("addType", 2);
        bundle.putString("activityName", CustomSceneActivity.class.getName());
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }

    /**
     * Asks for confirmation with the given message, and removes the row at pos from the given
     * adapter only on the positive button.
     */
    private void deleteDevice(int pos, BaseQuickAdapter adapter, String string) {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(this.getString(R.string.警告))
                .setText(string)
                .setGravity(Gravity.CENTER)
                .setPositive(this.getString(R.string.all_ok), v -> adapter.remove(pos))
                .setNegative(this.getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Stores the mode and swaps background, text colour and tick visibility between the two
     * toggles; values other than 0 or 1 change only the field.
     */
    private void setSatisfy(int i) {
        satisfy = i;
        switch (i) {
            case 0:
                llFixoneSelect.setBackgroundResource(R.drawable.shape_blue_fillet_background);
                llAllSelect.setBackgroundResource(R.drawable.shape_light_cyan_fillet_background);
                tvFixoneSelect.setTextColor(ContextCompat.getColor(this, R.color.white_background));
                tvAllSelect.setTextColor(ContextCompat.getColor(this, R.color.content_bg_white));
                ivFixoneSelect.setVisibility(View.VISIBLE);
                ivAllSelect.setVisibility(View.GONE);
                break;
            case 1:
                llFixoneSelect.setBackgroundResource(R.drawable.shape_light_cyan_fillet_background);
                llAllSelect.setBackgroundResource(R.drawable.shape_blue_fillet_background);
                ivAllSelect.setVisibility(View.VISIBLE);
                ivFixoneSelect.setVisibility(View.GONE);
                tvAllSelect.setTextColor(ContextCompat.getColor(this, R.color.white_background));
                tvFixoneSelect.setTextColor(ContextCompat.getColor(this, R.color.content_bg_white));
                break;
            default:
                break;
        }
    }

    /**
     * The name, the device list and the condition list are checked in that order, and the first
     * empty one stops the save with a toast before the progress dialog opens.
     */
    private void upScenesData() {//上传数据
        scenesName = etName.getText().toString();
        if (TextUtils.isEmpty(scenesName)) {//检查名称
            toast(R.string.m393场景名称未设置);
            return;
        }
        List<SceneLinkageDevSettingBean> conf = mScenesDeviceAdapter.getData();
        if (conf.isEmpty()) {
            toast(R.string.m设备不能为空);
            return;
        }
        List<ScenesConditionBean> condition = mScenesConditionAdapter.getData();
        if (condition.isEmpty()) {
            toast(R.string.条件不能为空);
            return;
        }
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // The task key/value pair from SmartTaskEnum.UPDATESCENE names the operation on the
            // shared endpoint from SmartHomeUrlUtil.postGetDevTimingTask().
            String key = SmartTaskEnum.UPDATESCENE.getKey();
            String vaule = SmartTaskEnum.UPDATESCENE.getValue();
            jsonObject.put(key, vaule);
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            jsonObject.put("name", scenesName);
            jsonObject.put("status", 0);
            jsonObject.put("icon", iconName);
            // Status is fixed to 0 and isCondition to 1, marking this as a condition-driven scene.
            jsonObject.put("isCondition", 1);
            jsonObject.put("lan", getLanguage());
            JSONArray jsonArray = new JSONArray();
            if (conf.size() > 0) {
                // Each bean goes through Gson into a string and back into a JSONObject so it nests
                // as an object rather than as a quoted string.
                for (SceneLinkageDevSettingBean bean : conf) {
                    String string = new Gson().toJson(bean);
                    JSONObject item = new JSONObject(string);
                    jsonArray.put(item);
                }
                jsonObject.put("conf", jsonArray);
            }

            JSONArray jsonArray1 = new JSONArray();
            if (condition.size() > 0) {
                for (ScenesConditionBean conditionBean : condition) {
                    String string = new Gson().toJson(conditionBean);
                    JSONObject item = new JSONObject(string);
                    jsonArray1.put(item);
                }
                jsonObject.put("conditionconf", jsonArray1);
            }
            // With one condition, "any" and "all" mean the same thing, so 0 is sent. Example: the
            // user picked "all" (1) with a single timer, and the request still carries satisfy 0.
            if (condition.size() == 1) {//如果条件只有一个默认满足一个
                satisfy = 0;
            }
            jsonObject.put("satisfy", satisfy);
            //上传场景
            String requestTimingTask = jsonObject.toString();
            // The callbacks run after the request completes; the progress dialog shown above is
            // not dismissed in this method.
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), requestTimingTask, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        // Code 0 means success: listeners are told to refresh their scene lists
                        // and this screen closes.
                        if (code == 0) {
                            FreshScenesMsg bean = new FreshScenesMsg();
                            EventBus.getDefault().post(bean);
                            ScenecsAddConditionActivity.this.finish();
                        }
                        // The server's "data" text is shown as a toast whatever the code, so
                        // failure messages reach the user as well.
                        String data = jsonObject.getString("data");
                        T.make(data, ScenecsAddConditionActivity.this);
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
    }


    /**
     * Only the icon picker's OK result is handled: its iconName replaces the current one and the
     * preview is redrawn from the icon map.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_ICON_CODE) {
            iconName = data.getStringExtra("iconName");
            Integer mipmap = SmartHomeConstant.getmScenesPickIcons().get(iconName);
            ivIcon.setImageResource(mipmap);
        }
    }

    /**
     * Turns a finished timer into a condition bean of type "time". Since setRvCondition keeps at
     * most one timer, a new timer overwrites the existing one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetTime(@NonNull SmartTimingMsg bean) {
        ScenesConditionBean scenesConditionBean = new ScenesConditionBean();
        scenesConditionBean.setLinkType(bean.getLoopType());
        scenesConditionBean.setLinkValue(bean.getLoopValue());
        scenesConditionBean.setTimeValue(bean.getTimeValue());
        scenesConditionBean.setDevType("time");//设定类型默认是TIME
        setRvCondition(scenesConditionBean);

    }

    /**
     * Receives device-state conditions posted directly as ScenesConditionBean from the condition
     * setting flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScenesConditionBean(@NonNull ScenesConditionBean bean) {
        setRvCondition(bean);
    }

    /**
     * Merges a condition. Timers replace the existing "time" entry or are appended, and device
     * conditions replace the entry with the same devId or are appended. With filterEnable on, a
     * device already in the execution list is refused.
     */
    private void setRvCondition(ScenesConditionBean scenesDeviceBean) {
        //是否限制重复添加(false:不限制 true:限制)
        if (SmartHomeConstant.filterEnable) {
            // Execution beans of type "time" are skipped; every other one is compared to the
            // incoming devId.
            List<SceneLinkageDevSettingBean> conditionList = mScenesDeviceAdapter.getData();
            for (SceneLinkageDevSettingBean scenesDeviceBean2 : conditionList) {
                // 跳过定时类型
                if ("time".equals(scenesDeviceBean2.getDevType())) {
                    continue;
                }
                if (scenesDeviceBean2.getDevId().equals(scenesDeviceBean.getDevId())) {
                    //提示该设备已经添加
                    toast(R.string.该设备已添加到执行的设备列表);
                    return;
                }
            }
        }
        String devType = scenesDeviceBean.getDevType();
        String devIdBack = scenesDeviceBean.getDevId();
        List<ScenesConditionBean> conditionList = mScenesConditionAdapter.getData();
        // When no condition exists yet, the bean is appended straight away, and the type-specific
        // lookup below still runs afterwards.
        if (conditionList.size() <= 0) {
            mScenesConditionAdapter.addData(scenesDeviceBean);
        }
        // Example: the list holds [deviceX, time@08:00] and time@09:00 arrives; index 1 is found
        // and overwritten, so there is still one timer.
        if ("time".equals(devType)) {
            int index = -1;
            for (int i = 0; i < conditionList.size(); i++) {
                if ("time".equals(conditionList.get(i).getDevType())) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                mScenesConditionAdapter.addData(scenesDeviceBean);
            } else {
                conditionList.set(index, scenesDeviceBean);
                mScenesConditionAdapter.notifyDataSetChanged();
            }
        } else {
            // Device conditions are matched by devId, so a second condition on the same device
            // replaces the first.
            int index = -1;
            for (int i = 0; i < conditionList.size(); i++) {
                ScenesConditionBean sceneLinkageDevSettingBean = conditionList.get(i);
                String devId = sceneLinkageDevSettingBean.getDevId();
                if (devIdBack.equals(devId)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                conditionList.set(index, scenesDeviceBean);
                mScenesConditionAdapter.notifyDataSetChanged();
            } else {
                mScenesConditionAdapter.addData(scenesDeviceBean);
            }
        }
    }

    /**
     * Releases the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
