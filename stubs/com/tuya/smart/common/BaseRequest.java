// Stand-in for the Tuya SDK's BaseRequest (not served by any registry).
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.hardwareprotocol.bean.HRequest;

/** A device request built from a DeviceCommand; the data is sent as JSON. */
public abstract class BaseRequest {
    protected final String devId;
    protected final int type;
    protected final Object params;
    protected final Object commandData;
    protected final String localKey;
    protected final String prefix;
    protected final int flag;
    protected final int status;

    public BaseRequest(DeviceCommand command) {
        devId = command.getDevId();
        type = command.getFrameType();
        params = command.getData();
        commandData = command.getData();
        localKey = command.getLocalKey();
        prefix = command.getLpv() == null ? "" : command.getLpv();
        flag = command.getFlag();
        status = command.getStatus();
    }

    protected int getCommandCode() {
        return type;
    }

    protected String getApiName() {
        return params instanceof String ? (String) params : JSON.toJSONString(params);
    }

    public abstract void execute(ResultCallback<HRequest> callback);
}
