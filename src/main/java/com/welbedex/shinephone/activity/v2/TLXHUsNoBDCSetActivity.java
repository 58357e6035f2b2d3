/*
 * Lists the settings a TLX device permits and opens the matching editor screen when a row is
 * tapped. At start-up it builds parallel arrays of titles (datas) and parameter ids (paramName),
 * then fetches the device password and enable flags and shows only the rows whose flag is not "0";
 * each row keeps its original index. A tap may first require the password, then refetches the
 * device's current values as JSON and launches the editor chosen by that index, passing the JSON
 * along. The time setting is reached through a sticky EventBus bean instead of intent extras.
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
import com.welbedex.shinephone.activity.newset.NewSetTimeActivity;
import com.welbedex.shinephone.adapter.NewSetTypeV1Adapter;
import com.welbedex.shinephone.bean.NewPwdBean;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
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

@ContentView(R.layout.activity_tlxhus_no_bdcset)
public class TLXHUsNoBDCSetActivity extends DemoBase {

    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;
    private View headerView;
    private NewSetTypeV1Adapter mAdapter;

    private String sn;
    /**
     * Row titles, built in initRecyclerView; entry i pairs with paramName[i], so both arrays must
     * keep the same 17-entry order.
     */
    private String[] datas;

    /**
     * Current-values JSON from the latest setData fetch, forwarded to every editor screen.
     */
    private String defaultJson = "";
    /**
     * Option lists for the single-choice editors; setInv passes index 0 for the on/off switch, 4
     * for the dry-contact switch, 6 for the LCD language and 7 for the power meter.
     */
    private String[][] mItems;
    /**
     * Parameter ids, used both as enable-map keys in getPWD and as the paramId handed to the
     * editor screens.
     */
    private String[] paramName = {"tlx_on_off",
            "pv_active_p_rate", "pv_reactive_p_rate", "pf_sys_year", "pv_grid_voltage_high", "pv_grid_voltage_low", "pv_grid_frequency_high",
            "pv_grid_frequency_low", "backflow_setting", "tlx_backflow_default_power", "tlx_dry_contact_enable", "tlx_dry_contact_power",
            "tlx_dry_contact_off_power", "tlx_limit_device", "tlx_lcd_Language", "tlx_reset_to_factory", "tlx_custom_pf_curve"};
    /**
     * Cleared after one correct entry, so later taps on this screen skip the prompt.
     */
    private boolean needPwd = Constant.isNeedPwd; //是否需要密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initIntent supplies sn for the header title, initRecyclerView creates
        // mAdapter before SetListeners attaches to it, and getPWD's callback needs both datas and
        // mAdapter.
        initIntent();
        initHeaderView();
        initRecyclerView();
        SetListeners();

        getPWD();
    }

    /**
     * Password taken from the server response's msg and compared with the user's input in
     * matchUserPwd.
     */
    private String setPwd = "";

    /**
     * 获取设置密码 和 权限开关
     */
    public void getPWD() {

        // Requests with the code 5; the callback parses the password and the per-parameter enable
        // map.
        MyControl.getPasswordByDeviceV2(this, 5, new OnHandlerStrListener() {
            @Override
            public void handlerDealStr(String result) {
                try {
                    NewPwdBean resultBean;
                    // An empty response is replaced by a default NewPwdBean before the same
                    // parsing runs.
                    if (TextUtils.isEmpty(result)) {
                        resultBean = new NewPwdBean();
                    } else {
                        resultBean = new Gson().fromJson(result, NewPwdBean.class);
                    }
                    setPwd = resultBean.getMsg();
                    HashMap<String, String> enable = resultBean.getObj().getEnable();
                    List<NewSetTypeBeanV1> newList = new ArrayList<>();
                    // Rows whose flag is "0" are hidden; a missing key gives null, which is not
                    // "0", so that row is shown. Each row stores its original index i; for
                    // example, if only pv_reactive_p_rate is "0", the third visible row carries
                    // pos 3 and opens the time setting.
                    for (int i = 0; i < datas.length; i++) {
                        String flag = enable.get(paramName[i]);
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
                    toast(R.string.all_failed);
                }
            }
        });
    }

    private void initIntent() {

        // Requires the launching intent to carry extras that include sn.
        sn = getIntent().getExtras().getString("sn");

        mItems = new String[][]{
                {getString(R.string.all_close), getString(R.string.all_open)},//tlx_on_off
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                {"50Hz", "60Hz"},
                {"230V", "208V", "240V"},
                {getString(R.string.重复5), getString(R.string.重复4)},
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                {getString(R.string.意大利), getString(R.string.英语), getString(R.string.德语), getString(R.string.西班牙语)
                        , getString(R.string.法语), getString(R.string.m653汉语_ios)},//tlx_lcd_Language
                {getString(R.string.m657不连接功率采集计), getString(R.string.m电表), "CT"},//tlx_limit_device
        };
    }

    /**
     * 初始化adapater
     */
    private void initRecyclerView() {
        datas = new String[]{
                getString(R.string.inverterset_switch),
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
                getString(R.string.mLCD语言),
                getString(R.string.m恢复出厂设置),
                getString(R.string.m自定义PF曲线)
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList<NewSetTypeBeanV1>());
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * 初始化HeaderView
     */
    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // The left header icon closes the screen.
        setHeaderImage(headerView, -1, Position.LEFT, v -> {
            finish();
        });
        setHeaderTitle(headerView, sn);
    }

    /**
     * 密码验证
     *
     * @param pwd      真正密码
     * @param position 点击某一个
     */
    private void matchUserPwd(String pwd, final int position) {
        MyUtils.showSetPwd(this, (text, v) -> {
            // A plain string comparison with the password from the server.
            if (text.equals(pwd)) {
                needPwd = false;
                setData(position);
            } else {//密码错误
                MyControl.circlerDialog(TLXHUsNoBDCSetActivity.this, getString(R.string.password_prompt),
                        -1, false);
            }

        });
    }


    private void setData(int position) {
        // Every tap refetches the values: the callback's msg becomes defaultJson, and setInv then
        // launches with that fresh JSON.
        MyUtils.getDevcieSetValueTlx(TLXHUsNoBDCSetActivity.this, sn, 0, new OnHandlerListener() {
            @Override
            public void handlerDeal(int result, String msg) {//参数json
                defaultJson = msg;
                setInv(position);
            }
        });
    }


    private void setInv(int position) {
        Intent intent = null;
        // The jump bean carries the same data as the extras, plus deviceType 19; it is only posted
        // for the time setting, position 3.
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        bean.setDefaultJson(defaultJson);
        bean.setDeviceType(19);
        Class clazz = null;
        // position is the original index into paramName and datas, not the adapter row.
        switch (position) {
            case 0:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                // The type extra values (103, 104, 105, 100, 7, 1) are passed through unchanged
                // for the target screens to interpret.
                intent.putExtra("type", 103);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[0]);
                break;
            case 1:
                intent = new Intent(mContext, PVRateMemoryActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 2:
                intent = new Intent(mContext, NewPVRateActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 3:
                clazz = NewSetTimeActivity.class;
                break;
            // Grid voltage and frequency limits, the backflow default power and the two
            // dry-contact percentages all share the single-value grid editor.
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
                intent = new Intent(mContext, OssPVGridSingleSetActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                break;
            case 8:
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
                intent.putExtra("items", mItems[4]);
                break;
            case 13:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 105);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[7]);
                break;
            case 14:
                intent = new Intent(mContext, DeviceOneSelectActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 104);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("items", mItems[6]);
                break;
            case 15:
                intent = new Intent(mContext, DeviceOneTextActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 100);
                intent.putExtra("paramId", paramName[position]);
                break;
            case 16:
                // No readType extra is sent, so the curve screen hides its read action; with
                // deviceType 20 it loads the tlx_ fields and saves through its TLX call.
                intent = new Intent(mContext, TLXCustomPFActivity.class);//TLXCustomPFActivity 自定义PF曲线
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("paramId", paramName[position]);

                break;
        }
        // Every intent route also gets deviceType 20 and the freshly fetched defaultJson.
        if (intent != null) {
            intent.putExtra("deviceType", 20);
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }
        // The bean is posted as sticky before the jump, so it is still available when
        // NewSetTimeActivity subscribes.
        if (clazz != null) {
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz, false);
        }
    }

    private void SetListeners() {
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            if (Cons.isflag && !Constant.isOss2Server) {// 体验账号无法进入设置页面 只能观测数据
                toast(R.string.all_experience);
            } else {
                // The row's stored pos is used, not the adapter position, because hidden rows
                // shift the positions.
                int position = mAdapter.getItem(pos).getPos();
                // When a password is required, the prompt runs before the fetch; otherwise the
                // values are fetched at once.
                if (needPwd) {//需要输入密码
                    matchUserPwd(setPwd, position);
                } else {
                    setData(position);
                }
            }
        });
    }

}
