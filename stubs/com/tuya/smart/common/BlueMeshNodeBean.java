// Stand-in for the Tuya SDK's BlueMeshNodeBean (not served by any registry).
package com.tuya.smart.common;

public class BlueMeshNodeBean {
}
