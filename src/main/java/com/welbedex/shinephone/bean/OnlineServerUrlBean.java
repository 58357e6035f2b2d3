package com.welbedex.shinephone.bean;

/** The server's answer with the address of the online customer service. */
public class OnlineServerUrlBean {
    private int result;
    private String msg;
    private ObjBean obj;

    public int getResult() { return result; }
    public String getMsg() { return msg; }
    public ObjBean getObj() { return obj; }

    public static class ObjBean {
        private String webUrl;

        public String getWebUrl() { return webUrl; }
    }
}
