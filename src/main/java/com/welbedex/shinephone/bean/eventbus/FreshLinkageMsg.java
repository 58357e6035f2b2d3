package com.welbedex.shinephone.bean.eventbus;

/** EventBus: the linkages changed; lists reload them. */
public class FreshLinkageMsg {
}
