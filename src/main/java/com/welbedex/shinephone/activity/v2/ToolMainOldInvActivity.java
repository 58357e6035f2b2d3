/*
 * Builds the older inverters' settings list by handing the base list screen a label and two arrays
 * of nine entries each: the screens to open and their title strings, written in the same order.
 */
package com.welbedex.shinephone.activity.v2;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.mintool.OldInvConfigTypeSelectActivity;
import com.welbedex.shinephone.activity.mintool.ToolMainListActivity;

/** The local tool of the older inverters: its settings list. */
public class ToolMainOldInvActivity extends ToolMainListActivity {

    public ToolMainOldInvActivity() {
        // When editing these arrays, keep both at nine entries in matching order; as written, the
        // fourth screen class and the fourth title both sit at index three.
        super("-S/MTL-S/TL3-S", new Class<?>[]{OldInvParamCountryActivity.class, OldInvConfigTypeHLActivity.class,
                        OldInvConfigTypeSelectActivity.class, OldInvConfigTypeTimeActivity.class, OldInvModeSetActivity.class,
                        OldInvWarningActivity.class, OldInvErrorHistoryActivity.class, OldInvChartEnergyActivity.class,
                        OldInvAdvanceSetActivity.class},
                new int[]{R.string.m安规设置, R.string.m有功功率百分比, R.string.m开关机, R.string.m时间设置,
                        R.string.m模式设置, R.string.m故障信息, R.string.m325历史故障, R.string.m发电量, R.string.m高级设置});
    }
}
