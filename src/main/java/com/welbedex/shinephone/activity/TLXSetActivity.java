/*
 * Builds a settings menu for the device whose serial number arrives in the "sn" extra, showing
 * only the entries the server's enable map does not mark "0". Tapping an entry may first ask for a
 * password. It then fetches the device's current setting values as JSON and opens an editor screen
 * chosen by the entry's index, passing the serial number, parameter id and that JSON. paramName,
 * datas and the switch in setInv all share one index order, so changing one of them means changing
 * all three.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.welbedex.shinephone.NewPVRateActivity;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.newset.NewSetTimeActivity;
import com.welbedex.shinephone.activity.v2.DeviceOneSelectActivity;
import com.welbedex.shinephone.activity.v2.DeviceOneTextActivity;
import com.welbedex.shinephone.adapter.NewSetTypeV1Adapter;
import com.welbedex.shinephone.bean.NewPwdBean;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.bean.v2.ReadTypeBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.listener.OnHandlerStrListener;
import com.welbedex.shinephone.ossactivity.OssPVGridSingleSetActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_tlxset)
public class TLXSetActivity extends DemoBase{
	@ViewInject(R.id.recycleView)
	RecyclerView mRecyclerView;
	
	
	private String sn;
	private View headerView;
	
	private NewSetTypeV1Adapter mAdapter;
	private String[] datas;
	
    private String[][] mItems;
    /**
     * Parameter key for each menu index, used both as the enable-map key and as the paramId sent
     * to editors; index 15 is the custom PF curve key and index 16 is the protect-param key.
     */
    private String[] paramName=new String[]{
    		"tlx_on_off",
    		"pv_active_p_rate",
    		"pv_reactive_p_rate",
    		"pf_sys_year",
    		"pv_grid_voltage_high",
    		"pv_grid_voltage_low",
    		"pv_grid_frequency_high",
    		"pv_grid_frequency_low",
    		"backflow_setting",
    		"tlx_backflow_default_power",
    		"tlx_dry_contact_enable",
    		"tlx_dry_contact_power",
    		"tlx_dry_contact_off_power",
    		"tlx_lcd_Language",
    		"tlx_reset_to_factory",
    		"tlx_custom_pf_curve",
    		"protect_param_read"
    };
    
    /**
     * Starts from the global flag and is cleared after the first correct password, so later taps
     * in this screen skip the prompt.
     */
    private boolean needPwd=Constant.isNeedPwd;
    /**
     * Overwritten by every setData call, so each editor receives the values fetched for that tap.
     */
    private String defaultJson="";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// sn must be read before the header uses it as the title, and mAdapter and datas must
    	// exist before the listener is attached and getPWD fills the list.
    	initIntent();
    	initHeaderView();
    	initRecyclerView();
    	SetListeners();
    	getPWD();
    }
    
    /**
     * Holds the msg of the password response and is compared with user input in matchUserPwd; it
     * stays empty until that response arrives.
     */
    private String setPwd="";
    
    public void getPWD() {
        MyControl.getPasswordByDeviceV2(this, 5, new OnHandlerStrListener() {
			
			@Override
			public void handlerDealStr(String result) {
				try {
					NewPwdBean resultBean;
					// An empty response yields a default bean instead of a parse. Any exception
					// while reading it lands in the catch, which shows a failure toast and leaves
					// the list as it was.
					if(TextUtils.isEmpty(result)){
						resultBean=new NewPwdBean();
					}else{
						Gson mGson=new Gson();
						resultBean=mGson.fromJson(result, NewPwdBean.class);
					}
					setPwd=resultBean.getMsg();
					HashMap<String, String> enable = resultBean.getObj().getEnable();
					List<NewSetTypeBeanV1> newList = new ArrayList<>();
					// datas has 16 entries when getLanguage() is 0 and 15 otherwise, so the
					// protect-param row can only appear in the first case.
					for (int i = 0; i < datas.length; i++) {
						// Row 15 reads its flag from paramName[16] rather than its own index,
						// while every other row uses its own key. Only an exact "0" hides a row,
						// so a missing key (null) keeps it: with {"tlx_on_off":"0"}, row 0 is
						// hidden and all the others stay.
						String flag = enable.get(i == 15 ? paramName[16] : paramName[i]);
						if(!"0".equals(flag)) {
							NewSetTypeBeanV1 bean = new NewSetTypeBeanV1();
							// pos keeps the original index so a click on a filtered list still
							// reaches the right switch case; if row 0 is hidden, adapter position
							// 0 carries pos 1.
							bean.setPos(i);
							bean.setTitle(datas[i]);
							bean.setFlag(true);
							bean.setType(paramName[i]);
							newList.add(bean);
						}
					}
					mAdapter.replaceData(newList);
				} catch (Exception e) {
					e.printStackTrace();
					toast(R.string.all_failed);
				}
			}
		});
	}
    
    private void initIntent() {
    	sn=getIntent().getExtras().getString("sn");
    	// Option labels for the select screens; setInv reads only mItems[0], mItems[4] and
    	// mItems[6].
    	mItems=new String[][]{
				{ getString(R.string.all_close), getString(R.string.all_open) },
				{ getString(R.string.m89禁止), getString(R.string.m88使能) },
				{ "50Hz", "60Hz" },
				{ "230V", "208V", "240V" },
				{ getString(R.string.重复5), getString(R.string.重复4) },
				{ getString(R.string.重复5), getString(R.string.重复4) },
				{ getString(R.string.意大利), getString(R.string.英语), getString(R.string.德语),
					getString(R.string.西班牙语), getString(R.string.法语), getString(R.string.m653汉语_ios) } 
		};
    	
	}
    
    private void initRecyclerView(){
    	 if (getLanguage() == 0) {
 			datas=new String[] {
 	    			getString(R.string.inverterset_switch),
 	    			getString(R.string.inverterset_activepower),
 	    			getString(R.string.inverterset_wattlesspower),
 	    			getString(R.string.inverterset_time),
 	    			getString(R.string.m并网高电网电压),
 	    			getString(R.string.m并网低电网电压),
 	    			getString(R.string.m并网高电网频率),
 	    			getString(R.string.m并网低电网频率),
 	    			getString(R.string.m防逆流设置),
 	    			getString(R.string.m防逆流失效后默认功率百分比),
 	    			getString(R.string.m干接点功能),
 	    			getString(R.string.m干接点开通的功率百分比),
 	    			getString(R.string.m干接点关闭功率百分比),
 	    			getString(R.string.mLCD语言),
 	    			getString(R.string.m恢复出厂设置),
 	    			getString(R.string.保护参数)
 	    };
 		}else {
 			datas=new String[] {
 	    			getString(R.string.inverterset_switch),
 	    			getString(R.string.inverterset_activepower),
 	    			getString(R.string.inverterset_wattlesspower),
 	    			getString(R.string.inverterset_time),
 	    			getString(R.string.m并网高电网电压),
 	    			getString(R.string.m并网低电网电压),
 	    			getString(R.string.m并网高电网频率),
 	    			getString(R.string.m并网低电网频率),
 	    			getString(R.string.m防逆流设置),
 	    			getString(R.string.m防逆流失效后默认功率百分比),
 	    			getString(R.string.m干接点功能),
 	    			getString(R.string.m干接点开通的功率百分比),
 	    			getString(R.string.m干接点关闭功率百分比),
 	    			getString(R.string.mLCD语言),
 	    			getString(R.string.m恢复出厂设置)
 	    };
 		}
    	
    	mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// Starts empty and is filled by getPWD once the enable map arrives.
		mAdapter=new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList<>());
		mRecyclerView.setAdapter(mAdapter);
    }
    private void initHeaderView(){
    	headerView=findViewById(R.id.headerView);
		setHeaderImage(headerView,-1,Position.LEFT,v -> finish());
	    setHeaderTitle(headerView,sn);
	    
    }
    
    private void matchUserPwd(String pwd,int position){
    	
    	// Requires an exact match. On a mismatch an error dialog is shown, needPwd stays true and
    	// nothing is opened.
    	MyUtils.showSetPwd(this,(text,v)->{
    		if (text.equals(pwd)) {
    			needPwd=false;
    			setData(position);
    		} else {
    			MyControl.circlerDialog(TLXSetActivity.this,
    					getString(R.string.password_prompt), -1,
    					false);
    		}
    		
    	});
    	
    }
    
    
    private void setData(int position){
    	 // The callback runs setInv whatever the result code is, storing msg as the default JSON
    	 // first so the editor receives it.
    	 MyUtils.getDevcieSetValueTlx(this,sn, 0, new OnHandlerListener() {

				@Override
				public void handlerDeal(int result,String msg) {
					defaultJson=msg;
					setInv(position);
				}
			});
    }
	
	/**
	 * Launches in one of two ways: an explicit Intent for most indices, or a sticky EventBus bean
	 * plus jumpTo for index 3. The bean is built on every call but is posted only in the second
	 * case.
	 */
	private void setInv(int position){
		Intent intent=null;
		Class<NewSetTimeActivity> clazz=null;
		NewSetJumpBean bean=new NewSetJumpBean();
		bean.setDeviceSn(sn);
		bean.setTitle(datas[position]);
		bean.setId(paramName[position]);
		bean.setPosition(position);
		bean.setDefaultJson(defaultJson);
		bean.setReadType(ReadTypeBean.TLX_TYPE);
		bean.setDeviceType(20);
		switch (position) {
		case 0:
			intent=new Intent(mContext,DeviceOneSelectActivity.class);
			intent.putExtra("title", datas[position]);
			intent.putExtra("sn", sn);
			intent.putExtra("type", 103);
			intent.putExtra("paramId", paramName[position]);
			intent.putExtra("items", mItems[0]);
			break;
		case 1:
			intent=new Intent(mContext,PVRateMemoryActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("paramId", paramName[position]);
			intent.putExtra("sn", sn);
			intent.putExtra("title", datas[position]);
			break;
		case 2:
			intent=new Intent(mContext,NewPVRateActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("paramId", paramName[position]);
			intent.putExtra("sn", sn);
			intent.putExtra("title", datas[position]);
			break;
		case 3:
			
			clazz=NewSetTimeActivity.class;
			break;
		// These seven indices all open the same single-value editor with type 7; for example,
		// position 9 sends the backflow default power key.
		case 4://pv_grid_voltage_high
		case 5:
		case 6:
		case 7:
		case 9:
		case 11:
		case 12:
			intent=new Intent(mContext,OssPVGridSingleSetActivity.class);
			intent.putExtra("type", 7);
			intent.putExtra("paramId", paramName[position]);
			intent.putExtra("sn", sn);
			intent.putExtra("title", datas[position]);
			break;
		case 8:
			intent=new Intent(mContext,BackFlowActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("paramId", paramName[position]);
			intent.putExtra("sn", sn);
			intent.putExtra("title", datas[position]);
			break;
		case 10:
			intent=new Intent(mContext,DeviceOneSelectActivity.class);
			intent.putExtra("title", datas[position]);
			intent.putExtra("sn", sn);
			intent.putExtra("type", 104);
			intent.putExtra("paramId", paramName[position]);
			intent.putExtra("items",mItems[4]);
			break;
		case 13:
			intent=new Intent(mContext,DeviceOneSelectActivity.class);
			intent.putExtra("title", datas[position]);
			intent.putExtra("sn", sn);
			intent.putExtra("type", 104);
			intent.putExtra("paramId",paramName[position]);
			intent.putExtra("items", mItems[6]);
			break;
		case 14:
			intent= new Intent(mContext,DeviceOneTextActivity.class);
			intent.putExtra("title", datas[position]);
        	intent.putExtra("sn", sn);
        	intent.putExtra("type", 100);
        	intent.putExtra("paramId",paramName[position]);
			break;
		case 15:
			// Gets no sn, title or paramId, only jumpType plus the common extras added below.
			intent=new Intent(mContext, ProtectParamActivity.class);
			intent.putExtra("jumpType", 1);
			break;
		default:
				break;
		}
		// Extras shared by every Intent-based editor are added here after the switch.
		if (intent!=null) {
			intent.putExtra("deviceType", 20);
			intent.putExtra("readType", ReadTypeBean.TLX_TYPE);
			intent.putExtra("defaultJson", defaultJson);
			startActivity(intent);
		}
		
		if (clazz!=null) {
			// Posted sticky before the jump so that the target activity can still receive the bean
			// after it starts.
			EventBus.getDefault().postSticky(bean);
			jumpTo(clazz, false);
		}
	
	}
	
	private void SetListeners(){
		mAdapter.setOnItemClickListener((adapter, view, pos)->{
			
				if (Cons.isflag && !Constant.isOss2Server) {
					toast(R.string.all_experience);
				} else {
					// Converts the clicked adapter row into the original menu index stored in
					// getPWD.
					int position = mAdapter.getItem(pos).getPos();
					if (needPwd) {
						matchUserPwd(setPwd,position);
					} else {
						setData(position);
					}
				}
			
		});
	}


}
