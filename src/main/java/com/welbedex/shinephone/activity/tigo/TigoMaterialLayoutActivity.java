/*
 * Reads the inverter's panel table from the device in one request, builds a SeatBean per panel and
 * a list row with its title and power, and shows the optimizer count, total power and largest
 * panel power. mPanels is the shared state: readPanels refills it, and the right header icon hands
 * a copy to TigoToolActivity as a sticky event. A tapped row opens TigoPanelParamActivity, and the
 * refresh view reads the table again.
 */
package com.welbedex.shinephone.activity.tigo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.qfdqc.views.seattable.SeatBean;
import com.qfdqc.views.seattable.SeatTable2;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoInverterParamAdapter;
import com.welbedex.shinephone.bean.tigo.TigoInverterParamBean;
import com.welbedex.shinephone.bean.tigo.TigoJumpBean;
import com.welbedex.shinephone.util.max.ToolRequest;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The panels of the inverter's Tigo optimizers, read from the device over its Wi-Fi. The right
 * header icon hands the panels on to TigoToolActivity; a panel row opens its parameters.
 */
public class TigoMaterialLayoutActivity extends DemoBase {
    /**
     * The Tigo block of the device's holding registers: the panel count, then per panel its
     * optimizer id (0: none), its communication address (1000: none) and its power in W.
     */
    public static final int REG_PANELS = 4000;
    /**
     * Caps the panel count, which also fixes the read range at 3 * 40 registers after the count
     * register.
     */
    public static final int MAX_PANELS = 40;
    /** The optimizer at communication address a is configured when register REG_CONFIG + a holds 1. */
    public static final int REG_CONFIG = 4200;

    View mBg;
    SeatTable2 mSeatTable;
    LineChart mLineChart1;
    TextView mTvTitle;
    RadioGroup mRgType;
    ImageView mIvLeft;
    ImageView mIvRight;
    ImageView mIvStart;
    ImageView mIvStop;
    ImageView mIvChartStyle;
    TextView mTvChartStyle;
    TextView mTvPercent;
    RecyclerView mRecycleView;
    SeekBar mSeekBar;
    ImageView mIvSun;
    TextView mTvDate;
    TextView mTvData;
    TextView mTvAstr;
    TextView mTvVstr;
    TextView mTvInverterNum;
    TextView mTvEnergy;
    TextView mTvTigoNum;
    AutoFitTextViewTwo mTvTitle2;
    AutoFitTextViewTwo mTvInverter;
    AutoFitTextViewTwo mTvString;
    AutoFitTextViewTwo mTvPower;
    AutoFitTextViewTwo mTvMaxPower;
    AutoFitTextViewTwo mTvA;
    AutoFitTextViewTwo mTvV;

    private TigoJumpBean mJumpBean;
    private final List<SeatBean> mPanels = new ArrayList<>();
    private TigoInverterParamAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_material_layout);
        ButterKnife.bind(this);
        // Registered before readPanels so the sticky TigoJumpBean is in place during onCreate.
        EventBus.getDefault().register(this);
        mTvTitle.setText(R.string.m物理布局);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TigoInverterParamAdapter(R.layout.item_tigo_inverterparam, new ArrayList<>());
        mRecycleView.setAdapter(mAdapter);
        // Every row opens the same parameter screen; the tapped position is not passed on.
        mAdapter.setOnItemClickListener((adapter, view, position) -> jumpTo(TigoPanelParamActivity.class, false));
        readPanels();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventJumpBean(TigoJumpBean bean) {
        mJumpBean = bean;
    }

    private void readPanels() {
        // One read of the whole block: function 3 from 4000 to 4120, i.e. the count register plus
        // three registers for each of 40 panels.
        ToolRequest.send(this, new int[][]{{3, REG_PANELS, REG_PANELS + 3 * MAX_PANELS}}, answers -> {
            byte[] answer = answers.get(0);
            // A count above 40 is cut to 40, so the index math below stays within the 121 values
            // requested.
            int count = Math.min(ToolRequest.value(answer, 0), MAX_PANELS);
            int tigoNum = 0, total = 0, max = 0;
            List<TigoInverterParamBean> rows = new ArrayList<>();
            mPanels.clear();
            for (int i = 0; i < count; i++) {
                // Panel i's values sit at 1 + 3i, 2 + 3i and 3 + 3i: the third panel (i = 2) uses
                // values 7, 8 and 9, i.e. registers 4007 to 4009.
                int id = ToolRequest.value(answer, 1 + 3 * i);
                int power = ToolRequest.value(answer, 3 + 3 * i);
                SeatBean panel = new SeatBean();
                // A zero id becomes an empty string and is not counted in tigoNum.
                panel.setOptimezerId(id == 0 ? "" : String.valueOf(id));
                panel.setComAddr(ToolRequest.value(answer, 2 + 3 * i));
                mPanels.add(panel);
                if (id != 0) tigoNum++;
                total += power;
                max = Math.max(max, power);
                TigoInverterParamBean row = new TigoInverterParamBean();
                // Titles number panels from 1: the third panel with id 1234 reads as the panel
                // text, 3, a space and 1234; a panel without an id ends in the space.
                row.setTitle(getString(R.string.m面板) + (i + 1) + " " + panel.getOptimezerId());
                row.setContent(power + "W");
                rows.add(row);
            }
            mAdapter.replaceData(rows);
            mTvTigoNum.setText(String.valueOf(tigoNum));
            mTvPower.setText(total + "W");
            // Example: powers 250, 300 and 0 give 550W total and 300W max.
            mTvMaxPower.setText(max + "W");
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // A copy is posted so that a later readPanels, which clears mPanels, does not
                // empty the list the next screen holds.
                EventBus.getDefault().postSticky(new ArrayList<>(mPanels));
                jumpTo(TigoToolActivity.class, false);
                break;
            // Rereads the whole block and redraws the rows and totals.
            case R.id.llRefresh:
                readPanels();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
