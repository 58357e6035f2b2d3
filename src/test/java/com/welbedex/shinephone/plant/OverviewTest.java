/*
 * Drives the main screen through Robolectric after a real login against the `server` object from
 * AppTestBase, and checks what the overview tab, its status tiles, its header scan menu and its
 * alarm screens show for the plant each test seeds. The @Before method gives the test account one
 * plant with one inverter and keeps that inverter in a field, so a test can change its readings
 * while the screen is open. Each test signs in first, waits for asynchronous loads with waitFor,
 * and follows screen changes through next, which takes each started intent in the order it was
 * started.
 */
package com.welbedex.shinephone.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.InverterDetailActivity;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.OverViewEventOtherActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventDeticalActivity;
import com.welbedex.shinephone.bean.EventJumpBean;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.standin.OverviewCalls;
import com.welbedex.shinephone.standin.PlantCalls;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverviewTest extends AppTestBase {

    /**
     * The seeded plant's only inverter, kept so overviewShowsThePlantsPowerEnergyAndWeather can
     * raise its pac after sign-in and prove that the overview loads again.
     */
    private PlantCalls.Device inverter;

    /**
     * Polls until from has started another activity, checks that it is cls, and builds that
     * activity through create, start and resume with the same intent, so the extras the screen
     * reads are present. getNextStartedActivity removes the intent it returns, so two calls on one
     * activity expect two starts.
     */
    private <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
        // A one-element array, because the lambda below may only capture effectively final locals
        // but still has to hand the intent out.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /**
     * Assumes the view with this id is a TextView or a subclass; any other view throws
     * ClassCastException.
     */
    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** A user with a plant in Berlin whose inverter produces 1200 W. */
    @Before
    public void addPlant() {
        // City and nominal power feed the weather lookup and the power tile. The inverter figures
        // give 1200W now, 3.5 today and 800kWh in total on the overview.
        PlantCalls.Plant roof = server.plants.addPlant(server.addUser("olga", "pw"), "Roof");
        roof.city = "Berlin";
        roof.nominalPower = 5000;
        inverter = new PlantCalls.Device("INV1");
        inverter.pac = 1200;
        inverter.eToday = 3.5;
        inverter.eTotal = 800;
        roof.devices.add(inverter);
    }

    /**
     * Fills the login form with the seeded account and returns the main screen once the login has
     * started it. Every later server call in the test runs in the session this sets up.
     */
    private MainActivity signIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("olga");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pw");
        click(login.findViewById(R.id.btnLogin));
        return next(login, MainActivity.class);
    }

    /**
     * Builds one alarm in the JSON shape the inverter's event list holds: eventCode, description
     * and occurTime, all as strings.
     */
    private static JSONObject alarm(String code, String description, String time) throws Exception {
        return new JSONObject().put("eventCode", code).put("description", description).put("occurTime", time);
    }

    /** Each status tile of the overview opens the plants tab on the plants of that status, also when the tab is open already. */
    @Test
    public void statusTilesOpenThePlantsOfTheirStatus() throws Exception {
        // With Roof (one online inverter), Barn (only an offline inverter) and Shed (no device),
        // the overview counts 1 on the first status tile and 2 on the second. Clicking the second
        // tile lists Barn and Shed.
        PlantCalls.Device off = new PlantCalls.Device("INV2");
        off.online = false;
        server.plants.addPlant(server.users.get("olga"), "Barn").devices.add(off);
        server.plants.addPlant(server.users.get("olga"), "Shed");
        MainActivity main = signIn();
        // the tiles of several plants show, those of a single plant don't
        waitFor(() -> main.findViewById(R.id.vConStatus2ManyPlant).isShown() && !main.findViewById(R.id.view1Inv).isShown());
        assertEquals("1", text(main, R.id.tvStatus1ManyPlant));
        assertEquals("2", text(main, R.id.tvStatus2ManyPlant));
        click(main.findViewById(R.id.vConStatus2ManyPlant));
        RecyclerView plants = main.findViewById(R.id.rvDetail);
        waitFor(() -> plantNames(plants).equals("Barn,Shed"));
        // Back to the overview tab. The first tile must then replace the list already open on the
        // plants tab with Roof alone.
        click(main.findViewById(R.id.radio_button0));
        click(main.findViewById(R.id.vConStatus1ManyPlant));
        waitFor(() -> plantNames(plants).equals("Roof"));
    }

    /**
     * Joins the names of the plants the list's adapter holds, in adapter order, separated by
     * commas; an empty list gives an empty string. Each item must be a ServerPlantListBean.Plant,
     * or the cast fails.
     */
    private static String plantNames(RecyclerView plants) {
        StringBuilder names = new StringBuilder();
        for (Object p : ((BaseQuickAdapter<?, ?>) plants.getAdapter()).getData()) {
            names.append(names.length() == 0 ? "" : ",").append(((com.welbedex.shinephone.bean.ServerPlantListBean.Plant) p).getPlantName());
        }
        return names.toString();
    }

    @Test
    public void overviewShowsThePlantsPowerEnergyAndWeather() throws Exception {
        // Weather is keyed by the plant's city, so it has to be stored under Berlin to match the
        // seeded plant.
        OverviewCalls.Weather sunny = new OverviewCalls.Weather();
        sunny.condText = "Sunny";
        sunny.temperature = "21";
        sunny.sunrise = "06:10";
        sunny.sunset = "18:45";
        server.overview.weather.put("Berlin", sunny);
        MainActivity main = signIn();
        waitFor(() -> "1200W".equals(text(main, R.id.tvNowPower)));
        assertEquals("3.5", text(main, R.id.tvTodayEle));
        assertEquals("800kWh", text(main, R.id.tvTotleEle));
        assertEquals("5000W", text(main, R.id.tvPowerInv));
        assertEquals(main.getString(R.string.m186在线), text(main, R.id.tvPlantStatusInv));
        waitFor(() -> "Berlin".equals(text(main, R.id.tvWeathCity)));
        assertEquals("Sunny,21℃", text(main, R.id.tvWeathTemp));
        // Daylight is sunset minus sunrise: 18:45 - 06:10 = 12 h 35 min.
        assertEquals("12h35min", text(main, R.id.tvWeathSunTotalTime));
        // shown again after another tab, it shows the power the plant makes now
        click(main.findViewById(R.id.radio_button1));
        // Changed while another tab is showing, so 1500W can only appear if returning to the
        // overview fetches the data again.
        inverter.pac = 1500;
        click(main.findViewById(R.id.radio_button0));
        waitFor(() -> "1500W".equals(text(main, R.id.tvNowPower)));
    }

    @Test
    public void aCodeScannedFromTheHeaderOpensItsPage() throws Exception {
        MainActivity main = signIn();
        click(main.findViewById(R.id.ivRight));
        // The header's menu opens as a popup window. Its second row starts the scanner for a
        // result.
        RecyclerView menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycleView);
        click(menu.findViewHolderForAdapterPosition(1).itemView);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // Hands the scanner's result back as if a code holding a page URL on the server had been
        // read. The main screen must then open that URL in Html5Activity.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", server.url() + "/help"));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(com.welbedex.shinephone.activity.v2.Html5Activity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void eventsListShowsTheDevicesAlarmAndOpensItsDetail() throws Exception {
        // A single alarm on the only inverter makes the alarm count 1 and sets the plant status to
        // the fault text.
        inverter.events.add(alarm("102", "Grid fault", "2026-12-01 10:00:00"));
        MainActivity main = signIn();
        waitFor(() -> "1".equals(text(main, R.id.tvWarnNumInv)));
        assertEquals(main.getString(R.string.all_Fault), text(main, R.id.tvPlantStatusInv));

        click(main.findViewById(R.id.view3Inv));
        OverViewEventActivity events = next(main, OverViewEventActivity.class);
        RecyclerView list = events.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        OverViewEventDeticalActivity detail = next(events, OverViewEventDeticalActivity.class);
        assertTrue(text(detail, R.id.tvTitleError).contains("102) Grid fault"));
        assertEquals("INV1", text(detail, R.id.tvDeviceSn));
        assertEquals("Roof", text(detail, R.id.tvPlantName));
        // the plant has no location: its map entry (shown in Chinese) offers to edit the alarm's plant, not the last one opened
        com.welbedex.shinephone.util.Cons.plant = "99";
        click(detail.findViewById(R.id.ivAddress));
        com.welbedex.shinephone.me.LogoutTest.clickDialogButton(detail, R.string.m522编辑电站);
        assertEquals(server.plants.plants.get(0).id, shadowOf(detail).getNextStartedActivity().getStringExtra("pId"));
        click(detail.findViewById(R.id.clViewDevice));
        InverterDetailActivity device = next(detail, InverterDetailActivity.class);
        assertEquals("INV1", text(device, R.id.tvTitle));
    }

    @Test
    public void aDevicesAlarmListLoadsItsPagesFromTheServer() throws Exception {
        // Twelve alarms, dated 2026-12-01 to 2026-12-12 through %02d, so Alarm 12 is the newest
        // and Alarm 1 the oldest.
        for (int i = 1; i <= 12; i++) inverter.events.add(alarm("1" + i, "Alarm " + i, String.format("2026-12-%02d 10:00:00", i)));
        signIn();
        EventJumpBean jump = new EventJumpBean();
        jump.setDeviceSn("INV1");
        jump.setDeviceType("inv");
        jump.setInvType("0");
        // Posted sticky before the activity is built, because a sticky event stays on the bus and
        // is still there when setup runs.
        EventBus.getDefault().postSticky(jump);
        OverViewEventOtherActivity other = Robolectric.buildActivity(OverViewEventOtherActivity.class).setup().get();
        RecyclerView list = other.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Pages of ten, newest first; the second comes when the list is scrolled to its last row.
        waitFor(() -> adapter.getData().size() == 10);
        // Scrolling to the tenth row, the last one of the first page, triggers loading of the
        // remaining two.
        list.scrollToPosition(9);
        waitFor(() -> adapter.getData().size() == 12);
        assertEquals("Alarm 12", ((OVUserCenterDataBean.EventMessBeanListBean) adapter.getItem(0)).getDescription());
        assertEquals("Alarm 1", ((OVUserCenterDataBean.EventMessBeanListBean) adapter.getItem(11)).getDescription());
    }

    /** Switching the energy tabs before the overview has its plant data keeps the app running. */
    @Test
    public void energyTabsSwitchBeforeThePlantDataHasArrived() throws Exception {
        // The energy call answers with an empty array, so no plant data reaches the energy tabs.
        server.route("/newTwoPlantAPI.do?op=getUserCenterEnertyDataTwo", call -> new org.json.JSONArray());
        MainActivity main = signIn();
        android.support.design.widget.TabLayout tabs = main.findViewById(R.id.tabInvEn);
        waitFor(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        // Idling the main looper runs the work each tab selection posts before the next selection
        // is made.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tabs.getTabAt(0).select();   // was: NullPointerException in showUIByPlantType
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getSelectedTabPosition());
    }
}
