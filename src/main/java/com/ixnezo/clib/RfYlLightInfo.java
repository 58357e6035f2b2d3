/*
 * Holds one RF light's state: colour channels, brightness, cold value, action, mode id and power
 * in the shared lamp_stat object, plus mode, alarm and timing fields. The constructor seeds
 * lamp_stat through the seven-argument setLampValues, and the other setters overwrite parts of the
 * same object. rgb and setRgb convert between a packed Android colour int and the separate r, g, b
 * fields. isRGBMode and getLightValues derive answers from modeId and l, and toString dumps the
 * fields for logging.
 */
package com.ixnezo.clib;

import android.graphics.Color;

public class RfYlLightInfo {
	public static final byte MODE_LIGHT = 0;  //灯光模式
	public static final byte MODE_SOUND = 1;  //声音模式
	public static final byte RF_LIGHT_MODEID_BRIGHT= 0x01;/*明亮环境下使用*/
    public static final byte RF_LIGHT_MODEID_MOONLIGHT= 0x02; /*月光*/
    public static final byte RF_LIGHT_MODEID_READ= 0x03;/*阅读*/
    public static final byte RF_LIGHT_MODEID_COLD= 0x04;  /*冷色*/
    public static final byte RF_LIGHT_MODEID_WARM= 0x05;/*暖色*/
    public static final byte RF_LIGHT_MODEID_CHARM= 0x06; /*魅惑*/
    public static final byte RF_LIGHT_MODEID_RGB= 0x07;/*全彩*/

    public static final byte RF_LIGHT_MODEID_COLD_NIGHT= 0x08;
    public static final byte RF_LIGHT_MODEID_COLD_COLDLIGHT= 0x09; /*冷色*/
    public static final byte RF_LIGHT_MODEID_COLD_WHITELIGHT= 0x0A;
    public static final byte RF_LIGHT_MODEID_COLD_WARMLIGHT= 0x0B;

    public static final byte RF_LIGHT_MODEID_COOL= 0x41;  /*清爽*/
    public static final byte RF_LIGHT_MODEID_THINK= 0x42; /*思考*/
    public static final byte RF_LIGHT_MODEID_MEETING= 0x43;  /*聚会*/
    public static final byte RF_LIGHT_MODEID_FUN= 0x44;/*乐趣*/
    public static final byte RF_LIGHT_MODEID_FLUXAY= 0x45; /*流光*/
    public static final byte RF_LIGHT_MODEID_NEON= 0x46;/*炫彩*/
    public static final byte RF_LIGHT_MODEID_AUTO= 0x47;/*自动*/

    public static final byte ACT_RF_YLLIGHT_MOD = 0x01;
    public static final byte ACT_RF_YLLIGHT_SOUND = 0x02;
    public static final byte ACT_RF_YLLIGHT_ALARM_DURATION = 0x03;

	/**
	 * Starts as RFLightState(0) and is overwritten by the constructor; every setter below writes
	 * into this one object.
	 */
	public RFLightState lamp_stat = new RFLightState(0);  //灯光状态参数
	public byte mode = MODE_LIGHT;				//模式类型 
	public boolean is_alarm = true;				//是否提醒音
	public boolean is_dynamic;  
	public byte alarm_mode;

	public short on_time;
	public int   off_time;
	public int total_time;
	
	public RfYlLightInfo()
	{
		 // Seeds r=0x0f, g=0x96, b=0xC8, brightness 67, cold 19, action 32 and modeId 7, which
		 // equals RF_LIGHT_MODEID_RGB, so a new object reports isRGBMode() as true.
		 setLampValues(0x0f,0x96,0xC8, 67, 19, 32, 7);
	}
	
	public boolean isRGBMode()
	{
		// Returns false only for modeId 0 and 8 through 11, the RF_LIGHT_MODEID_COLD_* ids; any
		// other id, including ones with no constant, counts as RGB, e.g. 9 gives false and 0x45
		// gives true.
		return !((lamp_stat.modeId == 8)  
				||(lamp_stat.modeId == 9)  
				||(lamp_stat.modeId == 10)
				||(lamp_stat.modeId == 11)
				||(lamp_stat.modeId == 0));
	}
	
	public int rgb()
	{
		// Color.rgb sets alpha to 0xFF, so the packed result is always opaque.
		return Color.rgb(lamp_stat.r, lamp_stat.g, lamp_stat.b);
	}
	public void setRgb(int rgb)
	{
		 // The alpha byte of the argument is dropped; 0xFF0F96C8 stores r=15, g=150, b=200.
		 lamp_stat.r = Color.red(rgb);
	     lamp_stat.g = Color.green(rgb);
	     lamp_stat.b = Color.blue(rgb);
	}
	public void setLampValues(int r, int g, int b, int l, int cold, int coldL,int modeId)
	{
		lamp_stat.r = r;
		lamp_stat.g = g;
		lamp_stat.b = b;
		lamp_stat.l = l;
		lamp_stat.cold = cold;
		// The coldL argument is stored in lamp_stat.action.
		lamp_stat.action = coldL;
		lamp_stat.modeId = modeId;
	
	}
	public void setLampValues(int rgb, int l, int cold, int coldL,int modeId)
	{
		// Same as the seven-argument form except that the three channels are unpacked from one
		// colour int.
		setRgb(rgb);
		lamp_stat.l = l;
		lamp_stat.cold = cold;
		lamp_stat.action = coldL;
		lamp_stat.modeId = modeId;
	}
	public void setPower(boolean power)
	{
		lamp_stat.power = power;
	}
	public int getLightValues(int value)
	{
	 	int ret = value;
        // Only 255 is remapped; any other value is returned unchanged.
        if(ret == 255)
        {
            if(lamp_stat.l == 0)
            {
                // With value 255, l of 0 gives 100, a negative l gives 1, and otherwise l itself
                // is returned, e.g. l=67 gives 67.
                ret =  100; 
            }
            else if(lamp_stat.l < 1 )
            	ret = 1;
            else
            {
                ret = lamp_stat.l;
            }

        }
        return ret;
	}

	@Override
	public String toString() {
		StringBuffer log = new StringBuffer();
		log.append("mode = "+mode);
		log.append(", is_alarm = "+is_alarm);
		log.append(", lamp_stat.power = "+lamp_stat.power);
		log.append(", lamp_stat.r = "+lamp_stat.r);
		log.append(", lamp_stat.g = "+lamp_stat.g);
		log.append(", lamp_stat.b = "+lamp_stat.b);
		log.append(", lamp_stat.l = "+lamp_stat.l);
		log.append(", lamp_stat.cold = "+lamp_stat.cold);
		log.append(", lamp_stat.action = "+lamp_stat.action);
		log.append(", lamp_stat.modeId = "+lamp_stat.modeId);
		log.append(", lamp_stat.ctrl_mode = "+lamp_stat.ctrl_mode);
		log.append(", alarm_mode = "+alarm_mode);
		log.append(", on_time = "+on_time);
		log.append(", off_time = "+off_time);
		log.append(", total_time = "+total_time);
		return log.toString();
	}
}
