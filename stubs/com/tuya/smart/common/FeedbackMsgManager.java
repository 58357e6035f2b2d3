// Stand-in for the Tuya SDK's FeedbackMsgManager (not served by any registry).
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The feedback cloud, in memory: messages kept per feedback topic (hdId and hdType). */
public class FeedbackMsgManager {
    private static final Map<String, List<FeedbackMsgBean>> MESSAGES = new HashMap<>();
    private final String key;

    public FeedbackMsgManager(Context context, SafeHandler handler, String hdId, int hdType) {
        key = hdType + "/" + hdId;
    }

    public void addMsg(String msg, String contact, ITuyaDataCallback<FeedbackMsgBean> callback) {
        if (msg == null || msg.trim().isEmpty()) {
            if (callback != null) callback.onError("FEEDBACK_EMPTY", "feedback is empty");
            return;
        }
        FeedbackMsgBean bean = new FeedbackMsgBean();
        bean.setContent(msg);
        bean.setContact(contact);
        bean.setCtime(System.currentTimeMillis());
        synchronized (MESSAGES) {
            MESSAGES.computeIfAbsent(key, k -> new ArrayList<>()).add(bean);
        }
        if (callback != null) callback.onSuccess(bean);
    }

    public void getMsgList(ITuyaDataCallback<List<FeedbackMsgBean>> callback) {
        List<FeedbackMsgBean> list;
        synchronized (MESSAGES) {
            list = new ArrayList<>(MESSAGES.getOrDefault(key, new ArrayList<FeedbackMsgBean>()));
        }
        if (callback != null) callback.onSuccess(list);
    }
}
