/*
 * Supplies ContextHelper instances for Dagger. On every call, get() pulls a Context and an
 * IntentFactory from the two providers and passes them to newInstance, which builds a new
 * ContextHelper each time. create() and the constructor only store the providers, so nothing is
 * resolved until get().
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextHelperFactory implements Factory<ContextHelper> {

    private final Provider<Context> contextProvider;
    private final Provider<IntentFactory> intentFactoryProvider;

    public ContextHelperFactory(Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider) {
        this.contextProvider = contextProvider;
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static ContextHelperFactory create(Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider) {
        return new ContextHelperFactory(contextProvider, intentFactoryProvider);
    }

    public static ContextHelper newInstance(Context context, IntentFactory intentFactory) {
        return new ContextHelper(context, intentFactory);
    }

    @Override
    public ContextHelper get() {
        return newInstance(contextProvider.get(), intentFactoryProvider.get());
    }
}
