package com.welbedex.shinephone.bean.v2;

/** The answer to a parameter read: the result and, in msg, the values read. */
public class NewSetReadValueBean {
    private int result;
    private MsgBean msg;

    public int getResult() {
        return result;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String param1;

        public String getParam1() {
            return param1;
        }
    }
}
