/*
 * Base for kits: its constructor installs dispatch as the library's event callback, and it wraps
 * library calls for login, logout, rename, LAN probing and smart config. The event registrations
 * and the logged-in user handles are static, so every kit instance shares them. dispatch first
 * refreshes KitUserManager on login and update events, then calls each registration whose event
 * range and handle match. addDev and delDev keep the users list and KitUserManager in step with
 * the library's login state. Library results pass through KitRs.clibRsMap, which turns positive
 * codes into 0 and keeps zero and negatives, e.g. 3 gives 0 and -5 gives -5.
 */
package com.ixnezo.wukit.kits;

import com.ixnezo.clib.CLib;
import com.ixnezo.clib.LanDevInfo;
import com.ixnezo.clib.UserInfo;
import com.ixnezo.wukit.dev.BaseWifiDev;
import com.ixnezo.wukit.user.KitLanDev;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/** Device list, events, smart config and LAN scan shared by every kit. */
public abstract class BaseKit {
    /**
     * The values subclasses return from getDevType to classify a handle.
     */
    public enum DevType {
        DEV_UNKNOWN, DEV_WN, DEV_VIDEOS, DEV_WK, DEV_EHWK, DEV_WIFI_LED, DEV_WIFI_PDX, DEV_RFGW, DEV_KXM_WIRE_AC,
        DEV_WIFI_CURTAIN, DEV_IFANS, DEV_LIGHT, DEV_LATCH, DEV_DOORMAGNET, DEV_RF_SLF, DEV_DOORLOCK, DEV_INDUCTION,
        DEV_MBHM, DEV_LIGHT_ALN, DEV_MB_WUNENG, DEV_RF_LOCK, DEV_GAS, DEV_WATER, DEV_REMOTER, DEV_HEAT_VALVE,
        DEV_MBCO, DEV_CH2O, DEV_SMOKE, DEV_SOS, DEV_MINI_WUKONG, DEV_RF_CURTAIN, DEV_MB_SOUND_LIGHT, DEV_MBPANEL,
        DEV_MB_SUN, DEV_RF_LHX, DEV_KND_CTRL, DEV_MB_3IN1, DEV_MB_4IN1, DEV_MB_IRT, DEV_MB_6IN1, DEV_MB_IND_MAG,
        DEV_MB_PDX, DEV_BATH, DEV_CENTER_AC, DEV_MB_AIR, DEV_CUBE_2, DEV_LHX_HK, DEV_CTRL_BOX, DEV_MAX
    }

    /** Events the library reports. */
    public static final int EVENT_LOGIN_OK = 1, EVENT_DEV_UPDATE = 4, EVENT_SMART_CONFIG_OK = 1000001;

    /**
     * One handler with an inclusive event range; a handle of 0 matches events from any device.
     */
    private static class Registration {
        int begin, end, handle;
        WukitEventHandler handler;
    }

    /**
     * A copy-on-write list lets dispatch iterate while handlers register or unregister; the loop
     * sees a snapshot, so a registration added during a callback is not called for the current
     * event.
     */
    private static final CopyOnWriteArrayList<Registration> registrations = new CopyOnWriteArrayList<Registration>();
    /**
     * Plain list of handles added by addDev and removed by delDev; getAllUsers reads it.
     */
    private static final ArrayList<Integer> users = new ArrayList<Integer>();

    protected BaseKit() {
        // Each construction passes dispatch again; because registrations are static, handlers
        // registered through any kit receive events.
        CLib.ClSetEventCallback(BaseKit::dispatch);
    }

    public abstract DevType getDevType(int handle);

    /**
     * Called with every library event; err is handed to the handlers unchanged.
     */
    static void dispatch(int event, int handle, int err) {
        // The refresh runs before any handler, so handlers already see KitUserManager's updated
        // state for this device.
        if (event == EVENT_LOGIN_OK || event == EVENT_DEV_UPDATE) {
            KitUserManager.getInstance().refresh(handle);
        }
        for (Registration r : registrations) {
            // Example: a registration with begin 1, end 4 and handle 0 fires for EVENT_LOGIN_OK
            // (1) and EVENT_DEV_UPDATE (4) from any device, but not for EVENT_SMART_CONFIG_OK
            // (1000001).
            if (event >= r.begin && event <= r.end && (r.handle == 0 || r.handle == handle)) {
                r.handler.callback(event, handle, err);
            }
        }
    }

    /** Calls handler for events begin..end of handle, or of every device when handle is 0 (a registration it has already is kept once). */
    public void registerEvent(int begin, int end, int handle, WukitEventHandler handler) {
        // Handlers are compared by identity, so a second lambda with the same body counts as a
        // different registration.
        for (Registration had : registrations) {
            if (had.handler == handler && had.begin == begin && had.end == end && had.handle == handle) return;
        }
        Registration r = new Registration();
        r.begin = begin;
        r.end = end;
        r.handle = handle;
        r.handler = handler;
        registrations.add(r);
    }

    public void unRegisterEvent(WukitEventHandler handler) {
        // Removes every registration of this handler, whatever its range or handle.
        registrations.removeIf(r -> r.handler == handler);
    }

    /** Drops just the registration of handler for events begin..end of handle. */
    public void unRegisterEvent(int begin, int end, int handle, WukitEventHandler handler) {
        // Only a registration equal in all four values is removed; others of the same handler
        // stay.
        registrations.removeIf(r -> r.handler == handler && r.begin == begin && r.end == end && r.handle == handle);
    }

    /** Logs in to the device with its sn and password; returns its handle, or a negative code. */
    public int addDev(String sn, String password) {
        UserInfo user = new UserInfo();
        // The serial number is used as the login user name.
        user.username = sn;
        user.password = password;
        // A nonzero login result is mapped and returned instead of a handle, leaving users and
        // KitUserManager untouched.
        int ret = user.forceLogin();
        if (ret != 0) return KitRs.clibRsMap(ret);
        // Recorded before the refresh, so getAllUsers includes the device from now on.
        users.add(user.UserHandle);
        KitUserManager.getInstance().refresh(user.UserHandle);
        return user.UserHandle;
    }

    public int delDev(int handle) {
        // The local cleanup below runs whatever the logout returns; the mapped logout result is
        // returned last.
        int ret = CLib.ClUserLogout(handle);
        // Integer.valueOf selects remove(Object), so the first equal handle is removed rather than
        // the element at index handle.
        users.remove(Integer.valueOf(handle));
        KitUserManager.getInstance().remove(handle);
        return KitRs.clibRsMap(ret);
    }

    public int rename(int handle, String name) {
        // The nickname change goes straight to the library; no local state is updated here.
        return KitRs.clibRsMap(CLib.ClUserModifyNickname(handle, name));
    }

    public long getSn(int handle) {
        BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
        // Returns 0 when KitUserManager knows no Wi-Fi device with this handle.
        return dev == null ? 0 : dev.getDevInfo().commonInfo.sn;
    }

    public boolean isOnline(int handle) {
        BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
        // An unknown handle reads as offline.
        return dev != null && dev.getDevInfo().commonInfo.online;
    }

    public ArrayList<Integer> getAllDevHandles() {
        // The list comes from KitUserManager, not from the users list that addDev keeps.
        return KitUserManager.getInstance().getDevHandles();
    }

    /** The logged-in users as the library reports them. */
    public ArrayList<UserInfo> getAllUsers() {
        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        for (int h : users) {
            // Handles the library no longer returns info for give null and are skipped, so the
            // result can be shorter than users.
            UserInfo u = CLib.ClUserGetInfo(h);
            if (u != null) list.add(u);
        }
        return list;
    }

    public ArrayList<KitLanDev> getLanDevInfo() {
        ArrayList<KitLanDev> list = new ArrayList<KitLanDev>();
        LanDevInfo[] probes = CLib.ClGetProbeList();
        // A null probe list from the library yields an empty list rather than null.
        if (probes == null) return list;
        for (LanDevInfo p : probes) {
            KitLanDev d = new KitLanDev();
            // The handle is looked up by serial number for each probed device.
            d.handle = CLib.ClGetLanDevHandle(p.dev_sn);
            d.dev_sn = p.dev_sn;
            d.dev_type = p.dev_type;
            d.ext_type = p.ext_type;
            list.add(d);
        }
        return list;
    }

    /** mode 0 is the plain smart config, any other the AirKiss one; time is how long it sends, in seconds. */
    public int startSmartConfig(String ssid, String password, int mode, int time) {
        // With mode 0 the time argument is not used; only the AirKiss call receives it.
        int ret = mode == 0 ? LanDevInfo.startSmartConfig(ssid, password)
                : LanDevInfo.startAirKissConfigV2(ssid, password, time);
        return KitRs.clibRsMap(ret);
    }

    public void stopSmartConfig() {
        // Forwards to the library's stop call; nothing in this class tracks whether a config is
        // running.
        LanDevInfo.stopSmartConfig();
    }
}
