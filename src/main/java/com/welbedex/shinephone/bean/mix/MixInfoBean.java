/*
 * Holds a device's live readings as read-only values: twenty fields, all Strings except the int
 * charge flag, each with one getter and no setter. Readings stay in the text form they arrive in,
 * so any arithmetic or formatting on them needs parsing by the caller, and a missing reading reads
 * back as null.
 */
package com.welbedex.shinephone.bean.mix;

/** A Mix or SPA device's live readings as its parameters screen lists them (getMixInfo's obj). */
public class MixInfoBean {
    private String vpv1;
    private String vpv2;
    private String vbat;
    /**
     * Unlike the other readings this is a primitive int, so an absent value reads as 0 rather than
     * null, and cannot be told apart from a real 0.
     */
    private int isCharge;
    private String pCharge1;
    private String pDischarge1;
    private String acChargePower;
    private String soc;
    private String epvToday;
    private String epvTotal;
    private String acChargeEnergyToday;
    private String acChargeEnergyTotal;
    private String eBatChargeToday;
    private String eBatChargeTotal;
    private String eBatDisChargeToday;
    private String eBatDisChargeTotal;
    private String upsPac1;
    private String upsPac2;
    private String upsPac3;
    private String vbatdsp;

    public String getVpv1() { return vpv1; }
    public String getVpv2() { return vpv2; }
    public String getVbat() { return vbat; }
    public int getIsCharge() { return isCharge; }
    /**
     * The getters for the p and eBat fields keep the field's lowercase second letter (getpCharge1,
     * geteBatChargeToday) rather than capitalising it, so callers must use that spelling.
     */
    public String getpCharge1() { return pCharge1; }
    public String getpDischarge1() { return pDischarge1; }
    public String getAcChargePower() { return acChargePower; }
    public String getSoc() { return soc; }
    public String getEpvToday() { return epvToday; }
    public String getEpvTotal() { return epvTotal; }
    public String getAcChargeEnergyToday() { return acChargeEnergyToday; }
    public String getAcChargeEnergyTotal() { return acChargeEnergyTotal; }
    public String geteBatChargeToday() { return eBatChargeToday; }
    public String geteBatChargeTotal() { return eBatChargeTotal; }
    public String geteBatDisChargeToday() { return eBatDisChargeToday; }
    public String geteBatDisChargeTotal() { return eBatDisChargeTotal; }
    public String getUpsPac1() { return upsPac1; }
    public String getUpsPac2() { return upsPac2; }
    public String getUpsPac3() { return upsPac3; }
    public String getVbatdsp() { return vbatdsp; }
}
