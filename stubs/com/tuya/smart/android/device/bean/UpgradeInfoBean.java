// Stand-in for the Tuya device cloud SDK (not served by any registry): a device's firmware state.
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
    /** 1: a newer version can be installed; 0: up to date. */
    private int upgradeStatus;
    private String version;
    private String currentVersion;

    public UpgradeInfoBean(int upgradeStatus, String version, String currentVersion) {
        this.upgradeStatus = upgradeStatus;
        this.version = version;
        this.currentVersion = currentVersion;
    }

    public int getUpgradeStatus() { return upgradeStatus; }
    public String getVersion() { return version; }
    public String getCurrentVersion() { return currentVersion; }
}
