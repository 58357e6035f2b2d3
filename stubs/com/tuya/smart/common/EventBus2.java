// Stand-in for the Tuya SDK's EventBus2 (not served by any registry).
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Delivers each posted event to the registered subscribers' onEvent... methods taking its type. */
public class EventBus2 {
    private final Map<Object, List<SubscriberMethod>> subscribers = new LinkedHashMap<>();

    public synchronized void register(Object subscriber) {
        List<SubscriberMethod> methods = new ArrayList<>();
        for (Method m : subscriber.getClass().getMethods()) {
            if (m.getName().startsWith("onEvent") && m.getParameterTypes().length == 1) {
                SubscriberMethod sm = new SubscriberMethod(m, m.getName().endsWith("MainThread") ? ThreadMode.MAIN : ThreadMode.POSTING, m.getParameterTypes()[0]);
                if (!methods.contains(sm)) methods.add(sm);
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        Map<Object, List<SubscriberMethod>> copy;
        synchronized (this) {
            copy = new LinkedHashMap<>(subscribers);
        }
        for (Map.Entry<Object, List<SubscriberMethod>> e : copy.entrySet()) {
            for (SubscriberMethod sm : e.getValue()) {
                if (sm.eventType.isInstance(event)) {
                    if (sm.threadMode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                        new Handler(Looper.getMainLooper()).post(() -> invoke(e.getKey(), sm, event));
                    } else {
                        invoke(e.getKey(), sm, event);
                    }
                }
            }
        }
    }

    private void invoke(Object subscriber, SubscriberMethod sm, Object event) {
        try {
            sm.method.setAccessible(true);
            sm.method.invoke(subscriber, event);
        } catch (InvocationTargetException ex) {
            if (!(event instanceof SubscriberExceptionEvent)) {
                post(new SubscriberExceptionEvent(this, ex.getCause(), event, subscriber));
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
