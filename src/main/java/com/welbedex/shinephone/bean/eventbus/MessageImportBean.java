package com.welbedex.shinephone.bean.eventbus;

import com.welbedex.shinephone.bean.NoticeExtraBean;

/** Posted (sticky) to open an important notice in the notice list. */
public class MessageImportBean {
    private final NoticeExtraBean extraBean;

    public MessageImportBean(NoticeExtraBean extraBean) {
        this.extraBean = extraBean;
    }

    public NoticeExtraBean getExtraBean() {
        return extraBean;
    }
}
