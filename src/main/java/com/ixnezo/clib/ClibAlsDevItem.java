/*
 * Describes one device in the diagnostic data and reduces its connection state to a three-way
 * status. getDispDom maps the last online IP through the DNS data of a given ClibAlsInfo.
 */
package com.ixnezo.clib;

public class ClibAlsDevItem {
	/***************** status ****************/
    public static final int CS_IDLE = 0;
    public static final int CS_DISP = 1;
    public static final int CS_DEV_CONNECTING = CS_DISP+1;
    public static final int CS_AUTH = CS_DEV_CONNECTING+1;
    public static final int CS_LOGIN_ERR = CS_AUTH+1;
    public static final int CS_ESTABLISH = CS_LOGIN_ERR+1;

	public long sn;
	public byte ext_type;
	public byte sub_type;
	public byte status;
    public byte is_udp_ctrl;
	public int dev_ip;
	public int direct_ip;
	public int last_dev_online_disp_ip;
	public ClibAlsDevDispInfo last_disp_info;
    
    /**
     * States below CS_LOGIN_ERR (idle, displaying, connecting, auth) give 0, CS_LOGIN_ERR gives
     * -1, and any other value gives 1. For example, status 5 (CS_ESTABLISH) gives 1, and status 2
     * gives 0.
     */
    public int getDevStatus(){
        return status < CS_LOGIN_ERR ? 0
              : status == CS_LOGIN_ERR ? -1 : 1;
    }

    public String getDispDom(ClibAlsInfo alsInfo){
        return ClibAlsInfo.getDomByIp(alsInfo,last_dev_online_disp_ip);
    }

    @Override
	public String toString() {
		return ClibAlsInfo.formatInstance(this);
	}
}
