/*
 * Bundles an RfWukong device's state, pairing data and IR state, along with the control-type codes
 * 0 to 6.
 */
package com.ixnezo.clib;

public class RfWukongInfo {

	public RfWukongStat stat;
	@Deprecated
	public RfWukongPair match_stat;
	public RFIrtState irt_state;

	public static final byte CT_WK_ONOFF = 0;
    public static final byte CT_WK_MODE = 1; //制冷 制热 送风等
    public static final byte CT_WK_TEMP = 2;
    public static final byte CT_WK_WIND = 3;
    public static final byte CT_WK_WIND_DIR = 4; //风向, 是否摇头
    public static final byte CT_WK_START_MATCH = 5; //启动匹配
    public static final byte CT_WK_STOP_MATCH = 6; //停止匹配

	@Override
	public String toString() {
		// Reports only stat's ir_id and ir_valid, or a fixed text when stat is null.
		if(stat!=null) {
			return "wk_ir_id=" + stat.ir_id + ", valid=" + stat.ir_valid;
		}
		return "stat is null";
	}

}
