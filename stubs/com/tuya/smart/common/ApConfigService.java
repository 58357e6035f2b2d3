// Stand-in for the Tuya SDK's ApConfigService (not served by any registry).
package com.tuya.smart.common;

import android.content.Context;

public interface ApConfigService {
    void startConfig2(String ssid, String password, String token);

    void startConfigWithContext(Context context, String ssid, String password, String token);

    void stopConfig2();

    void ackUpdate2(String ackToken);
}
