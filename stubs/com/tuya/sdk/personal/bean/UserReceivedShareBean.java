// Stand-in for the Tuya SDK's UserReceivedShareBean (not served by any registry).
package com.tuya.sdk.personal.bean;

public class UserReceivedShareBean {
    private long id;
    private String receivedName;

    public long getId() { return id; }
    public String getReceivedName() { return receivedName; }
}
