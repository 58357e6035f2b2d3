// Stand-in for the Tuya SDK's CommandBean (not served by any registry).
package com.tuya.sdk.tuyamesh.bean;

import java.util.UUID;

public class CommandBean {
    public enum CommandType { WRITE, WRITE_NO_RESPONSE }

    public String macAddress;
    public UUID serviceUUID;
    public UUID characteristicUUID;
    public byte[] data;
    public CommandType type = CommandType.WRITE;

    public static CommandBean newInstance() {
        return new CommandBean();
    }
}
