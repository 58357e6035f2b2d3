// Stand-in for the Tuya SDK's MeshClientStatusEnum (not served by any registry).
package com.tuya.smart.android.blemesh.bean;

public enum MeshClientStatusEnum {
    IDLE, SEARCHING
}
