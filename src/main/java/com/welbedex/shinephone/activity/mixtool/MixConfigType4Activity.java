/*
 * Reads four holding registers from FIRST and shows each beside its title, then writes the fields
 * the user fills in. read() sends one function 0x03 row for FIRST to FIRST+3. onViewClicked checks
 * the inputs and builds one function 0x06 write row per filled field. When the send's callback
 * runs, it toasts success and calls read() again, so the shown values come from the device.
 */
package com.welbedex.shinephone.activity.mixtool;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.ToolRequest;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets four values of an SPH/SPA inverter (battery charge and discharge power rates and stop
 * SOCs, registers 0x20-0x23, 0-100 each): shows the values read, writes the ones entered.
 */
public class MixConfigType4Activity extends DemoBase {
    TextView mTvTitle1;
    EditText mEtContent1;
    TextView mTvContent1;
    TextView mTvTitle2;
    EditText mEtContent2;
    TextView mTvContent2;
    Button mBtnSetting;
    View headerView;
    TextView mTvTitle3;
    EditText mEtContent3;
    TextView mTvContent3;
    TextView mTvTitle4;
    EditText mEtContent4;
    TextView mTvContent4;
    AutoFitTextView mTvRight;

    private static final int FIRST = 0x20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_config_type4);
        ButterKnife.bind(this);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        String[] titles = getResources().getStringArray(R.array.mix_config_type4_titles);
        TextView[] tvTitles = {mTvTitle1, mTvTitle2, mTvTitle3, mTvTitle4};
        // Assumes the title array has at least four entries. Title i, field i and content view i
        // all refer to register FIRST+i.
        for (int i = 0; i < 4; i++) tvTitles[i].setText(titles[i]);
        read();
    }

    private void read() {
        ToolRequest.send(this, new int[][]{{0x03, FIRST, FIRST + 3}}, answers -> {
            TextView[] contents = {mTvContent1, mTvContent2, mTvContent3, mTvContent4};
            for (int i = 0; i < 4; i++) {
                contents[i].setText(getString(R.string.m369读取值) + ":" + ToolRequest.value(answers.get(0), i));
            }
        });
    }

    public void onViewClicked() {
        EditText[] ets = {mEtContent1, mEtContent2, mEtContent3, mEtContent4};
        List<int[]> funs = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String text = ets[i].getText().toString().trim();
            // Blank fields are left out, so only the values actually entered are written.
            if (text.isEmpty()) continue;
            int value;
            try {
                value = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                // A non-number becomes -1, so it fails the range check below like any other bad
                // value.
                value = -1;
            }
            if (value < 0 || value > 100) {
                toast(R.string.m输入值超出范围);
                // One bad field cancels the whole set: nothing is sent, not even for fields
                // already checked.
                return;
            }
            // For example, 80 in the second field gives the row {0x06, 0x21, 80}, and 20 in the
            // fourth gives {0x06, 0x23, 20}.
            funs.add(new int[]{0x06, FIRST + i, value});
        }
        if (funs.isEmpty()) {
            toast(R.string.m257请选择设置值);
            return;
        }
        ToolRequest.send(this, funs.toArray(new int[0][]), answers -> {
            toast(R.string.all_success);
            read();
        });
    }
}
