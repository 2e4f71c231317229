/*
 * Exposes the Mac from CryptoFactory.getMac for injection; get() forwards to the static provideMac
 * with the CryptoFactory given at construction.
 */
package com.zennetec.storage;

import javax.crypto.Mac;

public final class MacProvider implements dagger.internal.Factory<Mac> {
    private final CryptoFactory keyHolder;

    public MacProvider(CryptoFactory keyHolder) {
        this.keyHolder = keyHolder;
    }

    public static MacProvider create(CryptoFactory keyHolder) {
        return new MacProvider(keyHolder);
    }

    public static Mac provideMac(CryptoFactory keyHolder) {
        // The Mac from getMac is passed through checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(keyHolder.getMac());
    }

    /**
     * Nothing is cached, so each request asks getMac again.
     */
    @Override
    public Mac get() {
        return provideMac(keyHolder);
    }
}
