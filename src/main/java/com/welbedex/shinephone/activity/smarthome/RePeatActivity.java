/*
 * Lets the user pick how a schedule repeats and returns the choice to the caller as two string
 * extras. loopType and loopValue arrive in the launching Intent, are shown by checking the
 * matching selector in initViews, and are rebuilt from the selectors when the save text is
 * clicked. loopType "-1" means one-time with value "0000000", "0" means every day with "1111111",
 * and "1" means a weekly mask of seven '0'/'1' characters ordered Monday to Sunday. The change
 * listeners clear the other group whenever an option in one group is checked.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.SelectorItemGroup;

import java.util.ArrayList;
import java.util.List;

public class RePeatActivity extends DemoBase {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.sigOnetime)
    SelectorItemGroup sigOnetime;
    @BindView(R.id.sigEveryday)
    SelectorItemGroup sigEveryday;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.sigMon)
    SelectorItemGroup sigMon;
    @BindView(R.id.sigTue)
    SelectorItemGroup sigTue;
    @BindView(R.id.sigWed)
    SelectorItemGroup sigWed;
    @BindView(R.id.sigThu)
    SelectorItemGroup sigThu;
    @BindView(R.id.sigFri)
    SelectorItemGroup sigFri;
    @BindView(R.id.sigSat)
    SelectorItemGroup sigSat;
    @BindView(R.id.sigSun)
    SelectorItemGroup sigSun;
    /**
     * Hold the incoming values. backSeletedResult overwrites them only for a group that has a
     * checked item, so with nothing checked the original extras go back unchanged.
     */
    private String loopType;
    private String loopValue;
    /**
     * 一次性或者每天
     */
    private List<SelectorItemGroup> timeViews;
    /**
     * 星期
     */
    private List<SelectorItemGroup> weekViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_peat);
        ButterKnife.bind(this);
        initIntent();
        initViews();
    }

    private void initIntent() {
        loopType = getIntent().getStringExtra("loopType");
        loopValue = getIntent().getStringExtra("loopValue");
    }

    private void initViews() {
        tvTitle.setText(R.string.m399重复);
        tvRight.setText(R.string.m182保存);
        weekViews = new ArrayList<>();
        timeViews = new ArrayList<>();
        timeViews.add(sigOnetime);
        timeViews.add(sigEveryday);
        // The order matters: weekViews index 0 is Monday and index 6 is Sunday, matching the
        // character positions of loopValue.
        weekViews.add(sigMon);
        weekViews.add(sigTue);
        weekViews.add(sigWed);
        weekViews.add(sigThu);
        weekViews.add(sigFri);
        weekViews.add(sigSat);
        weekViews.add(sigSun);

        for (SelectorItemGroup view : timeViews) {
            // Checking a time option first clears every weekday. The tapped option then takes the
            // new state and the other time option is always unchecked, so at most one of the two
            // stays checked.
            view.setIselectChangeListener(isChecked -> {
                if (isChecked) {
                    setWeekViews();
                }
                if (view == sigOnetime) {
                    sigOnetime.setIschecked(isChecked);
                    sigEveryday.setIschecked(false);
                } else if (view == sigEveryday) {
                    sigEveryday.setIschecked(isChecked);
                    sigOnetime.setIschecked(false);
                }
            });
        }
        for (SelectorItemGroup view : weekViews) {
            // Checking any weekday clears both time options, while weekdays can be combined freely
            // with each other.
            view.setIselectChangeListener(isChecked -> {
                if (isChecked) {
                    setTimeViews();
                }
                if (view == sigMon) {
                    sigMon.setIschecked(isChecked);
                } else if (view == sigTue) {
                    sigTue.setIschecked(isChecked);
                } else if (view == sigWed) {
                    sigWed.setIschecked(isChecked);
                } else if (view == sigThu) {
                    sigThu.setIschecked(isChecked);
                } else if (view == sigFri) {
                    sigFri.setIschecked(isChecked);
                } else if (view == sigSat) {
                    sigSat.setIschecked(isChecked);
                } else if (view == sigSun) {
                    sigSun.setIschecked(isChecked);
                }
            });
        }

        //初始化显示值
        if ("-1".equals(loopType)) {
            sigOnetime.setIschecked(true);
        } else if ("0".equals(loopType)) {
            sigEveryday.setIschecked(true);
        } else if ("1".equals(loopType)) {
            // A weekly mask of all ones is shown as the every-day option rather than as seven
            // checked weekdays.
            if (loopValue.equals("1111111")) {
                sigEveryday.setIschecked(true);
            } else {
                // Character i maps to weekViews index i, so "1010100" checks Monday, Wednesday and
                // Friday; any character other than '1' leaves that day unchecked.
                char[] chars = loopValue.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    String s1 = String.valueOf(chars[i]);
                    if (s1.equals("1")) {
                        weekViews.get(i).setIschecked(true);
                    }
                }

            }
        }
    }

    /**
     * Unchecks both time options; the weekday listeners call this when a day gets checked.
     */
    private void setTimeViews() {
        for (SelectorItemGroup view : timeViews) {
            view.setIschecked(false);
        }
    }

    /**
     * Unchecks all seven weekdays; the time-option listeners call this when an option gets
     * checked.
     */
    private void setWeekViews() {
        for (SelectorItemGroup view : weekViews) {
            view.setIschecked(false);
        }
    }

    /**
     * The back arrow closes without setting a result, and the save text returns the selection.
     */
    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                backSeletedResult();
                break;
        }
    }

    private void backSeletedResult() {
        // selectType ends as 1 when a time option is checked, 2 when only weekdays are checked,
        // and 0 when nothing is checked; the time group is tested first.
        int selectType = 0;
        for (SelectorItemGroup view : timeViews) {
            if (view.isIschecked()) {
                selectType = 1;
                break;
            }
        }
        if (selectType != 1) {
            for (SelectorItemGroup view : weekViews) {
                if (view.isIschecked()) {
                    selectType = 2;
                    // Only the type is fixed here; the weekday mask is built further down.
                    loopType = "1";
                    break;
                }
            }
        }
        if (selectType == 1) {
            // Only the checked option writes its fixed type and value pair.
            for (SelectorItemGroup view : timeViews) {
                if (view == sigOnetime) {
                    if (sigOnetime.isIschecked()) {
                        loopType = "-1";
                        loopValue = "0000000";
                    }
                } else if (view == sigEveryday) {
                    if (sigEveryday.isIschecked()) {
                        loopType = "0";
                        loopValue = "1111111";
                    }
                }
            }
        } else if (selectType == 2) {
            // Builds the mask in weekViews order, so Tuesday and Saturday checked gives "0100010".
            // All seven checked gives "1111111" with loopType "1", which this screen shows as
            // every day the next time it opens.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < weekViews.size(); i++) {
                if (weekViews.get(i).isIschecked()) {
                    sb.append("1");
                } else {
                    sb.append("0");
                }
            }
            loopValue = sb.toString();
        }
        Intent intent = new Intent();
        intent.putExtra("loopType", loopType);
        intent.putExtra("loopValue", loopValue);
        // RESULT_OK is returned even when selectType is 0, in which case the caller gets back the
        // values it sent.
        setResult(RESULT_OK, intent);
        finish();
    }
}
