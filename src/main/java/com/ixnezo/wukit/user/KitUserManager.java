/*
 * Keeps two insertion-ordered maps that refresh fills: Wi-Fi devices under their user handle, and
 * RF slaves under their own slave handle, with each slave recording its master's handle. refresh
 * asks CLib for the user's master device, builds the objects through typeHelper, and replaces that
 * master's slaves. remove drops a master and its slaves. typeHelper must be assigned before
 * refresh is called, because refresh uses it without a check.
 */
package com.ixnezo.wukit.user;

import com.ixnezo.clib.CLib;
import com.ixnezo.clib.Obj;
import com.ixnezo.clib.Slave;
import com.ixnezo.clib.UserInfo;
import com.ixnezo.wukit.dev.BaseRfDev;
import com.ixnezo.wukit.dev.BaseWifiDev;
import com.ixnezo.wukit.support_devs.hi_sets.HiSetBaseTypeHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** The devices added to the kit: Wi-Fi devices by handle, and the RF slaves of their gateways. */
public class KitUserManager {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static KitUserManager _instance;
    public HiSetBaseTypeHelper typeHelper;
    private final Map<Integer, BaseWifiDev> wifiDevs = new LinkedHashMap<Integer, BaseWifiDev>();
    private final Map<Integer, BaseRfDev> rfSlaves = new LinkedHashMap<Integer, BaseRfDev>();

    public static KitUserManager getInstance() {
        if (_instance == null) {
            _instance = new KitUserManager();
        }
        return _instance;
    }

    public BaseWifiDev findWifiDev(int handle) { return wifiDevs.get(handle); }

    public BaseRfDev findRfSlave(int handle) { return rfSlaves.get(handle); }

    /**
     * These are copies in insertion order, so changing them leaves the maps as they are.
     */
    public ArrayList<Integer> getDevHandles() { return new ArrayList<Integer>(wifiDevs.keySet()); }

    public ArrayList<BaseRfDev> getRfSlaves() { return new ArrayList<BaseRfDev>(rfSlaves.values()); }

    /** Rebuilds the device behind a user handle, and its slaves, from what CLib reports. */
    public void refresh(int handle) {
        UserInfo user = CLib.ClUserGetInfo(handle);
        if (user == null || user.getMasterDeviceInfo() == null) {
            // A user that CLib no longer reports, or one with no master device, loses its Wi-Fi
            // entry and its slaves.
            remove(handle);
            return;
        }
        com.ixnezo.clib.DevInfo dev = user.getMasterDeviceInfo();
        BaseWifiDev wifi = typeHelper.generateDev(handle, dev.sub_type, dev.ext_type);
        if (wifi != null) wifiDevs.put(handle, wifi);
        // This master's old slaves are dropped first, so only the slaves in the current report
        // come back.
        rfSlaves.values().removeIf(d -> d.getRfDevInfo().commonInfo.master_handle == handle);
        if (dev.objs == null) return;
        for (Obj obj : dev.objs) {
            // Only Slave objects become RF devices; any other kind of object is skipped.
            if (!(obj instanceof Slave)) continue;
            Slave s = (Slave) obj;
            BaseRfDev rf = typeHelper.generateRfDev(handle, s.handle, s.dev_type, s.ext_type);
            if (rf != null) rfSlaves.put(s.handle, rf);
        }
    }

    public void remove(int handle) {
        wifiDevs.remove(handle);
        rfSlaves.values().removeIf(d -> d.getRfDevInfo().commonInfo.master_handle == handle);
    }
}
