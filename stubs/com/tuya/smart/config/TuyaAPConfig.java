// Stand-in for the Tuya SDK's TuyaAPConfig (not served by any registry).
package com.tuya.smart.config;

import android.content.Context;

/** Device side of AP-mode activation: the device joins the network it was given, keyed by token. */
public class TuyaAPConfig {
    private static final TuyaAPConfig INSTANCE = new TuyaAPConfig();
    private String ssid;
    private String password;
    private String token;
    private String ackToken;

    public static TuyaAPConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void startConfig(String ssid, String password, String token) {
        this.ssid = ssid;
        this.password = password;
        this.token = token;
        this.ackToken = null;
    }

    public void startConfig(Context context, String ssid, String password, String token) {
        startConfig(ssid, password, token);
    }

    public synchronized void stopConfig() {
        ssid = null;
        password = null;
        token = null;
    }

    public synchronized void ackUpdate(String ackToken) {
        this.ackToken = ackToken;
    }
}
