/*
 * Generic fallback RF slave type that builds a BaseMacbeeDev from a slave's BaseRfDevinfo.
 */
package com.ixnezo.wukit.support_devs.hi_sets;

import com.ixnezo.wukit.dev.BaseRfDev;
import com.ixnezo.wukit.devdata.BaseRfDevinfo;
import com.ixnezo.wukit.support_devs.KitBaseRfDevType;

public class KitMacBeeDevType extends KitBaseRfDevType {
	
	public KitMacBeeDevType(int[] devTypes, int[][] devExtTypes) {
		super(devTypes, devExtTypes);
	}
	
	@Override
	public String getSlaveInfoClassName() {
		// Slash-separated class name, for example com/ixnezo/wukit/devdata/BaseRfDevinfo.
		return BaseRfDevinfo.class.getName().replace('.', '/');
	}
	
	/**
	 * Returns null when no info is found, the common info is missing, or either the subtype or the
	 * extended type is 255; otherwise it wraps the info in a BaseMacbeeDev.
	 */
	@Override
	public BaseRfDev generateRfSlave(int masterId, int slaveId) {
		BaseRfDev dev = null;
		BaseRfDevinfo info = getRfSlaveInfo(masterId, slaveId);
		if (info != null && info.commonInfo!=null && info.commonInfo.sub_type != 255 && info.commonInfo.ext_type != 255) {
			if (info instanceof BaseRfDevinfo) {
				dev = new BaseMacbeeDev(info);
			}
		}
		return dev;
	}
}
