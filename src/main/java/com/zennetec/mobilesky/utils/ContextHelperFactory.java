package com.zennetec.mobilesky.utils;

import android.content.Context;

import lw.e_2;
import lw.k;

/**
 * Provider factory for ContextHelper. Each get() creates a new instance.
 */
public final class ContextHelperFactory implements e_2<ContextHelper> {

    private final k<Context> contextProvider;
    private final k<IntentFactory> intentFactoryProvider;

    public ContextHelperFactory(k<Context> contextProvider, k<IntentFactory> intentFactoryProvider) {
        this.contextProvider = contextProvider;
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static ContextHelperFactory create(k<Context> contextProvider, k<IntentFactory> intentFactoryProvider) {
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
