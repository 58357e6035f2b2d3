/*
 * Holds an array of ClibAlsDnsItem entries in the public field item.
 */
package com.ixnezo.clib;

public class ClibAlsDnsInfo {
    public ClibAlsDnsItem[] item;
}
