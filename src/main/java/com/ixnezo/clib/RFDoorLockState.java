/*
 * Holds the reported state of a door lock as flags plus battery and timeout values. equals and
 * hashCode consider only is_guard and is_look_open, so two states that differ in any other field
 * compare equal.
 */
package com.ixnezo.clib;

public class RFDoorLockState
{
	public static final int BATTARY_NULL = 101;
	public static final int BATTARY_FULL = 102;
	public static final int BATTARY_LOW = 103;

	public static final byte RDL_CTRL_OPEN = 1;
	public static final byte RDL_CTRL_GRARD = 2;

	public boolean is_door_open;
	public boolean is_look_open;
	public boolean is_battary_warn;
	public boolean has_break_door;
	public boolean is_guard;
	public boolean unlock_timeout_enable;
	public byte unlock_timeout;

	public boolean has_limit_fault;
	public boolean has_moto_fault;
	public boolean has_unlock_timeout;

	public boolean is_break_lock;
	public int battary;

	public boolean has_open_passwd;
	public byte last_controller_id;

	@Override
	public boolean equals(Object o) {
		boolean result = false;

		// The instanceof test already rejects null; two states with the same guard and lock flags
		// are equal even when the door or battery fields differ.
		if(o != null && o instanceof RFDoorLockState) {
			RFDoorLockState rfDoorLockState = (RFDoorLockState) o;
			if(this == rfDoorLockState || (this.is_guard == rfDoorLockState.is_guard && this.is_look_open == rfDoorLockState.is_look_open)) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Folds in is_guard and is_look_open with the multiplier 31, the fields that equals compares.
	 */
	@Override
	public int hashCode() {
		int result = is_guard ? 1 : 0;
		result = 31 * result + (is_look_open ? 1 : 0);
		return result;
	}
}
