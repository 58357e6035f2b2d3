/*
 * Shows a device's storage-inverter settings as a list and opens the right editor page for
 * whichever item the user taps. onCreate reads the serial number and device type, builds the
 * parallel title (datas) and parameter-key (paramName) arrays for that type, and then getPWD asks
 * the server for the settings password and per-key enable flags to decide which rows appear. A tap
 * can prompt for the password. It then fetches the device's current values into defaultJson and
 * dispatches on the row's original index. Each editor gets the data either as Intent extras or as
 * a sticky NewSetJumpBean posted on EventBus.
 */
package com.welbedex.shinephone.activity.mix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.newset.NewSet4EdittextActivity;
import com.welbedex.shinephone.activity.newset.NewSet6EdittextActivity;
import com.welbedex.shinephone.activity.newset.NewSetOneEditSelectActivity;
import com.welbedex.shinephone.activity.newset.NewSetOneEdittextActivity;
import com.welbedex.shinephone.activity.newset.NewSetOneSelectActivity;
import com.welbedex.shinephone.activity.newset.NewSetTimeActivity;
import com.welbedex.shinephone.activity.v2.DeviceOneSelectActivity;
import com.welbedex.shinephone.adapter.NewSetTypeV1Adapter;
import com.welbedex.shinephone.bean.NewPwdBean;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.listener.OnHandlerStrListener;
import com.welbedex.shinephone.ossactivity.OssPVGridSingleSetActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Position;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_mix_set)
public class MixSetActivity extends DemoBase {
    /**
     * Row titles, indexed the same way as paramName: datas[i] is the label for key paramName[i].
     * It is filled in initRecyclerView, and its length depends on mDeviceType.
     */
    private String[] datas;
    private View headerView;
    private FragmentActivity act;
    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * Holds only the rows left after filtering by the server's enable flags. Each row keeps its
     * original index in datas, so a row's adapter position can differ from its index.
     */
    private NewSetTypeV1Adapter mAdapter;
    private String sn;
    private String[][] mItems;
    /**
     * Default key list with 17 entries. For device type 0 only the first 14 are used, because
     * datas then has 14 entries and every loop and lookup is bounded by datas. For device type 2,
     * initRecyclerView replaces this list with a 23-entry one.
     */
    private String[] paramName = new String[]{"mix_ac_discharge_time_period", "mix_ac_charge_time_period", "pv_on_off", "pv_pf_cmd_memory_state", "pv_active_p_rate", "pv_reactive_p_rate", "pv_power_factor", "pf_sys_year", "pv_grid_voltage_high", "pv_grid_voltage_low", "mix_off_grid_enable", "mix_ac_discharge_frequency", "mix_ac_discharge_voltage", "backflow_setting", "mix_cc_current", "mix_cv_voltage", "mix_lv_voltage"};
    /**
     * Starts from the global setting. It is set to false after one correct password entry, so
     * later taps in this activity skip the prompt.
     */
    private boolean needPwd = Constant.isNeedPwd;
    /**
     * Current device values, as returned by the last getDevcieSetValue call. They are forwarded
     * unchanged to every editor page.
     */
    private String defaultJson = "";
    /**
     * Selects the layout: 1 gives a 17-item list, 2 gives a 23-item list with ride-through and
     * grid items, and any other value gives the 14-item default.
     */
    private int mDeviceType = 0;//默认是0

    /**
     * Password text taken from the msg field of the getPWD response. Typed input is compared with
     * it in matchUserPwd.
     */
    private String setPwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the calls below matters. initRecyclerView must run before SetListeners and
        // getPWD, because both use mAdapter, and getPWD's callback also reads datas and paramName,
        // which initRecyclerView sets. Without that order they would be null or still hold the
        // default key list.
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so this screen expects to be started with the
        // serialNum extra present.
        sn = bundle.getString("serialNum");
        mDeviceType = bundle.getInt("deviceType", 0);
        act = this;
        initHeaderView();
        initRecyclerView();
        SetListeners();

        getPWD();
    }

    /**
     * Loads the password and the per-key enable map, then rebuilds the adapter with only the
     * enabled items. If parsing fails or any field along the way is null, the resulting exception
     * is caught and a failure toast is shown, leaving the list empty.
     */
    public void getPWD() {
        // The second argument, 3, is passed to MyControl.getPasswordByDeviceV2 as is. The result
        // arrives through handlerDealStr as a JSON string.
        MyControl.getPasswordByDeviceV2(this, 3, new OnHandlerStrListener() {
            @Override
            public void handlerDealStr(String result) {
                try {
                    NewPwdBean resultBean = new Gson().fromJson(result, NewPwdBean.class);
                    setPwd = resultBean.getMsg();
                    HashMap<String, String> enable = resultBean.getObj().getEnable();
                    List<NewSetTypeBeanV1> newList = new ArrayList<>();
                    for (int i = 0; i < datas.length; i++) {
                        // A key missing from the map yields null, and "0".equals(null) is false,
                        // so a missing key is treated as enabled. Only an explicit "0" hides a
                        // row.
                        String flag = enable.get(paramName[i]);
                        if (!"0".equals(flag)) {
                            NewSetTypeBeanV1 bean = new NewSetTypeBeanV1();
                            // Stores the index into datas and paramName, not the adapter row. For
                            // example, if key 2 is disabled, adapter row 2 holds pos 3. The click
                            // listener reads this value back to choose the editor.
                            bean.setPos(i);
                            bean.setTitle(datas[i]);
                            bean.setFlag(true);
                            bean.setType(paramName[i]);
                            newList.add(bean);
                        }
                    }
                    // Replaces the adapter's whole contents at once, so calling getPWD again
                    // rebuilds the list rather than adding to it.
                    mAdapter.replaceData(newList);
                } catch (Exception e) {
                    e.printStackTrace();
                    toast(R.string.all_failed);
                }
            }
        });
    }

    private void initRecyclerView() {

        // Choice lists that the single-select pages receive by index: 0 is close/open, 1 is
        // forbid/enable, 2 is 50Hz/60Hz, 3 is the three grid voltages, and 4 is the two strings
        // from R.string.重复5 and 重复4. jumpSetAct and jumpSetAct2 refer to these rows by number, so
        // reordering them changes which options every page shows.
        mItems = new String[][]{{getString(R.string.all_close), getString(R.string.all_open)}, {getString(R.string.m89禁止), getString(R.string.m88使能)}, {"50Hz", "60Hz"}, {"230V", "208V", "240V"}, {getString(R.string.重复5), getString(R.string.重复4)}};

        if (mDeviceType == 1) {
            // Same order as the default paramName: 17 titles, with three extra entries at indexes
            // 14 to 16 that pair with the mix_cc_current, mix_cv_voltage and mix_lv_voltage keys.
            datas = new String[]{getString(R.string.m210电网优先), getString(R.string.m209电池优先), getString(R.string.inverterset_switch), getString(R.string.inverterset_pforder), getString(R.string.inverterset_activepower), getString(R.string.inverterset_wattlesspower), getString(R.string.inverterset_pfvalue), getString(R.string.inverterset_time), getString(R.string.inverterset_voltage_high), getString(R.string.m87设置市电电压下限), getString(R.string.m离网使能), getString(R.string.m离网频率), getString(R.string.m离网电压), getString(R.string.m防逆流设置), getString(R.string.mCC电流), getString(R.string.mCV电压), getString(R.string.mLV电压)};
        } else if (mDeviceType == 2) {
            // Type 2 gets its own key list, with four ride-through keys inserted at indexes 2 to 5
            // and five more appended. Every later index is therefore shifted compared with types 0
            // and 1, which is why jumpSetAct2 has its own switch.
            paramName = new String[]{"mix_ac_discharge_time_period", "mix_ac_charge_time_period", "lfrt_1_2_time", "hfrt_1_2_time", "hvrt_1_2_time", "lvrt_1_2_3_time", "pv_on_off", "pv_pf_cmd_memory_state", "pv_active_p_rate", "pv_reactive_p_rate", "pv_power_factor", "pf_sys_year", "pv_grid_voltage_high",
                    "pv_grid_voltage_low", "mix_off_grid_enable", "mix_ac_discharge_frequency", "mix_ac_discharge_voltage", "backflow_setting"/*防逆流*/, "nominal_grid_volt", "grid_watt_delay", "reconnect_start_slope", "back_up_enable", "sgip_enable"/*强放使能*/};
            // Must stay aligned one-to-one with the type-2 paramName above (23 entries each).
            // getPWD, jumpSetAct2 and setDialog all look up both arrays with the same index.
            datas = new String[]{getString(R.string.m210电网优先), getString(R.string.m209电池优先), getString(R.string.低频设置), getString(R.string.高频设置), getString(R.string.高压设置), getString(R.string.低压设置), getString(R.string.inverterset_switch), getString(R.string.inverterset_pforder), getString(R.string.inverterset_activepower), getString(R.string.inverterset_wattlesspower), getString(R.string.inverterset_pfvalue), getString(R.string.inverterset_time), getString(R.string.inverterset_voltage_high), getString(R.string.m87设置市电电压下限), getString(R.string.m离网使能), getString(R.string.m离网频率), getString(R.string.m离网电压), getString(R.string.m防逆流设置), getString(R.string.可选的额定市电电压), getString(R.string.电压有功曲线的延迟时间), getString(R.string.发生故障重连后的软启速率), getString(R.string.backUp使能), getString(R.string.强放使能)};

        } else {
            // 14 titles, so for this device type positions never go past 13, and the cases for 14
            // to 16 in jumpSetAct are reached only for type 1.
            datas = new String[]{getString(R.string.m210电网优先), getString(R.string.m209电池优先), getString(R.string.inverterset_switch), getString(R.string.inverterset_pforder), getString(R.string.inverterset_activepower), getString(R.string.inverterset_wattlesspower), getString(R.string.inverterset_pfvalue), getString(R.string.inverterset_time), getString(R.string.inverterset_voltage_high), getString(R.string.m87设置市电电压下限), getString(R.string.m离网使能), getString(R.string.m离网频率), getString(R.string.m离网电压), getString(R.string.m防逆流设置)};
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Created empty. Rows appear only once getPWD's callback has filtered them.
        mAdapter = new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The serial number is used as the header title.
        setHeaderTitle(headerView, sn);
    }

    private void SetListeners() {
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // When Cons.isflag is set and Constant.isOss2Server is false, a tap only shows a toast
            // and opens no settings page.
            if (Cons.isflag && Cons.isflag && !Constant.isOss2Server) {
                toast(R.string.all_experience);
            } else {
                // Converts the tapped adapter row into the original index stored by getPWD. That
                // index, not pos, is what jumpSetAct and jumpSetAct2 switch on.
                int position = mAdapter.getItem(pos).getPos();
                if (needPwd) {
                    matchUserPwd(setPwd, position);
                } else {
                    setStorage(position);
                }
            }
        });
    }

    /**
     * Shows the password dialog and compares the typed text exactly (case-sensitive) with setPwd.
     * On a match it clears needPwd for the rest of this activity's life and continues. On a
     * mismatch it shows the password prompt dialog and does nothing else.
     */
    private void matchUserPwd(String pwd, int position) {
        MyUtils.showSetPwd(this, (text, v) -> {
            if (text.equals(pwd)) {
                needPwd = false;
                setStorage(position);
            } else {
                MyControl.circlerDialog(this, getString(R.string.password_prompt), -1, false);
            }
        });
    }

    /**
     * Always refreshes the device's current values before opening an editor, so each page starts
     * from fresh defaults. The result code is ignored: msg is stored and the jump happens whatever
     * the outcome.
     */
    private void setStorage(int position) {
        MyUtils.getDevcieSetValue(this, sn, 0, new OnHandlerListener() {
            @Override
            public void handlerDeal(int result, String msg) {
                defaultJson = msg;
                // Type 2 needs jumpSetAct2 because its indexes are shifted. Types 0 and 1 share
                // jumpSetAct, whose cases match their common first 14 entries.
                if (mDeviceType == 2) {
                    jumpSetAct2(position);
                } else {
                    jumpSetAct(position);
                }
            }
        });
    }

    /**
     * 跳转到对应的设置页面
     **/
    private void jumpSetAct(int position) {
        // Each case either builds an explicit Intent with extras or picks a class and fills the
        // shared bean. The two branches after the switch start whichever one was set. A position
        // with no case sets neither, and the tap does nothing.
        Class clazz = null;
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        bean.setDefaultJson(defaultJson);
        // Every editor is told device type 4, whatever mDeviceType is.
        bean.setDeviceType(4);
        Intent intent = null;
        switch (position) {
            case 0:
            case 1:
                intent = new Intent(mContext, MixSetAcDisChargeActivity.class);
                // Positions 0 and 1 share one page. The type extra (0 or 1) tells it which of the
                // two time-period keys it is editing.
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 2:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                // Passes type 0 here, not the position, unlike the other single-select cases.
                intent.putExtra("type", 0);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[0]);
                break;
            case 3:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                // The PF command item reuses mItems[4], the same two-option list as the
                // anti-backflow item in case 13.
                intent.putExtra("items", mItems[4]);
                break;
            case 4:
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("%");
                // The range and unit are plain display strings passed in the bean. This activity
                // does not check them.
                bean.setRange("(0~100)");
                break;
            case 5:
                clazz = NewSetOneEditSelectActivity.class;
                bean.setUnit("%");
                bean.setRange("(0~100)");
                // Two parallel rows: the localized labels and the values "over" and "under",
                // matched by index.
                bean.setItems(new String[][]{{getString(R.string.m256容性), getString(R.string.m259感性)}, {"over", "under"}});
                break;
            case 6:
                clazz = NewSetOneEdittextActivity.class;
                bean.setRange("(-0.8~-1/0.8~1)");
                break;
            case 7:
                clazz = NewSetTimeActivity.class;
                break;
            case 8:
            case 9:
            case 14:
            case 15:
            case 16:
                // Positions 8 and 9 (upper and lower grid voltage limits) and, for type 1 only,
                // positions 14 to 16 share one single-value editor. The editor tells them apart by
                // paramId and title.
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 10://开关
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[1]);
                break;
            case 11:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[2]);
                break;
            case 12:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[3]);
                break;
            case 13:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[4]);
                break;
        }
        // defaultJson is added here rather than in each case, so every Intent-based editor gets
        // the values fetched just before this call.
        if (intent != null) {
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }
        if (clazz != null) {
            // Posted as sticky so that the page opened by jumpTo can still receive the bean after
            // it starts. A later post of the same type replaces it.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz, false);
        }
    }

    /**
     * 跳转到对应的设置页面
     **/
    private void jumpSetAct2(int position) {

        // Same dispatch pattern as jumpSetAct, over the 23 type-2 positions. Cases 6 to 17 mirror
        // jumpSetAct's cases 2 to 13, shifted by four.
        Class clazz = null;
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        bean.setDefaultJson(defaultJson);
        bean.setDeviceType(4);
        Intent intent = null;
        switch (position) {
            case 0:
            case 1:
                intent = new Intent(mContext, MixSetAcDisChargeActivity.class);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 2:
                clazz = NewSet4EdittextActivity.class;
                bean.setTitles(new String[]{getString(R.string.一阶低频) + " " + getString(R.string.穿越点), getString(R.string.一阶低频) + " " + getString(R.string.穿越时间), getString(R.string.二阶低频) + " " + getString(R.string.穿越点), getString(R.string.二阶低频) + " " + getString(R.string.穿越时间)});
                // Each range string pairs by index with the title above it. The editor receives
                // them as text only, and this activity does no checking.
                bean.setRanges(new String[]{"5000~5995", "1000~49950", "5000~5700", "0~2"});
                bean.setUnits(new String[]{"", "", "", ""});
                break;
            case 3:
                clazz = NewSet4EdittextActivity.class;
                bean.setTitles(new String[]{getString(R.string.一阶高频) + " " + getString(R.string.穿越点), getString(R.string.一阶高频) + " " + getString(R.string.穿越时间), getString(R.string.二阶高频) + " " + getString(R.string.穿越点), getString(R.string.二阶高频) + " " + getString(R.string.穿越时间)});
                bean.setRanges(new String[]{"6010~6600", "1000~49950", "6200~6600", "0~2"});
                bean.setUnits(new String[]{"", "", "", ""});
                break;
            case 4:
                clazz = NewSet4EdittextActivity.class;
                bean.setTitles(new String[]{getString(R.string.一阶高压) + " " + getString(R.string.穿越点), getString(R.string.一阶高压) + " " + getString(R.string.穿越时间), getString(R.string.二阶高压) + " " + getString(R.string.穿越点), getString(R.string.二阶高压) + " " + getString(R.string.穿越时间)});
                bean.setRanges(new String[]{"1050~1200", "46~600", "1050~1250", "0~2"});
                bean.setUnits(new String[]{"", "", "", ""});
                break;
            case 5:
                clazz = NewSet6EdittextActivity.class;
                // Low-voltage ride-through has three stages, so it uses the six-field page with
                // six titles, ranges and units instead of the four-field one.
                bean.setTitles(new String[]{getString(R.string.一阶低压) + " " + getString(R.string.穿越点), getString(R.string.一阶低压) + " " + getString(R.string.穿越时间), getString(R.string.二阶低压) + " " + getString(R.string.穿越点), getString(R.string.二阶低压) + " " + getString(R.string.穿越时间), getString(R.string.三阶低压) + " " + getString(R.string.穿越点), getString(R.string.三阶低压) + " " + getString(R.string.穿越时间)});
                bean.setRanges(new String[]{"850~900", "950~1000", "650~750", "500~1000", "450~550", "0~50"});
                bean.setUnits(new String[]{"", "", "", "", "", "",});
                break;
            case 6://开关
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                // As in jumpSetAct's case 2, the on/off item sends type 0 instead of its position.
                intent.putExtra("type", 0);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[0]);
                break;
            case 7:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[4]);
                break;
            case 8:
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("%");
                bean.setRange("(0~100)");
                break;
            case 9:
                clazz = NewSetOneEditSelectActivity.class;
                bean.setUnit("%");
                bean.setRange("(0~100)");
                bean.setItems(new String[][]{{getString(R.string.m256容性), getString(R.string.m259感性)}, {"over", "under"}});
                break;
            case 10:
                clazz = NewSetOneEdittextActivity.class;
                bean.setRange("(-0.8~-1/0.8~1)");
                break;
            case 11:
                clazz = NewSetTimeActivity.class;
                break;
            case 12:
            case 13:
                // Only the two voltage-limit items use this editor for type 2. The CC/CV/LV keys
                // do not exist in this layout.
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 14://开关
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[1]);
                break;
            case 15:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[2]);
                break;
            case 16:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[3]);
                break;
            case 17:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("deviceType", 4);
                intent.putExtra("type", position);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[4]);
                break;
            case 18:
                clazz = NewSetOneSelectActivity.class;
                // The first row holds the voltages shown to the user; the second row holds the
                // strings paired with them by index, so choosing "208" pairs with "1".
                bean.setItems(new String[][]{{"208", "240"}, {"1", "0"}});
                break;
            case 19:
                clazz = NewSetOneEdittextActivity.class;
                bean.setRange("(0~3000ms)");
                break;
            case 20:
                clazz = NewSetOneEdittextActivity.class;
                bean.setRange("(0~1000)");
                break;
            case 21:
            case 22:
                clazz = NewSetOneSelectActivity.class;
                // The back-up enable and forced-discharge enable items share one forbid/enable
                // choice, paired with the values "0" and "1". They are told apart by the bean's id
                // and title.
                bean.setItems(new String[][]{{getString(R.string.m89禁止), getString(R.string.m88使能)}, {"0", "1"}});
                break;
        }
        if (intent != null) {
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }
        if (clazz != null) {
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz, false);
        }
    }

    /**
     * Opens a pick-list dialog titled with datas[position]. Choosing an entry sends the chosen
     * index straight to the device as parameter 1 for paramName[position].
     */
    private void setDialog(String[] items, int position, int type) {

        new CircleDialog.Builder(this).configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
                params.animStyle = R.style.MyDialogStyle;
            }
        }).setTitle(datas[position]).setItems(items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(sn);
                bean.setType(paramName[position]);
                // Sends the chosen row's index as text: picking the second entry sends "1". This
                // relies on the order of items matching the device's encoding.
                bean.setParam1("" + pos);
                MyControl.mixSet(MixSetActivity.this, bean, new OnHandlerListener() {
                    @Override
                    public void handlerDeal(int result, String json) {
                        try {
                            // The response's msg field is expected to hold a numeric status code,
                            // which is forwarded as the message's what. If the JSON or the number
                            // cannot be parsed, the exception is only logged and no result dialog
                            // appears.
                            String msg = new JSONObject(json).getString("msg");
                            int what = Integer.parseInt(msg);
                            handlerMixServer.sendEmptyMessage(what);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).setNegative(getString(R.string.all_no), null).show();
    }

    /**
     * Bound to the main looper, so the result dialog is shown on the UI thread even if the network
     * callback runs elsewhere.
     */
    private Handler handlerMixServer = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String text = null;
            // Turns the server status code into a localized message. 200 is success, 701 and 501
            // to 509 each have their own text, and any other code falls to the default message.
            switch (msg.what) {
                case 701:
                    text = getString(R.string.m7);
                    break;
                case 200:
                    text = getString(R.string.all_success);
                    break;
                case 501:
                    text = getString(R.string.inverterset_set_no_server);
                    break;
                case 502:
                    text = getString(R.string.inverterset_set_interver_no_server);
                    break;
                case 503:
                    text = getString(R.string.inverterset_set_no_numberblank);
                    break;
                case 504:
                    text = getString(R.string.inverterset_set_interver_no_online);
                    break;
                case 505:
                    text = getString(R.string.inverterset_set_no_online);
                    break;
                case 506:
                    text = getString(R.string.storageset_no_type);
                    break;
                case 507:
                    text = getString(R.string.inverterset_set_no_blank);
                    break;
                case 508:
                    text = getString(R.string.storageset_no_value);
                    break;
                case 509:
                    text = getString(R.string.storageset_no_time);
                    break;
                default:
                    text = getString(R.string.inverterset_set_other);
                    break;
            }
            // The raw code is passed along with the text, so circlerDialog can respond differently
            // depending on the code.
            MyControl.circlerDialog(MixSetActivity.this, text, msg.what, false);
        }
    };
}
