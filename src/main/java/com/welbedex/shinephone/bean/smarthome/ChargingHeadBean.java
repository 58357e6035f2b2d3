/*
 * A response with a code and a list of chargers. Each entry has an id, name, type, gun count and a
 * checked flag that defaults to false. name and connectors have no setters, so callers can change
 * only the id, the type and the checked flag.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/** The user's chargers (postGetChargingList), shown as the heads of the charger screen. */
public class ChargingHeadBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String chargeId;
        private String name;
        private String devType;
        /**
         * An int, so a missing gun count reads as 0.
         */
        private int connectors;
        /**
         * Each entry's flag is independent, and nothing here keeps a single head checked; a screen
         * must clear the other entries itself.
         */
        private boolean checked;

        public String getChargeId() {
            return chargeId;
        }

        public void setChargeId(String chargeId) {
            this.chargeId = chargeId;
        }

        public String getName() {
            return name;
        }

        public String getDevType() {
            return devType;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public int getConnectors() {
            return connectors;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
