/*
 * Drives the air-conditioner remote screens against the smart-home endpoints of the `server`
 * object and the kit that ShineApplication.getKit and CLib expose. The tests check that taps reach
 * the device state on the server and that the screens redraw from what comes back. Remotes are
 * registered over plain HTTP with addRemote and, for the newer screen, put on the LAN with onLan
 * before the screen is built. find and pick reach pickers and buttons inside dialogs by walking
 * the dialog's view tree by type and text. The three tests that build their screen through an
 * ActivityController pause, stop and destroy it at the end.
 */
package com.welbedex.shinephone.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixnezo.clib.CLib;
import com.ixnezo.clib.LanDevInfo;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.activity.smarthome.AirConditionActivity;
import com.welbedex.shinephone.activity.smarthome.AirConditionNewActivity;
import com.welbedex.shinephone.activity.smarthome.AirConditionPreTempActivity;
import com.welbedex.shinephone.activity.smarthome.AirConditionSetActivity;
import com.welbedex.shinephone.activity.smarthome.ResetRemoteActivity;
import com.welbedex.shinephone.activity.smarthome.TimeSelectActivity;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The air-conditioner remote on the ixnezo kit, its hourly preset and its code matching. */
@RunWith(RobolectricTestRunner.class)
public class AcRemoteTest extends AppTestBase {

    /** The remote as the add-device flow registers it with the server. */
    private static void addRemote(String sn) throws Exception {
        // Posts the same JSON the add-device flow sends: user name, serial and device type wukong.
        // A code of 0 in the server's answer means the remote was added.
        HttpURLConnection c = (HttpURLConnection) new URL(SmartHomeUrlUtil.postAddDeviceSuccess()).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(new JSONObject().put("uid", SmartHomeUtil.getUserName()).put("devId", sn).put("devType", "wukong")
                    .toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(0, new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getInt("code"));
    }

    /** The remote on the home Wi-Fi, where smart config leaves it. */
    private static void onLan(long sn) {
        LanDevInfo d = new LanDevInfo();
        d.dev_sn = sn;
        d.dev_type = 16;
        d.ext_type = 1;
        // Adding the entry to CLib.lan makes the device visible on the local network before the
        // screen opens.
        CLib.lan.add(d);
    }

    /**
     * Depth-first search for the first view of the given type, optionally with exactly the given
     * text; returns null when nothing matches. With a non-null text the match is cast to TextView,
     * so the type must be TextView or a subclass such as Button.
     */
    static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Chooses the item at index on the picker shown last and confirms. */
    static void pick(Activity a, int index) {
        // Works on the dialog shown last, so it must be called right after the click that opens
        // the picker.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // NumberPicker.setValue clamps an index outside the picker's range to the nearest end of
        // that range.
        find(root, NumberPicker.class, null).setValue(index);
        // The confirm button is found by its label, the app's OK string.
        click(find(root, Button.class, a.getString(R.string.all_ok)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void remoteSetsPowerModeAndTemperatureOnTheKit() throws Exception {
        addRemote("300000000701");
        ActivityController<AirConditionActivity> c = Robolectric.buildActivity(AirConditionActivity.class,
                new Intent().putExtra("devId", "300000000701")).setup();
        AirConditionActivity a = c.get();
        // the remote is logged in on the kit and its state read back
        waitFor(() -> text(a, R.id.tv_status).contains("26"));
        assertEquals(a.getString(R.string.m206已关闭), text(a, R.id.tv_onoff));

        // The label changes at once, but the server's onoff only becomes 1 after the command goes
        // through, hence the wait.
        click(a.findViewById(R.id.ll_onoff));
        assertEquals(a.getString(R.string.m205已开启), text(a, R.id.tv_onoff));
        waitFor(() -> server.smartHome.devices.get("300000000701").onoff == 1);

        // From 26, one increase gives 27.
        click(a.findViewById(R.id.btnIncrease));
        assertEquals("27", text(a, R.id.etAmount));

        click(a.findViewById(R.id.rl_cold));
        RecyclerView modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
        // The popup's list binds its rows only after the main looper has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The fifth mode row, at position 4, must set the mode label to the resource asserted
        // below.
        click(modes.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(a.getString(R.string.m442制热), text(a, R.id.tvCold));
        // Runs the screen through the end of its lifecycle so it does not stay active into the
        // next test.
        c.pause().stop().destroy();
    }

    @Test
    public void newRemotePowersOnAndSetsTemperatureOnTheKit() throws Exception {
        addRemote("300000000704");
        onLan(300000000704L);
        // as a room's detail opens a wukong device
        Intent in = new Intent().putExtra("devId", "300000000704").putExtra("devName", "AC").putExtra("roomId", -1).putExtra("roomName", "");
        ActivityController<AirConditionNewActivity> c = Robolectric.buildActivity(AirConditionNewActivity.class, in).setup();
        AirConditionNewActivity a = c.get();
        // the page adds the remote to the kit and reads its state back
        waitFor(() -> text(a, R.id.etAmount).equals("26"));
        // The mask covers the controls while the remote is off.
        assertTrue(a.findViewById(R.id.close_mask_view).isShown());

        click(a.findViewById(R.id.air_status_imageview));
        // Tapping the status image powers the remote on; the mask is gone once the server reports
        // onoff 1.
        waitFor(() -> server.smartHome.devices.get("300000000704").onoff == 1);
        assertFalse(a.findViewById(R.id.close_mask_view).isShown());

        click(a.findViewById(R.id.btnIncrease));
        // drawn again from what the kit then holds
        assertEquals("27", text(a, R.id.etAmount));
        c.pause().stop().destroy();
    }

    @Test
    public void presetTemperatureAddedIsListed() throws Exception {
        Intent in = new Intent().putExtra("devName", "AC").putExtra("devId", "300000000702").putExtra("deviceType", "wukong");
        AirConditionPreTempActivity a = Robolectric.buildActivity(AirConditionPreTempActivity.class, in).setup().get();
        click(a.findViewById(R.id.tvRight));
        // Saving before a time range is set is refused with a toast.
        assertEquals(a.getString(R.string.m394时间未设置), ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.v_time));
        // The time picker is started for its result and is built here with that same intent.
        Intent timeIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(TimeSelectActivity.class.getName(), timeIntent.getComponent().getClassName());
        TimeSelectActivity t = Robolectric.buildActivity(TimeSelectActivity.class, timeIntent).setup().get();
        click(t.findViewById(R.id.v_start_time));
        // Index 22 becomes 22:00 and index 1 becomes 01:00. An end earlier than the start is shown
        // with the next-day prefix.
        pick(t, 22);
        click(t.findViewById(R.id.v_end_time));
        pick(t, 1);
        click(t.findViewById(R.id.tvRight));
        assertTrue(t.isFinishing());
        assertEquals("22:00-" + a.getString(R.string.次日) + "01:00", text(a, R.id.tv_time_range));

        RecyclerView hours = a.findViewById(R.id.rv_temp_list);
        // The range from 22:00 to 01:00 gives four rows in the hour list.
        assertEquals(4, hours.getAdapter().getItemCount());
        click(hours.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progreebar_temp));
        // The first row's picker, set to index 4, is read back below as 20℃.
        pick(a, 4);
        click(a.findViewById(R.id.tvRight));
        // Saving is asynchronous, so the test waits until the server holds a preset for this
        // serial.
        waitFor(() -> server.wukong.presets.containsKey("300000000702"));

        AirConditionPreTempActivity again = Robolectric.buildActivity(AirConditionPreTempActivity.class, in).setup().get();
        RecyclerView listed = again.findViewById(R.id.rv_temp_list);
        waitFor(() -> listed.getAdapter().getItemCount() == 4);
        // Reloaded from the server, the range is shown without the next-day prefix.
        assertEquals("22:00-01:00", text(again, R.id.tv_time_range));
        // Runs the list's pending binding before the first row is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("20℃", ((TextView) listed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_current_temp)).getText().toString());
    }

    @Test
    public void codeMatchingFromTheSettingsFinds() throws Exception {
        // Adding the device to the kit yields the handle that the settings screen takes as an
        // extra.
        int handle = ShineApplication.getKit().addDev("300000000703", "123456");
        Intent in = new Intent().putExtra("devSn", "300000000703").putExtra("handle", handle).putExtra("devName", "AC")
                .putExtra("roomName", "").putExtra("roomId", "-1");
        ActivityController<AirConditionSetActivity> c = Robolectric.buildActivity(AirConditionSetActivity.class, in).setup();
        AirConditionSetActivity s = c.get();
        assertEquals(s.getString(R.string.m436已关闭), text(s, R.id.tv_status_value));
        click(s.findViewById(R.id.iv_onoff));
        assertEquals(s.getString(R.string.m435已开启), text(s, R.id.tv_status_value));

        // Code matching starts ResetRemoteActivity.
        click(s.findViewById(R.id.v_control));
        Intent match = shadowOf(s).getNextStartedActivity();
        assertEquals(ResetRemoteActivity.class.getName(), match.getComponent().getClassName());
        ResetRemoteActivity r = Robolectric.buildActivity(ResetRemoteActivity.class, match).setup().get();
        // With this intent the matching screen finishes during setup and reports success in a
        // toast, while the settings screen stays open.
        assertTrue(r.isFinishing());
        assertEquals(r.getString(R.string.m468重置成功), ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
        c.pause().stop().destroy();
        // closed, it no longer hears the app's events
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(s));
    }
}
