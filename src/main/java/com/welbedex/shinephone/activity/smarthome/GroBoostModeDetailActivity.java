/*
 * Shows and edits one boost-mode configuration for a device, then sends it to the server as either
 * a save or a delete. The intent supplies the mode code, a JSON string of current settings and the
 * device id, and freshViews copies these into the form and into the timing fields. Tapping the
 * timing text opens SmartTimingActivity, and its choice comes back as a SmartTimingMsg event that
 * overwrites the timing fields, so the activity has to stay registered on EventBus from onCreate
 * to onDestroy. Save and delete both go through setBoost, which posts ShineBoostEditMsg and closes
 * the screen when the server answers with code "0".
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.ShineBoostEditMsg;
import com.welbedex.shinephone.bean.eventbus.SmartTimingMsg;
import com.welbedex.shinephone.bean.smarthome.GroBoostModeBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GroBoostModeDetailActivity extends DemoBase {



    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.gl_begin)
    Guideline glBegin;
    @BindView(R.id.gl_end)
    Guideline glEnd;
    @BindView(R.id.gp_temp)
    Group gpTemp;
    @BindView(R.id.v_device_temp)
    View vDeviceTemp;
    @BindView(R.id.tv_temp_title)
    TextView tvTempTitle;
    @BindView(R.id.tv_temp_unit)
    TextView tvTempUnit;
    @BindView(R.id.et_temp)
    EditText etTemp;
    @BindView(R.id.gp_power)
    Group gpPower;
    @BindView(R.id.v_device_power)
    View vDevicePower;
    @BindView(R.id.tv_power_title)
    TextView tvPowerTitle;
    @BindView(R.id.tv_power_unit)
    TextView tvPowerUnit;
    @BindView(R.id.et_power)
    EditText etPower;
    @BindView(R.id.gp_timing)
    Group gpTiming;
    @BindView(R.id.v_device_timing)
    View vDeviceTiming;
    @BindView(R.id.tv_timing_title)
    TextView tvTimingTitle;
    @BindView(R.id.iv_timing_status)
    ImageView ivTimingStatus;
    @BindView(R.id.tv_timing_detail)
    TextView tvTimingDetail;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    /**
     * Only the codes "2" and "3" change the title, the power group and setModeType. Any other
     * value is still sent as "mode".
     */
    private String mode;//模式
    private String bean;//详细参数
    /**
     * Names the conf object for the server, and setBoost also uses it as the JSON key that holds
     * the settings. It is set only for mode "2" or "3".
     */
    private String setModeType;//模式类型
    /**
     * "1" means timing is on. Any other value, including null, shows the switch as off, and
     * setBoost turns an empty value into "0".
     */
    private String isTime;//定时时间状态
    private String loopType;//循环类型
    private String loopValue;//循环值
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * Comes only from the bean. Nothing on this screen toggles it, and setBoost sends "0" when it
     * is empty.
     */
    private String status;//是否开启
    private String devId;//设备id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gro_boost_mode_detail);
        ButterKnife.bind(this);
        // Registration lets onEventSetTime receive the timing that SmartTimingActivity chooses. It
        // is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The defaults must be set before initIntent, so that freshViews can overwrite them from
        // the bean. In the other order, loaded timing state would be reset to off and "not set".
        initViews();
        initIntent();
    }

    private void initIntent() {
        mode = getIntent().getStringExtra("mode");//模式类型
        bean = getIntent().getStringExtra("bean");//详细参数
        devId = getIntent().getStringExtra("devId");//设备id
        freshViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.m模式);
        // Delete stays hidden unless the bean reports itemType 1.
        btnDelete.setVisibility(View.GONE);
        isTime = "0";
        tvTimingDetail.setText(R.string.m185未设置);
        ivTimingStatus.setImageResource(R.drawable.switch_off);
    }

    private void freshViews() {
        if (!TextUtils.isEmpty(mode)) {
            String title = getString(R.string.m模式);
            // Any other non-empty code keeps the generic title and leaves setModeType null.
            switch (mode) {
                case "2":
                    title = getString(R.string.固定模式);
                    gpPower.setVisibility(View.VISIBLE);
                    setModeType = "fixedconf";
                    break;
                case "3":
                    title = getString(R.string.手动模式);
                    gpPower.setVisibility(View.GONE);
                    setModeType = "manualconf";
                    break;
            }
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(bean)) {
            // Empty temp and power values leave the edit texts unchanged, but the timing fields
            // are copied as they are, even when null.
            GroBoostModeBean groBoostModeBean = new Gson().fromJson(bean, GroBoostModeBean.class);
            String temp = groBoostModeBean.getTemp();
            if (!TextUtils.isEmpty(temp)) {
                etTemp.setText(temp);
            }
            String power = groBoostModeBean.getPower();
            if (!TextUtils.isEmpty(power)) {
                etPower.setText(power);
            }
            startTime = groBoostModeBean.getStartTime();
            endTime = groBoostModeBean.getEndTime();
            loopType = groBoostModeBean.getLoopType();
            loopValue = groBoostModeBean.getLoopValue();
            isTime = groBoostModeBean.getIsTime();//是否定时

            status = groBoostModeBean.getStatus();//开启状态
            // Only "1" shows the blue switch, so a null isTime from the bean shows the switch as
            // off.
            ivTimingStatus.setImageResource("1".equals(isTime) ? R.drawable.switch_blue_on : R.drawable.switch_off);
            setRepeatUI();

            //itemtype==1 显示删除按钮
            if (groBoostModeBean.getItemType() == 1) {
                btnDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    //循环类型
    private void setRepeatUI() {
        // With startTime "08:00" and endTime "18:00" the text begins "08:00~18:00", and the loop
        // text from SmartHomeUtil is appended. If either time is empty, only the loop text is
        // used.
        String time = "";
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            time = startTime + "~" + endTime;
        }
        time = time + SmartHomeUtil.getLoopValue(this, loopType, loopValue);
        // Java concatenation of "" and a null loop text gives the string "null". That case and an
        // empty result leave the previous text, such as "not set", in place.
        if (!TextUtils.isEmpty(time) && !"null".equals(time)) {
            tvTimingDetail.setText(time);
        }
    }


    @OnClick({R.id.ivLeft, R.id.btnSave, R.id.btnDelete,R.id.iv_timing_status, R.id.tv_timing_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnSave:
                //保存
                setBoost(false);
                break;
            case R.id.btnDelete:
                //删除
                setBoost(true);
                break;
            case R.id.iv_timing_status:
                //设置开关状态
                setTimeStatus();
                break;
            case R.id.tv_timing_detail:
                //设置时间重复
                toSetTiming();
                break;
        }
    }
    /**
     * Sends the current timing values so SmartTimingActivity can start from them. The edited
     * values come back through onEventSetTime, not through an activity result.
     */
    private void toSetTiming() {
        Intent intent = new Intent(this, SmartTimingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("loopType", loopType);
        bundle.putString("loopValue", loopValue);
        bundle.putString("jumptype", "3");
        intent.putExtras(bundle);
        startActivity(intent);
    }
    private void setTimeStatus() {
        // Any value other than "1", null included, becomes "1". Only "1" becomes "0".
        if (!"1".equals(isTime)) {
            isTime = "1";
            ivTimingStatus.setImageResource(R.drawable.switch_blue_on);
        }else{
            isTime = "0";
            ivTimingStatus.setImageResource(R.drawable.switch_off);
        }
    }

    private void setBoost(boolean isDelete) {
        String temp = etTemp.getText().toString();
        String power = etPower.getText().toString();

        // Empty flags are normalised to "0" before they are sent. The fields keep the normalised
        // value afterwards.
        if (TextUtils.isEmpty(isTime)) {
            isTime = "0";
        }
        if (TextUtils.isEmpty(status)) {
            status = "0";
        }
        // The dialog is shown before the request is built.
        Mydialog.Show(this);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "saveBoostMode");
            jsonObject.put("uid", SmartHomeUtil.getUserName());
            jsonObject.put("devId", devId);
            jsonObject.put("setModeType", setModeType);
            jsonObject.put("mode", mode);
            jsonObject.put("lan", getLanguage());
            JSONObject confJsonObject = new JSONObject();
            // Temp is left out when its box is empty, but power is always sent, even as an empty
            // string or while the power group is hidden in mode "3".
            if (!isDelete) {//保存
                confJsonObject.put("status", status);
                if (!TextUtils.isEmpty(temp)) {
                    confJsonObject.put("temp", temp);
                }
                confJsonObject.put("power", power);
                confJsonObject.put("isTime", isTime);
                confJsonObject.put("startTime", startTime);
                confJsonObject.put("endTime", endTime);
                confJsonObject.put("loopType", loopType);
                confJsonObject.put("loopValue", loopValue);
            } else {//删除
                // A delete sends only status 0 inside the conf object, under the same setModeType
                // key as a save.
                confJsonObject.put("status", 0);
            }
            // The settings are nested under the key named by setModeType, for example "fixedconf"
            // for mode "2".
            jsonObject.put(setModeType, confJsonObject);

            final String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.synchronizeBoostList(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {

                    JSONObject jsonObject = null;
                    try {
                        // If the body is not valid JSON, jsonObject stays null, and nothing
                        // happens: no toast and the screen stays open.
                        jsonObject = new JSONObject(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String code = jsonObject.optString("code");
                        String data = jsonObject.optString("data");

                        // The server's data text is shown for every code, and only code "0" goes
                        // on to close the screen.
                        toast(data);
                        if ("0".equals(code)) {
                            ShineBoostEditMsg msg = new ShineBoostEditMsg();
                            // The event carries no data and only signals subscribers that a boost
                            // mode changed, before this screen finishes.
                            EventBus.getDefault().post(msg);
                            finish();
                        }
                    }
                }

                @Override
                public void error(String err) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetTime(@NonNull SmartTimingMsg bean){
        // Only the four timing fields change here. isTime is left alone, so the switch state is
        // independent of the chosen times.
        loopType = bean.getLoopType();
        loopValue = bean.getLoopValue();
        startTime = bean.getStartTime();
        endTime = bean.getEndTime();
        setRepeatUI();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity and releases the bus's
        // reference to it.
        EventBus.getDefault().unregister(this);
    }
}
