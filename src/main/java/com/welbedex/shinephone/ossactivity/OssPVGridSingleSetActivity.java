package com.welbedex.shinephone.ossactivity;

import android.os.Bundle;

import com.welbedex.shinephone.activity.newset.NewSetOneEdittextActivity;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;

import org.greenrobot.eventbus.EventBus;

/**
 * A device setting of one number, opened from a settings list with the device (sn), the setting (paramId), its title,
 * the device type ("deviceType", else "type"), the values set (defaultJson) and its read type: the one-number set
 * screen, which takes them as its bean.
 */
public class OssPVGridSingleSetActivity extends NewSetOneEdittextActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(getIntent().getStringExtra("sn"));
        bean.setId(getIntent().getStringExtra("paramId"));
        bean.setTitle(getIntent().getStringExtra("title"));
        bean.setDeviceType(getIntent().getIntExtra("deviceType", getIntent().getIntExtra("type", 0)));
        bean.setDefaultJson(getIntent().getStringExtra("defaultJson"));
        bean.setReadType(getIntent().getStringExtra("readType"));
        EventBus.getDefault().postSticky(bean);
        super.onCreate(savedInstanceState);
    }
}
