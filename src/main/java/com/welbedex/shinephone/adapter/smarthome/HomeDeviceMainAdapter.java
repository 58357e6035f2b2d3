/*
 * Binds the home screen's device cards, one per HomeAllDeviceBean.DataBean. Each card shows a room
 * name, a network warning, a device name, an icon, and either a "data" group with two value/label
 * pairs or a "no data" group with one status text. The device type decides which group is shown,
 * what the values mean, whether the on/off switch is visible and which on/off icon is used.
 * Charger cards start blank and are filled later by an HTTP request; the reply goes through
 * setStatus, which compares the icon's position tag so a recycled card is not overwritten.
 * getItemCount caps how many cards appear, and setItemCount can raise the cap.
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
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Home
 */

public class HomeDeviceMainAdapter extends BaseQuickAdapter<HomeAllDeviceBean.DataBean, BaseViewHolder> {
    /**
     * Used only in getStatusById, to look up the language sent with the charger request.
     */
    private Context context;
    /**
     * Visible-row cap, 3 by default; getItemCount reads it only when the data holds more than 3
     * items.
     */
    private int mItemCount = 3;

    /**
     * The caller picks the layout, which must contain every view id that convert and
     * addOnClickListener look up.
     */
    public HomeDeviceMainAdapter(Context context, int layoutResId, @Nullable List<HomeAllDeviceBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAllDeviceBean.DataBean item) {
        Group nodataGroup = helper.getView(R.id.group_no_data);
        Group dataGroup = helper.getView(R.id.group_data);
        String roomName = item.getRoomName();
        // When the room name is null or empty, "--" is still written, but into a hidden view.
        if (TextUtils.isEmpty(roomName)) {
            roomName = "--";
            helper.setVisible(R.id.tvRoomName, false);
        } else {
            helper.setVisible(R.id.tvRoomName, true);
        }
        helper.setText(R.id.tvRoomName, roomName);
        ImageView ivSwitch = helper.getView(R.id.iv_switch);
        // The switch is made visible first on every bind, because holders are recycled; ameter,
        // charger and shineBoot hide it again below.
        helper.setVisible(R.id.rl_switch, true);
        TextView tvCurrentData = helper.getView(R.id.tvValue1);
        TextView tvCurrentText = helper.getView(R.id.tvName1);
        TextView tvSettingData = helper.getView(R.id.tvValue2);
        TextView tvSettingText = helper.getView(R.id.tvName2);
        TextView tvIsNetwork = helper.getView(R.id.tvNetwork);
        // The network label is shown only when isExistNetwork() is false, so it works as a
        // warning.
        if (item.isExistNetwork()) {
            tvIsNetwork.setVisibility(View.GONE);
        } else {
            tvIsNetwork.setVisibility(View.VISIBLE);
        }

        String devType = item.getDevType();
        String name = item.getName();
        int adapterPosition = helper.getAdapterPosition();
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // The position stored here is compared in setStatus when a charger reply arrives.
        ivIcon.setTag(adapterPosition);
        // devType must not be null, since a String switch on null throws. Most branches replace an
        // empty name with the type literal; ameter keeps the name as given.
        switch (devType) {
            case "thermostat":

                if (TextUtils.isEmpty(name)) {
                    name = "thermostat";
                }
                int onoff = item.getOnoff();
                // Only onoff == 1 counts as on; any other value shows the closed text and the off
                // icons.
                if (onoff == 1) {
                    String roomTemp = item.getRoomTemp();//室温
                    String setTemp = item.getSetTemp();//设置温度
                    // Room and set temperatures must be numeric strings here. Double.parseDouble
                    // throws on null, empty or non-numeric text, and nothing in convert catches
                    // it.
                    double dRoomTemp = Double.parseDouble(roomTemp);
                    double dSetTemp = Double.parseDouble(setTemp);

                    String mRoomTemp = MyUtils.roundDouble2String(dRoomTemp, 2) + "℃";
                    String mSetTemp = MyUtils.roundDouble2String(dSetTemp, 2) + "℃";
                    tvCurrentData.setText(mRoomTemp);
                    tvCurrentText.setText(R.string.m276室温);
                    tvSettingData.setText(mSetTemp);
                    tvSettingText.setText(R.string.m设置温度);

                    MyUtils.hideAllView(View.GONE, nodataGroup);
                    MyUtils.showAllView(dataGroup);

                    ivSwitch.setImageResource(R.drawable.smarthome_on);
                    helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_on);
                } else {
                    MyUtils.hideAllView(View.GONE, dataGroup);
                    MyUtils.showAllView(nodataGroup);
                    helper.setText(R.id.tvNodata, R.string.m206已关闭);
                    ivSwitch.setImageResource(R.drawable.smarthome_off);
                    helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_off);
                }

                break;
            // Same layout rules as the thermostat branch, with air-conditioner icons.
            case "wukong":
                if (TextUtils.isEmpty(name)) {
                    name = "wukong";
                }
                int onoff4 = item.getOnoff();
                if (onoff4 == 1) {
                    String roomTemp = item.getRoomTemp();
                    String setTemp = item.getSetTemp();
                    double dRoomTemp = Double.parseDouble(roomTemp);
                    double dSetTemp = Double.parseDouble(setTemp);
                    String mRoomTemp = MyUtils.roundDouble2String(dRoomTemp, 2) + "℃";
                    String mSetTemp = MyUtils.roundDouble2String(dSetTemp, 2) + "℃";
                    tvCurrentData.setText(mRoomTemp);
                    tvCurrentText.setText(R.string.m276室温);
                    tvSettingData.setText(mSetTemp);
                    tvSettingText.setText(R.string.m设置温度);
                    MyUtils.hideAllView(View.GONE, nodataGroup);
                    MyUtils.showAllView(dataGroup);
                    ivSwitch.setImageResource(R.drawable.smarthome_on);
                    helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_on);
                } else {
                    MyUtils.hideAllView(View.GONE, dataGroup);
                    MyUtils.showAllView(nodataGroup);
                    helper.setText(R.id.tvNodata, R.string.m206已关闭);
                    ivSwitch.setImageResource(R.drawable.smarthome_off);
                    helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_off);
                }

                break;
            case "switch":
                if (TextUtils.isEmpty(name)) {
                    name = "switch";
                }
                int onoff3 = item.getOnoff();
                // A switch device never shows the data group; its state is only the opened/closed
                // text and the on/off icons.
                MyUtils.hideAllView(View.GONE, dataGroup);
                MyUtils.showAllView(nodataGroup);
                if (onoff3 == 1) {
                    helper.setText(R.id.tvNodata, R.string.m205已开启);
                    ivSwitch.setImageResource(R.drawable.smarthome_on);
                    helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_on);
                } else {
                    helper.setText(R.id.tvNodata, R.string.m206已关闭);
                    ivSwitch.setImageResource(R.drawable.smarthome_off);
                    helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_off);
                }

                break;
            case "socket":

                if (TextUtils.isEmpty(name)) {
                    name = "socket";
                }


                int onoff2 = item.getOnoff();

                if (onoff2 == 1) {
                    String power = item.getPower();//实时功率

                    // Empty or null readings stay 0. For example, dayEle "" and power "12.5" give
                    // 0 kWh today and 12.5 W current power. The day value is parsed as a float and
                    // widened to double.
                    double dayEle = 0;
                    if (!TextUtils.isEmpty(item.getDayEle())) {
                        dayEle = Float.parseFloat(item.getDayEle());//当日用电量
                    }
                    double dPower = 0;
                    if (!TextUtils.isEmpty(power)) {
                        dPower = Double.parseDouble(power);
                    }

                    String mCurrent = MyUtils.roundDouble2String(dPower, 2) + "W";
                    String mVoltage = MyUtils.roundDouble2String(dayEle, 2) + "kWh";
                    // The first pair shows current power in W, and the second shows today's energy
                    // in kWh.
                    tvCurrentData.setText(mCurrent);
                    tvCurrentText.setText(R.string.当前功率);
                    tvSettingData.setText(mVoltage);
                    tvSettingText.setText(R.string.fragment1_Puser);

                    MyUtils.hideAllView(View.GONE, nodataGroup);
                    MyUtils.showAllView(dataGroup);

                    ivSwitch.setImageResource(R.drawable.smarthome_on);
                    helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_on);
                } else {
                    MyUtils.hideAllView(View.GONE, dataGroup);
                    MyUtils.showAllView(nodataGroup);
                    helper.setText(R.id.tvNodata, R.string.m206已关闭);
                    ivSwitch.setImageResource(R.drawable.smarthome_off);
                    helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_off);
                }
                break;


            // An electricity meter has no switch. Its month energy is parsed first (0 when empty),
            // but it is shown only while online == 1.
            case "ameter":
                //电表在线
                int online = item.getOnline();
                helper.setVisible(R.id.rl_switch, false);
                double monthEle = 0;
                if (!TextUtils.isEmpty(item.getMonthEle())) {
                    monthEle = Double.parseDouble(item.getMonthEle());
                }
                String totalEle = MyUtils.double2String(monthEle, 2) + "kWh";
                if (online == 1) {
                    MyUtils.hideAllView(View.GONE, nodataGroup);
                    MyUtils.showAllView(dataGroup);
                    tvCurrentData.setText(totalEle);
                    tvCurrentText.setText(R.string.月电量);
                    // The second pair is cleared so that text from a previously bound device does
                    // not stay in the recycled card.
                    tvSettingData.setText("");
                    tvSettingText.setText("");
                    helper.setImageResource(R.id.ivIcon, R.drawable.ameter_status_on);
                } else {
                    MyUtils.hideAllView(View.GONE, dataGroup);
                    MyUtils.showAllView(nodataGroup);
                    helper.setText(R.id.tvNodata, R.string.不在线);
                    ivSwitch.setImageResource(R.drawable.smarthome_off);
                    helper.setImageResource(R.id.ivIcon, R.drawable.ameter_status_off);
                }
                break;
            case "charger":
                if (TextUtils.isEmpty(name)) {
                    name = "charger";
                }
                // A charger card starts in the no-data state with blank text and the off icon. The
                // real status is applied only when getStatusById's reply arrives, after convert
                // has returned.
                MyUtils.hideAllView(View.GONE, dataGroup);
                MyUtils.showAllView(nodataGroup);
                helper.setVisible(R.id.rl_switch, false);
                TextView tvStatus = helper.getView(R.id.tvNodata);
                tvStatus.setText("");
                ImageView ivStatus = helper.getView(R.id.ivIcon);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                getStatusById(item.getHost(), item.getDevId(), tvStatus, ivStatus, adapterPosition);
                break;
            case "shineBoot":
                if (TextUtils.isEmpty(name)) {
                    name = "shineBoot";
                }
                int onlineBoost = item.getOnline();
                helper.setVisible(R.id.rl_switch, false);
                if (onlineBoost == 1) {
                    // Power and temperature are shown as returned, with no parsing or rounding,
                    // just the unit added.
                    String power = item.getPower() + "W";
                    String temp = item.getTemperature() + "℃";
                    tvCurrentData.setText(power);
                    tvCurrentText.setText(R.string.当前功率);
                    tvSettingData.setText(temp);
                    tvSettingText.setText(R.string.m当前温度);

                    MyUtils.hideAllView(View.GONE, nodataGroup);
                    MyUtils.showAllView(dataGroup);
                    helper.setImageResource(R.id.ivIcon, R.drawable.shineboost_status_on);
                } else {
                    MyUtils.hideAllView(View.GONE, dataGroup);
                    MyUtils.showAllView(nodataGroup);
                    helper.setText(R.id.tvNodata, R.string.不在线);
                    helper.setImageResource(R.id.ivIcon, R.drawable.shineboost_status_off);
                }

                break;
        }

        // The name is written after the switch so that any type-literal fallback set in a branch
        // is what appears.
        helper.setText(R.id.tvDeviceName, name);
        // Registers these child views so their clicks reach the adapter's item-child click
        // listener, and not the row click.
        helper.addOnClickListener(R.id.rl_switch, R.id.content, R.id.tv_transfer, R.id.tv_sticky, R.id.tv_delete);
    }

    /**
     * Posts a JSON body to the charger host for the device with this id and applies the returned
     * status to the given views. The views and position are captured by the callback, which may
     * run after the holder has been rebound to another row.
     */
    private void getStatusById(String host, String chargingId, TextView tvStatus, ImageView ivStatus, int adapterPosition) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("sn", chargingId);
        // The connector is fixed at 1, so only the first connector's status is requested.
        jsonMap.put("connectorId", 1);
        jsonMap.put("userId", SmartHomeUtil.getChargingUserName());
        String lan = MyUtils.smarthomeGetLanguage(context);
        jsonMap.put("lan", lan);
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        // Only success does work; Params and LoginError are empty, so on failure the card keeps
        // the blank text and off icon from convert.
        PostUtil.postJson(host + "/ocpp/charge/info", json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void LoginError(String msg) {

            }

            @Override
            public void success(String response) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 0 is parsed into GunBean. getInt throws JSONException if "code" is
                    // absent, and that is caught below.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        GunBean gunBean = new Gson().fromJson(response, GunBean.class);
                        if (gunBean != null) {
                            // If getData() returns null, this throws NullPointerException, which
                            // the catch below swallows.
                            String status = gunBean.getData().getStatus();
                            setStatus(status, tvStatus, ivStatus, adapterPosition);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or status error is only printed, and the card stays in its initial
                    // charger state.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps the charger status string to a localized text and an on/off icon. A null status throws
     * in the switch, which reaches success's catch.
     */
    private void setStatus(String status, TextView tvStatus, ImageView ivStatus, int position) {
        // The tag is set in convert to the adapter position. The icon and the status text change
        // only while the tag still matches the position the request was made for.
        int tag = (int) ivStatus.getTag();
        if (tag != position) {
            return;
        }
        // The on icon is used only for Charging, Available, Finishing and Preparing; every other
        // status gets the off icon.
        switch (status) {
            case "expiry":
                tvStatus.setText(R.string.m124已经注销);
                if (tag == position) {
                    ivStatus.setImageResource(R.drawable.charger_status_off);
                }
                break;
            case "Accepted":
                tvStatus.setText(R.string.m125启用中);
                if (tag == position) {
                    ivStatus.setImageResource(R.drawable.charger_status_off);
                }
                break;
            case "work":
                tvStatus.setText(R.string.m126已经工作过);
                if (tag == position) {
                    ivStatus.setImageResource(R.drawable.charger_status_off);
                }
                break;
            case "Charging":
                tvStatus.setText(R.string.m118充电中);
                if (tag == position) {
                    ivStatus.setImageResource(R.drawable.charger_status_on);
                }
                break;
            case "Unavailable":
                tvStatus.setText(R.string.m122不可用);
                if (tag == position) {
                    ivStatus.setImageResource(R.drawable.charger_status_off);
                }
                break;
            case "Available":
                tvStatus.setText(R.string.m117空闲);
                if (tag == position) {
                    ivStatus.setImageResource(R.drawable.charger_status_on);
                }
                break;
            // Reserved and SuspendedEV show the same text as Faulted.
            case "Reserved":
                tvStatus.setText(R.string.m121故障);
                if (tag == position) {
                    ivStatus.setImageResource(R.drawable.charger_status_off);
                }
                break;
            case "Finishing":
                tvStatus.setText(R.string.m120充电结束);
                if (tag == position) {
                    ivStatus.setImageResource(R.drawable.charger_status_on);
                }
                break;
            case "Faulted":
                tvStatus.setText(R.string.m121故障);
                if (tag == position) {
                    ivStatus.setImageResource(R.drawable.charger_status_off);
                }
                break;
            case "Preparing":
                tvStatus.setText(R.string.m119准备中);
                if (tag == position) {
                    ivStatus.setImageResource(R.drawable.charger_status_on);
                }
                break;
            case "SuspendedEV":
                tvStatus.setText(R.string.m121故障);
                if (tag == position) {
                    ivStatus.setImageResource(R.drawable.charger_status_off);
                }
                break;
            // An unknown status leaves the text blank, as convert set it, and only forces the off
            // icon.
            default:
                if (tag == position) {
                    ivStatus.setImageResource(R.drawable.charger_status_off);
                }
                break;

        }
    }

    /**
     * Only stores the cap. The visible rows change after the adapter is notified of a data change.
     */
    public void setItemCount(int itemCount) {
        this.mItemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        // With more than 3 items the count is mItemCount, at most the items held. For example, 5
        // items show 3 rows until setItemCount(5) is called. With 3 or fewer, every item is shown.
        if (getData().size() > 3) {
            return Math.min(mItemCount, getData().size());
        } else {
            return super.getItemCount();
        }
    }
}
