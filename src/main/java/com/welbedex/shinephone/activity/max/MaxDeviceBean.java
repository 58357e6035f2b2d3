package com.welbedex.shinephone.activity.max;

/** A MAX inverter's live data (read as a whole; the screen lists it by parameter name). */
public class MaxDeviceBean {
}
