/*
 * Settings screen for one smart-home device, started through startSettingActivity with name, type,
 * id, room and optional unit and mode extras. onCreate copies the extras into fields, fills the
 * labels, sets up a list of the scenes that contain the device and requests that list from the
 * server. EventBus messages then refresh the scene list or the shown room. The clickable rows lead
 * to renaming, timers, firmware update, room transfer and Wi-Fi reconnection. Deletion posts a
 * DeviceAddOrDelMsg so other screens can react, then closes this screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.DeviceSettingAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomTransBean;
import com.welbedex.shinephone.bean.eventbus.TransferDevMsg;
import com.welbedex.shinephone.bean.smarthome.DelSwitchBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Acts as the scene list's item-click listener, opening the detail screen for the tapped scene.
 */
public class TuyaDeviceSettingActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvNameValue)
    TextView tvNameValue;
    @BindView(R.id.tvSnValue)
    TextView tvSnValue;
    @BindView(R.id.tvRoomValue)
    TextView tvRoomValue;
    @BindView(R.id.rvSences)
    RecyclerView rvSences;

    /**
     * Taken from the "deviceType" extra and compared with equals in initIntent and setViews, so
     * the extra must be present; the value "switch" hides the timing row and loads nameList.
     */
    private String deviceType;
    private String devId;

    private String name;

    private DeviceSettingAdapter mAdapter;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.clTiming)
    ConstraintLayout clTiming;
    @BindView(R.id.v4)
    View v4;
    private String roomName;
    /**
     * Holds -1 when the intent has no "roomId"; TransferDevMsg events can overwrite it later.
     */
    private int roomId;
    /**
     * Filled only for "switch" devices and otherwise stays null; it is passed to the adapter as
     * is.
     */
    private List<String> nameList;
    private int used;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);
        ButterKnife.bind(this);
        // initIntent comes first because setViews and initRecyclerView read the fields it sets;
        // the adapter must exist before getScene, whose callback calls replaceData on it.
        initIntent();
        setViews();
        initRecyclerView();
        getScene();
        // Registration follows the first scene request; the matching unregister in onDestroy keeps
        // events from reaching a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null FreshScenesMsg triggers a full re-fetch; the message's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSceneseBean(FreshScenesMsg bean) {
        if (bean != null) {
            getScene();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevTransferBean(TransferDevMsg bean) {
        if (bean != null) {
            // Only a non-empty id is parsed, so an empty one leaves roomId unchanged; a
            // non-numeric id would throw NumberFormatException.
            if(!TextUtils.isEmpty(bean.getRoomId())){
                roomId = Integer.parseInt(bean.getRoomId());
            }
            if(!TextUtils.isEmpty(bean.getRoomName())){
                roomName = bean.getRoomName();
                tvRoomValue.setText(roomName);
            }
        }
    }

    /**
     * Builds a JSON body with the key/value pair of SmartTaskEnum.SELECTSCENEBYDEVID plus devId
     * and userId, and posts it to the postGetDevTimingTask URL; the answer replaces the whole
     * scene list.
     */
    private void getScene() {
        JSONObject jsonObject = new JSONObject();
        try {
            String updateKey = SmartTaskEnum.SELECTSCENEBYDEVID.getKey();
            String updateVaule = SmartTaskEnum.SELECTSCENEBYDEVID.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("devId", devId);
            jsonObject.put("userId", SmartHomeUtil.getUserName());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        // Only code 0 updates the list; other codes, parse failures and network
                        // errors leave the current rows in place.
                        if (code==0){
                            ScenesBean scenesBean = new Gson().fromJson(json, ScenesBean.class);
                            if(scenesBean!=null){
                                List<ScenesBean.DataBean> data = scenesBean.getData();
                                // A missing data array becomes an empty list, so the adapter shows
                                // its empty view instead of keeping stale rows.
                                if(data==null){
                                    data = new ArrayList<>();
                                }
                                mAdapter.replaceData(data);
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

    private void initRecyclerView() {
        rvSences.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // devId and nameList are passed in when the adapter is built, so they must already be set
        // by initIntent.
        mAdapter = new DeviceSettingAdapter(this,R.layout.item_device_setting, new ArrayList<ScenesBean.DataBean>(),devId,nameList);
        // Inflated against rvSences with attachToRoot false, so the RecyclerView's layout params
        // apply without the view being added twice.
        View view = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvSences, false);
        ((TextView) view.findViewById(R.id.tvEmptyAdd)).setText(R.string.m设备暂时未加入场景);
        // The empty view shows only its text; its add icon is hidden.
        view.findViewById(R.id.ivEmptyAdd).setVisibility(View.GONE);
        mAdapter.setEmptyView(view);
        rvSences.setAdapter(mAdapter);
        int bottom = getResources().getDimensionPixelSize(R.dimen.xa2);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1, false, R.color.iphone_background, bottom);
        rvSences.addItemDecoration(dividerItemDecoration);
        mAdapter.setOnItemClickListener(this);
    }

    private void setViews() {
        tvRight.setText(R.string.m187删除);
        tvRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.m297设置);
        if(!TextUtils.isEmpty(name)){
            tvNameValue.setText(name);
        }
        if(!TextUtils.isEmpty(devId)){
            tvSnValue.setText(devId);
        }
        if(!TextUtils.isEmpty(roomName)){
            tvRoomValue.setText(roomName);
        }
        // Switch devices have no timing row, so the row and the divider above it are both removed
        // from the layout.
        if(deviceType.equals("switch")){
            v4.setVisibility(View.GONE);
            clTiming.setVisibility(View.GONE);
        }
    }

    private void initIntent() {
        name = getIntent().getStringExtra("name");
        deviceType = getIntent().getStringExtra("deviceType");
        devId = getIntent().getStringExtra("devId");
        roomName = getIntent().getStringExtra("roomName");
        roomId = getIntent().getIntExtra("roomId",-1);
        // The name list is only read from the intent for switches.
        if(deviceType.equals("switch")){
            nameList = getIntent().getStringArrayListExtra("nameList");
        }
    }

    public static void startSettingActivity(Activity activity, String name, String deviceType, String devId,String roomName,int roomId) {
        // Forwards null unit and mode, which jumpToTiming then passes on unchanged.
        startSettingActivity(activity, name, deviceType, devId, roomName, roomId, null, null);
    }

    /** A thermostat's settings also get its unit and mode, which its timers take. */
    public static void startSettingActivity(Activity activity, String name, String deviceType, String devId, String roomName, int roomId, String unit, String mode) {
        Intent intent = new Intent(activity, TuyaDeviceSettingActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("devId", devId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomId", roomId);
        // A null String is stored as a null extra, so getStringExtra later returns null for these
        // keys.
        intent.putExtra("unit", unit);
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
    }

    /**
     * One handler serves every clickable row and dispatches on the view id.
     */
    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.clName, R.id.clTiming, R.id.clUpdate, R.id.btnDelete, R.id.clRoom, R.id.clRenewConnet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                delete();
                break;
            case R.id.clName:
                // onActivityResult accepts results only for request code 1, the same 1 passed
                // here.
                EditDevNameActivity.startEditDevNameActivity(1,this,name,deviceType,devId);
                break;
            case R.id.clTiming:
                jumpToTiming();
                break;
            case R.id.clUpdate:
                jumptoUpdata();
                break;
            case R.id.btnDelete:
                deleteDevice();
                break;
            case R.id.clRoom:
                transferDevice();
                break;
            case R.id.clRenewConnet:
                tuyaDeviceConnet();
                break;
        }
    }

    private void tuyaDeviceConnet() {
        Intent intent = new Intent(this, WiFiConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("roomId",roomId);
        bundle.putString("type",deviceType);
        // isRenew tells the Wi-Fi setup screen it is reconnecting an existing device; the room and
        // type go with it.
        bundle.putBoolean("isRenew", true);
        bundle.putString("roomName",roomName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void jumpToTiming() {
        Intent timingIntent = new Intent(this,SmartDeviceTimeListActivity.class);
        timingIntent.putExtra("devId",devId);
        timingIntent.putExtra("devName",name);
        timingIntent.putExtra("deviceType",deviceType);
        // Unit and mode are read again from this activity's own intent rather than from fields, so
        // they are null when the short overload started the screen.
        timingIntent.putExtra("unit", getIntent().getStringExtra("unit"));
        timingIntent.putExtra("mode", getIntent().getStringExtra("mode"));
        jumpTo(timingIntent,false);
    }

    private void jumptoUpdata() {
        Intent intent = new Intent(this, TuyaDeviceUpdataActivity.class);
        intent.putExtra("devId",devId);
        intent.putExtra("name",name);
        jumpTo(intent,false);
    }

    private void transferDevice() {
        OssUtils.circlerDialog(this, true, getString(R.string.m转移设备),-1,false, ()->{
            HomeRoomTransBean bean = new HomeRoomTransBean();
            bean.setRoomId(roomId);
            bean.setDevId(devId);
            bean.setDevType(deviceType);
            // The sticky post keeps the HomeRoomTransBean in EventBus until removed, so the
            // transfer screen can still receive it after it registers.
            EventBus.getDefault().postSticky(bean);
            jumpTo(HomeRoomTransferActivity.class,false);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 1){
            // Updating the field as well as the label means later rename, timing and update
            // screens get the new name.
            name = data.getStringExtra("reName");
            tvNameValue.setText(name);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The scene is taken from the adapter's current data by position and serialized whole to
        // JSON for the detail screen.
        ScenesBean.DataBean dataBean = (ScenesBean.DataBean) mAdapter.getData().get(position);
        Gson gson = new Gson();
        String beanJson = gson.toJson(dataBean);
        Class c;
        if (dataBean != null) {
            String isCondition = dataBean.getIsCondition();
            // An isCondition of "0" opens the quick-scene detail; any other value, null included,
            // opens the condition detail.
            if("0".equals(isCondition)){
                c = ScenesQuickDetailActivity.class;
            }else{
                c = ScenesConditionDetailActivity.class;
            }
            Intent intent = new Intent(this,c);
            intent.putExtra("beanJson",beanJson);
            jumpTo(intent,false);
        }
    }

    private void delete() {
        // While Cons.isflag is set, both delete paths stop here with message m7 and send no
        // request.
        if (Cons.isflag) {
            toast(R.string.m7);
            return;
        }
        if (!TextUtils.isEmpty(devId)) {
            // The request is sent only from the dialog's positive button; the negative button just
            // closes the dialog.
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m190警告))
                    .setText(getString(R.string.删除该设备将会删除情景和联动下的该设备))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Mydialog.Show(TuyaDeviceSettingActivity.this);
                            Map<String, Object> jsonMap = new HashMap<>();
                            jsonMap.put("devId", devId);
                            jsonMap.put("devType",deviceType);
                            jsonMap.put("userId", SmartHomeUtil.getUserName());
                            jsonMap.put("lan",getLanguage());
                            // The body carries devId, devType, userId and the app language under
                            // "lan".
                            String json = SmartHomeUtil.mapToJsonString(jsonMap);
                            LogUtil.i(json);
                            PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), json, new PostUtil.postListener() {
                                @Override
                                public void Params(Map<String, String> params) {

                                }

                                @Override
                                public void success(String json) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        int code = jsonObject.getInt("code");
                                        // On code 0 the DeviceAddOrDelMsg with type 1 carries the
                                        // device type; switches also get a DelSwitchBean, and the
                                        // screen closes after the success message.
                                        if (code == 0) {
                                            DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                                            deviceAddOrDelMsg.setDevType(deviceType);
                                            deviceAddOrDelMsg.setType(1);
                                            EventBus.getDefault().post(deviceAddOrDelMsg);
                                            if(deviceType.equals("switch")){
                                                DelSwitchBean bean = new DelSwitchBean();
                                                EventBus.getDefault().post(bean);
                                            }
                                            toast(R.string.all_success);
                                            finish();
                                        } else {
                                            toast(R.string.all_failed);
                                        }
                                    } catch (JSONException e) {
                                        toast(R.string.all_failed);

                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void LoginError(String err) {
                                    toast(R.string.all_failed);
                                }
                            });
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Unlike delete, this path sends at once without a confirmation dialog and also puts devId
     * into the message; a non-zero code or a network error gives no feedback.
     */
    private void deleteDevice() {
        if(Cons.isflag){
            T.make(R.string.m7,this);
            return;
        }
        if (!TextUtils.isEmpty(devId)) {
            Mydialog.Show(this);
            Map<String, Object> jsonMap = new HashMap<>();
            jsonMap.put("devId", devId);
            jsonMap.put("devType",deviceType);
            jsonMap.put("userId", SmartHomeUtil.getUserName());
            jsonMap.put("lan",getLanguage());
            String json = SmartHomeUtil.mapToJsonString(jsonMap);
            LogUtil.i(json);
            PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), json, new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {

                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        // Only code 0 posts the message and finishes; other codes leave the screen
                        // open with nothing changed.
                        if (code == 0) {
                            T.make(R.string.all_success, TuyaDeviceSettingActivity.this);
                            DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                            deviceAddOrDelMsg.setType(1);
                            deviceAddOrDelMsg.setDevType(deviceType);
                            deviceAddOrDelMsg.setDevId(devId);
                            EventBus.getDefault().post(deviceAddOrDelMsg);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String err) {

                }
            });
        }
    }
}
