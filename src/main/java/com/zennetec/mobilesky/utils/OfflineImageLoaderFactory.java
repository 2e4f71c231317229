package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.offline.OfflineAttachmentUpdater;

import app.resources2.OfflineModeManager;

import lw.e_2;
import lw.k;

import oy.b;

/**
 * Provider factory for OfflineImageLoader. The status is resolved at get(), while the attachment
 * updater and base URL are passed as providers for the loader to resolve at use.
 */
public final class OfflineImageLoaderFactory implements e_2<OfflineImageLoader> {

    private final k<OfflineModeManager> statusProvider;
    private final k<OfflineAttachmentUpdater> offlineManagerProvider;
    private final k<String> baseUrlProvider;

    public OfflineImageLoaderFactory(k<OfflineModeManager> statusProvider,
                                     k<OfflineAttachmentUpdater> offlineManagerProvider,
                                     k<String> baseUrlProvider) {
        this.statusProvider = statusProvider;
        this.offlineManagerProvider = offlineManagerProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static OfflineImageLoaderFactory create(k<OfflineModeManager> statusProvider,
                                                   k<OfflineAttachmentUpdater> offlineManagerProvider,
                                                   k<String> baseUrlProvider) {
        return new OfflineImageLoaderFactory(statusProvider, offlineManagerProvider, baseUrlProvider);
    }

    public static OfflineImageLoader newInstance(OfflineModeManager status,
                                                 b<OfflineAttachmentUpdater> offlineManagerProvider,
                                                 b<String> baseUrlProvider1) {
        return new OfflineImageLoader(status, offlineManagerProvider, baseUrlProvider1);
    }

    @Override
    public OfflineImageLoader get() {
        // Providers are passed unresolved so that each lookup sees the current value.
        return newInstance(statusProvider.get(), offlineManagerProvider, baseUrlProvider);
    }
}
