// Stand-in for the Tuya SDK's ApConnectRequest (not served by any registry).
package com.tuya.smart.common;

public class ApConnectRequest {
    private final ApConnectConfigBuilder builder;

    public ApConnectRequest(ApConnectConfigBuilder builder) {
        this.builder = builder;
    }
}
