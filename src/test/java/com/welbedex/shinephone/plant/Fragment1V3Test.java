/*
 * Robolectric tests of the plant page. Each test seeds the server with a plant and its devices for
 * the test user, signs in through the login screen, and taps the plant in the plants tab. It then
 * checks the Fragment1V3 page's header, its tip, its device rows and the screens those rows open.
 * addPlant runs before every test and empties the stored device rows. Tests change the server
 * before calling showPlant, because the page shows whatever the server holds when it opens.
 * showPlant fills main and mainController, which open and the rotation test then use.
 */
package com.welbedex.shinephone.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.AddPlantV2Activity;
import com.welbedex.shinephone.activity.InverterDetailActivity;
import com.welbedex.shinephone.activity.TLXDetailActivity;
import com.welbedex.shinephone.activity.TLXSetActivity;
import com.welbedex.shinephone.activity.InverterPumperSetActivity;
import com.welbedex.shinephone.activity.InverterSet2Activity;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.OtherDeviceDetailDeviceActivity;
import com.welbedex.shinephone.activity.Spa3000DetailActivity;
import com.welbedex.shinephone.activity.mix.MixSetActivity;
import com.welbedex.shinephone.activity.v2.ErrDialogActivity;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.shinephone.fragment.Fragment1V3;
import com.welbedex.shinephone.sqlite.RealmUtils;
import com.welbedex.shinephone.standin.PlantCalls;
import com.welbedex.shinephone.util.Cons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class Fragment1V3Test extends AppTestBase {

    /**
     * Casts the found view to TextView, so an id that is missing from root or that names a
     * non-text view fails the test with an exception rather than an assertion.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Set up fresh in addPlant for every test; its id is what the plant page, the store and the
     * edit intent are checked against.
     */
    private PlantCalls.Plant roof;
    private MainActivity main;
    /**
     * Kept after showPlant so a test can recreate the same activity through its controller, as a
     * rotation would.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> mainController;

    /** A user's plant of 5000 W whose inverter made 3.5 kWh today, 800 kWh in all. */
    @Before
    public void addPlant() {
        // Rows stored by an earlier test would otherwise stay in the default Realm; the device-row
        // test counts exactly three stored rows for this plant.
        Realm.getDefaultInstance().executeTransaction(r -> r.where(Fragment1ListBean.class).findAll().deleteAllFromRealm());
        // The user returned by addUser owns the plant, so signing in as that user lists it in the
        // plants tab.
        roof = server.plants.addPlant(server.addUser("olga", "pw"), "Roof");
        roof.nominalPower = 5000;
        PlantCalls.Device inverter = new PlantCalls.Device("INV1");
        inverter.eToday = 3.5;
        inverter.eTotal = 800;
        roof.devices.add(inverter);
    }

    /** Signs in as the plant's owner and taps the plant in the plants tab: its page shows over the tab. */
    private View showPlant() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("olga");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pw");
        // The login finishes asynchronously, so the next started intent is polled for rather than
        // read once.
        click(login.findViewById(R.id.btnLogin));
        // A one-slot array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the value must be kept by
        // the same call that sees it; calling it again would return null.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        mainController = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        main = mainController.get();
        click(main.findViewById(R.id.radio_button1));
        RecyclerView plants = main.findViewById(R.id.rvDetail);
        // The plant list fills after the server replies, so the first row's holder is awaited
        // before it is clicked.
        waitFor(() -> plants.findViewHolderForAdapterPosition(0) != null);
        click(plants.findViewHolderForAdapterPosition(0).itemView);
        // Runs any fragment transaction the click committed right away, so the page is attached
        // and has a view before getFragments is searched.
        main.getSupportFragmentManager().executePendingTransactions();
        // The tap records the chosen plant's id in Cons.plant; a mismatch means another plant was
        // opened.
        assertEquals(roof.id, Cons.plant);
        // Returns the view of the first Fragment1V3 found; if none is attached the error below
        // fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Fragment1V3) return f.getView();
        throw new AssertionError("no plant page");
    }

    /** Turned with the plant page open, the main screen comes back with one tab shown. */
    @Test
    public void turnedWithThePlantPageOpenTheMainScreenShowsOneTab() throws Exception {
        showPlant();
        // recreate destroys and rebuilds the activity as a configuration change does, and the
        // fragment manager restores its fragments into the new one.
        main = mainController.recreate().get();
        int shown = 0;
        // Counts every visible fragment in the rebuilt manager; more than one would mean restored
        // tabs shown on top of each other.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown++;
        assertEquals(1, shown);
    }

    @Test
    public void headerShowsThePlantFromTheServer() throws Exception {
        roof.city = "Berlin";
        View page = showPlant();
        // A city on the server shows as the address once the page's request returns.
        waitFor(() -> "Berlin".equals(text(page, R.id.tvH1Address)));
        assertEquals(View.GONE, page.findViewById(R.id.llH1NoAddress).getVisibility());
        // Nominal power 5000 shows as 5000W and today's 3.5 as 3.5kWh, while the total of 800
        // shows in decimal form as 800.0kWh.
        assertEquals("5000W", text(page, R.id.tvH1TotalPower));
        assertEquals("3.5kWh", text(page, R.id.tvH1TodayEnergy));
        assertEquals("800.0kWh", text(page, R.id.tvH1TotalEnergy));
        // With a location known there is no tip, so the tip strip stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rlMarquee).getVisibility());
    }

    /** A plant without its location gets a tip; the tips screen lists it, and the tip opens the plant's editing. */
    @Test
    public void aPlantWithoutLocationGetsATipThatOpensItsEditing() throws Exception {
        View page = showPlant();
        // The plant has no city here, so the tip strip appears once the page has loaded.
        waitFor(() -> page.findViewById(R.id.rlMarquee).getVisibility() == View.VISIBLE);
        click(page.findViewById(R.id.rlMarquee));
        // The tips screen is built from the intent the tip strip started from the main screen.
        ErrDialogActivity tips = Robolectric.buildActivity(ErrDialogActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = tips.findViewById(R.id.recyclerView);
        // The missing location is the plant's only tip.
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates its child views only on layout, so without a measure and a layout
        // getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        click(list.getChildAt(0));
        Intent edit = shadowOf(tips).getNextStartedActivity();
        assertEquals(AddPlantV2Activity.class.getName(), edit.getComponent().getClassName());
        assertEquals(roof.id, edit.getStringExtra("pId"));
        // Opening the plant's editing from a tip also closes the tips screen.
        assertTrue(tips.isFinishing());

        // the address saved there shows on the plant page, whose tip goes
        AddPlantV2Activity editing = Robolectric.buildActivity(AddPlantV2Activity.class, edit).setup().get();
        // Waits until the editing screen has filled its first field from the server before the
        // address is typed and saved.
        waitFor(() -> ((EditText) editing.findViewById(R.id.editText1)).getText().length() > 0);
        ((EditText) editing.findViewById(R.id.et_input_address)).setText("2 Main St");
        click(editing.findViewById(R.id.btnNext));
        // The page view returned earlier is still the one on screen, so the saved address must
        // reach it without reopening the plant.
        waitFor(() -> "2 Main St".equals(text(page, R.id.tvH1Address)));
        assertEquals(View.GONE, page.findViewById(R.id.rlMarquee).getVisibility());
    }

    /** The rows show the plant's devices as the server has them now (a stored row of a device gone goes), each by its type. */
    @Test
    public void deviceRowTakesItsTypesLayoutAndStatusTable() throws Exception {
        // A row stored for GONE1, an inverter with status 2 that the server does not list, which
        // the page must drop.
        RealmUtils.addPlantDeviceBean(device("GONE1", 0, 2));
        PlantCalls.Device meter = new PlantCalls.Device("METER1");
        // Item type 9 makes the meter an other device, whose row shows key and value pairs.
        meter.itemType = 9;
        server.devices.device("METER1").readings.put("Voltage", "230V");
        PlantCalls.Device faulty = new PlantCalls.Device("INV9");
        // An event on the inverter is an alarm, so its row's status becomes Fault.
        faulty.events.add(new org.json.JSONObject().put("eventCode", "102"));
        roof.devices.add(meter);
        roof.devices.add(faulty);
        View page = showPlant();
        RecyclerView list = page.findViewById(R.id.rvDevice);
        // Three rows are INV1, METER1 and INV9 in the order the server lists them; GONE1 is not
        // among them.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // the store keeps the devices as they are now, for the next opening
        assertEquals(3, RealmUtils.queryPlantAllDevices(roof.id).size());
        // An exact width of 1080 and a height of at most 1920 give the list room to lay out
        // holders for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Type 0 is an inverter: a normal one, then one with an alarm (a fault).
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // INV1 has no event, so its status reads Normal.
        assertEquals(page.getContext().getString(R.string.all_Normal), text(row, R.id.tvDeviceStatus));
        row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(page.getContext().getString(R.string.all_Fault), text(row, R.id.tvDeviceStatus));
        // Type 9 is an other device: its keys come from the bean, an empty second key hides its pair.
        row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Voltage:", text(row, R.id.tvParam1Key));
        assertEquals("230V", text(row, R.id.tvParam1));
        // INVISIBLE rather than GONE keeps the hidden key's space in the row.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tvParam2Key).getVisibility());
        // This plant has no city, so the no-address view is shown, unlike in the header test.
        assertEquals(View.VISIBLE, page.findViewById(R.id.llH1NoAddress).getVisibility());
    }

    /** The plant's devices from the server open their detail screens; each inverter's settings button opens its family's settings. */
    @Test
    public void deviceRowsOpenTheirDetailAndSettings() throws Exception {
        PlantCalls.Device pump = new PlantCalls.Device("PUMP1");
        // Inverter type 4 sends the inverter's settings button to the pump settings screen.
        pump.invType = "4";
        PlantCalls.Device meter = new PlantCalls.Device("METER1");
        meter.itemType = 9;
        meter.deviceType = "meter";
        meter.datalogSn = "DL0001";
        meter.address = "1";
        PlantCalls.Device tlx = new PlantCalls.Device("TLX1");
        tlx.itemType = 20;
        roof.devices.add(pump);
        roof.devices.add(meter);
        roof.devices.add(tlx);
        PlantCalls.Device spa = new PlantCalls.Device("SPA1");
        spa.itemType = 7;
        roof.devices.add(spa);
        // 230.46 is shown rounded to one decimal as 230.5 on the meter's detail screen.
        server.devices.device("METER1").readings.put("Vac(V)", 230.46);
        // Gives INV1 and PUMP1 energy under today's date, keyed as yyyy-MM-dd in the default
        // locale.
        for (String sn : new String[]{"INV1", "PUMP1"}) server.devices.device(sn).energy.put(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), 1.0);
        RecyclerView list = showPlant().findViewById(R.id.rvDevice);
        // Five rows in server order: INV1, PUMP1, METER1, TLX1 and SPA1 at positions 0 to 4.
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        OtherDeviceDetailDeviceActivity other = open(list, 2, OtherDeviceDetailDeviceActivity.class);
        RecyclerView readings = other.findViewById(R.id.rv_other);
        waitFor(() -> readings.getAdapter().getItemCount() == 1);
        readings.measure(0, 0);
        readings.layout(0, 0, 1000, 1000);
        assertEquals("230.5", ((TextView) readings.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());

        InverterDetailActivity inverter = open(list, 0, InverterDetailActivity.class);
        // the detail shows the status its row shows
        assertEquals(inverter.getString(R.string.all_Normal), ((TextView) inverter.findViewById(R.id.tv_device_status)).getText().toString());
        click(inverter.findViewById(R.id.ll_control));
        InverterSet2Activity settings = Robolectric.buildActivity(InverterSet2Activity.class, shadowOf(inverter).getNextStartedActivity()).setup().get();
        RecyclerView rows = settings.findViewById(R.id.recycleView);
        // The settings list of an ordinary inverter has 7 rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 7);

        InverterDetailActivity pumpDetail = open(list, 1, InverterDetailActivity.class);
        click(pumpDetail.findViewById(R.id.ll_control));
        Intent pumpSet = shadowOf(pumpDetail).getNextStartedActivity();
        InverterPumperSetActivity pumpSettings = Robolectric.buildActivity(InverterPumperSetActivity.class, pumpSet).setup().get();
        RecyclerView pumpRows = pumpSettings.findViewById(R.id.recycleView);
        // The pump settings list has 4 rows, which tells it apart from the 7 of an ordinary
        // inverter.
        waitFor(() -> pumpRows.getAdapter().getItemCount() == 4);

        // a TLX's settings are the TLX list
        TLXDetailActivity tlxDetail = open(list, 3, TLXDetailActivity.class);
        click(tlxDetail.findViewById(R.id.ll_control));
        assertEquals(TLXSetActivity.class.getName(), shadowOf(tlxDetail).getNextStartedActivity().getComponent().getClassName());

        // an SPA3000's settings are the Mix list in its SPA form, with the CC/CV/LV rows
        Spa3000DetailActivity spaDetail = open(list, 4, Spa3000DetailActivity.class);
        click(spaDetail.findViewById(R.id.ll_control));
        MixSetActivity spaSettings = Robolectric.buildActivity(MixSetActivity.class, shadowOf(spaDetail).getNextStartedActivity()).setup().get();
        RecyclerView spaRows = spaSettings.findViewById(R.id.recycleView);
        // The SPA form of the Mix settings list has 17 rows.
        waitFor(() -> spaRows.getAdapter().getItemCount() == 17);
    }

    /**
     * Lays out the list, clicks the row at the given adapter position, and checks that the intent
     * taken from the main screen targets the expected class. It then starts that activity from the
     * intent; the row must fit within the 1920 height or its holder is null.
     */
    private <T extends Activity> T open(RecyclerView list, int row, Class<T> screen) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(row).itemView);
        // Taking the intent removes it, so each call of open reads only the intent of its own
        // click.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Builds a stored device row for this test's plant, with the serial number doubling as the
     * device's alias.
     */
    private Fragment1ListBean device(String sn, int type, int status) {
        Fragment1ListBean bean = new Fragment1ListBean();
        bean.setPlantId(roof.id);
        bean.setDeviceSn(sn);
        bean.setDeviceAilas(sn);
        bean.setItemType(type);
        bean.setDeviceStatus(status);
        return bean;
    }
}
