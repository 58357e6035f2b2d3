package com.welbedex.shinephone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.welbedex.shinephone.standin.AppServer;
import com.welbedex.shinephone.util.Urlsutil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Starts the server stand-in and points the app's server setting at it. */
public abstract class AppTestBase {

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("server_url", server.url()).commit();
        Urlsutil.setUrl_Full("");
        // Adding a first smart device switches the first tab to the smart home page for the rest of the run.
        com.welbedex.shinephone.util.Cons.setIsOpenSmartFamily(0);
        // The demo leaves the app read-only until the next sign-in; a test that signs nobody in starts outside it.
        com.welbedex.shinephone.util.Cons.isflag = false;
        // nobody is signed in to the smart-home cloud yet (an earlier test's session goes)
        com.tuya.smart.home.sdk.TuyaHomeSdk.reset();
        com.welbedex.shinephone.util.smarthome.SmartHomeConstant.setIsTuyaLogin(false);
        // The smart-home and charger hosts that the code names reach the stand-in through the
        // HTTP proxy setting, as a device's proxy would; loopback stays direct.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(java.net.URI.create(server.url()).getPort()));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Clicks and lets the main looper run (ButterKnife's debounce re-enables clicks there). */
    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first list view in v's tree (a dialog's item list), or null. */
    protected static android.widget.ListView findList(android.view.View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
