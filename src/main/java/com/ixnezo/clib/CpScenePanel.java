/*
 * Describes a scene panel's key count, linkage rule counts, indicator flags and per-key settings,
 * with two range checks on key_num.
 */
package com.ixnezo.clib;

public class CpScenePanel {

	public static final byte KEY_NUM_NINE		= 0x09;
	public static final byte KEY_NUM_EIGHT		= 0x08;
	public static final byte KEY_NUM_SEVEN		= 0x07;
	public static final byte KEY_NUM_SIX		= 0x06;
	public static final byte KEY_NUM_FIVE		= 0x05;
	public static final byte KEY_NUM_FOUR		= 0x04;
	public static final byte KEY_NUM_THREE		= 0x03;
	public static final byte KEY_NUM_TWO		= 0x02;

	public static final int ZH_CHAR_LEN			= 0x03;
	public static final int NAME_MAX_LEN = 6;

	public	byte key_num;				/* 按键数量 */
	public	byte ice_rule_maxnum;		/* 联动规则最大条数 */
	public	byte ice_rule_curnum;		/* 联动规则当前条数 */
	public	int  flag;					/* 按键指示灯状态  01表示有效*/

	/**
	 * Neither validity check compares key_conf's length with key_num.
	 */
	public CpScenePanelKey []key_conf;			/* 按键信息:最大数量9 根据按键数量确定配置长度 */
	
	public boolean isDataValid() {
		// key_num is a signed byte, so any negative value fails here.
		if (key_num >= 1 && key_num <= KEY_NUM_NINE) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isTTenDataValid() {
		// Accepts only 2 through 8, so 9 passes isDataValid yet fails here, as does 1.
		if (key_num >= KEY_NUM_TWO && key_num <= KEY_NUM_EIGHT) {
			return true;
		} else {
			return false;
		}
	}

	
}
