// Stand-in for the Tuya SDK's StatusListener (not served by any registry).
package com.tuya.smart.common;

public interface StatusListener {
}
