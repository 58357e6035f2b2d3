// Stand-in for the Tuya SDK's ApConnectSession (not served by any registry).
package com.tuya.smart.common;

public class ApConnectSession {
    private final ApConnectConfigBuilder builder;

    public ApConnectSession(ApConnectConfigBuilder builder) {
        this.builder = builder;
    }
}
