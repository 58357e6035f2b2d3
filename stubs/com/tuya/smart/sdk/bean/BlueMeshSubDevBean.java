// Stand-in for the Tuya SDK's BlueMeshSubDevBean (not served by any registry).
package com.tuya.smart.sdk.bean;

public class BlueMeshSubDevBean {
}
