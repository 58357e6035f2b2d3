/*
 * Hands out the feedback manager from FeedbackManagerProvider and builds a message object for each
 * hdId and hdType, all behind a single lazily created instance.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaFeedback;
import com.tuya.smart.sdk.api.ITuyaFeedbackMag;
import com.tuya.smart.sdk.api.ITuyaFeedbackManager;

public class TuyaFeedbackImpl implements ITuyaFeedback {
    private static volatile TuyaFeedbackImpl instance;

    public static synchronized ITuyaFeedback getInstance() {
        if (instance == null) {
            synchronized (TuyaFeedbackImpl.class) {
                if (instance == null) {
                    instance = new TuyaFeedbackImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public ITuyaFeedbackManager getFeedbackManager() {
        return FeedbackManagerProvider.getManager();
    }

    @Override
    public ITuyaFeedbackMag getFeedbackMsg(String hdId, int hdType) {
        // Each call makes a new object, and so a new delegate manager; nothing is cached.
        return new FeedbackMsgImpl(hdId, hdType);
    }
}
