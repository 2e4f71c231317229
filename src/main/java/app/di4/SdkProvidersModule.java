/*
 * Supplies the objects the SDK's dependency graph needs: RxJava schedulers, Retrofit services,
 * databases opened through EncryptedDatabaseFactory, attachment stores, the OkHttpClient with its
 * interceptor chain, AppAuth AuthorizationServiceConfiguration variants and the client-script
 * engine. Most methods take their collaborators as parameters and either build a new object or
 * return one taken from them. The class declares no fields, so nothing carries over between calls.
 * Static methods are called directly, for example by BackgroundExecutorFactory and
 * ConfiguredBuilderFactory. Instance methods go through a module instance, as in AnalyticsFactory
 * and OkHttpClientFactory.
 */
package app.di4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.room.migration.Migration;

import com.google.gson.Gson;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.AppConstants;
import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.DatabaseMigrations;
import com.zennetec.sdk.R;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.attachment.db.AttachmentsDb;
import com.zennetec.sdk.auth.AuthEndpointProvider;
import com.zennetec.sdk.auth.CsrfInterceptor;
import com.zennetec.sdk.auth.SessionContextInterceptor;
import com.zennetec.sdk.auth.TokenAuthenticator;
import com.zennetec.sdk.auth.TokenRefreshInterceptor;
import com.zennetec.sdk.mock.MockOkHttpInterceptor;
import com.zennetec.sdk.offline.AttachmentDownloadManager;
import com.zennetec.sdk.offline.DisposableRegistry;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rest.ConnectivityInterceptor;
import com.zennetec.sdk.rules.UiRulesProcessor;
import com.zennetec.sdk.scripts.JsWebViewEnvironment;
import com.zennetec.sdk.scripts.ScriptEnvironmentRepository;
import com.zennetec.sdk.utils.FileUtils;
import com.zennetec.sdk.utils.FileUtils2;
import com.zennetec.sdk.utils.HashUtils;
import com.zennetec.storage.EncryptedDatabaseFactory;
import com.zennetec.storage.FileStore;

import app.attachments.AttachmentFailureDao;
import app.attachments.AttachmentFailureRepository;
import app.attachments.AttachmentFailureRepositoryImpl;
import app.attachments.AttachmentFileManager;
import app.attachments.AttachmentFileStore;
import app.veldavex.ClientScriptManager;
import app.veldavex.ClientScriptRepository;
import app.images.ImageDecodeHelper;
import app.models.ClientBridge;
import app.models.NetworkBridge;
import app.models.TranslationCacheBridge;
import app.network2.ApiServiceProvider;
import app.network2.ScopeHeaderInterceptor;
import app.network2.ForbiddenResponseInterceptor;
import app.network2.MapDownloadService;
import app.network2.MapDownloadServiceProvider;
import app.network2.NetworkMetricsInterceptor;
import app.network2.OfflineCacheHeaderInterceptor;
import app.network2.OfflineInterceptor;
import app.network2.OfflineSyncService;
import app.network2.OfflineSyncServiceProvider;
import app.network2.PushNotificationApi;
import app.network2.ServiceGraphApi;
import app.network2.SyncProtocolVersion;
import app.network2.TransactionTimingInterceptor;
import app.push.PushService;
import app.push.PushServiceFactory;
import app.push.PushRegistration;
import app.support.CookieStore;
import app.support.OkHttpConfigurator;
import app.upload.BinaryUploader;
import app.upload.Uploader;
import app.upload.VideoThumbnailStore;

import retrofit2.Retrofit;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.subjects.Subject;

import net.openid.appauth.AuthorizationServiceConfiguration;

import os.Initializer;
import os.Tracer;
import okhttp3.OkHttpClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class SdkProvidersModule {
    
    /**
     * Android's main-thread scheduler: work observed on it runs on the UI thread, unlike with the
     * two static schedulers below.
     */
    Scheduler provideSharedScheduler() {
        return AndroidSchedulers.mainThread();
    }
    
    /**
     * RxJava's I/O scheduler, a thread pool that grows as needed for blocking work.
     * BackgroundExecutorFactory returns this through checkNotNullFromProvides.
     */
    static Scheduler provideBackgroundExecutor() {
        return Schedulers.io();
    }
    
    /**
     * Schedulers.single() runs tasks one at a time, in submission order, on a single background
     * thread, not on Android's main thread.
     */
    static Scheduler provideMainExecutor() {
        return Schedulers.single();
    }
    
    static StreamingMessageRepo provideStreamingMessageRepo() {
        return new StreamingMessageRepo(); 
    }
    
    static ServiceGraphApi provideSessionApi(Retrofit retrofit) {
        return retrofit.create(ServiceGraphApi.class);
    }
    
    /**
     * SHA-256 of the session's instance URL, encoded as URL-safe Base64, which uses '-' and '_' in
     * place of the '+' and '/' of standard Base64.
     */
    static String hashInstanceUrl(ChatSession sessionComponent, HashUtils hashUtils) {
        return hashUtils.sha256Base64UrlSafe(sessionComponent.getInstanceUrl());
    }
    
    static VideoThumbnailStore provideVideoThumbnailStore(FileStore fileStore, String subfolder,
            ChatSession sessionComponent, ImageDecodeHelper imageDecodeHelper) {
        // Optional.map yields empty when a step returns null. A null session, a missing properties
        // provider or a null user id therefore all give an empty user id instead of an exception.
        String userId = Optional.ofNullable(sessionComponent).map(ChatSession::getPropertiesProvider)
                .map(UserPropertiesRepository::getUserSysId).orElse("");
        return new VideoThumbnailStore(fileStore, subfolder, userId, imageDecodeHelper);
    }
    
    // Passes the session's version info to the version interceptor already on the builder, if any
    static OkHttpClient.Builder configureInterceptor(OkHttpClient.Builder builder, ChatSession sessionComponent,
            Context context) {
        // Only the first ScopeHeaderInterceptor is configured; if the builder has none, the builder
        // is returned unchanged.
        builder.interceptors().stream().filter(interceptor -> interceptor instanceof ScopeHeaderInterceptor).findFirst()
                .ifPresent(interceptor -> ((ScopeHeaderInterceptor) interceptor)
                        .applyApiVersion(sessionComponent.getAuthConfig(), context));
        return builder;
    }
    
    static AttachmentsDb provideAttachmentsDb(EncryptedDatabaseFactory dbFactory, ChatSession sessionComponent, FileStore encryptedFile) {
        String userId = Optional.ofNullable(sessionComponent).map(ChatSession::getPropertiesProvider)
                .map(UserPropertiesRepository::getUserSysId).orElse(""); // User & instance scoped
        // Same fallback for the instance URL, so with no session the name below becomes
        // 'attachments-db__'.
        String instance = Optional.ofNullable(sessionComponent).map(ChatSession::getInstanceUrl).orElse("");
        // The name joins prefix, instance and user with underscores before FileStore.encrypt. For
        // example, instance 'inst' and user 'u1' give 'attachments-db_inst_u1', so a different
        // user on the same instance opens a separate database.
        return dbFactory.openDatabase(AttachmentsDb.class, encryptedFile.encrypt("attachments-db_" + instance + "_" + userId));
    }
    
    static AttachmentFailureDao provideAttachmentDao(AttachmentsDb db) {
        return db.getAttachmentFailureDao();
    }
    
    static AttachmentFailureRepository provideAttachmentRepo(AttachmentFailureDao dao) {
        return new AttachmentFailureRepositoryImpl(dao);
    }
    
    static AttachmentFileStore provideAttachmentUploader(FileStore fileStore,
            String subfolder,
            Context context,
            ChatSession sessionComponent, FileUtils fileUtils, RestClient sessionManager) {
        // Same empty-string fallback as the other user-scoped providers when the session or its
        // user id is absent.
        String userId = Optional.ofNullable(sessionComponent).map(ChatSession::getPropertiesProvider)
                .map(UserPropertiesRepository::getUserSysId).orElse(""); // User & instance scoped
        return new AttachmentFileManager(fileStore, subfolder, userId, context, fileUtils);
    }
    
    static PushNotificationApi providePushNotificationApi(Context context, Retrofit
            retrofit) {
        return retrofit.create(PushNotificationApi.class);
    }
    
    /* Build scoped graph */
    static Retrofit buildScopedGraph(Retrofit.Builder retrofitBuilder, ChatSession
            sessionComponent) {
        // Retrofit.Builder.baseUrl changes the builder passed in. Retrofit rejects a base URL
        // whose path does not end in '/', so the session's instance URL must have that form.
        return retrofitBuilder.baseUrl(sessionComponent.getInstanceUrl()).build();
    }
    
    static Uploader provideNetworkClient(Context applicationContext, OkHttpClient client) {
        return new BinaryUploader(applicationContext, client);
    }
    
    // WebView provider
    @SuppressLint("MAMProgrammaticViewDerivationIssue")
    WebView createWebView(Context appContext) {
        return new WebView(appContext);
    }
    
    /**
     * Application interceptors run in the order they are added, so connectivity and offline checks
     * stop a request before auth headers or CSRF tokens are attached. mockInterceptor is accepted
     * but not added here; featureFlagInterceptor (network metrics) is added last when one is given.
     */
    OkHttpClient buildOkHttpClient(OkHttpClient.Builder okHttpBuilder,
            TokenRefreshInterceptor tokenRefreshInterceptor,
            SessionContextInterceptor authInterceptor,
            CsrfInterceptor csrfInterceptor,
            OfflineInterceptor offlineInterceptor,
            ForbiddenResponseInterceptor loggingInterceptor,
            TransactionTimingInterceptor dispatcherInterceptor,
            OfflineCacheHeaderInterceptor headerInterceptor,
            TokenAuthenticator retryAuthenticator,
            ConnectivityInterceptor restClientInterceptor,
            OkHttpConfigurator networkConfigurator,
            CookieStore cookieStore,
            MockOkHttpInterceptor mockInterceptor,
            NetworkMetricsInterceptor featureFlagInterceptor) {

        // Connectivity and offline checks run first
        okHttpBuilder.addInterceptor(restClientInterceptor);
        okHttpBuilder.addInterceptor(offlineInterceptor);
        
        // Auth and session interceptors
        okHttpBuilder.addInterceptor(tokenRefreshInterceptor);
        okHttpBuilder.addInterceptor(authInterceptor);
        okHttpBuilder.addInterceptor(csrfInterceptor);

        // Application interceptors wrap the ones added after them. These two therefore see the
        // request before, and the response after, the offline cache header and network metrics
        // steps.
        okHttpBuilder.addInterceptor(loggingInterceptor);
        okHttpBuilder.addInterceptor(dispatcherInterceptor);
        
        okHttpBuilder.addInterceptor(headerInterceptor);
        if (featureFlagInterceptor != null) {
            okHttpBuilder.addInterceptor(featureFlagInterceptor);
        }
        
        // OkHttp consults the authenticator on a 401 response from within the call, after the
        // application interceptors, so those interceptors see only the final response of any
        // retry.
        okHttpBuilder.authenticator(retryAuthenticator);
        
        // Must happen before build(): an OkHttpClient is immutable, so the cookie jar cannot be
        // set on the finished client.
        networkConfigurator.configureCookies(okHttpBuilder, cookieStore.getCookieJar());
        
        OkHttpClient okHttpClient = okHttpBuilder.build();
        
        networkConfigurator.configureClient(okHttpClient);
        
        return okHttpClient;
    }
    
    /**
     * Debug mode selects the demo-expired text. Both texts come from string resources and so
     * follow the device locale, unlike the fixed English strings of getInactivityFallbackMessage.
     */
    String getInactivityAlertMessage(ChatSession sessionComponent, Resources resources) {
        if (sessionComponent.isDebugMode()) {
            return resources.getString(R.string.alerts_demo_expired_message);
        }
        return resources.getString(R.string.alerts_logged_out_inactivity);
    }
    
    String getInactivityFallbackMessage(ChatSession sessionComponent, Resources resources) {
        if (sessionComponent.isDebugMode()) {
            return "Your session has expired, please restart your demo.";
        }
        return "You are not logged in, or your session has expired.";
    }
    
    /**
     * Binding method: the argument is returned as its interface type, so the graph can offer a
     * DataAdapter where a RestClient.ResponseAdapter is asked for. bindRules does the same for
     * UiRulesProcessor as RestClient.UiRulesListener.
     */
    RestClient.ResponseAdapter bindBuilder(DataAdapter builder) {
        return builder;
    }
    
    RestClient.UiRulesListener bindRules(UiRulesProcessor processor) {
        return processor;
    }
    
    Map<String, Object> buildClientInfo(AppConstants appConstants) {
        // A new mutable map per call with three entries: clientType from AppConstants, and
        // nass_supported and dynamic_step_loader_enabled, both set to true.
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientType", appConstants.getClientType());
        Boolean enabled = Boolean.TRUE;
        map.put("nass_supported", enabled);
        map.put("dynamic_step_loader_enabled", enabled);
        return map;
    }
    
    Looper provideMainLooper() { return Looper.getMainLooper(); }
    
    
    /**
     * Computes two protocol flags and hands them to SyncProtocolVersion.fromFlags. isAtLeastOne2
     * needs app properties with a current version that ApiVersion reports as supported, and an
     * offline session. isNewer2 needs a guest session whose data-metadata setting is true or
     * absent.
     */
    SyncProtocolVersion buildFeatureFlags(ChatSession session, RestClient
            sessionManager) {
        boolean isAtLeastOne2 = false;
        
        // Both the properties object and its version string must be present; otherwise the flag
        // stays false and ApiVersion.parse is never reached.
        if (sessionManager.getAppProperties() != null && sessionManager.getAppProperties().getInstanceCurrentAppVersion() != null) {
            ApiVersion apiVersion = ApiVersion.parse(sessionManager.getAppProperties().getInstanceCurrentAppVersion());
            isAtLeastOne2 = apiVersion.isSupported();
        }
        
        // When online, the newer protocol flag is forced off, whatever the instance version says
        // (the environment settings are the instance's ApiVersion, which holds no state to reset).
        if (session.isOnline()) {
            isAtLeastOne2 = false;
        }
        
        boolean isGuest = session.isGuestSession2();
        // Defaults to the guest flag, so a missing data-metadata setting counts as enabled for
        // guests; an explicit value overrides it.
        boolean isDataSchemaOnLogin = isGuest;
        if (sessionManager.getAppProperties() != null && sessionManager.getAppProperties().getDataMetadataEnabled() != null) {
            isDataSchemaOnLogin = sessionManager.getAppProperties().getDataMetadataEnabled();
        }
        
        // Examples: a guest with the setting absent gives true; a guest with it false gives false;
        // a non-guest gives false whatever the setting, since isGuest is false.
        boolean isNewer2 = isGuest && isDataSchemaOnLogin;
        
        return SyncProtocolVersion.fromFlags(isAtLeastOne2, isNewer2);
    }
    
    String getAccountId(ChatSession session) {
        return session.getInstanceUrl();
    }
    
    AttachmentDownloadManager provideAttachmentDownloadManager(OfflineDocumentDao dao, RestClient restClient,
            FileUtils2 fileUtils2, FileStore fileStore, ChatSession sessionComponent,
            DisposableRegistry disposableRegistry, Initializer initializer) {
        // Initializer.initialize() runs on every call, before the manager is constructed.
        initializer.initialize();
        return new AttachmentDownloadManager(dao, restClient, fileUtils2, fileStore, sessionComponent.getInstanceUrl(),
                disposableRegistry);
    }

    OfflineDocumentDao provideOfflineActionDao(OfflineDatabase db) {
        return db.getOfflineDao();
    }
    
    OfflineDatabase buildOfflineDatabase(EncryptedDatabaseFactory dbFactory, String instanceUrl, Tracer tracer) {
        tracer.setScope(instanceUrl);
        // Unlike the attachments database, this name is neither user-scoped nor passed through
        // FileStore.encrypt; instance 'inst' gives 'inst_offline-db'.
        String dbName = instanceUrl + "_offline-db";
        // Migrations are listed in version order, from 1 to 2 through 4 to 5; a later schema
        // version would need its step added to this array.
        Migration[] migrations = {DatabaseMigrations.MIGRATION_1_2_USER_CLIENT, DatabaseMigrations.MIGRATION_2_3_ALP_FEED,
                DatabaseMigrations.MIGRATION_3_4_PENDING_TABLES, DatabaseMigrations.MIGRATION_4_5_ITEM_SECTION};
        return dbFactory.openDatabase(OfflineDatabase.class, dbName, migrations);
    }
    
    OfflineSyncService provideOfflineSyncService(OfflineSyncServiceProvider offlineSyncServiceProvider) {
        return offlineSyncServiceProvider.get();
    }
    
    Subject<ServerPropertiesPreferences.ChangedKeysEvent> provideSettingsFlow() {
        // A new PublishSubject per call. Subscribers receive only events emitted after they
        // subscribe, and separate calls give unconnected subjects.
        return PublishSubject.create();
    }
    
    Uri buildLoginUri(AuthEndpointProvider authEndpointProvider) {
        // buildLoginUri and buildSignInUri differ only in the flag passed to buildAuthEndpoint:
        // true here and false there.
        return authEndpointProvider.buildAuthEndpoint(true);
    }
    
    ServiceGraphApi provideSessionState(ApiServiceProvider apiServiceProvider) {
        return apiServiceProvider.get();
    }
    
    Uri buildLogoutUri(AuthEndpointProvider authEndpointProvider) {
        return authEndpointProvider.buildTokenEndpoint();
    }
    
    // The search analytics tracker sends its signals through the SDK's RestClient.
    AnalyticsTracker provideAnalyticsTracker(RestClient restClient) {
        return new AnalyticsTracker(restClient);
    }
    
    ApiVersion provideConfig(ChatSession sessionComponent) {
        return sessionComponent.getAuthConfig();
    }
    
    Uri buildSignInUri(AuthEndpointProvider authEndpointProvider) {
        return authEndpointProvider.buildAuthEndpoint(false);
    }
    
    AuthorizationServiceConfiguration buildAuthRequest(Uri signoutUri, Uri signinUri) {
        // AppAuth's AuthorizationServiceConfiguration takes the authorization endpoint first and
        // the token endpoint second. signinUri is therefore the authorization endpoint and
        // signoutUri the token endpoint.
        return new AuthorizationServiceConfiguration(signinUri, signoutUri);
    }
    
    AuthorizationServiceConfiguration buildLocalLoginRequest(Uri signoutUri, Uri signinUri) {
        // Appends force_local_login=true after any existing query; for example, a sign-in URI
        // ending in '?a=1' becomes '?a=1&force_local_login=true'. signinUri itself is left
        // unchanged, because buildUpon works on a copy.
        Uri uri = signinUri.buildUpon()
                .appendQueryParameter("force_local_login", "true")
                .build();
        return new AuthorizationServiceConfiguration(uri, signoutUri);
    }
    
    private Uri.Builder appendHopParams(Uri.Builder builder, String accessLevel, String rootUrl) {
        // mobile_hop is always added, and hop_task_number only when rootUrl is non-null. For
        // example, 'read' with a null rootUrl adds just mobile_hop=read.
        builder.appendQueryParameter("mobile_hop", accessLevel);
        
        if (rootUrl != null) {
            builder.appendQueryParameter("hop_task_number", rootUrl);
        }
        
        return builder;
    }
    
    AuthorizationServiceConfiguration buildReadHopRequest(Uri signoutUri, Uri signinUri, ChatSession sessionComponent) {
        // This is "Read" mode for login
        Uri.Builder builder = appendHopParams(signinUri.buildUpon(), "read", sessionComponent.getRootUrl());
        return new AuthorizationServiceConfiguration(builder.build(), signoutUri);
    }
    
    /**
     * Same as buildReadHopRequest, except that mobile_hop is readwrite.
     */
    AuthorizationServiceConfiguration buildReadWriteHopRequest(Uri signoutUri, Uri signinUri, ChatSession sessionComponent) {

        // This is "ReadWrite" mode for login
        Uri.Builder builder = appendHopParams(signinUri.buildUpon(), "readwrite", sessionComponent.getRootUrl());
        return new AuthorizationServiceConfiguration(builder.build(), signoutUri);
    }
    
    AuthorizationServiceConfiguration buildTokenRequest(Uri signoutUri, Uri signinUri) {
        // Builds the same configuration as buildAuthRequest from the same arguments.
        return new AuthorizationServiceConfiguration(signinUri, signoutUri);
    }
    
    List<Integer> getReminderIntervals() {
        // Fixed values in descending order. Arrays.asList gives a fixed-size list, so add or
        // remove on it throws UnsupportedOperationException.
        return Arrays.asList(60, 30, 15, 5);
    }
    
    
    ClientScriptManager provideSyncEngine(
            JsWebViewEnvironment jsWebViewEnvironment,
            ServiceGraphApi serviceGraphApi, 
            ScriptEnvironmentRepository repo,
            Gson gson,
            Looper mainLooper) {        

        // Shared by the bridge and the manager
        ClientScriptRepository repository = new ClientScriptRepository();
        
        // Giving either the bridge or the manager a separate ClientScriptRepository instance would
        // leave them holding different repositories.
        NetworkBridge bridge = new NetworkBridge(jsWebViewEnvironment, serviceGraphApi, gson, repository);
        
        // repo, the ScriptEnvironmentRepository, is a different object from the
        // ClientScriptRepository created above. ClientBridge and TranslationCacheBridge are new on
        // each call.
        ClientScriptManager manager = new ClientScriptManager(
                jsWebViewEnvironment, 
                bridge, 
                new ClientBridge(), 
                repo,
                new TranslationCacheBridge(),
                mainLooper,
                repository 
        );
            
        return manager;
    }
    
    PushService createDataLoader(PushServiceFactory factory, PushRegistration config) {
        return factory.createPushService(config);
    }
    
    MapDownloadService provideCacheSource(MapDownloadServiceProvider mapDownloadServiceProvider) {
        return mapDownloadServiceProvider.get();
    }
}
