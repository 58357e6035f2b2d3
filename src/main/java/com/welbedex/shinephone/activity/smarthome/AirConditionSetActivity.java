/*
 * Shows and edits the settings of one air-conditioner device, whose handle, serial, name and room
 * come from the launching Intent. Device state comes from the shared SDK kit: the activity
 * subscribes to its event ranges between onStart and onStop and redraws the power row when event 4
 * arrives. Scenes, deletion and the default temperature go through JSON posts to the smart-home
 * server, and the replies update the list or labels. EventBus messages keep the room, name and
 * scene list in step with other screens. onCreate must read the Intent before building views or
 * posting, since every request is keyed by devSn.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnezo.wukit.clibinterface.ClibAirPlugInfo;
import com.ixnezo.wukit.kits.WukitEventHandler;
import com.ixnezo.wukit.support_devs.hi_sets.OpenSdkKit;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.adapter.smarthome.DeviceSettingAdapter;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomTransBean;
import com.welbedex.shinephone.bean.eventbus.TransferDevMsg;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.CustomPickView;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AirConditionSetActivity extends DemoBase implements WukitEventHandler, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tv_type)
    TextView tvName;
    @BindView(R.id.tv_room_value)
    TextView tvRoomValue;
    @BindView(R.id.tv_name_value)
    TextView tvNameValue;
    @BindView(R.id.tv_sn_value)
    TextView tvSnValue;
    @BindView(R.id.tv_status_value)
    AutofitTextViewThree tvStatusValue;
    @BindView(R.id.tv_open_value)
    TextView tvOpenValue;
    @BindView(R.id.iv_onoff)
    ImageView ivOnoff;
    @BindView(R.id.rv_sences_list)
    RecyclerView rvSencesList;

    private DeviceSettingAdapter mAdapter;

    /**
     * Kit used for power reads and writes; it is assigned in onStart through registerControl, so
     * it is set before any click or callback can use it.
     */
    private OpenSdkKit acKit;
    /**
     * SDK handle of the device; -1 when the Intent carries none.
     */
    private int handle;
    private String devName;
    private String devSn;
    private String roomName;
    private String roomId;

    /**
     * Picker choices built in initViews: String.valueOf on a double gives "16.0" through "30.0",
     * 15 entries, and the chosen string is sent as is.
     */
    private List<String> temps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_condition_set);
        ButterKnife.bind(this);
        // Registered here and released only in onDestroy, so scene, transfer and rename messages
        // also arrive while the screen is stopped.
        EventBus.getDefault().register(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        initheadView();
        // Must run before initViews, setDefaultTemp and getScene, which all read devSn or the room
        // and name fields filled here.
        initIntent();
        initViews();
        // An empty value leaves the setTmp key out of the request, so this call only fills the
        // default-temperature label from the reply.
        setDefaultTemp("");
        getScene();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes before refreshDesc because refreshDesc reads acKit, which is only
        // assigned inside registerControl.
        registerControl();
        refreshDesc();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so kit callbacks only reach this screen while it
        // is visible.
        ShineApplication.getKit().unRegisterEvent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void registerControl() {
        // Each call subscribes this handler to one range of event codes for this handle; callback
        // reacts only to 4, 401 and 402, which fall inside these ranges.
        ShineApplication.getKit().registerEvent(0, 99, handle, this);
        ShineApplication.getKit().registerEvent(400, 499, handle, this);
        ShineApplication.getKit().registerEvent(300, 399, handle, this);
        initWukongControl();
    }

    private void initWukongControl() {
        acKit = ShineApplication.getKit();
    }

    private void initViews() {
        tvRoomValue.setText(roomName);
        tvNameValue.setText(devName);
        tvSnValue.setText(devSn);

        rvSencesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts empty; getScene fills it once the server answers.
        mAdapter = new DeviceSettingAdapter(this, R.layout.item_device_setting, new ArrayList<>(), devSn, new ArrayList<>());
        // Shown by the adapter whenever the scene list is empty, including when the server returns
        // no data.
        View view = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvSencesList, false);
        TextView tvEmptyAdd = view.findViewById(R.id.tvEmptyAdd);
        tvEmptyAdd.setText(R.string.m设备暂时未加入场景);
        view.findViewById(R.id.ivEmptyAdd).setVisibility(View.GONE);
        mAdapter.setEmptyView(view);
        rvSencesList.setAdapter(mAdapter);
        rvSencesList.setFocusable(false);
        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.xa2);

        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(this, 1, false, R.color.iphone_background, paddingLeft);
        rvSencesList.addItemDecoration(dividerItemDecoration2);
        mAdapter.setOnItemClickListener(this);

        // Doubles step by 1 from 16 to 30 inclusive, so no rounding error enters the loop.
        for (double i = 16; i <= 30; i += 1) {
            temps.add(String.valueOf(i));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked scene is sent whole as JSON under "beanJson"; the detail screen is chosen by
        // its isCondition flag.
        ScenesBean.DataBean databean = (ScenesBean.DataBean) mAdapter.getData().get(position);
        if (databean != null) {
            String isCondition = databean.getIsCondition();
            String json = new Gson().toJson(databean);
            // Only the exact string "1" opens the condition view; any other value, including null,
            // opens the quick-scene view.
            if ("1".equals(isCondition)) {
                Intent intent = new Intent(AirConditionSetActivity.this, ScenesConditionDetailActivity.class);
                intent.putExtra("beanJson", json);
                jumpTo(intent, false);
            } else {
                Intent intent = new Intent(AirConditionSetActivity.this, ScenesQuickDetailActivity.class);
                intent.putExtra("beanJson", json);
                jumpTo(intent, false);
            }
        }
    }

    private void initIntent() {
        // Fallback -1 when the Intent has no handle.
        handle = getIntent().getIntExtra("handle", -1);
        devName = getIntent().getStringExtra("devName");
        devSn = getIntent().getStringExtra("devSn");

        roomName = getIntent().getStringExtra("roomName");
        roomId = getIntent().getStringExtra("roomId");

    }

    private void initheadView() {
        tvTitle.setText(R.string.m371设置);
    }

    @OnClick({R.id.ivLeft, R.id.iv_onoff, R.id.tv_delete, R.id.v_control, R.id.v_config, R.id.v_name, R.id.v_check_updata, R.id.v_timing, R.id.v_open_temp,R.id.v_preset,R.id.v_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.iv_onoff:
                onClickPower();
                break;
            // Asks for confirmation, then deletes on the server through deleteDev.
            case R.id.tv_delete: //删除
                deleteAirconditionServer();
                break;
            case R.id.v_check_updata: //固件更新
                Intent intentUpdata = new Intent(AirConditionSetActivity.this,
                        WukongDeviceUpdataActivity.class);
                intentUpdata.putExtra("handle", handle);
                intentUpdata.putExtra("name", devName);
                intentUpdata.putExtra("devSn", devSn);
                startActivity(intentUpdata);
                break;
            case R.id.v_config:  //网络配置
                wukongDeviceConnet("wukong");
                break;
            case R.id.v_control: //远程控制
                Intent intentRemote = new Intent(AirConditionSetActivity.this, ResetRemoteActivity.class);
                intentRemote.putExtra("handle", handle);
                intentRemote.putExtra("devSn", devSn);
                intentRemote.putExtra("isTofunction", false);
                startActivity(intentRemote);
                break;
            case R.id.v_name:  //设备改名
                Intent intentName = new Intent(AirConditionSetActivity.this,
                        WkDevEditNameActivity.class);
                intentName.putExtra("handle", handle);
                intentName.putExtra("name", devName);
                intentName.putExtra("devSn", devSn);
                intentName.putExtra("deviceType", "wukong");
                // This class updates the name label only in showEditSuccess, when a
                // DevEditNameBean is posted.
                startActivityForResult(intentName, 100);
                break;
            case R.id.v_timing: // 设备定时
                Intent intent = new Intent(AirConditionSetActivity.this, SmartDeviceTimeListActivity.class);
                intent.putExtra("devName", devName);
                intent.putExtra("devId", devSn);
                intent.putExtra("deviceType", "wukong");
                jumpTo(intent, false);
                break;
            case R.id.v_open_temp: //默认设置温度
                onSetDefaultTemp();
                break;
            case R.id.v_preset: //预设温度
                jumpPreset();
                break;
            case R.id.v_room: //转移设备
                transferDevice();
                break;
            default:
                break;
        }
    }

    private void transferDevice() {
        // The sticky post lets the transfer screen pick up the device and room even though it is
        // created after the post.
        OssUtils.circlerDialog(this, true, getString(R.string.m转移设备), -1, false, () -> {
            try {
                HomeRoomTransBean transBean = new HomeRoomTransBean();
                // A null or non-numeric roomId throws here; the catch then skips both the post and
                // the jump, so nothing happens after confirming.
                transBean.setRoomId(Integer.parseInt(roomId));
                transBean.setDevId(devSn);
                transBean.setDevType("wukong");
                EventBus.getDefault().postSticky(transBean);
                jumpTo(HomeRoomTransferActivity.class,false);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    //加载网络配置页面
    private void wukongDeviceConnet(String deviceType) {
        Intent intent = new Intent(this, AddWukongDeviceECActivity.class);
        intent.putExtra("type", deviceType);
        intent.putExtra("isRenew", true);
        startActivity(intent);
    }


    //删除空调
    private void deleteAirconditionSdk() {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.m确认删除))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> ShineApplication.getKit().delDev(handle))
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Server-side delete behind a confirmation dialog; deleteDev runs only on the positive button.
     */
    private void deleteAirconditionServer() {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.m确认删除))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> deleteDev())
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Posts the delete request; on code "0" it tells other screens through EventBus and closes
     * this one.
     */
    private void deleteDev() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devType", "wukong");
            jsonObject.put("devId", devSn);
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            jsonObject.put("lan", getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();

        // Params and LoginError are empty, so only the success reply has any effect.
        PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), json, new PostUtil.postListener() {


            @Override
            public void Params(Map<String, String> paramsMap) {

            }

            @Override
            public void success(String json) {
                // If the reply is not valid JSON, jsonObject stays null and no toast is shown.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    // optString turns a numeric 0 into "0", so a numeric or a string code both
                    // match below.
                    String code = jsonObject.optString("code");
                    if ("0".equals(code)) {
                        // Type 1 with the device type and id lets listeners drop this device from
                        // their lists.
                        DeviceAddOrDelMsg msg = new DeviceAddOrDelMsg();
                        msg.setType(1);
                        msg.setDevType("wukong");
                        msg.setDevId(devSn);
                        EventBus.getDefault().post(msg);
                        // finish runs before the toast, but the toast still shows because it takes
                        // the activity only as a context.
                        AirConditionSetActivity.this.finish();
                        T.make(getString(R.string.删除成功), AirConditionSetActivity.this);
                    } else {
                        T.make(getString(R.string.删除失败), AirConditionSetActivity.this);
                    }
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    private void jumpPreset() {
        Intent intent = new Intent(AirConditionSetActivity.this, AirConditionPreTempActivity.class);
        intent.putExtra("devName",devName);
        intent.putExtra("devId", devSn);
        intent.putExtra("deviceType", "wukong");
        jumpTo(intent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSceneseBean(FreshScenesMsg bean) {
        if (bean != null) {
            getScene();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevTransferBean(TransferDevMsg bean){
        if (bean!=null){
            // Empty fields are ignored, so a message carrying only a room name keeps the old
            // roomId.
            if (!TextUtils.isEmpty(bean.getRoomId())){
                roomId = bean.getRoomId();
            }
            if (!TextUtils.isEmpty(bean.getRoomName())){
                roomName = bean.getRoomName();
                tvRoomValue.setText(roomName);
            }
        }
    }



    /**
     * Asks the server for the scenes that use this device; the SmartTaskEnum key and value pair
     * marks the kind of query.
     */
    private void getScene() {    //获取设备的场景数据
        JSONObject jsonObject = new JSONObject();
        try {
            String updateKey = SmartTaskEnum.SELECTSCENEBYDEVID.getKey();
            String updateVaule = SmartTaskEnum.SELECTSCENEBYDEVID.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("devId", devSn);
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            String jsonData = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonData, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        // Only code 0 updates the list; other codes and parse errors leave the
                        // current rows as they are.
                        int code = new JSONObject(json).getInt("code");
                        if (code == 0) {
                            ScenesBean scenesBean = new Gson().fromJson(json, ScenesBean.class);
                            if (scenesBean != null) {
                                List<ScenesBean.DataBean> scense = scenesBean.getData();
                                // A missing data array becomes an empty list so replaceData clears
                                // old rows and the empty view appears.
                                if (scense == null) {
                                    scense = new ArrayList<>();
                                }
                                mAdapter.replaceData(scense);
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //设置开关
    public void onClickPower() {
        // Reads the current state and sends the opposite; the icon is not changed here but only
        // when a later event 4 calls refreshDesc.
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            // A null info, meaning the kit has nothing for this handle, makes the click do
            // nothing.
            acKit.acSetPower(handle, !info.air_work_stat.onoff);
        }
    }

    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        switch (skdEvent) {
            case 4:
                refreshDesc();
                break;
            case 401:
                T.make(R.string.m451控制成功, this);
                break;
            case 402:
                T.make(R.string.m452控制失败, this);
                break;
            default:
                break;
        }
    }

    private void refreshDesc() {
        // Same source as onClickPower; when info is null the status row keeps its last text and
        // icon.
        ClibAirPlugInfo info = acKit.acGetInfo(handle);
        if (info != null) {
            powerDesc(info.air_work_stat.onoff);
        }
    }

    /**
     * Sets both the status text and the toggle icon, so the two always match.
     */
    private void powerDesc(boolean onoff) {
        if (onoff) {
            tvStatusValue.setText(R.string.m435已开启);
            ivOnoff.setImageResource(R.drawable.smarthome_on);
        } else {
            tvStatusValue.setText(R.string.m436已关闭);
            ivOnoff.setImageResource(R.drawable.smarthome_off);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditSuccess(DevEditNameBean msg) {
        if (msg != null) {
            tvNameValue.setText(msg.getName());
        }
    }



    public void onSetDefaultTemp() {
        // Single-column picker over temps with the first entry preselected; options1 indexes temps
        // directly.
        CustomPickView.showPickView(this, getString(R.string.m设置温度), temps, null, null, 0, 0, 0, new CustomPickView.IOnPickViewSelectListener() {
            @Override
            public void onTimeSelectedListener(Date date) {

            }

            @Override
            public void onSelectedListener(int options1, int options2, int options3) {
                // For example, options1 = 4 gives "20.0", which is then posted as the new default.
                String setTemp = temps.get(options1);
                setDefaultTemp(setTemp);
            }
        });
    }

    /**
     * Both reads and writes go through this request: cmd "setTmp" with onoff "1", plus setTmp only
     * when a value is given.
     */
    private void setDefaultTemp(String setTemp) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "setTmp");
            jsonObject.put("devId", devSn);
            jsonObject.put("devType", "wukong");
            jsonObject.put("onoff", "1");
            // Leaving the key out for an empty value lets onCreate fill the label without sending
            // a temperature.
            if (!TextUtils.isEmpty(setTemp)){
                jsonObject.put("setTmp",setTemp);
            }
            jsonObject.put("lan", getLanguage());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postAirConditionDetail(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // The label changes only when the reply carries a non-empty
                            // data.setTmp; otherwise it keeps its last text.
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                String setTmp = data.optString("setTmp");
                                if (!TextUtils.isEmpty(setTmp)){
                                    // For example, "20.0" is displayed as "20.0℃".
                                    setTmp = setTmp + "℃";
                                    tvOpenValue.setText(setTmp);
                                }
                            }
                        } else {
                            // On a non-zero code, the data field is shown as the error text.
                            String data = jsonObject.optString("data");
                            toast(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Network errors are ignored, so the label stays unchanged and no message appears.
                @Override
                public void error(String err) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
