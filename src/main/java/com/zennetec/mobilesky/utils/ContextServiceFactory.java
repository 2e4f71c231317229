/*
 * Builds GalleryAttachmentSource objects rather than anything named after the class. Each get()
 * takes a Context and an IntentFactory from the stored providers and constructs a new source
 * through newInstance. create() only wraps the providers, so no lookup happens until get(), and
 * newInstance lets callers build one directly from plain values.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextServiceFactory implements Factory<GalleryAttachmentSource> {

    private final Provider<Context> contextProvider;
    private final Provider<IntentFactory> intentFactoryProvider;

    public ContextServiceFactory(Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider) {
        this.contextProvider = contextProvider;
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static ContextServiceFactory create(Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider) {
        return new ContextServiceFactory(contextProvider, intentFactoryProvider);
    }

    public static GalleryAttachmentSource newInstance(Context context, IntentFactory intentFactory) {
        return new GalleryAttachmentSource(context, intentFactory);
    }

    @Override
    public GalleryAttachmentSource get() {
        return newInstance(contextProvider.get(), intentFactoryProvider.get());
    }
}
