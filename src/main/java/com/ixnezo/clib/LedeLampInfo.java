/*
 * Holds an LED lamp's color, brightness, white-temperature and mode state. Helpers set that state
 * from a packed color and send white settings through CLib. action picks the mode: 0 is RGB, while
 * 1 and 2 both count as white modes. Equality covers the lamp's visible state and ignores handle,
 * the support flags, timers and on_stat.
 */
package com.ixnezo.clib;

import android.graphics.Color;

public class LedeLampInfo {


    public static final int POWER_DELAY_VALUE_OFF = 0;
    public static final int POWER_DELAY_VALUE_LOW = 8;
    public static final int POWER_DELAY_VALUE_MID = 12;
    public static final int POWER_DELAY_VALUE_HIGH = 20;

    public static final int LAMP_ACTION_RGB = 0;    //红绿蓝模式
    public static final int LAMP_ACTION_WHITE = 1;    //纯白模式
    public static final int LAMP_ACTION_WARM = 2;    //暖白模式
    
    public static final int LAMP_MODE_COOL = 1;    //清凉
    public static final int LAMP_MODE_ROMANTIC = 2;    //浪漫
    public static final int LAMP_MODE_WAKE_UP = 3;    //清醒
    public static final int LAMP_MODE_SLEEP = 4;    //睡眠
    public static final int LAMP_MODE_PART = 5;    //聚会
    public static final int LAMP_MODE_READ = 6;    //阅读
    public static final int LAMP_MODE_EXERCISE = 7;    //运动
    public static final int LAMP_MODE_THINK = 8;    //思考
    public static final int LAMP_MODE_DINNER = 9;    //晚餐
    
    public static final int SF_READ_MODE_RGB = 0xff90ff9f;
    public static final int SF_READ_MODE_LIGHT = 100;
    
    public int r;
    public int g;
    public int b;
    public int l;
    public int cold;
    public int handle;
    public boolean support_valid;    
    public boolean onoff;
    
    public byte support;
    public boolean support_delay_onoff;
    public byte delay_onoff;
    
    public int cold_l;
    public int modeId;
    public int action;
    
    public LedeLampTimerInfo[] lampTimers;

    public LedeLedOnStat on_stat;
    
    public boolean isRgbMode() {
        return isRgbMode(this.action);
    }
    
    public boolean isWcMode() {
        return isWcMode(this.action);
    } 
    
    public static boolean isRgbMode(int action) {
        return (LAMP_ACTION_RGB == action);
    }
    
    public static boolean isWcMode(int action) {
        return (LAMP_ACTION_WHITE == action || LAMP_ACTION_WARM == action);
    }    

    public  int ctrlStateWc(int ...handle){
    	int ret = -5;
        // Returns -5 when no handle is given, without calling CLib.
        if((handle == null || handle.length == 0))
        	return ret;
		
        // Only the first handle's result is returned; the other handles get the same cold values,
        // and their results are not used.
        ret = CLib.ClLightCtrlWc(handle[0],this.cold, this.cold_l);
        for(int i = 1; i < handle.length; i++)
              CLib.ClLightCtrlWc(handle[i], this.cold, this.cold_l);
        return ret;
    }

    
    public LedeLampInfo() {
        
    }
 
    public int rgb(){
         // Packs r, g and b into one int with full alpha.
         return Color.rgb(r,g,b);
    }
   
     public void setValues(int rgb,int l,int cold,int action){
    	 // This form always resets modeId to 0.
    	 setValues(rgb,l,cold,0,action);
     }
     
     public void setValues(int rgb,int l,int cold,int modeId,int action){
         // Splits the packed color: 0xFF336699 gives r 0x33, g 0x66 and b 0x99, and the alpha is
         // dropped.
         this.r = Color.red(rgb);
         this.g = Color.green(rgb);
         this.b = Color.blue(rgb);
         this.l = l;
         this.cold = cold;
         this.modeId = modeId;
         this.action = action;
     }
    
    @Override
     public boolean equals(Object o) {
        if (o == null || !(o instanceof LedeLampInfo)) {
            return false;
        }
        LedeLampInfo state = (LedeLampInfo)o;
        if (this == state) {
            return true;
        }
        // Brightness and the white fields count too, so two lamps with the same color but a
        // different cold value are not equal.
        return (this.onoff == state.onoff && this.r==state.r && this.g== state.g && this.b==state.b && this.l==state.l && this.action == state.action && this.modeId == state.modeId && this.cold == state.cold && this.cold_l == state.cold_l);
     }
}
