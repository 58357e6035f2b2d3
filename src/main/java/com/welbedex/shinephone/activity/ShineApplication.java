package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixnezo.wukit.support_devs.hi_sets.OpenSdkKit;
import com.welbedex.shinephone.eventbus.MyEventBusIndex;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * The app's Application: starts the device kit and keeps the open activities so that log out and
 * exit can finish them.
 */
public class ShineApplication extends Application {

    public static final String IMAGE_FILE_LOCATION = "shinephone/temp.jpg";

    private static ShineApplication instance;
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ShineApplication getInstance() {
        return instance;
    }

    /** The ixnezo device kit (Wukong devices, air-conditioner remotes). */
    public static OpenSdkKit getKit() {
        return OpenSdkKit.getInstance_2();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The app's one EventBus, with the subscriber index: registering looks each handler up there.
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        getKit();
        // The scene icon maps; the home fragments set them up too, but the scene screens open from
        // the smart-home tab and the add-device flow as well.
        SmartHomeConstant.initMaps();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(new WeakReference<>(activity));
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (int i = activities.size() - 1; i >= 0; i--) {
                    if (activities.get(i).get() == activity) activities.remove(i);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public List<WeakReference<Activity>> getSoftReferenceActivity() {
        return activities;
    }

    /** Finishes every open activity. */
    public void exit() {
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity activity = ref.get();
            if (activity != null) activity.finish();
        }
        activities.clear();
    }
}
