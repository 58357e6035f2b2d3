package com.welbedex.shinephone.bean.eventbus;

/** A device was deleted: its detail screens close. */
public class DeleteDiviceMsg {
}
