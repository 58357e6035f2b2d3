/*
 * Holds one temperature and humidity sensor's current readings, battery code, history and alarm
 * settings, and sends alarm changes to the device through CLib. Both setters share one native call
 * that always sends the full alarm configuration. Each setter therefore joins its new values with
 * the stored fields it does not change. Local fields are updated only after that call returns 0.
 * The hasSet* checks read the same fields, so they show the last successful write or whatever was
 * stored when the object was filled.
 */
package com.ixnezo.clib;

public class HmTempHumInfo {
    /**
     * 0xC4 cast to byte is -60, so these constants give a temperature range of -60 to 100.
     */
    public static final byte TEMP_MIN = (byte)0XC4;       
    public static final byte TEMP_MAX = (byte)100;
    public static final byte HUM_MIN = (byte)0;
    public static final byte HUM_MAX = (byte)100;  
	/**
	 * As a byte, 0x80 is -128; any threshold field holding it counts as unset in the hasSet*
	 * checks.
	 */
	public static final byte THRESHOLD_NOT_SET =  (byte)0x80;     
    public static final byte BATTARY_UNKOWN = (byte)101;
    public static final byte BATTARY_FULL = (byte)102;
    public static final byte BATTARY_LOW = (byte)103;   
    public static final byte BATTARY_CHARGING = (byte)104;
    public static final byte BATTARY_CHARGE_FUL = (byte)105;   

	public static final int ALARM_PERIOD_MIN = 1;
	public static final int ALARM_PERIOD_MAX = (int)0XFFFF;

	private static final byte ALARM_ENABLE = 1;
	private static final byte ALARM_DISABLE = 0;

    public byte  cur_temp;
    public byte cur_hum;
    public byte battary;
    public int cur_temp100;
    public byte history_hour;
    public HmHistory[] his_data;

    public boolean support_temp100;
    public boolean support_alarm_range;
    public int alarm_period; 
    public byte alarm_temp_min;
    public byte alarm_temp_max;
    public byte alarm_hm_min;
    public byte alarm_hm_max;
	public boolean alarm_temp_enable;  	
	public boolean alarm_humi_enable; 
	
	public boolean is_low_battary_warn;
	public boolean is_history_data_valid;
	@Override
	public String toString() {
		return "HmTempHumInfo{" +
				"cur_temp=" + cur_temp +
				", cur_hum=" + cur_hum +
				", battary=" + battary +
				", support_alarm_range=" + support_alarm_range +
				", alarm_period=" + alarm_period +
				", alarm_temp_min=" + alarm_temp_min +
				", alarm_temp_max=" + alarm_temp_max +
				", alarm_hm_min=" + alarm_hm_min +
				", alarm_hm_max=" + alarm_hm_max +
				", alarm_temp_enable=" + alarm_temp_enable +
				", alarm_humi_enable=" + alarm_humi_enable +
				'}';
	}

	/**
	 * Needs both support_alarm_range and a value other than THRESHOLD_NOT_SET; the other three
	 * bounds follow the same rule, so all of them are false when range support is off.
	 */
	public boolean hasSetTempMin(){
		return support_alarm_range && alarm_temp_min!= HmTempHumInfo.THRESHOLD_NOT_SET;
	}

	public boolean hasSetTempMax(){
		return support_alarm_range && alarm_temp_max!= HmTempHumInfo.THRESHOLD_NOT_SET;
	}

	public boolean hasSetTempThreshold(){
		return hasSetTempMin() || hasSetTempMax();
	}

	public boolean hasSetHumMin(){
		return support_alarm_range && alarm_hm_min != HmTempHumInfo.THRESHOLD_NOT_SET;
	}

	public boolean hasSetHumMax(){
		return support_alarm_range && alarm_hm_max != HmTempHumInfo.THRESHOLD_NOT_SET;
	}

	public boolean hasSetHumThreshold(){	
		return hasSetHumMin() || hasSetHumMax();
	}
	
	public int getAlarmPeriod() {
		return alarm_period;
	}
	
	/**
	 * True only for 1 through 65535; a period of 0 or a negative period fails.
	 */
	public boolean isAlarmPeriodValid() {
		return alarm_period >= ALARM_PERIOD_MIN && alarm_period <= ALARM_PERIOD_MAX;
	}

	public boolean isDataValid(){
		// The sample counts as not valid only when both readings equal 127 at once; one reading at
		// 127 still passes.
		return !(cur_temp == (byte)127 && cur_hum == (byte)127);
	}

	public boolean isTempAlarmEnable() {
		return alarm_temp_enable;
	}

	public boolean isHumAlarmEnable() {
		return alarm_humi_enable;
	}
		
	public int setAlarmRange(int slave_handle, int period, byte temp_min, byte temp_max, byte hum_min, byte hum_max) {
		// The enable flags are not parameters here, so the current ones are resent unchanged along
		// with the new range.
		byte taEnable= alarm_temp_enable ? ALARM_ENABLE : ALARM_DISABLE;
		byte haEnable = alarm_humi_enable ? ALARM_ENABLE : ALARM_DISABLE;
		int ret = CLib.ClHmSetAlarmRange(slave_handle, period, temp_min, temp_max, hum_min, hum_max, taEnable, haEnable);
		// Local fields change only on a 0 result; any other code leaves them as they were and is
		// passed back to the caller.
		if(ret == 0 ) {
			alarm_period = period;
			alarm_temp_min = temp_min;
			alarm_temp_max = temp_max;
			alarm_hm_min = hum_min;
			alarm_hm_max = hum_max;		
		}
		return ret;
	}
	
    public int setAlarmEnable(int slave_handle, boolean temp_enable, boolean hum_enable) {
		byte taEnable= temp_enable ? ALARM_ENABLE : ALARM_DISABLE;
		byte haEnable = hum_enable ? ALARM_ENABLE : ALARM_DISABLE;
		// Resends the stored period and thresholds, so only the enable flags change on the device.
		int ret = CLib.ClHmSetAlarmRange(slave_handle, alarm_period, alarm_temp_min, alarm_temp_max, alarm_hm_min, alarm_hm_max, taEnable, haEnable);
		if(ret == 0) {
			alarm_temp_enable = temp_enable;
			alarm_humi_enable = hum_enable; 
	  } 	  
	  return ret; 		
	}		

}
