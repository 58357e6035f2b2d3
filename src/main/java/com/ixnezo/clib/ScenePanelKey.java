/*
 * Holds a valid flag and a name String, with no methods.
 */
package com.ixnezo.clib;

public class ScenePanelKey {
    public boolean valid;
    public String name;
}
