/*
 * Bundles what one screen hands to another: a device bean, its serial-number bean and a ready-made
 * apparent-power text, each behind a plain setter and getter. Every field starts null, so a reader
 * must cope with any one left unset.
 */
package com.welbedex.shinephone.bean.mix;

/** What a Mix or SPA detail screen hands its parameters screen (posted sticky). */
public class MixParamsBean {
    private MixBean mixBean;
    private MixDetailBean mixDetailBean;
    private String apparentPowertext;

    public MixBean getMixBean() { return mixBean; }
    public void setMixBean(MixBean mixBean) { this.mixBean = mixBean; }
    public MixDetailBean getMixDetailBean() { return mixDetailBean; }
    public void setMixDetailBean(MixDetailBean mixDetailBean) { this.mixDetailBean = mixDetailBean; }
    public String getApparentPowertext() { return apparentPowertext; }
    public void setApparentPowertext(String apparentPowertext) { this.apparentPowertext = apparentPowertext; }
}
