package com.welbedex.shinephone.bean.eventbus;

import com.welbedex.shinephone.bean.NoticeExtraBean;

/** Posted (sticky) to open a question reply message in the question message screen. */
public class MessageQuestionBean {
    private final NoticeExtraBean extraBean;

    public MessageQuestionBean(NoticeExtraBean extraBean) {
        this.extraBean = extraBean;
    }

    public NoticeExtraBean getExtraBean() {
        return extraBean;
    }
}
