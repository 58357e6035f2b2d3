/*
 * Holds a lock's battery, admin password flag, temporary password, user limit and user list.
 * getUserNum counts valid entries, getMaxUserNum reads user_cnt as unsigned, and buildSlave
 * returns a sample Slave that carries one of these as its RF device data.
 */
package com.ixnezo.clib;

public class HmLockInfo {
    public static final int MAX_HMLOCK_USER_NUM = 10;
    public static final int MAX_HMLOCK_USER_NAME_LEN = 21;
    public static final int MAX_HMLOCK_PASSWD_LEN = 10;
    public static final int MIN_HMLOCK_PASSWD_LEN = 6;
    public static final int MAX_HMLOCK_ADMIN_PWD_LEN = 16;
    public static final int DEF_TEMP_PWD_NUM = 8;
    public static final int DEF_TEMP_PWD_TIME = 600;
    public static final byte HIS_ITEM_VALUE_TEMP_PWD = (byte) -86;
    public static final byte HIS_ITEM_VALUE_ADMIN_PWD = (byte) -52;
    public byte battery;
    public boolean has_admin_pwd;
    public boolean pry_lock;
    public int last_creat_user_id;
    public int temp_pwd_remain_time;
    public byte user_cnt;
    public String temp_pwd;
    public HmLockUser[] users;

    public int getUserNum() {
        int user_num = 0;
        // A null or empty users array gives 0; every element must be non-null, because each one's
        // valid flag is read.
        if (this.users == null || this.users.length <= 0) {
            return 0;
        }
        for (HmLockUser user : this.users) {
            if (user.valid) {
                user_num++;
            }
        }
        return user_num;
    }

    public int getMaxUserNum() {
        // Masking with 255 reads the byte as unsigned, e.g. (byte) -56 gives 200.
        return this.user_cnt & 255;
    }

    /**
     * All three sample users are valid, so getUserNum returns 3, while user_cnt is left at 0 and
     * getMaxUserNum returns 0.
     */
    public static Slave buildSlave() {
        Slave slave = new Slave();
        slave.status_valid = true;
        slave.sn = 240000000001L;
        slave.status = 2;
        slave.rfdev = new RFDevStatu();
        HmLockInfo priv_data = new HmLockInfo();
        priv_data.battery = (byte) 80;
        priv_data.temp_pwd = "12345678";
        priv_data.has_admin_pwd = true;
        priv_data.temp_pwd_remain_time = 1530173852;
        HmLockUser user1 = new HmLockUser();
        user1.valid = true;
        user1.user_id = 1;
        user1.name = "Test";
        HmLockUser user2 = new HmLockUser();
        user2.valid = true;
        user2.user_id = 2;
        HmLockUser user3 = new HmLockUser();
        user3.valid = true;
        user3.user_id = 3;
        priv_data.users = new HmLockUser[]{user1, user2, user3};
        slave.rfdev.dev_priv_data = priv_data;
        return slave;
    }
}
