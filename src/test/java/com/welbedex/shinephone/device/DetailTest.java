package com.welbedex.shinephone.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.InverterDetailDevice3Activity;
import com.welbedex.shinephone.activity.MixDetailActivity;
import com.welbedex.shinephone.activity.NewInverterdevicedataActivity;
import com.welbedex.shinephone.activity.TLXHDetailActivity;
import com.welbedex.shinephone.activity.mix.MixParamsActivity;
import com.welbedex.shinephone.standin.DeviceCalls;
import com.welbedex.shinephone.tool.RoundProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import com.welbedex.shinephone.activity.NewInverterdevicedataOtherActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends AppTestBase {

    private static final String SN = "INV0000001";
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /** The inverter detail shows the server's power, energy and model, and the power curve of the day. */
    @Test
    public void inverterDetailShowsPowerEnergyAndDayChart() throws Exception {
        DeviceCalls.Device d = inverter();
        InverterDetailDevice3Activity act = open(InverterDetailDevice3Activity.class, "inverter");

        waitFor(() -> "GH-3000".equals(text(act, R.id.tv_model_value)));
        assertTrue(text(act, R.id.tv_ele_today).contains("12.5kWh"));
        // The total, 112.5 kWh, is today's 12.5 plus the 100 put on the first of last month.
        assertTrue(text(act, R.id.tv_ele_total).contains("112.5kWh"));
        assertTrue(text(act, R.id.tv_current_power).startsWith("1500"));
        RoundProgressBar ring = act.findViewById(R.id.roundProgressBar1);
        // 50 matches the current 1500 W against the nominal 3000 W: 1500 / 3000 = 0.5.
        waitFor(() -> ring.getProgress() == 50);
        waitFor(() -> chart(act).getData() != null && chart(act).getData().getEntryCount() == 2);
        // Two points at 08:00 (500 W) and 12:00 (1500 W), so the highest value is 1500.
        assertEquals(1500f, chart(act).getData().getYMax(), 0.01);
        // its time axis names the points' times
        assertEquals("08:00", chart(act).getXAxis().getFormattedLabel(chart(act).getData().getXMin()));
        assertEquals(day.format(new java.util.Date()), text(act, R.id.txData));
    }

    /** The date arrows step the requested day back and forth; a step past today is refused. */
    @Test
    public void dateStepsChangeTheRequestedDay() throws Exception {
        DeviceCalls.Device d = inverter();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = day.format(c.getTime());
        // Yesterday gets three points, so a chart of three entries proves the request moved to
        // that day.
        d.power.put(yesterday, points("07:00", 100, "09:00", 400, "11:00", 900));
        InverterDetailDevice3Activity act = open(InverterDetailDevice3Activity.class, "inverter");
        waitFor(() -> chart(act).getData() != null && chart(act).getData().getEntryCount() == 2);
        String today = text(act, R.id.txData);

        // btnadvance steps to the day before, and btnback steps toward today.
        click(act.findViewById(R.id.btnadvance));
        assertEquals(yesterday, text(act, R.id.txData));
        waitFor(() -> chart(act).getData().getEntryCount() == 3);

        click(act.findViewById(R.id.btnback));
        assertEquals(today, text(act, R.id.txData));
        waitFor(() -> chart(act).getData().getEntryCount() == 2);
        // A second step forward from today is refused, so the label keeps today's date.
        click(act.findViewById(R.id.btnback));
        assertEquals(today, text(act, R.id.txData));
    }

    /** A TLX-H's detail (as an alarm's detail opens it) shows its battery and grid; "all parameters" opens its data. */
    @Test
    public void tlxhDetailShowsBatteryAndOpensItsData() throws Exception {
        DeviceCalls.Device d = inverter();
        d.soc = 80;
        d.soc2 = 60;
        d.pCharge = 500;
        // pCharge 500 should read as charging at 500.0W, and pExport 200 as sending to the grid.
        d.pExport = 200;
        d.readings.put("Vpv1(V)", 350.5);
        d.readings.put("Ppv1(W)", 1200);
        d.readings.put("Fac(Hz)", 50.02);
        TLXHDetailActivity act = open(TLXHDetailActivity.class, "tlx");

        waitFor(() -> "80%".equals(text(act, R.id.tv_battary_percent)));
        assertEquals("60%", text(act, R.id.tv_battary_percent_2));
        assertEquals(act.getString(R.string.c1_charging), text(act, R.id.tv_take_status));
        assertEquals("500.0W", text(act, R.id.tv_take_power));
        assertEquals(act.getString(R.string.c1_to_grid), text(act, R.id.tv_electric_status));
        // The title comes from the deviceAilas extra that open puts, not from the server.
        assertEquals("Inverter 1", text(act, R.id.tvTitle));

        click(act.findViewById(R.id.ll_all_params));
        Intent next = shadowOf(act).getNextStartedActivity();
        NewInverterdevicedataActivity data = Robolectric.buildActivity(NewInverterdevicedataActivity.class, next).setup().get();
        waitFor(() -> "GH-3000".equals(text(data, R.id.tv_modelValue)));
        // The version shown joins fwVersion and innerVersion with a slash.
        assertEquals("GH1.0/gh01", text(data, R.id.tv_versionValue));
        RecyclerView other = data.findViewById(R.id.rv_other);
        waitFor(() -> other.getAdapter().getItemCount() == 3);
        RecyclerView important = data.findViewById(R.id.rv_important);
        waitFor(() -> important.getAdapter().getItemCount() == 8);
    }

    /** A Mix device's detail shows its battery in the charge row and its load; month bars sum the days. */
    @Test
    public void mixDetailShowsBatteryLoadAndMonth() throws Exception {
        DeviceCalls.Device d = inverter();
        d.soc = 35;
        d.pDischarge = 700;
        d.pLoad = 900;
        MixDetailActivity act = open(MixDetailActivity.class, "mix");

        waitFor(() -> "35%".equals(text(act, R.id.tv_battary_percent)));
        assertEquals(act.getString(R.string.c1_discharging), text(act, R.id.tv_charging_status));
        assertEquals("900.0W", text(act, R.id.tv_take_power));
        Calendar c = Calendar.getInstance();
        // The day is set to 2 before the month is moved back, so the date is valid in every month.
        // It gives a second bar beside the 100 kWh on the first.
        c.set(Calendar.DAY_OF_MONTH, 2);
        c.add(Calendar.MONTH, -1);
        d.energy.put(day.format(c.getTime()), 20.0);
        waitFor(() -> chart(act).getData() != null);
        // radio_button22 switches the chart to months, and btnadvance then steps back to last
        // month, whose label is yyyy-MM.
        click(act.findViewById(R.id.radio_button22));
        click(act.findViewById(R.id.btnadvance));
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(c.getTime()), text(act, R.id.txData));
        waitFor(() -> chart(act).getData() != null && chart(act).getData().getEntryCount() == 2);
        // Last month's bars are 100 and 20, so the highest is 100.
        assertEquals(100f, chart(act).getData().getYMax(), 0.01);
    }

    /** "all parameters" of a Mix's detail opens its parameters: its serial, model and the readings the server holds. */
    @Test
    public void mixParamsShowTheDevicesReadings() throws Exception {
        DeviceCalls.Device d = inverter();
        d.soc = 60;
        d.pCharge = 800;
        d.readings.put("Vpv1(V)", 351.2);
        d.readings.put("Vbat(V)", 52.4);
        MixDetailActivity detail = open(MixDetailActivity.class, "mix");
        waitFor(() -> "60%".equals(text(detail, R.id.tv_battary_percent)));

        click(detail.findViewById(R.id.ll_all_params));
        MixParamsActivity act = Robolectric.buildActivity(MixParamsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals(SN, text(act, R.id.textView2));
        assertEquals("GH-3000", text(act, R.id.textView12));
        assertEquals("GH1.0/gh01", text(act, R.id.textView10));
        RecyclerView rv = act.findViewById(R.id.recycleView);
        waitFor(() -> "351.2".equals(cell(rv, 0)));
        // Row 3 carries the battery charge power name and the value 800W, from pCharge 800.
        assertEquals(act.getString(R.string.m电池充电功率), cell(rv, 3, R.id.tv_name));
        assertEquals("52.4", cell(rv, 2));
        assertEquals("800W", cell(rv, 3));
        assertEquals("60%", cell(rv, 5));
        // Row 6 shows today's energy, 12.5 kWh, from inverter().
        assertEquals("12.5kWh", cell(rv, 6));
        assertEquals(15, rv.getAdapter().getItemCount());
    }

    private static String cell(RecyclerView rv, int row) {
        return cell(rv, row, R.id.tv_value);
    }

    private static String cell(RecyclerView rv, int row, int id) {
        // measure with zero specs, then a fixed 1000x4000 layout, binds enough rows without a
        // window. getChildAt(row) matches adapter position only because the list is never
        // scrolled.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** A device with today's energy 12.5 kWh, 100 kWh on the first of last month, and two power points today. */
    private DeviceCalls.Device inverter() {
        DeviceCalls.Device d = server.devices.device(SN);
        d.model = "GH-3000";
        d.fwVersion = "GH1.0";
        d.innerVersion = "gh01";
        d.nominalPower = 3000;
        d.pac = 1500;
        String today = day.format(new java.util.Date());
        d.energy.put(today, 12.5);
        Calendar c = Calendar.getInstance();
        // Setting the day before moving the month keeps the result on the first of last month,
        // whatever today's date is.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        d.energy.put(day.format(c.getTime()), 100.0);
        d.power.put(today, points("08:00", 500, "12:00", 1500));
        return d;
    }

    /** Starts a detail screen with the extras an alarm's detail screen puts. */
    private <T extends Activity> T open(Class<T> screen, String deviceType) {
        // The keys are spelled as the detail screens read them, deviceAilas included. The serial
        // sent matches the one inverter() seeds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("id", SN).putExtra("deviceAilas", "Inverter 1").putExtra("datalogSn", "DL0001").putExtra("model", "")
                .putExtra("deviceType", deviceType).putExtra("plantId", "1").putExtra("lost", false).putExtra("deviceStatus", 1);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Map<String, Double> points(Object... timeAndValue) {
        Map<String, Double> m = new HashMap<>();
        // Arguments come in time, value pairs; an odd count throws on the missing value, and any
        // Number is stored as a double.
        for (int i = 0; i < timeAndValue.length; i += 2) m.put((String) timeAndValue[i], ((Number) timeAndValue[i + 1]).doubleValue());
        return m;
    }

    private static Chart<?> chart(Activity act) {
        // The screens put the chart as the first child of the chartsview container.
        return (Chart<?>) ((ViewGroup) act.findViewById(R.id.chartsview)).getChildAt(0);
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** "all parameters" tapped while the inverter's parameters are still on their way opens them (it crashed). */
    @Test
    public void allParamsBeforeParamsArriveOpensParams() throws Exception {
        inverter();
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        server.route("/newTwoDeviceAPI.do?op=getOtherInvParams", call -> {
            try { answer.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            return com.welbedex.shinephone.standin.AppServer.fail("late");
        });
        InverterDetailDevice3Activity act = open(InverterDetailDevice3Activity.class, "inverter");
        try {
            click(act.findViewById(R.id.ll_all_params));
        } finally {
            answer.countDown();
        }
        // The next screen must be started at once by the click, without the parameters having
        // arrived.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(NewInverterdevicedataOtherActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The important rows show each string's voltage under voltage and its current under current. */
    @Test
    public void otherDeviceDataShowsVoltageAndCurrentInTheirColumns() throws Exception {
        DeviceCalls.Device d = inverter();
        d.readings.put("Vpv1(V)", 350.5);
        d.readings.put("Ipv1(A)", 5.2);
        InverterDetailDevice3Activity act = open(InverterDetailDevice3Activity.class, "inverter");
        waitFor(() -> "GH-3000".equals(text(act, R.id.tv_model_value)));
        click(act.findViewById(R.id.ll_all_params));
        NewInverterdevicedataOtherActivity data = Robolectric.buildActivity(NewInverterdevicedataOtherActivity.class,
                shadowOf(act).getNextStartedActivity()).setup().get();
        RecyclerView important = data.findViewById(R.id.rv_important);
        // Row 0 holds string 1: Vpv1 must show under tv_volt and Ipv1 under tv_current.
        waitFor(() -> "350.5".equals(cell(important, 0, R.id.tv_volt)));
        assertEquals("5.2", cell(important, 0, R.id.tv_current));
    }
}
