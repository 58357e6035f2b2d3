// Stand-in for the Tuya SDK's Request (not served by any registry).
package com.tuya.smart.common;

public interface Request {
}
