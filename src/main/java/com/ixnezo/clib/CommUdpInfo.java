/*
 * Holds a device's network, temperature, electricity, timer and configuration data, alongside
 * boolean is_support_* flags named after those features. getLinkState looks up a link state in
 * dev_link_state by connection type and falls back to LINK_STATE_NONE whenever the lookup cannot
 * be made. refreshData does not touch any field: it passes a device handle to
 * CLib.ClCommUdpRefreshDevAllInfo and returns that call's int result.
 */
package com.ixnezo.clib;

public class CommUdpInfo {

	//设备连接网络类型
	public static final int TYPE_WIFI_STATE = 0;
	/**
	 * TYPE_* values double as indexes into dev_link_state, so Wi-Fi, Ethernet and 4G read entries
	 * 0, 1 and 2.
	 */
	public static final int TYPE_ETH_STATE = 1;
	public static final int TYPE_4G_STATE = 2;


	/**
	 * LINK_STATE_* values are what getLinkState is documented to return; LINK_STATE_NONE is also
	 * its answer when no lookup is possible.
	 */
	public static final int LINK_STATE_NONE = 0;
	public static final int LINK_STATE_CONNECTED = 1;
	public static final int LINK_STATE_DISCONNECT = 2;
	public static final int LINK_STATE_CONNECTING = 3;
	public static final int LINK_STATE_FAIL = 4;
	public static final int LINK_STATE_DISABLE = 5;

	public boolean enable;
	public Object device_info;
	public int current_power;
	public int is_lan_connect;
	public int ext_type;
	public int sub_type;

	public int is_all_data_update;
	public int cur_milli_vol;
	public int cur_milli_cur;
	public int cur_milli_power;
	public byte room_temp;
	public byte room_temp_dot;
	public short env_room_temp_high;
	public short env_room_temp_low;
	public short env_temp_ajust_value;
	public byte temp_humidity;

	public boolean is_support_ac_mode;
	public byte ac_mode;
	public short elec_ajust_value;
	public byte boot_temp;

	public boolean is_system_info_valid;
	public CommApConfig ap_config;
	public CommApItemList ap_list;
	public CommApTemplateList ap_templet;
	public CommDhcpConfig dhcp_Config;
	public CommDevHistoryInfo dev_history;
	public CommWanConfig wan_config;
	public byte dev_wifi_state; /* wifi config state:(0:finish; 1: config; 2: connect  */
	public DevErrInfo dev_err_info; 
	public CommTimerInfo comm_timer; 
	
	//UI controler 
    public ShortcutPower shortcuts_onoff;           /* 定时开关 */
    public boolean smart_on;                        /* 智能开机 */
    public ElectItemInfo last_on_elec;              /* 上次开机电量 */
    public ElectItemInfo period_elec;               /* 当前段电量 */
    public ElectItemInfo total_elec;                /* 空调总电量 */
    public Line24Hour room_temp_line;               /* 室温24小时变化曲线 */
    public Line24Hour humi_line;                    /* 湿度24小时变化曲线 */
    public TimerInfo timer_info;                    /* 定时器信息 */
    public boolean temp_alarm_onoff;		         /* 温度报警开关 */
    public byte temp_alarm_min;                   /* 最小温度 */
    public byte temp_alarm_max;                  /* 最大温度 */
    public boolean repeat_onoff;			     /* 定时重复开关 */
    public byte child_lock_value;                 /* 童锁设置值定义//value(bitmap):(0:off/1: on); bit0： single key lock; bit1: mode adjust lock; bit2: all key lock */
    public boolean is_stat_info_valid;		     /* 电量统计是否有效 */
    public int temp_curve_len;
    public AcTempCurve[]  temp_curve;
    public AcTempCtrl tac;
    
    public LanUserManage lum_info;
    public boolean support_lanusers_manage;
    
    /**
     * Must be true for getLinkState to read dev_link_state at all; while it is false, every type
     * reports LINK_STATE_NONE.
     */
    public boolean dev_link_state_support;		// 是否支持此命令, 
    public byte[] dev_link_state;	//0, 无效, 1，上线
    public DevConfigBackupInfo dev_conf_backup;
	public boolean is_support_dhcp_server;
	public boolean is_support_ap_config;
	public boolean is_support_ap_list;
	public boolean is_support_ap_templet;
	public boolean is_support_wan_config;
	public boolean is_support_ap_mode;
	public byte ap_mode;
	public boolean is_support_ap_control_by_ac;
	public byte ap_control_by_ac;
	public boolean is_support_comm_timer;
	public boolean flag_stat_update_ok;

	public boolean has_recv_flag_pkt;
    
    public CommUdpInfo() {}
    
    
    /**
     * 得到设备UP连接的LINK状态
     * @param type 连接类型, {@link #TYPE_WIFI_STATE}……
     * @return 连接上LINK的状态 {@link #LINK_STATE_NONE} {@link #LINK_STATE_CONNECTED} ……
     */
    public int getLinkState(int type) {
    	// Checks support, then a non-null array, then 0 <= type < length, so a two-entry array
    	// answers TYPE_4G_STATE (2) with LINK_STATE_NONE instead of throwing.
    	if (dev_link_state_support && (null != dev_link_state) && 
    			(type >= 0 && type < dev_link_state.length)) {
    		// The byte entry widens to int unchanged, so a stored 3 returns LINK_STATE_CONNECTING.
    		return dev_link_state[type];
    	}
    	
    	return LINK_STATE_NONE;
    }


    public int refreshData(int devHandle) {
    	// Returns the native call's int result directly; no field of this object is read or
    	// written here.
    	return CLib.ClCommUdpRefreshDevAllInfo(devHandle);
    }

    
    public boolean has_utc_temp_ctrl_data;
	public boolean has_utc_temp_curve_data;
	public boolean is_support_utc_temp_curve;
	public boolean is_support_public_temp_alarm;
	public boolean is_support_public_child_lock;
	public boolean is_support_public_smart_on;
	public boolean is_support_public_shortcuts_onoff;
	public boolean is_support_public_utc_temp_ac_ctrl; 
	public boolean is_support_repeat;

	public boolean is_support_period_timer;     /* 是否支持周期定时 */
	public boolean is_support_room_temp_ajust;  /* 是否支持室温校准 */
	public boolean is_suppport_elec_stat;       /* 是否支持电量统计 */
	public boolean is_support_elec_ajust;       /* 是否支持电量校准 */
	public boolean is_support_rc;               /* 是否支持远程控制 */
	public boolean is_support_boot_temp;        /* 是否支持开机温度 */
	public ElecDaysStatInfo elec_days_info;
	public ElecStatInfo elec_stat_info;
	
	public boolean is_support_upgrade_self;  /* 是否支持APP，设备固件的升级 */

	public boolean is_support_upgrade_allow;
	public boolean is_support_dev_err_info;
	public boolean is_support_dev_history;
	
    public boolean is_support_new_doname;
	public boolean is_support_dev_set_wifi_param; 
	
	public boolean is_support_custom_la;
	public boolean is_support_la;
	public boolean is_support_dev_restory_factory;
	public boolean is_support_dev_wifi_state;
    
	
	
	
}
