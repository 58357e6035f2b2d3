package com.welbedex.shinephone.bean.eventbus;

import com.welbedex.shinephone.bean.NoticeExtraBean;

/** Posted (sticky) to open an update message in the update message screen. */
public class MessageUpdateBean {
    private final NoticeExtraBean extraBean;

    public MessageUpdateBean(NoticeExtraBean extraBean) {
        this.extraBean = extraBean;
    }

    public NoticeExtraBean getExtraBean() {
        return extraBean;
    }
}
