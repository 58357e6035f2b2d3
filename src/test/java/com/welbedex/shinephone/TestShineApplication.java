package com.welbedex.shinephone;

import com.welbedex.shinephone.activity.ShineApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * The app as the tests run it (robolectric.properties): Robolectric creates an Application per test in
 * one process, so the default EventBus of the test before (posting to that test's main looper) is
 * dropped first, and the app installs its own.
 */
public class TestShineApplication extends ShineApplication {
    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
