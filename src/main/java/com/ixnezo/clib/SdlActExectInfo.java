/*
 * Plain holder of the values that describe executing an action on a configuration group of
 * devices, with SDL_DEF_* defaults and two sub-command codes. toString lists the fields for
 * logging.
 */
package com.ixnezo.clib;

import java.util.Arrays;

public class SdlActExectInfo {

	 public static final byte   SDL_DEF_CONFIG_ID		= 1;
	 public static final byte   SDL_DEF_GROUP_ID 		= 31;
	 public static final byte   SDL_DEF_ACT_ID           = 0;
	 public static final byte   SDL_DEF_CUR_SLOT   		= 1;
	 public static final byte   SDL_DEF_TOTAL_TIME       = 0;
	 /**
	  * 3000 fits within a short, whose maximum is 32767.
	  */
	 public static final short  SDL_DEF_DELAY_TIME   	= 3000;
	 /**
	  * The casts make these negative as Java bytes: 0x8d is -115 and 0x8c is -116.
	  */
	 public static final byte   SDL_SUBCMD_ACT_STOP      = (byte) 0x8d;
	 public static final byte   SDL_SUBCMD_ACT_PLAY      = (byte) 0x8c;
     public byte   conf_id;	    // 当前配置ID 
     public byte   group_id;	    // 组ID
     public byte   dev_type;     // 设备类型
     public byte   ext_type;	    // 配置类型
     public byte   ctrl_cmd;
     public byte   act_id;	    // 动作ID
     public byte   cur_slot;	    // 当前事件时间段
     public byte   total_time;	// 总时间
     public short  delay_time;
     /**
      * Arrays.toString prints "null" when this array is unset.
      */
     public long[] dev_sn;
     
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("SdlActExectInfo{");
		sb.append("conf_id=").append(conf_id);
		sb.append(", group_id=").append(group_id);
		sb.append(", dev_type=").append(dev_type);
		sb.append(", ext_type=").append(ext_type);
		sb.append(", ctrl_cmd=").append(ctrl_cmd);
		sb.append(", act_id=").append(act_id);
		sb.append(", cur_slot=").append(cur_slot);
		sb.append(", delay_time=").append(delay_time);
		sb.append(", dev_sn=").append(Arrays.toString(dev_sn));
		sb.append('}');
		return sb.toString();
	}
}
