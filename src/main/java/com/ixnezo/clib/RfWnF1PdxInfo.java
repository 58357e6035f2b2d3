/*
 * Holds power, voltage, energy, threshold and relay readings, with getters that either return the
 * raw fields or convert them.
 */
package com.ixnezo.clib;

public class RfWnF1PdxInfo {
	public static final int PIPE_TYPE_HIST = 1;
	public static final int PIPE_TYPE_ELEC = PIPE_TYPE_HIST + 1;
	public static final byte ACT_F1PDX_RELAY_CTRL = 1;
	public static final byte ACT_F1PDX_CLEAR_ENERGY = 2;
	public static final byte ACT_F1PDX_PUSH_ENABLE = 3;
	public static final byte POWER_ON = 1;
	/**
	 * POWER_OFF and STAT_RELAY_OFF are both 2. relay_stat can also be 0, STAT_RELAY_NONE.
	 */
	public static final byte POWER_OFF = POWER_ON + 1;
	public int power;
	public int vol;
	public int energy_period_start_time;
	public int energy_period;
	public int day_energy;
	public int energy_all;
	public int cur_threshold;
	public boolean cur_threshold_enable;
	public int load_threshold;
	public boolean load_threshold_enable;
	public int power_factor;
	public byte hw_ver;
	public byte relay_stat;
	public boolean push_enable;

	public static final byte STAT_RELAY_NONE = 0;
	public static final byte STAT_RELAY_ON = 1;
	public static final byte STAT_RELAY_OFF = STAT_RELAY_ON + 1;
	public static final int THRESHOLD_MIN_POWER = 1;
	public static final int THRESHOLD_MAX_POWER = 14;
	public boolean isPowerOn() {
		// Reads relay_stat, not the power field.
		return relay_stat == STAT_RELAY_ON;
	}

	public int getLoadThreshold() {
		// Divides by one million and truncates: 2,500,000 gives 2. getCurThreshold does the same
		// for cur_threshold.
		return (int) (load_threshold / 1000f / 1000f);
	}

	public int getCurThreshold() {
		return (int) (cur_threshold / 1000f / 1000f);
	}

	public int getEnergyAll() {
		return energy_all;
	}

	public int getDayEnergy() {
		return day_energy;
	}

	public int getEnergyPeriod() {
		return energy_period;
	}

	public float getPower() {
		return power;
	}

	public float getVoltage() {
		return vol;
	}

	public float getElecI() {
		// Returns power times 1000 divided by vol, or 0 when vol is zero or negative. For example,
		// power 1100 and vol 220000 give 5.0.
		return vol <= 0 ? 0 : ((float) power * 1000) / vol;
	}

}
