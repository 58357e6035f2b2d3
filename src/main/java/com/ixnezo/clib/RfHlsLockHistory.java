/*
 * Records one lock event (user id, key type and a minute count from a fixed base), sorts newest
 * first and can serve as a hash key.
 */
package com.ixnezo.clib;

import android.os.Build;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class RfHlsLockHistory implements Serializable, Comparable<RfHlsLockHistory> {
	public short id;
	public byte key_type;
	public int time;

	private static final int TIME_START = 1451577600;
	private static final short MAX_USER_ID = 1000;

	/**
	 * Converts minutes to seconds and adds the base: time 10 gives TIME_START + 600. Any sum below
	 * TIME_START, for example from a negative time, becomes TIME_START.
	 */
	public int getUtcTime() {
		int ts = TIME_START + time * 60;//按分钟保存的
		return ts < TIME_START ? TIME_START : ts;
	}

	/**
	 * The key type bytes match RfHlsLockUser: -128 is password, -112 fingerprint and -96 card.
	 */
	public boolean isPwdType() {
		return key_type == -128;
	}
	public boolean isFpType() {
		return key_type == -112;
	}
	public boolean isCardType() {
		return key_type == -96;
	}
	public boolean isInvalidUser(){
		return id > MAX_USER_ID;
	}

	@Override
	public int compareTo(RfHlsLockHistory h) {
		// Larger times sort first. With this.time 5 and h.time 8 the result is 3, so this sorts
		// after h.
		return h.time - this.time;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		RfHlsLockHistory t = (RfHlsLockHistory) o;
		return id == t.id && key_type == t.key_type && time == t.time;
	}

	@Override
	public int hashCode() {
		// Objects.hash needs API 19. Earlier devices use Arrays.hashCode on the same three fields,
		// which gives the same value.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return Arrays.hashCode(new Object[]{id, key_type, time});
		}
		return Objects.hash(id, key_type, time);
	}

	@Override
	public String toString() {
		return "RfHlsLockHistory{" +
				"id=" + id +
				", key_type=" + key_type +
				", time=" + time +
				", UtcTime=" + getUtcTime() +
				'}';
	}
}
