package com.welbedex.shinephone.bean.tigo;

/** The authorization labels handed (sticky) to the Tigo add-inverter screen. */
public class TigoAddAuthBean {
}
