/*
 * Reads six holding registers from 45 on with function 0x03 when opened, and shows them as a date
 * and time. The user picks a date and then a time in two chained dialogs, which fills mTime.
 * Setting writes the six parts, one register each, with function 0x06. After the answers it shows
 * the written values as the read value.
 */
package com.welbedex.shinephone.activity.v2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.ToolRequest;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.Calendar;

/** Sets an old inverter's clock (registers 45-50: year, month, day, hour, minute, second). */
public class OldInvConfigTypeTimeActivity extends DemoBase {
    TextView mTvTitle1;
    Button mBtnSelect;
    TextView mTvContent1;
    Button mBtnSetting;
    View headerView;
    AutoFitTextView mTvRight;

    private static final int FIRST = 45;
    /**
     * Null until a date and time are picked; Setting refuses to write while it is null.
     */
    private Calendar mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_inv_config_type_time);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, title);
        mTvTitle1.setText(title);
        // The six values come by index 0 to 5 from the single answer, in register order.
        ToolRequest.send(this, new int[][]{{0x03, FIRST, FIRST + 5}}, answers -> {
            byte[] a = answers.get(0);
            mTvContent1.setText(String.format("%s:%04d-%02d-%02d %02d:%02d:%02d", getString(R.string.m369读取值),
                    ToolRequest.value(a, 0), ToolRequest.value(a, 1), ToolRequest.value(a, 2),
                    ToolRequest.value(a, 3), ToolRequest.value(a, 4), ToolRequest.value(a, 5)));
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSelect) {
            Calendar c = Calendar.getInstance();
            // The time dialog opens only after a date is chosen. It starts at the current hour and
            // minute in 24-hour form.
            new DatePickerDialog(this, (dp, y, m, d) -> new TimePickerDialog(this, (tp, h, min) -> {
                // Seconds are always set to 0, so the second written is 0.
                c.set(y, m, d, h, min, 0);
                mTime = c;
                // The picker's month starts at 0, so the label adds 1.
                mBtnSelect.setText(String.format("%04d-%02d-%02d %02d:%02d", y, m + 1, d, h, min));
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show(),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        } else if (view.getId() == R.id.btnSetting) {
            if (mTime == null) {
                toast(getString(R.string.m257请选择设置值));
                return;
            }
            // Calendar months also start at 0: picking the third month gives MONTH 2 and writes 3
            // to register 46.
            int[] values = {mTime.get(Calendar.YEAR), mTime.get(Calendar.MONTH) + 1, mTime.get(Calendar.DAY_OF_MONTH),
                    mTime.get(Calendar.HOUR_OF_DAY), mTime.get(Calendar.MINUTE), mTime.get(Calendar.SECOND)};
            int[][] funs = new int[6][];
            // Frame i writes values[i] to register 45 + i, from the year at 45 to the second at
            // 50.
            for (int i = 0; i < 6; i++) funs[i] = new int[]{0x06, FIRST + i, values[i]};
            ToolRequest.send(this, funs, answers -> {
                // the time the device now holds, as the read shows it
                mTvContent1.setText(String.format("%s:%04d-%02d-%02d %02d:%02d:%02d", getString(R.string.m369读取值),
                        values[0], values[1], values[2], values[3], values[4], values[5]));
                toast(R.string.all_success);
            });
        }
    }
}
