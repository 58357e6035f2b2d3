/*
 * A Realm-persisted record that links a device id to a user id and a time string, keyed by devId.
 */
package com.welbedex.shinephone.bean.smarthome;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HomeDevSortBean extends RealmObject {

    private String userId;
    private String time;
    /**
     * As the primary key, devId is unique among stored records, so two records cannot share a
     * devId even when their userId differs.
     */
    @PrimaryKey
    private String devId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    @Override
    public String toString() {
        // Concatenating a null field writes it as the text null.
        return "userId:"+userId+",devId:"+devId+",time:"+time;
    }
}
