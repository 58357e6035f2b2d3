/*
 * Shows one saved scene passed in as JSON and lets the user rename it, flip its on/off status,
 * pick another icon and edit its device list, then either posts the whole scene back to the server
 * or asks the server to delete it. initIntent parses the "beanJson" extra into dataBean and copies
 * its icon, status, name and conf list into fields; initViews draws them, and initRecyclerView
 * hands mDeviceList to the adapter. Device settings arriving on the EventBus are merged into the
 * adapter's data by devId. Most local edits set isShowSaveTips, which makes back() ask before
 * discarding changes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.welbedex.shinephone.adapter.smarthome.ScenesDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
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
import com.welbedex.shinephone.view.DividerItemDecoration;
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
 * 智能家居
 * 情景快捷
 * 情景详情
 */
public class ScenesQuickDetailActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.iv_edit_name)
    ImageView ivEditName;
    @BindView(R.id.iv_name_save)
    ImageView ivNameSave;
    @BindView(R.id.tv_scenes_name)
    AutofitTextViewThree tvScenesName;
    @BindView(R.id.et_scenes_name)
    EditText etScenesName;
    @BindView(R.id.v_senes_name_bg)
    View vSenesNameBg;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.rv_task_device)
    RecyclerView rvTaskDevice;
    /**
     * Set by device merges, status toggles, name editing, icon picks and device removal; cleared
     * only after an update response has been parsed. back() reads it to decide whether to confirm
     * before leaving.
     */
    private boolean isShowSaveTips=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenes_quick_detail);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; the subscriber onEventRoomBean
        // is what merges device settings into the list.
        EventBus.getDefault().register(this);
        // initIntent must run first: initViews reads the name, status and icon fields it fills,
        // and initRecyclerView passes mDeviceList to the adapter.
        initIntent();
        initViews();
        initRecyclerView();
        // Must follow initRecyclerView, because mScenesDeviceAdapter is only created there and
        // would be null before it.
        initListeners();
    }

    private void initListeners() {
        mScenesDeviceAdapter.setOnItemChildClickListener( this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onEventRoomBean(@NonNull MessageScenesLinkageBean bean){

            bean.getType();
            SceneLinkageDevSettingBean deviceBean = bean.getBean();
            setRvDevice(deviceBean);
    }

    /**
     * Merges by devId: a matching row is replaced in place, otherwise the bean is appended.
     * Example: rows with devIds A and B plus incoming B replaces index 1 and refreshes the whole
     * list; incoming C is appended as a third row.
     */
    private void setRvDevice(SceneLinkageDevSettingBean deviceBean) {

        String devIdBack = deviceBean.getDevId();
        List<SceneLinkageDevSettingBean> data = mScenesDeviceAdapter.getData();
        if (data.size()>0) {
            int index=-1;
            for (int i = 0; i < data.size(); i++) {
                String devId = data.get(i).getDevId();
                if(devIdBack.equals(devId)){
                    index=i;
                    break;
                }
            }
            if(index!=-1){
                //设备存在替换
                data.set(index,deviceBean);
                mScenesDeviceAdapter.notifyDataSetChanged();

            }else {
                //不存在添加
                mScenesDeviceAdapter.addData(deviceBean);
            }

        } else {
            mScenesDeviceAdapter.addData(deviceBean);
        }
        // Any merge, replace or append, counts as an unsaved change.
        isShowSaveTips=true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    //适配器
    private ScenesDeviceAdapter mScenesDeviceAdapter;

    /**
     * Vertical list with a divider of height xa1 in the iphone_background colour. When the adapter
     * has no rows it shows an empty view whose tap opens the same add-device screen as
     * v_add_device.
     */
    private void initRecyclerView() {
        int xa1 = getResources().getDimensionPixelSize(R.dimen.xa1);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false, R.color.iphone_background, xa1);
        // 竖直列表
        rvTaskDevice.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on mDeviceList, the conf list taken from the intent, so the scene's
        // existing devices appear as the first rows.
        mScenesDeviceAdapter = new ScenesDeviceAdapter(R.layout.item_scenes_device,mDeviceList);
        rvTaskDevice.setAdapter(mScenesDeviceAdapter);
        //设置空布局
        View view = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvTaskDevice, false);
        TextView textView = view.findViewById(R.id.tvEmptyAdd);
        textView.setText(R.string.m273暂无设备点击添加);
        view.findViewById(R.id.clEmpty).setOnClickListener(v -> {
            toAddDevice();
        });
        rvTaskDevice.addItemDecoration(dividerItemDecoration);
        mScenesDeviceAdapter.setEmptyView(view);
    }

    private ScenesBean.DataBean dataBean;
    private List<SceneLinkageDevSettingBean> mDeviceList;

    /**
     * Reads the "beanJson" extra with Gson. If the extra is missing or empty, dataBean stays null
     * and the name, status, icon and device-list fields stay null too. A scene whose conf is null
     * gets an empty list so the adapter still receives a list.
     */
    private void initIntent() {

        String beanJsons = getIntent().getStringExtra("beanJson");
        if (!TextUtils.isEmpty(beanJsons)) {
            dataBean = new Gson().fromJson(beanJsons, ScenesBean.DataBean.class);

        }
        if (dataBean != null) {
            iconName = dataBean.getIcon();
            status = dataBean.getStatus();
            scenesName = dataBean.getName();
            mDeviceList = dataBean.getConf();
            if (mDeviceList == null) {
                mDeviceList = new ArrayList<>();
            }
        }
    }


    private String iconName;
    private String status;
    private String scenesName;


    /**
     * Starts in display mode: the label is shown and the edit field is INVISIBLE rather than GONE,
     * so it keeps its layout space while holding the same text for later editing.
     */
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
        //设置名称背景
        GlideUtils.getInstance().setImageBackground(this, R.drawable.scenes_name_bg, vSenesNameBg);
        //开关
        ivStatus.setImageResource(R.drawable.switch_blue_on);
        // Status "0" shows the on switch; any other value, including null, shows the off switch.
        if ("0".equals(status)) {
            ivStatus.setImageResource(R.drawable.switch_blue_on);
        } else {
            ivStatus.setImageResource(R.drawable.switch_off);
        }


        // The default icon is set first and replaced only when iconName is a key in the pick-icon
        // map, so a null or unknown name keeps the default.
        ivIcon.setImageResource(R.drawable.scenes_changjing00_pick);
        Integer integer = SmartHomeConstant.getmScenesPickIcons().get(iconName);
        if (integer != null) {
            ivIcon.setImageResource(integer);
        }
    }

    /**
     * btn_save uploads only while Cons.isflag is false; otherwise it only shows a message.
     */
    @OnClick({R.id.ivLeft, R.id.iv_edit_name, R.id.iv_name_save, R.id.btn_delete, R.id.cl_icon, R.id.iv_status,R.id.v_add_device, R.id.btn_save})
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
            case R.id.btn_delete:
                deleteScene();
                break;
            case R.id.v_add_device:
                toAddDevice();
                break;
            case R.id.cl_icon:
                selectIcon();
                break;
            case R.id.iv_status:
                setStatus();
                break;
            case R.id.btn_save:
                if(Cons.isflag){
                    T.make(R.string.m7,this);
                }else {
                    upScenesData();
                }

                break;
            default:
                break;
        }
    }

    /**
     * With unsaved changes a confirm dialog decides whether to finish; Cancel keeps the screen
     * open.
     */
    public void back() {
        if (isShowSaveTips){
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
        }else {
            finish();
        }

    }


    /**
     * The chosen icon comes back through onActivityResult under REQUEST_ICON_CODE.
     */
    private void selectIcon() {
        Intent intent = new Intent(this, SceneAddIconActivity.class);
        intent.putExtra("sceneName", scenesName);
        intent.putExtra("iconName", iconName);
        startActivityForResult(intent, REQUEST_ICON_CODE);

    }

    /**
     * After confirmation shows a progress dialog and posts the delete task key and value, the
     * scene cid and the language to the same endpoint that upScenesData uses. On code 0 it posts
     * FreshScenesMsg so listeners reload scenes, then finishes.
     */
    private void deleteScene() {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.m383是否删除情景))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    Mydialog.Show(ScenesQuickDetailActivity.this);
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
                                    JSONObject jsonObject = new JSONObject(json);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        //刷新情景列表，情景动作
                                        FreshScenesMsg bean = new FreshScenesMsg();
                                        EventBus.getDefault().post(bean);

                                        finish();
                                    }

                                    // The server's "data" text is shown for every parsed response,
                                    // success or not.
                                    String data = jsonObject.getString("data");

                                    T.make(data, ScenesQuickDetailActivity.this);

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

    /**
     * Passes the scene name, addType 2 and this class's name as extras to the device list screen.
     */
    private void toAddDevice() {
        Intent intent = new Intent(this, MyAllDeviceActivity.class);
        intent.putExtra("sceneName",scenesName);
        intent.putExtra("addType", 2);
        intent.putExtra("activity",ScenesQuickDetailActivity.class.getName());
        jumpTo(intent,false);
    }

    /**
     * Flips "0" to "1" and anything else to "0". Example: status "1" becomes "0" and shows the on
     * switch; null also becomes "0".
     */
    private void setStatus() {
        isShowSaveTips=true;
        //开关
        if ("0".equals(status)) {
            status = "1";
        } else {
            status = "0";
        }
        ivStatus.setImageResource("0".equals(status) ? R.drawable.switch_blue_on : R.drawable.switch_off);
    }

    /**
     * Swaps the label for the editable field, focuses it and shows the keyboard. Marking unsaved
     * here covers saveName, which does not set the flag itself.
     */
    private void editName() {
        ivEditName.setVisibility(View.GONE);
        ivNameSave.setVisibility(View.VISIBLE);
        etScenesName.setVisibility(View.VISIBLE);
        tvScenesName.setVisibility(View.GONE);
        etScenesName.setFocusable(true);
        etScenesName.setFocusableInTouchMode(true);
        etScenesName.requestFocus();
        // Places the cursor after the last character so typing appends to the current name.
        etScenesName.setSelection(etScenesName.getText().length());
        isShowSaveTips=true;
        MyUtils.showKeyboard(etScenesName);


    }

    /**
     * Only commits the typed text to scenesName and the label; nothing is sent until btn_save runs
     * upScenesData.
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
     * Request code for SceneAddIconActivity; matched in onActivityResult.
     */
    public static final int REQUEST_ICON_CODE = 1;

    /**
     * Only RESULT_OK results are handled; the returned "iconName" is mapped to a drawable through
     * the same pick-icon map initViews uses.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ICON_CODE:
                    iconName = data.getStringExtra("iconName");
                    Integer integer = SmartHomeConstant.getmScenesPickIcons().get(iconName);
                    ivIcon.setImageResource(integer);
                    isShowSaveTips=true;
                    break;
            }
        }
    }

    /**
     * Refuses to send when the name is empty or the device list has no rows. Otherwise it posts
     * the update task key and value, cid, user id, status, name, onoff 1, icon, isCondition 0,
     * language and a conf array with one object per device row.
     */
    private void upScenesData() {
        if (TextUtils.isEmpty(scenesName)) {
            toast(R.string.m393场景名称未设置);
        } else {
            List<SceneLinkageDevSettingBean> conf = mScenesDeviceAdapter.getData();
            if (conf.isEmpty()) {
                toast(R.string.m设备不能为空);
            } else {

                Mydialog.Show(ScenesQuickDetailActivity.this);
                JSONObject jsonObject = new JSONObject();
                try {
                    String updateKey = SmartTaskEnum.UPDATESCENE.getKey();
                    String updateVaule = SmartTaskEnum.UPDATESCENE.getValue();
                    jsonObject.put(updateKey, updateVaule);
                    jsonObject.put("cid", dataBean.getCid());
                    jsonObject.put("userId", SmartHomeUtil.getUserName());
                    jsonObject.put("status", status);
                    jsonObject.put("name", scenesName);
                    jsonObject.put("onoff", 1);
                    jsonObject.put("icon", iconName);
                    jsonObject.put("isCondition", 0);
                    jsonObject.put("lan", getLanguage());
                    JSONArray jsonArray = new JSONArray();
                    if(!conf.isEmpty()){
                        for (SceneLinkageDevSettingBean bean: conf) {
                            // Each bean is serialized with Gson and parsed back into a JSONObject
                            // so that conf holds nested objects rather than quoted JSON strings.
                            String json = new Gson().toJson(bean);
                            JSONObject deviceJson = new JSONObject(json);
                            jsonArray.put(deviceJson);
                        }
                        jsonObject.put("conf", jsonArray);
                    }


                    String jsonRequest = jsonObject.toString();
                    PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                        @Override
                        public void success(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int code = jsonObject.getInt("code");
                                if (code == 0) {
                                    //刷新情景列表，情景动作
                                    FreshScenesMsg bean = new FreshScenesMsg();
                                    EventBus.getDefault().post(bean);

                                    finish();
                                }
                                // Cleared after any parsed response, including a non-zero code, so
                                // back() no longer warns afterwards.
                                isShowSaveTips=false;
                                String data = jsonObject.getString("data");

                                T.make(data, ScenesQuickDetailActivity.this);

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

        }

    }

    /**
     * Dispatches the delete and edit buttons inside a device row; position indexes the adapter's
     * current data.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SceneLinkageDevSettingBean bean = mScenesDeviceAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.rlDelete:
                deleteDevice(position);
                break;
            case R.id.rlEdit:
                toEditConfig(bean);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the row's bean as a parcelable together with the scene name, addType 2 and this
     * class's name to the setting screen.
     */
    private void toEditConfig(SceneLinkageDevSettingBean bean) {

        Intent intent = new Intent(this, DevSettingActivity.class);
        Bundle bundle=new Bundle();
        bundle.putParcelable("settingBean",bean);
        bundle.putString("sceneName",scenesName);
        bundle.putInt("addType", 2);
        bundle.putString("activityName",ScenesQuickDetailActivity.class.getName());
        intent.putExtras(bundle);
        jumpTo(intent,false);
    }

    /**
     * Removal only changes the local list after confirmation; the server sees it on the next save.
     */
    private void deleteDevice(int pos) {

        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.dataloggers_declte_prompt))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    isShowSaveTips=true;
                    mScenesDeviceAdapter.remove(pos);

                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }


}
