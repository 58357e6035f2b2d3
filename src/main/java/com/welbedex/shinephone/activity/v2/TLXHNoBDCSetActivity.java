/*
 * Shows a settings list for one inverter, identified by the serial number in the intent extras,
 * and routes each tapped row to an editing screen. onCreate reads the extras and builds two
 * parallel arrays of parameter ids and titles, picked by the tlxhType extra. It then asks the
 * server which parameters are enabled, so only those rows are listed. A tap may first need the
 * password from that same response; it then fetches the device's current values as JSON and hands
 * them, with the row's id and title, to the chosen screen. That hand-off goes either through
 * intent extras or a sticky EventBus event, and the row's stored index, not its list position,
 * drives every lookup.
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
import com.welbedex.shinephone.activity.ProtectParamActivity;
import com.welbedex.shinephone.activity.newset.NewSetTimeActivity;
import com.welbedex.shinephone.activity.newset.NewSetTwoEdittextActivity;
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

/**
 * The xUtils ContentView annotation supplies the layout id; no setContentView call appears in
 * onCreate.
 */
@ContentView(R.layout.activity_tlxset)
public class TLXHNoBDCSetActivity extends DemoBase{

    /**
     * Bound by xUtils view injection from the recycleView id. initRecyclerView dereferences it, so
     * injection has to have happened by then.
     */
    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;

    /**
     * Header bar whose left icon closes the screen and whose title shows sn.
     */
    private View headerView;
    /**
     * Row titles, parallel to paramName: datas[i] labels paramName[i]. Its length bounds the
     * row-building loop in getPWD.
     */
    private String[] datas;
    /**
     * Parameter ids sent to each editor and used as keys into the server's enable map. Index i
     * matches datas[i] and the case labels in setInvXh and setInvUs.
     */
    private String[] paramName;
    /**
     * Starts with no rows and is filled only when getPWD's response arrives.
     */
    private NewSetTypeV1Adapter mAdapter;

    /**
     * Device serial number from the intent extras. It is shown as the header title and passed to
     * every setting screen.
     */
    private String sn;

    /**
     * Whether a tap must first pass the password prompt. It starts from the global flag and is
     * cleared after one correct entry, so later taps on this same screen skip the prompt.
     */
    private boolean needPwd = Constant.isNeedPwd;
    /**
     * Current setting values as JSON. setData refreshes it before each jump, and it is forwarded
     * to the target screen.
     */
    private String defaultJson = "";

    /**
     * Expected password, taken from the msg field of the password response and compared in
     * matchUserPwd.
     */
    private String setPwd = "";

    /**
     * Option label groups for selection screens, used by fixed index: 0 on/off, 1 and 5
     * disable/enable, 2 grid frequency, 3 grid voltage, 4 the dry-contact choices, 6 LCD
     * languages, 7 meter choices. Groups 8 to 11 hold the AC1/AC2 field titles for the high/low
     * voltage and frequency limits. Reordering the groups changes what the switch cases show.
     */
    private String[][] mItems;

    /**
     * Variant selector from the tlxhType extra, default 0. Value 1 selects the 31-parameter list,
     * setInvUs and password request kind 9. Any other value selects the 17-parameter list,
     * setInvXh and kind 5.
     */
    private int mTlxhType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. initIntent supplies sn and mTlxhType, which the header and list
        // set-up read. initRecyclerView creates mAdapter, which SetListeners attaches to. getPWD
        // fills that adapter from datas and paramName, so it must come last.
        initIntent();
        initHeaderView();
        initRecyclerView();
        SetListeners();
        getPWD();
    }

    /**
     * Requests the password and enable map for this variant, then rebuilds the list from the
     * reply. The request kind is 5 by default and 9 when mTlxhType is 1.
     */
    public void getPWD() {
        int type = 5;
        if(mTlxhType == 1){
            type = 9;
        }
        // The callback is what fills the list; until it runs the adapter holds no rows and nothing
        // can be tapped.
        MyControl.getPasswordByDeviceV2(TLXHNoBDCSetActivity.this, type, new OnHandlerStrListener(){

            @Override
            public void handlerDealStr(String result) {
                // Any exception while parsing or building rows is only printed. The adapter then
                // keeps its previous rows, which on first load is an empty list.
                try {
                    NewPwdBean resultBean;
                    // An empty response becomes a blank bean instead of going through Gson.
                    if (TextUtils.isEmpty(result)) {
                        resultBean = new NewPwdBean();
                    } else {
                        resultBean = new Gson().fromJson(result, NewPwdBean.class);
                    }
                    // Whatever msg holds is what the user must type in matchUserPwd.
                    setPwd = resultBean.getMsg();
                    HashMap<String, String> enable = resultBean.getObj().getEnable();
                    List<NewSetTypeBeanV1> newList = new ArrayList<>();
                    // The loop is bounded by datas, so a paramName entry with no matching title
                    // never becomes a row.
                    for (int i = 0; i < datas.length; i++) {
                        String flag = enable.get(paramName[i]);
                        // Only an explicit "0" hides a row. A missing key gives null, and the row
                        // is still listed; so does any other value.
                        if ("0".equals(flag)) {
                            continue;
                        }
                        NewSetTypeBeanV1 bean = new NewSetTypeBeanV1();
                        // Stores the original index so clicks map back to datas, paramName and the
                        // switch cases even after rows are skipped. Example: if index 2 is
                        // disabled, the third visible row carries pos 3 and opens the setting for
                        // paramName[3].
                        bean.setPos(i);
                        bean.setTitle(datas[i]);
                        bean.setFlag(true);
                        bean.setType(paramName[i]);
                        newList.add(bean);
                    }
                    // Replaces all rows at once, so calling getPWD again rebuilds the list rather
                    // than appending to it.
                    mAdapter.replaceData(newList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reads the serial number and variant from the extras and prepares the option label groups.
     * getExtras() is dereferenced directly, so the activity must be started with extras.
     */
    private void initIntent(){
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getString("sn");
        // A missing tlxhType falls back to 0, which means the non-1 variant.
        mTlxhType = bundle.getInt("tlxhType", 0);
        // Labels come from string resources at creation time, so they follow the locale active
        // then.
        mItems = new String[][]{
                {getString(R.string.all_close), getString(R.string.all_open)},//on/off
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                {"50Hz", "60Hz"}, // F
                {"230V", "208V", "240V"},// V
                {getString(R.string.重复5), getString(R.string.重复4)},
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                {getString(R.string.意大利),getString(R.string.英语), getString(R.string.德语),getString(R.string.西班牙语), getString(R.string.法语),getString(R.string.m653汉语_ios)},// lcd language
                {getString(R.string.m657不连接功率采集计), getString(R.string.m电表), "CT"}, //meter
                {
                        "AC1 " + getString(R.string.电压限制) + " " + getString(R.string.m372高),
                        "AC2 " + getString(R.string.电压限制) + " " + getString(R.string.m372高)
                },
                {
                        "AC1 " + getString(R.string.频率限制) + " " + getString(R.string.m372高),
                        "AC2 " + getString(R.string.频率限制) + " " + getString(R.string.m372高)
                },
                {
                        "AC1 " + getString(R.string.电压限制) + " " + getString(R.string.m373低),
                        "AC2 " + getString(R.string.电压限制) + " " + getString(R.string.m373低)
                },
                {
                        "AC1 " + getString(R.string.频率限制) + " " + getString(R.string.m373低),
                        "AC2 " + getString(R.string.频率限制) + " " + getString(R.string.m373低)
                },

        };
    }

    /**
     * Chooses the id and title arrays for the variant, then attaches an adapter with no rows; rows
     * appear only after getPWD's response.
     */
    private void initRecyclerView() {
        if(mTlxhType == 1){
            // Variant 1 has 31 ids, indices 0 to 30, and each has a case in setInvUs. Indices 0 to
            // 15 hold the same ids as the other variant's list, and both switches route those
            // positions alike.
            paramName = new String[]{
                    "tlx_on_off","pv_active_p_rate","pv_reactive_p_rate","pf_sys_year","pv_grid_voltage_high",
                    "pv_grid_voltage_low","pv_grid_frequency_high","pv_grid_frequency_low", "backflow_setting",
                        "tlx_backflow_default_power","tlx_dry_contact_enable","tlx_dry_contact_power",
                        "tlx_dry_contact_off_power","tlx_limit_device","tlx_lcd_Language","tlx_reset_to_factory",
                    "loading_rate", "over_fre_drop_point", "wv_hh", "qv_l1", "h_1_volt",
                    "h_1_freq", "l_1_volt", "l_1_freq", "afci_enabled", "afci_self_check",
                    "afci_reset", "afci_thresholdl", "afci_thresholdd", "afci_thresholdh", "fft_threshold_count",

            };
            // Each title array must keep the same order as paramName, since setInv looks up
            // datas[position] and paramName[position] with one index.
            if (getLanguage() == 0) {
                datas = new String[]{getString(R.string.inverterset_switch),
                        getString(R.string.inverterset_activepower), getString(R.string.inverterset_wattlesspower), getString(R.string.inverterset_time),
                        getString(R.string.m并网高电网电压), getString(R.string.m并网低电网电压), getString(R.string.m并网高电网频率),
                        getString(R.string.m并网低电网频率), getString(R.string.m防逆流设置),getString(R.string.m防逆流失效后默认功率百分比), getString(R.string.m干接点功能),getString(R.string.m干接点开通的功率百分比),
                        getString(R.string.m干接点关闭功率百分比),getString(R.string.m功率计), getString(R.string.mLCD语言),
                        getString(R.string.m恢复出厂设置),getString(R.string.上升斜率),getString(R.string.频率有功),getString(R.string.电压有功),
                        getString(R.string.电压无功设置),
                        getString(R.string.电压限制)+" "+getString(R.string.m372高),getString(R.string.频率限制)+" "+getString(R.string.m372高),getString(R.string.电压限制)+" "+getString(R.string.m373低),getString(R.string.频率限制)+" "+getString(R.string.m373低),
                        getString(R.string.AFCI使能), getString(R.string.AFCI自检), getString(R.string.AFCI复位),
                        getString(R.string.AFCI阈值)+"1", getString(R.string.AFCI阈值)+"2", getString(R.string.AFCI阈值)+"3", getString(R.string.FFT最大累计次数),
                };
            } else {
                datas = new String[]{getString(R.string.inverterset_switch),
                        getString(R.string.inverterset_activepower), getString(R.string.inverterset_wattlesspower), getString(R.string.inverterset_time),
                        getString(R.string.m并网高电网电压),getString(R.string.m并网低电网电压), getString(R.string.m并网高电网频率), getString(R.string.m并网低电网频率),
                        getString(R.string.m防逆流设置),getString(R.string.m防逆流失效后默认功率百分比), getString(R.string.m干接点功能),getString(R.string.m干接点开通的功率百分比),
                        getString(R.string.m干接点关闭功率百分比),getString(R.string.m功率计), getString(R.string.mLCD语言), getString(R.string.m恢复出厂设置),
                        getString(R.string.上升斜率),getString(R.string.频率有功),getString(R.string.电压有功),getString(R.string.电压无功设置),
                        getString(R.string.电压限制)+" "+getString(R.string.m372高),getString(R.string.频率限制)+" "+getString(R.string.m372高),getString(R.string.电压限制)+" "+getString(R.string.m373低),getString(R.string.频率限制)+" "+getString(R.string.m373低),
                        getString(R.string.AFCI使能), getString(R.string.AFCI自检), getString(R.string.AFCI复位),
                        getString(R.string.AFCI阈值)+"1", getString(R.string.AFCI阈值)+"2", getString(R.string.AFCI阈值)+"3", getString(R.string.FFT最大累计次数),
                };
            }
        }else {
            // The other variants have 17 ids, indices 0 to 16, handled by setInvXh; index 16 opens
            // the protection-parameter screen.
            paramName = new String[]{"tlx_on_off","pv_active_p_rate","pv_reactive_p_rate","pf_sys_year","pv_grid_voltage_high",
                    "pv_grid_voltage_low","pv_grid_frequency_high","pv_grid_frequency_low", "backflow_setting",
                    "tlx_backflow_default_power","tlx_dry_contact_enable","tlx_dry_contact_power",
                    "tlx_dry_contact_off_power","tlx_limit_device","tlx_lcd_Language","tlx_reset_to_factory",
                    "protect_param_read"
            };

            // This branch has 17 titles, so index 16 can become a row. The other branch has 16
            // titles, so the loop in getPWD stops before index 16 and that row is not listed.
            if (getLanguage() == 0) {
                datas = new String[]{getString(R.string.inverterset_switch),
                        getString(R.string.inverterset_activepower), getString(R.string.inverterset_wattlesspower), getString(R.string.inverterset_time),
                        getString(R.string.m并网高电网电压), getString(R.string.m并网低电网电压), getString(R.string.m并网高电网频率),
                        getString(R.string.m并网低电网频率), getString(R.string.m防逆流设置),getString(R.string.m防逆流失效后默认功率百分比), getString(R.string.m干接点功能),getString(R.string.m干接点开通的功率百分比),
                        getString(R.string.m干接点关闭功率百分比),getString(R.string.m功率计), getString(R.string.mLCD语言),
                        getString(R.string.m恢复出厂设置),getString(R.string.保护参数)
                };
            } else {
                datas = new String[]{getString(R.string.inverterset_switch),
                        getString(R.string.inverterset_activepower), getString(R.string.inverterset_wattlesspower), getString(R.string.inverterset_time),
                        getString(R.string.m并网高电网电压),getString(R.string.m并网低电网电压), getString(R.string.m并网高电网频率), getString(R.string.m并网低电网频率),
                        getString(R.string.m防逆流设置),getString(R.string.m防逆流失效后默认功率百分比), getString(R.string.m干接点功能),getString(R.string.m干接点开通的功率百分比),
                        getString(R.string.m干接点关闭功率百分比),getString(R.string.m功率计), getString(R.string.mLCD语言),getString(R.string.m恢复出厂设置),
                };
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // SetListeners needs this instance to exist, and getPWD later fills it through
        // replaceData.
        mAdapter = new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化头部view
     */
    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // The back action simply finishes the activity. The title is the serial number, so
        // initIntent must have read sn before this runs.
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, sn);
    }

    /**
     * Shows the password dialog and compares the typed text with pwd using equals, so case and
     * every character must match. A match clears needPwd for the rest of this activity's life and
     * continues to setData. A mismatch only shows a prompt; the user has to tap the row again.
     */
    private void matchUserPwd(String pwd, int position) {
        MyUtils.showSetPwd(this, (text, v) -> {
            if (text.equals(pwd)) {
                needPwd = false;
                setData(position);
            } else {
                MyControl.circlerDialog(this, getString(R.string.password_prompt), -1, false);
            }
        });
    }




    /**
     * Fetches the device's current setting values for sn before every jump. It stores the returned
     * msg in defaultJson and then opens the editor.
     */
    private void setData(int position) {
        MyUtils.getDevcieSetValueTlx(this, sn, 0, new OnHandlerListener() {
            @Override
            public void handlerDeal(int result, String msg) {
                // msg goes straight into defaultJson and the editor opens whatever the result code
                // is.
                defaultJson = msg;
                setInv(position);
            }
        });
    }


    /**
     * Picks the handler that matches the id and title arrays built by initRecyclerView, so a
     * position means the same parameter in both places.
     */
    private void setInv(int position) {
       if(mTlxhType == 1){
           setInvUs(position);
       }else {
           setInvXh(position);
       }
    }

    /**
     * Opens the editor for a position in the 17-entry list. Most positions build an Intent with
     * their own extras, while position 3 sets clazz and relies on the sticky bean. A position with
     * no case leaves both null, and nothing opens.
     */
    private void setInvXh(int position) {

        Intent intent = null;
        Class clazz = null;
        // Carries id, title, index, current values and read type. It is consumed only when a case
        // sets clazz.
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        // Read at this moment, so it holds the values fetched by the setData call that led here.
        bean.setDefaultJson(defaultJson);
        bean.setReadType(ReadTypeBean.TLXH_NOBDC_TYPE);
        // Device type for the bean path; the intent path below sets its own deviceType extra, 20.
        bean.setDeviceType(19);
        switch (position) {

            case 0://开关机
                // Selection screen offering mItems[0]. The numeric type extras here and below are
                // passed to the target screens unchanged.
                intent = new Intent(mContext,DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 103);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[0]);
                break;
            case 1://有功
                intent=new Intent(mContext,PVRateMemoryActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("title",datas[position]);
                break;
            case 2://无功
                intent=new Intent(mContext,NewPVRateActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 3://时间
                // The time setting gets its id, title and current values from the sticky bean
                // rather than intent extras.
                clazz = NewSetTimeActivity.class;
                break;
            case 4://高电网电压
            case 5://低电网电压
            case 6://高电网频率
            case 7://低电网频率
            case 9://防逆流后默认百分比
            case 11://干接点开通功率
            case 12://干接点关闭功率
                // Seven single-value parameters share one entry screen with type 7; only paramId
                // and title tell them apart.
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type",7);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("title", datas[position]);
                break;
            case 8://防逆流功能
                intent = new Intent(mContext, BackFlowActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("title", datas[position]);
                break;

            case 10://干接点功能
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                // mItems[4] holds the two choices shown for the dry-contact row.
                intent.putExtra("items", mItems[4]);
                break;

            case 13://功率计
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 105);
                intent.putExtra("paramId", paramName[position]);
                // mItems[7] holds the three meter options.
                intent.putExtra("items", mItems[7]);
                break;

            case 14://lcd语言
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                // mItems[6] holds the six LCD language names. Type 104 is shared with the
                // dry-contact row; items and paramId differ.
                intent.putExtra("items", mItems[6]);
                break;

            case 15://恢复出厂设置
                intent = new Intent(mContext, DeviceOneTextActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 100);
                intent.putExtra("paramId", paramName[position]);
                break;

            case 16://保护参数
                // Unlike the other cases this intent carries no sn, title or paramId. It gets only
                // jumpType plus the common extras added below.
                intent = new Intent(mContext, ProtectParamActivity.class);
                intent.putExtra("jumpType",1);
                break;
        }
        // Every intent path gets these common extras, including the JSON fetched by setData and
        // the non-US read type.
        if(intent != null) {
            intent.putExtra("deviceType", 20);
            intent.putExtra("readType",ReadTypeBean.TLXH_NOBDC_TYPE);
            intent.putExtra("defaultJson",defaultJson);
            startActivity(intent);
        }

        if (clazz != null) {
            // Posted sticky before jumpTo, so the started screen still receives it when it
            // registers after the post.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz, false);
        }

    }

    /**
     * Same routing for the 31-entry variant, using the US read type. Positions 0 to 15 mirror
     * setInvXh. Positions 16 to 19 open the ramp-rate screen, and 20 to 23 open a two-field editor
     * through the sticky bean. Positions 24 to 30 cover the AFCI and FFT settings.
     */
    private void setInvUs(int position) {
        Intent intent = null;
        Class clazz = null;
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        bean.setDefaultJson(defaultJson);
        // The bean path uses the US read type, matching the extra added to intents below.
        bean.setReadType(ReadTypeBean.TLXH_US_NOBDC_TYPE);
        bean.setDeviceType(19);
        switch (position) {
            case 0://开关机
                intent = new Intent(mContext,DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 103);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[0]);
                break;
            case 1://有功
                intent=new Intent(mContext,PVRateMemoryActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("title",datas[position]);
                break;

            case 2://无功
                intent=new Intent(mContext,NewPVRateActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 3://时间
                clazz = NewSetTimeActivity.class;
                break;
            case 4://高电网电压
            case 5://低电网电压
            case 6://高电网频率
            case 7://低电网频率
            case 9://防逆流后默认百分比
            case 11://干接点开通功率
            case 12://干接点关闭功率
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type",7);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("title", datas[position]);
                break;
            case 8://防逆流功能
                intent = new Intent(mContext, BackFlowActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("title", datas[position]);
                break;
            case 10://干接点功能
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[4]);
                break;
            case 13://功率计
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 105);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[7]);
                break;
            case 14://lcd语言
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[6]);
                break;
            case 15://恢复出厂设置
                intent = new Intent(mContext, DeviceOneTextActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 100);
                intent.putExtra("paramId", paramName[position]);
                break;
            case 16://上升斜率
                // Four positions share this screen, told apart by type: position 16 sends 0, 17
                // sends 1, 18 sends 2 and 19 sends 3.
                intent = new Intent(mContext, TlxhUsRampRateActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 0);
                intent.putExtra("paramId", paramName[position]);
                break;
            case 17://频率有功设置
                intent = new Intent(mContext, TlxhUsRampRateActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                break;

            case 18://电压有功设置
                intent = new Intent(mContext, TlxhUsRampRateActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 2);
                intent.putExtra("paramId", paramName[position]);
                break;
            case 19://电压无功设置
                intent = new Intent(mContext, TlxhUsRampRateActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 3);
                intent.putExtra("paramId", paramName[position]);
                break;
            case 20://电压限制高
                // Two-field editor whose field titles come from the AC1/AC2 pair in mItems[8].
                // Units and ranges are two-element arrays, one entry per field, to match those
                // titles.
                clazz = NewSetTwoEdittextActivity.class;
                bean.setId(paramName[position]);
                bean.setTitle(datas[position]);
                bean.setTitles(mItems[8]);
                bean.setUnits(new String[]{"", ""});
                bean.setRanges(new String[]{"", ""});
                break;
            case 21://频率限制高
                clazz = NewSetTwoEdittextActivity.class;
                bean.setId(paramName[position]);
                bean.setTitle(datas[position]);
                // Same two-field set-up, with the frequency high limit pair from mItems[9].
                bean.setTitles(mItems[9]);
                bean.setUnits(new String[]{"", ""});
                bean.setRanges(new String[]{"", ""});
                break;
            case 22://电压限制低
                clazz = NewSetTwoEdittextActivity.class;
                bean.setId(paramName[position]);
                bean.setTitle(datas[position]);
                // Same set-up, with the voltage low limit pair from mItems[10].
                bean.setTitles(mItems[10]);
                bean.setUnits(new String[]{"", ""});
                bean.setRanges(new String[]{"", ""});
                break;
            case 23://频率限制低
                clazz = NewSetTwoEdittextActivity.class;
                bean.setId(paramName[position]);
                bean.setTitle(datas[position]);
                // Same set-up, with the frequency low limit pair from mItems[11].
                bean.setTitles(mItems[11]);
                bean.setUnits(new String[]{"", ""});
                bean.setRanges(new String[]{"", ""});
                break;

            case 24://AFCI使能
            case 25://AFCI自检
            case 26://AFCI复位
                // The three AFCI rows share one selection screen, offering the disable/enable pair
                // from mItems[1] with type 106. Only paramId and title differ.
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 106);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[1]);
                break;

            case 27://阈值
            case 28://阈值
            case 29://阈值
            case 30://FFT最大累计次数
                // The three threshold rows and the FFT count use the same single-value screen and
                // type as the grid limits.
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type",7);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn",sn);
                intent.putExtra("title", datas[position]);
                break;
        }
        // Same common extras as in setInvXh, except that the read type is the US one.
        if(intent != null) {
            intent.putExtra("deviceType", 20);
            intent.putExtra("defaultJson",defaultJson);
            intent.putExtra("readType", ReadTypeBean.TLXH_US_NOBDC_TYPE);
            startActivity(intent);
        }
        if (clazz != null) {
            // Sticky for the same reason as in setInvXh: the two-field or time screen registers
            // after this post.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz, false);
        }

    }

    /**
     * Each tap first checks two global flags. When Cons.isflag is true and Constant.isOss2Server
     * is false, only a toast is shown and nothing opens.
     */
    private void SetListeners() {
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            if (Cons.isflag && !Constant.isOss2Server) {
                toast(R.string.all_experience);
            } else {
                // pos is the visible row; getPos() returns the original index stored in getPWD,
                // which the switch cases expect.
                int position = mAdapter.getItem(pos).getPos();

                if (needPwd) {
                    // Checked against the password from getPWD. Once it matches, needPwd stays
                    // false and later taps go straight to setData.
                    matchUserPwd(setPwd, position);
                } else {
                    setData(position);
                }
            }
        });
    }
}
