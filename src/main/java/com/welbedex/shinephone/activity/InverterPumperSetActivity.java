/*
 * Settings menu for a pump inverter. Four fixed rows, whose titles and parameter ids share
 * indexes, are filtered by the enable map that getPWD fetches with password type 6. A tap goes
 * through an optional password check and then setInv. setInv opens a select or two-field editor
 * via a sticky NewSetJumpBean, or a single-text screen via an Intent with extras. No current
 * setting values are fetched here, so the Intent path sends an empty defaultJson.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.newset.NewSetOneSelectActivity;
import com.welbedex.shinephone.activity.newset.NewSetTwoEdittextActivity;
import com.welbedex.shinephone.activity.v2.DeviceOneTextActivity;
import com.welbedex.shinephone.adapter.NewSetTypeV1Adapter;
import com.welbedex.shinephone.bean.NewPwdBean;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InverterPumperSetActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * Parameter ids; entry i must match datas[i], since one position indexes both.
     */
    private String paramName[] = new String[]{"pumper_cmd_on_off", "pumper_cmd_model","pumper_reset_to_factory",
            "debug_param_multi"};
    private String[] datas;
    private NewSetTypeV1Adapter mAdapter;
    private String mDeviceType = "inverter_yang";
    private String sn;
    /**
     * Set to false after a correct password, so later taps skip the prompt.
     */
    private boolean needPwd = Constant.isNeedPwd;//是否需要密码
    private String setPwd = "";//用户密码
    private String[] paramType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView and ButterKnife.bind must run before mTvTitle is used. initRecyclerView
        // creates the mAdapter needed by SetListeners and getPWD, and getPWD reads datas, so it
        // runs last.
        setContentView(R.layout.activity_inverter_pumper_set);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.inverterset_title);
        initIntent();
        initRecyclerView();
        SetListeners();
        getPWD();

    }
    /**
     * Rows whose enable flag is the string "0" are dropped and missing flags keep the row. Each
     * bean stores its original index, so setInv still gets the right case when rows are hidden.
     */
    public void getPWD() {
        MyControl.getPasswordByDeviceV2(this, 6, result -> {
            try {
                NewPwdBean resultBean;
                if (TextUtils.isEmpty(result)) {
                    resultBean = new NewPwdBean();
                } else {
                    resultBean = new Gson().fromJson(result, NewPwdBean.class);
                }
                setPwd = resultBean.getMsg();
                HashMap<String, String> enable = resultBean.getObj().getEnable();

                List<NewSetTypeBeanV1> newList = new ArrayList<>();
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
                // Any exception shows a failure toast and keeps the list empty.
                e.printStackTrace();
                toast(R.string.all_failed);
            }
        });
    }
    private void initIntent() {
        // getExtras() is dereferenced directly, so the starting Intent must carry extras.
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getString("inverterId");
        mDeviceType = bundle.getString("deviceType");
    }
    private void initRecyclerView() {
        datas = new String[]{
                getString(R.string.inverterset_switch),
                getString(R.string.系统模式),
                getString(R.string.m恢复出厂设置),
                getString(R.string.调试)
        };

        paramType = paramName;
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList<>());
        mRecycleView.setAdapter(mAdapter);
    }
    /**
     * A correct password goes straight to setInv, without a fetch of current values.
     */
    private void matchUserPwd(String pwd, int position) {
        MyUtils.showSetPwd(this, (text, v) -> {
            if (text.equals(pwd)) {
                needPwd = false;
                setInv(position);
            } else {
                MyControl.circlerDialog(this, getString(R.string.password_prompt), -1, false);
            }
        });
    }

    private void setInv(int position) {
        Intent intent = null;
        Class clazz = null;
        //普通设置，需要将内容传递到选择页面上。
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        // The Intent path sends the same code 102 as its deviceType extra.
        bean.setDeviceType(102);

        switch (position) {
            case 0:

                clazz = NewSetOneSelectActivity.class;
                // Labels pair with values by index: close sends "5", open sends "1".
                bean.setItems(new String[][]{
                        {getString(R.string.all_close), getString(R.string.all_open)},
                        {"5","1"}
                });

                break;

            case 1:
                clazz = NewSetOneSelectActivity.class;
                bean.setItems(new String[][]{
                        {
                                getString(R.string.手动模式),
                                getString(R.string.自动模式),
                                getString(R.string.GPRS模式)
                        }, {
                        "0",
                        "1",
                        "2"}
                });

                break;


            case 2:
                // Factory reset uses the single-text screen with type 100.
                intent = new Intent(mContext, DeviceOneTextActivity.class);
                intent.putExtra("title", datas[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("type", 100);
                intent.putExtra("paramId", paramName[position]);

                break;

            case 3:
                // Debug row: two free-text fields titled register and value, each with an empty
                // range and unit string.
                clazz = NewSetTwoEdittextActivity.class;

                bean.setTitles(new String[]{getString(R.string.寄存器),getString(R.string.值)});
                bean.setRanges(new String[]{"",""});
                bean.setUnits(new String[]{"",""});
                break;

        }
        if (clazz != null) {
            // Posted sticky so the editor can pick up the bean after it starts.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz, false);
        }

        if (intent != null) {
            intent.putExtra("deviceType", 102);
            intent.putExtra("defaultJson", "");
            startActivity(intent);
        }
    }
    private void SetListeners() {

        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // While Cons.isflag is set and Constant.isOss2Server is not, taps only show a toast.
            if (Cons.isflag && !Constant.isOss2Server) {
                toast(R.string.all_experience);
            } else {
                // Converts the visible row to its original index before choosing the editor.
                int position = mAdapter.getItem(pos).getPos();
                //判断是否需要先输入设置密码
                if (needPwd) {
                    matchUserPwd(setPwd, position);
                } else {
                    setInv(position);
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
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
