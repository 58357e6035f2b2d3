// Stand-in for the Tuya SDK's ITuyaFeedbackManager (not served by any registry).
package com.tuya.smart.sdk.api;

public interface ITuyaFeedbackManager {
}
