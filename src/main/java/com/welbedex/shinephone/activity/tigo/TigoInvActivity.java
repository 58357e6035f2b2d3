/*
 * Keeps the panel list posted as a sticky event by the screen that opened it.
 */
package com.welbedex.shinephone.activity.tigo;

import android.os.Bundle;

import com.qfdqc.views.seattable.SeatBean;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The Tigo system's inverters; takes the panel list handed on as a sticky List. */
public class TigoInvActivity extends DemoBase {
    private List<SeatBean> mPanelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        // Registering replays the latest sticky list right away, filling mPanelList during
        // onCreate if one was posted.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBean(List<SeatBean> list) {
        // A null list becomes empty; generic types are erased, so the latest sticky event whose
        // class is a List arrives here, such as the copy TigoMaterialLayoutActivity posts.
        mPanelList = list != null ? list : new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
