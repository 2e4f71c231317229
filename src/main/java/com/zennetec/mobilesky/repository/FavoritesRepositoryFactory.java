/*
 * Builds a FavoritesRepository from a RestClient, PreferenceProvider and PerformanceTraceReporter
 * resolved on each get(), plus a Lazy wrapper around the favorites cache provider. Wrapping with
 * DoubleCheck.lazy defers building the FavoritesCache until the repository first calls get() on it
 * and then reuses that one cache for the repository's lifetime.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.storage.PreferenceProvider;

import talronor.PerformanceTraceReporter;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import cache.FavoritesCache;

public final class FavoritesRepositoryFactory implements Factory<FavoritesRepository> {
    private final Provider<RestClient> sdkClientProvider;

    private final Provider<PreferenceProvider> preferenceProvider;

    private final Provider<PerformanceTraceReporter> performanceTraceReporterProvider;

    private final Provider<FavoritesCache<FavoriteModel>> favoritesProvider;

    public FavoritesRepositoryFactory(Provider<RestClient> sdkClientProvider,
            Provider<PreferenceProvider> preferenceProvider,
            Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
            Provider<FavoritesCache<FavoriteModel>> favoritesProvider) {
        this.sdkClientProvider = sdkClientProvider;
        this.preferenceProvider = preferenceProvider;
        this.performanceTraceReporterProvider = performanceTraceReporterProvider;
        this.favoritesProvider = favoritesProvider;
    }

    public static FavoritesRepositoryFactory create(Provider<RestClient> sdkClientProvider,
            Provider<PreferenceProvider> preferenceProvider,
            Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
            Provider<FavoritesCache<FavoriteModel>> favoritesProvider) {
        return new FavoritesRepositoryFactory(sdkClientProvider, preferenceProvider, performanceTraceReporterProvider,
                favoritesProvider);
    }

    /**
     * Accepts any dagger Lazy; get() supplies a DoubleCheck one, which caches the first value it
     * resolves.
     */
    public static FavoritesRepository newInstance(RestClient sdkClient,
            PreferenceProvider preferenceProvider, PerformanceTraceReporter performanceTraceReporter,
            Lazy<FavoritesCache<FavoriteModel>> favorites) {
        return new FavoritesRepository(sdkClient, preferenceProvider, performanceTraceReporter, favorites);
    }

    @Override
    public FavoritesRepository get() {
        // A new Lazy is made for each repository, so two repositories built here resolve the cache
        // provider separately; whether they share a cache depends on that provider's scoping.
        return newInstance(sdkClientProvider.get(), preferenceProvider.get(),
                performanceTraceReporterProvider.get(), DoubleCheck.lazy(favoritesProvider));
    }
}
