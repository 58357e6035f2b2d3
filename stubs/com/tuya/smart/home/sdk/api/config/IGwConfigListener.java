// Stand-in for the Tuya SDK's IGwConfigListener (not served by any registry).
package com.tuya.smart.home.sdk.api.config;

public interface IGwConfigListener {
}
