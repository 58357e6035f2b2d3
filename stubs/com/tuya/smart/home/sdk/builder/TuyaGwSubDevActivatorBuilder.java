// Stand-in for the Tuya SDK's TuyaGwSubDevActivatorBuilder (not served by any registry).
package com.tuya.smart.home.sdk.builder;

public class TuyaGwSubDevActivatorBuilder {
}
