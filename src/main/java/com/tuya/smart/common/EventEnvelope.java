/*
 * Pairs an event with the bus it came from; both are set once and read directly.
 */
package com.tuya.smart.common;

public final class EventEnvelope {

    public final EventBus2 eventBus;
    public final Object originalEvent;

    public EventEnvelope(final EventBus2 eventBus, final Object originalEvent) {
        this.eventBus = eventBus;
        this.originalEvent = originalEvent;
    }
}
