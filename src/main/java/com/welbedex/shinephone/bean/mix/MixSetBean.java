/*
 * Carries one write request: a serial number, a type string selecting the parameter, eighteen
 * numbered String value slots, and a requestPos count. Every field has a plain getter and setter
 * with no checks, so unset slots stay null and requestPos stays 0.
 */
package com.welbedex.shinephone.bean.mix;

/** One setting written to a device: its serial number, the parameter id (type) and the values. */
public class MixSetBean {
    /**
     * Names the device the write is for; nothing here checks that it is non-null or non-empty.
     */
    private String serialNum;
    /**
     * Held as a String, so the code that builds the request decides its format; any value,
     * including null, is accepted.
     */
    private String type;
    /**
     * The slots are numbered, not named, so what each one holds depends on the type chosen; every
     * value is text whatever its kind, and a slot never set is null.
     */
    private String param1;
    private String param2;
    private String param3;
    private String param4;
    private String param5;
    private String param6;
    private String param7;
    private String param8;
    private String param9;
    private String param10;
    private String param11;
    private String param12;
    private String param13;
    private String param14;
    private String param15;
    private String param16;
    private String param17;
    /**
     * This is the last slot, so a setting that needs more than eighteen values cannot be expressed
     * with this bean.
     */
    private String param18;
    /** How many of the params a set sends (0: as many as are filled). */
    private int requestPos;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getParam4() {
        return param4;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public String getParam5() {
        return param5;
    }

    public void setParam5(String param5) {
        this.param5 = param5;
    }

    public String getParam6() {
        return param6;
    }

    public void setParam6(String param6) {
        this.param6 = param6;
    }

    public String getParam7() {
        return param7;
    }

    public void setParam7(String param7) {
        this.param7 = param7;
    }

    public String getParam8() {
        return param8;
    }

    public void setParam8(String param8) {
        this.param8 = param8;
    }

    public String getParam9() {
        return param9;
    }

    public void setParam9(String param9) {
        this.param9 = param9;
    }

    public String getParam10() {
        return param10;
    }

    public void setParam10(String param10) {
        this.param10 = param10;
    }

    public String getParam11() {
        return param11;
    }

    public void setParam11(String param11) {
        this.param11 = param11;
    }

    public String getParam12() {
        return param12;
    }

    public void setParam12(String param12) {
        this.param12 = param12;
    }

    public String getParam13() {
        return param13;
    }

    public void setParam13(String param13) {
        this.param13 = param13;
    }

    public String getParam14() {
        return param14;
    }

    public void setParam14(String param14) {
        this.param14 = param14;
    }

    public String getParam15() {
        return param15;
    }

    public void setParam15(String param15) {
        this.param15 = param15;
    }

    public String getParam16() {
        return param16;
    }

    public void setParam16(String param16) {
        this.param16 = param16;
    }

    public String getParam17() {
        return param17;
    }

    public void setParam17(String param17) {
        this.param17 = param17;
    }

    public String getParam18() {
        return param18;
    }

    public void setParam18(String param18) {
        this.param18 = param18;
    }

    public int getRequestPos() {
        return requestPos;
    }

    /**
     * Stored as given, with no range check; a negative value or one above 18, the number of slots,
     * is kept unchanged.
     */
    public void setRequestPos(int requestPos) {
        this.requestPos = requestPos;
    }
}
