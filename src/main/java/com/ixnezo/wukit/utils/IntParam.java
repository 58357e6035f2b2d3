/*
 * Wraps one int so that a callee can store a result, which the caller then reads back through
 * getValue.
 */
package com.ixnezo.wukit.utils;

/** A mutable int for out-parameters. */
public class IntParam {
    private int value;

    public static IntParam valueOf(int value) {
        IntParam p = new IntParam();
        p.value = value;
        return p;
    }

    public int getValue() { return value; }

    public void setValue(int value) { this.value = value; }
}
