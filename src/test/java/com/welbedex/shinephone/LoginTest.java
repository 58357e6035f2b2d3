package com.welbedex.shinephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.ToolsV1Activity;
import com.welbedex.shinephone.activity.mintool.ToolSelectActivity;
import com.welbedex.shinephone.standin.OssCalls;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity act, String name, String pwd) {
        ((EditText) act.findViewById(R.id.etUserName)).setText(name);
        ((EditText) act.findViewById(R.id.etPwd)).setText(pwd);
    }

    /**
     * A toast shown earlier in the same test would also end the wait at once. Callers therefore
     * call it before any toast, or expect one.
     */
    private Intent loginAndWait(LoginActivity act, int buttonId) throws InterruptedException {
        click(act.findViewById(buttonId));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(act).getNextStartedActivity()) != null
                || ShadowToast.getLatestToast() != null);
        return next[0];
    }

    @Test
    public void logsInAndRemembersTheAccount() throws Exception {
        server.addUser("alice", "secret");
        // the launcher's entry is the login screen
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The package's launch intent must name LoginActivity as its component.
        assertEquals(LoginActivity.class.getName(), app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        LoginActivity act = start();
        type(act, "alice", "secret");
        Intent next = loginAndWait(act, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("alice", Cons.userBean.getAccountName());
        // isflag false means the app is not in the read-only demo mode. The login screen finishes
        // itself once it has started the main screen.
        assertTrue(!Cons.isflag && act.isFinishing());
        // the server's region (not a China server) decides which smart-home server the calls name
        assertEquals("33", Cons.getCountryCode());

        // The next start fills the remembered account; the history list offers it.
        LoginActivity again = start();
        // A second LoginActivity in the same run must prefill the name that the successful login
        // stored.
        assertEquals("alice", ((EditText) again.findViewById(R.id.etUserName)).getText().toString());
        // flDown opens the account history list.
        click(again.findViewById(R.id.flDown));
        RecyclerView his = again.findViewById(R.id.recyclerViewHis);
        assertEquals(View.VISIBLE, his.getVisibility());
        // a row fills the cleared form
        click(again.findViewById(R.id.flCancel));
        // The list is laid out by hand to a 1080x1920 box, because no window lays it out in the
        // test. Without this, findViewHolderForAdapterPosition(0) finds no row.
        his.layout(0, 0, 1080, 1920);
        click(his.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("alice", ((EditText) again.findViewById(R.id.etUserName)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        server.addUser("bob", "right");
        LoginActivity act = start();
        type(act, "bob", "wrong");
        // Null means no activity was started, so the toast ended the wait and the login stayed on
        // this screen.
        assertNull(loginAndWait(act, R.id.btnLogin));
        assertEquals("Password error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        LoginActivity act = start();
        type(act, "bob", "");
        click(act.findViewById(R.id.btnLogin));
        // The check runs before any request: the toast is already there right after the click,
        // with no waiting.
        assertEquals(act.getString(R.string.DatalogCheckAct_username_pwd_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void demoLoginOpensTheMainScreenReadOnly() throws Exception {
        // an installer signed in earlier in this run and left without logging out
        OssCalls.addInstaller(server, "inst", "pw", 6);
        LoginActivity installer = start();
        type(installer, "inst", "pw");
        // Only the installer's sign-in side effects matter here, so its result is not checked.
        loginAndWait(installer, R.id.btnLogin);
        LoginActivity act = start();
        Intent next = loginAndWait(act, R.id.llDemo);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the demo's guards are lifted only for an installer viewing a user
        assertTrue(Cons.isflag && !Constant.isOss2Server);
    }

    @Test
    public void eyeShowsAndHidesThePasswordAndCancelClears() {
        LoginActivity act = start();
        type(act, "carol", "pw");
        EditText pwd = act.findViewById(R.id.etPwd);
        click(act.findViewById(R.id.flEye));
        // The eye removes the password transformation, so the typed text shows in the clear.
        assertTrue(!(pwd.getTransformationMethod() instanceof PasswordTransformationMethod));
        click(act.findViewById(R.id.flCancel));
        assertEquals("", pwd.getText().toString());
        click(act.findViewById(R.id.llWXLogin));
        assertEquals(act.getString(R.string.login_refused), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void socialSignInsShowTheirServicesNameAndAreRefused() {
        LoginActivity act = start();
        int[] ids = {R.id.ivFacebook, R.id.ivLinked, R.id.ivTwitter};
        int[] names = {R.string.login_facebook, R.string.login_linkedin, R.string.login_twitter};
        for (int i = 0; i < ids.length; i++) {
            View sign = act.findViewById(ids[i]);
            // The service's label is the second child of the button's parent layout.
            TextView word = (TextView) ((ViewGroup) sign.getParent()).getChildAt(1);
            assertTrue(word.isShown());
            assertEquals(act.getString(names[i]), word.getText().toString());
            click(sign);
            assertEquals(act.getString(R.string.login_refused), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void toolEntriesOpenTheirScreens() {
        LoginActivity act = start();
        click(act.findViewById(R.id.llTool));
        Intent tools = shadowOf(act).getNextStartedActivity();
        assertEquals(ToolsV1Activity.class.getName(), tools.getComponent().getClassName());
        ToolsV1Activity list = Robolectric.buildActivity(ToolsV1Activity.class, tools).setup().get();
        // The tools screen's list must hold exactly three entries.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The tools intent was already taken from the queue, so this getNextStartedActivity
        // returns the debug entry's intent.
        click(act.findViewById(R.id.llDebug));
        assertEquals(ToolSelectActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
