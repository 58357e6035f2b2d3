package com.welbedex.shinephone.bean.eventbus;

import com.welbedex.shinephone.bean.NoticeExtraBean;

/** Posted (sticky) to open a warning message in the warning message screen. */
public class MessageWarmBean {
    private final NoticeExtraBean extraBean;

    public MessageWarmBean(NoticeExtraBean extraBean) {
        this.extraBean = extraBean;
    }

    public NoticeExtraBean getExtraBean() {
        return extraBean;
    }
}
