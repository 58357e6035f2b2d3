// Stand-in for the Tuya SDK's ITuyaBlueMeshOta (not served by any registry).
package com.tuya.smart.android.blemesh.api;

public interface ITuyaBlueMeshOta {
}
