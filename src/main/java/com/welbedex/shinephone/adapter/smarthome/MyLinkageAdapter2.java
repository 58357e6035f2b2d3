/*
 * Fills linkage-rule rows, inflated from item_linkage_list2, and an add-entry row in a multi-item
 * RecyclerView adapter. For a rule row, convert reduces status and runStatus to a display state,
 * blanks the reused texts and icon, and fills them from the first device and its first task
 * condition. It then sets the name and time, and styles the row for that state. setIcon picks the
 * device drawable from the same state, and click listeners for the toggle, the background and the
 * add button are attached on every bind.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.LinkageTaskBean;
import com.welbedex.shinephone.bean.smarthome.PvLinkageBean;
import com.welbedex.shinephone.view.ScaleConstraintLayout;

import java.util.List;

public class MyLinkageAdapter2 extends BaseMultiItemQuickAdapter<PvLinkageBean, BaseViewHolder> {

    public static final int TYPE_ADD = -1;
    public static final int TYPE_DEFAULT = 0;
    /**
     * Context given by the caller, used for labels, colours and the add-row string; the task-text
     * strings come from the base adapter's mContext instead.
     */
    private Context context;

    public MyLinkageAdapter2(Context context, @Nullable List<PvLinkageBean> data) {
        super(data);
        // TYPE_ADD (-1) items inflate item_linkage_add and TYPE_DEFAULT (0) items inflate
        // item_linkage_list2; convert branches on the same getItemType value.
        addItemType(TYPE_ADD, R.layout.item_linkage_add);
        addItemType(TYPE_DEFAULT, R.layout.item_linkage_list2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PvLinkageBean item) {

        // Every item whose type is not TYPE_ADD is bound as a rule row.
        if (item.getItemType()!=TYPE_ADD){
            String name = item.getName();
            String status = item.getStatus();
            String startTime = item.getStartTime();
            String endTime = item.getEndTime();
            String runStatus = item.getRunStatus();

            // Starts at 3; status "0" changes it to 1 when runStatus is "1" and to 2 for any other
            // runStatus, null included. A null or non-"0" status keeps 3; for example, status "1"
            // with runStatus "1" still gives 3.
            int type =3;
            if ("0".equals(status)){
                if ("1".equals(runStatus)){
                    type=1;
                }else {
                    type=2;
                }
            }

            TextView tvLinkagePower = helper.getView(R.id.tvLinkagePower);
            TextView tvTakePower = helper.getView(R.id.tvTakePower);
            TextView tvDevice = helper.getView(R.id.tvDevice);

            List<PvLinkageBean.DeviceBean> conf = item.getConf();
            // Only the first device is shown. With none, the power and device texts stay
            // empty.
            tvLinkagePower.setText("");
            // Blanking happens before the device check because holders are recycled; without it, a
            // row with no devices would keep another rule's power and device texts and icon.
            tvTakePower.setText("");
            tvDevice.setText("");
            ImageView ivIcon = helper.getView(R.id.ivIcon);
            ivIcon.setImageDrawable(null);
            if (conf!=null&&conf.size()>0) {
                PvLinkageBean.DeviceBean deviceBean = conf.get(0);
                String devType = deviceBean.getDevType();
                String devName = deviceBean.getDevName();
                String linkagePower = deviceBean.getLinkagePower();
                String loadPower = deviceBean.getLoadPower();

                // A devType outside these cases leaves the icon cleared.
                switch (devType){
                    // setIcon receives the on drawable first and the off drawable second; an
                    // unlisted devType leaves the icon blank.
                    case "shineBoot":
                        setIcon(type,ivIcon,R.drawable.linkage_shineboost_on,R.drawable.linkage_shineboost_off);
                        break;
                    case "charger":
                        setIcon(type,ivIcon,R.drawable.linkage_charge_on,R.drawable.linkage_charge_off);
                        break;
                    case "wukong":
                        setIcon(type,ivIcon,R.drawable.linkage_air_on,R.drawable.linkage_air_off);
                        break;
                    case "switch":
                        setIcon(type,ivIcon,R.drawable.linkage_switch_on,R.drawable.linkage_switch_off);
                        break;
                    case "socket":
                        setIcon(type,ivIcon,R.drawable.linkage_socket_on,R.drawable.linkage_socket_off);
                        break;
                    case "thermostat":
                        setIcon(type,ivIcon,R.drawable.linkage_themostat_on,R.drawable.linkage_themostat_off);
                        break;

                }


                // Only the first condition of the first device is described, and with an empty
                // condition list the device text stays blank.
                List<LinkageTaskBean> condition = deviceBean.getCondition();
                if (condition.size()>0){
                    LinkageTaskBean linkageTaskBean = condition.get(0);
                    String onOff = linkageTaskBean.getOnoff();
                    String temp = linkageTaskBean.getSetTemp();
                    // Default sub-label and on/off wording, used unless the device type replaces
                    // them below.
                    String subName = mContext.getString(R.string.m221开关);
                    String subStatusOn = mContext.getString(R.string.m183开启);
                    String subStatusOff = mContext.getString(R.string.m184关闭);

                    // A switch takes its road name as the sub-label, and a charger takes its gun
                    // name together with charging-specific on/off wording.
                    switch (devType){
                        case "switch":
                            subName = linkageTaskBean.getRoadName();
                            break;
                        case "charger":
                            subName = linkageTaskBean.getGunName();
                            subStatusOn = mContext.getString(R.string.m充电);
                            subStatusOff = mContext.getString(R.string.m108停止充电);
                            break;
                    }

                    // A null or empty road or gun name reverts to the default sub-label.
                    if (TextUtils.isEmpty(subName)){
                        subName = mContext.getString(R.string.m221开关);
                    }

                    String setType = linkageTaskBean.getSetType();
                    String s ="";
                    // With setType "2" the text is the device name, two spaces, the sub-label, a
                    // colon and the on or off wording, chosen by onOff "1" or anything else. For
                    // example, a charger "C1" with gun name "G1" and onOff "0" gives "C1  G1:"
                    // followed by the stop-charging text.
                    if ("2".equals(setType)){
                        if ("1".equals(onOff)){
                            s = devName+"  "+subName+":"+subStatusOn;
                        }else {
                            s = devName+"  "+subName+":"+subStatusOff;
                        }
                    }else {
                        // Any setType other than "2", null included, is shown as the
                        // set-temperature label with the raw setTemp value and the Celsius sign.
                        s = devName+"  "+context.getString(R.string.m设置温度)+":"+temp+"℃";
                    }
                    tvDevice.setText(s);
                }


                // A null or empty value is shown as 0, giving the label followed by " 0W";
                // loadPower gets the same fallback below.
                if (TextUtils.isEmpty(linkagePower)){
                    linkagePower="0";
                }
                linkagePower=context.getString(R.string.联动功率)+" "+linkagePower+"W";
                tvLinkagePower.setText(linkagePower);
                if (TextUtils.isEmpty(loadPower)){
                    loadPower="0";
                }
                loadPower = context.getString(R.string.设备功率)+" "+loadPower+"W";
                tvTakePower.setText(loadPower);
            }

            TextView tvLinkName = helper.getView(R.id.tvLinkName);
            tvLinkName.setText(name);

            // Start and end are joined with a hyphen, so "07:30" and "20:00" display as
            // "07:30-20:00".
            String time = startTime+"-"+endTime;
            TextView tvTime = helper.getView(R.id.tvTime);
            tvTime.setText(time);

            TextView tvWorkStatus = helper.getView(R.id.tvStatus);
            ScaleConstraintLayout clBackground = helper.getView(R.id.background_parent);
            ImageView ivOnoff = helper.getView(R.id.ivOnoff);
            ImageView ivLinkage = helper.getView(R.id.ivLinkage);
            ImageView ivTakePower = helper.getView(R.id.ivTakePower);

            // All three states assign every styled view so recycled rows never mix schemes. Only
            // state 1 shows the status badge and item_linkage_bg, state 2 uses
            // shape_linkage_norunning with no badge, and state 3 switches to the off images and
            // the content_bg_white text colour.
            switch (type){
                case 1:
                    clBackground.setBackgroundResource(R.drawable.item_linkage_bg);
                    tvWorkStatus.setBackgroundResource(R.drawable.shape_white50_360);
                    tvWorkStatus.setText(R.string.工作中);
                    ivOnoff.setImageResource(R.drawable.linkage_on);
                    tvLinkName.setTextColor(ContextCompat.getColor(context,R.color.item_linkage_text));
                    tvTime.setTextColor(ContextCompat.getColor(context,R.color.item_linkage_text));
                    tvLinkagePower.setTextColor(ContextCompat.getColor(context,R.color.item_linkage_text));
                    tvTakePower.setTextColor(ContextCompat.getColor(context,R.color.item_linkage_text));
                    tvDevice.setTextColor(ContextCompat.getColor(context,R.color.item_linkage_text));
                    ivLinkage.setImageResource(R.drawable.linkage_power);
                    ivTakePower.setImageResource(R.drawable.take_power);
                    break;
                case 2:
                    clBackground.setBackgroundResource(R.drawable.shape_linkage_norunning);
                    // Setting resource 0 removes a badge background that a state-1 row may have
                    // left on this recycled view.
                    tvWorkStatus.setBackgroundResource(0);
                    tvWorkStatus.setText("");
                    ivOnoff.setImageResource(R.drawable.linkage_on);
                    tvLinkName.setTextColor(ContextCompat.getColor(context,R.color.item_linkage_text));
                    tvTime.setTextColor(ContextCompat.getColor(context,R.color.item_linkage_text));
                    tvLinkagePower.setTextColor(ContextCompat.getColor(context,R.color.item_linkage_text));
                    tvTakePower.setTextColor(ContextCompat.getColor(context,R.color.item_linkage_text));
                    tvDevice.setTextColor(ContextCompat.getColor(context,R.color.item_linkage_text));
                    ivLinkage.setImageResource(R.drawable.linkage_power);
                    ivTakePower.setImageResource(R.drawable.take_power);
                    break;
                case 3:
                    clBackground.setBackgroundResource(R.drawable.shape_linkage_nostatus);
                    tvWorkStatus.setBackgroundResource(0);
                    tvWorkStatus.setText("");
                    ivOnoff.setImageResource(R.drawable.switch_off);
                    tvLinkName.setTextColor(ContextCompat.getColor(context,R.color.content_bg_white));
                    tvTime.setTextColor(ContextCompat.getColor(context,R.color.content_bg_white));
                    tvLinkagePower.setTextColor(ContextCompat.getColor(context,R.color.content_bg_white));
                    tvTakePower.setTextColor(ContextCompat.getColor(context,R.color.content_bg_white));
                    tvDevice.setTextColor(ContextCompat.getColor(context,R.color.content_bg_white));
                    ivLinkage.setImageResource(R.drawable.linkage_power_off);
                    ivTakePower.setImageResource(R.drawable.device_power_off);
                    break;
            }
        }else {

            // The add-entry row sets only the label, taken from the stored context.
            String name = context.getResources().getString(R.string.m373自定义);
            helper.setText(R.id.tvLinkName,name);

        }
        // Attached for both row types on every bind, so the host's item-child click listener
        // receives taps on the toggle, the row background and the add button.
        helper.addOnClickListener(R.id.ivOnoff);
        helper.addOnClickListener(R.id.background_parent);
        helper.addOnClickListener(R.id.iv_add_linkage);
    }

    /**
     * Returns nothing; it shows icon1 when the state is 1 or 2, and icon2 for state 3 or any other
     * value.
     */
    private void setIcon(int type, ImageView ivIcon, int icon1, int icon2) {
        if (type ==1||type ==2){
            ivIcon.setImageResource(icon1);
        }else {
            ivIcon.setImageResource(icon2);
        }
    }
}
