/*
 * Takes a datalogger serial number and hands it to the setup-method screen. The Next button trims
 * the input and refuses an empty one with a toast. Otherwise it stores the serial in a static
 * field of WifiConfig5GBean, posts a sticky WifiConfig5GBean carrying it, then opens
 * DatalogConfig5GToolActivity.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.WifiConfig5GBean;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;

/**
 * Configuring a datalogger's Wi-Fi (opened from the me tab): takes the datalogger's serial number
 * and hands it (sticky WifiConfig5GBean) to the choice of setup method.
 */
public class ShineWifiSetNewActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shine_wifi_set_new);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m239配置WIFI采集器));
        EditText etSn = findViewById(R.id.et_input_sn);
        findViewById(R.id.btnNext).setOnClickListener(v -> {
            // Trimming makes an input of only spaces count as empty, so it is refused below.
            String sn = etSn.getText().toString().trim();
            if (TextUtils.isEmpty(sn)) {
                toast(R.string.dataloggers_add_no_number);
                return;
            }
            WifiConfig5GBean.DEVICE_SN = sn;
            // A sticky event stays on the bus, so a subscriber that registers after the jump still
            // receives it. The bean's other three arguments are fixed zero values.
            EventBus.getDefault().postSticky(new WifiConfig5GBean("0", 0, "0", sn));
            jumpTo(DatalogConfig5GToolActivity.class, false);
        });
    }
}
