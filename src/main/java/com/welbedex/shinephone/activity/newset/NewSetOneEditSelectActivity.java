/*
 * Shows a settings screen with one dropdown and one text input for a single device parameter, then
 * sends both values to a server. The screen gets its setup from a sticky NewSetJumpBean posted on
 * EventBus. onEventNewSet fills the titles, unit and range, keeps the item table in mItems and
 * calls setDefaultValue to prefill both inputs from the bean's JSON. Picking a dropdown item
 * stores its index in the bean's itemPos, which both the prefill and the OK click use. OK builds a
 * MixSetBean and, after a confirm dialog, picks a MyControl call by device type; each call's reply
 * is forwarded as a message code to a matching Handler.
 */
package com.welbedex.shinephone.activity.newset;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.InverterServerHandler;
import com.welbedex.shinephone.handler.MaxServerHandler;
import com.welbedex.shinephone.handler.MixServerHandler;
import com.welbedex.shinephone.handler.SpaServerHandler;
import com.welbedex.shinephone.handler.StorageServerHandler;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 弹窗类型
 * 1.输入框，下拉框
 */
public class NewSetOneEditSelectActivity extends DemoBase {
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
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;
    @BindView(R.id.tvReadContent2)
    TextView mTvReadContent2;
    /**
     * Setup bean from the sticky event. It stays null until the event arrives, which is why the OK
     * click checks it. Its itemPos also holds the selected dropdown index.
     */
    private NewSetJumpBean mBean;
    /**
     * Row 0 holds the labels shown in the dropdown. When a second row exists, it holds the value
     * sent for the label at the same index; otherwise the index itself is sent.
     */
    private String[][] mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_one_edit_select);
        ButterKnife.bind(this);
        // Sticky events are delivered during register, so onEventNewSet can already run here. The
        // screen unregisters in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        mBean = bean;
        //第一个下拉，第二个输入框
        mTvTitle.setText(bean.getTitle());
        mTvTitle2.setText(bean.getTitle());
        mTvUnit.setText(bean.getUnit());
        mTvNoteTitle2.setText(bean.getRange());
        mItems = bean.getItems();
        setDefaultValue();
    }

    /**
     * Prefills both inputs from the JSON reply kept in the bean. It needs result 1, then reads
     * obj, then the sub-object named by the device-type key. Inside that, the field named by the
     * bean id fills the text box, and id plus "_two" fills the dropdown; for example, id "x" reads
     * "x" and "x_two". getString and getJSONObject throw when a key is absent, so the catch ends
     * the prefill at the first missing key. A missing id field therefore leaves both inputs empty.
     */
    private void setDefaultValue() {
        String defaultJson = mBean.getDefaultJson();
        if(!TextUtils.isEmpty(defaultJson)){
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                if(result == 1){
                    JSONObject obj = jsonObject.getJSONObject("obj");

                    if(obj != null){
                        String K = MyUtils.getKeyByDeviceType(mBean.getDeviceType());
                        JSONObject beanJson = obj.getJSONObject(K);
                        //第一个
                        String value = beanJson.getString(mBean.getId());
                        if(!TextUtils.isEmpty(value)){
                            mEtContent.setText(value);
                        }
                        //第二个
                        String value2 = beanJson.getString(String.format("%s_two", mBean.getId()));
                        // With a value row, the stored value is matched against row 1. For
                        // example, rows {{"Off","On"},{"0","1"}} and value2 "1" give itemPos 1 and
                        // show "On". Without a value row, the stored value is the index itself. If
                        // nothing matches, itemPos keeps its previous value.
                        if(!TextUtils.isEmpty(value2)){
                            //判断有无值相同的
                            if(mItems.length == 2){
                                for(int i=0;i<mItems[1].length;i++){
                                    String item = mItems[1][i];
                                    if(item.equals(value2)){
                                        mBean.setItemPos(i);
                                        break;
                                    }
                                }
                            }else {
                                // A non-numeric value throws NumberFormatException here, which the
                                // catch below absorbs.
                                int itemPos = Integer.parseInt(value2);
                                mBean.setItemPos(itemPos);
                            }
                            // An itemPos outside row 0 throws ArrayIndexOutOfBoundsException,
                            // which is also caught, so the label stays unchanged.
                            mTvContent1.setText(mItems[0][mBean.getItemPos()]);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvContent1, R.id.btnOK})
    public void onViewClicked(View view) {
        // Single click entry for the four bound views. The view binding routes each listener here,
        // and the view id picks the action; the tvRight case does nothing.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                break;
            case R.id.tvContent1:
                // The dropdown lists row 0. The chosen position becomes both the label and the
                // bean's itemPos, which the OK click later turns into the value sent.
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.m225请选择))
                        .setItems(mItems[0], (parent, view1, position, id) -> {
                                    mTvContent1.setText(mItems[0][position]);
                                    mBean.setItemPos(position);
                                }
                        )
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            // OK requires both inputs to be filled. It maps itemPos to the second parameter the
            // same way the prefill maps back, and shows a confirm dialog with the typed value
            // before anything is sent.
            case R.id.btnOK:
                //获取值
                if(mBean != null){
                    //检查
                    if (isEmpty(mEtContent, mTvContent1)) return;
                    String content1;
                    if(mItems.length == 2){
                        content1 = mItems[1][mBean.getItemPos()];
                    }else {
                        // Without a value row, the index is sent as text; for example, itemPos 2
                        // sends "2".
                        content1 = String.valueOf(mBean.getItemPos());
                    }
                    String content22 = mEtContent.getText().toString().trim();
                    // param1 carries the typed text and param2 the dropdown value. The type is the
                    // bean id, and the request position is fixed at 3 on this screen.
                    MixSetBean bean = new MixSetBean();
                    bean.setSerialNum(mBean.getDeviceSn());
                    bean.setRequestPos(3);
                    bean.setType(mBean.getId());
                    bean.setParam1(content22);
                    bean.setParam2(content1);
                    new CircleDialog.Builder()
                            .setWidth(0.7f)
                            .setGravity(Gravity.CENTER)
                            .setTitle(getString(R.string.警告))
                            .setText(mBean.getTitle() + ":" + content22)
                            .setPositive(getString(R.string.all_ok), v -> {
                                //发送服务器命令
                                if(mBean.getServerType() == 0){
                                    //type == 0 正常复用原来的
                                    switch (mBean.getDeviceType()) {
                                        // deviceType picks the request, and 1 and 2 share the
                                        // storage call. Types not listed here, or a non-zero
                                        // server type, send nothing.
                                        case 0:
                                            serverInvSet(bean);
                                            break;
                                        case 1:
                                        case 2:
                                            serverStorage3kSet(bean);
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
                                    }
                                }
                            })
                            .setNegative(getString(R.string.all_no), null)
                            .show(getSupportFragmentManager());
                }
                break;
        }
    }

    //////////////////////////////// server ////////////////////////////////
    private Handler handlerInvServer = new InverterServerHandler(this, true);

    /**
     * The callback's type value is sent to the handler as the message code; the msg text is
     * ignored.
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

    /**
     * Unlike the inverter, max and storage calls, this one reads the reply JSON's msg field and
     * parses it as the message code. A reply without a numeric msg is caught, and no message is
     * sent.
     */
    private void serverMixSet(MixSetBean bean) {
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

    private Handler handlerSpaServer = new SpaServerHandler(this, true);

    /**
     * 新接口
     */
    private void spa3kSetServerNew(MixSetBean bean) {
        // Same msg-field parsing as the mix call, routed to the spa handler.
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


}
