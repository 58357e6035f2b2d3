// Stand-in for the Tuya SDK's GwConfig (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.config.IConfig;

public class GwConfig implements IConfig {
    private final GwConfigBuilder2 builder;

    public GwConfig(GwConfigBuilder2 builder) {
        this.builder = builder;
    }
}
