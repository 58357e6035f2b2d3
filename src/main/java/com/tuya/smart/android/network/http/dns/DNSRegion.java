/*
 * Holds a region string and an IP string in static fields, reached through a lazily created
 * singleton that getInstance builds with double-checked locking.
 */
package com.tuya.smart.android.network.http.dns;

public class DNSRegion {
    private static volatile DNSRegion instance;
    /**
     * The fields are static, so every caller shares them, and both start as empty strings.
     */
    private static String region = "";
    private static String ip = "";


    public static DNSRegion getInstance() {
        if (instance == null) {
            // The lock is TuyaDNS.class, so creation is serialized with any other code that locks
            // that class.
            synchronized (TuyaDNS.class) {
                if (instance == null) {
                    instance = new DNSRegion();
                }
            }
        }
        return instance;
    }

    public void setRegion(String reg) {
        DNSRegion.region = reg;
    }

    public String getRegion() {
        return region;
    }

    public String setIp() {
        return DNSRegion.ip;
    }

    public String getMqttIP(){
        return DNSRegion.ip;
    }
}
