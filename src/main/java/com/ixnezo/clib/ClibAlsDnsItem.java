/*
 * Pairs a String dn with an int array ip; no methods or checks.
 */
package com.ixnezo.clib;

public class ClibAlsDnsItem {
    public String dn;
    public int[] ip;
}
