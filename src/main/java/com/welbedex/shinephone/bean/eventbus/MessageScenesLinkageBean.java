package com.welbedex.shinephone.bean.eventbus;

import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;

/** EventBus: a device set up for a scene or linkage task. */
public class MessageScenesLinkageBean {

    private int type;
    private SceneLinkageDevSettingBean bean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SceneLinkageDevSettingBean getBean() {
        return bean;
    }

    public void setBean(SceneLinkageDevSettingBean bean) {
        this.bean = bean;
    }
}
