package com.welbedex.shinephone.bean.v2;

/** A JLINV inverter's live data (read as a whole; the screen lists it by parameter name). */
public class InverterDataBean {
}
