/*
 * Holds an RF slave's handle, sn and name, with no methods.
 */
package com.ixnezo.wukit.support_devs;

public class RfSlaveDigest {
    public int handle;
    public long sn;
    public String name;
}
