package com.zennetec.mobilesky.utils;

import android.content.Context;

import lw.e_2;
import lw.k;

/**
 * Provider factory for GalleryAttachmentSource, built from a context and an IntentFactory. Each
 * get() creates a new instance.
 */
public final class ContextServiceFactory implements e_2<GalleryAttachmentSource> {

    private final k<Context> contextProvider;
    private final k<IntentFactory> intentFactoryProvider;

    public ContextServiceFactory(k<Context> contextProvider, k<IntentFactory> intentFactoryProvider) {
        this.contextProvider = contextProvider;
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static ContextServiceFactory create(k<Context> contextProvider, k<IntentFactory> intentFactoryProvider) {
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
