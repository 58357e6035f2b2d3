/*
 * Lets the user pick a time, or a start and end time, plus a repeat rule. It then sends the result
 * through EventBus and closes. The extras read in initIntent set the mode: jumptype "1" edits a
 * single time and hides the end row, while "2" edits a start-end range. setRepeatUI shows the
 * repeat values as text. They are edited in RePeatActivity, whose result comes back through
 * onActivityResult. The save button runs repeatResult, which checks the shown texts before posting
 * a SmartTimingMsg.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.SmartTimingMsg;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 定时
 */

public class SmartTimingActivity extends DemoBase {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTimeValue)
    AutoFitTextViewTwo tvTimeValue;
    @BindView(R.id.tvTimeEnd)
    TextView tvTimeEnd;
    @BindView(R.id.tvTimeValueEnd)
    AutoFitTextViewTwo tvTimeValueEnd;
    @BindView(R.id.tvRepeat)
    TextView tvRepeat;
    @BindView(R.id.tvRepeatValue)
    AutoFitTextViewTwo tvRepeatValue;
    @BindView(R.id.clTime)
    ConstraintLayout clTime;
    @BindView(R.id.clTimeEnd)
    ConstraintLayout clTimeEnd;
    @BindView(R.id.clRepeat)
    ConstraintLayout clRepeat;

    /**
     * Request code for RePeatActivity; onActivityResult only takes results that carry it.
     */
    public static final int REQUEST_SET_REPEAT_CODE = 10000;

    private String timeValue;
    /**
     * Repeat mode: "-1" is single, "0" is daily and "1" is a weekday mask held in loopValue. The
     * saved message takes these fields, not the repeat text.
     */
    private String loopType;
    /**
     * For loopType "1", a string of '0' and '1' characters where position i selects weeks[i].
     */
    private String loopValue;
    /**
     * Seven day names from initResource, indexed by position in loopValue.
     */
    private String[] weeks;
    private String startTime;
    private String endTime;


    /**
     * Mode taken from the jumptype extra; it is "1" when the extra is missing.
     */
    private String jumtype = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenes_timing);
        ButterKnife.bind(this);
        initIntent();
        // initResource must run before initViews because setRepeatUI reads weeks.
        initResource();
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.m181设置定时);
        tvRight.setText(R.string.m182保存);

        // Single mode shows timeValue and hides the end row; range mode shows startTime instead.
        if ("1".equals(jumtype)) {
            if (!TextUtils.isEmpty(timeValue)) {
                tvTimeValue.setText(timeValue);
            }
            clTimeEnd.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(startTime)) {
                tvTimeValue.setText(startTime);
            }
        }

        if (!TextUtils.isEmpty(endTime)) {
            tvTimeValueEnd.setText(endTime);
        }
        // Both values must be present before setRepeatUI runs, since loopType "1" reads loopValue.
        if (!TextUtils.isEmpty(loopType) && !TextUtils.isEmpty(loopValue)) {
            setRepeatUI();
        }
    }

    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        assert bundle != null;
        jumtype = bundle.getString("jumptype", "1");
        // A missing extra leaves its field null; initViews only shows the non-empty ones.
        timeValue = bundle.getString("timeValue");
        loopType = bundle.getString("loopType");
        loopValue = bundle.getString("loopValue");

        startTime = bundle.getString("startTime");
        endTime = bundle.getString("endTime");

    }

    private void setRepeatUI() {
        StringBuilder loopStyle = new StringBuilder();
        // Turns loopType and loopValue into the repeat text. A mask of seven '1's is shown as
        // daily. Otherwise each '1' adds its day name and a comma, so "1010000" gives weeks[0] and
        // weeks[2], with the trailing comma cut below. An unknown loopType gives empty text, which
        // repeatResult then refuses.
        if ("-1".equals(loopType)) {
            loopStyle = new StringBuilder(getString(R.string.m384单次));
        } else if ("0".equals(loopType)) {
            loopStyle = new StringBuilder(getString(R.string.m186每天));
        } else if ("1".equals(loopType)) {
            if (loopValue.equals("1111111")) {
                loopStyle = new StringBuilder(getString(R.string.m186每天));
            } else {
                // loopValue must hold at most seven characters, one for each entry of weeks.
                char[] chars = loopValue.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        loopStyle.append(weeks[i]).append(",");
                    }
                }
            }
        } else {
            loopStyle = new StringBuilder("");
        }
        String cycleDay = loopStyle.toString();
        if (cycleDay.endsWith(",")) {
            cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
        }
        tvRepeatValue.setText(cycleDay);
    }

    private void initResource() {
        weeks = new String[]{getString(R.string.m35), getString(R.string.m36), getString(R.string.m37), getString(R.string.m38)
                , getString(R.string.m39), getString(R.string.m40), getString(R.string.m41)};
    }

    @OnClick({R.id.ivLeft, R.id.clTime, R.id.clTimeEnd, R.id.clRepeat, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.clRepeat:
                toSetRepeat();
                break;
            case R.id.clTime:
                showTimePickView(tvTimeValue);
                break;
            case R.id.clTimeEnd:
                showTimePickView(tvTimeValueEnd);
                break;
            case R.id.tvRight:
                repeatResult();
                break;
            default:
        }
    }

    /**
     * Shows a picker with only the hour and minute wheels and writes the choice as HH:mm into the
     * given view. The same picker serves the start and end rows. repeatResult later reads the
     * view's text, not a stored field.
     */
    public void showTimePickView(TextView textView) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        TimePickerView pvCustomTime = new TimePickerBuilder(this,
                (date, v) -> {//选中事件回调
                    runOnUiThread(() -> {
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", getResources().getConfiguration().locale);
                        String time = sdf.format(date);
                        textView.setText(time);
                    });
                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(getString(R.string.all_no))//取消按钮文字
                .setSubmitText(getString(R.string.all_ok))//确定按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText(getString(R.string.m596选择时间))//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(0xFF333333)//标题文字颜色
                .setSubmitColor(0xFF009CFF)//确定按钮文字颜色
                .setCancelColor(0xFF666666)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setTextColorCenter(0xFF666666)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("", "", "", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setDecorView(content)
                .build();
        pvCustomTime.show();
    }

    private void toSetRepeat() {
        // The current loop values are passed so that RePeatActivity can start from them.
        Intent intent = new Intent(this, RePeatActivity.class);
        intent.putExtra("loopType", loopType);
        intent.putExtra("loopValue", loopValue);
        startActivityForResult(intent, REQUEST_SET_REPEAT_CODE);
    }


    /**
     * 保存设置
     */
    private void repeatResult() {
        // Checks run in this order: a start time is always required, an end time only in range
        // mode, and a non-empty repeat text in both modes.
        String sStart = tvTimeValue.getText().toString().trim();
        String sEnd = tvTimeValueEnd.getText().toString().trim();
        String sRepeat = tvRepeatValue.getText().toString().trim();
        if (TextUtils.isEmpty(sStart)) {
            toast(R.string.m482未设置定时);
        } else if ("2".equals(jumtype) && TextUtils.isEmpty(sEnd)) {
            toast(R.string.m482未设置定时);
        } else if (TextUtils.isEmpty(sRepeat)) {
            toast(R.string.m395重复类型未设置);
        } else {

            // timeValue and startTime both take the start text, so the message carries it under
            // either name.
            startTime = sStart;
            timeValue = sStart;
            endTime = sEnd;

            // Both times are parsed as HH:mm on the same base day, so comparing the millis
            // compares clock times. A start of "08:30" against an end of "07:00" fails the check
            // below, while equal times pass.
            SimpleDateFormat sdfHm = new SimpleDateFormat("HH:mm", Locale.getDefault());
            long startTimeLong = 0;
            long endTimeLong = 0;
            try {
                startTimeLong = sdfHm.parse(startTime).getTime();
                // In single mode endTime may be empty, so this parse throws. startTimeLong is
                // already set by then, and the comparison below only applies in range mode.
                endTimeLong = sdfHm.parse(endTime).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ("2".equals(jumtype) && startTimeLong > endTimeLong) {
                toast(R.string.m599开始时间不能大于结束时间);
                return;
            }

            SmartTimingMsg msg = new SmartTimingMsg();

            msg.setTimeValue(timeValue);
            msg.setLoopType(loopType);
            msg.setLoopValue(loopValue);

            msg.setStartTime(startTime);
            msg.setEndTime(endTime);
            // Subscribers on the default EventBus receive the settings; the screen then closes
            // without calling setResult.
            EventBus.getDefault().post(msg);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the repeat screen updates the loop fields; on cancel the earlier
        // values and text stay.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SET_REPEAT_CODE) {
            loopType = data.getStringExtra("loopType");
            loopValue = data.getStringExtra("loopValue");
            setRepeatUI();
        }
    }
}
