/*
 * Holds one instance's connection settings and hands out that instance's services from a
 * per-session dependency graph. The constructor stores the settings and builds an AMB message-bus
 * client whose callbacks reach back into this object. It then builds the session component around
 * this session and that client, and injects this object's fields from it. Most getters resolve a
 * dagger.Lazy on the first call and return that cached object afterwards; the Provider-typed
 * fields go back to the graph on every call. Many getters are aliases that return the same field
 * under another name, and within this class only offlineMode changes after construction.
 */
package com.zennetec.sdk;

import app.support.OkHttpConfigurator;

import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.analytics.MetricsExporter;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineDocumentLoader;
import com.zennetec.sdk.offline.OfflineDownloadStatusRepository;
import com.zennetec.sdk.offline.OfflineReferenceListFactory;
import com.zennetec.sdk.offline.OfflineRefreshedItemProvider;
import com.zennetec.sdk.offline.OfflineUserPreferences;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.scripts.JavascriptEvaluatorManager;
import com.zennetec.sdk.scripts.ScriptSyncController;

import java.util.HashMap;
import java.util.Map;

import javax.net.SocketFactory;

import app.attachments.AttachmentFailureRepository;
import app.attachments.AttachmentFileStore;


import app.push2.NotificationSettingsDataSource;
import app.push2.PushRegistrationManager;

import app.injection.debug.DebugPreferences;
import app.network2.SyncProtocolVersion;

import app.impersonation.ImpersonationViewModel;

import okhttp3.OkHttpClient;

import app.data.ReportBodyBuilder;
import timber.log.Timber;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * ChatSession is responsible for providing dependencies to other classes in the application.
 */
public class ChatSession {

  private final app.di4.AppComponent component;
  private final String instanceUrl;
  private final String instanceName;
  private final ApiVersion sessionConfig;
  private final boolean debugMode;
  private final boolean guestSession;
  private final String userAgent;
  private final boolean notificationsEnabled;
  private final boolean offlineCapable;
  private final String rootUrl;
  /**
   * Passed to the component builder, so this client exists before any injected field is filled.
   */
  private final com.zennetec.amb.AMBClient ambClient;

  /**
   * Each dagger.Lazy field stays unresolved until its first get(), then keeps returning the object
   * it made. None of them can be used before injectSession has run in the constructor.
   */
  @javax.inject.Inject
  dagger.Lazy<AppseePropertiesRepository> analyticsProvider;
  @javax.inject.Inject
  dagger.Lazy<ImpersonationViewModel> impersonationViewModelProvider;
  @javax.inject.Inject
  dagger.Lazy<ScriptSyncController> scriptSyncControllerProvider;
  @javax.inject.Inject
  dagger.Lazy<JavascriptEvaluatorManager> javascriptEvaluatorManagerProvider;
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.mobilesky.repository.StorageHelper> documentStore;
  @javax.inject.Inject
  public dagger.Lazy<com.zennetec.sdk.scripts.AlpRepository> scriptEngine;
  @javax.inject.Inject
  public dagger.Lazy<com.zennetec.sdk.rules.UiRulesProcessor> rulesProvider;
  @javax.inject.Inject
  public dagger.Lazy<DataAdapter> dataAdapterProvider;
  @javax.inject.Inject
  dagger.Lazy<app.download.FileDownloader> fileDownloaderProvider;
  @javax.inject.Inject
  dagger.Lazy<app.push.PushService> pushServiceProvider;
  @javax.inject.Inject
  dagger.Lazy<OkHttpClient> okHttpClientProvider;
  @javax.inject.Inject
  dagger.Lazy<OfflineRefreshedItemProvider> offlineRefreshedItemProvider;
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.sdk.offline.OfflineUserPreferences> offlineStoreProvider;
  @javax.inject.Inject
  dagger.Lazy<ReportBodyBuilder> reportBodyBuilderProvider;
  @javax.inject.Inject
  dagger.Lazy<SyncProtocolVersion> syncProtocolVersionProvider;
  @javax.inject.Inject
  dagger.Lazy<UserPropertiesRepository> propertiesProvider;
  @javax.inject.Inject
  dagger.Lazy<app.theme2.ThemeRepository> uiThemeProvider;
  @javax.inject.Inject
  dagger.Lazy<app.access.AccessStateRepository> accessStateRepository;
  @javax.inject.Inject
  dagger.Lazy<OfflineReferenceListFactory> offlineReferenceListFactoryProvider;
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.sdk.offline.OfflineDatabaseSizer> offlineDatabaseSizerProvider;
  /**
   * itemSectionProvider and eventBusProvider are two separate Lazy handles of the same type;
   * getAlertsCache reads this one and getAlertRepository reads the next. Each Lazy caches on its
   * own, so the two give one shared instance only when the binding is scoped.
   */
  @javax.inject.Inject
  dagger.Lazy<app.push2.AlertRepository> itemSectionProvider;
  @javax.inject.Inject
  dagger.Lazy<app.push2.AlertRepository> eventBusProvider;
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.sdk.properties.ZenmeTixRepo> settingsProvider;
  @javax.inject.Inject
  dagger.Lazy<app.prefs.CriticalNotificationPreferences> criticalNotificationPreferencesProvider;
  /**
   * getPpsCache reads this handle and getInstanceLanguageRepository reads languageProvider2. Each
   * caches separately, so they share an instance only if the binding is scoped.
   */
  @javax.inject.Inject
  dagger.Lazy<app.language.InstanceLanguageRepository> languageProvider;
  /**
   * Injected directly rather than lazily, so it is built during injectSession; the constructor
   * calls it on the very next line, and the AMB token callback also uses it.
   */
  @javax.inject.Inject
  public AuthenticationManager authProvider;
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.sdk.scripts.MobileScriptRepository> scriptCacheProvider;
  @javax.inject.Inject
  dagger.Lazy<RestClient> restClientProvider;
  @javax.inject.Inject
  dagger.Lazy<app.environment.PopupsCache> popupsCacheProvider;
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.nowchat.network.SessionSettings> sessionSettingsProvider;
  @javax.inject.Inject
  dagger.Lazy<app.veldavex.ClientScriptManager> clientScriptManagerProvider;
  @javax.inject.Inject
  dagger.Lazy<DebugPreferences> debugPreferencesProvider;
  @javax.inject.Inject
  public dagger.Lazy<AttachmentFileStore> attachmentFileStoreProvider;
  @javax.inject.Inject
  dagger.Lazy<CustomMapLoader> customMapLoaderProvider;
  @javax.inject.Inject
  public dagger.Lazy<AttachmentFailureRepository> attachmentFailureRepositoryProvider;
  /**
   * A Provider, not a Lazy: every get() goes back to the graph. The three getters that read it
   * return one shared object only when the binding is scoped.
   */
  @javax.inject.Inject
  javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
  @javax.inject.Inject
  public dagger.Lazy<app.upload.VideoThumbnailStore> videoThumbnailStoreProvider;
  /**
   * A Provider, so getCustomPropertiesRepo and getCustomProperties ask the graph again on each
   * call.
   */
  @javax.inject.Inject
  javax.inject.Provider<CustomPropertiesRepo> customPropertiesRepoProvider;
  @javax.inject.Inject
  dagger.Lazy<OfflineCacheManager> offlineSyncProvider;
  @javax.inject.Inject
  dagger.Lazy<app.nass.ThemeHelper> themeHelperProvider;
  @javax.inject.Inject
  dagger.Lazy<OfflineDownloadStatusRepository> offlineDownloadStatusRepositoryProvider;
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.sdk.lanvito.LanviToSearchService> assistProvider;
  @javax.inject.Inject
  dagger.Lazy<PushRegistrationManager> pushRegistrationManagerProvider;
  @javax.inject.Inject
  dagger.Lazy<NotificationSettingsDataSource> notificationSettingsDataSourceProvider;
  @javax.inject.Inject
  dagger.Lazy<OfflineDocumentLoader> offlineDocumentLoader;
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.sdk.offline.OfflineWriteBackAction> writeBackActionProvider;
  @javax.inject.Inject
  dagger.Lazy<OfflineUserPreferences> offlineUserPreferences;
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.sdk.offline.CacheExpiryHandler> cacheExpiryHandlerProvider;
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.sdk.offline.OfflineAttachmentUpdater> offlineAttachmentUpdaterProvider;
  @javax.inject.Inject
  dagger.Lazy<OutboxViewModel> outboxViewModelProvider;
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.sdk.analytics.AppseeAnalyticsManager> metricsProvider;
  @javax.inject.Inject
  dagger.Lazy<AnalyticsReporter> analyticsTracker;
  @javax.inject.Inject
  dagger.Lazy<lifecycle.BackgroundLifecycleObserver> backgroundLifecycleObserverProvider;
  @javax.inject.Inject
  dagger.Lazy<app.support.CookieStore> cookieStoreProvider;
  @javax.inject.Inject
  dagger.Lazy<OkHttpConfigurator> okHttpConfiguratorProvider;
  /**
   * A Provider, so each getExtras call asks the graph for the map again instead of reusing the
   * first one.
   */
  @javax.inject.Inject
  javax.inject.Provider<Map<String, Object>> extras;
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;
  @javax.inject.Inject
  dagger.Lazy<MetricsExporter> metricsExporterProvider;
  @javax.inject.Inject
  dagger.Lazy<app.network2.ServiceGraphApi> serviceGraphApi;
  /**
   * A second Lazy handle of the same type as the public rulesProvider field; getUiRulesProcessor
   * reads this one.
   */
  @javax.inject.Inject
  dagger.Lazy<com.zennetec.sdk.rules.UiRulesProcessor> uiRulesProcessor;
  @javax.inject.Inject
  dagger.Lazy<app.push2.NotificationCountRepository> notificationCountRepositoryProvider;
  @javax.inject.Inject
  dagger.Lazy<app.environment.DateTimePreferences> dateTimePreferencesProvider;
  @javax.inject.Inject
  dagger.Lazy<app.language.InstanceLanguageRepository> languageProvider2;
  /**
   * Starts false. setOfflineMode and setSecure write it; isOfflineMode, isSecure and
   * isOfflineEnabled return it, and isOnline returns its negation.
   */
  private boolean offlineMode;

  /**
   * The order of steps is fixed. The AMB callbacks read okHttpClientProvider and authProvider only
   * when invoked, and both are null until injectSession runs, so the callbacks must not fire
   * before the end of this constructor.
   */
  public ChatSession(app.di4.SdkComponent sdkComponent,
                     String instanceUrl,
                     String instanceName,
                     ApiVersion apiVersion,
                     boolean debugMode,
                     boolean guestSession,
                     String userAgent,
                     boolean notificationsEnabled,
                     boolean offlineCapable,
                     String rootUrl) {
    this.instanceUrl = instanceUrl;
    this.instanceName = instanceName;
    this.sessionConfig = apiVersion;
    this.debugMode = debugMode;
    this.guestSession = guestSession;
    this.userAgent = userAgent;
    this.notificationsEnabled = notificationsEnabled;
    this.offlineCapable = offlineCapable;
    this.rootUrl = rootUrl;

    // Callbacks the AMB client uses to get an HTTP client builder and a socket factory, and to
    // report an invalid token. Their bodies read this session's fields at call time, not when the
    // object is created.
    app.amb.AmbDependencies authListener = new app.amb.AmbDependencies() {
      @Override
      public OkHttpClient.Builder provideOkHttpClientBuilder() {
        // Starts from the session's OkHttpClient through newBuilder. The AMB client can add its
        // own settings without changing that client, while still sharing its connection pool.
        return okHttpClientProvider.get().newBuilder();
      }

      @Override
      public void authBecameInvalid() {
        // Requests a fresh access token on the io scheduler. A success only logs; any error logs
        // and then logs out through sdkComponent.session().
        authProvider.fetchFreshAccessToken()
            .subscribeOn(Schedulers.io())
            .subscribe(u -> Timber.e("Token refreshed - now what?"),
                throwable -> {
                  Timber.e(throwable, "NowChat unable to refresh token - logging out");
                  sdkComponent.session().logout();
                });
      }

      @Override
      public SocketFactory provideSocketFactory() {
        return sdkComponent.provideSocketFactory();
      }

      @Override
      public boolean isGuestSession() {
        return false;
      }
    };

    // The client is created for instanceUrl and must exist before the component, whose builder
    // takes it.
    ambClient = sdkComponent.ambClient(instanceUrl, authListener);

    // setSession(this) puts this session into the graph. The params map starts empty, and the AMB
    // client built above is added as well.
    component = sdkComponent.requestBuilder()
        .setSession(this)
        .setParams(new HashMap<>())
        .setAmbClient(ambClient)
        .build();
    // Fills the @Inject fields declared above. Until this call they are null, which is why this
    // step must come before the next line and before any AMB callback runs.
    component.injectSession(this); // inject itself
    // Runs on the injected AuthenticationManager, so it depends on the injection above having
    // completed.
    authProvider.restoreSavedAccount2();
  }

  /** The session's AMB (message bus) client. */
  public com.zennetec.amb.AMBClient getAmbClient() {
    return ambClient;
  }

  public String getApiUrl() {
    return rootUrl;
  }

  public ImpersonationViewModel getImpersonationViewModel() {
    return impersonationViewModelProvider.get();
  }

  public com.zennetec.nowchat.network.SessionSettings getSessionSettings() {
    return sessionSettingsProvider.get();
  }

  public DebugPreferences getDebugPreferences() {
    return debugPreferencesProvider.get();
  }

  public OkHttpConfigurator getOkHttpConfigurator() {
    return okHttpConfiguratorProvider.get();
  }

  public com.zennetec.mobilesky.repository.StorageHelper getDocumentStore() {
    return documentStore.get();
  }

  public com.zennetec.sdk.scripts.MobileScriptRepository getMobileScriptRepository() {
    return scriptCacheProvider.get();
  }


  public app.nass.ThemeHelper getThemeHelper() {
    return themeHelperProvider.get();
  }

  /**
   * Reads eventBusProvider, while getAlertsCache reads itemSectionProvider. These are separate
   * Lazy handles, so the two getters may return different objects.
   */
  public app.push2.AlertRepository getAlertRepository() {
    return eventBusProvider.get();
  }

  public app.push2.AlertRepository getAlertsCache() {
    return itemSectionProvider.get();
  }

  public NotificationSettingsDataSource getNotificationSettingsDataSource() {
    return notificationSettingsDataSourceProvider.get();
  }

  public com.zennetec.sdk.lanvito.LanviToSearchService getLanviToSearchService() {
    return assistProvider.get();
  }

  // No part of this version provides item sections or plugins to a session; they read as absent.

  public sections.ItemSectionProvider getItemSectionProvider() {
    // Callers must check for null before using the result, as they must for getPluginManager.
    return null;
  }

  public plugins.PluginManager getPluginManager() {
    return null;
  }

  com.zennetec.sdk.offline.OfflineAttachmentUpdater getOfflineAttachmentUpdater() {
    return offlineAttachmentUpdaterProvider.get();
  }

  public com.zennetec.sdk.offline.CacheExpiryHandler getCacheExpiryHandler() {
    return cacheExpiryHandlerProvider.get();
  }

  @javax.inject.Inject
  dagger.Lazy<schedule.AgentScheduleRepository> agentScheduleProvider;

  /** The agent's working schedule of this session; null while the session graph supplies none. */
  public schedule.AgentScheduleRepository getAgentScheduleRepository() {
    // The null check covers the field itself, which stays null if injection did not fill it. A
    // filled field resolves lazily, like the others.
    return agentScheduleProvider != null ? agentScheduleProvider.get() : null;
  }

  public OfflineCacheManager getOfflineCacheManager() {
    return offlineSyncProvider.get();
  }

  public OfflineDownloadStatusRepository getOfflineDownloadStatusRepository() {
    return offlineDownloadStatusRepositoryProvider.get();
  }

  public OfflineReferenceListFactory getOfflineReferenceListFactory() {
    return offlineReferenceListFactoryProvider.get();
  }

  public com.zennetec.sdk.offline.OfflineWriteBackAction getOfflineWriteBackAction() {
    return writeBackActionProvider.get();
  }

  /**
   * The same client the AMB callback calls newBuilder on, so settings made on it carry into the
   * AMB client's builder.
   */
  public OkHttpClient getHttpClient() {
    return okHttpClientProvider.get();
  }

  public OutboxViewModel getOutboxViewModel() {
    return outboxViewModelProvider.get();
  }

  public app.environment.PopupsCache getPopupsCache() {
    return popupsCacheProvider.get();
  }

  public PushRegistrationManager getPushRegistrationManager() {
    return pushRegistrationManagerProvider.get();
  }

  public app.push.PushService getPushService() {
    return pushServiceProvider.get();
  }

  public RestClient getRestClient() {
    return restClientProvider.get();
  }

  public JavascriptEvaluatorManager getJavascriptEvaluatorManager() {
    return javascriptEvaluatorManagerProvider.get();
  }

  public void startBackgroundLifecycleObserver() {
    // Registers the lazily built observer with the process-wide lifecycle. The Lazy hands back the
    // same observer every time, and the lifecycle registry ignores an observer it already holds,
    // so repeat calls add nothing; the registry expects the main thread.
    androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(backgroundLifecycleObserverProvider.get());
  }

  public ScriptSyncController getScriptSyncController() {
    return scriptSyncControllerProvider.get();
  }

  public void clearCookies() {
    cookieStoreProvider.get().clearCookies();
  }

  public ServerPropertiesPreferences getServerPropertiesPreferences() {
    return serverPropertiesPreferencesProvider.get();
  }

  public app.theme2.ThemeRepository getThemeRepository() {
    return uiThemeProvider.get();
  }

  /** The zero-trust access state of this instance. */
  public app.access.AccessStateRepository getAccessStateRepository() {
    return accessStateRepository.get();
  }



  public UserPropertiesRepository getUserPropertiesRepository() {
    return propertiesProvider.get();
  }

  public AnalyticsReporter getAnalyticsReporter() {
    return analyticsTracker.get();
  }

  /**
   * Because extras is a Provider, two calls may return different map objects unless the binding is
   * scoped.
   */
  public Map<String, Object> getExtras() {
    return extras.get();
  }

  public ApiVersion getSessionConfig() {
    return sessionConfig;
  }

  public boolean needsInitialSync() {
    // Builds the database sizer on the first call and asks it; the answer comes from that object,
    // not from any flag held here.
    return offlineDatabaseSizerProvider.get().needsInitialSync();
  }

  public com.zennetec.sdk.analytics.AppseeAnalyticsTracker getAppseeAnalyticsTracker() {
    return appseeAnalyticsTrackerProvider.get();
  }

  public boolean isGuestSession() {
    return guestSession;
  }

  MetricsExporter getMetricsExporter() {
    return metricsExporterProvider.get();
  }

  public boolean isDebugMode() {
    return debugMode;
  }

  public AppseePropertiesRepository getAppseePropertiesRepository() {
    return analyticsProvider.get();
  }

  public boolean isNotificationsEnabled() {
    return notificationsEnabled;
  }

  public app.download.FileDownloader getFileDownloader() {
    return fileDownloaderProvider.get();
  }

  public boolean isSessionActive() {
    // Delegates to the eagerly injected AuthenticationManager, so the result reflects that
    // manager's state at the moment of the call.
    return authProvider.isSessionActive();
  }

  /** Whether a chat with the virtual or a live agent is under way. */
  public boolean isAgentChatActive() {
    // Reads a static call of the chat library rather than anything held by this session, so every
    // session returns the same answer.
    return com.zennetec.nowchat.NowChat.isChatActive();
  }

  public AttachmentFailureRepository getAttachmentFailureRepository() {
    return attachmentFailureRepositoryProvider.get();
  }

  public boolean isOfflineMode() {
    return offlineMode;
  }

  public AttachmentFileStore getAttachmentFileStore() {
    return attachmentFileStoreProvider.get();
  }

  public boolean isOfflineCapable() {
    return offlineCapable;
  }

  public AuthenticationManager getAuthenticationManager() {
    return authProvider;
  }

  public void setOfflineMode(boolean offlineMode) {
    this.offlineMode = offlineMode;
  }

  public com.zennetec.sdk.properties.ZenmeTixRepo getZenmeTixRepo() {
    return settingsProvider.get();
  }

  public app.veldavex.ClientScriptManager getClientScriptManager() {
    return clientScriptManagerProvider.get();
  }

  public app.support.CookieStore getCookieStore() {
    return cookieStoreProvider.get();
  }

  public app.prefs.CriticalNotificationPreferences getCriticalNotificationPreferences() {
    return criticalNotificationPreferencesProvider.get();
  }

  public CustomMapLoader getCustomMapLoader() {
    return customMapLoaderProvider.get();
  }

  public CustomPropertiesRepo getCustomPropertiesRepo() {
    return customPropertiesRepoProvider.get();
  }

  public SyncProtocolVersion getSyncProtocolVersion() {
    return syncProtocolVersionProvider.get();
  }

  public String getUserAgent() {
    return userAgent;
  }

  /**
   * The per-session component built in the constructor, the same one that injected this object.
   */
  public app.di4.AppComponent getComponent() {
    return component;
  }

  public String getInstanceName() {
    return instanceName;
  }

  public String getInstanceUrl() {
    return instanceUrl;
  }

  public app.language.InstanceLanguageRepository getPpsCache() {
    return languageProvider.get();
  }

  public app.upload.VideoThumbnailStore getVideoThumbnailStore() {
    return videoThumbnailStoreProvider.get();
  }

  // region names the callers use for this session's values

  /** True while written-back changes wait in the outbox to be sent. */
  public boolean hasPendingSync() {
    // The item count may be null when no value has been set yet, and null is treated as no pending
    // items. For example, null or 0 gives false, and 3 waiting items gives true.
    Integer pending = getOutboxViewModel().getItemCount().getValue();
    return pending != null && pending > 0;
  }

  /** Drops the session's caches before the app reloads the instance. */
  public void clearForRefresh() {
    // Goes through the lazily built CacheExpiryHandler, so only the caches that handler owns are
    // cleared.
    getCacheExpiryHandler().clearCache();
  }

  /** Ends the session's web state after a logout: its cookies. */
  public void close() {
    // Same effect as clearCookies. The cookie store is built here on first use if nothing has
    // touched it yet.
    clearCookies();
  }

  public com.zennetec.sdk.rules.UiRulesProcessor getUiRulesProcessor() {
    return uiRulesProcessor.get();
  }

  /**
   * getUrl, getEnvironmentURL and instanceUrl all return the constructor's instanceUrl, the same
   * value as getInstanceUrl.
   */
  public String getUrl() {
    return instanceUrl;
  }

  public String getEnvironmentURL() {
    return instanceUrl;
  }

  public String instanceUrl() {
    return instanceUrl;
  }

  /**
   * getName and instanceKey both return instanceName, the same value as getInstanceName.
   */
  public String getName() {
    return instanceName;
  }

  /** The key of this instance's saved settings: its name, as the saved environments use. */
  public String instanceKey() {
    return instanceName;
  }

  /**
   * getApiVersion and getAuthConfig return the same ApiVersion object as getSessionConfig.
   */
  public ApiVersion getApiVersion() {
    return sessionConfig;
  }

  public ApiVersion getAuthConfig() {
    return sessionConfig;
  }

  /** The constructor's flags under the names the session manager gives them. */
  public String getEmailSysId() {
    // Returns the userAgent constructor argument, the same value as getUserAgent.
    return userAgent;
  }

  /**
   * Returns notificationsEnabled, the same value as isNotificationsEnabled.
   */
  public boolean isMobileHop() {
    return notificationsEnabled;
  }

  /**
   * Returns offlineCapable, the same value as isOfflineCapable.
   */
  public boolean isReadWriteMode() {
    return offlineCapable;
  }

  /**
   * Returns rootUrl, the same value as getRootUrl and getApiUrl.
   */
  public String getHopTaskNumber() {
    return rootUrl;
  }

  public String getRootUrl() {
    return rootUrl;
  }

  /**
   * Returns debugMode, the same value as isDebugMode.
   */
  public boolean isSyncing() {
    return debugMode;
  }

  public boolean isGuestSession2() {
    return guestSession;
  }

  /** A session made for a fresh sign-in, not resumed from a saved one. */
  public boolean isNewSession() {
    // The negation of guestSession: a guest session gives false and any other session gives true.
    return !guestSession;
  }

  public boolean isSecure() {
    return offlineMode;
  }

  /**
   * Writes offlineMode, so setSecure(true) also makes isOfflineMode and isOfflineEnabled true and
   * isOnline false.
   */
  public void setSecure(boolean secure) {
    offlineMode = secure;
  }

  public boolean isOfflineEnabled() {
    return offlineMode;
  }

  public boolean isOnline() {
    return !offlineMode;
  }

  public AuthenticationManager getAuthProvider() {
    return authProvider;
  }

  /**
   * serverPropertiesPreferences and getServerProperties match getServerPropertiesPreferences, and
   * each call goes back to the Provider.
   */
  public ServerPropertiesPreferences serverPropertiesPreferences() {
    return serverPropertiesPreferencesProvider.get();
  }

  public ServerPropertiesPreferences getServerProperties() {
    return serverPropertiesPreferencesProvider.get();
  }

  /**
   * getPropertiesProvider, getUserProperties and getUserRepository read the same Lazy as
   * getUserPropertiesRepository, so all four return one instance.
   */
  public UserPropertiesRepository getPropertiesProvider() {
    return propertiesProvider.get();
  }

  public UserPropertiesRepository getUserProperties() {
    return propertiesProvider.get();
  }

  public UserPropertiesRepository getUserRepository() {
    return propertiesProvider.get();
  }

  public CustomPropertiesRepo getCustomProperties() {
    return customPropertiesRepoProvider.get();
  }

  /**
   * Same Lazy and same instance as getOfflineCacheManager.
   */
  public OfflineCacheManager getOfflineSyncProvider() {
    return offlineSyncProvider.get();
  }

  public OfflineRefreshedItemProvider getOfflineRefreshedItemProvider() {
    return offlineRefreshedItemProvider.get();
  }

  /**
   * Reads offlineUserPreferences, not offlineStoreProvider, although both are typed
   * OfflineUserPreferences.
   */
  public OfflineUserPreferences getUserPreferences() {
    return offlineUserPreferences.get();
  }

  /**
   * Same Lazy and same instance as getJavascriptEvaluatorManager; getScriptRunner likewise matches
   * getScriptSyncController.
   */
  public JavascriptEvaluatorManager getScriptStore() {
    return javascriptEvaluatorManagerProvider.get();
  }

  public ScriptSyncController getScriptRunner() {
    return scriptSyncControllerProvider.get();
  }

  /**
   * Returns the object from the public scriptEngine field.
   */
  public com.zennetec.sdk.scripts.AlpRepository getOfflineScriptService() {
    return scriptEngine.get();
  }

  public DataAdapter getDataAdapter() {
    return dataAdapterProvider.get();
  }

  public com.zennetec.sdk.analytics.AppseeAnalyticsManager getAppseeAnalyticsManager() {
    return metricsProvider.get();
  }

  /**
   * Same object as getAppseeAnalyticsTracker. It is not the analyticsTracker field, which
   * getAnalyticsReporter reads.
   */
  public com.zennetec.sdk.analytics.AppseeAnalyticsTracker getAnalyticsTracker() {
    return appseeAnalyticsTrackerProvider.get();
  }

  /**
   * Same Lazy and same instance as getAppseePropertiesRepository.
   */
  public AppseePropertiesRepository getAnalyticsProperties() {
    return analyticsProvider.get();
  }

  /**
   * Reads languageProvider2, a separate handle from the languageProvider used by getPpsCache.
   */
  public app.language.InstanceLanguageRepository getInstanceLanguageRepository() {
    return languageProvider2.get();
  }

  public app.push2.NotificationCountRepository getNotificationCountRepository() {
    return notificationCountRepositoryProvider.get();
  }

  public app.environment.DateTimePreferences getDateTimePreferences() {
    return dateTimePreferencesProvider.get();
  }

  public app.network2.ServiceGraphApi getServiceGraphApi() {
    return serviceGraphApi.get();
  }

  /**
   * Same Lazy and same instance as getCookieStore; getMamOkHttpClientBuilderSetter likewise
   * matches getOkHttpConfigurator.
   */
  public app.support.CookieStore getCookieDirector() {
    return cookieStoreProvider.get();
  }

  public OkHttpConfigurator getMamOkHttpClientBuilderSetter() {
    return okHttpConfiguratorProvider.get();
  }

  // endregion
}
