/*
 * A Realm-stored record of the account, built from a JSON object by fromJson and read through
 * getters. Password, email, phone number and agent code also have setters, so they can change
 * after building.
 */
package com.welbedex.shinephone.bean;

import org.json.JSONObject;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** The signed-in user as the server describes it; Realm keeps it under primarykey 0 (RealmUtils reads it there). */
public class UserBean extends RealmObject {
    @PrimaryKey
    private int primarykey;
    private String id;
    private String accountName;
    private String password;
    private String email;
    private String phoneNum;
    private String company;
    private String agentCode;

    /**
     * Copies six string fields with optString, which yields an empty string for a missing key, so
     * none of them is left null. Password is not copied and stays null, and primarykey stays at
     * the int default 0.
     */
    public static UserBean fromJson(JSONObject json) {
        UserBean bean = new UserBean();
        bean.id = json.optString("id");
        bean.accountName = json.optString("accountName");
        bean.email = json.optString("email");
        bean.phoneNum = json.optString("phoneNum");
        bean.company = json.optString("company");
        bean.agentCode = json.optString("agentCode");
        return bean;
    }

    public String getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * Returns the same field as getAccountName(), and the realmGet$ getters for email and phone
     * number likewise mirror their plain getters.
     */
    public String realmGet$accountName() {
        return accountName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String realmGet$email() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String realmGet$phoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCompany() {
        return company;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }
}
