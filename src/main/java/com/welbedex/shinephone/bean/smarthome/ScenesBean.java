/*
 * Wraps the scene list as data. Each DataBean is one scene row, with its actions in conf and its
 * triggers in condition. DataBean is Serializable, and both element types it lists also implement
 * Serializable, so a whole scene can be passed as one Serializable value. itemType lets a
 * multi-type list adapter draw different rows for different scenes.
 */
package com.welbedex.shinephone.bean.smarthome;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/** The server's list of scenes (selectScene): each with its devices' settings (conf). */
public class ScenesBean {

    /**
     * Has a getter only; it is null when the response has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable, MultiItemEntity {

        private String cid;
        private String name;
        private String icon;
        private String status;
        /**
         * status, isCondition and satisfy are Strings as received, so checks against them must
         * compare text, not numbers.
         */
        private String isCondition;
        private int itemType;
        private String loopType;
        private String loopValue;
        private String timeValue;
        private String userId;
        /**
         * Actions of the scene, using the type the scene editor parcels field by field.
         */
        private List<SceneLinkageDevSettingBean> conf;
        /**
         * Triggers of the scene; each one is either a time or a device state.
         */
        private List<ScenesConditionBean> condition;
        private String satisfy;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsCondition() {
            return isCondition;
        }

        public void setIsCondition(String isCondition) {
            this.isCondition = isCondition;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getLoopType() {
            return loopType;
        }

        public String getLoopValue() {
            return loopValue;
        }

        public String getTimeValue() {
            return timeValue;
        }

        public String getUserId() {
            return userId;
        }

        public List<SceneLinkageDevSettingBean> getConf() {
            return conf;
        }

        public void setConf(List<SceneLinkageDevSettingBean> conf) {
            this.conf = conf;
        }

        public List<ScenesConditionBean> getCondition() {
            return condition;
        }

        public String getSatisfy() {
            return satisfy;
        }
    }
}
