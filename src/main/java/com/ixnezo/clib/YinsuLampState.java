/*
 * Reuses RFLightState unchanged, passing the lamp type to its constructor.
 */
package com.ixnezo.clib;

public class YinsuLampState extends RFLightState {
    public YinsuLampState(int lampType) {
        super(lampType);
    }
}
