/*
 * Switch payload for CommTimerExtPdx built on two bitmaps with opposite senses: a clear mask bit
 * means valid, a set switch_onoff bit means on. setSwitchingIn drives bit 0 of both, so false
 * marks it invalid and off, and isSwitchingIn needs valid and on together.
 */
package com.ixnezo.clib;

public class CommTimerPdxSwitch extends CommTimerPdx {

	public static final byte SWITCH_BIT0 = 0;
	/**
	 * 某一位是否valid mask<br>
	 * 0为valid, 1为invalid
	 */
	public byte	mask;
	/**
	 * <b>开关状态</b><br>
	 * bit0: S0
	 */
	public byte	switch_onoff;
	
	public CommTimerPdxSwitch() {
		
	}
	
	public CommTimerPdxSwitch(CommTimerPdxSwitch old) {
		this.mask = old.mask;
		this.switch_onoff = old.switch_onoff;
	}
	
	public boolean isBitValid(byte bit) {
		return 0 == ((mask >> bit) & 1);
	}
	
	public void setBitValid(byte bit, boolean valid) {
		if (valid) {
			// The compound assignment narrows back to byte, so setting bit 7 yields -128;
			// isBitValid still reads it correctly because it shifts and then keeps only the lowest
			// bit.
			mask &= ~(1 << bit);
		} else {
			mask |= (1 << bit);
		}
	}
	
	public boolean isBitEnable(byte bit) {
		return 1 == ((switch_onoff >> bit) & 1); 
	}
	
	public void setBitEnable(byte bit, boolean enable) {
		if (enable) {
			switch_onoff |= (1 << bit);
		} else {
			switch_onoff &= ~(1 << bit);
		}
	}
	
	public boolean isSwitchingIn() {
		return isBitValid(SWITCH_BIT0) && isBitEnable(SWITCH_BIT0);
	}

	public void setSwitchingIn(boolean onOff) {
		setBitValid(SWITCH_BIT0, onOff);
		setBitEnable(SWITCH_BIT0, onOff);
	}
}
