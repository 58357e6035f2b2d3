package com.welbedex.shinephone.activity.max;

import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * Sets one value of a MAX inverter between its limits (the "type" extra picks the register):
 * shows the value read, writes the one entered. The old inverter's screen is the same one
 * (fields public: its binding, in another package, sets them).
 */
public class ConfigType1Activity extends DemoBase {
    public TextView mTvTitle1;
    public EditText mEtContent1;
    public TextView mTvContent1;
    public Button mBtnSetting;
    public View headerView;
    public AutoFitTextView mTvRight;

    /** {register, lowest, highest} by type: active power rate in percent. */
    private final int[][] registers = {{3, 0, 100}};
    private int[] mReg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_config_hl);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        mReg = registers[getIntent().getIntExtra("type", 0)];
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, title);
        mTvTitle1.setText(String.format("%s(%d~%d)", title, mReg[1], mReg[2]));
        read();
    }

    private void read() {
        ToolRequest.send(this, new int[][]{{0x03, mReg[0], mReg[0]}},
                answers -> mTvContent1.setText(getString(R.string.m369读取值) + ":" + ToolRequest.value(answers.get(0))));
    }

    public void onViewClicked() {
        String text = mEtContent1.getText().toString().trim();
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            value = -1;
        }
        if (TextUtils.isEmpty(text) || value < mReg[1] || value > mReg[2]) {
            toast(R.string.m输入值超出范围);
            return;
        }
        ToolRequest.send(this, new int[][]{{0x06, mReg[0], value}}, answers -> {
            toast(R.string.all_success);
            read();
        });
    }
}
