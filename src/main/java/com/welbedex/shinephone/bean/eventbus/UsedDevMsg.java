package com.welbedex.shinephone.bean.eventbus;

/** Posted when the commonly used devices change. */
public class UsedDevMsg {
}
