/*
 * Holds one reading of a sensor whose raw cur_ch2o and thr_ch2o values are in thousandths, and
 * turns them into densities and alarm decisions. The static getDensityMgPerStere formats a raw
 * value to three decimals and drops the last digit. getDensityMgPerStereF parses that string back,
 * so every comparison works on a value truncated to two decimals. isAlarm and getExceedTimesInt
 * compare that density with the threshold that std selects: STD_CN_V, STD_EU_V, or thr_ch2o scaled
 * the same way for STD_CUSTOM. isLastRecordTimeValid checks whether last_time, in epoch seconds,
 * lies within two days of now.
 */
package com.ixnezo.clib;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RFCh2oStat
{
	public static final byte BATTERY_NORMAL_MIN = (byte) ( 0);
	public static final byte BATTERY_NORMAL_MAX = (byte) (100);
	/**
	 * These evaluate to 101 through 105, just above the BATTERY_NORMAL_MIN..BATTERY_NORMAL_MAX
	 * range of 0 to 100, so they cannot collide with an ordinary value in that range.
	 */
	public static final byte BATTERY_UNKNOWN = (byte) (0xFF - 154);
	public static final byte BATTERY_NORMAL = (byte) (0xFF - 153);
	public static final byte BATTERY_LOW = (byte) (0xFF - 152);
	public static final byte BATTERY_CHARGING = (byte) (0xFF - 151);
	public static final byte BATTERY_CHARGE_FUL = (byte) (0xFF - 150);
	
	/**
	 * Thresholds in the same unit as getDensityMgPerStereF, used when std is STD_CN or STD_EU.
	 */
	public static final float STD_CN_V = 0.08f;
	public static final float STD_EU_V = 0.05f;

	public static final byte STD_CN = 0;
	public static final byte STD_EU = 1;
	public static final byte STD_CUSTOM = 2;
	
	public boolean valid = false;
	public boolean support_ch2o_hisotry = false;
	/**
	 * Raw reading in thousandths: 80 becomes a density of 0.08.
	 */
	public short cur_ch2o;
	/**
	 * Seconds since the epoch; isLastRecordTimeValid multiplies it by 1000 to compare with
	 * System.currentTimeMillis.
	 */
	public int last_time;
	public byte battery;
	public byte std;
	/**
	 * Custom threshold in thousandths, the same scale as cur_ch2o, consulted only when std is
	 * STD_CUSTOM.
	 */
	public short thr_ch2o;
	public int period;
	
	@Override
	public String toString()
	{
		return "RFCh2oStat{" +
				"valid=" + valid +
				", support_ch2o_hisotry=" + support_ch2o_hisotry +
				", cur_ch2o=" + cur_ch2o +
				", last_time=" + last_time +
				", battery=" + battery +
				", std=" + std +
				", thr_ch2o=" + thr_ch2o +
				", period=" + period +
				'}';
	}
	
	public boolean isDataValid()
	{
		return valid;
	}
	
	/**
	 * A density equal to the threshold counts as an alarm: cur_ch2o 80 with STD_CN gives 0.08f >=
	 * 0.08f, so true. An unrecognised std always yields false.
	 */
	public boolean isAlarm()
	{
		float curDensity = getDensityMgPerStereF();
		boolean isExceeded = false;
		
		switch(this.std) {
			case STD_CN:
				if(curDensity >= STD_CN_V) {
					isExceeded = true;
				}
				break;
			case STD_EU:
				if (curDensity >= STD_EU_V) {
					isExceeded = true;
				}
				break;
			case STD_CUSTOM:{
				float customStd = this.getCusStdMgPerStereF();
				if (curDensity >= customStd) {
					isExceeded = true;
				}
				break;
			}
			default:break;
		}
		
		return isExceeded;
	}
	
	/**
	 * Truncating division of density by threshold: cur_ch2o 170 with STD_EU gives 0.17/0.05, about
	 * 3.4, which becomes 3. A custom threshold of zero or below yields 0 and avoids a division by
	 * zero.
	 */
	public int getExceedTimesInt() {
		float curDensity = getDensityMgPerStereF();
		int times = 0;
		
		switch(this.std) {
			case STD_CN:
				times = (int) (curDensity / STD_CN_V);
				break;
			case STD_EU:
				times = (int) (curDensity / STD_EU_V);
				break;
			case STD_CUSTOM:{
				float customStd = getCusStdMgPerStereF();
				if(customStd > 0) {
					times = (int) (curDensity / customStd);
				}
				break;
			}
			default:break;
		}
		
		return times;
	}
	
	public float getCusStdMgPerStereF() {
		return (this.thr_ch2o / 1000f);
	}
	
	/**
	 * "0.000" with Locale.CHINA symbols gives a '.' separator, and dropping the last character
	 * truncates to two decimals: thr_ch2o 125 gives "0.125", which becomes "0.12".
	 */
	public String getCusStdMgPerStere() {
		DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.CHINA));
		String value = df.format(getCusStdMgPerStereF());
		
		//去掉最后一位小数
		return value.substring(0, value.length() -1);
	}
	
	/**
	 * The same three-decimal format and truncation as the custom threshold: 57 gives "0.057",
	 * which becomes "0.05".
	 */
	public static String getDensityMgPerStere(int ch2o) {
		double stere = ((float) ch2o) / 1000f;


		DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.CHINA));
		String value = df.format(stere);
		
		return value.substring(0, value.length() -1);
	}
	
	/**
	 * Parses the truncated string back, so isAlarm and getExceedTimesInt compare two-decimal
	 * values rather than the exact cur_ch2o/1000.
	 */
	public float getDensityMgPerStereF() {
		return Float.valueOf(getDensityMgPerStere(this.cur_ch2o));
	}

	public static float getDensityMgPerStereF(int ch2o) {
		return Float.valueOf(getDensityMgPerStere(ch2o));
	}
	
	/**
	 * True only when neither a time nor a reading has been recorded yet.
	 */
	public boolean needToCollectNow() {
		return (this.last_time == 0 && this.cur_ch2o == 0);
	}
	
	/**
	 * A last_time of zero or below is always invalid. A future timestamp gives a negative
	 * difference and counts as valid.
	 */
	public boolean isLastRecordTimeValid() {
		boolean result = false;
		
		if(this.last_time > 0) {
			// 172,800,000 ms still fits in an int before the widening to long.
			long twoDaysMillis = 2*24*60*60*1000;
			// The 1000L makes the multiplication long, so seconds near the int limit do not
			// overflow.
			long recordMillis = this.last_time * 1000L;
			long curMillis = System.currentTimeMillis();
			
			if(curMillis - recordMillis < twoDaysMillis) {
				result = true;
			}
		}
		
		return result;
	}

	public boolean isSupportCurve() {
		return this.support_ch2o_hisotry;
	}
}
