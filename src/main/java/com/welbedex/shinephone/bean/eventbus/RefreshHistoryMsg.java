package com.welbedex.shinephone.bean.eventbus;

/** EventBus: the operation history was cleared. */
public class RefreshHistoryMsg {
}
