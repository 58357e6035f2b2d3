/*
 * Declares only the nested enum MT61_KEY_T, which has a single constant.
 */
package com.ixnezo.clib;

public class PdxMt61Info {
    public enum MT61_KEY_T { MT61_KEY_MOTOR_CTRL_STAT }
}
