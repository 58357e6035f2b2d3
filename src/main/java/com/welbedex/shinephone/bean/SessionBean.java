package com.welbedex.shinephone.bean;

/** EventBus: the server session was renewed; the smart-home screens sign in to the device cloud again. */
public class SessionBean {
}
