/*
 * Exposes the KeyGenParameterSpec that CryptoFactory.createKeySpec builds to injection; get()
 * simply delegates to the static provideSpec with the CryptoFactory passed at construction.
 */
package com.zennetec.storage;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecProvider implements dagger.internal.Factory<KeyGenParameterSpec> {
    private final CryptoFactory keyHolder;

    public KeyGenSpecProvider(CryptoFactory keyHolder) {
        this.keyHolder = keyHolder;
    }

    public static KeyGenSpecProvider create(CryptoFactory keyHolder) {
        return new KeyGenSpecProvider(keyHolder);
    }

    /**
     * A null spec fails here with a NullPointerException, before any consumer receives it.
     */
    public static KeyGenParameterSpec provideSpec(CryptoFactory keyHolder) {
        // Each call asks for a new key spec and returns it through checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(keyHolder.createKeySpec());
    }

    @Override
    public KeyGenParameterSpec get() {
        return provideSpec(keyHolder);
    }
}
