/*
 * Follows an alarm from the overview into device screens. alarmOf gives a device one event in a
 * new user's plant. It signs that user in, waits for the overview's inverter alarm count, and
 * opens the alarm list and then the alarm's detail. From there each test presses clViewDevice;
 * which detail screen opens depends on the device fields it set, such as deviceType or invType.
 * The tests then move on to settings or the edit screen. next polls for the started intent,
 * asserts its class and builds that activity, so any wrong screen fails there.
 */
package com.welbedex.shinephone.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.EditDeviceActivity;
import com.welbedex.shinephone.activity.InverterDetailActivity;
import com.welbedex.shinephone.activity.InverterPumperSetActivity;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.TLXDetailActivity;
import com.welbedex.shinephone.activity.TLXSetActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventDeticalActivity;
import com.welbedex.shinephone.standin.PlantCalls;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailSettingsPathTest extends AppTestBase {

    private <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** A TLX inverter's alarm opens the TLX detail screen, whose settings button opens the TLX settings list. */
    @Test
    public void tlxAlarmOpensItsDetailAndItsSettings() throws Exception {
        PlantCalls.Device tlx = new PlantCalls.Device("TLX0000001");
        tlx.deviceType = "tlx";
        // The model is set on server.devices, a store apart from the plant's device list, under
        // the same serial. The detail's model field reads it from there.
        server.devices.device("TLX0000001").model = "TL-X 5000";
        OverViewEventDeticalActivity alarm = alarmOf(tlx);

        click(alarm.findViewById(R.id.clViewDevice));
        TLXDetailActivity detail = next(alarm, TLXDetailActivity.class);
        assertEquals("TLX0000001", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        // The model arrives by request after the screen opens, so the check polls rather than
        // reading it once.
        waitFor(() -> "TL-X 5000".equals(((TextView) detail.findViewById(R.id.tv_model_value)).getText().toString()));
        click(detail.findViewById(R.id.ll_control));
        TLXSetActivity settings = next(detail, TLXSetActivity.class);
        RecyclerView items = settings.findViewById(R.id.recycleView);
        // The settings screen fills its list only after it loads, so the test waits for a first
        // row.
        waitFor(() -> items.getAdapter().getItemCount() > 0);
    }

    /** A pump inverter's alarm opens the inverter detail, whose settings button opens the pump's settings. */
    @Test
    public void pumpAlarmOpensThePumpsSettings() throws Exception {
        PlantCalls.Device pump = new PlantCalls.Device("PUMP000001");
        // With invType set, the same alarm path must lead through InverterDetailActivity to
        // InverterPumperSetActivity. next's class check is the assertion.
        pump.invType = "4";
        OverViewEventDeticalActivity alarm = alarmOf(pump);
        click(alarm.findViewById(R.id.clViewDevice));
        InverterDetailActivity detail = next(alarm, InverterDetailActivity.class);
        click(detail.findViewById(R.id.ll_control));
        next(detail, InverterPumperSetActivity.class);
    }

    /** The detail's edit renames the device (an empty name refused) and deletes it from its plant. */
    @Test
    public void detailsEditRenamesAndDeletesTheDevice() throws Exception {
        PlantCalls.Device inverter = new PlantCalls.Device("INV0000009");
        OverViewEventDeticalActivity alarm = alarmOf(inverter);
        click(alarm.findViewById(R.id.clViewDevice));
        InverterDetailActivity detail = next(alarm, InverterDetailActivity.class);
        click(detail.findViewById(R.id.ll_edit));
        EditDeviceActivity edit = next(detail, EditDeviceActivity.class);
        EditText name = edit.findViewById(R.id.etNameValue);
        name.setText("");
        click(edit.findViewById(R.id.tvRight));
        // An empty name is refused on the screen with the all_blank toast, and the edit screen
        // stays open for the second try.
        assertEquals(edit.getString(R.string.all_blank), ShadowToast.getTextOfLatestToast());
        name.setText("Roof inverter");
        click(edit.findViewById(R.id.tvRight));
        // The edit screen finishes only after the rename request answers.
        waitFor(edit::isFinishing);
        assertEquals("Roof inverter", inverter.alias);
        assertEquals("Roof inverter", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());

        click(detail.findViewById(R.id.ll_edit));
        EditDeviceActivity again = next(detail, EditDeviceActivity.class);
        click(again.findViewById(R.id.tvDelete));
        // The delete asks for confirmation, and LogoutTest's helper presses the dialog's all_ok
        // button.
        com.welbedex.shinephone.me.LogoutTest.clickDialogButton(again, R.string.all_ok);
        waitFor(detail::isFinishing);
        assertEquals(0, server.plants.plants.get(0).devices.size());
    }

    /** The device's alarm, as its owner opens it from the overview's alarm count. */
    private OverViewEventDeticalActivity alarmOf(PlantCalls.Device device) throws Exception {
        // One event on the device, so the overview's alarm count for inverters becomes 1 and the
        // alarm list has exactly one row.
        device.events.add(new JSONObject().put("eventCode", "203").put("description", "PV isolation low")
                .put("occurTime", "2026-12-01 10:00:00").put("type2", 0));
        // addUser returns the new user, and addPlant returns the plant, whose device list takes
        // the device.
        server.plants.addPlant(server.addUser("tom", "pw"), "Barn").devices.add(device);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("tom");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pw");
        click(login.findViewById(R.id.btnLogin));
        MainActivity main = next(login, MainActivity.class);
        // Waits until the overview has loaded the count, because pressing view3Inv earlier would
        // open a list without the alarm.
        waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.tvWarnNumInv)).getText().toString()));
        click(main.findViewById(R.id.view3Inv));
        OverViewEventActivity events = next(main, OverViewEventActivity.class);
        RecyclerView list = events.findViewById(R.id.recyclerView);
        // Row 0 is the only alarm, the one seeded above.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        return next(events, OverViewEventDeticalActivity.class);
    }
}
