/*
 * Holds one subscriber method for event delivery: the reflected Method, the thread mode it runs in
 * and the event type it accepts. Equality compares a key string built lazily from these, while
 * hashing uses the Method itself.
 */
package com.tuya.smart.common;

import com.tuya.sdk.eventbus.ThreadMode;

import java.lang.reflect.Method;

final class SubscriberMethod {
    final Method method;
    final ThreadMode threadMode;
    final Class<?> eventType;
    
    /**
     * Stays null until buildKey first runs, which happens only from equals.
     */
    String key;

    SubscriberMethod(Method method, ThreadMode threadMode, Class<?> eventType) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
    }


    @Override
    public boolean equals(Object other) {
        if (other instanceof SubscriberMethod) {
            // Both keys are built before the comparison, because either side may not have built
            // its key yet.
            buildKey();
            SubscriberMethod otherSubscriberMethod = (SubscriberMethod)other;
            otherSubscriberMethod.buildKey();
            return key.equals(otherSubscriberMethod.key);
        }
        return false;
    }

    /**
     * Synchronized, so concurrent equals calls build the key only once. For example, a method
     * onEvent in a.Foo taking a.Evt gives "a.Foo#onEvent(a.Evt".
     */
    private synchronized void buildKey() {
        if (key == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            key = builder.toString();
        }
    }

    @Override
    public int hashCode() {
        // Method's hash combines the declaring class name and the method name. Both also appear in
        // the key, so two objects with equal keys get equal hashes.
        return method.hashCode();
    }
}
