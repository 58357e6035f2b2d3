// Stand-in for the Tuya SDK's ExtendedInvalidCipherTextException (not served by any registry).
package com.tuya.sdk.sigmesh.util;

public class ExtendedInvalidCipherTextException extends Exception {
    private final String tag;

    public ExtendedInvalidCipherTextException(String message, String tag) {
        super(message);
        this.tag = tag;
    }

    public String getTag() { return tag; }
}
