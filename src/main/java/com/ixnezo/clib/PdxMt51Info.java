/*
 * Declares only the nested enum MT51RS_KEY_T, which has a single constant.
 */
package com.ixnezo.clib;

public class PdxMt51Info {
    public enum MT51RS_KEY_T { MT51RS_KEY_SWITCH_ONOFF_R }
}
