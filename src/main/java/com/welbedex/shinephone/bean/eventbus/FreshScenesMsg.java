package com.welbedex.shinephone.bean.eventbus;

/** EventBus: the scenes changed; lists reload them. */
public class FreshScenesMsg {
}
