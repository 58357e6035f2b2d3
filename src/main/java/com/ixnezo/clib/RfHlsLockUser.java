/*
 * Holds a lock user's id, admin flag and key list, and counts the keys of a given type.
 */
package com.ixnezo.clib;

public class RfHlsLockUser {
	//用户信息
	public boolean valid;
	public short id;
	public boolean is_admin;
	public RfHlsLockKey[] key_type;

	public static final byte LOCK_TYPE_PASSWORD = -128; //密码
	public static final byte LOCK_TYPE_FINGERPRINT = -112; //指纹
	public static final byte LOCK_TYPE_CARD = -96; //卡片

	public static final byte ACT_CMD_UNFREEZE = 0;
	public static final byte ACT_CMD_FREEZE = 1;

	public boolean isValid(){
		return valid && id>0;
	}

	public int getUserId(){
		// Reads the short id as unsigned, so an id of -1 gives 65535.
		return id & 0x0000FFFF;
	}

	/**
	 * Adds up key_num over every entry whose key_type matches. Returns 0 when the array is null or
	 * empty.
	 */
	public int getKeyTypeCount(byte type){
		int count=0;
		if(key_type!=null && key_type.length>0){
			for(RfHlsLockKey key : key_type){
				if(key.key_type == type){
					count = count + key.key_num;
				}
			}
		}
		return count;
	}
}
