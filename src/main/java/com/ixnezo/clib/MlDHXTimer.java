/*
 * Extends the shared timer record with an on/off state. Copies are made through a copy
 * constructor, which clone delegates to, so a copied timer can be edited without touching the
 * source's extension data.
 */
package com.ixnezo.clib;

public class MlDHXTimer extends CommTimer {
    public int on_off_stat;

    @Override
    public String toString() {
        StringBuffer timerInfo = new StringBuffer();
        timerInfo.append("################## timerInfo ##################\n");
        timerInfo.append("\nid = " + id);
        timerInfo.append("\nenable = " + enable);
        timerInfo.append("\ntype = " + type);
        timerInfo.append("\nhour = " + hour);
        timerInfo.append("\nmin = " + min);
        timerInfo.append("\nweek = " + week);
        timerInfo.append("\nduration = " + duration);
        timerInfo.append("\non_off_stat = " + on_off_stat);
        timerInfo.append("\n###############################################");
        return timerInfo.toString();
    }

    public MlDHXTimer() {
    }

    public MlDHXTimer(MlDHXTimer dhxTimer) {
        this.id = dhxTimer.id;
        this.enable = dhxTimer.enable;
        this.type = dhxTimer.type;
        this.hour = dhxTimer.hour;
        this.min = dhxTimer.min;
        this.week = dhxTimer.week;
        this.duration = dhxTimer.duration;
        this.on_off_stat = dhxTimer.on_off_stat;
        // Only a CommTimerExtZykt extension is duplicated, through its own copy constructor; with
        // any other extension type this copy's extInfo keeps its default.
        if (dhxTimer.extInfo != null && dhxTimer.extInfo instanceof CommTimerExtZykt) {
            this.extInfo = new CommTimerExtZykt((CommTimerExtZykt) dhxTimer.extInfo);
        }
    }

    @Override
    public MlDHXTimer clone(){
        return new MlDHXTimer(this);
    }

}
