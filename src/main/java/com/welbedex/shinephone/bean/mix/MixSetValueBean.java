/*
 * Holds a device's saved charge and discharge configuration as read-only values: three numbered
 * time windows each for forced charge, forced discharge and load-first, three numbered switches
 * each for battery-first, grid-first and load-first, plus an AC charge flag, two power commands
 * and two SOC low limits. Only getters exist, so nothing in this class sets or checks the values;
 * int fields read 0 and time strings read null when absent.
 */
package com.welbedex.shinephone.bean.mix;

/** A mix's (or SPA's) charge and discharge settings as last set: powers, SOC limits, time windows and their switches. */
public class MixSetValueBean {
    /**
     * An int flag; 0 is both the default for a missing value and a possible real setting, so the
     * two cannot be told apart here.
     */
    private int acChargeEnable;
    private int batFirstSwitch1;
    private int batFirstSwitch2;
    private int batFirstSwitch3;
    /**
     * Both power commands are plain ints with no range check, so any value that reaches the field
     * is returned as is.
     */
    private int chargePowerCommand;
    private int disChargePowerCommand;
    /**
     * Times are kept as strings in whatever form they arrive; no parsing and no start-before-stop
     * check is made, so a window whose stop precedes its start is stored unchanged.
     */
    private String forcedChargeTimeStart1;
    private String forcedChargeTimeStart2;
    private String forcedChargeTimeStart3;
    private String forcedChargeTimeStop1;
    private String forcedChargeTimeStop2;
    private String forcedChargeTimeStop3;
    private String forcedDischargeTimeStart1;
    private String forcedDischargeTimeStart2;
    private String forcedDischargeTimeStart3;
    private String forcedDischargeTimeStop1;
    private String forcedDischargeTimeStop2;
    private String forcedDischargeTimeStop3;
    private int gridFirstSwitch1;
    private int gridFirstSwitch2;
    private int gridFirstSwitch3;
    /**
     * The load-first windows are spelled StartTime/StopTime, whereas the forced windows are
     * spelled TimeStart/TimeStop; the getters follow the field names, so the two groups are
     * accessed with different word orders.
     */
    private String loadFirstStartTime1;
    private String loadFirstStartTime2;
    private String loadFirstStartTime3;
    private String loadFirstStopTime1;
    private String loadFirstStopTime2;
    private String loadFirstStopTime3;
    private int loadFirstSwitch1;
    private int loadFirstSwitch2;
    private int loadFirstSwitch3;
    /**
     * Both SOC limits are ints with no 0 to 100 check; the trailing 2 is part of the field name.
     */
    private int wchargeSOCLowLimit2;
    private int wdisChargeSOCLowLimit2;

    public int getAcChargeEnable() {
        return acChargeEnable;
    }

    public int getBatFirstSwitch1() {
        return batFirstSwitch1;
    }

    public int getBatFirstSwitch2() {
        return batFirstSwitch2;
    }

    public int getBatFirstSwitch3() {
        return batFirstSwitch3;
    }

    public int getChargePowerCommand() {
        return chargePowerCommand;
    }

    public int getDisChargePowerCommand() {
        return disChargePowerCommand;
    }

    public String getForcedChargeTimeStart1() {
        return forcedChargeTimeStart1;
    }

    public String getForcedChargeTimeStart2() {
        return forcedChargeTimeStart2;
    }

    public String getForcedChargeTimeStart3() {
        return forcedChargeTimeStart3;
    }

    public String getForcedChargeTimeStop1() {
        return forcedChargeTimeStop1;
    }

    public String getForcedChargeTimeStop2() {
        return forcedChargeTimeStop2;
    }

    public String getForcedChargeTimeStop3() {
        return forcedChargeTimeStop3;
    }

    public String getForcedDischargeTimeStart1() {
        return forcedDischargeTimeStart1;
    }

    public String getForcedDischargeTimeStart2() {
        return forcedDischargeTimeStart2;
    }

    public String getForcedDischargeTimeStart3() {
        return forcedDischargeTimeStart3;
    }

    public String getForcedDischargeTimeStop1() {
        return forcedDischargeTimeStop1;
    }

    public String getForcedDischargeTimeStop2() {
        return forcedDischargeTimeStop2;
    }

    public String getForcedDischargeTimeStop3() {
        return forcedDischargeTimeStop3;
    }

    public int getGridFirstSwitch1() {
        return gridFirstSwitch1;
    }

    public int getGridFirstSwitch2() {
        return gridFirstSwitch2;
    }

    public int getGridFirstSwitch3() {
        return gridFirstSwitch3;
    }

    public String getLoadFirstStartTime1() {
        return loadFirstStartTime1;
    }

    public String getLoadFirstStartTime2() {
        return loadFirstStartTime2;
    }

    public String getLoadFirstStartTime3() {
        return loadFirstStartTime3;
    }

    public String getLoadFirstStopTime1() {
        return loadFirstStopTime1;
    }

    public String getLoadFirstStopTime2() {
        return loadFirstStopTime2;
    }

    public String getLoadFirstStopTime3() {
        return loadFirstStopTime3;
    }

    public int getLoadFirstSwitch1() {
        return loadFirstSwitch1;
    }

    public int getLoadFirstSwitch2() {
        return loadFirstSwitch2;
    }

    public int getLoadFirstSwitch3() {
        return loadFirstSwitch3;
    }

    /**
     * The getter keeps the lowercase w after get, matching the field's spelling.
     */
    public int getWchargeSOCLowLimit2() {
        return wchargeSOCLowLimit2;
    }

    public int getWdisChargeSOCLowLimit2() {
        return wdisChargeSOCLowLimit2;
    }
}
