/*
 * An empty activity whose behaviour comes entirely from DemoBase.
 */
package com.welbedex.shinephone.wxapi;

import com.welbedex.shinephone.activity.DemoBase;

public class WXPayEntryActivity extends DemoBase { }
