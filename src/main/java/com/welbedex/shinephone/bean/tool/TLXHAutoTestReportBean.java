package com.welbedex.shinephone.bean.tool;

/** A TLX-H inverter's auto-test report, handed (sticky) to the report screen. */
public class TLXHAutoTestReportBean {
}
