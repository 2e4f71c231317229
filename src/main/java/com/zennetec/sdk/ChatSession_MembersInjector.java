package com.zennetec.sdk;

/**
 * Writes the injected members of ChatSession (field by field, as Dagger generates it).
 */
public final class ChatSession_MembersInjector {
  private ChatSession_MembersInjector() {
  }

  public static void injectAnalyticsProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.analytics.AppseePropertiesRepository> value) {
    instance.analyticsProvider = value;
  }

  public static void injectEventsProvider(ChatSession instance, dagger.Lazy<app.impersonation.ImpersonationViewModel> value) {
    instance.eventsProvider = value;
  }

  public static void injectScriptRunner(ChatSession instance, dagger.Lazy<com.zennetec.sdk.scripts.ScriptSyncController> value) {
    instance.scriptRunner = value;
  }

  public static void injectScriptStore(ChatSession instance, dagger.Lazy<com.zennetec.sdk.scripts.JavascriptEvaluatorManager> value) {
    instance.scriptStore = value;
  }

  public static void injectDocumentStore(ChatSession instance, dagger.Lazy<com.zennetec.mobilesky.repository.StorageHelper> value) {
    instance.documentStore = value;
  }

  public static void injectScriptEngine(ChatSession instance, dagger.Lazy<com.zennetec.sdk.scripts.AlpRepository> value) {
    instance.scriptEngine = value;
  }

  public static void injectRulesProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.rules.UiRulesProcessor> value) {
    instance.rulesProvider = value;
  }

  public static void injectDataAdapterProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.DataAdapter> value) {
    instance.dataAdapterProvider = value;
  }

  public static void injectActivityProvider(ChatSession instance, dagger.Lazy<app.download.FileDownloader> value) {
    instance.activityProvider = value;
  }

  public static void injectFeatureProvider(ChatSession instance, dagger.Lazy<app.push.PushService> value) {
    instance.featureProvider = value;
  }

  public static void injectHttpClientBuilderProvider(ChatSession instance, dagger.Lazy<okhttp3.OkHttpClient> value) {
    instance.httpClientBuilderProvider = value;
  }

  public static void injectOfflineSyncStateProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineRefreshedItemProvider> value) {
    instance.offlineSyncStateProvider = value;
  }

  public static void injectOfflineStoreProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineUserPreferences> value) {
    instance.offlineStoreProvider = value;
  }

  public static void injectReportBodyBuilderProvider(ChatSession instance, dagger.Lazy<app.data.ReportBodyBuilder> value) {
    instance.reportBodyBuilderProvider = value;
  }

  public static void injectNetworkClientProvider(ChatSession instance, dagger.Lazy<app.network2.SyncProtocolVersion> value) {
    instance.networkClientProvider = value;
  }

  public static void injectPropertiesProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.properties.UserPropertiesRepository> value) {
    instance.propertiesProvider = value;
  }

  public static void injectUiThemeProvider(ChatSession instance, dagger.Lazy<app.theme2.ThemeRepository> value) {
    instance.uiThemeProvider = value;
  }

  public static void injectAccessStateRepository(ChatSession instance, dagger.Lazy<app.access.AccessStateRepository> value) {
    instance.accessStateRepository = value;
  }

  public static void injectOfflineQueueProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineReferenceListFactory> value) {
    instance.offlineQueueProvider = value;
  }

  public static void injectConnectivityProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineDatabaseSizer> value) {
    instance.connectivityProvider = value;
  }

  public static void injectItemSectionProvider(ChatSession instance, dagger.Lazy<app.push2.AlertRepository> value) {
    instance.itemSectionProvider = value;
  }

  public static void injectEventBusProvider(ChatSession instance, dagger.Lazy<app.push2.AlertRepository> value) {
    instance.eventBusProvider = value;
  }

  public static void injectSettingsProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.properties.ZenmeTixRepo> value) {
    instance.settingsProvider = value;
  }

  public static void injectChatStateProvider(ChatSession instance, dagger.Lazy<app.prefs.CriticalNotificationPreferences> value) {
    instance.chatStateProvider = value;
  }

  public static void injectLanguageProvider(ChatSession instance, dagger.Lazy<app.language.InstanceLanguageRepository> value) {
    instance.languageProvider = value;
  }

  public static void injectAuthProvider(ChatSession instance, com.zennetec.sdk.auth.AuthenticationManager value) {
    instance.authProvider = value;
  }

  public static void injectScriptCacheProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.scripts.MobileScriptRepository> value) {
    instance.scriptCacheProvider = value;
  }

  public static void injectConfigProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.RestClient> value) {
    instance.configProvider = value;
  }

  public static void injectServiceProvider(ChatSession instance, dagger.Lazy<app.environment.PopupsCache> value) {
    instance.serviceProvider = value;
  }

  public static void injectSessionSettingsProvider(ChatSession instance, dagger.Lazy<com.zennetec.nowchat.network.SessionSettings> value) {
    instance.sessionSettingsProvider = value;
  }

  public static void injectMessageProvider(ChatSession instance, dagger.Lazy<app.veldavex.ClientScriptManager> value) {
    instance.messageProvider = value;
  }

  public static void injectDebugPreferencesProvider(ChatSession instance, dagger.Lazy<app.injection.debug.DebugPreferences> value) {
    instance.debugPreferencesProvider = value;
  }

  public static void injectAttachmentFileStoreProvider(ChatSession instance, dagger.Lazy<app.attachments.AttachmentFileStore> value) {
    instance.attachmentFileStoreProvider = value;
  }

  public static void injectCustomMapLoaderProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.CustomMapLoader> value) {
    instance.customMapLoaderProvider = value;
  }

  public static void injectAttachmentFailureRepositoryProvider(ChatSession instance, dagger.Lazy<app.attachments.AttachmentFailureRepository> value) {
    instance.attachmentFailureRepositoryProvider = value;
  }

  public static void injectAuthConfig(ChatSession instance, javax.inject.Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> value) {
    instance.authConfig = value;
  }

  public static void injectVideoThumbnailStoreProvider(ChatSession instance, dagger.Lazy<app.upload.VideoThumbnailStore> value) {
    instance.videoThumbnailStoreProvider = value;
  }

  public static void injectPropertiesLazy(ChatSession instance, javax.inject.Provider<com.zennetec.sdk.properties.CustomPropertiesRepo> value) {
    instance.propertiesLazy = value;
  }

  public static void injectOfflineSyncProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineCacheManager> value) {
    instance.offlineSyncProvider = value;
  }

  public static void injectThemeHelperProvider(ChatSession instance, dagger.Lazy<app.nass.ThemeHelper> value) {
    instance.themeHelperProvider = value;
  }

  public static void injectUserProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineDownloadStatusRepository> value) {
    instance.userProvider = value;
  }

  public static void injectAssistProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.lanvito.LanviToSearchService> value) {
    instance.assistProvider = value;
  }

  public static void injectSyncProvider(ChatSession instance, dagger.Lazy<app.push2.PushRegistrationManager> value) {
    instance.syncProvider = value;
  }

  public static void injectAdaptersTransformerProvider(ChatSession instance, dagger.Lazy<app.push2.NotificationSettingsDataSource> value) {
    instance.adaptersTransformerProvider = value;
  }

  public static void injectOfflineDocumentLoader(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineDocumentLoader> value) {
    instance.offlineDocumentLoader = value;
  }

  public static void injectWriteBackActionProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineWriteBackAction> value) {
    instance.writeBackActionProvider = value;
  }

  public static void injectOfflineUserPreferences(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineUserPreferences> value) {
    instance.offlineUserPreferences = value;
  }

  public static void injectRuleEngine(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.CacheExpiryHandler> value) {
    instance.ruleEngine = value;
  }

  public static void injectOfflineDataProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineAttachmentUpdater> value) {
    instance.offlineDataProvider = value;
  }

  public static void injectDataProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OutboxViewModel> value) {
    instance.dataProvider = value;
  }

  public static void injectMetricsProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.analytics.AppseeAnalyticsManager> value) {
    instance.metricsProvider = value;
  }

  public static void injectAnalyticsTracker(ChatSession instance, dagger.Lazy<com.zennetec.sdk.analytics.AnalyticsReporter> value) {
    instance.analyticsTracker = value;
  }

  public static void injectUploadProvider(ChatSession instance, dagger.Lazy<lifecycle.BackgroundLifecycleObserver> value) {
    instance.uploadProvider = value;
  }

  public static void injectDialogProvider(ChatSession instance, dagger.Lazy<app.support.CookieStore> value) {
    instance.dialogProvider = value;
  }

  public static void injectPollerProvider(ChatSession instance, dagger.Lazy<app.support.OkHttpConfigurator> value) {
    instance.pollerProvider = value;
  }

  public static void injectExtras(ChatSession instance, javax.inject.Provider<java.util.Map<String,Object>> value) {
    instance.extras = value;
  }

  public static void injectAppseeAnalyticsTrackerProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> value) {
    instance.appseeAnalyticsTrackerProvider = value;
  }

  public static void injectLoggerProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.analytics.MetricsExporter> value) {
    instance.loggerProvider = value;
  }

  public static void injectServiceGraphApi(ChatSession instance, dagger.Lazy<app.network2.ServiceGraphApi> value) {
    instance.serviceGraphApi = value;
  }

  public static void injectUiRulesProcessor(ChatSession instance, dagger.Lazy<com.zennetec.sdk.rules.UiRulesProcessor> value) {
    instance.uiRulesProcessor = value;
  }

  public static void injectAuthTokenProvider(ChatSession instance, dagger.Lazy<app.push2.NotificationCountRepository> value) {
    instance.authTokenProvider = value;
  }

  public static void injectDateTimePreferencesProvider(ChatSession instance, dagger.Lazy<app.environment.DateTimePreferences> value) {
    instance.dateTimePreferencesProvider = value;
  }

  public static void injectLanguageProvider2(ChatSession instance, dagger.Lazy<app.language.InstanceLanguageRepository> value) {
    instance.languageProvider2 = value;
  }

  public static void injectAgentScheduleProvider(ChatSession instance, dagger.Lazy<schedule.AgentScheduleRepository> value) {
    instance.agentScheduleProvider = value;
  }

}
