/*
 * Plain holder of two public int fields, room_temp and temp, with no methods.
 */
package com.ixnezo.clib;

public class AirPlug {
    public int room_temp;
    public int temp;
}
