/*
 * Holds the alarm and fault flags of a combined CO, smoke and gas detector and reduces each group
 * of three to one answer. stopBibi forwards a stop-beeping request for a device handle to the
 * native library.
 */
package com.ixnezo.clib;

public class MultiDetector3In1
{
    public boolean detect_co;
    public boolean detect_smoke;
    public boolean detect_gas;
    public boolean co_detector_fault;
    public boolean smoke_detector_fault;
    public boolean gas_detector_fault;

    public boolean is_bibi;
    public boolean stopBibi(int handle){
        // A native result of 0 is taken as success, so any nonzero code becomes false.
        return 0 == (CLib.ClStopMultiDetectorBibi(handle));
    }

    public boolean isAlarm(){
        // is_bibi plays no part here or in isFault.
        return detect_co||detect_smoke||detect_gas;
    }

    public boolean isFault(){
        return co_detector_fault||smoke_detector_fault||gas_detector_fault;
    }

    @Override
    public String toString() {
        return "MultiDetector3In1: " + "detect_co[" + detect_co + "], detect_smoke[" + detect_smoke + "], detect_gas[" + detect_gas + "], co_detector_fault[" + co_detector_fault
                + "], smoke_detector_fault[" + smoke_detector_fault + "], gas_detector_fault[" + gas_detector_fault + "], is_bibi[" + is_bibi + "]";
    }
}
