/*
 * Shows a room parsed by Gson from the "homeBean" extra and keeps its name and image in step with
 * EventBus messages. A HomeRoomEvent carrying this room's id renames it here, a HomeRoomImgBean
 * loads the image path it carries into ivRoomImg through GlideUtils, and a DeviceAddOrDelMsg of
 * type 2 closes the screen. Registration at the end of onCreate is undone in onDestroy.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomImgBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomEvent;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Edits a room ("homeBean": the room as JSON): its name opens the rename screen with the room as a sticky HomeRoomEvent. */
public class HomeRoomEditActivity extends DemoBase {
    private HomeRoomBean mRoom;
    private TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_room_edit);
        // Every handler below reads mRoom, so it is parsed before registering.
        mRoom = new Gson().fromJson(getIntent().getStringExtra("homeBean"), HomeRoomBean.class);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.fragment1_edit));
        tvName = findViewById(R.id.tvRoomName);
        tvName.setText(mRoom.getName());
        tvName.setOnClickListener(v -> {
            HomeRoomEvent event = new HomeRoomEvent();
            event.setRoomId(mRoom.getId());
            event.setName(mRoom.getName());
            // Sticky, so a subscriber that registers later in the opened screen still receives the
            // room.
            EventBus.getDefault().postSticky(event);
            jumpTo(HoomRoomNameActivity.class, false);
        });
        // Registered last, once mRoom and tvName exist for the handlers.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(HomeRoomEvent bean) {
        // Events for other rooms are ignored; mRoom takes the new name too, so a later tap posts
        // it.
        if (bean.getRoomId() == mRoom.getId()) {
            mRoom.setName(bean.getName());
            tvName.setText(bean.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(HomeRoomImgBean bean) {
        GlideUtils.getInstance().showImageAct(this, bean.getRoomImgPath(), (android.widget.ImageView) findViewById(R.id.ivRoomImg));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        // Type 2 closes this screen; other types leave it open.
        if (msg.getType() == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
