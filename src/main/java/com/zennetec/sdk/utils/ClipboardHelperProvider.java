/*
 * Dagger factory for ClipboardHelper. The factory itself is one shared instance, built on the
 * first getInstance call through the holder class, but each get() returns a new ClipboardHelper.
 */
package com.zennetec.sdk.utils;

import dagger.internal.Factory;

public final class ClipboardHelperProvider implements Factory<ClipboardHelper> {
    private static final class ClipboardHelperHolder {
        static final ClipboardHelperProvider INSTANCE = new ClipboardHelperProvider();
    }

    public static ClipboardHelperProvider getInstance() {
        return ClipboardHelperHolder.INSTANCE;
    }

    public static ClipboardHelper newInstance() {
        return new ClipboardHelper();
    }

    @Override
    public ClipboardHelper get() {
        return newInstance();
    }
}
