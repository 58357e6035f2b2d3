/*
 * Tracks the on/off bits and remote bindings of a switch box with several paths, and sends switch
 * commands through CLib.ClkghCtrl. switch_stat keeps one bit per path, with bit 0 for path 0. Both
 * send methods update it before the native call and keep the change whatever that call returns.
 * getGroupData and getChildData turn one group's bindings into two levels: distinct remote ids
 * first, then the key ids bound to each one.
 */
package com.ixnezo.clib;

import java.util.ArrayList;
import java.util.List;

public class KndSmartBoxInfo
{	
	public static final int KND_SMARTBOX_PATH1  = 0;
	public static final int KND_SMARTBOX_PATH2  = 1;
	public static final int KND_SMARTBOX_PATH3  = 2;
	public static final int KND_SMARTBOX_PATH4  = 3;

	public byte reset_cnt;          //reset 按键数量
	public byte group_num;          //当前支持通道数
	public byte max_timer;          //支持的最大定时数目
	public byte switch_stat;		//1开，0关， 以bit标识位 [0-7]

	public KndBindGroup bind_info[];

	
    public boolean getSmartboxStat(int newIndex)
    {    
    	// A path counts as on only when its index is below group_num and its bit is set; with
    	// switch_stat 0b0101 and group_num 3, index 2 is on and index 1 is off.
    	if((newIndex < group_num) && (((switch_stat>>newIndex)&1) ==1)){
    		return true;
    	}
        return false;
    }
    //小于等于一路，只显示一路开关
    public boolean isSingleSwitch()
    {
        return (group_num <= 1);
    }

    public int sendAllCtrlCmd(boolean on, int ... handle)
    {
    	byte onoff = on ? (byte)0xFF : 0;
    	byte ctrlall = 0;
    	
    	for(int index = 0; index<4; ++index){
    		// Adds 1, 2, 4 and 8 into 0x0F, a mask that covers paths 0 to 3.
    		byte floor_id = (byte)(1 << index);
    		ctrlall += floor_id;
    	}
    	
    	switch_stat = onoff;    	
        int ret = 0;
        if (handle != null) {
            // One handle returns its native result; with several handles each gets the command and
            // 0 is returned; calling with no handles returns 0, and an explicit null array gives
            // -5.
            if(handle.length == 1)
                ret = CLib.ClkghCtrl(handle[0], ctrlall, onoff);
            else{
                for (int d : handle) {
                    CLib.ClkghCtrl(d, ctrlall, onoff);
                }
            }
        } else {
            ret = -5;
        }
        return ret;
    }
    
    //control one of smartbox's path
    public int sendCtrlCmd(int index, boolean on, int... handle){
    	byte onoff = on ? (byte)0xFF : 0x0;
		// Index 2 gives mask 0x04; on sets that bit and off clears only that bit.
		byte ctrl = (byte) (1 << index);
    	
		if(on) {
	    	switch_stat |= ctrl;
	    } else {
	    	switch_stat &= ~ctrl;
	    }
		
	    int ret = 0;
	    if (handle != null) {
	            if(handle.length == 1)
                    ret = CLib.ClkghCtrl(handle[0], ctrl, onoff);
	            else{
	                for (int d : handle) {
	                    CLib.ClkghCtrl(d, ctrl, onoff);
	                }
	            }
	    } else {
	        ret = -5;
	    }
	    return ret;
    }

	public List<Integer> getGroupData(int group_id){
		List<Integer> remote_data = new ArrayList<Integer>();
	    // Reads only the first bind_num items, keeps the order in which remote ids are first seen
	    // and drops repeats.
	    for(int i = 0; i< bind_info[group_id].bind_num; i++){
		  if(remote_data.contains(bind_info[group_id].items[i].remote_id) == false){
			 remote_data.add(bind_info[group_id].items[i].remote_id);
		  }
	    }
		return remote_data;
	}
	
	//group_data is uniquely 
	public List<List<Integer>> getChildData(List<Integer> group_data, int group_id){
		List<List<Integer>> child_data = new ArrayList<List<Integer>>();	
		
		for (int i = 0; i< group_data.size(); i++) {
			List<Integer> temp = new ArrayList<Integer>(); 
			for (int k = 0; k< bind_info[group_id].bind_num; k++) {
				//当确定的父节点匹配上时
				if(group_data.get(i) == bind_info[group_id].items[k].remote_id){
					temp.add(bind_info[group_id].items[k].key_id);
				}
			}
			child_data.add(temp);
		}
		return child_data;
	}
}
