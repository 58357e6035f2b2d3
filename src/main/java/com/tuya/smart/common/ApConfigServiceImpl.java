/*
 * Exposes access-point network configuration through the ApConfigService interface by forwarding
 * each call unchanged to the shared TuyaAPConfig instance, keeping no state of its own.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.config.TuyaAPConfig;

public class ApConfigServiceImpl implements ApConfigService {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and all callers share
     * this one object.
     */
    private static ApConfigService instance = new ApConfigServiceImpl();

    public static ApConfigService getInstance() {
        return instance;
    }

    @Override
    public void startConfig2(String ssid, String password, String token) {
        TuyaAPConfig.getInstance().startConfig(ssid, password, token);
    }

    @Override
    public void startConfigWithContext(Context context, String ssid, String password, String token) {
        TuyaAPConfig.getInstance().startConfig(context, ssid, password, token);
    }

    @Override
    public void stopConfig2() {
        TuyaAPConfig.getInstance().stopConfig();
    }

    @Override
    public void ackUpdate2(String ackToken) {
        TuyaAPConfig.getInstance().ackUpdate(ackToken);
    }
}
