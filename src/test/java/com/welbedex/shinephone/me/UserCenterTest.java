/*
 * Covers the user centre's editors, settings and profile photo. Each test logs in and opens a
 * screen through the LogoutTest helpers. Results are handed back by hand with receiveResult,
 * because Robolectric does not deliver one activity's result to another. Edits are checked both on
 * the server's user record and on the labels the user centre shows. The photo test follows the
 * intents from the camera request to the crop activity.
 */
package com.welbedex.shinephone.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.EditAgentActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.MineAboutActivity;
import com.welbedex.shinephone.activity.SettingActivity;
import com.welbedex.shinephone.activity.UserCenterAcitivity;
import com.welbedex.shinephone.util.PhotoUtil;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;

import java.io.OutputStream;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends AppTestBase {

    @Test
    public void agentCodeEditedInTheUserCentreIsSavedAndReadBack() throws Exception {
        server.addUser("gina", "pw");
        MainActivity main = LogoutTest.logIn("gina", "pw");
        click(main.findViewById(R.id.radio_button4));
        click(main.findViewById(R.id.rl_user_center));
        UserCenterAcitivity center = LogoutTest.next(main, UserCenterAcitivity.class);

        click(center.findViewById(R.id.ll_user_agent));
        // Peeked rather than taken, so LogoutTest.next can still consume the same intent. The
        // request is kept for receiveResult later.
        ShadowActivity.IntentForResult request = shadowOf(center).peekNextStartedActivityForResult();
        EditAgentActivity edit = LogoutTest.next(center, EditAgentActivity.class);
        click(edit.findViewById(R.id.btnOk));
        // An empty agent code is refused with the all_blank toast before anything is sent.
        assertEquals(edit.getString(R.string.all_blank), ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.etAgent)).setText("AG-77");
        click(edit.findViewById(R.id.btnOk));
        waitFor(edit::isFinishing);
        assertEquals("AG-77", server.users.get("gina").agentCode);
        // Handing the editor's result intent back to the user centre is what updates its
        // agent-code label, as onActivityResult would on a device.
        shadowOf(center).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("AG-77", ((TextView) center.findViewById(R.id.tv_user_agentcode)).getText().toString());

        // signed in again, the user centre reads the code back from the server
        UserCenterAcitivity again = openUserCenter(LogoutTest.logIn("gina", "pw"));
        assertEquals("AG-77", ((TextView) again.findViewById(R.id.tv_user_agentcode)).getText().toString());
    }

    /** The e-mail and phone rows open their editors, whose saved values the server keeps and the user centre shows masked. */
    @Test
    public void emailAndPhoneEditedInTheUserCentreAreSavedAndShown() throws Exception {
        server.addUser("hana", "pw");
        UserCenterAcitivity center = openUserCenter(LogoutTest.logIn("hana", "pw"));
        // Each row holds the row to click, the label it updates, and the result code its editor
        // returns: 1 for e-mail, 2 for phone.
        int[][] rows = {{R.id.ll_user_email, R.id.tv_user_email, 1}, {R.id.ll_user_phone, R.id.tv_user_phone, 2}};
        String[] values = {"hana@example.com", "555-0101"};
        // Expected masked forms: the e-mail keeps its first letter and its domain, and the phone
        // keeps its first three and last four characters.
        String[] shown = {"h***@example.com", "555****0101"};
        for (int i = 0; i < rows.length; i++) {
            click(center.findViewById(rows[i][0]));
            ShadowActivity.IntentForResult request = shadowOf(center).getNextStartedActivityForResult();
            // The editor class is read from the started intent, so one loop drives whichever
            // screen each row opens. Both screens use the etAgent and btnOk ids.
            Activity edit = Robolectric.buildActivity(EditAgentActivity.class.getClassLoader()
                    .loadClass(request.intent.getComponent().getClassName()).asSubclass(Activity.class), request.intent).setup().get();
            ((EditText) edit.findViewById(R.id.etAgent)).setText(values[i]);
            click(edit.findViewById(R.id.btnOk));
            waitFor(edit::isFinishing);
            // The editor must finish with the row's own result code rather than RESULT_OK.
            assertEquals(rows[i][2], shadowOf(edit).getResultCode());
            // That result code is passed through unchanged, as the user centre would receive it on
            // a device.
            shadowOf(center).receiveResult(request.intent, rows[i][2], shadowOf(edit).getResultIntent());
            assertEquals(shown[i], ((TextView) center.findViewById(rows[i][1])).getText().toString());
        }
        assertEquals("hana@example.com", server.users.get("hana").email);
        assertEquals("555-0101", server.users.get("hana").phoneNum);
    }

    @Test
    public void settingsClearTheCacheAndOpenTheAboutScreenWithTheServiceContact() throws Exception {
        server.addUser("hal", "pw");
        // Seeding a known service e-mail lets the about screen's label be checked at the end.
        server.me.serviceEmail = "help@solar.example";
        MainActivity main = LogoutTest.logIn("hal", "pw");
        click(main.findViewById(R.id.radio_button4));
        click(main.findViewById(R.id.ll_set));
        SettingActivity settings = LogoutTest.next(main, SettingActivity.class);
        // clearing the cache, confirmed, deletes the cached pictures
        java.io.File picture = new java.io.File(settings.getCacheDir(), "image_manager_disk_cache/p.0");
        picture.getParentFile().mkdirs();
        assertTrue(picture.createNewFile());
        // (its dialog taken at once: a late answer to the Me tab may show another)
        settings.findViewById(R.id.ll_clear_cache).performClick();
        android.app.AlertDialog clear = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming deletes the file before the click returns, since the next line checks at
        // once.
        click(clear.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertFalse(picture.exists());
        click(settings.findViewById(R.id.ll_about));
        MineAboutActivity about = LogoutTest.next(settings, MineAboutActivity.class);
        // outside Chinese the about screen asks for the service e-mail
        TextView email = about.findViewById(R.id.tv_about_email);
        // The label is filled from a server reply, so the test waits for the seeded address to
        // appear.
        waitFor(() -> "help@solar.example".equals(email.getText().toString()));
    }

    /** A photo taken with the camera is written through the app's file provider, and its crop keeps it. */
    @Test
    public void aPhotoTakenIsCroppedForTheUsersPicture() throws Exception {
        server.addUser("hana", "pw");
        UserCenterAcitivity center = openUserCenter(LogoutTest.logIn("hana", "pw"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(center.findViewById(R.id.rl_user_photo));
        DialogFragment choice = (DialogFragment) center.getSupportFragmentManager().findFragmentByTag("circleDialog");
        // Item 0 of the choice dialog's list starts the camera for a result.
        findList(choice.getDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(center).getNextStartedActivityForResult();
        // The photo's target travels as EXTRA_OUTPUT. A content scheme means it is a content URI
        // rather than a file path.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        // the camera app writes its picture where the app asked
        try (OutputStream out = center.getContentResolver().openOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // RESULT_OK with no data intent matches a camera that wrote to EXTRA_OUTPUT and returns
        // nothing more. The user centre then starts the crop.
        shadowOf(center).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(center).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // Built with the crop intent, the crop activity has already finished with RESULT_OK by the
        // end of setup.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The saved file holds the four bytes written above, so the crop kept the picture's
        // length.
        assertEquals(4, PhotoUtil.getFile().length());
    }

    /**
     * Shared route to the user centre: the Me tab, then its user-centre row.
     */
    private static UserCenterAcitivity openUserCenter(MainActivity main) {
        click(main.findViewById(R.id.radio_button4));
        click(main.findViewById(R.id.rl_user_center));
        return LogoutTest.next(main, UserCenterAcitivity.class);
    }
}
