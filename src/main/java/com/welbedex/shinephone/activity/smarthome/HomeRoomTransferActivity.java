/*
 * Lists the user's rooms, leaving out the device's current room, and on a tap asks the server to
 * move the device there. The device arrives as a sticky HomeRoomTransBean when onCreate registers,
 * before refreshRoomList's answer filters the rooms and before any tap. rooms and the adapter's
 * names are filled in the same loop and order, so a tapped position indexes the matching
 * HomeRoomBean. A successful move removes the sticky event, posts TransferDevMsg with the device
 * and its new room, and finishes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.HomeRoomTransBean;
import com.welbedex.shinephone.bean.eventbus.TransferDevMsg;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBeanList;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Position;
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

/** Moves the device named by the sticky HomeRoomTransBean to the room picked from the user's rooms. */
public class HomeRoomTransferActivity extends DemoBase {

    private HomeRoomTransBean transBean;
    /**
     * Index for index the same as the adapter's rows; cleared and refilled only in
     * refreshRoomList's success.
     */
    private final List<HomeRoomBean> rooms = new ArrayList<>();
    private SimpleStringAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_room_transfer);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        View header = findViewById(R.id.headerView);
        setHeaderImage(header, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(header, getString(R.string.m选择房间));
        RecyclerView rvRoom = findViewById(R.id.rv_room);
        rvRoom.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleStringAdapter(R.layout.simple_list_item_layout, new ArrayList<>());
        rvRoom.setAdapter(adapter);
        // The position maps straight into rooms because the names were added in the same loop.
        adapter.setOnItemClickListener((a, view, position) -> transfer(rooms.get(position)));
        // Registering delivers the sticky device before the room list is requested, so the filter
        // can see its room.
        EventBus.getDefault().register(this);
        refreshRoomList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventTransRoomBean(HomeRoomTransBean bean) {
        transBean = bean;
    }

    private void refreshRoomList() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        // The ROOMLIST key and value pick the action on the shared room endpoint; transfer uses
        // UPDAEdEVICE on the same URL.
        map.put(SmartHomeActionEnum.ROOMLIST.getKey(), SmartHomeActionEnum.ROOMLIST.getValue());
        map.put("lan", getLanguage());
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), SmartHomeUtil.mapToJsonString(map), new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    // A refused answer leaves the list as it was, without a message.
                    if (new JSONObject(json).getInt("code") != 0) return;
                    // The whole answer is parsed again by Gson; a null data list ends in an empty
                    // list.
                    List<HomeRoomBean> list = new Gson().fromJson(json, HomeRoomBeanList.class).getData();
                    rooms.clear();
                    List<String> names = new ArrayList<>();
                    if (list != null) {
                        for (HomeRoomBean r : list) {
                            // the device's own room is not offered
                            if (transBean != null && r.getId() == transBean.getRoomId()) continue;
                            rooms.add(r);
                            names.add(r.getName());
                        }
                    }
                    // Rows are replaced only after rooms is rebuilt, so positions stay matched.
                    adapter.replaceData(names);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String err) {
            }
        });
    }

    private void transfer(HomeRoomBean room) {
        // Without a device to move a tap does nothing.
        if (transBean == null) return;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserName());
        map.put(SmartHomeActionEnum.UPDAEdEVICE.getKey(), SmartHomeActionEnum.UPDAEdEVICE.getValue());
        map.put("devId", transBean.getDevId());
        map.put("devType", transBean.getDevType());
        map.put("roomId", room.getId());
        map.put("lan", getLanguage());
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), SmartHomeUtil.mapToJsonString(map), new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // A refused move shows the server's "data" text and keeps the list open for
                    // another pick.
                    if (object.getInt("code") != 0) {
                        toast(object.optString("data"));
                        return;
                    }
                    TransferDevMsg msg = new TransferDevMsg();
                    msg.setDevId(transBean.getDevId());
                    // The message carries the room id as a string, while the request sent it as a
                    // number.
                    msg.setRoomId(String.valueOf(room.getId()));
                    msg.setRoomName(room.getName());
                    // Removed before posting so a later screen registering for it does not get
                    // this device again.
                    EventBus.getDefault().removeStickyEvent(transBean);
                    EventBus.getDefault().post(msg);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    toast(R.string.serviceerror);
                }
            }

            @Override
            public void error(String err) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
