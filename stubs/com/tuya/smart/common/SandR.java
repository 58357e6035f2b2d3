// Stand-in for the Tuya SDK's SandR (not served by any registry).
package com.tuya.smart.common;

public class SandR {
}
