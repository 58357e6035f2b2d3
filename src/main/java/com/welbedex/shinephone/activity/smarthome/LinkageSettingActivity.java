/*
 * Edits one linkage condition and returns it through EventBus. The condition covers whether grid
 * import or export power is watched, the comparison (greater, equal, less) and threshold, and what
 * the target device should do: switch a road, switch or charge a gun, or set a temperature, with
 * optional run-time limits. Intent extras choose add or edit mode and supply the device id, type,
 * name, an existing LinkageTaskBean and the run-time strings. The view setters then fill both the
 * screen and the private fields that hold the draft. Switch panels and chargers need a server
 * round trip before their road or gun list can be shown. Confirming copies the fields into a new
 * LinkageTaskBean and posts it, deleting posts a DeleteTaskBean, and both paths finish the screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.welbedex.shinephone.bean.smarthome.ChargingBean;
import com.welbedex.shinephone.bean.smarthome.DeleteTaskBean;
import com.welbedex.shinephone.bean.smarthome.LinkageTaskBean;
import com.welbedex.shinephone.bean.smarthome.PanelSwitchBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.CustomPickView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class LinkageSettingActivity extends DemoBase {

    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.et_power)
    EditText etPower;
    @BindView(R.id.tv_import_select)
    AutofitTextViewThree tvImportSelect;
    @BindView(R.id.iv_import_select)
    ImageView ivImportSelect;
    @BindView(R.id.tv_export_select)
    AutofitTextViewThree tvExportSelect;
    @BindView(R.id.iv_export_select)
    ImageView ivExportSelect;
    @BindView(R.id.tv_condition_title)
    TextView tvConditionTitle;
    @BindView(R.id.tv_limit_type)
    TextView tvLimitType;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_onoff_status)
    TextView tvOnoffStatus;
    @BindView(R.id.iv_onoff_status)
    ImageView ivOnoffStatus;
    @BindView(R.id.et_duration_max)
    EditText etDurationMax;
    @BindView(R.id.iv_time_max_status)
    ImageView ivTimeStatusMax;
    @BindView(R.id.et_duration_min)
    EditText etDurationMin;
    @BindView(R.id.iv_time_min_status)
    ImageView ivTimeStatusMin;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.cl_value_type)
    ConstraintLayout clValueType;
    @BindView(R.id.cl_device_status)
    ConstraintLayout clDeviceStatus;
    @BindView(R.id.cl_duration_max)
    ConstraintLayout clDurationMax;
    @BindView(R.id.cl_duration_min)
    ConstraintLayout clDurationMin;
    @BindView(R.id.cl_temp_setting)
    ConstraintLayout clTempSetting;
    @BindView(R.id.tv_value_title)
    TextView tvValueTitle;
    @BindView(R.id.tv_temp_value)
    TextView tvTempValue;
    /**
     * Display symbols for the comparison. Index i matches typeValue[i], so picking position 0 in
     * the dialog shows ">" and stores "greater".
     */
    private String[] limitTypeArray;
    private String[] typeValue;
    /**
     * Labels for the value-type picker: position 0 is on/off mode (setType "2") and position 1 is
     * temperature mode (setType "1").
     */
    private String[] valueTypeArray;
    /**
     * Road names of a switch panel, appended in the order name1, name2, ... by getPanelById.
     * setRoad indexes it with the 1-based road number.
     */
    private List<String> nameList = new ArrayList<>();
    /**
     * Gun labels of a charger, one per connector up to the size of SmartHomeUtil.getLetter().
     * setGun indexes it with the 1-based connector number.
     */
    private List<String> gunNameList = new ArrayList<>();
    private boolean isAdd;
    private String deviceId;
    private String deviceType;
    private String deviceName;
    /**
     * Replaced by the intent extra in initIntent, so it is null when the caller sends no
     * configBean. Edit mode then fills nothing, and deleteCondition just closes.
     */
    private LinkageTaskBean configBean = new LinkageTaskBean();
    // 功率类型 输入， 导出
    private String flag = "1";
    // 功率条件 大于 等于 小于
    private String type = "greater";
    // 功率值
    private String power = "1500";
    /**
     * Target temperature as text. The default "24" has no decimal, whereas entries picked from
     * temps look like "24.0".
     */
    private String setTemp = "24";
    // 开关状态
    private String onoff = "1";
    /**
     * "2" selects on/off mode with the device status and run-time rows; any other value (the
     * picker uses "1") selects temperature mode.
     */
    private String setType = "2";
    /**
     * 1-based switch road as text, written only by setRoad.
     */
    private String road = "1";
    /**
     * Number of charger connectors from the charging list. It stays 0 for other device types,
     * which makes the connectorId string sent on confirm empty.
     */
    private int connectors;
    /**
     * 1-based selected charger connector, set by setGun and encoded back into a per-connector
     * string by settingComplete.
     */
    private int connectorId;
    /**
     * Run-time limits as strings from the intent, where empty or "0" means the limit starts
     * disabled. settingComplete overwrites them with the typed text of enabled rows.
     */
    private String startMax;
    private String startMin;
    private String roadName;
    private String url;
    /**
     * Whether each run-time limit is switched on. setMaxEnable, setMinEnable and setDevRuntime
     * keep it in step with the toggle icons.
     */
    private boolean isMaxEnable;
    private boolean isMinEnable;
    private String gunName;
    private String id;
    /**
     * Picker entries for the temperature dialog, filled by initResource according to deviceType.
     */
    private List<String> temps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkage_setting);
        ButterKnife.bind(this);

        // Order matters here. initViews binds the text watchers and sets a default deviceName.
        // initIntent then overwrites deviceName and reads deviceType. initResource needs
        // deviceType to build the temperature list.
        initViews();
        initIntent();
        initResource();


        // isAdd defaults to true when the extra is missing, so a launch without it fills in the
        // defaults.
        if (isAdd) {
            initAddDataViews();
        } else {
            initEditDataViews();
        }

    }

    /**
     * Builds temps in steps of 1: 16.0 to 30.0 (15 entries) for wukong, and 0.0 to 65.0 (66
     * entries) for every other type except thermostat, which delegates to setTempRange. The values
     * are doubles, so String.valueOf gives text like "16.0".
     */
    private void initResource() {
            double start = 16D;
            double end = 30D;
        switch (deviceType) {
            case "thermostat":
                setTempRange();
                break;
            case "wukong":
                start = 16D;
                end = 30D;
                for(;start<=end;start++) {
                    temps.add(String.valueOf(start));
                }
                break;
            default:
                start = 0D;
                end = 65D;
                for (; start <= end; start++) {
                    temps.add(String.valueOf(start));
                }
                break;
        }


    }

    /**
     * Clears temps and fills 5.0 to 40.0 in steps of 0.5, giving 71 entries. Because 0.5 is exact
     * in binary, the loop lands on 40.0 exactly and includes it.
     */
    private void setTempRange() {
        temps.clear();
        double start = 5D;
        double end = 40D;
        for(;start<=end;start += 0.5) {
            temps.add(String.valueOf(start));
        }
    }

    /**
     * Sets the static labels and the parallel symbol/value arrays that setSymbol and showLimitType
     * index by position.
     */
    private void initViews() {
        tvTitle.setText(R.string.高级设置);
        tvRight.setText(R.string.all_ok);
        limitTypeArray = new String[]{">", "=", "<"};
        typeValue = new String[]{"greater", "equal", "less"};
        valueTypeArray = new String[]{getString(R.string.m221开关), getString(R.string.m1216温度_ios)};
        tvOnoffStatus.setText(R.string.m221开关);
        //界面初始化
        etDurationMax.setHint(String.valueOf(0));
        etDurationMin.setHint(String.valueOf(0));
        etPower.setHint(String.valueOf(0));
        // Overwritten by initIntent, even with null when no deviceName extra is sent. In that case
        // the add and edit paths leave the layout's own text.
        deviceName = getString(R.string.main_device);


        // Typing into a run-time field enables its limit and clearing it disables it, so the
        // toggle icon follows the text. The setText calls in setDevRuntime also pass through this
        // watcher.
        etDurationMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                setMaxEnable(length > 0);

            }
        });


        etDurationMin.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                setMinEnable(length > 0);
            }
        });

        // Read once here and copied into every confirmed task.
        url = SmartHomeUtil.getChargeUrl();

    }


    private void initIntent() {
        // getBooleanExtra falls back to true, so only an explicit false opens edit mode.
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        deviceId = getIntent().getStringExtra("deviceId");
        deviceType = getIntent().getStringExtra("deviceType");
        deviceName = getIntent().getStringExtra("deviceName");
        configBean = getIntent().getParcelableExtra("configBean");
        startMax = getIntent().getStringExtra("startMax");
        startMin = getIntent().getStringExtra("startMin");

    }

    /**
     * Defaults for a new condition: export power (flag 1), greater than 1500, on/off mode,
     * switched on, 24 degrees. setViewsBydevType runs before setOnOff because setValueType("2")
     * shows both run-time rows, and setOnOff then hides the one that does not apply.
     */
    private void initAddDataViews() {
        setSeletPowerType(1);
        setSymbol("greater");
        setPower("1500");
        if (!TextUtils.isEmpty(deviceName)) {
            tvDeviceName.setText(deviceName);
        }
        setViewsBydevType(1, "2", "");
        setOnOff(1);
        setTemp(String.valueOf(24));
        setDevRuntime();
        btnDelete.setVisibility(View.GONE);
    }

    private void initEditDataViews() {
        // The locals below shadow the fields of the same names, and each setter writes its value
        // into the matching field. setDevRuntime reads the startMax and startMin fields, which
        // come from the intent extras.
        if(configBean != null) {
            String flag = configBean.getFlag();
            String type = configBean.getType();
            String power = configBean.getPower();
            String setType = configBean.getSetType();
            String onoff = configBean.getOnoff();
            String road = configBean.getRoad();
            String setTemp = configBean.getSetTemp();
            String startMin = configBean.getStartMin();
            String startMax = configBean.getStartMax();
            String connectorId = configBean.getConnectorId();
             // Kept in the field so settingComplete can send the id back in edit mode.
             id = configBean.getId();
            // 功率类型
            if (!TextUtils.isEmpty(flag)) {
                setSeletPowerType(Integer.parseInt(flag));
            }
            // 限制类型
            if (!TextUtils.isEmpty(type)) {
                setSymbol(type);
            }
            // 设置功率
            if (!TextUtils.isEmpty(power)) {
                setPower(power);
            }
            // 设置设备名字
            if (!TextUtils.isEmpty(deviceName)) {
                tvDeviceName.setText(deviceName);
            }
            // 设置温度
            if (!TextUtils.isEmpty(setTemp)) {
                setTemp(setTemp);
            }
            // 设置自定义设置
            setViewsBydevType(Integer.parseInt(road), setType, connectorId);
            // 设置开关状态
            if (!TextUtils.isEmpty(onoff)) {
                setOnOff(Integer.parseInt(onoff));
            }
            setDevRuntime();
            btnDelete.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tv_limit_type, R.id.iv_onoff_status,
            R.id.cl_value_type, R.id.iv_time_max_status, R.id.iv_time_min_status,
            R.id.btn_delete, R.id.tvRight, R.id.ivLeft, R.id.ll_import_select,
            R.id.ll_export_select, R.id.cl_temp_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                deleteCondition();
                break;
            case R.id.cl_temp_setting:
                selectTemp();
                break;
            case R.id.cl_value_type:
                showValueType();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.iv_onoff_status:
                // Any value other than "0" counts as on, so a tap while onoff is "1" switches it
                // to "0" and the next tap switches it back.
                if ("0".equals(onoff)) {
                    setOnOff(1);
                } else {
                    setOnOff(0);
                }
                break;
            case R.id.iv_time_max_status:
                setMaxEnable(!isMaxEnable);
                break;
            case R.id.iv_time_min_status:
                setMinEnable(!isMinEnable);
                break;
            // The export row sets flag 1 and the import row flag 0, matching the parameter notes
            // of setSeletPowerType.
            case R.id.ll_export_select:
                setSeletPowerType(1);
                break;
            case R.id.ll_import_select:
                setSeletPowerType(0);
                break;
            case R.id.tvRight:
                settingComplete();
                break;
            case R.id.tv_limit_type:
                showLimitType();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the flag and swaps the icon only. The text field is left alone, so a disabled limit
     * keeps its text but is still sent as "0".
     */
    private void setMinEnable(boolean isMinEnable) {
        this.isMinEnable = isMinEnable;
        final int minStatus = isMinEnable ? R.drawable.smarthome_on : R.drawable.smarthome_off;
        ivTimeStatusMin.setImageResource(minStatus);
    }

    private void setMaxEnable(boolean isMaxEnable) {
        this.isMaxEnable = isMaxEnable;
        final int maxStatus = isMaxEnable ? R.drawable.smarthome_on : R.drawable.smarthome_off;
        ivTimeStatusMax.setImageResource(maxStatus);
    }

    /**
     * 设置功率类型
     *
     * @param type 0:电网取电 1：馈回电网
     */
    private void setSeletPowerType(int type) {
        // flag is stored for any value, but only 0 and 1 repaint the rows and the condition title.
        this.flag = String.valueOf(type);
        switch (type) {
            case 1:
                ivImportSelect.setImageResource(R.drawable.shape_circle_gray_ring);
                ivExportSelect.setImageResource(R.drawable.shape_circle_blue_ring);
                tvImportSelect.setTextColor(ContextCompat.getColor(this, R.color.content_bg_white));
                tvExportSelect.setTextColor(ContextCompat.getColor(this, R.color.title_bg_white));
                tvConditionTitle.setText(R.string.m馈回电网功率);

                break;
            case 0:
                ivImportSelect.setImageResource(R.drawable.shape_circle_blue_ring);
                ivExportSelect.setImageResource(R.drawable.shape_circle_gray_ring);
                tvImportSelect.setTextColor(ContextCompat.getColor(this, R.color.title_bg_white));
                tvExportSelect.setTextColor(ContextCompat.getColor(this, R.color.content_bg_white));
                tvConditionTitle.setText(R.string.m电网取电功率);
                break;
            default:
                break;
        }
    }

    /**
     * Maps the stored value to its symbol. Any unknown value shows "<" but is kept unchanged in
     * type and sent that way.
     */
    private void setSymbol(String symbol) {
        this.type = symbol;
        String condition;
        switch (symbol) {
            case "greater":
                condition = limitTypeArray[0];
                break;
            case "equal":
                condition = limitTypeArray[1];
                break;
            case "less":
            default:
                condition = limitTypeArray[2];
                break;
        }
        tvLimitType.setText(condition);
    }

    /**
     * Moves the cursor after the last character. The field is only a starting value, because
     * settingComplete rereads the text.
     */
    private void setPower(String power) {
        this.power = power;
        etPower.setText(power);
        etPower.setSelection(power.length());
    }

    /**
     * The field is always updated, but the icon and run-time rows change only in on/off mode: on
     * shows the max row and off shows the min row. For example, setType "1" with setOnOff(0)
     * stores "0" without repainting anything.
     */
    private void setOnOff(int setOnoff) {
        this.onoff = String.valueOf(setOnoff);

        if ("2".equals(setType)) {
            if (setOnoff == 1) {
                ivOnoffStatus.setImageResource(R.drawable.smarthome_on);
                clDurationMax.setVisibility(View.VISIBLE);
                clDurationMin.setVisibility(View.GONE);
            } else {
                ivOnoffStatus.setImageResource(R.drawable.smarthome_off);
                clDurationMax.setVisibility(View.GONE);
                clDurationMin.setVisibility(View.VISIBLE);
            }

        }

    }

    private void setTemp(String temp) {
        this.setTemp = temp;
        // The degree sign is added for display only; the stored value has none.
        String tempValue = temp + "℃";
        tvTempValue.setText(tempValue);
    }

    /**
     * On/off mode shows the status and both run-time rows and hides the temperature row;
     * temperature mode does the reverse. Callers follow this with setOnOff to hide the run-time
     * row that does not apply.
     */
    private void setValueType(String valueType) {
        this.setType = valueType;
        if ("2".equals(setType)) {
            tvValueTitle.setText(valueTypeArray[0]);
            clDeviceStatus.setVisibility(View.VISIBLE);
            clDurationMax.setVisibility(View.VISIBLE);
            clDurationMin.setVisibility(View.VISIBLE);
            clTempSetting.setVisibility(View.GONE);
        } else {
            tvValueTitle.setText(valueTypeArray[1]);
            MyUtils.hideAllView(View.GONE, clDeviceStatus, clDurationMax, clDurationMin);
            clTempSetting.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the value row per device type. Switch and charger load their road or gun list from
     * the server and select the entry afterwards. shineBoot is always in temperature mode with the
     * selector hidden, and socket hides the selector but keeps the given mode. An empty or unknown
     * type leaves the views as laid out.
     */
    private void setViewsBydevType(int road, String valutType, String connectorId) {
        if (!TextUtils.isEmpty(deviceType)) {
            switch (deviceType) {
                case "switch":
                    clValueType.setVisibility(View.VISIBLE);
                    getPanelById(road);
                    break;
                case "wukong":
                    clValueType.setVisibility(View.VISIBLE);
                    setValueType(valutType);
                    break;
                case "thermostat":
                    clValueType.setVisibility(View.VISIBLE);
                    setValueType(valutType);
                    break;
                case "shineBoot":
                    clValueType.setVisibility(View.GONE);
                    setValueType("1");
                    break;
                case "socket":
                    clValueType.setVisibility(View.GONE);
                    setValueType(valutType);
                    break;
                // Labels the status row as charging instead of switch.
                case "charger":
                    clValueType.setVisibility(View.VISIBLE);
                    getChargeById(connectorId);
                    tvOnoffStatus.setText(R.string.m103充电);
                default:
                    break;
            }
        }
    }

    /**
     * Takes a 1-based road, so road 2 shows nameList.get(1). The run-time rows follow the current
     * onoff field, as setOnOff does in on/off mode, and the temperature row is hidden.
     */
    private void setRoad(int setRoad) {
        this.road = String.valueOf(setRoad);
        roadName = nameList.get(setRoad - 1);
        tvValueTitle.setText(nameList.get(setRoad - 1));
        clDeviceStatus.setVisibility(View.VISIBLE);
        if ("1".equals(onoff)) {
            clDurationMax.setVisibility(View.VISIBLE);
            clDurationMin.setVisibility(View.GONE);
        } else {
            clDurationMax.setVisibility(View.GONE);
            clDurationMin.setVisibility(View.VISIBLE);
        }
        clTempSetting.setVisibility(View.GONE);

    }

    /**
     * Works like setRoad for a charger gun, indexing gunNameList and storing the number in
     * connectorId.
     */
    private void setGun(int setRoad) {
        this.connectorId = setRoad;
        gunName = gunNameList.get(setRoad - 1);
        tvValueTitle.setText(gunNameList.get(setRoad - 1));
        clDeviceStatus.setVisibility(View.VISIBLE);
        if ("1".equals(onoff)) {
            clDurationMax.setVisibility(View.VISIBLE);
            clDurationMin.setVisibility(View.GONE);
        } else {
            clDurationMax.setVisibility(View.GONE);
            clDurationMin.setVisibility(View.VISIBLE);
        }
        clTempSetting.setVisibility(View.GONE);
    }

    /**
     * position indexes typeValue, which lines up with the displayed limitTypeArray.
     */
    private void showLimitType() {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setGravity(Gravity.CENTER)
                .setItems(limitTypeArray, (parent, view, position, id) -> {
                    String type = typeValue[position];
                    setSymbol(type);
                })
                .show(getSupportFragmentManager());
    }


    /**
     * Switch and charger open their road or gun list only when it has at least two entries,
     * because a single entry leaves nothing to choose. Every other type picks between on/off and
     * temperature mode.
     */
    private void showValueType() {
        switch (deviceType) {
            case "switch":
                if (nameList.size() >= 2) {
                    new CircleDialog.Builder()
                            .setWidth(0.75f)
                            .setMaxHeight(0.8f)
                            .setGravity(Gravity.CENTER)
                            .setItems(nameList, (parent, view, position, id) -> {
                                setRoad(position + 1);
                            })
                            .show(getSupportFragmentManager());

                }
                break;
            case "charger":
                if (gunNameList.size() >= 2) {
                    new CircleDialog.Builder()
                            .setWidth(0.75f)
                            .setMaxHeight(0.8f)
                            .setGravity(Gravity.CENTER)
                            .setItems(gunNameList, (parent, view, position, id) -> {
                                setGun(position + 1);
                            })
                            .show(getSupportFragmentManager());

                }
                break;
            default:
                new CircleDialog.Builder()
                        .setWidth(0.75f)
                        .setMaxHeight(0.8f)
                        .setGravity(Gravity.CENTER)
                        .setItems(valueTypeArray, (parent, view, position, id) -> {
                            // Position 1 is the temperature label and maps to "1"; any other
                            // position maps to "2" (on/off).
                            String setType;
                            switch (position) {
                                case 1:
                                    setType = "1";
                                    break;
                                case 0:
                                default:
                                    setType = "2";
                                    break;
                            }
                            setValueType(setType);
                        })
                        .show(getSupportFragmentManager());
                break;
        }

    }

    /**
     * options1 is the index into temps. The handler writes the field and the label directly, with
     * the same result as setTemp.
     */
    private void selectTemp() {
        CustomPickView.showPickView(this, getString(R.string.m设置温度), temps, null, null,
                0, 0, 0,  new CustomPickView.IOnPickViewSelectListener() {
                    @Override
                    public void onTimeSelectedListener(Date date) {
                    }

                    @Override
                    public void onSelectedListener(int options1, int options2, int options3) {
                        String temp = temps.get(options1);
                        setTemp = temp;
                        tvTempValue.setText(String.format("%1$s℃", temp));
                    }


                });
    }

    /**
     * Enables a limit and shows its value only when the string is non-empty and not "0"; otherwise
     * the field is cleared and the limit disabled. Example: startMax "30" and startMin "0" enable
     * only the max row, showing 30.
     */
    private void setDevRuntime() {
        if (!TextUtils.isEmpty(startMax) && !"0".equals(startMax)) {
            isMaxEnable = true;
            etDurationMax.setText(startMax);
            ivTimeStatusMax.setImageResource(R.drawable.smarthome_on);
        } else {
            isMaxEnable = false;
            etDurationMax.setText("");
            ivTimeStatusMax.setImageResource(R.drawable.smarthome_off);
        }

        if (!TextUtils.isEmpty(startMin) && !"0".equals(startMin)) {
            isMinEnable = true;
            etDurationMin.setText(startMin);
            ivTimeStatusMin.setImageResource(R.drawable.smarthome_on);
        } else {
            isMinEnable = false;
            etDurationMin.setText("");
            ivTimeStatusMin.setImageResource(R.drawable.smarthome_off);
        }

    }

    /**
     * Requests the panel for deviceId, counts its roads, fills nameList and then selects seleRoad.
     * The loading dialog is dismissed once a response reaches success.
     */
    private void getPanelById(int seleRoad) {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", deviceId);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postRequestPanelInfo(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONObject panelObject = jsonObject.getJSONObject("data");
                        PanelSwitchBean panelSwitchBean = new PanelSwitchBean();
                        int road = 0;
                        //获取key值，以便后期判断
                        Iterator<String> iterator = panelObject.keys();
                        //以下是遍历JSONObject的方法
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            //key为键名，添加到对应实体类中
                            Object value = panelObject.get(key);
                            if ("devId".equals(key)) {
                                panelSwitchBean.setDevId((String) value);
                            } else if ("name".equals(key)) {
                                panelSwitchBean.setName((String) value);
                            } else if ("onoff".equals(key)) {
                                panelSwitchBean.setOnoff((Integer) value);
                            } else if ("online".equals(key)) {
                                panelSwitchBean.setOnline((Integer) value);
                            } else if (key.contains("code")) {
                                //说明是开关状态集合
                                road++;
                            }
                        }
                        panelSwitchBean.setRoad(road);
                        // Roads are numbered from 1, reading code<i> for the on/off state and
                        // name<i> for the custom name. Each name is appended to nameList in road
                        // order.
                        for (int i = 0; i < road; i++) {
                            PanelSwitchBean.SwichBean swichBean = new PanelSwitchBean.SwichBean();
                            swichBean.setId(i + 1);
                            String onOff = panelObject.getString("code" + swichBean.getId());
                            if ("1".equals(onOff)) {
                                swichBean.setOnOff(1);
                            } else {
                                swichBean.setOnOff(0);
                            }
                            swichBean.setName(panelObject.getString("code" + swichBean.getId()));
                            swichBean.setCustomName(panelObject.getString("name" + swichBean.getId()));
                            panelSwitchBean.addSwitchBean(swichBean);
                            nameList.add(panelObject.getString("name" + swichBean.getId()));
                        }
                        List<PanelSwitchBean.SwichBean> lis = panelSwitchBean.getBeanList();
                        // Runs only after nameList is filled, so setRoad can index it.
                        setRoad(seleRoad);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errormsg) {

            }
        });
    }


    /**
     * Asks for the charging list of the current charging user and this deviceId. On code 0 the
     * connector count is read and the gun list is built by getChargeGuns.
     */
    private void getChargeById(String connectorId) {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("userId", SmartHomeUtil.getChargingUserName());
        jsonMap.put("chargeId", deviceId);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postGetChargingList(), json, new PostUtil.postListener() {

            public void Params(Map<String, String> params) {

            }

            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    List<String> charginglist2 = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        ChargingBean chargingListBean = gson.fromJson(json, ChargingBean.class);
                        List<ChargingBean.DataBean> charginglist = chargingListBean.getData();
                        if (charginglist != null) {
                            // Only the first charger in the returned list supplies the connector
                            // count.
                            connectors = charginglist.get(0).getConnectors();
                        }
                        getChargeGuns(connectorId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errormsg) {

            }
        });
    }

    /**
     * Decodes connectorId into the 1-based selected gun. The string has one character per
     * connector, "2" means not selected, and the first character other than "2" wins. Example:
     * "221" gives 3, an empty value is treated as "1" and gives 1, and "222" keeps the starting
     * value 1.
     */
    private void getChargeGuns(String connectorId) {
        if (TextUtils.isEmpty(connectorId)) {
            connectorId = "1";
        }
        int connectorSize = 1;
        char[] connectorArray = connectorId.toCharArray();
        for (int i = 0; i < connectorArray.length; i++) {
            String stringValue = String.valueOf(connectorArray[i]);
            if (!"2".equals(stringValue)) {
                connectorSize = i + 1;
                break;
            }
        }
        // One label per connector, made of a letter plus the word for gun. Connectors beyond the
        // letter list get no label.
        List<String> letter = SmartHomeUtil.getLetter();
        for (int i = 0; i < connectors; i++) {
            if (i < letter.size()) {
                String gunName = letter.get(i) + " " + getString(R.string.枪);
                gunNameList.add(gunName);
            }
        }
        setGun(connectorSize);
    }

    /**
     * Only a saved task with an id asks for confirmation. The positive button posts a
     * DeleteTaskBean carrying the numeric id for a subscriber to act on. Without an id the screen
     * simply closes.
     */
    private void deleteCondition() {
        if(configBean != null && !TextUtils.isEmpty(configBean.getId())) {
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.警告))
                    .setText(getString(R.string.删除任务))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), v -> {
                        DeleteTaskBean msg = new DeleteTaskBean(Integer.parseInt(configBean.getId()));
                        EventBus.getDefault().post(msg);
                        finish();
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        }else {
            finish();
        }
    }

    private void settingComplete() {
        // Reread from the text field so that edits typed after setPower are sent. An empty value
        // stops with a toast and keeps the screen open.
        power = etPower.getText().toString().trim();
        if (TextUtils.isEmpty(power)) {
            toast(R.string.功率未设置);
        } else {
            LinkageTaskBean linkageTaskBean = new LinkageTaskBean();
            //功率类型
            linkageTaskBean.setFlag(flag);
            //开关状态
            linkageTaskBean.setOnoff(onoff);
            //功率
            linkageTaskBean.setPower(power);
            //设备路数
            linkageTaskBean.setRoad(road);
            //设置温度
            linkageTaskBean.setSetTemp(setTemp);
            //下拉选择器类型，开关，温度
            linkageTaskBean.setSetType(setType);
            //功率条件 > = <
            linkageTaskBean.setType(type);
            //路数名字
            linkageTaskBean.setRoadName(roadName);
            //枪名字
            linkageTaskBean.setGunName(gunName);
            //设备运行时长
            linkageTaskBean.setStartMax(startMax);
            linkageTaskBean.setStartMin(startMin);
            //connectorId
            StringBuilder value = new StringBuilder();
            for (int i = 0; i < connectors; i++) {
                if (i + 1 == connectorId) {
                    if("1".equals(onoff)) {
                        value.append("1");
                    }else {
                        value.append("0");
                    }
                }else {
                    value.append("2");
                }
            }
            linkageTaskBean.setConnectorId(value.toString());

            //url
            linkageTaskBean.setUrl(url);

            //id
            if(!isAdd) {
                linkageTaskBean.setId(id);
            }

            // Enabled rows replace startMax/startMin with the typed text, and an empty field is
            // sent as "0". Disabled rows are sent as "0".
            if (isMaxEnable) {
                startMax = etDurationMax.getText().toString();
                linkageTaskBean.setStartMax(TextUtils.isEmpty(startMax) ? "0" : startMax);
            } else {
                linkageTaskBean.setStartMax("0");
            }

            if (isMinEnable) {
                startMin = etDurationMin.getText().toString();
                linkageTaskBean.setStartMin(TextUtils.isEmpty(startMin) ? "0" : startMin);
            } else {
                linkageTaskBean.setStartMin("0");
            }


            // The bean goes to whichever EventBus subscriber is registered, and the screen
            // finishes immediately after.
            EventBus.getDefault().post(linkageTaskBean);

            finish();
        }
    }


}
