// Stand-in for the Tuya device cloud SDK (not served by any registry): the cloud itself, in memory: accounts, homes, devices, their DPs, listeners and firmware.
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.hardwareprotocol.bean.HRequest;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.common.DeviceCommand;
import com.tuya.smart.common.DeviceRequestImpl;
import com.tuya.smart.common.DeviceService;
import com.tuya.smart.common.ParseCommand;
import com.tuya.smart.common.ResultCallback;
import com.tuya.smart.common.ServiceLocator;
import com.tuya.smart.common.UserCacheManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the whole cloud in memory instead of reaching the Tuya cloud over the network as the SDK
 * does. Accounts, homes, activation tokens, devices waiting to pair, listeners and firmware sit in
 * the maps below, while device beans sit in the DeviceService cache, so the state lives only as
 * long as this instance.
 */
public class TuyaCloud {
    /** Protocol version of the frames between cloud and device: 3.2 and later are AES encrypted. */
    static final String LPV = "3.3";
    private static final int FRAME_DP_COMMAND = 7;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String[]> accounts = new HashMap<>();          // name -> {password, uid}
    private final Map<String, List<HomeBean>> homes = new HashMap<>();       // uid -> homes
    private final Map<String, Long> tokens = new HashMap<>();                // activation token -> home
    private final List<DeviceBean> pairing = new ArrayList<>();              // devices waiting to be activated
    private final Map<String, List<IDevListener>> listeners = new HashMap<>();
    private final Map<String, String[]> firmware = new HashMap<>();          // devId -> {current, latest}
    private long nextHomeId = 1;

    final UserApi user = new UserApi();
    final Activator activator = new Activator();
    final HomeManager homeManager = new HomeManager();

    private DeviceService devices() {
        return ServiceLocator.getService(DeviceService.class).getDeviceCache();
    }

    void clear() {
        for (HomeBean h : allHomes()) for (DeviceBean d : h.getDeviceList()) devices().removeDeviceBean(d.getDevId());
        UserCacheManager.getInstance().clearUser();
    }

    private List<HomeBean> allHomes() {
        List<HomeBean> all = new ArrayList<>();
        for (List<HomeBean> l : homes.values()) all.addAll(l);
        return all;
    }

    private String uid() {
        User u = UserCacheManager.getInstance().getUser();
        return u == null || !UserCacheManager.getInstance().isLoggedIn() ? null : u.getUid();
    }

    public DeviceBean getDeviceBean(String devId) {
        return devId == null ? null : devices().getDeviceBean(devId);
    }

    /** The signed-in user's homes, as last known. */
    public List<HomeBean> getHomeBeanList() {
        String uid = uid();
        List<HomeBean> l = uid == null ? null : homes.get(uid);
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    /** A device switched on in pairing mode (EZ/AP): the next activation with a valid token finds it. */
    public void powerOnInPairingMode(DeviceBean device) {
        if (TextUtils.isEmpty(device.getLocalKey())) device.setLocalKey(UUID.randomUUID().toString().substring(0, 16));
        pairing.add(device);
    }

    /** The device reports DPs of its own (a button pressed on it); its listeners hear them. */
    public void reportDps(String devId, Map<String, Object> dps) {
        DeviceBean bean = getDeviceBean(devId);
        if (bean == null) return;
        bean.getDps().putAll(dps);
        String json = JSON.toJSONString(dps);
        for (IDevListener l : listenersOf(devId)) main.post(() -> l.onDpUpdate(devId, json));
    }

    /** The maker publishes a new firmware version for the device. */
    public void publishFirmware(String devId, String version) {
        firmwareOf(devId)[1] = version;
    }

    private String[] firmwareOf(String devId) {
        String[] f = firmware.get(devId);
        // Every device starts with current and latest version both fixed at "1.0.0", where the SDK
        // reads versions from the cloud, so an upgrade shows up here only after publishFirmware.
        if (f == null) firmware.put(devId, f = new String[]{"1.0.0", "1.0.0"});
        return f;
    }

    private List<IDevListener> listenersOf(String devId) {
        List<IDevListener> l = listeners.get(devId);
        if (l == null) listeners.put(devId, l = new CopyOnWriteArrayList<>());
        return l;
    }

    private void fail(IResultCallback cb, String code, String msg) {
        if (cb != null) main.post(() -> cb.onError(code, msg));
    }

    private void ok(IResultCallback cb) {
        if (cb != null) main.post(cb::onSuccess);
    }

    /** Accounts and the session (the first commit's UserSessionModel keeps the signed-in user). */
    public class UserApi {
        public void register(String userName, String password, IRegisterCallback cb) {
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                main.post(() -> cb.onError("PARAM_ERROR", "empty account or password"));
            } else if (accounts.containsKey(userName)) {
                main.post(() -> cb.onError("IS_EXISTS", "账户已存在"));
            } else {
                String uid = "ay" + Integer.toHexString(userName.hashCode()) + accounts.size();
                accounts.put(userName, new String[]{password, uid});
                User u = newUser(userName, uid);
                main.post(() -> cb.onSuccess(u));
            }
        }

        public void login(String userName, String password, ILoginCallback cb) {
            String[] a = accounts.get(userName);
            if (a == null || !a[0].equals(password)) {
                main.post(() -> cb.onError("USER_PASSWD_WRONG", "wrong account or password"));
                return;
            }
            User u = newUser(userName, a[1]);
            u.setSid(UUID.randomUUID().toString());
            UserCacheManager.getInstance().saveUser(u);
            main.post(() -> cb.onSuccess(u));
        }

        private User newUser(String userName, String uid) {
            User u = new User();
            u.setUid(uid);
            u.setNickName(userName);
            return u;
        }

        public boolean isLogin() { return uid() != null; }

        public User getUser() { return isLogin() ? UserCacheManager.getInstance().getUser() : null; }

        public void logout() { UserCacheManager.getInstance().clearUser(); }

        /** Accounts of this cloud need no data upgrade. */
        public boolean checkVersionUpgrade() { return false; }

        public void upgradeVersion(IResultCallback cb) { ok(cb); }
    }

    public class HomeManager {
        public void createHome(String name, List<String> rooms, ITuyaHomeResultCallback cb) {
            String uid = uid();
            if (uid == null) {
                main.post(() -> cb.onError("USER_SESSION_INVALID", "not logged in"));
                return;
            }
            HomeBean home = new HomeBean();
            home.setHomeId(nextHomeId++);
            home.setName(name);
            if (rooms != null) home.getRooms().addAll(rooms);
            List<HomeBean> l = homes.get(uid);
            if (l == null) homes.put(uid, l = new ArrayList<>());
            l.add(home);
            main.post(() -> cb.onSuccess(home));
        }

        public void queryHomeList(ITuyaGetHomeListCallback cb) {
            String uid = uid();
            if (uid == null) {
                main.post(() -> cb.onError("USER_SESSION_INVALID", "not logged in"));
                return;
            }
            List<HomeBean> l = homes.get(uid);
            List<HomeBean> copy = l == null ? Collections.emptyList() : new ArrayList<>(l);
            main.post(() -> cb.onSuccess(copy));
        }
    }

    public class Home {
        private final long homeId;

        Home(long homeId) { this.homeId = homeId; }

        private HomeBean find() {
            String uid = uid();
            if (uid != null && homes.get(uid) != null) {
                for (HomeBean h : homes.get(uid)) if (h.getHomeId() == homeId) return h;
            }
            return null;
        }

        public void getHomeDetail(ITuyaHomeResultCallback cb) {
            HomeBean h = find();
            if (h == null) main.post(() -> cb.onError("HOME_NOT_FOUND", "no such home"));
            else main.post(() -> cb.onSuccess(h));
        }
    }

    /** Activation: a token for a home, then each device waiting in pairing mode joins that home. */
    public class Activator {
        /**
         * The token is a random 12-character string made and remembered here, and it is good only
         * for activate on this instance; the SDK obtains its token from the cloud.
         */
        public void getActivatorToken(long homeId, ITuyaActivatorGetToken cb) {
            if (new Home(homeId).find() == null) {
                main.post(() -> cb.onFailure("HOME_NOT_FOUND", "no such home"));
                return;
            }
            String token = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            tokens.put(token, homeId);
            main.post(() -> cb.onSuccess(token));
        }

        /** Activates the devices waiting in pairing mode with the token; returns them (empty: none found). */
        public List<DeviceBean> activate(String token) {
            // Activation is a direct call here: every device in the pairing list joins the token's
            // home at once and is marked online, rather than being found on the network as the
            // SDK's activators do.
            Long homeId = tokens.get(token);
            List<DeviceBean> joined = new ArrayList<>();
            if (homeId == null) return joined;
            HomeBean home = null;
            for (HomeBean h : allHomes()) if (h.getHomeId() == homeId) home = h;
            if (home == null) return joined;
            for (DeviceBean d : pairing) {
                d.setIsOnline(true);
                devices().putDeviceBean(d);
                home.getDeviceList().add(d);
                joined.add(d);
            }
            pairing.clear();
            return joined;
        }
    }

    /** One device: DP commands are framed by the first commit's DeviceCommand/EncryptedRequest and read back on the device by ParseCommand. */
    public class Device implements ITuyaDevice {
        private final String devId;
        private IDevListener listener;

        Device(String devId) { this.devId = devId; }

        @Override
        public void registerDevListener(IDevListener l) {
            unRegisterDevListener();
            listener = l;
            listenersOf(devId).add(l);
        }

        @Override
        public void unRegisterDevListener() {
            if (listener != null) listenersOf(devId).remove(listener);
            listener = null;
        }

        @Override
        public void publishDps(String dps, IResultCallback cb) {
            DeviceBean bean = getDeviceBean(devId);
            if (bean == null) { fail(cb, "DEVICE_NOT_FOUND", "no such device"); return; }
            if (!Boolean.TRUE.equals(bean.getIsOnline())) { fail(cb, "DEVICE_OFFLINE", "device offline"); return; }
            Map<String, Object> command = new LinkedHashMap<>(JSON.parseObject(dps));
            DeviceRequestImpl request = (DeviceRequestImpl) new DeviceCommand().setDevId(devId).setLpv(LPV)
                    .setLocalKey(bean.getLocalKey()).setFrameType(FRAME_DP_COMMAND).setData(command).build();
            // The frame never leaves the process, because deviceReceives decodes it with
            // ParseCommand against the same bean, where the SDK delivers commands to the real
            // device over the LAN or the cloud.
            request.execute(new ResultCallback<HRequest>() {
                @Override public void onResult(HRequest frame) { onSuccess(frame); }

                @Override
                public void onSuccess(HRequest frame) {
                    deviceReceives(bean, frame.getData(), cb);
                }

                @Override public void onFailure(String code, String msg) { fail(cb, code, msg); }
            });
        }

        /** The device decodes the frame, applies the DPs and reports them back to every listener. */
        private void deviceReceives(DeviceBean bean, byte[] frame, IResultCallback cb) {
            new ParseCommand().setLpv(LPV).setDevId(devId).setLocalKey(bean.getLocalKey()).setData(frame).build()
                    .dispatch(response -> {
                        if (!response.success) { fail(cb, "FRAME_ERROR", "device could not read the command"); return; }
                        JSONObject dps = JSON.parseObject(new String(response.getData()));
                        ok(cb);
                        reportDps(devId, dps);
                    });
        }

        @Override
        public void renameDevice(String name, IResultCallback cb) {
            DeviceBean bean = getDeviceBean(devId);
            if (bean == null) { fail(cb, "DEVICE_NOT_FOUND", "no such device"); return; }
            bean.setName(name);
            ok(cb);
            for (IDevListener l : listenersOf(devId)) main.post(() -> l.onDevInfoUpdate(devId));
        }

        @Override
        public void onDestroy() { unRegisterDevListener(); }
    }

    public class Ota implements ITuyaOta {
        private final String devId;
        private IOtaListener listener;

        Ota(String devId) { this.devId = devId; }

        @Override
        public void getOtaInfo(IGetOtaInfoCallback cb) {
            if (getDeviceBean(devId) == null) { main.post(() -> cb.onFailure("DEVICE_NOT_FOUND", "no such device")); return; }
            String[] f = firmwareOf(devId);
            List<UpgradeInfoBean> list = new ArrayList<>();
            list.add(new UpgradeInfoBean(f[0].equals(f[1]) ? 0 : 1, f[1], f[0]));
            main.post(() -> cb.onSuccess(list));
        }

        @Override
        public void setOtaListener(IOtaListener l) { listener = l; }

        @Override
        public void startOta() {
            IOtaListener l = listener;
            DeviceBean bean = getDeviceBean(devId);
            if (bean == null || !Boolean.TRUE.equals(bean.getIsOnline())) {
                if (l != null) main.post(() -> l.onFailure(0, "DEVICE_OFFLINE", "device offline"));
                return;
            }
            // No firmware is transferred: the current version is switched to the latest at once,
            // and a single onProgress of 100 is followed by onSuccess, while the SDK reports
            // progress as the upgrade runs.
            String[] f = firmwareOf(devId);
            f[0] = f[1];
            if (l != null) {
                main.post(() -> l.onProgress(100, 0));
                main.post(() -> l.onSuccess(0));
            }
        }

        @Override
        public void onDestroy() { listener = null; }
    }
}
