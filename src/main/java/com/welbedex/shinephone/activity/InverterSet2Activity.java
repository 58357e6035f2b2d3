package com.welbedex.shinephone.activity;

/**
 * The name the inverter detail screen opens an inverter's settings under (extras inverterId and deviceType):
 * InverterMax3SetActivity's screen, whose list without a maxType is the inverter's common settings.
 */
public class InverterSet2Activity extends InverterMax3SetActivity {
}
