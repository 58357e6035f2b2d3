/*
 * A mutable holder that one step fills and a later step reads, with a getter and setter per field.
 * The setters store what they get without trimming or checking, so empty or null input passes
 * through unchanged.
 */
package com.welbedex.shinephone.bean;

/** What a registration (or an installer adding a user or plant) has entered so far. */
public class RegMap {
    private String regUserName;
    private String regPassword;
    private String regCountry;
    private String regCity;
    /**
     * Latitude and longitude are stored as strings, so a caller must parse them before using them
     * as numbers and must handle a value that does not parse.
     */
    private String regLat;
    private String regLng;

    public String getRegUserName() {
        return regUserName;
    }

    public void setRegUserName(String regUserName) {
        this.regUserName = regUserName;
    }

    public String getRegPassword() {
        return regPassword;
    }

    public void setRegPassword(String regPassword) {
        this.regPassword = regPassword;
    }

    public String getRegCountry() {
        return regCountry;
    }

    public void setRegCountry(String regCountry) {
        this.regCountry = regCountry;
    }

    public String getRegCity() {
        return regCity;
    }

    public void setRegCity(String regCity) {
        this.regCity = regCity;
    }

    public String getRegLat() {
        return regLat;
    }

    public void setRegLat(String regLat) {
        this.regLat = regLat;
    }

    public String getRegLng() {
        return regLng;
    }

    public void setRegLng(String regLng) {
        this.regLng = regLng;
    }
}
