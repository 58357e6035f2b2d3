package com.welbedex.shinephone.bean.eventbus;

/** EventBus: a charger's electricity rate was set. */
public class RefreshRateMsg {
}
