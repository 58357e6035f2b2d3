package com.welbedex.shinephone.bean.v2;

/** A TLX-H inverter's charge priority period, handed (sticky) to the timer screen. */
public class TLXHChargePriorityBean {
}
