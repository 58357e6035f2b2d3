package com.welbedex.shinephone.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.activity.smarthome.DeviceTimingSetActivity;
import com.welbedex.shinephone.me.LogoutTest;
import com.welbedex.shinephone.activity.smarthome.RePeatActivity;
import com.welbedex.shinephone.activity.smarthome.SmartDeviceTimeListActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaThemostatNewActivity;
import com.welbedex.shinephone.activity.smarthome.UserOpeHistoryActivity;
import com.welbedex.shinephone.view.SelectorItemGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** H7: repeat rules, device timers kept by the server, and the operation history. */
@RunWith(RobolectricTestRunner.class)
public class EnergyTimersTest extends AppTestBase {

    private static Intent timerIntent(String timeValue, String key, String cValue) {
        // As SmartDeviceTimeListActivity opens a new timer (no cid) of a thermostat.
        return new Intent().putExtra("devId", "th1").putExtra("devType", "thermostat").putExtra("name", "Thermo")
                .putExtra("timeValue", timeValue).putExtra("key", key).putExtra("cValue", cValue)
                .putExtra("loopType", "1").putExtra("loopValue", "1010000").putExtra("unit", "℃").putExtra("mode", "smart");
    }

    @Test
    public void repeatScreenSwitchesFromWeekdaysToEveryDay() {
        Intent in = new Intent().putExtra("loopType", "1").putExtra("loopValue", "1010000");
        RePeatActivity a = Robolectric.buildActivity(RePeatActivity.class, in).setup().get();
        assertTrue(((SelectorItemGroup) a.findViewById(R.id.sigMon)).isIschecked());
        assertTrue(((SelectorItemGroup) a.findViewById(R.id.sigWed)).isIschecked());
        click(a.findViewById(R.id.sigEveryday));
        assertFalse(((SelectorItemGroup) a.findViewById(R.id.sigMon)).isIschecked());
        click(a.findViewById(R.id.tvRight));
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("0", result.getStringExtra("loopType"));
        assertEquals("1111111", result.getStringExtra("loopValue"));
    }

    @Test
    public void timerAddedIsKeptAndRunsOnTheDevice() throws Exception {
        DeviceTimingSetActivity a = Robolectric.buildActivity(DeviceTimingSetActivity.class,
                timerIntent("07:30", "set", "21.5")).setup().get();
        assertEquals("Mon,Wed", ((TextView) a.findViewById(R.id.tvRepeatValue)).getText().toString());
        click(a.findViewById(R.id.tvRight));
        waitFor(a::isFinishing);
        assertEquals(1, server.tasks.timers.size());
        JSONObject timer = server.tasks.timers.values().iterator().next();
        assertEquals("07:30", timer.getString("timeValue"));
        server.tasks.run(timer);
        assertEquals("21.5", server.tasks.deviceState.get("th1").getString("temp"));
    }

    @Test
    public void timerOutOfRangeOrWithoutTimeIsRefused() throws Exception {
        DeviceTimingSetActivity a = Robolectric.buildActivity(DeviceTimingSetActivity.class,
                timerIntent("07:30", "set", "300")).setup().get();
        click(a.findViewById(R.id.tvRight));
        waitFor(() -> "cValue out of range".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
        DeviceTimingSetActivity b = Robolectric.buildActivity(DeviceTimingSetActivity.class,
                timerIntent(null, "open", null)).setup().get();
        click(b.findViewById(R.id.tvRight));
        assertEquals(b.getString(R.string.m482未设置定时), ShadowToast.getTextOfLatestToast());
        assertTrue(server.tasks.timers.isEmpty());
    }

    /** H7: the list's switch turns a timer off; opened after pairing, its back opens the device's panel in its room. */
    @Test
    public void timerListSwitchesATimerAndGoesBackToTheDeviceInItsRoom() throws Exception {
        click(Robolectric.buildActivity(DeviceTimingSetActivity.class, timerIntent("06:00", "open", null)).setup().get()
                .findViewById(R.id.tvRight));
        waitFor(() -> server.tasks.timers.size() == 1);
        String cid = server.tasks.timers.keySet().iterator().next();
        // As the pairing finish screen opens it
        Intent in = new Intent().putExtra("devId", "th1").putExtra("devName", "Thermo").putExtra("deviceType", "thermostat")
                .putExtra("roomName", "Hall").putExtra("roomId", 4).putExtra("config", true);
        SmartDeviceTimeListActivity list = Robolectric.buildActivity(SmartDeviceTimeListActivity.class, in).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvTiming);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSwitch));
        waitFor(() -> server.tasks.timers.get(cid).optInt("status") == 1);
        click(list.findViewById(R.id.ivLeft));
        Intent panel = shadowOf(list).getNextStartedActivity();
        assertEquals(TuyaThemostatNewActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals(4, panel.getIntExtra("roomId", -1));
    }

    @Test
    public void historyListsTheOperationsAndClears() throws Exception {
        click(Robolectric.buildActivity(DeviceTimingSetActivity.class, timerIntent("06:00", "open", null)).setup().get()
                .findViewById(R.id.tvRight));
        waitFor(() -> server.tasks.history.size() == 1);
        ActivityController<UserOpeHistoryActivity> c = Robolectric.buildActivity(UserOpeHistoryActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv_history);
        // the empty view counts as one item too: wait for the one operation the server lists
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        // cleared, once confirmed; with the answer no wait dialog is left over the list
        click(c.get().findViewById(R.id.tvRight));
        LogoutTest.clickDialogButton(c.get(), R.string.all_ok);
        waitFor(() -> server.tasks.history.isEmpty() && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
