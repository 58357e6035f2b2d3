/*
 * Drives the login, main, user-centre and dialog screens through Robolectric and checks that
 * logging out from the user centre ends the session. logIn fills the login form, clicks login and
 * builds MainActivity from the intent the login screen started. next checks the class of the
 * activity a screen started last and builds it. clickDialogButton finds a button by its text
 * inside the fragment tagged "circleDialog". MessagesTest, ServiceTest and UserCenterTest reuse
 * these helpers, and each call expects the screen it is given to have just started the next one.
 */
package com.welbedex.shinephone.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.UserCenterAcitivity;
import com.welbedex.shinephone.sqlite.SqliteUtil;
import com.welbedex.shinephone.util.Cons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTestBase {

    /** Logs in through the login screen and opens the main screen it starts. */
    public static MainActivity logIn(String name, String pwd) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText(name);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        click(login.findViewById(R.id.btnLogin));
        // A one-element array lets the lambda below keep the started intent, because a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent. This condition therefore both waits for the
        // login to start a screen and keeps that intent to build it from.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Opens the screen the activity started last. */
    static <T extends AppCompatActivity> T next(AppCompatActivity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both class names if the screen started something other than the expected
        // activity. If nothing was started, the intent is null and this line throws instead.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the button with this text in the activity's open dialog. */
    public static void clickDialogButton(AppCompatActivity act, int textId) {
        // Both this helper and the tests rely on confirm dialogs being a DialogFragment tagged
        // "circleDialog". If none is open, the lookup gives null and the next line throws.
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("circleDialog");
        View button = find(dialog.getDialog().getWindow().getDecorView(), act.getString(textId));
        click(button);
    }

    /**
     * Depth-first search that returns the first TextView (Buttons count, since Button extends
     * TextView) whose text equals the string exactly, or null if none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void logOutFromTheUserCentreReturnsToLogin() throws Exception {
        server.addUser("carol", "pw1");
        MainActivity main = logIn("carol", "pw1");
        // A plant and a stored server URL are set before logging out, so the assertions at the end
        // show that logout resets them rather than finding them unset.
        Cons.plant = "7";
        SqliteUtil.url(server.url());
        // the smart-home tab's socket tile signs carol in to the smart-home cloud, once she allows it
        click(main.findViewById(R.id.radio_button2));
        RecyclerView tiles = main.findViewById(R.id.rvDevice);
        // Position 1 of the device list is the socket tile. Its holder exists only once the list
        // has laid it out.
        waitFor(() -> tiles.findViewHolderForAdapterPosition(1) != null);
        click(tiles.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("circleDialog") != null);
        clickDialogButton(main, R.string.all_ok);
        // Waits for the app's own flag that the smart-home sign-in finished. The last assertion
        // then shows that logout signed out of the SDK session.
        waitFor(() -> com.welbedex.shinephone.util.smarthome.SmartHomeConstant.isIsTuyaLogin());

        click(main.findViewById(R.id.radio_button4));
        assertEquals("carol", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        click(main.findViewById(R.id.rl_user_center));
        UserCenterAcitivity center = next(main, UserCenterAcitivity.class);

        click(center.findViewById(R.id.logout));
        clickDialogButton(center, R.string.all_ok);

        // Logout must start the login screen and finish both the user centre and the main screen
        // beneath it. It must also clear the plant and the flag, leave an empty stored URL and end
        // the SDK login.
        assertEquals(LoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        assertTrue(center.isFinishing() && main.isFinishing());
        assertNull(Cons.plant);
        assertFalse(Cons.isflag);
        assertEquals("", SqliteUtil.inquiryurl());
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());
    }
}
