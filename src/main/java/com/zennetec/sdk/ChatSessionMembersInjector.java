/*
 * Fills the dependency fields of a ChatSession that already exists. The constructor only stores
 * sixty-one outer providers. injectMembers then calls get() on each of them in a fixed order and
 * hands every result to a matching public static inject method, which writes one ChatSession
 * field. Most results are dagger.Lazy handles, so the service behind a handle is built only when
 * ChatSession first calls get() on it. Three results are nested providers, and two are finished
 * objects that are resolved while injection runs.
 */
package com.zennetec.sdk;

import com.zennetec.sdk.auth.AccountAuthStore;

import app.push2.AlertRepository;
import app.push2.NotificationCountRepository;
import alerts.StorageManager;
import app.push2.PushRegistrationManager;

import app.veldavex.ClientScriptManager;

import com.zennetec.sdk.analytics.AppseeAnalyticsManager;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.MetricsExporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.lanvito.LanviToSearchService;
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
import com.zennetec.sdk.scripts.AlpRepository;
import com.zennetec.sdk.scripts.ScriptSyncController;

import app.prefs.CriticalNotificationPreferences;

import com.zennetec.mobilesky.repository.StorageHelper;

import downloads.DownloadTracker;

import app.download.FileDownloader;

import okhttp3.OkHttpClient;

import app.impersonation.ImpersonationViewModel;

import java.util.Map;

import app.language.InstanceLanguageRepository;

import lifecycle.BackgroundLifecycleObserver;

import app.upload.VideoThumbnailStore;

import app.attachments.AttachmentFailureRepository;
import navigation.NavigationManager;

import app.support.CookieStore;
import app.support.OkHttpConfigurator;

import app.analytics.PerformanceTracer;

import plugins.PluginManager;

import app.environment.DateTimePreferences;
import app.environment.PopupsCache;

import app.push.PushService;

import sections.ItemSectionProvider;
import app.nass.ThemeHelper;

import app.theme2.ThemeRepository;

import transport.NetworkService;
import app.network2.SyncProtocolVersion;

/**
 * Implements Dagger's MembersInjector contract for ChatSession: it sets fields on an instance it
 * did not create instead of calling a constructor. The injector keeps no reference to any
 * ChatSession, so one injector can fill any number of them.
 */
public final class ChatSessionMembersInjector implements dagger.MembersInjector<ChatSession> {
    /**
     * Every field of this Provider-of-Lazy shape returns a dagger.Lazy from get(). That Lazy, not
     * the service, is what reaches ChatSession, so NetworkService is not created until ChatSession
     * first calls get() on networkProvider.
     */
    private final javax.inject.Provider<dagger.Lazy<NetworkService>> networkProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<OkHttpConfigurator>> pollerProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<StorageHelper>> documentStoreProvider;
    private final javax.inject.Provider<dagger.Lazy<AlpRepository>> scriptEngineProvider;
    private final javax.inject.Provider<dagger.Lazy<MobileScriptRepository>> scriptCacheProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<UiRulesProcessor>> ruleEngineProvider;
    private final javax.inject.Provider<dagger.Lazy<ItemSectionProvider>> itemSectionProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<ThemeHelper>> itemSectionStoreProvider;
    private final javax.inject.Provider<dagger.Lazy<AlertRepository>> eventBusProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<NotificationCountRepository>> authTokenProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<PushRegistrationManager>> syncProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<LanviToSearchService>> assistProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<OfflineAttachmentUpdater>> offlineDataProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<CacheExpiryHandler>> offlineStateProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<OfflineDatabaseSizer>> connectivityProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<OfflineDocumentRepository>> offlineQueueProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<OfflineDocumentLoader>> queueProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<OfflineReferenceListFactory>> databaseProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<OfflineRefreshedItemProvider>> offlineSyncStateProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<OfflineCacheManager>> offlineSyncProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<OfflineDownloadStatusRepository>> userProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<OfflineUserPreferences>> offlineStoreProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<com.zennetec.sdk.offline.OfflineWriteBackAction>> cacheProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<OkHttpClient>> httpClientBuilderProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<OutboxViewModel>> attachmentProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<PopupsCache>> conversationProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<ThemeRepository>> themeProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<StorageManager>> storageProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<DownloadTracker>> downloadProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<PushService>> featureProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<AppseeAnalyticsManager>> metricsProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<RestClient>> configProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<AnalyticsReporter>> eventLoggerProvider;
    private final javax.inject.Provider<dagger.Lazy<JavascriptEvaluatorManager>> scriptStoreProvider;
    private final javax.inject.Provider<dagger.Lazy<AppseeAnalyticsTracker>> analyticsProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<ScriptSyncController>> scriptRunnerProvider;
    private final javax.inject.Provider<dagger.Lazy<MetricsExporter>> metricsExporterProvider;
    /**
     * Unlike the Lazy fields, this one returns a javax.inject.Provider, so ChatSession can call
     * get() on it repeatedly. Whether each call returns the same ServerPropertiesPreferences
     * depends on how that type is bound, not on this class.
     */
    private final javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> authConfigProvider;
    private final javax.inject.Provider<dagger.Lazy<AppseePropertiesRepository>> analyticsTrackerProvider;
    private final javax.inject.Provider<dagger.Lazy<PluginManager>> pluginProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<FileDownloader>> activityProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<UserPropertiesRepository>> propertiesProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<AttachmentFailureRepository>> screenProviderProvider;
    /**
     * Returns a provider of a String-to-Object map, not a map. ChatSession obtains the map only
     * when it calls get() on the provider, never at injection time.
     */
    private final javax.inject.Provider<javax.inject.Provider<Map<String, Object>>> extrasProvider;
    private final javax.inject.Provider<dagger.Lazy<NavigationManager>> navigationProviderProvider;
    /**
     * There is no Lazy or nested provider here. The outer get() in injectMembers returns the
     * AuthenticationManager itself, so that object is built, or fetched if it already exists,
     * while injection runs.
     */
    private final javax.inject.Provider<AuthenticationManager> authProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<BackgroundLifecycleObserver>> uploadProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<ZenmeTixRepo>> settingsProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<ClientScriptManager>> messageProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<CookieStore>> pollProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<CriticalNotificationPreferences>> loggerProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<CustomMapLoader>> customMapLoaderProvider;
    /**
     * Same nested-provider shape as authConfig. No CustomPropertiesRepo is obtained during
     * injection.
     */
    private final javax.inject.Provider<javax.inject.Provider<CustomPropertiesRepo>> propertiesLazyProvider;
    private final javax.inject.Provider<dagger.Lazy<DataAdapter>> sessionProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<PerformanceTracer>> serviceProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<SyncProtocolVersion>> networkClientProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<DateTimePreferences>> chatStateProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<VideoThumbnailStore>> dialogProviderProvider;
    /**
     * The outer get() returns the AccountAuthStore object itself. Any exception thrown while
     * producing it propagates out of injectMembers after every earlier field has already been
     * written.
     */
    private final javax.inject.Provider<AccountAuthStore> accountProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<ImpersonationViewModel>> eventsProviderProvider;
    private final javax.inject.Provider<dagger.Lazy<InstanceLanguageRepository>> languageProviderProvider;

    /**
     * Only stores the providers and calls no get(), so nothing is resolved until injectMembers
     * runs. Callers pass arguments by position, and most parameters share the Provider<Lazy<...>>
     * shape. The compiler therefore catches a swap only when the inner types differ.
     */
    public ChatSessionMembersInjector(javax.inject.Provider<dagger.Lazy<NetworkService>> networkProviderProvider, javax.inject.Provider<dagger.Lazy<OkHttpConfigurator>> pollerProviderProvider, javax.inject.Provider<dagger.Lazy<StorageHelper>> documentStoreProvider, javax.inject.Provider<dagger.Lazy<AlpRepository>> scriptEngineProvider, javax.inject.Provider<dagger.Lazy<MobileScriptRepository>> scriptCacheProviderProvider, javax.inject.Provider<dagger.Lazy<UiRulesProcessor>> ruleEngineProvider, javax.inject.Provider<dagger.Lazy<ItemSectionProvider>> itemSectionProviderProvider, javax.inject.Provider<dagger.Lazy<ThemeHelper>> itemSectionStoreProvider, javax.inject.Provider<dagger.Lazy<AlertRepository>> eventBusProviderProvider, javax.inject.Provider<dagger.Lazy<NotificationCountRepository>> authTokenProviderProvider, javax.inject.Provider<dagger.Lazy<PushRegistrationManager>> syncProviderProvider, javax.inject.Provider<dagger.Lazy<LanviToSearchService>> assistProviderProvider, javax.inject.Provider<dagger.Lazy<OfflineAttachmentUpdater>> offlineDataProviderProvider, javax.inject.Provider<dagger.Lazy<CacheExpiryHandler>> offlineStateProviderProvider, javax.inject.Provider<dagger.Lazy<OfflineDatabaseSizer>> connectivityProviderProvider, javax.inject.Provider<dagger.Lazy<OfflineDocumentRepository>> offlineQueueProviderProvider, javax.inject.Provider<dagger.Lazy<OfflineDocumentLoader>> queueProviderProvider, javax.inject.Provider<dagger.Lazy<OfflineReferenceListFactory>> databaseProviderProvider, javax.inject.Provider<dagger.Lazy<OfflineRefreshedItemProvider>> offlineSyncStateProviderProvider, javax.inject.Provider<dagger.Lazy<OfflineCacheManager>> offlineSyncProviderProvider, javax.inject.Provider<dagger.Lazy<OfflineDownloadStatusRepository>> userProviderProvider, javax.inject.Provider<dagger.Lazy<OfflineUserPreferences>> offlineStoreProviderProvider, javax.inject.Provider<dagger.Lazy<com.zennetec.sdk.offline.OfflineWriteBackAction>> cacheProviderProvider, javax.inject.Provider<dagger.Lazy<OkHttpClient>> httpClientBuilderProviderProvider, javax.inject.Provider<dagger.Lazy<OutboxViewModel>> attachmentProviderProvider, javax.inject.Provider<dagger.Lazy<PopupsCache>> conversationProviderProvider, javax.inject.Provider<dagger.Lazy<ThemeRepository>> themeProviderProvider, javax.inject.Provider<dagger.Lazy<StorageManager>> storageProviderProvider, javax.inject.Provider<dagger.Lazy<DownloadTracker>> downloadProviderProvider, javax.inject.Provider<dagger.Lazy<PushService>> featureProviderProvider, javax.inject.Provider<dagger.Lazy<AppseeAnalyticsManager>> metricsProviderProvider, javax.inject.Provider<dagger.Lazy<RestClient>> configProviderProvider, javax.inject.Provider<dagger.Lazy<AnalyticsReporter>> eventLoggerProvider, javax.inject.Provider<dagger.Lazy<JavascriptEvaluatorManager>> scriptStoreProvider, javax.inject.Provider<dagger.Lazy<AppseeAnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<dagger.Lazy<ScriptSyncController>> scriptRunnerProvider, javax.inject.Provider<dagger.Lazy<MetricsExporter>> metricsExporterProvider, javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> authConfigProvider, javax.inject.Provider<dagger.Lazy<AppseePropertiesRepository>> analyticsTrackerProvider, javax.inject.Provider<dagger.Lazy<PluginManager>> pluginProviderProvider, javax.inject.Provider<dagger.Lazy<FileDownloader>> activityProviderProvider, javax.inject.Provider<dagger.Lazy<UserPropertiesRepository>> propertiesProviderProvider, javax.inject.Provider<dagger.Lazy<AttachmentFailureRepository>> screenProviderProvider, javax.inject.Provider<javax.inject.Provider<Map<String, Object>>> extrasProvider, javax.inject.Provider<dagger.Lazy<NavigationManager>> navigationProviderProvider, javax.inject.Provider<AuthenticationManager> authProviderProvider, javax.inject.Provider<dagger.Lazy<BackgroundLifecycleObserver>> uploadProviderProvider, javax.inject.Provider<dagger.Lazy<ZenmeTixRepo>> settingsProviderProvider, javax.inject.Provider<dagger.Lazy<ClientScriptManager>> messageProviderProvider, javax.inject.Provider<dagger.Lazy<CookieStore>> pollProviderProvider, javax.inject.Provider<dagger.Lazy<CriticalNotificationPreferences>> loggerProviderProvider, javax.inject.Provider<dagger.Lazy<CustomMapLoader>> customMapLoaderProvider, javax.inject.Provider<javax.inject.Provider<CustomPropertiesRepo>> propertiesLazyProvider, javax.inject.Provider<dagger.Lazy<DataAdapter>> sessionProviderProvider, javax.inject.Provider<dagger.Lazy<PerformanceTracer>> serviceProviderProvider, javax.inject.Provider<dagger.Lazy<SyncProtocolVersion>> networkClientProviderProvider, javax.inject.Provider<dagger.Lazy<DateTimePreferences>> chatStateProviderProvider, javax.inject.Provider<dagger.Lazy<VideoThumbnailStore>> dialogProviderProvider, javax.inject.Provider<AccountAuthStore> accountProviderProvider, javax.inject.Provider<dagger.Lazy<ImpersonationViewModel>> eventsProviderProvider, javax.inject.Provider<dagger.Lazy<InstanceLanguageRepository>> languageProviderProvider) {
        // Each parameter is assigned to the field of the same name. Because every field is final,
        // leaving one unassigned is a compile error rather than a null at run time.
        this.networkProviderProvider = networkProviderProvider;
        this.pollerProviderProvider = pollerProviderProvider;
        this.documentStoreProvider = documentStoreProvider;
        this.scriptEngineProvider = scriptEngineProvider;
        this.scriptCacheProviderProvider = scriptCacheProviderProvider;
        this.ruleEngineProvider = ruleEngineProvider;
        this.itemSectionProviderProvider = itemSectionProviderProvider;
        this.itemSectionStoreProvider = itemSectionStoreProvider;
        this.eventBusProviderProvider = eventBusProviderProvider;
        this.authTokenProviderProvider = authTokenProviderProvider;
        this.syncProviderProvider = syncProviderProvider;
        this.assistProviderProvider = assistProviderProvider;
        this.offlineDataProviderProvider = offlineDataProviderProvider;
        this.offlineStateProviderProvider = offlineStateProviderProvider;
        this.connectivityProviderProvider = connectivityProviderProvider;
        this.offlineQueueProviderProvider = offlineQueueProviderProvider;
        this.queueProviderProvider = queueProviderProvider;
        this.databaseProviderProvider = databaseProviderProvider;
        this.offlineSyncStateProviderProvider = offlineSyncStateProviderProvider;
        this.offlineSyncProviderProvider = offlineSyncProviderProvider;
        this.userProviderProvider = userProviderProvider;
        this.offlineStoreProviderProvider = offlineStoreProviderProvider;
        this.cacheProviderProvider = cacheProviderProvider;
        this.httpClientBuilderProviderProvider = httpClientBuilderProviderProvider;
        this.attachmentProviderProvider = attachmentProviderProvider;
        this.conversationProviderProvider = conversationProviderProvider;
        this.themeProviderProvider = themeProviderProvider;
        this.storageProviderProvider = storageProviderProvider;
        this.downloadProviderProvider = downloadProviderProvider;
        this.featureProviderProvider = featureProviderProvider;
        this.metricsProviderProvider = metricsProviderProvider;
        this.configProviderProvider = configProviderProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.scriptStoreProvider = scriptStoreProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.scriptRunnerProvider = scriptRunnerProvider;
        this.metricsExporterProvider = metricsExporterProvider;
        this.authConfigProvider = authConfigProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.pluginProviderProvider = pluginProviderProvider;
        this.activityProviderProvider = activityProviderProvider;
        this.propertiesProviderProvider = propertiesProviderProvider;
        this.screenProviderProvider = screenProviderProvider;
        this.extrasProvider = extrasProvider;
        this.navigationProviderProvider = navigationProviderProvider;
        this.authProviderProvider = authProviderProvider;
        this.uploadProviderProvider = uploadProviderProvider;
        this.settingsProviderProvider = settingsProviderProvider;
        this.messageProviderProvider = messageProviderProvider;
        this.pollProviderProvider = pollProviderProvider;
        this.loggerProviderProvider = loggerProviderProvider;
        this.customMapLoaderProvider = customMapLoaderProvider;
        this.propertiesLazyProvider = propertiesLazyProvider;
        this.sessionProviderProvider = sessionProviderProvider;
        this.serviceProviderProvider = serviceProviderProvider;
        this.networkClientProviderProvider = networkClientProviderProvider;
        this.chatStateProviderProvider = chatStateProviderProvider;
        this.dialogProviderProvider = dialogProviderProvider;
        this.accountProviderProvider = accountProviderProvider;
        this.eventsProviderProvider = eventsProviderProvider;
        this.languageProviderProvider = languageProviderProvider;
    }

    /**
     * Resolves each outer provider once per call and writes the result into the instance. Calling
     * it again on the same ChatSession overwrites every field with whatever the providers return
     * on that second call.
     */
    @Override
    public void injectMembers(ChatSession instance) {
        // The calls follow the field declaration order. For the Lazy entries the order does not
        // affect construction, because only handles are obtained. It does affect authProvider and
        // accountProvider, whose objects are produced here. If any get() throws, fields written
        // earlier keep their new values and later fields keep what they held before.
        injectNetworkProvider(instance, networkProviderProvider.get());
        injectPollerProvider(instance, pollerProviderProvider.get());
        injectDocumentStore(instance, documentStoreProvider.get());
        injectScriptEngine(instance, scriptEngineProvider.get());
        injectScriptCacheProvider(instance, scriptCacheProviderProvider.get());
        injectRuleEngine(instance, ruleEngineProvider.get());
        injectItemSectionProvider(instance, itemSectionProviderProvider.get());
        injectItemSectionStore(instance, itemSectionStoreProvider.get());
        injectEventBusProvider(instance, eventBusProviderProvider.get());
        injectAuthTokenProvider(instance, authTokenProviderProvider.get());
        injectSyncProvider(instance, syncProviderProvider.get());
        injectAssistProvider(instance, assistProviderProvider.get());
        injectOfflineDataProvider(instance, offlineDataProviderProvider.get());
        injectOfflineStateProvider(instance, offlineStateProviderProvider.get());
        injectConnectivityProvider(instance, connectivityProviderProvider.get());
        injectOfflineQueueProvider(instance, offlineQueueProviderProvider.get());
        injectQueueProvider(instance, queueProviderProvider.get());
        injectDatabaseProvider(instance, databaseProviderProvider.get());
        injectOfflineSyncStateProvider(instance, offlineSyncStateProviderProvider.get());
        injectOfflineSyncProvider(instance, offlineSyncProviderProvider.get());
        injectUserProvider(instance, userProviderProvider.get());
        injectOfflineStoreProvider(instance, offlineStoreProviderProvider.get());
        injectCacheProvider(instance, cacheProviderProvider.get());
        injectHttpClientBuilderProvider(instance, httpClientBuilderProviderProvider.get());
        injectAttachmentProvider(instance, attachmentProviderProvider.get());
        injectConversationProvider(instance, conversationProviderProvider.get());
        injectThemeProvider(instance, themeProviderProvider.get());
        injectStorageProvider(instance, storageProviderProvider.get());
        injectDownloadProvider(instance, downloadProviderProvider.get());
        injectFeatureProvider(instance, featureProviderProvider.get());
        injectMetricsProvider(instance, metricsProviderProvider.get());
        injectConfigProvider(instance, configProviderProvider.get());
        injectEventLogger(instance, eventLoggerProvider.get());
        injectScriptStore(instance, scriptStoreProvider.get());
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
        injectScriptRunner(instance, scriptRunnerProvider.get());
        injectMetricsExporter(instance, metricsExporterProvider.get());
        // Passes the inner provider itself, not a ServerPropertiesPreferences. The outer get() is
        // the only call made on it here.
        injectAuthConfig(instance, authConfigProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectPluginProvider(instance, pluginProviderProvider.get());
        injectActivityProvider(instance, activityProviderProvider.get());
        injectPropertiesProvider(instance, propertiesProviderProvider.get());
        injectScreenProvider(instance, screenProviderProvider.get());
        // ChatSession receives a provider and must call get() on it to reach the map.
        injectExtras(instance, extrasProvider.get());
        injectNavigationProvider(instance, navigationProviderProvider.get());
        // This get() produces the AuthenticationManager during injection. If it is not built yet,
        // its own dependencies are resolved at this point too, not deferred.
        injectAuthProvider(instance, authProviderProvider.get());
        injectUploadProvider(instance, uploadProviderProvider.get());
        injectSettingsProvider(instance, settingsProviderProvider.get());
        injectMessageProvider(instance, messageProviderProvider.get());
        injectPollProvider(instance, pollProviderProvider.get());
        injectLoggerProvider(instance, loggerProviderProvider.get());
        injectCustomMapLoader(instance, customMapLoaderProvider.get());
        // Passes a provider. The CustomPropertiesRepo is obtained only when ChatSession calls
        // get() on propertiesLazy.
        injectPropertiesLazy(instance, propertiesLazyProvider.get());
        injectSessionProvider(instance, sessionProviderProvider.get());
        injectServiceProvider(instance, serviceProviderProvider.get());
        injectNetworkClientProvider(instance, networkClientProviderProvider.get());
        injectChatStateProvider(instance, chatStateProviderProvider.get());
        injectDialogProvider(instance, dialogProviderProvider.get());
        // The second of the two values resolved to a finished object during injection.
        injectAccountProvider(instance, accountProviderProvider.get());
        injectEventsProvider(instance, eventsProviderProvider.get());
        // When this returns, all sixty-one fields have been written from this call's providers.
        injectLanguageProvider(instance, languageProviderProvider.get());
    }

    /**
     * Writes straight into ChatSession's field, so that field must be visible from this package.
     * Because the method is public and static, it can set this one dependency without an injector
     * instance, replacing whatever the field held.
     */
    public static void injectNetworkProvider(ChatSession instance, dagger.Lazy<NetworkService> networkProvider) {
        instance.networkProvider = networkProvider;
    }

    /**
     * No OkHttpConfigurator is built here. ChatSession's first pollerProvider.get() builds it, and
     * later get() calls on the same Lazy return that same object.
     */
    public static void injectPollerProvider(ChatSession instance, dagger.Lazy<OkHttpConfigurator> pollerProvider) {
        instance.pollerProvider = pollerProvider;
    }

    /**
     * There is no null check. A null Lazy is stored as given and fails only when ChatSession calls
     * get() on documentStore.
     */
    public static void injectDocumentStore(ChatSession instance, dagger.Lazy<StorageHelper> documentStore) {
        instance.documentStore = documentStore;
    }

    /**
     * Replaces any Lazy already held in scriptEngine. An AlpRepository built through the old
     * handle is then no longer reachable from this field.
     */
    public static void injectScriptEngine(ChatSession instance, dagger.Lazy<AlpRepository> scriptEngine) {
        instance.scriptEngine = scriptEngine;
    }

    /**
     * injectMembers calls this with the Lazy from scriptCacheProviderProvider. It can also be
     * called alone to swap just the MobileScriptRepository handle.
     */
    public static void injectScriptCacheProvider(ChatSession instance, dagger.Lazy<MobileScriptRepository> scriptCacheProvider) {
        instance.scriptCacheProvider = scriptCacheProvider;
    }

    /**
     * The UiRulesProcessor is created lazily, so anything its construction needs is resolved at
     * the first ruleEngine.get() at the earliest.
     */
    public static void injectRuleEngine(ChatSession instance, dagger.Lazy<UiRulesProcessor> ruleEngine) {
        instance.ruleEngine = ruleEngine;
    }

    /**
     * The stored value is a Lazy, so ChatSession code must unwrap it with get() before using the
     * ItemSectionProvider.
     */
    public static void injectItemSectionProvider(ChatSession instance, dagger.Lazy<ItemSectionProvider> itemSectionProvider) {
        instance.itemSectionProvider = itemSectionProvider;
    }

    /**
     * The Lazy is stored without being unwrapped, so building the ThemeHelper waits for
     * ChatSession's first itemSectionStore.get().
     */
    public static void injectItemSectionStore(ChatSession instance, dagger.Lazy<ThemeHelper> itemSectionStore) {
        instance.itemSectionStore = itemSectionStore;
    }

    /**
     * Stores the AlertRepository handle only. Nothing is subscribed or created by this assignment.
     */
    public static void injectEventBusProvider(ChatSession instance, dagger.Lazy<AlertRepository> eventBusProvider) {
        instance.eventBusProvider = eventBusProvider;
    }

    /**
     * The NotificationCountRepository behind authTokenProvider is not touched here. This only sets
     * which Lazy ChatSession will ask.
     */
    public static void injectAuthTokenProvider(ChatSession instance, dagger.Lazy<NotificationCountRepository> authTokenProvider) {
        instance.authTokenProvider = authTokenProvider;
    }

    /**
     * Calling this after injectMembers swaps the PushRegistrationManager handle for this one
     * ChatSession only. Other sessions keep theirs.
     */
    public static void injectSyncProvider(ChatSession instance, dagger.Lazy<PushRegistrationManager> syncProvider) {
        instance.syncProvider = syncProvider;
    }

    /**
     * Stores the LanviToSearchService handle. The service is created at ChatSession's first
     * assistProvider.get(), not before.
     */
    public static void injectAssistProvider(ChatSession instance,
            dagger.Lazy<LanviToSearchService> assistProvider) {
        instance.assistProvider = assistProvider;
    }

    /**
     * OfflineAttachmentUpdater is held lazily, so injection does not trigger any work that its
     * construction performs.
     */
    public static void injectOfflineDataProvider(ChatSession instance,
            dagger.Lazy<OfflineAttachmentUpdater> offlineDataProvider) {
        instance.offlineDataProvider = offlineDataProvider;
    }

    /**
     * Replaces offlineStateProvider outright. There is no merging with a previously injected
     * handle.
     */
    public static void injectOfflineStateProvider(ChatSession instance,
            dagger.Lazy<CacheExpiryHandler> offlineStateProvider) {
        instance.offlineStateProvider = offlineStateProvider;
    }

    /**
     * The OfflineDatabaseSizer is built on demand through this Lazy. Later get() calls on the same
     * handle return the first result.
     */
    public static void injectConnectivityProvider(ChatSession instance,
            dagger.Lazy<OfflineDatabaseSizer> connectivityProvider) {
        instance.connectivityProvider = connectivityProvider;
    }

    /**
     * Stores the OfflineDocumentRepository handle as given. A null argument is kept and surfaces
     * only when ChatSession calls get() on it.
     */
    public static void injectOfflineQueueProvider(ChatSession instance,
            dagger.Lazy<OfflineDocumentRepository> offlineQueueProvider) {
        instance.offlineQueueProvider = offlineQueueProvider;
    }

    /**
     * queueProvider receives a Lazy of OfflineDocumentLoader. ChatSession must call get() to reach
     * the loader.
     */
    public static void injectQueueProvider(ChatSession instance,
            dagger.Lazy<OfflineDocumentLoader> queueProvider) {
        instance.queueProvider = queueProvider;
    }

    /**
     * The OfflineReferenceListFactory is not constructed during injection, only when
     * offlineSyncStateProvider's neighbour databaseProvider is first read through get().
     */
    public static void injectDatabaseProvider(ChatSession instance,
            dagger.Lazy<OfflineReferenceListFactory> databaseProvider) {
        instance.databaseProvider = databaseProvider;
    }

    /**
     * Like the other offline handles, this defers building OfflineRefreshedItemProvider until
     * ChatSession first needs it.
     */
    public static void injectOfflineSyncStateProvider(ChatSession instance,
            dagger.Lazy<OfflineRefreshedItemProvider> offlineSyncStateProvider) {
        instance.offlineSyncStateProvider = offlineSyncStateProvider;
    }

    /**
     * Writes the OfflineCacheManager handle into offlineSyncProvider. Nothing else in ChatSession
     * changes.
     */
    public static void injectOfflineSyncProvider(ChatSession instance,
            dagger.Lazy<OfflineCacheManager> offlineSyncProvider) {
        instance.offlineSyncProvider = offlineSyncProvider;
    }

    /**
     * userProvider holds an OfflineDownloadStatusRepository handle. Its value is created at the
     * first userProvider.get().
     */
    public static void injectUserProvider(ChatSession instance,
            dagger.Lazy<OfflineDownloadStatusRepository> userProvider) {
        instance.userProvider = userProvider;
    }

    /**
     * Stores the OfflineUserPreferences handle. Preferences are not read by this method.
     */
    public static void injectOfflineStoreProvider(ChatSession instance,
            dagger.Lazy<OfflineUserPreferences> offlineStoreProvider) {
        instance.offlineStoreProvider = offlineStoreProvider;
    }

    /**
     * The type is spelled out in full because OfflineWriteBackAction is not imported. Only its
     * Lazy handle is stored.
     */
    public static void injectCacheProvider(ChatSession instance,
            dagger.Lazy<com.zennetec.sdk.offline.OfflineWriteBackAction> cacheProvider) {
        instance.cacheProvider = cacheProvider;
    }

    /**
     * The Lazy yields an OkHttpClient instance on get(). Any client setup happens at that first
     * call, not during injection.
     */
    public static void injectHttpClientBuilderProvider(ChatSession instance,
            dagger.Lazy<OkHttpClient> httpClientBuilderProvider) {
        instance.httpClientBuilderProvider = httpClientBuilderProvider;
    }

    /**
     * Stores the OutboxViewModel handle. Creating the view model waits until ChatSession first
     * calls get().
     */
    public static void injectAttachmentProvider(ChatSession instance,
            dagger.Lazy<OutboxViewModel> attachmentProvider) {
        instance.attachmentProvider = attachmentProvider;
    }

    /**
     * conversationProvider gets a PopupsCache handle. The cache object exists only after the first
     * get().
     */
    public static void injectConversationProvider(ChatSession instance,
            dagger.Lazy<PopupsCache> conversationProvider) {
        instance.conversationProvider = conversationProvider;
    }

    /**
     * The ThemeRepository is resolved lazily. This assignment alone does not load any theme.
     */
    public static void injectThemeProvider(ChatSession instance,
            dagger.Lazy<ThemeRepository> themeProvider) {
        instance.themeProvider = themeProvider;
    }

    /**
     * Stores the StorageManager handle for ChatSession. It replaces any earlier value without
     * checking it.
     */
    public static void injectStorageProvider(ChatSession instance,
            dagger.Lazy<StorageManager> storageProvider) {
        instance.storageProvider = storageProvider;
    }

    /**
     * DownloadTracker is reached only through this Lazy. No tracker exists until the first get().
     */
    public static void injectDownloadProvider(ChatSession instance,
            dagger.Lazy<DownloadTracker> downloadProvider) {
        instance.downloadProvider = downloadProvider;
    }

    /**
     * featureProvider holds a PushService handle. Push setup inside that service does not run from
     * this method.
     */
    public static void injectFeatureProvider(ChatSession instance,
            dagger.Lazy<PushService> featureProvider) {
        instance.featureProvider = featureProvider;
    }

    /**
     * Stores the AppseeAnalyticsManager handle, which is created at first use through get().
     */
    public static void injectMetricsProvider(ChatSession instance,
            dagger.Lazy<AppseeAnalyticsManager> metricsProvider) {
        instance.metricsProvider = metricsProvider;
    }

    /**
     * RestClient is in this same package, hence no import. Only the Lazy is stored, so no client
     * is built here.
     */
    public static void injectConfigProvider(ChatSession instance,
            dagger.Lazy<RestClient> configProvider) {
        instance.configProvider = configProvider;
    }

    /**
     * Keeps building AnalyticsReporter out of injection. The first eventLogger.get() creates it.
     */
    public static void injectEventLogger(ChatSession instance,
            dagger.Lazy<AnalyticsReporter> eventLogger) {
        instance.eventLogger = eventLogger;
    }

    /**
     * Stores the JavascriptEvaluatorManager handle. No script runtime is started by this
     * assignment.
     */
    public static void injectScriptStore(ChatSession instance,
            dagger.Lazy<JavascriptEvaluatorManager> scriptStore) {
        instance.scriptStore = scriptStore;
    }

    /**
     * AnalyticsTrackerFactory builds AppseeAnalyticsTracker from an AppseePropertiesRepository,
     * and AnalyticsConfigFactory builds that repository from a ChatSession. Holding the tracker
     * lazily keeps that chain from running while this ChatSession is being injected.
     */
    public static void injectAnalyticsProvider(ChatSession instance,
            dagger.Lazy<AppseeAnalyticsTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    /**
     * Stores the ScriptSyncController handle. Sync is not started by injection.
     */
    public static void injectScriptRunner(ChatSession instance,
            dagger.Lazy<ScriptSyncController> scriptRunner) {
        instance.scriptRunner = scriptRunner;
    }

    /**
     * The MetricsExporter is resolved only on the first metricsExporter.get().
     */
    public static void injectMetricsExporter(ChatSession instance,
            dagger.Lazy<MetricsExporter> metricsExporter) {
        instance.metricsExporter = metricsExporter;
    }

    /**
     * Unlike most fields, this stores a Provider. ChatSession gets a ServerPropertiesPreferences
     * each time it calls get(), as the binding decides.
     */
    public static void injectAuthConfig(ChatSession instance,
            javax.inject.Provider<ServerPropertiesPreferences> authConfig) {
        instance.authConfig = authConfig;
    }

    /**
     * AnalyticsConfigFactory constructs AppseePropertiesRepository with a ChatSession argument. As
     * a Lazy, that construction cannot run during this session's own injection.
     */
    public static void injectAnalyticsTracker(ChatSession instance,
            dagger.Lazy<AppseePropertiesRepository> analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    /**
     * Stores the PluginManager handle. Plugins are not loaded by this method.
     */
    public static void injectPluginProvider(ChatSession instance,
            dagger.Lazy<PluginManager> pluginProvider) {
        instance.pluginProvider = pluginProvider;
    }

    /**
     * activityProvider holds a FileDownloader handle, created on the first get().
     */
    public static void injectActivityProvider(ChatSession instance,
            dagger.Lazy<FileDownloader> activityProvider) {
        instance.activityProvider = activityProvider;
    }

    /**
     * Stores the UserPropertiesRepository handle. AnalyticsUploader reads the user from the same
     * repository type.
     */
    public static void injectPropertiesProvider(ChatSession instance,
            dagger.Lazy<UserPropertiesRepository> propertiesProvider) {
        instance.propertiesProvider = propertiesProvider;
    }

    /**
     * screenProvider receives an AttachmentFailureRepository handle. The repository is created at
     * first use.
     */
    public static void injectScreenProvider(ChatSession instance,
            dagger.Lazy<AttachmentFailureRepository> screenProvider) {
        instance.screenProvider = screenProvider;
    }

    /**
     * Stores a provider of the map. Each read through get() goes back to that provider.
     */
    public static void injectExtras(ChatSession instance,
            javax.inject.Provider<Map<String, Object>> extras) {
        instance.extras = extras;
    }

    /**
     * NavigationManager is held lazily, so injection does not create navigation state.
     */
    public static void injectNavigationProvider(ChatSession instance,
            dagger.Lazy<NavigationManager> navigationProvider) {
        instance.navigationProvider = navigationProvider;
    }

    /**
     * Stores the finished AuthenticationManager. ChatSession uses it directly, without calling
     * get().
     */
    public static void injectAuthProvider(ChatSession instance,
            AuthenticationManager authProvider) {
        instance.authProvider = authProvider;
    }

    /**
     * The same observer type that AnalyticsUploader registers itself with. Held lazily, it is not
     * created by this ChatSession's injection.
     */
    public static void injectUploadProvider(ChatSession instance,
            dagger.Lazy<BackgroundLifecycleObserver> uploadProvider) {
        instance.uploadProvider = uploadProvider;
    }

    /**
     * Stores the ZenmeTixRepo handle for later get() calls.
     */
    public static void injectSettingsProvider(ChatSession instance,
            dagger.Lazy<ZenmeTixRepo> settingsProvider) {
        instance.settingsProvider = settingsProvider;
    }

    /**
     * messageProvider receives a ClientScriptManager handle, which is created on the first get().
     */
    public static void injectMessageProvider(ChatSession instance,
            dagger.Lazy<ClientScriptManager> messageProvider) {
        instance.messageProvider = messageProvider;
    }

    /**
     * Stores the CookieStore handle. No cookies are read or written here.
     */
    public static void injectPollProvider(ChatSession instance,
            dagger.Lazy<CookieStore> pollProvider) {
        instance.pollProvider = pollProvider;
    }

    /**
     * loggerProvider holds a CriticalNotificationPreferences handle, resolved on the first get().
     */
    public static void injectLoggerProvider(ChatSession instance,
            dagger.Lazy<CriticalNotificationPreferences> loggerProvider) {
        instance.loggerProvider = loggerProvider;
    }

    /**
     * CustomMapLoader comes from this package, so it needs no import. The loader is created
     * lazily.
     */
    public static void injectCustomMapLoader(ChatSession instance,
            dagger.Lazy<CustomMapLoader> customMapLoader) {
        instance.customMapLoader = customMapLoader;
    }

    /**
     * Stores a provider. Each get() on propertiesLazy returns a CustomPropertiesRepo as its
     * binding decides.
     */
    public static void injectPropertiesLazy(ChatSession instance,
            javax.inject.Provider<CustomPropertiesRepo> propertiesLazy) {
        instance.propertiesLazy = propertiesLazy;
    }

    /**
     * sessionProvider receives a DataAdapter handle, created at ChatSession's first get().
     */
    public static void injectSessionProvider(ChatSession instance,
            dagger.Lazy<DataAdapter> sessionProvider) {
        instance.sessionProvider = sessionProvider;
    }

    /**
     * Stores the PerformanceTracer handle. No trace starts during injection.
     */
    public static void injectServiceProvider(ChatSession instance,
            dagger.Lazy<PerformanceTracer> serviceProvider) {
        instance.serviceProvider = serviceProvider;
    }

    /**
     * networkClientProvider holds a SyncProtocolVersion handle, resolved on first get().
     */
    public static void injectNetworkClientProvider(ChatSession instance,
            dagger.Lazy<SyncProtocolVersion> networkClientProvider) {
        instance.networkClientProvider = networkClientProvider;
    }

    /**
     * chatStateProvider receives a DateTimePreferences handle, created lazily.
     */
    public static void injectChatStateProvider(ChatSession instance,
            dagger.Lazy<DateTimePreferences> chatStateProvider) {
        instance.chatStateProvider = chatStateProvider;
    }

    /**
     * Stores the VideoThumbnailStore handle for deferred creation.
     */
    public static void injectDialogProvider(ChatSession instance,
            dagger.Lazy<VideoThumbnailStore> dialogProvider) {
        instance.dialogProvider = dialogProvider;
    }

    /**
     * Injected directly, like authProvider; AccountAuthStore must already be built before injection.
     */
    public static void injectAccountProvider(ChatSession instance,
            AccountAuthStore accountProvider) {
        // Stores the object itself, so ChatSession uses it without get(). Calling this again swaps
        // in a different store at once.
        instance.accountProvider = accountProvider;
    }

    /**
     * eventsProvider holds an ImpersonationViewModel handle, created on the first get().
     */
    public static void injectEventsProvider(ChatSession instance,
            dagger.Lazy<ImpersonationViewModel> eventsProvider) {
        instance.eventsProvider = eventsProvider;
    }

    /**
     * The last inject method. InstanceLanguageRepository is resolved only when ChatSession first
     * calls get() on languageProvider.
     */
    public static void injectLanguageProvider(ChatSession instance,
            dagger.Lazy<InstanceLanguageRepository> languageProvider) {
        instance.languageProvider = languageProvider;
    }
}
