/*
 * An empty class; it declares no fields, constructors or methods.
 */
package com.ixnezo.clib;

public class PadMusicItem {
}
