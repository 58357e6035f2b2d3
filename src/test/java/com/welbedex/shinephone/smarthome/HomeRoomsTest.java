/*
 * Robolectric tests that drive the app's smart-home screens through the TuyaHomeSdk data instance
 * and the `server` object inherited from AppTestBase. The @Before method resets the SDK, puts the
 * phone on a Wi-Fi network and registers amy with one switched-on socket. Each test then logs in
 * with login(), which returns only once the Tuya home exists. Screens are chained with next(): it
 * takes the intent the previous activity started, checks the target class and builds that
 * activity. So every click that opens a screen is followed by next() on the activity that launched
 * it. pair() walks the shared Wi-Fi, guide and pairing steps, and it finds a device only if
 * powerOnInPairingMode() ran first.
 */
package com.welbedex.shinephone.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.smarthome.AddDeviceECActivity;
import com.welbedex.shinephone.activity.smarthome.AddhomeDeviceActivity;
import com.welbedex.shinephone.activity.smarthome.ConfigErrorActivity;
import com.welbedex.shinephone.activity.smarthome.DevQuickSettingActivity;
import com.welbedex.shinephone.activity.smarthome.DeviceConfigActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomAddActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomAddDeviceActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomDetailActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomEditActivity;
import com.welbedex.shinephone.activity.smarthome.HomeRoomTransferActivity;
import com.welbedex.shinephone.activity.smarthome.HoomRoomNameActivity;
import com.welbedex.shinephone.activity.smarthome.LightResetActivity;
import com.welbedex.shinephone.activity.smarthome.LinkageListActivity;
import com.welbedex.shinephone.activity.smarthome.ScenesListActivity;
import com.welbedex.shinephone.activity.smarthome.SmartConfigFinishActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaAddConfirmActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaAddTypeActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaDeviceSettingActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaSocketActivity;
import com.welbedex.shinephone.activity.smarthome.WiFiConfigActivity;
import com.welbedex.shinephone.bean.smarthome.PvLinkageBean;
import com.welbedex.shinephone.me.LogoutTest;
import com.welbedex.shinephone.standin.SmartHomeCalls;
import com.welbedex.shinephone.util.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The smart-home tab's devices, a room added with a new device in it and renamed, a device added from the tab's add tile. */
@RunWith(RobolectricTestRunner.class)
public class HomeRoomsTest extends AppTestBase {

    @Before
    public void phoneOnWifiAndASocketInPairingMode() throws Exception {
        // The SDK is reached through static accessors, so its homes and devices are cleared first
        // to keep one test's state out of the next.
        TuyaHomeSdk.reset();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // The Wi-Fi screen shows the SSID from this connection info, and pair() asserts it reads
        // "HomeNet". A network id other than -1 marks the phone as associated with a network.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
        server.addUser("amy", "pw");
        // amy has a heater socket on, using 1.5 kWh today; having a smart device, her first tab is the home page
        SmartHomeCalls.Device heater = new SmartHomeCalls.Device("heat1", "amy");
        heater.devType = "socket";
        heater.name = "Heater";
        // The sample key is today's date at midnight, so the 1.5 counts as today's energy. The tab
        // shows it as "1.5kWh" and the home page as "1.50kWh".
        heater.samples.put(new java.text.SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new java.util.Date()), new org.json.JSONObject().put("ele", 1.5));
        // onoff = 1 is what makes the tab's status checkbox checked and hides the home page's
        // switched-off text.
        heater.onoff = 1;
        server.smartHome.devices.put(heater.devId, heater);
    }

    /**
     * Makes a socket with this id findable by the next pairing run. Without it, pairing ends on
     * ConfigErrorActivity, as noDeviceInPairingModeEndsOnTheErrorScreen shows. The name set here
     * is the one the room detail later lists at position 0.
     */
    private static void powerOnInPairingMode(String devId) {
        DeviceBean socket = new DeviceBean();
        socket.setDevId(devId);
        socket.setName("Smart socket");
        TuyaHomeSdk.getDataInstance().powerOnInPairingMode(socket);
    }

    /**
     * Logs amy in through the real login screen and returns the MainActivity that login started,
     * already set up.
     */
    private MainActivity login() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("amy");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pw");
        click(login.findViewById(R.id.btnLogin));
        // The login screen starts MainActivity only after the server answers, so the test waits
        // for a started intent before taking it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so a later next(login, …) would
        // see nothing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // the home page signs amy in to the smart-home cloud and makes her home
        waitFor(() -> !TuyaHomeSdk.getDataInstance().getHomeBeanList().isEmpty());
        return main;
    }

    /**
     * Pops the next intent `from` started and asserts it targets `type`, then creates, starts and
     * resumes that activity with setup(). If nothing was started, intent is null and the call
     * throws, which is why callers wait first wherever the start is asynchronous.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The holder at `position` must already exist, so callers wait for
     * findViewHolderForAdapterPosition to be non-null before reading a text.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The smart-home tab; its socket tile (index 1) shows the day's energy once the server has answered. */
    private static RecyclerView smartHomeTab(MainActivity main, String socketEnergy) throws InterruptedException {
        // radio_button2 is the bottom-bar button that shows the smart-home tab.
        click(main.findViewById(R.id.radio_button2));
        RecyclerView tiles = main.findViewById(R.id.rvDevice);
        // Waiting on the exact text, not just the holder, lets a caller wait for a recomputed
        // total too: the add-tile test waits for "2.0kWh" after a second socket reports 0.5.
        waitFor(() -> tiles.findViewHolderForAdapterPosition(1) != null && socketEnergy.equals(text(tiles, 1, R.id.tv_power_today)));
        return tiles;
    }

    /**
     * Position 5 is where these tests expect the add tile.
     */
    private static void clickAddTile(RecyclerView tiles) throws InterruptedException {
        // RecyclerView creates holders only for positions on screen, so without the scroll
        // findViewHolderForAdapterPosition(5) could stay null.
        tiles.scrollToPosition(5);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(5) != null);
        click(tiles.findViewHolderForAdapterPosition(5).itemView);
    }

    /** From the Wi-Fi step through the default pairing mode; returns the pairing screen. */
    private static DeviceConfigActivity pair(WiFiConfigActivity wifi) {
        // the network's name needs location: asked, granted, then read
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(wifi).getLastRequestedPermission().requestedPermissions[0]);
        // the system's permission screen the request started
        Intent ask = shadowOf(wifi).peekNextStartedActivity();
        // The grant screen's intent has no component. It is popped here so that the next() below
        // sees the LightResetActivity intent instead.
        if (ask != null && ask.getComponent() == null) shadowOf(wifi).getNextStartedActivity();
        // The grant is recorded first and the result is then delivered by calling
        // onRequestPermissionsResult directly. The screen reads the SSID only after that, and the
        // assertion below checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        wifi.onRequestPermissionsResult(11004, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals("HomeNet", ((TextView) wifi.findViewById(R.id.tv_wifi_name)).getText().toString());
        ((TextView) wifi.findViewById(R.id.et_wifi_password)).setText("secret");
        click(wifi.findViewById(R.id.btnOk));
        LightResetActivity guide = next(wifi, LightResetActivity.class);
        click(guide.findViewById(R.id.btn_next));
        return next(guide, DeviceConfigActivity.class);
    }

    @Test
    public void roomAddedWithANewDeviceInItListsItIsRenamedAndTheDeviceMovesOut() throws Exception {
        MainActivity main = login();
        RecyclerView tiles = smartHomeTab(main, "1.5kWh");
        // The socket tile is at position 1; its status checkbox mirrors the heater's onoff = 1
        // from setup.
        assertTrue(((CheckBox) tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_device_stutas)).isChecked());

        // home page, "+", add a device: a socket, then a new room for it
        click(main.findViewById(R.id.radio_button0));
        // the home page lists the heater with its day's energy, not the switched-off text
        RecyclerView homeDevices = main.findViewById(R.id.rv_device);
        waitFor(() -> homeDevices.findViewHolderForAdapterPosition(0) != null);
        // Today's 1.5 from setup, shown here with two decimals.
        assertEquals("1.50kWh", text(homeDevices, 0, R.id.tvValue2));
        // tvNodata stays hidden because the heater is on.
        assertFalse(homeDevices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNodata).isShown());
        // with no room yet, the room picture opens nothing
        click(main.findViewById(R.id.tv_room));
        click(main.findViewById(R.id.iv_room_img));
        // Clicking the room picture started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main.findViewById(R.id.ivRight));
        // The "+" menu is a popup whose RecyclerView is kept in `menu`. Row 0 adds a device, and
        // the same reference is reused later, where row 1 adds a room.
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycleView);
        click(menu.findViewHolderForAdapterPosition(0).itemView);
        AddhomeDeviceActivity add = next(main, AddhomeDeviceActivity.class);
        click(add.findViewById(R.id.ll_add_socket));
        HomeRoomAddDeviceActivity rooms = next(add, HomeRoomAddDeviceActivity.class);
        click(rooms.findViewById(R.id.ivAddRoom));
        HomeRoomAddActivity newRoom = next(rooms, HomeRoomAddActivity.class);
        click(newRoom.findViewById(R.id.ivRoomImg1));
        click(newRoom.findViewById(R.id.tvRight));
        // Saving with an empty name only shows this toast, and the screen stays open.
        assertEquals(newRoom.getString(R.string.m请输入房间名称), ShadowToast.getTextOfLatestToast());
        ((EditText) newRoom.findViewById(R.id.etNameValue)).setText("Kitchen");
        click(newRoom.findViewById(R.id.tvRight));
        // The add-room screen finishes once the room has been saved, after which the room list
        // behind it shows the new room at position 0.
        waitFor(newRoom::isFinishing);
        RecyclerView roomList = rooms.findViewById(R.id.rvRoom);
        waitFor(() -> roomList.findViewHolderForAdapterPosition(0) != null);
        // No room existed before this point, so the first and only room on the server is the new
        // one. Its id is used to check where devices land.
        int kitchen = server.smartHome.rooms.values().iterator().next().id;

        // The socket must be findable before the room row is clicked, since that click starts the
        // Wi-Fi and pairing chain.
        powerOnInPairingMode("sock9");
        click(roomList.findViewHolderForAdapterPosition(0).itemView);
        DeviceConfigActivity config = pair(next(rooms, WiFiConfigActivity.class));
        // Pairing ends asynchronously by starting the finish screen.
        waitFor(() -> shadowOf(config).peekNextStartedActivity() != null);
        SmartConfigFinishActivity finish = next(config, SmartConfigFinishActivity.class);
        // The finish screen shows no name field for this device.
        assertFalse(finish.findViewById(R.id.edit_name).isShown());
        // the new socket joins a scene from the finish screen, which offers only the socket's switch
        click(finish.findViewById(R.id.cl_scenes));
        ScenesListActivity scenes = next(finish, ScenesListActivity.class);
        click(scenes.findViewById(R.id.iv_add_onclick));
        // DevQuickSettingActivity hides the thermostat switch, so only the socket's switch is
        // offered.
        assertFalse(next(scenes, DevQuickSettingActivity.class).findViewById(R.id.ivThemostatSwitch).isShown());
        // The room chosen before pairing is the room the server records for the new socket.
        assertEquals(kitchen, server.smartHome.devices.get("sock9").roomId);
        // After pairing, both the room picker and the add-device screen have finished.
        assertTrue(rooms.isFinishing() && add.isFinishing());

        // the room's detail lists the socket, and an air conditioner that is on with its last logged room temperature
        SmartHomeCalls.Device ac = new SmartHomeCalls.Device("ac1", "amy");
        ac.devType = "wukong";
        ac.onoff = 1;
        // Placing it in the kitchen room is what puts it in that room's detail list.
        ac.roomId = kitchen;
        ac.samples.put("2026-12-16 08:00:00", new org.json.JSONObject().put("tmp", "21").put("tmp1", "24"));
        server.smartHome.devices.put(ac.devId, ac);
        click(main.findViewById(R.id.iv_room_img));
        HomeRoomDetailActivity detail = next(main, HomeRoomDetailActivity.class);
        RecyclerView devices = detail.findViewById(R.id.rvRoomDevice);
        waitFor(() -> devices.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Smart socket", text(devices, 0, R.id.tvName));
        // The expected text goes through MyUtils.roundDouble2String so it matches the app's
        // formatting. It is built from the sample's "tmp" of 21, not "tmp1" of 24.
        assertEquals(MyUtils.roundDouble2String(21, 2) + "℃", text(devices, 1, R.id.tv_current_data));
        // tvNodata is hidden because the air conditioner's onoff is 1.
        assertFalse(devices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvNodata).isShown());

        // rename the room
        click(main.findViewById(R.id.iv_room_img_edit));
        HomeRoomEditActivity edit = next(main, HomeRoomEditActivity.class);
        click(edit.findViewById(R.id.tvRoomName));
        HoomRoomNameActivity name = next(edit, HoomRoomNameActivity.class);
        ((EditText) name.findViewById(R.id.etNameValue)).setText("Pantry");
        click(name.findViewById(R.id.tvRight));
        // The name screen finishes once the rename is saved. The server, the open edit screen and
        // the open detail screen all show the new name.
        waitFor(name::isFinishing);
        assertEquals("Pantry", server.smartHome.rooms.get(kitchen).name);
        assertEquals("Pantry", ((TextView) edit.findViewById(R.id.tvRoomName)).getText().toString());
        // the room's detail, open meanwhile, hands the new name to its own edit
        assertEquals("Pantry", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        click(detail.findViewById(R.id.ivRoomImgEdit));
        // The detail's own edit button passes its current title on, so the new edit screen opens
        // with "Pantry".
        assertEquals("Pantry", ((TextView) next(detail, HomeRoomEditActivity.class).findViewById(R.id.tvRoomName)).getText().toString());

        // a second room from the "+" menu; the socket moves there from its settings
        click(main.findViewById(R.id.ivRight));
        // The same popup list as before; row 1 starts HomeRoomAddActivity.
        click(menu.findViewHolderForAdapterPosition(1).itemView);
        HomeRoomAddActivity hall = next(main, HomeRoomAddActivity.class);
        click(hall.findViewById(R.id.ivRoomImg1));
        ((EditText) hall.findViewById(R.id.etNameValue)).setText("Hall");
        click(hall.findViewById(R.id.tvRight));
        waitFor(hall::isFinishing);
        // `devices` still belongs to the open detail screen, and row 0 there is the paired socket.
        click(devices.findViewHolderForAdapterPosition(0).itemView);
        TuyaSocketActivity socket = next(detail, TuyaSocketActivity.class);
        click(socket.findViewById(R.id.ivRight));
        TuyaDeviceSettingActivity settings = next(socket, TuyaDeviceSettingActivity.class);
        click(settings.findViewById(R.id.clRoom));
        // Tapping the room row shows a confirmation dialog, and only its OK button starts
        // HomeRoomTransferActivity.
        LogoutTest.clickDialogButton(settings, R.string.all_ok);
        RecyclerView to = next(settings, HomeRoomTransferActivity.class).findViewById(R.id.rv_room);
        waitFor(() -> to.findViewHolderForAdapterPosition(0) != null);
        // The test picks the first row of the transfer list.
        click(to.findViewHolderForAdapterPosition(0).itemView);
        // The server record is polled until the socket leaves the kitchen. The room it landed in
        // is then looked up by id and checked by name, rather than trusting the row's position.
        waitFor(() -> server.smartHome.devices.get("sock9").roomId != kitchen);
        assertEquals("Hall", server.smartHome.rooms.get(server.smartHome.devices.get("sock9").roomId).name);
    }

    /** The all-linkages list, opened from the home page, shows a switch made on the home page's card. */
    @Test
    public void linkageSwitchedOnItsCardIsSoInTheList() throws Exception {
        // The linkage's mainId refers to this meter's id, so the meter is put on the server under
        // amy as well.
        SmartHomeCalls.Device meter = new SmartHomeCalls.Device("meter1", "amy");
        meter.devType = "ameter";
        server.smartHome.devices.put(meter.devId, meter);
        // The linkage starts switched on (status 1), with one socket condition on the heater.
        server.scenes.linkages.put("1", new JSONObject().put("cid", "1").put("userId", "amy").put("name", "Heat PV")
                .put("mainId", "meter1").put("status", 1).put("itemType", 0).put("conf", new JSONArray().put(new JSONObject()
                        .put("devId", "heat1").put("devType", "socket").put("condition", new JSONArray().put(new JSONObject()
                                .put("flag", "1").put("type", "greater").put("power", "100").put("onoff", "1"))))));
        MainActivity main = login();
        RecyclerView cards = main.findViewById(R.id.rv_linkage);
        // The test waits until the card list holds more than one item.
        waitFor(() -> cards.getAdapter().getItemCount() > 1);
        // Measuring and laying out the list creates holders for its visible rows, so the card at
        // position 0 can be clicked.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        // The first data item is kept so that a reload can be detected by identity. A new list
        // holds new objects even when the values match.
        Object card = ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().get(0);
        click(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivOnoff));
        // Tapping the card's switch turns the linkage off on the server.
        waitFor(() -> server.scenes.linkages.get("1").optInt("status") == 0);
        // the home page reads its linkages again
        waitFor(() -> ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().get(0) != card);
        click(main.findViewById(R.id.ll_linkage_more));
        LinkageListActivity list = next(main, LinkageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list shows the single linkage, and its bean reports status as the string "0".
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("0", ((PvLinkageBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getStatus());
    }

    @Test
    public void deviceAddedFromTheTabsAddTileShowsOnTheTab() throws Exception {
        MainActivity main = login();
        RecyclerView tiles = smartHomeTab(main, "1.5kWh");
        // Adding from the tab's add tile leads through a type list and a confirm step to the same
        // Wi-Fi config.
        clickAddTile(tiles);
        TuyaAddTypeActivity type = next(main, TuyaAddTypeActivity.class);
        RecyclerView types = type.findViewById(R.id.recyclerView);
        // Type row 1 is chosen, and the server later records the paired device as a socket.
        click(types.findViewHolderForAdapterPosition(1).itemView);
        TuyaAddConfirmActivity confirm = next(type, TuyaAddConfirmActivity.class);
        click(confirm.findViewById(R.id.btn_next));

        // The socket is made findable after the type screens and before pair(), which leads into
        // the pairing run.
        powerOnInPairingMode("sock9");
        DeviceConfigActivity config = pair(next(confirm, WiFiConfigActivity.class));
        waitFor(() -> shadowOf(config).peekNextStartedActivity() != null);
        next(config, SmartConfigFinishActivity.class);
        assertEquals("socket", server.smartHome.devices.get("sock9").devType);
        // Giving the new socket 0.5 for today makes the tab's total 1.5 + 0.5 = 2.0.
        server.smartHome.devices.get("sock9").samples.put(new java.text.SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new java.util.Date()),
                new org.json.JSONObject().put("ele", 0.5));

        // back on the main screen, its smart-home tab shown again sums the sockets' energy
        click(main.findViewById(R.id.radio_button4));
        ((RecyclerView) main.findViewById(R.id.rvDevice)).scrollToPosition(0);
        smartHomeTab(main, "2.0kWh");
    }

    /** Pairing by EC mode: the device found is ticked off in the pairing dialog and joins the user's devices. */
    @Test
    public void ecModePairingFindsTheDevice() throws Exception {
        // Login gives the user a Tuya home before EC pairing runs.
        login();
        powerOnInPairingMode("sock9");
        // The EC screen is built directly, with a "socket" type extra, instead of being reached
        // through the menus.
        AddDeviceECActivity ec = Robolectric.buildActivity(AddDeviceECActivity.class, new Intent().putExtra("type", "socket")).setup().get();
        click(ec.findViewById(R.id.btnOk));
        // Its Wi-Fi step is a dialog, not an activity, so it is taken from ShadowDialog.
        android.app.Dialog wifi = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) wifi.findViewById(R.id.et_wifi_password)).setText("secret");
        click(wifi.findViewById(R.id.btnNext));
        waitFor(() -> shadowOf(ec).peekNextStartedActivity() != null);
        assertEquals(SmartConfigFinishActivity.class.getName(), shadowOf(ec).getNextStartedActivity().getComponent().getClassName());
        // The found device is saved on the server with the type from the extra.
        assertEquals("socket", server.smartHome.devices.get("sock9").devType);
    }

    @Test
    public void noDeviceInPairingModeEndsOnTheErrorScreen() throws Exception {
        MainActivity main = login();
        RecyclerView tiles = smartHomeTab(main, "1.5kWh");
        clickAddTile(tiles);
        TuyaAddTypeActivity type = next(main, TuyaAddTypeActivity.class);
        // No device was made findable, so pairing with type row 0 has nothing to find.
        click(((RecyclerView) type.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView);
        TuyaAddConfirmActivity confirm = next(type, TuyaAddConfirmActivity.class);
        click(confirm.findViewById(R.id.btn_next));
        DeviceConfigActivity config = pair(next(confirm, WiFiConfigActivity.class));
        waitFor(() -> shadowOf(config).peekNextStartedActivity() != null);
        ConfigErrorActivity error = next(config, ConfigErrorActivity.class);
        assertEquals(error.getString(R.string.设备无响应), ((TextView) error.findViewById(R.id.tv_sub_title)).getText().toString());
        // Only the heater from setup is on the server, so a failed pairing adds nothing.
        assertEquals(1, server.smartHome.devices.size());
        // Retry goes back to the Wi-Fi config
        click(error.findViewById(R.id.btn_retry));
        next(error, WiFiConfigActivity.class);
    }
}
