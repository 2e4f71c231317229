package com.zennetec.storage;

import android.security.keystore.KeyGenParameterSpec;

import javax.crypto.KeyGenerator;

public final class SpecKeyGeneratorProvider implements lw.e_2<KeyGenerator> {
    private final CryptoFactory keyHolder;
    private final lw.k<KeyGenParameterSpec> specProvider;

    public SpecKeyGeneratorProvider(
            CryptoFactory keyHolder, lw.k<KeyGenParameterSpec> specProvider) {
        this.keyHolder = keyHolder;
        this.specProvider = specProvider;
    }

    public static SpecKeyGeneratorProvider create(
            CryptoFactory keyHolder, lw.k<KeyGenParameterSpec> specProvider) {
        return new SpecKeyGeneratorProvider(keyHolder, specProvider);
    }

    /**
     * An HMAC key generator is created from the given KeyGenParameterSpec and returned through
     * lw.j.f.
     */
    public static KeyGenerator provideKeyGenerator(
            CryptoFactory keyHolder, KeyGenParameterSpec spec) {
        return lw.j.f(keyHolder.createHmacKeyGenerator(spec));
    }

    @Override
    public KeyGenerator get() {
        // The spec is taken from its provider on each call, so a new generator is asked for each
        // time.
        return provideKeyGenerator(keyHolder, specProvider.get());
    }
}
