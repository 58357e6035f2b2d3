/*
 * Shows one conditional smart-home scene, lets the user edit it, and saves it to the server or
 * deletes it there. onCreate reads the scene from a Gson "beanJson" extra, fills the header (name,
 * on/off switch, icon, any-or-all condition mode) and feeds two RecyclerViews: the execution
 * devices and the trigger conditions. Other screens are opened to pick devices, timings, icons and
 * settings, and their results come back either through onActivityResult (icon) or EventBus
 * subscribers (devices, timings, conditions), which merge them into the adapters' lists. Any edit
 * sets isShowSaveTips so leaving asks for confirmation. upScenesData serialises both lists into
 * one JSON request.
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
import com.welbedex.shinephone.adapter.smarthome.ScenesConditionAdapter;
import com.welbedex.shinephone.adapter.smarthome.ScenesDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.eventbus.SmartTimingMsg;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.bean.smarthome.ScenesConditionBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 场景条件——详情
 */
public class ScenesConditionDetailActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.tv_scenes_name)
    AutofitTextViewThree tvScenesName;
    @BindView(R.id.iv_edit_name)
    ImageView ivEditName;
    @BindView(R.id.iv_name_save)
    ImageView ivNameSave;
    @BindView(R.id.et_scenes_name)
    EditText etScenesName;
    @BindView(R.id.v_senes_name_bg)
    View vSenesNameBg;

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.rv_task_device)
    RecyclerView rvTaskDevice;

    @BindView(R.id.rv_task_condition)
    RecyclerView rvTaskCondition;
    @BindView(R.id.tv_condition_title)
    TextView tvConditionTitle;
    /**
     * Conditions loaded from the intent; only handed to the adapter once, after which the
     * adapter's own data list is what later code reads and edits.
     */
    private List<ScenesConditionBean> mConditionList;
    private List<SceneLinkageDevSettingBean> mDeviceList;
    /**
     * Scene parsed from the "beanJson" extra; its cid identifies the scene in both the update and
     * delete requests.
     */
    private ScenesBean.DataBean dataBean;

    private String scenesName;
    private String iconName;
    /**
     * Scene on/off flag as a string: "0" is drawn as the blue "on" switch, any other value as
     * "off"; setStatus flips it between "0" and "1".
     */
    private String status;
    private ScenesDeviceAdapter mScenesDeviceAdapter;
    private ScenesConditionAdapter mScenesConditionAdapter;
    private String timeValue;
    private List<String> conditionTitlsStrings;
    /**
     * Condition mode: "0" selects conditionArray[0] (any condition), any other non-empty value
     * selects conditionArray[1] (all conditions).
     */
    private String satisfy;
    private String[] conditionArray;
    /**
     * Built lazily on first use in showPopConditionType and then reused for every later opening.
     */
    private CommonPopupWindow conditionwindow;
    private SimpleStringAdapter simpleStringAdapter;
    /**
     * Unsaved-changes flag: set by every edit path, cleared only after a successful save, and
     * checked by back() to decide whether to ask before closing.
     */
    private boolean isShowSaveTips = false;

    /**
     * Request code for the icon picker, matched in onActivityResult.
     */
    public static final int REQUEST_ICON_CODE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenes_condition_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the three @Subscribe handlers only
        // receive events while this screen exists.
        EventBus.getDefault().register(this);
        // Order matters: initIntent must fill the fields before initViews shows them and
        // initRecyclerView hands the lists to the adapters, and the adapters must exist before
        // initListeners attaches to them.
        initIntent();
        initViews();
        initResource();
        initRecyclerView();
        initListeners();
    }

    /**
     * Labels for the "add condition" dialog; index 0 (timing) and index 1 (device state change)
     * are the positions toAddCondition switches on.
     */
    private void initResource() {
        conditionTitlsStrings = new ArrayList<>();
        conditionTitlsStrings.add(getString(R.string.m178定时));
        conditionTitlsStrings.add(getString(R.string.设备状态变化));
    }

    private void initRecyclerView() {
        int divHeight = getResources().getDimensionPixelSize(R.dimen.xa1);
        // One divider instance is added to both lists.
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false, R.color.iphone_background, divHeight);
        rvTaskCondition.setLayoutManager(new LinearLayoutManager(this));
        mScenesConditionAdapter = new ScenesConditionAdapter(R.layout.item_scenes_device, mConditionList);
        rvTaskCondition.setAdapter(mScenesConditionAdapter);
        // The condition list's empty view only shows a "no data" text; its add icon is hidden
        // because conditions are added through the dialog instead.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvTaskCondition, false);
        TextView tvEmptyText = (TextView) emptyView.findViewById(R.id.tvEmptyAdd);
        tvEmptyText.setText(R.string.m188暂无数据);
        View ivEmptyAdd = emptyView.findViewById(R.id.ivEmptyAdd);
        ivEmptyAdd.setVisibility(View.GONE);
        mScenesConditionAdapter.setEmptyView(emptyView);
        rvTaskCondition.addItemDecoration(divider);

        rvTaskDevice.setLayoutManager(new LinearLayoutManager(this));
        mScenesDeviceAdapter = new ScenesDeviceAdapter(R.layout.item_scenes_device, mDeviceList);
        rvTaskDevice.setAdapter(mScenesDeviceAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvTaskDevice, false);
        TextView tvEmptyAdd = (TextView) view.findViewById(R.id.tvEmptyAdd);
        tvEmptyAdd.setText(R.string.m273暂无设备点击添加);
        // Tapping the empty device list opens the device picker in execution-device mode, the same
        // as the add-device button.
        view.findViewById(R.id.clEmpty).setOnClickListener(v -> toAddDevice(2));
        rvTaskDevice.addItemDecoration(divider);
        mScenesDeviceAdapter.setEmptyView(view);
    }

    private void initIntent() {
        String beanJsons = getIntent().getStringExtra("beanJson");
        if (!TextUtils.isEmpty(beanJsons)) {
            // With no extra, dataBean stays null and none of the fields below are set.
            dataBean = new Gson().fromJson(beanJsons, ScenesBean.DataBean.class);
        }
        if (dataBean != null) {
            iconName = dataBean.getIcon();
            status = dataBean.getStatus();
            scenesName = dataBean.getName();
            timeValue = dataBean.getTimeValue();
            satisfy = dataBean.getSatisfy();
            // Null lists from the JSON are replaced with empty ones so the adapters and later size
            // checks work on a list.
            mDeviceList = dataBean.getConf();
            if (mDeviceList == null) {
                mDeviceList = new ArrayList<>();
            }
            mConditionList = dataBean.getCondition();
            if (mConditionList == null) {
                mConditionList = new ArrayList<>();
            }
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.m375场景详情);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvScenesName.setText(scenesName);
        etScenesName.setText(scenesName);
        tvScenesName.setVisibility(View.VISIBLE);
        etScenesName.setVisibility(View.INVISIBLE);
        ivEditName.setVisibility(View.VISIBLE);
        ivNameSave.setVisibility(View.INVISIBLE);
        ivEditName.setImageResource(R.drawable.edit_white_background);
        ivNameSave.setImageResource(R.drawable.edit_save);
        GlideUtils.getInstance().setImageBackground(this, R.drawable.scenes_name_bg, vSenesNameBg);
        ivStatus.setImageResource(R.drawable.switch_blue_on);
        // Example: status "0" shows switch_blue_on; "1", null or anything else shows switch_off.
        if ("0".equals(status)) {
            ivStatus.setImageResource(R.drawable.switch_blue_on);
        } else {
            ivStatus.setImageResource(R.drawable.switch_off);
        }
        ivIcon.setImageResource(R.drawable.scenes_changjing00_pick);
        // Icon names are looked up in the scene icon map; an unknown name keeps the default
        // picked-scene icon set just above.
        Integer icon_id = SmartHomeConstant.getmScenesPickIcons().get(iconName);
        if (icon_id != null) {
            ivIcon.setImageResource(icon_id);
        }
        // Array order defines the satisfy codes: the popup writes the chosen index as satisfy, so
        // index 0 is "0" (any) and index 1 is "1" (all).
        conditionArray = new String[]{getString(R.string.满足任意条件时), getString(R.string.满足所有条件时)};
        if (!TextUtils.isEmpty(satisfy)) {
            // An empty satisfy leaves the layout's own title text in place.
            tvConditionTitle.setText("0".equals(satisfy) ? conditionArray[0] : conditionArray[1]);
        }
    }

    /**
     * Single ButterKnife click handler for all header and footer controls, dispatched on the
     * clicked view id.
     */
    @OnClick({R.id.ivLeft, R.id.iv_edit_name, R.id.iv_name_save, R.id.iv_status, R.id.cl_icon, R.id.btn_delete, R.id.v_add_device, R.id.v_add_condition, R.id.btn_save, R.id.cl_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                back();
                break;
            case R.id.iv_edit_name:
                editName();
                break;
            case R.id.iv_name_save:
                saveName();
                break;
            case R.id.iv_status:
                setStatus();
                break;
            case R.id.cl_icon:
                selectIcon();
                break;
            case R.id.btn_delete:
                deleteScene();
                break;
            case R.id.btn_save:
                // While Cons.isflag is set the save is refused with a toast and no request is
                // sent.
                if (Cons.isflag) {
                    T.make(R.string.m7, this);
                } else {
                    upScenesData();
                }
                break;
            case R.id.v_add_device:
                toAddDevice(2);
                break;
            case R.id.cl_condition:
                showPopConditionType(tvConditionTitle);
                break;
            case R.id.v_add_condition:
                toAddCondition();
                break;
        }
    }

    /**
     * Shows a dropdown under the condition title offering "any" or "all"; picking one updates
     * satisfy and the title but sends nothing until the scene is saved.
     */
    private void showPopConditionType(View paoView) {
        if (conditionwindow == null) {
            conditionwindow = new CommonPopupWindow(this, R.layout.popuwindow_comment_list_layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    List<String> conditions = Arrays.asList(conditionArray);
                    RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerview);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ScenesConditionDetailActivity.this, LinearLayoutManager.VERTICAL, false));
                    simpleStringAdapter = new SimpleStringAdapter(R.layout.simple_list_item_layout, conditions);
                    recyclerView.setAdapter(simpleStringAdapter);
                    simpleStringAdapter.setOnItemClickListener((adapter, view, position) -> {
                        // The clicked position becomes the satisfy code, e.g. tapping the second
                        // row stores "1".
                        satisfy = String.valueOf(position);
                        isShowSaveTips = true;
                        tvConditionTitle.setText(conditionArray[position]);
                        conditionwindow.getPopupWindow().dismiss();
                    });
                }

                @Override
                protected void initEvent() {

                }

            };
        }
        int[] location = new int[2];
        paoView.getLocationOnScreen(location);
        conditionwindow.showAsDropDown(paoView, 0, 0);
    }

    /**
     * Closes at once when nothing changed; otherwise a dialog asks first and only its positive
     * button finishes.
     */
    public void back() {
        if (isShowSaveTips) {
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.警告))
                    .setText(getString(R.string.m设置未保存是否退出))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), v -> {
                        finish();
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        } else {
            finish();
        }
    }

    /**
     * Opens the icon picker with the current name and icon; the chosen icon returns through
     * onActivityResult under REQUEST_ICON_CODE.
     */
    private void selectIcon() {
        Intent intent = new Intent(this, SceneAddIconActivity.class);
        intent.putExtra("sceneName", scenesName);
        intent.putExtra("iconName", iconName);
        startActivityForResult(intent, REQUEST_ICON_CODE);
    }

    /**
     * 删除场景
     */
    private void deleteScene() {
        // Asks for confirmation, then posts a delete request for this scene's cid to the same
        // smart-home endpoint used for updates, telling them apart by the task key/value pair.
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.m383是否删除情景))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    Mydialog.Show(this);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        String updateKey = SmartTaskEnum.DELETESCENSE.getKey();
                        String updateVaule = SmartTaskEnum.DELETESCENSE.getValue();
                        jsonObject.put(updateKey, updateVaule);
                        jsonObject.put("cid", dataBean.getCid());
                        jsonObject.put(updateKey, updateVaule);
                        jsonObject.put("lan", getLanguage());
                        String jsonRequest = jsonObject.toString();
                        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                            @Override
                            public void success(String json) {
                                try {
                                    JSONObject object = new JSONObject(json);
                                    int code = object.getInt("code");
                                    // On code 0 a FreshScenesMsg asks subscribers to reload scenes
                                    // and the screen closes; the server's "data" message is shown
                                    // for every code.
                                    if (code == 0) {
                                        FreshScenesMsg bean = new FreshScenesMsg();
                                        EventBus.getDefault().post(bean);
                                        finish();
                                    }
                                    String data = object.getString("data");
                                    T.make(data, ScenesConditionDetailActivity.this);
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
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both adapters report child clicks to this activity; onItemChildClick tells them apart by
     * adapter identity.
     */
    private void initListeners() {
        mScenesDeviceAdapter.setOnItemChildClickListener(this);
        mScenesConditionAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Receives a chosen execution device on the main thread and merges it into the device list;
     * the message type is read but not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull MessageScenesLinkageBean bean) {
        bean.getType();
        SceneLinkageDevSettingBean beans = bean.getBean();
        setRvDevice(beans);
    }

    /**
     * type 2 添加执行设备 3 添加条件设备
     */
    private void toAddDevice(int type) {
        Intent intent = new Intent(this, MyAllDeviceActivity.class);
        intent.putExtra("sceneName", scenesName);
        intent.putExtra("addType", type);
        intent.putExtra("activity", ScenesConditionDetailActivity.class.getName());
        jumpTo(intent, false);
    }

    /**
     * Adds or replaces an execution device by devId and marks the scene as changed.
     */
    private void setRvDevice(SceneLinkageDevSettingBean beans) {
        // With filtering on, a device already used as a condition is refused as an execution
        // device. Example: conditions [time, devA] and incoming devA → the time row is skipped,
        // devA matches, a toast is shown and the list is unchanged.
        if (SmartHomeConstant.filterEnable) {
            List<ScenesConditionBean> mScenesList = mScenesConditionAdapter.getData();
            for (ScenesConditionBean bean1 : mScenesList) {
                if ("time".equals(bean1.getDevType())) {
                    continue;//过滤定时的那条
                }
                if (bean1.getDevId().equals(beans.getDevId())) {
                    toast(R.string.该设备已添加到执行的条件中);
                    return;
                }
            }
        }
        String devIdBack = beans.getDevId();
        List<SceneLinkageDevSettingBean> data = mScenesDeviceAdapter.getData();
        // Looks for an entry with the same devId; e.g. list [devA, devB] and incoming devB gives
        // itemPosition 1, so devB's entry is overwritten instead of duplicated.
        if (data.size() > 0) {
            int itemPosition = -1;
            for (int i = 0; i < data.size(); i++) {
                SceneLinkageDevSettingBean scenesBean = data.get(i);
                String devId = scenesBean.getDevId();
                if (devIdBack.equals(devId)) {
                    itemPosition = i;
                    break;
                }
            }
            // The list is changed in place through the adapter's own data list, so
            // notifyDataSetChanged is needed to redraw it.
            if (itemPosition != -1) {//表明有相同设备 替换
                data.set(itemPosition, beans);
                mScenesDeviceAdapter.notifyDataSetChanged();
            } else {
                mScenesDeviceAdapter.addData(beans);
            }
        } else {
            mScenesDeviceAdapter.addData(beans);
        }
        isShowSaveTips = true;
    }


    /**
     * 添加条件
     */
    private void toAddCondition() {
        // Lets the user choose which kind of condition to add, using the labels from initResource.
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.添加新的条件))
                .configTitle(params -> params.styleText = Typeface.BOLD)
                .setItems(conditionTitlsStrings, (parent, view, position, id) -> {
                            // Timing starts with empty time and loop values; a device state
                            // condition opens the device picker with addType 3.
                            switch (position) {
                                case 0:
                                    toSetTiming("", "", "");
                                    break;
                                case 1:
                                    toAddDevice(3);
                                    break;
                            }
                        }
                ).configItems(params -> {
                    params.dividerHeight = 0;
                    params.textColor = ContextCompat.getColor(this, R.color.title_bg_white);
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * Only toggles the local flag and switch image; the server sees the new status when the scene
     * is saved.
     */
    private void setStatus() {
        isShowSaveTips = true;
        if ("0".equals(status)) {
            status = "1";
        } else {
            status = "0";
        }
        // Example: status "1" becomes "0" and the blue "on" switch is shown.
        ivStatus.setImageResource("0".equals(status) ? R.drawable.switch_blue_on : R.drawable.switch_off);
    }

    /**
     * Swaps the name label for the edit field, puts the cursor at the end of the current text and
     * opens the keyboard.
     */
    private void editName() {
        ivEditName.setVisibility(View.GONE);
        ivNameSave.setVisibility(View.VISIBLE);
        etScenesName.setVisibility(View.VISIBLE);
        tvScenesName.setVisibility(View.GONE);
        etScenesName.setFocusable(true);
        etScenesName.setFocusableInTouchMode(true);
        etScenesName.requestFocus();
        etScenesName.setSelection(etScenesName.getText().length());
        isShowSaveTips = true;
        MyUtils.showKeyboard(etScenesName);
    }

    /**
     * Copies the edited text into the label and scenesName; upScenesData reads the label, so text
     * typed but not confirmed here is not sent.
     */
    private void saveName() {
        ivNameSave.setVisibility(View.INVISIBLE);
        ivEditName.setVisibility(View.VISIBLE);
        tvScenesName.setVisibility(View.VISIBLE);
        etScenesName.setVisibility(View.INVISIBLE);
        scenesName = etScenesName.getText().toString();
        tvScenesName.setText(scenesName);
    }

    /**
     * Only a successful icon pick is handled; a cancelled picker leaves the icon unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ICON_CODE) {
                iconName = data.getStringExtra("iconName");
                Integer icon_id = SmartHomeConstant.getmScenesPickIcons().get(iconName);
                ivIcon.setImageResource(icon_id);
                isShowSaveTips = true;
            }
        }
    }

    /**
     * Validates name, execution devices and conditions, stopping at the first empty one with a
     * toast, then sends the whole scene as one update request.
     */
    private void upScenesData() {
        // The name is taken from the label, which saveName keeps in step with the edit field.
        scenesName = tvScenesName.getText().toString();
        String name = scenesName;
        if (TextUtils.isEmpty(name)) {
            toast(R.string.m393场景名称未设置);
            return;
        }
        // The adapters' current data, not the lists loaded from the intent, is what gets saved, so
        // every add, replace and delete made on screen is included.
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
            String updateKey = SmartTaskEnum.UPDATESCENE.getKey();
            String updateVaule = SmartTaskEnum.UPDATESCENE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("cid", dataBean.getCid());
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            // Local copy shadows the field with the same value; it is the "0"/"1" flag that
            // setStatus toggles.
            String status = this.status;
            jsonObject.put("status", status);
            jsonObject.put("name", name);
            jsonObject.put("icon", iconName);
            // Marks the request as a scene that has conditions.
            jsonObject.put("isCondition", 1);
            jsonObject.put("lan", getLanguage());
            JSONArray jsonArray = new JSONArray();
            // Each device bean goes through Gson and is re-parsed into org.json so it can sit
            // inside the request's JSONArray.
            if (!conf.isEmpty()) {
                for (SceneLinkageDevSettingBean bean : conf) {
                    String json = new Gson().toJson(bean);
                    JSONObject deviceJson = new JSONObject(json);
                    jsonArray.put(deviceJson);
                }
                jsonObject.put("conf", jsonArray);
            }
            //满足条件数据
            JSONArray jsonArray1 = new JSONArray();
            //只有一个条件时 按满足任意条件处理
            if (condition.size() == 1) {
                // Example: a single condition saved while the "all" mode ("1") is selected is
                // still sent as "0"; the field is overwritten too, so the choice stays "0" for
                // later saves from this screen.
                satisfy = "0";
            }
            jsonObject.put("satisfy", satisfy);
            if (condition.size() > 0) {
                for (ScenesConditionBean bean : condition) {
                    String json = new Gson().toJson(bean);
                    JSONObject deviceJson = new JSONObject(json);
                    jsonArray1.put(deviceJson);
                }
                jsonObject.put("conditionconf", jsonArray1);
            }
            // org.json escapes forward slashes as "\/"; this turns them back, e.g. a value written
            // as "a\/b" is sent as "a/b".
            String jsonRequest = jsonObject.toString().replace("\\/", "/");
            // Update and delete share this URL; the request body's task key/value pair selects the
            // operation.
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        // Only code 0 refreshes the scene list, clears the unsaved-changes flag and
                        // closes the screen. The server's "data" text is shown whatever the code.
                        if (code == 0) {
                            FreshScenesMsg bean = new FreshScenesMsg();
                            EventBus.getDefault().post(bean);
                            isShowSaveTips = false;
                            finish();
                        }
                        String data = object.getString("data");
                        T.make(data, ScenesConditionDetailActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String err) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both lists share the same rlDelete and rlEdit child ids, so the adapter reference decides
     * which list the click belongs to.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mScenesDeviceAdapter) {
            String deleteDev;
            int viewId = view.getId();
            // The bean is fetched before the switch because the edit branch needs it; position
            // comes from the adapter that raised the click.
            SceneLinkageDevSettingBean devSettingBean = mScenesDeviceAdapter.getData().get(position);
            switch (viewId) {
                case R.id.rlDelete:
                    deleteDev = getString(R.string.m134是否确定删除设备);
                    deleteDevice(position, mScenesDeviceAdapter, deleteDev);
                    break;
                case R.id.rlEdit:
                    toEditConfig(devSettingBean);
                    break;
            }
        }
        // A separate if, not else-if, but the adapter can only match one of the two references.
        if (adapter == mScenesConditionAdapter) {
            String deleteCon;
            int viewId = view.getId();
            ScenesConditionBean scenesConditionBean = mScenesConditionAdapter.getData().get(position);
            switch (viewId) {
                case R.id.rlDelete:
                    deleteCon = getString(R.string.删除该条件);
                    deleteDevice(position, mScenesConditionAdapter, deleteCon);
                    break;
                case R.id.rlEdit:
                    // Timing conditions are edited on the timing screen with their saved time and
                    // loop values; any other condition opens the condition settings screen.
                    if ("time".equals(scenesConditionBean.getDevType())) {
                        toSetTiming(scenesConditionBean.getTimeValue(), scenesConditionBean.getLinkType(), scenesConditionBean.getLinkValue());
                    } else {
                        toEditConditionConfig(scenesConditionBean);
                    }
                    break;
            }
        }
    }

    /**
     * The timing screen is started without a result code; a chosen time comes back as a
     * SmartTimingMsg handled by onEventSetTime.
     */
    private void toSetTiming(String timeValue, String loopType, String loopValue) {
        Intent intent = new Intent(this, SmartTimingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("timeValue", timeValue);
        bundle.putString("loopType", loopType);
        bundle.putString("loopValue", loopValue);
        bundle.putString("jumptype", "1");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 编辑设备设置
     */
    private void toEditConfig(SceneLinkageDevSettingBean devSettingBean) {
        // Opens device settings for an execution device, tagged with addType 2 and this activity's
        // class name.
        Intent intent = new Intent(this, DevSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", devSettingBean);
        bundle.putString("sceneName", scenesName);
        bundle.putInt("addType", 2);
        bundle.putString("activityName", ScenesConditionDetailActivity.class.getName());
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }

    /**
     * Opens condition settings for a device condition, tagged with addType 3.
     */
    private void toEditConditionConfig(ScenesConditionBean bean) {
        Intent intent = new Intent(this, ScenesConditionSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", bean);
        bundle.putString("sceneName", scenesName);
        bundle.putInt("addType", 3);
        bundle.putString("activityName", CustomSceneActivity.class.getName());
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }

    /**
     * 删除设备选项
     */
    private void deleteDevice(int posion, BaseQuickAdapter plugAdapter, String deleteDev) {
        // Shared confirm-and-remove for both lists; the list is chosen by the adapter passed in
        // and the message by the caller.
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(deleteDev)
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    // Removes the row through the adapter so the list redraws; the server is only
                    // updated on the next save.
                    plugAdapter.remove(posion);
                    isShowSaveTips = true;
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Turns a chosen timing into a condition bean with devType "time", which setRvCondition keeps
     * unique.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetTime(@NonNull SmartTimingMsg bean) {
        ScenesConditionBean scenesConditionBean = new ScenesConditionBean();
        scenesConditionBean.setLinkType(bean.getLoopType());
        scenesConditionBean.setLinkValue(bean.getLoopValue());
        scenesConditionBean.setTimeValue(bean.getTimeValue());
        scenesConditionBean.setDevType("time");
        setRvCondition(scenesConditionBean);
    }

    /**
     * Receives a device condition posted as a ScenesConditionBean and merges it like a timing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScenesConditionBean(@NonNull ScenesConditionBean bean) {
        setRvCondition(bean);
    }

    /**
     * Merges a condition into the condition list: only one timing condition is kept, and device
     * conditions are unique by devId.
     */
    private void setRvCondition(ScenesConditionBean beans) {
        // With filtering on, a device already used as an execution device is refused as a
        // condition; rows typed "time" in the device list are skipped.
        if (SmartHomeConstant.filterEnable) {
            List<SceneLinkageDevSettingBean> mScenesList = mScenesDeviceAdapter.getData();
            for (SceneLinkageDevSettingBean bean1 : mScenesList) {
                if ("time".equals(bean1.getDevType())) {
                    continue;//过滤定时的那条
                }
                if (bean1.getDevId().equals(beans.getDevId())) {
                    toast(R.string.该设备已添加到执行的设备列表);
                    return;
                }
            }
        }

        // a changed condition is a change to save
        isShowSaveTips = true;
        String devType = beans.getDevType();
        String devIdBack = beans.getDevId();
        List<ScenesConditionBean> data = mScenesConditionAdapter.getData();
        if (!(data.size() > 0)) {
            mScenesConditionAdapter.addData(beans);
        }
        //定时条件只保留一个 有则替换
        if ("time".equals(devType)) {
            // Example: conditions [time 08:00, devA] and a new 09:00 timing → index 0 is found and
            // replaced, so the list stays at two entries.
            int itemTimePosition = -1;
            for (int i = 0; i < data.size(); i++) {
                ScenesConditionBean bean = data.get(i);
                if ("time".equals(bean.getDevType())) {
                    itemTimePosition = i;
                    break;
                }
            }

            if (itemTimePosition == -1) {
                mScenesConditionAdapter.addData(beans);
            } else {
                data.set(itemTimePosition, beans);
                mScenesConditionAdapter.notifyDataSetChanged();
            }
        } else {
            // Example: conditions [time, devA] and an edited devA → index 1 is replaced in place;
            // a new devB is appended instead.
            int itemPosition = -1;
            for (int i = 0; i < data.size(); i++) {
                ScenesConditionBean scenesBean = data.get(i);
                String devId = scenesBean.getDevId();
                if (devIdBack.equals(devId)) {
                    itemPosition = i;
                    break;
                }
            }
            if (itemPosition != -1) {
                data.set(itemPosition, beans);
                mScenesConditionAdapter.notifyDataSetChanged();
            } else {
                mScenesConditionAdapter.addData(beans);
            }
        }

    }

    /**
     * Unregisters the subscribers registered in onCreate so no events reach the destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
