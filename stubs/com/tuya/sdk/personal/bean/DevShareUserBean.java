// Stand-in for the Tuya SDK's DevShareUserBean (not served by any registry).
package com.tuya.sdk.personal.bean;

public class DevShareUserBean {
    private long id;
    private String headPic;
    private String name;
    private String username;
    private long gid;

    public long getId() { return id; }
    public String getHeadPic() { return headPic; }
    public String getName() { return name; }
    public String getUsername() { return username; }
    public long getGid() { return gid; }
}
