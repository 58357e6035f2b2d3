package com.welbedex.shinephone.bean.smarthome;

/** EventBus: the remote of an air conditioner was matched (reset) again. */
public class AirConditionMatchBean {
}
