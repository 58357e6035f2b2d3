/*
 * Describes a device found on the local network and wraps CLib calls that start or stop network
 * setup and read the probe list. getCurrLanDeviceBySubtype filters the native probe list by
 * dev_type. GetNewDeviceWithOldListAndSubType compares that result with an earlier snapshot to
 * find a device that has appeared since. The getters that use la_info each check that it is
 * non-null and valid before reading its other fields.
 */
package com.ixnezo.clib;

import java.util.ArrayList;

public class LanDevInfo {
	    
    public final static int DR_MODE_SLAVE = 0;
    public final static int DR_MODE_MASTER = 1;
    public final static int DR_MODE_INDPD = 2;

	public int ext_type;
	public long dev_sn;	
	public int dev_type;
	public boolean factory_type_valid;
	public short factory_type;
	public int last_alive_time;
	public int sm_success_time;
	public int dev_run_mode;    
    public LinkageLanInfo la_info;                                  //用于联动一体机的信息	
    public String developer_id;   
    public boolean is_support_wifi_ssid_set;
    
    public long getSn() {
        return this.dev_sn;
    }
    
    public int getProbeTime() {
        return this.sm_success_time;
    }
    
    public int getHomeId() {
        // Returns 0 both for a missing or invalid la_info and for a valid one whose home_id is 0.
        return (null != this.la_info && this.la_info.is_valid) ? this.la_info.home_id : 0;
    }
	
	@Override
	public String toString() {
		return "LanDevInfo{" +
				"ext_type=" + ext_type +
				", dev_sn=" + dev_sn +
				", dev_type=" + dev_type +
				", factory_type_valid=" + factory_type_valid +
				", factory_type=" + factory_type +
				", last_alive_time=" + last_alive_time +
				", sm_success_time=" + sm_success_time +
				", dev_run_mode=" + dev_run_mode +
				", la_info=" + la_info +
				", is_support_wifi_ssid_set=" + is_support_wifi_ssid_set +
				", developer_id='" + developer_id + '\'' +
				'}';
	}

	public boolean isSupportLa() {
        return null != this.la_info && this.la_info.is_valid && this.la_info.is_la_new;
    }

    public boolean isLnkgAndJoinedCommunity() {
    	// Same test as isSupportLa, plus a home_id other than 0.
    	return null != this.la_info && this.la_info.is_valid && this.la_info.is_la_new && this.la_info.home_id != 0;
	}
	
	public static int startSmartConfig(String ssid,String password) {
		return CLib.ClStartSmartConfig(ssid, password);
	}

    public static int start6621SmartConfig(String ssid,String password) {
        return CLib.ClStartSmartSocketConfig(ssid, password);
    }

    public static int startMutilBroadCastConfig(String ssid,String password) {
	 	return CLib.ClStartSmartMboardcastConfig(ssid, password);
	}
	 
	public static int startPhoneWlanconfig(String ssid,String password, int auth_mode) {
		return CLib.ClStartSmartPhoneWlanConfig(ssid, password, auth_mode);
	}

	// 设备MCU支持 airkiss且此接口有效
	public static int startAirKissConfig(String ssid,String pwd){
		// The four trailing byte arguments are fixed here and in the raw variant, so callers
		// cannot change them.
		return CLib.ClStartSmartConfigByAirKiss(ssid,pwd,(byte)20,(byte)0,(byte)30,(byte)0);
	}

	public static int startAirKissConfigRaw(byte[] ssid, String pwd) {
		return CLib.ClStartSmartConfigByAirKissRaw(ssid, pwd, (byte) 20, (byte) 0, (byte) 30, (byte) 0);
	}

	/**
	 *  airkiss v2版本的扩频能力，且还可以配置发送时长
	 * @param send_time 设置发送时长
	 */
	public static int startAirKissConfigV2(String ssid,String pwd,int send_time){

		// Only send_time comes from the caller; the other three values are fixed, as in the raw
		// variant.
		return CLib.ClStartSmartConfigByAirKissV2(ssid,pwd,send_time,35,5,15);
	}

	public static int startAirKissConfigRawV2(byte[] ssid,String pwd,int send_time){

		return CLib.ClStartSmartConfigByAirKissRawV2(ssid,pwd,send_time,35,5,15);
	}

	public static void stopSmartConfig() {
		CLib.ClStopSmartConfig();
	}

    public static int saPublicSetApSsid(int handle, SmartConfigSsidInfo[] ssids, String pwd) {
		return CLib.ClSaPublicSetApSsid(handle, ssids, pwd);
	}
	
	public static ArrayList<LanDevInfo> getCurrLanDeviceBySubtype(int type) {
		// Never returns null: with a null or empty probe list, or no match, the result is an empty
		// list.
		ArrayList<LanDevInfo> This = new ArrayList<LanDevInfo>(32);
		
		LanDevInfo[] srcInfo = CLib.ClGetProbeList();
		if( srcInfo != null && srcInfo.length != 0 )
		{
			for(int i=0; i<srcInfo.length; i++)
			{
				if(type== srcInfo[i].dev_type){
				   This.add(srcInfo[i]);
				}
			}
		}
		
		return This;
	}
	
	public static LanDevInfo GetNewDeviceWithOldListAndSubType(ArrayList<LanDevInfo> SrcList, int type)
	{
		LanDevInfo destDevInfo  = null;
		ArrayList<LanDevInfo> newDevInfo = getCurrLanDeviceBySubtype(type);
		
		if(newDevInfo == null || newDevInfo.size() == 0)
		{
			return null;
		}
		
		// With no earlier snapshot, the first probed device of the type counts as new.
		if(SrcList == null || SrcList.size() == 0)
		{
			destDevInfo = newDevInfo.get(0);
		} else {
			// Returns the first probed device whose dev_sn is not in SrcList; if every probed
			// device is already listed, destDevInfo ends as null. For example, an old list {A} and
			// a probe result {A, B} give B.
			for(LanDevInfo nli : newDevInfo) {
				destDevInfo = nli;
				for(LanDevInfo oli: SrcList) {
					if(nli.dev_sn == oli.dev_sn) {
						destDevInfo = null;
						break;
					}
				}
				
				if(destDevInfo != null)
					break;
			}
		}
		
		return destDevInfo;
	}

}
