/*
 * Holds one account's login state and device list for a native library reached through CLib, and
 * wraps its login calls. Each login method checks the username and password fields and sets
 * app_set_login before calling into CLib. Once that flag is set, login() and both qrLogin
 * overloads return 0 without calling CLib. The first dev entry serves as the master device: it
 * supplies the user type, the serial looked up for the user and the online state, with a 12-digit
 * numeric username as the serial fallback.
 */
package com.ixnezo.clib;

public class UserInfo {
    public static final byte DEL_FLAG_RESET = 0;
    public static final byte DEL_FLAG_NONE = 1;
    public int local_online_counter = 0;
    public int num_dev;
    public boolean is_login;
    public boolean is_phone_user;
    public int UserHandle;
    public int last_err;
    public String local_nickname;
    public int local_devtype;
    public int local_devExtType;
    public long local_devsn;
    public String vendor_url;
    public String vendor_id;
    public String local_vendorid;
    public DevInfo dev[];
    public String username;
    public String password;
    public SoftNewestVersionInfo NewestVersionInfo;
    /**
     * Set by every login method that reaches CLib and never cleared here. After the first attempt,
     * login() and qrLogin become no-ops returning 0, while forceLogin still calls through.
     */
    private boolean app_set_login;

    public int getUserType() {
        // Phone users and accounts with no first device report type 0; otherwise the master
        // device's sub_type is used.
        if (is_phone_user || dev == null || dev.length == 0 || dev[0] == null) {
            return 0;
        }
        return dev[0].sub_type;
    }

    public DevInfo findDevInfoByDevHandle(int handle) {
        if (dev == null || dev.length == 0) {
            return null;
        }
        // Scans only the first num_dev slots, so entries past that count are never matched, unlike
        // the serial search below, which walks the whole array.
        for (int i = 0; i < num_dev; i++) {
            DevInfo tmp = dev[i];
            if (tmp != null && tmp.handle == handle) {
                return tmp;
            }
        }
        return null;
    }

    public DevInfo findDevInfoByDevSn(long sn) {
        if (dev == null || dev.length == 0) {
            return null;
        }
        for (int i = 0; i < dev.length; ++i) {
            DevInfo tmp = dev[i];
            if (tmp != null && tmp.sn == sn) {
                return tmp;
            }
        }
        return null;
    }

    public int linkageConfigLogin() {
        int ret = -1;
        if (username != null && password != null) {
            app_set_login = true;
            ret = CLib.ClSmartConfigLogin(this, username, password, 0);
            // A result of 1 from this call is reported as 0, so 1 and 0 both come back as 0; -1
            // still means credentials were missing.
            if (ret == 1) {
                ret = 0;
            }
        }
        return ret;
    }

    public int disLinkageConfigLogin() {
        int ret = -1;
        if (username != null && password != null) {
            app_set_login = true;
            ret = CLib.ClConfigLoginExt(this, username, password, 0);
        }
        return ret;
    }

    public int login() {
        int ret = 0;
        if (app_set_login == false) {
            if (username != null && password != null) {
                app_set_login = true;
                ret = CLib.ClUserLogin(this, username, password, 0);
            } else {
                ret = -1;
            }
        }
        return ret;

    }

    public int reLogin() {
        int ret = -1;
        if (username != null && password != null) {
            app_set_login = true;
            // Relogs by the existing UserHandle alone; the credential check only gates the call.
            ret = CLib.ClUserRelogin(this.UserHandle);
        }
        return ret;
    }

    public int forceLogin() {
        int ret = -1;
        if (username != null && password != null) {
            app_set_login = true;
            ret = CLib.ClUserLogin(this, username, password, 0);
        }
        return ret;

    }

    public int newPasswordLogin(String password) {
        if (null == password) {
            return -1;
        }
        // The new password is stored before the native call, so it stays even if that call fails.
        this.password = password;
        return CLib.ClUserModifyLogin(this.UserHandle, password, 0);
    }

    public int qrLogin(String sn, String code) {
        if(app_set_login){
            return 0;
        }

        if (null == code) {
            return -1;
        }

        app_set_login = true;
        return CLib.ClUserQrLogin(this, sn, code, 0);
    }

    public int qrLogin(int handle, String sn, String code) {
        if(app_set_login){
            return 0;
        }
        if(null == code){
            return -1;
        }
        app_set_login = true;
        return CLib.ClPhoneUserAddQrDev(handle, sn, code);
    }

    public boolean isAlreadySetLogin() {
        return app_set_login;
    }

    public boolean nameIsSn() {
        // Only exactly 12 characters, each '0' to '9', count; e.g. 123456789012 passes and
        // 12345678901A fails.
        if (username != null && username.length() == 12) {
            for (int i = 0; i < 12; i++) {
                char c = username.charAt(i);
                if (c < '0' || c > '9') {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private long tryConvertNameToSn() {
        long sn = 0;
        if (nameIsSn()) {
            // The value is at most 999999999999, so parseLong cannot overflow here.
            sn = Long.parseLong(username);
        }
        return sn;
    }

    public long lookupUserDevSn() {
        // Prefers the master device's serial, then a serial-shaped username, else 0.
        DevInfo di = getMasterDeviceInfo();
        long sn = 0;
        if (null != di) {
            sn = di.sn;
        } else {
            sn = tryConvertNameToSn();
        }
        return sn;
    }

    public DevInfo getMasterDeviceInfo() {
        return dev != null && dev.length > 0 ? dev[0] : null;
    }

    public boolean isMasterDeviceOnline() {
        DevInfo di = getMasterDeviceInfo();
        boolean isOnline = null != di ? di.is_online : false;
        return isOnline;
    }

}
