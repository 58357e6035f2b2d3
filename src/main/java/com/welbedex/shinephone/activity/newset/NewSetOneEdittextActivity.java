/*
 * Shows a settings screen with one text input for a single device parameter, prefilled from JSON,
 * and sends the typed value to a server after confirmation. Setup arrives as a sticky
 * NewSetJumpBean on EventBus. onEventNewSet fills the titles and calls setDefaultValue, and init
 * then shows or hides the read button based on that same bean. The read button posts a parameter
 * read and shows the returned value. OK builds a MixSetBean, picks a MyControl set call by device
 * type and forwards reply codes to per-device Handlers.
 */
package com.welbedex.shinephone.activity.newset;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.ReadTypeBean;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.bean.v2.NewSetReadBean;
import com.welbedex.shinephone.bean.v2.NewSetReadValueBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.InverterServerHandler;
import com.welbedex.shinephone.handler.MaxServerHandler;
import com.welbedex.shinephone.handler.MixServerHandler;
import com.welbedex.shinephone.handler.SpaServerHandler;
import com.welbedex.shinephone.handler.StorageServerHandler;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 1.输入框
 */
public class NewSetOneEdittextActivity extends DemoBase {
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvTitleNote)
    TextView mTvTitleNote;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvReadContent)
    TextView mTvReadContent;

    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;

    /**
     * Set by the sticky event, then read by init, the prefill, the read request and the OK click.
     */
    private NewSetJumpBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_one_edittext);
        ButterKnife.bind(this);
        // register must come before init. The sticky bean is delivered during register, and init
        // reads mBean without a null check, so a bean has to be posted before this screen opens.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        // Reading is offered only when the bean has a read type and the app-wide switch allows it.
        // Otherwise the button and read area are made INVISIBLE, which keeps their layout space.
        if(!TextUtils.isEmpty(mBean.getReadType()) && Cons.isOpenSetRead()){
            MyUtils.showAllView(mTvRight, mTvReadContent);
            mTvRight.setText(R.string.m370读取);
        }else {
            MyUtils.hideAllView(View.INVISIBLE, mTvRight, mTvReadContent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        mBean = bean;
        mTvTitle.setText(bean.getTitle());
        mTvTitle2.setText(bean.getTitle());
        mTvTitleNote.setText(bean.getRange());
        mTvUnit.setText(bean.getUnit());
        setDefaultValue();
    }

    /**
     * Walks result 1, obj and the device-type key as the select screen does, but uses optString.
     * optString returns an empty string for a missing id instead of throwing, so the fallback
     * below can still run.
     */
    private void setDefaultValue() {
        String defaultJson = mBean.getDefaultJson();
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        String K = MyUtils.getKeyByDeviceType(mBean.getDeviceType());
                        JSONObject beanJson = obj.getJSONObject(K);
                        String value = beanJson.optString(mBean.getId());
                        if(!TextUtils.isEmpty(value)){
                            mEtContent.setText(value);
                        }else {
                            //如果传过去的为空，特殊处理下，有一些没改过来
                            String id = mBean.getId();
                            // Two ids are also looked up under alternate keys when their own key
                            // is empty; for example, id "grid_watt_delay" falls back to
                            // "uwGridWattDelay". Other ids leave the input empty.
                            if ("grid_watt_delay".equals(id)) {
                                value = beanJson.optString("uwGridWattDelay");
                            } else if ("reconnect_start_slope".equals(id)) {
                                value = beanJson.optString("uwReconnectStartSlope");
                            }
                            if(!TextUtils.isEmpty(value)){
                                mEtContent.setText(value);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a read request for this parameter, passing the bean's read type as the device type
     * string and -1 for both addresses. On result 1 it shows the returned param1 after the read
     * label. Otherwise it passes msg and result to OssUtils to show a toast or dialog.
     */
    private void readType(){
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postReadDeviceParam(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("serialNum", mBean.getDeviceSn());
                map.put("deviceTypeStr", mBean.getReadType());
                map.put("paramId", mBean.getId());
                map.put("startAddr", "-1");
                map.put("endAddr", "-1");
            }

            @Override
            public void success(String s) {
                try {
                    // A reply that is not valid JSON, or that lacks obj, throws here and is
                    // caught, so nothing is shown.
                    ReadTypeBean resultBean = new Gson().fromJson(s, ReadTypeBean.class);
                    if(resultBean.getResult() == 1){
                        toast(R.string.all_success);
                        mTvReadContent.setText(String.format("%s:%s", getString(R.string.m369读取值), resultBean.getObj().getParam1()));
                    }else {
                        OssUtils.showOssToastOrDialog(mContext, resultBean.getMsg(), resultBean.getResult(), 1, false, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                readType();
                break;
            case R.id.btnOK:
                //获取值
                if (mBean != null) {
                    // Only the text input is required. Unlike the select screen, no second
                    // parameter or request position is set.
                    if (isEmpty(mEtContent)) return;
                    String content1 = mEtContent.getText().toString().trim();
                    MixSetBean bean = new MixSetBean();
                    bean.setSerialNum(mBean.getDeviceSn());
                    bean.setType(mBean.getId());
                    bean.setParam1(content1);
                    new CircleDialog.Builder()
                            .setWidth(0.7f)
                            .setGravity(Gravity.CENTER)
                            .setTitle(getString(R.string.警告))
                            .setText(mBean.getTitle() + ":" + content1)
                            .setPositive(getString(R.string.all_ok), v -> {
                                //发送服务器命令
                                if (mBean.getServerType() == 0) {
                                    //type == 0 正常复用原来的
                                    switch (mBean.getDeviceType()) {
                                        // Besides the select screen's types, 3 goes to the SPF5k
                                        // call, 19 and 20 go to the TLX call, and 101 goes to the
                                        // sacolar call. Unlisted types, or a non-zero server type,
                                        // send nothing.
                                        case 0:
                                            serverInvSet(bean);
                                            break;
                                        case 1:
                                        case 2:
                                            serverStorage3kSet(bean);
                                            break;
                                        case 3:
                                            serverStorageSPF5kSet(bean);
                                            break;
                                        case 4:
                                            serverMixSet(bean);
                                            break;
                                        case 5:
                                            serverMaxSet(bean);
                                            break;
                                        case 7:
                                            spa3kSetServerNew(bean);
                                            break;
                                        case 19://TLX
                                        case 20://TLX
                                            serverTlxNew(bean);
                                            break;
                                        case 101:
                                            sacolarSetServerNew(bean);
                                            break;
                                    }
                                }
                            })
                            .setNegative(getString(R.string.all_no), null)
                            .show(getSupportFragmentManager());
                }
                break;
        }
    }

    /**
     * 读取寄存器值(新接口)
     */
    private void readRegist(boolean isShowToast) {
        // Reads the parameter through MyUtils.newSetReadRegist, using a device-type string derived
        // from the item type. On type 1 it parses msg as NewSetReadValueBean and shows its param1
        // in brackets after the read label. isShowToast controls both the loading dialog and the
        // success toast, so a quiet call only updates the text.
        if (mBean != null) {
            NewSetReadBean readBean = new NewSetReadBean();
            readBean.setSerialNum(mBean.getDeviceSn());
            readBean.setParamId(mBean.getId());
            readBean.setDevictTypeStr(String.valueOf(MyUtils.getDeviceTypeStrByItemType(mBean.getDeviceType())));
            if (isShowToast) Mydialog.Show(this);
            MyUtils.newSetReadRegist(this, readBean, (type, msg) -> {
                if (type == 1) {
                    try {
                        if (isShowToast) toast(R.string.all_success);
                        Gson gson = new Gson();
                        NewSetReadValueBean readValueBean = gson.fromJson(msg, NewSetReadValueBean.class);
                        mTvReadContent.setText(String.format("%s[%s]", getString(R.string.m369读取值), readValueBean.getMsg().getParam1()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //////////////////////////////// server ////////////////////////////////
    private Handler handlerInvServer = new InverterServerHandler(this, true);

    /**
     * The callback's type is sent to the handler as the message code.
     */
    private void serverInvSet(MixSetBean bean) {
        MyControl.invSetServerNew(this, bean, (type, msg) -> {
            handlerInvServer.sendEmptyMessage(type);
        });
    }

    private Handler handlerMaxServer = new MaxServerHandler(this);

    private void serverMaxSet(MixSetBean bean) {
        MyControl.invSetMaxServer(this, bean, (type, msg) -> {
            handlerMaxServer.sendEmptyMessage(type);
        });
    }

    private Handler handlerStorageServer = new StorageServerHandler(this);

    private void serverStorage3kSet(MixSetBean bean) {
        MyControl.storageSetServerNew(this, bean, (type, msg) -> {
            handlerStorageServer.sendEmptyMessage(type);
        });
    }

    private Handler handlerMixServer = new MixServerHandler(this, true);

    private void serverMixSet(MixSetBean bean) {
        // The mix and spa calls instead take the code from the reply JSON's msg field. A
        // non-numeric msg is caught, and no message is sent.
        MyControl.mixSet(this, bean, (type, msg) -> {
            try {
                JSONObject object = new JSONObject(msg);
                String resultMsg = object.getString("msg");
                handlerMixServer.sendEmptyMessage(Integer.parseInt(resultMsg));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * spf5kS设置
     *
     * @param bean
     */
    private void serverStorageSPF5kSet(MixSetBean bean) {
        // SPF5k and sacolar replies go to the same storage handler as the 3k storage call.
        MyControl.spf5kSetServerNew(this, bean, (type, msg) -> {
            handlerStorageServer.sendEmptyMessage(type);
        });
    }

    /**
     * 新接口
     */
    private void sacolarSetServerNew(MixSetBean bean) {
        MyControl.sacolarSetServerNew(this, bean, (type, msg) -> {
            handlerStorageServer.sendEmptyMessage(type);
        });
    }

    private Handler handlerSpaServer = new SpaServerHandler(this, true);

    /**
     * 新接口
     */
    private void spa3kSetServerNew(MixSetBean bean) {
        MyControl.spaSet(this, bean, (type, msg) -> {
            try {
                JSONObject object = new JSONObject(msg);
                String resultMsg = object.getString("msg");
                handlerSpaServer.sendEmptyMessage(Integer.parseInt(resultMsg));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * tlx写入
     */
    private void serverTlxNew(MixSetBean data) {
        // The callback is empty, so no handler receives the TLX reply on this screen.
        MyControl.tlxSetServer(this, data, (type, msg) -> {});
    }

}
