/*
 * Binds each smart-home device row in a list, choosing by devType which labels, readings and
 * on/off icons to show. Charger rows instead post a request for the charger's status and fill the
 * row when the reply arrives. Before that request, convert tags the device icon with the adapter
 * position. setStatus, called from the asynchronous success callback, checks that tag and drops
 * replies for a view since rebound to another row. The displayed name falls back to the type
 * string when empty and is written after the switch. The cl_onoff click is registered on every
 * bind so the host handles toggling.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.GunBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/*
name	设备名
sn	设备sn号
onoff	开关状态
devType	设备类型
power	当前功率
dayEle	日电量
Temperature	当前温度
 */
public class HomeRoomDeviceMainAdapter extends BaseQuickAdapter<HomeRoomDeviceBean,BaseViewHolder> {

	/**
	 * Needed only to read the app language for the charger status request.
	 */
	private Context context;

	/**
	 * The layout must contain every view id that convert looks up, since both groups and the
	 * status text are fetched for every row regardless of type.
	 */
	public HomeRoomDeviceMainAdapter(Context context, int layoutResId, @Nullable List<HomeRoomDeviceBean> data) {
		super(layoutResId, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, HomeRoomDeviceBean item) {
		// The data group holds two reading/label pairs and the no-data group holds the single
		// tvNodata text; each branch below shows one group and hides the other.
		Group nodataGroup = helper.getView(R.id.group_no_data);
		Group dataGroup = helper.getView(R.id.group_data);
		String name = item.getName();
		TextView tvOnoff = helper.getView(R.id.tv_on_off);
		ImageView ivOnoff = helper.getView(R.id.ivSwitch);
		ImageView ivDevIcon = helper.getView(R.id.ivIcon);
		String devType = item.getDevType();
		int adapterPosition = helper.getAdapterPosition();
		// Records which position this view was bound for, so a late charger reply can tell whether
		// the view still belongs to that row.
		ivDevIcon.setTag(adapterPosition);
		TextView tvCurrentData = helper.getView(R.id.tv_current_data);
		TextView tvCurrentText = helper.getView(R.id.tv_current_text);
		TextView tvSettingData = helper.getView(R.id.tv_setting_data);
		TextView tvSettingText = helper.getView(R.id.tv_setting_text);

		// Restores the toggle area first because a recycled view may come from an ameter or
		// charger row, which hide it.
		helper.setVisible(R.id.cl_onoff,true);

		// devType is matched exactly; a type not listed here sets only the name and click
		// listener, so the row keeps whatever the recycled view last showed.
		switch (devType) {
			case "thermostat"://开关状态替换为，室温，设置温度
				if (TextUtils.isEmpty(name)) {
					name = "thermostat";
				}
				// Only the value 1 counts as on; every other value takes the off branch.
				int onoff = item.getOnoff();
				if(onoff == 1){
					String roomTemp = item.getRoomTemp();
					String setTemp = item.getSetTemp();
					// Both temperatures are passed to MyUtils.roundDouble2String with 2 and
					// suffixed with ℃; room temperature goes in the current slot and set
					// temperature in the setting slot.
					double dSetTemp = Double.parseDouble(setTemp);
					double dRoomTemp = Double.parseDouble(roomTemp);
					String mRoomTemp = MyUtils.roundDouble2String(dRoomTemp, 2) + "℃";
					String mSetTemp = MyUtils.roundDouble2String(dSetTemp, 2) + "℃";
					tvCurrentData.setText(mRoomTemp);
					tvCurrentText.setText(R.string.m276室温);
					tvSettingData.setText(mSetTemp);
					tvSettingText.setText(R.string.m设置温度);
					MyUtils.hideAllView(View.GONE, nodataGroup);
					MyUtils.showAllView(dataGroup);
					tvOnoff.setText(R.string.m205已开启);
					ivOnoff.setImageResource(R.drawable.smarthome_on);
					ivDevIcon.setImageResource(R.drawable.thermostat_status_on);
				}else {
					MyUtils.hideAllView(View.GONE, dataGroup);
					MyUtils.showAllView(nodataGroup);
					tvOnoff.setText(R.string.m206已关闭);
					ivOnoff.setImageResource(R.drawable.smarthome_off);
					ivDevIcon.setImageResource(R.drawable.thermostat_status_off);
				}
				break;
			case "socket"://开关状态替换为，当前功率，日电量
				if (TextUtils.isEmpty(name)) {
					name = "socket";
				}
				int onoff1 = item.getOnoff();
				if(onoff1 == 1){

					// An empty power or daily-energy string is not parsed, so the row formats 0
					// for that reading instead.
					float dayEle = 0.0f;
					float powerF = 0.0f;

					if (!TextUtils.isEmpty(item.getDayEle())) {
						dayEle = Float.parseFloat(item.getDayEle());
					}
					if (!TextUtils.isEmpty(item.getPower())) {
						powerF = Float.parseFloat(item.getPower());
					}
					// Power fills the current slot with a W suffix and daily energy fills the
					// setting slot with a kWh suffix.
					String mCurrent = MyUtils.roundDouble2String(powerF, 2) + "W";
					String mVoltage = MyUtils.roundDouble2String(dayEle, 2) + "kWh";
					tvCurrentData.setText(mCurrent);
					tvCurrentText.setText(R.string.当前功率);
					tvSettingData.setText(mVoltage);
					tvSettingText.setText(R.string.fragment1_Puser);
					MyUtils.hideAllView(View.GONE, nodataGroup);
					MyUtils.showAllView(dataGroup);
					tvOnoff.setText(R.string.m205已开启);
					ivOnoff.setImageResource(R.drawable.smarthome_on);
					ivDevIcon.setImageResource(R.drawable.socket_status_on);
				}else {
					MyUtils.hideAllView(View.GONE, dataGroup);
					MyUtils.showAllView(nodataGroup);
					tvOnoff.setText(R.string.m206已关闭);
					ivOnoff.setImageResource(R.drawable.smarthome_off);
					ivDevIcon.setImageResource(R.drawable.socket_status_off);
				}
				break;
			case "switch":
				if (TextUtils.isEmpty(name)) {
					name = "switch";
				}
				int onoff2 = item.getOnoff();
				// A switch has no readings, so the no-data group is always shown and tvNodata
				// repeats the on/off text.
				MyUtils.hideAllView(View.GONE, dataGroup);
				MyUtils.showAllView(nodataGroup);
				if(onoff2 == 1){
					helper.setText(R.id.tvNodata,R.string.m205已开启);
					tvOnoff.setText(R.string.m205已开启);
					ivOnoff.setImageResource(R.drawable.smarthome_on);
					helper.setImageResource(R.id.ivIcon,R.drawable.switch_status_on);
				}else {
					helper.setText(R.id.tvNodata,R.string.m206已关闭);
					tvOnoff.setText(R.string.m206已关闭);
					ivOnoff.setImageResource(R.drawable.smarthome_off);
					helper.setImageResource(R.id.ivIcon,R.drawable.switch_status_off);
				}
				break;

			case "wukong"://开关状态替换为，室温，设置温度
				if (TextUtils.isEmpty(name)) {
					name = "wukong";
				}
				int onoff4 = item.getOnoff();
				if(onoff4 == 1){
					String roomTemp = item.getRoomTemp();
					String setTemp = item.getSetTemp();
					double dSetTemp = Double.parseDouble(setTemp);
					double dRoomTemp = Double.parseDouble(roomTemp);
					String mRoomTemp = MyUtils.roundDouble2String(dRoomTemp, 2) + "℃";
					String mSetTemp = MyUtils.roundDouble2String(dSetTemp, 2) + "℃";
					tvCurrentData.setText(mRoomTemp);
					tvCurrentText.setText(R.string.m276室温);
					tvSettingData.setText(mSetTemp);
					tvSettingText.setText(R.string.m设置温度);
					MyUtils.hideAllView(View.GONE, nodataGroup);
					MyUtils.showAllView(dataGroup);
					tvOnoff.setText(R.string.m205已开启);
					ivOnoff.setImageResource(R.drawable.smarthome_on);
					helper.setImageResource(R.id.ivIcon,R.drawable.aircondition_status_on);
				}else {
					MyUtils.hideAllView(View.GONE, dataGroup);
					MyUtils.showAllView(nodataGroup);
					tvOnoff.setText(R.string.m206已关闭);
					ivOnoff.setImageResource(R.drawable.smarthome_off);
					helper.setImageResource(R.id.ivIcon,R.drawable.aircondition_status_off);
				}
				break;

			case "ameter"://开关状态替换为，在线/不在线
				// A meter row shows its sn in tvDevName and hides the toggle area, and tvNodata
				// reports online or offline instead of on/off.
				helper.setText(R.id.tvDevName,item.getSn());
				int onoff5 = item.getOnoff();
				MyUtils.hideAllView(View.GONE, dataGroup);
				MyUtils.showAllView(nodataGroup);
				helper.setVisible(R.id.cl_onoff,false);
				if(onoff5 == 1){
					helper.setText(R.id.tvNodata,R.string.m186在线);
					helper.setImageResource(R.id.ivIcon,R.drawable.aircondition_status_on);

				}else {
					helper.setText(R.id.tvNodata,R.string.不在线);
					ivOnoff.setImageResource(R.drawable.smarthome_off);
					ivDevIcon.setImageResource(R.drawable.aircondition_status_off);
				}
				break;
			case "charger":
				if (TextUtils.isEmpty(name)) {
					name = "charger";
				}
				// Shows an empty status and the off icon as a placeholder until the status reply
				// arrives.
				MyUtils.hideAllView(View.GONE, dataGroup);
				MyUtils.showAllView(nodataGroup);
				TextView tvStatus = helper.getView(R.id.tvNodata);
				tvStatus.setText("");
				ivDevIcon.setImageResource(R.drawable.charger_status_off);
				helper.setVisible(R.id.cl_onoff,false);
				// The host field is the base URL. A new request is sent on every bind of this row,
				// including rebinds after scrolling.
				getStatusById(item.getHost(),item.getSn(),ivOnoff,tvStatus,ivDevIcon,adapterPosition);
				break;
			case "shineBoot":
				if (TextUtils.isEmpty(name)) {
					name = "shineBoot";
				}
				int onoff6= item.getOnoff();
				if(onoff6 == 1){
					String power = item.getPower();
					String temp = item.getTemperature();
					tvCurrentData.setText(power);
					tvCurrentText.setText(R.string.当前功率);
					tvSettingData.setText(temp);
					tvSettingText.setText(R.string.m当前温度);
					MyUtils.hideAllView(View.GONE, nodataGroup);
					MyUtils.showAllView(dataGroup);
					helper.setImageResource(R.id.ivIcon,R.drawable.shineboost_status_on);
					tvOnoff.setText(R.string.m205已开启);
					ivOnoff.setImageResource(R.drawable.smarthome_on);
				}else {
					MyUtils.hideAllView(View.GONE, dataGroup);
					MyUtils.showAllView(nodataGroup);
					helper.setText(R.id.tvNodata,R.string.不在线);
					helper.setImageResource(R.id.ivIcon,R.drawable.shineboost_status_off);
					tvOnoff.setText(R.string.m206已关闭);
					ivOnoff.setImageResource(R.drawable.smarthome_off);
				}
				break;
		}
		// Set after the switch so the per-type fallback names apply.
		helper.setText(R.id.tvName,name);
		// Child clicks on cl_onoff reach the adapter's item-child click listener, where the host
		// reacts to the toggle.
		helper.addOnClickListener(R.id.cl_onoff);
	}


	/**
	 * Posts sn, connector 1, the charging user name and the language as JSON to url +
	 * "/ocpp/charge/info". The target views and pos are captured so the callback updates the row
	 * they were bound for.
	 */
	private void getStatusById(String url, String chargingId,ImageView ivSwitch,TextView tvStatus,ImageView ivStatus,int pos){
		Map<String, Object> jsonMap = new HashMap<>();
		jsonMap.put("sn",chargingId);
		jsonMap.put("connectorId",1);
		jsonMap.put("userId",SmartHomeUtil.getChargingUserName());
		String language = MyUtils.smarthomeGetLanguage(context);
		jsonMap.put("lan",language);
		String json = SmartHomeUtil.mapToJsonString(jsonMap);
		PostUtil.postJson(url+"/ocpp/charge/info", json, new PostUtil.postListener() {
			@Override
			public void Params(Map<String, String> params) {

			}

			@Override
			public void success(String json) {
				// Dismisses any shown dialog, then acts only on response code 0. The body is
				// parsed into GunBean and its data status is handed to setStatus. Any parse
				// exception, including a missing code, is printed and leaves the placeholder in
				// place.
				Mydialog.Dismiss();
				try {
					JSONObject jsonObject = new JSONObject(json);
					int code = jsonObject.getInt("code");
					if(code == 0){
						Gson gson = new Gson();
						GunBean gunBean = gson.fromJson(json, GunBean.class);
						if(gunBean != null){
							String status = gunBean.getData().getStatus();
							setStatus(status,ivSwitch,tvStatus,ivStatus,pos);
						}
					}

				}catch (Exception e){
					e.printStackTrace();
				}
			}

			// Login errors are ignored, so the row keeps its empty status and off icon.
			@Override
			public void LoginError(String error) {

			}
		});


	}


	private void setStatus(String status,ImageView ivSwitch,TextView tvStatus,ImageView ivStatus,int position){
		//Accepted	启用
		//Available	空闲
		//Charging	充电中
		//Finishing	充电结束
		//Preparing	准备中
		//Faulted	故障
		//Reserved	预留
		//Unavailable	不可用
		//expiry 已经注销
		//work 已经工作过

		// only update the row if the view has not been recycled for another position
		int tag = (int) ivStatus.getTag();
		if (tag != position) return;

		// Available, Charging, Finishing and Preparing use the on icon and the other listed states
		// use the off icon. An unlisted status leaves the text empty and sets the off icon.
		switch (status){
			case "Accepted":
				tvStatus.setText(R.string.m125启用中);
				if(tag == position){
					ivStatus.setImageResource(R.drawable.charger_status_off);
				}
				break;
			case "Available":
				tvStatus.setText(R.string.m117空闲);
				if(tag == position){
					ivStatus.setImageResource(R.drawable.charger_status_on);
				}
				break;
			case "Charging":
				tvStatus.setText(R.string.m118充电中);
				if(tag == position){
					ivStatus.setImageResource(R.drawable.charger_status_on);
				}
				break;
			case "expiry":
				tvStatus.setText(R.string.m124已经注销);
				if(tag == position){
					ivStatus.setImageResource(R.drawable.charger_status_off);
				}
				break;
			case "Faulted":
				tvStatus.setText(R.string.m121故障);
				if(tag == position){
					ivStatus.setImageResource(R.drawable.charger_status_off);
				}
				break;
			case "Finishing":
				tvStatus.setText(R.string.m120充电结束);
				if(tag == position){
					ivStatus.setImageResource(R.drawable.charger_status_on);
				}
				break;
			case "Preparing":
				tvStatus.setText(R.string.m119准备中);
				if(tag == position){
					ivStatus.setImageResource(R.drawable.charger_status_on);
				}
				break;
			case "Reserved":
				tvStatus.setText(R.string.m121故障);
				if(tag == position){
					ivStatus.setImageResource(R.drawable.charger_status_off);
				}
				break;
			case "SuspendedEV":
				tvStatus.setText(R.string.m121故障);
				if(tag == position){
					ivStatus.setImageResource(R.drawable.charger_status_off);
				}
				break;
			case "Unavailable":
				tvStatus.setText(R.string.m122不可用);
				if(tag == position){
					ivStatus.setImageResource(R.drawable.charger_status_off);
				}
				break;
			case "work":
				tvStatus.setText(R.string.m126已经工作过);
				if(tag == position){
					ivStatus.setImageResource(R.drawable.charger_status_off);
				}
				break;
			default:
				if(tag == position){
					ivStatus.setImageResource(R.drawable.charger_status_off);
				}
				break;
		}
	}
}
