/*
 * RS485 payload for CommTimerExtPdx: a device bitmask and an action byte, where only 1 counts as
 * switching on, plus static helpers that set one bit and count set bits.
 */
package com.ixnezo.clib;

public class CommTimerPdxRs485 extends CommTimerPdx {

	/**
	 * 设备有效mask
	 */
	public int		device_map;
	
	/**
	 * 动作
	 */
	public byte	onoff;
	
	public CommTimerPdxRs485() {
		
	}
	
	public CommTimerPdxRs485(CommTimerPdxRs485 old) {
		this.device_map = old.device_map;
		this.onoff = old.onoff;
	}
	
	public boolean isSwitchingIn() {
		return 1 == onoff;
	}

	public static int setDeviceCtrl(int deviceMap, int index, boolean bEnable) {
		int resultMap = 0;
		
		if (bEnable) {
			// deviceMap is the caller's value copied, so only the return counts; map 5 (0b101)
			// with index 1 enabled returns 7.
			resultMap = (deviceMap |= 1 << index);
		} else {
			resultMap = (deviceMap &= ~(1 << index));
		}
		
		return resultMap;
	}
	
	public static int getDeviceCtrlCount(int deviceMap) {
		int counts = 0;
		for (int i = 0; i < 32; ++i) {
			int by = 1 & (deviceMap >> i);
			if (1 == by) {
				++counts;
			}
		}
		
		return counts;
	}
	
}
