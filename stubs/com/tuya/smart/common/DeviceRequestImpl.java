// Stand-in for the Tuya SDK's DeviceRequestImpl (not served by any registry).
package com.tuya.smart.common;

public class DeviceRequestImpl implements Request {
    private final DeviceCommand command;

    public DeviceRequestImpl(DeviceCommand command) {
        this.command = command;
    }

    /** Frames the command: protocol 3.2 and later encrypt the payload, older ones sign it. */
    public void execute(ResultCallback<com.tuya.sdk.hardwareprotocol.bean.HRequest> callback) {
        BaseRequest request = com.tuya.smart.android.common.utils.TuyaUtil.checkHgwVersion(command.getLpv(), 3.2f)
                ? new EncryptedRequest(command) : new SignatureRequest(command);
        request.execute(callback);
    }
}
