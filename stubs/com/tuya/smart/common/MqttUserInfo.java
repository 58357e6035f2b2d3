// Stand-in for the Tuya SDK's MqttUserInfo (not served by any registry).
package com.tuya.smart.common;

public interface MqttUserInfo {
    String getUserTopicPath();

    String getSid();

    String getEcodeHash();
}
