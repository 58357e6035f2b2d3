package com.welbedex.shinephone.bean.eventbus;

/** Posted when a plant was added, edited or deleted: the plant lists reload. */
public class MessagePlantEventBean {
}
