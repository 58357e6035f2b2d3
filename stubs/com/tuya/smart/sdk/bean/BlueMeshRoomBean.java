// Stand-in for the Tuya SDK's BlueMeshRoomBean (not served by any registry).
package com.tuya.smart.sdk.bean;

public class BlueMeshRoomBean {
}
