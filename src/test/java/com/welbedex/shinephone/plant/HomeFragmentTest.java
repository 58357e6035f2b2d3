package com.welbedex.shinephone.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.adapter.smarthome.MyLinkageAdapter;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.standin.EnergyCalls;
import com.welbedex.shinephone.standin.PlantCalls;
import com.welbedex.shinephone.standin.SmartHomeCalls;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home page of a user with a smart home shows the plant's power, the devices and scenes, and runs a scene. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTestBase {

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsPlantPowerDevicesAndScenesAndRunsAScene() throws Exception {
        // amy's plant makes 1500 W; her meter feeds 400 W to the grid; a socket and a scene that turns it on
        PlantCalls.Plant roof = server.plants.addPlant(server.addUser("amy", "pw"), "Roof");
        PlantCalls.Device inverter = new PlantCalls.Device("INV1");
        inverter.pac = 1500;
        roof.devices.add(inverter);
        EnergyCalls.Meter meter = new EnergyCalls.Meter("DL01", "3", "amy");
        meter.activePower = 400;
        server.energy.meters.put(meter.devId(), meter);
        SmartHomeCalls.Device m = new SmartHomeCalls.Device(meter.devId(), "amy");
        m.devType = "ameter";
        server.smartHome.devices.put(m.devId, m);
        SmartHomeCalls.Device socket = new SmartHomeCalls.Device("sock1", "amy");
        socket.devType = "socket";
        socket.name = "Desk lamp";
        server.smartHome.devices.put(socket.devId, socket);
        server.scenes.linkages.put("8", new JSONObject().put("cid", "8").put("userId", "amy").put("name", "Lamp on PV").put("mainId", meter.devId())
                .put("status", 1).put("itemType", 0).put("conf", new JSONArray().put(new JSONObject().put("devId", "sock1").put("devType", "socket")
                        .put("condition", new JSONArray()))));
        server.scenes.scenes.put("7", new JSONObject().put("cid", "7").put("userId", "amy").put("name", "Evening").put("isCondition", "0")
                .put("conf", new JSONArray().put(new JSONObject().put("devId", "sock1").put("devName", "Desk lamp").put("devType", "socket").put("linkType", "open"))));
        // the user has smart devices, so the login opens the home page as the first tab

        MainActivity main = com.welbedex.shinephone.me.LogoutTest.logIn("amy", "pw");

        TextView pv = main.findViewById(R.id.tv_ppv_value);
        waitFor(() -> pv.getText().toString().endsWith(" 1500.0W"));
        assertEquals(main.getString(R.string.m262馈电功率) + " 400.0W", ((TextView) main.findViewById(R.id.tv_grid_value)).getText().toString());
        RecyclerView devices = main.findViewById(R.id.rv_device);
        // The empty view counts as an item too: wait for the list's data.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) devices.getAdapter()).getData().size() == 1
                && devices.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Desk lamp", text(devices, 0, R.id.tvDeviceName));
        // the chosen Devices word is dark on its light strip, and differs from the Rooms word
        int chosen = ((TextView) main.findViewById(R.id.tv_device)).getCurrentTextColor();
        assertTrue(android.graphics.Color.luminance(chosen) < 0.1f);
        assertNotEquals(((TextView) main.findViewById(R.id.tv_room)).getCurrentTextColor(), chosen);
        RecyclerView scenes = main.findViewById(R.id.rv_scenecs);
        waitFor(() -> scenes.getAdapter().getItemCount() == 2 && scenes.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Evening", text(scenes, 0, R.id.tvName));
        // the add tile after it offers no scene to edit
        RecyclerView.ViewHolder add = scenes.getAdapter().createViewHolder(scenes, scenes.getAdapter().getItemViewType(1));
        assertNull(add.itemView.findViewById(R.id.ivMore));
        // and the linkage add tile has no switch that would send the placeholder to the server
        RecyclerView linkages = main.findViewById(R.id.rv_linkage);
        assertNull(linkages.getAdapter().createViewHolder(linkages, MyLinkageAdapter.TYPE_ADD).itemView.findViewById(R.id.ivOnoff));

        click(scenes.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> socket.onoff == 1);
        // the dialog of the executed tasks lists the scene's device
        RecyclerView[] result = new RecyclerView[1];
        waitFor(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.rv_device) != null) result[0] = d.findViewById(R.id.rv_device);
            }
            return result[0] != null && result[0].findViewHolderForAdapterPosition(0) != null;
        });
        assertEquals("Desk lamp", text(result[0], 0, R.id.tvDeviceName));
        assertTrue(server.smartHome.tuyaUsers.contains("amy"));

        // a rename on the device's own screens (the event its rename screen posts) shows in the home page's row
        DevEditNameBean renamed = new DevEditNameBean();
        renamed.setDevId("sock1");
        renamed.setName("Reading lamp");
        EventBus.getDefault().post(renamed);
        waitFor(() -> "Reading lamp".equals(text(devices, 0, R.id.tvDeviceName)));

        // the device deleted (confirmed) takes its linkage with it: the home page shows only the add tile
        waitFor(() -> linkages.getAdapter().getItemCount() == 2);
        click(devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        com.welbedex.shinephone.me.LogoutTest.clickDialogButton(main, R.string.all_ok);
        waitFor(() -> linkages.getAdapter().getItemCount() == 1);
    }

    @Test
    public void chargeStartedOnTheChargersScreenShowsInItsHomeRow() throws Exception {
        server.plants.addPlant(server.addUser("amy", "pw"), "Roof");
        SmartHomeCalls.Device charger = new SmartHomeCalls.Device("EV9", "amy");
        charger.devType = "charger";
        server.smartHome.devices.put(charger.devId, charger);
        server.chargers.chargers.put("EV9", new com.welbedex.shinephone.standin.ChargerCalls.Charger("EV9", server.chargers.prefix + "amy", 1));
        MainActivity main = com.welbedex.shinephone.me.LogoutTest.logIn("amy", "pw");
        RecyclerView devices = main.findViewById(R.id.rv_device);
        // the empty view counts as an item too: wait for the list's data
        waitFor(() -> ((BaseQuickAdapter<?, ?>) devices.getAdapter()).getData().size() == 1 && devices.findViewHolderForAdapterPosition(0) != null
                && main.getString(R.string.m117空闲).equals(text(devices, 0, R.id.tvNodata)));
        // as the home page's row opens it
        com.welbedex.shinephone.activity.smarthome.SmarthomeChargingActivity screen = Robolectric.buildActivity(
                com.welbedex.shinephone.activity.smarthome.SmarthomeChargingActivity.class, new android.content.Intent().putExtra("devId", "EV9")).setup().get();
        waitFor(() -> screen.getString(R.string.m103充电).equals(((TextView) screen.findViewById(R.id.bt_charge)).getText().toString()));
        click(screen.findViewById(R.id.bt_charge));
        waitFor(() -> main.getString(R.string.m118充电中).equals(text(devices, 0, R.id.tvNodata)));
    }

    @Test
    public void deviceDeletedFromTheOpenedOutListLeavesOneRowLess() throws Exception {
        server.plants.addPlant(server.addUser("amy", "pw"), "Roof");
        for (int i = 1; i <= 5; i++) {
            SmartHomeCalls.Device socket = new SmartHomeCalls.Device("sock" + i, "amy");
            socket.devType = "socket";
            server.smartHome.devices.put(socket.devId, socket);
        }
        MainActivity main = com.welbedex.shinephone.me.LogoutTest.logIn("amy", "pw");
        RecyclerView devices = main.findViewById(R.id.rv_device);
        waitFor(() -> devices.getAdapter().getItemCount() == 3 && devices.findViewHolderForAdapterPosition(0) != null);
        click(main.findViewById(R.id.v_more_device));
        waitFor(() -> devices.getAdapter().getItemCount() == 5 && devices.findViewHolderForAdapterPosition(4) != null);
        click(devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        com.welbedex.shinephone.me.LogoutTest.clickDialogButton(main, R.string.all_ok);
        waitFor(() -> devices.getAdapter().getItemCount() == 4 && server.smartHome.devices.size() == 4);
    }
}
