// Stand-in for the Tuya SDK's ServiceLocator (not served by any registry).
package com.tuya.smart.common;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/** One instance per service class, created on first use; interfaces have no instance unless registered. */
public class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> T getService(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null && !type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
            try {
                service = type.getDeclaredConstructor().newInstance();
                SERVICES.put(type, service);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return type.cast(service);
    }

    public static <T> T get(Class<T> type) {
        return getService(type);
    }
}
