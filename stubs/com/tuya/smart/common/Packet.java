// Stand-in for the Tuya SDK's Packet (not served by any registry).
package com.tuya.smart.common;

public interface Packet {
}
