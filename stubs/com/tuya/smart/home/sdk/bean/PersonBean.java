// Stand-in for the Tuya SDK's PersonBean (not served by any registry).
package com.tuya.smart.home.sdk.bean;

public class PersonBean {
    private long id;
    private String name;
    private String username;
    private Long gid;
    private String memberName;
    private String headPic;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getUsername() { return username; }
    public Long getGid() { return gid; }
    public String getMemberName() { return memberName; }
    public String getHeadPic() { return headPic; }
}
