/*
 * Edits a device setting that takes two text values. The sticky NewSetJumpBean is delivered when
 * onCreate registers with EventBus, and it fills the titles, ranges, units and any saved defaults.
 * The optional read button fetches the device's current pair through readType. On confirm, the
 * trimmed texts of both fields are sent in one of two ways: as a MixSetBean to a routine picked by
 * device type, whose result code goes to the matching handler, or, for server type 1, as a
 * two-item list through OssUtils.ossSetNew1. mBean is the shared state that init, setDefaultValue,
 * readType and the click handler all read, so the event must arrive before any of them runs.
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
import com.welbedex.shinephone.bean.ossv3.OssNewSetJumpBean;
import com.welbedex.shinephone.bean.ossv3.OssSetNew1Bean;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.bean.v2.NewSetReadBean;
import com.welbedex.shinephone.bean.v2.NewSetReadValueBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.InverterServerHandler;
import com.welbedex.shinephone.handler.InverterYangServerHandler;
import com.welbedex.shinephone.handler.MaxServerHandler;
import com.welbedex.shinephone.handler.StorageServerHandler;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewSetTwoEdittextActivity extends DemoBase {
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvReadContent)
    TextView mTvReadContent;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvTitleNote)
    TextView mTvTitleNote;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.tvReadContent2)
    TextView mTvReadContent2;
    @BindView(R.id.tvTitle22)
    TextView mTvTitle22;
    @BindView(R.id.tvTitleNote2)
    TextView mTvTitleNote2;
    @BindView(R.id.tvUnit2)
    TextView mTvUnit2;
    @BindView(R.id.etContent2)
    EditText mEtContent2;
    /**
     * Set from the sticky event; it holds the device serial, parameter id, device and server type,
     * and the default JSON used throughout.
     */
    private NewSetJumpBean mBean;
    /**
     * Each of these four handlers receives one set routine's result code as Message.what through
     * sendEmptyMessage.
     */
    private Handler handlerInvServer = new InverterServerHandler(this, true);
    private Handler handlerMaxServer = new MaxServerHandler(this);
    private Handler handlerStorageServer = new StorageServerHandler(this);
    private Handler handlerInvYangServer = new InverterYangServerHandler(this, true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_two_edittext);
        ButterKnife.bind(this);
        // Registering here delivers the sticky NewSetJumpBean to onEventNewSet at once on the main
        // thread, so mBean is already set when init reads it on the next line; swapping the two
        // calls would make init see a null mBean.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        // The read button and both read labels appear only when the bean names a read type and
        // Cons.isOpenSetRead() is true; both conditions must hold.
        if (!TextUtils.isEmpty(mBean.getReadType()) && Cons.isOpenSetRead()) {
            MyUtils.showAllView(mTvRight, mTvReadContent, mTvReadContent2);
            mTvRight.setText(R.string.m370读取);
        } else {
            // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not
            // shift.
            MyUtils.hideAllView(View.INVISIBLE, mTvRight, mTvReadContent, mTvReadContent2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * sticky lets an event posted before this activity existed still reach it; MAIN keeps the view
     * updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        mBean = bean;
        //两个标题
        mTvTitle.setText(bean.getTitle());
        // titles, ranges and units must each have at least two entries: index 0 feeds the first
        // field and index 1 the second, and a shorter array throws here before setDefaultValue
        // runs.
        mTvTitle2.setText(bean.getTitles()[0]);
        mTvTitleNote.setText(bean.getRanges()[0]);
        mTvUnit.setText(bean.getUnits()[0]);
        mTvTitle22.setText(bean.getTitles()[1]);
        mTvTitleNote2.setText(bean.getRanges()[1]);
        mTvUnit2.setText(bean.getUnits()[1]);
        //默认值
        setDefaultValue();
    }

    /**
     * Pre-fills both fields from mBean's default JSON, whose path is result, then obj, then an
     * entry chosen by device type, then the keys id_1 and id_2. For example, an id of v reads v_1
     * into the first field and v_2 into the second.
     */
    private void setDefaultValue() {
        String defaultJson = mBean.getDefaultJson();
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                // Only a result of 1 is applied; any other value leaves both fields as they are.
                if (jsonObject.getInt("result") == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        //最终实体
                        JSONObject beanJson = obj.getJSONObject(MyUtils.getKeyByDeviceType(mBean.getDeviceType()));
                        // getString throws when a key is absent, so a missing id_1 also skips
                        // id_2, because the catch below ends the whole method.
                        String value1 = beanJson.getString(mBean.getId() + "_1");
                        String value2 = beanJson.getString(mBean.getId() + "_2");
                        // An empty string leaves the field unchanged instead of clearing it.
                        if (!TextUtils.isEmpty(value1)) {
                            mEtContent.setText(value1);
                        }
                        if (!TextUtils.isEmpty(value2)) {
                            mEtContent2.setText(value2);
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or any missing level only prints the trace; the fields keep
                // whatever they held.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the parameter's current two values from the device by posting serial, read type and
     * parameter id to the read-device-param URL, and shows them under the inputs.
     */
    private void readType() {
        // The progress dialog opens before the request so the user sees the read is running.
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postReadDeviceParam(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serialNum", mBean.getDeviceSn());
                params.put("deviceTypeStr", mBean.getReadType());
                params.put("paramId", mBean.getId());
                params.put("startAddr", "-1");
                params.put("endAddr", "-1");
            }

            @Override
            public void success(String json) {
                try {
                    ReadTypeBean resultBean = new Gson().fromJson(json, ReadTypeBean.class);
                    // On result 1, param1 and param2 of the returned obj go to the first and
                    // second read labels in that order.
                    if (resultBean.getResult() == 1) {
                        toast(R.string.all_success);
                        // Formats as label, colon, value; a param1 of 230 shows as the read-value
                        // text followed by :230.
                        mTvReadContent.setText(String.format("%s:%s", getString(R.string.m369读取值), resultBean.getObj().getParam1()));
                        mTvReadContent2.setText(String.format("%s:%s", getString(R.string.m369读取值), resultBean.getObj().getParam2()));
                    } else {
                        // Any other result hands the server message and code to OssUtils for
                        // display.
                        OssUtils.showOssToastOrDialog(mContext, resultBean.getMsg(), resultBean.getResult(), 1, false, null);
                    }
                } catch (Exception e) {
                    // A reply that Gson cannot map only prints the trace and leaves the read
                    // labels unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String codes) {

            }
        });
    }

    /**
     * Bound to the back arrow, the read button and OK; each view id routes to one branch below.
     */
    @OnClick({R.id.tvRight, R.id.ivLeft, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                readType();
                break;
            case R.id.btnOK:
                // Nothing is sent until the sticky bean has arrived and isEmpty has passed both
                // fields.
                if (mBean == null) break;
                if (isEmpty(mEtContent) || isEmpty(mEtContent2)) break;
                // Both values are trimmed and captured now, so the lambda sends the text as it was
                // when OK was pressed, even if a field changes while the dialog is open.
                String content = mEtContent.getText().toString().trim();
                String content2 = mEtContent2.getText().toString().trim();
                // Nothing is sent until the user confirms; the negative button only closes the
                // dialog.
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.警告))
                        .setText(mBean.getTitle())
                        .setPositive(getString(R.string.all_ok), v -> {
                            // Server type 0 sends one MixSetBean with the first field as param1
                            // and the second as param2, under the parameter id as type.
                            if (mBean.getServerType() == 0) {
                                MixSetBean bean = new MixSetBean();
                                bean.setSerialNum(mBean.getDeviceSn());
                                bean.setType(mBean.getId());
                                bean.setParam1(content);
                                bean.setParam2(content2);

                                // The device type selects the set routine: 0 goes to the inverter
                                // routine, 1 and 2 to storage, 5 to max, 19 and 20 to tlx, and 102
                                // to the yang routine.
                                switch (mBean.getDeviceType()) {
                                    case 0:
                                        serverInvSet(bean);
                                        break;
                                    case 1:
                                    case 2:
                                        serverStorage3kSet(bean);
                                        break;
                                    case 5:
                                        serverMaxSet(bean);
                                        break;
                                    case 19:
                                    case 20:
                                        serverTlxSet(bean);
                                        break;
                                    case 102:
                                        serverInvYangSet(bean);
                                        break;
                                    // Any other device type sends nothing and gives no feedback.
                                    default:
                                        break;
                                }
                            } else if (mBean.getServerType() == 1) {
                                //查询是哪个设备类型TLX等
                                OssNewSetJumpBean nowBean = (OssNewSetJumpBean) mBean;
                                // For server type 1, mBean must be an OssNewSetJumpBean, or the
                                // cast above throws; the device type sent is the zone value from
                                // its nested bean.
                                OssSetNew1Bean bean = new OssSetNew1Bean(this);
                                bean.setSerialNum(mBean.getDeviceSn());
                                bean.setType(mBean.getId());
                                bean.setDeviceType(nowBean.getBean().getDeviceTypeZone());

                                // The list order is the contract: the first field's value is
                                // element 0 and the second field's value is element 1.
                                List<String> params = new ArrayList<>();
                                params.add(content);
                                params.add(content2);
                                bean.setParams(params);
                                // A result of 1 shows the success text; any other result shows the
                                // returned message, both through MyControl.circlerDialog.
                                OssUtils.ossSetNew1(bean, (result, msg) -> MyControl.circlerDialog(this, result == 1 ? getString(R.string.all_success) : msg, result, true));
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
        }
    }

    private void readRegist(boolean isDialog) {
        if (mBean != null) {
            NewSetReadBean bean = new NewSetReadBean();
            bean.setSerialNum(mBean.getDeviceSn());
            bean.setParamId(mBean.getId());
            bean.setDevictTypeStr(String.valueOf(MyUtils.getDeviceTypeStrByItemType(mBean.getDeviceType())));
            if (isDialog) Mydialog.Show(this);
            MyUtils.newSetReadRegist(this, bean, (result, msg) -> {
                if (result == 1) {
                    try {
                        if (isDialog)
                            toast(R.string.all_success);
                        Gson gson = new Gson();
                        NewSetReadValueBean newSetReadValueBean = gson.fromJson(msg, NewSetReadValueBean.class);
                        mTvReadContent.setText(String.format("%s[%s]", getString(R.string.m369读取值), newSetReadValueBean.getMsg().getParam1()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sends the pair through MyControl.invSetServerNew and forwards only the result code to
     * handlerInvServer; msg is dropped.
     */
    private void serverInvSet(MixSetBean bean) {
        MyControl.invSetServerNew(this, bean, (result, msg) -> {
            handlerInvServer.sendEmptyMessage(result);
        });
    }

    private void serverInvYangSet(MixSetBean bean) {
        // Same pattern as serverInvSet, using the yang routine and handlerInvYangServer.
        MyControl.invYangSetServerNew(this, bean, (result, msg) -> handlerInvYangServer.sendEmptyMessage(result));
    }

    private void serverMaxSet(MixSetBean bean) {
        // Same pattern for max devices, with the code posted to handlerMaxServer.
        MyControl.invSetMaxServer(this, bean, (result, msg) -> {
            handlerMaxServer.sendEmptyMessage(result);
        });
    }

    private void serverStorage3kSet(MixSetBean bean) {
        // Used for device types 1 and 2; the code is posted to handlerStorageServer.
        MyControl.storageSetServerNew(this, bean, (result, msg) -> {
            handlerStorageServer.sendEmptyMessage(result);
        });
    }

    private void serverTlxSet(MixSetBean bean) {
        MyControl.tlxSetServer(this, bean, (result, jsonStr) -> {

        });
    }
}
