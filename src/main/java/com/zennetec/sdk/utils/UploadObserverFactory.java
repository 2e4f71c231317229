/*
 * Dagger factory that builds an UploadObserver from a Context and a ByteSizeFormatter. The
 * constructor only stores both providers, and get() resolves them, context first, so every call
 * creates a new observer. newInstance takes the two values directly.
 */
package com.zennetec.sdk.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadObserverFactory implements Factory<UploadObserver> {
    private final Provider<Context> contextProvider;

    private final Provider<ByteSizeFormatter> settingsProvider;

    public UploadObserverFactory(Provider<Context> contextProvider, Provider<ByteSizeFormatter> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public static UploadObserverFactory create(Provider<Context> contextProvider, Provider<ByteSizeFormatter> settingsProvider) {
        return new UploadObserverFactory(contextProvider, settingsProvider);
    }

    public static UploadObserver newInstance(Context context, ByteSizeFormatter settings) {
        return new UploadObserver(context, settings);
    }

    @Override
    public UploadObserver get() {
        return newInstance(contextProvider.get(), settingsProvider.get());
    }
}
