/*
 * Screen for editing four related device parameters at once. A sticky NewSetJumpBean arrives over
 * EventBus and supplies the title plus, for each of the four rows, a label, range note and unit.
 * It also pre-fills the inputs from the bean's default JSON. Pressing OK packs the four trimmed
 * inputs into a MixSetBean and, after a confirmation dialog, sends it through MyControl.mixSet,
 * passing the reply code to MixServerHandler. The header's right button reads the current value
 * back and shows it under the first input. mBean is the shared state: until the event arrives, OK
 * and read both return without doing anything.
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

// 4 个输入框的设置方式
public class NewSet4EdittextActivity extends DemoBase {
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
    /**
     * Null until onEventNewSet runs; onViewClicked and readRegist check it before touching device
     * serial or parameter id.
     */
    private NewSetJumpBean mBean;
    /**
     * Receives the numeric code parsed from a set reply in serverMixSet, sent as an empty message
     * whose what is that code.
     */
    private Handler handlerMixServer = new MixServerHandler(this, true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set4_edittext);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        // Registering after binding matters: a sticky event with MAIN mode posted from the main
        // thread is delivered during register itself, and onEventNewSet writes to the bound views
        // at once.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this finished activity and drops EventBus's reference to it.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOK:
                // Without the jump bean there is no serial number or parameter id to send.
                if (mBean == null) {
                    return;
                }
                // Only the first input is required here; inputs 2 to 4 are sent as empty strings
                // if left blank.
                if (isEmpty(mEtContent)) {
                    return;
                }
                String param1 = mEtContent.getText().toString().trim();
                String param2 = mEtContent2.getText().toString().trim();
                String param3 = mEtContent3.getText().toString().trim();
                String param4 = mEtContent4.getText().toString().trim();
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(mBean.getDeviceSn());
                bean.setType(mBean.getId());
                bean.setParam1(param1);
                bean.setParam2(param2);
                bean.setParam3(param3);
                bean.setParam4(param4);
                bean.setRequestPos(6);
                // Nothing is sent unless the positive button is pressed; the dialog body shows the
                // bean's title so the user sees which setting is being written.
                new CircleDialog.Builder()
                        .setWidth(.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.警告))
                        .setText(mBean.getTitle())
                        .setPositive(getString(R.string.all_ok), v -> {
                            // A request goes out only for server type 0 with device type 4; for
                            // any other combination, confirming just closes the dialog.
                            if (mBean.getServerType() == 0) {
                                switch (mBean.getDeviceType()) {
                                    case 4:
                                        serverMixSet(bean);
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
     * Sticky, so a bean posted before this screen existed is still delivered when it registers;
     * main thread because it writes views. The titles, ranges and units arrays each need at least
     * four entries, otherwise indexing throws. setDefaultValue runs last because it reads mBean.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        mBean = bean;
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
        setDefaultValue();
    }

    /**
     * Expects JSON shaped like {"result":1,"obj":{<key>:{...}}}, where the key comes from
     * MyUtils.getKeyByDeviceType. The bean id picks one of three sets of four field names, which
     * fill inputs 1 to 4 in order; any other id leaves the inputs untouched. Missing "result",
     * "obj" or key throws a JSONException, which is caught and printed, leaving the inputs as they
     * were.
     */
    private void setDefaultValue() {
        String defaultJson = mBean.getDefaultJson();
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                // Any result other than 1 leaves all four inputs empty.
                if (result == 1) {
                    JSONObject objectObj = jsonObject.getJSONObject("obj");
                    if (objectObj != null) {
                        JSONObject objectBean = objectObj.getJSONObject(MyUtils.getKeyByDeviceType(mBean.getDeviceType()));
                        if ("lfrt_1_2_time".equals(mBean.getId())) {
                            String uwLFRT1 = objectBean.optString("uwLFRTEE");
                            // Empty or absent values are skipped, so a partial object fills only
                            // the inputs it has.
                            if (!TextUtils.isEmpty(uwLFRT1)) {
                                mEtContent.setText(uwLFRT1);
                            }
                            String uwLFRTTime = objectBean.optString("uwLFRTTimeEE");
                            if (!TextUtils.isEmpty(uwLFRTTime)) {
                                mEtContent2.setText(uwLFRTTime);
                            }

                            String uwLFRT2 = objectBean.optString("uwLFRT2EE");
                            if (!TextUtils.isEmpty(uwLFRT2)) {
                                mEtContent3.setText(uwLFRT2);
                            }
                            String uwLFRTTime2 = objectBean.optString("uwLFRTTime2EE");
                            if (!TextUtils.isEmpty(uwLFRTTime2)) {
                                mEtContent4.setText(uwLFRTTime2);
                            }
                        } else if ("hfrt_1_2_time".equals(mBean.getId())) {
                            String uwHFRT1 = objectBean.optString("uwHFRTEE");
                            if (!TextUtils.isEmpty(uwHFRT1)) {
                                mEtContent.setText(uwHFRT1);
                            }
                            String time1 = objectBean.optString("uwHFRTTimeEE");
                            if (!TextUtils.isEmpty(time1)) {
                                mEtContent2.setText(time1);
                            }
                            String uwHFRT2 = objectBean.optString("uwHFRT2EE");
                            if (!TextUtils.isEmpty(uwHFRT2)) {
                                mEtContent3.setText(uwHFRT2);
                            }
                            String time2 = objectBean.optString("uwHFRTTime2EE");
                            if (!TextUtils.isEmpty(time2)) {
                                mEtContent4.setText(time2);
                            }
                        } else if ("hvrt_1_2_time".equals(mBean.getId())) {
                            String uwHVRT1 = objectBean.optString("uwHVRTEE");
                            if (!TextUtils.isEmpty(uwHVRT1)) {
                                mEtContent.setText(uwHVRT1);
                            }
                            String uwHVRTTime = objectBean.optString("uwHVRTTimeEE");
                            if (!TextUtils.isEmpty(uwHVRTTime)) {
                                mEtContent2.setText(uwHVRTTime);
                            }
                            String uwHVRT2 = objectBean.optString("uwHVRT2EE");
                            if (!TextUtils.isEmpty(uwHVRT2)) {
                                mEtContent3.setText(uwHVRT2);
                            }
                            String uwHVRTTime2 = objectBean.optString("uwHVRTTime2EE");
                            if (!TextUtils.isEmpty(uwHVRTTime2)) {
                                mEtContent4.setText(uwHVRTTime2);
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
     * The callback expects a JSON reply whose "msg" field holds an integer as a string. For
     * example, {"msg":"0"} sends message 0 to handlerMixServer. A non-numeric "msg" or a body that
     * is not JSON throws inside the try, so no message is sent.
     */
    private void serverMixSet(MixSetBean bean) {
        MyControl.mixSet(this, bean, (result, msg) -> {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String strCode = jsonObject.getString("msg");
                int code = Integer.parseInt(strCode);
                handlerMixServer.sendEmptyMessage(code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Builds a read request from the bean's serial, parameter id and a device-type string mapped
     * from the bean's device type. It then shows the progress dialog only when isShowDialog is
     * true. It returns at once when no bean has arrived yet.
     */
    private void readRegist(boolean isShowDialog) {
        if (mBean == null) {
            return;
        }
        NewSetReadBean bean = new NewSetReadBean();
        bean.setSerialNum(mBean.getDeviceSn());
        bean.setParamId(mBean.getId());
        bean.setDevictTypeStr(String.valueOf(MyUtils.getDeviceTypeStrByItemType(mBean.getDeviceType())));
        if (isShowDialog) {
            Mydialog.Show(this);
        }
        MyUtils.newSetReadRegist(this, bean, (result, msg) -> {
            // Only result 1 is handled; other results show nothing new.
            if (result == 1) {
                try {
                    if (isShowDialog) {
                        toast(R.string.all_success);
                    }
                    Gson gson = new Gson();
                    // The reply is parsed with Gson and only param1 is shown, in the first read
                    // label. For example, param1 "50" displays as the read-value label followed by
                    // [50].
                    NewSetReadValueBean newSetReadValueBean = gson.fromJson(msg, NewSetReadValueBean.class);
                    mTvReadContent.setText(String.format("%s[%s]",
                            getString(R.string.m369读取值), newSetReadValueBean.getMsg().getParam1()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


}
