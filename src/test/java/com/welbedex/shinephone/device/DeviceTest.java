/*
 * Drives two inverter screens under Robolectric against the server held in the inherited server
 * field, which keeps each device's readings and params by serial number. The detail test fills a
 * device's readings and posts the identity bean before the parameters screen is built, then checks
 * the header fields and both reading lists. The setting test logs in first and then, on the
 * active-power screen, tries an empty value, a value the server refuses and one it keeps, and
 * finally reads the kept value back on a fresh screen.
 */
package com.welbedex.shinephone.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.NewInverterdevicedataOtherActivity;
import com.welbedex.shinephone.activity.PVRateMemoryActivity;
import com.welbedex.shinephone.bean.OtherInvParamBean;
import com.welbedex.shinephone.standin.DeviceCalls;
import com.welbedex.shinephone.util.Cons;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest extends AppTestBase {

    private static final String SN = "TLX0000001";

    /** The parameters screen (as the inverter detail screen opens it) shows what the server holds for the device. */
    @Test
    public void detailDataShowsTheDevicesReadings() throws Exception {
        DeviceCalls.Device d = server.devices.device(SN);
        d.readings.put("Vpv1(V)", 361.25);
        d.readings.put("Ppv1(W)", 1200);
        d.readings.put("Fac(Hz)", 50.02);
        d.readings.put("Status", "Normal");
        OtherInvParamBean bean = new OtherInvParamBean();
        bean.setDeviceSn(SN);
        bean.setDeviceType("inverter");
        bean.setDatalogSn("DL0001");
        bean.setFwVersion("GH1.0");
        bean.setInnerVersion("ghaa0101");
        // Posted sticky before the activity is built: EventBus keeps a sticky event and hands it
        // to a subscriber that registers later, so the screen still receives it during setup.
        EventBus.getDefault().postSticky(bean);
        NewInverterdevicedataOtherActivity act = Robolectric.buildActivity(NewInverterdevicedataOtherActivity.class).setup().get();

        assertEquals(SN, text(act, R.id.tv_snValue));
        assertEquals("DL0001", text(act, R.id.tv_portValue));
        // The version field joins the firmware and inner versions with a slash: "GH1.0" and
        // "ghaa0101" give "GH1.0/ghaa0101".
        assertEquals("GH1.0/ghaa0101", text(act, R.id.tv_versionValue));
        RecyclerView other = act.findViewById(R.id.rv_other);
        // The list fills only after the server's answer arrives; 4 is the number of readings put
        // above.
        waitFor(() -> other.getAdapter().getItemCount() == 4);
        // RecyclerView creates child views only during layout, so getChildAt would return null
        // without this measure and layout.
        other.measure(0, 0);
        other.layout(0, 0, 1000, 1000);
        // Numbers are shown with one decimal, texts as sent; the important row PV1 takes vpv1 and ppv1.
        assertEquals("Fac(Hz)", ((TextView) other.getChildAt(2).findViewById(R.id.tv_key)).getText().toString());
        // 50.02 shown with one decimal gives "50.0".
        assertEquals("50.0", ((TextView) other.getChildAt(2).findViewById(R.id.tv_value)).getText().toString());
        assertEquals("Normal", ((TextView) other.getChildAt(3).findViewById(R.id.tv_value)).getText().toString());
        RecyclerView important = act.findViewById(R.id.rv_important);
        important.measure(0, 0);
        important.layout(0, 0, 1000, 1000);
        assertEquals("1200", ((TextView) important.getChildAt(0).findViewById(R.id.tv_watt)).getText().toString());
        // a reading the device didn't send (the AC rows) shows empty
        assertEquals("", ((TextView) important.getChildAt(2).findViewById(R.id.tv_watt)).getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.tv_nodata).getVisibility());
    }

    /** A setting written on its screen is kept by the server and read back on the screen; empty and out-of-range values are refused. */
    @Test
    public void settingIsWrittenAndReadBack() throws Exception {
        login();
        DeviceCalls.Device d = server.devices.device(SN);

        PVRateMemoryActivity act = openActiveRate();
        EditText rate = act.findViewById(R.id.etParam2);
        rate.setText("");
        click(act.findViewById(R.id.btnFinish));
        // Checked without waiting, because the screen refuses an empty field itself before any
        // request.
        assertEquals(act.getString(R.string.all_blank), ShadowToast.getTextOfLatestToast());

        rate.setText("150");
        click(act.findViewById(R.id.btnFinish));
        // 150 gets past the screen and is refused by the server, whose text arrives later as a
        // toast; the assertNull confirms nothing was stored.
        waitFor(() -> "value out of range".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(d.params.get("pv_active_p_rate"));

        rate.setText("80");
        click(act.findViewById(R.id.btnFinish));
        waitFor(() -> d.params.get("pv_active_p_rate") != null);
        // The server keeps the rate together with a second value "1" that the screen sends with
        // it.
        assertArrayEquals(new String[]{"80", "1"}, d.params.get("pv_active_p_rate"));

        PVRateMemoryActivity again = openActiveRate();
        // tvRight asks the server again, and the wait ends only when the kept 80 fills the new
        // screen's field.
        click(again.findViewById(R.id.tvRight));
        waitFor(() -> "80".equals(text(again, R.id.etParam2)));
    }

    /** Opens the active-power screen with the extras the TLX set screen puts. */
    private PVRateMemoryActivity openActiveRate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PVRateMemoryActivity.class)
                .putExtra("type", 1).putExtra("paramId", "pv_active_p_rate").putExtra("sn", SN)
                .putExtra("title", "Active power").putExtra("deviceType", 20).putExtra("readType", "tlx");
        return Robolectric.buildActivity(PVRateMemoryActivity.class, intent).setup().get();
    }

    private void login() throws Exception {
        server.addUser("alice", "secret");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("alice");
        ((EditText) login.findViewById(R.id.etPwd)).setText("secret");
        click(login.findViewById(R.id.btnLogin));
        // Cons.userBean is static; the test goes on only once the login reply has set it.
        waitFor(() -> Cons.userBean != null);
    }

    private static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
