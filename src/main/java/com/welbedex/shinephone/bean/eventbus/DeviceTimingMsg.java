package com.welbedex.shinephone.bean.eventbus;

/** EventBus: a device timer was added, changed or deleted; the timer list reloads. */
public class DeviceTimingMsg {
}
