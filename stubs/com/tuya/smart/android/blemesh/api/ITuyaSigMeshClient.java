// Stand-in for the Tuya SDK's ITuyaSigMeshClient (not served by any registry).
package com.tuya.smart.android.blemesh.api;

public interface ITuyaSigMeshClient {
}
