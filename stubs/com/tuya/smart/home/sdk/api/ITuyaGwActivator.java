// Stand-in for the Tuya SDK's ITuyaGwActivator (not served by any registry).
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;

public interface ITuyaGwActivator {
    ITuyaGwSearcher newSearcher();

    ITuyaActivator newDevActivator(TuyaGwActivatorBuilder builder);

    ITuyaActivator newSubDevActivator(TuyaGwSubDevActivatorBuilder builder);
}
