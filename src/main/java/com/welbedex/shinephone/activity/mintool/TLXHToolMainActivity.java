/*
 * Builds the TL-XH tool list from the base list screen. On every tap it posts this activity's
 * MaxDataBean and TLXHAutoTestReportBean as sticky events, and only then lets the base class start
 * the screen, so the opened screen receives both when it registers.
 */
package com.welbedex.shinephone.activity.mintool;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.max.MaxDataBean;
import com.welbedex.shinephone.bean.tool.TLXHAutoTestReportBean;

import org.greenrobot.eventbus.EventBus;

/** The TL-XH local tool (opened from the tool list): its screens list. */
public class TLXHToolMainActivity extends ToolMainListActivity {
    /** The device data the off-grid, BDC and battery screens share (sticky). */
    private final MaxDataBean mMaxData = new MaxDataBean();
    private final TLXHAutoTestReportBean mReport = new TLXHAutoTestReportBean();

    /**
     * The four screens and four titles pair up by index: position 0 opens TLXHLiwangActivity under
     * tj_off_grid, position 3 opens the auto-test report under tj_auto_test_report.
     */
    public TLXHToolMainActivity() {
        super("TL-XH", new Class<?>[]{TLXHLiwangActivity.class, TLXHBDCActivity.class, TLXHBattryActivity.class,
                        TLXHToolAutoTestReportActivity.class},
                new int[]{R.string.tj_off_grid, R.string.tj_bdc, R.string.m电池, R.string.tj_auto_test_report});
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EventBus.getDefault().postSticky(mMaxData);
        EventBus.getDefault().postSticky(mReport);
        super.onItemClick(adapter, view, position);
    }
}
