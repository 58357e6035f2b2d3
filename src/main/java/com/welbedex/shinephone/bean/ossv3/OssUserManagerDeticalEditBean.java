/*
 * Read-only holder of a user's account and contact fields, all as strings. With getters only,
 * every field is null unless it is filled from outside the class.
 */
package com.welbedex.shinephone.bean.ossv3;

/** A user's editable details, as the server's edit page answers them. */
public class OssUserManagerDeticalEditBean {
    private String userName, alias, email, timezone, name, company, phone, lang;

    public String getUserName() { return userName; }
    public String getAlias() { return alias; }
    public String getEmail() { return email; }
    public String getTimezone() { return timezone; }
    public String getName() { return name; }
    public String getCompany() { return company; }
    public String getPhone() { return phone; }
    public String getLang() { return lang; }
}
