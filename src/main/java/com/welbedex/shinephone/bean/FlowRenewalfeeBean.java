package com.welbedex.shinephone.bean;

/** A data-plan renewal tip: its code (shown once per new code), text, picture and where its button leads. */
public class FlowRenewalfeeBean {
    private int appCode;
    private String title;
    private String content;
    private String imageUrl;
    /** 0 no jump, 1 the data-plan shop, 2 a web page. */
    private int jumpType;
    private JumpObjBean jumpObj;

    public int getAppCode() { return appCode; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getImageUrl() { return imageUrl; }
    public int getJumpType() { return jumpType; }
    public JumpObjBean getJumpObj() { return jumpObj; }

    public static class JumpObjBean {
        private String buttonName;
        private int type;
        private String webUrl;

        public String getButtonName() { return buttonName; }
        public int getType() { return type; }
        public String getWebUrl() { return webUrl; }
    }
}
