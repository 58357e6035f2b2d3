/*
 * Robolectric tests that open single device panels straight from intents and check each action in
 * three places: the panel's views, the TuyaHomeSdk device bean's DP map and the server's record of
 * the device. device() runs first in most tests, putting the device in the Tuya home and on the
 * server under the same id. panel() then builds the activity with room extras. Any DP state
 * reported to the SDK or samples put on the server record are set before the panel is built, since
 * the panel reads them as it opens.
 */
package com.welbedex.shinephone.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.smarthome.AirConditiondpsActivity;
import com.welbedex.shinephone.activity.smarthome.EditDevNameActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaDeviceSettingActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaPaddleActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaPanelActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaSocketActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaThemostatNewActivity;
import com.welbedex.shinephone.adapter.smarthome.DeviceDataAdapter;
import com.welbedex.shinephone.standin.SmartHomeCalls;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** A device panel drives its device in the Tuya cloud and shows its state; a rename reads back. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest extends AppTestBase {

    /** A device activated in the user's Tuya home and known to the server. */
    private void device(String devId, String type) throws Exception {
        TuyaDpCommandTest.socketInHome(devId);
        // The server record belongs to the name SmartHomeUtil.getUserName() returns, and both its
        // type and name are set to `type`, e.g. "socket".
        SmartHomeCalls.Device d = new SmartHomeCalls.Device(devId, SmartHomeUtil.getUserName());
        d.devType = type;
        d.name = type;
        server.smartHome.devices.put(devId, d);
    }

    /** A panel as HomeRoomDetailActivity opens it for a device of a room. */
    private static <T extends Activity> T panel(Class<T> c, String devId) {
        // Every panel gets room id 1, room name "Hall", and its own device id as the device name.
        Intent in = new Intent().putExtra("deviceId", devId).putExtra("roomName", "Hall").putExtra("roomId", 1).putExtra("devName", devId);
        return Robolectric.buildActivity(c, in).setup().get();
    }

    @Test
    public void socketSwitchTurnsTheDeviceOnAndThePanelShowsIt() throws Exception {
        device("sock1", "socket");
        TuyaSocketActivity a = panel(TuyaSocketActivity.class, "sock1");
        TextView status = a.findViewById(R.id.socket_status);
        // The new server record sets no onoff, so the panel first shows the closed text.
        waitFor(() -> a.getString(R.string.m436已关闭).equals(status.getText().toString()));
        click(a.findViewById(R.id.socket_status_imageview));
        // One tap sets the server's onoff to 1, DP "1" in the SDK bean to true, and the open text
        // on the panel.
        waitFor(() -> server.smartHome.devices.get("sock1").onoff == 1);
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean("sock1").getDps().get("1"));
        assertEquals(a.getString(R.string.m435已开启), status.getText().toString());
    }

    /** The socket panel's month slot shows this month's energy, and the voltage stays in its own slot. */
    @Test
    public void paddlePanelShowsThisMonthsEnergyInItsMonthSlot() throws Exception {
        device("pad1", "socket");
        SmartHomeCalls.Device d = server.smartHome.devices.get("pad1");
        // DP "6" becomes data slot 2, formatted with two decimals: "2300" shows as "2300.00".
        d.dps.put("6", "2300");
        d.samples.put(new java.text.SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new java.util.Date()), new JSONObject().put("ele", 1.5));
        TuyaPaddleActivity a = panel(TuyaPaddleActivity.class, "pad1");
        RecyclerView data = a.findViewById(R.id.rv_data);
        waitFor(() -> "2300.00".equals(((DeviceDataAdapter) data.getAdapter()).getData().get(2).getData()));
        // Today's 1.5 sample shows in slot 0 as "1.5".
        assertEquals("1.5", ((DeviceDataAdapter) data.getAdapter()).getData().get(0).getData());
    }

    @Test
    public void switchPanelTapTurnsThatWayOn() throws Exception {
        device("sw1", "switch");
        // With two ways, the grid shows two tiles, and tapping the second sets DP "2".
        server.smartHome.devices.get("sw1").ways = 2;
        TuyaPanelActivity a = panel(TuyaPanelActivity.class, "sw1");
        RecyclerView rv = a.findViewById(R.id.rv_panel_grid);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Measuring and laying out the grid creates the holders that
        // findViewHolderForAdapterPosition needs.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> Boolean.TRUE.equals(TuyaHomeSdk.getDataInstance().getDeviceBean("sw1").getDps().get("2")));
        // a way renamed while the panel is open is read again once, so its settings get each switch code once
        server.smartHome.devices.get("sw1").wayNames.put(1, "Lamp");
        // Posting DevEditNameBean makes the open panel read the way names again; the wait below
        // checks that way 1 now reads "Lamp".
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.welbedex.shinephone.bean.eventbus.DevEditNameBean());
        waitFor(() -> "Lamp".equals(((com.welbedex.shinephone.adapter.smarthome.PanelSwitchAdapter) rv.getAdapter()).getData().get(0).getCustomName()));
        click(a.findViewById(R.id.tvRight));
        // The settings screen gets one name per way: the custom "Lamp" for way 1 and the default
        // code "switch_2" for way 2.
        assertEquals(java.util.Arrays.asList("Lamp", "switch_2"), shadowOf(a).getNextStartedActivity().getStringArrayListExtra("nameList"));
    }

    /** All open reaches every way of a six-way switch, through the DP ids its model gives for the first five. */
    @Test
    public void switchPanelAllOpenUsesTheModelsDpIdsAndReachesTheSixthWay() throws Exception {
        device("sw6", "switch");
        SmartHomeCalls.Device d = server.smartHome.devices.get("sw6");
        d.ways = 6;
        // The model maps switch_1 to switch_5 onto DP ids "101" to "105". Way 6 has no entry, so
        // it falls back to DP "6".
        d.dpd = new JSONObject().put("switch_1", "101").put("switch_2", "102").put("switch_3", "103").put("switch_4", "104").put("switch_5", "105");
        TuyaPanelActivity a = panel(TuyaPanelActivity.class, "sw6");
        RecyclerView rv = a.findViewById(R.id.rv_panel_grid);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        click(a.findViewById(R.id.llAllOpen));
        Map<String, Object> dps = TuyaHomeSdk.getDataInstance().getDeviceBean("sw6").getDps();
        waitFor(() -> Boolean.TRUE.equals(dps.get("6")));
        // Way 5 is set through "105", and the plain "5" is never written.
        assertEquals(true, dps.get("105"));
        assertEquals(null, dps.get("5"));
    }

    @Test
    public void thermostatSetPointReadsBack() throws Exception {
        device("th1", "thermostat");
        Map<String, Object> state = new HashMap<>();
        // The set point is DP "102" in tenths of a degree: 200 shows as "20.0".
        state.put("101", true);
        state.put("102", 200);
        state.put("103", "smart");
        state.put("105", 215);
        TuyaHomeSdk.getDataInstance().reportDps("th1", state);
        TuyaThemostatNewActivity a = panel(TuyaThemostatNewActivity.class, "th1");
        TextView setPoint = a.findViewById(R.id.amount_view).findViewById(R.id.etAmount);
        waitFor(() -> "20.0".equals(setPoint.getText().toString()));
        // One step up adds 0.5, so 200 becomes "20.5".
        click(a.findViewById(R.id.amount_view).findViewById(R.id.btnIncrease));
        waitFor(() -> "20.5".equals(setPoint.getText().toString()));
        // A second panel opened for the same device reads the new value back from the SDK.
        TuyaThemostatNewActivity again = panel(TuyaThemostatNewActivity.class, "th1");
        TextView readBack = again.findViewById(R.id.amount_view).findViewById(R.id.etAmount);
        waitFor(() -> "20.5".equals(readBack.getText().toString()));
        // the server has it too
        assertEquals("20.5", server.smartHome.devices.get("th1").dps.optString("102"));

        // at the top of its range a step up stays there
        TuyaHomeSdk.getDataInstance().reportDps("th1", java.util.Collections.singletonMap("102", 400));
        waitFor(() -> "40.0".equals(readBack.getText().toString()));
        click(again.findViewById(R.id.amount_view).findViewById(R.id.btnIncrease));
        waitFor(() -> server.smartHome.devices.get("th1").dps.optString("102").equals("40.0"));
        assertEquals(400, ((Number) TuyaHomeSdk.getDataInstance().getDeviceBean("th1").getDps().get("102")).intValue());

        // its settings' timers work in the mode it is in
        TuyaHomeSdk.getDataInstance().reportDps("th1", java.util.Collections.singletonMap("103", "holiday"));
        // Idling the main looper lets the reported mode reach the open panel before its settings
        // are opened.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(again.findViewById(R.id.ivRight));
        TuyaDeviceSettingActivity setting = Robolectric.buildActivity(TuyaDeviceSettingActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        click(setting.findViewById(R.id.clTiming));
        // The timer screen is started with the panel's current mode, "holiday".
        assertEquals("holiday", shadowOf(setting).getNextStartedActivity().getStringExtra("mode"));
    }

    @Test
    public void renameReadsBackAndAnEmptyNameIsRefused() throws Exception {
        device("sock1", "socket");
        TuyaSocketActivity socket = panel(TuyaSocketActivity.class, "sock1");
        click(socket.findViewById(R.id.ivRight));
        TuyaDeviceSettingActivity setting = Robolectric.buildActivity(TuyaDeviceSettingActivity.class,
                shadowOf(socket).getNextStartedActivity()).setup().get();
        click(setting.findViewById(R.id.clName));
        // Settings starts the name editor for a result. The intent is kept so the result can be
        // handed back at the end.
        Intent editIntent = shadowOf(setting).getNextStartedActivityForResult().intent;
        EditDevNameActivity edit = Robolectric.buildActivity(EditDevNameActivity.class, editIntent).setup().get();
        EditText name = edit.findViewById(R.id.etNameValue);
        // A name of one space is refused: the blank toast shows and the editor stays open.
        name.setText(" ");
        click(edit.findViewById(R.id.tvRight));
        assertEquals(edit.getString(R.string.all_blank), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        name.setText("Desk lamp");
        click(edit.findViewById(R.id.tvRight));
        // A valid name is saved to the server and the SDK bean, and the still-open socket panel's
        // title also shows it.
        waitFor(edit::isFinishing);
        assertEquals("Desk lamp", server.smartHome.devices.get("sock1").name);
        assertEquals("Desk lamp", TuyaHomeSdk.getDataInstance().getDeviceBean("sock1").getName());
        assertEquals("Desk lamp", ((TextView) socket.findViewById(R.id.tvTitle)).getText().toString());
        // The editor's result is delivered to settings by hand, which is what updates its name
        // row.
        shadowOf(setting).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("Desk lamp", ((TextView) setting.findViewById(R.id.tvNameValue)).getText().toString());
    }

    /** The air conditioner's energy as its panel opens it: the total button charts the energy per year and has no date to step. */
    @Test
    public void airConditionerEnergyTotalChartsEachYear() throws Exception {
        // This device is registered only on the server. AirConditiondpsActivity gets its id
        // through the "devSn" extra rather than "deviceId".
        SmartHomeCalls.Device ac = new SmartHomeCalls.Device("300000000704", SmartHomeUtil.getUserName());
        ac.devType = "wukong";
        // The two samples fall in different years, so the total chart has one bar per year: two
        // entries.
        ac.samples.put("2025-03-01 10:00:00", new JSONObject().put("ele", 2.0));
        ac.samples.put("2026-06-01 10:00:00", new JSONObject().put("ele", 3.0));
        server.smartHome.devices.put(ac.devId, ac);
        Intent in = new Intent().putExtra("devSn", ac.devId).putExtra("handle", 0).putExtra("devName", "AC");
        AirConditiondpsActivity a = Robolectric.buildActivity(AirConditiondpsActivity.class, in).setup().get();
        click(a.findViewById(R.id.radio_total));
        // The total view has no date to step through, so the date row is hidden.
        assertFalse(a.findViewById(R.id.llDate).isShown());
        // The chart is the first child of the chartsview container.
        BarChart chart = (BarChart) ((ViewGroup) a.findViewById(R.id.chartsview)).getChildAt(0);
        waitFor(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 2);
        // Entry 1 is the later year. Its x is the year and its y is that year's 3.0.
        assertEquals(2026f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getX(), 0f);
        assertEquals(3f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
    }

    /** A thermostat whose cloud state has no room temperature and no power setting still shows its set point and opens power setting. */
    @Test
    public void thermostatWithoutRoomTempOrPowerSetShowsAndOpensPowerSetting() throws Exception {
        device("th2", "thermostat");
        // Unlike thermostatSetPointReadsBack, no "105" is reported here, and no power setting is
        // reported either.
        Map<String, Object> state = new HashMap<>();
        state.put("101", true);
        state.put("102", 200);
        state.put("103", "smart");
        TuyaHomeSdk.getDataInstance().reportDps("th2", state);
        TuyaThemostatNewActivity a = panel(TuyaThemostatNewActivity.class, "th2");
        TextView setPoint = a.findViewById(R.id.amount_view).findViewById(R.id.etAmount);
        // The set point from "102" still shows as "20.0".
        waitFor(() -> "20.0".equals(setPoint.getText().toString()));
        click(a.findViewById(R.id.ll_power));
        // Tapping the power row opens a dialog fragment tagged "circleDialog".
        org.junit.Assert.assertNotNull(a.getSupportFragmentManager().findFragmentByTag("circleDialog"));
    }
}
