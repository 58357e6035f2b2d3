/*
 * Tests the repeat-day screen, the device timer editor, the timer list, switch-panel timers and
 * the operation history, checking `server.tasks` after each save. A repeat rule is a `loopType`
 * with a seven-character `loopValue`, one character per weekday starting Monday. "1010000" reads
 * as Mon,Wed, and every day is "1111111" with type "0". `timerIntent` builds the Intent the timer
 * list uses to open a new thermostat timer, and the tests vary only the time and the action.
 * Timers created in one test are then listed, switched, deleted and shown in the history by the
 * others.
 */
package com.welbedex.shinephone.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.activity.smarthome.DeviceTimingSetActivity;
import com.welbedex.shinephone.me.LogoutTest;
import com.welbedex.shinephone.activity.smarthome.RePeatActivity;
import com.welbedex.shinephone.activity.smarthome.SmartDeviceTimeListActivity;
import com.welbedex.shinephone.activity.smarthome.SwitchTimingActivity;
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

/** Repeat rules, device timers kept by the server, and the operation history. */
@RunWith(RobolectricTestRunner.class)
public class EnergyTimersTest extends AppTestBase {

    /**
     * A null argument is put as a null extra, so the editor opens without that time or action
     * chosen.
     */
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
        // "Every day" clears the single-day choices, and saving returns type "0" with "1111111".
        click(a.findViewById(R.id.sigEveryday));
        assertFalse(((SelectorItemGroup) a.findViewById(R.id.sigMon)).isIschecked());
        click(a.findViewById(R.id.tvRight));
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("0", result.getStringExtra("loopType"));
        assertEquals("1111111", result.getStringExtra("loopValue"));
    }

    @Test
    public void timerAddedIsKeptWithItsTimeAndAction() throws Exception {
        DeviceTimingSetActivity a = Robolectric.buildActivity(DeviceTimingSetActivity.class,
                timerIntent("07:30", null, null)).setup().get();
        assertEquals("Mon,Wed", ((TextView) a.findViewById(R.id.tvRepeatValue)).getText().toString());
        // the days picked on the repeat screen are the timer's
        click(a.findViewById(R.id.clRepeat));
        // The repeat screen is started for a result. The same Intent is handed to `receiveResult`
        // so that the editor gets the chosen days.
        Intent repeat = shadowOf(a).getNextStartedActivityForResult().intent;
        RePeatActivity days = Robolectric.buildActivity(RePeatActivity.class, repeat).setup().get();
        click(days.findViewById(R.id.sigEveryday));
        click(days.findViewById(R.id.tvRight));
        shadowOf(a).receiveResult(repeat, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());
        // the temperature picked is the timer's action (it switches on to that temperature)
        click(a.findViewById(R.id.clTemp));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Takes the first NumberPicker in the dialog; the null means no text is matched.
        NumberPicker wheel = AcRemoteTest.find(picker, NumberPicker.class, null);
        // The wheel is set to the index of "21.5" among its shown values. If that label were
        // missing, the index would be -1.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf("21.5"));
        click(AcRemoteTest.find(picker, android.widget.Button.class, a.getString(R.string.all_ok)));
        click(a.findViewById(R.id.tvRight));
        waitFor(a::isFinishing);
        // Exactly one timer is stored, with the editor's time, the every-day rule from the repeat
        // screen, and a "set" action carrying the picked temperature.
        assertEquals(1, server.tasks.timers.size());
        JSONObject timer = server.tasks.timers.values().iterator().next();
        assertEquals("07:30", timer.getString("timeValue"));
        assertEquals("1111111", timer.getString("loopValue"));
        assertEquals("set", timer.getString("cKey"));
        assertEquals("21.5", timer.getString("cValue"));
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

    /** The list's switch turns a timer off, its row opens it to delete; opened after pairing, its back opens the device's panel in its room. */
    @Test
    public void timerListSwitchesAndDeletesATimerAndGoesBackToTheDeviceInItsRoom() throws Exception {
        // Saves a timer through the editor first, so that the list has exactly one timer to show.
        click(Robolectric.buildActivity(DeviceTimingSetActivity.class, timerIntent("06:00", "open", null)).setup().get()
                .findViewById(R.id.tvRight));
        waitFor(() -> server.tasks.timers.size() == 1);
        // The timer's key in `timers` is the id used to look it up after switching.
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
        // The switch sets the stored timer's status to 1.
        waitFor(() -> server.tasks.timers.get(cid).optInt("status") == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        // Tapping the row opens the editor for that timer, built from the Intent the list started.
        DeviceTimingSetActivity editor = Robolectric.buildActivity(DeviceTimingSetActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        click(editor.findViewById(R.id.tvDelete));
        // Delete asks for confirmation, and the timer is removed only after OK.
        LogoutTest.clickDialogButton(editor, R.string.all_ok);
        waitFor(() -> server.tasks.timers.isEmpty());
        click(list.findViewById(R.id.ivLeft));
        // Back from the list opened after pairing starts the thermostat panel, carrying the room
        // id it was given.
        Intent panel = shadowOf(list).getNextStartedActivity();
        assertEquals(TuyaThemostatNewActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals(4, panel.getIntExtra("roomId", -1));
    }

    /** A switch panel's new timer sets a way's time in the device timer editor and keeps it by the way's number. */
    @Test
    public void switchPanelTimerKeepsEachWaysTiming() throws Exception {
        // A two-way switch panel with named ways, stored in the home so that the timer screen can
        // list both ways.
        com.welbedex.shinephone.standin.SmartHomeCalls.Device panel = new com.welbedex.shinephone.standin.SmartHomeCalls.Device("sw1", "amy");
        panel.devType = "switch";
        panel.ways = 2;
        panel.wayNames.put(1, "Hall");
        panel.wayNames.put(2, "Porch");
        server.smartHome.devices.put(panel.devId, panel);
        SmartDeviceTimeListActivity list = Robolectric.buildActivity(SmartDeviceTimeListActivity.class, new Intent()
                .putExtra("devId", "sw1").putExtra("devName", "Panel").putExtra("deviceType", "switch")).setup().get();
        click(list.findViewById(R.id.tvRight));
        SwitchTimingActivity timer = Robolectric.buildActivity(SwitchTimingActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        android.view.ViewGroup ways = timer.findViewById(R.id.ll_roads);
        // The ways container gets one child per way once the panel is loaded.
        waitFor(() -> ways.getChildCount() == 2);
        click(timer.findViewById(R.id.tvRight));
        // Saving before any way has a time is refused with the "no timer set" toast.
        assertEquals(timer.getString(R.string.m482未设置定时), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        click(ways.getChildAt(1));
        Intent porch = shadowOf(timer).getNextStartedActivity();
        // The second row opens the editor for way 2; the way number is passed as the string "2".
        assertEquals("2", porch.getStringExtra("road"));
        // the time, repeat and action the user picks in the editor
        porch.putExtra("timeValue", "06:30").putExtra("key", "open").putExtra("loopType", "0").putExtra("loopValue", "1111111");
        DeviceTimingSetActivity editor = Robolectric.buildActivity(DeviceTimingSetActivity.class, porch).setup().get();
        // Saving in the editor updates way 2's row on the timer screen, which starts with the
        // way's name, two spaces and the time.
        click(editor.findViewById(R.id.tvRight));
        assertTrue(((TextView) ways.getChildAt(1)).getText().toString().startsWith("Porch  06:30"));
        click(timer.findViewById(R.id.tvRight));
        waitFor(() -> server.tasks.timers.size() == 1);
        JSONObject saved = server.tasks.timers.values().iterator().next();
        // The saved timer's `conf` array holds the timed way with its road and action, and entry 0
        // is way 2.
        JSONObject road = saved.getJSONArray("conf").getJSONObject(0);
        assertEquals("2", road.getString("road"));
        assertEquals("open", road.getString("cKey"));
    }

    @Test
    public void historyListsTheOperationsAndClears() throws Exception {
        click(Robolectric.buildActivity(DeviceTimingSetActivity.class, timerIntent("06:00", "open", null)).setup().get()
                .findViewById(R.id.tvRight));
        // Saving a timer records one operation in the history.
        waitFor(() -> server.tasks.history.size() == 1);
        // The controller is kept so the test can read the same activity through `c.get()`.
        ActivityController<UserOpeHistoryActivity> c = Robolectric.buildActivity(UserOpeHistoryActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv_history);
        // the empty view counts as one item too: wait for the one operation the server lists
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        // cleared, once confirmed; with the answer no wait dialog is left over the list
        click(c.get().findViewById(R.id.tvRight));
        LogoutTest.clickDialogButton(c.get(), R.string.all_ok);
        // Clearing removes the history on the server and also empties the list's data.
        waitFor(() -> server.tasks.history.isEmpty() && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        // Once the clear has finished, the most recent dialog is no longer showing, so no wait
        // dialog stays over the list.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
