/*
 * Creates OfflineImageLoader instances for Dagger. get() resolves only the OfflineModeManager; the
 * attachment-updater and base-URL providers are handed over unresolved, so the loader reads fresh
 * values from them on each of its own calls.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.offline.OfflineAttachmentUpdater;

import app.resources2.OfflineModeManager;

import dagger.internal.Factory;
import dagger.internal.Provider;


public final class OfflineImageLoaderFactory implements Factory<OfflineImageLoader> {

    private final Provider<OfflineModeManager> statusProvider;
    private final Provider<OfflineAttachmentUpdater> offlineManagerProvider;
    private final Provider<String> baseUrlProvider;

    public OfflineImageLoaderFactory(Provider<OfflineModeManager> statusProvider,
                                     Provider<OfflineAttachmentUpdater> offlineManagerProvider,
                                     Provider<String> baseUrlProvider) {
        this.statusProvider = statusProvider;
        this.offlineManagerProvider = offlineManagerProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static OfflineImageLoaderFactory create(Provider<OfflineModeManager> statusProvider,
                                                   Provider<OfflineAttachmentUpdater> offlineManagerProvider,
                                                   Provider<String> baseUrlProvider) {
        return new OfflineImageLoaderFactory(statusProvider, offlineManagerProvider, baseUrlProvider);
    }

    /**
     * Declares javax.inject.Provider parameters, and get() passes its dagger.internal.Provider
     * fields here. This compiles because that Dagger type is itself a javax.inject.Provider, and
     * no value is taken from those two providers at this point.
     */
    public static OfflineImageLoader newInstance(OfflineModeManager status,
                                                 javax.inject.Provider<OfflineAttachmentUpdater> offlineManagerProvider,
                                                 javax.inject.Provider<String> baseUrlProvider1) {
        return new OfflineImageLoader(status, offlineManagerProvider, baseUrlProvider1);
    }

    @Override
    public OfflineImageLoader get() {
        return newInstance(statusProvider.get(), offlineManagerProvider, baseUrlProvider);
    }
}
