/*
 * Holds the state of one RF-controlled lamp: colour channels, brightness, colour temperature,
 * power, mode and remote-control data, plus the constant codes these fields are compared against.
 * The constructor stores the lamp type and then calls resetValues, so each new instance starts at
 * 255/255/255, level 100, cold 50, powered on, in mode 0x09 with action 100. setAdvance copies
 * only the four advance fields from another state and leaves the rest alone. The fields are plain
 * public ints and bytes, and nothing here checks them against the constant ranges.
 */
package com.ixnezo.clib;

import java.util.List;

public class RFLightState {

	/**
	 * One of the LIGHT_TYPE_* codes. The constructor sets it and resetValues never touches it.
	 */
	public int lamp_type;

	public static final int MIN_LIGHT_OFFSET = 1;
	/**
	 * Lamp type codes run from 1 to 9 but are not declared in numeric order:
	 * LIGHT_TYPE_WC_WITH_RGB is 1 and LIGHT_TYPE_WC is 2.
	 */
	public static final int LIGHT_TYPE_WC = 2;
	public static final int LIGHT_TYPE_WC_WITH_RGB = 1;
	
	public static final int LIGHT_TYPE_WC_AND_RGB = 3;
	public static final int LIGHT_TYPE_WC_LAYER = 4;
	public static final int LIGHT_TYPE_SMART_SWITCH = 5;
	public static final int LIGHT_TYPE_C_ONLY = 6;
	public static final int LIGHT_TYPE_C_OR_RGB = 7;

	public static final int LIGHT_TYPE_RGB_ONLY = 8;
	public static final int LIGHT_TYPE_RGB_BELT = 9;

	
	/**
	 * Layer selectors 1 to 3. The LED_UI_WC_* codes follow the same upper, lower, double order at
	 * 8 to 10.
	 */
	public static final int WC_LAYER_UPPER = 1;
	public static final int WC_LAYER_LOWER = 2;
	public static final int WC_LAYER_DOUBLE = 3;

	public static final int LED_UI_WC_UPPER = 8;
	public static final int LED_UI_WC_LOWER = 9;
	public static final int LED_UI_WC_DOUBLE = 10;
	public static final int LED_UI_RGB = 11;
	public static final int LED_UI_SMART_SWITCH = 12;
	public static final int LED_UI_POWER_SWITCH = 13;
	public static final int LED_UI_C_ONLY = 14;
	public static final int LED_UT_RGB_BELT = 15;

	
	/**
	 * The values 1, 2 and 4 are distinct bits, so several can be combined in the flag byte and
	 * tested with a mask.
	 */
	public static final int LED_FLGAS_USE_DA = 1;
	public static final int LED_FLAGS_DATA = 2;
	public static final int LED_FLAGS_POWER_FAULT = 4;
	
	/**
	 * resetValues sets each channel to 255, l to RF_LIGHT_INIT_VALUE (100) and cold to
	 * RF_LIGHT_INIT_COLD_VALUE (50).
	 */
	public int r;
	public int g;
	public int b;
	public int l;
	public int cold;
	public boolean power;
	public boolean is_support_rgb;

	/**
	 * resetValues does not touch value, flag, powerDelay or any is_support_* flag, so they keep
	 * whatever a caller last set.
	 */
	public int value;
	public int action;
	public byte flag;
	public int modeId;
	public boolean is_support_color_temp;
	public boolean is_support_delay;

	/**
	 * The codes 0x41 to 0x45 equal RF_LIGHT_MODEID_COSPLA through RF_LIGHT_MODEID_TIME, so a
	 * modeId alone does not show which set it came from.
	 */
	public static final int LED_MODE_QINGCHEN = 0x41;
	public static final int LED_MODE_RUSHUI = 0x42;
	public static final int LED_MODE_DIANYING = 0x43;
	public static final int LED_MODE_JUHUI = 0x44;
	public static final int LED_MODE_RGB_AUTO = 0x45;

	public static final int LED_MODE_ZHAOMING = 12;
	public static final int LED_MODE_YUEDU = 13;
	public static final int LED_MODE_YOUXI = 14;
	
	
	/**
	 * Upper bound for a belt speed: the largest unsigned byte value.
	 */
	public static final int BELT_MAX_SPEED = 255;

	public static final int RGB_BELT_PAUSE = 0;
	public static final int RGB_BELT_FLASH = 1;
	public static final int RGB_BELT_FADE = 2;
	public static final int RGB_BELT_STROBE = 3;

	public static final int RF_LIGHT_WARM_MODEID = 0x0b;
	public static final int RF_LIGHT_NIGHT_MODEID = 0x08;
	public static final int RF_LIGHT_ZHONGXING_MODEID = 0x09;
	public static final int RF_LIGHT_BRIGHT_MODEID = 0x0a;
	public static final int RF_LIGHT_RGB_MODEID = 0x07;

	public static final int RF_LIGHT_MODEID_LIGHT = 0x01;
	public static final int RF_LIGHT_MODEID_MOONLIGHT = 0x02;
	public static final int RF_LIGHT_MODEID_READ = 0x03;
	public static final int RF_LIGHT_MODEID_COLD = 0x04;
	public static final int RF_LIGHT_MODEID_WARM = 0x05;
	public static final int RF_LIGHT_MODEID_CHARM = 0x06;
	public static final int RF_LIGHT_MODEID_RGB_FADE = 0x57; // RGB FADE
	public static final int RF_LIGHT_MODEID_RGB_FLASH = 0x58; // RGB FLASH
	public static final int RF_LIGHT_MODEID_QICAI_FLASH = 0x55;
	public static final int RF_LIGHT_MODEID_QICAI_STROBE = 0x56;
	public static final int RF_LIGHT_MODEID_QICAI_FADE = 0x59;
	public static final int RF_LIGHT_MODEID_QICAI_AUTO = 0x5A;
	public static final int RF_LIGHT_MODEID_COSPLA = 0x41;
	public static final int RF_LIGHT_MODEID_THINK = 0x42;
	public static final int RF_LIGHT_MODEID_PART = 0x43;
	public static final int RF_LIGHT_MODEID_PROFUSION = 0x44;
	public static final int RF_LIGHT_MODEID_TIME = 0x45;
	public static final int RF_LIGHT_MODEID_NEON = 0x46;
	public static final int RF_LIGHT_MODEID_AUTO = 0x47;
	public static final int RF_LIGHT_MODEID_RANDOM = 0x48;
	/**
	 * Presets for powerDelay. All of them fit in a signed byte.
	 */
	public static final int POWER_DELAY_VALUE_OFF = 0;
	public static final int POWER_DELAY_VALUE_LOW = 8;
	public static final int POWER_DELAY_VALUE_MID = 12;
	public static final int POWER_DELAY_VALUE_HIGH = 20;
	public byte powerDelay;

	/**
	 * Several presets share a value: READ and NEUTER are both 50, and WHITE and MODE_LIGHT are
	 * both 100, so a cold value cannot be mapped back to one name.
	 */
	public static final int RF_LIGHT_COLD_READ = 50;
	public static final int RF_LIGHT_COLD_WARM = 0;
	public static final int RF_LIGHT_COLD_NORMAL = 94;
	public static final int RF_LIGHT_COLD_WHITE = 100;
	public static final int RF_LIGHT_COLD_MODE_LIGHT = 100;
	public static final int RF_LIGHT_COLD_NEUTER = 50;
	public static final int RF_LIGHT_COLD_GAME = 6;
	public static final int RF_LIGHT_COLOR_WARM = 0xf29311;
	public static final int RF_LIGHT_COLOR_NORMAL = 0xffece0;
	public static final int RF_LIGHT_COLOR_CUTE = 0xf06292;
	public static final int RF_LIGHT_COLOR_READ = 0xffcd40;
	public static final int RF_LIGHT_COLOR_BRIGHT = 0xffffff;
	public static final int RF_LIGHT_COLOR_COLD = 0x1de9b6;
	public static final int RF_LIGHT_COLOR_MOONLIGHT = 0x3949AB;
	public static final int RF_LIGHT_COLOR_VALUE_READ = 0xffd1a3;
	public static final int RF_LIGHT_COLOR_VALUE_GAME = 0xFFC076;
	public static final int RF_LIGHT_INIT_VALUE=100;//Light
	public static final int RF_LIGHT_INIT_COLD_VALUE=50;//Cold
	public static final String SUPPORT_LIGHT_VALUE_MIN_VERSION = "2.2.0";
	public static final int RF_NIGHT_MODE_VALUE = 1;

	/**
	 * The constructor never sets r_info, ctrl_mode or remote_count, so they start as null and
	 * zero.
	 */
	public RFLampRmtCtrlInfo[] r_info;
	public int ctrl_mode;
	public int remote_count;

	public RFLampRmtCtrlInfo advanceGroup;
	public List<Long> advanceSns;
	public List<Integer> advanceHandles;
	public int gwHandle;

	public int lamp_ext_type;

	/**
	 * lamp_type is stored before resetValues runs. resetValues never reads it, so every type gets
	 * the same defaults.
	 */
	public RFLightState(int lt) {
		lamp_type = lt;
		resetValues();
	}
	/**
	 * Copies references, not contents: afterwards both states share the same advanceGroup object
	 * and the same advanceSns and advanceHandles lists, so a change made through one shows in the
	 * other.
	 */
	public void setAdvance(RFLightState light_state) {
		advanceGroup = light_state.advanceGroup;
		advanceSns = light_state.advanceSns;
		advanceHandles = light_state.advanceHandles;
		gwHandle = light_state.gwHandle;
	}

	/**
	 * Restores the colour, level, temperature, power, mode and action defaults. lamp_type, the
	 * support flags, the remote data and the advance fields stay as they are.
	 */
	public void resetValues() {
        r = 255;
        g = 255;
        b=255;
        l=RF_LIGHT_INIT_VALUE;
        cold=RF_LIGHT_INIT_COLD_VALUE;

		power = true;

        // RF_LIGHT_ZHONGXING_MODEID is 0x09.
        modeId=RF_LIGHT_ZHONGXING_MODEID;

        action=100;
	}
}
