/*
 * Shows one device setting as a single choice from a list, lets the user pick a value, and sends
 * it to the server. A sticky NewSetJumpBean comes through EventBus during onCreate and fills the
 * shared state (mBean, mItems, defaultJson) that every later step reads, so it must arrive before
 * init runs. The current value comes from the bean's default JSON, or from a server read through
 * the read button, and is matched against the item codes to preselect a label. On confirmation the
 * chosen code goes into a MixSetBean and is routed by device type to a MyControl call, whose
 * result most types hand to a per-family Handler.
 */
package com.welbedex.shinephone.activity.newset;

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
import com.welbedex.shinephone.handler.InverterYangServerHandler;
import com.welbedex.shinephone.handler.MaxServerHandler;
import com.welbedex.shinephone.handler.MixServerHandler;
import com.welbedex.shinephone.handler.StorageServerHandler;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * desc:单选
 */
public class NewSetOneSelectActivity extends DemoBase {

    @BindView(R.id.tvTitleNote)
    TextView mTvTitleNote;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.tvReadContent)
    TextView mTvReadContent;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    /**
     * One Handler per device family turns a set result code into user feedback; the storage
     * handler is shared by device types 1, 2, 3 and 101.
     */
    private Handler handlerInvServer = new InverterServerHandler(this, true);
    private Handler handlerInvYangServer = new InverterYangServerHandler(this, true);
    private Handler handlerMaxServer = new MaxServerHandler(this);
    private Handler handlerStorageServer = new StorageServerHandler(this);
    private Handler handlerMixServer = new MixServerHandler(this, true);
    /**
     * Row 0 holds the labels shown to the user; row 1, when present, holds the matching codes sent
     * to or read from the device, so index i of both rows describes one choice.
     */
    private String[][] mItems;
    private String defaultJson;
    /**
     * Jump data from the previous screen, received as a sticky event; null until onEventNewSet
     * runs.
     */
    private NewSetJumpBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_one_select);
        ButterKnife.bind(this);
        // Registering from the main thread delivers the sticky NewSetJumpBean at once, so mBean,
        // mItems and defaultJson are set before init and before the mBean checks below.
        EventBus.getDefault().register(this);
        init();

        // The read button appears only when the bean names a read type and reading is switched on
        // globally; otherwise it is made invisible but keeps its space in the layout.
        if (!TextUtils.isEmpty(mBean.getReadType()) && Cons.isOpenSetRead()) {
            MyUtils.showAllView(mTvRight);
            mTvRight.setText(R.string.m370读取);
        } else {
            MyUtils.hideAllView(View.INVISIBLE, mTvRight);
        }
    }

    /**
     * Second pass over the default JSON: reads the raw field named by the id with getString, so a
     * missing field throws and is caught, and passes it to parseDefaultValue, which can override
     * the choice made earlier by setDefaultValue.
     */
    private void init() {
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                // Only result 1 means the JSON carries usable values; the device's values sit
                // under obj, in a sub-object whose key depends on the device type.
                if (jsonObject.getInt("result") == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        String value = jsonObject.getJSONObject("obj")
                                .getJSONObject(MyUtils.getKeyByDeviceType(mBean.getDeviceType()))
                                .getString(mBean.getId());
                        parseDefaultValue(value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps on/off style values to item positions for the setting at position 0 of inverter (type
     * 0) and MAX (type 5) devices: both "0000" and "0" select 0, and "0101" and "1" select 1. Any
     * other value, position or device type leaves itemPos as it was.
     */
    private void parseDefaultValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            switch (mBean.getDeviceType()) {
                case 0://INV
                    switch (mBean.getPosition()) {
                        case 0:
                            if ("0000".equals(value) || "0".equals(value)) {
                                //描述：关
                                mBean.setItemPos(0);
                            } else if ("0101".equals(value) || "1".equals(value)) {
                                //描述：开
                                mBean.setItemPos(1);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 5://MAX
                    switch (mBean.getPosition()) {
                        case 0:
                            if ("0000".equals(value) || "0".equals(value)) {
                                //描述：关
                                mBean.setItemPos(0);
                            } else if ("0101".equals(value) || "1".equals(value)) {
                                //描述：开
                                mBean.setItemPos(1);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
            // -1 marks no choice; the bounds check stops a position beyond the label row from
            // throwing, e.g. itemPos 1 with a single label is skipped.
            if (mBean.getItemPos() != -1 && mItems != null && mItems.length > 0 && mItems[0].length > mBean.getItemPos()) {
                mTvContent.setText(mItems[0][mBean.getItemPos()]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a bean posted before this screen opened is still delivered; MAIN mode lets the
     * handler touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        mBean = bean;
        mTvTitle.setText(bean.getTitle());
        mTvTitle2.setText(bean.getTitle());
        mTvTitleNote.setText(bean.getRange());
        mItems = bean.getItems();
        defaultJson = bean.getDefaultJson();
        setDefaultValue();
    }


    /**
     * First pass over the default JSON: looks the value up with optString, so a missing field
     * gives an empty string and nothing is selected.
     */
    private void setDefaultValue() {
        String defaultJson = mBean.getDefaultJson();
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                if (jsonObject.getInt("result") == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        JSONObject beanJson = obj.getJSONObject(MyUtils.getKeyByDeviceType(mBean.getDeviceType()));
                        String value = "";
                        String id = mBean.getId();
                        // Only these three ids have a JSON field name that differs from the id;
                        // any other id is its own field name.
                        if("nominal_grid_volt".equals(id)){
                            value =beanJson.optString("uwNominalGridVolt");
                        }else if("back_up_enable".equals(id)){
                            value =beanJson.optString("backUpEn");
                        }else if("sgip_enable".equals(id)){
                            value =beanJson.optString("sgipEn");
                        }else {
                            value = beanJson.optString(id);
                        }
                        parseValue(value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds value among the codes in row 1 and selects the first match, e.g. codes {"0","1"} with
     * labels {"Off","On"} and value "1" give itemPos 1 and show "On". No match or an empty value
     * leaves the selection unchanged. Needs mItems to have a second row.
     */
    private void parseValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            for(int i=0;i<mItems[1].length;i++){
                if(value.equals(mItems[1][i])){
                    mBean.setItemPos(i);
                    mTvContent.setText(mItems[0][i]);
                    break;
                }
            }
        }
    }

    /**
     * Sends the serial number, read type and parameter id, with both address bounds as -1, and on
     * success runs the returned param1 through parseValue, so a device read preselects the
     * matching label the same way the default JSON does.
     */
    private void readType() {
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
                    Gson gson = new Gson();
                    ReadTypeBean resultBean = gson.fromJson(json, ReadTypeBean.class);
                    if (resultBean.getResult() == 1) {
                        toast(R.string.all_success);
                        parseValue(resultBean.getObj().getParam1());

                    } else {
                        // Any other result is passed with its message to OssUtils, which shows it
                        // as a toast or a dialog.
                        OssUtils.showOssToastOrDialog(mContext, resultBean.getMsg(), resultBean.getResult(), 1, false, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String json) {

            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.tvContent, R.id.btnOK, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvContent: {
                // Lists the labels of row 0; the tapped index is stored as itemPos and shown, so
                // the position indexes both rows of mItems.
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setMaxHeight(.5f)
                        .setTitle(getString(R.string.m225请选择))
                        .setItems(mItems[0], (parent, itemView, position, id) -> {
                            mTvContent.setText(mItems[0][position]);
                            mBean.setItemPos(position);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
            }
            break;
            case R.id.btnOK:
                if (mBean == null) return;
                // Nothing is sent until a label is shown, whether the user chose it or it was
                // preselected from a stored or read value.
                if (isEmpty(mTvContent)) return;
                String content;
                int itemPos = mBean.getItemPos();
                // With a code row the code at itemPos is sent; with labels only, the index itself
                // is sent, e.g. picking the second of {"Off","On"} sends "1".
                if (mItems.length == 2) {
                    content = mItems[1][itemPos];
                } else {
                    content = String.valueOf(itemPos);
                }
                // The parameter id becomes the set type and the chosen value becomes param1.
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(mBean.getDeviceSn());
                bean.setType(mBean.getId());
                bean.setParam1(content);

                // The confirmation shows the title and label joined by a colon, e.g. "Mode:On",
                // and nothing is sent unless the user confirms.
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.警告))
                        .setText(mBean.getTitle() + ":" + mItems[0][itemPos])
                        .setPositive(getString(R.string.all_ok), v -> {
                            // Only server type 0 is dispatched; each device type picks its own
                            // MyControl call, and a type not listed here sends nothing.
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
                                        serverStorageSPF5kSet(bean);
                                        break;
                                    case 4:
                                        serverMixSet(bean);
                                        break;
                                    case 5:
                                        serverMaxSet(bean);
                                        break;
                                    case 19:
                                    case 20:
                                        serverTlxNew(bean);
                                        break;
                                    case 102:
                                        serverInvYangSet(bean);
                                        break;
                                    case 101:
                                        sacolarSetServerNew(bean);
                                        break;
                                }
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.tvRight:
                readType();
                break;
        }
    }


    private void serverTlxNew(MixSetBean bean) {
        // The callback ignores its result, so no handler gives feedback for types 19 and 20.
        MyControl.tlxSetServer(this, bean, (result, msg) -> {});
    }

    private void serverMixSet(MixSetBean bean) {
        // Unlike the other families, the mix callback's msg is JSON whose msg field holds a
        // number. That number, not result, becomes the handler message, and a missing or
        // non-numeric field is caught and nothing is sent.
        MyControl.mixSet(this, bean, (result, msg) -> {
            try {
                JSONObject object = new JSONObject(msg);
                String msg1 = object.getString("msg");
                int message = Integer.parseInt(msg1);
                handlerMixServer.sendEmptyMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }



    /**
     * Reads the parameter's live value through MyUtils.newSetReadRegist and shows it under the
     * choice as the read-value label followed by param1 in brackets, e.g. "label[1]". The busy
     * dialog and the success toast appear only when isShowDialog is true, and the device type
     * string is derived from the device type by MyUtils.
     */
    private void readRegist(boolean isShowDialog) {
        if (mBean != null) {
            NewSetReadBean bean = new NewSetReadBean();
            bean.setSerialNum(mBean.getDeviceSn());
            bean.setParamId(mBean.getId());
            bean.setDevictTypeStr(String.valueOf(MyUtils.getDeviceTypeStrByItemType(mBean.getDeviceType())));

            if (isShowDialog) {
                Mydialog.Show(this);
            }
            MyUtils.newSetReadRegist(this, bean, (result, msg) -> {
                // Only result 1 is parsed; any other result leaves the read text as it was.
                if (result == 1) {
                    try {
                        if (isShowDialog) {
                            toast(R.string.all_success);
                        }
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
     * The result code is posted as the message's what, so the handler decides which message the
     * user sees.
     */
    private void serverInvSet(MixSetBean bean) {
        MyControl.invSetServerNew(this, bean, (result, msg) -> handlerInvServer.sendEmptyMessage(result));
    }

    private void serverInvYangSet(MixSetBean bean) {
        MyControl.invYangSetServerNew(this, bean, (result, msg) -> handlerInvYangServer.sendEmptyMessage(result));
    }

    /**
     * The remaining families follow the same pattern, each sending result as an empty message to
     * its own handler.
     */
    private void serverMaxSet(MixSetBean bean) {
        MyControl.invSetMaxServer(this, bean, (result, msg) -> handlerMaxServer.sendEmptyMessage(result));
    }

    /**
     * Storage 3k, SPF5k and type 101 all report through the shared storage handler.
     */
    private void serverStorage3kSet(MixSetBean bean) {
        MyControl.storageSetServerNew(this, bean, (result, msg) -> handlerStorageServer.sendEmptyMessage(result));
    }
    private void serverStorageSPF5kSet(MixSetBean bean) {
        MyControl.spf5kSetServerNew(this, bean, (result, msg) -> handlerStorageServer.sendEmptyMessage(result));
    }

    private void sacolarSetServerNew(MixSetBean bean) {
        MyControl.sacolarSetServerNew(this, bean, (result, msg) -> handlerStorageServer.sendEmptyMessage(result));
    }
}
