package com.welbedex.shinephone.plant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.MainActivity;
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

@RunWith(RobolectricTestRunner.class)
public class Fragment1V3Test extends AppTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private PlantCalls.Plant roof;

    /** A user's plant of 5000 W whose inverter made 3.5 kWh today, 800 kWh in all. */
    @Before
    public void addPlant() {
        roof = server.plants.addPlant(server.addUser("olga", "pw"), "Roof");
        roof.nominalPower = 5000;
        PlantCalls.Device inverter = new PlantCalls.Device("INV1");
        inverter.eToday = 3.5;
        inverter.eTotal = 800;
        roof.devices.add(inverter);
    }

    /** Signs in as the plant's owner and shows the plant page for it. */
    private View showPlant() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("olga");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pw");
        click(login.findViewById(R.id.btnLogin));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        Cons.plant = roof.id;
        Fragment1V3 page = new Fragment1V3();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.flContent, page).commitNow();
        return page.getView();
    }

    @Test
    public void headerShowsThePlantFromTheServer() throws Exception {
        roof.city = "Berlin";
        View page = showPlant();
        waitFor(() -> "Berlin".equals(text(page, R.id.tvH1Address)));
        assertEquals(View.GONE, page.findViewById(R.id.llH1NoAddress).getVisibility());
        assertEquals("5000W", text(page, R.id.tvH1TotalPower));
        assertEquals("3.5kWh", text(page, R.id.tvH1TodayEnergy));
        assertEquals("800.0kWh", text(page, R.id.tvH1TotalEnergy));
    }

    @Test
    public void deviceRowTakesItsTypesLayoutAndStatusTable() throws Exception {
        Fragment1ListBean meter = device("METER1", 9, 0);
        meter.setParam1("Voltage");
        meter.setValue1("230V");
        RealmUtils.addPlantDeviceBean(meter);
        RealmUtils.addPlantDeviceBean(device("INV9", 0, 4));
        View page = showPlant();
        RecyclerView list = page.findViewById(R.id.rvDevice);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Type 9 is an other device: its keys come from the bean, an empty second key hides its pair.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Voltage:", text(row, R.id.tvParam1Key));
        assertEquals("230V", text(row, R.id.tvParam1));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tvParam2Key).getVisibility());
        assertEquals(page.getContext().getString(R.string.all_Normal), text(row, R.id.tvDeviceStatus));
        // Type 0 is an inverter: code 4 is a fault.
        row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(page.getContext().getString(R.string.all_Fault), text(row, R.id.tvDeviceStatus));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llH1NoAddress).getVisibility());
    }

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
