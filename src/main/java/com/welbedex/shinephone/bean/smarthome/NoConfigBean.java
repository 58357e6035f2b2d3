package com.welbedex.shinephone.bean.smarthome;

/** The smart-home configuration a device kept when it was added without configuring. */
public class NoConfigBean {
}
