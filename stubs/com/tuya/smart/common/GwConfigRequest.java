// Stand-in for the Tuya SDK's GwConfigRequest (not served by any registry).
package com.tuya.smart.common;

public class GwConfigRequest {
    private final GwConfigBuilder builder;

    public GwConfigRequest(GwConfigBuilder builder) {
        this.builder = builder;
    }
}
