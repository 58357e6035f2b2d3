// Stand-in for the Tuya SDK's IGroupListener (not served by any registry).
package com.tuya.smart.sdk.api;

public interface IGroupListener {
}
