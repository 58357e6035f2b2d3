/*
 * Exercises the settings lists of several inverter families and the set screens their rows open,
 * checking what the server's params hold for the device afterwards. Each test logs in first.
 * openItem then lays out the list, clicks a row, answers the set-password dialog when one appears,
 * and builds the screen from the intent the row started, because Robolectric records that intent
 * without launching it. Dialogs are reached through the fragment tagged "circleDialog", and their
 * fields and buttons are found by walking the dialog's view tree for an EditText or an exact text.
 * Written values are checked in the server's map or on a reopened screen.
 */
package com.welbedex.shinephone.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.ossactivity.OssPVGridSingleSetActivity;
import com.welbedex.shinephone.activity.BackFlowActivity;
import com.welbedex.shinephone.activity.InverterMax3SetActivity;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.PVRateMemoryActivity;
import com.welbedex.shinephone.activity.mix.MixSetAcDisChargeActivity;
import com.welbedex.shinephone.activity.mix.MixSetActivity;
import com.welbedex.shinephone.activity.newset.NewSet4EdittextActivity;
import com.welbedex.shinephone.activity.newset.NewSet6EdittextActivity;
import com.welbedex.shinephone.activity.newset.NewSetOneEdittextActivity;
import com.welbedex.shinephone.activity.newset.NewSetOneSelectActivity;
import com.welbedex.shinephone.activity.v2.DeviceOneTextActivity;
import com.welbedex.shinephone.activity.v2.TLXHSetActivity;
import com.welbedex.shinephone.bean.v2.ReadTypeBean;
import com.welbedex.shinephone.standin.DeviceCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.welbedex.shinephone.activity.v2.TLXHUsNoBDCSetActivity;
import com.welbedex.shinephone.adapter.NewSetTypeV1Adapter;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /**
     * Serial shared by the TLX-H, MAX and back-flow tests; the mix tests use their own serial.
     */
    private static final String SN = "TLXH000001";

    /** A TLX-H setting typed on the generic one-field screen is stored, and shown again when the setting is reopened. */
    @Test
    public void tlxhSettingIsWrittenAndReadBack() throws Exception {
        login();
        DeviceCalls.Device d = server.devices.device(SN);
        TLXHSetActivity list = start(TLXHSetActivity.class, new Intent().putExtra("sn", SN).putExtra("tlxhType", 0));

        // a wrong set password opens nothing and says so
        RecyclerView rows = list.findViewById(R.id.recycleView);
        // Waits until row 19 exists before laying out and clicking it.
        waitFor(() -> rows.getAdapter().getItemCount() > 19);
        // The exact 1000 by 4000 size gives the list room to lay out rows from the top down to
        // index 19, so getChildAt reaches them; without layout it has no child views.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 4000);
        // The row is clicked directly rather than through openItem, so the test can type the wrong
        // password itself instead of the server's.
        click(rows.getChildAt(19));
        waitFor(() -> findEdit(dialogView(list)) != null);
        findEdit(dialogView(list)).setText("wrong");
        clickDialogButton(list, list.getString(R.string.all_ok));
        // The refusal is shown as a further dialog, and no screen has been started; the OK below
        // dismisses it before the next attempt.
        waitFor(() -> findText(dialogView(list), list.getString(R.string.password_prompt)) != null);
        assertNull(shadowOf(list).getNextStartedActivity());
        clickDialogButton(list, list.getString(R.string.all_ok));

        // openItem clicks the same row again and answers the password prompt with the password the
        // server holds.
        NewSetOneEdittextActivity set = openItem(list, 19);
        ((EditText) set.findViewById(R.id.etContent)).setText("58");
        click(set.findViewById(R.id.btnOK));
        // btnOK first opens a confirmation dialog; the value is sent only after its OK.
        clickDialogButton(set, set.getString(R.string.all_ok));
        waitFor(() -> d.params.get("tlx_cv_voltage") != null);
        assertArrayEquals(new String[]{"58"}, d.params.get("tlx_cv_voltage"));

        NewSetOneEdittextActivity again = openItem(list, 19);
        // The reopened screen shows the stored 58, so the row reads the device's current value
        // when it opens.
        assertEquals("58", ((EditText) again.findViewById(R.id.etContent)).getText().toString());

        // a grid limit row opens its one-number screen, which writes the value under the row's name
        OssPVGridSingleSetActivity high = openItem(list, 4, OssPVGridSingleSetActivity.class);
        ((EditText) high.findViewById(R.id.etContent)).setText("253");
        click(high.findViewById(R.id.btnOK));
        clickDialogButton(high, high.getString(R.string.all_ok));
        waitFor(() -> d.params.get("pv_grid_voltage_high") != null);
        assertArrayEquals(new String[]{"253"}, d.params.get("pv_grid_voltage_high"));

        // the reset to factory is a command with no value, confirmed and sent
        DeviceOneTextActivity reset = openItem(list, 22, DeviceOneTextActivity.class);
        click(reset.findViewById(R.id.btnFinish));
        clickDialogButton(reset, reset.getString(R.string.all_ok));
        waitFor(() -> d.params.get("tlx_reset_to_factory") != null);

        // the stored settings still come back after the reset, a two-valued one under the names its screen reads
        d.params.put("pv_active_p_rate", new String[]{"70", "0"});
        PVRateMemoryActivity rate = openItem(list, 1, PVRateMemoryActivity.class);
        assertEquals("70", ((EditText) rate.findViewById(R.id.etParam2)).getText().toString());
        assertFalse(((Switch) rate.findViewById(R.id.swTurn)).isChecked());
        // its read button shows what the device holds now, the memory switch on again
        d.params.put("pv_active_p_rate", new String[]{"80", "1"});
        // After the device's entry changes to "80","1", the read button refetches it: the field
        // becomes 80 and swTurn turns on, so the second value drives the switch.
        click(rate.findViewById(R.id.tvRight));
        waitFor(() -> "80".equals(((EditText) rate.findViewById(R.id.etParam2)).getText().toString()));
        assertTrue(((Switch) rate.findViewById(R.id.swTurn)).isChecked());

        // a one-select setting reopens on the choice the device holds
        d.params.put("ac_charge", new String[]{"1"});
        NewSetOneSelectActivity charge = openItem(list, 27, NewSetOneSelectActivity.class);
        // The stored "1" is shown as the text of R.string.m88使能.
        assertEquals(charge.getString(R.string.m88使能), ((TextView) charge.findViewById(R.id.tvContent)).getText().toString());
    }

    /** The back-flow screen sends watts until a unit is picked, and reads a value back in the unit it was set in. */
    @Test
    public void backFlowReadsBackItsUnit() throws Exception {
        login();
        // The stored entry holds three values, with 3000 as the one shown in etParam2.
        server.devices.device(SN).params.put("backflow_setting", new String[]{"1", "3000", "1"});
        BackFlowActivity flow = start(BackFlowActivity.class, new Intent().putExtra("type", 1).putExtra("paramId", "backflow_setting")
                .putExtra("sn", SN).putExtra("deviceType", 20).putExtra("readType", ReadTypeBean.TLX_TYPE));
        TextView unit = flow.findViewById(R.id.tvUnit);
        // Before any pick, the unit label is watts.
        assertEquals(flow.getString(R.string.all_power_w), unit.getText().toString());
        // a unit picked, then the value read back
        click(flow.findViewById(R.id.vUnit));
        // The unit chooser is found under the same "circleDialog" tag as the other dialogs.
        DialogFragment units = (DialogFragment) flow.getSupportFragmentManager().findFragmentByTag("circleDialog");
        // performItemClick with a null view picks position 0 without the list having to lay out
        // its rows.
        findList(units.getDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
        assertEquals(flow.getString(R.string.m306功率百分比) + "(%)", unit.getText().toString());
        click(flow.findViewById(R.id.tvRight));
        waitFor(() -> "3000".equals(((EditText) flow.findViewById(R.id.etParam2)).getText().toString()));
        // Reading back restores the watt label even though the percentage had been picked, so the
        // unit comes from the stored entry and not from the pick.
        assertEquals(flow.getString(R.string.all_power_w), unit.getText().toString());
    }

    /** A MAX setting is refused by the screen when empty and by its range when out of it; a value in range is stored. */
    @Test
    public void maxSettingRefusesEmptyAndOutOfRange() throws Exception {
        login();
        DeviceCalls.Device d = server.devices.device(SN);
        InverterMax3SetActivity list = start(InverterMax3SetActivity.class,
                new Intent().putExtra("inverterId", SN).putExtra("deviceType", "max").putExtra("maxType", 3));
        NewSetOneEdittextActivity set = openItem(list, 1);
        EditText value = set.findViewById(R.id.etContent);

        click(set.findViewById(R.id.btnOK));
        // An empty field is refused by a toast at once, with no confirmation dialog and no
        // request.
        assertEquals(set.getString(R.string.all_blank), ShadowToast.getTextOfLatestToast());

        value.setText("150");
        click(set.findViewById(R.id.btnOK));
        clickDialogButton(set, set.getString(R.string.all_ok));
        // 150 is sent after confirming and refused with a dialog; the assertNull shows nothing was
        // stored, and the OK below closes the dialog.
        waitFor(() -> findText(dialogView(set), set.getString(R.string.inverterset_set_no_numberblank)) != null);
        assertNull(d.params.get("max_active_p_rate"));
        clickDialogButton(set, set.getString(R.string.all_ok));

        value.setText("80");
        click(set.findViewById(R.id.btnOK));
        clickDialogButton(set, set.getString(R.string.all_ok));
        waitFor(() -> d.params.get("max_active_p_rate") != null);
        assertArrayEquals(new String[]{"80"}, d.params.get("max_active_p_rate"));
        // the app's own answer (its success dialog) before the next value
        waitFor(() -> findText(dialogView(set), set.getString(R.string.all_success)) != null);
        clickDialogButton(set, set.getString(R.string.all_ok));

        // the server failing: the set says so
        server.route("/newInverterAPI.do?op=maxSetApi", call -> {
            throw new IllegalStateException("down");
        });
        // Cleared so that only a toast raised after this failure can satisfy the wait below.
        ShadowToast.reset();
        value.setText("70");
        click(set.findViewById(R.id.btnOK));
        clickDialogButton(set, set.getString(R.string.all_ok));
        waitFor(() -> set.getString(R.string.serviceerror).equals(ShadowToast.getTextOfLatestToast()));

        // a select whose stored value it can't name shows no item, and OK without a choice isn't sent as the first item
        d.params.put("max_lcd_Language", new String[]{"9"});
        NewSetOneSelectActivity language = openItem(list, 11, NewSetOneSelectActivity.class);
        click(language.findViewById(R.id.btnOK));
        // OK with nothing chosen gives the same blank toast, and the assertArrayEquals shows the
        // stored "9" was left unchanged rather than overwritten with the first item.
        assertEquals(set.getString(R.string.all_blank), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"9"}, d.params.get("max_lcd_Language"));
    }

    /** A mix setting (as the mix detail screen opens the list) is written and its success shown. */
    @Test
    public void mixSettingIsWritten() throws Exception {
        login();
        DeviceCalls.Device d = server.devices.device("MIX0000001");
        // deviceType 0 opens the mix rows; the SPA test below uses 2 on the same screen.
        MixSetActivity list = start(MixSetActivity.class, new Intent().putExtra("serialNum", "MIX0000001").putExtra("deviceType", 0));
        NewSetOneEdittextActivity set = openItem(list, 4);
        ((EditText) set.findViewById(R.id.etContent)).setText("60");
        click(set.findViewById(R.id.btnOK));
        clickDialogButton(set, set.getString(R.string.all_ok));
        // Waiting for the success dialog also means the server has answered, so the params can be
        // checked without a further wait.
        waitFor(() -> findText(dialogView(set), set.getString(R.string.all_success)) != null);
        assertArrayEquals(new String[]{"60"}, d.params.get("pv_active_p_rate"));
    }

    /** An SPA's four-field setting is written; its six-field setting opens with its fields. */
    @Test
    public void spaFourAndSixFieldSettings() throws Exception {
        login();
        DeviceCalls.Device d = server.devices.device("MIX0000001");
        MixSetActivity list = start(MixSetActivity.class, new Intent().putExtra("serialNum", "MIX0000001").putExtra("deviceType", 2));
        NewSet4EdittextActivity four = openItem(list, 2, NewSet4EdittextActivity.class);
        ((EditText) four.findViewById(R.id.etContent)).setText("5500");
        click(four.findViewById(R.id.btnOK));
        clickDialogButton(four, four.getString(R.string.all_ok));
        waitFor(() -> d.params.get("lfrt_1_2_time") != null);
        assertEquals("5500", d.params.get("lfrt_1_2_time")[0]);
        NewSet6EdittextActivity six = openItem(list, 5, NewSet6EdittextActivity.class);
        // The six-field screen shows its range hint "450~550" in the fifth note field as soon as
        // it opens.
        assertEquals("450~550", ((TextView) six.findViewById(R.id.tvTitleNote5)).getText().toString());
    }

    /** Mix charge windows left unset are refused by the screen, not sent. */
    @Test
    public void mixChargeWindowsLeftUnsetAreRefused() throws Exception {
        login();
        MixSetActivity list = start(MixSetActivity.class, new Intent().putExtra("serialNum", "MIX0000001").putExtra("deviceType", 0));
        MixSetAcDisChargeActivity set = openItem(list, 0, MixSetAcDisChargeActivity.class);
        // value5 is hidden on this screen, so only value3 and value4 are filled.
        assertFalse(set.findViewById(R.id.value5).isShown());
        ((EditText) set.findViewById(R.id.value3)).setText("50");
        ((EditText) set.findViewById(R.id.value4)).setText("90");
        click(set.findViewById(R.id.btnFinish));
        // No time button was set, so the screen refuses with a toast before sending.
        assertEquals(set.getString(R.string.m224选择设置值), ShadowToast.getTextOfLatestToast());
    }

    /** A mix's discharge windows go to the server whole (power, SOC, each window's times and switch) and come back on reopening. */
    @Test
    public void mixDischargeWindowsAreSentAndReadBack() throws Exception {
        login();
        DeviceCalls.Device d = server.devices.device("MIX0000001");
        MixSetActivity list = start(MixSetActivity.class, new Intent().putExtra("serialNum", "MIX0000001").putExtra("deviceType", 0));
        MixSetAcDisChargeActivity set = openItem(list, 0, MixSetAcDisChargeActivity.class);
        ((EditText) set.findViewById(R.id.value3)).setText("40");
        ((EditText) set.findViewById(R.id.value4)).setText("20");
        // Three windows, each with a start and an end button.
        int[] times = {R.id.btnTime1, R.id.btnTime2, R.id.btn2Time1, R.id.btn2Time2, R.id.btn3Time1, R.id.btn3Time2};
        for (int i = 0; i < times.length; i++) {
            click(set.findViewById(times[i]));
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // Picks hour 4*i+1 at minute 5: i=0 gives 01:05, i=1 gives 05:05 for btnTime2, and so
            // on up to i=5 giving 21:05.
            picker.updateTime(4 * i + 1, 5);
            click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        click(set.findViewById(R.id.btnFinish));
        waitFor(() -> d.params.get("mix_ac_discharge_time_period") != null);
        String[] sent = d.params.get("mix_ac_discharge_time_period");
        // The whole set arrives as one 17-value entry whose first value is the 40 typed into
        // value3.
        assertEquals(17, sent.length);
        assertEquals("40", sent[0]);

        MixSetAcDisChargeActivity again = openItem(list, 0, MixSetAcDisChargeActivity.class);
        waitFor(() -> "40".equals(((TextView) again.findViewById(R.id.value3)).getText().toString()));
        // btnTime2 was set at i=1, so the reopened screen must show 05:05.
        assertEquals("05:05", ((TextView) again.findViewById(R.id.btnTime2)).getText().toString());
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Sets the component on the given intent so callers can pass a bare Intent holding only
        // extras.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks the settings list's row (once the list has come) and starts the set screen it opens. */
    private NewSetOneEdittextActivity openItem(Activity list, int row) throws Exception {
        return openItem(list, row, NewSetOneEdittextActivity.class);
    }

    /**
     * Requires a list with a recycleView whose click starts a screen; the result is built from the
     * started intent, because Robolectric does not launch it.
     */
    private <T extends Activity> T openItem(Activity list, int row, Class<T> screen) throws Exception {
        RecyclerView rv = list.findViewById(R.id.recycleView);
        waitFor(() -> rv.getAdapter().getItemCount() > row);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        click(rv.getChildAt(row));
        // A one-element array, because the lambdas below can only capture effectively final locals
        // yet must hand back the intent they take.
        Intent[] next = new Intent[1];
        // the list's first setting asks the set password the server gives
        waitFor(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null || findEdit(dialogView((AppCompatActivity) list)) != null);
        if (next[0] == null) {
            // Types the first password in the server's setPasswords; this throws if the map is
            // empty.
            findEdit(dialogView((AppCompatActivity) list)).setText(server.devices.setPasswords.values().iterator().next());
            clickDialogButton((AppCompatActivity) list, list.getString(R.string.all_ok));
            waitFor(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        }
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /**
     * Depth-first search returning the first EditText in the tree; a null view is neither type and
     * gives null.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View dialogView(AppCompatActivity act) {
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("circleDialog");
        // Null both when the fragment isn't added and when its dialog hasn't been created yet, so
        // callers can poll on it.
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    private static void clickDialogButton(AppCompatActivity act, String text) throws Exception {
        // Waits until the dialog shows a view with exactly this text, then clicks the first such
        // view found.
        waitFor(() -> findText(dialogView(act), text) != null);
        click(findText(dialogView(act), text));
    }

    private static View findText(View v, String text) {
        // Needs the whole text to match exactly, so a label that only contains the text is passed
        // over.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void login() throws Exception {
        server.addUser("alice", "secret");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("alice");
        ((EditText) login.findViewById(R.id.etPwd)).setText("secret");
        click(login.findViewById(R.id.btnLogin));
        // The main screen the login starts (Cons.userBean may be left from an earlier test, and the
        // login's start would otherwise be taken for a setting screen's).
        waitFor(() -> shadowOf(login).getNextStartedActivity() != null);
    }

    /** The US TL-XH (no BDC) settings list offers its custom PF curve row. */
    @Test
    public void tlxhUsNoBdcListsItsCustomPfCurve() throws Exception {
        login();
        TLXHUsNoBDCSetActivity list = start(TLXHUsNoBDCSetActivity.class, new Intent().putExtra("sn", SN));
        // The serial is the only extra this list is started with.
        RecyclerView rows = list.findViewById(R.id.recycleView);
        NewSetTypeV1Adapter adapter = (NewSetTypeV1Adapter) rows.getAdapter();
        // Waits until the list has filled, then checks the exact count, so an extra or missing row
        // fails the test.
        waitFor(() -> adapter.getData().size() > 15);
        assertEquals(17, adapter.getData().size());
        // Row 16 is the last of the 17 rows.
        assertEquals(list.getString(R.string.m自定义PF曲线), adapter.getItem(16).getTitle());
    }
}
