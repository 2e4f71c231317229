// Stand-in for PFLockScreen (com.beautycoder:pflockscreen), which the registry does not serve.
// Written from this project's callers: it encrypts the PIN with AES under a named key. The keys
// live in the Android key store where there is one, else in memory for the life of the process.
package com.beautycoder.pflockscreen.security;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/** Encrypts and decrypts short strings (the PIN) with a key held under an alias. */
public class PFSecurityUtils {
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final Map<String, SecretKey> MEMORY_KEYS = new ConcurrentHashMap<>();
    private static final PFSecurityUtils INSTANCE = new PFSecurityUtils();

    public static PFSecurityUtils getInstance() {
        return INSTANCE;
    }

    /** Encrypts input under the alias, making the key first if needed; returns Base64 of iv + text. */
    public String encode(Context context, String alias, String input, boolean isAuthorizationRequired)
            throws PFSecurityException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(alias, true, isAuthorizationRequired));
            byte[] iv = cipher.getIV();
            byte[] text = cipher.doFinal(input.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + text.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(text, 0, all, iv.length, text.length);
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (PFSecurityException e) {
            throw e;
        } catch (Exception e) {
            throw new PFSecurityException("Can not encode: " + e.getMessage(), e);
        }
    }

    /** Decrypts what {@link #encode} gave for the same alias. */
    public String decode(String alias, String encodedString) throws PFSecurityException {
        try {
            byte[] all = Base64.decode(encodedString, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(alias, false, false), new GCMParameterSpec(128, all, 0, IV_LENGTH));
            return new String(cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (PFSecurityException e) {
            throw e;
        } catch (Exception e) {
            throw new PFSecurityException("Can not decode: " + e.getMessage(), e);
        }
    }

    public boolean isKeystoreContainAlias(String alias) throws PFSecurityException {
        if (MEMORY_KEYS.containsKey(alias)) {
            return true;
        }
        KeyStore keyStore = androidKeyStore();
        try {
            return keyStore != null && keyStore.containsAlias(alias);
        } catch (Exception e) {
            throw new PFSecurityException("Can not read the key store: " + e.getMessage(), e);
        }
    }

    public void deleteKey(String alias) throws PFSecurityException {
        MEMORY_KEYS.remove(alias);
        KeyStore keyStore = androidKeyStore();
        try {
            if (keyStore != null && keyStore.containsAlias(alias)) {
                keyStore.deleteEntry(alias);
            }
        } catch (Exception e) {
            throw new PFSecurityException("Can not delete key: " + e.getMessage(), e);
        }
    }

    private SecretKey key(String alias, boolean create, boolean authRequired) throws Exception {
        SecretKey key = MEMORY_KEYS.get(alias);
        if (key != null) {
            return key;
        }
        KeyStore keyStore = androidKeyStore();
        if (keyStore != null && keyStore.containsAlias(alias)) {
            return (SecretKey) keyStore.getKey(alias, null);
        }
        if (!create) {
            throw new PFSecurityException("No key for " + alias);
        }
        if (keyStore != null) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setUserAuthenticationRequired(authRequired)
                    .build());
            return generator.generateKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        key = generator.generateKey();
        MEMORY_KEYS.put(alias, key);
        return key;
    }

    /** The Android key store, or null where the platform has none (as on a JVM test host). */
    private static KeyStore androidKeyStore() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            return keyStore;
        } catch (Exception e) {
            return null;
        }
    }
}
