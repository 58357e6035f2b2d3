package com.welbedex.shinephone.bean;

import java.util.HashMap;

/** The server's answer to a device's set-password request: the password (msg) and which settings are enabled. */
public class NewPwdBean {
    private int result;
    private String msg = "";
    private ObjBean obj = new ObjBean();

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj == null ? new ObjBean() : obj;
    }

    /** Parameter id to "0" (hidden) or "1"; a parameter not named is shown. */
    public static class ObjBean {
        private HashMap<String, String> enable = new HashMap<>();

        public HashMap<String, String> getEnable() {
            return enable == null ? new HashMap<>() : enable;
        }
    }
}
