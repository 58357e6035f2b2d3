// Stand-in for the Tuya SDK's User (not served by any registry).
package com.tuya.smart.android.user.bean;

public class User implements Cloneable {
    private String uid;
    private String sid;
    private String ecode;
    private String nickName;
    private int tempUnit;
    private String timezoneId;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
    public String getEcode() { return ecode; }
    public void setEcode(String ecode) { this.ecode = ecode; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public void setTempUnit(int tempUnit) { this.tempUnit = tempUnit; }
    public void setTimezoneId(String timezoneId) { this.timezoneId = timezoneId; }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
