/*
 * Static setters that fill each injected field of ChatSession from a dependency graph, one method
 * per field, each doing nothing but the assignment. Most fields take a dagger.Lazy, so the
 * dependency is built on the first get() and that same value is kept for the field. Three fields
 * (serverPropertiesPreferencesProvider, customPropertiesRepoProvider, extras) take a
 * javax.inject.Provider, which goes back to the graph on every get(). One field, authProvider,
 * takes the object itself. The methods share no state and need no order among themselves; a field
 * simply keeps whatever ChatSession gave it until its own method runs.
 */
package com.zennetec.sdk;

/**
 * Writes the injected members of ChatSession (field by field, as Dagger generates it).
 */
public final class ChatSession_MembersInjector {
  /**
   * The constructor is private, so the class is never instantiated and is used only through its
   * static methods.
   */
  private ChatSession_MembersInjector() {
  }

  /**
   * As in every method below, the value is written straight into the field with no null check and
   * no copy, and calling the method again replaces the earlier value.
   */
  public static void injectAnalyticsProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.analytics.AppseePropertiesRepository> value) {
    instance.analyticsProvider = value;
  }

  /**
   * The field stores the Lazy unopened, so no ImpersonationViewModel exists until ChatSession
   * first calls get() on it.
   */
  public static void injectImpersonationViewModelProvider(ChatSession instance, dagger.Lazy<app.impersonation.ImpersonationViewModel> value) {
    instance.impersonationViewModelProvider = value;
  }

  public static void injectScriptSyncControllerProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.scripts.ScriptSyncController> value) {
    instance.scriptSyncControllerProvider = value;
  }

  public static void injectJavascriptEvaluatorManagerProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.scripts.JavascriptEvaluatorManager> value) {
    instance.javascriptEvaluatorManagerProvider = value;
  }

  public static void injectDocumentStore(ChatSession instance, dagger.Lazy<com.zennetec.mobilesky.repository.StorageHelper> value) {
    instance.documentStore = value;
  }

  public static void injectScriptEngine(ChatSession instance, dagger.Lazy<com.zennetec.sdk.scripts.AlpRepository> value) {
    instance.scriptEngine = value;
  }

  /**
   * rulesProvider and uiRulesProcessor are two separate fields that both take a Lazy of
   * UiRulesProcessor. Each is written only by its own method, so both methods must run for both
   * fields to be set.
   */
  public static void injectRulesProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.rules.UiRulesProcessor> value) {
    instance.rulesProvider = value;
  }

  public static void injectDataAdapterProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.DataAdapter> value) {
    instance.dataAdapterProvider = value;
  }

  public static void injectFileDownloaderProvider(ChatSession instance, dagger.Lazy<app.download.FileDownloader> value) {
    instance.fileDownloaderProvider = value;
  }

  public static void injectPushServiceProvider(ChatSession instance, dagger.Lazy<app.push.PushService> value) {
    instance.pushServiceProvider = value;
  }

  public static void injectOkHttpClientProvider(ChatSession instance, dagger.Lazy<okhttp3.OkHttpClient> value) {
    instance.okHttpClientProvider = value;
  }

  public static void injectOfflineRefreshedItemProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineRefreshedItemProvider> value) {
    instance.offlineRefreshedItemProvider = value;
  }

  /**
   * offlineStoreProvider and offlineUserPreferences both hold a Lazy of OfflineUserPreferences in
   * separate fields. Setting one does not set the other.
   */
  public static void injectOfflineStoreProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineUserPreferences> value) {
    instance.offlineStoreProvider = value;
  }

  public static void injectReportBodyBuilderProvider(ChatSession instance, dagger.Lazy<app.data.ReportBodyBuilder> value) {
    instance.reportBodyBuilderProvider = value;
  }

  public static void injectSyncProtocolVersionProvider(ChatSession instance, dagger.Lazy<app.network2.SyncProtocolVersion> value) {
    instance.syncProtocolVersionProvider = value;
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

  public static void injectOfflineReferenceListFactoryProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineReferenceListFactory> value) {
    instance.offlineReferenceListFactoryProvider = value;
  }

  public static void injectOfflineDatabaseSizerProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineDatabaseSizer> value) {
    instance.offlineDatabaseSizerProvider = value;
  }

  /**
   * itemSectionProvider and eventBusProvider both take a Lazy of AlertRepository. They are
   * distinct fields, each written only by its own method.
   */
  public static void injectItemSectionProvider(ChatSession instance, dagger.Lazy<app.push2.AlertRepository> value) {
    instance.itemSectionProvider = value;
  }

  public static void injectEventBusProvider(ChatSession instance, dagger.Lazy<app.push2.AlertRepository> value) {
    instance.eventBusProvider = value;
  }

  public static void injectSettingsProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.properties.ZenmeTixRepo> value) {
    instance.settingsProvider = value;
  }

  public static void injectCriticalNotificationPreferencesProvider(ChatSession instance, dagger.Lazy<app.prefs.CriticalNotificationPreferences> value) {
    instance.criticalNotificationPreferencesProvider = value;
  }

  /**
   * languageProvider and languageProvider2 both take a Lazy of InstanceLanguageRepository. Each is
   * written only by its own method.
   */
  public static void injectLanguageProvider(ChatSession instance, dagger.Lazy<app.language.InstanceLanguageRepository> value) {
    instance.languageProvider = value;
  }

  /**
   * Unlike its neighbours, this field takes the AuthenticationManager object itself rather than a
   * Lazy or Provider. That object therefore already exists when injection runs, and the field
   * refers to it directly.
   */
  public static void injectAuthProvider(ChatSession instance, com.zennetec.sdk.auth.AuthenticationManager value) {
    instance.authProvider = value;
  }

  public static void injectScriptCacheProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.scripts.MobileScriptRepository> value) {
    instance.scriptCacheProvider = value;
  }

  public static void injectRestClientProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.RestClient> value) {
    instance.restClientProvider = value;
  }

  public static void injectPopupsCacheProvider(ChatSession instance, dagger.Lazy<app.environment.PopupsCache> value) {
    instance.popupsCacheProvider = value;
  }

  public static void injectSessionSettingsProvider(ChatSession instance, dagger.Lazy<com.zennetec.nowchat.network.SessionSettings> value) {
    instance.sessionSettingsProvider = value;
  }

  public static void injectClientScriptManagerProvider(ChatSession instance, dagger.Lazy<app.veldavex.ClientScriptManager> value) {
    instance.clientScriptManagerProvider = value;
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

  /**
   * A javax.inject.Provider does not keep its first result the way dagger.Lazy does. Each get()
   * asks the graph's binding again, so whether the same ServerPropertiesPreferences comes back
   * each time depends on how that binding is scoped.
   */
  public static void injectServerPropertiesPreferencesProvider(ChatSession instance, javax.inject.Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> value) {
    instance.serverPropertiesPreferencesProvider = value;
  }

  public static void injectVideoThumbnailStoreProvider(ChatSession instance, dagger.Lazy<app.upload.VideoThumbnailStore> value) {
    instance.videoThumbnailStoreProvider = value;
  }

  /**
   * Like serverPropertiesPreferencesProvider, this is a Provider, so every get() goes back to the
   * graph instead of reusing the first CustomPropertiesRepo obtained.
   */
  public static void injectCustomPropertiesRepoProvider(ChatSession instance, javax.inject.Provider<com.zennetec.sdk.properties.CustomPropertiesRepo> value) {
    instance.customPropertiesRepoProvider = value;
  }

  public static void injectOfflineSyncProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineCacheManager> value) {
    instance.offlineSyncProvider = value;
  }

  public static void injectThemeHelperProvider(ChatSession instance, dagger.Lazy<app.nass.ThemeHelper> value) {
    instance.themeHelperProvider = value;
  }

  public static void injectOfflineDownloadStatusRepositoryProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineDownloadStatusRepository> value) {
    instance.offlineDownloadStatusRepositoryProvider = value;
  }

  public static void injectAssistProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.lanvito.LanviToSearchService> value) {
    instance.assistProvider = value;
  }

  public static void injectPushRegistrationManagerProvider(ChatSession instance, dagger.Lazy<app.push2.PushRegistrationManager> value) {
    instance.pushRegistrationManagerProvider = value;
  }

  public static void injectNotificationSettingsDataSourceProvider(ChatSession instance, dagger.Lazy<app.push2.NotificationSettingsDataSource> value) {
    instance.notificationSettingsDataSourceProvider = value;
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

  public static void injectCacheExpiryHandlerProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.CacheExpiryHandler> value) {
    instance.cacheExpiryHandlerProvider = value;
  }

  public static void injectOfflineAttachmentUpdaterProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OfflineAttachmentUpdater> value) {
    instance.offlineAttachmentUpdaterProvider = value;
  }

  public static void injectOutboxViewModelProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.offline.OutboxViewModel> value) {
    instance.outboxViewModelProvider = value;
  }

  public static void injectMetricsProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.analytics.AppseeAnalyticsManager> value) {
    instance.metricsProvider = value;
  }

  public static void injectAnalyticsTracker(ChatSession instance, dagger.Lazy<com.zennetec.sdk.analytics.AnalyticsReporter> value) {
    instance.analyticsTracker = value;
  }

  public static void injectBackgroundLifecycleObserverProvider(ChatSession instance, dagger.Lazy<lifecycle.BackgroundLifecycleObserver> value) {
    instance.backgroundLifecycleObserverProvider = value;
  }

  public static void injectCookieStoreProvider(ChatSession instance, dagger.Lazy<app.support.CookieStore> value) {
    instance.cookieStoreProvider = value;
  }

  public static void injectOkHttpConfiguratorProvider(ChatSession instance, dagger.Lazy<app.support.OkHttpConfigurator> value) {
    instance.okHttpConfiguratorProvider = value;
  }

  /**
   * extras is a Provider of a Map from String to Object. The map is obtained from the graph on
   * each get(); this method only stores the Provider.
   */
  public static void injectExtras(ChatSession instance, javax.inject.Provider<java.util.Map<String,Object>> value) {
    instance.extras = value;
  }

  /**
   * The field takes a Lazy of AppseeAnalyticsTracker, which is a different type from those taken
   * by analyticsProvider, metricsProvider and analyticsTracker.
   */
  public static void injectAppseeAnalyticsTrackerProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> value) {
    instance.appseeAnalyticsTrackerProvider = value;
  }

  public static void injectMetricsExporterProvider(ChatSession instance, dagger.Lazy<com.zennetec.sdk.analytics.MetricsExporter> value) {
    instance.metricsExporterProvider = value;
  }

  public static void injectServiceGraphApi(ChatSession instance, dagger.Lazy<app.network2.ServiceGraphApi> value) {
    instance.serviceGraphApi = value;
  }

  public static void injectUiRulesProcessor(ChatSession instance, dagger.Lazy<com.zennetec.sdk.rules.UiRulesProcessor> value) {
    instance.uiRulesProcessor = value;
  }

  public static void injectNotificationCountRepositoryProvider(ChatSession instance, dagger.Lazy<app.push2.NotificationCountRepository> value) {
    instance.notificationCountRepositoryProvider = value;
  }

  /**
   * The Lazy is stored unopened, and DateTimePreferences is created only when ChatSession first
   * calls get().
   */
  public static void injectDateTimePreferencesProvider(ChatSession instance, dagger.Lazy<app.environment.DateTimePreferences> value) {
    instance.dateTimePreferencesProvider = value;
  }

  public static void injectLanguageProvider2(ChatSession instance, dagger.Lazy<app.language.InstanceLanguageRepository> value) {
    instance.languageProvider2 = value;
  }

  /**
   * The last setter, which follows the same pattern. AgentScheduleRepository is resolved on the
   * first get() of the stored Lazy, and that same instance is returned on later calls.
   */
  public static void injectAgentScheduleProvider(ChatSession instance, dagger.Lazy<schedule.AgentScheduleRepository> value) {
    instance.agentScheduleProvider = value;
  }

}
