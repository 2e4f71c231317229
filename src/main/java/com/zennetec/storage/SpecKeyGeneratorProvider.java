/*
 * Supplies a KeyGenerator made from a KeyGenParameterSpec: get() fetches a spec from the injected
 * spec provider and hands it, with the CryptoFactory fixed at construction, to
 * provideKeyGenerator, so each request resolves a spec and builds a generator again.
 */
package com.zennetec.storage;

import android.security.keystore.KeyGenParameterSpec;

import javax.crypto.KeyGenerator;

public final class SpecKeyGeneratorProvider implements dagger.internal.Factory<KeyGenerator> {
    private final CryptoFactory keyHolder;
    private final dagger.internal.Provider<KeyGenParameterSpec> specProvider;

    public SpecKeyGeneratorProvider(
            CryptoFactory keyHolder, dagger.internal.Provider<KeyGenParameterSpec> specProvider) {
        this.keyHolder = keyHolder;
        this.specProvider = specProvider;
    }

    public static SpecKeyGeneratorProvider create(
            CryptoFactory keyHolder, dagger.internal.Provider<KeyGenParameterSpec> specProvider) {
        return new SpecKeyGeneratorProvider(keyHolder, specProvider);
    }

    /**
     * An HMAC key generator is created from the given KeyGenParameterSpec and returned through
     * checkNotNullFromProvides.
     */
    public static KeyGenerator provideKeyGenerator(
            CryptoFactory keyHolder, KeyGenParameterSpec spec) {
        // A null generator from createHmacKeyGenerator throws a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(keyHolder.createHmacKeyGenerator(spec));
    }

    @Override
    public KeyGenerator get() {
        // The spec is resolved first, so a failing spec provider stops the call before any
        // generator is created.
        return provideKeyGenerator(keyHolder, specProvider.get());
    }
}
