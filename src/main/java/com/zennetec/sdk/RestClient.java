package com.zennetec.sdk;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.access.AccessState;
import app.veldavex.ClientScriptManager;
import app.prefs.CriticalNotificationPreferences;
import app.support.CustomTabsOptions;
import app.di4.SdkComponent;
import app.impersonation.ImpersonationViewModel;
import app.language.InstanceLanguageRepository;
import lifecycle.BackgroundLifecycleObserver;
import chat.link.LinkBehavior;
import app.network2.VerifyInstanceRestClient;
import app.network2.UploadListener;
import app.data.DeviceInfo;
import app.auth.device.DeviceRegistrationManager;
import app.network2.Refreshable;
import app.network2.SyncProtocolVersion;
import app.push2.NotificationSettingsDataSource;
import app.push2.PushRegistrationManager;
import app.push.PushService;
import reporting.ErrorReporter;
import logging.RxErrorLogger;
import app.upload.UploadEventListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.bodies.PushActionBody;
import com.zennetec.sdk.rest.bodies.UserPreferencesBody;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.nowchat.network.ResultResponse;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal;
import com.zennetec.sdk.rest.bodies.SetInstanceLanguageBody;
import com.zennetec.sdk.rest.bodies.TransactionInformationRequest;
import com.zennetec.sdk.rest.bodies.ValidateCredentialsBody;
import com.zennetec.sdk.rest.bodies.VariantRequestBody;
import com.zennetec.sdk.rest.models.theme.ChangeVariantResponse;
import com.zennetec.sdk.rest.models.TransactionInformation;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse;
import com.zennetec.sdk.rest.models.language.InstanceLanguageModel;
import com.zennetec.sdk.rest.bodies.CreateFavoriteBody;
import com.zennetec.sdk.rest.bodies.GenerativeAsyncRequestBody;
import com.zennetec.sdk.rest.bodies.RenameFavoriteBody;
import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult;
import com.zennetec.sdk.rest.models.notifications.PushNotificationsList;
import lanvito.feedback.SynthesizedAnalyticsEventsResponse;
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody;
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateResponse;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.rest.responces.ApplicationsResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchSuggestionsResult;
import com.zennetec.sdk.rest.responces.UserResponse;
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse;
import app.impersonate.model.ImpersonateUserResponse;
import com.zennetec.nowchat.network.StartSessionRequest;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.auth.AccountAuthStore;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mock.MockServerConfig;
import com.zennetec.sdk.offline.CacheExpiryHandler;
import com.zennetec.sdk.offline.OfflineAttachmentUpdater;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineDocumentLoader;
import com.zennetec.sdk.offline.OfflineDocumentRepository;
import com.zennetec.sdk.offline.OfflineDownloadStatusRepository;
import com.zennetec.sdk.offline.OfflineRefreshedItemProvider;
import com.zennetec.sdk.offline.OfflineWriteBackAction;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.prelogin.PreLoginRepository;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rest.responces.PreAuthResponse;
import com.zennetec.sdk.rules.UiRulesProcessor;
import com.zennetec.sdk.scripts.MobileScriptRepository;
import com.zennetec.sdk.scripts.AlpRepository;
import com.zennetec.sdk.scripts.ScriptEnvironment2;
import com.zennetec.sdk.scripts.ScriptSyncController;
import com.zennetec.sdk.utils.NamedPreferences;
import com.zennetec.sdk.utils.RootDetectionGuard;
import com.zennetec.storage.EncryptedDatabaseFactory;
import com.zennetec.storage.EnvironmentSelection;
import com.zennetec.storage.EnvironmentStatusStore;
import com.zennetec.storage.PreferenceProvider;
import com.zennetec.storage.SecureDbKeyProvider;
import com.zennetec.storage.SqlQueryExecutor;
import com.zennetec.storage.FileStore;
import com.zennetec.sdk.auth.AuthUpdateReason;
import com.zennetec.sdk.properties.ServerPropertiesPreferences.Source;
import com.zennetec.storage.StorageComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.SocketFactory;

import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.observer.request.GlobalRequestObserver;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import jsmetrics.MetricsCallback;

/**
 * Single point of entry to the SDK.
 * <p>
 * Holds the active environment, creates and switches environments, performs logout and forwards
 * session events to all registered {@link SessionCallbacks}.
 * <p>
 * Usage: <code>RestClient.getInstance();</code>
 */
@SuppressWarnings("unused")
public class RestClient implements SessionCallbacks, NamedPreferences.ActiveInstance, Source {
    private static RestClient instance;
    private ProgressViewProvider listener;
    private RestCallRecordListener reporter;
    private LinkBehavior mode = LinkBehavior.DEFAULT;
    private AnalyticsTracker router;
    private AppConstants diagnostics;
    private TimingTracker tracker;
    private String appId;
    private MetricsCallback jsMetricsManager;
    @javax.inject.Inject
    dagger.Lazy<FirebaseAnalytics> firebaseAnalytics;
    private SdkComponent component;
    ChatSession environment;
    private FlowStarter flowStarter;
    private CopyOnWriteArrayList<SessionCallbacks> listeners = new CopyOnWriteArrayList<>();
    @javax.inject.Inject
    VirtualAgentManager api;
    @javax.inject.Inject
    dagger.Lazy<AccountAuthStore> authProvider;
    @javax.inject.Inject
    dagger.Lazy<com.google.gson.Gson> gsonProvider;
    @javax.inject.Inject
    dagger.Lazy<VerifyInstanceRestClient> uploaderProvider;
    @javax.inject.Inject
    EnvironmentStatusStore environmentStatusStore;
    @javax.inject.Inject
    dagger.Lazy<SecureDbKeyProvider> secureDbKeyProvider;
    @javax.inject.Inject
    GlobalRequestObserver requestObserver;
    @javax.inject.Inject
    SocketFactory socketFactory;
    @javax.inject.Inject
    public PreLoginRepository preLoginRepository;
    @javax.inject.Inject
    List<okhttp3.ConnectionSpec> interceptors;
    @javax.inject.Inject
    dagger.Lazy<FileStore> sessionStoreProvider;
    @javax.inject.Inject
    UploadEventListener uploadEventListener;
    @javax.inject.Inject
    dagger.Lazy<PreferenceProvider> storageProvider;
    @javax.inject.Inject
    dagger.Lazy<SqlQueryExecutor> sqlQueryExecutor;
    @javax.inject.Inject
    String baseUrl;
    @javax.inject.Inject
    DeviceInfo logoutHandler;
    @javax.inject.Inject
    dagger.Lazy<EventSubject> eventSubjectProvider;
    @javax.inject.Inject
    javax.inject.Provider<CustomTabsOptions> customTabsOptions;
    @javax.inject.Inject
    javax.inject.Provider<BackgroundLifecycleObserver> backgroundLifecycleObserver;
    @javax.inject.Inject
    dagger.Lazy<EncryptedDatabaseFactory> prefsProvider;
    @javax.inject.Inject
    dagger.Lazy<RootDetectionGuard> rootDetectionGuard;
    @javax.inject.Inject
    dagger.Lazy<DeviceRegistrationManager> deviceRegistrationManager;


    /**
     * The instance and its component are built only on the first call, from the first config.
     * Later calls only update the two values set below.
     */
    public static void initialize(Context context, SdkConfig config) {
        if (RestClient.instance == null) {
            RestClient.instance = new RestClient(context);
            RestClient.instance.buildComponent(context, config);
        }

        // These run on every call, so a repeated initialize still refreshes them with values from
        // the new config.
        RestClient.instance.appId = config.getAppId();
        RestClient.instance.logoutHandler.setDeviceId(config.getAppId());
        RestClient.instance.logoutHandler.setDeviceToken(config.getLocale());
    }

    private void buildComponent(Context context, SdkConfig config) {
        component = app.di4.DaggerSdkComponent.builder()
                .setContext(context.getApplicationContext())
                .application(config.getApplication())
                .setRestModule(config.getRestConfig())
                .setPrefsModule(config.getNetworkConfig())
                .setDeviceModule(config.getAuthConfig())
                .setMockModule(config.getReportConfig())
                .setMediaModule(config.getTracker())
                .setUiModule(config.getSearchLauncher())
                .setUtilsModule(config.getPreferences())
                .setStorageModule(StorageComponent.getInstance())
                .setSessionModule(this)
                .setAdaptiveAuthModule(config.getAnalytics())
                .build();
        // Injection comes last. Until it runs, every field marked for injection is null, and it
        // stays null for an instance made with the no-argument constructor.
        component.injectSession(this);
    }

    public DeviceRegistrationManager getDeviceRegistrationManager() {
        return deviceRegistrationManager.get();
    }

    public static boolean isTestMode() {
        return false;
    }

    /**
     * Obtain a reference to the RestClient singleton.
     *
     * @return the singleton, or null before {@link #initialize(Context, SdkConfig)} was called.
     */
    @SuppressWarnings("unused")
    public static RestClient getInstance() {
        return RestClient.instance;
    }

    @Override
    public void injectInto(ChatSession environment) {
        // A null environment is not forwarded to any listener.
        if (environment != null) {
            for (SessionCallbacks item : listeners) {
                item.injectInto(environment);
            }
        }
    }

    /**
     * Asks every listener to handle the URI and stops at the first one that does.
     *
     * @return true if a listener handled the URI.
     */
    @Override
    public boolean canHandle(Uri uri, Context context) {
        // Listeners are asked in registration order, so an earlier listener takes precedence over
        // a later one for the same URI.
        for (SessionCallbacks session : listeners) {
            if (session.canHandle(uri, context))
                return true;
        }

        return false;
    }

    @SuppressWarnings("SameParameterValue")
    @Override
    public void setVerbose(boolean mode) {
        for (SessionCallbacks session : listeners) {
            session.setVerbose(mode);
        }
    }

    @Override
    public void onSessionCleared() {
        for (SessionCallbacks session : listeners) {
            session.onSessionCleared();
        }
    }

    /**
     * @return the active environment, or null if there is none.
     */
    public ChatSession getEnvironment() {
        return environment;
    }

    public VirtualAgentManager getApi() {
        return api;
    }

    public RestCallRecordListener getReporter() {
        return reporter;
    }

    /**
     * @return the API version of the active environment, or the unknown version if there is none.
     */
    public ApiVersion getEnvironmentSettings() {
        // Callers get a non-null value even without an environment.
        if (environment == null) {
            return ApiVersion.unknown();
        }
        return environment.getApiVersion();
    }

    public String getUserName() {
        if (environment != null) {
            return environment.getUserProperties().getUserName();
        }
        return null;
    }

    public void setReporter(RestCallRecordListener server) {
        this.reporter = server;
    }

    public AppseeAnalyticsTracker getHttpClient() {
        if (environment != null) {
            return environment.getAnalyticsTracker();
        }
        return null;
    }

    public AppseePropertiesRepository getAnalyticsSettings() {
        if (environment != null) {
            return environment.getAnalyticsProperties();
        }

        return null;
    }

    /** Whether analytics are enabled for the active instance (false without one). */
    public boolean isAnalyticsEnabled() {
        AppseePropertiesRepository settings = getAnalyticsSettings();
        return settings != null && settings.isAnalyticsEnabled();
    }

    public PreferenceProvider getStorageProvider() {
        return storageProvider.get();
    }

    public FileStore getStorage() {
        return sessionStoreProvider.get();
    }

    public SyncProtocolVersion getFileTransfer() {
        if (environment != null) {
            return environment.getSyncProtocolVersion();
        }

        return null;
    }

    public ProgressViewProvider getListener() {
        return listener;
    }

    public void setListener(ProgressViewProvider listener) {
        this.listener = listener;
    }

    public CustomMapLoader getRouting() {
        if (environment != null) {
            return environment.getCustomMapLoader();
        }

        return null;
    }

    public AnalyticsTracker getRouter() {
        return router;
    }

    public void setRouter(AnalyticsTracker router) {
        this.router = router;
    }

    public OfflineDocumentLoader getOfflineDocumentLoader() {
        if (environment != null) {
            return environment.offlineDocumentLoader.get();
        }

        return null;
    }

    public OfflineDownloadStatusRepository getOfflineDownloadStatusRepository() {
        if (environment != null) {
            return environment.getOfflineDownloadStatusRepository();
        }

        return null;
    }

    public OfflineAttachmentUpdater getOfflineStore() {
        if (environment != null) {
            return environment.getOfflineAttachmentUpdater();
        }

        return null;
    }

    public CacheExpiryHandler getOfflineQueue() {
        if (environment != null) {
            return environment.getCacheExpiryHandler();
        }

        return null;
    }

    public OfflineCacheManager getSyncManager() {
        if (environment != null) {
            return environment.getOfflineCacheManager();
        }

        return null;
    }

    public OfflineRefreshedItemProvider getOfflineRefreshedItemProvider() {
        if (environment != null) {
            return environment.getOfflineRefreshedItemProvider();
        }

        return null;
    }

    public OfflineWriteBackAction getOfflineWriteBackAction() {
        if (environment != null) {
            return environment.getOfflineWriteBackAction();
        }

        return null;
    }

    public app.download.FileDownloader getFileDownloader() {
        if (environment != null) {
            return environment.getFileDownloader();
        }

        return null;
    }

    public AnalyticsReporter getAnalyticsReporter() {
        if (environment != null) {
            return environment.getAnalyticsReporter();
        }

        return null;
    }

    public OfflineDocumentRepository getOfflineDocumentRepository() {
        if (environment != null) {
            return environment.getComponent().offlineDocumentRepository();
        }

        return null;
    }

    /** The clipboard helper keeps no state, so each caller gets its own. */
    public com.zennetec.sdk.utils.ClipboardHelper getClipboardHelper() {
        return new com.zennetec.sdk.utils.ClipboardHelper();
    }

    // No part of the SDK in this version implements the following session services; they read as
    // absent (null), as for a session without them.

    public settings.PreferencesStore getPreferencesStore() {
        return null;
    }

    public veldavex.ScriptSelector getScriptSelector() {
        return null;
    }

    public support.SupportLinkProvider getSupportLinkProvider() {
        return null;
    }

    public support.SupportSessionManager getSupportSessionManager() {
        return null;
    }

    public com.zennetec.sdk.analytics.UserProfile getUserProfile() {
        return null;
    }

    public com.zennetec.sdk.offline.TaskDraftRepository getTaskDraftRepository() {
        return null;
    }

    public com.zennetec.sdk.offline.OfflineFetcher getOfflineFetcher() {
        return null;
    }

    public NotificationSettingsDataSource getNotificationSettingsDataSource() {
        if (environment != null) {
            return environment.getNotificationSettingsDataSource();
        }

        return null;
    }

    public SdkComponent getComponent() {
        return component;
    }

    public List<okhttp3.ConnectionSpec> getInterceptors() {
        return interceptors;
    }


    public ImpersonationViewModel getUserSession() {
        if (environment != null) {
            return environment.getImpersonationViewModel();
        }
        return null;
    }

    public BackgroundLifecycleObserver getEventBus() {
        return backgroundLifecycleObserver.get();
    }

    public VerifyInstanceRestClient getUploader() {
        return uploaderProvider.get();
    }

    public ScriptSyncController getScriptEngine() {
        if (environment != null) {
            return environment.getScriptSyncController();
        }

        return null;
    }

    public AlpRepository getScriptRunner() {
        if (environment != null) {
            return environment.getOfflineScriptService();
        }

        return null;
    }

    public MobileScriptRepository getMobileScriptRepository() {
        if (environment != null) {
            return environment.getMobileScriptRepository();
        }

        return null;
    }

    public ClientScriptManager getClientScriptManager() {
        final ChatSession _environment = environment;
        return Optional.ofNullable(_environment)
                .map(ChatSession::getClientScriptManager)
                .orElse(null);
    }

    public FlowStarter getFlowStarter() {
        return flowStarter;
    }

    public void setFlowStarter(FlowStarter flowStarter) {
        this.flowStarter = flowStarter;
    }

    public UiRulesProcessor getRules() {
        if (environment != null) {
            return environment.getUiRulesProcessor();
        }

        return null;
    }

    public DataAdapter getCrashReporter() {
        if (environment != null) {
            return environment.getDataAdapter();
        }

        return null;
    }

    @Override
    public void onSessionStarted(ChatSession session) {
        for (SessionCallbacks listener : listeners) {
            listener.onSessionStarted(session);
        }
    }

    /**
     * Collects the work of every listener for the instance switch and merges it into one completable.
     */
    @Override
    public Completable onBravoTecRequested(ChatSession environment, BravoTecReason reason) {
        // Every listener is asked, in registration order, and the list holds one entry per
        // listener.
        List<Completable> completables = new ArrayList<>(listeners.size());
        for (SessionCallbacks listener : listeners) {
            completables.add(listener.onBravoTecRequested(environment, reason));
        }
        return Completable.mergeDelayError(completables);
    }

    /**
     * Asks every listener to open the attachments and stops at the first one that does.
     *
     * @return true if a listener opened the attachments.
     */
    @Override
    public boolean openLocalAttachments(Context context, List<String> uri, int code) {
        // Same first-match rule as canHandle: later listeners are not asked once one returns true.
        for (SessionCallbacks listener : listeners) {
            if (listener.openLocalAttachments(context, uri, code)) return true;
        }
        return false;
    }

    @Override
    public void onAttachmentsSynced(ChatSession environment, AccessState state, AuthUpdateReason callback) {
        for (SessionCallbacks listener : listeners) {
            listener.onAttachmentsSynced(environment, state, callback);
        }
    }

    @Override
    public void onBravoTecCompleted(ChatSession environment, BravoTecReason reason) {
        for (SessionCallbacks listener : listeners) {
            listener.onBravoTecCompleted(environment, reason);
        }
    }

    @Override
    public void onScheduleInfoLoaded() {
        for (SessionCallbacks listener : listeners) {
            listener.onScheduleInfoLoaded();
        }
    }

    public void setMode(LinkBehavior value) {
        mode = value;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public LinkBehavior getMode() {
        return mode;
    }

    public MetricsCallback getCredentials() {
        return jsMetricsManager;
    }

    public void setCredentials(MetricsCallback jsMetricsManager) {
        this.jsMetricsManager = jsMetricsManager;
    }

    public AppConstants getDiagnostics() {
        return diagnostics;
    }

    public SqlQueryExecutor getSqlQueryExecutor() {
        return sqlQueryExecutor.get();
    }

    public PushRegistrationManager getSessionTracker() {
        if (environment != null) {
            return environment.getPushRegistrationManager();
        }

        return null;
    }

    public RootDetectionGuard getConnectivityMonitor() {
        return rootDetectionGuard.get();
    }

    public ApiVersion getAuthConfig() {
        if (environment != null) {
            return environment.getAuthConfig();
        }

        return null;
    }

    public AuthenticationManager getAuthContext() {
        if (environment == null) {
            return null;
        }
        return environment.getAuthenticationManager();
    }

    /**
     * @return true if the active environment points to a mock URL or runs a mock session.
     */
    public boolean isMockEnvironment() {
        // An environment counts as a mock one if either its URL is a mock URL or its
        // authentication runs a mock session.
        if (environment != null && MockServerConfig.isMockUrl(environment.getUrl())) {
            return true;
        }
        return environment != null && environment.getAuthenticationManager().isAuthorized();
    }

    public TimingTracker getTracker() {
        return tracker;
    }

    public void setTracker(TimingTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * @return true if the upload service has queued tasks.
     */
    public boolean hasPendingUploads() {
        // This counts every task known to the upload service, not only those of the active
        // environment.
        return UploadService.getTaskList().size() > 0;
    }

    public FileStore getSessionStore() {
        return sessionStoreProvider.get();
    }

    public SocketFactory getSocketFactory() {
        return socketFactory;
    }

    public com.google.gson.Gson getGson() {
        return gsonProvider.get();
    }

    public boolean isUpgradeNeeded() {
        return environment != null && environment.getServerProperties().isInstanceUpgraded();
    }

    public app.di4.AppComponent getEnvironmentComponent() {
        if (environment != null) {
            return environment.getComponent();
        }

        // Only this getter reports a missing environment; the others return null silently.
        ErrorReporter.log("environment null in ServiceNow.getEnvironmentComponent()");
        return null;
    }

    public StartSessionRequest getStartSessionRequest() {
        return api.getStartSessionRequest();
    }

    public ServerPropertiesPreferences getAppProperties() {
        if (environment != null) { return environment.getServerPropertiesPreferences(); }
        return null;
    }

    public AccountAuthStore getAuthManager() {
        return authProvider.get();
    }

    public boolean isSignedIn() {
        return secureDbKeyProvider.get().isSecureHardware();
    }

    /**
     * @param instanceUrl URL of an instance.
     * @return true if the active environment has the given URL.
     */
    public boolean isActiveInstance(String instanceUrl) {
        return environment != null && environment.getUrl().equals(instanceUrl);
    }

    public boolean isAuthenticated() {
        return environment != null && environment.getAuthenticationManager().isAuthorized();
    }

    /**
     * The given environment must not be null, unlike the no-argument overload.
     */
    public boolean isAuthenticated(ChatSession environment) {
        return environment.getAuthenticationManager().isAuthorized();
    }

    public boolean isSyncing() {
        return environment != null && environment.isSyncing();
    }

    public void addListener(SessionCallbacks listener) {
        // A listener added twice is kept only once. The copy-on-write list lets listeners add or
        // remove themselves while an event is being dispatched, since each loop iterates over a
        // snapshot.
        listeners.addIfAbsent(listener);
    }

    public boolean isReadWriteMode() {
        return environment != null && environment.isReadWriteMode();
    }

    public boolean isSecure() {
        if (environment != null) {
            return environment.isSecure();
        }
        return false;
    }

    public void setSecure(boolean secure) {
        if (environment != null) {
            environment.setSecure(secure);
        }
    }

    /**
     * @return the token expiry of the active environment, or 0 if there is none.
     */
    public long getTokenExpiry() {
        if (environment != null) {
            return environment.getAuthenticationManager().getAuthTime();
        }
        // Zero means no environment is active.
        return 0;
    }

    public void removeListener(SessionCallbacks listener) {
        listeners.remove(listener);
    }

    public PushService getPushService() {
        if (environment != null) {
            return environment.getPushService();
        }

        return null;
    }

    public EventSubject getStoreManager() {
        return eventSubjectProvider.get();
    }

    /**
     * @return the URL of the active environment, or null if there is none.
     */
    public String getInstanceUrl() {
        return environment != null ? environment.getUrl() : null;
    }

    /**
     * @return the name of the active environment, or null if there is none.
     */
    public String getInstanceName() {
        return environment != null ? environment.getName() : null;
    }

    public String getInstanceTitle() {
        if (environment != null) {
            return environment.getServerPropertiesPreferences().getInstanceName();
        }
        return null;
    }

    public CustomTabsOptions getCustomTabsOptions() {
        return customTabsOptions.get();
    }

    public CustomPropertiesRepo getProperties() {
        if (environment != null) {
            return environment.getCustomProperties();
        }
        return null;
    }

    public UserPropertiesRepository getRemoteConfig() {
        if (environment != null) {
            return environment.getUserProperties();
        }
        return null;
    }

    public Single<PreAuthResponse> fetchPreAuth(String flowId) {
        return uploaderProvider.get().getSupportedClients(flowId).doOnError(Timber::e);
    }

    public String getSessionId() {
        if (environment != null) {
            return environment.getHopTaskNumber();
        }
        return null;
    }

    public boolean isMobileHop() {
        return environment != null && environment.isMobileHop();
    }

    public void unregisterGlobalRequestObserver() {
        Timber.d("#unregisterGlobalRequestObserver");
        // An IllegalArgumentException from unregistering is logged and swallowed, so this call
        // never throws it.
        if (requestObserver != null) {
            try {
                requestObserver.unregister();
            } catch (IllegalArgumentException e) {
                Timber.d(e);
            }
        }
    }

    public void registerGlobalRequestObserver() {
        Timber.d("#registerGlobalRequestObserver");
        if (requestObserver != null) {
            try {
                // Same handling as unregister: an IllegalArgumentException is logged and
                // swallowed.
                requestObserver.register();
            } catch (IllegalArgumentException e) {
                Timber.d(e);
            }
        }
    }

    /**
     * The REST calls of the active instance (the members below, "REST calls"), or null when no
     * instance is active.
     */
    public RestClient getSyncService() {
        return environment != null ? this : null;
    }

    public RestClient getRestClient() {
        return getSyncService();
    }

    public OutboxViewModel getOfflineEvents() {
        if (environment != null) {
            return environment.getOutboxViewModel();
        }
        return null;
    }

    public void setUpdateHandler(UploadListener value) {
        if (uploadEventListener != null) {
            uploadEventListener.onError2(value);
            // The tracker comes from the active environment, so it is null when none is active.
            uploadEventListener.onEvent(getHttpClient());
        }
    }

    public void applyConfig(Refreshable value) {
        if (uploadEventListener != null) {
            uploadEventListener.onProgress2(value);
            // Same as setUpdateHandler: the tracker is null when no environment is active.
            uploadEventListener.onEvent(getHttpClient());
        }
    }

    public InstanceLanguageRepository getPermissions() {
        if (environment != null) {
            return environment.getInstanceLanguageRepository();
        }
        return null;
    }

    /** The active instance's language repository (what AppModule provides); null without an instance. */
    public InstanceLanguageRepository getLanguageRepository() {
        return getPermissions();
    }

    public void storeJsonSettings(JsonElement settings) {
        api.setStartSessionInformation(settings.toString());
    }

    /**
     * Creates the chat session of a chat action on the instance (the action's chat handshake), sending the
     * screen's context, the action's submitted form, the chat's start session request and the context record
     * params; the returned start information goes to {@link #onChatSessionCreated}.
     */
    public Single<JsonElement> createChatSession(String actionId, JsonElement context,
            com.zennetec.sdk.rest.bodies.SubmittedForm submittedForm, StartSessionRequest startSessionRequest,
            @SuppressWarnings("rawtypes") java.util.Map contextParams) {
        // Raw like the caller's map (ChatActionHelper.buildContextParams hands a Map<String, Any>).
        @SuppressWarnings("unchecked")
        java.util.Map<String, Object> params = contextParams;
        com.zennetec.sdk.rest.bodies.ChatHandshakeBody body = new com.zennetec.sdk.rest.bodies.ChatHandshakeBody(
                context, submittedForm, startSessionRequest, params);
        return Single.defer(() -> serviceGraphApi().postChatHandshake(actionId, body));
    }

    /** A chat session was created on the instance: its start information goes to the chat. */
    public void onChatSessionCreated(JsonElement settings) {
        storeJsonSettings(settings);
    }

    // Constructors
    RestClient() { }

    RestClient(Context context) {
        AppConstants constants = new AppConstants(context);
        diagnostics = constants;
    }

    //region User management

    /**
     * Notify all subscribed listeners that an environment has logged out.
     */
    @Override
    public void onInstanceSwitched(ChatSession environment, BravoTecReason reason) {
        for (SessionCallbacks listener : listeners) {
            listener.onInstanceSwitched(environment, reason);
        }
    }

    public void logoutActiveInstance() {
        logoutWithReason(new BravoTecReason.ActiveInstanceLogout());
    }

    public void logoutInstance(String instanceUrl) {
        logoutWithReason(new BravoTecReason.ActiveInstanceLogout(instanceUrl));
    }

    /**
     * Log out of the active environment, if there is one.
     *
     * @param reason trigger of the logout.
     */
    public void logoutWithReason(BravoTecReason reason) {
        Timber.v("Logout active environment with reason %s", reason.toString());
        // The reason is logged even when there is no environment to log out.
        if (environment == null) {
            return;
        }
        performLogout(reason, environment);
    }

    public void triggerLogin() {
        if (environment != null) {
            onSessionStarted(environment);
        } else {
            Timber.e("Environment null - unable to trigger login");
        }
    }

    public void resumeSession() {
        if (this.uploadEventListener != null) {
            this.uploadEventListener.onEvent(getHttpClient());
        }
    }

    public void refreshApp(BravoTecReason.AppRefresh refresh) {
        if (environment != null) {
            // Clearing happens before logout. AppRefresh is a reason that keeps the active
            // environment, so the same instance stays active.
            environment.clearForRefresh();
        }
        logoutWithReason(refresh);
    }

    /**
     * Logs out the given environment if it is authenticated or still has an active session.
     *
     * @param reason      trigger of the logout.
     * @param environment environment to log out.
     */
    public void performLogout(BravoTecReason reason, ChatSession environment) {
        // An async logout that targets the active environment is handled as an active-instance
        // logout. AsyncInstanceLogout is one of the reasons that keep the active environment
        // below, so without this swap the active environment would stay set after its own logout.
        if (reason instanceof BravoTecReason.AsyncInstanceLogout && environment == this.environment) {
            reason = new BravoTecReason.ActiveInstanceLogout();
        }
        Timber.v("Logout environment %s with reason %s", environment.getUrl(), reason.toString());
        boolean isAuthenticated = isAuthenticated(environment);
        boolean isSyncing = environment.hasPendingSync();
        // Nothing happens unless the environment is authenticated or still has pending sync work.
        // In that case listeners are not notified and the active environment is kept.
        boolean shouldClearOfflineData = isAuthenticated || isSyncing;
        // Read before any logout work starts, because the steps below clear user properties and
        // close the environment.
        boolean isImpersonating = environment.getImpersonationViewModel().isImpersonating();
        if(shouldClearOfflineData) {

            // region Logout Actions

            BravoTecReason finalReason = reason;

            // Final copies for the lambdas. The reason parameter is reassigned above, so it cannot
            // be captured directly.
            RestClient that = this;

            AuthenticationManager authManager    = environment.getAuthenticationManager();
            // Listeners are asked for their part right away, on the calling thread. What they
            // return is only subscribed inside the deferred block below.
            Completable           logoutCompletable = onBravoTecRequested(environment, reason);
            final BravoTecReason logoutReason      = reason;

            Completable.defer(() -> {

                if(!(logoutReason instanceof BravoTecReason.Logout)) {
                    // Tokens are only revoked for an explicit logout
                    return logoutCompletable;
                }

                // Errors of the listeners and of the token revocation are ignored so that the cleanup always runs
                return authManager.logoutOnCompletion(logoutCompletable.onErrorComplete())
                        .onErrorComplete()
                        .andThen(Completable.fromAction(() -> {
                            // The tokens are revoked by now; the environment is closed, and the
                            // sign-in state is reset and the account removed last.
                            environment.close();

                            authManager.logout();
                        }));
            })
            .subscribeOn(Schedulers.io())
            .subscribe(() -> {
                Timber.d("Oauth tokens revoked");
                // This runs only when the whole chain finishes without error. On error the failure
                // is only logged and onInstanceSwitched is not sent.
                that.onInstanceSwitched(environment, finalReason);
            }, RxErrorLogger::logError);

            // endregion

            // These reasons keep the active environment; every other one clears it
            if(!(reason instanceof BravoTecReason.Impersonation)
                    && !(reason instanceof BravoTecReason.InstanceLanguageChange)
                    && !(reason instanceof BravoTecReason.AsyncInstanceLogout)
                    && !(reason instanceof BravoTecReason.AppRefresh)
                    && !(reason instanceof BravoTecReason.InstanceSelected && ((BravoTecReason.InstanceSelected) reason).getKeepSession())) {
                // This runs at once and does not wait for the work above. Callers may therefore
                // see no active environment while token revocation and cleanup are still running.
                this.environment = null;
                this.environmentStatusStore.publishStatus(EnvironmentSelection.NoSelection.INSTANCE);
            }

            // User properties are also cleared after an impersonated session, even when the reason
            // is not an explicit logout.
            if (reason instanceof BravoTecReason.Logout || isImpersonating) {
                environment.getUserProperties().clear();
            }

            if (reason instanceof BravoTecReason.Logout) {
                authManager.removeAccount();

            }

            // Sent synchronously, so it usually reaches listeners before the onInstanceSwitched
            // sent from the chain above.
            onBravoTecCompleted(environment, reason);
        }
    }

    public void forceLogout(String account) {
        Timber.v("ForceLogout for %s", account);
        // Only the active environment can be force-logged-out. Any other account URL is ignored.
        if (environment != null && environment.getUrl().equals(account)) {
            logoutActiveInstance();
        }
    }

    public void logoutEnvironment(BravoTecReason reason, EnvironmentModel environment) {
        Timber.v("Logout environment %s with reason %s", environment.getUrl(), reason.toString());
        // A non-active environment is built fresh and never made active. performLogout then sees
        // it as distinct from the active one and keeps the active environment.
        ChatSession env = isActiveInstance(environment.getUrl()) ? this.environment : createEnvironment(environment, false, false, false);
        if(env != null) {
            performLogout(reason, env);
        } else {
            Timber.e("No environment to logout");
        }
    }

    public void selectEnvironment(EnvironmentModel environment) {
        if (environment == null) {
            return;
        }

        BravoTecReason.InstanceSelected reason = new BravoTecReason.InstanceSelected(environment, null, true);
        selectInstance(reason);
    }

    /**
     * Clears the caches of the active environment and then logs it out.
     *
     * @param reason the selected instance.
     */
    public void selectInstance(BravoTecReason.InstanceSelected reason) {
        if (environment != null) {
            environment.clearForRefresh();
        }

        logoutWithReason(reason);
    }

    /**
     * Sign out all given environments.
     */
    public void logoutAll(List<EnvironmentModel> environments) {

        // Each environment is logged out in list order. Accounts are cleared only when the whole
        // list completes, not after an error.
        RestClient restClient = this;

        Observable.fromIterable(environments)

                .subscribe(env -> {
                    Timber.d("Logging out = %s", env.getUrl());

                    restClient.logoutEnvironment(BravoTecReason.AsyncInstanceLogout.INSTANCE, env);

                }, RxErrorLogger::logError,() -> {
                    // clearAccounts is skipped when the provider yields null.
                    if(authProvider.get() != null)
                        authProvider.get().removeAllAccounts();
                    Timber.d("LogoutAllCompleted!!");
                });
    }
    // endregion

    // region Global Properties

    public CriticalNotificationPreferences getRecorder() {
        if (environment != null) {
            return environment.getCriticalNotificationPreferences();
        }
        return null;
    }

    public EncryptedDatabaseFactory getEncryptedDatabaseFactory() {
        return prefsProvider.get();
    }
    // endregion

    // region Utility

    /**
     * The sessions {@link #createEnvironment} built for saved instances, by instance URL, so the status polls,
     * notification actions and background logouts of an instance share one session; removed when the instance is
     * logged out (EnvironmentRepository.switchEnvironment).
     */
    public final java.util.Map<String, ChatSession> sessionCache = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Builds an environment from the model without making it the active one (the one built before for the same
     * instance, if it is still cached).
     *
     * @return the new environment, or null if the URL is invalid.
     */
    @SuppressWarnings("unused")
    public ChatSession createEnvironment(EnvironmentModel model, boolean secure, boolean patch, boolean isResuming) {
        ChatSession cached = model.getUrl() != null ? sessionCache.get(trimTrailingSlash(model.getUrl())) : null;
        if (cached != null) {
            return cached;
        }

        String url      = model.getUrl();
        String account  = model.getName();
        ApiVersion api  = ApiVersion.parse(model.getMinVersion());
        String sysId    = model.getEmailSysId();
        boolean hop     = model.isMobileHop();
        boolean writeBack = model.isReadWriteMode();
        String hopNumber  = model.getHopTaskNumber();

        ChatSession result = buildEnvironment(url, account, api, secure, patch, isResuming, sysId, hop, writeBack, hopNumber);
        if (result != null) {
            sessionCache.put(result.getInstanceUrl(), result);
        }
        return result;
    }

    private static String trimTrailingSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Builds an environment without making it the active one.
     *
     * @return the new environment, or null if the URL is empty, has a path or is only the bare domain suffix.
     */
    @SuppressWarnings("WeakerAccess")
    public ChatSession buildEnvironment(String url, String account, ApiVersion api, boolean secure, boolean isDemo, boolean isResuming, String emaiSysId, boolean isMobileHop, boolean isReadWriteMode, String validUntil) {

        Timber.d("Trying to build environment %s", url);

        // Both null and empty URLs are rejected here.
        if (TextUtils.isEmpty(url)) {
            Timber.d("Did not create environment because of empty URL");
            return null;
        }

        try {
            final Uri scrubbedUrl = Uri.parse(url);
            if (scrubbedUrl == null || !scrubbedUrl.getPathSegments().isEmpty() || ".service-now.com".equals(scrubbedUrl.getHost())) {
                Timber.d("Invalid URL");
                return null;
            }
        } catch(Exception e) {
            Timber.e(e, "Invalid URL");
            return null;
        }

        if (url != null && url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }

        ChatSession result = new ChatSession(component, url, account, api, isDemo, isResuming, emaiSysId, isMobileHop, isReadWriteMode, validUntil);
        result.setSecure(secure);

        Timber.d("Environment successfully created for %s", url);

        return result;
    }

    /**
     * Replaces the active environment with a copy of the given one.
     */
    public void switchEnvironment(ChatSession environment,
                                  boolean impersonations,
                                  ApiVersion token) {
        // A new environment is built and the given one is not closed. If building fails, the
        // active environment becomes null.
        this.environment = buildEnvironment(environment.getUrl(), environment.getName(), token, environment.isSecure(), environment.isSyncing(), impersonations, environment.getEmailSysId(), environment.isMobileHop(), environment.isReadWriteMode(), environment.getHopTaskNumber());
    }

    /**
     * Builds an environment and makes it the active one.
     */
    public void changeEnvironment(String url,
                                  String account,
                                  ApiVersion api,
                                  boolean secure,
                                  boolean isDemo,
                                  boolean isResuming,
                                  String emailSysId,
                                  boolean isMobileHop,
                                  boolean isReadWriteMode,
                                  String validUntil) {
        ErrorReporter.log(String.format("Trying to change environment. environment %s currently null",
                environment == null ? "is" : "is not"));

        // The same trim is done here, so the URL given to the selection store below matches the
        // one stored in the environment.
        if (!TextUtils.isEmpty(url) && url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        ChatSession newEnvironment = buildEnvironment(url, account, api, secure, isDemo, isResuming, emailSysId, isMobileHop, isReadWriteMode, validUntil);

        // buildEnvironment also returns null for an invalid URL, not only an empty one. In both
        // cases the previous environment stays active.
        if (newEnvironment == null) {
            ErrorReporter.log("Did not change environment because of empty URL");
            return;
        }

        environment = newEnvironment;

        environmentStatusStore.publishStatus(new EnvironmentSelection.SelectedEnvironment(account, url));

        ErrorReporter.log("Environment successfully changed to " + url);

        // Verbose mode follows the new environment, so it is on exactly when that environment is a
        // mock one.
        setVerbose(isMockEnvironment());
    }

    public Single<String> getAccessToken() {
        ChatSession env = getEnvironment();
        if (env != null) {
            return env.getAuthenticationManager().getAccessTokenAsync();
        } else {
            // Callers must check for null here rather than expect an error.
            return null;
        }
    }

    public void clearAuthCache() {
        ChatSession env = getEnvironment();
        if (env != null) {
            env.getAuthenticationManager().resetAccessTokenState();
        }
    }
    // endregion

    // region names the callers use

    /** True while an instance is active and signed in. */
    public boolean isLoggedIn() {
        return isAuthenticated();
    }

    public ApiVersion getApiVersion() {
        return getEnvironmentSettings();
    }

    public ChatSession currentSession() {
        return environment;
    }

    public ChatSession getSession() {
        return environment;
    }

    public String currentInstance() {
        return getInstanceUrl();
    }

    /** The app id of the SDK's configuration. */
    public String getAppId() {
        return appId;
    }

    public LinkBehavior getLinkBehavior() {
        return getMode();
    }

    public void setLinkBehavior(LinkBehavior value) {
        setMode(value);
    }

    public MobileScriptRepository getScripts() {
        return getMobileScriptRepository();
    }

    /** The active instance runs offline: nothing may reach it or another instance. */
    public boolean isSecureConnection() {
        return isSecure();
    }

    public void setOfflineEnabled(boolean enabled) {
        setSecure(enabled);
    }

    /** Offline use is off without an active instance and in mobile-hop sessions. */
    public boolean isOfflineDisabled() {
        return environment == null || environment.isMobileHop();
    }

    public PreLoginRepository getPreLoginManager() {
        return preLoginRepository;
    }

    public VerifyInstanceRestClient getPreAuthRepository() {
        return getUploader();
    }

    public Single<PreAuthResponse> fetchPreAuthResponse(String instanceUrl) {
        return fetchPreAuth(instanceUrl);
    }

    /** The login flow of the active instance is done: listeners hear that its session started. */
    public void onLoginFlowComplete() {
        triggerLogin();
    }

    /** Makes the given instance active with the given API version (after its pre-auth check). */
    public void updateSession(ChatSession session, boolean dataMetadataSeparationEnabled, ApiVersion apiVersion) {
        switchEnvironment(session, session.isGuestSession2(), apiVersion);
    }

    /** Builds an instance's session and makes it the active one. */
    public void initializeSession(String url, String account, ApiVersion api, boolean offlineEnabled, boolean isDemo,
                                  boolean isResuming, String emailSysId, boolean isMobileHop, boolean isReadWriteMode,
                                  String hopTaskNumber) {
        changeEnvironment(url, account, api, offlineEnabled, isDemo, isResuming, emailSysId, isMobileHop, isReadWriteMode, hopTaskNumber);
    }

    /** Builds an instance's session without making it the active one. */
    public ChatSession createInstance(String url, String account, ApiVersion api, boolean secure, boolean isDemo,
                                      boolean isResuming, String emailSysId, boolean isMobileHop, boolean isReadWriteMode,
                                      String hopTaskNumber) {
        return buildEnvironment(url, account, api, secure, isDemo, isResuming, emailSysId, isMobileHop, isReadWriteMode, hopTaskNumber);
    }

    public ChatSession createSession(EnvironmentModel model, boolean secure, boolean patch, boolean isResuming) {
        return createEnvironment(model, secure, patch, isResuming);
    }

    public void switchEnvironment(EnvironmentModel environment) {
        selectEnvironment(environment);
    }

    /** Leaves the active instance for the one the reason names (LaunchActivity takes over). */
    public void switchInstance(BravoTecReason reason) {
        logoutWithReason(reason);
    }

    /** The tabs screen exists: uploads report to it. */
    public void onHostCreated() {
        registerGlobalRequestObserver();
    }

    public void onHostDestroyed() {
        unregisterGlobalRequestObserver();
    }

    public void logout() {
        logoutActiveInstance();
    }

    /** Signs the active instance out and tells the user why. */
    public void logout(String explanation) {
        logoutWithReason(new BravoTecReason.ActiveInstanceLogout(getInstanceUrl(), explanation));
    }

    /** A fresh access token of the active instance (its re-authentication). */
    public Single<String> reAuthenticate() {
        return refreshAccessToken();
    }

    public Single<String> refreshAccessToken() {
        ChatSession env = environment;
        return env != null ? env.getAuthenticationManager().fetchFreshAccessToken()
                : Single.error(new IllegalStateException("No active instance"));
    }

    /** The session token a re-authenticated write-back sends is missing or expired. */
    public boolean isReAuthTokenExpired() {
        return environment == null || environment.getAuthenticationManager().isSessionAccessTokenExpired();
    }

    public void clearReAuthToken() {
        if (environment != null) {
            environment.getAuthenticationManager().resetAccessTokenState();
        }
    }

    // endregion

    // region REST calls of the active instance (the instance's ServiceGraphApi)

    private app.network2.ServiceGraphApi serviceGraphApi() {
        ChatSession env = environment;
        if (env == null) {
            throw new IllegalStateException("No active instance");
        }
        return env.getServiceGraphApi();
    }

    /** Mention suggestions for a search term, from the instance's at_mention_redirect servlet at the given absolute url. */
    public Single<com.zennetec.sdk.rest.responces.MentionResponse> searchMentions(String atMentionRedirectUrl, String searchTerm, int limit) {
        return Single.defer(() -> serviceGraphApi().getMentions(atMentionRedirectUrl, searchTerm, limit));
    }

    /** The instance's language bundle (GET api/now/sg/language_bundle). */
    public Single<com.zennetec.sdk.rest.models.language.LanguageBundle> getLanguageBundle() {
        return Single.defer(() -> serviceGraphApi().getLanguageBundle2());
    }

    /** The action button a launch-button deep link payload stands for (GET api/now/sg/deeplink/launch_button/{payload}). */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel> fetchLaunchButton(String payload) {
        return Single.defer(() -> serviceGraphApi().getLaunchButtonDeeplink(payload))
                .map(json -> getGson().fromJson(json, com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel.class));
    }

    /** The instance's system properties (GET api/now/sg/properties). */
    @Override
    public Single<ServerPropertiesResponse> requestServerProperties() {
        return Single.defer(() -> serviceGraphApi().getServerProperties2());
    }

    public Single<UserResponse> getCurrentUser() {
        return Single.defer(() -> serviceGraphApi().getCurrentUser2());
    }

    /** Tabs, home pages and system properties of the signed-in user. */
    public Single<UserClientModel> getUserClient(String event) {
        return Single.defer(() -> serviceGraphApi().getUserClient2(event));
    }

    public Single<UserClientModel> fetchUserClient(Event.EventType eventType) {
        String event = eventType != null ? eventType.getBackendName() : null;
        return Single.defer(() -> getApiVersion().isVancouverOrLater()
                ? serviceGraphApi().getUserClientV2(event) : serviceGraphApi().getUserClient2(event));
    }

    public Single<ApplicationsResponse> getApplications() {
        return Single.defer(() -> serviceGraphApi().getApplications2());
    }

    /** A home page (applet launcher) by id, without its feeds. */
    public Single<AlpModel> fetchAlp(String alpId) {
        return Single.defer(() -> serviceGraphApi().getAppletLauncher(alpId));
    }

    public Single<AlpFeeds> fetchFeeds(String alpId) {
        return Single.defer(() -> serviceGraphApi().getAppletLauncherFeed(alpId));
    }

    /** Makes the given theme variant the user's. */
    public Single<ChangeVariantResponse> changeThemeVariant(VariantRequestBody body) {
        return Single.defer(() -> serviceGraphApi().changeThemeVariant(body));
    }

    /** The feeds of a home page as its first load computes them. */
    public Single<AlpFeeds> fetchChartFeeds(String alpId) {
        return Single.defer(() -> getApiVersion().isVancouverOrLater()
                        ? serviceGraphApi().initializeAppletLauncherV2(alpId) : serviceGraphApi().initializeAppletLauncher2(alpId))
                .map(this::toAlpFeeds);
    }

    /** The feeds of a home page, refreshed. */
    public Single<AlpFeeds> fetchRefreshFeeds(String alpId) {
        return Single.defer(() -> getApiVersion().isVancouverOrLater()
                        ? serviceGraphApi().refreshAppletLauncherV2(alpId) : serviceGraphApi().refreshAppletLauncher(alpId))
                .map(this::toAlpFeeds);
    }

    /** The documents behind a document's prefetch redirections (V2 payloads converted by the session's adapter). */
    public Single<com.zennetec.sdk.rest.responces.PrefetchDocumentsResponse> prefetchDocuments(List<com.zennetec.sdk.rest.models.general.Redirection> redirections) {
        com.zennetec.sdk.rest.bodies.PrefetchDocumentRedirectionsBody body = new com.zennetec.sdk.rest.bodies.PrefetchDocumentRedirectionsBody(redirections);
        return Single.defer(() -> (getFileTransfer() == SyncProtocolVersion.V2
                        ? serviceGraphApi().postPrefetchDocumentV2(body) : serviceGraphApi().postPrefetchDocument(body))
                .flatMap(json -> getCrashReporter().prefetchDocuments(json)));
    }

    /**
     * One page of a parameter's reference list (V2 payloads converted by the session's adapter). The
     * filter values go as the submitted filter (the first one the server form can carry); the
     * previous document is not part of the request body.
     */
    public Single<com.zennetec.sdk.rest.responces.ParameterReferenceListResponse> fetchParameterReferences(
            JsonElement paginationContext,
            com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes attributes,
            String dependentValue, String searchQueryString, JsonElement context,
            com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData parameterData,
            String buttonId, String currentValue,
            List<? extends com.zennetec.sdk.rest.models.application.report.params.values.ParamValue<?>> filterValues,
            String previousDocumentId, String groupId) {
        return Single.defer(() -> {
            com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue<?> filter = null;
            if (filterValues != null && !filterValues.isEmpty() && filterValues.get(0) != null) {
                filter = com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValueFactory
                        .map(filterValues.get(0), getStorage());
            }
            com.zennetec.sdk.rest.bodies.ParameterReferenceListBody body = new com.zennetec.sdk.rest.bodies.ParameterReferenceListBody(
                    paginationContext, attributes, dependentValue, searchQueryString, context, parameterData, buttonId,
                    currentValue, groupId, attributes != null ? attributes.getScreenId() : null, filter);
            return (getFileTransfer() == SyncProtocolVersion.V2
                    ? serviceGraphApi().postReferenceListV2(body) : serviceGraphApi().postReferenceList(body))
                    .flatMap(json -> getCrashReporter().parameterReferences(json));
        });
    }

    /** Sends queued offline write-back actions in one request; the raw answer goes to the caller's DataAdapter. */
    public Single<JsonElement> postOfflineWriteBackActions(com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody body) {
        return Single.defer(() -> getFileTransfer() == SyncProtocolVersion.V2
                ? serviceGraphApi().postOfflineSynchronizeV2(body) : serviceGraphApi().postOfflineSynchronize(body));
    }

    /** The user's working periods of the day (the offline download reminders are timed by them). */
    public Single<List<com.zennetec.sdk.rest.responces.AgentDailySchedule>> getAgentSchedule(String userId) {
        return Single.defer(() -> serviceGraphApi().getAgentSchedule(userId)).map(ResultResponse::getResult);
    }

    /**
     * Asks the instance to generate the offline cache; the answer carries the token to retrieve it
     * with. The generate endpoint takes no request type, so the type only matters to the caller.
     */
    public Single<com.zennetec.sdk.rest.responces.OfflineGenerateResponse> generateOfflineCache(com.zennetec.sdk.offline.OfflineCacheRequestType requestType) {
        return Single.defer(() -> serviceGraphApi().getOfflineGenerate()).map(ResultResponse::getResult);
    }

    /**
     * Asks the instance to generate the offline cache again in the background (the refresh job); completes when
     * the request was accepted. The instance sends the scheduled-download push with the copy's token when it is ready.
     */
    public Completable requestServerStatus() {
        return Completable.defer(() -> serviceGraphApi().generateOfflineSchedule());
    }

    /**
     * Retrieves the generated offline cache; while it is not ready (the request fails) it asks again
     * every intervalSeconds, at most maxRetries more times, then gives up with the last failure.
     */
    public Single<okhttp3.ResponseBody> pollOfflineCache(String resultToken, int intervalSeconds, int maxRetries) {
        return Single.defer(() -> getFileTransfer() == SyncProtocolVersion.V2
                        ? serviceGraphApi().retrieveOfflineResultV2(resultToken) : serviceGraphApi().retrieveOfflineResult(resultToken))
                .retryWhen(errors -> errors.zipWith(io.reactivex.rxjava3.core.Flowable.range(1, maxRetries + 1), (error, attempt) -> {
                    if (attempt > maxRetries) {
                        throw error;
                    }
                    return attempt;
                }).flatMap(attempt -> io.reactivex.rxjava3.core.Flowable.timer(intervalSeconds, java.util.concurrent.TimeUnit.SECONDS)));
    }

    /** The changes to the offline cache since the given sync time (null: no time sent). */
    public Single<okhttp3.ResponseBody> getIncrementalPayload(String cacheToken, Long lastUpdateTimestamp) {
        return Single.defer(() -> serviceGraphApi().getOfflineIncremental(cacheToken, lastUpdateTimestamp));
    }

    /** Runs a UI rules async batch request as given (raw JSON in, raw JSON out). */
    public Single<JsonElement> executeAsyncBatch(JsonElement asyncBatchRequest) {
        return Single.defer(() -> serviceGraphApi().postBatchJson(asyncBatchRequest));
    }

    private AlpFeeds toAlpFeeds(JsonElement json) {
        AlpFeeds feeds = getGson().fromJson(json, AlpFeeds.class);
        return feeds != null ? feeds : new AlpFeeds();
    }

    public Single<List<InstanceLanguageModel>> getInstanceLanguages() {
        return Single.defer(() -> serviceGraphApi().getInstanceLanguages2());
    }

    public Completable setInstanceLanguage(String languageId) {
        return Completable.defer(() -> serviceGraphApi().updateInstanceLanguage(new SetInstanceLanguageBody(languageId)));
    }

    public Single<ValidateCredentialsResponse> validateCredentials(String credentials) {
        return Single.defer(() -> serviceGraphApi().validateCredentials2(new ValidateCredentialsBody(credentials)));
    }

    public Single<ImpersonateRoleResponse> getImpersonateRole() {
        return Single.defer(() -> serviceGraphApi().getImpersonationSession2());
    }

    public Single<ImpersonateListResponse> getImpersonateUsers(int start, String filter) {
        return Single.defer(() -> serviceGraphApi().getImpersonationUsers(start, filter));
    }

    public Single<ResultResponse<ImpersonateUserResponse>> impersonateUser(String userId) {
        return Single.defer(() -> serviceGraphApi().impersonateUser(userId));
    }

    /** Where a deep link's redirect payload leads; an error when the instance names none. */
    public Single<Redirection> fetchRedirection(String payload) {
        return Single.defer(() -> serviceGraphApi().getDeeplinkRedirection(payload))
                .map(response -> {
                    if (response.getRedirection() == null) {
                        throw new IllegalStateException("No redirection for " + payload);
                    }
                    return response.getRedirection();
                });
    }

    public Single<List<TransactionInformation>> getTransactionInformation(List<String> transactionIds) {
        return Single.defer(() -> serviceGraphApi().postTransactionsInfo(new TransactionInformationRequest(transactionIds)));
    }

    public Single<GlobalSearchSuggestionsResult> getGlobalSearchSuggestions(String term, String searchContextId, String sources) {
        return Single.defer(() -> serviceGraphApi().getSearchSuggestions(term, searchContextId, sources));
    }

    /** Autocomplete terms of the global search config for the typed term. */
    public Single<com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse> getGlobalSearchAutoComplete(String searchConfig, String term,
                                                                                                             boolean nassEnabled, String appConfigName) {
        return Single.defer(() -> serviceGraphApi().getSearchAutocomplete2(searchConfig, term, nassEnabled, appConfigName));
    }

    /** One page of global search results (sources comma-joined, pagingToken null for the first page). */
    public Single<com.zennetec.sdk.rest.responces.GlobalSearchResultsResponse> getGlobalSearchResults(String term, String searchConfig, String sources,
            String pagingToken, boolean disableSpellCheck, String appConfigName, boolean nassEnabled, String channel,
            String evamDefinitionId, String deploymentChannelId, com.zennetec.sdk.rest.models.SearchPurview searchPurview,
            String facets, String sorting, boolean multiContentEnabled) {
        return Single.defer(() -> serviceGraphApi().search(term, searchConfig, sources, pagingToken, disableSpellCheck, appConfigName,
                nassEnabled, channel, evamDefinitionId, deploymentChannelId, searchPurview, facets, sorting, multiContentEnabled));
    }

    /**
     * Fetches the genius results of a poll id; while they are not ready (the request fails) it asks again
     * every retryDelayMillis, at most retryTimes more times, then gives up with the last failure
     * (as {@link #pollOfflineCache}).
     */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel> pollGeniusResults(
            String pollId, int retryTimes, long retryDelayMillis) {
        return Single.defer(() -> serviceGraphApi().getGeniusResults(pollId))
                .retryWhen(errors -> errors.zipWith(io.reactivex.rxjava3.core.Flowable.range(1, retryTimes + 1), (error, attempt) -> {
                    if (attempt > retryTimes) {
                        throw error;
                    }
                    return attempt;
                }).flatMap(attempt -> io.reactivex.rxjava3.core.Flowable.timer(retryDelayMillis, java.util.concurrent.TimeUnit.MILLISECONDS)));
    }

    public Completable postAutoComplete(AutoCompleteSignal signal) {
        return Completable.defer(() -> serviceGraphApi().publishAutocompleteSignal(signal));
    }

    public Completable postSearchRefined(String applicationId, String searchConfigId, String term) {
        return Completable.defer(() -> serviceGraphApi().publishSearchRefinement(applicationId, searchConfigId, term));
    }

    public Completable postResultClicked(String applicationId, String searchConfigId, String term, int clickRank,
                                         ClickedSignal signal) {
        return Completable.defer(() -> serviceGraphApi().publishResultClicked(applicationId, searchConfigId, term, clickRank, signal));
    }

    public Single<BadgeCountStateResponse> updateNotificationBadgeCountState(String appName, BadgeCountStateBody body) {
        return Single.defer(() -> serviceGraphApi().updateBadgeCountState2(appName, body)).map(ResultResponse::getResult);
    }

    /** Opens an async generative request (api/now/v1/sg/generative/initialize); its poll id and upload target serve the next calls. */
    public Single<com.zennetec.sdk.rest.responces.AsyncServiceRequest> createAsyncServiceRequest() {
        return Single.defer(() -> serviceGraphApi().initializeGenerative()).map(ResultResponse::getResult);
    }

    /** Runs the generative request (api/now/v1/sg/generative/execute). */
    public Single<JsonElement> postGenerativeAsyncRequest(GenerativeAsyncRequestBody body) {
        return Single.defer(() -> serviceGraphApi().executeGenerative(body)).map(ResultResponse::getResult);
    }

    /** Deletes an uploaded attachment (api/now/attachment/{sysId}). */
    public Completable deleteAttachment(String attachmentSysId) {
        return Completable.defer(() -> serviceGraphApi().deleteAttachment2(attachmentSysId));
    }

    /** The display values of the reference filters' selections (api/now/sg/filter_list_display_values). */
    public Single<com.zennetec.sdk.rest.bodies.FilterListDisplayValuesResult> fetchFilterDisplayValues(
            com.zennetec.sdk.rest.bodies.FilterListDisplayValuesRequest request) {
        return Single.defer(() -> serviceGraphApi().postFilterListDisplayValues(request));
    }

    /** Posts a form screen's alert request (api/now/sg/alert); the redirection names no screen id, so none is sent. */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel> submitScreenAlert(
            com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel redirection) {
        return Single.defer(() -> serviceGraphApi().postScreenAlert(redirection, null));
    }

    /**
     * The screen a favorite opens (POST api/now/v2/sg/favorite/navigate/{id}: the navigate call that carries the query
     * parameters), in the device's time zone, converted to a V1 document by the session's adapter.
     */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel> fetchFavoriteScreen(
            String favoriteId, com.zennetec.sdk.rest.bodies.QueryParameters aggregateProps) {
        String timeZoneId = java.util.TimeZone.getDefault().getID();
        return asFullDocument(Single.defer(() -> serviceGraphApi().postNavigateToFavorite(favoriteId,
                new com.zennetec.sdk.rest.bodies.NavigateToFavoriteBody(aggregateProps), timeZoneId)));
    }

    /**
     * The form screen of one record (POST api/now/sg/record/document with its table and sys id), converted to a V1
     * document by the session's adapter, as {@link #fetchFavoriteScreen}.
     */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel> getFullDocument(
            String tableName, String recordId) {
        return asFullDocument(Single.defer(() -> serviceGraphApi().postRecordDocument(
                new com.zennetec.sdk.rest.bodies.RecordBody(tableName, recordId))));
    }

    /**
     * The custom map selection template of a map input (POST api/now/sg/custom_map; the v2 path with the V2
     * protocol, as prefetchDocuments), converted to a V1 document by the session's adapter.
     */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel> fetchDocumentTemplate(
            com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes attributes,
            String buttonId,
            com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData parameterData,
            JsonElement context) {
        com.zennetec.sdk.rest.bodies.ParameterCustomMapBody body =
                new com.zennetec.sdk.rest.bodies.ParameterCustomMapBody(attributes, buttonId, parameterData, context);
        return asFullDocument(Single.defer(() -> getFileTransfer() == SyncProtocolVersion.V2
                ? serviceGraphApi().postCustomMapV2(body) : serviceGraphApi().postCustomMap(body)));
    }

    /** The token (bundle URL) of a custom map of a provider, for the document showing it (GET api/now/sg_custom_map/token). */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse> fetchCustomMapToken(
            String customMapId, String providerId, String documentId) {
        return Single.defer(() -> serviceGraphApi().getCustomMapToken(customMapId, providerId, documentId));
    }

    /**
     * A document with the given values as its query parameters (POST api/now/sg/document; the v2 path with the V2
     * protocol), as V1 JSON: the inputs a client script asks of a screen, by input name.
     */
    public Single<JsonElement> fetchDocument(String documentId, java.util.Map<String, List<String>> values) {
        com.zennetec.sdk.rest.bodies.PostDocumentBody body =
                new com.zennetec.sdk.rest.bodies.PostDocumentBody(values, documentId, null, null, null, null);
        return asV1Document(postDocument(body, documentId))
                .map(json -> getGson().fromJson(json, JsonElement.class));
    }

    /** Posts a document body (POST api/now/sg/document; the v2 path with the V2 protocol). */
    private Single<JsonElement> postDocument(com.zennetec.sdk.rest.bodies.PostDocumentBody body, String documentId) {
        return Single.defer(() -> getFileTransfer() == SyncProtocolVersion.V2
                ? serviceGraphApi().postDocumentV2(body, documentId) : serviceGraphApi().postDocument(body, documentId));
    }

    /** A document answer converted to V1 JSON by the session's adapter. */
    private Single<String> asV1Document(Single<JsonElement> response) {
        return response.flatMap(json -> getCrashReporter().toV1Document(json.toString()));
    }

    /** A document answer converted to V1 by the session's adapter and read as a full document. */
    private Single<com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel> asFullDocument(Single<JsonElement> response) {
        return asV1Document(response).map(json -> getGson().fromJson(json, com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel.class));
    }

    /**
     * A refreshed item by its context (POST api/now/sg/item; the v2 path with the V2 protocol, as prefetchDocuments),
     * read by the session's adapter. The context is the item's JSON context string (as the offline script's
     * Document.getItem gets it in a PostItemBody).
     */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem> fetchRefreshedItem(
            String context) {
        com.zennetec.sdk.rest.bodies.PostItemBody body = new com.zennetec.sdk.rest.bodies.PostItemBody(
                context != null ? com.google.gson.JsonParser.parseString(context) : null, null);
        return Single.defer(() -> (getFileTransfer() == SyncProtocolVersion.V2
                        ? serviceGraphApi().postItemV2(body, null) : serviceGraphApi().postItem(body, null))
                .flatMap(json -> getCrashReporter().refreshedItem(json)));
    }

    /** The server filters of a document (POST api/now/sg/filter, its id as the body's sysId and as DocumentId). */
    public Single<com.zennetec.sdk.rest.responces.SGFilterResponse> fetchServerFilters(String documentId) {
        return Single.defer(() -> serviceGraphApi().postFilter(
                new com.zennetec.sdk.rest.bodies.SGFilterRequest(documentId), documentId));
    }

    /**
     * The items of the given sections of a SelreVan screen (POST api/now/sg/section/initialize; the v2 path with the
     * V2 protocol, converted by the session's adapter). context = the screen's document context JSON.
     */
    public Single<com.zennetec.sdk.rest.responces.GetSelreVanItemsResponse> fetchSelreVanItems(
            String context, List<String> sectionIds) {
        com.zennetec.sdk.rest.bodies.GetSelreVanItemsBody body =
                new com.zennetec.sdk.rest.bodies.GetSelreVanItemsBody(context, sectionIds);
        return Single.defer(() -> getFileTransfer() == SyncProtocolVersion.V2
                ? serviceGraphApi().initializeSectionsItemsV2(body).flatMap(json -> getCrashReporter().sectionItems(json))
                : serviceGraphApi().initializeSectionsItems(body));
    }

    /**
     * Registers this device's push token (the Firebase messaging token, as the app's token provider reads it) with the
     * active instance through the session's PushRegistrationManager; completes at once without an active instance.
     * The manager sends the session's push app name, which is the same push_app_name resource callers pass.
     */
    public Completable registerPushNotifications(String appName) {
        return app.di.SettingsStringFactory.provideStringSet(new app.telemetry.Settings())
                .flatMapCompletable(token -> {
                    PushRegistrationManager manager = getSessionTracker();
                    return manager != null ? manager.registerDevice(token) : Completable.complete();
                });
    }

    /** The document a universal link leads to (GET api/now/sg/ulink/document?url=...), empty when the answer is empty. */
    public io.reactivex.rxjava3.core.Maybe<com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse> fetchUniversalLinkDocument(
            String url) {
        return io.reactivex.rxjava3.core.Maybe.defer(() -> serviceGraphApi().getUlinkDocument(url)
                .toMaybe()
                .mapOptional(json -> java.util.Optional.ofNullable(getGson().fromJson(json,
                        com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse.class))));
    }

    /** Deletes a global search autocomplete suggestion (DELETE api/now/sg/search/autocomplete) of a search config. */
    public Completable postGlobalSearchEvent(String globalSearchId, String term) {
        return Completable.defer(() -> serviceGraphApi().deleteSearchAutocomplete2(globalSearchId, term));
    }

    /**
     * Sends a platform event (a button's OnButtonClick event key) with the request context and the user's time zone
     * (POST api/now/sg/event_result); the answer is read by the session's adapter.
     */
    public Single<com.zennetec.sdk.rest.models.events.EventResult> sendEvent(String eventKey, String requestContext,
            java.util.TimeZone timeZone) {
        com.zennetec.sdk.rest.models.events.EventResultBody body = new com.zennetec.sdk.rest.models.events.EventResultBody(
                eventKey, requestContext, timeZone != null ? timeZone.getID() : null);
        return Single.defer(() -> serviceGraphApi().postEventResult(body))
                .flatMap(json -> getCrashReporter().eventResults(json));
    }

    /**
     * A document with the given query parameters, parameters, parameter values and request context (POST
     * api/now/sg/document; the v2 path with the V2 protocol), converted to a V1 document, as {@link #fetchDocument}.
     */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel> getDocuments(
            String documentId, Object queryParameters, List<?> params, List<?> paramValues, String requestContext) {
        com.zennetec.sdk.rest.bodies.PostDocumentBody body = new com.zennetec.sdk.rest.bodies.PostDocumentBody(
                queryParameters, documentId, params, paramValues, requestContext, null);
        return asFullDocument(postDocument(body, documentId));
    }

    /**
     * A document with the given parameter values, parameter data, query parameters and request context, as
     * {@link #getDocuments} (POST api/now/sg/document; the v2 path with the V2 protocol).
     */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel> fetchDocument(
            String documentId, List<?> params,
            com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData parameterData,
            Object queryParameters, String requestContext) {
        com.zennetec.sdk.rest.bodies.PostDocumentBody body = new com.zennetec.sdk.rest.bodies.PostDocumentBody(
                queryParameters, documentId, params, null, requestContext, null);
        body.setParameterData(parameterData);
        return asFullDocument(postDocument(body, documentId));
    }

    /**
     * One group (page) of a list document (POST api/now/sg/group; the v2 path with the V2 protocol), read by
     * the session's adapter.
     */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup<com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem>> fetchGroupItems(
            String groupId, String paginationContext, String documentId, List<?> filterParams,
            com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData parameterData,
            String documentContext, List<?> params) {
        com.zennetec.sdk.rest.bodies.GetGroupBody body = new com.zennetec.sdk.rest.bodies.GetGroupBody(
                null, groupId, paginationContext, documentId, params, parameterData, documentContext, filterParams);
        return Single.defer(() -> getFileTransfer() == SyncProtocolVersion.V2
                        ? serviceGraphApi().postGroupV2(body, groupId, documentId) : serviceGraphApi().postGroup(body, groupId, documentId))
                .flatMap(json -> getCrashReporter().listTemplateGroups(json, documentId));
    }

    /**
     * One group (page) of a Calendar2 document for the query parameters' time span (POST api/now/sg/group; the
     * v2 path with the V2 protocol), read by the session's adapter.
     */
    public Single<com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup<com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem>> fetchCalendar2Group(
            com.zennetec.sdk.rest.bodies.QueryParameters queryParameters, String groupId, String documentId,
            List<?> params,
            com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData parameterData,
            String documentContext, List<?> filterParams) {
        com.zennetec.sdk.rest.bodies.GetGroupBody body = new com.zennetec.sdk.rest.bodies.GetGroupBody(
                queryParameters, groupId, null, documentId, params, parameterData, documentContext, filterParams);
        return Single.defer(() -> getFileTransfer() == SyncProtocolVersion.V2
                        ? serviceGraphApi().postGroupV2(body, groupId, documentId) : serviceGraphApi().postGroup(body, groupId, documentId))
                .flatMap(json -> getCrashReporter().calendar2Groups(json, documentId));
    }

    /**
     * The number of items of a Calendar2 document on each day between the two instants, counted in the device's
     * time zone (POST api/now/sg/aggregate/daily_items_counts). The filter values go as the submitted filter, as a
     * favorite saves them (the first converted value).
     */
    public Single<com.zennetec.sdk.rest.responces.DailyItemsCountsResponse> fetchCalendar2DailyCounts(
            String documentId, JsonElement documentContext,
            List<com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue<?>> params,
            com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData parameterData,
            List<? extends com.zennetec.sdk.rest.models.application.report.params.values.ParamValue<?>> filterParams,
            long startDateEpoch, long endDateEpoch) {
        return Single.defer(() -> {
            List<com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue<?>> filter =
                    filterParams == null || filterParams.isEmpty() ? null
                            : new app.data.ReportBodyBuilder(getStorage(), getGson()).convertParamsForServer(filterParams);
            com.zennetec.sdk.rest.bodies.DailyCountersRequestBody body = new com.zennetec.sdk.rest.bodies.DailyCountersRequestBody(
                    java.util.TimeZone.getDefault().getID(), documentId, documentContext,
                    params != null ? new com.zennetec.sdk.rest.bodies.SubmittedForm(new java.util.ArrayList<>(params)) : null,
                    parameterData, filter == null || filter.isEmpty() ? null : filter.get(0),
                    new com.zennetec.sdk.rest.bodies.QueryParameters(
                            new com.zennetec.sdk.rest.bodies.TimeSpanCondition(startDateEpoch, endDateEpoch)));
            return serviceGraphApi().postDailyItemsCounts(body);
        });
    }

    /**
     * Runs a write back action online (POST of the write back body with the action id and the re-auth token;
     * the v2 path with the V2 protocol). The body is built as the offline write back builds it: the document's
     * values are posted, the action's values and the destination document's values refresh.
     */
    public Single<AlertResponse> executeAction(String documentId,
            List<? extends com.zennetec.sdk.rest.models.application.report.params.values.ParamValue<?>> paramValues,
            String actionId,
            List<? extends com.zennetec.sdk.rest.models.application.report.params.values.ParamValue<?>> actionParams,
            List<? extends com.zennetec.sdk.rest.models.application.report.params.values.ParamValue<?>> destinationDocParams,
            int itemsCount, String requestContext,
            com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData parameterData,
            String reAuthToken) {
        return new app.data.ReportBodyBuilder(getStorage(), getGson())
                .buildWriteBackBodyWithLists(documentId, paramValues, actionId, actionParams, destinationDocParams,
                        itemsCount, requestContext)
                .flatMap(body -> {
                    if (parameterData != null) {
                        body.setParameterData(parameterData);
                    }
                    return getFileTransfer() == SyncProtocolVersion.V2
                            ? serviceGraphApi().postWriteBackV2(body, actionId, reAuthToken)
                                    .flatMap(json -> getCrashReporter().alertResponses(json))
                            : serviceGraphApi().postWriteBack(body, actionId, reAuthToken);
                });
    }

    /** One chart report with its data (POST api/now/v2/reporting/reports/series/{report_id}). */
    public Single<com.zennetec.sdk.rest.responces.ReportResponse> fetchChartReport(String reportId) {
        return Single.defer(() -> serviceGraphApi().postReportSeriesById(reportId));
    }

    /**
     * A chart report's data for one data configuration (POST api/now/v2/reporting/reports/series, the configuration
     * with the report id as body); answers the report of the response with the id set, an error when it has none.
     */
    public Single<com.zennetec.sdk.rest.models.clp.chart.ChartReportModel> fetchChartReportData(String reportId,
            com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration configuration) {
        configuration.setReportId(reportId);
        return Single.<com.zennetec.sdk.rest.responces.StrippedReportResponse>defer(
                () -> serviceGraphApi().postReportSeries(configuration)).map(response -> {
            com.zennetec.sdk.rest.models.clp.chart.ChartReportModel report = response.getReport();
            if (report == null) {
                throw new IllegalStateException("No report in the report series response");
            }
            report.setChartReportId(reportId);
            return report;
        });
    }

    /**
     * Several chart reports in one batch call (api/now/v1/batch, as GeolocationUploadHelper): one request per report
     * id, the same POST as {@link #fetchChartReport} (no body), element id = report id. The elements' Base64 bodies
     * are ReportResponse JSON.
     */
    public Single<List<com.zennetec.sdk.rest.bodies.BatchResponseElement>> fetchChartReports(List<String> reportIds) {
        List<com.zennetec.sdk.rest.bodies.BatchRequestElement> requests = new ArrayList<>();
        for (String reportId : reportIds) {
            requests.add(new com.zennetec.sdk.rest.bodies.BatchRequestElement(reportId, true, batchJsonHeaders(),
                    "api/now/v2/reporting/reports/series/" + reportId, "POST", null));
        }
        return postBatch(requests);
    }

    /** The metadata and colours of the given visualizations (POST api/now/sg/visualization). */
    public Single<com.zennetec.sdk.rest.models.visualization.VisualizationsMetadataResponse> getVisualizationsMetadata(
            List<String> visualizationIds) {
        return Single.defer(() -> serviceGraphApi().getVisualizationMetadata(
                new com.zennetec.sdk.rest.models.visualization.GetVisualizationMetadataRequestBody(visualizationIds)));
    }

    /**
     * The data of the given visualizations in one batch call: one request per visualization (element id =
     * visualization id) whose Base64 body is the VisualizationRequestBuilder body of its metadata; the elements'
     * bodies are GetVisualizationDataResponse JSON.
     */
    public Single<List<com.zennetec.sdk.rest.bodies.BatchResponseElement>> getVisualizationData(
            List<com.zennetec.sdk.rest.models.visualization.VisualizationMetadata> metadataList,
            com.zennetec.sdk.rest.models.visualization.TargetDisplayType targetDisplayType) {
        return Single.defer(() -> {
            app.data.VisualizationRequestBuilder builder = new app.data.VisualizationRequestBuilder(getGson());
            List<com.zennetec.sdk.rest.bodies.BatchRequestElement> requests = new ArrayList<>();
            for (com.zennetec.sdk.rest.models.visualization.VisualizationMetadata metadata : metadataList) {
                String json = getGson().toJson(builder.buildRequestBody(metadata, targetDisplayType));
                requests.add(new com.zennetec.sdk.rest.bodies.BatchRequestElement(metadata.getVisualizationId(), true,
                        batchJsonHeaders(), "api/now/sg/visualization/data", "POST",
                        java.util.Base64.getEncoder().encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
            }
            return postBatch(requests);
        });
    }

    private static List<com.zennetec.sdk.rest.bodies.BatchHeader> batchJsonHeaders() {
        return java.util.Arrays.asList(new com.zennetec.sdk.rest.bodies.BatchHeader("Content-Type", "application/json"),
                new com.zennetec.sdk.rest.bodies.BatchHeader("Accept", "application/json"));
    }

    private Single<List<com.zennetec.sdk.rest.bodies.BatchResponseElement>> postBatch(
            List<com.zennetec.sdk.rest.bodies.BatchRequestElement> requests) {
        return Single.defer(() -> serviceGraphApi().postBatch(new com.zennetec.sdk.rest.bodies.BatchRequestBody(
                        java.util.UUID.randomUUID().toString(), false, requests)))
                .map(com.zennetec.sdk.rest.bodies.BatchResponse::getServicesRequests);
    }

    /**
     * Posts the device's tracked locations to the active instance (GeolocationUploadHelper: one batch request with the
     * device info of the push token's hashed id).
     */
    public Single<List<com.zennetec.sdk.rest.bodies.BatchResponseElement>> postLocations(
            List<app.network2.GeoLocationData> locations, String fcmToken) {
        return Single.defer(() -> new app.network2.GeolocationUploadHelper(logoutHandler, serviceGraphApi(),
                component.application2()).uploadLocations(locations, fcmToken));
    }

    // Favorites of the user (api/now/sg/favorite; the v2 paths from Vancouver on, as fetchUserClient).

    public Single<FavoriteList> fetchAllFavorites() {
        return Single.defer(() -> getApiVersion().isVancouverOrLater()
                ? serviceGraphApi().getFavoritesV2() : serviceGraphApi().getFavorites());
    }

    public Single<FavoriteModel> addFavorite(String title, String documentId, FavoriteContext favoriteContext) {
        CreateFavoriteBody body = new CreateFavoriteBody(documentId, title, favoriteContext);
        return Single.defer(() -> getApiVersion().isVancouverOrLater()
                ? serviceGraphApi().createFavoriteV2(body) : serviceGraphApi().createFavorite(body));
    }

    public Single<FavoriteModel> renameFavorite(String favoriteId, String title) {
        RenameFavoriteBody body = new RenameFavoriteBody(title);
        return Single.defer(() -> getApiVersion().isVancouverOrLater()
                ? serviceGraphApi().renameFavoriteV2(favoriteId, body) : serviceGraphApi().renameFavorite(favoriteId, body));
    }

    public Completable removeFavorite(String favoriteId) {
        return Completable.defer(() -> getApiVersion().isVancouverOrLater()
                ? serviceGraphApi().deleteFavoriteV2(favoriteId) : serviceGraphApi().deleteFavorite(favoriteId));
    }

    // Push notification list of the user (api/now/push/{platform}/{appName}/...).

    /** Notifications per page; the list asks for the next page from the loaded count on. */
    static final int NOTIFICATIONS_PAGE_SIZE = 20;

    /** One page of notifications of the given types (comma-separated), from offset on. */
    public Single<ResultResponse<PushNotificationsList>> getNotificationsList(String platform, String appName,
                                                                              String types, int offset) {
        return Single.defer(() -> serviceGraphApi().getPushNotifications(platform, appName, types, offset, NOTIFICATIONS_PAGE_SIZE));
    }

    /** Sets the state ("read", ...) of the listed notifications; an empty list means all of them. */
    public Single<ResultResponse<NotificationOperationResult>> updateNotificationsState(String platform, String appName,
                                                                                        String types, List<String> requestIds,
                                                                                        String state) {
        return Single.defer(() -> serviceGraphApi().updateNotificationStatus(platform, appName, state,
                new UpdateNotificationStateBody(requestIds, types)));
    }

    /** Deletes the listed notifications; null deletes all of them. */
    public Single<ResultResponse<NotificationOperationResult>> deleteNotifications(String platform, String appName,
                                                                                   String types, List<String> requestIds) {
        List<String> ids = requestIds != null ? requestIds : Collections.emptyList();
        return Single.defer(() -> serviceGraphApi().deleteNotifications(platform, appName,
                new UpdateNotificationStateBody(ids, types)));
    }

    /** Posts one Now Assist analytics event (api/now/analytics/events) and returns the instance's answer. */
    public Single<SynthesizedAnalyticsEventsResponse> postLanviToAnalyticsEvent(String eventName, JsonElement payload) {
        return Single.defer(() -> serviceGraphApi().postAnalyticsEvents(eventName, null, false, payload));
    }

    /** Posts one event of the analytics uploader (api/now/v1/ua/analytics/sendAnalytic): the event name as stream id, its values as body. */
    public Completable sendAnalyticsEvent(String eventName, java.util.Map<String, String> payload, boolean isExternalUser) {
        return Completable.defer(() -> serviceGraphApi().sendAnalytic(eventName, payload));
    }

    /** Whether the instance takes analytics events (api/now/v1/ua/analytics/frameworkdisabled answers; an HTTP error reaches the caller). */
    public Single<Boolean> isAnalyticsTrackingEnabled() {
        return Single.defer(() -> serviceGraphApi().getAnalyticsFrameworkDisabled2()).map(result -> true);
    }

    // Offline download preferences of the user (api/now/sg/preferences, one value per preference name).

    static final String PREF_OFFLINE_SCHEDULED_DOWNLOAD = "glide.sg.offline.scheduled_download.enabled";
    static final String PREF_OFFLINE_INCREMENTAL = "glide.sg.offline.incremental.enabled";

    public Single<Boolean> getUserEnabledOfflineIncrementalDownloadStatus() {
        return Single.defer(() -> serviceGraphApi().getOfflinePreferences())
                .map(response -> isPreferenceEnabled(response.getResult(), PREF_OFFLINE_INCREMENTAL));
    }

    public Single<Boolean> postUserEnabledOfflineScheduledDownloadStatus(boolean enabled) {
        return postUserPreference(PREF_OFFLINE_SCHEDULED_DOWNLOAD, enabled);
    }

    /** Offline download as a whole follows the scheduled download preference. */
    public Single<Boolean> postUserEnabledOfflineDownloadStatus(boolean enabled) {
        return postUserPreference(PREF_OFFLINE_SCHEDULED_DOWNLOAD, enabled);
    }

    public Single<Boolean> postUserEnabledOfflineIncrementalDownloadStatus(boolean enabled) {
        return postUserPreference(PREF_OFFLINE_INCREMENTAL, enabled);
    }

    /** Sets one user preference; emits the value that was set once the instance accepted it. */
    private Single<Boolean> postUserPreference(String name, boolean enabled) {
        return Completable.defer(() -> {
            JsonObject json = new JsonObject();
            json.addProperty(name, String.valueOf(enabled));
            return serviceGraphApi().updateUserPreferences(getGson().fromJson(json, UserPreferencesBody.class));
        }).toSingleDefault(enabled);
    }

    /** Whether the preference body holds "true" under the preference's name (false when absent). */
    private boolean isPreferenceEnabled(UserPreferencesBody body, String name) {
        if (body == null) {
            return false;
        }
        JsonElement json = getGson().toJsonTree(body);
        if (!json.isJsonObject() || !json.getAsJsonObject().has(name)) {
            return false;
        }
        JsonElement value = json.getAsJsonObject().get(name);
        return value.isJsonPrimitive() && "true".equalsIgnoreCase(value.getAsString());
    }

    /** Sends the user's answer to an actionable push alert (api/now/sg/push/action). */
    public Single<AlertResponse> respondToAlert(String pushId, String pushActionId, String documentId,
                                                ContextRecord contextRecord, String responseText) {
        return Single.defer(() -> {
            JsonObject json = new JsonObject();
            json.addProperty("PushId", pushId);
            json.addProperty("PushActionId", pushActionId);
            json.addProperty("DocumentId", documentId);
            if (contextRecord != null) {
                json.add("ContextRecord", getGson().toJsonTree(contextRecord));
            }
            json.addProperty("ResponseText", responseText);
            return serviceGraphApi().postPushAction2(getGson().fromJson(json, PushActionBody.class));
        });
    }

    /** A badge count of the instance, by badge count id. */
    public static final class BadgeCount {
        private final String id;
        private final long count;

        public BadgeCount(String id, long count) {
            this.id = id;
            this.count = count;
        }

        public String getId() {
            return id;
        }

        public long getCount() {
            return count;
        }
    }

    /**
     * The current counts of the given badge count ids (api/now/sg/badge_count). Entries are read
     * as objects with "id" and "count", or as "id": count pairs, under "result" or at the top.
     */
    public Single<List<BadgeCount>> getBadgeCounts(List<String> badgeCountIds) {
        return Single.defer(() -> serviceGraphApi().getBadgeCounts2(TextUtils.join(",", badgeCountIds)))
                .map(model -> {
                    List<BadgeCount> counts = new ArrayList<>();
                    JsonElement json = getGson().toJsonTree(model);
                    if (json.isJsonObject() && json.getAsJsonObject().has("result")) {
                        json = json.getAsJsonObject().get("result");
                    }
                    if (json.isJsonArray()) {
                        for (JsonElement item : json.getAsJsonArray()) {
                            if (item.isJsonObject() && item.getAsJsonObject().has("id") && item.getAsJsonObject().has("count")) {
                                counts.add(new BadgeCount(item.getAsJsonObject().get("id").getAsString(),
                                        item.getAsJsonObject().get("count").getAsLong()));
                            }
                        }
                    } else if (json.isJsonObject()) {
                        for (java.util.Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                            if (entry.getValue().isJsonPrimitive()) {
                                counts.add(new BadgeCount(entry.getKey(), entry.getValue().getAsLong()));
                            }
                        }
                    }
                    return counts;
                });
    }

    // endregion

    // region metadata and file downloads

    private metadata.MetadataRepository metadataRepository;

    /** The metadata store of this client (one per RestClient). */
    public synchronized metadata.MetadataRepository getMetadataRepository() {
        if (metadataRepository == null) {
            metadataRepository = new metadata.MetadataRepository();
        }
        return metadataRepository;
    }

    /** What {@link #downloadFile} did: started a request, or found the file already stored. */
    public static final class DownloadResult {
        private final boolean started;
        private final boolean alreadyDownloaded;

        DownloadResult(boolean started, boolean alreadyDownloaded) {
            this.started = started;
            this.alreadyDownloaded = alreadyDownloaded;
        }

        public boolean isStarted() {
            return started;
        }

        public boolean isAlreadyDownloaded() {
            return alreadyDownloaded;
        }
    }

    private final java.util.Set<String> downloadsInFlight = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /**
     * Downloads the URL with the active instance's HTTP client into the session store under
     * {@code fileKey}. A file already stored there is not fetched again (the callback gets an
     * empty header map); a download of the same key already running is not started twice.
     * The callback runs on the main thread and gets the response headers on success.
     *
     * @param withoutCookies send the request without the session's cookies
     */
    public DownloadResult downloadFile(boolean withoutCookies, com.zennetec.sdk.rest.models.general.UrlModel url,
                                       app.download.DownloadCallback<java.util.Map<String, String>> callback,
                                       String... fileKey) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        FileStore store = getStorage();
        if (store.exists(fileKey)) {
            main.post(() -> callback.onSuccess(new java.util.HashMap<>()));
            return new DownloadResult(false, true);
        }
        String key = TextUtils.join("/", fileKey);
        ChatSession env = environment;
        if (env == null || !downloadsInFlight.add(key)) {
            if (env == null) {
                main.post(() -> callback.onError(new IllegalStateException("No active instance")));
            }
            return new DownloadResult(false, false);
        }
        okhttp3.OkHttpClient.Builder builder = env.getHttpClient().newBuilder();
        if (withoutCookies) {
            builder.cookieJar(okhttp3.CookieJar.NO_COOKIES);
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(url.getFullUrl()).get().build();
        builder.build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
                downloadsInFlight.remove(key);
                if (call.isCanceled()) {
                    // cancelDownload was called: the caller has already reset its state
                    return;
                }
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        throw new java.io.IOException("Download failed with HTTP " + r.code() + " for " + url.getFullUrl());
                    }
                    long total = r.body().contentLength();
                    long read = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (java.io.InputStream in = r.body().byteStream();
                         java.io.OutputStream out = store.openOutputStream(fileKey)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            if (total > 0) {
                                int percent = (int) (read * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    main.post(() -> callback.onProgress(percent));
                                }
                            }
                        }
                    }
                    java.util.Map<String, String> headers = new java.util.HashMap<>();
                    for (String name : r.headers().names()) {
                        headers.put(name, r.header(name));
                    }
                    downloadsInFlight.remove(key);
                    main.post(() -> callback.onSuccess(headers));
                } catch (Exception e) {
                    try {
                        store.delete(fileKey);
                    } catch (java.io.IOException ignored) {
                        // the partial file stays until the next download of the key replaces it
                    }
                    downloadsInFlight.remove(key);
                    if (call.isCanceled()) {
                        return;
                    }
                    main.post(() -> callback.onError(e));
                }
            }
        });
        return new DownloadResult(true, false);
    }

    /**
     * Cancels a running or queued {@link #downloadFile} of this URL (the download clients share the instance
     * client's dispatcher); its partial file is deleted and its callback is not called.
     */
    public void cancelDownload(com.zennetec.sdk.rest.models.general.UrlModel url) {
        ChatSession env = environment;
        if (env == null || url == null) {
            return;
        }
        okhttp3.Dispatcher dispatcher = env.getHttpClient().dispatcher();
        okhttp3.HttpUrl target = okhttp3.HttpUrl.parse(url.getFullUrl());
        if (target == null) {
            return;
        }
        java.util.List<okhttp3.Call> calls = new java.util.ArrayList<>(dispatcher.queuedCalls());
        calls.addAll(dispatcher.runningCalls());
        for (okhttp3.Call call : calls) {
            if (call.request().url().equals(target)) {
                call.cancel();
            }
        }
    }

    /**
     * The binary uploader (app.upload.BinaryUploader, as SdkProvidersModule provides it) over the active instance's
     * HTTP client; without an active instance only its cancel calls are of use (they need no client).
     */
    private app.upload.Uploader fileUploader() {
        ChatSession env = environment;
        return new app.upload.BinaryUploader(component.application2(),
                env != null ? env.getHttpClient() : new okhttp3.OkHttpClient());
    }

    /**
     * Starts a background upload of the file to the attachment URL and emits its upload id (the previous id when one
     * is given, else a new one; the id {@link #cancelUpload} takes). Progress and the result reach the listener through
     * the upload observer ({@link #setUpdateHandler}).
     */
    public Single<String> uploadAttachment(com.zennetec.sdk.rest.models.general.UrlModel url, java.io.File file,
                                           String fileName, String contentType, String previousUploadId,
                                           UploadListener listener) {
        return Single.fromCallable(() -> {
            if (environment == null) {
                throw new IllegalStateException("No active instance");
            }
            setUpdateHandler(listener);
            return fileUploader().upload(url, file, fileName, contentType, previousUploadId);
        });
    }

    /** Stops one upload by its id. */
    public void cancelUpload(String uploadId) {
        fileUploader().cancel(uploadId);
    }

    /** Stops every running upload. */
    public void cancelAllUploads() {
        fileUploader().cancelAll();
    }

    // endregion

    /**
     * What the session binds for its UI rules (SdkProvidersModule.bindRules): the session's
     * {@link com.zennetec.sdk.rules.UiRulesProcessor}.
     */
    public interface UiRulesListener {
    }

    /**
     * Turns instance answers (JSON) into the models the app reads; the session's {@link DataAdapter}
     * implements it (V2 payloads go through the client scripts first).
     */
    public interface ResponseAdapter {
        Single<com.zennetec.sdk.rest.responces.AlertResponse> alertResponses(JsonElement json);

        Single<AlpFeeds> alpFeeds(JsonElement json);

        Single<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel> convertActionButton(String buttonId, JsonElement json);

        Single<String> toV1Document(String json);

        Single<com.zennetec.sdk.rest.responces.GetSelreVanItemsResponse> sectionItems(JsonElement json);

        Single<com.zennetec.sdk.rest.responces.GlobalSearchResultsResponse> searchResults(JsonElement json);

        Single<com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel> geniusResultsTemplate(JsonElement json);

        Single<com.zennetec.sdk.rest.models.events.EventResult> eventResults(JsonElement json);

        Single<com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem> refreshedItem(JsonElement json);

        Single<com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup<com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem>> calendar2Groups(JsonElement json, String documentId);

        Single<com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup<com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem>> listTemplateGroups(JsonElement json, String documentId);

        Single<com.zennetec.sdk.rest.responces.ParameterReferenceListResponse> parameterReferences(JsonElement json);

        Single<com.zennetec.sdk.rest.responces.PrefetchDocumentsResponse> prefetchDocuments(JsonElement json);
    }
}
