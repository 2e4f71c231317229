/*
 * Supplies the AES KeyGenerator held by the CryptoFactory; get() forwards to provideKeyGenerator,
 * which returns getAesKeyGenerator's result as is, and each request calls the CryptoFactory again.
 */
package com.zennetec.storage;

import javax.crypto.KeyGenerator;

public final class KeyGeneratorProvider implements dagger.internal.Factory<KeyGenerator> {
    private final CryptoFactory keyHolder;

    public KeyGeneratorProvider(CryptoFactory keyHolder) {
        this.keyHolder = keyHolder;
    }

    public static KeyGeneratorProvider create(CryptoFactory keyHolder) {
        return new KeyGeneratorProvider(keyHolder);
    }

    public static KeyGenerator provideKeyGenerator(CryptoFactory keyHolder) {
        return keyHolder.getAesKeyGenerator();
    }

    @Override
    public KeyGenerator get() {
        return provideKeyGenerator(keyHolder);
    }
}
