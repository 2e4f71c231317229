package com.zennetec.mobilesky.ui.pin;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import timber.log.Timber;

/** Holds the key store, key generator and cipher used for the biometric key of the PIN lock. */
public class BiometricKeyManager {

    /** Alias of the fingerprint key; the PIN's own key ("fp_pin_lock_screen_key_store") is not touched here. */
    private static final String KEY_ALIAS = "pin_biometric_key";

    private final KeyStore keyStore;
    private final KeyGenerator keyGenerator;
    private final Cipher cipher;

    public BiometricKeyManager(KeyStore keyStore, KeyGenerator keyGenerator, Cipher cipher) {
        this.keyStore = keyStore;
        this.keyGenerator = keyGenerator;
        this.cipher = cipher;
    }

    /**
     * True when the fingerprint key exists (it is created on first use) and the cipher can be set up
     * with it; any key store or cipher failure counts as not ready.
     */
    public boolean isReady() {
        try {
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .build());
                keyGenerator.generateKey();
            }
            Key key = keyStore.getKey(KEY_ALIAS, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    /** Drops the fingerprint key, so it is created again (and needs a new fingerprint check) on next use. */
    public void clear() {
        try {
            keyStore.load(null);
            if (keyStore.containsAlias(KEY_ALIAS)) {
                keyStore.deleteEntry(KEY_ALIAS);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
