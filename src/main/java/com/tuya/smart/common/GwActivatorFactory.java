/*
 * Implements the gateway activator interface as a stateless factory: each method creates a new
 * searcher or activator and passes the caller's builder straight to its constructor.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaGwActivator;
import com.tuya.smart.home.sdk.api.ITuyaGwSearcher;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;

public class GwActivatorFactory implements ITuyaGwActivator {
    @Override
    public ITuyaGwSearcher newSearcher() {
        return new GwSearcher();
    }

    @Override
    public ITuyaActivator newDevActivator(TuyaGwActivatorBuilder builder) {
        // Each call returns a new activator. The builder is handed over unchanged, with no checks
        // here.
        return new GwDevActivator(builder);
    }

    @Override
    public ITuyaActivator newSubDevActivator(TuyaGwSubDevActivatorBuilder mBuilder) {
        return new GwSubDevActivator(mBuilder);
    }
}
