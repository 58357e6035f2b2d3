/*
 * Carries a response envelope of result code, message and an obj payload holding the installer's
 * totals and today's alarm list. Every field has only a getter, so values arrive only by filling
 * the fields from outside the class. An instance made with new holds 0 for result and null
 * everywhere else. The alarm items reuse the user-center event type, so any change to that class
 * changes this list too.
 */
package com.welbedex.shinephone.bean.ossv3;

import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;

import java.util.List;

/** The installer's totals: plants, devices, users, energy, money and today's alarms. */
public class OssJkMainBean {
    /**
     * An int, so a missing result reads as 0, the same as a sent 0.
     */
    private int result;
    private String msg;
    private ObjBean obj;

    public int getResult() { return result; }
    public String getMsg() { return msg; }
    public ObjBean getObj() { return obj; }

    public static class ObjBean {
        /**
         * All totals are kept as strings, so a caller must parse them before arithmetic, and a
         * missing one stays null rather than zero.
         */
        private String plantTotalNum, deviceNum, userNum, eToday, eTotal, mTotal, mUnit, nominalPower_p,
                plantOnlineNum, plantFaultNum, plantLostNum, onlineNum, faultNumToday;
        /**
         * Null when absent, not an empty list, so a caller must check before iterating.
         */
        private List<OVUserCenterDataBean.EventMessBeanListBean> errorList;

        public String getPlantTotalNum() { return plantTotalNum; }
        public String getDeviceNum() { return deviceNum; }
        public String getUserNum() { return userNum; }
        public String getEToday() { return eToday; }
        public String getETotal() { return eTotal; }
        public String getMTotal() { return mTotal; }
        public String getMUnit() { return mUnit; }
        public String getNominalPower_p() { return nominalPower_p; }
        public String getPlantOnlineNum() { return plantOnlineNum; }
        public String getPlantFaultNum() { return plantFaultNum; }
        public String getPlantLostNum() { return plantLostNum; }
        public String getOnlineNum() { return onlineNum; }
        public String getFaultNumToday() { return faultNumToday; }
        public List<OVUserCenterDataBean.EventMessBeanListBean> getErrorList() { return errorList; }
    }
}
