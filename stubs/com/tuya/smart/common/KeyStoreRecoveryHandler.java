// Stand-in for the Tuya SDK's KeyStoreRecoveryHandler (not served by any registry).
package com.tuya.smart.common;

import android.content.SharedPreferences;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.List;

public abstract class KeyStoreRecoveryHandler {
    protected abstract boolean recover(Exception ex, KeyStore keyStore, List<String> aliases, SharedPreferences preferences);

    protected void clearKeyStore(KeyStore keyStore, List<String> aliases) throws KeyStoreException {
        for (String alias : aliases) {
            keyStore.deleteEntry(alias);
        }
    }

    protected void clearPreferences(SharedPreferences preferences) {
        preferences.edit().clear().apply();
    }
}
