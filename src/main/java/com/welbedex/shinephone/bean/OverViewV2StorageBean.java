/*
 * Carries the storage overview as text: eight energy figures, six ratios, the chart's unit and the
 * names of its series. Callers parse the strings themselves; the class only returns the fields it
 * holds.
 */
package com.welbedex.shinephone.bean;

import java.util.List;

/** Energy split of a storage plant for the overview: charge, self use, ratios, chart unit and series names. */
public class OverViewV2StorageBean {
    private String eCharge, eChargeToday1, eAcCharge, elocalLoad, eChargeToday2, etouser, eChargeToday2Echarge1, echarge1;
    private String ratio1, ratio2, ratio3, ratio4, ratio5, ratio6;
    private String chartDataUnit;
    /**
     * Null when nothing fills it, and an empty list and a null list are different cases for a
     * caller building chart labels.
     */
    private List<String> keyNames;

    public String getECharge() { return eCharge; }
    public String getEChargeToday1() { return eChargeToday1; }
    public String getEAcCharge() { return eAcCharge; }
    public String getElocalLoad() { return elocalLoad; }
    public String getEChargeToday2() { return eChargeToday2; }
    public String getEtouser() { return etouser; }
    /**
     * This getter keeps a lower-case e after get, unlike getECharge and the others, so a search
     * for the upper-case form misses it.
     */
    public String geteChargeToday2Echarge1() { return eChargeToday2Echarge1; }
    public String getEcharge1() { return echarge1; }
    public String getRatio1() { return ratio1; }
    public String getRatio2() { return ratio2; }
    public String getRatio3() { return ratio3; }
    public String getRatio4() { return ratio4; }
    public String getRatio5() { return ratio5; }
    public String getRatio6() { return ratio6; }
    public String getChartDataUnit() { return chartDataUnit; }
    public List<String> getKeyNames() { return keyNames; }
}
