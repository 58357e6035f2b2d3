// Stand-in for the native device library (JNI) behind com.ixnezo.clib.CLib: keeps each device's state in memory.
package com.ixnezo.clib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every call here only reads or writes static in-memory maps keyed by handle and fires events to
 * the one registered callback, instead of reaching a device as the native library does, so a query
 * returns exactly what the last control call stored.
 */
public class CLib {
    static final int RS_OK = 0, RS_ERROR = -1, RS_NOT_FOUND = -3;

    /** Per handle: the last value each call set, and the timers kept by id. */
    static final Map<Integer, Map<String, Object>> state = new HashMap<>();
    static final Map<Integer, TreeMap<Integer, DevTimer>> timerStore = new HashMap<>();
    /** The devices on the home Wi-Fi (smart config puts a paired one here; a host or test may set up one already there). */
    public static final List<LanDevInfo> lan = new ArrayList<>();
    static String[] smartConfig;
    /** Devices powered up and waiting for smart config, gateway slaves by gateway sn, LAN handles by sn. */
    static final List<LanDevInfo> waiting = new ArrayList<>();
    static final Map<Long, List<Slave>> slaves = new HashMap<>();
    static final Map<Long, Integer> lanHandles = new HashMap<>();
    static final Map<Integer, TreeMap<Integer, CommTimer>> commTimers = new HashMap<>();

    public interface EventCallback { void onEvent(int event, int handle, int err); }

    static EventCallback callback;
    static final int EVENT_LOGIN_OK = 1, EVENT_DEV_UPDATE = 4, EVENT_NICKNAME_OK = 7, EVENT_SMART_CONFIG_OK = 1000001;
    static int lastHandle;

    static Map<String, Object> dev(int handle) {
        return state.computeIfAbsent(handle, h -> {
            Map<String, Object> d = new HashMap<>();
            d.put("bind_time", (int) (System.currentTimeMillis() / 1000));
            return d;
        });
    }

    static int set(int handle, String key, Object... value) {
        dev(handle).put(key, value.length == 1 ? value[0] : value);
        return RS_OK;
    }

    static TreeMap<Integer, DevTimer> timers(int handle) {
        return timerStore.computeIfAbsent(handle, h -> new TreeMap<>());
    }

    /** A new timer (id 0) gets the next free id; a known id is replaced. */
    static int setTimer(int handle, DevTimer t) {
        TreeMap<Integer, DevTimer> ts = timers(handle);
        if (t.id == 0) t.id = ts.isEmpty() ? 1 : ts.lastKey() + 1;
        ts.put(t.id, t);
        return RS_OK;
    }

    static int delTimer(int handle, int id) {
        TreeMap<Integer, CommTimer> ct = commTimers.get(handle);
        if (ct != null && ct.remove(id) != null) return changed(handle);
        return timers(handle).remove(id) != null ? RS_OK : RS_NOT_FOUND;
    }

    /**
     * Any name and password log in here: each call takes a fresh handle and fires EVENT_LOGIN_OK
     * before returning, with no check of the credentials against a device.
     */
    static int login(UserInfo user, String name, String pwd) {
        user.UserHandle = ++lastHandle;
        set(user.UserHandle, "user", name, pwd);
        fire(EVENT_LOGIN_OK, user.UserHandle);
        return RS_OK;
    }

    static void fire(int event, int handle) {
        fire(event, handle, 0);
    }

    static void fire(int event, int handle, int err) {
        if (callback != null) callback.onEvent(event, handle, err);
    }

    /** A device powered up on the LAN side, waiting to be configured onto Wi-Fi. */
    static void plugIn(LanDevInfo dev) { waiting.add(dev); }

    /** An RF slave joined to the gateway gwSn; it gets a handle. */
    static Slave plugInSlave(long gwSn, long sn, int devType, int extType) {
        Slave s = new Slave();
        s.type = Obj.OT_SLAVE;
        s.handle = ++lastHandle;
        s.sn = sn;
        s.dev_type = devType;
        s.ext_type = extType;
        s.online = true;
        s.status = Obj.BMS_BIND_ONLINE;
        slaves.computeIfAbsent(gwSn, k -> new ArrayList<>()).add(s);
        return s;
    }

    static long snOf(int userHandle) {
        Object[] u = (Object[]) dev(userHandle).get("user");
        try { return Long.parseLong((String) u[0]); } catch (RuntimeException e) { return 0; }
    }

    /** The user handle a slave handle belongs to, or the handle itself. */
    static int masterOf(int handle) {
        for (Map.Entry<Integer, Map<String, Object>> e : state.entrySet()) {
            if (!e.getValue().containsKey("user")) continue;
            for (Slave s : slaves.getOrDefault(snOf(e.getKey()), new ArrayList<>())) {
                if (s.handle == handle) return e.getKey();
            }
        }
        return handle;
    }

    static int changed(int handle) {
        fire(EVENT_DEV_UPDATE, masterOf(handle));
        return RS_OK;
    }

    public static void ClSetEventCallback(EventCallback cb) { callback = cb; }

    public static UserInfo ClUserGetInfo(int handle) {
        Map<String, Object> d = state.get(handle);
        if (d == null || !d.containsKey("user")) return null;
        UserInfo u = new UserInfo();
        u.UserHandle = handle;
        u.username = (String) ((Object[]) d.get("user"))[0];
        u.is_login = true;
        DevInfo dev = new DevInfo();
        dev.handle = handle;
        dev.sn = snOf(handle);
        dev.nickname = (String) d.get("nickname");
        for (LanDevInfo l : lan) {
            if (l.dev_sn != dev.sn) continue;
            dev.sub_type = l.dev_type;
            dev.ext_type = l.ext_type;
            dev.is_online = true;
        }
        List<Slave> ss = slaves.getOrDefault(dev.sn, new ArrayList<>());
        for (Slave s : ss) {
            s.rfdev = new RFDevStatu();
            s.rfdev.dev_priv_data = dev(s.handle).get("priv");
            s.comm_timer = new CommTimerInfo();
            s.comm_timer.timers = commTimers.getOrDefault(s.handle, new TreeMap<>()).values().toArray(new CommTimer[0]);
        }
        dev.objs = ss.toArray(new Obj[0]);
        dev.num_objs = dev.objs.length;
        u.dev = new DevInfo[]{dev};
        u.num_dev = 1;
        return u;
    }

    public static int ClUserLogout(int handle) {
        if (state.remove(handle) == null) return RS_NOT_FOUND;
        timerStore.remove(handle);
        return RS_OK;
    }

    public static int ClUserModifyNickname(int handle, String name) {
        if (!state.containsKey(handle)) return RS_NOT_FOUND;
        set(handle, "nickname", name);
        changed(handle);
        // the device has taken its new name
        fire(EVENT_NICKNAME_OK, handle);
        return RS_OK;
    }

    public static int ClGetLanDevHandle(long sn) { return lanHandles.getOrDefault(sn, 0); }

    /** A control the kit sends to a device: kept by name, read back by ClDevQuery. */
    public static int ClDevCtrl(int handle, String what, Object... args) {
        set(handle, what, args.length == 1 ? args[0] : args);
        return changed(handle);
    }

    /**
     * The extra arguments are ignored and the raw stored object comes back, which is the single
     * argument of a one-argument ClDevCtrl call and the whole Object[] otherwise.
     */
    public static Object ClDevQuery(int handle, String what, Object... args) {
        Map<String, Object> d = state.get(handle);
        return d == null ? null : d.get(what);
    }

    static CenterControlInfo ac(int handle) {
        Object p = dev(handle).get("priv");
        if (!(p instanceof CenterControlInfo)) dev(handle).put("priv", p = new CenterControlInfo());
        return (CenterControlInfo) p;
    }

    public static int ClAcCtrlOnOff(int handle, byte devId, boolean onoff) { ac(handle).onoff[devId & 0xff] = onoff; return changed(handle); }
    public static int ClAcCtrlMode(int handle, byte devId, byte mode) { ac(handle).mode[devId & 0xff] = mode; return changed(handle); }
    public static int ClAcCtrlTemp(int handle, byte devId, byte temp) { ac(handle).temp[devId & 0xff] = temp; return changed(handle); }
    public static int ClAcCtrlWind(int handle, byte devId, byte wind) { ac(handle).wind[devId & 0xff] = wind; return changed(handle); }
    public static int ClAcCtrlPolicy(int handle, byte devId, byte policy) { ac(handle).policy[devId & 0xff] = policy; return changed(handle); }
    public static int ClAcCtrlSetPolicyParam(int handle, byte devId, byte param) { return ClDevCtrl(handle, "ac_policy_param", devId, param); }
    public static int ClAcCtrlSetCode(int handle, byte acCode, byte wind) { ac(handle).brand_code = acCode; return changed(handle); }
    public static int ClAcCtrlSetShortcutsOnOff(int handle, byte devId, boolean detail, boolean onoff, int time) {
        return ClDevCtrl(handle, "ac_shortcut", devId, detail, onoff, time);
    }

    /** The remote codes an air-conditioner plug tries in turn while matching, one a second; its AC answers to "ac_ir_code". */
    static final int AC_CODES = 100, AC_IR_CODE = 28;
    static final int EVENT_MATCH_READY = 301, EVENT_MATCH_PROGRESS = 302, EVENT_MATCH_OK = 303, EVENT_MATCH_FAIL = 305;

    /**
     * The whole match runs inside this call with no wait between codes: codes 1 to min(100,
     * timeout) are tried in one loop, so a timeout of 20 with the default code 28 ends in
     * EVENT_MATCH_FAIL, while a callback that calls ClAcStopCodeMatch on a progress event ends the
     * loop with no fail event.
     */
    public static int ClAcStartCodeMatch(int handle, int timeout) {
        Map<String, Object> d = state.get(handle);
        if (d == null) return RS_NOT_FOUND;
        d.put("ac_matching", true);
        fire(EVENT_MATCH_READY, handle);
        int acCode = (Integer) d.getOrDefault("ac_ir_code", AC_IR_CODE);
        for (int code = 1; code <= Math.min(AC_CODES, timeout) && d.containsKey("ac_matching"); code++) {
            if (code % 10 == 0 || code == acCode) fire(EVENT_MATCH_PROGRESS, handle, code * 100 / AC_CODES);
            if (code == acCode) {
                d.remove("ac_matching");
                d.put("ac_code", code);
                d.put("ac_match_code", true);
                fire(EVENT_MATCH_OK, handle);
                return RS_OK;
            }
        }
        if (d.remove("ac_matching") != null) fire(EVENT_MATCH_FAIL, handle);
        return RS_OK;
    }

    public static int ClAcStopCodeMatch(int handle) {
        Map<String, Object> d = state.get(handle);
        if (d == null) return RS_NOT_FOUND;
        d.remove("ac_matching");
        return RS_OK;
    }

    /** CommTimers of RF slaves: a new one (id 0) gets the next free id. */
    public static int ClRfTimerSet(int handle, CommTimer t, int type) {
        TreeMap<Integer, CommTimer> ts = commTimers.computeIfAbsent(handle, h -> new TreeMap<>());
        if (t.id == 0) t.id = (byte) (ts.isEmpty() ? 1 : ts.lastKey() + 1);
        ts.put((int) t.id, t);
        return changed(handle);
    }

    public static int ClRfTimerRefresh(int handle) { return changed(handle); }

    public static int ClUserLogin(UserInfo user, String name, String pwd, int type) { return login(user, name, pwd); }
    public static int ClSmartConfigLogin(UserInfo user, String name, String pwd, int type) { return login(user, name, pwd); }
    public static int ClConfigLoginExt(UserInfo user, String name, String pwd, int type) { return login(user, name, pwd); }
    public static int ClUserQrLogin(UserInfo user, String sn, String code, int type) { return login(user, sn, code); }

    public static int ClUserRelogin(int handle) {
        return state.containsKey(handle) && dev(handle).containsKey("user") ? RS_OK : RS_NOT_FOUND;
    }

    public static int ClUserModifyLogin(int handle, String pwd, int type) {
        Object[] u = (Object[]) dev(handle).get("user");
        if (u == null) return RS_NOT_FOUND;
        u[1] = pwd;
        return RS_OK;
    }

    public static int ClPhoneUserAddQrDev(int handle, String sn, String code) { return set(handle, "qr_dev", sn, code); }

    public static int ClUserApnsConfig(int sid, ApnsConfig cfg) {
        return cfg.action == ApnsConfig.ACTION_ADD ? set(sid, "apns", cfg) : RS_OK;
    }

    public static ApnsConfig ClGetUserApnsConfig(int sid) { return (ApnsConfig) dev(sid).get("apns"); }

    public static CommStatInfo ClGetCommStatInfo(int handle) {
        Map<String, Object> d = state.get(handle);
        if (d == null) return null;
        CommStatInfo info = new CommStatInfo();
        info.bind_time = (Integer) d.get("bind_time");
        return info;
    }

    public static int ClCommUdpRefreshDevAllInfo(int handle) { return state.containsKey(handle) ? RS_OK : RS_NOT_FOUND; }

    public static int ClSaAirModifyTimer(int handle, AirplugTimer t) { return setTimer(handle, t); }
    public static int ClSaAirDeleteTimer(int handle, byte id) { return delTimer(handle, id & 0xff); }
    public static int ClSaAirModifyPeriodTimer(int handle, AirplugPeriodTimer t) { return setTimer(handle, t); }
    public static int ClSaAirDelPeriodTimer(int handle, byte id) { return delTimer(handle, id & 0xff); }
    public static int ClEbTimerSet(int handle, EPlugTimer t) { return setTimer(handle, t); }
    public static int ClEbTimerDel(int handle, int id) { return delTimer(handle, id); }
    public static int ClEbPeriodTimerSet(int handle, EplugPeriodTimer t) { return setTimer(handle, t); }
    public static int ClEbPeriodTimerDel(int handle, int id) { return delTimer(handle, id); }
    public static int ClCommUdpExtPeriodTimerSet(int handle, PeriodTimer t, Object ext) { return setTimer(handle, t); }
    public static int ClCommUdpPeriodTimerDel(int handle, int id) { return delTimer(handle, id); }
    public static int ClRfTimerDel(int handle, byte id, int type) { return delTimer(handle, id & 0xff); }
    public static int ClLEDECtrDeleteTimer(int handle, int id) { return delTimer(handle, id); }

    public static int ClLightCtrlWc(int handle, int cold, int coldL) { return set(handle, "wc", cold, coldL); }
    public static int ClkghCtrl(int handle, byte path, byte onoff) {
        byte s = (byte) dev(handle).getOrDefault("kgh", (byte) 0);
        return set(handle, "kgh", (byte) (onoff != 0 ? s | path : s & ~path));
    }
    public static int ClHaierAirOnoff(int handle, boolean onoff) { return set(handle, "onoff", onoff); }
    public static int ClHxCtrlWorkMode(int handle, byte mode) { return set(handle, "hx_mode", mode); }
    public static int ClHxCtrlDiyName(int handle, byte mode, String name) { return set(handle, "hx_name_" + mode, name); }
    public static int ClHxCtrlWorkFinish(int handle) { dev(handle).remove("hx_mode"); return RS_OK; }
    public static int ClHmScenePanelCtrl(int handle, byte action, int value) { return set(handle, "sp_" + action, value); }
    public static int ClHmScenePanelSetKey(int handle, byte key, String name) { return set(handle, "sp_key_" + key, name); }
    public static int ClHmSetAlarmRange(int handle, int period, byte tMin, byte tMax, byte hMin, byte hMax, byte tEnable, byte hEnable) {
        return set(handle, "alarm_range", period, tMin, tMax, hMin, hMax, tEnable, hEnable);
    }
    public static int ClStopMultiDetectorBibi(int handle) { return set(handle, "bibi", false); }
    public static int ClRfDevAirIrMiscCtrl(int handle, RfAirMiscCtrl ctrl) { return set(handle, "ir_misc", ctrl); }
    public static int RfWukongTempAdjust(int handle, byte adjust) { return set(handle, "wk_tmp_adjust", adjust); }
    public static int RfWukongLedMode(int handle, byte mode) { return set(handle, "wk_led_mode", mode); }
    public static int RfWukongSetAddr(int handle, byte addr) { return set(handle, "wk_addr", addr); }
    public static int RfWukongShockAutoCheck(int handle, int step, boolean block) { return set(handle, "wk_check", step); }
    public static int RfWukongCodeDirAutoAdjust(int handle, byte num, byte space, byte timeout) { return set(handle, "wk_adjust", num, space, timeout); }
    public static int RfWukongAutoAdjustV2(int handle, byte num, byte space, byte timeout, byte kind) { return set(handle, "wk_adjust", num, space, timeout, kind); }

    /** Devices waiting for config join the LAN and report success, after the call (as a config takes its time). */
    static int startConfig(String mode, String ssid, String pwd) {
        // Every waiting device joins the LAN whatever the SSID and password, which are only
        // recorded; success is posted to the main looper so it arrives after this call returns, or
        // is fired at once when getMainLooper gives null.
        smartConfig = new String[]{mode, ssid, pwd};
        for (LanDevInfo d : new ArrayList<>(waiting)) {
            waiting.remove(d);
            lan.add(d);
            lanHandles.put(d.dev_sn, ++lastHandle);
            int handle = lastHandle;
            android.os.Looper main = android.os.Looper.getMainLooper();
            if (main == null) fire(EVENT_SMART_CONFIG_OK, handle);
            else new android.os.Handler(main).post(() -> fire(EVENT_SMART_CONFIG_OK, handle));
        }
        return RS_OK;
    }

    public static int ClStartSmartConfig(String ssid, String pwd) { return startConfig("smart", ssid, pwd); }
    public static int ClStartSmartSocketConfig(String ssid, String pwd) { return startConfig("socket", ssid, pwd); }
    public static int ClStartSmartMboardcastConfig(String ssid, String pwd) { return startConfig("mbroadcast", ssid, pwd); }
    public static int ClStartSmartPhoneWlanConfig(String ssid, String pwd, int auth) { return startConfig("phone_wlan", ssid, pwd); }
    public static int ClStartSmartConfigByAirKiss(String ssid, String pwd, byte a, byte b, byte c, byte d) { return startConfig("airkiss", ssid, pwd); }
    public static int ClStartSmartConfigByAirKissRaw(byte[] ssid, String pwd, byte a, byte b, byte c, byte d) { return startConfig("airkiss", new String(ssid), pwd); }
    public static int ClStartSmartConfigByAirKissV2(String ssid, String pwd, int time, int a, int b, int c) { return startConfig("airkiss2", ssid, pwd); }
    public static int ClStartSmartConfigByAirKissRawV2(byte[] ssid, String pwd, int time, int a, int b, int c) { return startConfig("airkiss2", new String(ssid), pwd); }
    public static void ClStopSmartConfig() { smartConfig = null; }
    public static int ClSaPublicSetApSsid(int handle, SmartConfigSsidInfo[] ssids, String pwd) { return set(handle, "ap_ssid", ssids, pwd); }

    public static LanDevInfo[] ClGetProbeList() { return lan.toArray(new LanDevInfo[0]); }
}
