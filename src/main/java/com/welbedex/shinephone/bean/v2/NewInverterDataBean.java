/*
 * Carries one inverter's live readings as text, two PV strings and three AC phases. With getters
 * only and no setters, its fields can be filled only by reflection, as a JSON parser such as Gson
 * does.
 */
package com.welbedex.shinephone.bean.v2;

/** An inverter's live readings: PV strings (ipv, vpv, ppv) and AC phases (iac, vac, pac). */
public class NewInverterDataBean {
    /**
     * PV string 1 as current, voltage and power; ipv2, vpv2 and ppv2 follow in the same order for
     * string 2.
     */
    private String ipv1;
    private String vpv1;
    private String ppv1;
    private String ipv2;
    private String vpv2;
    private String ppv2;
    /**
     * Phase r as current, voltage and power; the s and t groups repeat this order for the other
     * two phases.
     */
    private String iacr;
    private String vacr;
    private String pacr;
    private String iacs;
    private String vacs;
    private String pacs;
    private String iact;
    private String vact;
    private String pact;

    public String getIpv1() {
        return ipv1;
    }

    public String getVpv1() {
        return vpv1;
    }

    public String getPpv1() {
        return ppv1;
    }

    public String getIpv2() {
        return ipv2;
    }

    public String getVpv2() {
        return vpv2;
    }

    public String getPpv2() {
        return ppv2;
    }

    public String getIacr() {
        return iacr;
    }

    public String getVacr() {
        return vacr;
    }

    public String getPacr() {
        return pacr;
    }

    public String getIacs() {
        return iacs;
    }

    public String getVacs() {
        return vacs;
    }

    public String getPacs() {
        return pacs;
    }

    public String getIact() {
        return iact;
    }

    public String getVact() {
        return vact;
    }

    public String getPact() {
        return pact;
    }
}
