/*
 * Shows a parameter's label, lets the user pick one of the labels passed in the intent, and sends
 * the matching code to a server set call for the device. The current value can come from the
 * "defaultJson" extra at start, or from the header's read action. Both sources go through
 * parseDefaultValue, which turns the raw value into the selected index mPos and the button text.
 * On finish, mPos is mapped to param1 by type, and a confirm dialog is shown for device types 4, 7
 * and 20. Its OK button calls one of the set methods, which post param1 with sn and paramId.
 */
package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.ReadTypeBean;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.MixJKHandler;
import com.welbedex.shinephone.handler.MixServerHandler;
import com.welbedex.shinephone.handler.SpaServerHandler;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

import java.util.Map;

import org.json.JSONObject;

/**
 * 具有一些变量参数需要弹窗选择
 */
public class DeviceOneSelectActivity extends DemoBase {


    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvLine)
    TextView mTvLine;
    @BindView(R.id.btnSelect)
    Button mBtnSelect;
    @BindView(R.id.btnFinish)
    Button mBtnFinish;

    /**
     * Title from the intent, used for the header, the label line and both dialogs.
     */
    private String mTitle;
    /**
     * JSON text whose "obj" holds the current values, grouped by device key and then by paramId.
     */
    private String defaultJson;
    private String sn;
    private String paramId;
    /**
     * deviceType and type stay -1 when the extra is absent; deviceType picks the set call and type
     * picks how mPos becomes param1.
     */
    private int deviceType = -1;
    private int type = -1;

    /**
     * Labels shown in the pick dialog; a label's index is the stored selection.
     */
    private String[] mItems;
    /**
     * Index of the chosen label in mItems; -1 means nothing is chosen yet and makes the finish
     * button refuse to send.
     */
    private int mPos = -1;
    /**
     * Device type string sent with the read request; when it is empty the read action is not
     * shown.
     */
    private String mReadType = "";
    /**
     * Value sent to the server, refilled from mPos on each finish click.
     */
    private String param1;

    /**
     * Code tables indexed by the selection: rows 0 and 1 hold the two on/off codes, and row 2
     * holds the three codes used for type 105.
     */
    private String[][] paramValue;
    private String[][] notes;



    //url 0000开机 0101关机
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_one_select);
        ButterKnife.bind(this);

        // Views must be bound before initIntent, which writes to mTvLine and possibly mBtnSelect;
        // the header is set last because it needs mTitle and mReadType.
        initString();
        initIntent();
        initHeaderView();
    }


    private void initString() {
        paramValue = new String[][]{
                {"0000", "0101"},
                {"0000", "0101"},
                {"0","1","3"}
        };

        notes = new String[][]{
                {getString(R.string.是否确定开启逆变器), getString(R.string.是否确定关闭逆变器)},
                {"是否确定开启", "是否确定关闭"},
        };
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTitle = mIntent.getStringExtra("title");
            defaultJson = mIntent.getStringExtra("defaultJson");
            sn = mIntent.getStringExtra("sn");
            paramId = mIntent.getStringExtra("paramId");
            deviceType = mIntent.getIntExtra("deviceType", -1);
            type = mIntent.getIntExtra("type", -1);

            mItems = mIntent.getStringArrayExtra("items");
            mReadType = mIntent.getStringExtra("readType");
        }

        // Only a response with result 1 is read; a missing key or a bad number throws and is
        // caught, leaving mPos at -1 and the button text unchanged.
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        // Takes the block named by MyUtils.getKeyByDeviceType(deviceType) inside
                        // obj, then the field named paramId; for example, a value "1" with type 0
                        // selects index 1.
                        String value = jsonObject.getJSONObject("obj").getJSONObject(MyUtils.getKeyByDeviceType(deviceType)).getString(paramId);
                        parseDefaultValue(value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mTvLine.setText(String.format("%s:", mTitle));
    }

    /**
     * Turns a raw stored value into mPos; read results also come through here, so it can overwrite
     * a choice the user already made.
     */
    private void parseDefaultValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            switch (deviceType) {
                //平政
                case 20:

                    // For device type 20 with type 105, the codes "0", "1" and "3" map to indexes
                    // 0, 1 and 2; with any other type the case falls through into the default
                    // rules below.
                    if (type == 105) {
                        switch (value) {
                            case "0":
                                mPos = 0;
                                break;
                            case "1":
                                mPos = 1;
                                break;
                            case "3":
                                mPos = 2;
                                break;
                        }
                        break;
                    }


                default:
                    switch (type) {
                        case 0:
                        case 102:
                            // Types 0 and 102 accept both the four-digit and the one-digit form,
                            // so "0101" and "1" both select index 1; any other value leaves mPos
                            // unchanged.
                            if ("0000".equals(value) || "0".equals(value)) {
                                mPos = 0;
                            } else if ("0101".equals(value) || "1".equals(value)) {
                                mPos = 1;
                            }
                            break;
                        default:
                            // For all other types the value is the index itself, so "2" selects
                            // the third label; a non-numeric value throws NumberFormatException,
                            // which both callers catch.
                            mPos = Integer.parseInt(value);
                            break;
                    }
                    break;
            }


            // The label is shown only when the index fits mItems; an out-of-range mPos is still
            // kept, and the finish check later rejects it.
            if (mPos != -1 && mItems != null && mItems.length > mPos) {
                mBtnSelect.setText(mItems[mPos]);

            }
        }
    }


    private void initHeaderView() {
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, mTitle);
        //读取
        if (!TextUtils.isEmpty(mReadType) && Cons.isOpenSetRead()) {
            setHeaderTvRight(headerView, getString(R.string.m370读取), view -> readType());
        }

    }

    private void readType() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postReadDeviceParam(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serialNum", sn);
                params.put("deviceTypeStr", mReadType);
                params.put("paramId", paramId);
                // Both address bounds are sent as -1, and the parameter is named by paramId.
                params.put("startAddr", "-1");
                params.put("endAddr", "-1");
            }

            @Override
            public void success(String json) {
                try {
                    ReadTypeBean resultBean = new Gson().fromJson(json, ReadTypeBean.class);
                    // On result 1 the read value goes through the same mapping as the default
                    // JSON, so the button shows the device's current setting; other results go to
                    // OssUtils with the server message and code.
                    if (resultBean.getResult() == 1) {
                        toast(R.string.all_success);
                        parseDefaultValue(resultBean.getObj().getParam1());
                    } else {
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

    @OnClick({R.id.btnSelect, R.id.btnFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSelect:
                // Picking a label only updates mPos and the button text; nothing is sent until
                // finish.
                new CircleDialog.Builder(DeviceOneSelectActivity.this)
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                                params.animStyle = R.style.MyDialogStyle;
                            }
                        })
                        .setTitle(mTitle)
                        .setGravity(Gravity.CENTER)
                        .setWidth(0.7f)
                        .setItems(mItems, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                mPos = pos;
                                mBtnSelect.setText(mItems[pos]);
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.btnFinish:
                // Stops sending when nothing is chosen or the index is past the labels, for
                // example a read value of "5" with three labels.
                if (mPos == -1 || (mItems != null && mPos >= mItems.length)) {
                    toast(R.string.m257请选择设置值);
                } else {

                    // Maps the index to the value to send. Types 0 and 102 use code row 0, so
                    // index 1 gives "0101", and type 100 uses row 1. Every other type sends the
                    // index as text, so index 2 gives "2".
                    switch (type) {
                        case 0:
                            param1 = paramValue[type][mPos];
                            break;
                        case 100:
                            param1 = paramValue[1][mPos];
                            break;
                        case 101:
                            param1 = String.valueOf(mPos);
                            break;
                        case 102:
                            param1 = paramValue[0][mPos];
                            break;
                        default:
                            param1 = String.valueOf(mPos);
                            break;
                    }

                    // Only device types 4, 7 and 20 get a confirm dialog; for any other device
                    // type the click ends here and nothing is sent.
                    switch (deviceType) {
                        //混合型
                        case 4:
                            new CircleDialog.Builder(this)
                                    .setWidth(0.7f)
                                    .setTitle(getString(R.string.警告))
                                    .setText(String.format("%s:%s", mTitle, mItems[mPos]))
                                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Types 100 and 101 go through the OSS set call; all
                                            // other types go through the server mix set call.
                                            switch (type) {
                                                case 100:
                                                    setMixOssJk();
                                                    break;
                                                case 101:
                                                    setMixOssJk();
                                                    break;
                                                default:
                                                    setMixServer();
                                                    break;
                                            }
                                        }
                                    })
                                    .setNegative(getString(R.string.all_no), null)
                                    .show();
                            break;
                        //SPA
                        case 7:
                            new CircleDialog.Builder()
                                    .setWidth(0.7f)
                                    .setTitle(getString(R.string.警告))
                                    .setText(String.format("%s:%s", mTitle, mItems[mPos]))
                                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Every type ends up in setSPA3000Server.
                                            switch (type) {
                                                case 102:
                                                    setSPA3000Server();
                                                    break;
                                                default:
                                                    setSPA3000Server();
                                                    break;
                                            }
                                        }
                                    })
                                    .setNegative(getString(R.string.all_no), null)
                                    .show(getSupportFragmentManager());
                            break;
                        //平政
                        case 20:
                            new CircleDialog.Builder()
                                    .setWidth(0.7f)
                                    .setTitle(getString(R.string.警告))
                                    .setText(String.format("%s:%s", mTitle, mItems[mPos]))
                                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            switch (type) {
                                                case 105:
                                                    // For type 105, param1 is replaced here with the
                                                    // code from row 2, so index 2 sends "3" instead of
                                                    // "2", the reverse of the mapping in
                                                    // parseDefaultValue.
                                                    param1 = paramValue[2][mPos];
                                                    setTlxServer();
                                                    break;
                                                case 103:
                                                    setTlxServer();
                                                    break;
                                                default:
                                                    setTlxServer();
                                                    break;
                                            }
                                        }
                                    })
                                    .setNegative(getString(R.string.all_no), null)
                                    .show(getSupportFragmentManager());
                            break;
                    }

                }
                break;
        }
    }



    /**
     * SPA3000 默认设置
     */
    private void setSPA3000Server() {
        // Each set method builds the same bean from sn, paramId as the type, and param1, so param1
        // must already be filled by the finish click.
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setParam1(param1);
        MyControl.spaSet(this, bean, new OnHandlerListener() {
            @Override
            public void handlerDeal(int result, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    // The server's "msg" field is read as a number and posted to handlerSpaServer
                    // as the message code; a non-numeric msg throws and is caught, so no message
                    // is posted.
                    int what = Integer.parseInt(msg);

                    handlerSpaServer.sendEmptyMessage(what);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 平政默认设置
     */
    private void setTlxServer() {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setParam1(param1);
        // The callback ignores the response, so this screen shows no result for this call.
        MyControl.tlxSetServer(this, bean, (result, json) -> {
        });
    }




    /**
     * 混合型默认设置
     */
    private void setMixServer() {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setParam1(param1);
        MyControl.mixSet(this, bean, new OnHandlerListener() {
            @Override
            public void handlerDeal(int result, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    int what = Integer.parseInt(msg);

                    // As with SPA, the numeric msg becomes the message code for handlerMixServer.
                    handlerMixServer.sendEmptyMessage(what);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * 混合OSS 设置
     */
    private void setMixOssJk() {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setParam1(param1);
        OssUtils.mixSet(this, bean, (result, json) -> {

            try {
                JSONObject jsonObject = new JSONObject(json);
                String msg = jsonObject.getString("msg");
                Message message = Message.obtain();
                // The result code becomes what and the message text becomes obj; handleMessage
                // runs directly inside the callback rather than being queued.
                message.what = result;
                message.obj = msg;
                handlerMixOssJK.handleMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 服务器 SPA3000默认值设置
     */
    private Handler handlerSpaServer = new SpaServerHandler(this, true);

    /**
     * 服务器 混合型默认值设置
     */
    private Handler handlerMixServer = new MixServerHandler(this, true);

    /**
     * All three handlers are created with the activity, so they exist before any set call can use
     * them.
     */
    private Handler handlerMixOssJK = new MixJKHandler(this);

}
