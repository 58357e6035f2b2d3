// Stand-in for the Tuya SDK's BlueMeshConfig (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshConfig;

public class BlueMeshConfig implements ITuyaBlueMeshConfig {
}
