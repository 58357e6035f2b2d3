/*
 * Describes one WAN physical interface and its configuration items; isValid accepts it only when
 * wan_phy_type is 1, 2 or 3 and config holds at least one non-null item.
 */
package com.ixnezo.clib;

public class CommWanPhyConfig {
	public byte index;
	public byte wan_phy_type;	//1：ETH   2：WIFI     3：4G 
	public byte select_network_type;		/*网络自动切换方式  0:自动  1:手动*/
	public CommWanConfigItem config[];
	
	
	public boolean isValid () {
		switch (wan_phy_type) {
		case 1:		//1：ETH
		case 2:		//2：WIFI 
		case 3:		//3：4G 
			break;
		default:
			return false;
		}
		
		if (null != config && config.length > 0) {
			int nullcount = 0;
			for (CommWanConfigItem tmp : config) {
				if (null == tmp) {
					++nullcount;
				}
			}
			
			// Three slots with two nulls gives nullcount 2 < 3 and passes; three nulls gives 3 >=
			// 3 and fails.
			if (nullcount >= (config.length)) {
				return false;
			}
		} else {
			return false;
		}

		return true;
	}

}
