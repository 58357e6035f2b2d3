/*
 * Holds the learned keys of an IR device with a busy flag, and looks keys up either by their id
 * field or by array position. Both lookups return null rather than throwing when nothing matches.
 */
package com.ixnezo.clib;

public class RFIrtState 
{
	public static final byte IRT_LEARN_TYPE_SAVE_NAME	= (byte)0x00; //保存按键名字的学习频率
	public static final byte IRT_LEARN_TYPE_LEARN_CODE 	= (byte)0x01; //只学习频率不保存数据库
	
	public static final int MAX_IRT_KEY_NUM			= (300);
	public static final int MAX_IRT_KEY_NAME_LEN 	= (31);
	
	public static final int IRT_ERR_SAVE_SUCCESS 	= (0); 
	public static final int IRT_ERR_SAVE_FAILED 	= (1);	
	public static final int IRT_ERR_LEARN_SUCCESS	= (2);
	public static final int IRT_ERR_LEARN_FAILED	= (3);
	
	public int num;
	public boolean dev_busy;
	public RFIrtKey[] key;
	
	/**
	 * Linear scan that returns the first key with a matching id, or null when key is null or
	 * nothing matches.
	 */
	public RFIrtKey findKeyById(int id)
	{
		if (null != key) {
			for (RFIrtKey irtKey : key) {
				if (irtKey.id == id) {
					return irtKey;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Bounds-checked against key.length rather than num, so num does not limit which entries can
	 * be returned.
	 */
	public RFIrtKey getKey(int idx)
	{
		if ((null != key)
				&& (idx >= 0) && (idx < key.length)) {
			return key[idx];
		}
		
		return null;
	}

}
