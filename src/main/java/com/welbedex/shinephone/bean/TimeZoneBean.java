/*
 * Wraps a result code, a message and an object whose only field is the list of time-zone names as
 * strings, each read through a getter.
 */
package com.welbedex.shinephone.bean;

import java.util.List;

/** The server's time zones. */
public class TimeZoneBean {
    private int result;
    private String msg;
    private ObjBean obj;

    public int getResult() { return result; }
    public String getMsg() { return msg; }
    public ObjBean getObj() { return obj; }

    public static class ObjBean {
        private List<String> timeZone;

        public List<String> getTimeZone() { return timeZone; }
    }
}
