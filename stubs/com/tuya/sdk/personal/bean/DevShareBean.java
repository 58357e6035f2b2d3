// Stand-in for the Tuya SDK's DevShareBean (not served by any registry).
package com.tuya.sdk.personal.bean;

public class DevShareBean {
    private String id;
    private String name;
    private String homeName;
    private String iconUrl;
    private String room;
    private boolean share;
    private boolean tempShare;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getHomeName() { return homeName; }
    public String getIconUrl() { return iconUrl; }
    public String getRoom() { return room; }
    public boolean isShare() { return share; }
    public boolean isTempShare() { return tempShare; }
}
