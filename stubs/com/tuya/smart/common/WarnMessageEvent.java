// Stand-in for the Tuya SDK's WarnMessageEvent (not served by any registry).
package com.tuya.smart.common;

public class WarnMessageEvent {
    private final String message;

    public WarnMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
