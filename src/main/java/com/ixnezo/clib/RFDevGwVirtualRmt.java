/*
 * Holds the state of one virtual remote: its id, its enable flag, and the last pairing time for
 * each of up to group_cnt groups, indexed by the GROUP_*_IDX constants. A stored time of 0 means
 * the group has never been paired.
 */
package com.ixnezo.clib;

public class RFDevGwVirtualRmt {
	public static final byte GROUP_A_IDX = 0;
	public static final byte GROUP_B_IDX = 1;
	public static final byte GROUP_C_IDX = 2;
	public static final byte GROUP_D_IDX = 3;

	public static final int SF_WC_MODE_ZX = 1; // 暖冷三
	public static final int SF_WC_MODE_BRI = 2; // 亮度
	public static final int SF_WC_MODE_WARM = 3; // 暖冷
	
	public int remote_id;
	public boolean enable;
	public byte group_cnt;
	/**
	 * Indexed by group index; it must hold at least group_cnt entries for getLastMatchCodeTime to
	 * read it.
	 */
	public int[] group_last_pair_time;
	
	public boolean hasMatchCode(int groupIdx)
	{
		return (0 != getLastMatchCodeTime(groupIdx));
	}

	/**
	 * An index outside 0..group_cnt-1 returns 0, the same as a never-paired group, so hasMatchCode
	 * reports false for it.
	 */
	public int getLastMatchCodeTime(int groupIdx)
	{
		return ((groupIdx >= 0) && (groupIdx < group_cnt) ? group_last_pair_time[groupIdx] : 0);
	}
	
	public int getRmtId() {
		return remote_id;
	}

	public boolean isEnable() {
		return enable;
	}
}
