// Stand-in for the Tuya device cloud SDK (not served by any registry): the SDK's entry point, answering from the in-memory cloud TuyaCloud.
package com.tuya.smart.home.sdk;

import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;

public class TuyaHomeSdk {
    private static TuyaCloud cloud = new TuyaCloud();

    /** A fresh cloud with no accounts, homes or devices. */
    public static void reset() {
        cloud.clear();
        cloud = new TuyaCloud();
    }

    public static TuyaCloud getDataInstance() { return cloud; }

    public static TuyaCloud.UserApi getUserInstance() { return cloud.user; }

    public static TuyaCloud.Activator getActivatorInstance() { return cloud.activator; }

    public static TuyaCloud.HomeManager getHomeManagerInstance() { return cloud.homeManager; }

    public static TuyaCloud.Home newHomeInstance(long homeId) { return cloud.new Home(homeId); }

    public static ITuyaDevice newDeviceInstance(String devId) { return cloud.new Device(devId); }

    public static ITuyaOta newOTAInstance(String devId) { return cloud.new Ota(devId); }
}
