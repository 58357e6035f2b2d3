// Stand-in for the Tuya SDK's DeviceListener (not served by any registry).
package com.tuya.smart.common;

public interface DeviceListener {
}
