// Stand-in for the Tuya SDK's SafeHandler (not served by any registry).
package com.tuya.smart.android.common.utils;

public class SafeHandler {
}
