/*
 * Holds a result code, a message and up to eight read values, each kept as a string in its own
 * numbered field. Nothing here checks the code, so a caller decides from getResult() whether the
 * params mean anything.
 */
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

    /**
     * Values are numbered by position in the read, param1 through param8, and a slot the answer
     * left out stays null.
     */
    public static class ObjBean {
        private String param1;
        private String param2;
        private String param3;
        private String param4;
        private String param5;
        private String param6;
        private String param7;
        private String param8;

        public String getParam1() {
            return param1;
        }

        public String getParam2() {
            return param2;
        }

        public String getParam3() {
            return param3;
        }

        public String getParam4() {
            return param4;
        }

        public String getParam5() {
            return param5;
        }

        public String getParam6() {
            return param6;
        }

        public String getParam7() {
            return param7;
        }

        public String getParam8() {
            return param8;
        }
    }
}
