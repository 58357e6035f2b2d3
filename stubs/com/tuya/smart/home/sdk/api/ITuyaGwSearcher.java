// Stand-in for the Tuya SDK's ITuyaGwSearcher (not served by any registry).
package com.tuya.smart.home.sdk.api;

public interface ITuyaGwSearcher {
}
