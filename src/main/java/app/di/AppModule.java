/*
 * Holds the provider methods that a Dagger graph calls to build app-wide dependencies. Most
 * bindings are thin lookups on an injected RestClient, either returning one of its members
 * directly or reaching through its current ChatSession, which it returns from getEnvironment. The
 * rest build Android system services, RxJava schedulers, coroutine dispatchers, executors, Gson
 * instances, notification channels and caches. The adapt methods return their argument unchanged,
 * so one object is exposed under a second type. Values that depend on live state, such as the
 * offline flag, app properties or the current date, are read when a provider runs and reflect only
 * that moment.
 */
package app.di;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import com.zennetec.mobilesky.ui.debug.RestCallHistoryStore;
import com.zennetec.mobilesky.ui.environments.EnvironmentStatusDeserializer;
import com.zennetec.mobilesky.ui.environments.EnvironmentStatusSerializer;
import com.zennetec.mobilesky.ui.environments.UserDisplayNameDeserializer;
import com.zennetec.mobilesky.ui.offline.OfflineCacheListener;
import com.zennetec.mobilesky.ui.offline.OfflineSyncManager;
import com.zennetec.mobilesky.ui.pin.BiometricKeyManager;
import com.zennetec.mobilesky.utils.AppExecutors;
import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.mobilesky.utils.BundleCache;
import com.zennetec.mobilesky.utils.CacheStore;
import com.zennetec.mobilesky.utils.WritebackActionQueue;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.CustomMapLoader;
import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.EventSubject;
import com.zennetec.sdk.ParameterReferenceFetcher;
import com.zennetec.sdk.ParameterReferenceSource;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.RestCallRecordListener;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.TimingTracker;
import com.zennetec.sdk.VirtualAgentManager;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.analytics.UserProfile;
import com.zennetec.sdk.auth.AccountAuthStore;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.mock.SgvMockRepository;
import com.zennetec.sdk.lanvito.LanviToSearchService;
import com.zennetec.sdk.offline.OfflineAttachmentUpdater;
import com.zennetec.sdk.offline.CacheExpiryHandler;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.offline.OfflineDocumentLoader;
import com.zennetec.sdk.offline.OfflineDocumentRepository;
import com.zennetec.sdk.offline.OfflineDownloadStatusRepository;
import com.zennetec.sdk.offline.OfflineFetcher;
import com.zennetec.sdk.offline.OfflineReferenceListFactory;
import com.zennetec.sdk.offline.OfflineRefreshedItemProvider;
import com.zennetec.sdk.offline.OfflineUserPreferences;
import com.zennetec.sdk.offline.OfflineWriteBackAction;
import com.zennetec.sdk.offline.TaskDraftRepository;
import com.zennetec.sdk.properties.ZenmeTixRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer;
import com.zennetec.sdk.rest.deserializers.VisualizationDataMetadataDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.UserDisplayName;
import com.zennetec.sdk.rest.models.visualization.BaseVisualizationDataMetadata;
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties;
import com.zennetec.sdk.rest.models.visualization.VisualizationPropertiesDeserializer;
import com.zennetec.sdk.rest.serializers.ActionModelSerializer;
import com.zennetec.sdk.rules.UiRulesProcessor;
import com.zennetec.sdk.scripts.AlpRepository;
import com.zennetec.sdk.scripts.ScriptSyncController;
import com.zennetec.sdk.utils.ClipboardHelper;
import com.zennetec.sdk.utils.CrashlyticsUtils;
import com.zennetec.sdk.utils.JsonAssetLoader;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.sdk.utils.RootDetectionGuard;
import com.zennetec.sdk.utils.ViewUtils;
import com.zennetec.storage.FileStore;

import app.location.dao.LocationDao;
import app.impersonation.ImpersonationViewModel;
import app.attachments.AttachmentFailureRepository;
import app.attachments.AttachmentFileStore;
import app.chart.ChartMessages;
import app.chart.ResourceChartMessages;
import app.veldavex.ClientScriptManager;
import veldavex.ScriptSelector;
import connectivity.ConnectivityStatusProvider;
import contextstore.ContextStore;
import app.resources2.AppDispatchers;
import app.resources2.BoolRes;
import app.data.DeviceInfo;
import app.snackbar2.IntegerRes;
import app.resources2.OfflineModeManager;
import logging.CrashLogger;
import telemetry.Telemetry;
import talronor.DebugDrawerState;
import talronor.DebugTraceRepository;
import talronor.PerformanceTraceReporter;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.download.FileDownloader;
import environment.EnvironmentState;
import app.storage2.ItemDao;
import retrofit2.Retrofit;
import imaging.ImageLoader;
import impersonation.ImpersonationRepository;
import json.JsonMapper;
import json.JsonMapperImpl;
import app.language.InstanceLanguageRepository;
import lifecycle.BackgroundLifecycleObserver;
import localization.LocalizationManager;
import logging.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.push.PushService;
import metadata.MetadataRepository;
import metrics.SdkMetricsConfig;
import metrics.SdkMetricsConfigImpl;
import app.injection.debug.AccessibilityHelper;
import app.injection.debug.DebugPreferences;
import app.injection.debug.DebugTraceRecorder;
import jsmetrics.MetricsCallback;
import monitoring.NetworkMonitor;
import app.permissions.PermissionDelegate;
import plugins.PluginManager;
import app.auth.device.DeviceRegistrationManager;
import app.network2.VerifyInstanceRestClient;
import app.prefs.CriticalNotificationPreferences;
import app.push2.NotificationSettingsDataSource;
import app.push2.PushRegistrationManager;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import sections.ItemSectionProvider;
import app.nass.ThemeHelper;
import settings.PreferencesStore;
import app.support.CustomTabsOptions;
import support.SupportLinkProvider;
import support.SupportSessionManager;
import app.network2.SyncProtocolVersion;
import app.telemetry.CrashlyticsLogger;
import app.telemetry.LogoutEventLogger;
import app.upload.VideoThumbnailStore;
import app.environment.DateTimePreferences;
import app.environment.PopupsCache;
import app.imagerecognition.CloudVisionApi;
import webview.WebViewClientDelegates;
import webview.WebViewDelegateFactory;
import webviewclient.WebViewClientDelegatesImpl;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * Supplies app-wide objects, mostly by reading them off RestClient or its current
 * ChatSession. Providers that go through a ChatSession return null while no session is
 * active, so their consumers must accept null.
 */
public class AppModule {

    // Max heap size in KB; the bundle cache takes 1/32 of it.
    private static final int cacheSizeKb = (int) (Runtime.getRuntime().maxMemory() / 1024L);

    /**
     * Builds a DEMO-type EnvironmentModel whose display name comes from a string resource, while
     * the remaining constructor arguments are fixed values.
     */
    static EnvironmentModel createDemoEnvironment(Resources resources) {
        String demoUrl = resources.getString(R.string.demo_environment);
        // An empty demo_environment resource becomes a null URL rather than an empty string, so an
        // unset resource is represented only as null.
        String url = TextUtils.isEmpty(demoUrl) ? null : demoUrl;
        return new EnvironmentModel(null, resources.getString(R.string.instance_screen_demo_account), url,
                EnvironmentType.DEMO, "2.0.0", false, null, null, false, false, null);
    }

    /**
     * Each call asks the client's component afresh for the device info, and nothing is cached in
     * this module.
     */
    DeviceInfo provideDeviceInfo(RestClient sessionManager) {
        return sessionManager.getComponent().deviceInfo();
    }

    /**
     * Hands out the shared instance from getInstance instead of creating a new object.
     */
    AppDispatchers provideAppDispatchers() {
        return AppDispatchers.getInstance();
    }

    ContentResolver getContentResolver(Context context) {
        return context.getContentResolver();
    }

    /**
     * getSystemService returns Object, hence the cast. The keyguard, alarm and notification
     * managers below follow the same pattern.
     */
    InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    static ContextStore getContextStore(Context context) {
        return ContextStore.from(context).get();
    }

    /**
     * Uses the application context, so the AssetManager is not tied to the lifetime of any
     * Activity.
     */
    AssetManager getAssetManager(Application app) {
        return app.getApplicationContext().getAssets();
    }

    /**
     * The cast throws ClassCastException if the running Application is any other class.
     */
    SkyNowApp getSkyNowApp(Application app) {
        return (SkyNowApp) app;
    }

    /**
     * ProcessLifecycleOwner reports the whole process moving between foreground and background,
     * not the lifecycle of a single screen.
     */
    LifecycleOwner getProcessLifecycleOwner() {
        return ProcessLifecycleOwner.get();
    }

    static KeyguardManager getKeyguardManager(Context context) {
        return (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    String getShortAppName(Resources resources) {
        return resources.getString(R.string.app_name_short);
    }

    String getPushAppName(Resources resources) {
        return resources.getString(R.string.push_app_name);
    }

    /**
     * Returns the application context rather than the Application object itself, so injected
     * objects can outlive screens without holding one.
     */
    Context provideAppContext(Application context) {
        return context.getApplicationContext();
    }

    /**
     * Starts from the application context's own Resources and lets the LocalizationManager wrap
     * them. The wrapped object is what this binding hands out, so strings read through it go
     * through that wrapper.
     */
    Resources provideLocalizedResources(Application app, LocalizationManager localizationManager) {
        Context context = app.getApplicationContext();
        Resources appResources = context.getResources();
        return localizationManager.wrapResources(context, appResources);
    }

    PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }

    /**
     * The base URL, instance URL and instance name below are read from the client each time the
     * binding is resolved, so they reflect whatever the client holds at that moment.
     */
    String getBaseUrl(RestClient sessionManager) {
        return sessionManager.getBaseUrl();
    }

    boolean isDebugDrawerOn(DebugDrawerState debugDrawerState) {
        return debugDrawerState.isDebugDrawerOn();
    }

    String getInstanceUrl(RestClient sessionManager) {
        return sessionManager.getInstanceUrl();
    }

    String getInstanceName(RestClient sessionManager) {
        return sessionManager.getInstanceName();
    }

    /**
     * Reports the client's read-write mode flag under the offline-enabled binding.
     */
    boolean isOfflineEnabled(RestClient sessionManager) {
        return sessionManager.isReadWriteMode();
    }

    /**
     * Negates isOfflineDisabled, so true means offline mode has not been turned off on the client.
     */
    boolean isOfflineModeAvailable(RestClient sessionManager) {
        return !sessionManager.isOfflineDisabled();
    }

    boolean isSignedIn(RestClient sessionManager) {
        return sessionManager.isSignedIn();
    }

    AccountAuthStore getAuthProvider(RestClient sessionManager) {
        return sessionManager.getAuthManager();
    }

    /**
     * CookieManager is a process-wide singleton shared by every WebView in the app.
     */
    CookieManager getCookieManager() {
        return CookieManager.getInstance();
    }

    String getSessionIdValue(RestClient sessionManager) {
        return sessionManager.getSessionId();
    }

    FileDownloader getFileDownloader(RestClient sessionManager) {
        return sessionManager.getFileDownloader();
    }

    PreferencesStore getPreferencesStore(RestClient sessionManager) {
        return sessionManager.getPreferencesStore();
    }

    ScriptSelector getScriptSelector(RestClient sessionManager) {
        return sessionManager.getScriptSelector();
    }

    /**
     * The PushRegistrationManager binding is whatever the client's getSessionTracker returns.
     */
    PushRegistrationManager getPushRegistrationManager(RestClient sessionManager) {
        return sessionManager.getSessionTracker();
    }

    SupportLinkProvider getSupportLinkProvider(RestClient sessionManager) {
        return sessionManager.getSupportLinkProvider();
    }

    SupportSessionManager getSupportSessionManager(RestClient sessionManager) {
        return sessionManager.getSupportSessionManager();
    }

    VerifyInstanceRestClient providePreAuthRepository(RestClient sessionManager) {
        return sessionManager.getPreAuthRepository();
    }

    DeviceRegistrationManager getDeviceRegistrationManager(RestClient sessionManager) {
        return sessionManager.getDeviceRegistrationManager();
    }

    /**
     * The CriticalNotificationPreferences binding is the client's getRecorder value.
     */
    CriticalNotificationPreferences getCriticalNotificationPreferences(RestClient sessionManager) {
        return sessionManager.getRecorder();
    }

    ImpersonationViewModel getImpersonationRepository(RestClient sessionManager) {
        return sessionManager.getUserSession();
    }

    PushService getPushService(RestClient sessionManager) {
        return sessionManager.getPushService();
    }

    BackgroundLifecycleObserver getBackgroundLifecycleObserver(RestClient sessionManager) {
        return sessionManager.getEventBus();
    }

    ClipboardHelper getClipboardHelper(RestClient sessionManager) {
        return sessionManager.getClipboardHelper();
    }

    /**
     * The RootDetectionGuard binding is taken from getConnectivityMonitor.
     */
    RootDetectionGuard getRootDetectionGuard(RestClient sessionManager) {
        return sessionManager.getConnectivityMonitor();
    }

    /**
     * Makes the same call as getImpersonationRepository above, so both ImpersonationViewModel
     * providers return the client's getUserSession value.
     */
    ImpersonationViewModel provideImpersonationViewModel(RestClient sessionManager) {
        return sessionManager.getUserSession();
    }

    OutboxViewModel getOfflineMetrics(RestClient sessionManager) {
        return sessionManager.getOfflineEvents();
    }

    CacheExpiryHandler getOfflineDownloader(RestClient sessionManager) {
        return sessionManager.getOfflineQueue();
    }

    /**
     * Builds a new InstallReferrerClient on every call. It must be connected with startConnection
     * before it is queried and released with endConnection afterwards.
     */
    static InstallReferrerClient getK2Service(Context context) {
        return InstallReferrerClient.newBuilder(context).build();
    }

    /**
     * Creates a new WebView on every call, bound to the context passed in.
     */
    WebView createWebView(Context context) {
        return new WebView(context);
    }

    /**
     * Ignores its argument and returns the device's default zone as of this call. A zone change
     * after injection is not reflected in a value that was already handed out.
     */
    TimeZone getDefaultTimeZone(RestClient sessionManager) {
        return TimeZone.getDefault();
    }

    SyncProtocolVersion getSyncProtocolVersion(RestClient sessionManager) {
        return sessionManager.getFileTransfer();
    }

    /**
     * Layout flags come from boolean resources, so their value depends on the configuration
     * qualifiers that the resource system matches when this runs.
     */
    boolean isLargeScreenLayout(Resources resources) {
        return resources.getBoolean(BoolRes.largeScreenLayout);
    }

    boolean isTabletLayout(Resources resources) {
        return resources.getBoolean(BoolRes.tabletLayout);
    }

    OfflineCacheManager getOfflineSyncer(RestClient sessionManager) {
        return sessionManager.getSyncManager();
    }

    /**
     * Reads an integer from resources, so it can vary by configuration in the same way as the
     * boolean flags.
     */
    int getDefaultIntegerConfig(Resources resources) {
        return resources.getInteger(IntegerRes.defaultInteger);
    }

    boolean getDefaultBooleanConfig(Resources resources) {
        return resources.getBoolean(BoolRes.defaultBooleanConfig);
    }

    boolean isPhoneLayout(Resources resources) {
        return resources.getBoolean(BoolRes.phoneLayout);
    }

    /**
     * Returns its argument unchanged, so one DebugTraceRepository instance also serves as the
     * TimingTracker. The adapt methods that follow use the same pattern for their types.
     */
    TimingTracker adaptCoreConfig(DebugTraceRepository debugTraceRepository) {
        return debugTraceRepository;
    }

    AnalyticsTracker adaptNetworkConfig(PerformanceTraceReporter performanceTraceReporter) {
        return performanceTraceReporter;
    }

    RestCallRecordListener adaptDebugConfig(RestCallHistoryStore restCallHistoryStore) {
        return restCallHistoryStore;
    }

    MetricsCallback adaptDataSource(DebugTraceRecorder debugTraceRecorder) {
        return debugTraceRecorder;
    }

    Telemetry adaptTelemetry(LogoutEventLogger telemetryLogger) {
        return telemetryLogger;
    }

    /**
     * Builds a new WebViewClientDelegatesImpl on each call. Its sdkSession comes from
     * getSdkSession and can be null when no session is active.
     */
    WebViewClientDelegates createClientDelegates(ChatSession sdkSession,
                                                 RestClient sessionManager,
                                                 CrashlyticsLogger crashlytics,
                                                 WebViewDelegateFactory delegateFactory) {
        return new WebViewClientDelegatesImpl(sdkSession, sessionManager, crashlytics, delegateFactory);
    }

    /**
     * The ChatSession binding is the client's getEnvironment value. The null checks in the methods
     * below show that this value can be absent.
     */
    ChatSession getSdkSession(RestClient sessionManager) {
        return sessionManager.getEnvironment();
    }

    /**
     * Reads the deserializer off the client's component on every call.
     */
    FullDocumentNetworkModelJsonDeserializer getDocumentDeserializer(RestClient sessionManager) {
        return sessionManager.getComponent().documentDeserializer();
    }

    /**
     * Optional.map turns a null session and a null getter result into the same empty value. A null
     * result here therefore means either that there is no session or that the session lacks this
     * member. The other Optional-based providers behave the same way.
     */
    static ItemSectionProvider provideItemSectionProvider(ChatSession sdkSession) {
        return Optional.ofNullable(sdkSession)
                       .map(ChatSession::getItemSectionProvider)
                       .orElse(null);
    }

    static LanviToSearchService provideLanviToService(ChatSession sdkSession) {
        return Optional.ofNullable(sdkSession)
                       .map(ChatSession::getLanviToSearchService)
                       .orElse(null);
    }

    static PluginManager providePluginManager(ChatSession sdkSession) {
        return Optional.ofNullable(sdkSession)
                       .map(ChatSession::getPluginManager)
                       .orElse(null);
    }

    static ThemeHelper provideThemeHelper(ChatSession sdkSession) {
        return Optional.ofNullable(sdkSession)
                       .map(ChatSession::getThemeHelper)
                       .orElse(null);
    }

    static AttachmentFileStore provideAttachmentFileStore(ChatSession sdkSession) {
        return Optional.ofNullable(sdkSession)
                       .map(ChatSession::getAttachmentFileStore)
                       .orElse(null);
    }

    ClientScriptManager getClientScriptManager(RestClient sessionManager) {
        return sessionManager.getClientScriptManager();
    }

    UiRulesProcessor getUiRulesProcessor(RestClient sessionManager) {
        return sessionManager.getRules();
    }

    FileStore getStorage(RestClient sessionManager) {
        return sessionManager.getSessionStore();
    }

    /**
     * Reads getEnvironment once into a local, so the null check and the getter see the same
     * session. With no session, the result is null.
     */
    DateTimePreferences getDateTimePreferences(RestClient sessionManager) {
        ChatSession component = sessionManager.getEnvironment();
        DateTimePreferences preferences = null;
        if (component != null) {
            preferences = component.getDateTimePreferences();
        }
        return preferences;
    }

    /**
     * Does the same lookup as provideThemeHelper, but starts from the client instead of an
     * injected ChatSession.
     */
    ThemeHelper getThemeHelper(RestClient sessionManager) {
        ChatSession component = sessionManager.getEnvironment();
        ThemeHelper themeHelper = null;
        if (component != null) {
            themeHelper = component.getThemeHelper();
        }
        return themeHelper;
    }

    /**
     * Returns null for a null session, and otherwise whatever the session's getZenmeTixRepo
     * returns.
     */
    ZenmeTixRepo provideProperties(ChatSession sdkSession) {
        if (sdkSession != null) {
            return sdkSession.getZenmeTixRepo();
        }
        return null;
    }

    /**
     * The RxJava schedulers are as follows: mainThread for UI work, io for blocking I/O on a
     * growing pool, computation for CPU work on a bounded pool, and single for work run in order
     * on one shared thread.
     */
    Scheduler provideMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    Scheduler provideIoScheduler() {
        return Schedulers.io();
    }

    Scheduler provideComputationScheduler() {
        return Schedulers.computation();
    }

    Scheduler provideSingleScheduler() {
        return Schedulers.single();
    }

    /**
     * Both executors come from AppExecutors, and the IO binding uses its cached executor.
     */
    Executor provideMainThreadExecutor() {
        return AppExecutors.getMainThreadExecutor();
    }

    Executor provideIoExecutor() {
        return AppExecutors.getCachedExecutor();
    }

    /**
     * Dispatchers.IO is used for blocking work and Main for UI work. Main.immediate runs the work
     * in place, without re-dispatching, when the caller is already on the main thread.
     */
    CoroutineDispatcher provideBackgroundDispatcher() {
        return Dispatchers.getIO();
    }

    CoroutineDispatcher provideMainDispatcher() {
        return Dispatchers.getMain();
    }

    CoroutineDispatcher provideImmediateDispatcher() {
        return Dispatchers.getMain().getImmediate();
    }

    /**
     * The NetworkConnectivityMonitor binding is the component's preferences() value.
     */
    NetworkConnectivityMonitor getNetworkConnectivityMonitor(RestClient sdkSession) {
        return sdkSession.getComponent().preferences();
    }

    /**
     * Builds a fresh Gson on every call for the app's own models. EnvironmentState is registered
     * twice, once with a serializer for writing and once with a deserializer for reading, while
     * UserDisplayName gets only a deserializer.
     */
    Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(EnvironmentState.class, new EnvironmentStatusSerializer())

                .registerTypeAdapter(
                        EnvironmentState.class,
                        new EnvironmentStatusDeserializer())

                .registerTypeAdapter(
                        UserDisplayName.class,
                        new UserDisplayNameDeserializer())

                .create();
    }

    /**
     * The VirtualAgentManager binding is the client's getApi value.
     */
    VirtualAgentManager getVirtualAgentManager(RestClient sessionManager){
        return sessionManager.getApi();
    }

    static VideoThumbnailStore provideVideoThumbnailStore(ChatSession sdkSession) {
        return Optional.ofNullable(sdkSession)
                       .map(ChatSession::getVideoThumbnailStore)
                       .orElse(null);
    }

    /**
     * Returns the constant false, whatever the app's state.
     */
    static boolean isFeatureDisabled() {
        return false;
    }

    static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    static AttachmentFailureRepository provideAttachmentFailureRepository(ChatSession sdkSession) {
        return Optional.ofNullable(sdkSession)
                       .map(ChatSession::getAttachmentFailureRepository)
                       .orElse(null);
    }

    NotificationManagerCompat getNotificationManagerCompat(Context context) {
        return NotificationManagerCompat.from(context);
    }

    NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * These attributes are shared by both channels below: notification usage with sonification
     * content, so the channel sound plays as a notification sound.
     */
    AudioAttributes createNotificationAudioAttributes() {
        return new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
    }

    /**
     * Creates the default channel with default importance and the system's default notification
     * sound. Android keeps a channel's sound and importance from its first registration, so
     * editing them here does not change a channel already created on a device.
     */
    NotificationChannel createDefaultNotificationChannel(Application context, AudioAttributes audioAttributes) {
        String id = context.getString(R.string.default_notification_channel_id);
        // The channel name comes from a string resource in a different R class from the channel
        // id.
        String name = context.getString(com.zennetec.lang.R.string.common_default);

        NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);

        // getDefaultUri returns a URI for the user's current default notification sound setting,
        // not a fixed file.
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationChannel.setSound(sound, audioAttributes);

        return notificationChannel;
    }

    /**
     * Creates the upload channel with the same sound and attributes as the default channel, but
     * with IMPORTANCE_LOW instead of the default level.
     */
    NotificationChannel createUploadNotificationChannel(Application context, AudioAttributes audioAttributes) {
        String id = context.getString(com.zennetec.sdk.R.string.upload_notification_channel_id);
        String name = context.getString(com.zennetec.sdk.R.string.upload_notification_channel_name);

        NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationChannel.setSound(sound, audioAttributes);

        return notificationChannel;
    }

    NotificationSettingsDataSource getNotificationSettingsDataSource(RestClient sessionManager) {
        return sessionManager.getNotificationSettingsDataSource();
    }

    /**
     * All four conditions must hold, and they are checked left to right with short-circuiting: the
     * notification-policy permission has been requested, app properties are loaded, the
     * critical-notifications feature is on, and the device is not a TV. The null test protects the
     * second getAppProperties call, so when no properties are loaded the result is false and the
     * feature flag is never read.
     */
    Boolean canShowNotifications(Context context, RestClient sessionManager, PermissionDelegate permissionDelegate) {
        return permissionDelegate.isPermissionRequested("android.permission.ACCESS_NOTIFICATION_POLICY", context)
                && sessionManager.getAppProperties() != null
                && sessionManager.getAppProperties().isCriticalNotificationsFeatureEnabled()
                && !ViewUtils.isTv(context);
    }

    /**
     * Returns false while app properties are not loaded, and otherwise the critical-notifications
     * re-prompt flag.
     */
    Boolean isNotificationPolicyAccessible(RestClient sessionManager) {
        return sessionManager.getAppProperties() != null
                && sessionManager.getAppProperties().isCriticalNotificationsRepromptEnabled();
    }

    /**
     * Falls back to 100 records when app properties are not loaded. When they are loaded, the
     * limit is the pagination window size of the server properties.
     */
    Integer getRecordLimit(RestClient sessionManager) {
        return sessionManager.getAppProperties() != null
                ? sessionManager.getAppProperties().getPaginationWindowSize()
                : 100;
    }

    UserPropertiesRepository getUserPropertiesRepository(RestClient sessionManager) {
        return sessionManager.getRemoteConfig();
    }

    /**
     * Wraps the CacheStore with the executor returned by AppExecutors.getSerialExecutor, the same
     * call that createBitmapCache makes.
     */
    AsyncParcelCache createAsyncParcelCache(CacheStore cacheStore) {
        return new AsyncParcelCache(cacheStore, AppExecutors.getSerialExecutor());
    }

    BundleCache createBitmapCache(CacheStore cacheStore, DebugPreferences debugPreferences) {
        // The memory limit is a thirty-second of the max heap, measured in KB. For example, a 256
        // MB heap gives cacheSizeKb 262144, so the limit is 8192 KB.
        final LruCache<String, Bundle> memoryCache = new LruCache<String, Bundle>(cacheSizeKb / 32) {
            @Override
            protected int sizeOf(String key, Bundle value) {
                // sizeOf must use the same unit as the limit, so bundle bytes are divided by 1024.
                // Math.max stops small bundles from counting as zero: a 500-byte bundle counts as
                // 1 KB, and a 10,000-byte bundle counts as 9 KB.
                return Math.max(1, BundleCache.getBundleSize(value) / 1024);
            }
        };

        // BundleCache pairs this in-memory tier with the database-backed CacheStore.
        return new BundleCache(cacheStore, memoryCache, AppExecutors.getSerialExecutor(), debugPreferences);
    }

    /**
     * Each call creates a new CacheStore over the database's store with the given capacity.
     * createBlobStoreCache below builds the same thing.
     */
    CacheStore createBlobStore(BlobDatabase database, int capacity) {
        return new CacheStore(database.getStore(), capacity);
    }

    CacheStore createBlobStoreCache(BlobDatabase database, int capacity) {
        return new CacheStore(database.getStore(), capacity);
    }

    /**
     * Returns a new digest on each call, because a MessageDigest keeps state between update and
     * digest and is not safe to share across threads. A missing algorithm is logged and rethrown
     * as an unchecked exception, so injection fails instead of yielding null.
     */
    MessageDigest createSha1Digest() {
        try {
            return MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            Logger.error(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Only builds the path under the app's private files directory. The directory itself is not
     * created here.
     */
    @SuppressLint("PlaintextFileIssue")
    File getAttachmentsDirectory(Context context) {
        return new File(context.getFilesDir(), "attachments");
    }

    /**
     * Each call returns a new SdkMetricsConfigImpl, and createJsonMapper below likewise returns a
     * new JsonMapperImpl.
     */
    SdkMetricsConfig createSdkMetricsConfig() {
        return new SdkMetricsConfigImpl();
    }

    JsonMapper createJsonMapper() {
        return new JsonMapperImpl();
    }

    OfflineCacheListener adaptOfflineConfig(OfflineSyncManager offlineSyncManager) {
        return offlineSyncManager;
    }

    /**
     * Builds a Retrofit service for the Cloud Vision REST host, with a new Retrofit and service
     * proxy on each call. GsonConverterFactory.create() uses a default Gson, not the adapters
     * registered in provideGson or provideActionGson.
     */
    CloudVisionApi createVisionApi() {
        final String baseUrl = "https://vision.googleapis.com";

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build()
                .create(CloudVisionApi.class);
    }

    OfflineDownloadStatusRepository getOfflineStatus(RestClient sessionManager) {
        return sessionManager.getOfflineDownloadStatusRepository();
    }

    /**
     * Returns null when the client has no current session. getPopupsCache below follows the same
     * rule.
     */
    OfflineUserPreferences getOfflineUserPreferences(RestClient sessionManager) {
        ChatSession component = sessionManager.getEnvironment();
        OfflineUserPreferences offlineUserPreferences = null;
        if (component != null) {
            offlineUserPreferences = component.getUserPreferences();
        }
        return offlineUserPreferences;
    }

    PopupsCache getPopupsCache(RestClient sessionManager) {
        PopupsCache popupsCache = null;
        if (sessionManager.getEnvironment() != null) {
            popupsCache = sessionManager.getEnvironment().getPopupsCache();
        }
        return popupsCache;
    }

    /**
     * The DataAdapter binding is the client's getCrashReporter value.
     */
    DataAdapter getDataAdapter(RestClient sessionManager) {
        return sessionManager.getCrashReporter();
    }

    CrashlyticsUtils createCrashlyticsUtils(CrashLogger crashLogger) {
        return new CrashlyticsUtils(crashLogger);
    }

    ConnectivityStatusProvider adaptNetworkMonitor(NetworkMonitor networkMonitor) {
        return networkMonitor;
    }

    /**
     * Hands out the client's Single as it is; the token is delivered only to a subscriber.
     */
    Single<String> getAccessToken(RestClient sessionManager) {
        return sessionManager.getAccessToken();
    }

    /**
     * Builds a second Gson, independent of provideGson, for action and visualization models.
     * ActionModel gets both a deserializer and a serializer, while the two visualization types get
     * only deserializers. A new instance is built on each call.
     */
    Gson provideActionGson() {
        return new GsonBuilder()
                .registerTypeAdapter(
                        ActionModel.class,
                        new ActionModelDeserializer())

                .registerTypeAdapter(
                        ActionModel.class,
                        new ActionModelSerializer())

                .registerTypeAdapter(
                        VisualizationProperties.class,
                        new VisualizationPropertiesDeserializer())

                .registerTypeAdapter(
                        BaseVisualizationDataMetadata.class,
                        new VisualizationDataMetadataDeserializer())

                .create();
    }

    /**
     * Captures the current moment in the default zone and locale when injected. The value does not
     * advance afterwards, and getCurrentLocalDate behaves the same way.
     */
    Calendar getCalendarInstance() {
        return Calendar.getInstance();
    }

    /**
     * Creates a new Handler on each call, tied to the main Looper, so posted work runs on the UI
     * thread whichever thread injects it.
     */
    Handler provideMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Creates a new retriever on each call; it holds native resources until release() is called on
     * it.
     */
    MediaMetadataRetriever createMediaMetadataRetriever() {
        return new MediaMetadataRetriever();
    }

    AppseePropertiesRepository getAnalyticsUser(RestClient sessionManager) {
        return sessionManager.getAnalyticsSettings();
    }

    /**
     * The tracker binding is the client's getHttpClient value.
     */
    AppseeAnalyticsTracker getAnalyticsTracker(RestClient sessionManager) {
        return sessionManager.getHttpClient();
    }

    /**
     * Returns null when the client has no reporter. Otherwise it sets an application id of the
     * form mobile.android.<name>.user.event, with name taken from a string resource (a name of foo
     * gives mobile.android.foo.user.event). It then returns the same reporter, so the id is set
     * again on every resolution.
     */
    AnalyticsReporter configureAnalytics(RestClient sessionManager, Resources resources) {
        AnalyticsReporter analyticsTracker = sessionManager.getAnalyticsReporter();
        if (analyticsTracker == null) {
            return null;
        } else {
            String analyticsAppName = resources.getString(R.string.legacy_analytics_app_name);
            String analyticsAppId = String.format("%s%s%s", "mobile.android.", analyticsAppName, ".user.event");

            analyticsTracker.setApplicationId(analyticsAppId);
            return analyticsTracker;
        }
    }

    LocalDate getCurrentLocalDate() {
        return LocalDate.now();
    }

    UserProfile getUserProfile(RestClient sessionManager) {
        return sessionManager.getUserProfile();
    }

    // Prefers the user's sys id from the user properties, then the analytics profile.
    String getUserId(dagger.Lazy<UserProfile> userProfileValue,
                     dagger.Lazy<UserPropertiesRepository> serverPropertiesValue) {
        // The user properties the server sent are read first. The user profile is loaded only if
        // they give no id, and the method returns null when neither source has one.
        UserPropertiesRepository serverProperties = serverPropertiesValue.get();
        if (serverProperties != null && serverProperties.getUserSysId() != null) {
            return serverProperties.getUserSysId();
        }
        UserProfile userProfile = userProfileValue.get();
        if (userProfile != null && userProfile.getUserId() != null) {
            return userProfile.getUserId();
        }
        return null;
    }

    /**
     * Passes the Lazy through, so server properties are resolved only when DeviceCapabilities
     * calls get() on it.
     */
    DeviceCapabilities createDeviceCapabilities(dagger.Lazy<ServerPropertiesPreferences> serverPropertiesValue,
                                                Context context) {
        return new DeviceCapabilities(serverPropertiesValue, context);
    }

    /**
     * The asset loader parses JSON with the client's own Gson rather than either Gson built in
     * this module.
     */
    SgvMockRepository createMockRepository(Context context, RestClient sessionManager) {
        return new SgvMockRepository(context, new JsonAssetLoader(context, sessionManager.getGson()));
    }

    EventSubject getEventSubject(RestClient sessionManager) {
        return sessionManager.getStoreManager();
    }

    CustomMapLoader getSdkConfig(RestClient component) {
        return component.getRouting();
    }

    ChartMessages createChartMessages(Resources resources) {
        return new ResourceChartMessages(resources);
    }

    OfflineDocumentLoader getOfflineSearch(RestClient sessionManager) {
        return sessionManager.getOfflineDocumentLoader();
    }

    OfflineDocumentRepository getOfflineRetry(RestClient sessionManager) {
        return sessionManager.getOfflineDocumentRepository();
    }

    /**
     * The OfflineRefreshedItemProvider binding comes from the client's
     * getOfflineRefreshedItemProvider, and getOfflineSettings below returns the client's
     * getOfflineStore value.
     */
    OfflineRefreshedItemProvider getOfflineQueue(RestClient sessionManager) {
        return sessionManager.getOfflineRefreshedItemProvider();
    }

    OfflineAttachmentUpdater getOfflineSettings(RestClient sessionManager) {
        return sessionManager.getOfflineStore();
    }

    OfflineWriteBackAction getOfflineAction(RestClient sessionManager) {
        return sessionManager.getOfflineWriteBackAction();
    }

    WritebackActionQueue createWritebackActionQueue() {
        return new WritebackActionQueue();
    }

    TaskDraftRepository getTaskDraftRepository(RestClient sessionManager) {
        return sessionManager.getTaskDraftRepository();
    }

    AlpRepository getOfflineScriptService(RestClient sessionManager) {
        return sessionManager.getScriptRunner();
    }

    ScriptSyncController getScriptSyncController(RestClient sessionManager) {
        return sessionManager.getScriptEngine();
    }

    ImageLoader provideImageLoader() {
        return ImageLoader.getInstance();
    }

    /**
     * The key store, key generator and cipher are all injected, not created here.
     */
    BiometricKeyManager createBiometricKeyManager(KeyStore keyStore, KeyGenerator keyGenerator, Cipher cipher) {
        return new BiometricKeyManager(keyStore, keyGenerator, cipher);
    }

    CustomTabsOptions createCustomTabsOptions(RestClient sessionManager) {
        return sessionManager.getCustomTabsOptions();
    }

    /**
     * Both DAOs come from the same EnvironmentsDatabase, and the LocationDao binding is its
     * settingsDao.
     */
    ItemDao getEnvironmentDao(EnvironmentsDatabase database) {
        return database.environmentDao();
    }

    LocationDao getAccountDao(EnvironmentsDatabase database) {
        return database.settingsDao();
    }

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throw UnsupportedOperationException,
     * while set still works.
     */
    List<String> getNotificationSourceTypes() {
        return Arrays.asList(new String[]{"origin_notification", "sidebar-mention"});
    }

    /**
     * Returns true when the device is online. When offline, it returns true only for a guest
     * session whose auth config exists and is enabled while the offline syncer is present but not
     * ready. For example, offline with a non-guest session gives false || false, which is false.
     */
    Boolean isOfflineSyncNeeded(OfflineModeManager offlineMode,
                                OfflineCacheManager offlineSyncer,
                                RestClient sessionManager) {
        // offlineSyncNeeded holds the current offline flag itself.
        boolean offlineSyncNeeded = offlineMode.isOffline();
        final ChatSession component = sessionManager.getEnvironment();
        // The chain short-circuits, so a null session, a null auth config or a null syncer makes
        // the guest flag false without any further calls.
        boolean isGuestBackendEnvironment = component != null &&
                component.getAuthConfig() != null &&
                component.getAuthConfig().isEnabled() &&
                component.isGuestSession() &&
                offlineSyncer != null &&
                !offlineSyncer.isReady();
        return !offlineSyncNeeded || isGuestBackendEnvironment;
    }

    OfflineFetcher getOfflineFetcher(RestClient sessionManager) {
        return sessionManager.getOfflineFetcher();
    }

    String getUrlScheme(Resources resources) {
        return resources.getString(R.string.deep_linking_url_scheme);
    }

    InstanceLanguageRepository getInstanceLanguageRepository(RestClient sessionManager){
        return sessionManager.getLanguageRepository();
    }

    MetadataRepository provideMetadataRepository(RestClient sessionManager) {
        return sessionManager.getMetadataRepository();
    }

    /**
     * Chooses the source once, when the binding is resolved: the OfflineReferenceListFactory when
     * offline, and the ParameterReferenceFetcher when online. A source that was already injected
     * does not switch if connectivity changes later.
     */
    ParameterReferenceSource selectSyncStrategy(
    OfflineModeManager offlineModeManager,
    ParameterReferenceFetcher onlineFetcher,
    OfflineReferenceListFactory offlineFetcher) {
        return offlineModeManager.isOffline() ? offlineFetcher : onlineFetcher;
    }

    ApiVersion getApiVersion(RestClient sessionManager) {
        return sessionManager.getApiVersion();
    }
}
