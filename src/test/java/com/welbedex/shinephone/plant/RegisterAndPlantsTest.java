/*
 * Walks the registration flow from the login screen through the plant step and the datalogger step
 * into the main screen, then tests the plants tab with its search and the plant edit screen. Each
 * step is checked against what the `server` object records. registered and signedIn build a fresh
 * login screen every time, so a test can register while another account is signed in, or after
 * that account logged out. next follows each started screen with the intent that started it. Plant
 * and device checks read server.plants directly, so they test what was sent, not only what the
 * screens show.
 */
package com.welbedex.shinephone.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.AddPlantV2Activity;
import com.welbedex.shinephone.activity.AddThirdDataLoggerActivity;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.RegisterAddlloggerV2Activity;
import com.welbedex.shinephone.activity.RegisterV2Activity;
import com.welbedex.shinephone.activity.ServerPlantSearchActivity;
import com.welbedex.shinephone.activity.v2.PlantAdminV2Activity;
import com.welbedex.shinephone.oss.OssTest;
import com.welbedex.shinephone.ossactivity.v3.OssJKV2Activity;
import com.welbedex.shinephone.standin.AppServer;
import com.welbedex.shinephone.standin.PlantCalls;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.v2.LogoutUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndPlantsTest extends AppTestBase {

    /**
     * Waits until from starts an activity, asserts that it is cls, and fully sets that activity up
     * with the started intent. Each call consumes one started intent.
     */
    private <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /**
     * Sets the text of an EditText by id; any other view type makes the cast fail.
     */
    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /** The register screen as the login opens it, filled and sent; returns the plant step. */
    private AddPlantV2Activity registered(String name) throws InterruptedException {
        // The register screen is reached through the login's link, so it receives the intent the
        // login gives it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tvRegister));
        RegisterV2Activity reg = next(login, RegisterV2Activity.class);
        type(reg, R.id.et_username, name);
        // Both password fields get pw1; the first test checks that this is the password stored for
        // the new account.
        type(reg, R.id.et_password, "pw1");
        type(reg, R.id.et_password_confirm, "pw1");
        ((TextView) reg.findViewById(R.id.tv_country)).setText("Germany");
        ((CheckBox) reg.findViewById(R.id.cb_agreement)).setChecked(true);
        click(reg.findViewById(R.id.btnNext));
        return next(reg, AddPlantV2Activity.class);
    }

    @Test
    public void registerAddPlantSkipDataloggerThenSignedIn() throws Exception {
        // after a log out, the registration's calls are the new user's, not the previous session's
        MainActivity frank = signedIn("frank");
        // Signing in and out first leaves an earlier session behind. The plant registered next
        // must still belong to the new account.
        LogoutUtil.logout(frank);
        next(frank, LoginActivity.class);
        AddPlantV2Activity add = registered("carol");
        assertEquals("pw1", server.users.get("carol").password);

        // The plant's name and power are required.
        click(add.findViewById(R.id.btnNext));
        // Sent with every field empty, the first message is about the missing plant name.
        assertEquals(add.getString(R.string.m电站名称不能为空), ShadowToast.getTextOfLatestToast());
        type(add, R.id.editText1, "Roof");
        type(add, R.id.et_component_power, "5000");
        click(add.findViewById(R.id.btnNext));
        RegisterAddlloggerV2Activity logger = next(add, RegisterAddlloggerV2Activity.class);
        // Saving the plant step creates the account's first plant, which is checked by both its
        // name and its owner id.
        PlantCalls.Plant plant = server.plants.plants.get(0);
        assertEquals("Roof", plant.plantName);
        assertEquals(server.users.get("carol").id, plant.userId);

        // tvRight skips the datalogger step and lands on the main screen, signed in as the new
        // account.
        click(logger.findViewById(R.id.tvRight));
        next(logger, MainActivity.class);
        assertEquals("carol", Cons.userBean.getAccountName());
    }

    /** A user who left with Back, still signed in, registers a new account: its plant is the new account's. */
    @Test
    public void registrationWhileSignedInSavesThePlantToTheNewAccount() throws Exception {
        // This sign-in stays active while a second login screen registers a different account.
        signedIn("frank");
        AddPlantV2Activity add = registered("hank");
        type(add, R.id.editText1, "Roof");
        type(add, R.id.et_component_power, "5000");
        click(add.findViewById(R.id.btnNext));
        next(add, RegisterAddlloggerV2Activity.class);
        // The plant's owner must be the newly registered account, not the account that is still
        // signed in.
        assertEquals(server.users.get("hank").id, server.plants.plants.get(0).userId);
    }

    /** A datalogger added by its serial and check code right after registering joins the new plant. */
    @Test
    public void registerThenAddADataloggerBySerialSignsIn() throws Exception {
        AddPlantV2Activity add = registered("gina");
        type(add, R.id.editText1, "Barn");
        type(add, R.id.et_component_power, "4000");
        click(add.findViewById(R.id.btnNext));
        RegisterAddlloggerV2Activity logger = next(add, RegisterAddlloggerV2Activity.class);
        type(logger, R.id.et_input_sn, "LOGR123456");
        // On this screen the field with id et_component_power takes the check code that goes with
        // the serial.
        type(logger, R.id.et_component_power, "0C26");
        click(logger.findViewById(R.id.btnNext));
        next(logger, MainActivity.class);
        // The serial arrives as the first device of the only plant.
        assertEquals("LOGR123456", server.plants.plants.get(0).devices.get(0).sn);
    }

    /** A third-party datalogger added right after registering joins the new plant, and then the user is signed in. */
    @Test
    public void registerThenAddAThirdPartyDataloggerSignsIn() throws Exception {
        // an installer logs out from its menu first: its session goes with it
        OssJKV2Activity oss = OssTest.loginInstaller(server);
        // The installer menu opens as a popup window.
        click(oss.findViewById(R.id.ivLeft));
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycleView);
        // The popup's RecyclerView has no view holders until it is measured and laid out, so
        // without these two calls findViewHolderForAdapterPosition would return null.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 1000);
        // The first menu row logs out and returns to the login screen.
        click(menu.findViewHolderForAdapterPosition(0).itemView);
        next(oss, LoginActivity.class);
        AddPlantV2Activity add = registered("erin");
        type(add, R.id.editText1, "Shed");
        type(add, R.id.et_component_power, "3000");
        click(add.findViewById(R.id.btnNext));
        RegisterAddlloggerV2Activity logger = next(add, RegisterAddlloggerV2Activity.class);
        // The third-party path asks for a serial only, with no check code.
        click(logger.findViewById(R.id.btnAddThirdDev));
        AddThirdDataLoggerActivity third = next(logger, AddThirdDataLoggerActivity.class);
        type(third, R.id.et_input_sn, "ABCD123456");
        click(third.findViewById(R.id.btnNext));
        next(third, MainActivity.class);
        // The serial, the owner and the signed-in account all have to belong to the new
        // registration.
        assertEquals("ABCD123456", server.plants.plants.get(0).devices.get(0).sn);
        assertEquals(server.users.get("erin").id, server.plants.plants.get(0).userId);
        assertEquals("erin", Cons.userBean.getAccountName());
    }

    /**
     * Creates the account on the server with password pw before logging in, so the name must
     * differ from any account the test has already added.
     */
    private MainActivity signedIn(String name) throws Exception {
        server.addUser(name, "pw");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etUserName, name);
        type(login, R.id.etPwd, "pw");
        click(login.findViewById(R.id.btnLogin));
        return next(login, MainActivity.class);
    }

    @Test
    public void plantsTabListsThePlantsWithTheirPowerAndSearchFindsByName() throws Exception {
        MainActivity main = signedIn("dave");
        AppServer.User dave = server.users.get("dave");
        // The plants are added after sign-in; the tab loads them when its radio button is clicked
        // below.
        PlantCalls.Plant roof = server.plants.addPlant(dave, "Roof");
        PlantCalls.Device inv = new PlantCalls.Device("INV1");
        inv.pac = 1200;
        inv.eToday = 3.5;
        roof.devices.add(inv);
        server.plants.addPlant(dave, "Barn");
        click(main.findViewById(R.id.radio_button1));
        RecyclerView list = main.findViewById(R.id.rvDetail);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A pac of 1200 is shown with one decimal, as 1200.0W.
        assertEquals("1200.0W", ((TextView) main.findViewById(R.id.tv_currentPac_data)).getText().toString());
        // the four status chips sit side by side, each as wide as its text
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rvPlantStatus)).getChildCount());

        click(main.findViewById(R.id.llSearch));
        // Peeked rather than taken, so next can still consume the same intent. It is kept to route
        // the search result back to the main screen.
        Intent open = shadowOf(main).peekNextStartedActivity();
        ServerPlantSearchActivity search = next(main, ServerPlantSearchActivity.class);
        // A name that matches no plant shows the empty-result toast and keeps the search screen
        // open.
        type(search, R.id.etPlantName, "nothing");
        click(search.findViewById(R.id.btnSearch));
        waitFor(() -> search.getString(R.string.m搜索结果为空).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!search.isFinishing());
        // bar matches Barn alone, so the search finishes with a result of one plant.
        type(search, R.id.etPlantName, "bar");
        click(search.findViewById(R.id.btnSearch));
        waitFor(search::isFinishing);
        // the plants tab lists what the search found
        shadowOf(main).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("bar", ((TextView) main.findViewById(R.id.tvSearch)).getText().toString());
        // clearing the search lists every plant again
        click(main.findViewById(R.id.ivDelete));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void plantEditIsSavedAndReadBack() throws Exception {
        signedIn("erin");
        PlantCalls.Plant plant = server.plants.addPlant(server.users.get("erin"), "Old");
        // The edit screen reads which plant to load from the plantId extra.
        Intent intent = new Intent().putExtra("plantId", plant.id);
        PlantAdminV2Activity admin = Robolectric.buildActivity(PlantAdminV2Activity.class, intent).setup().get();
        EditText name = admin.findViewById(R.id.etPlantName);
        waitFor(() -> "Old".equals(name.getText().toString()));
        // Save only appears after Edit has been tapped.
        assertFalse(admin.findViewById(R.id.tvSave).isShown());
        click(admin.findViewById(R.id.tvEdit));
        // cancel brings the saved name back
        name.setText("Other");
        click(admin.findViewById(R.id.tvCancle));
        waitFor(() -> "Old".equals(name.getText().toString()));
        click(admin.findViewById(R.id.tvEdit));
        // An empty name is refused first. Once a name is back, an empty power is refused next.
        name.setText("");
        click(admin.findViewById(R.id.tvSave));
        assertEquals(admin.getString(R.string.m电站名称不能为空), ShadowToast.getTextOfLatestToast());
        name.setText("New");
        type(admin, R.id.etPower, "");
        click(admin.findViewById(R.id.tvSave));
        assertEquals(admin.getString(R.string.m组件功率不能为空), ShadowToast.getTextOfLatestToast());
        type(admin, R.id.etPower, "8000");
        // the money unit and the plant type are picked from their lists
        click(admin.findViewById(R.id.etCapacityUtil));
        // Index 2 of the money-unit list is stored as EUR, and index 1 of the plant-type list is
        // stored as plantType 1.
        findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 2, 2);
        click(admin.findViewById(R.id.etPlantType));
        findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
        click(admin.findViewById(R.id.tvSave));
        // Saving is asynchronous, so the test waits for the plant's name to change on the server
        // before it reads the other fields.
        waitFor(() -> "New".equals(plant.plantName));
        assertEquals(8000, plant.nominalPower, 0);
        assertEquals("EUR", plant.moneyUnit);
        assertEquals("1", plant.plantType);
        // A new screen with the same intent reloads from the server. It must show the saved name
        // and the type label for plantType 1.
        PlantAdminV2Activity again = Robolectric.buildActivity(PlantAdminV2Activity.class, intent).setup().get();
        waitFor(() -> "New".equals(((EditText) again.findViewById(R.id.etPlantName)).getText().toString()));
        assertEquals(admin.getString(R.string.m工商业电站), ((TextView) again.findViewById(R.id.etPlantType)).getText().toString());
    }
}
