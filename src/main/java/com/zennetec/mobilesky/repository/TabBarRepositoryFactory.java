package com.zennetec.mobilesky.repository;

import android.content.Context;

import environment.BravoTecManager;

import app.language2.CustomLanguageRepository;

import app.refresh2.RefreshConfigUpdater;

import refreshcontroller.RefreshController;

import app.resources2.OfflineModeManager;

import app.theme2.ThemeRepository;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.scripts.ScriptSyncController;

import talronor.PerformanceTraceReporter;

import metadata.MetadataRepository;

import lw.e_2;
import lw.k;

import appconfig.AppConfigSink;

import oy.b;

import app.impersonation.ImpersonationViewModel;

/**
 * Factory for TabBarRepository that creates a new instance, and therefore a new set of observers
 * and listeners, on every get call.
 */
public final class TabBarRepositoryFactory implements e_2<TabBarRepository> {
    private final k<Context> contextProvider;

    private final k<SdkSessionManager> clientProvider;

    private final k<AppDatabase> databaseProvider;

    private final k<DocumentRepository> repositoryProvider;

    private final k<ApplicationRepository> stateResetProvider;

    private final k<AlpRepository> tabRepositoryProvider;

    private final k<ChartReportRepository> syncProvider;

    private final k<VisualizationRepository> cacheProvider;

    private final k<EnvironmentRepository> offlineProvider;

    private final k<ImpersonationViewModel> userProvider;

    private final k<FavoritesRepository> favoritesProvider;

    private final k<PushNotificationsRepository> notificationProvider;

    private final k<OfflineModeManager> connectivityProvider;

    private final k<OfflineCacheManager> offlineSessionProvider;

    private final k<ThemeRepository> metadataProvider;

    private final k<PerformanceTraceReporter> analyticsProvider;

    private final k<ScriptSyncController> scriptsProvider;

    private final k<RefreshConfigUpdater> mobilePropertiesProvider;

    private final k<AppConfigSink> appConfigProvider;

    private final k<MetadataRepository> metadataCacheProvider;

    private final k<BravoTecManager> networkProvider;

    private final k<UserClientCache> userClientProvider;

    private final k<RefreshController> dispatcherProvider;

    private final k<String> instanceIdProvider;

    private final k<CustomPropertiesRepo> serverPropertiesProvider;

    private final k<CustomLanguageRepository> languageProvider;

    /**
     * Keeps one provider per constructor argument of TabBarRepository. The order matches
     * newInstance.
     */
    public TabBarRepositoryFactory(k<Context> contextProvider,
            k<SdkSessionManager> clientProvider, k<AppDatabase> databaseProvider,
            k<DocumentRepository> repositoryProvider,
            k<ApplicationRepository> stateResetProvider,
            k<AlpRepository> tabRepositoryProvider,
            k<ChartReportRepository> syncProvider,
            k<VisualizationRepository> cacheProvider,
            k<EnvironmentRepository> offlineProvider,
            k<ImpersonationViewModel> userProvider,
            k<FavoritesRepository> favoritesProvider,
            k<PushNotificationsRepository> notificationProvider,
            k<OfflineModeManager> connectivityProvider,
            k<OfflineCacheManager> offlineSessionProvider,
            k<ThemeRepository> metadataProvider,
            k<PerformanceTraceReporter> analyticsProvider,
            k<ScriptSyncController> scriptsProvider,
            k<RefreshConfigUpdater> mobilePropertiesProvider,
            k<AppConfigSink> appConfigProvider,
            k<MetadataRepository> metadataCacheProvider,
            k<BravoTecManager> networkProvider,
            k<UserClientCache> userClientProvider,
            k<RefreshController> dispatcherProvider,
            k<String> instanceIdProvider,
            k<CustomPropertiesRepo> serverPropertiesProvider,
            k<CustomLanguageRepository> languageProvider) {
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
     * Static creator that wraps the given providers in a new factory.
     */
    public static TabBarRepositoryFactory create(k<Context> contextProvider,
            k<SdkSessionManager> clientProvider, k<AppDatabase> databaseProvider,
            k<DocumentRepository> repositoryProvider,
            k<ApplicationRepository> stateResetProvider,
            k<AlpRepository> tabRepositoryProvider,
            k<ChartReportRepository> syncProvider,
            k<VisualizationRepository> cacheProvider,
            k<EnvironmentRepository> offlineProvider,
            k<ImpersonationViewModel> userProvider,
            k<FavoritesRepository> favoritesProvider,
            k<PushNotificationsRepository> notificationProvider,
            k<OfflineModeManager> connectivityProvider,
            k<OfflineCacheManager> offlineSessionProvider,
            k<ThemeRepository> metadataProvider,
            k<PerformanceTraceReporter> analyticsProvider,
            k<ScriptSyncController> scriptsProvider,
            k<RefreshConfigUpdater> mobilePropertiesProvider, k<AppConfigSink> appConfigProvider,
            k<MetadataRepository> metadataCacheProvider,
            k<BravoTecManager> networkProvider,
            k<UserClientCache> userClientProvider,
            k<RefreshController> dispatcherProvider,
            k<String> instanceIdProvider,
            k<CustomPropertiesRepo> serverPropertiesProvider,
            k<CustomLanguageRepository> languageProvider) {
        return new TabBarRepositoryFactory(contextProvider, clientProvider, databaseProvider, repositoryProvider, stateResetProvider, tabRepositoryProvider, syncProvider, cacheProvider, offlineProvider, userProvider, favoritesProvider, notificationProvider, connectivityProvider, offlineSessionProvider, metadataProvider, analyticsProvider, scriptsProvider, mobilePropertiesProvider, appConfigProvider, metadataCacheProvider, networkProvider, userClientProvider, dispatcherProvider, instanceIdProvider, serverPropertiesProvider, languageProvider);
    }

    /**
     * Builds the repository directly. The argument order here differs from the field order: the
     * ApplicationRepository and AlpRepository providers come right after DocumentRepository,
     * matching the TabBarRepository constructor.
     */
    public static TabBarRepository newInstance(Context contextProvider,
            SdkSessionManager clientProvider, AppDatabase databaseProvider,
            DocumentRepository repositoryProvider,
            ApplicationRepository stateResetProvider, AlpRepository tabRepositoryProvider,
            ChartReportRepository syncProvider, VisualizationRepository cacheProvider,
            EnvironmentRepository offlineProvider,
            b<ImpersonationViewModel> userProvider, FavoritesRepository favoritesProvider,
            PushNotificationsRepository notificationProvider,
            OfflineModeManager connectivityProvider,
            b<OfflineCacheManager> offlineSessionProvider, ThemeRepository metadataProvider,
            PerformanceTraceReporter analyticsProvider, b<ScriptSyncController> scriptsProvider,
            RefreshConfigUpdater mobilePropertiesProvider, AppConfigSink appConfigProvider,
            MetadataRepository metadataCacheProvider, BravoTecManager networkProvider,
            UserClientCache userClientProvider, RefreshController dispatcherProvider,
            b<String> instanceIdProvider, b<CustomPropertiesRepo> serverPropertiesProvider, CustomLanguageRepository languageProvider) {
        return new TabBarRepository(contextProvider, clientProvider, databaseProvider, repositoryProvider, stateResetProvider, tabRepositoryProvider, syncProvider, cacheProvider, offlineProvider, userProvider, favoritesProvider, notificationProvider, connectivityProvider, offlineSessionProvider, metadataProvider, analyticsProvider, scriptsProvider, mobilePropertiesProvider, appConfigProvider, metadataCacheProvider, networkProvider, userClientProvider, dispatcherProvider, instanceIdProvider, serverPropertiesProvider, languageProvider);
    }

    /**
     * The impersonation view model, offline cache manager, scripts controller, instance id and
     * custom properties are passed as providers and not resolved here. The repository resolves
     * them only when it uses them, so each is read at the time of use.
     */
    @Override
    public TabBarRepository get() {
        return newInstance(this.contextProvider.get(), this.clientProvider.get(), this.databaseProvider.get(), this.repositoryProvider.get(), this.stateResetProvider.get(), this.tabRepositoryProvider.get(), this.syncProvider.get(), this.cacheProvider.get(), this.offlineProvider.get(), this.userProvider, this.favoritesProvider.get(), this.notificationProvider.get(), this.connectivityProvider.get(), this.offlineSessionProvider, this.metadataProvider.get(), this.analyticsProvider.get(), this.scriptsProvider, this.mobilePropertiesProvider.get(), this.appConfigProvider.get(), this.metadataCacheProvider.get(), this.networkProvider.get(), this.userClientProvider.get(), this.dispatcherProvider.get(), this.instanceIdProvider, this.serverPropertiesProvider, this.languageProvider.get());
    }
}
