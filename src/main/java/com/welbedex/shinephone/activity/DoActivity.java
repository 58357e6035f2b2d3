package com.welbedex.shinephone.activity;

/** Base of the device data screens. */
public class DoActivity extends DemoBase {
}
