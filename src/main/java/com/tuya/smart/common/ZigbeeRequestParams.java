/*
 * Subclasses implement the result callback and also carry the request fields. Each setter picks
 * the target and sets type to match, and toMap then copies every field into snake_case keys.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.Map;

public abstract class ZigbeeRequestParams implements IResultCallback {

    /**
     * A new id is generated for each instance when it is constructed.
     */
    public String requestId = RequestIdUtil.generateRequestId();
    public String requestType = "";
    public String deviceId = "";
    public String groupId = "";
    /**
     * Stays null until a setter runs, so toMap can put a null type.
     */
    public String type;

    public ZigbeeRequestParams setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        this.type = "device";
        return this;
    }

    /**
     * Calling both setters keeps both ids, and type comes from the later call.
     */
    public ZigbeeRequestParams setGroupId(String groupId) {
        this.groupId = groupId;
        this.type = "group";
        return this;
    }

    public Map<String, String> toMap() {
        Map<String, String> results = new HashMap<>();
        results.put("request_id", requestId);
        results.put("request_type", requestType);
        results.put("device_id", deviceId);
        results.put("group_id", groupId);
        results.put("type", type);
        return results;
    }
}
