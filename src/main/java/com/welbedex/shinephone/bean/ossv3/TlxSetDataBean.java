/*
 * Holds an inverter's setting values: an active rate, a memory state, the export limitation and
 * two sets of four point pairs. Only activeRate and pvPfCmdMemoryState have setters, so the other
 * fields keep whatever they were filled with. Most values are kept as strings, as sent, so a
 * caller must parse them before any arithmetic.
 */
package com.welbedex.shinephone.bean.ossv3;

/** A TLX inverter's stored settings, as the server sends them. */
public class TlxSetDataBean {
    private String activeRate;
    /**
     * An int, so it reads 0 both when it is absent and when it is sent as 0.
     */
    private int pvPfCmdMemoryState;
    /** Export limitation: 0 off, else on (its power rate in exportLimitPowerRateStr). */
    private int exportLimit;
    private String exportLimitPowerRateStr;
    /**
     * Each numbered point pairs an _lp value with a _pf value of the same number, for example
     * tlx_pflinep1_lp with tlx_pflinep1_pf, and the two are read together as one point.
     */
    private String tlx_pflinep1_lp;
    private String tlx_pflinep1_pf;
    private String tlx_pflinep2_lp;
    private String tlx_pflinep2_pf;
    private String tlx_pflinep3_lp;
    private String tlx_pflinep3_pf;
    private String tlx_pflinep4_lp;
    private String tlx_pflinep4_pf;
    /**
     * The max_ set has the same four-pair layout as the tlx_ set but is stored apart, so reading
     * one set never yields the other.
     */
    private String max_pflinep1_lp;
    private String max_pflinep1_pf;
    private String max_pflinep2_lp;
    private String max_pflinep2_pf;
    private String max_pflinep3_lp;
    private String max_pflinep3_pf;
    private String max_pflinep4_lp;
    private String max_pflinep4_pf;

    public String getActiveRate() {
        return activeRate;
    }

    public void setActiveRate(String activeRate) {
        this.activeRate = activeRate;
    }

    public int getPvPfCmdMemoryState() {
        return pvPfCmdMemoryState;
    }

    public void setPvPfCmdMemoryState(int pvPfCmdMemoryState) {
        this.pvPfCmdMemoryState = pvPfCmdMemoryState;
    }

    public String getTlx_pflinep1_lp() {
        return tlx_pflinep1_lp;
    }

    public String getTlx_pflinep1_pf() {
        return tlx_pflinep1_pf;
    }

    public String getTlx_pflinep2_lp() {
        return tlx_pflinep2_lp;
    }

    public String getTlx_pflinep2_pf() {
        return tlx_pflinep2_pf;
    }

    public String getTlx_pflinep3_lp() {
        return tlx_pflinep3_lp;
    }

    public String getTlx_pflinep3_pf() {
        return tlx_pflinep3_pf;
    }

    public String getTlx_pflinep4_lp() {
        return tlx_pflinep4_lp;
    }

    public String getTlx_pflinep4_pf() {
        return tlx_pflinep4_pf;
    }

    public String getMax_pflinep1_lp() {
        return max_pflinep1_lp;
    }

    public String getMax_pflinep1_pf() {
        return max_pflinep1_pf;
    }

    public String getMax_pflinep2_lp() {
        return max_pflinep2_lp;
    }

    public String getMax_pflinep2_pf() {
        return max_pflinep2_pf;
    }

    public String getMax_pflinep3_lp() {
        return max_pflinep3_lp;
    }

    public String getMax_pflinep3_pf() {
        return max_pflinep3_pf;
    }

    public String getMax_pflinep4_lp() {
        return max_pflinep4_lp;
    }

    public String getMax_pflinep4_pf() {
        return max_pflinep4_pf;
    }

    /**
     * Because the field is an int defaulting to 0, a missing value reads as off.
     */
    public int getExportLimit() {
        return exportLimit;
    }

    public String getExportLimitPowerRateStr() {
        return exportLimitPowerRateStr;
    }
}
