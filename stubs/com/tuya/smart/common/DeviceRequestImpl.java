// Stand-in for the Tuya SDK's DeviceRequestImpl (not served by any registry).
package com.tuya.smart.common;

public class DeviceRequestImpl implements Request {
    private final DeviceCommand command;

    public DeviceRequestImpl(DeviceCommand command) {
        this.command = command;
    }
}
