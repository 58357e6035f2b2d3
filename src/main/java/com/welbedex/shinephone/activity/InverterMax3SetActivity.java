/*
 * Settings menu for one inverter, chosen by serial number. Row titles (datas) and parameter ids
 * (paramNameMax) are built as parallel arrays whose length depends on the "maxType" extra. The
 * server is then asked for the device password and a per-parameter enable map, and only the rows
 * that are not disabled are shown. A tap can prompt for the password, then fetches the device's
 * current setting values as JSON and opens the matching editor. The editor gets either a sticky
 * EventBus NewSetJumpBean or an Intent with extras. datas and paramNameMax must stay
 * index-aligned, because a row's stored position indexes both arrays and selects the case in
 * setInv.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.newset.NewSetOneEdittextActivity;
import com.welbedex.shinephone.activity.newset.NewSetOneSelectActivity;
import com.welbedex.shinephone.activity.newset.NewSetTimeActivity;
import com.welbedex.shinephone.activity.v2.DeviceOneTextActivity;
import com.welbedex.shinephone.activity.v2.TLXCustomPFActivity;
import com.welbedex.shinephone.adapter.NewSetTypeV1Adapter;
import com.welbedex.shinephone.bean.NewPwdBean;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.listener.OnHandlerStrListener;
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
 * The layout comes from the xUtils ContentView annotation and mRecyclerView from ViewInject, not
 * from explicit setContentView or findViewById calls.
 */
@ContentView(R.layout.activity_inverter_max3_set)
public class InverterMax3SetActivity extends DemoBase {

    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * Row titles; entry i pairs with paramNameMax[i], and i is the position that later picks the
     * editor.
     */
    private String[] datas;
    private String[] paramNameMax;
    private NewSetTypeV1Adapter mAdapter;
    private View headerView;
    /**
     * Set to false after one correct password entry, so later taps in this screen skip the prompt.
     */
    private boolean needPwd = Constant.isNeedPwd;//是否需要密码
    /**
     * Filled from the msg field of the password response and compared as-is with the typed text.
     */
    private String setPwd = "";//用户密码
    /**
     * Password category sent to getPasswordByDeviceV2; initRecyclerView sets it to 8 again before
     * getPWD runs.
     */
    private int pwdType = 8;  //  需要获取的密码类型
    private String sn;
    /**
     * Read from the maxType extra; 3 selects the long parameter list, any other value the
     * seven-item list.
     */
    private int mMaxType = 0;
    private String mDeviceType = "inverter_max";
    private String[] paramType;
    /**
     * Current device setting values from the most recent setData fetch, handed to whichever editor
     * opens next.
     */
    private String defaultJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initIntent supplies mMaxType for initRecyclerView, which creates the
        // mAdapter that SetListeners and getPWD use. getPWD reads datas and paramType, so it runs
        // last.
        super.onCreate(savedInstanceState);
        initIntent();
        initHeaderView();
        initRecyclerView();
        SetListeners();
        getPWD();
    }

    /**
     * Fetches the device's current setting values on every tap and calls setInv only from the
     * callback, so defaultJson holds this response when the jump bean or Intent is built.
     */
    private void setData(final int position) {

        MyUtils.getDevcieSetValueMax(this, sn, new OnHandlerListener() {
            @Override
            public void handlerDeal(int type, String json) {
                defaultJson = json;
                setInv(position);
            }
        });

    }

    /**
     * Requests the setting password and the per-parameter enable map, then rebuilds the list. Only
     * the string "0" hides a row; a missing key keeps it. Each bean keeps its original index in
     * pos. For example, if max_active_p_rate is "0", the visible rows are 0, 2, 3, ..., and
     * tapping the second visible row yields position 2.
     */
    public void getPWD() {
        MyControl.getPasswordByDeviceV2(this, pwdType, new OnHandlerStrListener() {

            @Override
            public void handlerDealStr(String result) {
                try {
                    NewPwdBean resultBean;
                    // An empty response becomes a default bean instead of being parsed.
                    if (TextUtils.isEmpty(result)) {
                        resultBean = new NewPwdBean();
                    } else {
                        resultBean = new Gson().fromJson(result, NewPwdBean.class);
                    }
                    setPwd = resultBean.getMsg();
                    HashMap<String, String> enable = resultBean.getObj().getEnable();

                    List<NewSetTypeBeanV1> newList = new ArrayList<>();
                    // The loop runs to datas.length, not paramType.length. So with maxType 3 and
                    // getLanguage() other than 0, the 23rd id, protect_param_read, never gets a
                    // row.
                    for (int i = 0; i < datas.length; i++) {
                        String flag = enable.get(paramType[i]);
                        if (!"0".equals(flag)) {
                            NewSetTypeBeanV1 bean = new NewSetTypeBeanV1();
                            bean.setPos(i);
                            bean.setTitle(datas[i]);
                            bean.setFlag(true);
                            bean.setType(paramType[i]);
                            newList.add(bean);
                        }
                    }
                    mAdapter.replaceData(newList);

                } catch (Exception e) {
                    e.printStackTrace();
                    toast(R.string.all_failed);
                }
            }
        });
    }
    /**
     * Reads serial number, device type and maxType; getExtras() is used directly, so the launching
     * Intent must carry extras.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getString("inverterId");
        mDeviceType = bundle.getString("deviceType");
        mMaxType = bundle.getInt("maxType", 0);
    }

    private void initRecyclerView() {
        // Each branch must keep datas and paramNameMax in the same order, since setInv indexes
        // both with one position.
        switch (mMaxType) {
            case 3:
                // Only language 0 adds the protection-parameter title at index 22; the other
                // branch yields 22 titles against 23 ids.
                if (getLanguage() == 0) {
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
                            getString(R.string.保护参数),

                    };
                } else {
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
                    };
                }
                paramNameMax = new String[]{"max_cmd_on_off",
                        "max_active_p_rate",
                        "max_reactive_p_rate",
                        "max_power_factor",
                        "max_sys_year",
                        "max_grid_voltage_high",
                        "max_grid_voltage_low",
                        "pv_grid_frequency_high",
                        "pv_grid_frequency_low",
                        "backflow_setting",
                        "max_backflow_default_power",
                        "max_lcd_Language",
                        "max_reset_to_factory",
                        "max_custom_pf_curve",
                        "svg_enabled",
                        "afci_enabled",
                        "afci_self_check",
                        "afci_reset",
                        "afci_thresholdl",
                        "afci_thresholdd",
                        "afci_thresholdh",
                        "fft_threshold_count",
                        "protect_param_read",
                };
                break;
            default:
                datas = new String[]{getString(R.string.inverterset_switch),
                        getString(R.string.inverterset_activepower),
                        getString(R.string.inverterset_wattlesspower),
                        getString(R.string.inverterset_pfvalue),
                        getString(R.string.inverterset_time),
                        getString(R.string.inverterset_voltage_high),
                        getString(R.string.m87设置市电电压下限),
                };
                paramNameMax = new String[]{"max_cmd_on_off",
                        "max_active_p_rate",
                        "max_reactive_p_rate",
                        "max_power_factor",
                        "max_sys_year",
                        "max_grid_voltage_high",
                        "max_grid_voltage_low"};
                break;
        }

        // paramType is the same array as paramNameMax; getPWD looks up the enable flags by these
        // ids.
        paramType = paramNameMax;
        pwdType = 8;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; rows appear only after getPWD replaces the data.
        mAdapter = new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // The header's left icon closes the screen.
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InverterMax3SetActivity.this.finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.inverterset_title));
    }

    /**
     * Shows the password dialog and compares the typed text with pwd. A match sets needPwd to
     * false for the rest of this activity's life and continues to setData. A mismatch shows a
     * prompt dialog and opens nothing.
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
     * Fills a NewSetJumpBean, then launches in one of three ways. If clazz is set, the bean goes
     * out as a sticky EventBus post. If intent is built, deviceType and defaultJson extras are
     * added. Case 22 starts its own screen with neither. Positions without a case launch nothing.
     */
    private void setInv(int position) {

        Class clazz = null;
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramNameMax[position]);
        bean.setPosition(position);
        bean.setDefaultJson(defaultJson);
        // The Intent path puts the same code 5 as its deviceType extra, so both paths report one
        // value.
        bean.setDeviceType(5);

        Intent intent = null;
        switch (position){
            case 0:
                clazz = NewSetOneSelectActivity.class;
                // Two parallel rows: display labels first, then the value sent for the label at
                // the same index.
                bean.setItems(new String[][]{{
                        getString(R.string.all_close),
                        getString(R.string.all_open)
                }, {
                        "0000",
                        "0101"
                }});
            break;

            case 1:
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("%");
                bean.setRange("(0~100)");
            break;

            case 2:
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("%");
                bean.setRange("(0~100)");
            break;

            case 3:
                clazz = NewSetOneEdittextActivity.class;
                bean.setRange("(-0.8~-1/0.8~1)");
            break;

            case 4:
                clazz = NewSetTimeActivity.class;
            break;

            // Grid voltage and frequency limits open the text editor with no unit or range text.
            case 5:
            case 6:
            case 7:
            case 8:
                clazz = NewSetOneEdittextActivity.class;
            break;

            case 9:
                // The anti-backflow row opens its own screen with type 2 instead of the generic
                // editors.
                intent = new Intent(mContext, BackFlowActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("paramId", paramNameMax[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
            break;

            case 10:
                clazz = NewSetOneEdittextActivity.class;
            break;

            case 11:
                clazz = NewSetOneSelectActivity.class;
                // Nine language labels map by index to the values "0" through "8".
                bean.setItems(new String[][]{{
                        getString(R.string.意大利), getString(R.string.英语), getString(R.string.德语),
                        getString(R.string.西班牙语), getString(R.string.法语), getString(R.string.m1159汉语_ios),
                        getString(R.string.波兰语), getString(R.string.葡萄牙语), getString(R.string.匈牙利语)
                }, {"0", "1", "2", "3", "4", "5", "6", "7", "8"}});
            break;

            case 12:
                // Factory reset uses the single-text screen with type 101.
                intent = new Intent(mContext, DeviceOneTextActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 101);
                intent.putExtra("paramId", paramNameMax[position]);
            break;

            case 13:
                intent = new Intent(mContext, TLXCustomPFActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("paramId", paramNameMax[position]);
            break;

            case 14:
            case 15:
            case 16:
            case 17:
                clazz = NewSetOneSelectActivity.class;
                // SVG and the four AFCI toggles share one disable/enable pair, sent as "0" and
                // "1".
                bean.setItems(new String[][] {{
                        getString(R.string.m89禁止),
                        getString(R.string.m88使能),
                }, {"0", "1"}});
            break;

            case 18:
            case 19:
            case 20:
            case 21:
                clazz = NewSetOneEdittextActivity.class;
            break;

            case 22:
                // Opens the protection parameter screen with jumpType 1. clazz and intent stay
                // null, so neither block below runs and defaultJson is not passed.
                Intent proIntent = new Intent(this, ProtectParamActivity.class);
                proIntent.putExtra("jumpType", 1);
                jumpTo(proIntent, false);
            break;
                default:
                    break;
        }

        if (clazz != null) {
            // Posted sticky so the editor can still read the bean after it starts and registers
            // with EventBus.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz, false);
        }

        if (intent != null) {
            intent.putExtra("deviceType", 5);
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }
    }

    private void SetListeners() {

        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // While Cons.isflag is set and Constant.isOss2Server is not, every tap only shows a
            // toast.
            if (Cons.isflag && !Constant.isOss2Server) {
                toast(R.string.all_experience);
            } else {
                // Maps the visible row to its original index, which differs from pos once any row
                // is hidden.
                int position = mAdapter.getItem(pos).getPos();
                //判断是否需要先输入设置密码
                if (needPwd) {
                    matchUserPwd(setPwd, position);
                } else {
                    setData(position);
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on back, then still passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
