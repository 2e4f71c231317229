/*
 * Dagger factory that builds a BarcodeViewAction from a Context. The Context provider is stored
 * and read only in get(), so every get() constructs a new BarcodeViewAction; newInstance takes a
 * Context directly.
 */
package com.zennetec.sdk.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextFactory implements Factory<BarcodeViewAction> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static BarcodeViewAction newInstance(Context context) {
        return new BarcodeViewAction(context);
    }

    @Override
    public BarcodeViewAction get() {
        return newInstance(contextProvider.get());
    }
}
