// Stand-in for the Tuya SDK's TYDevicePublishModeEnum (not served by any registry).
package com.tuya.smart.sdk.enums;

public enum TYDevicePublishModeEnum {
    TYDevicePublishModeAuto
}
