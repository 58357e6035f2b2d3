/*
 * Records the status of one RF device and also carries static code tables. The D_T_* constants are
 * device-type codes, and D_T_To_Exttype and exttype_To_D_T translate them to and from hex
 * extension codes. isAbilityBitEnable reads the rfdev_ability byte array as a bit mask numbered
 * from 1, starting at the lowest bit of the last byte. Per-type data lives in dev_priv_data, and
 * toString delegates to it.
 */
package com.ixnezo.clib;

public class RFDevStatu
{
	public static final byte RFDEV_SAMPLE_CTRL_TYPE_POWEROFF = 0x01;
	public static final byte RFDEV_SAMPLE_CTRL_TYPE_REBOOT = 0x02;
	/**
	 * Bit numbers 37 and 38. Whenever rfdev_ability is non-empty, isAbilityBitEnable reports false
	 * for these two bits whatever the mask holds.
	 */
	public static final byte ABILITY_BIT_REBOOT = 0x25;
	public static final byte ABILITY_BIT_OFF = 0x26;
	public static final int D_T_UNKNOWN = 0;
	public static final int D_T_MIN = 1;
	public static final int D_T_LAMP = 1;
	public static final int D_T_DOOR_LOCK = 2;
	public static final int D_T_DOOR_MAGNET = 3;
	public static final int D_T_DHX_SWITCH = 4;
	public static final int D_T_YT_DOOR_LOCK = 5;
	public static final int D_T_HM_MAGNET = 6;
	public static final int D_T_HM_BODY_DETECT = 7;
	public static final int D_T_HM_TEMP_HM = 8;
	public static final int D_T_KTCZ = 9;
	public static final int D_T_HEATING_VALVE = 10;
	public static final int D_T_GAS = 11;
	public static final int D_T_QSJC = 12;
	public static final int D_T_HTLLOCK = 13;
	public static final int D_T_HMCO = 14;
	public static final int D_T_HMYW = 15;
	public static final int D_T_DWYK = 16;
	public static final int D_T_WK_AIR = 17;
	public static final int D_T_DOOR_MAGNETV2	= 18;
	public static final int D_T_SCENE_CONTROOLER = 19;
	public static final int D_T_DWHF = 20;
	public static final int D_T_HMQJ = 21;
	public static final int D_T_ZHDJ = 22;
	public static final int D_T_DHXZH_SWITCH = 29;
	public static final int D_T_DHXCP_SWITCH = 30;
	public static final int D_T_DWYKHF = 31;
	public static final int D_T_DWYSTGQ = 32;
	public static final int D_T_WK_AIR2 = 33;
	public static final int D_T_YSD = 34;
	public static final int D_T_CDQJMB = 35;
	public static final int D_T_CH2O = 36;
	public static final int D_T_DHXYS_SWITCH = 37;
	public static final int D_T_LIGHT_SENSE = 38;
	
	/**
	 * isHutlonDtType treats START1 and END as exclusive bounds, so only codes 201 through 710
	 * match the range.
	 */
	public static final int D_T_HTL_LOCK_START1 = 200;
	public static final int D_T_HTL_LOCK_START2 = 456;
	public static final int D_T_HTL_LOCK_END = 711;
	
	public static final int D_T_LAMP_START = 39;
	public static final int D_T_LAMP_END = 54;
	public static final int D_T_LHX = 55;
	public static final int D_T_WUAN_S6 = 56;
	public static final int D_T_HEATING_VALVE_V2 = 57;
	public static final int D_T_JD_SCENE_CONTROOLER = 58;
	public static final int D_T_JDCZ = 59;
	public static final int D_T_JD_3IN1 = 60;
	public static final int D_T_JD_4IN1 = 61;
	public static final int D_T_KGH = 62;
	public static final int D_T_IRT = 63;
	public static final int D_T_WUAN_CO = 64;
	public static final int D_T_HEATING_VALVE_V3 = 65;
	public static final int D_T_86_CONTROLLER = 66;
	public static final int D_T_86_BOX_WUNENG = 67;
	public static final int D_T_KGH_CONTROLLER = 68;
	public static final int D_T_6IN1 = 69;
	public static final int D_T_TCQ = 70;
	
	public static final int D_T_DHXZH_SWITCH_V2 = 71;
	public static final int D_T_DHXCP_SWITCH_V2 = 72;
	public static final int D_T_HAIER_AIR = 73;
	public static final int D_T_BIAOQIAN = 74;
	public static final int D_T_T10 = 75;
	public static final int D_T_S6_2IN1 = 76;
	public static final int D_T_YSTDQ = 77 ;
	public static final int D_T_PDX = 78 ;
	public static final int D_T_YSTDQ1 = 79 ;
	public static final int D_T_YSSC = 80;
	public static final int D_T_HMLOCK = 81 ;

	/**
	 * D_T_YLLAMP and D_T_YLLAMPV1 (122 and 123) lie above D_T_LED_CONTROL_END, outside the 82..113
	 * span.
	 */
	public static final int D_T_LED_CONTROL_START = 82;
	public static final int D_T_YLLAMP = 122;
	public static final int D_T_YLLAMPV1 = 123 ;
	public static final int D_T_LED_CONTROL_END = 113;
	public static final int D_T_F1PDX = 114;	
	public static final int D_T_HLS = 115;	
	public static final int D_T_YSYB = 116;	
	
	public static final int D_T_YLLIGHT = 28;
	public static final int D_T_YLLOCK = 27;
	public static final int D_T_MAX = 712;
	
	/**
	 * Number of ability bits held in each byte of rfdev_ability.
	 */
	private static final byte ABILITY_LENGTH = 8;
	
	/**
	 * Bit 1 is the lowest bit of the last byte, bit 9 the lowest bit of the byte before it, and so
	 * on.
	 */
	public byte[] rfdev_ability;
	
	/**
	 * D_T_HTLLOCK (13) matches, and so does any code strictly between 200 and 711; 200 and 711
	 * themselves do not.
	 */
	public static boolean isHutlonDtType(int dy_type)
	{
		if (dy_type == D_T_HTLLOCK || (dy_type > D_T_HTL_LOCK_START1 && dy_type < D_T_HTL_LOCK_END)){
			return true;
		}
		return false;
	}
	
	/**
	 * Types without a case, including the lamp and LED ranges, return 0xFF. For example, D_T_CH2O
	 * (36) gives 0x37. This switch and exttype_To_D_T mirror each other over the same 36 pairs, so
	 * a change to one needs the matching change to the other.
	 */
	public static int D_T_To_Exttype(int type)
	{
		int et = 0xFF;
		switch (type) {
		case D_T_LAMP:
			et = 0x22;
			break;
		case D_T_DOOR_LOCK:
			et = 0x23;
			break;
		case D_T_DOOR_MAGNET:
			et = 0x24;
			break;
		case D_T_DHX_SWITCH:
			et = 0x25;
			break;
		case D_T_YT_DOOR_LOCK:
			et = 0x26;
			break;
		case D_T_HM_MAGNET:
			et = 0x27;
			break;
		case D_T_HM_BODY_DETECT:
			et = 0x28;
			break;
		case D_T_HM_TEMP_HM:
			et = 0x29;
			break;
		case D_T_KTCZ:
			et = 0x30;
			break;
		case D_T_HEATING_VALVE:
			et = 0x35;
			break;
		case D_T_DHXZH_SWITCH:
			et = 0x4B;
			break;
		case D_T_HTLLOCK:
			et = 0x31;
			break;
		case D_T_GAS:
			et = 0x32;
			break;
		case D_T_QSJC:
			et = 0x33;
			break;
		case D_T_HMCO:
			et = 0x36;
			break;
		case D_T_HMYW:
			et = 0x38;
			break;
		case D_T_DWYK:
			et = 0x34;
			break;
		case D_T_WK_AIR:
			et = 0x41;
			break;
		case D_T_DOOR_MAGNETV2:
			et = 0x2B;
			break;
		case D_T_SCENE_CONTROOLER:
			et = 0x40;
			break;
		case D_T_DWHF:
			et = 0x2A;
			break;
		case D_T_HMQJ:
			et = 0x39;
			break;
		case D_T_ZHDJ:
			et = 0x42;
			break;
		case D_T_DHXCP_SWITCH:
			et = 0x4C;
			break;
		case D_T_DWYSTGQ:
			et = 0x4D;
			break;
		case D_T_DWYKHF:
			et = 0x48;
			break;
		case D_T_WK_AIR2:
			et = 0x61;
			break;
		case D_T_YSD:
			et = 0x62;
			break;
		case D_T_CDQJMB:
			et = 0x63;
			break;
		case D_T_CH2O :
			et = 0x37;
			break;
		case D_T_DHXYS_SWITCH :
			et = 0x66;
			break;
		case D_T_LIGHT_SENSE :
			et = 0x64;
			break;
		case D_T_WUAN_S6 :
			et = 0x6c;
			break;
			
		case D_T_HEATING_VALVE_V2:
			et = 0x6e;
			break;
		case D_T_S6_2IN1:
			et = 0x9b;
			break;
		case D_T_HEATING_VALVE_V3:
			et = 0x7a;
			break;
		default:
			break;
		}
		return et;
	}

	/**
	 * Inverse of D_T_To_Exttype; an unlisted code returns D_T_UNKNOWN (0).
	 */
	public static int exttype_To_D_T(int ext_type)
	{
		int dt = D_T_UNKNOWN;
		switch (ext_type) {
		case 0x22:
			dt = D_T_LAMP;
			break;
		case 0x23:
			dt = D_T_DOOR_LOCK;
			break;
		case 0x24:
			dt = D_T_DOOR_MAGNET;
			break;
		case 0x25:
			dt = D_T_DHX_SWITCH;
			break;
		case 0x26:
			dt = D_T_YT_DOOR_LOCK;
			break;
		case 0x27:
			dt = D_T_HM_MAGNET;
			break;
		case 0x28:
			dt = D_T_HM_BODY_DETECT;
			break;
		case 0x29:
			dt = D_T_HM_TEMP_HM;
			break;
		case 0x30:
			dt = D_T_KTCZ;
			break;
		case 0x35:
			dt = D_T_HEATING_VALVE;
			break;
		case 0x31:
			dt = D_T_HTLLOCK;
			break;
		case 0x32:
			dt = D_T_GAS;
			break;
		case 0x33:
			dt = D_T_QSJC;
			break;
		case 0x34:
			dt = D_T_DWYK;
			break;
		case 0x36:
			dt = D_T_HMCO;
			break;
		case 0x37:
			dt = D_T_CH2O;
			break;
		case 0x38:
			dt = D_T_HMYW;
			break;
		case 0x41:
			dt = D_T_WK_AIR;
			break;
		case 0x40:
			dt = D_T_SCENE_CONTROOLER;
			break;
		case 0x2A:
			dt = D_T_DWHF;
			break;
		case 0x2B:
			dt = D_T_DOOR_MAGNETV2;
			break;
		case 0x39:
			dt = D_T_HMQJ;
			break;
		case 0x42:
			dt = D_T_ZHDJ;
			break;
		case 0x4B:
			dt = D_T_DHXZH_SWITCH;
			break;
		case 0x4C:
			dt = D_T_DHXCP_SWITCH;
			break;
		case 0x4D:
			dt = D_T_DWYSTGQ;
			break;
		case 0x48:
			dt = D_T_DWYKHF;
			break;
		case 0x61:
			dt = D_T_WK_AIR2;
			break;
		case 0x62:
			dt = D_T_YSD;
			break;
		case 0x63:
			dt = D_T_CDQJMB;
			break;
		case 0x64:
			dt = D_T_LIGHT_SENSE;
			break;
		case 0x66:
			dt = D_T_DHXYS_SWITCH;
			break;
		case 0x6c :
			dt = D_T_WUAN_S6;
			break;

		case 0x6e :
			dt = D_T_HEATING_VALVE_V2;
			break;
		case 0x9b :
			dt = D_T_S6_2IN1;
			break;
		case 0x7A :
			dt = D_T_HEATING_VALVE_V3;
			break;
			
		default:
			break;
		}
		return dt;
	}
	
	public byte is_ctrl;// 是否允许控制
	public int bind_time;
	public int rfrx;// 信号强度
	public short linkretry;
	public byte work;
	public short work_list_cnt;
	public RFDevWorkT[] work_list;
	public int reset_num;///上层应该判断reset_num_valid，无效则不用
	public boolean reset_num_valid;
	public int last_run_time;
	public int dev_type, last_online_time, ctrl_ok, ctrl_fail, ctrl_msec, ctrl_max, ctrl_min;
	public long ctrl_total;
	/**
	 * Per-type payload; toString returns its text, or "null" when it is absent.
	 */
	public Object dev_priv_data;
	public boolean is_allow_upgrade;
	public RfCommAlarmInfo cai;
	public RfCommHistoryInfo chi;
	public boolean is_support_macbee_v20;

	public byte dev_support;
	
	/**
	 * A null or empty rfdev_ability reports every bit as disabled.
	 */
	public boolean isAbilityBitEnable(int bit)
	{
		boolean result = true;
		
		if(this.rfdev_ability != null && this.rfdev_ability.length > 0) {
			if(bit == ABILITY_BIT_OFF || bit == ABILITY_BIT_REBOOT) {
				result = false;
			}else {
				// Counts bytes from the end. With a 2-byte mask, bit 10 gives ceil(10/8)=2, so
				// index 0 and lb (10-1)%8=1. Bit 0 gives index 2 and bit 17 gives index -1; both
				// fail the range check and return false.
				int index = this.rfdev_ability.length - (int) Math.ceil((double)bit/ABILITY_LENGTH);
				int lb = (bit - 1) % ABILITY_LENGTH;
				if(index >= 0 && index < this.rfdev_ability.length) {
					if(((this.rfdev_ability[index] & (1<< lb)) == 0 )) {
						result = false;
					}					
				}else {
					result = false;
				}
			}			
		}else {
			result = false;
		}
		
		return result;
	}
	
	@Override
	public String toString() 
	{
		if (dev_priv_data != null) {
			return dev_priv_data.toString();
		}
		return "null";
	}
}
