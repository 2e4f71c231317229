/*
 * Builds a DocumentRepository and then injects its events dependency, as one unit for the
 * dependency graph. The factory holds twenty providers: get() resolves ten of them up front,
 * passes nine others unresolved so the repository fetches those objects only when it needs them,
 * and hands the AppScopeResolver provider to DocumentRepositoryMembersInjector after construction.
 * create and newInstance expose the same steps to other generated code; newInstance does not take
 * the events provider, so a caller using it directly has to inject that separately.
 */
package com.zennetec.mobilesky.repository;

import android.content.res.Resources;

import app.data.ReportBodyBuilder;
import app.resources2.OfflineModeManager;

import refresh.ClientRefreshManager;

import com.zennetec.mobilesky.utils.DocumentKeyFactory;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppScopeResolver;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineDocumentLoader;
import com.zennetec.sdk.offline.OfflineDocumentRepository;
import com.zennetec.sdk.offline.OfflineRefreshedItemProvider;
import com.zennetec.sdk.offline.OfflineWriteBackAction;
import com.zennetec.sdk.rules.UiRulesProcessor;

import talronor.PerformanceTraceReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentRepositoryProvider implements Factory<DocumentRepository> {
    private final Provider<RestClient> sdkClientProvider;

    private final Provider<OfflineModeManager> settingsProvider;

    /**
     * Passed unresolved, so the repository obtains an OfflineCacheManager only when it asks for
     * one.
     */
    private final Provider<OfflineCacheManager> offlineProvider;

    /**
     * Passed unresolved; the AlpRepository is fetched only on the repository's demand.
     */
    private final Provider<AlpRepository> offlineStoreProvider;

    /**
     * Passed unresolved; the OfflineWriteBackAction is fetched only on demand.
     */
    private final Provider<OfflineWriteBackAction> offlineSyncProvider;

    /**
     * Passed unresolved; supplies the EmptyStateCache on demand.
     */
    private final Provider<EmptyStateCache> offlineQueueProvider;

    /**
     * Resolved on every get(); despite its name it supplies the PerformanceTraceReporter.
     */
    private final Provider<PerformanceTraceReporter> fileStoreProvider;

    private final Provider<FavoritesRepository> favoritesRepositoryProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Passed unresolved; the UiRulesProcessor is fetched only when the repository needs it.
     */
    private final Provider<UiRulesProcessor> rulesProvider;

    private final Provider<DocumentKeyFactory> utilsProvider;

    private final Provider<DocumentRepository2> reportProvider;

    private final Provider<ClientRefreshManager> cryptoProvider;

    /**
     * Passed unresolved; supplies the ReportBodyBuilder on demand.
     */
    private final Provider<ReportBodyBuilder> analyticsProvider;

    /**
     * Passed unresolved; supplies the OfflineDocumentRepository on demand.
     */
    private final Provider<OfflineDocumentRepository> offlineSettingsProvider;

    /**
     * Passed unresolved; supplies the OfflineRefreshedItemProvider on demand.
     */
    private final Provider<OfflineRefreshedItemProvider> offlineDbProvider;

    /**
     * Passed unresolved; supplies the OfflineDocumentLoader on demand.
     */
    private final Provider<OfflineDocumentLoader> offlineCacheProvider;

    private final Provider<OfflineSupportChecker> storageProvider;

    private final Provider<StorageHelper> helperProvider;

    /**
     * Not a constructor argument: get() hands this provider, unresolved, to
     * DocumentRepositoryMembersInjector.injectEvents once the repository exists.
     */
    private final Provider<AppScopeResolver> eventsProvider;

    /**
     * Stores the providers only; nothing is resolved until get().
     */
    public DocumentRepositoryProvider(Provider<RestClient> sdkClientProvider,
            Provider<OfflineModeManager> settingsProvider, Provider<OfflineCacheManager> offlineProvider,
            Provider<AlpRepository> offlineStoreProvider, Provider<OfflineWriteBackAction> offlineSyncProvider,
            Provider<EmptyStateCache> offlineQueueProvider,
            Provider<PerformanceTraceReporter> fileStoreProvider,
            Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<Resources> resourcesProvider,
            Provider<UiRulesProcessor> rulesProvider, Provider<DocumentKeyFactory> utilsProvider,
            Provider<DocumentRepository2> reportProvider,
            Provider<ClientRefreshManager> cryptoProvider,
            Provider<ReportBodyBuilder> analyticsProvider,
            Provider<OfflineDocumentRepository> offlineSettingsProvider,
            Provider<OfflineRefreshedItemProvider> offlineDbProvider,
            Provider<OfflineDocumentLoader> offlineCacheProvider,
            Provider<OfflineSupportChecker> storageProvider,
            Provider<StorageHelper> helperProvider,
            Provider<AppScopeResolver> eventsProvider) {
        this.sdkClientProvider = sdkClientProvider;
        this.settingsProvider = settingsProvider;
        this.offlineProvider = offlineProvider;
        this.offlineStoreProvider = offlineStoreProvider;
        this.offlineSyncProvider = offlineSyncProvider;
        this.offlineQueueProvider = offlineQueueProvider;
        this.fileStoreProvider = fileStoreProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.rulesProvider = rulesProvider;
        this.utilsProvider = utilsProvider;
        this.reportProvider = reportProvider;
        this.cryptoProvider = cryptoProvider;
        this.analyticsProvider  = analyticsProvider;
        this.offlineSettingsProvider = offlineSettingsProvider;
        this.offlineDbProvider = offlineDbProvider;
        this.offlineCacheProvider = offlineCacheProvider;
        this.storageProvider = storageProvider;
        this.helperProvider = helperProvider;
        this.eventsProvider = eventsProvider;
    }

    public static DocumentRepositoryProvider create(Provider<RestClient> sdkClientProvider,
            Provider<OfflineModeManager> settingsProvider, Provider<OfflineCacheManager> offlineProvider,
            Provider<AlpRepository> offlineStoreProvider, Provider<OfflineWriteBackAction> offlineSyncProvider,
            Provider<EmptyStateCache> offlineQueueProvider,
            Provider<PerformanceTraceReporter> fileStoreProvider,
            Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<Resources> resourcesProvider,
            Provider<UiRulesProcessor> rulesProvider, Provider<DocumentKeyFactory> utilsProvider,
            Provider<DocumentRepository2> reportProvider,
            Provider<ClientRefreshManager> cryptoProvider,
            Provider<ReportBodyBuilder> analyticsProvider,
            Provider<OfflineDocumentRepository> offlineSettingsProvider,
            Provider<OfflineRefreshedItemProvider> offlineDbProvider,
            Provider<OfflineDocumentLoader> offlineCacheProvider,
            Provider<OfflineSupportChecker> storageProvider,
            Provider<StorageHelper> helperProvider,
            Provider<AppScopeResolver> eventsProvider) {
        return new DocumentRepositoryProvider(sdkClientProvider, settingsProvider, offlineProvider,
                offlineStoreProvider, offlineSyncProvider, offlineQueueProvider, fileStoreProvider,
                favoritesRepositoryProvider, resourcesProvider, rulesProvider, utilsProvider, reportProvider,
                cryptoProvider, analyticsProvider, offlineSettingsProvider, offlineDbProvider, offlineCacheProvider,
                storageProvider, helperProvider, eventsProvider);
    }

    /**
     * Takes resolved values for ten dependencies and providers for nine, matching the repository
     * constructor, which has no events parameter.
     */
    public static DocumentRepository newInstance(RestClient sdkClient,
            OfflineModeManager settings, javax.inject.Provider<OfflineCacheManager> offlineProvider,
            javax.inject.Provider<AlpRepository> offlineStoreProvider, javax.inject.Provider<OfflineWriteBackAction> offlineSyncProvider,
            javax.inject.Provider<EmptyStateCache> offlineQueueProvider,
            PerformanceTraceReporter performanceTraceReporter, FavoritesRepository favoritesRepository,
            Resources resources, javax.inject.Provider<UiRulesProcessor> rulesProvider, DocumentKeyFactory utils,
            DocumentRepository2 report, ClientRefreshManager crypto,
            javax.inject.Provider<ReportBodyBuilder> analyticsProvider,
            javax.inject.Provider<OfflineDocumentRepository> offlineSettingsProvider,
            javax.inject.Provider<OfflineRefreshedItemProvider> offlineDbProvider,
            javax.inject.Provider<OfflineDocumentLoader> offlineCacheProvider,
            OfflineSupportChecker storage, StorageHelper helper) {
        return new DocumentRepository(sdkClient, settings, offlineProvider, offlineStoreProvider,
                offlineSyncProvider, offlineQueueProvider, performanceTraceReporter, favoritesRepository,
                resources, rulesProvider, utils, report, crypto, analyticsProvider, offlineSettingsProvider,
                offlineDbProvider, offlineCacheProvider, storage, helper);
    }

    @Override
    public DocumentRepository get() {
        // Resolves the ten value dependencies in argument order on every call, so each get()
        // builds a new repository with whatever those providers return at that moment.
        DocumentRepository instance = newInstance(sdkClientProvider.get(), settingsProvider.get(), offlineProvider,
                offlineStoreProvider, offlineSyncProvider, offlineQueueProvider, fileStoreProvider.get(),
                favoritesRepositoryProvider.get(), resourcesProvider.get(), rulesProvider, utilsProvider.get(),
                reportProvider.get(), cryptoProvider.get(), analyticsProvider, offlineSettingsProvider,
                offlineDbProvider, offlineCacheProvider, storageProvider.get(), helperProvider.get());
        // Events are injected before the instance is returned, so no caller of get() receives a
        // repository without them.
        DocumentRepositoryMembersInjector.injectEvents(instance, eventsProvider);
        return instance;
    }
}
