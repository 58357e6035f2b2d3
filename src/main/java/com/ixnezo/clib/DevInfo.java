/*
 * Holds one device's identity, login and online state, feature flags, sub-objects and appliance
 * data, plus a static helper that returns a persistent identifier. The copy constructor carries
 * over only connection state, the handle, object counts and two shared references. getUUID keeps
 * the identifier in a file under the app's files directory: it reads the file when present, and
 * otherwise moves the value in from external storage or generates a new one, so later calls get
 * the same value.
 */
package com.ixnezo.clib;

import android.content.Context;
import android.os.Environment;

import com.ixnezo.utils.MyUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DevInfo {

	public static final long CHECK_STATU_STABLE_SPACE = 1000 * 5;//ms

	public static final byte DISPLAY_STAT_VIRTUAL_ONLINE	= 0x01;
	public static final byte DISPLAY_STAT_REAL_ONLINE		= 0x02;
	public static final byte DISPLAY_STAT_OFF_LINE			= 0x03;
	public static final byte DISPLAY_STAT_CONNECTING		= 0x04;
	public static final byte DISPLAY_STAT_REAL_STAT			= 0x05;
	
	
	public static final int NT_SERVER = 1;
	public static final int NT_DEVICE = 2;
	public static final int NT_DEVICE_OFFLINE = 3;
	
	public static final int LT_NORMAL = 1;
	public static final int LT_BIND = 2;//绑定用户
	public static final int LT_UNBIND = 3;//未绑定用户
	public static final int DR_MODE_SLAVE = 0;
	public static final int DR_MODE_MASTER = 1;
	public static final int DR_MODE_INDPD = 2;
	
	public long sn;
	public int rmt_id;
	public String name;
	public String nickname;
	public byte auth_stat;
	public short factory_type;
	public boolean factory_type_valid;
	public byte display_stat;
	public int last_err;
	public int sub_type;
	public int net_type;
	public int login_type;
	public long main_sn;
	public int main_type;
	public int ext_type;//判断是否是自定义控件设备
	public boolean is_online;
	/**是否休眠状态*/
	public boolean is_sleeping;
	public boolean is_login;
	public String vendor_id;
	public String vendor_url;
	public String developer_id;
	public String soft_ver;
	public String upgrade_ver;
	public boolean dev_ver_is_valid;
	public boolean dev_ver_is_too_low;
	public boolean is_udp_ctrl;
	public CommUdpInfo com_udp_info;
	public boolean is_support_la;
	public boolean has_green_net;
	public boolean has_belter;
	public int num_equipment;
	public int idx_equipment;
	public int num_usb_video;
	public int idx_usb_video;
	public int num_alarm_conf_phone;
	public String[] phone_list;
	
	public LinkageLanInfo la_info;
	/**环境传感器的info*/
	public TmGInfo tm_g_info;
	public IfInfo ifInfo;
	public boolean can_bind_phone;
	public boolean has_db_rf;
	public boolean has_eq_add_by_json;
	public boolean has_eq_gencode;
	public boolean has_scene;
	public boolean has_scene_timer;
	public boolean has_scene_linkage_alarm;
	public boolean has_area;
	public boolean has_ir;
	public boolean has_rf;
	
	public boolean has_alarm;
	public boolean has_alarm_swich;
	public byte flag;
	public Area[] areas;
	public Scene[] scenes;
	public int obj_status;
	public byte group_id;
	public byte group_type;
	public boolean has_recv_flag_pkt;
	public AirPlug airPlug;
	public EPlug eplug;//电表的信息
	public String password;
	public boolean isLauncherVirtualData;
	public IaAirCleaner aircleaner;
	public IaWaterHeater waterHeater;
	public IaWaterHeaterA9 waterHeaterA9;
	public IaBathHeaterAupu bathHeaterAupu;
	public IaAirHeater airHeater;
	public IaAirHeaterYcyt airHeaterYcyt;
	public IaAircondition aircondition;
	public IaElectricfan eletricFan;
	
	public boolean is_slave;
	/**OBJECT集合*/
	public int num_objs;
	public int num_slave;
	public int idx_slave;
	public Obj []objs;
	
	public boolean isLanDev;
	public int lan_dev_subtype;
	
	/**
	 * C语言接口调用的服务器返回称设备的handle
	 */
	public int handle;
	public int main_handle;
	public int unreadLogs;
	public boolean status_valid;
	/**
	 * 时间戳，表示UI显示状态时不是实时在线或离线的
	 */
	public long onlineStatuChangeTime;

	public void setObjs (Obj []objs) {
		this.objs = objs;
	}
	
	public Obj []getObjs() {
		return objs;
	}

	public DevInfo() {
		
	}
	
	/**
	 * Every field not assigned below, such as sn and name, stays at its zero or null default in
	 * the new instance.
	 */
	public DevInfo(DevInfo old) {
		is_online = old.is_online;
		is_login = old.is_login;
		last_err = old.last_err;
		handle = old.handle;
		num_objs = old.num_objs;
		num_slave = old.num_slave;
		idx_slave = old.idx_slave;

		// objs and com_udp_info are shared, not copied, so a change made through one DevInfo shows
		// in the other.
		objs = old.getObjs();
		com_udp_info = old.com_udp_info;
		
	}
	

    public static String getUUID (Context cont)
    {

        // The internal file is checked first; once it exists, the migration branch below never
        // runs again.
        File cfg = new File (cont.getFilesDir ().getPath (), "ihome_p_uuid.txt");
        String uuid = "";
        FileInputStream fis = null;
        try {
	        if (cfg.exists ()) {
	        	fis = new FileInputStream (cfg);
	        	// The buffer is sized from available(), which for a local file gives the bytes
	        	// remaining, and the whole content is decoded as UTF-8.
	        	byte[] buf = new byte[fis.available ()];
	            fis.read (buf);
	            uuid = new String (buf, "utf-8");
	        } else { 
	        	// migrate the uuid file from external storage, or generate a new one
	        	File cfgOld = new File (Environment.getExternalStorageDirectory (), "ihome_p_uuid.txt");
	        	if (cfgOld.exists ()) {
	        		fis = new FileInputStream (cfgOld);
	        		byte[] buf = new byte[fis.available ()];
	                fis.read (buf);
	                uuid = new String (buf, "utf-8");
	                // The external copy is deleted right after reading and before the internal
	                // write below, so until that write succeeds the value exists only in uuid.
	                cfgOld.delete ();
	        	} else { 
		            uuid = MyUtils.getUUID (cont);
	        	}
	            
	            // Reached for both a migrated and a newly generated identifier, so either path
	            // leaves an internal file for the next call.
	            cfg.createNewFile ();
	            FileOutputStream fos = null; 
	            try {
		            fos = new FileOutputStream (cfg);
		            fos.write (uuid.getBytes ("utf-8"));
		            fos.flush ();
	            } finally {
	            	if (null != fos) {
	            		fos.close ();
	            	}
	            }
	        }
        } catch (Exception e) {
            // Failures are only printed; the method still returns uuid as it stands, which is its
            // starting value if reading failed before the assignment.
            e.printStackTrace ();
        } finally {
        	// Both read branches share fis, so this single close covers whichever file was opened.
        	if (null != fis) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        }

        return uuid;
    }
	
}
