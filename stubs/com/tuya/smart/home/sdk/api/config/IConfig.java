// Stand-in for the Tuya SDK's IConfig (not served by any registry).
package com.tuya.smart.home.sdk.api.config;

public interface IConfig {
}
