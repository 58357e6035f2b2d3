package com.welbedex.shinephone.bean.eventbus;

/** Posted when a datalogger was added: the add-datalogger screens close. */
public class AddThirdDataloggerMsg {
}
