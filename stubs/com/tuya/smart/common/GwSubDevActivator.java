// Stand-in for the Tuya SDK's GwSubDevActivator (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;

public class GwSubDevActivator implements ITuyaActivator {
    private final TuyaGwSubDevActivatorBuilder builder;

    public GwSubDevActivator(TuyaGwSubDevActivatorBuilder builder) {
        this.builder = builder;
    }
}
