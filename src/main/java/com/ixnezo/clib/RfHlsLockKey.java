/*
 * Holds a byte key_type and an int key_num, with no methods.
 */
package com.ixnezo.clib;

public class RfHlsLockKey {
    public byte key_type;
    public int key_num;
}
