/*
 * Maps RF slave devices on a gateway to device objects and info records by their subtype and
 * extended type. The constructor registers two gateway type entries, both under subtype 30.
 * generateRfDev and getRfDevInfo walk the inherited supportDevType list in order and hand off to
 * the first RF entry whose isMyType accepts the pair. When no entry accepts it, they fall back to
 * a MacBee type.
 */
package com.ixnezo.wukit.support_devs.hi_sets;

import com.ixnezo.wukit.dev.BaseRfDev;
import com.ixnezo.wukit.devdata.BaseRfDevinfo;
import com.ixnezo.wukit.support_devs.KitBaseDevType;
import com.ixnezo.wukit.support_devs.KitBaseRfDevType;
import com.ixnezo.wukit.support_devs.KitDevTypeHelper;
import com.ixnezo.wukit.support_devs.rfgw.KitRfgwDevType;

public abstract class HiSetBaseTypeHelper extends KitDevTypeHelper {

	/**
	 * Fallback type built with null type arrays and never added to supportDevType, so the search
	 * loops never reach it; it only serves pairs that no registered entry claims.
	 */
	protected KitMacBeeDevType mMacBeeType = new KitMacBeeDevType(null, null);
	/**
	 * This body runs before any subclass constructor body, so these two gateway entries sit ahead
	 * of subclass registrations in the list and win any pair that a later entry would also accept.
	 */
	protected HiSetBaseTypeHelper() {
		int[] subtypes = new int[] { 30 };
		int[][] exttypes = new int[][] { { 1, 2, 3, 4 } };
		KitRfgwDevType rfgwDevType = new KitRfgwDevType(subtypes, exttypes);
		supportDevType.add(rfgwDevType);
		subtypes = new int[] { 30 };
		exttypes = new int[][] { { 165, 166, 167, 168,
				173, 174, 175, 176,
				157, 158, 159, 160,
				169, 170, 171, 172 } };
		KitRfgwDevType rfgwSType = new KitRfgwDevType(subtypes, exttypes);
		supportDevType.add(rfgwSType);
		
	}

	public BaseRfDev generateRfDev(int masterHandle, int slaveHandle, int subType, int extType) {
		for (KitBaseDevType devType : supportDevType) {
			if (devType.isMyType(subType, extType) && devType instanceof KitBaseRfDevType) {
				KitBaseRfDevType rfDevType = (KitBaseRfDevType) devType;
				return rfDevType.generateRfSlave(masterHandle, slaveHandle);
			}
		}
		// No registered type matched: fall back to the generic MacBee type
		return mMacBeeType != null ? mMacBeeType.generateRfSlave(masterHandle, slaveHandle) : null;
	}
	
	public BaseRfDevinfo getRfDevInfo(int masterHandle, int slaveHandle, int subType, int extType) {
		for (KitBaseDevType devType : supportDevType) {
			if (devType.isMyType(subType, extType) && devType instanceof KitBaseRfDevType) {
				KitBaseRfDevType rfDevType = (KitBaseRfDevType) devType;
				return rfDevType.getRfSlaveInfo(masterHandle, slaveHandle);
			}
		}
		// No registered type matched: fall back to the generic MacBee type
		return mMacBeeType != null ? mMacBeeType.getRfSlaveInfo(masterHandle, slaveHandle) : null;
	}
}
