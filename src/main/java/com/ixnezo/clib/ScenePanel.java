/*
 * Holds a scene panel's status: loss flag, battery, version fields and an array of keys.
 * getDefaultData builds a sample panel, while setLoss and setKey pass a device id to CLib calls
 * and return their int result unchanged.
 */
package com.ixnezo.clib;

public class ScenePanel {
	public boolean is_loss;	//是否丢失
	public boolean is_low_battery;
	public byte abc_battery;
	public int  svn;		//软件版本号
	public byte soft_ver_mar;
	public byte soft_ver_min;
	public byte soft_ver_rev;
	public byte hw_ver;
	public ScenePanelKey keys[];
	public final static byte BATTARY_FULL= 102;
	public final static byte BATTARY_LOW= 103;
	public final static byte ACT_SC_SET_LOSS = 0x01;
	public final static int KEY_ACCOUNT=4;			//最大键数
	public final static int NAME_MAX_LEN = 6;		//名称最大长度
	public final static int ZH_CHAR_LEN = 3;				//汉字UTF-8长度 
	public final static int SCENEPANEL_RECOVER = 0;		
	public final static int SCENEPANEL_LOSS = 1;	
	
	public static ScenePanel getDefaultData()
	{
		// Only is_low_battery, abc_battery and keys are set; is_loss and the version fields keep
		// their zero or false defaults.
		ScenePanel mScenePanel = new ScenePanel();
		mScenePanel.is_low_battery = false;
		mScenePanel.abc_battery = 78;
		// The array has KEY_ACCOUNT (4) slots; key 2 is marked invalid and key 3 is valid with an
		// empty name.
		mScenePanel.keys = new ScenePanelKey[KEY_ACCOUNT];
		mScenePanel.keys[0] = new ScenePanelKey();
		mScenePanel.keys[0].valid= true;
		mScenePanel.keys[0].name= "开机开开机开";
		
		mScenePanel.keys[1] = new ScenePanelKey();
		mScenePanel.keys[1].valid= true;
		mScenePanel.keys[1].name= "关机关机";
		
		mScenePanel.keys[2] = new ScenePanelKey();
		mScenePanel.keys[2].valid= false;
		mScenePanel.keys[2].name= "开机开开机开";
		
		mScenePanel.keys[3] = new ScenePanelKey();
		mScenePanel.keys[3].valid= true;
		mScenePanel.keys[3].name= "";
		return mScenePanel;
	}
	public static int setLoss(int did,int is_loss)
	{		
		// Sends the ACT_SC_SET_LOSS action with is_loss as its value.
		return CLib.ClHmScenePanelCtrl(did, ACT_SC_SET_LOSS, is_loss);	

	}
	public static int setKey(int did,byte key, String value)
	{
		return CLib.ClHmScenePanelSetKey(did, key, value);
	}
}
