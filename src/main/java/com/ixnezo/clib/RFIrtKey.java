/*
 * Holds a single public int id; no constructors or methods are declared.
 */
package com.ixnezo.clib;

public class RFIrtKey {
    public int id;
}
