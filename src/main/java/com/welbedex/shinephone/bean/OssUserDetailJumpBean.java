/*
 * Carries what the installer's detail screen needs: the jump type, the server id, and a user row
 * or a plant row from the managers' pages.
 */
package com.welbedex.shinephone.bean;

import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;
import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;

/** Posted sticky to open the installer's user (jumpType 0) or plant (jumpType 1) detail. */
public class OssUserDetailJumpBean {
    private int jumpType;
    private int serverId;
    /**
     * Nothing here ties userBean and plantBean to jumpType; both can be set or both null, so a
     * reader that chooses by jumpType must still check the chosen bean for null.
     */
    private OssUserManagerBean.Pager.Data userBean;
    private OssPlantManagerBean.Pager.Data plantBean;

    public int getJumpType() { return jumpType; }
    public void setJumpType(int jumpType) { this.jumpType = jumpType; }
    public int getServerId() { return serverId; }
    public void setServerId(int serverId) { this.serverId = serverId; }
    public OssUserManagerBean.Pager.Data getUserBean() { return userBean; }
    public void setUserBean(OssUserManagerBean.Pager.Data userBean) { this.userBean = userBean; }
    public OssPlantManagerBean.Pager.Data getPlantBean() { return plantBean; }
    public void setPlantBean(OssPlantManagerBean.Pager.Data plantBean) { this.plantBean = plantBean; }
}
