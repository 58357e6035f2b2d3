/*
 * Forwards feedback message posting and listing for one hdId and hdType pair to a
 * FeedbackMsgManager, which it builds once at construction with the SDK application and reuses for
 * every call.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaFeedbackMag;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;

import java.util.List;

public class FeedbackMsgImpl implements ITuyaFeedbackMag {

    private FeedbackMsgManager delegate;

    public FeedbackMsgImpl(String hdId, int hdType) {
        delegate = new FeedbackMsgManager(TuyaSmartSdk.getApplication(), null, hdId, hdType);
    }

    @Override
    public void addMsg(String msg, String contact, ITuyaDataCallback<FeedbackMsgBean> callback) {
        // Results arrive only through the callback.
        delegate.addMsg(msg, contact, callback);
    }

    @Override
    public void getMsgList(ITuyaDataCallback<List<FeedbackMsgBean>> callback) {
        delegate.getMsgList(callback);
    }
}
