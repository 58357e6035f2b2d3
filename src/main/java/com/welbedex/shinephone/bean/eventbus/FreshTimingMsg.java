package com.welbedex.shinephone.bean.eventbus;

/** EventBus: a charger's timed charging (reservation) was saved or deleted. */
public class FreshTimingMsg {
}
