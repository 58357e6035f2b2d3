/*
 * Groups notifications for one device serial number with a count and a notification id; the
 * three-argument constructor leaves notify_type at 0, the same value as NOTIFY_TYPE_RF_START.
 */
package com.ixnezo.clib;

public class NotificationDevGroup {
    private final static int NOTIFY_TYPE_RF_START = 0;
    public int notifyId;
    public long dev_sn;
    public int count;
    public int notify_type;

    public NotificationDevGroup() {
    }

    public NotificationDevGroup(long sn, int count, int id) {
        this.dev_sn = sn;
        this.count = count;
        this.notifyId = id;
    }
}
