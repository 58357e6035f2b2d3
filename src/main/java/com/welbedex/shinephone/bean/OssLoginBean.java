/*
 * Holds what an installer login returns: the account, the server list and six flags, each read
 * through its own getter, with no setters.
 */
package com.welbedex.shinephone.bean;

import com.welbedex.shinephone.bean.v2.OssServerListBean;

import java.util.List;

/** What an installer (OSS) login grants: its account, servers and the screens it may open. */
public class OssLoginBean {
    private OssUserBean user;
    /**
     * Returned as stored, so it is null when never set, and no copy shields it from changes made
     * by the caller.
     */
    private List<OssServerListBean> serverList;
    /**
     * Each flag starts false, as Java booleans do, so any flag that is never set reads false.
     */
    private boolean showOrderList, showAssignOrder, showJKGuestUser, showJKGuestPlant, showJKGuestDevice, browseAccount;

    public OssUserBean getUser() { return user; }
    public List<OssServerListBean> getServerList() { return serverList; }
    public boolean isShowOrderList() { return showOrderList; }
    public boolean isShowAssignOrder() { return showAssignOrder; }
    public boolean isShowJKGuestUser() { return showJKGuestUser; }
    public boolean isShowJKGuestPlant() { return showJKGuestPlant; }
    public boolean isShowJKGuestDevice() { return showJKGuestDevice; }
    public boolean isBrowseAccount() { return browseAccount; }
}
