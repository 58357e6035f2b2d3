/*
 * Registers with EventBus in onCreate and, as the subscriber is sticky, at once receives the
 * latest HomeRoomImgBean posted before it opened, keeping its path in mRoomImgPath. Each later
 * HomeRoomImgBean overwrites the path; the header's left image finishes the screen and onDestroy
 * unregisters.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.HomeRoomImgBean;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A room's cover image, handed on as a sticky HomeRoomImgBean. */
public class HomeRoomImgActivity extends DemoBase {
    private String mRoomImgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(HomeRoomImgBean bean) {
        mRoomImgPath = bean.getRoomImgPath();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
