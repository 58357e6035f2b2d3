package com.welbedex.shinephone.bean.smarthome;

/** A charger gun's state (the charger API's info). */
public class GunBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
