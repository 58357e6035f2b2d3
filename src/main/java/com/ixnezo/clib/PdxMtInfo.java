/*
 * Holds a single public short array named value, with no methods.
 */
package com.ixnezo.clib;

public class PdxMtInfo {
    public short[] value;
}
