package com.welbedex.shinephone.bean.eventbus;

/** EventBus: the ShineBoost linkages changed; its screens reload them. */
public class ShineBoostEditMsg {
}
