/*
 * Edits two settings for a device: an active power rate value and an on/off memory state for the
 * PV power-factor command. Starting values come from a settings JSON passed in the intent. When a
 * read type is given and reading is enabled, the device can be asked for live values, and
 * parseDefaultValue overwrites the form with them. The finish button sends the field and switch
 * through MyControl.tlxSetServer, but only when the intent type is 1.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ReadTypeBean;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.ossv3.TlxSetDataBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.Map;

import org.json.JSONObject;

/**
 *有功功率PF记忆状态
 */
public class PVRateMemoryActivity extends DemoBase {
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvParam1)
    TextView mTvParam1;
    @BindView(R.id.etParam2)
    EditText mEtParam2;
    @BindView(R.id.swTurn)
    Switch mSwTurn;
    private String sn;
    private String title;
    private String defaultJson;
    /**
     * Chooses what the finish button does. The default is 1, and only 1 leads to setServerTlx.
     */
    private int type = 1;
    private String paramId;
    /**
     * Picks the key under obj that holds this device's settings in defaultJson. It is -1 when the
     * intent has no value.
     */
    private int deviceType = -1;
    /**
     * 读取类型，指令读取的时候需要用 例如MIX，TLX，MAX
     */
    private String mReadType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pvrate_memory);
        ButterKnife.bind(this);
        initString();
        initIntent();
    }
    private void initIntent(){
        Intent intent = getIntent();
        type = intent.getIntExtra("type",1);
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        defaultJson = intent.getStringExtra("defaultJson");
        deviceType = intent.getIntExtra("deviceType",-1);
        mReadType = intent.getStringExtra("readType");
        tvTitle2.setText(title);
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                // getInt and getJSONObject throw when a key is missing. The catch below then
                // leaves the rate field and switch at their layout state.
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        String objJson = obj.getJSONObject(MyUtils.getKeyByDeviceType(deviceType)).toString();
                        TlxSetDataBean bean = new Gson().fromJson(objJson, TlxSetDataBean.class);
                        String param1 = bean.getActiveRate();
                        mEtParam2.setText(param1);
                        int param2 = bean.getPvPfCmdMemoryState();
                        // The switch is only ever turned off here. Any state other than 0 leaves
                        // it as the layout set it. parseDefaultValue, by contrast, sets it both
                        // ways.
                        if (param2 == 0) {
                            mSwTurn.setChecked(false);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //显示读取按钮
        if (!TextUtils.isEmpty(mReadType) && Cons.isOpenSetRead()) {
            MyUtils.showAllView(mTvRight);
            mTvRight.setText(R.string.m370读取);
        } else {
            MyUtils.hideAllView(4, mTvRight);
        }
    }

    /**
     * Values read from the device: param1 fills the rate field, and the switch shows param2 ("0"
     * off, else on), whatever it showed before the read.
     */
    private void parseDefaultValue(String param1, String param2) {
        mEtParam2.setText(param1);
        mSwTurn.setChecked(!"0".equals(param2));
    }

    private void readType() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postReadDeviceParam(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serialNum", sn);
                params.put("deviceTypeStr", mReadType);
                params.put("paramId", paramId);
                // Both addresses are -1, so the request names the parameter by paramId instead of
                // a register range.
                params.put("startAddr", "-1");
                params.put("endAddr", "-1");
            }

            @Override
            public void success(String json) {
                try {
                    ReadTypeBean resultBean = new Gson().fromJson(json, ReadTypeBean.class);
                    if (resultBean.getResult() == 1) {
                        toast(R.string.all_success);
                        parseDefaultValue(resultBean.getObj().getParam1(), resultBean.getObj().getParam2());
                    } else {
                        // For a non-1 result, the server message and code go to OssUtils, and the
                        // form keeps its current values.
                        OssUtils.showOssToastOrDialog(mContext, resultBean.getMsg(), resultBean.getResult(), 1, false, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    private  void initString(){
        tvTitle.setText(R.string.action_settings);
    }

    @OnClick({R.id.ivLeft, R.id.btnFinish, R.id.tvRight, R.id
            .tvParam1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnFinish:
                // Type values other than 1 fall through, so the button does nothing for them.
                switch (type){
                    case 1:
                        setServerTlx();
                        break;
                }
                break;
            case R.id.tvRight:
                readType();
                break;
        }
    }

    private void setServerTlx(){
            // Nothing is sent while isEmpty reports the rate field empty.
            if (!isEmpty(mEtParam2)){
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(sn);
                // paramId is sent as the setting type, the same id used when reading it.
                bean.setType(paramId);
                bean.setParam1(String.valueOf(mEtParam2.getText()));
                // The switch is encoded as "1" or "0", the same convention parseDefaultValue reads
                // back, where "0" means off.
                bean.setParam2(mSwTurn.isChecked()?"1":"0");
                MyControl.tlxSetServer(this,bean,null);
            }
    }
}
