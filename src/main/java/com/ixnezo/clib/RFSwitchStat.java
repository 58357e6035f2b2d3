/*
 * Holds an RF switch's on/off state, group count, sub-mode and key names, with equality based only
 * on the on/off state.
 */
package com.ixnezo.clib;

public class RFSwitchStat {
	public static final int ret = -2;
	public int on_off_stat;
	public boolean support_time;
	public boolean support_name_set;
	public byte group_num;
	public byte sub_mode;
	public static final byte SUB_MODE_DL = 1; //多路
	public static final byte SUB_MODE_ZT1 = 2; //强弱电
	public static final byte SUB_MODE_ZT2 = 3; //交直流
	public static final byte SUB_MODE_SINGLE_SWITCH = 4; //单火拉

	//01 互斥开关
	public static final int STYLE_MUTEX_YS = 1;

	/**
	 * Zero-based path indices, 0 to 3.
	 */
	public static final int SF_SWITCH_PATH1 = 0;
	public static final int SF_SWITCH_PATH2 = 1;
	public static final int SF_SWITCH_PATH3 = 2;
	public static final int SF_SWITCH_PATH4 = 3;

	public RFSwitchName []keys;

	@Override
	public boolean equals(Object o) {
		// Two stats are equal when they are the same object or have the same on_off_stat.
		// group_num, sub_mode, keys and the support flags are ignored.
		if (o!=null && o instanceof RFSwitchStat) {
			RFSwitchStat st = (RFSwitchStat) o;
			return this == st || this.on_off_stat == st.on_off_stat;
		}

		return false;
	}
}
