/*
 * Robolectric tests of the older overview and home tabs. They sign a user in and place the
 * fragment in the main screen's content frame directly, rather than through a tab. The overview
 * test checks the plant's power, energy and counts and the alarm list it opens. The home test
 * checks the smart devices and scenes loaded from the server. Each test seeds the server before
 * showInMain, because the fragment loads its data when shown.
 */
package com.welbedex.shinephone.plant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.fragment.HomeFragment;
import com.welbedex.shinephone.fragment.OverViewFragment;
import com.welbedex.shinephone.standin.PlantCalls;
import com.welbedex.shinephone.standin.SmartHomeCalls;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older overview and home tabs, shown in the main screen's tab frame, show the user's data from the server. */
@RunWith(RobolectricTestRunner.class)
public class OldFragmentsTest extends AppTestBase {

    /** Signs amy in and shows the fragment in the main screen's tab frame, as its tabs are shown. */
    private View showInMain(Fragment fragment) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("amy");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pw");
        click(login.findViewById(R.id.btnLogin));
        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity still returns it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // commitNow runs the replace at once, so the fragment's view exists when it is returned.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commitNow();
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewShowsThePlantsPowerEnergyAndAlarms() throws Exception {
        PlantCalls.Plant roof = server.plants.addPlant(server.addUser("amy", "pw"), "Roof");
        roof.nominalPower = 5000;
        PlantCalls.Device inverter = new PlantCalls.Device("INV1");
        inverter.pac = 1200;
        inverter.eToday = 3.5;
        inverter.eTotal = 800;
        inverter.events.add(new JSONObject().put("eventCode", "102").put("description", "Grid fault").put("occurTime", "2026-12-01 10:00:00"));
        roof.devices.add(inverter);

        OverViewFragment overview = new OverViewFragment();
        View root = showInMain(overview);
        // The current power of 1200 W loads asynchronously; the other fields are read once it
        // shows.
        waitFor(() -> "1200W".equals(text(root, R.id.tvNowPower)));
        assertEquals("5000W", text(root, R.id.tvTotalPower));
        // Here the energies show bare, as 3.5 and 800, without the units or the decimal of the
        // plant page.
        assertEquals("3.5", text(root, R.id.tvTodayEle));
        assertEquals("800", text(root, R.id.tvTotleEle));
        // Counts the user's plants, one here.
        assertEquals("1", text(root, R.id.tvPlantNum));
        // The inverter's single event is counted as one alarm.
        assertEquals("1", text(root, R.id.tvWarmNum));

        click(root.findViewById(R.id.llWarmNum));
        // The alarm count opens the events screen from the fragment's activity, whose next started
        // intent is taken here.
        Intent events = shadowOf(overview.getActivity()).getNextStartedActivity();
        assertEquals(OverViewEventActivity.class.getName(), events.getComponent().getClassName());
        // The events travel as a JSON array string under EVENT_JSON, and the first element keeps
        // the server's description.
        assertEquals("Grid fault", new JSONArray(events.getStringExtra(OverViewEventActivity.EVENT_JSON)).getJSONObject(0).getString("description"));
    }

    @Test
    public void homeShowsTheSmartDevicesAndScenes() throws Exception {
        // This user has no plant; the home tab is shown from its smart devices and scenes only.
        server.addUser("amy", "pw");
        SmartHomeCalls.Device socket = new SmartHomeCalls.Device("sock1", "amy");
        socket.devType = "socket";
        socket.name = "Desk lamp";
        server.smartHome.devices.put(socket.devId, socket);
        server.scenes.scenes.put("7", new JSONObject().put("cid", "7").put("userId", "amy").put("name", "Evening").put("isCondition", "0")
                .put("conf", new JSONArray().put(new JSONObject().put("devId", "sock1").put("devName", "Desk lamp").put("devType", "socket").put("linkType", "open"))));

        View root = showInMain(new HomeFragment());
        RecyclerView devices = root.findViewById(R.id.rvDevice);
        // One row for the single socket, awaited until its holder is laid out.
        waitFor(() -> devices.getAdapter().getItemCount() == 1 && devices.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Desk lamp", text(devices.findViewHolderForAdapterPosition(0).itemView, R.id.tvDeviceName));
        RecyclerView scenes = root.findViewById(R.id.rvScenes);
        // Two items are awaited, and the Evening scene is the first of them.
        waitFor(() -> scenes.getAdapter().getItemCount() == 2 && scenes.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Evening", text(scenes.findViewHolderForAdapterPosition(0).itemView, R.id.tvName));
    }
}
