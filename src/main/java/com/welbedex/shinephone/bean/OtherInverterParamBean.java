/*
 * Holds one inverter's readings as text, plus its firmware details in a nested object. The class
 * has getters only and never assigns a field itself, so every value stays null until something
 * outside fills the fields.
 */
package com.welbedex.shinephone.bean;

/** An inverter's model, energy of today and in total, power and nominal power, and its versions. */
public class OtherInverterParamBean {
    private String inverterType;
    private String eToday;
    private String eTotal;
    private String nominalPower;
    private String power;
    /**
     * The version details live in this nested object, which is null when nothing fills it, so
     * callers of getNewBean() must check it before reading a version.
     */
    private NewBean newBean;

    public String getInverterType() { return inverterType; }
    public String getEToday() { return eToday; }
    public String getETotal() { return eTotal; }
    public String getNominalPower() { return nominalPower; }
    public String getPower() { return power; }
    public NewBean getNewBean() { return newBean; }

    public static class NewBean {
        private String fwVersion;
        private String innerVersion;
        private String modelText;
        private String communicationVersion;

        public String getFwVersion() { return fwVersion; }
        public String getInnerVersion() { return innerVersion; }
        public String getModelText() { return modelText; }
        public String getCommunicationVersion() { return communicationVersion; }
    }
}
