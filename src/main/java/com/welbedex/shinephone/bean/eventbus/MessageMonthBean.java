package com.welbedex.shinephone.bean.eventbus;

import com.welbedex.shinephone.bean.NoticeExtraBean;

/** Posted (sticky) to open a monthly report message in the monthly report list. */
public class MessageMonthBean {
    private final NoticeExtraBean extraBean;

    public MessageMonthBean(NoticeExtraBean extraBean) {
        this.extraBean = extraBean;
    }

    public NoticeExtraBean getExtraBean() {
        return extraBean;
    }
}
