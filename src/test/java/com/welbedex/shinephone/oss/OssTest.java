/*
 * Checks the installer's OSS main screen against the server's in-memory users, plants and devices.
 * It covers the totals, the device list and its serial search, the quick add of an owner and
 * plant, and the alarm list with its detail. Each test seeds the server before logging in, so the
 * screens it opens read that data. loginInstaller and pickDialogItem are static, so OssOrderTest
 * reuses them with the same login and dialog handling.
 */
package com.welbedex.shinephone.oss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.overview.OssOverViewEventActivity;
import com.welbedex.shinephone.ossactivity.OssOverViewEventDeticalActivity;
import com.welbedex.shinephone.ossactivity.OssOnclickToAddActivity;
import com.welbedex.shinephone.ossactivity.v3.OssJKDeviceList3Activity;
import com.welbedex.shinephone.ossactivity.v3.OssJKDeviceSearchActivity;
import com.welbedex.shinephone.ossactivity.v3.OssJKV2Activity;
import com.welbedex.shinephone.standin.AppServer;
import com.welbedex.shinephone.standin.OssCalls;
import com.welbedex.shinephone.standin.PlantCalls;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OssTest extends AppTestBase {

    /** Logs the installer in on the login screen and starts the screen it opens. */
    public static OssJKV2Activity loginInstaller(AppServer server) throws Exception {
        // Registers the installer account on the server before the login screen sends its request.
        OssCalls.addInstaller(server, "inst", "pw", 6);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("inst");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pw");
        click(login.findViewById(R.id.btnLogin));
        // getNextStartedActivity takes the intent off the queue. The one-element array keeps the
        // intent the polling lambda found, because a second call would return null.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(OssJKV2Activity.class.getName(), next[0].getComponent().getClassName());
        // The login result must open the OSS main screen. The assertion above stops the test
        // otherwise.
        return Robolectric.buildActivity(OssJKV2Activity.class, next[0]).setup().get();
    }

    private void ownerWithDevice(String owner, String plant, String sn) {
        AppServer.User u = server.addUser(owner, "pw");
        // Each owner gets one plant holding one device with the given serial.
        server.plants.addPlant(u, plant).devices.add(new PlantCalls.Device(sn));
    }

    private static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void installerLoginOpensTheOssMainScreenWithItsTotals() throws Exception {
        ownerWithDevice("owner1", "Roof", "INV001");
        OssJKV2Activity main = loginInstaller(server);
        // Waits for the device total to reach one, then expects the user total label to show 1 as
        // well.
        waitFor(() -> text(main, R.id.tvDeviceNum).endsWith(":1"));
        assertEquals(main.getString(R.string.m1134总数_ios) + ":1", text(main, R.id.tvUserNum));
    }

    @Test
    public void deviceListFollowsTheSearch() throws Exception {
        ownerWithDevice("owner1", "Roof", "INV001");
        ownerWithDevice("owner2", "Barn", "INV002");
        OssJKV2Activity main = loginInstaller(server);
        click(main.findViewById(R.id.vDeviceTitle));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        OssJKDeviceList3Activity list = Robolectric.buildActivity(OssJKDeviceList3Activity.class, next[0]).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvList);
        // Two owners with one device each give two rows before any search.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);

        click(list.findViewById(R.id.llSearch));
        OssJKDeviceSearchActivity search = Robolectric.buildActivity(OssJKDeviceSearchActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.etOther)).setText("INV002");
        click(search.findViewById(R.id.btnSearch));
        waitFor(search::isFinishing);
        // The finished search screen sends the list back with only the INV002 row. Row 0's serial
        // confirms which device was kept.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("INV002", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSN)).getText().toString());

        // A serial that matches nothing gives an empty list.
        click(list.findViewById(R.id.llSearch));
        search = Robolectric.buildActivity(OssJKDeviceSearchActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.etOther)).setText("NOPE");
        click(search.findViewById(R.id.btnSearch));
        // A serial matching nothing empties the list rather than leaving the previous result.
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
    }

    /** Picks the item at this position in the activity's open item dialog. */
    static void pickDialogItem(AppCompatActivity act, int position) {
        // The item dialog must be showing under the "circleDialog" tag. Otherwise dialog is null
        // and the next line throws.
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("circleDialog");
        ListView list = findList(dialog.getDialog().getWindow().getDecorView());
        // The row view is passed as null, so this works only where the dialog's listener reads the
        // position and not the view.
        list.performItemClick(null, position, position);
        // The list itself is then clicked after the item click.
        click(list);
    }

    @Test
    public void quickAddMakesAUserAfterTheRequiredFields() throws Exception {
        OssJKV2Activity main = loginInstaller(server);
        click(main.findViewById(R.id.ivRight));
        // The popup shown by ivRight is read from the application shadow, and its linearlayout
        // entry starts the quick-add screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.linearlayout));
        OssOnclickToAddActivity add = Robolectric.buildActivity(OssOnclickToAddActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.etAccount)).setText("newowner");
        ((EditText) add.findViewById(R.id.etPassWord)).setText("pw1");
        ((EditText) add.findViewById(R.id.etConfirmPassword)).setText("pw1");

        // No server chosen yet: the screen refuses before any request.
        click(add.findViewById(R.id.btnSave));
        assertEquals(add.getString(R.string.m选择服务器地址), ShadowToast.getTextOfLatestToast());
        // The refused save sends no request, so the server has no such user yet.
        assertFalse(server.users.containsKey("newowner"));

        click(add.findViewById(R.id.llSelectServer));
        pickDialogItem(add, 0);
        click(add.findViewById(R.id.llCountryUser));
        // Answers the country picker with result code 1 and a "country" extra, the shape the add
        // screen reads back.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1, new Intent().putExtra("country", "Germany"));
        ((EditText) add.findViewById(R.id.etEmail)).setText("o@example.com");
        click(add.findViewById(R.id.btnSave));
        // A successful user save switches the form to its plant step, checking rbAddPowerStation
        // and hiding the account field.
        waitFor(() -> ((RadioButton) add.findViewById(R.id.rbAddPowerStation)).isChecked());
        assertFalse(add.findViewById(R.id.etAccount).isShown());
        assertEquals("pw1", server.users.get("newowner").password);
        assertEquals("o@example.com", server.users.get("newowner").email);

        // its plant, with a manually entered location, is stored with those coordinates
        click(add.findViewById(R.id.tvLocation));
        pickDialogItem(add, 1);                                   // manual entry
        Intent manual = shadowOf(add).getNextStartedActivity();
        com.welbedex.shinephone.activity.v2.ManualLocationActivity loc = Robolectric.buildActivity(
                com.welbedex.shinephone.activity.v2.ManualLocationActivity.class, manual).setup().get();
        ((EditText) loc.findViewById(R.id.etlat)).setText("52.52");
        ((EditText) loc.findViewById(R.id.etlon)).setText("13.4");
        click(loc.findViewById(R.id.btnNext));
        // The result carries no data, so the coordinates asserted at the end reach the add screen
        // by a path other than this result's extras.
        shadowOf(add).receiveResult(manual, android.app.Activity.RESULT_OK, null);

        ((EditText) add.findViewById(R.id.etStationName)).setText("Roof");
        ((TextView) add.findViewById(R.id.tvTime)).setText("2026-01-01");
        ((EditText) add.findViewById(R.id.etCapacity)).setText("5000");
        click(add.findViewById(R.id.llCountryStation));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1, new Intent().putExtra("country", "Germany"));
        click(add.findViewById(R.id.btnSave));
        // No plant existed before, so get(0) below is the one just saved.
        waitFor(() -> !server.plants.plants.isEmpty());
        assertEquals("52.52", server.plants.plants.get(0).lat);  // was "-1.0"
        assertEquals("13.4", server.plants.plants.get(0).lng);
    }

    /** The main screen's alarm row opens the installer's alarm list, and a row its detail. */
    @Test
    public void alarmRowOpensTheAlarmListAndItsDetail() throws Exception {
        PlantCalls.Device inv = new PlantCalls.Device("INV001");
        // One event on the only device makes the main screen's alarm count 1.
        inv.events.add(new JSONObject().put("eventCode", "102").put("description", "Grid fault").put("occurTime", "2026-12-01 10:00:00"));
        server.plants.addPlant(server.addUser("owner1", "pw"), "Roof").devices.add(inv);
        OssJKV2Activity main = loginInstaller(server);
        waitFor(() -> "1".equals(text(main, R.id.tvWarnNum)));
        click(main.findViewById(R.id.vWarn));
        OssOverViewEventActivity events = Robolectric.buildActivity(OssOverViewEventActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = events.findViewById(R.id.recyclerView);
        // Opening row 0 needs the RecyclerView to have laid out its first holder.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(events).getNextStartedActivity();
        assertEquals(OssOverViewEventDeticalActivity.class.getName(), next.getComponent().getClassName());
        OssOverViewEventDeticalActivity detail = Robolectric.buildActivity(OssOverViewEventDeticalActivity.class, next).setup().get();
        // The detail shows the device serial and plant name linked to the event, not only the
        // event's own fields.
        assertEquals("INV001", text(detail, R.id.tvDeviceSn));
        assertEquals("Roof", text(detail, R.id.tvPlantName));
    }
}
