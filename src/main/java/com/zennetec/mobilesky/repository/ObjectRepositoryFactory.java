/*
 * Builds a VisualizationRepository, resolving the RestClient, Gson and PerformanceTraceReporter on
 * each get() while passing the ThemeColors provider unresolved, so the repository reads theme
 * colors when it needs them rather than once at construction.
 */
package com.zennetec.mobilesky.repository;

import com.google.gson.Gson;
import com.zennetec.sdk.RestClient;

import app.model.ThemeColors;

import talronor.PerformanceTraceReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObjectRepositoryFactory implements Factory<VisualizationRepository> {
    private final Provider<RestClient> sdkClientProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Never resolved in this factory; it is handed to the repository as-is.
     */
    private final Provider<ThemeColors> themeColorsProvider;

    private final Provider<PerformanceTraceReporter> performanceTraceReporterProvider;

    public ObjectRepositoryFactory(Provider<RestClient> sdkClientProvider, Provider<Gson> gsonProvider,
            Provider<ThemeColors> themeColorsProvider,
            Provider<PerformanceTraceReporter> performanceTraceReporterProvider) {
        this.sdkClientProvider = sdkClientProvider;
        this.gsonProvider = gsonProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.performanceTraceReporterProvider = performanceTraceReporterProvider;
    }

    public static ObjectRepositoryFactory create(Provider<RestClient> sdkClientProvider,
            Provider<Gson> gsonProvider, Provider<ThemeColors> themeColorsProvider,
            Provider<PerformanceTraceReporter> performanceTraceReporterProvider) {
        return new ObjectRepositoryFactory(sdkClientProvider, gsonProvider, themeColorsProvider,
                performanceTraceReporterProvider);
    }

    /**
     * themeColors is a javax.inject.Provider here, so direct callers pass a provider rather than a
     * ThemeColors value.
     */
    public static VisualizationRepository newInstance(RestClient sdkClient, Gson gson,
            javax.inject.Provider<ThemeColors> themeColors, PerformanceTraceReporter performanceTraceReporter) {
        return new VisualizationRepository(sdkClient, gson, themeColors, performanceTraceReporter);
    }

    @Override
    public VisualizationRepository get() {
        // Every get() makes a new repository; whether the Gson and client it receives are shared
        // depends on their providers' scoping.
        return newInstance(sdkClientProvider.get(), gsonProvider.get(), themeColorsProvider,
                performanceTraceReporterProvider.get());
    }
}
