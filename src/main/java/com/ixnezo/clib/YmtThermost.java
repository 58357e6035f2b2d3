/*
 * Extends KxmThermost with air-quality, child-lock and filter fields.
 */
package com.ixnezo.clib;

public class YmtThermost extends KxmThermost {
	public static final byte KXM_CA_CHIDLOCK = 0x06;
	public static final byte KXM_CA_PM25 = 0x07;
	
	public short voc;
	public short room_pm25;
	public boolean child_lock;
	public boolean filter_clean; // 滤芯洗
	public byte setting_pm25;  // 空气质量设置

	public static int getSetting_pm25(int set_pm25){ // 获取无符号设置的pm值
		// Masking reads the byte as unsigned: a stored -56 becomes 200, and setSetting_pm25(200)
		// yields -56.
		return set_pm25 & 0xff;
	}

	public static byte setSetting_pm25(int set_pm25){ // 设置无符号设置的pm值
		return (byte)(set_pm25);
	}
	
}
