/*
 * Shows the settings menu for one device whose serial number arrives in the launch extras, and
 * sends each tapped setting to the screen that edits it. onCreate reads the extras and builds a
 * title array with a parallel array of server keys: 28 entries for the default model, 43 when
 * tlxhType is 1. It then asks the server for a password and a per-key enable map, and lists only
 * the entries that are enabled. A tap may first pass a password prompt. setData then reads the
 * device's current values into defaultJson before setInv or setInvUs opens the editor, either
 * through intent extras or by posting a sticky NewSetJumpBean to EventBus.
 */
package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.welbedex.shinephone.NewPVRateActivity;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.BackFlowActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.PVRateMemoryActivity;
import com.welbedex.shinephone.activity.newset.NewSetOneEdittextActivity;
import com.welbedex.shinephone.activity.newset.NewSetOneSelectActivity;
import com.welbedex.shinephone.activity.newset.NewSetTimeActivity;
import com.welbedex.shinephone.activity.newset.NewSetTwoEdittextActivity;
import com.welbedex.shinephone.activity.newset.TLXHChargePriorityTimeActivity;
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

@ContentView(R.layout.activity_tlxhset)
public class TLXHSetActivity extends DemoBase {
    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;

    private String sn;
    /**
     * Row titles, indexed the same way as paramName, so index i of both arrays describes one
     * setting. That index, not the adapter row, is what the switch statements in setInv and
     * setInvUs dispatch on. The array is filled only by initRecyclerView.
     */
    private String[] datas;
    /**
     * Option label sets handed to editors by index: 0 closed/open; 1 and 5 the same disable/enable
     * pair; 2 grid frequencies; 3 grid voltages; 4 the pair used by the dry-contact row; 6 LCD
     * language names; 7 power-meter choices ending with CT; 8 to 11 the AC1/AC2 labels for the
     * high and low voltage and frequency limits, which only setInvUs uses.
     */
    private String[][]items;
    /**
     * Server keys for the default model. The enable map from getPWD and the paramId extras both
     * use these keys. initRecyclerView swaps in a 43-entry list when tlxhType is 1. This array
     * must keep the same length and order as datas, because getPWD walks datas.length and reads
     * paramName at each index.
     */
    private String[] paramName = new String[]{"tlx_on_off", "pv_active_p_rate", "pv_reactive_p_rate", "pf_sys_year",
            "pv_grid_voltage_high", "pv_grid_voltage_low", "pv_grid_frequency_high", "pv_grid_frequency_low", "backflow_setting", "tlx_backflow_default_power",
            "tlx_dry_contact_enable", "tlx_dry_contact_power", "tlx_dry_contact_off_power", "tlx_limit_device", "tlx_ac_discharge_time_period", "tlx_exter_comm_Off_GridEn",
            "tlx_off_grid_enable", "tlx_ac_discharge_frequency", "tlx_ac_discharge_voltage", "tlx_cv_voltage", "tlx_cc_current",
            "tlx_lcd_Language", "tlx_reset_to_factory","charge_power","charge_stop_soc","discharge_power","discharge_stop_soc","ac_charge"};
    private View headerView;

    private NewSetTypeV1Adapter mAdapter;
    /**
     * Password text from the server reply in getPWD (the bean's msg). It stays empty until that
     * reply arrives, and matchUserPwd compares user input against it.
     */
    private String setPwd = "";
    /**
     * Starts from the global Constant.isNeedPwd and is cleared after the first correct password,
     * so later taps in this activity go straight to setData.
     */
    private boolean needPwd = Constant.isNeedPwd;
    /**
     * Raw message from the most recent getDevcieSetValueTlx callback. It is refreshed on every tap
     * and forwarded to whichever editor opens, through an extra or the bean.
     */
    private String defaultJson = "";
    /**
     * 0 for the default model; 1 selects the 43-entry key list, password request type 9 and the
     * setInvUs dispatcher.
     */
    private int mTlxhType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initIntent supplies sn and mTlxhType, which the header and the array
        // choice use. initRecyclerView creates mAdapter and datas, which SetListeners and getPWD
        // both need.
        initIntent();
        initHeaderView();
        initRecyclerView();
        SetListeners();
        getPWD();
    }

    public void getPWD() {
        // Request type 5 for the default model and 9 when tlxhType is 1; the number is passed to
        // MyControl unchanged.
        int type = 5;
        if (mTlxhType == 1){
            type = 9;
        }

        // The reply arrives in this callback and rows are built only here, so the list stays empty
        // until the server answers.
        MyControl.getPasswordByDeviceV2(this, type, new OnHandlerStrListener() {
            @Override
            public void handlerDealStr(String result) {
                try {
                    NewPwdBean resultBean;
                    // An empty response falls back to a freshly constructed bean, which is then
                    // read the same way as a parsed reply. Any exception in this block is caught
                    // below.
                    if (TextUtils.isEmpty(result)) {
                        resultBean = new NewPwdBean();
                    } else {
                        Gson gson = new Gson();
                        resultBean = gson.fromJson(result, NewPwdBean.class);
                    }
                    // Stored for matchUserPwd to compare the user's input against.
                    TLXHSetActivity.this.setPwd = resultBean.getMsg();

                    // Only show items that the server has not disabled
                    HashMap<String, String> enable = resultBean.getObj().getEnable();
                    List<NewSetTypeBeanV1> newList = new ArrayList<>();
                    // Walks the full title array so each kept row records its own data index
                    // through setPos. The click handler reads that index back, because filtering
                    // makes adapter rows differ from array indexes.
                    for (int i = 0; i < datas.length; i++) {
                        String flag = enable.get(paramName[i]);
                        // Only an explicit "0" hides a row; a key missing from the map gives null,
                        // and the row is shown. Example: with an enable map of {tlx_on_off: "0"},
                        // row 0 is dropped and every other row is kept, so the first shown row has
                        // pos 1.
                        if (!"0".equals(flag)) {
                            NewSetTypeBeanV1 bean = new NewSetTypeBeanV1();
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
                    // On any exception replaceData is not reached, so the adapter keeps its
                    // previous rows; on first load that is the empty list from initRecyclerView.
                    toast(R.string.all_failed);
                }
            }
        });
    }

    private void initIntent() {
        // Expects the launching intent to carry extras. sn becomes the header title and is passed
        // to every editor; tlxhType defaults to 0.
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getString("sn");
        mTlxhType = bundle.getInt("tlxhType", 0);

        // Built here rather than in a field initializer because getString needs the activity's
        // resources, which are ready once onCreate runs.
        items = new String[][]{
                {getString(R.string.all_close), getString(R.string.all_open)},//0
                {getString(R.string.m89禁止), getString(R.string.m88使能)},//1
                {"50Hz", "60Hz"}, //2
                {"230V", "208V", "240V"},//3
                {getString(R.string.重复5), getString(R.string.重复4)},//4
                {getString(R.string.m89禁止), getString(R.string.m88使能)}, //5
                {getString(R.string.意大利), getString(R.string.英语), getString(R.string.德语), getString(R.string.西班牙语), getString(R.string.法语), getString(R.string.m653汉语_ios)},//6
                {getString(R.string.m657不连接功率采集计), getString(R.string.m电表), "CT"},//7
                {"AC1 " + getString(R.string.电压限制) + " " + getString(R.string.m372高), "AC2 " + getString(R.string.电压限制) + " " + getString(R.string.m372高)},
                {"AC1 " + getString(R.string.频率限制) + " " + getString(R.string.m372高), "AC2 " + getString(R.string.频率限制) + " " + getString(R.string.m372高)},
                {"AC1 "+getString(R.string.电压限制)+ " " + getString(R.string.m373低),"AC2 "+getString(R.string.电压限制)+ " " + getString(R.string.m373低)},
                {"AC1 "+getString(R.string.频率限制)+ " " + getString(R.string.m373低),"AC2 "+getString(R.string.频率限制)+ " " + getString(R.string.m373低)},
        };
    }

    private void initRecyclerView() {
        // tlxhType 1 gets 43 rows. The first 23 match the default list, then come 15 extra grid
        // and AFCI rows, then the same five charge and discharge rows. Only this branch reassigns
        // paramName, and its index 14 key is season_time instead of the default
        // tlx_ac_discharge_time_period.
        if (mTlxhType == 1){
            datas = new String[]{getString(R.string.inverterset_switch),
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
                    getString(R.string.m功率计),
                    getString(R.string.m设置充放电优先时间段),
                    getString(R.string.m手动离网使能),
                    getString(R.string.m离网使能),
                    getString(R.string.m离网频率),
                    getString(R.string.m离网电压),
                    getString(R.string.mCV电压),
                    getString(R.string.mCC电流),
                    getString(R.string.mLCD语言),
                    getString(R.string.m恢复出厂设置),

                    getString(R.string.上升斜率),
                    getString(R.string.频率有功),
                    getString(R.string.电压有功),
                    getString(R.string.电压无功设置),
                    getString(R.string.电压限制) + " " + getString(R.string.m372高),
                    getString(R.string.频率限制) + " " + getString(R.string.m372高),
                    getString(R.string.电压限制) + " " + getString(R.string.m373低),
                    getString(R.string.频率限制) + " " + getString(R.string.m373低),
                    getString(R.string.AFCI使能),
                    getString(R.string.AFCI自检),
                    getString(R.string.AFCI复位),
                    getString(R.string.AFCI阈值) + "1",
                    getString(R.string.AFCI阈值) + "2",
                    getString(R.string.AFCI阈值) + "3",
                    getString(R.string.FFT最大累计次数),
                    getString(R.string.m充电功率百分比),
                    getString(R.string.m充电停止SOC),
                    getString(R.string.m放电功率百分比),
                    getString(R.string.m放电停止SOC),
                    getString(R.string.m84充电使能)
            };

            paramName = new String[]{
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
                    "tlx_limit_device",
                    "season_time",
                    "tlx_exter_comm_Off_GridEn",
                    "tlx_off_grid_enable",
                    "tlx_ac_discharge_frequency",
                    "tlx_ac_discharge_voltage",
                    "tlx_cv_voltage",
                    "tlx_cc_current",
                    "tlx_lcd_Language",
                    "tlx_reset_to_factory",

                    "loading_rate",
                    "over_fre_drop_point",
                    "wv_hh",
                    "qv_l1",
                    "h_1_volt",
                    "h_1_freq",
                    "l_1_volt",
                    "l_1_freq",
                    "afci_enabled",
                    "afci_self_check",
                    "afci_reset",
                    "afci_thresholdl",
                    "afci_thresholdd",
                    "afci_thresholdh",
                    "fft_threshold_count",
                    "charge_power", "charge_stop_soc", "discharge_power", "discharge_stop_soc", "ac_charge"
            };
        }else {
            // Default 28 rows, paired with the paramName field initializer.
            datas = new String[]{getString(R.string.inverterset_switch),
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
                    getString(R.string.m功率计),
                    getString(R.string.m设置充放电优先时间段),
                    getString(R.string.m手动离网使能),
                    getString(R.string.m离网使能),
                    getString(R.string.m离网频率),
                    getString(R.string.m离网电压),
                    getString(R.string.mCV电压),
                    getString(R.string.mCC电流),
                    getString(R.string.mLCD语言),
                    getString(R.string.m恢复出厂设置),
                    getString(R.string.m充电功率百分比),
                    getString(R.string.m充电停止SOC),
                    getString(R.string.m放电功率百分比),
                    getString(R.string.m放电停止SOC),
                    getString(R.string.m84充电使能)
            };
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; rows appear only after getPWD's reply replaces the data.
        mAdapter = new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // The back icon closes the activity and the title shows the serial number, so initIntent
        // must run before this.
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, sn);
    }

    /**
     * Prompts for a password and compares it with the server value using case-sensitive
     * String.equals. A match clears needPwd and goes on to setData. A mismatch only shows a prompt
     * dialog, and the user must tap the row again.
     */
    private void matchUserPwd(String pwd, final int position) {
        MyUtils.showSetPwd(this, (text, v) -> {
            if (text.equals(pwd)) {
                needPwd = false;
                setData(position);
            } else {
                MyControl.circlerDialog(this, getString(R.string.password_prompt), -1,false);
            }
        });
    }

    private void setData(int position) {
        // Reads the device's current settings before every navigation, so the editor opens only
        // after this read returns. The callback ignores the result code and always stores msg as
        // defaultJson, then calls setInvUs when tlxhType is 1 and setInv otherwise.
        MyUtils.getDevcieSetValueTlx(this, sn, 0,new OnHandlerListener() {
            @Override
            public void handlerDeal(int result, String msg) {
                defaultJson = msg;
                if (mTlxhType == 1){
                    setInvUs(position);
                }else {
                    setInv(position);
                }
            }
        });
    }

    /**
     * Maps a data index from 0 to 27 to an editor, taking one of two routes. The intent route gets
     * deviceType 20, readType TLXH_BDC_TYPE and defaultJson added after the switch, and is started
     * directly. The clazz route fills the NewSetJumpBean, posts it sticky and opens the screen
     * through jumpTo. The bean is built for every index but reaches an editor only on the clazz
     * route.
     */
    private void setInv(int position) {
        Class clazz = null;
        Intent intent = null;
        // Fields shared by every clazz-route editor: serial, title, key, data index, current
        // values and read type. The bean carries deviceType 19.
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        bean.setDefaultJson(defaultJson);
        bean.setReadType(ReadTypeBean.TLXH_BDC_TYPE);
        bean.setDeviceType(19);
        // Cases follow the row order in datas. The numeric "type" extras are passed to the target
        // screens unchanged.
        switch (position) {
            case 0://开关
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 103);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[0]);
                break;
            case 1:
                //有功功率百分比
                intent = new Intent(mContext, PVRateMemoryActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 2:
                //无功功率百分比
                intent = new Intent(mContext, NewPVRateActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 3:
                //时间
                clazz = NewSetTimeActivity.class;
                break;
            // Seven rows share one numeric editor: the four grid voltage and frequency limits,
            // plus the backflow default power and the two dry-contact power percentages.
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
                //电网设置
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 8://防逆流
                intent = new Intent(mContext, BackFlowActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 10:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                // The dry-contact enable row uses label set 4.
                intent.putExtra("items", items[4]);
                break;
            case 13:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 105);
                intent.putExtra("paramId", paramName[position]);
                // The power-meter row uses type 105 with the three choices in label set 7.
                intent.putExtra("items", items[7]);
                break;
            case 14://设置充放电优先时间段
                intent = new Intent(mContext, TLXHChargePriorityTimeActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                break;
            case 15://手动
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                // The manual off-grid row uses set 5, which holds the same labels as set 1 used by
                // the off-grid row below.
                intent.putExtra("items", items[5]);
                break;
            case 16:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[1]);
                break;
            // Off-grid frequency and voltage offer fixed choices: 50/60 Hz from set 2 and
            // 230/208/240 V from set 3.
            case 17:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[2]);
                break;
            case 18://离网电压
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[3]);
                break;
            case 19://CV电压
                // CV voltage and CC current get a free text field with no unit and no range hint.
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("");
                bean.setRange("");
                break;
            case 20://CC电流
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("");
                bean.setRange("");
                break;
            case 21://LCD语言
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[6]);
                break;
            case 22://恢复出厂设置
                intent = new Intent(mContext, DeviceOneTextActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 100);
                intent.putExtra("paramId", paramName[position]);
                break;
            case 23://充电功率百分比
            case 24://充电停止SOC
            case 25://放电功率百分比
            case 26://放电停止SOC
                // Example: tapping charge stop SOC (index 24) posts a bean with id
                // charge_stop_soc, range (0~100) and unit %, then opens the one-field editor.
                clazz = NewSetOneEdittextActivity.class;
                bean.setRange("(0~100)");
                bean.setUnit("%");
                break;
            case 27:
                clazz = NewSetOneSelectActivity.class;
                // Two rows paired by index: the display labels and the values "0" and "1".
                bean.setItems(new String[][]{{getString(R.string.m89禁止), getString(R.string.m88使能)},{"0", "1"}});
                break;
        }

        // Both checks run, but each case sets exactly one of intent or clazz, so one editor opens
        // per tap.
        if (intent != null) {
            // Intent-route editors receive deviceType 20 and the same current-value JSON that the
            // bean route carries.
            intent.putExtra("deviceType", 20);
            intent.putExtra("readType", ReadTypeBean.TLXH_BDC_TYPE);
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }
        if (clazz != null) {
            // Posted sticky before jumpTo so the new screen can still pick up the bean when it
            // registers with EventBus after starting. A later tap replaces it as the latest sticky
            // NewSetJumpBean.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz,false);
        }
    }

    /**
     * Same two-route dispatch as setInv, over the 43-row list, with readType TLXH_US_BDC_TYPE on
     * both routes. Indexes 0 to 22 match setInv except 14, which opens
     * TlxhUsServerTimerSetActivity. Indexes 23 to 26 open TlxhUsRampRateActivity, 27 to 30 open a
     * two-field editor, 31 to 37 cover AFCI and FFT, and 38 to 42 mirror setInv's 23 to 27.
     */
    private void setInvUs(int position) {
        Class clazz = null;
        Intent intent = null;
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        bean.setDefaultJson(defaultJson);
        bean.setDeviceType(19);
        bean.setReadType(ReadTypeBean.TLXH_US_BDC_TYPE);
        switch (position) {
            case 0://开关
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 103);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[0]);
                break;
            case 1:
                //有功功率百分比
                intent = new Intent(mContext, PVRateMemoryActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 2:
                //无功功率百分比
                intent = new Intent(mContext, NewPVRateActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 3:
                //时间
                clazz = NewSetTimeActivity.class;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
                //电网设置
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 8://防逆流
                intent = new Intent(mContext, BackFlowActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 10:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[4]);
                break;
            case 13:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 105);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[7]);
                break;
            case 14://设置充放电优先时间段
                // Sends the season_time key from the 43-entry list.
                intent = new Intent(mContext, TlxhUsServerTimerSetActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 15://手动
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[5]);
                break;
            case 16:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[1]);
                break;
            case 17:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[2]);
                break;
            case 18://离网电压
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[3]);
                break;
            case 19://CV电压
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("");
                bean.setRange("");
                break;
            case 20://CC电流
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("");
                bean.setRange("");
                break;
            case 21://LCD语言
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[6]);
                break;
            case 22://恢复出厂设置
                intent = new Intent(mContext, DeviceOneTextActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 100);
                intent.putExtra("paramId", paramName[position]);
                break;
            case 23://上升斜率
                // The four rows share one screen and differ only by type 0, 1, 2 or 3, which
                // follows their order in datas.
                intent = new Intent(mContext, TlxhUsRampRateActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 0);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("serverType", 0);
                break;
            case 24://频率有功
                intent = new Intent(mContext, TlxhUsRampRateActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("serverType", 0);
                break;
            case 25://电压有功
                intent = new Intent(mContext, TlxhUsRampRateActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 2);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("serverType", 0);
                break;
            case 26://电压无功设置
                intent = new Intent(mContext, TlxhUsRampRateActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 3);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("serverType", 0);
                break;
            case 27:
                // Two fields, one per AC side, titled by label set 8. Cases 28 to 30 use sets 9 to
                // 11, in the same order as their rows.
                clazz = NewSetTwoEdittextActivity.class;
                bean.setId(paramName[position]);
                bean.setTitle(datas[position]);
                bean.setTitles(items[8]);
                bean.setUnits(new String[]{"", ""});
                bean.setRanges(new String[]{"", ""});
                break;
            case 28:
                clazz = NewSetTwoEdittextActivity.class;
                bean.setId(paramName[position]);
                bean.setTitle(datas[position]);
                bean.setTitles(items[9]);
                bean.setUnits(new String[]{"", ""});
                bean.setRanges(new String[]{"", ""});
                break;
            case 29:
                clazz = NewSetTwoEdittextActivity.class;
                bean.setId(paramName[position]);
                bean.setTitle(datas[position]);
                bean.setTitles(items[10]);
                bean.setUnits(new String[]{"", ""});
                bean.setRanges(new String[]{"", ""});
                break;
            case 30:
                clazz = NewSetTwoEdittextActivity.class;
                bean.setId(paramName[position]);
                bean.setTitle(datas[position]);
                bean.setTitles(items[11]);
                bean.setUnits(new String[]{"", ""});
                bean.setRanges(new String[]{"", ""});
                break;
            case 31://AFCI使能
            case 32://AFCI自检
            case 33://AFCI复位
                // Enable, self-check and reset all show the disable/enable pair from set 1 with
                // type 106.
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 106);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", items[1]);
                break;
            case 34://AFCI阈值1
            case 35://AFCI阈值2
            case 36://AFCI阈值3
            case 37://FFT最大累计次数
                // The three AFCI thresholds and the FFT count use the same numeric editor as the
                // grid limit rows.
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 38://充电功率百分比
            case 39://充电停止SOC
            case 40://放电功率百分比
            case 41://放电停止SOC
                clazz = NewSetOneEdittextActivity.class;
                // The same 0 to 100 percent fields as setInv's indexes 23 to 26, shifted by the 15
                // extra rows.
                bean.setRange("(0~100)");
                bean.setUnit("%");
                break;
            case 42:
                clazz = NewSetOneSelectActivity.class;
                bean.setItems(new String[][]{{getString(R.string.m89禁止), getString(R.string.m88使能)},{"0", "1"}});
                break;
        }

        if (intent != null) {
            intent.putExtra("deviceType", 20);
            // TLXH_US_BDC_TYPE replaces TLXH_BDC_TYPE here, matching the read type set on the
            // bean.
            intent.putExtra("readType", ReadTypeBean.TLXH_US_BDC_TYPE);
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }
        if (clazz != null) {
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz,false);
        }
    }

    private void SetListeners() {
        // pos is the adapter row; getPos turns it back into the data index the dispatchers expect.
        // Example: if the active power row (index 1) were hidden, tapping adapter row 1 would
        // yield position 2 and open the reactive power editor.
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // With Cons.isflag set and Constant.isOss2Server unset, taps only show a toast and
            // nothing is read from the device.
            if (Cons.isflag && !Constant.isOss2Server) {
                toast(R.string.all_experience);
            } else {
                int position = mAdapter.getItem(pos).getPos();
                // Each tap prompts for the password until a correct one is entered; after that
                // needPwd stays false for this activity.
                if (needPwd) {
                    matchUserPwd(setPwd, position);
                } else {
                    setData(position);
                }
            }
        });
    }
}
