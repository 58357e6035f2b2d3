/*
 * Describes a Wi-Fi UDP device type whose info carries only the common and UDP common sections,
 * and which builds a plain BaseUdpDev from that info.
 */
package com.ixnezo.wukit.support_devs.hi_sets;

import com.ixnezo.wukit.dev.BaseUdpDev;
import com.ixnezo.wukit.devdata.BaseUdpDevInfo;
import com.ixnezo.wukit.support_devs.KitBaseDevType;
import com.ixnezo.wukit.support_devs.KitBaseUdpDevType;

import java.util.BitSet;

public class KitWifiDevType extends KitBaseUdpDevType {
	public KitWifiDevType(int[] devTypes, int[][] devExtTypes) {
		super(devTypes, devExtTypes);
	}
	/**
	 * Builds a fresh BitSet with the two ordinal bits set on each call, so callers may change it
	 * without affecting other callers.
	 */
	@Override
	public BitSet getInfoFlag() {
		BitSet flag = new BitSet();
		flag.set(KitBaseDevType.INFO_BIT.INFO_BIT_COMMON.ordinal());
		flag.set(KitBaseDevType.INFO_BIT.INFO_BIT_UDP_COMMON.ordinal());
		return flag;
	}
	
	@Override
	public String getInfoClassName() {
		return "hi_sets/WifiDevInfo";
	}
	
	@Override
	public BaseUdpDevInfo getDevInfo(int dev_id) {
		BaseUdpDevInfo baseUdpInfo = super.getDevInfo(dev_id);
		return baseUdpInfo;
	}
	
	/**
	 * Yields null when the info is missing or when the subtype or extended type is 255.
	 */
	@Override
	public BaseUdpDev generateDev(int dev_id) {
		BaseUdpDevInfo info = getDevInfo(dev_id);
		BaseUdpDev dev = null;
		if (info != null && info.commonInfo!=null && info.commonInfo.sub_type != 255 && info.commonInfo.ext_type != 255) {
			dev = new BaseUdpDev(info);
		}
		return dev;
	}

}
