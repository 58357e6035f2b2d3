package com.welbedex.shinephone.bean.eventbus;

/** Posted when a room is added, edited or deleted: room lists reload. */
public class HomeRoomStatusBean {
}
