/*
 * Adds a mode byte and a temperature to CommTimer, reported against a fixed 16 to 30 range. The
 * flag constructor starts at mode 0 and 26 degrees, and clone keeps both through the copy
 * constructor.
 */
package com.ixnezo.clib;

public class CommTimerExtRfwk extends CommTimer {

	public byte mode ;
	public byte tmp;
	public CommTimerExtRfwk(int flag) {
		super(flag);
		mode = 0;
		tmp = 26;

	}

	public void setTimerMode (byte mode) {
		this.mode = mode;
	}
	
	public byte getTimerMode() {
		return this.mode;
	}
	public int getMinTempVal() {
		return 16;
	}
	
	public int getMaxTempVal() {
		return 30;
	}
	public int getCurTempVal() {
		return tmp;
	}
	
	public void setCurTempVal(int temp) {
		// The value is not checked against 16 to 30, and the byte cast keeps only the low eight
		// bits, so 200 becomes -56.
		tmp = (byte) temp;
	}
	
	public CommTimerExtRfwk() {
		
	}
	
	public CommTimerExtRfwk(CommTimerExtRfwk old) {
		super(old);
		this.mode = old.mode;
		this.tmp = old.tmp;
	}
	
	@Override
	public CommTimer clone() {
		return new CommTimerExtRfwk(this);
	}
}
