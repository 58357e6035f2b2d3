package com.welbedex.shinephone.bean.v2;

/** The read types (deviceTypeStr) that a parameter read names, one per device family. */
public class ReadTypeBean {
    public static final String TLX_TYPE = "tlx";
    public static final String TLXH_BDC_TYPE = "tlxh";
    public static final String TLXH_NOBDC_TYPE = "tlxhNoBdc";
    public static final String TLXH_US_BDC_TYPE = "tlxhUs";
    public static final String TLXH_US_NOBDC_TYPE = "tlxhUsNoBdc";
}
