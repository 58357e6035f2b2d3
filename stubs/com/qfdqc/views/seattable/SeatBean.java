// Stand-in for the seat-table view library (not served by any registry): a seat of the table, a panel with its optimizer id and communication address.
package com.qfdqc.views.seattable;

public class SeatBean extends PanelBean {
    private String optimezerId;
    private int comAddr;

    public String getOptimezerId() {
        return optimezerId;
    }

    public void setOptimezerId(String optimezerId) {
        this.optimezerId = optimezerId;
    }

    public int getComAddr() {
        return comAddr;
    }

    public void setComAddr(int comAddr) {
        this.comAddr = comAddr;
    }
}
