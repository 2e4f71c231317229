package com.zennetec.sdk;

import accounts.AccountStore;

import app.push2.AlertRepository;
import app.push2.NotificationCountRepository;
import alerts.StorageManager;
import alerts.SyncManager;

import app.veldavex.ClientScriptManager;

import com.zennetec.sdk.analytics.AnalyticsQueueBase;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AnalyticsSessionTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.lanvito.AssistSearchService;
import com.zennetec.sdk.offline.CacheExpiryHandler;
import com.zennetec.sdk.offline.OfflineAttachmentUpdater;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineDatabaseSizer;
import com.zennetec.sdk.offline.OfflineDocumentRepository;
import com.zennetec.sdk.offline.OfflineDownloadStatusRepository;
import com.zennetec.sdk.offline.OfflineReferenceListFactory;
import com.zennetec.sdk.offline.OfflineRefreshedItemProvider;
import com.zennetec.sdk.offline.OfflineDocumentLoader;
import com.zennetec.sdk.offline.OfflineUserPreferences;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.properties.ZenmeTixRepo;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rules.UiRulesProcessor;
import com.zennetec.sdk.scripts.JavascriptEvaluatorManager;
import com.zennetec.sdk.scripts.MobileScriptRepository;
import com.zennetec.sdk.scripts.OfflineScriptService;
import com.zennetec.sdk.scripts.ScriptSyncController;

import app.prefs.CriticalNotificationPreferences;

import documents.DocumentStore;

import downloads.DownloadTracker;

import app.download.FileDownloader;

import httpclient.HttpClientBuilder;

import app.impersonation.ImpersonationViewModel;

import java.util.Map;

import app.language.InstanceLanguageRepository;

import lifecycle.BackgroundLifecycleObserver;

import app.upload.VideoThumbnailStore;

import app.attachments.AttachmentFailureRepository;
import navigation.NavigationManager;

import app.support.CookieStore;
import app.support.OkHttpConfigurator;

import performance.PerformanceTracker;

import plugins.PluginRegistry;

import app.environment.DateTimePreferences;
import app.environment.PopupsCache;

import app.push.PushService;

import sections.ItemSectionRepository;
import app.nass.ThemeHelper;

import theme.ThemeManager;

import transport.NetworkService;
import app.network2.SyncProtocolVersion;

/**
 * Each static method below writes one field of a ChatSession and nothing else, so they can run in
 * any order. Field names often differ from the type they hold (for example networkProvider holds a
 * NetworkService), so match injections by type, not by name.
 */
public final class ChatSessionMembersInjector implements dagger.MembersInjector<ChatSession> {
    /**
     * Stores the Lazy itself, so the NetworkService is not created until the session first calls
     * get() on it.
     */
    public static void injectNetworkProvider(ChatSession instance, dagger.Lazy<NetworkService> networkProvider) {
        instance.networkProvider = networkProvider;
    }

    public static void injectPollerProvider(ChatSession instance, dagger.Lazy<OkHttpConfigurator> pollerProvider) {
        instance.pollerProvider = pollerProvider;
    }

    public static void injectDocumentStore(ChatSession instance, dagger.Lazy<DocumentStore> documentStore) {
        instance.documentStore = documentStore;
    }

    public static void injectScriptEngine(ChatSession instance, dagger.Lazy<OfflineScriptService> scriptEngine) {
        instance.scriptEngine = scriptEngine;
    }

    public static void injectScriptCacheProvider(ChatSession instance, dagger.Lazy<MobileScriptRepository> scriptCacheProvider) {
        instance.scriptCacheProvider = scriptCacheProvider;
    }

    public static void injectRuleEngine(ChatSession instance, dagger.Lazy<UiRulesProcessor> ruleEngine) {
        instance.ruleEngine = ruleEngine;
    }

    public static void injectItemSectionProvider(ChatSession instance, dagger.Lazy<ItemSectionRepository> itemSectionProvider) {
        instance.itemSectionProvider = itemSectionProvider;
    }

    public static void injectItemSectionStore(ChatSession instance, dagger.Lazy<ThemeHelper> itemSectionStore) {
        instance.itemSectionStore = itemSectionStore;
    }

    public static void injectEventBusProvider(ChatSession instance, dagger.Lazy<AlertRepository> eventBusProvider) {
        instance.eventBusProvider = eventBusProvider;
    }

    public static void injectAuthTokenProvider(ChatSession instance, dagger.Lazy<NotificationCountRepository> authTokenProvider) {
        instance.authTokenProvider = authTokenProvider;
    }

    public static void injectSyncProvider(ChatSession instance, dagger.Lazy<SyncManager> syncProvider) {
        instance.syncProvider = syncProvider;
    }

    public static void injectAssistProvider(ChatSession instance,
            dagger.Lazy<AssistSearchService> assistProvider) {
        instance.assistProvider = assistProvider;
    }

    public static void injectOfflineDataProvider(ChatSession instance,
            dagger.Lazy<OfflineAttachmentUpdater> offlineDataProvider) {
        instance.offlineDataProvider = offlineDataProvider;
    }

    public static void injectOfflineStateProvider(ChatSession instance,
            dagger.Lazy<CacheExpiryHandler> offlineStateProvider) {
        instance.offlineStateProvider = offlineStateProvider;
    }

    public static void injectConnectivityProvider(ChatSession instance,
            dagger.Lazy<OfflineDatabaseSizer> connectivityProvider) {
        instance.connectivityProvider = connectivityProvider;
    }

    public static void injectOfflineQueueProvider(ChatSession instance,
            dagger.Lazy<OfflineDocumentRepository> offlineQueueProvider) {
        instance.offlineQueueProvider = offlineQueueProvider;
    }

    public static void injectQueueProvider(ChatSession instance,
            dagger.Lazy<OfflineDocumentLoader> queueProvider) {
        instance.queueProvider = queueProvider;
    }

    public static void injectDatabaseProvider(ChatSession instance,
            dagger.Lazy<OfflineReferenceListFactory> databaseProvider) {
        instance.databaseProvider = databaseProvider;
    }

    public static void injectOfflineSyncStateProvider(ChatSession instance,
            dagger.Lazy<OfflineRefreshedItemProvider> offlineSyncStateProvider) {
        instance.offlineSyncStateProvider = offlineSyncStateProvider;
    }

    public static void injectOfflineSyncProvider(ChatSession instance,
            dagger.Lazy<OfflineCacheManager> offlineSyncProvider) {
        instance.offlineSyncProvider = offlineSyncProvider;
    }

    public static void injectUserProvider(ChatSession instance,
            dagger.Lazy<OfflineDownloadStatusRepository> userProvider) {
        instance.userProvider = userProvider;
    }

    public static void injectOfflineStoreProvider(ChatSession instance,
            dagger.Lazy<OfflineUserPreferences> offlineStoreProvider) {
        instance.offlineStoreProvider = offlineStoreProvider;
    }

    public static void injectCacheProvider(ChatSession instance,
            dagger.Lazy<com.zennetec.sdk.offline.OfflineWriteBackAction> cacheProvider) {
        instance.cacheProvider = cacheProvider;
    }

    public static void injectHttpClientBuilderProvider(ChatSession instance,
            dagger.Lazy<HttpClientBuilder> httpClientBuilderProvider) {
        instance.httpClientBuilderProvider = httpClientBuilderProvider;
    }

    public static void injectAttachmentProvider(ChatSession instance,
            dagger.Lazy<OutboxViewModel> attachmentProvider) {
        instance.attachmentProvider = attachmentProvider;
    }

    public static void injectConversationProvider(ChatSession instance,
            dagger.Lazy<PopupsCache> conversationProvider) {
        instance.conversationProvider = conversationProvider;
    }

    public static void injectThemeProvider(ChatSession instance,
            dagger.Lazy<ThemeManager> themeProvider) {
        instance.themeProvider = themeProvider;
    }

    public static void injectStorageProvider(ChatSession instance,
            dagger.Lazy<StorageManager> storageProvider) {
        instance.storageProvider = storageProvider;
    }

    public static void injectDownloadProvider(ChatSession instance,
            dagger.Lazy<DownloadTracker> downloadProvider) {
        instance.downloadProvider = downloadProvider;
    }

    public static void injectFeatureProvider(ChatSession instance,
            dagger.Lazy<PushService> featureProvider) {
        instance.featureProvider = featureProvider;
    }

    public static void injectMetricsProvider(ChatSession instance,
            dagger.Lazy<AnalyticsQueueBase> metricsProvider) {
        instance.metricsProvider = metricsProvider;
    }

    public static void injectConfigProvider(ChatSession instance,
            dagger.Lazy<RestClient> configProvider) {
        instance.configProvider = configProvider;
    }

    public static void injectEventLogger(ChatSession instance,
            dagger.Lazy<AnalyticsReporter> eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectScriptStore(ChatSession instance,
            dagger.Lazy<JavascriptEvaluatorManager> scriptStore) {
        instance.scriptStore = scriptStore;
    }

    public static void injectAnalyticsProvider(ChatSession instance,
            dagger.Lazy<AppseeAnalyticsTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectScriptRunner(ChatSession instance,
            dagger.Lazy<ScriptSyncController> scriptRunner) {
        instance.scriptRunner = scriptRunner;
    }

    public static void injectMetricsExporter(ChatSession instance,
            dagger.Lazy<AnalyticsSessionTracker> metricsExporter) {
        instance.metricsExporter = metricsExporter;
    }

    /**
     * This one is an oy.Provider rather than a jw.Lazy, so the session receives the provider as
     * given instead of a once-resolved value.
     */
    public static void injectAuthConfig(ChatSession instance,
            javax.inject.Provider<ServerPropertiesPreferences> authConfig) {
        instance.authConfig = authConfig;
    }

    public static void injectAnalyticsTracker(ChatSession instance,
            dagger.Lazy<AppseePropertiesRepository> analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectPluginProvider(ChatSession instance,
            dagger.Lazy<PluginRegistry> pluginProvider) {
        instance.pluginProvider = pluginProvider;
    }

    public static void injectActivityProvider(ChatSession instance,
            dagger.Lazy<FileDownloader> activityProvider) {
        instance.activityProvider = activityProvider;
    }

    public static void injectPropertiesProvider(ChatSession instance,
            dagger.Lazy<UserPropertiesRepository> propertiesProvider) {
        instance.propertiesProvider = propertiesProvider;
    }

    public static void injectScreenProvider(ChatSession instance,
            dagger.Lazy<AttachmentFailureRepository> screenProvider) {
        instance.screenProvider = screenProvider;
    }

    /**
     * A Provider of the whole map; the map is obtained only when the session asks for it, not at
     * injection time.
     */
    public static void injectExtras(ChatSession instance,
            javax.inject.Provider<Map<String, Object>> extras) {
        instance.extras = extras;
    }

    public static void injectNavigationProvider(ChatSession instance,
            dagger.Lazy<NavigationManager> navigationProvider) {
        instance.navigationProvider = navigationProvider;
    }

    /**
     * Injected directly, not lazily: the AuthenticationManager must already exist when the session
     * is injected.
     */
    public static void injectAuthProvider(ChatSession instance,
            AuthenticationManager authProvider) {
        instance.authProvider = authProvider;
    }

    public static void injectUploadProvider(ChatSession instance,
            dagger.Lazy<BackgroundLifecycleObserver> uploadProvider) {
        instance.uploadProvider = uploadProvider;
    }

    public static void injectSettingsProvider(ChatSession instance,
            dagger.Lazy<ZenmeTixRepo> settingsProvider) {
        instance.settingsProvider = settingsProvider;
    }

    public static void injectMessageProvider(ChatSession instance,
            dagger.Lazy<ClientScriptManager> messageProvider) {
        instance.messageProvider = messageProvider;
    }

    public static void injectPollProvider(ChatSession instance,
            dagger.Lazy<CookieStore> pollProvider) {
        instance.pollProvider = pollProvider;
    }

    public static void injectLoggerProvider(ChatSession instance,
            dagger.Lazy<CriticalNotificationPreferences> loggerProvider) {
        instance.loggerProvider = loggerProvider;
    }

    public static void injectCustomMapLoader(ChatSession instance,
            dagger.Lazy<CustomMapLoader> customMapLoader) {
        instance.customMapLoader = customMapLoader;
    }

    /**
     * A Provider, not a Lazy, like the authConfig and extras injections.
     */
    public static void injectPropertiesLazy(ChatSession instance,
            javax.inject.Provider<CustomPropertiesRepo> propertiesLazy) {
        instance.propertiesLazy = propertiesLazy;
    }

    public static void injectSessionProvider(ChatSession instance,
            dagger.Lazy<DataAdapter> sessionProvider) {
        instance.sessionProvider = sessionProvider;
    }

    public static void injectServiceProvider(ChatSession instance,
            dagger.Lazy<PerformanceTracker> serviceProvider) {
        instance.serviceProvider = serviceProvider;
    }

    public static void injectNetworkClientProvider(ChatSession instance,
            dagger.Lazy<SyncProtocolVersion> networkClientProvider) {
        instance.networkClientProvider = networkClientProvider;
    }

    public static void injectChatStateProvider(ChatSession instance,
            dagger.Lazy<DateTimePreferences> chatStateProvider) {
        instance.chatStateProvider = chatStateProvider;
    }

    public static void injectDialogProvider(ChatSession instance,
            dagger.Lazy<VideoThumbnailStore> dialogProvider) {
        instance.dialogProvider = dialogProvider;
    }

    /**
     * Injected directly, like authProvider; AccountStore must already be built before injection.
     */
    public static void injectAccountProvider(ChatSession instance,
            AccountStore accountProvider) {
        instance.accountProvider = accountProvider;
    }

    public static void injectEventsProvider(ChatSession instance,
            dagger.Lazy<ImpersonationViewModel> eventsProvider) {
        instance.eventsProvider = eventsProvider;
    }

    public static void injectLanguageProvider(ChatSession instance,
            dagger.Lazy<InstanceLanguageRepository> languageProvider) {
        instance.languageProvider = languageProvider;
    }
}
