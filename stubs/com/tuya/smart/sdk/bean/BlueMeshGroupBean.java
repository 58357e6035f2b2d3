// Stand-in for the Tuya SDK's BlueMeshGroupBean (not served by any registry).
package com.tuya.smart.sdk.bean;

public class BlueMeshGroupBean {
}
