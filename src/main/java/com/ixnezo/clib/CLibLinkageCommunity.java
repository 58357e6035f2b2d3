/*
 * Holds one linkage community (home) as filled in by native code. This includes its rules, labels
 * and history, plus four parallel arrays describing its Wi-Fi devices. Callers read the device
 * arrays through the getters or check membership with hasWifiDev.
 */
package com.ixnezo.clib;

public class CLibLinkageCommunity {
	public String share;
    public String home_name;
    public int home_id;
    public ClibLnkgShortcut[] la_sc_key;
    public ClibLnkgDict[] dict;
    public ClibLnkgHomeHis[] home_his;
    public String[] url_array;
    public ClibLnkgLabel[] lables;
    public boolean need_appproval;
    public boolean is_def_home;
    public byte[] home_passwd;
    public CLibLinkageCommunityMember[] share_desc_array;

    public int last_rule_time;
    public int last_template_time;
    public CLibLinkageRule[] rule_array;

    public int[] wifi_dev_handles;
    public int[] wifi_dev_sub_types;
    public long[] wifi_dev_sns;
    public int[] wifi_dev_ext_types;

    public boolean online;
    public int handle;
    
     public void updateData(CLibLinkageCommunity community) {
     }

    /**
     * Linear scan of wifi_dev_handles; returns false when the array is null or empty.
     */
    public boolean hasWifiDev(int dev_hande) {
        if (wifi_dev_handles != null) {
            for(int dev_index : wifi_dev_handles) {
                if (dev_hande == dev_index) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the field array itself rather than a copy, so a change made by the caller is seen by
     * every later reader; it may be null.
     */
    public int[] getWifiDevHandles() {
        return wifi_dev_handles;
    }
    
    public int[] getWifiDevSubTypes() {
    	return wifi_dev_sub_types;
    }
    
    public int[] getWifiDevExtType() {
        return wifi_dev_ext_types;
    }

    public long[] getWifiDevSns() {
        return wifi_dev_sns;
    }

}
