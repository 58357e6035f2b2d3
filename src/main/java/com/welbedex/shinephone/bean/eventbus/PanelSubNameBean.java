package com.welbedex.shinephone.bean.eventbus;

/** EventBus: a switch of a panel was renamed; the panel reloads its names. */
public class PanelSubNameBean {
}
