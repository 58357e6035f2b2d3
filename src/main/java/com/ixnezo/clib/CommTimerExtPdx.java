/*
 * Extends CommTimer with a control type and a payload that is either a CommTimerPdxSwitch or a
 * CommTimerPdxRs485. newTimer builds an enabled timer at the current hour and minute whose payload
 * switches on. The copy constructor makes a new payload of the same class. setSwitchingIn replaces
 * the payload with a fresh one when it is not already the requested kind, then sets its on or off
 * action.
 */
package com.ixnezo.clib;

import java.util.Calendar;

/** ctrl_type:  1 为扩展插座
 2  为扩展rs485
 
*/
public class CommTimerExtPdx extends CommTimer {

	public static final byte CTRL_TYPE_SWITCH			= 0x01;		// switch
	public static final byte CTRL_TYPE_RS485			= 0x02;

	
	public byte ctrl_type;
	
	/**
	 * A copy of a timer whose data is null, or is neither payload class, is left with null data.
	 */
	public CommTimerPdx		data;
	
	public CommTimerExtPdx(){
		
	}
	
	public CommTimerExtPdx(CommTimerExtPdx old) {
		id = old.id;
		enable = old.enable;
		type = old.type;
		hour = old.hour;
		min = old.min;
		week = old.week;
		duration = old.duration;
		ctrl_type = old.ctrl_type;
		if (old.data instanceof CommTimerPdxSwitch) {
			data = new CommTimerPdxSwitch((CommTimerPdxSwitch)old.data);
		} else if (old.data instanceof CommTimerPdxRs485) {
			data = new CommTimerPdxRs485((CommTimerPdxRs485)old.data);
		}
	}

	public void setSwitchingIn(byte type, boolean onOff) {
		// Picks the payload by the type argument, not by ctrl_type, and leaves ctrl_type
		// unchanged; any value other than 1 selects RS485.
		if (1 == type) {
			if (!(data instanceof CommTimerPdxSwitch)) {
				data = new CommTimerPdxSwitch();
			}
			
			CommTimerPdxSwitch dataSwitch = (CommTimerPdxSwitch) data;
			dataSwitch.setSwitchingIn(onOff);
		} else {
			if (!(data instanceof CommTimerPdxRs485)) {
				data = new CommTimerPdxRs485();
			}
			
			CommTimerPdxRs485 dataRs485 = (CommTimerPdxRs485) data;
			dataRs485.onoff = onOff ? (byte)1 : 0;
		}
	}

	public static CommTimerExtPdx newTimer(byte ctrlType, byte type) {
		CommTimerExtPdx extPdx = new CommTimerExtPdx();
		extPdx.id = 0;
		extPdx.enable = true;
		extPdx.type = type;
		extPdx.hour = (byte) Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		extPdx.min = (byte) Calendar.getInstance().get(Calendar.MINUTE);
		// type 3 gets a default duration of 30
		extPdx.duration = (short) (3 == type ? 30 : 0);
		extPdx.ctrl_type = ctrlType;
		if (CTRL_TYPE_SWITCH == ctrlType) {
			CommTimerPdxSwitch tmp = new CommTimerPdxSwitch();
			tmp.setSwitchingIn(true);
			extPdx.data = tmp;
		} else {
			CommTimerPdxRs485 tmp = new CommTimerPdxRs485();
			tmp.onoff = 1;
			extPdx.data = tmp;
		}
		
		return extPdx;
	}
	
}
