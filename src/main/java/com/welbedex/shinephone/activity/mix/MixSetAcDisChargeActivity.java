/*
 * Lets the user edit one battery schedule setting for a device: a power value, an SOC limit, an
 * optional AC-charge switch and three time windows, each with a start, a stop and an enable
 * switch. The integer extra "type" (0–9) decides which labels and rows are shown, which JSON block
 * pre-fills the form, and which submit path runs. Submitting checks the form and writes its values
 * into a shared MixSetBean as numbered string params, in a layout that depends on type. The bean
 * is then sent through MyControl or OssUtils. Replies come back through callbacks that either show
 * a dialog themselves or pass a code to one of three Handlers.
 */
package com.welbedex.shinephone.activity.mix;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.mix.MixSetValueBean;
import com.welbedex.shinephone.bean.ossv3.OssSetNew1Bean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.MixJKHandler;
import com.welbedex.shinephone.handler.SpaServerHandler;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class MixSetAcDisChargeActivity extends DemoBase {

    /**
     * ButterKnife.bind in onCreate injects these views. Pre-fill puts power-command values in
     * mValue3 and SOC-limit values in mValue4, and mValue5 shows the AC-charge choice. The
     * btn*Time pairs hold the start and stop of three windows, and btnOn1–3 hold each window's
     * switch.
     */
    @BindView(R.id.tvName1)
    AutoFitTextView mTvName1;
    @BindView(R.id.value3)
    EditText mValue3;
    @BindView(R.id.tvName3)
    AutoFitTextView mTvName3;
    @BindView(R.id.value4)
    EditText mValue4;
    @BindView(R.id.tvName4)
    AutoFitTextView mTvName4;
    @BindView(R.id.value5)
    Button mValue5;
    @BindView(R.id.tvName5)
    AutoFitTextView mTvName5;
    @BindView(R.id.btnTime1)
    Button mBtnTime1;
    @BindView(R.id.btnTime2)
    Button mBtnTime2;
    @BindView(R.id.btn2Time1)
    Button mBtn2Time1;
    @BindView(R.id.btn2Time2)
    Button mBtn2Time2;
    @BindView(R.id.btn3Time1)
    Button mBtn3Time1;
    @BindView(R.id.btn3Time2)
    Button mBtn3Time2;
    @BindView(R.id.btnOn1)
    Button mBtnOn1;
    @BindView(R.id.btnOn2)
    Button mBtnOn2;
    @BindView(R.id.btnOn3)
    Button mBtnOn3;
    @BindView(R.id.btnFinish)
    Button mBtnFinish;

    private View headerView;
    private String title;
    private String sn;
    private String paramId;
    /**
     * Picks the doubleNames row, the hidden rows, the pre-fill block and the submit path. It is
     * read from the intent with default 0 and must lie in 0–9, otherwise the doubleNames lookup in
     * initString throws.
     */
    private int type;
    /**
     * Created in initBean with serial number and paramId. Each submit overwrites only the params
     * its type uses, so values from an earlier attempt stay in the bean until they are overwritten
     * (for example param3 from the AC dialog).
     */
    private MixSetBean bean;
    /**
     * JSON with the current settings, used to pre-fill the form. Null or empty skips pre-fill
     * entirely.
     */
    private String defaultJson;
    /**
     * Option lists. Row 0 holds the two switch texts, and a text's index is the value sent: 0 for
     * the first entry, 1 for the second. setSwitch, the dialogs and the check1–check3 logic all
     * read this row.
     */
    private String[][] items;
    /**
     * Initial text of mBtn2Time1, captured before pre-fill. Any time button whose text still
     * equals it counts as not chosen in the submit methods.
     */
    private String clickStr;
    /**
     * Picks the backend in refresh for types 0–1. A value of 1 uses MyControl.mixSet and 2 uses
     * OssUtils.mixSet; any other value sends nothing.
     */
    private int mDeviceType = 1;
    /**
     * The four labels for the current type. names[3] also titles the AC-charge dialog.
     */
    private String[] names;

    @BindView(R.id.llAcContent)
    LinearLayout mLlAcContent;
    @BindView(R.id.llContent3)
    LinearLayout mLlContent3;
    @BindView(R.id.llContent4)
    LinearLayout mLlContent4;
    String formatStr = "HH:mm";

    /**
     * Receives the result code and message of OssUtils.mixSet in refresh, which calls its
     * handleMessage directly.
     */
    private Handler handlerMixOssJK = new MixJKHandler(this);
    /**
     * Receives, as the message code, the integer parsed from the reply's "msg" in
     * refreshSpaServer.
     */
    private Handler handlerSpaServer = new SpaServerHandler(this, true);

    /**
     * Bound to the main looper, so sendEmptyMessage from the MyControl.mixSet callback in refresh
     * is handled on the UI thread. msg.what is the code parsed from the reply's "msg" field.
     */
    private Handler handlerMixServer = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String str = "";
            // Maps each known code to a localized text: 200 gives the success text, and any
            // unlisted code falls through to the generic text. For example, a reply msg of "504"
            // shows inverterset_set_interver_no_online.
            switch (msg.what) {
                case 501:
                    str = getString(R.string.inverterset_set_no_server);
                    break;
                case 502:
                    str = getString(R.string.inverterset_set_interver_no_server);
                    break;
                case 503:
                    str = getString(R.string.inverterset_set_no_numberblank);
                    break;
                case 504:
                    str = getString(R.string.inverterset_set_interver_no_online);
                    break;
                case 505:
                    str = getString(R.string.inverterset_set_no_online);
                    break;
                case 200:
                    str = getString(R.string.all_success);
                    break;
                case 701:
                    str = getString(R.string.m7);
                    break;
                case 506:
                    str = getString(R.string.storageset_no_type);
                    break;
                case 507:
                    str = getString(R.string.inverterset_set_no_blank);
                    break;
                case 508:
                    str = getString(R.string.storageset_no_value);
                    break;
                case 509:
                    str = getString(R.string.storageset_no_time);
                    break;
                default:
                    str = getString(R.string.inverterset_set_other);
                    break;
            }
            MyControl.circlerDialog(MixSetAcDisChargeActivity.this, str, msg.what);
        }
    };

    /**
     * The call order matters. items must exist before initString uses them, and the intent must be
     * read before the header title, the bean and the form are built. initBean must also run before
     * initString, because pre-fill for type 1 writes param3 into the bean.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_set_ac_dis_charge);
        ButterKnife.bind(this);
        initStart();
        initIntent();
        initHeaderView();
        initBean();
        initString();
    }

    /**
     * The submit code maps a switch button whose text equals row 0 entry 0 to 0, and any other
     * text to 1.
     */
    private void initStart() {
        items = new String[][]{
                {getString(R.string.m89禁止), getString(R.string.m88使能)},
                {"1", "2", "3"}
        };
    }

    /**
     * The left header image closes the screen through finish(). The title comes from the "title"
     * extra read in initIntent.
     */
    private void initHeaderView() {

        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, title);

    }

    /**
     * Applies the per-type labels and row visibility, records the placeholder time text, then
     * pre-fills from defaultJson. Pre-fill has to come after the clickStr capture; otherwise a
     * pre-filled start time in window 2 would become the "unset" marker.
     */
    private void initString() {

        TextView[] tvNames = {
                mTvName1,
                mTvName3,
                mTvName4,
                mTvName5
        };

        // One row per type 0–9, four labels each, for tvName1, tvName3, tvName4 and tvName5. Rows
        // 2 and 7 hold only empty strings. The fourth label is non-empty only for types 1 and 6,
        // the two types whose AC-charge row stays visible.
        String[][] doubleNames = {
                {getString(R.string.m221开关), getString(R.string.storagedps_list1_item2), getString(R.string.m放电停止SOC), ""},
                {getString(R.string.m221开关), getString(R.string.storagedps_list1_item1), getString(R.string.m充电停止SOC), getString(R.string.m112AC充电) + getString(R.string.m221开关)},
                {"", "", "", ""},
                {getString(R.string.m221开关), getString(R.string.storagedps_list1_item2), getString(R.string.m放电停止SOC), ""},
                {getString(R.string.m221开关), getString(R.string.storagedps_list1_item1), getString(R.string.m放电停止SOC), ""},
                {getString(R.string.m221开关), getString(R.string.storagedps_list1_item2), getString(R.string.m放电停止SOC), ""},
                {getString(R.string.m221开关), getString(R.string.storagedps_list1_item1), getString(R.string.m充电停止SOC), getString(R.string.m112AC充电) + getString(R.string.m221开关)},
                {"", "", "", ""},
                {getString(R.string.m221开关), getString(R.string.storagedps_list1_item2), getString(R.string.m放电停止SOC), ""},
                {getString(R.string.m221开关), getString(R.string.storagedps_list1_item1), getString(R.string.m放电停止SOC), ""},
        };

        names = doubleNames[type];

        // names always has four entries, the same count as tvNames, so every label view gets
        // exactly one text.
        for (int i = 0, len = names.length; i < len; i++) {
            tvNames[i].setText(names[i]);
        }

        // Types 1 and 6 match no case and keep every row visible. Types 2 and 7 also hide
        // mLlContent3 and mLlContent4, and their submit paths never read mValue3 or mValue4.
        switch (type) {
            case 0:
            case 5:
                mLlAcContent.setVisibility(View.GONE);
                break;
            case 2:
            case 7:
                MyUtils.hideAllView(View.GONE, mLlAcContent, mLlContent3, mLlContent4);
                break;
            case 3:
            case 8:
                MyUtils.hideAllView(View.GONE, mLlAcContent);
                break;
            case 4:
            case 9:
                MyUtils.hideAllView(View.GONE, mLlAcContent);
                break;
        }

        // Read before the pre-fill below can change mBtn2Time1's text, so it holds the text the
        // layout gave it.
        clickStr = mBtn2Time1.getText().toString();

        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                // Only result 1 leads to pre-fill. A missing key or malformed JSON throws and is
                // caught at the end of the method.
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        MixSetValueBean newBean = null;
                        // Types below 2 read the block keyed by getKeyByDeviceType(4), and types
                        // 2–4 the block keyed by getKeyByDeviceType(7). Types 5–9 leave newBean
                        // null, so they get no pre-fill.
                        if (type < 2) {
                            String key = MyUtils.getKeyByDeviceType(4);
                            // Gson maps the selected block's fields onto MixSetValueBean. If the
                            // key is absent, getJSONObject throws and pre-fill stops.
                            newBean = new Gson().fromJson(String.valueOf(obj.getJSONObject(key)), MixSetValueBean.class);
                        } else if (type >= 2 && type <= 4) {
                            String key = MyUtils.getKeyByDeviceType(7);
                            newBean = new Gson().fromJson(String.valueOf(obj.getJSONObject(key)), MixSetValueBean.class);
                        }

                        if (newBean != null) {
                            String start1 = "";
                            String start2 = "";
                            String start3 = "";
                            String stop1 = "";
                            String stop2 = "";
                            String stop3 = "";
                            // The times stay empty unless a case below sets them, and an empty
                            // time leaves its button's text unchanged.
                            int loadFirstSwitch1 = 0;
                            int loadFirstSwitch2 = 0;
                            int loadFirstSwitch3 = 0;
                            switch (type) {
                                case 0:
                                    mValue3.setText(String.valueOf(newBean.getDisChargePowerCommand()));
                                    mValue4.setText(String.valueOf(newBean.getWdisChargeSOCLowLimit2()));
                                    start1 = newBean.getForcedDischargeTimeStart1();
                                    start2 = newBean.getForcedDischargeTimeStart2();
                                    start3 = newBean.getForcedDischargeTimeStart3();
                                    stop1 = newBean.getForcedDischargeTimeStop1();
                                    stop2 = newBean.getForcedDischargeTimeStop2();
                                    stop3 = newBean.getForcedDischargeTimeStop3();
                                    break;
                                case 1:
                                    mValue3.setText(String.valueOf(newBean.getChargePowerCommand()));
                                    mValue4.setText(String.valueOf(newBean.getWchargeSOCLowLimit2()));
                                    // acChargeEnable is used as an index into items[0]. A value of
                                    // 0 or 1 sets both the button text and param3, so type 1 can
                                    // submit without opening the dialog; a value of 2 or more is
                                    // ignored.
                                    int pos = newBean.getAcChargeEnable();
                                    if (pos < items[0].length) {
                                        bean.setParam3(String.valueOf(pos));
                                        mValue5.setText(items[0][pos]);
                                    }
                                    start1 = newBean.getForcedChargeTimeStart1();
                                    start2 = newBean.getForcedChargeTimeStart2();
                                    start3 = newBean.getForcedChargeTimeStart3();
                                    stop1 = newBean.getForcedChargeTimeStop1();
                                    stop2 = newBean.getForcedChargeTimeStop2();
                                    stop3 = newBean.getForcedChargeTimeStop3();
                                    break;
                                // Type 2 shows no power or SOC values. Only the three windows and
                                // their switches are filled, from the load-first fields.
                                case 2:
                                    start1 = newBean.getLoadFirstStartTime1();
                                    start2 = newBean.getLoadFirstStartTime2();
                                    start3 = newBean.getLoadFirstStartTime3();
                                    stop1 = newBean.getLoadFirstStopTime1();
                                    stop2 = newBean.getLoadFirstStopTime2();
                                    stop3 = newBean.getLoadFirstStopTime3();
                                    loadFirstSwitch1 = newBean.getLoadFirstSwitch1();
                                    loadFirstSwitch2 = newBean.getLoadFirstSwitch2();
                                    loadFirstSwitch3 = newBean.getLoadFirstSwitch3();
                                    setSwitch(loadFirstSwitch1, mBtnOn1);
                                    setSwitch(loadFirstSwitch2, mBtnOn2);
                                    setSwitch(loadFirstSwitch3, mBtnOn3);
                                    break;
                                // Types 3 and 4 fill the same value and time fields as types 0 and
                                // 1. They also set the three window switches, from the grid-first
                                // and battery-first fields respectively.
                                case 3:
                                    mValue3.setText(String.valueOf(newBean.getDisChargePowerCommand()));
                                    mValue4.setText(String.valueOf(newBean.getWdisChargeSOCLowLimit2()));
                                    start1 = newBean.getForcedDischargeTimeStart1();
                                    start2 = newBean.getForcedDischargeTimeStart2();
                                    start3 = newBean.getForcedDischargeTimeStart3();
                                    stop1 = newBean.getForcedDischargeTimeStop1();
                                    stop2 = newBean.getForcedDischargeTimeStop2();
                                    stop3 = newBean.getForcedDischargeTimeStop3();
                                    int gridFirstSwitch1 = newBean.getGridFirstSwitch1();
                                    int gridFirstSwitch2 = newBean.getGridFirstSwitch2();
                                    int gridFirstSwitch3 = newBean.getGridFirstSwitch3();
                                    setSwitch(gridFirstSwitch1, mBtnOn1);
                                    setSwitch(gridFirstSwitch2, mBtnOn2);
                                    setSwitch(gridFirstSwitch3, mBtnOn3);
                                    break;
                                case 4:
                                    mValue3.setText(String.valueOf(newBean.getChargePowerCommand()));
                                    mValue4.setText(String.valueOf(newBean.getWchargeSOCLowLimit2()));
                                    start1 = newBean.getForcedChargeTimeStart1();
                                    start2 = newBean.getForcedChargeTimeStart2();
                                    start3 = newBean.getForcedChargeTimeStart3();
                                    stop1 = newBean.getForcedChargeTimeStop1();
                                    stop2 = newBean.getForcedChargeTimeStop2();
                                    stop3 = newBean.getForcedChargeTimeStop3();
                                    int batFirstSwitch1 = newBean.getBatFirstSwitch1();
                                    int batFirstSwitch2 = newBean.getBatFirstSwitch2();
                                    int batFirstSwitch3 = newBean.getBatFirstSwitch3();
                                    setSwitch(batFirstSwitch1, mBtnOn1);
                                    setSwitch(batFirstSwitch2, mBtnOn2);
                                    setSwitch(batFirstSwitch3, mBtnOn3);
                                    break;
                            }


                            // Each time is applied only when non-empty. A missing value keeps the
                            // button's current text, and a button still showing the placeholder
                            // leaves that window "unset" at submit.
                            if (!TextUtils.isEmpty(start1)) {
                                mBtnTime1.setText(start1);
                            }
                            if (!TextUtils.isEmpty(start2)) {
                                mBtn2Time1.setText(start2);
                            }
                            if (!TextUtils.isEmpty(start3)) {
                                mBtn3Time1.setText(start3);
                            }
                            if (!TextUtils.isEmpty(stop1)) {
                                mBtnTime2.setText(stop1);
                            }
                            if (!TextUtils.isEmpty(stop2)) {
                                mBtn2Time2.setText(stop2);
                            }
                            if (!TextUtils.isEmpty(stop3)) {
                                mBtn3Time2.setText(stop3);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                // Any exception stops pre-fill at the point where it happened; fields already
                // written keep their values.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the button to the switch text for value 0 or 1. A value of 2 or more leaves its text
     * unchanged.
     */
    private void setSwitch(int value, TextView tv) {
        if (value < items[0].length) {
            tv.setText(items[0][value]);
        }

    }

    /**
     * Carries the serial number and paramId into every request. The submit methods add the params
     * later.
     */
    private void initBean() {
        bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
    }

    /**
     * Missing int extras default to type 0 and deviceType 1. Missing strings stay null, which for
     * defaultJson simply skips pre-fill.
     */
    private void initIntent() {
        Intent intent = getIntent();
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        type = intent.getIntExtra("type", 0);
        defaultJson = intent.getStringExtra("defaultJson");
        mDeviceType = intent.getIntExtra("deviceType", 1);
    }

    @OnClick({R.id.btnOn1, R.id.btnTime1, R.id.btnTime2, R.id.btn2Time1, R.id.btn2Time2,
            R.id.btn3Time1, R.id.btn3Time2, R.id.value5, R.id.btnOn2, R.id.btnOn3, R.id.btnFinish})
    public void onViewClicked(View view) {
        // Time buttons open the picker. value5 and the three switch buttons open the option
        // dialog, with a position code that tells setSpf5kCircleDialog which view to update.
        switch (view.getId()) {
            case R.id.btn2Time1:
                // 起始时间
                btnSetTime(mBtn2Time1);
                break;
            case R.id.btn2Time2:
                // 结束时间
                btnSetTime(mBtn2Time2);
                break;
            case R.id.btn3Time1:
                // 起始时间
                btnSetTime(mBtn3Time1);
                break;
            case R.id.btn3Time2:
                // 结束时间
                btnSetTime(mBtn3Time2);
                break;
            case R.id.value5:
                setSpf5kCircleDialog(items[0], names[3], 2);
                break;
            case R.id.btnOn1:
                setSpf5kCircleDialog(items[0], getString(R.string.m224选择设置值), 3);
                break;
            case R.id.btnOn2:
                setSpf5kCircleDialog(items[0], getString(R.string.m224选择设置值), 4);
                break;
            case R.id.btnOn3:
                setSpf5kCircleDialog(items[0], getString(R.string.m224选择设置值), 5);
                break;
            case R.id.btnTime1:
                btnSetTime(mBtnTime1);
                break;
            case R.id.btnTime2:
                btnSetTime(mBtnTime2);
                break;
            // spaFinish sends through MyControl.spaSet. mixServer sends through refresh, which can
            // use MyControl or OssUtils. spaFinishOss and mixOss both send through
            // OssUtils.ossSetNew1.
            case R.id.btnFinish:
                if (type >= 2 && type <= 4) {
                    //spf
                    spaFinish();
                } else if (type >= 7 && type <= 9) {
                    //spf
                    spaFinishOss();
                } else if (type < 2) {
                    //服务器
                    mixServer();
                } else if (type >= 5 && type <= 6) {
                    mixOss();
                }
                break;
        }
    }

    /**
     * Builds the request for types 0 and 1 and hands it to refresh. It returns early with a toast,
     * sending nothing, if the power or SOC field is empty, if type 1 has no AC-charge choice in
     * param3, or if any window is incomplete. A window with neither time chosen gets the "select
     * value" toast; a window with only one time chosen gets the "set both times" toast.
     */
    public void mixServer() {
        String str3 = mValue3.getText().toString();
        String str4 = mValue4.getText().toString();
        if (!TextUtils.isEmpty(str3) && !TextUtils.isEmpty(str4)) {
            // Type 1 needs param3, which only the value5 dialog or a valid pre-fill sets.
            if (type == 1 && TextUtils.isEmpty(bean.getParam3())) {
                toast(R.string.m224选择设置值);
                return;
            } else {
                bean.setParam1(str3);
                bean.setParam2(str4);
            }
        } else {
            toast(R.string.m224选择设置值);
            return;
        }

        String btnStr1 = mBtnTime1.getText().toString();
        String btnStr2 = mBtnTime2.getText().toString();
        String btn2Str1 = mBtn2Time1.getText().toString();
        String btn2Str2 = mBtn2Time2.getText().toString();
        String btn3Str1 = mBtn3Time1.getText().toString();
        String btn3Str2 = mBtn3Time2.getText().toString();

        // Each switch starts at 1 and drops to 0 only when its button shows items[0][0]. A button
        // still showing its layout text therefore sends 1.
        String on = items[0][0];
        int check1 = 1;
        int check2 = 1;
        int check3 = 1;

        //0 禁用 1 启用
        if (on.equals(String.valueOf(mBtnOn1.getText()))) {
            check1 = 0;
        }
        if (on.equals(String.valueOf(mBtnOn2.getText()))) {
            check2 = 0;
        }
        if (on.equals(String.valueOf(mBtnOn3.getText()))) {
            check3 = 0;
        }

        if (type == 1) {
            // Type 1 layout (request position 2): param1 power, param2 SOC, param3 AC switch. Each
            // window then takes four time fields followed by its switch: params 4–7 and 8, then
            // 9–12 and 13, then 14–17 and 18.
            bean.setRequestPos(2);
            //开关状态
            bean.setParam8(String.valueOf(check1));
            bean.setParam13(String.valueOf(check2));
            bean.setParam18(String.valueOf(check3));

            //第一组
            if (clickStr.equals(btnStr1) && clickStr.equals(btnStr2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btnStr1) || clickStr.equals(btnStr2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                // Picker text is "HH:mm", so splitting on ':' gives hour then minute; for example
                // "07:05" gives param4 "07" and param5 "05". Pre-filled time text must also
                // contain ':' for index 1 to exist.
                String time1[] = mBtnTime1.getText().toString().split(":");
                bean.setParam4(time1[0]);
                bean.setParam5(time1[1]);
                String time2[] = mBtnTime2.getText().toString().split(":");
                bean.setParam6(time2[0]);
                bean.setParam7(time2[1]);
            }

            //第二组
            if (clickStr.equals(btn2Str1) && clickStr.equals(btn2Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn2Str1) || clickStr.equals(btn2Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn2Time1.getText().toString().split(":");
                bean.setParam9(time1[0]);
                bean.setParam10(time1[1]);
                String time2[] = mBtn2Time2.getText().toString().split(":");
                bean.setParam11(time2[0]);
                bean.setParam12(time2[1]);
            }

            //第三组
            if (clickStr.equals(btn3Str1) && clickStr.equals(btn3Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn3Str1) || clickStr.equals(btn3Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn3Time1.getText().toString().split(":");
                bean.setParam14(time1[0]);
                bean.setParam15(time1[1]);
                String time2[] = mBtn3Time2.getText().toString().split(":");
                bean.setParam16(time2[0]);
                bean.setParam17(time2[1]);
            }
        } else if (type == 0) {
            // Type 0 layout (request position 1) has no AC switch, so everything moves down by
            // one. Times go in params 3–6, 8–11 and 13–16, and switches in params 7, 12 and 17.
            bean.setRequestPos(1);
            //开关状态
            bean.setParam7(String.valueOf(check1));
            bean.setParam12(String.valueOf(check2));
            bean.setParam17(String.valueOf(check3));

            //第一组
            if (clickStr.equals(btnStr1) && clickStr.equals(btnStr2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btnStr1) || clickStr.equals(btnStr2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtnTime1.getText().toString().split(":");
                bean.setParam3(time1[0]);
                bean.setParam4(time1[1]);
                String time2[] = mBtnTime2.getText().toString().split(":");
                bean.setParam5(time2[0]);
                bean.setParam6(time2[1]);
            }

            //第二组
            if (clickStr.equals(btn2Str1) && clickStr.equals(btn2Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn2Str1) || clickStr.equals(btn2Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn2Time1.getText().toString().split(":");
                bean.setParam8(time1[0]);
                bean.setParam9(time1[1]);
                String time2[] = mBtn2Time2.getText().toString().split(":");
                bean.setParam10(time2[0]);
                bean.setParam11(time2[1]);
            }

            //第三组
            if (clickStr.equals(btn3Str1) && clickStr.equals(btn3Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn3Str1) || clickStr.equals(btn3Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn3Time1.getText().toString().split(":");
                bean.setParam13(time1[0]);
                bean.setParam14(time1[1]);
                String time2[] = mBtn3Time2.getText().toString().split(":");
                bean.setParam15(time2[0]);
                bean.setParam16(time2[1]);
            }
        }

        // Reached only after every check passed; mDeviceType then picks the backend.
        refresh();
    }

    /**
     * Runs the same checks and param layouts as mixServer, with type 6 using type 1's layout and
     * type 5 using type 0's. Instead of calling refresh, it sends the result as an OssSetNew1Bean
     * through OssUtils.ossSetNew1.
     */
    public void mixOss() {

        String str3 = mValue3.getText().toString();
        String str4 = mValue4.getText().toString();
        if (!TextUtils.isEmpty(str3) && !TextUtils.isEmpty(str4)) {
            // Type 6 needs the AC-charge choice in param3, just as type 1 does in mixServer.
            if (type == 6 && TextUtils.isEmpty(bean.getParam3())) {
                toast(R.string.m224选择设置值);
                return;
            } else {
                bean.setParam1(str3);
                bean.setParam2(str4);
            }
        } else {
            toast(R.string.m224选择设置值);
            return;
        }
        String btnStr1 = mBtnTime1.getText().toString();
        String btnStr2 = mBtnTime2.getText().toString();
        String btn2Str1 = mBtn2Time1.getText().toString();
        String btn2Str2 = mBtn2Time2.getText().toString();
        String btn3Str1 = mBtn3Time1.getText().toString();
        String btn3Str2 = mBtn3Time2.getText().toString();

        String on = items[0][0];
        //0 禁用 1 启用
        int check1 = 1;
        int check2 = 1;
        int check3 = 1;
        if (on.equals(String.valueOf(mBtnOn1.getText()))) {
            check1 = 0;
        }
        if (on.equals(String.valueOf(mBtnOn2.getText()))) {
            check2 = 0;
        }
        if (on.equals(String.valueOf(mBtnOn3.getText()))) {
            check3 = 0;
        }

        if (type == 6) {
            // Type 6 fills type 1's layout, including param18 for the third window's switch.
            bean.setRequestPos(2);

            //开关状态
            bean.setParam8(String.valueOf(check1));
            bean.setParam13(String.valueOf(check2));
            bean.setParam18(String.valueOf(check3));


            //第一组
            if (clickStr.equals(btnStr1) && clickStr.equals(btnStr2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btnStr1) || clickStr.equals(btnStr2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtnTime1.getText().toString().split(":");
                bean.setParam4(time1[0]);
                bean.setParam5(time1[1]);
                String time2[] = mBtnTime2.getText().toString().split(":");
                bean.setParam6(time2[0]);
                bean.setParam7(time2[1]);
            }

            //第二组
            if (clickStr.equals(btn2Str1) && clickStr.equals(btn2Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn2Str1) || clickStr.equals(btn2Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn2Time1.getText().toString().split(":");
                bean.setParam9(time1[0]);
                bean.setParam10(time1[1]);
                String time2[] = mBtn2Time2.getText().toString().split(":");
                bean.setParam11(time2[0]);
                bean.setParam12(time2[1]);
            }

            //第三组
            if (clickStr.equals(btn3Str1) && clickStr.equals(btn3Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn3Str1) || clickStr.equals(btn3Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn3Time1.getText().toString().split(":");
                bean.setParam14(time1[0]);
                bean.setParam15(time1[1]);
                String time2[] = mBtn3Time2.getText().toString().split(":");
                bean.setParam16(time2[0]);
                bean.setParam17(time2[1]);
            }

        } else if (type == 5) {
            // Type 5 fills type 0's layout, ending with the third switch in param17.
            bean.setRequestPos(1);

            //开关状态
            bean.setParam7(String.valueOf(check1));
            bean.setParam12(String.valueOf(check2));
            bean.setParam17(String.valueOf(check3));
            //第一组
            if (clickStr.equals(btnStr1) && clickStr.equals(btnStr2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btnStr1) || clickStr.equals(btnStr2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtnTime1.getText().toString().split(":");
                bean.setParam3(time1[0]);
                bean.setParam4(time1[1]);
                String time2[] = mBtnTime2.getText().toString().split(":");
                bean.setParam5(time2[0]);
                bean.setParam6(time2[1]);
            }


            //第二组
            if (clickStr.equals(btn2Str1) && clickStr.equals(btn2Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn2Str1) || clickStr.equals(btn2Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn2Time1.getText().toString().split(":");
                bean.setParam8(time1[0]);
                bean.setParam9(time1[1]);
                String time2[] = mBtn2Time2.getText().toString().split(":");
                bean.setParam10(time2[0]);
                bean.setParam11(time2[1]);
            }


            //第三组
            if (clickStr.equals(btn3Str1) && clickStr.equals(btn3Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn3Str1) || clickStr.equals(btn3Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn3Time1.getText().toString().split(":");
                bean.setParam13(time1[0]);
                bean.setParam14(time1[1]);
                String time2[] = mBtn3Time2.getText().toString().split(":");
                bean.setParam15(time2[0]);
                bean.setParam16(time2[1]);
            }

        }

        // Only the serial number, the paramId type and the ordered param list are taken from bean
        // into the request.
        OssSetNew1Bean item = new OssSetNew1Bean(this);
        item.setSerialNum(bean.getSerialNum());
        item.setType(bean.getType());
        // mixOss always sends device type 1004; spaFinishOss sends 1006.
        item.setDeviceType(1004);

        // Params are sent in order from param1 upward. Type 5 (position 1) sends 17 values, ending
        // at its third switch in param17; type 6 (position 2) adds param18, for 18 values.
        List<String> params = new ArrayList<>();
        params.add(bean.getParam1());
        params.add(bean.getParam2());
        params.add(bean.getParam3());
        params.add(bean.getParam4());
        params.add(bean.getParam5());
        params.add(bean.getParam6());
        params.add(bean.getParam7());
        params.add(bean.getParam8());
        params.add(bean.getParam9());
        params.add(bean.getParam10());
        params.add(bean.getParam11());
        params.add(bean.getParam12());
        params.add(bean.getParam13());
        params.add(bean.getParam14());
        params.add(bean.getParam15());
        params.add(bean.getParam16());
        params.add(bean.getParam17());
        if (bean.getRequestPos() == 2) {
            params.add(bean.getParam18());
        }

        item.setParams(params);

        // Result 1 shows the success text; any other result shows the message returned with it.
        OssUtils.ossSetNew1(item, (result, msg) -> {
            MyControl.circlerDialog(this, result == 1 ? getString(R.string.all_success) : msg, result, true);
        });


    }


    /**
     * Builds the request for types 2–4 and sends it with refreshSpaServer. Only types 3 and 4
     * require and send the power and SOC fields; type 2 has none. The window checks and toasts
     * match mixServer.
     */
    private void spaFinish() {
        String str3 = mValue3.getText().toString();
        String str4 = mValue4.getText().toString();
        if (type == 3 || type == 4) {
            if (!TextUtils.isEmpty(str3) && !TextUtils.isEmpty(str4)) {
                bean.setParam1(str3);
                bean.setParam2(str4);
            } else {
                toast(R.string.m224选择设置值);
                return;
            }
        }
        String btnStr1 = mBtnTime1.getText().toString();
        String btnStr2 = mBtnTime2.getText().toString();
        String btn2Str1 = mBtn2Time1.getText().toString();
        String btn2Str2 = mBtn2Time2.getText().toString();
        String btn3Str1 = mBtn3Time1.getText().toString();
        String btn3Str2 = mBtn3Time2.getText().toString();

        String on = items[0][0];
        //0 禁用 1 启用
        int check1 = 1;
        int check2 = 1;
        int check3 = 1;
        if (on.equals(String.valueOf(mBtnOn1.getText()))) {
            check1 = 0;
        }
        if (on.equals(String.valueOf(mBtnOn2.getText()))) {
            check2 = 0;
        }
        if (on.equals(String.valueOf(mBtnOn3.getText()))) {
            check3 = 0;
        }

        if (type == 2) {
            // Type 2 layout (request position 4) starts directly with the windows. Times go in
            // params 1–4, 6–9 and 11–14, and switches in params 5, 10 and 15.
            bean.setRequestPos(4);
            //开关状态
            bean.setParam5(String.valueOf(check1));
            bean.setParam10(String.valueOf(check2));
            bean.setParam15(String.valueOf(check3));

            //第一组
            if (clickStr.equals(btnStr1) && clickStr.equals(btnStr2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btnStr1) || clickStr.equals(btnStr2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtnTime1.getText().toString().split(":");
                bean.setParam1(time1[0]);
                bean.setParam2(time1[1]);
                String time2[] = mBtnTime2.getText().toString().split(":");
                bean.setParam3(time2[0]);
                bean.setParam4(time2[1]);
            }

            //第二组
            if (clickStr.equals(btn2Str1) && clickStr.equals(btn2Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn2Str1) || clickStr.equals(btn2Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn2Time1.getText().toString().split(":");
                bean.setParam6(time1[0]);
                bean.setParam7(time1[1]);
                String time2[] = mBtn2Time2.getText().toString().split(":");
                bean.setParam8(time2[0]);
                bean.setParam9(time2[1]);
            }

            //第三组
            if (clickStr.equals(btn3Str1) && clickStr.equals(btn3Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn3Str1) || clickStr.equals(btn3Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn3Time1.getText().toString().split(":");
                bean.setParam11(time1[0]);
                bean.setParam12(time1[1]);
                String time2[] = mBtn3Time2.getText().toString().split(":");
                bean.setParam13(time2[0]);
                bean.setParam14(time2[1]);
            }
        } else if (type == 3 || type == 4) {
            // Types 3 and 4 use type 0's layout: param1 power, param2 SOC, times in 3–6, 8–11 and
            // 13–16, and switches in 7, 12 and 17.
            bean.setRequestPos(1);
            //开关状态
            bean.setParam7(String.valueOf(check1));
            bean.setParam12(String.valueOf(check2));
            bean.setParam17(String.valueOf(check3));

            //第一组
            if (clickStr.equals(btnStr1) && clickStr.equals(btnStr2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btnStr1) || clickStr.equals(btnStr2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtnTime1.getText().toString().split(":");
                bean.setParam3(time1[0]);
                bean.setParam4(time1[1]);
                String time2[] = mBtnTime2.getText().toString().split(":");
                bean.setParam5(time2[0]);
                bean.setParam6(time2[1]);
            }

            //第二组
            if (clickStr.equals(btn2Str1) && clickStr.equals(btn2Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn2Str1) || clickStr.equals(btn2Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn2Time1.getText().toString().split(":");
                bean.setParam8(time1[0]);
                bean.setParam9(time1[1]);
                String time2[] = mBtn2Time2.getText().toString().split(":");
                bean.setParam10(time2[0]);
                bean.setParam11(time2[1]);
            }

            //第三组
            if (clickStr.equals(btn3Str1) && clickStr.equals(btn3Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn3Str1) || clickStr.equals(btn3Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn3Time1.getText().toString().split(":");
                bean.setParam13(time1[0]);
                bean.setParam14(time1[1]);
                String time2[] = mBtn3Time2.getText().toString().split(":");
                bean.setParam15(time2[0]);
                bean.setParam16(time2[1]);
            }

        }
        // Reached only when all three windows passed the checks.
        refreshSpaServer();
    }


    /**
     * Mirrors spaFinish for types 7–9: type 7 behaves like type 2, and types 8 and 9 like types 3
     * and 4. It sends through OssUtils.ossSetNew1 with device type 1006 instead of
     * MyControl.spaSet.
     */
    private void spaFinishOss() {
        String str3 = mValue3.getText().toString();
        String str4 = mValue4.getText().toString();
        // Types 8 and 9 need power and SOC. Type 7 skips these fields, as type 2 does.
        if (type == 8 || type == 9) {
            if (!TextUtils.isEmpty(str3) && !TextUtils.isEmpty(str4)) {
                bean.setParam1(str3);
                bean.setParam2(str4);
            } else {
                toast(R.string.m224选择设置值);
                return;
            }
        }
        String btnStr1 = mBtnTime1.getText().toString();
        String btnStr2 = mBtnTime2.getText().toString();
        String btn2Str1 = mBtn2Time1.getText().toString();
        String btn2Str2 = mBtn2Time2.getText().toString();
        String btn3Str1 = mBtn3Time1.getText().toString();
        String btn3Str2 = mBtn3Time2.getText().toString();

        String on = items[0][0];
        //0 禁用 1 启用
        int check1 = 1;
        int check2 = 1;
        int check3 = 1;
        if (on.equals(String.valueOf(mBtnOn1.getText()))) {
            check1 = 0;
        }
        if (on.equals(String.valueOf(mBtnOn2.getText()))) {
            check2 = 0;
        }
        if (on.equals(String.valueOf(mBtnOn3.getText()))) {
            check3 = 0;
        }

        if (type == 7) {
            // Type 7 uses type 2's layout: times in params 1–4, 6–9 and 11–14, and switches in 5,
            // 10 and 15.
            bean.setRequestPos(4);
            //开关状态
            bean.setParam5(String.valueOf(check1));
            bean.setParam10(String.valueOf(check2));
            bean.setParam15(String.valueOf(check3));

            //第一组
            if (clickStr.equals(btnStr1) && clickStr.equals(btnStr2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btnStr1) || clickStr.equals(btnStr2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtnTime1.getText().toString().split(":");
                bean.setParam1(time1[0]);
                bean.setParam2(time1[1]);
                String time2[] = mBtnTime2.getText().toString().split(":");
                bean.setParam3(time2[0]);
                bean.setParam4(time2[1]);
            }

            //第二组
            if (clickStr.equals(btn2Str1) && clickStr.equals(btn2Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn2Str1) || clickStr.equals(btn2Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn2Time1.getText().toString().split(":");
                bean.setParam6(time1[0]);
                bean.setParam7(time1[1]);
                String time2[] = mBtn2Time2.getText().toString().split(":");
                bean.setParam8(time2[0]);
                bean.setParam9(time2[1]);
            }

            //第三组
            if (clickStr.equals(btn3Str1) && clickStr.equals(btn3Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn3Str1) || clickStr.equals(btn3Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn3Time1.getText().toString().split(":");
                bean.setParam11(time1[0]);
                bean.setParam12(time1[1]);
                String time2[] = mBtn3Time2.getText().toString().split(":");
                bean.setParam13(time2[0]);
                bean.setParam14(time2[1]);
            }


        } else if (type == 8 || type == 9) {
            // Types 8 and 9 use type 0's layout, with power and SOC in params 1 and 2.
            bean.setRequestPos(1);
            //开关状态
            bean.setParam7(String.valueOf(check1));
            bean.setParam12(String.valueOf(check2));
            bean.setParam17(String.valueOf(check3));

            //第一组
            if (clickStr.equals(btnStr1) && clickStr.equals(btnStr2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btnStr1) || clickStr.equals(btnStr2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtnTime1.getText().toString().split(":");
                bean.setParam3(time1[0]);
                bean.setParam4(time1[1]);
                String time2[] = mBtnTime2.getText().toString().split(":");
                bean.setParam5(time2[0]);
                bean.setParam6(time2[1]);
            }

            //第二组
            if (clickStr.equals(btn2Str1) && clickStr.equals(btn2Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn2Str1) || clickStr.equals(btn2Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn2Time1.getText().toString().split(":");
                bean.setParam8(time1[0]);
                bean.setParam9(time1[1]);
                String time2[] = mBtn2Time2.getText().toString().split(":");
                bean.setParam10(time2[0]);
                bean.setParam11(time2[1]);
            }

            //第三组
            if (clickStr.equals(btn3Str1) && clickStr.equals(btn3Str2)) {
                toast(R.string.m224选择设置值);
                return;
            } else if (clickStr.equals(btn3Str1) || clickStr.equals(btn3Str2)) {
                toast(R.string.m258请同时设置起始和结束时间);
                return;
            } else {
                String time1[] = mBtn3Time1.getText().toString().split(":");
                bean.setParam13(time1[0]);
                bean.setParam14(time1[1]);
                String time2[] = mBtn3Time2.getText().toString().split(":");
                bean.setParam15(time2[0]);
                bean.setParam16(time2[1]);
            }
        }

        OssSetNew1Bean item = new OssSetNew1Bean(this);
        item.setSerialNum(bean.getSerialNum());
        item.setType(bean.getType());
        item.setDeviceType(1006);

        // The param count follows the layout. Type 7 (position 4) stops at its third switch in
        // param15, for 15 values. Types 8 and 9 (position 1) add param16 and param17, for 17
        // values.
        List<String> params = new ArrayList<>();
        params.add(bean.getParam1());
        params.add(bean.getParam2());
        params.add(bean.getParam3());
        params.add(bean.getParam4());
        params.add(bean.getParam5());
        params.add(bean.getParam6());
        params.add(bean.getParam7());
        params.add(bean.getParam8());
        params.add(bean.getParam9());
        params.add(bean.getParam10());
        params.add(bean.getParam11());
        params.add(bean.getParam12());
        params.add(bean.getParam13());
        params.add(bean.getParam14());
        params.add(bean.getParam15());
        if (bean.getRequestPos() == 1) {
            params.add(bean.getParam16());
            params.add(bean.getParam17());
        }

        item.setParams(params);

        OssUtils.ossSetNew1(item, (result, msg) -> {
            MyControl.circlerDialog(this, result == 1 ? getString(R.string.all_success) : msg, result, true);
        });
    }


    /**
     * Sends the bean through MyControl.spaSet. The reply's "msg" must be an integer string, which
     * becomes the message code for handlerSpaServer. A reply that is not JSON, or whose msg is not
     * numeric, is caught and printed, and no message is sent.
     */
    private void refreshSpaServer() {
        MyControl.spaSet(this, bean, (result, json) -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msg = jsonObject.getString("msg");
                int errorCode = Integer.parseInt(msg);
                handlerSpaServer.sendEmptyMessage(errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends the bean for types 0–1 by backend: mDeviceType 1 goes through MyControl.mixSet to
     * handlerMixServer, and 2 through OssUtils.mixSet to handlerMixOssJK.
     */
    private void refresh() {

        switch (mDeviceType) {
            case 1:

                //设置
                MyControl.mixSet(this, bean, (result, json) -> {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String msg = jsonObject.getString("msg");
                        // A non-numeric msg throws here, so the error is printed and no dialog
                        // appears. A msg of "200", for example, posts code 200, which
                        // handlerMixServer shows as the success text.
                        int errorCode = Integer.parseInt(msg);
                        //执行结果
                        handlerMixServer.sendEmptyMessage(errorCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                break;
            case 2:

                //设置
                OssUtils.mixSet(this, bean, (result, json) -> {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String msg = jsonObject.getString("msg");

                        // Here the code is the callback's result and msg travels as the message
                        // object. Case 1 instead parses msg itself into the code.
                        Message message = Message.obtain();
                        message.what = result;
                        message.obj = msg;
                        // handleMessage is called directly rather than the message being posted,
                        // so it runs on whichever thread invokes this callback.
                        handlerMixOssJK.handleMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                break;
        }


    }

    /**
     * Opens a 24-hour TimePickerDialog preset to the current time. Picking a time overwrites tv's
     * text, which also stops it matching clickStr; cancelling leaves the text as it was.
     */
    public void btnSetTime(final TextView tv) {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(
                mContext,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Pads hour and minute to two digits: 9 and 5 become "09:05", while 13 and
                        // 30 give "13:30". This is the form the submit methods split on ':'.
                        String timeSel = new StringBuilder().append(hourOfDay < 10 ? "0" + hourOfDay : hourOfDay)
                                .append(":").append(minute < 10 ? "0" + minute : minute).toString();
                        tv.setText(timeSel);
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();

    }

    /**
     * 选项选择对话框
     */
    public void setSpf5kCircleDialog(String[] items, String title, int position) {
        // The items parameter shadows the field. Every caller passes items[0], so pos is 0 or 1.
        // The negative button has no listener and only closes the dialog.
        new CircleDialog.Builder(this)
                .setTitle(title)
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int pos, long id) {
                        // position picks the target view. Code 2 is the AC-charge button and also
                        // stores the index in param3, which type 1 and type 6 require before
                        // submitting. Codes 3–5 are the three window switches, whose text the
                        // submit methods later map back to 0 or 1.
                        switch (position) {
                            case 2:
                                bean.setParam3("" + pos);
                                mValue5.setText(items[pos]);
                                break;
                            case 3:
                                mBtnOn1.setText(items[pos]);
                                break;
                            case 4:
                                mBtnOn2.setText(items[pos]);
                                break;
                            case 5:
                                mBtnOn3.setText(items[pos]);
                                break;
                        }
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show();
    }

}
