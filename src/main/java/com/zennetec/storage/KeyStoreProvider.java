/*
 * Supplies a KeyStore from CryptoFactory.loadKeyStore for injection; get() calls provideKeyStore
 * each time, so every request triggers another loadKeyStore call on the same CryptoFactory.
 */
package com.zennetec.storage;

import java.security.KeyStore;

public final class KeyStoreProvider implements dagger.internal.Factory<KeyStore> {
    private final CryptoFactory keyStoreHolder;

    public KeyStoreProvider(CryptoFactory keyStoreHolder) {
        this.keyStoreHolder = keyStoreHolder;
    }

    public static KeyStoreProvider create(CryptoFactory keyStoreHolder) {
        return new KeyStoreProvider(keyStoreHolder);
    }

    /**
     * This calls loadKeyStore and passes the result through checkNotNullFromProvides, unlike KeyStoreFactory, which
     * uses getKeyStore.
     */
    public static KeyStore provideKeyStore(CryptoFactory keyStoreHolder) {
        // A null KeyStore makes the Dagger check throw a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(keyStoreHolder.loadKeyStore());
    }

    @Override
    public KeyStore get() {
        return provideKeyStore(keyStoreHolder);
    }
}
