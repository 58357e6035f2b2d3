/*
 * Edits one export-limit setting of a device: a mode chosen from three labels and, when the mode
 * is not off, a value in percent or watts. Defaults come from defaultJson in the launching intent,
 * or from a server read through readType, and both pass through selectItem with type 1, while the
 * mode dialog uses type 2. The finish button packs sn, paramId, the stored mode mPosition, the
 * value text and nowUnitPos into a MixSetBean. It sends that bean through MyControl, choosing the
 * call from the intent's type extra.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.welbedex.shinephone.handler.MaxServerHandler;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 逆流设置
 */
public class BackFlowActivity extends DemoBase {

    /**
     * Mode labels; the label at index 2 is shown for any mode index above 2.
     */
    private String[] items;
    private String[] mUnits;
    /**
     * Mode code sent as param1; 0 hides the value row and clears its text.
     */
    private int mPosition;
    /**
     * Chooses the submit call: 1 sends through tlxSetServer, 2 through invSetMaxServer, and any
     * other value sends nothing.
     */
    private int type = 1;
    private String sn;
    private String paramId;
    private String title;
    private String defaultJson;
    private int deviceType = -1;
    /**
     * Index into mUnits sent as param3, where 0 is percent and 1 is watts.
     */
    private int nowUnitPos = 1;
    /**
     * Device type string for the read request; when it is empty the read button stays hidden.
     */
    private String mReadType = "";
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.vContainer)
    View mVContainer;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvParam1)
    TextView mTvParam1;
    @BindView(R.id.etParam2)
    EditText mEtParam2;
    @BindView(R.id.groupParam2)
    View mGroupParam2;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    /**
     * Receives the result code from the max-server set callback as a message.
     */
    private Handler handlerMaxServer = new MaxServerHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_flow);
        ButterKnife.bind(this);
        // initString must run first, because it fills items and mUnits, which the defaults parsed
        // in initIntent index into.
        initString();
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        defaultJson = intent.getStringExtra("defaultJson");
        mTvTitle2.setText(title);
        deviceType = intent.getIntExtra("deviceType", -1);
        mReadType = getIntent().getStringExtra("readType");
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        // The settings object is picked out of obj under a key derived from
                        // deviceType; a missing key or a parse error is caught and the screen
                        // keeps its initial state.
                        String jsonStr = obj.getJSONObject(MyUtils.getKeyByDeviceType(deviceType)).toString();
                        Gson gson = new Gson();
                        TlxSetDataBean tlxSetDataBean = gson.fromJson(jsonStr, TlxSetDataBean.class);
                        int param1 = tlxSetDataBean.getExportLimit();
                        String param2 = tlxSetDataBean.getExportLimitPowerRateStr();
                        // Example: exportLimit 0 selects off and leaves the value empty, while
                        // exportLimit 1 with rate "50" shows mode 1, puts 50 in the value field
                        // and switches the unit to percent.
                        selectItem(param1, 1);
                        if (param1 != 0) {
                            mEtParam2.setText(param2);
                            setUnit(0);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The read button shows only when a read type was passed and Cons.isOpenSetRead returns
        // true; INVISIBLE keeps the button's space in the layout.
        if (!TextUtils.isEmpty(mReadType)&&Cons.isOpenSetRead()) {
            MyUtils.showAllView(mTvRight);
            mTvRight.setText(R.string.m370读取);
        } else {
            MyUtils.hideAllView(View.INVISIBLE, mTvRight);
        }
    }

    private void initString() {
        mTvTitle.setText(R.string.action_settings);
        items = new String[]{
                getString(R.string.m关闭),
                getString(R.string.m使能电表1),
                getString(R.string.m使能CT)
        };
        mUnits = new String[]{getString(R.string.m306功率百分比) + "(%)", getString(R.string.all_power_w)};
        mTvParam1.setText(items[0]);
        // the unit a value is sent in until one is picked
        setUnit(nowUnitPos);
        setVisibleEtParam(mPosition);
    }

    private void setVisibleEtParam(int position) {
        if (position == 0) {
            MyUtils.hideAllView(View.GONE, mGroupParam2);
        } else {
            MyUtils.showAllView(mGroupParam2);
        }
    }

    /**
     * Reads the current setting from the device. Result 1 toasts success and passes param1 to
     * param3 to parseDefaultValue, and any other result goes to OssUtils for display.
     */
    private void readType() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postReadDeviceParam(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serialNum", sn);
                params.put("deviceTypeStr", mReadType);
                params.put("paramId", paramId);
                params.put("startAddr", "-1");
                params.put("endAddr", "-1");
            }

            @Override
            public void success(String json) {
                try {
                    // Parse failures, including a non-numeric param1 thrown from
                    // parseDefaultValue, are caught here and only printed.
                    ReadTypeBean read = new Gson().fromJson(json, ReadTypeBean.class);
                    if (read.getResult() == 1) {
                        toast(R.string.all_success);
                        parseDefaultValue(read.getObj().getParam1(),read.getObj().getParam2(),read.getObj().getParam3());
                    } else {
                        OssUtils.showOssToastOrDialog(mContext, read.getMsg(), read.getResult(),1,false,null);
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

    private void parseDefaultValue(String param1, String param2, String param3) {
        // Example: param1 "2" with param3 "1" stores mode 1, shows the third label, fills param2
        // and switches to watts; any param3 other than "1" selects percent.
        selectItem(Integer.parseInt(param1), 1);
        if (Integer.parseInt(param1) != 0) {
            mEtParam2.setText(param2);
            // param3 is the unit the value was set in (0 percent, 1 watts)
            setUnit("1".equals(param3) ? 1 : 0);
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvParam1, R.id.vUnit, R.id.btnFinish,R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                readType();
                break;
            case R.id.tvParam1:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.m225请选择))
                        .setGravity(Gravity.CENTER)
                        .setMaxHeight(0.5f)
                        .setWidth(0.8f)
                        .setNegative(getString(R.string.all_no), null)
                        .setItems(items, (parent, view1, position, id) -> selectItem(position, 2))
                        .show(getSupportFragmentManager());
                break;
            case R.id.vUnit:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.m225请选择))
                        .setGravity(Gravity.CENTER)
                        .setMaxHeight(0.5f)
                        .setWidth(0.8f)
                        .setNegative(getString(R.string.all_no), null)
                        .setItems(mUnits, (parent, view12, position, id) -> setUnit(position))
                        .show(getSupportFragmentManager());
                break;
            case R.id.btnFinish:
                switch (type) {
                    case 1:
                        setServerTlx();
                        break;
                    case 2:
                        serverMaxSet();
                        break;
                    default:
                }
                break;

            default:
                break;
        }
    }

    /**
     * Stores the unit index sent as param3 and shows its label; position must be 0 or 1 to index
     * mUnits.
     */
    public void setUnit(int position) {
        nowUnitPos = position;
        mTvUnit.setText(mUnits[position]);
    }

    /**
     * Maps a picked or read mode index to the stored code mPosition, then refreshes the label and
     * the value row. Type 1 (read back) stores index 2 as 1, type 2 (manual pick) stores index 2
     * as 3, and other indexes are stored as given. The label uses the raw index capped at 2, so a
     * read value of 3 shows the third label and keeps mPosition 3.
     */
    private void selectItem(int position, int type) {
        switch (type) {
            case 1:
                //读取后回显
                mPosition = position;
                if (position == 2) {
                    mPosition = 1;
                }
                break;
            case 2:
                //手动选择
                mPosition = position;
                if (position == 2) {
                    mPosition = 3;
                }
                break;
            default:
        }
        if (mPosition == 0) {
            // Choosing off clears the value, so the param2 sent later is the empty text.
            mEtParam2.setText("");
        }
        mTvParam1.setText(items[position > 2 ? 2 : position]);
        setVisibleEtParam(mPosition);
    }

    private void setServerTlx() {
        // With any mode other than off the value must be filled; the method returns without
        // sending when isEmpty reports the field empty.
        if (mPosition > 0) {
            if (isEmpty(mEtParam2)) {
                return;
            }
        }
        MixSetBean mixSetBean = new MixSetBean();
        mixSetBean.setSerialNum(sn);
        mixSetBean.setType(paramId);
        mixSetBean.setParam1(String.valueOf(mPosition));
        // param2 is always the field text, which is empty when mode 0 was last selected.
        mixSetBean.setParam2(String.valueOf(mEtParam2.getText()));
        mixSetBean.setParam3(String.valueOf(nowUnitPos));
        MyControl.tlxSetServer(this, mixSetBean, null);
    }

    private void serverMaxSet() {
        if (mPosition > 0) {
            if (isEmpty(mEtParam2)) {
                return;
            }
        }
        MixSetBean mixSetBean = new MixSetBean();
        mixSetBean.setSerialNum(sn);
        mixSetBean.setType(paramId);
        mixSetBean.setParam1(String.valueOf(mPosition));
        mixSetBean.setParam2(String.valueOf(mEtParam2.getText()));
        mixSetBean.setParam3(String.valueOf(nowUnitPos));
        // The callback's result code becomes the what field of an empty message sent to
        // handlerMaxServer.
        MyControl.invSetMaxServer(this,mixSetBean,(result, msg) -> handlerMaxServer
                .sendEmptyMessage(result));
    }

}
