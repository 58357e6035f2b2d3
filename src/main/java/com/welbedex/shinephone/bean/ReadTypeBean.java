package com.welbedex.shinephone.bean;

/** The server's answer to a parameter read: the result code, its message and the values read. */
public class ReadTypeBean {
    private int result;
    private String msg;
    private ObjBean obj;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String param1;
        private String param2;

        public String getParam1() {
            return param1;
        }

        public String getParam2() {
            return param2;
        }
    }
}
