/*
 * Holds the air-conditioner state (power, mode, temperature, wind) reported through an RfWukong
 * device, with checks on the IR id, power, charging and temperature, and thin wrappers that pass
 * fields or fixed constants to CLib native calls. The instance control methods send the current
 * tmp_adjust, led_mode or addr, so that field must be set before the call. getRFWukongStat finds
 * the instance behind a Slave. equals treats any state whose IR id is invalid as matching.
 */
package com.ixnezo.clib;

public class RfWukongStat {

	public static final int CTRL_FAILED_MIN_REMIND_SPACE = 60;
	/**
	 * isIrIdInvalid treats both -1 and 0 as no IR id.
	 */
	public static final short INVALIDE_IR_ID = -1;
	/**
	 * isRoomtempInvalid compares room_temp, an int, with this byte value 0x78, which is 120.
	 */
	public static final byte UNKOWN_DATA = 0x78;
	public static final int SF_QUERY_SPACE = 10000;
	public static final int SF_ADJUSTING_QUERY = 255;
    public static final byte SF_RFWUKONG_LED_SMART=0x01;
    public static final byte SF_RFWUKONG_LED_CLOSE=0x02;
    public static final byte SF_RFWUKONG_LED_OPEN=0x03;
	public boolean support_ir_sync_ctrl;
	public byte onoff;
	public byte mode;
	public byte temp;
	public byte wind;
	public byte addr;
	public byte room_humi;
	public byte auto_check_status;
	public int room_temp;
	public byte wind_direct;
	public byte battary;
	public byte charge; //0-未充电  1-正在充电
	public boolean ir_valid; //状态有效标志
	public boolean ir_sync_ctrl; //同步控制标志
	public short ir_id; //红外ir_id
	public boolean ir_one_way; //单向控制的标记
	public byte led_mode;
	public boolean shock_ctrl;
	public boolean support_shock_ctrl;
	public boolean is_support_auto_check;

	/**
	 * Bounds for addr and tmp_adjust. setAddr and ctrlTempAdjust send their fields as they stand,
	 * without checking them.
	 */
	public static final byte SF_ADDR_MIN = 1;
	public static final byte SF_ADDR_MAX = 16;
	public static final int SF_TMP_ADJUST_MIN = -5;
	public static final int SF_TEMP_ADJUST_MAX = 5;
	/**
	 * SF_ALL_AUTO_ADJUST and SF_DIRECTION_SEND_SPACE have the same value, 2. They go to different
	 * parameters of the native calls.
	 */
	public static final byte SF_ONLY_VIBERA_ADJUST = 1<<0;
	public static final byte SF_ALL_AUTO_ADJUST = 1<<1;
	public static final byte SF_DIRECTION_SEND_SPACE = 1<<1;
	public static final byte SF_DIRECTION_SEND_NUM = 1<<2;
	public static final byte SF_DIRECTION_SEND_OUTTIME = 1<<3;
	public static final int SF_CHECK_STEP_FIRST = 0;
	public static final int SF_CHECK_STEP_NEXT = 1;
	public static final int SF_CHECK_RESULT_SUCCESS = 0;
	public static final int SF_CHECK_RESULT_FAILED = 1;
	public static final int SF_CHECK_RESULT_MAYBE = 2;
	public static final int SF_ORIENT_CHECK_RESULT_SUCCESS = 0;
	public static final int SF_ORIENT_CHECK_RESULT_TIMEOUT = 1;
	public static final int SF_ORIENT_CHECK_RESULT_FAILED = 2;

	public byte tmp_adjust;

	public boolean isIrIdInvalid() {
		// Invalid when the status flag is off or ir_id is 0 or -1.
		return !ir_valid || ir_id == 0 || ir_id == INVALIDE_IR_ID;
	}

	public boolean isDataInvalid() {
		return !ir_valid;
	}

	public boolean autoCheckFailed() {
		// Reports a failed check only when auto-check is supported, the IR id is usable and
		// auto_check_status is nonzero.
		return is_support_auto_check && !isIrIdInvalid() && auto_check_status != 0;
	}

	public byte getAddr() {
		return addr;
	}

	public boolean isPowerOn() {
		return onoff == 0x01;
	}

	public boolean isCharging() {
		return charge == 0x01;
	}

	public boolean isRoomtempInvalid() {
		return room_temp == UNKOWN_DATA;
	}

	public int getTemp() {
		// Clamps the value to 16..30: a temp of 35 gives 30, and any negative byte gives 16.
		int tmp = temp;
		if (tmp < 16)
			tmp = 16;
		else if (tmp > 30)
			tmp = 30;
		return tmp;
	}

	public void setPower(boolean onoff_flag) {
		if (onoff_flag) onoff = 0x01;
		else onoff = 0;
	}

	public int ctrlMisc(int handle, RfAirMiscCtrl ctrl) {
		return CLib.ClRfDevAirIrMiscCtrl(handle, ctrl);
	}

	public int ctrlTempAdjust(int handle) {
		return CLib.RfWukongTempAdjust(handle, tmp_adjust);
	}

	public int ctrlSetLedMode(int handle) {
		return CLib.RfWukongLedMode(handle, led_mode);
	}

	public int setAddr(int handle) {
		return CLib.RfWukongSetAddr(handle, addr);
	}

	/**
	 * Starts the check at SF_CHECK_STEP_FIRST with the caller's blocking choice.
	 * checkAirconStepNext sends SF_CHECK_STEP_NEXT and never blocks.
	 */
	public static int uploadAirconCurrentStatus(int handle, boolean need_block) {
		return CLib.RfWukongShockAutoCheck(handle, SF_CHECK_STEP_FIRST, need_block);
	}

	public static int checkAirconStepNext(int handle) {
		return CLib.RfWukongShockAutoCheck(handle, SF_CHECK_STEP_NEXT, false);
	}

	public static int codeDirAutoAdjust(int handle) {
		return CLib.RfWukongCodeDirAutoAdjust(handle, SF_DIRECTION_SEND_NUM, SF_DIRECTION_SEND_SPACE, SF_DIRECTION_SEND_OUTTIME);
	}

	/**
	 * Both variants send the same count, spacing and timeout codes. They differ only in the last
	 * argument: SF_ONLY_VIBERA_ADJUST (1) or SF_ALL_AUTO_ADJUST (2).
	 */
	public static int viberAutoAdjust(int handle) {
		return CLib.RfWukongAutoAdjustV2(handle, SF_DIRECTION_SEND_NUM, SF_DIRECTION_SEND_SPACE, SF_DIRECTION_SEND_OUTTIME, SF_ONLY_VIBERA_ADJUST);
	}

	public static int autoAdjust(int handle) {
		return CLib.RfWukongAutoAdjustV2(handle, SF_DIRECTION_SEND_NUM, SF_DIRECTION_SEND_SPACE, SF_DIRECTION_SEND_OUTTIME, SF_ALL_AUTO_ADJUST);
	}

	public static RfWukongStat getRFWukongStat(Slave slave) {
		RfWukongStat own_st = null;
		// Returns null when slave is null or its private data is not an RfWukongInfo. Otherwise
		// returns that info's stat, which may itself be null.
		if (slave != null && slave.rfdev.dev_priv_data != null
				&& slave.rfdev.dev_priv_data instanceof RfWukongInfo) {
			RfWukongInfo info = (RfWukongInfo) slave.rfdev.dev_priv_data;
			own_st = info.stat;
		}
		return own_st;
	}

	@Override
	public boolean equals(Object o) {
		if (o!=null && o instanceof RfWukongStat) {
			RfWukongStat st = (RfWukongStat) o;
			// Because && binds tighter than ||, the result is true for the same object, when
			// either side's IR id is invalid, or when onoff, mode, temp, wind and wind_direct all
			// match.
			return this == st || isIrIdInvalid() || st.isIrIdInvalid()
					|| this.onoff == st.onoff
					&& this.mode == st.mode
					&& this.temp == st.temp
					&& this.wind == st.wind
					&& this.wind_direct == st.wind_direct;
		}

		return false;
	}

	private static final String SF_CHECK_FLAG = "rfwk_check_flag_";
	public static String buildKeyForCheckFlag(Slave slave) {
		// A null slave uses sn "0" and gives "rfwk_check_flag_0_". Otherwise the serial number
		// goes between the prefix and a trailing underscore.
		String sn = "0";
		if (slave != null)
			sn = String.valueOf(slave.sn);

		StringBuilder sb = new StringBuilder(SF_CHECK_FLAG);
		sb.append(sn);
		sb.append("_");
		return sb.toString();
	}

}
