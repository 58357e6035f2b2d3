/*
 * Holds on/off and temperature state for an air unit, and ctrlPower sends the on/off flag to one
 * or more handles through CLib.
 */
package com.ixnezo.clib;

public class RFHaierAirInfo
{
	public static final byte AIRPLUG_TEMPER_LOW = 16;
	public static final byte AIRPLUG_TEMPER_MAX = 30;
	
	public boolean onoff;
	public byte temp;
	public byte evn_temp;
	
	/**
	 * Needs at least one handle, because handle[0] is read unconditionally. Only the first call's
	 * result is returned; results for the remaining handles are discarded.
	 */
	public int ctrlPower(int... handle)
	{
		int ret;
		int i;
		ret = CLib.ClHaierAirOnoff(handle[0], onoff);
		for (i = 1; i < handle.length; i++) {
			CLib.ClHaierAirOnoff(handle[i], onoff);
		}
		return ret;
	}

}
