/*
 * Stores one electricity reading. isValid requires a non-negative ele and a nonzero timestamp.
 */
package com.ixnezo.clib;

public class RFWuneng86BoxElecItem {
    private static final int ELE_INVALID = -1;
	public int ele;
	public int timestamp;

	public boolean isValid(){
		return ele != ELE_INVALID && ele>=0 && timestamp != 0;
	}
}
