/*
 * Drives the charger screens under Robolectric and checks both their widgets and the charger
 * records in `server.chargers` and `server.smartHome`. Each test seeds a charger, builds its first
 * activity from an Intent shaped like the one its caller sends, and then follows each launched
 * screen through `next`. `next` asserts the launched class and builds that screen from the exact
 * Intent the previous screen started. Assertions alternate between widget text and the charger's
 * `guns` map, so a click counts only when the screen and the stored gun agree. The last test stays
 * on the preset editor and checks that bad input never reaches the stored preset.
 */
package com.welbedex.shinephone.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.smarthome.AddAuthorizeRegisterActivity;
import com.welbedex.shinephone.activity.smarthome.AddChargingActivity;
import com.welbedex.shinephone.activity.smarthome.ChargingPresetEditActivity;
import com.welbedex.shinephone.activity.smarthome.ChargingSetActivity;
import com.welbedex.shinephone.activity.smarthome.SmarthomeChargingActivity;
import com.welbedex.shinephone.standin.ChargerCalls;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding a charger, charging on a gun, a gun's preset, and the preset screen's own checks. */
@RunWith(RobolectricTestRunner.class)
public class ChargerTest extends AppTestBase {

    /**
     * Casts the found view to TextView, so an id that is missing or belongs to another widget type
     * fails here rather than in an assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * `getNextStartedActivity` removes the Intent from the shadow's queue, so a second call moves
     * on to the following launch. If nothing was started, the class check fails on the null
     * Intent. `setup()` takes the new screen through create, start and resume before it is
     * returned.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void chargerAddedOpensItsScreenWhereAGunStartsAndStops() throws Exception {
        // The charger is registered as online before the add screen opens, so the serial typed
        // below is one the add request can find.
        server.chargers.online.put("EV001", 2);
        // As HomeRoomAddDeviceActivity opens it for a room.
        Intent in = new Intent().putExtra("roomId", 3).putExtra("roomName", "Garage");
        AddChargingActivity add = Robolectric.buildActivity(AddChargingActivity.class, in).setup().get();
        ((EditText) add.findViewById(R.id.et_input_sn)).setText("EV001");
        click(add.findViewById(R.id.btConfirm));
        // The server assertions below are only meaningful once the add screen has finished, which
        // marks the end of its request chain.
        waitFor(add::isFinishing);
        // The new charger must be owned by the name `SmartHomeUtil` reports, because the later
        // tests seed their chargers with that same owner.
        assertEquals(SmartHomeUtil.getChargingUserName(), server.chargers.chargers.get("EV001").owner);
        assertEquals("charger", server.smartHome.devices.get("EV001").devType);

        // After the add screen finishes, the charger screen it launched must be the next activity.
        SmarthomeChargingActivity screen = next(add, SmarthomeChargingActivity.class);
        waitFor(() -> text(screen, R.id.tv_gun).startsWith("A"));
        click(screen.findViewById(R.id.tv_gun));
        waitFor(() -> text(screen, R.id.tv_gun).startsWith("B"));
        click(screen.findViewById(R.id.bt_charge));
        // The button's label changes to the stop string once the start has gone through, so this
        // is the signal that charging is on.
        waitFor(() -> screen.getString(R.string.m108停止充电).equals(text(screen, R.id.bt_charge)));
        assertEquals("Charging", server.chargers.chargers.get("EV001").guns.get(2).status);
        assertEquals("Available", server.chargers.chargers.get("EV001").guns.get(1).status);
        click(screen.findViewById(R.id.bt_charge));
        // A second click stops the charge. The test waits for the stored gun first and then for
        // the screen's idle status.
        waitFor(() -> "Available".equals(server.chargers.chargers.get("EV001").guns.get(2).status));
        waitFor(() -> screen.getString(R.string.m117空闲).equals(text(screen, R.id.tv_charging_status)));

        // the charger ends the charge on its side: the refused stop reads the gun again
        click(screen.findViewById(R.id.bt_charge));
        waitFor(() -> screen.getString(R.string.m108停止充电).equals(text(screen, R.id.bt_charge)));
        // Setting the status straight on the stored gun plays the charger ending the charge
        // itself. The stop click that follows is then refused, the screen reads the gun again and
        // shows the ended status, and the button goes back to "charge".
        server.chargers.chargers.get("EV001").guns.get(2).status = "Finishing";
        click(screen.findViewById(R.id.bt_charge));
        waitFor(() -> screen.getString(R.string.m120充电结束).equals(text(screen, R.id.tv_charging_status)));
        assertEquals(screen.getString(R.string.m103充电), text(screen, R.id.bt_charge));
    }

    @Test
    public void presetSetOnTheScreenIsReadBack() throws Exception {
        server.chargers.chargers.put("EV002", new ChargerCalls.Charger("EV002", SmartHomeUtil.getChargingUserName(), 1));
        // As SmartHomeFragment opens it from the charger tile: no device named, the first is shown.
        Intent in = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // No `chargeId` extra is passed, so the screen falls back to the first charger it gets,
        // which is the only one seeded: EV002.
        SmarthomeChargingActivity screen = Robolectric.buildActivity(SmarthomeChargingActivity.class, in).setup().get();
        // With no preset stored on the gun, the value row shows the "not set" string.
        waitFor(() -> text(screen, R.id.tv_preset_value).equals(screen.getString(R.string.m185未设置)));
        click(screen.findViewById(R.id.tv_preset_amount));
        // Tapping the amount row launches the preset editor for this charger's gun.
        ChargingPresetEditActivity edit = next(screen, ChargingPresetEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_input_sn)).setText("25");
        click(edit.findViewById(R.id.btConfirm));
        waitFor(edit::isFinishing);
        // The preset is stored as a JSON object on gun 1, with the entered amount kept as the
        // string "25".
        assertEquals("25", server.chargers.chargers.get("EV002").guns.get(1).preset.getString("value"));
        // The row combines the amount label, a space and the value, so here it reads as the label
        // followed by " 25".
        waitFor(() -> text(screen, R.id.tv_preset_value).equals(screen.getString(R.string.m金额) + " 25"));

        click(screen.findViewById(R.id.tv_preset_amount));
        ChargingPresetEditActivity again = next(screen, ChargingPresetEditActivity.class);
        // Opening the editor again pre-fills the stored amount, which proves the value was read
        // back rather than only shown.
        assertEquals("25", text(again, R.id.et_input_sn));
    }

    @Test
    public void rateSavedFromTheSettingsIsTheOneItsRowReopensWith() throws Exception {
        server.chargers.chargers.put("EV004", new ChargerCalls.Charger("EV004", SmartHomeUtil.getChargingUserName(), 1));
        ChargingSetActivity set = Robolectric.buildActivity(ChargingSetActivity.class, new Intent().putExtra("chargeId", "EV004")).setup().get();
        set.findViewById(R.id.rl_params_setting).performClick();
        // `peek` leaves the Intent in the queue, so `next` on the following line still gets it.
        // The peeked copy is needed so that `receiveResult` can match the request.
        Intent open = shadowOf(set).peekNextStartedActivity();
        ChargingPresetEditActivity edit = next(set, ChargingPresetEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_input_sn)).setText("1.5");
        click(edit.findViewById(R.id.btConfirm));
        waitFor(edit::isFinishing);
        // A delta of 0 demands that 1.5 was stored exactly.
        assertEquals(1.5, server.chargers.chargers.get("EV004").rate, 0);
        // Robolectric does not hand a finished screen's result back by itself. This call passes
        // the editor's result code and data to the settings screen, and that delivery is what
        // makes the row reopen with 1.5.
        shadowOf(set).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        set.findViewById(R.id.rl_params_setting).performClick();
        assertEquals("1.5", text(next(set, ChargingPresetEditActivity.class), R.id.et_input_sn));

        // the grant row registers a user who may then use the charger
        click(set.findViewById(R.id.rl_charging_grant));
        AddAuthorizeRegisterActivity grant = next(set, AddAuthorizeRegisterActivity.class);
        ((EditText) grant.findViewById(R.id.et_username)).setText("guest");
        ((EditText) grant.findViewById(R.id.et_password)).setText("pw");
        ((EditText) grant.findViewById(R.id.et_password_confirm)).setText("pw");
        ((EditText) grant.findViewById(R.id.et_email)).setText("g@example.com");
        click(grant.findViewById(R.id.textView4));
        click(grant.findViewById(R.id.btFinish));
        waitFor(grant::isFinishing);
        // The registered user is kept on the charger with `server.chargers.prefix` put before the
        // typed name.
        assertTrue(server.chargers.chargers.get("EV004").users.contains(server.chargers.prefix + "guest"));
    }

    @Test
    public void presetEmptyOrOutOfRangeIsRefusedBeforeAnyRequest() throws Exception {
        server.chargers.chargers.put("EV003", new ChargerCalls.Charger("EV003", SmartHomeUtil.getChargingUserName(), 1));
        // The extras point the editor at gun 1 of EV003 with an "electric" preset type.
        Intent in = new Intent().putExtra("chargeId", "EV003").putExtra("connectorId", 1).putExtra("presetType", "electric");
        ChargingPresetEditActivity edit = Robolectric.buildActivity(ChargingPresetEditActivity.class, in).setup().get();
        click(edit.findViewById(R.id.btConfirm));
        // Confirming an empty field shows a toast that ends with the "cannot be empty" string.
        // `endsWith` allows text placed before that string.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(edit.getString(R.string.不能为空)));
        ((EditText) edit.findViewById(R.id.et_input_sn)).setText("1000");
        click(edit.findViewById(R.id.btConfirm));
        // 1000 is outside the allowed electric range, so the editor shows the range toast and
        // stays open.
        assertEquals(edit.getString(R.string.m620超出设置范围), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // The Intent is copied with only the type changed to "time", so the same empty-input check
        // is run for the other preset type.
        Intent time = new Intent(in).putExtra("presetType", "time");
        ChargingPresetEditActivity timeEdit = Robolectric.buildActivity(ChargingPresetEditActivity.class, time).setup().get();
        click(timeEdit.findViewById(R.id.btConfirm));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(edit.getString(R.string.不能为空)));
        // No preset was ever stored on the gun, so none of the refused inputs got as far as a
        // request.
        assertNull(server.chargers.chargers.get("EV003").guns.get(1).preset);
    }
}
