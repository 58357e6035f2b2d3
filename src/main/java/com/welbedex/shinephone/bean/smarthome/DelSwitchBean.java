package com.welbedex.shinephone.bean.smarthome;

/** EventBus: a panel's switch was removed; the panel reloads. */
public class DelSwitchBean {
}
