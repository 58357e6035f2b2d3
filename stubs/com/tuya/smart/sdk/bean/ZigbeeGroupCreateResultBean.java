// Stand-in for the Tuya SDK's ZigbeeGroupCreateResultBean (not served by any registry).
package com.tuya.smart.sdk.bean;

import java.util.List;

public class ZigbeeGroupCreateResultBean {
    private final List<String> success;
    private final List<String> failure;

    public ZigbeeGroupCreateResultBean(List<String> success, List<String> failure) {
        this.success = success;
        this.failure = failure;
    }

    public List<String> getSuccess() { return success; }
    public List<String> getFailure() { return failure; }
}
