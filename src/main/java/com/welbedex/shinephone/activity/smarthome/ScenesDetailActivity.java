/*
 * Builds the header from the "scenesBean" extra and lists the devices of the "conf" parcelable
 * list through ScenesDeviceAdapter. Each MessageScenesLinkageBean received while the screen lives
 * replaces the row with the same devId or is appended at the end. Registration comes first in
 * onCreate and is undone in onDestroy.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.ScenesDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/** One scene (from EditMyScenesActivity): its name and the devices it sets; a device set up elsewhere joins the list. */
public class ScenesDetailActivity extends DemoBase {

    private ScenesDeviceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenes_detail);
        EventBus.getDefault().register(this);
        ScenesBean.DataBean scenesBean = (ScenesBean.DataBean) getIntent().getSerializableExtra("scenesBean");
        setHeaderImage(findViewById(R.id.headerView), -1, com.welbedex.shinephone.util.Position.LEFT, v -> finish());
        // A missing scene leaves the title empty.
        setHeaderTitle(findViewById(R.id.headerView), scenesBean == null ? "" : scenesBean.getName());
        List<SceneLinkageDevSettingBean> conf = getIntent().getParcelableArrayListExtra("conf");
        RecyclerView rv = findViewById(R.id.rv_task_device);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // A missing list becomes an empty one, so the handler's loop over getData has a list to
        // walk.
        mAdapter = new ScenesDeviceAdapter(R.layout.item_scenes_device, conf == null ? new ArrayList<>() : conf);
        rv.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(MessageScenesLinkageBean bean) {
        SceneLinkageDevSettingBean device = bean.getBean();
        List<SceneLinkageDevSettingBean> data = mAdapter.getData();
        // The first row with the same devId is replaced and redrawn: with rows A and B, a message
        // for B replaces index 1, and one for C is appended as the third row.
        for (int i = 0; i < data.size(); i++) {
            // A device with a null devId matches no row, so it is appended.
            if (device.getDevId() != null && device.getDevId().equals(data.get(i).getDevId())) {
                data.set(i, device);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
        mAdapter.addData(device);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
