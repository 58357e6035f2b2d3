/*
 * Chooses the old or new field set once in onCreate, which fixes both mFields and the first
 * register mFirst. Read and write both walk mFields by index, so field i always maps to register
 * mFirst + i. Reading fills one line with the values in hex. Setting writes every field and reads
 * again on success.
 */
package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.ToolRequest;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Sets an old inverter's model ("mode"): the old form has eight fields (registers 0x50-0x57),
 * the new form seven (0x60-0x66), each a hexadecimal digit group; the "modeType" extra 4 picks
 * the new form.
 */
public class OldInvModeSetActivity extends DemoBase {
    TextView mTvContent1;
    Button mBtnSetting;
    EditText mEt1, mEt2, mEt3, mEt4, mEt5, mEt6, mEt7, mEt8;
    LinearLayout mLlModeTypeOld2;
    EditText mEt1New4, mEt2New4, mEt3New4, mEt4New4, mEt5New4, mEt6New4, mEt7New4;
    LinearLayout mLlModeTypeNew4;
    View headerView;
    AutoFitTextView mTvRight;

    private EditText[] mFields;
    private int mFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_inv_mode_set);
        ButterKnife.bind(this);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        // Any modeType other than 4, including a missing extra (default 2), selects the old
        // eight-field form.
        boolean isNew = getIntent().getIntExtra("modeType", 2) == 4;
        mLlModeTypeOld2.setVisibility(isNew ? View.GONE : View.VISIBLE);
        mLlModeTypeNew4.setVisibility(isNew ? View.VISIBLE : View.GONE);
        mFields = isNew ? new EditText[]{mEt1New4, mEt2New4, mEt3New4, mEt4New4, mEt5New4, mEt6New4, mEt7New4}
                : new EditText[]{mEt1, mEt2, mEt3, mEt4, mEt5, mEt6, mEt7, mEt8};
        mFirst = isNew ? 0x60 : 0x50;
        read();
    }

    private void read() {
        // Asks for one block: 0x60 to 0x66 for the new form, 0x50 to 0x57 for the old.
        ToolRequest.send(this, new int[][]{{0x03, mFirst, mFirst + mFields.length - 1}}, answers -> {
            StringBuilder sb = new StringBuilder(getString(R.string.m369读取值)).append(':');
            // Values show as lowercase hex joined by dashes, so 1, 26 and 255 become "1-1a-ff".
            for (int i = 0; i < mFields.length; i++) sb.append(i == 0 ? "" : "-").append(Integer.toHexString(ToolRequest.value(answers.get(0), i)));
            mTvContent1.setText(sb);
        });
    }

    public void onViewClicked() {
        int[][] funs = new int[mFields.length][];
        // Every field is parsed before anything is sent, so one bad field stops the whole write.
        for (int i = 0; i < mFields.length; i++) {
            try {
                // Parsed as hexadecimal: "ffff" gives 65535 and passes, while "10000" gives 65536
                // and "-1" gives -1, and both are refused. Empty text does not parse.
                funs[i] = new int[]{0x06, mFirst + i, Integer.parseInt(mFields[i].getText().toString().trim(), 16)};
                // a register holds 16 bits
                if (funs[i][2] < 0 || funs[i][2] > 0xFFFF) throw new NumberFormatException();
            } catch (NumberFormatException e) {
                toast(R.string.m输入值超出范围);
                return;
            }
        }
        ToolRequest.send(this, funs, answers -> {
            toast(R.string.all_success);
            // Reads again so the line shows what the device now holds.
            read();
        });
    }
}
