/*
 * Dagger factory that pairs a FileStore with an ImageServerParamValueTestWrapper to construct an
 * OfflineImageParamHelper. The two providers are held unresolved until get(), which reads the
 * storage first and then the wrapper, matching the helper's constructor order. newInstance accepts
 * both values directly for callers that already hold them.
 */
package com.zennetec.sdk.utils;

import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper;
import com.zennetec.storage.FileStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new OfflineImageParamHelper on every get() from the current file store and wrapper.
 */
public final class ImageParamHandlerFactory implements Factory<OfflineImageParamHelper> {
    private final Provider<FileStore> storageProvider;

    private final Provider<ImageServerParamValueTestWrapper> wrapperProvider;

    public ImageParamHandlerFactory(Provider<FileStore> storageProvider, Provider<ImageServerParamValueTestWrapper> wrapperProvider) {
        this.storageProvider = storageProvider;
        this.wrapperProvider = wrapperProvider;
    }

    public static ImageParamHandlerFactory create(Provider<FileStore> storageProvider, Provider<ImageServerParamValueTestWrapper> wrapperProvider) {
        return new ImageParamHandlerFactory(storageProvider, wrapperProvider);
    }

    public static OfflineImageParamHelper newInstance(FileStore storage, ImageServerParamValueTestWrapper wrapper) {
        return new OfflineImageParamHelper(storage, wrapper);
    }

    @Override
    public OfflineImageParamHelper get() {
        // A provider that throws here fails the whole get() before any helper is built.
        return newInstance(storageProvider.get(), wrapperProvider.get());
    }
}
