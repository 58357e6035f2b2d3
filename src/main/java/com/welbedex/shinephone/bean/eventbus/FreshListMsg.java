package com.welbedex.shinephone.bean.eventbus;

/** EventBus: a charger's preset was set: its guns are read again. */
public class FreshListMsg {
}
