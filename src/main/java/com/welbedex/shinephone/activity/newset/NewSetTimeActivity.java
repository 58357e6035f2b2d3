/*
 * Screen for entering a date and a time, sending them to a device as one "date time" string, and
 * optionally reading the current value back. The NewSetJumpBean arrives as a sticky EventBus event
 * while onCreate registers; that event sets the title and fills both fields from the bean's
 * default JSON. Later reads and sends all take the serial number, id and types from that bean.
 * Tapping a field opens a picker. OK shows a confirmation dialog, then routes the string through a
 * MyControl call chosen by device type, and the result code goes to one of the handler fields.
 */
package com.welbedex.shinephone.activity.newset;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewSetTimeActivity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvTitle1)
    TextView mTvTitle1;
    @BindView(R.id.tvNoteTitle1)
    TextView mTvNoteTitle1;
    @BindView(R.id.tvContent1)
    TextView mTvContent1;
    @BindView(R.id.tvReadContent1)
    TextView mTvReadContent1;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvNoteTitle2)
    TextView mTvNoteTitle2;
    @BindView(R.id.tvContent2)
    TextView mTvContent2;
    @BindView(R.id.tvReadContent2)
    TextView mTvReadContent2;

    /**
     * Parameter descriptor for this screen; it stays null until the sticky NewSetJumpBean event is
     * delivered, and the OK branch and readRegist both test it for null.
     */
    private NewSetJumpBean mBean;
    /**
     * One result handler per device family; each sender below posts the server's result code as
     * the message what, and the storage handler serves both the low-voltage and SPF senders.
     */
    private Handler handlerInvServer = new InverterServerHandler(this, true);
    private Handler handlerMaxServer = new MaxServerHandler(this);
    private Handler handlerStorageServer = new StorageServerHandler(this);
    private Handler handlerMixServer = new MixServerHandler(this, true);
    private Handler handlerSpaServer = new SpaServerHandler(this, true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_time);
        ButterKnife.bind(this);
        // Registering delivers any posted sticky NewSetJumpBean at once on this main thread, so
        // onEventNewSet sets mBean before the read-button check below dereferences it; opening
        // this screen without that event posted leaves mBean null there.
        EventBus.getDefault().register(this);

        init();

        // The read button shows only when the bean names a read type and Cons.isOpenSetRead()
        // allows it; otherwise it is hidden as INVISIBLE.
        if (!TextUtils.isEmpty(mBean.getReadType()) && Cons.isOpenSetRead()) {
            MyUtils.showAllView(mTvRight);
            mTvRight.setText(R.string.m370读取);
        } else {
            MyUtils.hideAllView(View.INVISIBLE, mTvRight);
        }
    }

    private void init() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops holding and calling this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky with MAIN thread mode, so a bean posted before this screen opened is still delivered,
     * and the view updates run on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        mBean = bean;
        mTvTitle.setText(bean.getTitle());
        setDefaultValue();
    }

    /**
     * 设置默认值
     */
    private void setDefaultValue() {
        // Expected shape: result 1, then obj, then an object keyed by
        // MyUtils.getKeyByDeviceType(deviceType), then a string under the parameter id holding the
        // date and the time separated by a space.
        String defaultJson = mBean.getDefaultJson();
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        JSONObject beanJson = obj.getJSONObject(MyUtils.getKeyByDeviceType(mBean.getDeviceType()));
                        String value = beanJson.getString(mBean.getId());
                        if (!TextUtils.isEmpty(value)) {
                            // A value "A B" fills field 1 with "A" and field 2 with "B"; with no
                            // space the split has one element, split[1] throws, and the catch
                            // leaves field 2 untouched after field 1 was already set.
                            String[] split = value.split(" ");
                            mTvContent1.setText(split[0]);
                            mTvContent2.setText(split[1]);
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse error or missing key is only logged, leaving the fields as far as they
                // were filled.
                e.printStackTrace();
            }
        }
    }

    // 通过后台读取
    private void readType() {
        // Shows the progress dialog, then asks the server to read this parameter by id, sending
        // startAddr and endAddr as -1.
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postReadDeviceParam(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serialNum", mBean.getDeviceSn());
                // The device type string comes from the bean's readType, the same value whose
                // presence made the read button visible.
                params.put("deviceTypeStr", mBean.getReadType());
                params.put("paramId", mBean.getId());
                params.put("startAddr", "-1");
                params.put("endAddr", "-1");
            }

            @Override
            public void success(String json) {

                try {
                    ReadTypeBean resultBean = new Gson().fromJson(json, ReadTypeBean.class);
                    if (resultBean.getResult() == 1) {
                        toast(R.string.all_success);
                        // param1 is split the same way as the default value, with the date first
                        // and the time second.
                        String value = resultBean.getObj().getParam1();
                        if (!TextUtils.isEmpty(value)) {
                            String[] split = value.split(" ");
                            mTvContent1.setText(split[0]);
                            mTvContent2.setText(split[1]);
                        }
                    } else {
                        // A result other than 1 passes the message and code to OssUtils for
                        // display and leaves the fields unchanged.
                        OssUtils.showOssToastOrDialog(mContext, resultBean.getMsg(), resultBean.getResult(), 1, false, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String logError) {

            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvContent1, R.id.tvContent2, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // 读取
                readType();
                break;
            case R.id.tvContent1:
                Calendar c = Calendar.getInstance();

                // The picker starts at today; its months are zero-based, hence m + 1, so month
                // index 0 and day 5 format as "-01-05" after the year, matching the date part of
                // the sent string.
                DatePickerDialog dialog2 = new DatePickerDialog(this, (v, y, m, d) -> {
                    mTvContent1.setText(String.format("%d-%02d-%02d", y, m + 1, d));
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog2.show();
                break;
            case R.id.tvContent2:
                // Opens a 24-hour time picker at the current time; seconds are always written as
                // 00, so hour 9 and minute 5 give "09:05:00".
                Calendar c2 = Calendar.getInstance();
                // 时间选择器弹窗
                new TimePickerDialog(this, (view2, hourOfDay, minute) -> mTvContent2.setText(String.format("%02d:%02d:00", hourOfDay, minute)),
                        c2.get(Calendar.HOUR_OF_DAY), c2.get(Calendar.MINUTE), true
                ).show();
                break;
            case R.id.btnOK:
                if (mBean != null) {
                    // Returns here when DemoBase's isEmpty reports on the two fields, before
                    // anything is built or sent.
                    if (isEmpty(mTvContent1, mTvContent2)) return;
                    // Joins date and time with one space, the same separator that the
                    // default-value and read paths split on.
                    String content = String.format("%s %s", mTvContent1.getText().toString().trim(), mTvContent2.getText().toString().trim());
                    // For every sender below, MixSetBean carries the serial number, the parameter
                    // id as type, and the combined string as param1.
                    MixSetBean bean = new MixSetBean();
                    bean.setSerialNum(mBean.getDeviceSn());
                    bean.setType(mBean.getId());
                    bean.setParam1(content);
                    // Nothing is sent until the user accepts this warning dialog, which shows the
                    // title and the value.
                    new CircleDialog.Builder()
                            .setWidth(0.7f)
                            .setGravity(Gravity.CENTER)
                            .setTitle(getString(R.string.警告))
                            .setText(mBean.getTitle() + ":" + content)
                            .setPositive(getString(R.string.all_ok), v -> {
                                // Dispatch happens only for server type 0; for any other server
                                // type, and for device types not listed (6, 8 to 18 and the rest),
                                // accepting the dialog sends nothing.
                                if (mBean.getServerType() == 0) {
                                    switch (mBean.getDeviceType()) {
                                        case 0:
                                            serverInvSet(bean);
                                            break;
                                        case 1:
                                        case 2:
                                            serverStorage3kSet(bean);
                                            break;
                                        case 3:
                                            serverStorageSPF5kSetTime(bean);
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
                                        case 19:
                                        case 20:
                                            serverTlx(bean);
                                            break;
                                        default:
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
     * 通过注册地址读取
     */
    private void readRegist(boolean showDialog) {
        // Reads the parameter through MyUtils.newSetReadRegist; showDialog controls both the
        // progress dialog and the success toast, so the read can run silently.
        if (mBean != null) {
            NewSetReadBean bean = new NewSetReadBean();
            bean.setSerialNum(mBean.getDeviceSn());
            bean.setParamId(mBean.getId());
            bean.setDevictTypeStr(String.valueOf(MyUtils.getDeviceTypeStrByItemType(mBean.getDeviceType())));
            // 显示弹窗
            if (showDialog) {
                Mydialog.Show(this);
            }
            MyUtils.newSetReadRegist(this, bean, (result, msg) -> {
                try {
                    if (result == 1) {
                        if (showDialog) {
                            toast(R.string.all_success);
                        }
                        Gson gson = new Gson();
                        // The callback's msg is JSON whose own msg object carries param1.
                        NewSetReadValueBean newSetReadValueBean = gson.fromJson(msg, NewSetReadValueBean.class);
                        String param1 = newSetReadValueBean.getMsg().getParam1();
                        if (!TextUtils.isEmpty(param1)) {
                            // A value with a space fills the two read-value labels, each prefixed
                            // with the read-value string; a value without a space goes, with the
                            // same prefix, into the first input field instead, and a trailing
                            // space leaves split[1] missing, which the catch absorbs.
                            if (param1.contains(" ")) {
                                String[] split = param1.split(" ");
                                if (!TextUtils.isEmpty(split[0]))
                                    mTvReadContent1.setText(String.format("%s[%s]", getString(R.string.m369读取值), split[0]));
                                if (!TextUtils.isEmpty(split[1]))
                                    mTvReadContent2.setText(String.format("%s[%s]", getString(R.string.m369读取值), split[1]));
                            } else {
                                mTvContent1.setText(String.format("%s[%s]", getString(R.string.m369读取值), param1));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 逆变器设置（新）
     */
    private void serverInvSet(MixSetBean bean) {
        // The result code from MyControl becomes the handler's message what unchanged.
        MyControl.invSetServerNew(this, bean, (result, msg) -> handlerInvServer.sendEmptyMessage(result));
    }

    /**
     * MAX设置
     */
    private void serverMaxSet(MixSetBean obj) {
        MyControl.invSetMaxServer(this, obj, (result, msg) -> handlerMaxServer.sendEmptyMessage(result));
    }

    /**
     * 低压储能机发送
     */
    private void serverStorage3kSet(MixSetBean mixSetBean) {
        // Shares handlerStorageServer with the SPF sender for device type 3.
        MyControl.storageSetServerNew(this, mixSetBean, (result, msg) -> handlerStorageServer.sendEmptyMessage(result));
    }

    /**
     * 混合式发送
     */
    private void serverMixSet(MixSetBean bean) {
        MyControl.mixSet(this, bean, (result, json) -> {
            try {
                // Here the handler's what comes from the response's msg field parsed as an integer
                // rather than from result; a non-numeric msg throws NumberFormatException, which
                // is only logged, so no handler message is sent.
                String msg = new JSONObject(json).getString("msg");
                int what = Integer.parseInt(msg);
                handlerMixServer.sendEmptyMessage(what);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * SPF混合式设置
     */
    private void serverStorageSPF5kSetTime(MixSetBean mixSetBean) {
        // Device type 3 reports through the same storage handler as types 1 and 2.
        MyControl.spf5kSetServerNew(this, mixSetBean, (result, msg) -> handlerStorageServer.sendEmptyMessage(result));
    }

    /**
     * SPA3000新的发送方式
     */
    private void spa3kSetServerNew(MixSetBean mixSetBean) {
        MyControl.spaSet(this, mixSetBean, (result, json) -> {
            try {
                // Same msg-to-integer conversion as serverMixSet, posted to the SPA handler
                // instead.
                String msg = new JSONObject(json).getString("msg");
                int what = Integer.parseInt(msg);
                handlerSpaServer.sendEmptyMessage(what);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * TLX设置
     */
    private void serverTlx(MixSetBean bean) {
        MyControl.tlxSetServer(this, bean, (result, json) -> {
        });
    }
}
