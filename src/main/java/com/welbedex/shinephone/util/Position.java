package com.welbedex.shinephone.util;

/** Where a header image goes. */
public enum Position {
    LEFT
}
