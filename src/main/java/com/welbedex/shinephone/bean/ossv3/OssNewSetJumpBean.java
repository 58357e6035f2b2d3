package com.welbedex.shinephone.bean.ossv3;

import com.welbedex.shinephone.bean.OssDeviceAllBean;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;

/** What the installer's settings list hands to a set screen: a NewSetJumpBean with the installer's device. */
public class OssNewSetJumpBean extends NewSetJumpBean {
    private OssDeviceAllBean bean;

    public OssDeviceAllBean getBean() {
        return bean;
    }

    public void setBean(OssDeviceAllBean bean) {
        this.bean = bean;
    }
}
