/*
 * A response envelope with result code, message and obj. The enable flags in obj are strings, not
 * booleans, so callers compare text to decide which registration fields to show. There are getters
 * only, and every value is null when absent.
 */
package com.welbedex.shinephone.bean.overview;

/** Which registration fields a server asks for (phone, e-mail, installer code), and its contacts. */
public class RegisterEnableBean {
    private int result;
    private String msg;
    private ObjBean obj;

    public int getResult() { return result; }
    public String getMsg() { return msg; }
    public ObjBean getObj() { return obj; }

    public static class ObjBean {
        private String phoneEnable, emailEnable, agentCodeEnable, ossUrl, phone;

        public String getPhoneEnable() { return phoneEnable; }
        public String getEmailEnable() { return emailEnable; }
        public String getAgentCodeEnable() { return agentCodeEnable; }
        public String getOssUrl() { return ossUrl; }
        public String getPhone() { return phone; }
    }
}
