package com.tuya.smart.common;

public final class SubscriberExceptionEvent {
    /** The EventBus instance with which the exception occurred. */
    public final EventBus2 eventBus;

    /** The Throwable thrown by a subscriber. */
    public final Throwable throwable;

    /** The event that was being delivered when the Throwable was thrown. */
    public final Object causingEvent;

    /** The subscriber that threw the Throwable. */
    public final Object causingSubscriber;

    /**
     * Stores the four values as given, with no null checks; every field is final, so an instance
     * never changes after construction.
     */
    public SubscriberExceptionEvent(EventBus2 eventBus, Throwable throwable, Object causingEvent, Object causingSubscriber) {
        this.eventBus = eventBus;
        this.throwable = throwable;
        this.causingEvent = causingEvent;
        this.causingSubscriber = causingSubscriber;
    }

}
