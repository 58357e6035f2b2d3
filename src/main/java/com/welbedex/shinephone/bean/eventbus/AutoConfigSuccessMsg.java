package com.welbedex.shinephone.bean.eventbus;

/** Posted when a datalogger has joined the router's Wi-Fi. */
public class AutoConfigSuccessMsg {
}
