/*
 * Collects the settings for one mesh command through chained setters, each of which returns this
 * same object, and build() hands the finished object to the MeshCommand constructor. The session
 * key is the only field copied on the way in and on the way out, so callers never share its array
 * with this object. Every other field, including the send callback, is stored by reference.
 * Nothing is validated or required, so unset ints stay 0 and unset strings stay null.
 */
package com.tuya.smart.common;

public class MeshCommandParams {
    private byte[] sessionKey;
    private ActionCallback.SendCallback commandAction;
    private boolean  noResponse;
    private int meshAddress;
    private int vendorId;
    private String macAddress;
    private String ssid;
    private String password;
    private String token;


    public String getMacAddress(){
        return macAddress;
    }

    public MeshCommandParams setMacAddress(String macAddress){
        this.macAddress = macAddress;
        return this;
    }

    public byte[] getSessionKey(){
        // Each call returns a fresh copy, so changing the returned array leaves the stored key as
        // it was; a null key stays null.
        return sessionKey == null ? null : sessionKey.clone();
    }

    public MeshCommandParams setSessionKey(byte[] sessionKey) {
        this.sessionKey = sessionKey == null ? null : sessionKey.clone();
        return this;
    }

    public ActionCallback.SendCallback getCommandAction() {
        return commandAction;
    }

    public MeshCommandParams setCommandAction(ActionCallback.SendCallback commandAction) {
        this.commandAction = commandAction;
        return this;
    }

    public boolean isNoResponse() {
        return noResponse;
    }

    public MeshCommandParams setNoResponse(boolean noResponse) {
        this.noResponse = noResponse;
        return this;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public MeshCommandParams setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
        return this;
    }

    public MeshCommand build() {
        return new MeshCommand(this);
    }

    public int getVendorId() {
        return vendorId;
    }

    public MeshCommandParams setVendorId(int vendorId) {
        this.vendorId = vendorId;
        return this;
    }

    public String getSsid() {
        return ssid;
    }

    public MeshCommandParams setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public String getPassword() {
        // A password that was never set, or was set to null, reads back as an empty string, so
        // callers need no null check.
        return password==null?"":password;
    }

    public MeshCommandParams setPassword(String password) {
        this.password = password;
        return this;
    }
    public String getToken(){
        return token;
    }
    public MeshCommandParams setToken(String token){
        this.token = token;
        return this;
    }
}
