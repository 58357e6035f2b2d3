// Stand-in for the Tuya SDK's HgwListener (not served by any registry).
package com.tuya.smart.common;

public interface HgwListener {
}
