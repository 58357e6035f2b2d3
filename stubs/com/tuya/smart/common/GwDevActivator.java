// Stand-in for the Tuya SDK's GwDevActivator (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;

public class GwDevActivator implements ITuyaActivator {
    private final TuyaGwActivatorBuilder builder;

    public GwDevActivator(TuyaGwActivatorBuilder builder) {
        this.builder = builder;
    }
}
