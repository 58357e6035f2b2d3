// Stand-in for the Tuya SDK's ITuyaFeedback (not served by any registry).
package com.tuya.smart.sdk.api;

public interface ITuyaFeedback {
    ITuyaFeedbackManager getFeedbackManager();

    ITuyaFeedbackMag getFeedbackMsg(String hdId, int hdType);
}
