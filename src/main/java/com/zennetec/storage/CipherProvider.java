/*
 * Hands out the Cipher held by the injected CryptoFactory; each get() asks the CryptoFactory again
 * through the static provideCipher, so whether callers share one Cipher depends only on getCipher.
 */
package com.zennetec.storage;

import javax.crypto.Cipher;

public final class CipherProvider implements dagger.internal.Factory<Cipher> {
    private final CryptoFactory keyHolder;

    public CipherProvider(CryptoFactory keyHolder) {
        this.keyHolder = keyHolder;
    }

    public static CipherProvider create(CryptoFactory keyHolder) {
        return new CipherProvider(keyHolder);
    }

    public static Cipher provideCipher(CryptoFactory keyHolder) {
        // The cipher from getCipher is returned without checkNotNullFromProvides.
        return keyHolder.getCipher();
    }

    @Override
    public Cipher get() {
        return provideCipher(keyHolder);
    }
}
