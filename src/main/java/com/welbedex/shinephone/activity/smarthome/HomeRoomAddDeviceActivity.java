/*
 * Shows the user's rooms in a list so that a device of the type passed in the "type" extra can be
 * added to a chosen room. onCreate binds the views, reads the type, builds an empty adapter, then
 * asks the server for the room list; a successful reply replaces the adapter data. Tapping a room,
 * or tapping the header's next button without a room, opens the add screen for that device type.
 * EventBus events reload the list when rooms change and close the screen when a device message of
 * type 2 arrives; registration lasts from onCreate to onDestroy.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.HomeRoomAddDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomStatusBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBeanList;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeRoomAddDeviceActivity extends DemoBase {

    @BindView(R.id.headerView)
    View titleView;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvRoom)
    RecyclerView mRvRoom;
    /**
     * Created empty in initRecyclerView and filled only by refreshRoomList; initListeners and the
     * request callback both depend on it being set first.
     */
    private HomeRoomAddDeviceAdapter mAdapter;
    /**
     * Device type from the launching intent; it picks the target screen and is forwarded to that
     * screen.
     */
    private String addType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_room_add_device);
        ButterKnife.bind(this);

        // Order matters: initRecyclerView must run before refreshRoomList and initListeners,
        // because both dereference mAdapter.
        initIntent();
        initHeaderView();
        initRecyclerView();
        refreshRoomList();
        initListeners();
        // Registered last, once mAdapter exists, because the room-event handler calls
        // refreshRoomList.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 新建、编辑或者删除房间，刷新数据!
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull HomeRoomStatusBean bean) {
        refreshRoomList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        // Only type 2 closes this screen; this handler ignores every other value.
        if (msg.getType() == 2) {
            finish();
        }
    }

    private void initListeners() {
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
                    // The clicked position indexes the adapter's current data, which
                    // refreshRoomList may have replaced since the list was first shown.
                    HomeRoomBean item = (HomeRoomBean) mAdapter.getData().get(position);
                    int roomId = item.getId();
                    String roomName = item.getName();
                    toAddDeviceByType(roomId,roomName);
                }
        );
    }

    /**
     * 根据设备类型跳转到对应的添加页面：
     * 1、温控器、插座、开关走WiFi配置
     * 2、Wukong设备走EC配置
     * 3、充电桩走充电桩添加页面
     */
    private void toAddDeviceByType(int roomId,String roomName) {
        // Example: with addType "socket" and room 5, toAddDevice opens WiFiConfigActivity with
        // roomId 5. An addType not listed here falls to default, and nothing opens.
        switch (addType) {
            case "thermostat":
            case "socket":
            case "switch":
                toAddDevice(roomId,roomName);
                break;

            case "wukong":
                wukongDeviceConnet(roomId,roomName);
                break;
            case "charger":
                // The charger screen gets only the room id and name, not addType or isRenew,
                // unlike the other two paths.
                Intent intent = new Intent(HomeRoomAddDeviceActivity.this, AddChargingActivity.class);
                intent.putExtra("roomId",roomId);
                intent.putExtra("roomName",roomName);
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    private void initIntent() {
        Intent intent = getIntent();
        addType = intent.getStringExtra("type");
    }

    private void initRecyclerView() {
        mRvRoom.setLayoutManager(new LinearLayoutManager(this));
        List<HomeRoomBean> mList = new ArrayList<>();
        // Starts with an empty list, so the screen shows no rooms until the server reply arrives.
        mAdapter = new HomeRoomAddDeviceAdapter(R.layout.item_home_room_add_device, mList);
        mRvRoom.setAdapter(mAdapter);

    }

    private void initHeaderView() {
        setHeaderTitle(titleView, getString(R.string.m选择房间));
        setHeaderImage(titleView, R.drawable.ov_back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeRoomAddDeviceActivity.this.finish();
            }
        });
        tvRight.setText(R.string.下一步);
    }

    private void refreshRoomList() {
        // LinkedHashMap keeps the insertion order userId, action key, lan for whatever iterates
        // the map when it builds the JSON.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartHomeActionEnum.ROOMLIST.getKey(), SmartHomeActionEnum.ROOMLIST.getValue());
        map.put("lan", getLanguage());

        final String param = SmartHomeUtil.mapToJsonString(map);
        Mydialog.Show(this);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), param, new PostJsonListener() {
            @Override
            public void success(String s) {
                try {
                    // Only code 0 counts as success. Any other code leaves the list unchanged, and
                    // so does a reply that is not JSON with an int code, which ends in the catch.
                    int code = new JSONObject(s).getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        HomeRoomBeanList hoomRoomBeanList = gson.fromJson(s, HomeRoomBeanList.class);
                        List<HomeRoomBean> newList = hoomRoomBeanList.getData();
                        // A reply with code 0 but no data keeps the previous rooms instead of
                        // clearing the list.
                        if (newList != null) {
                            mAdapter.replaceData(newList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String s) {

            }
        });
    }

    /**
     * ivAddRoom has no bound field, only this click handler.
     */
    @OnClick({R.id.ivAddRoom, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddRoom:
                jumpTo(HomeRoomAddActivity.class, false);
                break;
            case R.id.tvRight:
                // The header button proceeds without a chosen room, passing -1 and an empty name
                // in place of a room id and name.
                toAddDeviceByType(-1,"");
                break;
        }
    }

    private void toAddDevice(int roomId,String roomName) {
        Intent intent = new Intent(this, WiFiConfigActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("type", addType);
        intent.putExtra("roomName",roomName);
        // Both the WiFi path and the Wukong path pass isRenew as false from this screen.
        intent.putExtra("isRenew",false);
        startActivity(intent);
    }


    private void wukongDeviceConnet(int roomId, String roomName) {
        Intent intent = new Intent(this, AddWukongDeviceECActivity.class);
        intent.putExtra("type", addType);
        intent.putExtra("roomId", roomId);
        intent.putExtra("isRenew",false);
        intent.putExtra("roomName", roomName);
        startActivity(intent);
    }
}
