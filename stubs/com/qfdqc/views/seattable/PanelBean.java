// Stand-in for the seat-table view library (not served by any registry): a panel of the layout, with its selected and configured marks.
package com.qfdqc.views.seattable;

public class PanelBean {
    private boolean check;
    private boolean config;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isConfig() {
        return config;
    }

    public void setConfig(boolean config) {
        this.config = config;
    }
}
