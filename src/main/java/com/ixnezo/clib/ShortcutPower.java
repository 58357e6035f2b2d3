/*
 * Holds a power shortcut's settings; reset overwrites all four fields at once, storing sec into
 * remain_time.
 */
package com.ixnezo.clib;

public class ShortcutPower{
	public boolean enable;
	public boolean onoff;
	public int time;
	public int remain_time;
	
	public void reset(boolean enable, boolean onoff, int time, int sec) {
		this.enable = enable;
		this.onoff = onoff;
		this.time = time;
		this.remain_time = sec;
	}
}
