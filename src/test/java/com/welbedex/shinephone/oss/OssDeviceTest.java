/*
 * Tests the installer device screens end to end. It covers the installer login, the device list
 * with its table and search form, a device's detail, its settings screens with their reads and
 * writes, alias editing and adding a datalogger. openList seeds an owner, a plant named Roof
 * holding one device and an installer, then logs in and opens the list. openDevice builds on
 * openList to reach the detail, and openSettings builds on openDevice. Screens are followed with
 * this file's own next, confirm dialogs are driven through the fragment tagged "circleDialog", and
 * device writes are checked in server.devices params, keyed by parameter name.
 */
package com.welbedex.shinephone.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.ossactivity.OSSSetNew1Activity;
import com.welbedex.shinephone.ossactivity.OssDeviceDeticalTotalV2Activity;
import com.welbedex.shinephone.ossactivity.OssDeviceEditActivity;
import com.welbedex.shinephone.ossactivity.v3.OssJKDeviceAddActivity;
import com.welbedex.shinephone.adapter.ossv3.OssDeviceList3ListAdapter;
import com.welbedex.shinephone.ossactivity.v3.OssBackFlowActivity;
import com.welbedex.shinephone.ossactivity.v3.OssNewSetOneSelectActivity;
import com.welbedex.shinephone.ossactivity.v3.OssJKDeviceList3Activity;
import com.welbedex.shinephone.ossactivity.v3.OssJKDeviceSearchActivity;
import com.welbedex.shinephone.ossactivity.v3.OssJKV2Activity;
import com.welbedex.shinephone.ossactivity.v3.OssNewPVRateActivity;
import com.welbedex.shinephone.ossactivity.v3.OssNewSetOneEdittextActivity;
import com.welbedex.shinephone.ossactivity.v3.OssNewSetTimeActivity;
import com.welbedex.shinephone.ossactivity.v3.OssTLXCustomPFActivity;
import com.welbedex.shinephone.standin.AppServer;
import com.welbedex.shinephone.standin.OssCalls;
import com.welbedex.shinephone.standin.PlantCalls;
import com.welbedex.shinephone.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OssDeviceTest extends AppTestBase {

    /** The next screen the activity started, created. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Unlike LogoutTest.next, this waits for the intent, so it also works where a screen
        // starts only after an asynchronous step. The array lets the lambda keep the consumed
        // intent.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The installer logs in and opens the device list from the main screen: one owner's plant with one inverter. */
    private OssJKDeviceList3Activity openList() throws Exception {
        return openList(new PlantCalls.Device("INV001"));
    }

    private OssJKDeviceList3Activity openList(PlantCalls.Device device) throws Exception {
        AppServer.User owner = server.addUser("owner1", "pw");
        // addPlant returns the new plant, and its device list takes the given device.
        server.plants.addPlant(owner, "Roof").devices.add(device);
        OssCalls.addInstaller(server, "inst", "pw", 6);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("inst");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pw");
        click(login.findViewById(R.id.btnLogin));
        // The installer's login opens OssJKV2Activity, which next asserts before building it.
        OssJKV2Activity main = next(login, OssJKV2Activity.class);
        click(main.findViewById(R.id.vDeviceTitle));
        return next(main, OssJKDeviceList3Activity.class);
    }

    /** The detail of the only device, from the list. */
    private OssDeviceDeticalTotalV2Activity openDevice() throws Exception {
        return openDevice(new PlantCalls.Device("INV001"));
    }

    private OssDeviceDeticalTotalV2Activity openDevice(PlantCalls.Device device) throws Exception {
        OssJKDeviceList3Activity list = openList(device);
        // The list starts on inverters: a storage device is listed from the search form (its kind, then a status tile).
        if ("storage".equals(device.deviceType)) search(list, 1, R.id.ll_offlineStorage);
        RecyclerView rv = list.findViewById(R.id.rvList);
        // The list must show exactly the one seeded device before the table is checked.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // The table button shows the same devices as a table: a row of 16 cells each (12 for storage).
        click(list.findViewById(R.id.ivTable));
        RecyclerView table = list.findViewById(R.id.rvMain);
        assertEquals("storage".equals(device.deviceType) ? 12 : 16, table.getAdapter().getItemCount());
        // Cell 0 of the table holds the device's serial number.
        assertEquals(device.sn, ((TextView) table.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString());
        // Switching back to the list view is needed because the next click uses rv's holder.
        click(list.findViewById(R.id.ivList));
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        OssDeviceDeticalTotalV2Activity detail = next(list, OssDeviceDeticalTotalV2Activity.class);
        // Row 4 of the detail holds the plant name. Waiting for Roof ensures the detail has loaded
        // before callers use it.
        waitFor(() -> "Roof".equals(cell(detail, 4)));
        return detail;
    }

    /** The value of the detail's row. */
    private static String cell(OssDeviceDeticalTotalV2Activity detail, int row) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. cell then
        // returns null, so a waitFor condition keeps failing instead of throwing.
        RecyclerView.ViewHolder h = ((RecyclerView) detail.findViewById(R.id.rvDetail)).findViewHolderForAdapterPosition(row);
        return h == null ? null : ((TextView) h.itemView.findViewById(R.id.tvValue)).getText().toString();
    }

    /**
     * Clicks an action below the detail. In these tests, position 0 opens the alias editor and
     * position 1 opens the settings.
     */
    private static void action(OssDeviceDeticalTotalV2Activity detail, int position) {
        click(((RecyclerView) detail.findViewById(R.id.rvEdit)).findViewHolderForAdapterPosition(position).itemView);
    }

    /** Clicks the positive button of the activity's open circle dialog. */
    private static void confirm(AppCompatActivity act) {
        // Finds the OK button by the all_ok text. If no circle dialog is open, the dialog is null
        // and the next line throws.
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("circleDialog");
        View ok = findText(dialog.getDialog().getWindow().getDecorView(), act.getString(R.string.all_ok));
        click(ok);
    }

    /**
     * False while there is no circle dialog or no shown dialog, so it can be polled before a
     * dialog appears.
     */
    private static boolean dialogShows(AppCompatActivity act, String text) {
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("circleDialog");
        return dialog != null && dialog.getDialog() != null && findText(dialog.getDialog().getWindow().getDecorView(), text) != null;
    }

    private static View findText(View v, String text) {
        // contentEquals compares against the CharSequence directly, so styled text matches without
        // toString.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the settings row (inverter zone 101: row 1 is the active power rate, 0~100%). */
    private OssNewSetOneEdittextActivity openActivePower(OSSSetNew1Activity settings) throws Exception {
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        return next(settings, OssNewSetOneEdittextActivity.class);
    }

    @Test
    public void aSettingIsWrittenAndReadBackAndAnEmptyOrOutOfRangeValueIsRefused() throws Exception {
        OssDeviceDeticalTotalV2Activity detail = openDevice();
        action(detail, 1);
        OSSSetNew1Activity settings = next(detail, OSSSetNew1Activity.class);
        OssNewSetOneEdittextActivity set = openActivePower(settings);

        // Empty: refused on the screen, nothing is sent.
        click(set.findViewById(R.id.btnOK));
        // No circle dialog means the empty value was stopped before the confirm step.
        assertNull(set.getSupportFragmentManager().findFragmentByTag("circleDialog"));

        // Out of range: the server refuses and keeps nothing.
        ((EditText) set.findViewById(R.id.etContent)).setText("150");
        // 150 gets past the screen to its confirm dialog. After confirming, the server refuses it
        // and the dialog shows the server's message.
        click(set.findViewById(R.id.btnOK));
        confirm(set);
        waitFor(() -> dialogShows(set, "value out of range"));
        // The refused write leaves no entry for the parameter.
        assertNull(server.devices.device("INV001").params.get("pv_active_p_rate"));
        // Dismisses the error dialog before the next value is typed.
        confirm(set);

        ((EditText) set.findViewById(R.id.etContent)).setText("60");
        click(set.findViewById(R.id.btnOK));
        confirm(set);
        // 60 is within range, so the server stores the parameter.
        waitFor(() -> server.devices.device("INV001").params.containsKey("pv_active_p_rate"));

        // Opened again, the read shows what the device holds.
        OssNewSetOneEdittextActivity again = openActivePower(settings);
        click(again.findViewById(R.id.tvRight));
        TextView read = again.findViewById(R.id.tvReadContent);
        // The read text ends with a colon and the value, so endsWith matches whatever label comes
        // before it.
        waitFor(() -> read.getText().toString().endsWith(":60"));

        // a choice's read value is named as its choices name it ("0101": on)
        server.devices.device("INV001").params.put("pv_on_off", new String[]{"0101"});
        click(((RecyclerView) settings.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView);
        OssNewSetOneSelectActivity onOff = next(settings, OssNewSetOneSelectActivity.class);
        click(onOff.findViewById(R.id.tvRight));
        TextView state = onOff.findViewById(R.id.tvReadContent);
        // Compared with the m开机 string resource, so the expected text follows the test's locale.
        waitFor(() -> state.getText().toString().endsWith(":" + onOff.getString(R.string.m开机)));

        // the date and time row sends the picked date and time
        click(((RecyclerView) settings.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(4).itemView);
        OssNewSetTimeActivity time = next(settings, OssNewSetTimeActivity.class);
        // Each field opens its picker. The picker is updated and confirmed through its positive
        // button, as a user would do.
        click(time.findViewById(R.id.tvContent1));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 0, 15);
        // DatePickerDialog months start at 0, so month 0 is sent as 01.
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(time.findViewById(R.id.tvContent2));
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(8, 30);
        click(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(time.findViewById(R.id.btnOK));
        confirm(time);
        waitFor(() -> server.devices.device("INV001").params.containsKey("pf_sys_year"));
        // Date and time are sent together as one string, with seconds set to zero.
        assertArrayEquals(new String[]{"2024-01-15 08:30:00"}, server.devices.device("INV001").params.get("pf_sys_year"));
    }

    /** The settings of the device of the given type (a storage device offline), from its detail. */
    private OSSSetNew1Activity openSettings(String sn, String type) throws Exception {
        PlantCalls.Device device = new PlantCalls.Device(sn);
        device.deviceType = type;
        // Only storage devices are made offline, matching the offline storage tile that openDevice
        // uses to list them.
        device.online = !"storage".equals(type);
        OssDeviceDeticalTotalV2Activity detail = openDevice(device);
        action(detail, 1);
        return next(detail, OSSSetNew1Activity.class);
    }

    /** A storage device's rows open their screens (its zone shares the other storage zone's list). */
    @Test
    public void aStorageSettingOpensItsScreen() throws Exception {
        OSSSetNew1Activity settings = openSettings("STO001", "storage");
        click(((RecyclerView) settings.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView);
        // Building the edit-text screen is the assertion, because next fails if another screen was
        // started.
        next(settings, OssNewSetOneEdittextActivity.class);
    }

    /** The reactive power's custom curve mode opens the curve, whose four points are sent. */
    @Test
    public void theReactivePowersCustomCurveIsSent() throws Exception {
        OSSSetNew1Activity settings = openSettings("TLX001", "tlx");
        // On the tlx settings list, row 2 must start the PV rate screen.
        click(((RecyclerView) settings.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(2).itemView);
        OssNewPVRateActivity rate = next(settings, OssNewPVRateActivity.class);
        click(rate.findViewById(R.id.tvParam1));
        DialogFragment modes = (DialogFragment) rate.getSupportFragmentManager().findFragmentByTag("circleDialog");
        ListView list = findList(modes.getDialog().getWindow().getDecorView());
        // Position 3 picks the fourth mode in the dialog's list, which must start the curve
        // screen.
        list.performItemClick(null, 3, 3);
        OssTLXCustomPFActivity curve = next(rate, OssTLXCustomPFActivity.class);
        RecyclerView points = curve.findViewById(R.id.recycleView);
        // The curve list is measured and laid out by hand so that all four point rows have view
        // holders before their fields are filled.
        points.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        points.layout(0, 0, 1080, 1920);
        // Point i gets power percent 10·(i+1) and factor 0.9, giving 10, 20, 30 and 40.
        for (int i = 0; i < 4; i++) {
            View point = points.findViewHolderForAdapterPosition(i).itemView;
            ((EditText) point.findViewById(R.id.etPowerPer)).setText(String.valueOf(10 * (i + 1)));
            ((EditText) point.findViewById(R.id.etPowerPoint)).setText("0.9");
        }
        click(curve.findViewById(R.id.tvRight));
        waitFor(() -> server.devices.device("TLX001").params.containsKey("tlx_custom_pf_curve"));
        // The curve is sent as one flat array of percent and factor pairs, in point order.
        assertArrayEquals(new String[]{"10", "0.9", "20", "0.9", "30", "0.9", "40", "0.9"},
                server.devices.device("TLX001").params.get("tlx_custom_pf_curve"));
    }

    /** The back-flow setting opens on "off", which has no value to enter, in watts. */
    @Test
    public void backFlowOffHasNoValue() throws Exception {
        OSSSetNew1Activity settings = openSettings("TLX001", "tlx");
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        // A layout 4000 pixels tall binds row 8, which must open the back-flow screen.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        click(rows.findViewHolderForAdapterPosition(8).itemView);
        OssBackFlowActivity backFlow = next(settings, OssBackFlowActivity.class);
        // isShown is false if the value field or any of its parents is not visible.
        assertFalse(backFlow.findViewById(R.id.etParam2).isShown());
        // a value is sent in watts until another unit is picked, and its row says so
        assertEquals(backFlow.getString(R.string.all_power_w), ((TextView) backFlow.findViewById(R.id.tvUnit)).getText().toString());
    }

    /** A status tile on the list's search form filters the list. */
    @Test
    public void theSearchFormsStatusFiltersTheList() throws Exception {
        OssJKDeviceList3Activity list = openList();
        PlantCalls.Device off = new PlantCalls.Device("INV002");
        off.online = false;
        // The offline inverter is added after the list has loaded, so only a new search shows it.
        server.plants.plants.get(0).devices.add(off);
        // Kind -1 keeps the inverter kind, and the offline inverter tile should then list only
        // INV002.
        search(list, -1, R.id.ll_offlineInv);
        RecyclerView rv = list.findViewById(R.id.rvList);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && "INV002".equals(
                ((OssDeviceList3ListAdapter) rv.getAdapter()).getItem(0).getDeviceSn()));
        // the total tile lists them all again
        search(list, -1, R.id.ll_total);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // searched by owner, only that owner's device is listed
        server.plants.addPlant(server.addUser("owner2", "pw"), "Shed").devices.add(new PlantCalls.Device("INV003"));
        click(list.findViewById(R.id.llStatus));
        // Done by hand rather than with search(), because this search uses the other-field filter.
        // The form is built from the consumed intent.
        OssJKDeviceSearchActivity form = Robolectric.buildActivity(OssJKDeviceSearchActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        click(form.findViewById(R.id.llOther));
        DialogFragment others = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("circleDialog");
        // Item 1 of the other-field dialog is the choice matching the owner name typed next.
        findList(others.getDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
        ((EditText) form.findViewById(R.id.etOther)).setText("owner2");
        click(form.findViewById(R.id.btnSearch));
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && "INV003".equals(
                ((OssDeviceList3ListAdapter) rv.getAdapter()).getItem(0).getDeviceSn()));
        // the mix online tile lists an online mix
        PlantCalls.Device mix = new PlantCalls.Device("MIX001");
        mix.deviceType = "mix";
        // The mix is added to the second plant, the one owned by owner2.
        server.plants.plants.get(1).devices.add(mix);
        // Kind 2 picks mix here; the storage search below uses kind 1.
        search(list, 2, R.id.ll_onlineMix);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && "MIX001".equals(
                ((OssDeviceList3ListAdapter) rv.getAdapter()).getItem(0).getDeviceSn()));
        // a storage tile is named as the storage form names it
        search(list, 1, R.id.ll_chargeStorage);
        // The list's tvStatusType shows the all_Charge label for this tile.
        assertEquals(list.getString(R.string.all_Charge), ((TextView) list.findViewById(R.id.tvStatusType)).getText().toString());
    }

    /** On the list's search form: picks the device kind (its position, or -1 to keep it), then taps a status tile. */
    private static void search(OssJKDeviceList3Activity list, int kind, int statusTile) throws Exception {
        click(list.findViewById(R.id.llStatus));
        // Taken before the form is built, so the same intent can be matched in receiveResult.
        ShadowActivity.IntentForResult form = shadowOf(list).getNextStartedActivityForResult();
        OssJKDeviceSearchActivity search = Robolectric.buildActivity(OssJKDeviceSearchActivity.class, form.intent).setup().get();
        // A negative kind skips the device-type dialog and keeps the current kind.
        if (kind >= 0) {
            click(search.findViewById(R.id.llDeviceType));
            DialogFragment kinds = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("circleDialog");
            findList(kinds.getDialog().getWindow().getDecorView()).performItemClick(null, kind, kind);
        }
        click(search.findViewById(statusTile));
        // The form's own result code and intent are passed back, as the platform would deliver
        // them.
        shadowOf(list).receiveResult(form.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void theAliasIsEditedAndAnEmptyOneRefused() throws Exception {
        OssDeviceDeticalTotalV2Activity detail = openDevice();
        action(detail, 0);
        OssDeviceEditActivity edit = next(detail, OssDeviceEditActivity.class);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tvRight).getVisibility());
        click(edit.findViewById(R.id.tvRight));
        // An empty alias is refused with the all_blank toast.
        assertEquals(edit.getString(R.string.all_blank), ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.etNameValue)).setText("Garage inverter");
        click(edit.findViewById(R.id.tvRight));
        waitFor(() -> dialogShows(edit, edit.getString(R.string.all_success)));
        // The success dialog shows only after the server holds the new alias.
        assertEquals("Garage inverter", server.plants.device("INV001").alias);
        confirm(edit);
        // After the dialog is confirmed, the detail must show the new alias in row 1.
        waitFor(() -> "Garage inverter".equals(cell(detail, 1)));
    }

    @Test
    public void aDataloggerIsAddedToTheChosenPlant() throws Exception {
        OssJKDeviceList3Activity list = openList();
        click(list.findViewById(R.id.tvRight));
        OssJKDeviceAddActivity add = next(list, OssJKDeviceAddActivity.class);
        click(add.findViewById(R.id.tvRight));
        // Saving before an owner is picked shows the pick-an-owner toast first.
        assertEquals(add.getString(R.string.请选择所属用户), ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.llUser));
        // -1 is the value of Activity.RESULT_OK.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), -1,
                new Intent().putExtra("username", "owner1").putExtra("serverId", "1"));
        click(add.findViewById(R.id.llPlant));
        String plantId = server.plants.plants.get(0).id;
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), -1,
                new Intent().putExtra("pId", plantId).putExtra("plantName", "Roof"));
        ((EditText) add.findViewById(R.id.etSerialNumber)).setText("DLG0001");
        ((EditText) add.findViewById(R.id.etCheckCode)).setText("wrong");
        click(add.findViewById(R.id.tvRight));
        // A check code that does not match the serial is refused with a toast.
        assertEquals(add.getString(R.string.请输入正确采集器校验码), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.etCheckCode)).setText(AppUtils.validateWebbox("DLG0001"));
        // The check code is computed with AppUtils.validateWebbox from the same serial, so the
        // form accepts it and posts.
        click(add.findViewById(R.id.tvRight));
        waitFor(() -> server.plants.device("DLG0001") != null);
        // The new device is stored with type datalog.
        assertEquals("datalog", server.plants.device("DLG0001").deviceType);
    }
}
