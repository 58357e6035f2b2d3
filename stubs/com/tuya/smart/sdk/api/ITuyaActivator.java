// Stand-in for the Tuya SDK's ITuyaActivator (not served by any registry).
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
}
