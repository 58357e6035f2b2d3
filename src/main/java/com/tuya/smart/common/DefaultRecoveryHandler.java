/*
 * Handles a key store failure by logging it, then calling the inherited clearKeyStore with the
 * given aliases and clearPreferences. Returns true when both calls finish and false when a
 * KeyStoreException stops them.
 */
package com.tuya.smart.common;

import android.content.SharedPreferences;

import com.tuya.smart.android.common.utils.L;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.List;

public class DefaultRecoveryHandler extends KeyStoreRecoveryHandler {

    private static final String TAG = "DefaultRecoveryHandler";

    @Override
    protected boolean recover(Exception ex, KeyStore keyStore, List<String> aliases, SharedPreferences preferences) {
        L.e(TAG, ex.toString());
        try {
            clearKeyStore(keyStore, aliases);
            // Runs only if clearKeyStore returns without throwing.
            clearPreferences(preferences);
            return true;
        } catch (KeyStoreException ksex) {
            L.e(TAG, ksex.toString());
        }
        return false;
    }

}
