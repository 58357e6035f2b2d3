// Stand-in for the Tuya SDK's WifiSecurityEnum (not served by any registry).
package com.tuya.sdk.config.enums;

public enum WifiSecurityEnum {
}
