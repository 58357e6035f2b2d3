/*
 * Extends the shared timer record with thermostat settings (run mode, wind speed, temperature,
 * scene mode), and toString writes every inherited and added field, one per line, between banner
 * lines for logging.
 */
package com.ixnezo.clib;

public class LkThermostatTimer extends CommTimer {
    public byte   run_mode;
    public byte   wind_speed;
    public short  tmp;
    public byte   scene_mode;

    @Override
    public String toString() {
        // Each field starts with a newline and the header ends with one, so a blank line follows
        // the header.
        StringBuffer timerInfo = new StringBuffer();
        timerInfo.append("################## timerInfo ##################\n");
        timerInfo.append("\nid = " + id);
        timerInfo.append("\nenable = " + enable);
        timerInfo.append("\ntype = " + type);
        timerInfo.append("\nhour = " + hour);
        timerInfo.append("\nmin = " + min);
        timerInfo.append("\nweek = " + week);
        timerInfo.append("\nduration = " + duration);
        timerInfo.append("\nrun_mode = " + run_mode);
        timerInfo.append("\nwind_speed = "+wind_speed);
        timerInfo.append("\ntmp = "+tmp);
        timerInfo.append("\nscene_mode = "+scene_mode);
        timerInfo.append("\n###############################################");
        return timerInfo.toString();
    }
}
