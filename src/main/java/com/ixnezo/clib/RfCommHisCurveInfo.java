/*
 * Describes a history-curve index, usable only when valid is set and max_cnt is positive.
 */
package com.ixnezo.clib;

public class RfCommHisCurveInfo {
	public int index;
	public byte flag;
	public short max_cnt;
	public int current_index;
	public boolean valid;

	public boolean isValid() {
		return valid & max_cnt > 0;
	}
	public boolean isQueryFromServer(){
		// Bit 0 of flag marks a server query, and it counts only when valid is set.
		return 0x01 == (flag & 0x01) && valid;
	}
}
