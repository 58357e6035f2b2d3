/*
 * Lazily creates one shared manager holding a map from device id to SandR objects.
 */
package com.tuya.smart.common;

import java.util.HashMap;

public class SandRCacheManager {

    private HashMap<String, SandR> cache = new HashMap<>(10);


    private volatile static SandRCacheManager instance;


    /**
     * Double-checked locking: volatile lets the unlocked check see a fully built instance, and the
     * lock keeps two threads from both creating one.
     */
    public static SandRCacheManager getInstance() {
        if (instance == null) {
            synchronized (SandRCacheManager.class) {
                if (instance == null) {
                    instance = new SandRCacheManager();
                }
            }
        }
        return instance;
    }

    private SandRCacheManager() {
    }

    public SandR get(String devId) {

        return cache.get(devId);
    }

    public void put(String devId, SandR sandR) {

        cache.put(devId, sandR);
    }


    /**
     * Also drops the instance, so the next getInstance call builds a fresh manager with an empty
     * map.
     */
    public void clear() {
        cache.clear();
        instance = null;
    }
}
