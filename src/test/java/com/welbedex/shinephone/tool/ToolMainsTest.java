/*
 * Logs in through the login screen, then walks from the main screen's fourth tab through the tool
 * list and the mix tool into its battery screen. The test passes when that screen shows the charge
 * value set on the LocalDevice. Before each test, SocketClientUtil's static host and port are
 * pointed at a new LocalDevice on the loopback address, and the device is stopped afterwards.
 */
package com.welbedex.shinephone.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.mintool.ToolSelectActivity;
import com.welbedex.shinephone.activity.mixtool.MixBattryActivity;
import com.welbedex.shinephone.activity.mixtool.MixToolMainActivity;
import com.welbedex.shinephone.standin.LocalDevice;
import com.welbedex.shinephone.util.max.SocketClientUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolMainsTest extends AppTestBase {

    private LocalDevice device;

    @Before
    public void startDevice() throws Exception {
        device = new LocalDevice();
        // These fields are static, so every socket the app opens during the test goes to this
        // device; nothing resets them after the test.
        SocketClientUtil.host = "127.0.0.1";
        SocketClientUtil.port = device.port();
    }

    @After
    public void stopDevice() throws Exception {
        device.stop();
    }

    @Test
    public void mixToolOpensItsBatteryScreenFromTheMeTab() throws Exception {
        // Input register 0x205 (517) is given 76, which the battery screen's tvSOC is expected to
        // show as "76%".
        device.input.put(0x205, 76);
        server.addUser("dan", "pw");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("dan");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pw");
        click(login.findViewById(R.id.btnLogin));
        Intent[] next = new Intent[1];
        // Login starts MainActivity only after its request returns, so the test polls; the
        // one-element array lets the lambda keep the intent it found.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        // MainActivity is built from that intent so it receives whatever extras the login screen
        // put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();

        click(main.findViewById(R.id.radio_button4));
        click(main.findViewById(R.id.ll_local_debug));
        Activity select = ToolsTest.next(main);
        assertEquals(ToolSelectActivity.class, select.getClass());
        // Position 3 of the tool list opens MixToolMainActivity, and position 3 of its own list
        // opens the battery screen.
        ToolsTest.clickItem(select, R.id.recyclerView, 3);
        Activity mix = ToolsTest.next(select);
        assertEquals(MixToolMainActivity.class, mix.getClass());
        ToolsTest.clickItem(mix, R.id.recyclerView, 3);
        Activity battery = ToolsTest.next(mix);
        assertEquals(MixBattryActivity.class, battery.getClass());
        // The value arrives over the socket after the screen has started, so the label is polled
        // rather than read once.
        waitFor(() -> ToolsTest.text(battery, R.id.tvSOC).equals("76%"));
    }
}
