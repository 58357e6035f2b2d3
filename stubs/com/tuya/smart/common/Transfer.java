// Stand-in for the Tuya SDK's Transfer (not served by any registry).
package com.tuya.smart.common;

public interface Transfer {
}
