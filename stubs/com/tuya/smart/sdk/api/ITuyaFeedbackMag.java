// Stand-in for the Tuya SDK's ITuyaFeedbackMag (not served by any registry).
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;

import java.util.List;

public interface ITuyaFeedbackMag {
    void addMsg(String msg, String contact, ITuyaDataCallback<FeedbackMsgBean> callback);

    void getMsgList(ITuyaDataCallback<List<FeedbackMsgBean>> callback);
}
