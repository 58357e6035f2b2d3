/*
 * Immutable pair of a dps string and a long group id, both final and set only by the constructor.
 */
package com.tuya.smart.common;

public class DpsGroup {
    private final String dps;
    private final long groupId;

    public DpsGroup(String dps, long groupId) {
        this.dps = dps;
        this.groupId = groupId;
    }

    public String getDps() {
        return dps;
    }

    public long getGroupId() {
        return groupId;
    }
}
