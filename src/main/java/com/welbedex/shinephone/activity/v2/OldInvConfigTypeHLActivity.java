package com.welbedex.shinephone.activity.v2;

import com.welbedex.shinephone.activity.max.ConfigType1Activity;

/**
 * Sets one value of an old inverter between its limits (the "type" extra picks the register):
 * shows the value read, writes the one entered.
 */
public class OldInvConfigTypeHLActivity extends ConfigType1Activity {
}
