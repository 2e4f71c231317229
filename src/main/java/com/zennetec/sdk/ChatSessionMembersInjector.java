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
import sections.ThemeHelper;

import theme.ThemeManager;

import transport.NetworkService;
import app.network2.SyncProtocolVersion;

/**
 * Each static method below writes one field of a ChatSession and nothing else, so they can run in
 * any order. Field names often differ from the type they hold (for example networkProvider holds a
 * NetworkService), so match injections by type, not by name.
 */
public final class ChatSessionMembersInjector implements jw.MembersInjector<ChatSession> {
    /**
     * Stores the Lazy itself, so the NetworkService is not created until the session first calls
     * get() on it.
     */
    public static void injectNetworkProvider(ChatSession instance, jw.Lazy<NetworkService> networkProvider) {
        instance.networkProvider = networkProvider;
    }

    public static void injectPollerProvider(ChatSession instance, jw.Lazy<OkHttpConfigurator> pollerProvider) {
        instance.pollerProvider = pollerProvider;
    }

    public static void injectDocumentStore(ChatSession instance, jw.Lazy<DocumentStore> documentStore) {
        instance.documentStore = documentStore;
    }

    public static void injectScriptEngine(ChatSession instance, jw.Lazy<OfflineScriptService> scriptEngine) {
        instance.scriptEngine = scriptEngine;
    }

    public static void injectScriptCacheProvider(ChatSession instance, jw.Lazy<MobileScriptRepository> scriptCacheProvider) {
        instance.scriptCacheProvider = scriptCacheProvider;
    }

    public static void injectRuleEngine(ChatSession instance, jw.Lazy<UiRulesProcessor> ruleEngine) {
        instance.ruleEngine = ruleEngine;
    }

    public static void injectItemSectionProvider(ChatSession instance, jw.Lazy<ItemSectionRepository> itemSectionProvider) {
        instance.itemSectionProvider = itemSectionProvider;
    }

    public static void injectItemSectionStore(ChatSession instance, jw.Lazy<ThemeHelper> itemSectionStore) {
        instance.itemSectionStore = itemSectionStore;
    }

    public static void injectEventBusProvider(ChatSession instance, jw.Lazy<AlertRepository> eventBusProvider) {
        instance.eventBusProvider = eventBusProvider;
    }

    public static void injectAuthTokenProvider(ChatSession instance, jw.Lazy<NotificationCountRepository> authTokenProvider) {
        instance.authTokenProvider = authTokenProvider;
    }

    public static void injectSyncProvider(ChatSession instance, jw.Lazy<SyncManager> syncProvider) {
        instance.syncProvider = syncProvider;
    }

    public static void injectAssistProvider(ChatSession instance,
            jw.Lazy<AssistSearchService> assistProvider) {
        instance.assistProvider = assistProvider;
    }

    public static void injectOfflineDataProvider(ChatSession instance,
            jw.Lazy<OfflineAttachmentUpdater> offlineDataProvider) {
        instance.offlineDataProvider = offlineDataProvider;
    }

    public static void injectOfflineStateProvider(ChatSession instance,
            jw.Lazy<CacheExpiryHandler> offlineStateProvider) {
        instance.offlineStateProvider = offlineStateProvider;
    }

    public static void injectConnectivityProvider(ChatSession instance,
            jw.Lazy<OfflineDatabaseSizer> connectivityProvider) {
        instance.connectivityProvider = connectivityProvider;
    }

    public static void injectOfflineQueueProvider(ChatSession instance,
            jw.Lazy<OfflineDocumentRepository> offlineQueueProvider) {
        instance.offlineQueueProvider = offlineQueueProvider;
    }

    public static void injectQueueProvider(ChatSession instance,
            jw.Lazy<OfflineDocumentLoader> queueProvider) {
        instance.queueProvider = queueProvider;
    }

    public static void injectDatabaseProvider(ChatSession instance,
            jw.Lazy<OfflineReferenceListFactory> databaseProvider) {
        instance.databaseProvider = databaseProvider;
    }

    public static void injectOfflineSyncStateProvider(ChatSession instance,
            jw.Lazy<OfflineRefreshedItemProvider> offlineSyncStateProvider) {
        instance.offlineSyncStateProvider = offlineSyncStateProvider;
    }

    public static void injectOfflineSyncProvider(ChatSession instance,
            jw.Lazy<OfflineCacheManager> offlineSyncProvider) {
        instance.offlineSyncProvider = offlineSyncProvider;
    }

    public static void injectUserProvider(ChatSession instance,
            jw.Lazy<OfflineDownloadStatusRepository> userProvider) {
        instance.userProvider = userProvider;
    }

    public static void injectOfflineStoreProvider(ChatSession instance,
            jw.Lazy<OfflineUserPreferences> offlineStoreProvider) {
        instance.offlineStoreProvider = offlineStoreProvider;
    }

    public static void injectCacheProvider(ChatSession instance,
            jw.Lazy<com.zennetec.sdk.offline.OfflineWriteBackAction> cacheProvider) {
        instance.cacheProvider = cacheProvider;
    }

    public static void injectHttpClientBuilderProvider(ChatSession instance,
            jw.Lazy<HttpClientBuilder> httpClientBuilderProvider) {
        instance.httpClientBuilderProvider = httpClientBuilderProvider;
    }

    public static void injectAttachmentProvider(ChatSession instance,
            jw.Lazy<OutboxViewModel> attachmentProvider) {
        instance.attachmentProvider = attachmentProvider;
    }

    public static void injectConversationProvider(ChatSession instance,
            jw.Lazy<PopupsCache> conversationProvider) {
        instance.conversationProvider = conversationProvider;
    }

    public static void injectThemeProvider(ChatSession instance,
            jw.Lazy<ThemeManager> themeProvider) {
        instance.themeProvider = themeProvider;
    }

    public static void injectStorageProvider(ChatSession instance,
            jw.Lazy<StorageManager> storageProvider) {
        instance.storageProvider = storageProvider;
    }

    public static void injectDownloadProvider(ChatSession instance,
            jw.Lazy<DownloadTracker> downloadProvider) {
        instance.downloadProvider = downloadProvider;
    }

    public static void injectFeatureProvider(ChatSession instance,
            jw.Lazy<PushService> featureProvider) {
        instance.featureProvider = featureProvider;
    }

    public static void injectMetricsProvider(ChatSession instance,
            jw.Lazy<AnalyticsQueueBase> metricsProvider) {
        instance.metricsProvider = metricsProvider;
    }

    public static void injectConfigProvider(ChatSession instance,
            jw.Lazy<RestClient> configProvider) {
        instance.configProvider = configProvider;
    }

    public static void injectEventLogger(ChatSession instance,
            jw.Lazy<AnalyticsReporter> eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectScriptStore(ChatSession instance,
            jw.Lazy<JavascriptEvaluatorManager> scriptStore) {
        instance.scriptStore = scriptStore;
    }

    public static void injectAnalyticsProvider(ChatSession instance,
            jw.Lazy<AppseeAnalyticsTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectScriptRunner(ChatSession instance,
            jw.Lazy<ScriptSyncController> scriptRunner) {
        instance.scriptRunner = scriptRunner;
    }

    public static void injectMetricsExporter(ChatSession instance,
            jw.Lazy<AnalyticsSessionTracker> metricsExporter) {
        instance.metricsExporter = metricsExporter;
    }

    /**
     * This one is an oy.Provider rather than a jw.Lazy, so the session receives the provider as
     * given instead of a once-resolved value.
     */
    public static void injectAuthConfig(ChatSession instance,
            oy.Provider<ServerPropertiesPreferences> authConfig) {
        instance.authConfig = authConfig;
    }

    public static void injectAnalyticsTracker(ChatSession instance,
            jw.Lazy<AppseePropertiesRepository> analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectPluginProvider(ChatSession instance,
            jw.Lazy<PluginRegistry> pluginProvider) {
        instance.pluginProvider = pluginProvider;
    }

    public static void injectActivityProvider(ChatSession instance,
            jw.Lazy<FileDownloader> activityProvider) {
        instance.activityProvider = activityProvider;
    }

    public static void injectPropertiesProvider(ChatSession instance,
            jw.Lazy<UserPropertiesRepository> propertiesProvider) {
        instance.propertiesProvider = propertiesProvider;
    }

    public static void injectScreenProvider(ChatSession instance,
            jw.Lazy<AttachmentFailureRepository> screenProvider) {
        instance.screenProvider = screenProvider;
    }

    /**
     * A Provider of the whole map; the map is obtained only when the session asks for it, not at
     * injection time.
     */
    public static void injectExtras(ChatSession instance,
            oy.Provider<Map<String, Object>> extras) {
        instance.extras = extras;
    }

    public static void injectNavigationProvider(ChatSession instance,
            jw.Lazy<NavigationManager> navigationProvider) {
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
            jw.Lazy<BackgroundLifecycleObserver> uploadProvider) {
        instance.uploadProvider = uploadProvider;
    }

    public static void injectSettingsProvider(ChatSession instance,
            jw.Lazy<ZenmeTixRepo> settingsProvider) {
        instance.settingsProvider = settingsProvider;
    }

    public static void injectMessageProvider(ChatSession instance,
            jw.Lazy<ClientScriptManager> messageProvider) {
        instance.messageProvider = messageProvider;
    }

    public static void injectPollProvider(ChatSession instance,
            jw.Lazy<CookieStore> pollProvider) {
        instance.pollProvider = pollProvider;
    }

    public static void injectLoggerProvider(ChatSession instance,
            jw.Lazy<CriticalNotificationPreferences> loggerProvider) {
        instance.loggerProvider = loggerProvider;
    }

    public static void injectCustomMapLoader(ChatSession instance,
            jw.Lazy<CustomMapLoader> customMapLoader) {
        instance.customMapLoader = customMapLoader;
    }

    /**
     * A Provider, not a Lazy, like the authConfig and extras injections.
     */
    public static void injectPropertiesLazy(ChatSession instance,
            oy.Provider<CustomPropertiesRepo> propertiesLazy) {
        instance.propertiesLazy = propertiesLazy;
    }

    public static void injectSessionProvider(ChatSession instance,
            jw.Lazy<DataAdapter> sessionProvider) {
        instance.sessionProvider = sessionProvider;
    }

    public static void injectServiceProvider(ChatSession instance,
            jw.Lazy<PerformanceTracker> serviceProvider) {
        instance.serviceProvider = serviceProvider;
    }

    public static void injectNetworkClientProvider(ChatSession instance,
            jw.Lazy<SyncProtocolVersion> networkClientProvider) {
        instance.networkClientProvider = networkClientProvider;
    }

    public static void injectChatStateProvider(ChatSession instance,
            jw.Lazy<DateTimePreferences> chatStateProvider) {
        instance.chatStateProvider = chatStateProvider;
    }

    public static void injectDialogProvider(ChatSession instance,
            jw.Lazy<VideoThumbnailStore> dialogProvider) {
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
            jw.Lazy<ImpersonationViewModel> eventsProvider) {
        instance.eventsProvider = eventsProvider;
    }

    public static void injectLanguageProvider(ChatSession instance,
            jw.Lazy<InstanceLanguageRepository> languageProvider) {
        instance.languageProvider = languageProvider;
    }
}
