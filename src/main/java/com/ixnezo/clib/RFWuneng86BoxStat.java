/*
 * Holds a switch box's group count and its on/off bitmask.
 */
package com.ixnezo.clib;

public class RFWuneng86BoxStat {
	public static final byte POWER_ON = 1;
	public static final byte POWER_OFF = 0;
	public byte group_num;
	public int switch_ctrl;

	public boolean isOpen(int switch_bit){
		// True only when switch_bit is below group_num and that bit of switch_ctrl is set. For
		// example, group_num 2, switch_ctrl 2 and bit 1 give true.
		if(group_num > switch_bit && (switch_ctrl& (0x1<<switch_bit))!=0 ){
			return true;
		}
		return false;
	}
}
