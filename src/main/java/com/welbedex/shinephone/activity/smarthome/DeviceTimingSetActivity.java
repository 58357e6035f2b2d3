/*
 * Lets the user create, edit or delete a timed on/off task for one smart-home device, starting
 * from values passed in the launching intent. onCreate reads the extras into fields, builds the
 * temperature choices and fills the rows. Pickers, the on/off dialog and the repeat screen then
 * rewrite those fields and the row texts. On confirm, a "switch" device hands a SwitchTimingBean
 * to its EventBus subscriber. Other types post a JSON add or update request, and delete posts a
 * delete request, all to the same URL. Each request's action is set by its SmartTaskEnum entry,
 * and a successful one posts DeviceTimingMsg before the screen closes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DeviceTimingMsg;
import com.welbedex.shinephone.bean.smarthome.SwitchTimingBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.welbedex.shinephone.view.CustomPickView;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class DeviceTimingSetActivity extends DemoBase {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvTimeValue)
    AutoFitTextViewTwo tvTimeValue;
    @BindView(R.id.tvRepeatValue)
    AutoFitTextViewTwo tvRepeatValue;
    @BindView(R.id.tvOnOffValue)
    AutoFitTextViewTwo tvOnOffValue;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvTempValue)
    AutoFitTextViewTwo tvTempValue;
    @BindView(R.id.clTemp)
    ConstraintLayout clTemp;
    /**
     * Labels for the on/off dialog and row: index 0 is the on text and index 1 the off text;
     * setOnoffUI and setOnOff both rely on this order.
     */
    private String[] onOffArray;
    private String loopType;
    private String loopValue;
    private String timeValue;
    private String deviceType;
    private String road;
    private String mode;
    private String name;
    /**
     * Id of the existing task; non-empty means edit mode, so it chooses update over add on confirm
     * and shows the delete row.
     */
    private String cid;
    /**
     * Action key sent to the server: "open" and "shut" come from the on/off dialog, and "set"
     * comes from picking a temperature.
     */
    private String cKey;
    /**
     * Target temperature text, sent only when non-empty; choosing off clears it so no temperature
     * is sent with a "shut" task.
     */
    private String cValue;
    private String mDevId;
    public final static int REQUEST_SET_REPEAT_CODE = 10000;
    private String tempUnit;
    /**
     * Temperature choices for the picker, filled once in initResource; the picked index maps
     * straight back into this list.
     */
    private List<String> temps = new ArrayList<>();


    /**
     * The three init calls must run in this order: initResource and initViews read deviceType,
     * tempUnit and mode that initIntent sets, and initViews needs the views bound just before.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_detail);
        ButterKnife.bind(this);
        initIntent();
        initResource();
        initViews();
    }

    private void initResource() {
        onOffArray = new String[]{getString(R.string.m183开启), getString(R.string.m184关闭)};

        // deviceType is dereferenced here, so the "devType" extra has to be present. Other types
        // leave temps empty, which matches initViews hiding the temperature row for them.
        if (deviceType.equals("thermostat")) {
            setTempRange(tempUnit,mode);
        }else if (deviceType.equals("wukong")){
            // Gives the 15 values "16.0" to "30.0"; the loop counter is a double, so each label
            // keeps a ".0".
            for (double i = 16; i <= 30; i++) {
                temps.add(String.valueOf(i));
            }
        }

    }

    /**
     * Builds the thermostat choices from unit and mode. For "℃", 5 to 40 in 0.5 steps gives 71
     * entries ("5.0", "5.5", … "40.0"), and holiday mode caps it at 15, giving 21. Any other unit
     * gives 41 to 104 in steps of 1 (64 entries), or 41 to 59 in holiday mode (19 entries).
     */
    private void setTempRange(String unit,String mode){
        double min;
        double max;
        double step;
        temps.clear();
        if (unit.equals("℃")){
            min = 5;
            step = 0.5;
            if ("holiday".equals(mode)){
                max = 15;
            }else {
                max = 40;
            }
        }else {
            min = 41;
            step = 1;
            if ("holiday".equals(mode)){
                max = 59;
            }else {
                max = 104;
            }
        }

        // Steps of 0.5 and 1 are exact in binary floating point, so the loop lands exactly on max
        // and includes it.
        for (double i = min; i <= max; i+=step) {
            temps.add(String.valueOf(i));
        }
    }

    /**
     * All values come from the launching intent's extras. unit and mode are read through
     * getStringExtra, which reads the same extras.
     */
    private void initIntent() {
        Bundle extras = getIntent().getExtras();
        assert extras != null;
        mDevId = extras.getString("devId");
        deviceType = extras.getString("devType");
        name = extras.getString("name");
        road = extras.getString("road");
        cid = extras.getString("cid");
        timeValue = extras.getString("timeValue");
        cKey = extras.getString("key");
        loopType = extras.getString("loopType");
        loopValue = extras.getString("loopValue");
        cValue = extras.getString("cValue");
        tempUnit = getIntent().getStringExtra("unit");
        mode = getIntent().getStringExtra("mode");
    }

    private void initViews() {
        tvTitle.setText(name);
        tvRight.setText(R.string.all_ok);

        // The temperature row only applies to the two device types that have a temperature list.
        if (deviceType.equals("thermostat") || deviceType.equals("wukong")) {
            MyUtils.showAllView(clTemp);
        } else {
            MyUtils.hideAllView(View.GONE, clTemp);
        }
        if (!TextUtils.isEmpty(timeValue)) {
            tvTimeValue.setText(timeValue);
        }

        setOnoffUI();
        setRepeatUI();

        if (!TextUtils.isEmpty(cid)) {
            MyUtils.showAllView(tvDelete);
        }else {
            MyUtils.hideAllView(View.GONE,tvDelete);
        }
    }

    /**
     * Turns loopType and loopValue into the repeat row's text: "-1" is one-time and "0" is daily.
     * "1" reads loopValue as a seven-character mask, with "1111111" shown as daily. Any other
     * loopType leaves the row empty, and that makes the save checks refuse to continue.
     */
    private void setRepeatUI() {
        StringBuilder loopStyle = new StringBuilder();
        if ("-1".equals(loopType)) {
            loopStyle = new StringBuilder(getString(R.string.m384单次));
        } else if ("0".equals(loopType)) {
            loopStyle = new StringBuilder(getString(R.string.m186每天));
        } else if ("1".equals(loopType)) {
            if (loopValue.equals("1111111")) {
                loopStyle = new StringBuilder(getString(R.string.m186每天));
            } else {
                // Each '1' at position i adds entry i of the SmartHomeUtil.getWeeks list. For
                // example, "1010000" gives entries 0 and 2 as "a,c,", and the trailing comma is
                // then cut off below.
                char[] chars = loopValue.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        String week = SmartHomeUtil.getWeeks(this).get(i);
                        loopStyle.append(week).append(",");
                    }
                }
            }
        } else {
            loopStyle = new StringBuilder("");
        }
        String cycleDay = loopStyle.toString();
        if (cycleDay.endsWith(",")) {
            cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
        }
        tvRepeatValue.setText(cycleDay);
    }


    /**
     * One handler for all clickable rows plus the header back and confirm buttons.
     */
    @OnClick({R.id.ivLeft, R.id.clOnOff, R.id.clRepeat, R.id.tvRight, R.id.tvDelete,R.id.clTime,R.id.clTemp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clTime:
                selectTime();
                break;
            case R.id.clRepeat:
                toSetRepeat();
                break;
            case R.id.clOnOff:
                setOnOff();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvDelete:
                deleteTiming();
                break;

            case R.id.tvRight:
                // A switch timing makes no request here: after the same three checks as addTiming,
                // the values go to an EventBus subscriber as a SwitchTimingBean. The bean does not
                // carry cValue or the device id.
                if ("switch".equals(deviceType)) {
                    String timeValue = tvTimeValue.getText().toString().trim();
                    if (TextUtils.isEmpty(timeValue)) {
                        toast(R.string.m482未设置定时);
                        return;
                    }
                    String timeRepeatValue = tvRepeatValue.getText().toString().trim();
                    if (TextUtils.isEmpty(timeRepeatValue)) {
                        toast(R.string.m395重复类型未设置);
                        return;
                    }
                    String onffValue = tvOnOffValue.getText().toString().trim();
                    if (TextUtils.isEmpty(onffValue)) {
                        toast(R.string.未设置执行任务);
                        return;
                    }
                    // The time comes from the row text, while loop data comes from the fields,
                    // which onActivityResult keeps in step with the repeat row.
                    SwitchTimingBean bean = new SwitchTimingBean();
                    bean.setRoad(road);
                    bean.setTimeValue(timeValue);
                    bean.setLoopValue(loopValue);
                    bean.setLoopType(loopType);
                    bean.setcKey(cKey);
                    bean.setName(name);

                    EventBus.getDefault().post(bean);
                    finish();
                } else {
                    // A known cid means the task already exists, so it is updated rather than
                    // added again.
                    if (!TextUtils.isEmpty(cid)) {
                        editTiming();
                    } else {
                        addTiming();
                    }

                }
                break;
            case R.id.clTemp:
                selectTemp();
                break;
        }
    }

    /*选择温度*/
    private void selectTemp(){
        // The picker opens at index 0, and the chosen index is read back from the same temps list.
        CustomPickView.showPickView(this, getString(R.string.m设置温度), temps, null, null, 0,
                0, 0, new CustomPickView.IOnPickViewSelectListener() {
                    @Override
                    public void onSelectedListener(int oprate1, int option1, int option2) {
                        // Picking a temperature implies turning the device on: cKey becomes "set",
                        // which setOnoffUI shows with the on label.
                        String setTemp = temps.get(oprate1);
                        cValue = setTemp;
                        tvTempValue.setText(setTemp + tempUnit);
                        cKey = "set";
                        // a "set" task switches on: its action row says so, as a reopened one does
                        setOnoffUI();
                    }

                    @Override
                    public void onTimeSelectedListener(Date date) {

                    }
                });
    }

    private void setOnOff() {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        // Position 0 maps to "open" and 1 to "shut", matching the onOffArray order. Choosing on
        // after a temperature pick replaces "set" with "open" but keeps cValue, so the temperature
        // is still sent.
        builder.setItems(onOffArray, (parent, view, position, id) -> {
            switch (position) {
                case 0:
                    cKey = "open";
                    tvOnOffValue.setText(onOffArray[position]);
                    if (!TextUtils.isEmpty(cValue)){
                        tvTempValue.setText(cValue + tempUnit);
                    }
                    break;
                case 1:
                    cKey = "shut";
                    tvOnOffValue.setText(onOffArray[position]);
                    // Clearing cValue stops addTiming and editTiming from sending a temperature
                    // with an off task.
                    cValue = null;
                    tvTempValue.setText("");
                    break;
            }
        }).setNegative(getString(R.string.all_no), null).show(getSupportFragmentManager());
    }

    /**
     * The current loop values are passed in so the repeat screen opens on them; its reply comes
     * back in onActivityResult.
     */
    private void toSetRepeat() {
        Intent intent = new Intent(this, RePeatActivity.class);
        intent.putExtra("loopType", loopType);
        intent.putExtra("loopValue", loopValue);
        startActivityForResult(intent, REQUEST_SET_REPEAT_CODE);
    }

    private void selectTime() {
        // The boolean flags show only the hour and minute columns, matching the HH:mm format used
        // when a time is picked.
        CustomPickView.showTimePickView(this, getString(R.string.m596选择时间), null,
                false, false, false, true, true, false,
                "", "", "", getString(R.string.m207时), getString(R.string.m208分),
                "", new CustomPickView.IOnPickViewSelectListener() {
                    @Override
                    public void onSelectedListener(int option1, int option2, int option3) {

                    }

                    @Override
                    public void onTimeSelectedListener(Date date) {
                        // Formats the chosen date as 24-hour "HH:mm", for example 07:05 PM becomes
                        // "19:05". Saving reads this from the row text, not from the field.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", getResources().getConfiguration().locale);

                        timeValue = simpleDateFormat.format(date);
                        tvTimeValue.setText(timeValue);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled repeat screen leaves the loop values unchanged. On RESULT_OK the returned
        // intent must carry both loop extras.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SET_REPEAT_CODE:
                    loopType = data.getStringExtra("loopType");
                    loopValue = data.getStringExtra("loopValue");
                    setRepeatUI();
                    setOnoffUI();
                    break;
            }
        }
    }

    /**
     * With an empty cKey the row keeps its current text, so a new task stays blocked on the "task
     * not set" check. "set" and "open" both show on; every other key, such as "shut", shows off.
     */
    private void setOnoffUI() {
        String onOff;
        if (!TextUtils.isEmpty(cKey)) {
            switch (cKey){
                case "set":
                    onOff = onOffArray[0];
                    // A "set" task also shows its temperature with the unit appended, for example
                    // "22.5" and "℃" become "22.5℃".
                    if (!TextUtils.isEmpty(cValue)){
                        tvTempValue.setText(cValue + tempUnit);
                    }
                    break;
                case "open":
                    onOff = onOffArray[0];
                    break;
                default:
                    onOff = onOffArray[1];
            }
            tvOnOffValue.setText(onOff);
        }
    }

    /**
     * Adds a new task after the same three row checks as the switch path. Each check returns
     * before the progress dialog opens, so a failed check leaves no dialog showing.
     */
    private void addTiming() {
        String timeValue = tvTimeValue.getText().toString().trim();
        if (TextUtils.isEmpty(timeValue)) {
            toast(R.string.m482未设置定时);
            return;
        }
        String timeRepeatValue = tvRepeatValue.getText().toString().trim();
        if (TextUtils.isEmpty(timeRepeatValue)) {
            toast(R.string.m395重复类型未设置);
            return;
        }
        String onffValue = tvOnOffValue.getText().toString().trim();
        if (TextUtils.isEmpty(onffValue)) {
            toast(R.string.未设置执行任务);
            return;
        }
        Mydialog.Show(this);
        // LinkedHashMap keeps keys in the order they are put in.
        Map<String, Object> jsonMap = new LinkedHashMap<String, Object>();
        jsonMap.put("userId", SmartHomeUtil.getUserName());
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", deviceType);
        jsonMap.put("loopType", loopType);
        jsonMap.put("loopValue", loopValue);
        jsonMap.put("cKey", cKey);
        // A new task is always sent with status "0", as a string here.
        jsonMap.put("status", "0");
        jsonMap.put("timeValue", timeValue);
        // This enum entry's key and value pair tells the shared endpoint to add a task.
        jsonMap.put(SmartTaskEnum.ADDTIMGTASK.getKey(), SmartTaskEnum.ADDTIMGTASK.getValue());
        jsonMap.put("lan", getLanguage());
        jsonMap.put("road", road);

        if (!TextUtils.isEmpty(cValue)){
            jsonMap.put("cValue",cValue);
        }

        String json = SmartHomeUtil.mapToJsonString(jsonMap);

        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> Params) {

            }

            @Override
            public void success(String content) {
                try {
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(content);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("data");
                    toast(msg);
                    if (code == 0) {
                        EventBus.getDefault().post(new DeviceTimingMsg());
                        finish();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String errorMsg) {

            }
        });
    }

    /**
     * Updates the existing task identified by cid, with the same row checks as addTiming. Unlike
     * add, it sends no user id, device id or road, and status is the number 0.
     */
    private void editTiming() {
        String timeValue = tvTimeValue.getText().toString().trim();
        if (TextUtils.isEmpty(timeValue)) {
            toast(R.string.m482未设置定时);
            return;
        }
        String timeRepeatValue = tvRepeatValue.getText().toString().trim();
        if (TextUtils.isEmpty(timeRepeatValue)) {
            toast(R.string.m395重复类型未设置);
            return;
        }
        String onffValue = tvOnOffValue.getText().toString().trim();
        if (TextUtils.isEmpty(onffValue)) {
            toast(R.string.未设置执行任务);
            return;
        }


        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<String, Object>();
        jsonMap.put("cid", cid);
        jsonMap.put("status", 0);
        jsonMap.put("loopType", loopType);
        jsonMap.put("loopValue", loopValue);
        jsonMap.put("cKey", cKey);
        if (!TextUtils.isEmpty(cValue)){
            jsonMap.put("cValue",cValue);
        }
        jsonMap.put("devType", deviceType);
        jsonMap.put("timeValue", timeValue);
        // The update entry of SmartTaskEnum selects the update action on the shared endpoint.
        jsonMap.put(SmartTaskEnum.UPDATESMARTASK.getKey(), SmartTaskEnum.UPDATESMARTASK.getValue());
        jsonMap.put("lan", getLanguage());

        String json = SmartHomeUtil.mapToJsonString(jsonMap);

        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> Params) {

            }

            @Override
            public void success(String content) {
                try {
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(content);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("data");
                    toast(msg);
                    if (code == 0) {
                        EventBus.getDefault().post(new DeviceTimingMsg());
                        finish();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String errorMsg) {

            }
        });
    }


    /**
     * Asks for confirmation in a dialog 75% of the screen wide. Only the positive button sends the
     * delete request, which passes cid as taskId along with the user and device ids.
     */
    private void deleteTiming() {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.m确认删除))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Mydialog.Show(DeviceTimingSetActivity.this);
                        Map<String, Object> jsonMap = new LinkedHashMap<String, Object>();
                        jsonMap.put("userId", SmartHomeUtil.getUserName());
                        jsonMap.put("devId", mDevId);
                        jsonMap.put("taskId", cid);
                        jsonMap.put(SmartTaskEnum.DELETESMARTTASK.getKey(), SmartTaskEnum.DELETESMARTTASK.getValue());
                        jsonMap.put("lan", getLanguage());

                        String json = SmartHomeUtil.mapToJsonString(jsonMap);
                        LogUtil.i(json);
                        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostUtil.postListener() {
                            @Override
                            public void Params(Map<String, String> Params) {

                            }

                            @Override
                            public void success(String json) {
                                Mydialog.Dismiss();
                                try {
                                    JSONObject object = new JSONObject(json);
                                    int status = object.getInt("code");
                                    if (status == 0) {
                                        EventBus.getDefault().post(new DeviceTimingMsg());
                                        finish();
                                    }
                                    String data = object.getString("data");
                                    toast(data);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void LoginError(String errorMsg) {

                            }
                        });
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }


}
