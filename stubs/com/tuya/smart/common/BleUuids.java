// Stand-in for the Tuya SDK's BleUuids (not served by any registry).
package com.tuya.smart.common;

import java.util.UUID;

public class BleUuids {
    public static final UUID PRIMARY_SERVICE_UUID = uuid16(0x1827);
    public static final UUID PRIMARY_CHARACTERISTIC_UUID = uuid16(0x2ADB);
    public static final UUID SECONDARY_SERVICE_UUID = uuid16(0x1828);
    public static final UUID SECONDARY_CHARACTERISTIC_UUID = uuid16(0x2ADD);
    public static final UUID OTA_WRITE_SERVICE_UUID = uuid16(0xFE00);
    public static final UUID OTA_WRITE_CHAR_UUID = uuid16(0xFE01);
    public static final UUID OTA_READ_SERVICE_UUID = uuid16(0xFE00);
    public static final UUID OTA_READ_CHAR_UUID = uuid16(0xFE02);
    public static final UUID OTA_NOTIFY_CHAR_UUID = uuid16(0xFE03);

    private static UUID uuid16(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }
}
