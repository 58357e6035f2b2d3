// Stand-in for the Tuya SDK's LocalKeyProxy (not served by any registry).
package com.tuya.smart.common;

public interface LocalKeyProxy {
}
