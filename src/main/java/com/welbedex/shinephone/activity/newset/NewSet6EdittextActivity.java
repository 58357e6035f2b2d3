/*
 * Shows one device setting as six labelled text inputs, fills them from a sticky event, sends the
 * entered values through MyControl.mixSet, and can read the current value back. Nothing works
 * until the sticky NewSetJumpBean arrives through EventBus. onEventNewSet stores that bean in
 * mBean, fills the six title, range and unit rows, and then calls setDefaultValue to prefill
 * inputs from the bean's JSON string. The OK button packs the six trimmed texts into a MixSetBean,
 * and after the user confirms a dialog, serverMixSet posts it and forwards the reply code to
 * handlerMixServer. The right header text triggers readRegist, which shows the read value under
 * the first input.
 */
package com.welbedex.shinephone.activity.newset;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.bean.v2.NewSetReadBean;
import com.welbedex.shinephone.bean.v2.NewSetReadValueBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.MixServerHandler;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewSet6EdittextActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.headerView)
    LinearLayout mHeaderView;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvTitleNote)
    TextView mTvTitleNote;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;
    @BindView(R.id.tvReadContent)
    TextView mTvReadContent;
    @BindView(R.id.tvTitle22)
    TextView mTvTitle22;
    @BindView(R.id.tvTitleNote2)
    TextView mTvTitleNote2;
    @BindView(R.id.etContent2)
    EditText mEtContent2;
    @BindView(R.id.tvUnit2)
    TextView mTvUnit2;
    @BindView(R.id.tvReadContent2)
    TextView mTvReadContent2;
    @BindView(R.id.tvTitle3)
    TextView mTvTitle3;
    @BindView(R.id.tvTitleNote3)
    TextView mTvTitleNote3;
    @BindView(R.id.etContent3)
    EditText mEtContent3;
    @BindView(R.id.tvUnit3)
    TextView mTvUnit3;
    @BindView(R.id.tvReadContent3)
    TextView mTvReadContent3;
    @BindView(R.id.tvTitle4)
    TextView mTvTitle4;
    @BindView(R.id.tvTitleNote4)
    TextView mTvTitleNote4;
    @BindView(R.id.etContent4)
    EditText mEtContent4;
    @BindView(R.id.tvUnit4)
    TextView mTvUnit4;
    @BindView(R.id.tvReadContent4)
    TextView mTvReadContent4;
    @BindView(R.id.btnOK)
    Button mBtnOK;
    @BindView(R.id.tvTitle5)
    TextView mTvTitle5;
    @BindView(R.id.tvTitleNote5)
    TextView mTvTitleNote5;
    @BindView(R.id.etContent5)
    EditText mEtContent5;
    @BindView(R.id.tvUnit5)
    TextView mTvUnit5;
    @BindView(R.id.tvReadContent5)
    TextView mTvReadContent5;
    @BindView(R.id.tvTitle6)
    TextView mTvTitle6;
    @BindView(R.id.tvTitleNote6)
    TextView mTvTitleNote6;
    @BindView(R.id.etContent6)
    EditText mEtContent6;
    @BindView(R.id.tvUnit6)
    TextView mTvUnit6;
    @BindView(R.id.tvReadContent6)
    TextView mTvReadContent6;

    /**
     * Receives the integer parsed from the server reply's msg field as an empty message whose what
     * is that integer.
     */
    private Handler handlerMixServer = new MixServerHandler(this, true);
    /**
     * Set only by the sticky event and null until it arrives, which is why the OK branch and
     * readRegist return early on null.
     */
    private NewSetJumpBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set6_edittext);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        // Registration comes after binding, so a sticky NewSetJumpBean posted before this activity
        // started is delivered at once to onEventNewSet with every view already bound.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps later sticky posts from writing into the views of a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Titles, ranges and units must each hold at least six entries, with indexes 0 to 5 mapping to
     * rows one to six. A shorter array throws ArrayIndexOutOfBoundsException on the main thread
     * before setDefaultValue runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        this.mBean = bean;
        mTvTitle.setText(bean.getTitle());
        mTvTitle2.setText(bean.getTitles()[0]);
        mTvTitleNote.setText(bean.getRanges()[0]);
        mTvUnit.setText(bean.getUnits()[0]);

        mTvTitle22.setText(bean.getTitles()[1]);
        mTvTitleNote2.setText(bean.getRanges()[1]);
        mTvUnit2.setText(bean.getUnits()[1]);

        mTvTitle3.setText(bean.getTitles()[2]);
        mTvTitleNote3.setText(bean.getRanges()[2]);
        mTvUnit3.setText(bean.getUnits()[2]);

        mTvTitle4.setText(bean.getTitles()[3]);
        mTvTitleNote4.setText(bean.getRanges()[3]);
        mTvUnit4.setText(bean.getUnits()[3]);

        mTvTitle5.setText(bean.getTitles()[4]);
        mTvTitleNote5.setText(bean.getRanges()[4]);
        mTvUnit5.setText(bean.getUnits()[4]);

        mTvTitle6.setText(bean.getTitles()[5]);
        mTvTitleNote6.setText(bean.getRanges()[5]);
        mTvUnit6.setText(bean.getUnits()[5]);
        // Must come after mBean is assigned because setDefaultValue reads it.
        setDefaultValue();
    }

    /**
     * Expects a string shaped like {"result":1,"obj":{key:{...}}}, where key comes from
     * MyUtils.getKeyByDeviceType for the bean's device type. Only the id lvrt_1_2_3_time prefills
     * anything, mapping its six fields in order to rows one to six. getInt and getJSONObject throw
     * on a missing key, and the catch turns that into a logged no-op, so the rows keep whatever
     * they held.
     */
    private void setDefaultValue() {
        String defaultJson = mBean.getDefaultJson();
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject json = new JSONObject(defaultJson);
                if (json.getInt("result") == 1) {
                    JSONObject jObj = json.getJSONObject("obj");
                    if (jObj != null) {
                        JSONObject jArr = jObj.getJSONObject(MyUtils.getKeyByDeviceType(mBean.getDeviceType()));
                        if ("lvrt_1_2_3_time".equals(mBean.getId())) {
                            // optString returns an empty string for an absent key, so each isEmpty
                            // check skips a missing field instead of clearing the row.
                            String sptime = jArr.optString("uwLVRTEE");
                            if (!TextUtils.isEmpty(sptime)) {
                                mEtContent.setText(sptime);
                            }

                            sptime = jArr.optString("uwLVRTTimeEE");
                            if (!TextUtils.isEmpty(sptime)) {
                                mEtContent2.setText(sptime);
                            }

                            sptime = jArr.optString("uwLVRT2EE");
                            if (!TextUtils.isEmpty(sptime)) {
                                mEtContent3.setText(sptime);
                            }
                            sptime = jArr.optString("uwLVRTTime2EE");
                            if (!TextUtils.isEmpty(sptime)) {
                                mEtContent4.setText(sptime);
                            }
                            sptime = jArr.optString("uwLVRT3EE");
                            if (!TextUtils.isEmpty(sptime)) {
                                mEtContent5.setText(sptime);
                            }
                            sptime = jArr.optString("uwLVRTTime3EE");
                            if (!TextUtils.isEmpty(sptime)) {
                                mEtContent6.setText(sptime);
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
     * ivLeft closes the screen, tvRight reads the current value with the progress dialog shown,
     * and btnOK builds and confirms a write request.
     */
    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOK:
                // Stops when the sticky bean is missing or when DemoBase's isEmpty rejects the
                // first input. Rows two to six are not checked and can be sent as empty strings.
                if (mBean == null) return;
                if (isEmpty(mEtContent)) return;
                final String content1 = mEtContent.getText().toString().trim();
                final String content2 = mEtContent2.getText().toString().trim();
                final String content3 = mEtContent3.getText().toString().trim();
                final String content4 = mEtContent4.getText().toString().trim();
                final String content5 = mEtContent5.getText().toString().trim();
                final String content6 = mEtContent6.getText().toString().trim();
                // The request is built before the dialog opens, so the lambda captures the texts
                // as they were when OK was tapped, not when the user confirms.
                final MixSetBean bean = new MixSetBean();
                bean.setSerialNum(mBean.getDeviceSn());
                bean.setType(mBean.getId());
                bean.setParam1(content1);
                bean.setParam2(content2);
                bean.setParam3(content3);
                bean.setParam4(content4);
                bean.setParam5(content5);
                bean.setParam6(content6);
                bean.setRequestPos(6);
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.警告))
                        .setText(mBean.getTitle())
                        .setPositive(getString(R.string.all_ok), v -> {
                            // A request goes out only for serverType 0 with deviceType 4. Every
                            // other combination closes the dialog and sends nothing.
                            if (mBean.getServerType() == 0) {
                                switch (mBean.getDeviceType()) {
                                    case 4: //混合设备
                                        serverMixSet(bean);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                readRegist(true);
                break;
        }
    }

    /**
     * The reply's msg field must hold an integer string. For example, {"msg":"1"} becomes message
     * what 1 for handlerMixServer. A missing field or non-numeric text is caught and logged, and
     * no message reaches the handler. The result argument is not consulted.
     */
    private void serverMixSet(MixSetBean mb) {
        MyControl.mixSet(this, mb, (result, json) -> {
            try {
                String msg = new JSONObject(json).getString("msg");
                int what = Integer.parseInt(msg);
                handlerMixServer.sendEmptyMessage(what);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 读取参数
     */
    private void readRegist(boolean show) {
        // Builds the read request from the same bean as the write. With show true, Mydialog.Show
        // is called before the request and a success toast follows a result of 1.
        if (mBean == null) return;
        NewSetReadBean bean = new NewSetReadBean();
        bean.setSerialNum(mBean.getDeviceSn());
        bean.setParamId(mBean.getId());
        // String.valueOf stores whatever MyUtils returns as text.
        bean.setDevictTypeStr(String.valueOf(MyUtils.getDeviceTypeStrByItemType(mBean.getDeviceType())));
        if (show) Mydialog.Show(this);
        MyUtils.newSetReadRegist(this, bean, (result, msg) -> {
            // Any result other than 1 leaves the read value untouched.
            if (result == 1) {
                try {
                    if (show) toast(R.string.all_success);
                    Gson gson = new Gson();
                    // Only param1 of the parsed reply is displayed, under row one. If the reply
                    // has no msg object, getMsg() is null, and the exception is caught and logged
                    // while the previous text stays.
                    NewSetReadValueBean newSetReadValueBean = gson.fromJson(msg, NewSetReadValueBean.class);
                    mTvReadContent.setText(String.format("%s[%s]", getString(R.string.m369读取值), newSetReadValueBean.getMsg().getParam1()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
