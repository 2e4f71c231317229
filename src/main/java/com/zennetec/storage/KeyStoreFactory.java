/*
 * Supplies a KeyStore via CryptoFactory.getKeyStore; get() delegates to provideKeyStore on every
 * request, with the CryptoFactory fixed at construction.
 */
package com.zennetec.storage;

import java.security.KeyStore;

public final class KeyStoreFactory implements dagger.internal.Factory<KeyStore> {
    private final CryptoFactory keyStoreHolder;

    public KeyStoreFactory(CryptoFactory keyStoreHolder) {
        this.keyStoreHolder = keyStoreHolder;
    }

    public static KeyStoreFactory create(CryptoFactory keyStoreHolder) {
        return new KeyStoreFactory(keyStoreHolder);
    }

    public static KeyStore provideKeyStore(CryptoFactory keyStoreHolder) {
        // The keystore from getKeyStore is returned without checkNotNullFromProvides, unlike KeyStoreProvider, which
        // uses loadKeyStore.
        return keyStoreHolder.getKeyStore();
    }

    /**
     * No KeyStore is stored in this class, so each injection reaches getKeyStore again.
     */
    @Override
    public KeyStore get() {
        return provideKeyStore(keyStoreHolder);
    }
}
