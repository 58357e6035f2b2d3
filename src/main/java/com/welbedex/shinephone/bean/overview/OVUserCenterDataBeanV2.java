/*
 * Holds one snapshot of plant overview figures as plain mutable state: a flat set of display
 * strings and numbers, plus three nested holders for status counts, a device detail block and
 * per-type device counts. Nothing here computes or validates, and each getter returns exactly what
 * the matching setter last stored, so callers can fill fields in any order and read them back.
 * Unset strings and objects stay null and unset ints stay 0. The exceptions are plantId, which
 * starts as an empty string, and plantStatus, which starts at -1. The event list reuses an element
 * type nested in OVUserCenterDataBean, which ties the two classes together.
 */
package com.welbedex.shinephone.bean.overview;

import java.util.List;

public class OVUserCenterDataBeanV2 {

    /**
     * Initialised to an empty string, so it reads non-null until a caller passes null to
     * setPlantId.
     */
    private String plantId = "";
    private int plantType;
    private int alarmValue;
    /**
     * The Value and Str fields are separate, with no code linking them, so setting one never
     * updates its counterpart.
     */
    private String totalValue;
    private String formulaCoalValue;
    private String formulaCoalStr;
    private String formulaCo2Str;
    private String nominalPowerStr;
    private String yearValue;
    private String totalStr;
    private String treeStr;
    private String monthStr;
    private String todayStr;
    /**
     * The element type is the nested class from OVUserCenterDataBean, so a change to that class
     * changes what this list holds; it stays null until set.
     */
    private List<OVUserCenterDataBean.EventMessBeanListBean> eventMessBeanList;
    private StatusMapBean statusMap;
    /**
     * The field and both its accessors share the spelling Vlue, unlike formulaCoalValue, so
     * renaming it means changing all three together.
     */
    private String formulaCo2Vlue;
    private String monthProfitStr;
    private String totalProfitStr;
    private String yearStr;
    private String powerValue;
    private String nominalPowerValue;
    private String monthValue;
    private String treeValue;
    private String todayValue;
    /**
     * The accessors are isHaveFormulaMoney and setHaveFormulaMoney, so under JavaBeans naming the
     * property is haveFormulaMoney even though the field is named isHaveFormulaMoney; it defaults
     * to false.
     */
    private boolean isHaveFormulaMoney;
    private int plantNumber;
    private String todayProfitStr;
    private String powerValueStr;
    /**
     * Defaults to -1 rather than 0, so a reader can tell an unset status from a stored 0, as long
     * as no caller stores -1 itself.
     */
    private int plantStatus = -1;
    private String todayUnit;
    /**
     * Null until set, so code reading its nested values must check for null first; the same holds
     * for statusMap and deviceTypeMap.
     */
    private DeviceDetailBean deviceDetail;
    private DeviceTypeMapBean deviceTypeMap;

    public String getTodayUnit() {
        return todayUnit;
    }

    public void setTodayUnit(String todayUnit) {
        this.todayUnit = todayUnit;
    }

    public String getPowerValueStr() {
        return powerValueStr;
    }

    public void setPowerValueStr(String powerValueStr) {
        this.powerValueStr = powerValueStr;
    }

    public int getPlantStatus() {
        return plantStatus;
    }

    public void setPlantStatus(int plantStatus) {
        this.plantStatus = plantStatus;
    }

    public boolean isHaveFormulaMoney() {
        return isHaveFormulaMoney;
    }

    public void setHaveFormulaMoney(boolean haveFormulaMoney) {
        isHaveFormulaMoney = haveFormulaMoney;
    }

    public int getPlantNumber() {
        return plantNumber;
    }

    public void setPlantNumber(int plantNumber) {
        this.plantNumber = plantNumber;
    }

    public String getTodayProfitStr() {
        return todayProfitStr;
    }

    public void setTodayProfitStr(String todayProfitStr) {
        this.todayProfitStr = todayProfitStr;
    }

    public String getNominalPowerStr() {
        return nominalPowerStr;
    }

    public void setNominalPowerStr(String nominalPowerStr) {
        this.nominalPowerStr = nominalPowerStr;
    }

    public String getTodayValue() {
        return todayValue;
    }

    public void setTodayValue(String todayValue) {
        this.todayValue = todayValue;
    }

    public String getFormulaCo2Str() {
        return formulaCo2Str;
    }

    public void setFormulaCo2Str(String formulaCo2Str) {
        this.formulaCo2Str = formulaCo2Str;
    }

    public String getPowerValue() {
        return powerValue;
    }

    public void setPowerValue(String powerValue) {
        this.powerValue = powerValue;
    }

    public String getMonthValue() {
        return monthValue;
    }

    public void setMonthValue(String monthValue) {
        this.monthValue = monthValue;
    }

    public String getTodayStr() {
        return todayStr;
    }

    public void setTodayStr(String todayStr) {
        this.todayStr = todayStr;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public int getAlarmValue() {
        return alarmValue;
    }

    public void setAlarmValue(int alarmValue) {
        this.alarmValue = alarmValue;
    }

    public String getTotalProfitStr() {
        return totalProfitStr;
    }

    public void setTotalProfitStr(String totalProfitStr) {
        this.totalProfitStr = totalProfitStr;
    }

    public String getYearStr() {
        return yearStr;
    }

    public void setYearStr(String yearStr) {
        this.yearStr = yearStr;
    }

    public String getTreeValue() {
        return treeValue;
    }

    public void setTreeValue(String treeValue) {
        this.treeValue = treeValue;
    }

    public String getMonthProfitStr() {
        return monthProfitStr;
    }

    public void setMonthProfitStr(String monthProfitStr) {
        this.monthProfitStr = monthProfitStr;
    }

    public String getTreeStr() {
        return treeStr;
    }

    public void setTreeStr(String treeStr) {
        this.treeStr = treeStr;
    }

    public String getFormulaCo2Vlue() {
        return formulaCo2Vlue;
    }

    public void setFormulaCo2Vlue(String formulaCo2Vlue) {
        this.formulaCo2Vlue = formulaCo2Vlue;
    }

    public String getYearValue() {
        return yearValue;
    }

    public void setYearValue(String yearValue) {
        this.yearValue = yearValue;
    }

    public String getTotalStr() {
        return totalStr;
    }

    public void setTotalStr(String totalStr) {
        this.totalStr = totalStr;
    }

    public int getPlantType() {
        return plantType;
    }

    public void setPlantType(int plantType) {
        this.plantType = plantType;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public StatusMapBean getStatusMap() {
        return statusMap;
    }

    public void setStatusMap(StatusMapBean statusMap) {
        this.statusMap = statusMap;
    }

    public String getNominalPowerValue() {
        return nominalPowerValue;
    }

    public void setNominalPowerValue(String nominalPowerValue) {
        this.nominalPowerValue = nominalPowerValue;
    }

    public String getFormulaCoalStr() {
        return formulaCoalStr;
    }

    public void setFormulaCoalStr(String formulaCoalStr) {
        this.formulaCoalStr = formulaCoalStr;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getFormulaCoalValue() {
        return formulaCoalValue;
    }

    public void setFormulaCoalValue(String formulaCoalValue) {
        this.formulaCoalValue = formulaCoalValue;
    }

    /**
     * Returns the stored reference without copying, so changes made through it by one caller are
     * visible to every other holder of this bean.
     */
    public List<OVUserCenterDataBean.EventMessBeanListBean> getEventMessBeanList() {
        return eventMessBeanList;
    }

    public void setEventMessBeanList(List<OVUserCenterDataBean.EventMessBeanListBean> eventMessBeanList) {
        this.eventMessBeanList = eventMessBeanList;
    }

    public DeviceDetailBean getDeviceDetail() {
        return deviceDetail;
    }

    public void setDeviceDetail(DeviceDetailBean deviceDetail) {
        this.deviceDetail = deviceDetail;
    }

    public DeviceTypeMapBean getDeviceTypeMap() {
        return deviceTypeMap;
    }

    public void setDeviceTypeMap(DeviceTypeMapBean deviceTypeMap) {
        this.deviceTypeMap = deviceTypeMap;
    }

    /**
     * Three independent counters with nothing tying them together; no code keeps their sum equal
     * to any total, and each reads 0 until set.
     */
    public static class StatusMapBean {

        private int faultNum;
        private int onlineNum;
        /**
         * Unlike the other two counters, its accessors are getOffline and setOffline, without a
         * Num suffix.
         */
        private int offline;

        public int getFaultNum() {
            return faultNum;
        }

        public void setFaultNum(int faultNum) {
            this.faultNum = faultNum;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public int getOffline() {
            return offline;
        }

        public void setOffline(int offline) {
            this.offline = offline;
        }
    }

    /**
     * Keeps a device's charge and discharge figures mostly as strings, alongside two int fields,
     * soc1 and soc2, which read 0 when never set.
     */
    public static class DeviceDetailBean {

        private String chargeStatus;
        /**
         * Holds text rather than a boolean, so callers must compare its string content, and it is
         * null when unset.
         */
        private String isShowSoc;
        /**
         * Its accessors are getPCharge and setPCharge, and JavaBeans decapitalization keeps a name
         * whose first two letters are upper case unchanged, so the bean property is PCharge rather
         * than pCharge; eDischargeToday, eChargeToday and pDischarge follow the same rule.
         */
        private String pCharge;
        private String eDischargeToday;
        private String eChargeToday;
        private int soc1;
        private int soc2;
        private String pDischarge;

        public String getChargeStatus() {
            return chargeStatus;
        }

        public void setChargeStatus(String chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public String getIsShowSoc() {
            return isShowSoc;
        }

        public void setIsShowSoc(String isShowSoc) {
            this.isShowSoc = isShowSoc;
        }

        public String getPCharge() {
            return pCharge;
        }

        public void setPCharge(String pCharge) {
            this.pCharge = pCharge;
        }

        public String getEDischargeToday() {
            return eDischargeToday;
        }

        public void setEDischargeToday(String eDischargeToday) {
            this.eDischargeToday = eDischargeToday;
        }

        public String getEChargeToday() {
            return eChargeToday;
        }

        public void setEChargeToday(String eChargeToday) {
            this.eChargeToday = eChargeToday;
        }

        public int getSoc1() {
            return soc1;
        }

        public void setSoc1(int soc1) {
            this.soc1 = soc1;
        }

        public int getSoc2() {
            return soc2;
        }

        public void setSoc2(int soc2) {
            this.soc2 = soc2;
        }

        public String getPDischarge() {
            return pDischarge;
        }

        public void setPDischarge(String pDischarge) {
            this.pDischarge = pDischarge;
        }
    }

    /**
     * Four independent int fields, each 0 until set; with upper-case names, the accessor suffixes
     * give JavaBeans property names identical to the fields: STORAGE, TLXH, MIX and SPA.
     */
    public static class DeviceTypeMapBean {

        private int STORAGE;
        private int TLXH;
        private int MIX;
        private int SPA;

        public int getSTORAGE() {
            return STORAGE;
        }

        public void setSTORAGE(int STORAGE) {
            this.STORAGE = STORAGE;
        }

        public int getTLXH() {
            return TLXH;
        }

        public void setTLXH(int TLXH) {
            this.TLXH = TLXH;
        }

        public int getMIX() {
            return MIX;
        }

        public void setMIX(int MIX) {
            this.MIX = MIX;
        }

        public int getSPA() {
            return SPA;
        }

        public void setSPA(int SPA) {
            this.SPA = SPA;
        }
    }
}
