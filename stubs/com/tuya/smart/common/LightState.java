// Stand-in for the Tuya SDK's LightState (not served by any registry).
package com.tuya.smart.common;

public class LightState {
}
