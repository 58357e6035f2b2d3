/*
 * Builds a hardware-protocol HRequest from the command code and the inherited commandData.
 */
package com.tuya.smart.common;

import com.tuya.sdk.hardwareprotocol.bean.HRequest;

public class MeshDataRequest extends BaseRequest {
    MeshDataRequest(DeviceCommand builder) {
        super(builder);
    }

    @Override
    public void execute(ResultCallback<HRequest> callback) {
        // With a null callback nothing is built; otherwise the request is created and delivered
        // before execute returns.
        if (callback != null)
            callback.onResult(RequestFactory.createRequest(getCommandCode(),commandData));
    }
}
