/*
 * Tests the account's meters, the income price screen and the ShineBoost mode screens against the
 * `server.energy` and `server.smartHome` records. `signIn` runs before each test and sets the
 * account to "amy", the owner on every seeded meter and device and the key that saved prices are
 * filed under. Screens are entered with the Intents their callers build, and list rows are read
 * only after their view holders exist. Dialogs are driven through `confirm`, which sets the
 * dialog's wheels in tree order and then presses its OK button. The last test checks that picking
 * a second meter replaces the home's meter only after the replace question is answered "yes".
 */
package com.welbedex.shinephone.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.smarthome.AmmeterListActivity;
import com.welbedex.shinephone.activity.smarthome.ElectricMeterDetailActivity;
import com.welbedex.shinephone.activity.smarthome.ElectricMeterSetActivity;
import com.welbedex.shinephone.activity.smarthome.GroBoostActivity;
import com.welbedex.shinephone.activity.smarthome.GroBoostModeActivity;
import com.welbedex.shinephone.activity.smarthome.GroBoostModeDetailActivity;
import com.welbedex.shinephone.activity.smarthome.GroBoostSetActivity;
import com.welbedex.shinephone.activity.smarthome.SettingCurrencyUnitActivity;
import com.welbedex.shinephone.bean.UserBean;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.standin.EnergyCalls;
import com.welbedex.shinephone.standin.SmartHomeCalls;
import com.welbedex.shinephone.util.Cons;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The account's meters and their readings, the income prices, and the ShineBoost modes. */
@RunWith(RobolectricTestRunner.class)
public class EnergyBoostTest extends AppTestBase {

    @Before
    public void signIn() throws Exception {
        Cons.userBean = UserBean.fromJson(new JSONObject().put("accountName", "amy"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * `findViewHolderForAdapterPosition` returns null until the row is laid out, so callers wait
     * for a non-null holder before calling this; otherwise it throws.
     */
    private static View row(Activity a, int list, int position) {
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Walks the tree depth-first and includes the root, so results come in child order. For
     * example, a time dialog's hour wheel comes before its minute wheel.
     */
    private static <T extends View> List<T> all(View v, Class<T> type, List<T> into) {
        if (type.isInstance(v)) into.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, into);
        }
        return into;
    }

    /** Sets the wheels (or the input) of the dialog shown last and confirms it. */
    private static void confirm(Activity a, int... values) {
        // Always works on the dialog shown most recently, so each call must come after the dialog
        // it is meant to answer has opened.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = all(root, NumberPicker.class, new ArrayList<>());
        // The i-th value goes to the i-th wheel found, so `confirm(a, 8, 0)` sets 8 on the first
        // wheel and 0 on the second. Passing more values than there are wheels throws.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        for (Button b : all(root, Button.class, new ArrayList<>())) {
            if (a.getString(R.string.all_ok).equals(b.getText().toString())) click(b);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void meterIsAddedShowsItsReadingsAndIsRenamed() throws Exception {
        // The meter key combines the logger and the address, so `devId()` here is "DL01-3", the id
        // the home gets once the meter is added.
        EnergyCalls.Meter m = new EnergyCalls.Meter("DL01", "3", "amy");
        m.activePower = 1234.5;
        // There are two days of energy. An old day worth 10.0 and today worth 2.5 give today
        // 2.50kWh, a total of 12.50kWh, and two yearly bars, the first one being 10.
        m.energy.put("2020-01-01", 10.0);
        m.energy.put(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), 2.5);
        server.energy.meters.put(m.devId(), m);

        // the smart-home menu's "add meter", with the meters the home already has (none)
        AmmeterListActivity list = Robolectric.buildActivity(AmmeterListActivity.class,
                new Intent().putParcelableArrayListExtra("ammeterList", new ArrayList<AmmeterBean>())).setup().get();
        // the empty view counts as one item too: wait for the meter the server lists
        waitFor(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rvDevice)).getAdapter()).getData().size() == 1);
        // Waits until the holder exists, because `row` fails while row 0 is not laid out.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rvDevice)).findViewHolderForAdapterPosition(0) != null);
        assertEquals("DL01", ((TextView) row(list, R.id.rvDevice, 0).findViewById(R.id.tv_datalog_sn)).getText().toString());
        // Tapping the meter's row adds it to the home and closes the list, and the meter is stored
        // as a device of type "ameter".
        click(row(list, R.id.rvDevice, 0));
        waitFor(list::isFinishing);
        SmartHomeCalls.Device d = server.smartHome.devices.get("DL01-3");
        assertEquals("ameter", d.devType);

        // the home's device list opens the meter
        ElectricMeterDetailActivity detail = Robolectric.buildActivity(ElectricMeterDetailActivity.class, new Intent()
                .putExtra("devId", "DL01-3").putExtra("online", 1).putExtra("devName", d.name)).setup().get();
        // The 1234.5 W active power is shown with two decimals and a "W" unit.
        waitFor(() -> text(detail, R.id.tv_active).equals("1234.50W"));
        assertEquals("2.50kWh", text(detail, R.id.tv_enegy));
        assertEquals("12.50kWh", text(detail, R.id.tv_all_energy));
        // its total chart has a bar a year (once the curve's parameters have shown the day)
        waitFor(() -> ((android.widget.RadioButton) detail.findViewById(R.id.radio_button11)).isChecked());
        // Switches the curve to the yearly tab. It is only clicked once the first tab is checked,
        // which the preceding wait makes sure of.
        click(detail.findViewById(R.id.radio_button44));
        // The chart is the first child of the `chartsview` container.
        BarChart chart = (BarChart) ((ViewGroup) detail.findViewById(R.id.chartsview)).getChildAt(0);
        // The data set is replaced after loading, so the test waits for both data and the two year
        // entries.
        waitFor(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 2);
        assertEquals(10f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);

        click(detail.findViewById(R.id.tvRight));
        ElectricMeterSetActivity set = next(detail, ElectricMeterSetActivity.class);
        ((EditText) set.findViewById(R.id.tv_type)).setText("  ");
        // A name of only spaces is refused with the "blank" toast, and no rename is sent.
        click(set.findViewById(R.id.tvRight));
        assertEquals(set.getString(R.string.all_blank), ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.tv_type)).setText("Kitchen meter");
        click(set.findViewById(R.id.tvRight));
        waitFor(set::isFinishing);
        // The stored device now has the new name, and the detail screen still open behind shows it
        // too.
        assertEquals("Kitchen meter", d.name);
        assertEquals("Kitchen meter", text(detail, R.id.tv_type));
    }

    @Test
    public void currencyUnitAndPricesAreSavedAndReadBack() throws Exception {
        // the income card of a home with no prices set yet
        SettingCurrencyUnitActivity a = Robolectric.buildActivity(SettingCurrencyUnitActivity.class).setup().get();
        // With no prices stored, the screen starts with one empty rate row. Saving is refused
        // because its time and rate are unset.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_rate_list)).findViewHolderForAdapterPosition(0) != null);
        click(a.findViewById(R.id.tvRight));
        assertEquals(a.getString(R.string.有时间或费率未设置), ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.ll_money_unit));
        // The unit dialog counts as ready only once its wheel exists, since `confirm` picks wheels
        // from the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !all(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                NumberPicker.class, new ArrayList<>()).isEmpty());
        // Wheel index 1 is the unit that then shows as "USD".
        confirm(a, 1);
        assertEquals("USD", text(a, R.id.tv_unit));
        // The time cell opens a start dialog and then an end dialog in turn. 8:00 and 20:00 make
        // up the range "08:00-20:00".
        click(row(a, R.id.rv_rate_list, 0).findViewById(R.id.ll_select_time));
        confirm(a, 8, 0);
        confirm(a, 20, 0);
        // The rate cell opens a dialog with a text field instead of wheels. It is filled with
        // "0.5" and confirmed without wheel values.
        click(row(a, R.id.rv_rate_list, 0).findViewById(R.id.tv_rate_value));
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        all(input, EditText.class, new ArrayList<>()).get(0).setText("0.5");
        confirm(a);
        // Editing the rows sends nothing; only the save button stores the prices.
        assertTrue(server.energy.income.isEmpty());
        click(a.findViewById(R.id.tvRight));
        waitFor(a::isFinishing);
        // Prices are stored under the account name, with the unit and a `conf` object that maps
        // each time range to its rate string.
        EnergyCalls.Income saved = server.energy.income.get("amy");
        assertEquals("USD", saved.unit);
        assertEquals("0.5", saved.conf.getString("08:00-20:00"));

        // opened again with what the server gives back
        SettingCurrencyUnitActivity again = Robolectric.buildActivity(SettingCurrencyUnitActivity.class, new Intent()
                .putExtra("formulaMoneyConf", saved.conf.toString()).putExtra("plantMoney", saved.unit)).setup().get();
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.rv_rate_list)).findViewHolderForAdapterPosition(0) != null);
        assertEquals("USD", text(again, R.id.tv_unit));
        assertEquals("08:00-20:00", ((TextView) row(again, R.id.rv_rate_list, 0).findViewById(R.id.tv_time_value)).getText().toString());
        assertEquals("0.5", ((TextView) row(again, R.id.rv_rate_list, 0).findViewById(R.id.tv_rate_value)).getText().toString());
    }

    @Test
    public void boostModeIsSavedSwitchedOnAndShownAndTheBoostRemoved() throws Exception {
        // The ShineBoost reports 1200 power and 48 temperature, and the device entry below puts it
        // in amy's home as type "shineBoot".
        EnergyCalls.Boost b = new EnergyCalls.Boost("BST1-1");
        b.power = 1200;
        b.temperature = 48;
        server.energy.boosts.put(b.devId, b);
        SmartHomeCalls.Device d = new SmartHomeCalls.Device(b.devId, "amy");
        d.devType = "shineBoot";
        d.name = "Heater";
        server.smartHome.devices.put(d.devId, d);
        // The home's meter list goes to the boost screen under "ammeterlist", which is spelled
        // differently from the meter list's "ammeterList".
        AmmeterBean meter = new AmmeterBean();
        meter.setDeviceSn("DL01-3");
        ArrayList<AmmeterBean> meters = new ArrayList<>();
        meters.add(meter);

        // as the home's device list opens a ShineBoost
        GroBoostActivity boost = Robolectric.buildActivity(GroBoostActivity.class, new Intent().putExtra("devId", b.devId)
                .putExtra("devName", "Heater").putParcelableArrayListExtra("ammeterlist", meters)).setup().get();
        // The power is shown as "1200.0W", with the stored power printed with one decimal.
        waitFor(() -> text(boost, R.id.tv_current_power).equals("1200.0W"));

        click(boost.findViewById(R.id.iv_device_mode));
        GroBoostModeActivity modes = next(boost, GroBoostModeActivity.class);
        waitFor(() -> ((RecyclerView) modes.findViewById(R.id.rv_mode)).findViewHolderForAdapterPosition(1) != null);
        // Row 1 of the mode list opens the fixed mode's editor, whose settings are stored under
        // "fixedconf".
        click(row(modes, R.id.rv_mode, 1));
        GroBoostModeDetailActivity fixed = next(modes, GroBoostModeDetailActivity.class);
        ((EditText) fixed.findViewById(R.id.et_temp)).setText("90");
        ((EditText) fixed.findViewById(R.id.et_power)).setText("1500");
        click(fixed.findViewById(R.id.btnSave));
        // 90 is refused with a toast from the save request, so the test waits for that toast and
        // checks that the editor stays open.
        waitFor(() -> "temperature out of range".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fixed.isFinishing());
        ((EditText) fixed.findViewById(R.id.et_temp)).setText("60");
        click(fixed.findViewById(R.id.btnSave));
        waitFor(fixed::isFinishing);
        // The saved mode keeps the power as the string "1500".
        assertEquals("1500", b.modes.get("fixedconf").getString("power"));

        // the list reloads: the fixed mode is set (off); its switch turns it on
        waitFor(() -> ((RecyclerView) modes.findViewById(R.id.rv_mode)).findViewHolderForAdapterPosition(1) != null
                && row(modes, R.id.rv_mode, 1).findViewById(R.id.ll_onoff) != null);
        // The power line combines the boil-power label and "1500W".
        assertEquals(modes.getString(R.string.烧水功率) + "1500W",
                ((TextView) row(modes, R.id.rv_mode, 1).findViewById(R.id.tv_mode_power)).getText().toString());
        // its name is readable on the off mode's white card
        assertTrue(android.graphics.Color.luminance(((TextView) row(modes, R.id.rv_mode, 1).findViewById(R.id.tv_mode_name)).getCurrentTextColor()) < 0.1f);
        // The switch sets the stored mode's status to "1", and the boost screen then shows the
        // fixed-mode label.
        click(row(modes, R.id.rv_mode, 1).findViewById(R.id.ll_onoff));
        waitFor(() -> "1".equals(b.modes.get("fixedconf").optString("status")));
        waitFor(() -> text(boost, R.id.tv_device_mode).equals(boost.getString(R.string.固定模式)));

        // its settings remove it
        click(boost.findViewById(R.id.ivRight));
        // Delete on the settings screen removes the boost from the home's devices.
        click(next(boost, GroBoostSetActivity.class).findViewById(R.id.btnDelete));
        waitFor(() -> !server.smartHome.devices.containsKey(b.devId));
    }

    /** A meter picked while the home has one asks first: "no" keeps the old meter, "yes" replaces it. */
    @Test
    public void anotherMeterIsOnlyAddedWhenTheReplaceQuestionIsConfirmed() throws Exception {
        // The server lists one meter, DL01-3, while the home already has DL00-1. Because the home
        // has a meter, picking the new one asks about replacing it.
        server.energy.meters.put("DL01-3", new EnergyCalls.Meter("DL01", "3", "amy"));
        SmartHomeCalls.Device old = new SmartHomeCalls.Device("DL00-1", "amy");
        old.devType = "ameter";
        server.smartHome.devices.put(old.devId, old);
        AmmeterBean had = new AmmeterBean();
        had.setDeviceSn("DL00-1");
        ArrayList<AmmeterBean> home = new ArrayList<>();
        home.add(had);
        AmmeterListActivity list = Robolectric.buildActivity(AmmeterListActivity.class,
                new Intent().putParcelableArrayListExtra("ammeterList", home)).setup().get();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rvDevice)).getAdapter()).getData().size() == 1
                && ((RecyclerView) list.findViewById(R.id.rvDevice)).findViewHolderForAdapterPosition(0) != null);

        click(row(list, R.id.rvDevice, 0));
        // Answers the replace question with "no".
        com.welbedex.shinephone.me.LogoutTest.clickDialogButton(list, R.string.all_no);
        // Gives any request the "no" might send time to land, so the checks below would see it.
        Thread.sleep(300); // time for a request the "no" might send
        waitFor(() -> true);
        // After "no" the list stays open, the old meter is kept and the new one is not added.
        assertFalse(list.isFinishing());
        assertTrue(server.smartHome.devices.containsKey("DL00-1"));
        assertFalse(server.smartHome.devices.containsKey("DL01-3"));

        // The same pick answered "yes" adds DL01-3, removes DL00-1 and closes the list.
        click(row(list, R.id.rvDevice, 0));
        com.welbedex.shinephone.me.LogoutTest.clickDialogButton(list, R.string.all_ok);
        waitFor(list::isFinishing);
        assertTrue(server.smartHome.devices.containsKey("DL01-3"));
        assertFalse(server.smartHome.devices.containsKey("DL00-1"));
    }
}
