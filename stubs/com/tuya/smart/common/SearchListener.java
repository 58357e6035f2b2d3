// Stand-in for the Tuya SDK's SearchListener (not served by any registry).
package com.tuya.smart.common;

public interface SearchListener {
}
