/*
 * Covers the installer's user and plant management: searching, opening, editing and reading back
 * users and plants, adding a user, resetting a password and handling a failed plant read. Every
 * test starts from the private loginInstaller. It seeds owner1 with a plant named Roof and other2
 * with none, then logs in. Screens are chained with next(), which waits for the started intent and
 * builds the activity it names. Returns to earlier screens are simulated by calling onRestart on
 * them, since those screens are kept open in the test.
 */
package com.welbedex.shinephone.oss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.me.LogoutTest;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.ossactivity.OssUserDeticalTotalV2Activity;
import com.welbedex.shinephone.ossactivity.v2.OssAddUserActivity;
import com.welbedex.shinephone.ossactivity.v2.OssPlantManagerActivity;
import com.welbedex.shinephone.ossactivity.v2.OssUserManagerActivity;
import com.welbedex.shinephone.ossactivity.v3.OssAddPlantActivity;
import com.welbedex.shinephone.ossactivity.v3.OssJKV2Activity;
import com.welbedex.shinephone.ossactivity.v3.OssPlantManagerDeticalEditActivity;
import com.welbedex.shinephone.ossactivity.v3.OssPlantSearchActivity;
import com.welbedex.shinephone.ossactivity.v3.OssUserManagerDeticalEditActivity;
import com.welbedex.shinephone.ossactivity.v3.OssUserSearchActivity;
import com.welbedex.shinephone.standin.AppServer;
import com.welbedex.shinephone.standin.OssCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OssUserPlantTest extends AppTestBase {

    /** The next screen the activity started, created. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // The one-element array keeps the intent the polling lambda took off the queue, since each
        // call consumes it.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // A mismatched target fails the assertion above before any screen is built.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Two owners, one with a plant; the installer logs in and reaches the OSS main screen. */
    private OssJKV2Activity loginInstaller() throws Exception {
        AppServer.User owner = server.addUser("owner1", "pw");
        server.plants.addPlant(owner, "Roof");
        // other2 has no plant. With owner1 it makes two users on the list, and only owner1 matches
        // the search "owner".
        server.addUser("other2", "pw");
        OssCalls.addInstaller(server, "inst", "pw", 6);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("inst");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pw");
        click(login.findViewById(R.id.btnLogin));
        return next(login, OssJKV2Activity.class);
    }

    private static int count(Activity act, int id) {
        return ((RecyclerView) act.findViewById(id)).getAdapter().getItemCount();
    }

    private static String cell(OssUserDeticalTotalV2Activity detail, int row) {
        RecyclerView.ViewHolder h = ((RecyclerView) detail.findViewById(R.id.rvDetail)).findViewHolderForAdapterPosition(row);
        // Returns null while the row has no bound holder, so callers compare with
        // "x".equals(cell(...)), which stays false until the row appears.
        return h == null ? null : ((TextView) h.itemView.findViewById(R.id.tvValue)).getText().toString();
    }

    private static void search(OssUserManagerActivity list, String name) throws Exception {
        // Each search opens a new search screen from the list and submits only a user name. The
        // list then reloads with the result.
        click(list.findViewById(R.id.llSearch));
        OssUserSearchActivity search = next(list, OssUserSearchActivity.class);
        ((EditText) search.findViewById(R.id.etUserName)).setText(name);
        click(search.findViewById(R.id.btnSearch));
    }

    @Test
    public void usersAreSearchedOpenedAndEdited() throws Exception {
        OssJKV2Activity main = loginInstaller();
        click(main.findViewById(R.id.vUserTitle));
        OssUserManagerActivity list = next(main, OssUserManagerActivity.class);
        waitFor(() -> count(list, R.id.rvList) == 2);

        search(list, "nobody");
        // A name matching nobody empties the list, and "owner" then leaves owner1 alone.
        waitFor(() -> count(list, R.id.rvList) == 0);
        search(list, "owner");
        waitFor(() -> count(list, R.id.rvList) == 1);

        RecyclerView rv = list.findViewById(R.id.rvList);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        OssUserDeticalTotalV2Activity detail = next(list, OssUserDeticalTotalV2Activity.class);
        waitFor(() -> "owner1".equals(cell(detail, 0)));
        // Row 0 of rvEdit opens the edit screen. Row 1, used further down, resets the password.
        click(((RecyclerView) detail.findViewById(R.id.rvEdit)).findViewHolderForAdapterPosition(0).itemView);
        OssUserManagerDeticalEditActivity edit = next(detail, OssUserManagerDeticalEditActivity.class);
        EditText email = edit.findViewById(R.id.etEmail);
        // contentEquals compares the CharSequence from getText without converting it first, and
        // waiting on the name ensures the form has loaded before it is changed.
        waitFor(() -> "owner1".contentEquals(((TextView) edit.findViewById(R.id.tvUserName)).getText()));

        // The email is required: refused on the screen.
        email.setText(" ");
        click(edit.findViewById(R.id.tvRight));
        assertEquals(edit.getString(R.string.register_email_no_blank), ShadowToast.getTextOfLatestToast());

        email.setText("o1@example.com");
        ((EditText) edit.findViewById(R.id.etAlias)).setText("Roof owner");
        ((EditText) edit.findViewById(R.id.etPhone)).setText("555-0101");
        click(edit.findViewById(R.id.tvRight));
        // The save reaches the server, which the test reads directly to confirm the email and
        // phone.
        waitFor(() -> "o1@example.com".equals(server.users.get("owner1").email));
        assertEquals("555-0101", server.users.get("owner1").phoneNum);

        // Opened again, the edit screen reads back what the server keeps.
        OssUserManagerDeticalEditActivity again = Robolectric.buildActivity(OssUserManagerDeticalEditActivity.class,
                edit.getIntent()).setup().get();
        waitFor(() -> "Roof owner".contentEquals(((EditText) again.findViewById(R.id.etAlias)).getText()));
        assertEquals("o1@example.com", ((EditText) again.findViewById(R.id.etEmail)).getText().toString());
        // back on the detail, it shows the edit
        new android.app.Instrumentation().callActivityOnRestart(detail);
        waitFor(() -> "o1@example.com".equals(cell(detail, 4)));

        // the detail's reset gives the owner a new password
        click(((RecyclerView) detail.findViewById(R.id.rvEdit)).findViewHolderForAdapterPosition(1).itemView);
        // The reset asks for confirmation, and only the all_ok button sends it.
        LogoutTest.clickDialogButton(detail, R.string.all_ok);
        // The password is only known to differ from "pw", so the test checks the change, not a
        // value.
        waitFor(() -> !"pw".equals(server.users.get("owner1").password));
    }

    @Test
    public void aUserIsAddedOnlyWithItsRequiredFields() throws Exception {
        OssJKV2Activity main = loginInstaller();
        click(main.findViewById(R.id.vUserTitle));
        OssUserManagerActivity list = next(main, OssUserManagerActivity.class);
        click(list.findViewById(R.id.tvRight));
        OssAddUserActivity add = next(list, OssAddUserActivity.class);

        // Server, country, name, passwords filled; the email (required here) left empty.
        click(add.findViewById(R.id.llServer));
        android.support.v4.app.DialogFragment servers = (android.support.v4.app.DialogFragment)
                add.getSupportFragmentManager().findFragmentByTag("circleDialog");
        android.widget.ListView items = findList(servers.getDialog().getWindow().getDecorView());
        // Picks server item 0 by passing the adapter's built row 0 as the clicked view.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        click(add.findViewById(R.id.llCountry));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1, new Intent().putExtra("country", "France"));
        ((EditText) add.findViewById(R.id.etUserName)).setText("newowner");
        ((EditText) add.findViewById(R.id.etPwd)).setText("secret1");
        ((EditText) add.findViewById(R.id.etRePwd)).setText("secret1");
        click(add.findViewById(R.id.tvRight));
        assertEquals(add.getString(R.string.register_email_no_blank), ShadowToast.getTextOfLatestToast());
        // With only the email missing, the save is refused on the screen and no user is created.
        assertNull(server.users.get("newowner"));

        ((EditText) add.findViewById(R.id.etEmail)).setText("new@example.com");
        click(add.findViewById(R.id.tvRight));
        waitFor(() -> server.users.get("newowner") != null);
        assertEquals("new@example.com", server.users.get("newowner").email);

        // back on the list (the success dialog closes the screen), the new user is listed
        RecyclerView users = list.findViewById(R.id.rvList);
        // The size is taken before the restart, so the check holds however many users the list
        // already held.
        int before = ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size();
        new android.app.Instrumentation().callActivityOnRestart(list);
        // onRestart on the list must reload it, adding exactly one entry for newowner.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size() == before + 1);
    }

    @Test
    public void aPlantIsEditedAndReadBack() throws Exception {
        OssJKV2Activity main = loginInstaller();
        // A second plant for owner1 is added after login but before the plant list opens, so the
        // list loads both.
        server.plants.addPlant(server.users.get("owner1"), "Barn");
        click(main.findViewById(R.id.vPlantTitle));
        OssPlantManagerActivity list = next(main, OssPlantManagerActivity.class);
        // rvMain holds 15 cells per plant, so Roof and Barn give 2 × 15 = 30 items.
        waitFor(() -> count(list, R.id.rvMain) == 30);
        // the add-plant form shows its OK
        click(list.findViewById(R.id.tvRight));
        // The add-plant form is opened only to check that its tvRight is visible.
        assertEquals(View.VISIBLE, next(list, OssAddPlantActivity.class).findViewById(R.id.tvRight).getVisibility());
        // the plant search by name leaves only that plant (15 cells a row)
        click(list.findViewById(R.id.llSearch));
        OssPlantSearchActivity search = next(list, OssPlantSearchActivity.class);
        ((EditText) search.findViewById(R.id.etPlantName)).setText("Roof");
        click(search.findViewById(R.id.btnSearch));
        // Searching "Roof" leaves one plant, so 15 cells.
        waitFor(() -> count(list, R.id.rvMain) == 15);
        click(((RecyclerView) list.findViewById(R.id.rvMain)).findViewHolderForAdapterPosition(0).itemView);
        OssUserDeticalTotalV2Activity detail = next(list, OssUserDeticalTotalV2Activity.class);
        // Row 0 of the detail shows the plant name once loaded.
        waitFor(() -> "Roof".equals(cell(detail, 0)));
        click(((RecyclerView) detail.findViewById(R.id.rvEdit)).findViewHolderForAdapterPosition(0).itemView);
        OssPlantManagerDeticalEditActivity edit = next(detail, OssPlantManagerDeticalEditActivity.class);
        EditText name = edit.findViewById(R.id.etPlantName);

        name.setText("");
        click(edit.findViewById(R.id.tvRight));
        // An empty plant name is refused with the m电站名称不能为空 toast.
        assertEquals(edit.getString(R.string.m电站名称不能为空), ShadowToast.getTextOfLatestToast());

        name.setText("Big roof");
        ((EditText) edit.findViewById(R.id.etPower)).setText("8.5");
        click(edit.findViewById(R.id.tvRight));
        // Roof was added first, so it is plants.get(0), and its rename is checked on the server.
        waitFor(() -> "Big roof".equals(server.plants.plants.get(0).plantName));

        OssPlantManagerDeticalEditActivity again = Robolectric.buildActivity(OssPlantManagerDeticalEditActivity.class,
                edit.getIntent()).setup().get();
        // A fresh edit screen from the same intent reads back the saved power and name.
        waitFor(() -> "8.5".contentEquals(((EditText) again.findViewById(R.id.etPower)).getText()));
        assertEquals("Big roof", ((EditText) again.findViewById(R.id.etPlantName)).getText().toString());

        // a read lost on the way closes the form, so the fields it did not fill are never saved blank
        server.route("/api/v3/plant/detail", call -> {
            throw new IllegalStateException("down");
        });
        OssPlantManagerDeticalEditActivity unread = Robolectric.buildActivity(OssPlantManagerDeticalEditActivity.class,
                edit.getIntent()).setup().get();
        // A failed read finishes the form with the serviceerror toast instead of leaving the blank
        // fields open for saving.
        waitFor(unread::isFinishing);
        assertEquals(edit.getString(R.string.serviceerror), ShadowToast.getTextOfLatestToast());
    }
}
