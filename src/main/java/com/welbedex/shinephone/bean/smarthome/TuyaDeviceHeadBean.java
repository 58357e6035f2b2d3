/*
 * Wraps the device list for one type. Each HeadDevice carries a devId, a type, names and a checked
 * flag marking the selected head. Equality and hashing use devId alone, so lists and sets find a
 * head by its id whatever its name or checked state.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/** The server's list of devices of one type (devList), shown as the heads of a device panel. */
public class TuyaDeviceHeadBean {

    private List<HeadDevice> data;

    public List<HeadDevice> getData() {
        return data;
    }

    public static class HeadDevice {

        private String devId;
        private String devType;
        private String name;
        private String customName;
        /**
         * Selection flag for the view; it is not part of the head's identity.
         */
        private boolean checked;

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public String getDevType() {
            return devType;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCustomName() {
            return customName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /** Two heads are the same device when their ids match. */
        @Override
        public boolean equals(Object o) {
            // A head with a null devId equals no head; for all other heads, only the ids are
            // compared.
            return o instanceof HeadDevice && devId != null && devId.equals(((HeadDevice) o).devId);
        }

        @Override
        public int hashCode() {
            // 0 for a null id, and the id's own hash otherwise, in line with equals comparing ids
            // only.
            return devId == null ? 0 : devId.hashCode();
        }
    }
}
