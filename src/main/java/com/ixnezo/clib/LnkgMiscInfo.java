/*
 * Carries account details: two int IP fields, a raw user-name byte array, a domain string and
 * email/phone binding info. getUserName turns the user-name bytes into text.
 */
package com.ixnezo.clib;

public class LnkgMiscInfo {
    public int server_ip;
    public int disp_ip;
    public byte user_name[];
    public String doname;
    public LnkgEmailPhoneBindInfo epb_info;
    @Deprecated
    public String passwd;//废弃
    public String getUserName()
    {
        // A null or empty array gives "" instead of null; otherwise the bytes are decoded with the
        // platform default charset.
        if(user_name!=null&& user_name.length>0){
            return new String(this.user_name);
        }
        return "";
    }
}
