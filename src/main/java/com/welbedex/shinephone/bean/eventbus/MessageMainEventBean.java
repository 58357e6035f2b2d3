package com.welbedex.shinephone.bean.eventbus;

/** Posted (sticky) to the main screen to open the message centre. */
public class MessageMainEventBean {
}
