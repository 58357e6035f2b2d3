/*
 * Holds a list of entries that each carry only a gun count. connectors is an int, so a missing
 * count reads as 0.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/** The charger list (postGetChargingList): each charger and its number of guns. */
public class ChargingBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int connectors;

        public int getConnectors() {
            return connectors;
        }

        public void setConnectors(int connectors) {
            this.connectors = connectors;
        }
    }
}
