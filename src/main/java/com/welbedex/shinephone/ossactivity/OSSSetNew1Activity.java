/*
 * Lists the settings that can be changed on one device and, on a tap, opens the edit screen for
 * the chosen setting. The device comes in as a sticky OssDeviceAllBean on EventBus. The register
 * call in onCreate hands it to onMessageEvent at once, so mBean is already set when initData runs,
 * and initData closes the screen if nothing arrived. initData then picks, by the device's type
 * zone, a label array (datas) and a parallel parameter-id array (paramName), and shows the labels
 * in the RecyclerView. onItemClick switches on the same type zone and the tapped position: it
 * fills an OssNewSetJumpBean and posts it sticky before jumping, or builds an Intent with extras,
 * or starts a screen itself.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.StorageSPF5kUtiActivity;
import com.welbedex.shinephone.activity.mix.MixSetAcDisChargeActivity;
import com.welbedex.shinephone.activity.newset.NewSetTwoEdittextActivity;
import com.welbedex.shinephone.activity.newset.TLXHChargePriorityTimeActivity;
import com.welbedex.shinephone.activity.v2.TlxhUsRampRateActivity;
import com.welbedex.shinephone.activity.v2.TlxhUsServerTimerSetActivity;
import com.welbedex.shinephone.adapter.ossv3.OSSSetNew1Adapter;
import com.welbedex.shinephone.bean.OssDeviceAllBean;
import com.welbedex.shinephone.bean.ossv3.OssNewSetJumpBean;
import com.welbedex.shinephone.ossactivity.v3.OssBackFlowActivity;
import com.welbedex.shinephone.ossactivity.v3.OssDeviceOneTextActivity;
import com.welbedex.shinephone.ossactivity.v3.OssNewPVRateActivity;
import com.welbedex.shinephone.ossactivity.v3.OssNewSetOneEditSelectActivity;
import com.welbedex.shinephone.ossactivity.v3.OssNewSetOneEdittextActivity;
import com.welbedex.shinephone.ossactivity.v3.OssNewSetOneSelectActivity;
import com.welbedex.shinephone.ossactivity.v3.OssNewSetTimeActivity;
import com.welbedex.shinephone.ossactivity.v3.OssPVRateMemoryActivity;
import com.welbedex.shinephone.ossactivity.v3.OssTLXCustomPFActivity;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own row-tap listener for the adapter set up in initData; mContext and jumpTo, used
 * below, are inherited through DemoBase rather than declared here.
 */
public class OSSSetNew1Activity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {


    /**
     * Filled by ButterKnife.bind in onCreate and null before that call, so initData must not run
     * earlier.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Set once in initData to the device alias; it is not updated if another device bean arrives
     * later.
     */
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    /**
     * Row labels for the current type zone, in display order: row k shows datas[k], and
     * onItemClick reuses datas[position] as the title handed to the target screen. Stays null when
     * the type zone has no case in initData.
     */
    private String[] datas;
    /**
     * Parameter ids parallel to datas: paramName[k] is the id sent for row k, either as the jump
     * bean's id or as an Intent's paramId extra. Reordering one array without the other gives a
     * row's screen another row's id.
     */
    private String[] paramName;
    /**
     * Built once in initData from datas; an exception there leaves it null and the list without
     * rows.
     */
    private OSSSetNew1Adapter mAdapter;
    /**
     * Tables of option labels built in initData. Rows 8 to 11 are read by onItemClick: each is an
     * AC1/AC2 pair of labels passed as the two field titles for type zone 1015, positions 27 to
     * 30. Inserting or moving rows above them shifts those indexes.
     */
    private String[][] mItems;

    /**
     * The device whose settings are shown, set by onMessageEvent and null until a sticky
     * OssDeviceAllBean is delivered. Its type zone picks both the row lists in initData and the
     * target screens in onItemClick, and its serial number goes to every screen opened here.
     */
    private OssDeviceAllBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ossset_new1);
        // Binding has to follow setContentView, because ButterKnife looks up the @BindView ids in
        // the layout just set; before this call mRecyclerView and mTvTitle are null.
        ButterKnife.bind(this);
        // Registering before initData matters. For a sticky subscriber, EventBus delivers the last
        // posted OssDeviceAllBean during this call, and because the call runs on the main thread
        // with ThreadMode.MAIN the delivery is direct, so mBean is set when the next line reads
        // it. Swapping the two lines makes initData see null and close the screen.
        EventBus.getDefault().register(this);
        // Builds the header and the list from mBean, or finishes the screen when no device
        // arrived.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery to this screen, so the bus no longer calls onMessageEvent on a destroyed
        // activity. This method removes only the jump bean's sticky copy below; the
        // OssDeviceAllBean sticky copy is left on the bus.
        EventBus.getDefault().unregister(this);
        // The held setting is also a NewSetJumpBean: a user's set screen opened later would get it too.
        EventBus.getDefault().removeStickyEvent(OssNewSetJumpBean.class);
    }


    /**
     * sticky = true makes a bean posted before this activity existed still arrive at registration;
     * later posts arrive too while this screen is registered, and each replaces mBean.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull OssDeviceAllBean bean) {
        // Only the field changes: datas, paramName and the title keep what initData built, while
        // onItemClick reads the type zone from the new bean. A bean with a different type zone
        // would therefore pair the old rows with another zone's cases.
        mBean = bean;
    }

    private void initData() {
        // mItems is filled before the null check, so it exists even when the screen then closes.
        // Rows 8 to 11 join a fixed "AC1 " or "AC2 " prefix, one resource string, a space and a
        // second resource string, giving one label per field.
        mItems = new String[][]{
                {getString(R.string.all_close), getString(R.string.all_open)},
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                {"50Hz", "60Hz"},
                {"230V", "208V", "240V"},
                {getString(R.string.重复5), getString(R.string.重复4)},
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                {getString(R.string.意大利), getString(R.string.英语), getString(R.string.德语),
                        getString(R.string.西班牙语), getString(R.string.法语), getString(R.string.m653汉语_ios)},
                {getString(R.string.m657不连接功率采集计), getString(R.string.m电表), "CT"},
                {"AC1 " + getString(R.string.电压限制) + " " + getString(R.string.m372高),
                        "AC2 " + getString(R.string.电压限制) + " " + getString(R.string.m372高)},
                {"AC1 " + getString(R.string.频率限制) + " " + getString(R.string.m372高),
                        "AC2 " + getString(R.string.频率限制) + " " + getString(R.string.m372高)},
                {"AC1 " + getString(R.string.电压限制) + " " + getString(R.string.m373低),
                        "AC2 " + getString(R.string.电压限制) + " " + getString(R.string.m373低)},
                {"AC1 " + getString(R.string.频率限制) + " " + getString(R.string.m373低),
                        "AC2 " + getString(R.string.频率限制) + " " + getString(R.string.m373低)},

        };

        // No device means nothing to list. finish() ends the activity, and the return keeps the
        // rest of this method from dereferencing a null mBean, because finish() does not stop the
        // method that calls it.
        if (mBean == null) {
            finish();
            return;
        }
        // The alias is only the header; settings are keyed by the serial number later.
        mTvTitle.setText(mBean.getAlias());
        // Both arrays depend on the type zone. Cases match exact numbers and there is no default,
        // so an unlisted zone leaves datas and paramName null and the list is never filled.
        // onItemClick has its own switch on the same numbers, so a zone added here needs a
        // matching case there, with positions in the same order.
        switch (mBean.getDeviceTypeZone()) {
            // Type zone 101: eight rows paired with the eight ids below; position 7,
            // "set_any_reg", is the row that onItemClick sends straight to OssAdvanceSetActivity.
            case 101:
                datas = new String[]{getString(R.string.inverterset_switch),
                        getString(R.string.inverterset_activepower),
                        getString(R.string.inverterset_wattlesspower),
                        getString(R.string.inverterset_pfvalue),
                        getString(R.string.inverterset_time),
                        getString(R.string.inverterset_voltage_high),
                        getString(R.string.m87设置市电电压下限),
                        getString(R.string.m286高级设置)};
                // Same length and order as datas above; the id at each index is the one sent for
                // that row.
                paramName = new String[]{"pv_on_off", "pv_active_p_rate", "pv_reactive_p_rate",
                        "pv_power_factor", "pf_sys_year", "pv_grid_voltage_high",
                        "pv_grid_voltage_low", "set_any_reg"
                };
                break;
            // Type zone 102: sixteen rows. The first seven reuse zone 101's labels with "max_"
            // ids, rows 7 to 14 add the frequency, backflow, language, reset, PF-curve and SVG ids
            // listed below, and row 15 again carries "set_any_reg".
            case 102:
                datas = new String[]{getString(R.string.inverterset_switch),
                        getString(R.string.inverterset_activepower),
                        getString(R.string.inverterset_wattlesspower),
                        getString(R.string.inverterset_pfvalue),
                        getString(R.string.inverterset_time),
                        getString(R.string.inverterset_voltage_high),
                        getString(R.string.m87设置市电电压下限),
                        getString(R.string.m设置市电频率上限),
                        getString(R.string.m设置市电频率下限),
                        getString(R.string.m防逆流设置2),
                        getString(R.string.m防逆流失效后默认功率百分比),
                        getString(R.string.mLCD语言),
                        getString(R.string.m恢复出厂设置),
                        getString(R.string.m自定义PF曲线),
                        getString(R.string.SVG使能),
                        getString(R.string.m286高级设置)};
                // Index-matched with the sixteen labels. Rows 7 and 8 use "pv_" ids while their
                // neighbours use "max_" ones, so an id cannot be built from a prefix and must be
                // read from this array.
                paramName = new String[]{"max_cmd_on_off", "max_active_p_rate", "max_reactive_p_rate",
                        "max_power_factor", "max_sys_year", "max_grid_voltage_high", "max_grid_voltage_low",
                        "pv_grid_frequency_high", "pv_grid_frequency_low", "backflow_setting",
                        "max_backflow_default_power", "max_lcd_Language", "max_reset_to_factory",
                        "max_custom_pf_curve", "svg_enabled", "set_any_reg"
                };
                break;
            // Type zone 103 has no power-factor row, so from position 3 onward its order differs
            // from zones 101 and 102: position 3 is the time row here. onItemClick's case 103
            // follows this order.
            case 103:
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
                        getString(R.string.mLCD语言),
                        getString(R.string.m恢复出厂设置)};
                // Read by row index in onItemClick: position 8 pairs "backflow_setting" with
                // OssBackFlowActivity, and position 14 pairs "tlx_reset_to_factory" with the
                // one-text screen.
                paramName = new String[]{"tlx_on_off", "pv_active_p_rate", "pv_reactive_p_rate",
                        "pf_sys_year", "pv_grid_voltage_high", "pv_grid_voltage_low",
                        "pv_grid_frequency_high", "pv_grid_frequency_low", "backflow_setting",
                        "tlx_backflow_default_power", "tlx_dry_contact_enable", "tlx_dry_contact_power",
                        "tlx_dry_contact_off_power", "tlx_lcd_Language", "tlx_reset_to_factory", "tlx_custom_pf_curve"
                };
                break;
            // Type zone 105: two rows, an on/off row and a mode row, both of which onItemClick
            // sends to OssNewSetOneSelectActivity.
            case 105:
                datas = new String[]{getString(R.string.inverterset_switch),
                        getString(R.string.m模式)};
                paramName = new String[]{"pumper_cmd_on_off", "pumper_cmd_model"};
                break;
            // Type zone 112 keeps zone 102's first fifteen rows, adds AFCI and FFT rows, and ends
            // with the advanced-settings row at position 22. The three threshold labels share one
            // resource string and differ only in the appended digit; position 18, for example, is
            // that string followed by "1".
            case 112:
                datas = new String[]{getString(R.string.inverterset_switch),
                        getString(R.string.inverterset_activepower),
                        getString(R.string.inverterset_wattlesspower),
                        getString(R.string.inverterset_pfvalue),
                        getString(R.string.inverterset_time),
                        getString(R.string.inverterset_voltage_high),
                        getString(R.string.m87设置市电电压下限),
                        getString(R.string.m设置市电频率上限),
                        getString(R.string.m设置市电频率下限),
                        getString(R.string.m防逆流设置2),
                        getString(R.string.m防逆流失效后默认功率百分比),
                        getString(R.string.mLCD语言),
                        getString(R.string.m恢复出厂设置),
                        getString(R.string.m自定义PF曲线),
                        getString(R.string.SVG使能),
                        getString(R.string.AFCI使能),
                        getString(R.string.AFCI自检),
                        getString(R.string.AFCI复位),
                        getString(R.string.AFCI阈值) + "1",
                        getString(R.string.AFCI阈值) + "2",
                        getString(R.string.AFCI阈值) + "3",
                        getString(R.string.FFT最大累计次数),
                        getString(R.string.m286高级设置)};
                // Twenty-three ids, one per label; the threshold labels ending in 1, 2 and 3 at
                // positions 18 to 20 pair with "afci_thresholdl", "afci_thresholdd" and
                // "afci_thresholdh", in that order.
                paramName = new String[]{"max_cmd_on_off", "max_active_p_rate", "max_reactive_p_rate",
                        "max_power_factor", "max_sys_year", "max_grid_voltage_high", "max_grid_voltage_low",
                        "pv_grid_frequency_high", "pv_grid_frequency_low", "backflow_setting",
                        "max_backflow_default_power", "max_lcd_Language", "max_reset_to_factory",
                        "max_custom_pf_curve", "svg_enabled", "afci_enabled", "afci_self_check", "afci_reset",
                        "afci_thresholdl", "afci_thresholdd", "afci_thresholdh", "fft_threshold_count", "set_any_reg"
                };
                break;
            // Type zones 1000 and 1001 fall through to one shared pair of arrays, and onItemClick
            // treats them together too; giving the two zones different rows would need separate
            // cases in both switches.
            case 1000:
            case 1001:
                datas = new String[]{getString(R.string.storageset_list_item1),
                        getString(R.string.storageset_list_item2),
                        getString(R.string.storageset_list_item6),
                        getString(R.string.storageset_list_item3),
                        getString(R.string.storageset_list_item4),
                        getString(R.string.storageset_list_item5),
                        getString(R.string.m84充电使能),
                        getString(R.string.m85充电时间段),
                        getString(R.string.m86充电电池SOC设置)
                };
                // Nine ids. Positions 4 and 7 ("storage_cmd_forced_discharge_time1" and
                // "storage_ac_charge_hour_start") and position 5 ("storage_fdt_open_voltage")
                // start their own screens in onItemClick instead of the jump-bean screens.
                paramName = new String[]{"storage_cmd_on_off", "storage_lithium_battery", "storage_cmd_sys_year",
                        "storage_cmd_forced_discharge_enable", "storage_cmd_forced_discharge_time1",
                        "storage_fdt_open_voltage", "storage_ac_charge_enable_disenable",
                        "storage_ac_charge_hour_start", "storage_ac_charge_soc_limit"
                };
                break;
            // Type zone 1002: fifteen rows with storage_spf5000 ids; positions 2 and 3 are the two
            // rows that onItemClick sends to StorageSPF5kUtiActivity.
            case 1002:
                datas = new String[]{getString(R.string.mSpf5k_AC输出源),
                        getString(R.string.mSpf5k_充电源),
                        getString(R.string.mSpf5k_市电输出),
                        getString(R.string.mSpf5k_市电充电),
                        getString(R.string.mSpf5k_光伏接入模式),
                        getString(R.string.mSpf5k_AC输入模式),
                        getString(R.string.mSpf5k_AC输出电压),
                        getString(R.string.mSpf5k_AC输出频率),
                        getString(R.string.mSpf5k_过载重启),
                        getString(R.string.mSpf5k_过温重启),
                        getString(R.string.mSpf5k_蜂鸣器),
                        getString(R.string.mSpf5k_最大充电电流),
                        getString(R.string.mSpf5k_电池低压点),
                        getString(R.string.mSpf5k_电池类型),
                        getString(R.string.mSpf5k_系统时间)
                };

                // Ids in the same order as the fifteen labels; the last,
                // "storage_spf5000_system_time", is the row that opens the time screen.
                paramName = new String[]{"storage_spf5000_ac_output_source",
                        "storage_spf5000_charge_source", "storage_spf5000_uti_output",
                        "storage_spf5000_uti_charge", "storage_spf5000_pv_input_model",
                        "storage_spf5000_ac_input_model", "storage_spf5000_ac_discharge_voltage",
                        "storage_spf5000_ac_discharge_frequency", "storage_spf5000_overlad_restart",
                        "storage_spf5000_overtemp_restart", "storage_spf5000_buzzer",
                        "storage_spf5000_max_charge_current", "storage_spf5000_batter_low_voltage",
                        "storage_spf5000_battery_type", "storage_spf5000_system_time"
                };
                break;
            // Type zone 1003 reuses most zone-1002 labels but drops several, so the same setting
            // sits at a different position: "storage_spf5000_ac_input_model" is position 5 in zone
            // 1002 and position 2 here. Its cases in onItemClick are numbered for this order.
            case 1003:
                datas = new String[]{getString(R.string.mSpf5k_AC输出源),
                        getString(R.string.mSpf5k_充电源),
                        getString(R.string.mSpf5k_AC输入模式),
                        getString(R.string.mSpf5k_AC输出电压),
                        getString(R.string.mSpf5k_AC输出频率),
                        getString(R.string.mSpf5k_过载重启),
                        getString(R.string.mSpf5k_过温重启),
                        getString(R.string.mSpf5k_蜂鸣器),
                        getString(R.string.mSpf5k_最大充电电流),
                        getString(R.string.mSpf5k_电池类型),
                        getString(R.string.mSpf5k_AC最大充电电流)
                };
                // Eleven ids; the last, "storage_spf5000_max_AC_charge_current", appears only in
                // this zone's list and pairs with the "(10A~60A)" range text in onItemClick.
                paramName = new String[]{"storage_spf5000_ac_output_source",
                        "storage_spf5000_charge_source",
                        "storage_spf5000_ac_input_model", "storage_spf5000_ac_discharge_voltage",
                        "storage_spf5000_ac_discharge_frequency", "storage_spf5000_overlad_restart",
                        "storage_spf5000_overtemp_restart", "storage_spf5000_buzzer",
                        "storage_spf5000_max_charge_current",
                        "storage_spf5000_battery_type", "storage_spf5000_max_AC_charge_current"
                };
                break;
            // Type zone 1004 begins with two time-period rows, positions 0 and 1, which
            // onItemClick sends to MixSetAcDisChargeActivity; the inverter rows follow from
            // position 2.
            case 1004:
                datas = new String[]{getString(R.string.m210电网优先),
                        getString(R.string.m209电池优先),
                        getString(R.string.inverterset_switch),
                        getString(R.string.inverterset_pforder),
                        getString(R.string.inverterset_activepower),
                        getString(R.string.inverterset_wattlesspower),
                        getString(R.string.inverterset_pfvalue),
                        getString(R.string.inverterset_time),
                        getString(R.string.inverterset_voltage_high),
                        getString(R.string.m87设置市电电压下限),
                        getString(R.string.m离网使能),
                        getString(R.string.m离网频率),
                        getString(R.string.m离网电压),
                        getString(R.string.m防逆流设置),
                        getString(R.string.mCC电流),
                        getString(R.string.mCV电压),
                        getString(R.string.mLV电压)
                };
                // Seventeen ids matching the labels. "pv_pf_cmd_memory_state" at position 3 sits
                // between on/off and active power, so from active power on each row is three
                // places later than in zone 101 (active power is 1 there and 4 here).
                paramName = new String[]{"mix_ac_discharge_time_period", "mix_ac_charge_time_period",
                        "pv_on_off", "pv_pf_cmd_memory_state", "pv_active_p_rate",
                        "pv_reactive_p_rate", "pv_power_factor", "pf_sys_year",
                        "pv_grid_voltage_high", "pv_grid_voltage_low", "mix_off_grid_enable",
                        "mix_ac_discharge_frequency", "mix_ac_discharge_voltage", "backflow_setting",
                        "mix_cc_current", "mix_cv_voltage", "mix_lv_voltage"
                };
                break;
            // Type zone 1005 repeats zone 103's first thirteen rows exactly, then adds the rows
            // for the ids from "tlx_limit_device" to "tlx_reset_to_factory".
            case 1005:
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
                        getString(R.string.m恢复出厂设置)
                };
                // Ids for zone 1005 in row order; row 14, "tlx_ac_discharge_time_period", opens
                // TLXHChargePriorityTimeActivity through an Intent instead of the jump bean.
                paramName = new String[]{"tlx_on_off", "pv_active_p_rate", "pv_reactive_p_rate",
                        "pf_sys_year", "pv_grid_voltage_high", "pv_grid_voltage_low",
                        "pv_grid_frequency_high", "pv_grid_frequency_low", "backflow_setting",
                        "tlx_backflow_default_power", "tlx_dry_contact_enable", "tlx_dry_contact_power",
                        "tlx_dry_contact_off_power", "tlx_limit_device", "tlx_ac_discharge_time_period",
                        "tlx_exter_comm_Off_GridEn", "tlx_off_grid_enable", "tlx_ac_discharge_frequency",
                        "tlx_ac_discharge_voltage", "tlx_cv_voltage", "tlx_cc_current", "tlx_lcd_Language",
                        "tlx_reset_to_factory", "tlx_custom_pf_curve"
                };
                break;
            // Type zone 1006 starts with three time-period rows, positions 0 to 2, all sent to
            // MixSetAcDisChargeActivity; the rows after them are zone 1004's rows 2 to 12, each
            // one place later.
            case 1006:
                // The first label is built with String.format("%s-%s", ...), so it reads as the
                // first resource string, a hyphen, then the second.
                datas = new String[]{String.format("%s-%s", getString(R.string.m208负载优先), getString(R.string.m放电禁止)),
                        getString(R.string.m210电网优先),
                        getString(R.string.m209电池优先),
                        getString(R.string.inverterset_switch),
                        getString(R.string.inverterset_pforder),
                        getString(R.string.inverterset_activepower),
                        getString(R.string.inverterset_wattlesspower),
                        getString(R.string.inverterset_pfvalue),
                        getString(R.string.inverterset_time),
                        getString(R.string.inverterset_voltage_high),
                        getString(R.string.m87设置市电电压下限),
                        getString(R.string.m离网使能),
                        getString(R.string.m离网频率),
                        getString(R.string.m离网电压)
                };
                // Fourteen ids; "spa_load_flast" at position 0 pairs with the joined label above.
                paramName = new String[]{"spa_load_flast", "spa_ac_discharge_time_period",
                        "spa_ac_charge_time_period", "pv_on_off", "pv_pf_cmd_memory_state",
                        "pv_active_p_rate", "pv_reactive_p_rate", "pv_power_factor",
                        "pf_sys_year", "pv_grid_voltage_high", "pv_grid_voltage_low",
                        "spa_off_grid_enable", "spa_ac_discharge_frequency", "spa_ac_discharge_voltage"
                };
                break;
            // Type zone 1015 repeats zone 1005's first twenty-three rows, positions 0 to 22, then
            // adds rows up to position 37 for the ids from "loading_rate" to
            // "fft_threshold_count". The four limit labels at positions 27 to 30 use the same
            // resource strings, in the same order, as mItems rows 8 to 11, but without the AC1/AC2
            // prefix.
            case 1015:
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
                        getString(R.string.FFT最大累计次数)
                };
                // Thirty-eight ids, one per label; positions 23 to 26 ("loading_rate" to "qv_l1")
                // go to TlxhUsRampRateActivity and positions 27 to 30 ("h_1_volt" to "l_1_freq")
                // to the two-field screen in onItemClick.
                paramName = new String[]{"tlx_on_off", "pv_active_p_rate", "pv_reactive_p_rate",
                        "pf_sys_year", "pv_grid_voltage_high", "pv_grid_voltage_low",
                        "pv_grid_frequency_high", "pv_grid_frequency_low", "backflow_setting",
                        "tlx_backflow_default_power", "tlx_dry_contact_enable", "tlx_dry_contact_power",
                        "tlx_dry_contact_off_power", "tlx_limit_device", "tlx_ac_discharge_time_period",
                        "tlx_exter_comm_Off_GridEn", "tlx_off_grid_enable", "tlx_ac_discharge_frequency",
                        "tlx_ac_discharge_voltage", "tlx_cv_voltage", "tlx_cc_current", "tlx_lcd_Language",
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
                        "fft_threshold_count"
                };
                break;
        }

        // An exception while building the list is printed and leaves the screen without rows
        // instead of ending the app. For example, with an unlisted type zone datas is null,
        // Arrays.asList throws, and no adapter or listener is set.
        try {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Arrays.asList keeps datas' order, so row k is datas[k], and the position given to
            // onItemClick indexes datas and paramName directly.
            mAdapter = new OSSSetNew1Adapter(R.layout.item_oss_datalogset, Arrays.asList(datas));
            mRecyclerView.setAdapter(mAdapter);
            // The listener is attached last, so taps are handled only once the adapter exists; if
            // anything above throws, no row listener is set.
            mAdapter.setOnItemClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * Turns a tap into the edit screen for that row. It first fills the fields every row shares on
     * a jump bean, then a nested switch on type zone and position picks one of three routes: set
     * clazz, often with items, unit or range on the bean, for a screen that takes the bean from
     * the bus; set intent with extras; or build and start an Intent inside the case. The block
     * after the switch acts only on the first two routes.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a device a tap does nothing; initData has already called finish() in that case.
        if (mBean != null) {

            // At most one of these two is set by any case. If a case sets neither, as the cases
            // that start a screen themselves do, or if no case matches the position, the tap opens
            // nothing more.
            Class clazz = null;
            Intent intent = null;
            // A new bean is built for each tap, so items, units or ranges set for one row never
            // reach another tap's bean.
            OssNewSetJumpBean bean = new OssNewSetJumpBean();
            // The Intent routes below read this back through bean.getDeviceSn(), which holds the
            // same value as mBean.getSerialNum().
            bean.setDeviceSn(mBean.getSerialNum());
            // Title and id come from the parallel arrays at the same index; in zone 1003, position
            // 10 gives the label datas[10] and the id "storage_spf5000_max_AC_charge_current".
            bean.setTitle(datas[position]);
            bean.setId(paramName[position]);
            bean.setPosition(position);
            bean.setBean(mBean);
            // serverType is 1 for every bean built here; the TlxhUsRampRateActivity Intents in
            // zone 1015 pass the same value as a separate serverType extra.
            bean.setServerType(1);
            // Inner cases are numbered by row position for each zone and must follow the order of
            // datas and paramName from initData; a position with no inner case leaves both clazz
            // and intent null.
            switch (mBean.getDeviceTypeZone()) {
                // Zone 101: rows 0 to 6 go to jump-bean screens, and row 7 is started directly.
                case 101:
                    switch (position) {
                        // The on/off row gets a two-row items table: the first row holds the
                        // labels and the second a value string at the same index, so index 1 pairs
                        // R.string.重复4 with "0101".
                        case 0:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)},
                                    {"0000", "0101"}
                            });
                            break;
                        // Rows 1 and 2 get the same "%" unit and "(0~100)" range text; the range
                        // is passed only as text, and nothing in this method checks input against
                        // it.
                        case 1:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("%");
                            bean.setRange("(0~100)");
                            break;
                        case 2:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("%");
                            bean.setRange("(0~100)");
                            break;
                        // The power-factor row gets a range text and no unit.
                        case 3:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setRange("(-0.8~-1/0.8~1)");
                            break;
                        // The time row opens OssNewSetTimeActivity with just the shared fields.
                        case 4:
                            clazz = OssNewSetTimeActivity.class;
                            break;
                        // Rows 5 and 6 get neither unit nor range, so the edit screen receives
                        // only the shared fields.
                        case 5:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 6:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;

                        // Advanced settings start at once with their own extras (type 1, paramId
                        // "set_any_reg", sn, title). No jump bean is posted and clazz stays null,
                        // so the block after the switch skips this tap.
                        case 7:
                            //高级设置
                            Intent in6 = new Intent(mContext, OssAdvanceSetActivity.class);
                            in6.putExtra("type", 1);
                            in6.putExtra("paramId", paramName[position]);
                            in6.putExtra("sn", mBean.getSerialNum());
                            in6.putExtra("title", datas[position]);
                            startActivity(in6);
                            break;
                    }
                    break;
                // Zone 102: positions 0 to 6 get the same set-up as zone 101, positions 7, 8 and
                // 10 are plain edit rows, 9 is the backflow row, and 15 is the advanced row,
                // started directly.
                case 102:
                    switch (position) {
                        case 0:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)},
                                    {"0000", "0101"}
                            });
                            break;
                        case 1:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("%");
                            bean.setRange("(0~100)");
                            break;
                        case 2:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("%");
                            bean.setRange("(0~100)");
                            break;
                        case 3:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setRange("(-0.8~-1/0.8~1)");
                            break;
                        case 4:
                            clazz = OssNewSetTimeActivity.class;
                            break;
                        case 5:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 6:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 7:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 8:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 9:
                            clazz = OssBackFlowActivity.class;
                            break;
                        case 10:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        // The language row has nine labels paired by index with "0" to "8", so the
                        // seventh label pairs with "6". Zones 103, 1005 and 1015 use a six-label
                        // row with no value row instead.
                        case 11:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.意大利), getString(R.string.英语), getString(R.string.德语),
                                            getString(R.string.西班牙语), getString(R.string.法语), getString(R.string.m1159汉语_ios),
                                            getString(R.string.波兰语), getString(R.string.葡萄牙语), getString(R.string.匈牙利语)},
                                    {"0", "1", "2", "3", "4", "5", "6", "7", "8"}
                            });
                            break;
                        // The reset row passes a message string to OssDeviceOneTextActivity
                        // through the range field, not a numeric range.
                        case 12:
                            clazz = OssDeviceOneTextActivity.class;
                            bean.setRange(getString(R.string.m658请确保逆变器正处于等待或待机状态));
                            break;
                        case 13:
                            //自定义PF曲线
                            clazz = OssTLXCustomPFActivity.class;
                            break;
                        // The SVG row gets two labels paired with "0" and "1".
                        case 14:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m89禁止), getString(R.string.m88使能)},
                                    {"0", "1"}
                            });
                            break;
                        // Advanced settings, started directly as in zone 101; here "set_any_reg"
                        // is at position 15.
                        case 15:
                            //高级设置
                            Intent in6 = new Intent(mContext, OssAdvanceSetActivity.class);
                            in6.putExtra("type", 1);
                            in6.putExtra("paramId", paramName[position]);
                            in6.putExtra("sn", mBean.getSerialNum());
                            in6.putExtra("title", datas[position]);
                            startActivity(in6);
                            break;
                    }
                    break;
                // Zone 103: the on/off row gets a label row only, without the value row that zones
                // 101 and 102 add, and rows 1 and 2 go to OssPVRateMemoryActivity and
                // OssNewPVRateActivity with no unit or range.
                case 103:
                    switch (position) {
                        case 0:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)}
                            });
                            break;
                        case 1:
                            clazz = OssPVRateMemoryActivity.class;
                            break;
                        case 2:
                            clazz = OssNewPVRateActivity.class;
                            break;
                        case 3:
                            clazz = OssNewSetTimeActivity.class;
                            break;
                        case 4:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 5:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 6:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 7:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        // The backflow row opens OssBackFlowActivity with the shared fields only,
                        // as zones 102, 112, 1005 and 1015 do at their own backflow positions.
                        case 8:
                            clazz = OssBackFlowActivity.class;
                            break;
                        case 9:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        // Row 10, "tlx_dry_contact_enable", uses the same two labels as the on/off
                        // row, with no values.
                        case 10:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)}
                            });
                            break;
                        case 11:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 12:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 13:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.意大利), getString(R.string.英语), getString(R.string.德语),
                                            getString(R.string.西班牙语), getString(R.string.法语), getString(R.string.m653汉语_ios)}
                            });
                            break;
                        case 14:
                            clazz = OssDeviceOneTextActivity.class;
                            bean.setRange(getString(R.string.m658请确保逆变器正处于等待或待机状态));
                            break;
                        case 15:
                            clazz = OssTLXCustomPFActivity.class;
                            break;

                    }
                    break;
                // Zone 105: the on/off value row is "5" and "1" instead of the "0000" and "0101"
                // used by the other zones' on/off rows, and row 1 has three labels and no values.
                case 105:
                    switch (position) {
                        case 0:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)},
                                    {"5", "1"}
                            });
                            break;
                        case 1:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.手动模式), getString(R.string.自动模式), getString(R.string.GPRS模式)},
                            });
                            break;
                    }
                    break;
                // Zone 112 groups positions that share a set-up by fall-through: 1–2, 5–8 with 10,
                // 14–17 and 18–21. Positions 0 to 14 match zone 102; 15 to 17 are further enable
                // rows with "0"/"1" values, 18 to 21 are plain edit rows, and 22 is started
                // directly.
                case 112:
                    switch (position) {
                        case 0:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)},
                                    {"0000", "0101"}
                            });
                            break;
                        case 1:
                        case 2:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("%");
                            bean.setRange("(0~100)");
                            break;
                        case 3:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setRange("(-0.8~-1/0.8~1)");
                            break;
                        case 4:
                            clazz = OssNewSetTimeActivity.class;
                            break;
                        // Positions 5 to 8 and 10 share the plain edit screen; 9, the backflow row
                        // between them, is handled separately below.
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 10:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 9:
                            clazz = OssBackFlowActivity.class;
                            break;
                        case 11:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.意大利), getString(R.string.英语), getString(R.string.德语),
                                            getString(R.string.西班牙语), getString(R.string.法语), getString(R.string.m1159汉语_ios),
                                            getString(R.string.波兰语), getString(R.string.葡萄牙语), getString(R.string.匈牙利语)},
                                    {"0", "1", "2", "3", "4", "5", "6", "7", "8"}
                            });
                            break;
                        case 12:
                            clazz = OssDeviceOneTextActivity.class;
                            bean.setRange(getString(R.string.m658请确保逆变器正处于等待或待机状态));
                            break;
                        case 13:
                            //自定义PF曲线
                            clazz = OssTLXCustomPFActivity.class;
                            break;
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m89禁止), getString(R.string.m88使能)},
                                    {"0", "1"}
                            });
                            break;
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        // The advanced row is at position 22 for this zone and is started
                        // directly, as in zones 101 and 102.
                        case 22:
                            //高级设置
                            Intent in6 = new Intent(mContext, OssAdvanceSetActivity.class);
                            in6.putExtra("type", 1);
                            in6.putExtra("paramId", paramName[position]);
                            in6.putExtra("sn", mBean.getSerialNum());
                            in6.putExtra("title", datas[position]);
                            startActivity(in6);
                            break;
                    }
                    break;
                // Zones 1000 and 1001: row 1 uses a "(0~10)" range with "%", and rows 4, 5 and 7
                // start their own screens, so clazz and intent stay null for them.
                case 1000:
                case 1001:
                    switch (position) {
                        case 0:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)},
                                    {"0000", "0101"}
                            });
                            break;
                        case 1:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("%");
                            bean.setRange("(0~10)");
                            break;
                        case 2:
                            clazz = OssNewSetTimeActivity.class;
                            break;
                        case 3:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m89禁止), getString(R.string.m88使能)}

                            });
                            break;
                        // The two time-period rows share one block, and type is derived from the
                        // position: 4 gives 2 and 7 gives 3, so the starting 0 is always
                        // overwritten. deviceType passes the zone, 1000 or 1001, along.
                        case 4:
                        case 7:
                            //充放电时间段
                            int type = 0;
                            if (position == 4) {
                                type = 2;
                            }
                            if (position == 7) {
                                type = 3;
                            }

                            Intent in4 = new Intent(mContext, OssStorageDischargeTimeSetActivity.class);
                            in4.putExtra("type", type);
                            in4.putExtra("paramId", paramName[position]);
                            in4.putExtra("sn", mBean.getSerialNum());
                            in4.putExtra("title", datas[position]);
                            in4.putExtra("deviceType", mBean.getDeviceTypeZone());
                            startActivity(in4);
                            break;
                        // Row 5 ("storage_fdt_open_voltage") goes to OssSPSetActivity with type 2
                        // and the zone as deviceType.
                        case 5:
                            //电池充放电电压点
                            Intent in6 = new Intent(mContext, OssSPSetActivity.class);
                            in6.putExtra("type", 2);
                            in6.putExtra("paramId", paramName[position]);
                            in6.putExtra("sn", mBean.getSerialNum());
                            in6.putExtra("title", datas[position]);
                            in6.putExtra("deviceType", mBean.getDeviceTypeZone());
                            startActivity(in6);

                            break;
                        case 6:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m89禁止), getString(R.string.m88使能)}

                            });
                            break;
                        // The SOC row gets a "%" unit and a "(10~80)" range text.
                        case 8:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("%");
                            bean.setRange("(10~80)");
                            break;
                    }

                    break;
                // Zone 1002: every row except 2, 3, 11, 12 and 14 is a select whose items hold a
                // single label row with no value row.
                case 1002:
                    switch (position) {
                        case 0:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.mSpf5k_电池优先), getString(R.string.mSpf5k_光伏优先), getString(R.string.mSpf5k_市电优先)}

                            });
                            break;
                        case 1:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.mSpf5k_光伏优先), getString(R.string.mSpf5k_光伏市电), getString(R.string.mSpf5k_仅光伏)}

                            });
                            break;
                        // Rows 2 and 3 start StorageSPF5kUtiActivity directly; type is 2 for
                        // position 2 and 3 for position 3, so here it equals the position.
                        case 2:
                        case 3:
                            int type = 0;
                            if (position == 2) {
                                type = 2;
                            }
                            if (position == 3) {
                                type = 3;
                            }

                            Intent in4 = new Intent(mContext, StorageSPF5kUtiActivity.class);
                            in4.putExtra("type", type);
                            in4.putExtra("paramId", paramName[position]);
                            in4.putExtra("sn", mBean.getSerialNum());
                            in4.putExtra("title", datas[position]);
                            startActivity(in4);
                            break;
                        case 4:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.mSpf5k_独立), getString(R.string.mSpf5k_并联)}

                            });
                            break;
                        case 5:
                            // These option labels are literal strings rather than resources, so
                            // they stay the same in every locale.
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"90-280VAC", "170-280VAC"}

                            });
                            break;
                        case 6:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"208VAC", "230VAC", "240VAC"}

                            });
                            break;
                        case 7:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"50Hz", "60Hz"}

                            });
                            break;
                        case 8:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.mSpf5k_重启), getString(R.string.mSpf5k_不重启), getString(R.string.mSpf5k_切换到市电)}

                            });
                            break;
                        case 9:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.mSpf5k_重启), getString(R.string.mSpf5k_不重启)}

                            });
                            break;
                        case 10:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)}

                            });
                            break;
                        // The charge-current row gets unit "A" and range text "(10A~130A)"; zone
                        // 1003's matching row, its position 8, uses "(10A~140A)".
                        case 11:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("A");
                            bean.setRange("(10A~130A)");
                            break;
                        case 12:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("V");
                            bean.setRange("44.4V~51.4V");
                            break;
                        case 13:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.mSpf5k_铅酸电池), getString(R.string.mSpf5k_锂电池), getString(R.string.mSpf5k_自定义铅酸电池)}

                            });
                            break;
                        // Position 14, "storage_spf5000_system_time", opens the time screen like
                        // the time rows of the other zones.
                        case 14:
                            clazz = OssNewSetTimeActivity.class;
                            break;
                    }
                    break;
                // Zone 1003 numbers its cases by its own shorter list, so a setting shared with
                // zone 1002 has a different case number here.
                case 1003:
                    switch (position) {
                        case 0:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.mSpf5k_电池优先), getString(R.string.mSpf5k_光伏优先), getString(R.string.mSpf5k_市电优先)}

                            });
                            break;
                        case 1:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.mSpf5k_光伏优先), getString(R.string.mSpf5k_光伏市电), getString(R.string.mSpf5k_仅光伏)}

                            });
                            break;
                        case 2:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"90-280VAC", "170-280VAC"}

                            });
                            break;
                        // The output-voltage row at position 3 offers four literal labels, one
                        // more than zone 1002's row at position 6.
                        case 3:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"208VAC", "230VAC", "240VAC", "220VAC"}

                            });
                            break;
                        case 4:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"50Hz", "60Hz"}

                            });
                            break;
                        case 5:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.mSpf5k_重启), getString(R.string.mSpf5k_不重启), getString(R.string.mSpf5k_切换到市电)}

                            });
                            break;
                        case 6:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.mSpf5k_重启), getString(R.string.mSpf5k_不重启)}

                            });
                            break;
                        case 7:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)}

                            });
                            break;
                        case 8:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("A");
                            bean.setRange("(10A~140A)");
                            break;
                        // The battery-type labels are literal English strings, while zone 1002
                        // uses resources for its battery-type row.
                        case 9:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"AGM", "Flooded", "User-Defined"}

                            });
                            break;
                        // Row 10, the last, maps to "storage_spf5000_max_AC_charge_current" with a
                        // "(10A~60A)" range text.
                        case 10:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("A");
                            bean.setRange("(10A~60A)");
                            break;
                    }


                    break;
                // Zone 1004: rows 0 and 1 build an Intent instead of setting clazz, and the block
                // after the switch adds defaultJson and starts it.
                case 1004:

                    switch (position) {
                        // type is position + 5, so row 0 sends 5 and row 1 sends 6; zone 1006 uses
                        // position + 7, giving 7, 8 and 9, so the two zones never send the same
                        // type.
                        case 0:
                        case 1:
                            intent = new Intent(mContext, MixSetAcDisChargeActivity.class);
                            intent.putExtra("type", position + 5);
                            intent.putExtra("paramId", paramName[position]);
                            intent.putExtra("sn", bean.getDeviceSn());
                            intent.putExtra("title", datas[position]);
                            break;
                        case 2:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)},
                                    {"0000", "0101"}
                            });
                            break;
                        // Row 3, "pv_pf_cmd_memory_state", uses the on/off labels without a value
                        // row.
                        case 3:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)}
                            });
                            break;
                        case 4:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("%");
                            bean.setRange("(0~100)");
                            break;
                        // Row 5, "pv_reactive_p_rate", uses OssNewSetOneEditSelectActivity: a "%"
                        // value with a "(0~100)" range plus two labels paired with "over" and
                        // "under". Zone 1006 sets up its position 6 the same way.
                        case 5:
                            clazz = OssNewSetOneEditSelectActivity.class;
                            bean.setUnit("%");
                            bean.setRange("(0~100)");
                            bean.setItems(new String[][]{
                                    {getString(R.string.m256容性), getString(R.string.m259感性)},
                                    {"over", "under"}
                            });
                            break;
                        case 6:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setRange("(-0.8~-1/0.8~1)");
                            break;
                        case 7:
                            clazz = OssNewSetTimeActivity.class;
                            break;
                        case 8:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 9:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        // Rows 10 to 12 are selects: two labels, then the frequency literals
                        // "50Hz"/"60Hz", then the voltage literals "230V"/"208V"/"240V", none of
                        // them with a value row.
                        case 10:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m89禁止), getString(R.string.m88使能)}
                            });
                            break;
                        case 11:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"50Hz", "60Hz"}
                            });
                            break;
                        case 12:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"230V", "208V", "240V"}
                            });
                            break;
                        case 13:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)}
                            });
                            break;
                        // Rows 14 to 16 ("mix_cc_current", "mix_cv_voltage", "mix_lv_voltage")
                        // share the plain edit screen with no unit or range.
                        case 14:
                        case 15:
                        case 16:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                    }

                    break;
                // Zone 1005: positions 0 to 12 are set up as in zone 103, and positions 13 to 22
                // cover the ids from "tlx_limit_device" to "tlx_reset_to_factory".
                case 1005:
                    switch (position) {
                        case 0:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)}
                            });
                            break;
                        case 1:
                            clazz = OssPVRateMemoryActivity.class;
                            break;
                        case 2:
                            clazz = OssNewPVRateActivity.class;
                            break;
                        case 3:
                            clazz = OssNewSetTimeActivity.class;
                            break;
                        // Positions 4 to 7, 9, 11 and 12 share the plain edit screen; 8 and 10,
                        // which fall between them, are handled separately.
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 9:
                        case 11:
                        case 12:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 8:
                            clazz = OssBackFlowActivity.class;
                            break;
                        case 10:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)}
                            });
                            break;
                        // The meter row has three labels paired with "0", "1" and "3"; the third
                        // value is "3", not "2", so a value cannot be computed from its label's
                        // index.
                        case 13:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m657不连接功率采集计), getString(R.string.m电表), "CT"}
                                    , {"0", "1", "3"}
                            });
                            break;
                        // The time-period row uses an Intent to TLXHChargePriorityTimeActivity
                        // with type 1; zone 1015 sends its own row 14 to
                        // TlxhUsServerTimerSetActivity instead.
                        case 14:
                            intent = new Intent(mContext, TLXHChargePriorityTimeActivity.class);
                            intent.putExtra("title", datas[position]);
                            intent.putExtra("sn", bean.getDeviceSn());
                            intent.putExtra("type", 1);
                            intent.putExtra("paramId", paramName[position]);
                            break;
                        case 15:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m89禁止), getString(R.string.m88使能)}
                            });
                            break;
                        case 16:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m89禁止), getString(R.string.m88使能)}
                            });
                            break;
                        case 17:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"50Hz", "60Hz"}
                            });
                            break;
                        case 18:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"230V", "208V", "240V"}
                            });
                            break;
                        // Rows 19 and 20 set the unit to the same value and give the range texts
                        // "(1~20)" and "(160~550)".
                        case 19:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("");
                            bean.setRange("(1~20)");
                            break;
                        case 20:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("");
                            bean.setRange("(160~550)");
                            break;
                        case 21:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.意大利), getString(R.string.英语), getString(R.string.德语),
                                            getString(R.string.西班牙语), getString(R.string.法语), getString(R.string.m653汉语_ios)}
                            });
                            break;
                        // The reset row at position 22 uses the same message string as the reset
                        // rows of zones 102, 103 and 112.
                        case 22:
                            clazz = OssDeviceOneTextActivity.class;
                            bean.setRange(getString(R.string.m658请确保逆变器正处于等待或待机状态));
                            break;
                        case 23:
                            //自定义PF曲线
                            clazz = OssTLXCustomPFActivity.class;
                            break;
                    }
                    break;
                // Zone 1006: positions 0 to 2 build Intents for MixSetAcDisChargeActivity, and
                // from position 3 on each case matches zone 1004's case one lower; 1006's position
                // 6, for example, is set up like 1004's position 5.
                case 1006:
                    switch (position) {
                        case 0:
                        case 1:
                        case 2:
                            // type = position + 7, so row 0 sends 7, row 1 sends 8 and row 2 sends
                            // 9.
                            intent = new Intent(mContext, MixSetAcDisChargeActivity.class);
                            intent.putExtra("type", position + 7);
                            intent.putExtra("paramId", paramName[position]);
                            intent.putExtra("sn", bean.getDeviceSn());
                            intent.putExtra("title", datas[position]);
                            break;
                        case 3:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)},
                                    {"0000", "0101"}
                            });
                            break;
                        case 4:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)}
                            });
                            break;
                        case 5:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("%");
                            bean.setRange("(0~100)");
                            break;
                        case 6:
                            clazz = OssNewSetOneEditSelectActivity.class;
                            bean.setUnit("%");
                            bean.setRange("(0~100)");
                            bean.setItems(new String[][]{
                                    {getString(R.string.m256容性), getString(R.string.m259感性)},
                                    {"over", "under"}
                            });
                            break;
                        case 7:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setRange("(-0.8~-1/0.8~1)");
                            break;
                        case 8:
                            clazz = OssNewSetTimeActivity.class;
                            break;
                        case 9:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 10:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 11:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m89禁止), getString(R.string.m88使能)}
                            });
                            break;
                        case 12:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"50Hz", "60Hz"}
                            });
                            break;
                        case 13:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"230V", "208V", "240V"}
                            });
                            break;
                    }
                    break;
                // Zone 1015: positions 0 to 22 repeat zone 1005's set-up case by case, except
                // position 14, which goes to TlxhUsServerTimerSetActivity; positions 23 to 37 add
                // the TlxhUsRampRateActivity, two-field, AFCI and FFT rows.
                case 1015:
                    switch (position) {
                        case 0:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)}
                            });
                            break;
                        case 1:
                            clazz = OssPVRateMemoryActivity.class;
                            break;
                        case 2:
                            clazz = OssNewPVRateActivity.class;
                            break;
                        case 3:
                            clazz = OssNewSetTimeActivity.class;
                            break;
                        case 4:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 5:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 6:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 7:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 8:
                            clazz = OssBackFlowActivity.class;
                            break;
                        case 9:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 10:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.重复5), getString(R.string.重复4)}
                            });
                            break;
                        case 11:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 12:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                        case 13:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m657不连接功率采集计), getString(R.string.m电表), "CT"}
                                    , {"0", "1", "3"}
                            });
                            break;
                        case 14:
                            intent = new Intent(mContext, TlxhUsServerTimerSetActivity.class);
                            intent.putExtra("title", datas[position]);
                            intent.putExtra("sn", bean.getDeviceSn());
                            intent.putExtra("type", 1);
                            intent.putExtra("paramId", paramName[position]);
                            break;
                        case 15:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m89禁止), getString(R.string.m88使能)}
                            });
                            break;
                        case 16:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m89禁止), getString(R.string.m88使能)}
                            });
                            break;
                        case 17:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"50Hz", "60Hz"}
                            });
                            break;
                        case 18:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {"230V", "208V", "240V"}
                            });
                            break;
                        case 19:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("");
                            bean.setRange("(1~20)");
                            break;
                        case 20:
                            clazz = OssNewSetOneEdittextActivity.class;
                            bean.setUnit("");
                            bean.setRange("(160~550)");
                            break;
                        case 21:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.意大利), getString(R.string.英语), getString(R.string.德语),
                                            getString(R.string.西班牙语), getString(R.string.法语), getString(R.string.m653汉语_ios)}
                            });
                            break;
                        case 22:
                            clazz = OssDeviceOneTextActivity.class;
                            bean.setRange(getString(R.string.m658请确保逆变器正处于等待或待机状态));
                            break;
                        // Positions 23 to 26 all open TlxhUsRampRateActivity and differ only in
                        // type, which equals position − 23 (23→0, 24→1, 25→2, 26→3). Each also
                        // passes serverType 1 and deviceType 1015; sn is read from mBean here, the
                        // same serial as bean.getDeviceSn().
                        case 23:
                            intent = new Intent(mContext, TlxhUsRampRateActivity.class);
                            intent.putExtra("title", datas[position]);
                            intent.putExtra("sn", mBean.getSerialNum());
                            intent.putExtra("type", 0);
                            intent.putExtra("paramId", paramName[position]);
                            intent.putExtra("serverType", 1);
                            intent.putExtra("deviceType", 1015);
                            break;
                        case 24:
                            intent = new Intent(mContext, TlxhUsRampRateActivity.class);
                            intent.putExtra("title", datas[position]);
                            intent.putExtra("sn", mBean.getSerialNum());
                            intent.putExtra("type", 1);
                            intent.putExtra("paramId", paramName[position]);
                            intent.putExtra("serverType", 1);
                            intent.putExtra("deviceType", 1015);
                            break;
                        case 25:
                            intent = new Intent(mContext, TlxhUsRampRateActivity.class);
                            intent.putExtra("title", datas[position]);
                            intent.putExtra("sn", mBean.getSerialNum());
                            intent.putExtra("type", 2);
                            intent.putExtra("paramId", paramName[position]);
                            intent.putExtra("serverType", 1);
                            intent.putExtra("deviceType", 1015);
                            break;
                        case 26:
                            intent = new Intent(mContext, TlxhUsRampRateActivity.class);
                            intent.putExtra("title", datas[position]);
                            intent.putExtra("sn", mBean.getSerialNum());
                            intent.putExtra("type", 3);
                            intent.putExtra("paramId", paramName[position]);
                            intent.putExtra("serverType", 1);
                            intent.putExtra("deviceType", 1015);
                            break;
                        // Positions 27 to 30 open NewSetTwoEdittextActivity with two fields each.
                        // The titles come from mItems row position − 19 (27→8, 28→9, 29→10,
                        // 30→11), and units and ranges are two-element arrays so they line up with
                        // the two titles.
                        case 27:
                            clazz = NewSetTwoEdittextActivity.class;
                            bean.setId(paramName[position]);
                            bean.setTitle(datas[position]);
                            bean.setTitles(mItems[8]);
                            bean.setUnits(new String[]{"", ""});
                            bean.setRanges(new String[]{"", ""});
                            break;

                        case 28:
                            clazz = NewSetTwoEdittextActivity.class;
                            bean.setId(paramName[position]);
                            bean.setTitle(datas[position]);
                            bean.setTitles(mItems[9]);
                            bean.setUnits(new String[]{"", ""});
                            bean.setRanges(new String[]{"", ""});
                            break;

                        case 29:
                            clazz = NewSetTwoEdittextActivity.class;
                            bean.setId(paramName[position]);
                            bean.setTitle(datas[position]);
                            bean.setTitles(mItems[10]);
                            bean.setUnits(new String[]{"", ""});
                            bean.setRanges(new String[]{"", ""});
                            break;

                        case 30:
                            clazz = NewSetTwoEdittextActivity.class;
                            bean.setId(paramName[position]);
                            bean.setTitle(datas[position]);
                            bean.setTitles(mItems[11]);
                            bean.setUnits(new String[]{"", ""});
                            bean.setRanges(new String[]{"", ""});
                            break;
                        // The AFCI enable, self-check and reset rows get two labels paired with
                        // "0" and "1".
                        case 31:
                        case 32:
                        case 33:
                            clazz = OssNewSetOneSelectActivity.class;
                            bean.setItems(new String[][]{
                                    {getString(R.string.m89禁止), getString(R.string.m88使能)},
                                    {"0", "1"}
                            });
                            break;
                        // The threshold and FFT rows, positions 34 to 37, use the plain edit
                        // screen with no unit or range.
                        case 34:
                        case 35:
                        case 36:
                        case 37:
                            clazz = OssNewSetOneEdittextActivity.class;
                            break;
                    }
                    break;
            }

            // For the clazz route, the bean is posted sticky before jumpTo so that it is already
            // on the bus when the target subscribes. A sticky post replaces any earlier
            // OssNewSetJumpBean, so the target receives this tap's bean.
            if (clazz != null) {
                EventBus.getDefault().postSticky(bean);
                jumpTo(clazz, false);
            } else if (intent != null) {
                intent.putExtra("defaultJson", "");
                startActivity(intent);
            }
        }
    }
}
