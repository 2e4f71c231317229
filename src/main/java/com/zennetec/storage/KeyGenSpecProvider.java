package com.zennetec.storage;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecProvider implements lw.e_2<KeyGenParameterSpec> {
    private final CryptoFactory keyHolder;

    public KeyGenSpecProvider(CryptoFactory keyHolder) {
        this.keyHolder = keyHolder;
    }

    public static KeyGenSpecProvider create(CryptoFactory keyHolder) {
        return new KeyGenSpecProvider(keyHolder);
    }

    public static KeyGenParameterSpec provideSpec(CryptoFactory keyHolder) {
        // Each call asks for a new key spec and returns it through lw.j.f.
        return lw.j.f(keyHolder.createKeySpec());
    }

    @Override
    public KeyGenParameterSpec get() {
        return provideSpec(keyHolder);
    }
}
