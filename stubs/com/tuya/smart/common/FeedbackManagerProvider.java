// Stand-in for the Tuya SDK's FeedbackManagerProvider (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaFeedbackManager;

public class FeedbackManagerProvider {
    private static final ITuyaFeedbackManager MANAGER = new ITuyaFeedbackManager() {
    };

    public static ITuyaFeedbackManager getManager() {
        return MANAGER;
    }
}
