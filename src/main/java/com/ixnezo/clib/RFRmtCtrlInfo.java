/*
 * Describes one RF remote: its key table, lamp type and ids, with helpers that fetch a key by
 * index and build a storage key string.
 */
package com.ixnezo.clib;

public class RFRmtCtrlInfo {

	
	public boolean support_del;
	public byte group_num;
	public int lamp_type;
	public int ext_type;
	public RFRmtCtrlKeyInfo[] key;
	public int r_id; //remote id;
	public int handle;
	/**
	 * Returns null when there is no key table or keyId is past its end. For example, with three
	 * keys, keyId 3 gives null.
	 */
	public RFRmtCtrlKeyInfo getKeyInfoById(int keyId){
		if(key==null || key.length<=keyId){
			return null;
		}
		return key[keyId];
	}
	public static final String SAVE_DATA_KEY = "rf_rmt_id_";
	private static String getRmtKey(int r_id){
		StringBuilder sb = new StringBuilder(SAVE_DATA_KEY);
		sb.append(r_id);
		return sb.toString();
	}
	/**
	 * Joins sn and chid with no separator: sn 12 and chid 3 give "rf_rmt_id_123".
	 */
	public static String getRmtKey(long sn , int chid){
		StringBuilder sb = new StringBuilder(SAVE_DATA_KEY);
		sb.append(sn);
		sb.append(chid);
		return sb.toString();
	}

	public boolean isValid(){

		return true;
	}
}
