/*
 * Reads one block of twelve energy values for the chosen period and draws them as bars. Each radio
 * change calls read. read takes the checked button's index to pick the first register, and the
 * button's text as the x-axis label. It asks for the twelve registers with function 0x04, then
 * replaces the chart data and shows their sum.
 */
package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.ToolRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * An old inverter's energy (kWh) as bars: by hour of today, day of the month, month of the year or
 * year (12 input registers each, from 0x100, 0x110, 0x120 and 0x130).
 */
public class OldInvChartEnergyActivity extends DemoBase {
    View headerView;
    RadioButton mRadioButton1;
    RadioButton mRadioButton2;
    RadioButton mRadioButton3;
    RadioButton mRadioButton4;
    RadioGroup mRadioGroup;
    BarChart mBarChart;
    TextView mTvContent;
    TextView mTvXUnit;

    /**
     * First register for each button index; each block spans twelve registers, from first to first
     * + 11.
     */
    private static final int[] FIRST = {0x100, 0x110, 0x120, 0x130};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_inv_chart_energy);
        ButterKnife.bind(this);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> read());
        // Checking the first button fires the group listener when this changes the check, and that
        // makes the first read.
        mRadioButton1.setChecked(true);
    }

    private void read() {
        RadioButton[] buttons = {mRadioButton1, mRadioButton2, mRadioButton3, mRadioButton4};
        int type = 0;
        // The last checked button wins; if none is checked, type stays 0.
        for (int i = 0; i < 4; i++) if (buttons[i].isChecked()) type = i;
        String unit = buttons[type].getText().toString();
        int first = FIRST[type];
        // With the third button checked, type is 2, so registers 0x120 to 0x12B are asked.
        ToolRequest.send(this, new int[][]{{0x04, first, first + 11}}, answers -> {
            List<BarEntry> entries = new ArrayList<>();
            int total = 0;
            for (int i = 0; i < 12; i++) {
                int v = ToolRequest.value(answers.get(0), i);
                total += v;
                // The bars are numbered 1 to 12, one per value in register order.
                entries.add(new BarEntry(i + 1, v));
            }
            List<IBarDataSet> sets = new ArrayList<>();
            sets.add(new BarDataSet(entries, "kWh"));
            mBarChart.setData(new BarData(sets));
            mBarChart.notifyDataSetChanged();
            mTvXUnit.setText(unit);
            // The total is the integer sum of the twelve values.
            mTvContent.setText(total + "kWh");
        });
    }
}
