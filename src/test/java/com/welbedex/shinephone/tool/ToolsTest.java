/*
 * Tests the old inverters' local tool, the datalogger add, list and delete screens, the barcode
 * scanner and the 5 GHz Wi-Fi setup, all under Robolectric. Each test builds a screen, clicks
 * through it with the static helpers next, clickItem and text, then checks toasts, dialogs, the
 * next started screen, or what the LocalDevice and the app server hold. ToolMainsTest reuses next,
 * clickItem and text. Before each test, SocketClientUtil is pointed at a fresh LocalDevice on the
 * loopback address. The datalogger tests log in against the inherited server and set Cons.plant by
 * hand.
 */
package com.welbedex.shinephone.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.AddThirdDataLoggerActivity;
import com.welbedex.shinephone.activity.DatalogConfig5GConfig4Activity;
import com.welbedex.shinephone.activity.DatalogConfig5GNext3Activity;
import com.welbedex.shinephone.activity.NewWifiS2ConfigActivity;
import com.welbedex.shinephone.activity.ShineWifiSetNewActivity;
import com.welbedex.shinephone.activity.DataloggersListV2Activity;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.mintool.ToolSelectActivity;
import com.welbedex.shinephone.bean.eventbus.AutoConfigSuccessMsg;
import com.welbedex.shinephone.standin.AppServer;
import com.welbedex.shinephone.standin.LocalDevice;
import com.welbedex.shinephone.standin.PlantCalls;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.max.SocketClientUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest extends AppTestBase {

    private LocalDevice device;

    @Before
    public void startDevice() throws Exception {
        device = new LocalDevice();
        SocketClientUtil.host = "127.0.0.1";
        SocketClientUtil.port = device.port();
    }

    @After
    public void stopDevice() throws Exception {
        device.stop();
    }

    /** Starts the screen the activity opened last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each call moves one screen
        // forward; if nothing was started the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is read from the intent's component, which only works for intents started with
        // an explicit class.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume, so its views exist and
        // its start-up requests have begun.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void clickItem(Activity act, int listId, int position) {
        RecyclerView rv = act.findViewById(listId);
        // An unmeasured RecyclerView has no view holders, so it is given a fixed 1080x1920 size
        // first; a position that does not fit in that height gives a null holder and the click
        // below throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Clicking the holder's itemView fires whatever listener the adapter attached to the row.
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** The old inverters' local tool as the tools list opens it, and its setting at this position. */
    private static Activity oldInvSetting(int position) throws Exception {
        ToolSelectActivity select = Robolectric.buildActivity(ToolSelectActivity.class).setup().get();
        // Item 2 of the tool list opens the old inverters' tool, whose list then starts the
        // setting screen at the given position.
        clickItem(select, R.id.recyclerView, 2);
        Activity oldInv = next(select);
        clickItem(oldInv, R.id.recyclerView, position);
        return next(oldInv);
    }

    @Test
    public void localToolReadsAndWritesARegister() throws Exception {
        // Holding register 3 starts at 80, and setting 1 is expected to show it after a colon in
        // tvContent1.
        device.holding.put(3, 80);
        Activity rate = oldInvSetting(1);
        // The read travels over the socket, so the label is polled until the value arrives.
        waitFor(() -> text(rate, R.id.tvContent1).endsWith(":80"));

        ((EditText) rate.findViewById(R.id.etContent1)).setText("55");
        click(rate.findViewById(R.id.btnSetting));
        waitFor(() -> text(rate, R.id.tvContent1).endsWith(":55"));
        // Checking the device's map proves the write reached the register, not just the label.
        assertEquals(55, (int) device.holding.get(3));

        // Out of the register's range: refused before anything is sent.
        ((EditText) rate.findViewById(R.id.etContent1)).setText("150");
        click(rate.findViewById(R.id.btnSetting));
        assertEquals(rate.getString(R.string.m输入值超出范围), ShadowToast.getTextOfLatestToast());
        // The register still holds 55 from the earlier write, so the refused 150 changed nothing.
        assertEquals(55, (int) device.holding.get(3));
    }

    /** The mode values are hex register values: one beyond 16 bits is refused, not cut and written. */
    @Test
    public void modeValueBeyondARegisterIsRefused() throws Exception {
        Activity mode = oldInvSetting(4);
        waitFor(() -> text(mode, R.id.tvContent1).contains(":"));
        // All eight fields get a valid "1" first, so only et1's value can cause the refusal.
        for (int id : new int[]{R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6, R.id.et7, R.id.et8}) {
            ((EditText) mode.findViewById(id)).setText("1");
        }
        ((EditText) mode.findViewById(R.id.et1)).setText("FFFFF");
        // "FFFFF" is 0xFFFFF = 1048575, above the 65535 that one 16-bit register holds.
        click(mode.findViewById(R.id.btnSetting));
        assertEquals(mode.getString(R.string.m输入值超出范围), ShadowToast.getTextOfLatestToast());
        // Holding register 0x50 was never written in this test, so its entry stays null.
        assertNull(device.holding.get(0x50));
    }

    @Test
    public void unreachableDeviceEndsTheRequestWithAToast() throws Exception {
        // With the device stopped before the screen opens, the setting screen's first read cannot
        // connect.
        device.stop();
        Activity rate = oldInvSetting(1);
        // The failure is reported asynchronously, so the test polls until the toast carries the
        // connection-failed text.
        waitFor(() -> rate.getString(R.string.m连接失败).equals(ShadowToast.getTextOfLatestToast()));
    }

    private PlantCalls.Plant logInWithPlant() throws Exception {
        AppServer.User user = server.addUser("bob", "pw");
        PlantCalls.Plant plant = server.plants.addPlant(user, "Home");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("bob");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pw");
        click(login.findViewById(R.id.btnLogin));
        // Login finishes asynchronously; Cons.userBean becoming non-null is the sign it is done.
        waitFor(() -> Cons.userBean != null);
        // Cons.plant is set directly so the datalogger screens act on this plant.
        Cons.plant = plant.id;
        return plant;
    }

    private Activity addThird(PlantCalls.Plant plant, String sn) throws Exception {
        Intent intent = new Intent().putExtra("plantId", plant.id).putExtra("jumType", 2);
        // setClassName gives the intent an explicit component, matching an intent the app itself
        // would start.
        AddThirdDataLoggerActivity add = Robolectric.buildActivity(AddThirdDataLoggerActivity.class,
                intent.setClassName("com.welbedex.shinephone", AddThirdDataLoggerActivity.class.getName())).setup().get();
        ((EditText) add.findViewById(R.id.et_input_sn)).setText(sn);
        // Clearing earlier toasts means the wait below only ends on a toast raised by this click.
        ShadowToast.reset();
        click(add.findViewById(R.id.btnNext));
        // Any toast ends the wait; callers then check its text themselves.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return add;
    }

    @Test
    public void dataloggersAreAddedListedAndDeleted() throws Exception {
        PlantCalls.Plant plant = logInWithPlant();
        Activity add = addThird(plant, "");
        assertEquals(add.getString(R.string.dataloggers_add_no_number), ShadowToast.getTextOfLatestToast());
        addThird(plant, "AB12");
        // The four-character serial "AB12" is expected to be refused with the text "wrong serial
        // number".
        assertEquals("wrong serial number", ShadowToast.getTextOfLatestToast());
        // an account the other maker doesn't know is refused, and the loading dialog goes with the answer
        ((EditText) add.findViewById(R.id.et_input_username)).setText("nobody");
        ((EditText) add.findViewById(R.id.et_component_password)).setText("pw");
        ShadowToast.reset();
        click(add.findViewById(R.id.btnVerification));
        waitFor(() -> "wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A ten-character serial is accepted: the screen finishes and the server records the
        // device with type "datalog".
        add = addThird(plant, "ABCD123456");
        assertTrue(add.isFinishing());
        assertEquals("datalog", server.plants.device("ABCD123456").deviceType);

        DataloggersListV2Activity list = Robolectric.buildActivity(DataloggersListV2Activity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The list is filled from the server asynchronously, so the test polls until its one row
        // appears.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Clicking the row raises an AlertDialog, picked up below as the latest dialog, whose
        // positive button deletes the datalogger.
        clickItem(list, R.id.recyclerView, 0);
        // getChildAt(0) is the first row laid out by clickItem, which is the added datalogger.
        assertEquals("ABCD123456", ((TextView) rv.getChildAt(0).findViewById(R.id.tvSn)).getText().toString());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertNull(server.plants.device("ABCD123456"));
        // Deleting the last datalogger leaves the list screen open.
        assertFalse(list.isFinishing());
    }

    @Test
    public void theScannerShowsWhereTheBarcodeIs() throws Exception {
        AddThirdDataLoggerActivity add = Robolectric.buildActivity(AddThirdDataLoggerActivity.class).setup().get();
        click(add.findViewById(R.id.ll_scan));
        // peek leaves the intent queued so next(add) below can still start the capture screen;
        // this copy is kept to deliver the result later.
        Intent scan = shadowOf(add).peekNextStartedActivity();
        Activity capture = next(add);
        // The capture screen's views are reached by position in its content's first child: 0 is
        // the code field, 1 returns the code, 2 opens the guide.
        ViewGroup root = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        click(root.getChildAt(2));
        Activity guide = next(capture);
        assertEquals(guide.getString(R.string.m条形码位置), ((TextView) guide.findViewById(R.id.tvTitle)).getText().toString());
        click(guide.findViewById(R.id.ivLeft));
        assertTrue(guide.isFinishing());
        // Leaving the guide through its back arrow finishes it with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        // the scanned code fills the serial number
        ((EditText) root.getChildAt(0)).setText("ABCD123456");
        click(root.getChildAt(1));
        // Screens built separately under Robolectric are not linked, so the capture screen's
        // result is handed to add by hand along with the peeked request intent.
        shadowOf(add).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("ABCD123456", text(add, R.id.et_input_sn));
    }

    @Test
    public void fiveGigahertzSetupGoesThroughItsSteps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission, a connected Wi-Fi network and a Wi-Fi connection with SSID "WIFI123456"
        // are arranged before any setup screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("WIFI123456");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        // The me tab's "configure Wi-Fi datalogger" screen takes the serial number.
        ShineWifiSetNewActivity set = Robolectric.buildActivity(ShineWifiSetNewActivity.class).setup().get();
        // With no serial number entered, the next button only shows the dataloggers_add_no_number
        // toast.
        click(set.findViewById(R.id.btnNext));
        assertEquals(set.getString(R.string.dataloggers_add_no_number), ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.et_input_sn)).setText("WIFI123456");
        click(set.findViewById(R.id.btnNext));
        Activity tool = next(set);

        clickItem(tool, R.id.recyclerView, 0);
        // The S2 intent is taken off the queue without being built, so next(tool) below gets the
        // screen started by position 1 instead.
        Intent s2 = shadowOf(tool).getNextStartedActivity();
        assertEquals(NewWifiS2ConfigActivity.class.getName(), s2.getComponent().getClassName());
        assertEquals("WIFI123456", s2.getStringExtra("sn"));

        clickItem(tool, R.id.recyclerView, 1);
        // Each step's next button starts the following step, which is built in turn with next.
        Activity step1 = next(tool);
        click(step1.findViewById(R.id.btnNext));
        Activity step2 = next(step1);
        click(step2.findViewById(R.id.btnNext));
        Activity step3 = next(step2);
        assertTrue(step3 instanceof DatalogConfig5GNext3Activity);
        assertTrue(text(step3, R.id.tvWifiNote).contains("WIFI123456"));
        click(step3.findViewById(R.id.btnNext));
        Activity step4 = next(step3);
        click(step4.findViewById(R.id.btnNext));
        // Step 5 waits, counting down, until the datalogger reports that it has joined the Wi-Fi.
        Activity wait = next(step4);
        assertTrue(wait instanceof DatalogConfig5GConfig4Activity);
        assertEquals(wait.getString(R.string.m配置中), text(wait, R.id.tvTitle));
        // centerImage shows the countdown, which ends with "s" for seconds.
        assertTrue(text(wait, R.id.centerImage).endsWith("s"));
        EventBus.getDefault().post(new AutoConfigSuccessMsg());
        // The screen is finishing right after post returns, so the message is handled during the
        // post itself.
        assertTrue(wait.isFinishing());
    }
}
