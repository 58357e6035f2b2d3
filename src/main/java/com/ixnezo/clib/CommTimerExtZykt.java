/*
 * Holds a mode, one of the KXM_WM constants, and a temperature byte, with a copy constructor for
 * both; unlike the other timer extensions it does not extend CommTimer.
 */
package com.ixnezo.clib;

public class CommTimerExtZykt  {

	// 0:未知;1:冷水;2:温水风干燥;3:热水;4:热水风干燥  
	public static final byte KXM_WM_UNKNOWN = 0;
	public static final byte KXM_WM_COLD = 1;
	public static final byte KXM_WM_FAN_HOT = 2;
	public static final byte KXM_WM_WATER_HOT = 3;
	public static final byte KXM_WM_FAN_WATER_HOT = 4;

	public byte mode;
	public byte tmp;
	public CommTimerExtZykt() {
		
	}
	
	public CommTimerExtZykt(CommTimerExtZykt old) {
		mode = old.mode;
		tmp  = old.tmp;
	}
	
	
}
