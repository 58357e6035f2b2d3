/*
 * Holds an array of CommTimer objects; Slave.comm_timer is of this type.
 */
package com.ixnezo.clib;

public class CommTimerInfo {
    public CommTimer[] timers;
}
