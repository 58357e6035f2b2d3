/*
 * Receives its device as a sticky OssDeviceAllBean event, keeps it in mBean and titles the header
 * with its alias. Later rename and delete events are matched against mBean's serial number: a
 * rename updates the alias and the title, a delete closes the screen. Registering in onCreate is
 * paired with unregistering in onDestroy.
 */
package com.welbedex.shinephone.ossactivity;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.OssDeviceAllBean;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** An installer's device on a JK server, handed on as a sticky OssDeviceAllBean; shows its alias and closes when the device is deleted. */
public class OssJKDeviceDeticalTotalV2Activity extends DemoBase {
    private OssDeviceAllBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_title);
        setHeaderImage(findViewById(R.id.headerView), -1, Position.LEFT, v -> finish());
        // Registration comes after setContentView because a sticky bean already posted is
        // delivered during register and sets the header title right away.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OssDeviceAllBean bean) {
        mBean = bean;
        setHeaderTitle(findViewById(R.id.headerView), bean.getAlias());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEdit(DeviceEditNameSucessMsg msg) {
        // Events that arrive before the bean, or that name another serial number, are ignored.
        if (mBean != null && mBean.getSerialNum().equals(msg.getSn())) {
            mBean.setAlias(msg.getName());
            setHeaderTitle(findViewById(R.id.headerView), msg.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editDelete(DeleteDiviceMsg msg) {
        if (mBean != null && mBean.getSerialNum().equals(msg.getDeviceId())) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
