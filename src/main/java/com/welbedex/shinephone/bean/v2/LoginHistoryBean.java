/*
 * Stores one account that signed in as a Realm row: its name, its password and the sign-in time as
 * text.
 */
package com.welbedex.shinephone.bean.v2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** An account signed in with, stamped with the time of the sign-in. */
public class LoginHistoryBean extends RealmObject {
    /**
     * The Realm primary key, so the store holds at most one row per account name.
     */
    @PrimaryKey
    private String userName;
    private String password;
    private String timestamp;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Leaves the password out of the text.
     */
    @Override
    public String toString() {
        return "userName:" + userName + ",timestamp:" + timestamp;
    }
}
