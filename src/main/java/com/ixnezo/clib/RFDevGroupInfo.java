/*
 * Describes a group of RF devices by id, type, member count and serial list dev_sn, and decides
 * from these whether members still need querying. A nonzero dev_sn[0] marks members as known. A
 * zero first entry in a non-empty group is reported by isLogining as pairing in progress.
 */
package com.ixnezo.clib;

public class RFDevGroupInfo
{
	public static final int SF_MAX_GROUP_NUM = 31;
	
	public byte group_id;
	public byte group_type;
	public short dev_cnt;
	public boolean query_dev;
	public byte reserved;
	public boolean isCbGroup; //是否为cb分区组
	public DevInfo masterDevInfo; //分区组组主
	public String name;
	public long[] dev_sn;
	
	public static final int RF_GPT_KNOWN = 0;
	public static final int RF_GPT_LAMP = 1;
	public static final int RF_GPT_DOOR = 2;
	public static final int RF_GPT_MAGNET = 3;
	public static final int RF_GPT_DHX_SWITCH = 4;
	
	public RFDevGroupInfo(){
		
	}
	
	/**
	 * Shallow copy: dev_sn and masterDevInfo are shared with the source, so changing the array
	 * through one object shows through the other.
	 */
	public RFDevGroupInfo(RFDevGroupInfo groupInfo){
		this.group_id = groupInfo.group_id;
		this.group_type = groupInfo.group_type;
		this.dev_cnt = groupInfo.dev_cnt;
		this.query_dev = groupInfo.query_dev;
		this.reserved = groupInfo.reserved;
		this.isCbGroup = groupInfo.isCbGroup;
		this.name = groupInfo.name;
		this.dev_sn = groupInfo.dev_sn;
		this.masterDevInfo = groupInfo.masterDevInfo;
	}
	
	/**
	 * Returns false only when query_dev is set and either dev_sn[0] is nonzero, or dev_sn is null
	 * or empty and dev_cnt is 0. For example, query_dev true with dev_sn {0} still returns true.
	 */
	public boolean needToQuery()
	{
		boolean needToQuery = true;
		if (query_dev){
			if (null != dev_sn && dev_sn.length > 0){
				if (0 != dev_sn[0]){
					needToQuery = false;
				}
			}
			else if (dev_cnt == 0) {
				needToQuery = false;
			}
		}
		return needToQuery;
	}

	//判断是否为空分组组
	public boolean isEmptyGroup(){
		boolean result = false;
		// Any one of the three conditions is enough, so a group with serials but dev_cnt 0 still
		// counts as empty.
		if(dev_sn == null || dev_sn.length == 0 ||dev_cnt == 0) {
			result = true;
		}

		return result;
	}

	//判断是否正在配对中
	public boolean isLogining(){
		boolean result = false;
		// isEmptyGroup runs first and guarantees that dev_sn is non-null and non-empty before
		// dev_sn[0] is read.
		if(isEmptyGroup() == false && dev_sn[0] == 0) {
			result = true;
		}

		return result;
	}
}
