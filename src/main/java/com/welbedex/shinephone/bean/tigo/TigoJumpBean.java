package com.welbedex.shinephone.bean.tigo;

/** Handed (sticky) to the Tigo screens that a Tigo entry opens. */
public class TigoJumpBean {
}
