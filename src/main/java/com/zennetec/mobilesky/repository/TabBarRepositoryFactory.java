/*
 * Supplies TabBarRepository instances through Dagger's Factory interface. The constructor or
 * create stores 26 providers. Each get() resolves 21 of them to values and hands five to the
 * repository as providers: the impersonation view model, offline cache manager, script sync
 * controller, instance id and custom properties repo. TabBarRepository resolves those five only
 * later, when it needs them. Every repository built here registers itself as a RestClient listener
 * and starts observing the offline state in its own constructor, so each get() call adds another
 * such registration.
 */
package com.zennetec.mobilesky.repository;

import android.content.Context;

import environment.BravoTecManager;

import app.language2.CustomLanguageRepository;

import app.refresh2.RefreshConfigUpdater;

import app.refresh.RefreshController;

import app.resources2.OfflineModeManager;

import app.theme2.ThemeRepository;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.scripts.ScriptSyncController;

import talronor.PerformanceTraceReporter;

import metadata.MetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import appconfig.AppConfigSink;


import app.impersonation.ImpersonationViewModel;

/**
 * Field and parameter names often differ from the TabBarRepository fields they feed (syncProvider
 * feeds syncManager, offlineProvider feeds offlineManager, metadataProvider feeds metadataStore);
 * only argument position links them.
 */
public final class TabBarRepositoryFactory implements Factory<TabBarRepository> {
    /**
     * Resolved once per get(); the repository uses the Context for tab titles and to create the
     * WebView it clears.
     */
    private final Provider<Context> contextProvider;

    /**
     * One RestClient provider feeds the repository's single client, which serves both for loading
     * and as the registry it adds itself to as a listener.
     */
    private final Provider<RestClient> clientProvider;

    private final Provider<AppDatabase> databaseProvider;

    private final Provider<DocumentRepository> repositoryProvider;

    private final Provider<ApplicationRepository> stateResetProvider;

    private final Provider<AlpRepository> tabRepositoryProvider;

    private final Provider<ChartReportRepository> syncProvider;

    private final Provider<VisualizationRepository> cacheProvider;

    private final Provider<EnvironmentRepository> offlineProvider;

    /**
     * Passed on unresolved; TabBarRepository calls get() on it each time it saves a user in
     * handleUserClientModel.
     */
    private final Provider<ImpersonationViewModel> userProvider;

    private final Provider<FavoritesRepository> favoritesProvider;

    private final Provider<PushNotificationsRepository> notificationProvider;

    private final Provider<OfflineModeManager> connectivityProvider;

    /**
     * Passed on unresolved; resolved in TabBarRepository for offline loads and whenever reminders
     * are rescheduled after an offline change.
     */
    private final Provider<OfflineCacheManager> offlineSessionProvider;

    private final Provider<ThemeRepository> metadataProvider;

    private final Provider<PerformanceTraceReporter> analyticsProvider;

    /**
     * Passed on unresolved; resolved each time a user-client model's scripts library is stored.
     */
    private final Provider<ScriptSyncController> scriptsProvider;

    private final Provider<RefreshConfigUpdater> mobilePropertiesProvider;

    private final Provider<AppConfigSink> appConfigProvider;

    private final Provider<MetadataRepository> metadataCacheProvider;

    private final Provider<BravoTecManager> networkProvider;

    private final Provider<UserClientCache> userClientProvider;

    private final Provider<RefreshController> dispatcherProvider;

    /**
     * Passed on unresolved; resolved when the offline state changes, to reset AlpRepository for
     * the current instance.
     */
    private final Provider<String> instanceIdProvider;

    /**
     * Passed on unresolved; resolved in clearUserData, where a null result is tolerated.
     */
    private final Provider<CustomPropertiesRepo> serverPropertiesProvider;

    private final Provider<CustomLanguageRepository> languageProvider;

    /**
     * Only stores the providers; none is resolved here, so building the factory does not touch the
     * object graph.
     */
    public TabBarRepositoryFactory(Provider<Context> contextProvider,
            Provider<RestClient> clientProvider, Provider<AppDatabase> databaseProvider,
            Provider<DocumentRepository> repositoryProvider,
            Provider<ApplicationRepository> stateResetProvider,
            Provider<AlpRepository> tabRepositoryProvider,
            Provider<ChartReportRepository> syncProvider,
            Provider<VisualizationRepository> cacheProvider,
            Provider<EnvironmentRepository> offlineProvider,
            Provider<ImpersonationViewModel> userProvider,
            Provider<FavoritesRepository> favoritesProvider,
            Provider<PushNotificationsRepository> notificationProvider,
            Provider<OfflineModeManager> connectivityProvider,
            Provider<OfflineCacheManager> offlineSessionProvider,
            Provider<ThemeRepository> metadataProvider,
            Provider<PerformanceTraceReporter> analyticsProvider,
            Provider<ScriptSyncController> scriptsProvider,
            Provider<RefreshConfigUpdater> mobilePropertiesProvider,
            Provider<AppConfigSink> appConfigProvider,
            Provider<MetadataRepository> metadataCacheProvider,
            Provider<BravoTecManager> networkProvider,
            Provider<UserClientCache> userClientProvider,
            Provider<RefreshController> dispatcherProvider,
            Provider<String> instanceIdProvider,
            Provider<CustomPropertiesRepo> serverPropertiesProvider,
            Provider<CustomLanguageRepository> languageProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.databaseProvider = databaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.stateResetProvider = stateResetProvider;
        this.tabRepositoryProvider = tabRepositoryProvider;
        this.syncProvider = syncProvider;
        this.cacheProvider = cacheProvider;
        this.offlineProvider = offlineProvider;
        this.userProvider = userProvider;
        this.favoritesProvider = favoritesProvider;
        this.notificationProvider = notificationProvider;
        this.connectivityProvider = connectivityProvider;
        this.offlineSessionProvider = offlineSessionProvider;
        this.metadataProvider = metadataProvider;
        this.analyticsProvider = analyticsProvider;
        this.scriptsProvider = scriptsProvider;
        this.mobilePropertiesProvider = mobilePropertiesProvider;
        this.appConfigProvider = appConfigProvider;
        this.metadataCacheProvider = metadataCacheProvider;
        this.networkProvider = networkProvider;
        this.userClientProvider = userClientProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.instanceIdProvider = instanceIdProvider;
        this.serverPropertiesProvider = serverPropertiesProvider;
        this.languageProvider = languageProvider;
    }

    /**
     * Static wrapper around the constructor with the same 26 providers in the same order.
     */
    public static TabBarRepositoryFactory create(Provider<Context> contextProvider,
            Provider<RestClient> clientProvider, Provider<AppDatabase> databaseProvider,
            Provider<DocumentRepository> repositoryProvider,
            Provider<ApplicationRepository> stateResetProvider,
            Provider<AlpRepository> tabRepositoryProvider,
            Provider<ChartReportRepository> syncProvider,
            Provider<VisualizationRepository> cacheProvider,
            Provider<EnvironmentRepository> offlineProvider,
            Provider<ImpersonationViewModel> userProvider,
            Provider<FavoritesRepository> favoritesProvider,
            Provider<PushNotificationsRepository> notificationProvider,
            Provider<OfflineModeManager> connectivityProvider,
            Provider<OfflineCacheManager> offlineSessionProvider,
            Provider<ThemeRepository> metadataProvider,
            Provider<PerformanceTraceReporter> analyticsProvider,
            Provider<ScriptSyncController> scriptsProvider,
            Provider<RefreshConfigUpdater> mobilePropertiesProvider, Provider<AppConfigSink> appConfigProvider,
            Provider<MetadataRepository> metadataCacheProvider,
            Provider<BravoTecManager> networkProvider,
            Provider<UserClientCache> userClientProvider,
            Provider<RefreshController> dispatcherProvider,
            Provider<String> instanceIdProvider,
            Provider<CustomPropertiesRepo> serverPropertiesProvider,
            Provider<CustomLanguageRepository> languageProvider) {
        return new TabBarRepositoryFactory(contextProvider, clientProvider, databaseProvider, repositoryProvider, stateResetProvider, tabRepositoryProvider, syncProvider, cacheProvider, offlineProvider, userProvider, favoritesProvider, notificationProvider, connectivityProvider, offlineSessionProvider, metadataProvider, analyticsProvider, scriptsProvider, mobilePropertiesProvider, appConfigProvider, metadataCacheProvider, networkProvider, userClientProvider, dispatcherProvider, instanceIdProvider, serverPropertiesProvider, languageProvider);
    }

    /**
     * Builds a repository from values already in hand; despite their names, 21 parameters are
     * plain values and five are javax.inject.Provider. The order must match the TabBarRepository
     * constructor, where the state-reset and ALP repositories come fifth and sixth, unlike the
     * order of that class's fields.
     */
    public static TabBarRepository newInstance(Context contextProvider,
            RestClient clientProvider, AppDatabase databaseProvider,
            DocumentRepository repositoryProvider,
            ApplicationRepository stateResetProvider, AlpRepository tabRepositoryProvider,
            ChartReportRepository syncProvider, VisualizationRepository cacheProvider,
            EnvironmentRepository offlineProvider,
            javax.inject.Provider<ImpersonationViewModel> userProvider, FavoritesRepository favoritesProvider,
            PushNotificationsRepository notificationProvider,
            OfflineModeManager connectivityProvider,
            javax.inject.Provider<OfflineCacheManager> offlineSessionProvider, ThemeRepository metadataProvider,
            PerformanceTraceReporter analyticsProvider, javax.inject.Provider<ScriptSyncController> scriptsProvider,
            RefreshConfigUpdater mobilePropertiesProvider, AppConfigSink appConfigProvider,
            MetadataRepository metadataCacheProvider, BravoTecManager networkProvider,
            UserClientCache userClientProvider, RefreshController dispatcherProvider,
            javax.inject.Provider<String> instanceIdProvider, javax.inject.Provider<CustomPropertiesRepo> serverPropertiesProvider, CustomLanguageRepository languageProvider) {
        // The constructor call registers the listener, the offline observer and the badge source
        // at once, so calling newInstance has side effects beyond building an object.
        return new TabBarRepository(contextProvider, clientProvider, databaseProvider, repositoryProvider, stateResetProvider, tabRepositoryProvider, syncProvider, cacheProvider, offlineProvider, userProvider, favoritesProvider, notificationProvider, connectivityProvider, offlineSessionProvider, metadataProvider, analyticsProvider, scriptsProvider, mobilePropertiesProvider, appConfigProvider, metadataCacheProvider, networkProvider, userClientProvider, dispatcherProvider, instanceIdProvider, serverPropertiesProvider, languageProvider);
    }

    @Override
    public TabBarRepository get() {
        // Each call resolves the 21 value providers again and builds a new repository; whether the
        // resolved values are shared depends on the providers' scoping.
        return newInstance(this.contextProvider.get(), this.clientProvider.get(), this.databaseProvider.get(), this.repositoryProvider.get(), this.stateResetProvider.get(), this.tabRepositoryProvider.get(), this.syncProvider.get(), this.cacheProvider.get(), this.offlineProvider.get(), this.userProvider, this.favoritesProvider.get(), this.notificationProvider.get(), this.connectivityProvider.get(), this.offlineSessionProvider, this.metadataProvider.get(), this.analyticsProvider.get(), this.scriptsProvider, this.mobilePropertiesProvider.get(), this.appConfigProvider.get(), this.metadataCacheProvider.get(), this.networkProvider.get(), this.userClientProvider.get(), this.dispatcherProvider.get(), this.instanceIdProvider, this.serverPropertiesProvider, this.languageProvider.get());
    }
}
