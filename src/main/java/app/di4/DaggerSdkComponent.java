package app.di4;

import android.app.Application;
import android.content.Context;

import com.zennetec.amb.AMBClient;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.RestClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.HashMap;

/**
 * The SDK's graph: what RestClient gets injected and the providers behind SdkComponent, plus one
 * app.di4.AppComponent per instance session (ChatSession), built by requestBuilder() with the
 * session, its parameters and its realtime (AMB) client. Bindings come from the SDK modules
 * (AppModule, SdkProvidersModule of app.di4), their generated factories, @Inject constructors and
 * the instances the builder is given; AppAuth connects through LoopbackConnectionBuilder. Scoped
 * bindings are held once per component (DoubleCheck); session-level ones once per session.
 * Written by /work/rewrites/start3/gen_sdk.py.
 */
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  public static SdkComponent.Builder builder() {
    return new BuilderImpl();
  }

  private static final class BuilderImpl implements SdkComponent.Builder {
    private Context context;

    private Application application;

    private String baseUrl;

    private app.support.OkHttpConfigurator okHttpConfigurator;

    private app.support.CollectionPolicy collectionPolicy;

    private app.support.AppSettings appSettings;

    private app.support.CookieStore cookieStore;

    private service.IntentReceiver intentReceiver;

    private com.zennetec.sdk.SearchLauncher searchLauncher;

    private com.zennetec.sdk.utils.CrashlyticsUtils crashlyticsUtils;

    private com.zennetec.storage.StorageComponent storageComponent;

    private RestClient restClient;

    private com.zennetec.adaptive_auth.AdaptiveAuthDelegates adaptiveAuthDelegates;

    @Override
    public SdkComponent.Builder setContext(Context context) {
      this.context = context;
      return this;
    }

    @Override
    public SdkComponent.Builder application(Application application) {
      this.application = application;
      return this;
    }

    @Override
    public SdkComponent.Builder setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return this;
    }

    @Override
    public SdkComponent.Builder setRestModule(app.support.OkHttpConfigurator okHttpConfigurator) {
      this.okHttpConfigurator = okHttpConfigurator;
      return this;
    }

    @Override
    public SdkComponent.Builder setAuthModule(firebase.setup.FirebaseComponent module) {
      // Not used by the SDK graph.
      return this;
    }

    @Override
    public SdkComponent.Builder setPrefsModule(app.support.CollectionPolicy collectionPolicy) {
      this.collectionPolicy = collectionPolicy;
      return this;
    }

    @Override
    public SdkComponent.Builder setDeviceModule(app.support.AppSettings appSettings) {
      this.appSettings = appSettings;
      return this;
    }

    @Override
    public SdkComponent.Builder setMockModule(app.support.CookieStore cookieStore) {
      this.cookieStore = cookieStore;
      return this;
    }

    @Override
    public SdkComponent.Builder setDataModule(app.push.PushComponent module) {
      // Not used by the SDK graph.
      return this;
    }

    @Override
    public SdkComponent.Builder setWebModule(app.core.AppComponent2 module) {
      // Not used by the SDK graph.
      return this;
    }

    @Override
    public SdkComponent.Builder setImageModule(di.ImageModule module) {
      // Not used by the SDK graph.
      return this;
    }

    @Override
    public SdkComponent.Builder setMediaModule(service.IntentReceiver intentReceiver) {
      this.intentReceiver = intentReceiver;
      return this;
    }

    @Override
    public SdkComponent.Builder setNetworkModule(app.network.NetworkModule module) {
      // Not used by the SDK graph.
      return this;
    }

    @Override
    public SdkComponent.Builder setUiModule(com.zennetec.sdk.SearchLauncher searchLauncher) {
      this.searchLauncher = searchLauncher;
      return this;
    }

    @Override
    public SdkComponent.Builder setUtilsModule(com.zennetec.sdk.utils.CrashlyticsUtils crashlyticsUtils) {
      this.crashlyticsUtils = crashlyticsUtils;
      return this;
    }

    @Override
    public SdkComponent.Builder setStorageModule(com.zennetec.storage.StorageComponent storageComponent) {
      this.storageComponent = storageComponent;
      return this;
    }

    @Override
    public SdkComponent.Builder setSessionModule(RestClient restClient) {
      this.restClient = restClient;
      return this;
    }

    @Override
    public SdkComponent.Builder setRetrofitModule(theme.ThemeComponent module) {
      // Not used by the SDK graph.
      return this;
    }

    @Override
    public SdkComponent.Builder setAdaptiveAuthModule(com.zennetec.adaptive_auth.AdaptiveAuthDelegates module) {
      this.adaptiveAuthDelegates = module;
      return this;
    }

    @Override
    public SdkComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(restClient, RestClient.class);
      return new SdkComponentImpl(this);
    }
  }

  private static final class SdkComponentImpl implements SdkComponent {
    private final Context context;

    private final Application application;

    private final String baseUrl;

    private final app.support.OkHttpConfigurator okHttpConfigurator;

    private final app.support.CollectionPolicy collectionPolicy;

    private final app.support.AppSettings appSettings;

    private final app.support.CookieStore cookieStore;

    private final service.IntentReceiver intentReceiver;

    private final com.zennetec.sdk.SearchLauncher searchLauncher;

    private final com.zennetec.sdk.utils.CrashlyticsUtils crashlyticsUtils;

    private final com.zennetec.storage.StorageComponent storageComponent;

    private final RestClient restClient;

    private final com.zennetec.adaptive_auth.AdaptiveAuthDelegates adaptiveAuthDelegates;

    private final app.di4.AppModule appModule = new app.di4.AppModule();

    private final app.di4.SdkProvidersModule sdkProvidersModule = new app.di4.SdkProvidersModule();

    private final theme.ThemeModule themeModule = new theme.ThemeModule();

    private final app.providers.ThemeProviders themeProviders = new app.providers.ThemeProviders();

    private final app.push.PushModule pushModule = new app.push.PushModule();

    private Provider<com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer> parameterDataValueMapDeserializerProvider;

    private Provider<com.google.gson.Gson> gsonProvider;

    private Provider<app.model.ActiveThemeColorsRepository> activeThemeColorsRepositoryProvider;

    private Provider<app.model.ThemeColors> themeColorsProvider;

    private Provider<android.content.res.Resources> resourcesProvider;

    private Provider<app.clock.TimeSource> timeSourceProvider;

    private Provider<app.auth.token.NetworkTokenProvider> networkTokenProviderProvider;

    private Provider<app.support.CustomTabsOptions> customTabsOptionsProvider;

    private Provider<com.zennetec.sdk.AppConstants> appConstantsProvider;

    private Provider<com.zennetec.sdk.auth.AccountAuthStore> accountAuthStoreProvider;

    private Provider<app.network2.TransactionSourceHeaders> transactionSourceHeadersProvider;

    private Provider<com.zennetec.sdk.AnalyticsTracker> analyticsTrackerProvider;

    private Provider<com.zennetec.nowchat.di.NowChatComponentProvider> nowChatComponentProviderProvider;

    private Provider<app.network2.VerifyInstanceRestClient> verifyInstanceRestClientProvider;

    private Provider<net.gotev.uploadservice.observer.request.GlobalRequestObserver> globalRequestObserverProvider;

    private Provider<javax.net.SocketFactory> socketFactoryProvider;

    private Provider<app.data.DeviceInfo> deviceInfoProvider;

    private Provider<telemetry.Telemetry> telemetryProvider;

    private Provider<app.network2.ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider;

    private Provider<com.zennetec.sdk.TimingTracker> timingTrackerProvider;

    private Provider<app.network2.TransactionTimingInterceptor> transactionTimingInterceptorProvider;

    private Provider<com.zennetec.sdk.mock.MockRestApi> mockRestApiProvider;

    private Provider<com.zennetec.sdk.RestCallRecordListener> restCallRecordListenerProvider;

    private Provider<io.reactivex.rxjava3.subjects.Subject<com.zennetec.sdk.properties.ServerPropertiesPreferences.ChangedKeysEvent>> subjectOfServerPropertiesPreferencesChangedKeysEventProvider;

    private Provider<io.reactivex.rxjava3.core.Scheduler> ioSchedulerSchedulerProvider;

    private Provider<android.webkit.WebView> webViewProvider;

    private Provider<android.os.Looper> looperProvider;

    private Provider<io.reactivex.rxjava3.core.Scheduler> mainThreadSchedulerSchedulerProvider;

    private Provider<jsmetrics.MetricsCallback> metricsCallbackProvider;

    private Provider<com.zennetec.sdk.scripts.JavascriptEvaluatorManager> javascriptEvaluatorManagerProvider;

    private Provider<com.zennetec.sdk.scripts.ScriptDatabase> scriptDatabaseProvider;

    private Provider<com.zennetec.sdk.scripts.ScriptRepository> scriptRepositoryProvider;

    private Provider<com.zennetec.sdk.scripts.ScriptDownloader> scriptDownloaderProvider;

    private Provider<com.zennetec.sdk.scripts.SharedScriptLoader> sharedScriptLoaderProvider;

    private Provider<com.zennetec.sdk.scripts.AlpRepository> offlineScriptServiceProvider;

    private Provider<app.push.PushService> pushServiceProvider;

    private Provider<android.app.job.JobScheduler> jobSchedulerProvider;

    private Provider<com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase> offlineWriteBackActionsDatabaseProvider;

    private Provider<persistence.OfflineWriteBackActionsDao> offlineWriteBackActionsDaoProvider;

    private Provider<android.webkit.CookieManager> cookieManagerProvider;

    private Provider<app.theme2.ThemeColorMapper> themeColorMapperProvider;

    private Provider<com.zennetec.sdk.utils.FileUtils> fileUtilsProvider;

    private Provider<com.zennetec.sdk.lanvito.ResponseParser> responseParserProvider;

    private Provider<com.zennetec.sdk.lanvito.AisChannelProvider> aisChannelProviderProvider;

    private Provider<com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedCallback> contentExpandedCallbackProvider;

    private Provider<Long> defaultHttpTimeoutLongProvider;

    private Provider<com.zennetec.sdk.offline.OfflineActionExecutor> offlineActionExecutorProvider;

    private Provider<com.zennetec.sdk.analytics.AnalyticsTracker> analyticsTracker2Provider;

    private Provider<android.net.ConnectivityManager> connectivityManagerProvider;
    private Provider<com.zennetec.sdk.utils.NetworkConnectivityMonitor> networkConnectivityMonitorProvider;

    private Provider<io.reactivex.rxjava3.core.Scheduler> ioSchedulerScheduler2Provider;

    private Provider<io.reactivex.rxjava3.core.Scheduler> schedulerSchedulerProvider;

    SdkComponentImpl(BuilderImpl builder) {
      this.context = builder.context;
      this.application = builder.application;
      this.baseUrl = builder.baseUrl;
      this.okHttpConfigurator = builder.okHttpConfigurator;
      this.collectionPolicy = builder.collectionPolicy;
      this.appSettings = builder.appSettings;
      this.cookieStore = builder.cookieStore;
      this.intentReceiver = builder.intentReceiver;
      this.searchLauncher = builder.searchLauncher;
      this.crashlyticsUtils = builder.crashlyticsUtils;
      this.storageComponent = builder.storageComponent;
      this.restClient = builder.restClient;
      this.adaptiveAuthDelegates = builder.adaptiveAuthDelegates;
      initialize();
    }

    private void initialize() {
      this.parameterDataValueMapDeserializerProvider = DoubleCheck.provider(() -> app.di4.ParameterDataValueMapDeserializerFactory.provideParamDeserializer(appModule, brushSize()));
      this.gsonProvider = DoubleCheck.provider(() -> app.di4.GsonFactory.provideGson(gsonBuilder()));
      this.activeThemeColorsRepositoryProvider = DoubleCheck.provider(() -> theme.ThemeComponent.ComponentHolder.getGlobalComponent().getThemeRepository());
      this.themeColorsProvider = DoubleCheck.provider(() -> theme.StateProvider.provideTheme(themeModule, activeThemeColorsRepository()));
      this.resourcesProvider = DoubleCheck.provider(() -> app.di4.ResourcesFactory.provideResources(appModule, contextValue()));
      this.timeSourceProvider = DoubleCheck.provider(() -> di.RegistrationHandlerProvider.provideHandler(systemTimeSource()));
      this.networkTokenProviderProvider = DoubleCheck.provider(() -> di.RepositoryProvider.provideRepository(colonConcatenatedNetworkTokenProvider()));
      this.customTabsOptionsProvider = DoubleCheck.provider(() -> app.di4.NotificationFactory.provide(appModule, contextValue(), themeColors()));
      this.appConstantsProvider = DoubleCheck.provider(() -> app.di4.DeviceInfoFactory2.provide(appModule, restClient()));
      this.accountAuthStoreProvider = DoubleCheck.provider(() -> com.zennetec.sdk.auth.AccountStoreFactory.newInstance(android.accounts.AccountManager.get(contextValue()), appConstants()));
      this.transactionSourceHeadersProvider = DoubleCheck.provider(() -> app.network2.LocalStoreFactory.newInstance(appConstants(), headerValueEncoder(), contextValue()));
      this.analyticsTrackerProvider = DoubleCheck.provider(() -> app.di4.SdkServiceFactory.provideSdk(appModule, restClient()));
      this.nowChatComponentProviderProvider = DoubleCheck.provider(() -> app.di4.NowChatFactory.provideNowChatProvider());
      this.verifyInstanceRestClientProvider = DoubleCheck.provider(() -> app.network2.TaskRunnerFactory.newInstance(app.di4.AppModule_ProvideApiServiceFactory.provideApiService(appModule, retrofitOfBuilder(), gson(), contextValue(), provideOkHttpClientBuilder(), baseUrlString()), deviceRegistrationManager(), DoubleCheck.lazy((Provider<com.zennetec.sdk.AnalyticsTracker>) this::analyticsTracker)));
      this.globalRequestObserverProvider = DoubleCheck.provider(() -> app.upload.GlobalRequestObserverFactory.provideObserver(applicationValue(), uploadObserver()));
      this.socketFactoryProvider = DoubleCheck.provider(() -> app.di4.SocketFactoryProvider.provide(appModule, app.support.SocketFactoryProvider.newInstance()));
      this.deviceInfoProvider = DoubleCheck.provider(() -> app.data.DeviceInfo_Factory.newInstance());
      this.telemetryProvider = DoubleCheck.provider(() -> app.di4.ConfigProviderFactory.provideConfig(appModule, logoutEventLogger()));
      this.forbiddenResponseInterceptorProvider = DoubleCheck.provider(() -> app.network2.ForbiddenResponseInterceptorFactory.newInstance(gson()));
      this.timingTrackerProvider = DoubleCheck.provider(() -> app.di4.SettingsFactory.provide(appModule, restClient()));
      this.transactionTimingInterceptorProvider = DoubleCheck.provider(() -> app.network2.StorageFactory.newInstance(timingTracker()));
      this.mockRestApiProvider = DoubleCheck.provider(() -> com.zennetec.sdk.mock.MockServiceFactory.provideInstance(jsonAssetLoader()));
      this.restCallRecordListenerProvider = DoubleCheck.provider(() -> app.di4.AppSettingsFactory.provideAppSettings(appModule, restClient()));
      this.subjectOfServerPropertiesPreferencesChangedKeysEventProvider = DoubleCheck.provider(() -> app.di4.PropertiesFactory.provide(sdkProvidersModule));
      this.ioSchedulerSchedulerProvider = DoubleCheck.provider(() -> app.di4.ApiClientFactory.provide(sdkProvidersModule));
      this.webViewProvider = () -> app.di4.WebViewFactory.provideWebView(sdkProvidersModule, contextValue());
      this.looperProvider = DoubleCheck.provider(() -> app.di4.LooperFactory.provideLooper(sdkProvidersModule));
      this.mainThreadSchedulerSchedulerProvider = DoubleCheck.provider(() -> app.di4.ApiClientFactory.provide(sdkProvidersModule));
      this.metricsCallbackProvider = DoubleCheck.provider(() -> app.di4.ContextFactory.provideContext(appModule, restClient()));
      this.javascriptEvaluatorManagerProvider = DoubleCheck.provider(() -> com.zennetec.sdk.scripts.ScriptContextFactory.newInstance(this::jsWebViewEnvironment));
      this.scriptDatabaseProvider = DoubleCheck.provider(() -> app.di4.ScriptDatabaseFactory.provide(appModule, encryptedDatabaseFactory()));
      this.scriptRepositoryProvider = DoubleCheck.provider(() -> app.di4.ScriptEngineFactory.provide(appModule, scriptDatabase()));
      this.scriptDownloaderProvider = DoubleCheck.provider(() -> com.zennetec.sdk.scripts.ScriptHelperFactory.newInstance(restClient()));
      this.sharedScriptLoaderProvider = DoubleCheck.provider(() -> com.zennetec.sdk.scripts.ScriptLoaderFactory.newInstance(fileUtils2(), restClient(), fileStore(), scriptDownloader()));
      this.offlineScriptServiceProvider = DoubleCheck.provider(() -> com.zennetec.sdk.scripts.ScriptBridgeFactory.newInstance(javascriptEvaluatorManager(), gson(), /* missing binding com.zennetec.sdk.utils.OfflineImageParamHelper */ offlineImageParamHelper()));
      this.pushServiceProvider = DoubleCheck.provider(() -> app.di4.ApiFactory.provideApi(sdkProvidersModule, /* missing binding app.push.PushServiceFactory */ pushServiceFactory(), pushRegistration()));
      this.jobSchedulerProvider = DoubleCheck.provider(() -> app.di4.JobSchedulerFactory.provideJobScheduler(contextValue()));
      this.offlineWriteBackActionsDatabaseProvider = DoubleCheck.provider(() -> app.di4.OfflineWriteBackDatabaseFactory.provideOfflineWriteBackDatabase(appModule, encryptedDatabaseFactory()));
      this.offlineWriteBackActionsDaoProvider = DoubleCheck.provider(() -> app.di4.WriteBackFactory.provideWriteBackActions(appModule, offlineWriteBackActionsDatabase()));
      this.cookieManagerProvider = DoubleCheck.provider(() -> di.CookieManagerProvider.provideCookieManager());
      this.themeColorMapperProvider = DoubleCheck.provider(() -> app.providers.StoreFactory.provideStore(themeProviders, themeColors()));
      this.fileUtilsProvider = DoubleCheck.provider(() -> com.zennetec.sdk.utils.FileUtilsFactory.newInstance());
      this.responseParserProvider = DoubleCheck.provider(() -> com.zennetec.sdk.lanvito.LanviToClientFactory.provideInstance(gson()));
      this.aisChannelProviderProvider = DoubleCheck.provider(() -> com.zennetec.sdk.lanvito.LanviToServiceFactory.provideInstance(cookieStore()));
      this.contentExpandedCallbackProvider = DoubleCheck.provider(() -> app.di4.ContentCallbackFactory.provide());
      this.defaultHttpTimeoutLongProvider = DoubleCheck.provider(() -> app.di4.DurationFactory.provideDuration(new app.di4.HttpClientConfig()));
      this.offlineActionExecutorProvider = DoubleCheck.provider(() -> com.zennetec.sdk.offline.OfflineQueueProvider.newInstance(javascriptEvaluatorManager(), gson(), new com.zennetec.sdk.scripts.ActionScriptBuilder()));
      this.analyticsTracker2Provider = DoubleCheck.provider(() -> app.di4.AnalyticsFactory.provideAnalytics(sdkProvidersModule, restClient()));
      this.connectivityManagerProvider = DoubleCheck.provider(() -> app.di4.ConnectivityManagerFactory.provide(appModule, contextValue()));
      // One monitor for the component: it registers its network callback for its whole life.
      this.networkConnectivityMonitorProvider = DoubleCheck.provider(() -> new com.zennetec.sdk.utils.NetworkConnectivityMonitor(connectivityManager()));
      this.ioSchedulerScheduler2Provider = DoubleCheck.provider(() -> app.di4.ApiClientFactory.provide(sdkProvidersModule));
      this.schedulerSchedulerProvider = DoubleCheck.provider(() -> app.di4.ApiClientFactory.provide(sdkProvidersModule));
    }

    private service.IntentReceiver intentReceiver() {
      return intentReceiver;
    }

    private com.zennetec.sdk.RestClient restClient() {
      return restClient;
    }

    private metadata.MetadataRepository metadataRepository() {
      return restClient().getMetadataRepository();
    }

    private com.zennetec.sdk.utils.CrashlyticsUtils crashlyticsUtils() {
      return crashlyticsUtils;
    }

    private android.content.Context contextValue() {
      return context;
    }

    private app.support.AppSettings appSettings() {
      return appSettings;
    }

    private app.support.CollectionPolicy collectionPolicy() {
      return collectionPolicy;
    }

    private com.zennetec.sdk.SearchLauncher searchLauncher() {
      return searchLauncher;
    }

    private android.app.Application applicationValue() {
      return application;
    }

    private app.support.OkHttpConfigurator okHttpConfigurator() {
      return okHttpConfigurator;
    }

    private app.support.CookieStore cookieStore() {
      return cookieStore;
    }

    private com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer parameterDataValueMapDeserializer() {
      return parameterDataValueMapDeserializerProvider.get();
    }

    private com.google.gson.GsonBuilder gsonBuilder() {
      return app.di4.DeserializerFactory.provide(parameterDataValueMapDeserializer());
    }

    private com.google.gson.Gson gson() {
      return gsonProvider.get();
    }

    private app.model.ActiveThemeColorsRepository activeThemeColorsRepository() {
      return activeThemeColorsRepositoryProvider.get();
    }

    private app.model.ThemeColors themeColors() {
      return themeColorsProvider.get();
    }

    private net.openid.appauth.AuthorizationService authorizationService() {
      return new net.openid.appauth.AuthorizationService(context, new net.openid.appauth.AppAuthConfiguration.Builder().setConnectionBuilder(connection.LoopbackConnectionBuilder.INSTANCE).build());
    }

    private com.zennetec.storage.PreferenceProvider preferenceProvider() {
      return com.zennetec.storage.StorageComponent.getInstance().getPreferenceProvider();
    }

    private android.content.res.Resources resources() {
      return resourcesProvider.get();
    }

    private app.clock.SystemTimeSource systemTimeSource() {
      return new app.clock.SystemTimeSource();
    }

    private app.clock.TimeSource timeSource() {
      return timeSourceProvider.get();
    }

    private app.auth.token.ColonConcatenatedNetworkTokenProvider colonConcatenatedNetworkTokenProvider() {
      return new app.auth.token.ColonConcatenatedNetworkTokenProvider(timeSource());
    }

    private app.auth.token.NetworkTokenProvider networkTokenProvider() {
      return networkTokenProviderProvider.get();
    }

    private app.auth.device.DeviceTrustEnabledRepository deviceTrustEnabledRepository() {
      return new app.auth.device.DeviceTrustEnabledRepository(new app.di.span.CacheProvider(contextValue()));
    }

    private network.AdaptiveAuthRestClient adaptiveAuthRestClient() {
      return new network.AdaptiveAuthRestClient(retrofitOfBuilder(), Preconditions.checkNotNull(adaptiveAuthDelegates, "setAdaptiveAuthModule was not called").buildRequestInfo());
    }

    private app.auth.device.DeviceRegistrationManager deviceRegistrationManager() {
      return new app.auth.device.DeviceRegistrationManager(networkTokenProvider(), new app.auth.client.ClientIdentifierRepository(new app.di.span.CacheProvider(contextValue())), adaptiveAuthRestClient(), new app.auth.webview.WebViewTimeoutRepository(new app.di.span.CacheProvider(contextValue())), deviceTrustEnabledRepository());
    }

    private app.support.CustomTabsOptions customTabsOptions() {
      return customTabsOptionsProvider.get();
    }

    private com.zennetec.sdk.AppConstants appConstants() {
      return appConstantsProvider.get();
    }

    private com.zennetec.sdk.auth.AccountAuthStore accountAuthStore() {
      return accountAuthStoreProvider.get();
    }

    private com.zennetec.nowchat.helpers.RandomUUIDProvider randomUUIDProvider() {
      return new com.zennetec.nowchat.helpers.RandomUUIDProvider();
    }

    private com.zennetec.sdk.auth.SessionIdProvider sessionIdProvider() {
      return new com.zennetec.sdk.auth.SessionIdProvider(appConstants());
    }

    private com.zennetec.storage.FileStore fileStore() {
      return com.zennetec.storage.StorageComponent.getInstance().getFileVault();
    }

    private com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics() {
      return com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
    }

    private app.network2.HeaderValueEncoder headerValueEncoder() {
      return new app.network2.HeaderValueEncoder();
    }

    private app.network2.TransactionSourceHeaders transactionSourceHeaders() {
      return transactionSourceHeadersProvider.get();
    }

    private com.zennetec.sdk.AnalyticsTracker analyticsTracker() {
      return analyticsTrackerProvider.get();
    }

    private com.zennetec.sdk.EventSubject eventSubject() {
      return new com.zennetec.sdk.EventSubject();
    }

    private com.zennetec.nowchat.di.NowChatComponentProvider nowChatComponentProvider() {
      return nowChatComponentProviderProvider.get();
    }

    private com.zennetec.sdk.VirtualAgentManager virtualAgentManager() {
      return new com.zennetec.sdk.VirtualAgentManager(contextValue(), restClient(), transactionSourceHeaders(), DoubleCheck.lazy((Provider<com.zennetec.sdk.AnalyticsTracker>) this::analyticsTracker), eventSubject(), collectionPolicy(), deviceRegistrationManager(), webViewClientNetworkTokenHandler(), nowChatComponentProvider(), activeThemeColorsRepository(), gson(), coroutineDispatcherCoroutineDispatcher(), searchLauncher());
    }

    private app.network2.VerifyInstanceRestClient verifyInstanceRestClient() {
      return verifyInstanceRestClientProvider.get();
    }

    private com.zennetec.storage.EnvironmentStatusStore environmentStatusStore() {
      return com.zennetec.storage.StorageComponent.getInstance().getActiveEnvironment();
    }

    private com.zennetec.storage.SecureDbKeyProvider secureDbKeyProvider() {
      return com.zennetec.storage.StorageComponent.getInstance().getSecureDbKeyProvider();
    }

    /** One observer: the one the uploads report to is the one the upload screens listen through. */
    private com.zennetec.sdk.utils.UploadObserver uploadObserver;

    private com.zennetec.sdk.utils.UploadObserver uploadObserver() {
      if (uploadObserver == null) {
        uploadObserver = new com.zennetec.sdk.utils.UploadObserver(contextValue(), byteSizeFormatter());
      }
      return uploadObserver;
    }

    private com.zennetec.sdk.utils.ByteSizeFormatter byteSizeFormatter() {
      return new com.zennetec.sdk.utils.ByteSizeFormatter();
    }

    private app.upload.UploadEventListener uploadEventListener() {
      return uploadObserver();
    }

    /**
     * No module binds a BrushSize; the deserializer gets the brush the image annotation screen
     * starts with (16, default_brush).
     */
    private imageannotation.BrushSize brushSize() {
      return new imageannotation.BrushSize(16f, app.resources2.ResourceIdTableTwo.defaultBrush);
    }

    private app.push.PushRegistration pushRegistration() {
      return new app.push.InstancePushRegistration(restClient(), () -> retrofitOfBuilder().client(provideOkHttpClientBuilder().build()));
    }

    private app.push.PushServiceFactory pushServiceFactory() {
      return pushModule.providePushService((app.push.PushService.Factory) registration -> new app.push.PushService(registration, new app.push.RandomIntProvider(), moshi()));
    }

    private app.auth.device.WebViewClientNetworkTokenHandler webViewClientNetworkTokenHandler() {
      return new app.auth.device.WebViewClientNetworkTokenHandler(restClient(), deviceRegistrationManager());
    }

    private kotlinx.coroutines.CoroutineDispatcher coroutineDispatcherCoroutineDispatcher() {
      return app.di4.CoroutineScopeFactory.provideCoroutineScope();
    }

    private kotlinx.coroutines.CoroutineDispatcher ioDispatcherCoroutineDispatcher() {
      return app.di4.CoroutineScopeFactory.provideCoroutineScope();
    }

    private kotlinx.coroutines.CoroutineDispatcher dispatcherCoroutineDispatcher() {
      return app.di4.CoroutineScopeFactory.provideCoroutineScope();
    }

    private kotlinx.coroutines.CoroutineDispatcher coroutineDispatcherCoroutineDispatcher2() {
      return app.di4.CoroutineScopeFactory.provideCoroutineScope();
    }

    private lanvito.feedback.LanviToAnalyticsService lanviToAnalyticsService() {
      return new lanvito.feedback.LanviToAnalyticsService(restClient(), new lanvito.feedback.SynthesizedEventRequestBuilder(gson()), gson(), ioDispatcherCoroutineDispatcher());
    }

    private com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer fullDocumentNetworkModelJsonDeserializer() {
      return new com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer(gson());
    }

    private net.gotev.uploadservice.observer.request.GlobalRequestObserver globalRequestObserver() {
      return globalRequestObserverProvider.get();
    }

    private javax.net.SocketFactory socketFactory() {
      return socketFactoryProvider.get();
    }

    private com.zennetec.sdk.prelogin.PreLoginRepository preLoginRepository() {
      return new com.zennetec.sdk.prelogin.PreLoginRepository(preferenceProvider());
    }

    private java.util.List<okhttp3.ConnectionSpec> listOfConnectionSpec() {
      return java.util.Arrays.asList(okhttp3.ConnectionSpec.MODERN_TLS, okhttp3.ConnectionSpec.CLEARTEXT);
    }

    private com.zennetec.storage.SqlQueryExecutor sqlQueryExecutor() {
      return com.zennetec.storage.StorageComponent.getInstance().getSqlQueryExecutor();
    }

    private String baseUrlString() {
      return baseUrl != null ? baseUrl : AppModule.defaultBaseUrl();
    }

    @Override
    public app.data.DeviceInfo deviceInfo() {
      return deviceInfoProvider.get();
    }

    private lifecycle.BackgroundLifecycleObserver backgroundLifecycleObserver() {
      return new lifecycle.BackgroundLifecycleObserver();
    }

    private com.zennetec.storage.EncryptedDatabaseFactory encryptedDatabaseFactory() {
      return com.zennetec.storage.StorageComponent.getInstance().getCacheDatabase();
    }

    private com.zennetec.sdk.utils.UrlHelper urlHelper() {
      return new com.zennetec.sdk.utils.UrlHelper(appConstants());
    }

    private com.zennetec.sdk.analytics.LanguageProvider languageProvider() {
      return new com.zennetec.sdk.analytics.LanguageProvider(contextValue());
    }

    private app.telemetry.LogoutEventLogger logoutEventLogger() {
      return new app.telemetry.LogoutEventLogger(firebaseAnalytics());
    }

    private telemetry.Telemetry telemetry() {
      return telemetryProvider.get();
    }

    private app.network2.ForbiddenResponseInterceptor forbiddenResponseInterceptor() {
      return forbiddenResponseInterceptorProvider.get();
    }

    private com.zennetec.sdk.TimingTracker timingTracker() {
      return timingTrackerProvider.get();
    }

    private app.network2.TransactionTimingInterceptor transactionTimingInterceptor() {
      return transactionTimingInterceptorProvider.get();
    }

    private com.zennetec.sdk.utils.JsonAssetLoader jsonAssetLoader() {
      return new com.zennetec.sdk.utils.JsonAssetLoader(contextValue(), gson());
    }

    private com.zennetec.sdk.mock.MockRestApi mockRestApi() {
      return mockRestApiProvider.get();
    }

    private com.zennetec.sdk.mock.MockPreAuthRestService mockPreAuthRestService() {
      return new com.zennetec.sdk.mock.MockPreAuthRestService(gson(), contextValue());
    }

    private com.zennetec.sdk.mock.MockOkHttpInterceptor mockOkHttpInterceptor() {
      return new com.zennetec.sdk.mock.MockOkHttpInterceptor(mockRestApi(), gson(), mockPreAuthRestService());
    }

    private com.zennetec.sdk.RestCallRecordListener restCallRecordListener() {
      return restCallRecordListenerProvider.get();
    }

    private app.network2.NetworkMetricsInterceptor networkMetricsInterceptor() {
      return new app.network2.NetworkMetricsInterceptor(restCallRecordListener(), metadataRepository());
    }

    private com.zennetec.sdk.analytics.SNAnalyticsFacade sNAnalyticsFacade() {
      return new com.zennetec.sdk.analytics.SNAnalyticsFacade();
    }

    private com.zennetec.sdk.analytics.ServiceNowAuthTokenProvider serviceNowAuthTokenProvider() {
      return new com.zennetec.sdk.analytics.ServiceNowAuthTokenProvider(restClient());
    }

    private com.zennetec.sdk.utils.HashUtils hashUtils() {
      return new com.zennetec.sdk.utils.HashUtils();
    }

    private com.zennetec.sdk.utils.AssetManagerHelper assetManagerHelper() {
      return new com.zennetec.sdk.utils.AssetManagerHelper(contextValue());
    }

    private com.zennetec.sdk.analytics.AppScopeResolver appScopeResolver() {
      return new com.zennetec.sdk.analytics.AppScopeResolver(gson(), metadataRepository());
    }

    private io.reactivex.rxjava3.subjects.Subject<com.zennetec.sdk.properties.ServerPropertiesPreferences.ChangedKeysEvent> subjectOfServerPropertiesPreferencesChangedKeysEvent() {
      return subjectOfServerPropertiesPreferencesChangedKeysEventProvider.get();
    }

    private io.reactivex.rxjava3.core.Scheduler ioSchedulerScheduler() {
      return ioSchedulerSchedulerProvider.get();
    }

    private com.zennetec.sdk.analytics.ElapsedTimer elapsedTimer() {
      return new com.zennetec.sdk.analytics.ElapsedTimer(new com.zennetec.sdk.utils.CurrentTimeMillisProvider());
    }

    private android.webkit.WebView webView() {
      return webViewProvider.get();
    }

    private android.os.Looper looper() {
      return looperProvider.get();
    }

    private io.reactivex.rxjava3.core.Scheduler mainThreadSchedulerScheduler() {
      return mainThreadSchedulerSchedulerProvider.get();
    }

    private jsmetrics.MetricsCallback metricsCallback() {
      return metricsCallbackProvider.get();
    }

    private com.zennetec.sdk.scripts.JsWebViewEnvironment jsWebViewEnvironment() {
      return new com.zennetec.sdk.scripts.JsWebViewEnvironment(this::webView, looper(), mainThreadSchedulerScheduler(), metricsCallback());
    }

    private com.zennetec.sdk.scripts.JavascriptEvaluatorManager javascriptEvaluatorManager() {
      return javascriptEvaluatorManagerProvider.get();
    }

    private com.zennetec.sdk.scripts.ScriptDatabase scriptDatabase() {
      return scriptDatabaseProvider.get();
    }

    private com.zennetec.sdk.scripts.ScriptRepository scriptRepository() {
      return scriptRepositoryProvider.get();
    }

    private com.zennetec.sdk.utils.FileUtils2 fileUtils2() {
      return new com.zennetec.sdk.utils.FileUtils2();
    }

    private com.zennetec.sdk.scripts.ScriptDownloader scriptDownloader() {
      return scriptDownloaderProvider.get();
    }

    private com.zennetec.sdk.scripts.SharedScriptLoader sharedScriptLoader() {
      return sharedScriptLoaderProvider.get();
    }

    private com.zennetec.sdk.scripts.ScriptEnvironmentRepository scriptEnvironmentRepository() {
      return new com.zennetec.sdk.scripts.ScriptEnvironmentRepository(scriptRepository(), this::sharedScriptLoader, assetManagerHelper(), hashUtils());
    }

    private com.zennetec.sdk.offline.LocalGlideDatabaseBridge localGlideDatabaseBridge() {
      return new com.zennetec.sdk.offline.LocalGlideDatabaseBridge(sqlQueryExecutor());
    }

    private com.zennetec.sdk.scripts.AlpRepository offlineScriptService() {
      return offlineScriptServiceProvider.get();
    }

    private app.push.PushService pushService() {
      return pushServiceProvider.get();
    }

    private app.data.ReportBodyBuilder reportBodyBuilder() {
      return app.data.ReportBodyBuilder_Factory.newInstance(fileStore(), gson());
    }

    private com.zennetec.sdk.scripts.MobileScriptRepository mobileScriptRepository() {
      return new com.zennetec.sdk.scripts.MobileScriptRepository(offlineScriptService(), gson(), reportBodyBuilder());
    }

    private com.zennetec.sdk.offline.DisposableRegistry disposableRegistry() {
      return new com.zennetec.sdk.offline.DisposableRegistry();
    }

    private com.zennetec.sdk.offline.OfflineEntityRepository offlineEntityRepository() {
      return new com.zennetec.sdk.offline.OfflineEntityRepository(gson(), fileStore());
    }

    private com.zennetec.sdk.offline.EntityProcessor entityProcessor() {
      return new com.zennetec.sdk.offline.EntityProcessor();
    }

    private android.app.job.JobScheduler jobScheduler() {
      return jobSchedulerProvider.get();
    }

    private com.zennetec.sdk.offline.ReminderScheduler reminderScheduler() {
      return new com.zennetec.sdk.offline.ReminderScheduler(jobScheduler());
    }

    private com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase offlineWriteBackActionsDatabase() {
      return offlineWriteBackActionsDatabaseProvider.get();
    }

    private persistence.OfflineWriteBackActionsDao offlineWriteBackActionsDao() {
      return offlineWriteBackActionsDaoProvider.get();
    }

    private com.zennetec.sdk.offline.OfflineWriteBackBatcher offlineWriteBackBatcher() {
      return new com.zennetec.sdk.offline.OfflineWriteBackBatcher(/* missing binding com.zennetec.sdk.utils.OfflineImageParamHelper */ offlineImageParamHelper());
    }

    private com.zennetec.sdk.utils.OfflineImageParamHelper offlineImageParamHelper() {
      return new com.zennetec.sdk.utils.OfflineImageParamHelper(fileStore(), new com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper());
    }

    private android.webkit.CookieManager cookieManager() {
      return cookieManagerProvider.get();
    }

    private app.theme2.ThemeColorMapper themeColorMapper() {
      return themeColorMapperProvider.get();
    }

    private app.push2.AlertRepository alertRepository() {
      return new app.push2.AlertRepository(restClient());
    }

    private app.injection.debug.DebugPreferences debugPreferences() {
      return new app.injection.debug.DebugPreferences(preferenceProvider(), restClient(), contextValue());
    }

    private com.zennetec.sdk.utils.FileUtils fileUtils() {
      return fileUtilsProvider.get();
    }

    private retrofit2.Retrofit.Builder retrofitOfBuilder() {
      return app.di4.ConfigBuilderFactory.provide(retrofit2.converter.gson.GsonConverterFactory.create(gson()), retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create());
    }

    private com.zennetec.sdk.offline.OfflineDownloadStatusRepository offlineDownloadStatusRepository() {
      return new com.zennetec.sdk.offline.OfflineDownloadStatusRepository(restClient());
    }

    private com.zennetec.sdk.lanvito.ResponseParser responseParser() {
      return responseParserProvider.get();
    }

    private com.zennetec.sdk.lanvito.transfer.TransferredSearchResultBuilder transferredSearchResultBuilder() {
      return new com.zennetec.sdk.lanvito.transfer.TransferredSearchResultBuilder(gson());
    }

    private com.zennetec.sdk.lanvito.LanviToResultMapper lanviToResultMapper() {
      return new com.zennetec.sdk.lanvito.LanviToResultMapper(gson(), transferredSearchResultBuilder());
    }

    private com.zennetec.sdk.lanvito.AisChannelProvider aisChannelProvider() {
      return aisChannelProviderProvider.get();
    }

    private com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedCallback contentExpandedCallback() {
      return contentExpandedCallbackProvider.get();
    }

    private Long defaultHttpTimeoutLong() {
      return defaultHttpTimeoutLongProvider.get();
    }

    private com.zennetec.nowchat.repo.StreamingMessageRepo streamingMessageRepo() {
      return new com.zennetec.nowchat.repo.StreamingMessageRepo();
    }

    private com.zennetec.sdk.offline.OfflineActionExecutor offlineActionExecutor() {
      return offlineActionExecutorProvider.get();
    }

    private com.zennetec.sdk.analytics.AnalyticsTracker analyticsTracker2() {
      return analyticsTracker2Provider.get();
    }

    private timber.log.Timber.Tree timberOfTree() {
      return new timber.log.Timber.DebugTree();
    }

    private android.net.ConnectivityManager connectivityManager() {
      return connectivityManagerProvider.get();
    }

    private com.zennetec.sdk.utils.NetworkConnectivityMonitor networkConnectivityMonitor() {
      return networkConnectivityMonitorProvider.get();
    }

    private io.reactivex.rxjava3.core.Scheduler ioSchedulerScheduler2() {
      return ioSchedulerScheduler2Provider.get();
    }

    private com.squareup.moshi.Moshi moshi() {
      return new com.squareup.moshi.Moshi.Builder().build();
    }

    private io.reactivex.rxjava3.core.Scheduler schedulerScheduler() {
      return schedulerSchedulerProvider.get();
    }

    private com.zennetec.amb.Logger logger() {
      return new AmbLogger();
    }

    @Override
    public timber.log.Timber.Tree logTree() {
      return timberOfTree();
    }

    @Override
    public com.zennetec.sdk.RestClient session() {
      return restClient();
    }

    @Override
    public okhttp3.OkHttpClient.Builder provideOkHttpClientBuilder() {
      return new okhttp3.OkHttpClient.Builder().socketFactory(provideSocketFactory());
    }

    @Override
    public javax.net.SocketFactory provideSocketFactory() {
      return socketFactory();
    }

    @Override
    public com.zennetec.sdk.utils.NetworkConnectivityMonitor preferences() {
      return networkConnectivityMonitor();
    }

    @Override
    public android.app.Application application2() {
      return applicationValue();
    }

    @Override
    public com.google.gson.Gson getGson() {
      return gson();
    }

    @Override
    public com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer documentDeserializer() {
      return fullDocumentNetworkModelJsonDeserializer();
    }

    @Override
    public void inject(com.zennetec.sdk.rest.models.general.Redirection instance) {
      com.zennetec.sdk.rest.models.general.Redirection_MembersInjector.injectGson(instance, gson());
    }

    @Override
    public void inject(com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity instance) {
      instance.themeColorsProvider = this::themeColors;
    }

    @Override
    public void inject(com.zennetec.sdk.ui.videoplayer.SuperVideoView instance) {
      instance.themeColors = this::themeColors;
    }

    @Override
    public void injectSearch(persistence.OfflineConverters instance) {
    }

    @Override
    public void inject(com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel instance) {
      com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel_MembersInjector.injectGson(instance, gson());
    }

    @Override
    public void injectSession(com.zennetec.sdk.RestClient instance) {
      com.zennetec.sdk.RestClient_MembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy((Provider<com.google.firebase.analytics.FirebaseAnalytics>) this::firebaseAnalytics));
      com.zennetec.sdk.RestClient_MembersInjector.injectApi(instance, virtualAgentManager());
      com.zennetec.sdk.RestClient_MembersInjector.injectAuthProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.auth.AccountAuthStore>) this::accountAuthStore));
      com.zennetec.sdk.RestClient_MembersInjector.injectGsonProvider(instance, DoubleCheck.lazy((Provider<com.google.gson.Gson>) this::gson));
      com.zennetec.sdk.RestClient_MembersInjector.injectUploaderProvider(instance, DoubleCheck.lazy((Provider<app.network2.VerifyInstanceRestClient>) this::verifyInstanceRestClient));
      com.zennetec.sdk.RestClient_MembersInjector.injectEnvironmentStatusStore(instance, environmentStatusStore());
      com.zennetec.sdk.RestClient_MembersInjector.injectSecureDbKeyProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.storage.SecureDbKeyProvider>) this::secureDbKeyProvider));
      com.zennetec.sdk.RestClient_MembersInjector.injectRequestObserver(instance, globalRequestObserver());
      com.zennetec.sdk.RestClient_MembersInjector.injectSocketFactory(instance, socketFactory());
      com.zennetec.sdk.RestClient_MembersInjector.injectPreLoginRepository(instance, preLoginRepository());
      com.zennetec.sdk.RestClient_MembersInjector.injectInterceptors(instance, listOfConnectionSpec());
      com.zennetec.sdk.RestClient_MembersInjector.injectSessionStoreProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.storage.FileStore>) this::fileStore));
      com.zennetec.sdk.RestClient_MembersInjector.injectUploadEventListener(instance, uploadEventListener());
      com.zennetec.sdk.RestClient_MembersInjector.injectStorageProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.storage.PreferenceProvider>) this::preferenceProvider));
      com.zennetec.sdk.RestClient_MembersInjector.injectSqlQueryExecutor(instance, DoubleCheck.lazy((Provider<com.zennetec.storage.SqlQueryExecutor>) this::sqlQueryExecutor));
      com.zennetec.sdk.RestClient_MembersInjector.injectBaseUrl(instance, baseUrlString());
      com.zennetec.sdk.RestClient_MembersInjector.injectLogoutHandler(instance, deviceInfo());
      com.zennetec.sdk.RestClient_MembersInjector.injectEventSubjectProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.EventSubject>) this::eventSubject));
      com.zennetec.sdk.RestClient_MembersInjector.injectCustomTabsOptions(instance, this::customTabsOptions);
      com.zennetec.sdk.RestClient_MembersInjector.injectBackgroundLifecycleObserver(instance, this::backgroundLifecycleObserver);
      com.zennetec.sdk.RestClient_MembersInjector.injectPrefsProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.storage.EncryptedDatabaseFactory>) this::encryptedDatabaseFactory));
      com.zennetec.sdk.RestClient_MembersInjector.injectRootDetectionGuard(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.utils.RootDetectionGuard>) () -> com.zennetec.sdk.utils.RootDetectionGuard_Factory.newInstance(new com.scottyab.rootbeer.RootBeer(contextValue()), restClient(), resources(), telemetry(), /* allowRooted: no source sets it; rooted devices stay refused */ false)));
      com.zennetec.sdk.RestClient_MembersInjector.injectDeviceRegistrationManager(instance, DoubleCheck.lazy((Provider<app.auth.device.DeviceRegistrationManager>) this::deviceRegistrationManager));
    }

    @Override
    public AppComponent.Builder requestBuilder() {
      return new SessionBuilder();
    }

    /**
     * The realtime client of one instance session: Bayeux over OkHttp, with the HTTP client and
     * socket factory the session's callbacks give, so it shares the session's client setup.
     */
    @Override
    public AMBClient ambClient(String instanceUrl, app.amb.AmbDependencies callbacks) {
      app.amb.AmbClientFactory bayeuxClientFactory = new app.amb.AmbClientFactory(moshi(),
          callbacks::provideOkHttpClientBuilder, connectivityManager(), callbacks::provideSocketFactory, logger());
      return new AMBClient(instanceUrl, callbacks, bayeuxClientFactory, schedulerScheduler(), logger());
    }

    private final class SessionBuilder implements AppComponent.Builder {
      private ChatSession session;
      private HashMap<String, Object> params;
      private AMBClient ambClient;

      @Override
      public AppComponent.Builder setParams(HashMap<String, Object> params) {
        this.params = params;
        return this;
      }

      @Override
      public AppComponent.Builder setSession(ChatSession session) {
        this.session = session;
        return this;
      }

      @Override
      public AppComponent.Builder setAmbClient(AMBClient ambClient) {
        this.ambClient = ambClient;
        return this;
      }

      @Override
      public AppComponent build() {
        Preconditions.checkBuilderRequirement(session, ChatSession.class);
        Preconditions.checkBuilderRequirement(params, HashMap.class);
        Preconditions.checkBuilderRequirement(ambClient, AMBClient.class);
        return new SessionImpl(session, params, ambClient);
      }
    }

    private final class SessionImpl implements AppComponent {
      private final ChatSession session;
      private final HashMap<String, Object> params;
      private final AMBClient ambClient;

      private Provider<String> environmentUrlStringProvider;

      private Provider<String> urlStringProvider;

      private Provider<com.zennetec.sdk.auth.AuthEndpointProvider> authEndpointProviderProvider;

      private Provider<android.net.Uri> authUriUriProvider;

      private Provider<android.net.Uri> redirectUriUriProvider;

      private Provider<net.openid.appauth.AuthorizationServiceConfiguration> authorizationServiceConfigurationProvider;

      private Provider<com.zennetec.sdk.auth.AuthenticationManager> authenticationManagerProvider;

      private Provider<com.zennetec.sdk.properties.AnalyticsPropertiesRepo> analyticsPropertiesRepoProvider;

      private Provider<com.zennetec.sdk.analytics.AppseePropertiesRepository> appseePropertiesRepositoryProvider;

      private Provider<String> logoutExplanationStringProvider;

      private Provider<String> logoutExplanationLogMessageStringProvider;

      private Provider<com.zennetec.sdk.auth.SessionContextInterceptor> sessionContextInterceptorProvider;

      private Provider<com.zennetec.sdk.auth.CsrfTokenHelper> csrfTokenHelperProvider;

      private Provider<com.zennetec.sdk.auth.CsrfInterceptor> csrfInterceptorProvider;

      private Provider<app.network2.OfflineInterceptor> offlineInterceptorProvider;

      private Provider<app.network2.OfflineCacheHeaderInterceptor> offlineCacheHeaderInterceptorProvider;

      private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

      private Provider<app.network2.ApiServiceProvider> apiServiceProviderProvider;

      private Provider<app.network2.ServiceGraphApi> serviceGraphApiProvider;

      private Provider<String> environmentStringProvider;

      private Provider<com.zennetec.sdk.analytics.AppseePreferences> appseePreferencesProvider;

      private Provider<com.zennetec.sdk.analytics.AnalyticsRepository> analyticsRepositoryProvider;

      private Provider<String> keyStringProvider;

      private Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

      private Provider<app.nass.ThemeHelper> themeHelperProvider;

      private Provider<String> databaseNameStringProvider;

      private Provider<com.zennetec.sdk.offline.db.OfflineDatabase> offlineDatabaseProvider;

      private Provider<com.zennetec.sdk.offline.db.OfflineDocumentDao> offlineDocumentDaoProvider;

      private Provider<com.zennetec.sdk.scripts.ScriptSyncController> scriptSyncControllerProvider;

      private Provider<app.network2.SyncProtocolVersion> syncProtocolVersionProvider;

      private Provider<com.zennetec.sdk.DataAdapter> dataAdapterProvider;

      private Provider<com.zennetec.sdk.ApiVersion> apiVersionProvider;

      private Provider<String> scopeStringProvider;

      private Provider<com.zennetec.sdk.offline.OfflineCachePreferences> offlineCachePreferencesProvider;
      // One for the session: the cache manager reads the dates the payload processor saves.
      private Provider<com.zennetec.sdk.offline.OfflineCacheTimestampManager> offlineCacheTimestampManagerProvider;

      private Provider<com.zennetec.sdk.offline.AttachmentDownloadManager> attachmentDownloadManagerProvider;

      private Provider<String> environmentUrlString2Provider;

      private Provider<String> environmentUrlString3Provider;

      private Provider<String> databaseFileNameStringProvider;

      private Provider<com.zennetec.sdk.offline.OfflineCacheManager> offlineCacheManagerProvider;

      private Provider<String> environmentUrlProviderStringProvider;

      private Provider<String> environmentUrlProviderString2Provider;

      private Provider<String> keyString2Provider;

      private Provider<com.zennetec.sdk.properties.ZenmeTixRepo> zenmeTixRepoProvider;

      private Provider<String> environmentUrlString4Provider;

      private Provider<String> environmentUrlString5Provider;

      private Provider<app.veldavex.ClientScriptManager> clientScriptManagerProvider;

      private Provider<String> clientIdStringProvider;

      private Provider<app.attachments.AttachmentFileStore> attachmentFileStoreProvider;

      private Provider<app.network2.MapDownloadServiceProvider> mapDownloadServiceProviderProvider;

      private Provider<app.network2.MapDownloadService> mapDownloadServiceProvider;

      private Provider<com.zennetec.sdk.attachment.db.AttachmentsDb> attachmentsDbProvider;

      private Provider<app.attachments.AttachmentFailureDao> attachmentFailureDaoProvider;

      private Provider<app.attachments.AttachmentFailureRepository> attachmentFailureRepositoryProvider;

      private Provider<String> nameStringProvider;

      private Provider<app.upload.VideoThumbnailStore> videoThumbnailStoreProvider;

      private Provider<String> keyString3Provider;

      private Provider<com.zennetec.sdk.properties.CustomPropertiesRepo> customPropertiesRepoProvider;

      private Provider<String> pushAppNameStringProvider;

      private Provider<String> keyPrefixStringProvider;

      private Provider<com.zennetec.sdk.offline.OfflineAttachmentUpdater> offlineAttachmentUpdaterProvider;

      private Provider<String> environmentUrlProviderString3Provider;

      private Provider<com.zennetec.sdk.offline.OfflineWriteBackAction> offlineWriteBackActionProvider;

      private Provider<String> navigationManagerStringProvider;

      private Provider<com.zennetec.sdk.analytics.AnalyticsPrefs> analyticsPrefsProvider;

      private Provider<String> environmentUrlString6Provider;

      private Provider<com.zennetec.sdk.analytics.AnalyticsUploader> analyticsUploaderProvider;

      private Provider<com.zennetec.mobilesky.repository.StorageHelper> storageHelperProvider;

      private Provider<schedule.AgentScheduleRepository> agentScheduleRepositoryProvider;

      SessionImpl(ChatSession session, HashMap<String, Object> params, AMBClient ambClient) {
        this.session = session;
        this.params = params;
        this.ambClient = ambClient;
        this.environmentUrlStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.urlStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.authEndpointProviderProvider = DoubleCheck.provider(() -> com.zennetec.sdk.auth.InstanceConfigProvider.newInstance(urlString(), chatSession(), deviceRegistrationManager()));
        this.authUriUriProvider = DoubleCheck.provider(() -> app.di4.UriFactory.provideUri(sdkProvidersModule, authEndpointProvider()));
        // The pair the request builders take: the token (sign-out) endpoint, then the sign-in endpoint.
        this.redirectUriUriProvider = DoubleCheck.provider(() -> app.di4.AuthUriFactory.provide(sdkProvidersModule, authEndpointProvider()));
        // A mobile-hop session signs in in its hop mode (read or read-write); any other, plainly.
        this.authorizationServiceConfigurationProvider = DoubleCheck.provider(() -> !chatSession().isMobileHop()
            ? app.di4.AuthRequestFactory.provide(sdkProvidersModule, authUriUri(), redirectUriUri())
            : chatSession().isReadWriteMode()
                ? app.di4.TokenRequestFactory.provide(sdkProvidersModule, authUriUri(), redirectUriUri(), chatSession())
                : app.di4.AuthConfigFactory.provide(sdkProvidersModule, authUriUri(), redirectUriUri(), chatSession()));
        this.authenticationManagerProvider = DoubleCheck.provider(() -> com.zennetec.sdk.auth.AuthenticationManagerFactory.newInstance(restClient(), chatSession(), () -> userPropertiesRepository().getUserLiveData().getValue(), SdkComponentImpl.this::authorizationService, DoubleCheck.lazy((Provider<com.zennetec.sdk.properties.UserPropertiesRepository>) this::userPropertiesRepository), this::authorizationServiceConfiguration, this::authorizationServiceConfiguration, this::authorizationServiceConfiguration, this::authorizationServiceConfiguration, authorizationServiceConfiguration(), appSettings(), new com.zennetec.sdk.utils.CurrentTimeMillisProvider(), new network.DebugPreferences(chatSession(), okHttpClientOfBuilder().build()), new app.support.AlwaysDisabledFlag(), crashlyticsUtils(), SdkComponentImpl.this::customTabsOptions, accountAuthStore(), randomUUIDProvider(), sessionIdProvider()));
        this.analyticsPropertiesRepoProvider = DoubleCheck.provider(() -> com.zennetec.sdk.properties.PropertiesFactory.newInstance(preferenceProvider(), chatSession()));
        this.appseePropertiesRepositoryProvider = DoubleCheck.provider(() -> com.zennetec.sdk.analytics.AnalyticsConfigFactory.newInstance(analyticsPropertiesRepo(), chatSession(), resources(), urlHelper(), contextValue(), appConstants()));
        this.logoutExplanationStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.logoutExplanationLogMessageStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.sessionContextInterceptorProvider = DoubleCheck.provider(() -> com.zennetec.sdk.auth.SessionContextInterceptor_Factory.newInstance(authenticationManager()));
        this.csrfTokenHelperProvider = DoubleCheck.provider(() -> com.zennetec.sdk.auth.AuthenticationHelperFactory.newInstance(authenticationManager()));
        this.csrfInterceptorProvider = DoubleCheck.provider(() -> com.zennetec.sdk.auth.AuthClientFactory.newInstance(csrfTokenHelper(), DoubleCheck.lazy((Provider<app.impersonation.ImpersonationViewModel>) this::impersonationViewModel)));
        this.offlineInterceptorProvider = DoubleCheck.provider(() -> app.network2.OfflineInterceptorFactory.newInstance(chatSession()));
        this.offlineCacheHeaderInterceptorProvider = DoubleCheck.provider(() -> app.network2.TokenStoreFactory.newInstance(chatSession()));
        this.okHttpClientProvider = DoubleCheck.provider(() -> app.di4.OkHttpClientFactory.proxyOkHttpClient(sdkProvidersModule, okHttpClientOfBuilder(), tokenRefreshInterceptor(), sessionContextInterceptor(), csrfInterceptor(), offlineInterceptor(), forbiddenResponseInterceptor(), transactionTimingInterceptor(), offlineCacheHeaderInterceptor(), tokenAuthenticator(), connectivityInterceptor(), okHttpConfigurator(), cookieStore(), mockOkHttpInterceptor(), new app.injection.debug.AccessibilityHelper(contextValue()).isNetworkMetricsEnabled() ? networkMetricsInterceptor() : null));
        this.apiServiceProviderProvider = DoubleCheck.provider(() -> app.network2.ApiServiceProviderFactory.newInstance(chatSession(), gson(), okHttpClient(), jsonAssetLoader(), analyticsTracker()));
        this.serviceGraphApiProvider = DoubleCheck.provider(() -> app.di4.ChannelFactory.provide(sdkProvidersModule, apiServiceProvider()));
        this.environmentStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.appseePreferencesProvider = DoubleCheck.provider(() -> com.zennetec.sdk.analytics.AnalyticsStoreFactory.newInstance(preferenceProvider(), gson(), environmentString()));
        this.analyticsRepositoryProvider = DoubleCheck.provider(() -> com.zennetec.sdk.analytics.AnalyticsRepositoryFactory.newInstance(this::serviceGraphApi, appseePropertiesRepository(), appseePreferences(), userPropertiesRepository(), chatSession(), new com.zennetec.sdk.utils.CurrentTimeMillisProvider()));
        this.keyStringProvider = DoubleCheck.provider(() -> app.di4.NameFactory.provideName(sdkProvidersModule, chatSession()));
        this.serverPropertiesPreferencesProvider = DoubleCheck.provider(() -> com.zennetec.sdk.properties.SettingsFactory.newInstance(preferenceProvider(), subjectOfServerPropertiesPreferencesChangedKeysEvent(), restClient(), keyString(), gson()));
        this.themeHelperProvider = DoubleCheck.provider(() -> app.di4.DeviceInfoFactory.provideDeviceInfo(appModule, serverPropertiesPreferences()));
        this.databaseNameStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.offlineDatabaseProvider = DoubleCheck.provider(() -> app.di4.OfflineDatabaseFactory.provide(sdkProvidersModule, encryptedDatabaseFactory(), app.di4.ResourceNameFactory.provideResourceName(chatSession(), SdkComponentImpl.this.hashUtils()), new os.Tracer()));
        this.offlineDocumentDaoProvider = DoubleCheck.provider(() -> app.di4.OfflineDaoFactory.provide(sdkProvidersModule, offlineDatabase()));
        this.scriptSyncControllerProvider = DoubleCheck.provider(() -> com.zennetec.sdk.scripts.ScriptSessionFactory.newInstance(javascriptEvaluatorManager(), scriptEnvironmentRepository(), localGlideDatabaseBridge(), fileSystem(), offlineDocumentBridge(), syncTimer(), offlineScriptService()));
        this.syncProtocolVersionProvider = DoubleCheck.provider(() -> app.di4.ManagerFactory.provideManager(sdkProvidersModule, chatSession(), restClient()));
        this.dataAdapterProvider = DoubleCheck.provider(() -> com.zennetec.sdk.ChatSessionFactory.newInstance(javascriptEvaluatorManager(), gson(), this::syncProtocolVersion, analyticsTracker()));
        this.apiVersionProvider = DoubleCheck.provider(() -> app.di4.SdkConfigFactory.provideSdkConfig(sdkProvidersModule, chatSession()));
        this.scopeStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.offlineCachePreferencesProvider = DoubleCheck.provider(() -> com.zennetec.sdk.offline.OfflineCachePreferencesFactory.newInstance(preferenceProvider(), scopeString()));
        this.offlineCacheTimestampManagerProvider = DoubleCheck.provider(() -> new com.zennetec.sdk.offline.OfflineCacheTimestampManager(offlineCachePreferences()));
        this.attachmentDownloadManagerProvider = DoubleCheck.provider(() -> app.di4.OfflineManagerFactory.provide(sdkProvidersModule, offlineDocumentDao(), restClient(), fileUtils2(), fileStore(), chatSession(), disposableRegistry(), new os.Initializer()));
        this.environmentUrlString2Provider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.environmentUrlString3Provider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.databaseFileNameStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.offlineCacheManagerProvider = DoubleCheck.provider(() -> com.zennetec.sdk.offline.OfflineCacheManagerFactory.newInstance(restClient(), offlineDatabase(), offlineCachePreferences(), gson(), attachmentDownloadManager(), offlineDataRepository(), javascriptEvaluatorManager(), contextValue(), restClient(), offlineUserPreferences(), scheduleManager(), new com.zennetec.sdk.utils.CurrentTimeMillisProvider(), offlineEntityRepository(), entityPlaceholderReplacer(), reminderScheduler(), serverPropertiesPreferences(), this::appseeAnalyticsTracker, offlineFetchPoller(), offlineSyncStatusStore(), offlinePayloadProcessor(), offlineCacheTimestampManager(), disposableRegistry(), dataAdapter(), this::syncProtocolVersion, () -> null, mobileScriptRepository(), offlineWriteBackSynchronizer(), offlineDatabaseSizer(), offlineDocumentDataInflater()));
        this.environmentUrlProviderStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.environmentUrlProviderString2Provider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.keyString2Provider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.zenmeTixRepoProvider = DoubleCheck.provider(() -> com.zennetec.sdk.properties.ClientConfigFactory.newInstance(preferenceProvider(), serverPropertiesPreferences(), keyString2(), restClient()));
        this.environmentUrlString4Provider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.environmentUrlString5Provider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.clientScriptManagerProvider = DoubleCheck.provider(() -> app.di4.ClientProviderFactory.provideClient(sdkProvidersModule, jsWebViewEnvironment(), serviceGraphApi(), scriptEnvironmentRepository(), gson(), looper()));
        this.clientIdStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.attachmentFileStoreProvider = DoubleCheck.provider(() -> app.di4.SessionFactory.provide(fileStore(), clientIdString(), contextValue(), chatSession(), fileUtils(), restClient()));
        this.mapDownloadServiceProviderProvider = DoubleCheck.provider(() -> app.network2.ServiceClientFactory.newInstance(retrofitOfBuilder(), okHttpClientOfBuilder(), analyticsTracker()));
        this.mapDownloadServiceProvider = DoubleCheck.provider(() -> app.di4.ConnectionFactory.provideConnection(sdkProvidersModule, mapDownloadServiceProvider()));
        this.attachmentsDbProvider = DoubleCheck.provider(() -> app.di4.AttachmentsDbFactory.provideAttachmentsDb(encryptedDatabaseFactory(), chatSession(), fileStore()));
        this.attachmentFailureDaoProvider = DoubleCheck.provider(() -> app.di4.AttachmentRepositoryFactory.provideRepository(attachmentsDb()));
        this.attachmentFailureRepositoryProvider = DoubleCheck.provider(() -> app.di4.RepositoryFactory2.provideRepositoryImpl(attachmentFailureDao()));
        this.nameStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.videoThumbnailStoreProvider = DoubleCheck.provider(() -> app.di4.StorageRepositoryFactory.provideStorageRepository(fileStore(), nameString(), chatSession(), imageDecodeHelper()));
        this.keyString3Provider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.customPropertiesRepoProvider = DoubleCheck.provider(() -> com.zennetec.sdk.properties.KeyedPropertiesFactory.newInstance(preferenceProvider(), keyString3()));
        this.pushAppNameStringProvider = DoubleCheck.provider(() -> resources().getString(com.zennetec.mobilesky.R.string.push_app_name));
        this.keyPrefixStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.offlineAttachmentUpdaterProvider = DoubleCheck.provider(() -> com.zennetec.sdk.offline.OfflineServiceFactory.newInstance(offlineDocumentDao(), attachmentDownloadManager(), pendingOfflineAttachmentSyncManager(), resources(), offlineActionTemplateSelector(), offlineCacheManager(), this::syncProtocolVersion, this::apiVersion, mobileScriptRepository()));
        this.environmentUrlProviderString3Provider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.offlineWriteBackActionProvider = DoubleCheck.provider(() -> com.zennetec.sdk.offline.OfflineWriteBackActionProvider.newInstance(offlineCacheManager(), offlineActionExecutor(), offlineWriteBackRepository(), offlineWriteBackActionsDao(), reportBodyBuilder(), offlineWriteBackSyncer(), resources(), this::syncProtocolVersion, offlineRefreshedItemBuilder(), offlineDocumentRepository(), this::apiVersion, offlineTransitionFeatureConditionHelper(), offlineAttachmentsManager()));
        this.navigationManagerStringProvider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.analyticsPrefsProvider = DoubleCheck.provider(() -> com.zennetec.sdk.analytics.AnalyticsPrefsFactory.newInstance(preferenceProvider(), navigationManagerString()));
        this.environmentUrlString6Provider = DoubleCheck.provider(() -> app.di4.ResourceStringFactory.provideString(sdkProvidersModule, chatSession(), resources()));
        this.analyticsUploaderProvider = DoubleCheck.provider(() -> com.zennetec.sdk.analytics.AnalyticsUploaderFactory.newInstance(restClient(), userPropertiesRepository(), authenticationManager(), chatSession(), networkConnectivityMonitor(), ioSchedulerScheduler2(), backgroundLifecycleObserver()));
        this.storageHelperProvider = DoubleCheck.provider(() -> new com.zennetec.mobilesky.repository.StorageHelper());
        this.agentScheduleRepositoryProvider = DoubleCheck.provider(() -> new schedule.AgentScheduleRepository(new com.zennetec.sdk.utils.CurrentTimeMillisProvider()));
      }

      private com.zennetec.sdk.ChatSession chatSession() {
        return session;
      }

      private java.util.Map<String,Object> mapOfStringObject() {
        return params;
      }

      private String environmentUrlString() {
        return environmentUrlStringProvider.get();
      }

      private com.zennetec.sdk.properties.UserPropertiesRepository userPropertiesRepository() {
        return new com.zennetec.sdk.properties.UserPropertiesRepository(preferenceProvider(), crashlyticsUtils(), environmentUrlString());
      }

      private String urlString() {
        return urlStringProvider.get();
      }

      private com.zennetec.sdk.auth.AuthEndpointProvider authEndpointProvider() {
        return authEndpointProviderProvider.get();
      }

      private android.net.Uri authUriUri() {
        return authUriUriProvider.get();
      }

      private android.net.Uri redirectUriUri() {
        return redirectUriUriProvider.get();
      }

      private net.openid.appauth.AuthorizationServiceConfiguration authorizationServiceConfiguration() {
        return authorizationServiceConfigurationProvider.get();
      }

      private app.access.AccessStateRepository accessStateRepository() {
        return new app.access.AccessStateRepository(preferenceProvider(), chatSession().getInstanceUrl());
      }

      private com.zennetec.sdk.auth.AuthenticationManager authenticationManager() {
        return authenticationManagerProvider.get();
      }

      private com.zennetec.sdk.properties.AnalyticsPropertiesRepo analyticsPropertiesRepo() {
        return analyticsPropertiesRepoProvider.get();
      }

      private com.zennetec.sdk.analytics.AppseePropertiesRepository appseePropertiesRepository() {
        return appseePropertiesRepositoryProvider.get();
      }

      private okhttp3.OkHttpClient.Builder okHttpClientOfBuilder() {
        return app.di4.ConfiguredBuilderFactory.provideConfiguredBuilder(SdkComponentImpl.this.provideOkHttpClientBuilder(), chatSession(), contextValue());
      }

      private String logoutExplanationString() {
        return logoutExplanationStringProvider.get();
      }

      private String logoutExplanationLogMessageString() {
        return logoutExplanationLogMessageStringProvider.get();
      }

      private com.zennetec.sdk.auth.BearerHeaderFormatter bearerHeaderFormatter() {
        return new com.zennetec.sdk.auth.BearerHeaderFormatter(authenticationManager(), restClient(), telemetry(), crashlyticsUtils(), logoutExplanationString(), logoutExplanationLogMessageString(), chatSession());
      }

      private com.zennetec.sdk.auth.TokenRefreshInterceptor tokenRefreshInterceptor() {
        return com.zennetec.sdk.auth.TokenRefreshInterceptorFactory.newInstance(bearerHeaderFormatter());
      }

      private com.zennetec.sdk.auth.SessionContextInterceptor sessionContextInterceptor() {
        return sessionContextInterceptorProvider.get();
      }

      private com.zennetec.sdk.auth.CsrfTokenHelper csrfTokenHelper() {
        return csrfTokenHelperProvider.get();
      }

      private com.zennetec.sdk.auth.CsrfInterceptor csrfInterceptor() {
        return csrfInterceptorProvider.get();
      }

      private app.network2.OfflineInterceptor offlineInterceptor() {
        return offlineInterceptorProvider.get();
      }

      private app.network2.OfflineCacheHeaderInterceptor offlineCacheHeaderInterceptor() {
        return offlineCacheHeaderInterceptorProvider.get();
      }

      private com.zennetec.sdk.auth.TokenAuthenticator tokenAuthenticator() {
        return com.zennetec.sdk.auth.TokenAuthenticatorFactory.newInstance(csrfTokenHelper(), bearerHeaderFormatter());
      }

      private okhttp3.OkHttpClient okHttpClient() {
        return okHttpClientProvider.get();
      }

      private app.network2.ApiServiceProvider apiServiceProvider() {
        return apiServiceProviderProvider.get();
      }

      private app.network2.ServiceGraphApi serviceGraphApi() {
        return serviceGraphApiProvider.get();
      }

      private String environmentString() {
        return environmentStringProvider.get();
      }

      private com.zennetec.sdk.analytics.AppseePreferences appseePreferences() {
        return appseePreferencesProvider.get();
      }

      private com.zennetec.sdk.analytics.AnalyticsRepository analyticsRepository() {
        return analyticsRepositoryProvider.get();
      }

      private com.zennetec.sdk.analytics.AppseeConsentController appseeConsentController() {
        return new com.zennetec.sdk.analytics.AppseeConsentController(appseePropertiesRepository(), this::appseeAnalyticsTracker, analyticsRepository(), appseePreferences(), chatSession());
      }

      private String keyString() {
        return keyStringProvider.get();
      }

      private com.zennetec.sdk.properties.ServerPropertiesPreferences serverPropertiesPreferences() {
        return serverPropertiesPreferencesProvider.get();
      }

      private app.nass.ThemeHelper themeHelper() {
        return themeHelperProvider.get();
      }

      private com.zennetec.sdk.analytics.AnalyticsEventQueue analyticsEventQueue() {
        return new com.zennetec.sdk.analytics.AnalyticsEventQueue(sNAnalyticsFacade(), appseePropertiesRepository());
      }

      private com.zennetec.sdk.analytics.AppseeAnalyticsTracker appseeAnalyticsTracker() {
        return new com.zennetec.sdk.analytics.AppseeAnalyticsTracker(languageProvider(), appseePropertiesRepository(), analyticsRepository(), sNAnalyticsFacade(), appseePreferences(), appseeConsentController(), userPropertiesRepository(), restClient(), serviceNowAuthTokenProvider(), urlHelper(), analyticsPropertiesRepo(), hashUtils(), SdkComponentImpl.this::appScopeResolver, serverPropertiesPreferences(), ioSchedulerScheduler(), analyticsEventQueue());
      }

      private app.impersonation.ImpersonationAnalytics impersonationAnalytics() {
        return new app.impersonation.ImpersonationAnalytics(appseeAnalyticsTracker(), elapsedTimer());
      }

      private com.zennetec.sdk.lanvito.LanviToSearchService lanviToSearchService() {
        return new com.zennetec.sdk.lanvito.LanviToSearchService(ambService(), responseParser(), lanviToResultMapper(), aisChannelProvider(), ioDispatcherCoroutineDispatcher(), contentExpandedCallback(), defaultHttpTimeoutLong(), streamingMessageRepo(), lanviToAnalyticsService());
      }

      private amb.AmbService ambService() {
        return new amb.AmbService(ambClient);
      }

      private com.zennetec.sdk.rest.ConnectivityInterceptor connectivityInterceptor() {
        return new com.zennetec.sdk.rest.ConnectivityInterceptor(networkConnectivityMonitor());
      }

      private metadata.MetadataBridge fileSystem() {
        return new metadata.MetadataBridge(metadataRepository());
      }

      private com.zennetec.storage.KeyValStorageBridge syncTimer() {
        return new com.zennetec.storage.KeyValStorageBridge(contextValue());
      }

      private app.images.ImageDecodeHelper imageDecodeHelper() {
        return new app.images.ImageDecodeHelper();
      }

      private app.alarm.ImpersonationTimeoutAlarmManager impersonationTimeoutAlarmManager() {
        return new app.alarm.ImpersonationTimeoutAlarmManager(app.di4.AlarmManagerFactory.provideAlarmManager(contextValue()), this::impersonationViewModel);
      }

      /**
       * The app graph's parcel cache binding (app.di.AppModule: blob database store, default
       * capacity), held once per session.
       */
      private com.zennetec.mobilesky.utils.AsyncParcelCache asyncParcelCache() {
        return asyncParcelCacheProvider.get();
      }

      private final app.di.AppModule diAppModule = new app.di.AppModule();

      private final Provider<com.zennetec.mobilesky.utils.AsyncParcelCache> asyncParcelCacheProvider = DoubleCheck.provider(() -> app.di.BlobCleanerFactory.proxyProvideBlobCleaner(diAppModule, app.di.BlobStoreFactory.proxyProvideBlobStore(diAppModule, app.di.BlobDatabaseFactory.proxyBlobDatabase(encryptedDatabaseFactory()), app.di.ResourceIntFactory.proxyResourceInt(diAppModule, resources()))));

      private app.impersonation.ImpersonationViewModel impersonationViewModel() {
        return new app.impersonation.ImpersonationViewModel(restClient(), impersonationTimeoutAlarmManager(), DoubleCheck.lazy((Provider<app.impersonation.ImpersonationAnalytics>) this::impersonationAnalytics));
      }

      private String databaseNameString() {
        return databaseNameStringProvider.get();
      }

      private com.zennetec.sdk.offline.db.OfflineDatabase offlineDatabase() {
        return offlineDatabaseProvider.get();
      }

      private com.zennetec.sdk.offline.db.OfflineDocumentDao offlineDocumentDao() {
        return offlineDocumentDaoProvider.get();
      }

      private com.zennetec.sdk.scripts.OfflineDocumentBridge offlineDocumentBridge() {
        return new com.zennetec.sdk.scripts.OfflineDocumentBridge(offlineDocumentDao());
      }

      private com.zennetec.sdk.scripts.ScriptSyncController scriptSyncController() {
        return scriptSyncControllerProvider.get();
      }

      private app.network2.SyncProtocolVersion syncProtocolVersion() {
        return syncProtocolVersionProvider.get();
      }

      private com.zennetec.sdk.DataAdapter dataAdapter() {
        return dataAdapterProvider.get();
      }

      private app.download.FileDownloader fileDownloader() {
        return new app.download.FileDownloader(new app.download.FileDownloader2(fileStore(), okHttpClient()), fileStore());
      }

      private com.zennetec.sdk.ApiVersion apiVersion() {
        return apiVersionProvider.get();
      }

      private String scopeString() {
        return scopeStringProvider.get();
      }

      private com.zennetec.sdk.offline.OfflineCachePreferences offlineCachePreferences() {
        return offlineCachePreferencesProvider.get();
      }

      private com.zennetec.sdk.offline.AttachmentDownloadManager attachmentDownloadManager() {
        return attachmentDownloadManagerProvider.get();
      }

      private String environmentUrlString2() {
        return environmentUrlString2Provider.get();
      }

      private com.zennetec.sdk.offline.OfflineUserPreferences offlineUserPreferences() {
        return new com.zennetec.sdk.offline.OfflineUserPreferences(preferenceProvider(), this::serverPropertiesPreferences, chatSession(), environmentUrlString2());
      }

      private com.zennetec.sdk.offline.EntityPlaceholderReplacer entityPlaceholderReplacer() {
        return new com.zennetec.sdk.offline.EntityPlaceholderReplacer(offlineDatabase(), gson(), entityProcessor(), offlineEntityRepository());
      }

      private com.zennetec.sdk.offline.OfflineFetchPoller offlineFetchPoller() {
        return new com.zennetec.sdk.offline.OfflineFetchPoller(backgroundLifecycleObserver(), this::offlineCacheManager);
      }

      private String environmentUrlString3() {
        return environmentUrlString3Provider.get();
      }

      private com.zennetec.sdk.offline.OfflineSyncStatusStore offlineSyncStatusStore() {
        return new com.zennetec.sdk.offline.OfflineSyncStatusStore(preferenceProvider(), environmentUrlString3());
      }

      private com.zennetec.sdk.offline.OfflineCacheTimestampManager offlineCacheTimestampManager() {
        return offlineCacheTimestampManagerProvider.get();
      }

      private com.zennetec.sdk.offline.OfflinePayloadProcessor offlinePayloadProcessor() {
        return new com.zennetec.sdk.offline.OfflinePayloadProcessor(restClient(), offlineDatabase(), gson(), offlineDataRepository(), attachmentDownloadManager(), offlineSyncStatusStore(), offlineCachePreferences(), offlineEntityRepository(), entityPlaceholderReplacer(), offlineCacheTimestampManager(), cacheExpiryHandler(), disposableRegistry(), glideDbInitializer(), metadataRepository(), offlineSyncCoordinator());
      }

      private com.zennetec.sdk.offline.OfflineDataRepository offlineDataRepository() {
        return new com.zennetec.sdk.offline.OfflineDataRepository(scriptRepository());
      }

      private com.zennetec.sdk.offline.CacheExpiryHandler cacheExpiryHandler() {
        return new com.zennetec.sdk.offline.CacheExpiryHandler(offlineCachePreferences(), new com.zennetec.sdk.utils.CurrentTimeMillisProvider());
      }

      private com.zennetec.sdk.storage.GlideDbInitializer glideDbInitializer() {
        return new com.zennetec.sdk.storage.GlideDbInitializer(sqlQueryExecutor());
      }

      private com.zennetec.sdk.offline.OfflineSyncCoordinator offlineSyncCoordinator() {
        return new com.zennetec.sdk.offline.OfflineSyncCoordinator(offlineDatabase(), this::apiVersion, mobileScriptRepository());
      }

      private schedule.AgentScheduleRepository agentScheduleRepository() {
        return agentScheduleRepositoryProvider.get();
      }

      private schedule.ScheduleManager scheduleManager() {
        return new schedule.ScheduleManager(agentScheduleRepository());
      }

      private com.zennetec.sdk.offline.OfflineWriteBackSyncer offlineWriteBackSyncer() {
        return new com.zennetec.sdk.offline.OfflineWriteBackSyncer(offlineWriteBackActionsDao(), offlineWriteBackSynchronizer());
      }

      private app.offline.OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper() {
        return new app.offline.OfflineTransitionFeatureConditionHelper(this::serverPropertiesPreferences);
      }

      private com.zennetec.mobilesky.repository.StorageHelper storageHelper() {
        return storageHelperProvider.get();
      }

      private app.offlinesync.OfflineWriteBackSynchronizer offlineWriteBackSynchronizer() {
        return new app.offlinesync.OfflineWriteBackSynchronizer(restClient(), offlineWriteBackActionsDao(), dataAdapter(), mobileScriptRepository(), offlineWriteBackBatcher(), apiVersion());
      }

      private String databaseFileNameString() {
        return databaseFileNameStringProvider.get();
      }

      private com.zennetec.sdk.offline.OfflineDatabaseSizer offlineDatabaseSizer() {
        return new com.zennetec.sdk.offline.OfflineDatabaseSizer(DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.db.OfflineDatabase>) this::offlineDatabase), DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.OfflineCachePreferences>) this::offlineCachePreferences), databaseFileNameString());
      }

      private com.zennetec.sdk.offline.OfflineDocumentDataInflater offlineDocumentDataInflater() {
        return new com.zennetec.sdk.offline.OfflineDocumentDataInflater(offlineDocumentDao(), serverPropertiesPreferences(), gson(), mobileScriptRepository());
      }

      private com.zennetec.sdk.offline.OfflineCacheManager offlineCacheManager() {
        return offlineCacheManagerProvider.get();
      }

      private com.zennetec.sdk.rules.UiRulesProcessor uiRulesProcessor() {
        return com.zennetec.sdk.rules.RuleFactory.newInstance(javascriptEvaluatorManager(), gson(), mobileScriptRepository(), this::apiVersion);
      }

      @Override
      public com.zennetec.sdk.offline.OfflineDocumentRepository offlineDocumentRepository() {
        return new com.zennetec.sdk.offline.OfflineDocumentRepository(this::syncProtocolVersion, mobileScriptRepository(), this::offlineCacheManager, uiRulesProcessor(), dataAdapter());
      }

      private com.zennetec.sdk.offline.OfflineRefreshedItemBuilder offlineRefreshedItemBuilder() {
        return new com.zennetec.sdk.offline.OfflineRefreshedItemBuilder(offlineDocumentRepository(), reportBodyBuilder());
      }

      private com.zennetec.sdk.offline.OfflineRefreshedItemProvider offlineRefreshedItemProvider() {
        return new com.zennetec.sdk.offline.OfflineRefreshedItemProvider(this::apiVersion, mobileScriptRepository(), offlineRefreshedItemBuilder());
      }

      private String environmentUrlProviderString() {
        return environmentUrlProviderStringProvider.get();
      }

      private String environmentUrlProviderString2() {
        return environmentUrlProviderString2Provider.get();
      }

      private app.theme2.VariantCache variantCache() {
        return new app.theme2.VariantCache(this::environmentUrlProviderString2, hashUtils(), asyncParcelCache());
      }

      private app.theme2.ThemeRepository themeRepository() {
        return new app.theme2.ThemeRepository(themeColors(), cookieManager(), this::environmentUrlProviderString, restClient(), variantCache(), themeColorMapper(), this::apiVersion, activeThemeColorsRepository(), dispatcherCoroutineDispatcher());
      }

      private com.zennetec.sdk.offline.OfflineReferenceListFactory offlineReferenceListFactory() {
        return new com.zennetec.sdk.offline.OfflineReferenceListFactory(SdkComponentImpl.this.offlineScriptService(), dataAdapter());
      }

      private String keyString2() {
        return keyString2Provider.get();
      }

      private com.zennetec.sdk.properties.ZenmeTixRepo zenmeTixRepo() {
        return zenmeTixRepoProvider.get();
      }

      private String environmentUrlString4() {
        return environmentUrlString4Provider.get();
      }

      private app.prefs.CriticalNotificationPreferences criticalNotificationPreferences() {
        return new app.prefs.CriticalNotificationPreferences(preferenceProvider(), environmentUrlString4());
      }

      private String environmentUrlString5() {
        return environmentUrlString5Provider.get();
      }

      private app.environment.PopupsCache popupsCache() {
        return new app.environment.PopupsCache(preferenceProvider(), environmentUrlString5(), gson());
      }

      private app.veldavex.ClientScriptManager clientScriptManager() {
        return clientScriptManagerProvider.get();
      }

      private String clientIdString() {
        return clientIdStringProvider.get();
      }

      private app.attachments.AttachmentFileStore attachmentFileStore() {
        return attachmentFileStoreProvider.get();
      }

      private app.network2.MapDownloadServiceProvider mapDownloadServiceProvider() {
        return mapDownloadServiceProviderProvider.get();
      }

      private app.network2.MapDownloadService mapDownloadService() {
        return mapDownloadServiceProvider.get();
      }

      private com.zennetec.sdk.CustomMapLoader customMapLoader() {
        return new com.zennetec.sdk.CustomMapLoader(mapDownloadService());
      }

      private com.zennetec.sdk.attachment.db.AttachmentsDb attachmentsDb() {
        return attachmentsDbProvider.get();
      }

      private app.attachments.AttachmentFailureDao attachmentFailureDao() {
        return attachmentFailureDaoProvider.get();
      }

      private app.attachments.AttachmentFailureRepository attachmentFailureRepository() {
        return attachmentFailureRepositoryProvider.get();
      }

      private String nameString() {
        return nameStringProvider.get();
      }

      private app.upload.VideoThumbnailStore videoThumbnailStore() {
        return videoThumbnailStoreProvider.get();
      }

      private String keyString3() {
        return keyString3Provider.get();
      }

      private com.zennetec.sdk.properties.CustomPropertiesRepo customPropertiesRepo() {
        return customPropertiesRepoProvider.get();
      }

      private String pushAppNameString() {
        return pushAppNameStringProvider.get();
      }

      private app.push2.PushRegistrationManager pushRegistrationManager() {
        return new app.push2.PushRegistrationManager(analyticsTracker(), pushService(), authenticationManager(), coroutineDispatcherCoroutineDispatcher2(), pushAppNameString());
      }

      private app.push2.NotificationSettingsDataSource notificationSettingsDataSource() {
        return new app.push2.NotificationSettingsDataSource(serviceGraphApi());
      }

      private com.zennetec.sdk.offline.OfflineDocumentLoader offlineDocumentLoader() {
        return new com.zennetec.sdk.offline.OfflineDocumentLoader(this::apiVersion, this::offlineCacheManager, mobileScriptRepository());
      }

      private com.zennetec.sdk.offline.OfflineWriteBackRepository offlineWriteBackRepository() {
        return new com.zennetec.sdk.offline.OfflineWriteBackRepository(SdkComponentImpl.this.offlineScriptService(), offlineWriteBackActionsDao(), gson(), apiVersion());
      }

      private String keyPrefixString() {
        return keyPrefixStringProvider.get();
      }

      private com.zennetec.sdk.offline.PendingOfflineAttachmentSyncManager pendingOfflineAttachmentSyncManager() {
        return new com.zennetec.sdk.offline.PendingOfflineAttachmentSyncManager(offlineDocumentDao(), restClient(), attachmentDownloadManager(), fileStore(), restClient(), keyPrefixString());
      }

      private com.zennetec.sdk.offline.OfflineActionTemplateSelector offlineActionTemplateSelector() {
        return new com.zennetec.sdk.offline.OfflineActionTemplateSelector(this::syncProtocolVersion, offlineActionExecutor(), this::offlineWriteBackRepository);
      }

      private com.zennetec.sdk.offline.OfflineAttachmentUpdater offlineAttachmentUpdater() {
        return offlineAttachmentUpdaterProvider.get();
      }

      private String environmentUrlProviderString3() {
        return environmentUrlProviderString3Provider.get();
      }

      private com.zennetec.sdk.offline.OfflineAttachmentsManager offlineAttachmentsManager() {
        return new com.zennetec.sdk.offline.OfflineAttachmentsManager(offlineAttachmentUpdater(), fileStore(), this::environmentUrlProviderString3);
      }

      private com.zennetec.sdk.offline.OfflineWriteBackAction offlineWriteBackAction() {
        return offlineWriteBackActionProvider.get();
      }

      private com.zennetec.sdk.offline.OutboxViewModel outboxViewModel() {
        return com.zennetec.sdk.offline.OutboxViewModelFactory.newInstance(offlineWriteBackAction(), offlineAttachmentUpdater());
      }

      private String navigationManagerString() {
        return navigationManagerStringProvider.get();
      }

      private com.zennetec.sdk.analytics.AnalyticsPrefs analyticsPrefs() {
        return analyticsPrefsProvider.get();
      }

      private com.zennetec.sdk.analytics.AnalyticsReporter analyticsReporter() {
        return new com.zennetec.sdk.analytics.AnalyticsReporter(() -> new com.zennetec.sdk.analytics.PageWithData(analyticsUploader()), resources(), DoubleCheck.lazy((Provider<com.zennetec.sdk.properties.UserPropertiesRepository>) this::userPropertiesRepository), deviceInfo(), analyticsPrefs(), chatSession(), analyticsTracker2(), this::authenticationManager, appseeAnalyticsTracker());
      }

      private app.push2.NotificationCountRepository notificationCountRepository() {
        return new app.push2.NotificationCountRepository(restClient(), apiVersion());
      }

      private String environmentUrlString6() {
        return environmentUrlString6Provider.get();
      }

      private app.environment.DateTimePreferences dateTimePreferences() {
        return new app.environment.DateTimePreferences(preferenceProvider(), environmentUrlString6());
      }

      private app.language.InstanceLanguageRepository instanceLanguageRepository() {
        return new app.language.InstanceLanguageRepository(restClient(), userPropertiesRepository(), this::appseeAnalyticsTracker);
      }

      private com.zennetec.sdk.analytics.AnalyticsUploader analyticsUploader() {
        return analyticsUploaderProvider.get();
      }

      @Override
      public com.zennetec.sdk.analytics.AnalyticsUploader getAnalytics() {
        return analyticsUploader();
      }

      @Override
      public void inject(com.zennetec.sdk.auth.SSOLoginActivity instance) {
        com.zennetec.sdk.auth.SSOLoginActivity_MembersInjector.injectPresenter(instance, intentReceiver());
      }

      @Override
      public void injectSession(com.zennetec.sdk.ChatSession instance) {
        com.zennetec.sdk.ChatSession_MembersInjector.injectAnalyticsProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.analytics.AppseePropertiesRepository>) this::appseePropertiesRepository));
        com.zennetec.sdk.ChatSession_MembersInjector.injectImpersonationViewModelProvider(instance, DoubleCheck.lazy((Provider<app.impersonation.ImpersonationViewModel>) this::impersonationViewModel));
        com.zennetec.sdk.ChatSession_MembersInjector.injectScriptSyncControllerProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.scripts.ScriptSyncController>) this::scriptSyncController));
        com.zennetec.sdk.ChatSession_MembersInjector.injectJavascriptEvaluatorManagerProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.scripts.JavascriptEvaluatorManager>) SdkComponentImpl.this::javascriptEvaluatorManager));
        com.zennetec.sdk.ChatSession_MembersInjector.injectDocumentStore(instance, DoubleCheck.lazy((Provider<com.zennetec.mobilesky.repository.StorageHelper>) this::storageHelper));
        com.zennetec.sdk.ChatSession_MembersInjector.injectScriptEngine(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.scripts.AlpRepository>) SdkComponentImpl.this::offlineScriptService));
        com.zennetec.sdk.ChatSession_MembersInjector.injectRulesProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.rules.UiRulesProcessor>) this::uiRulesProcessor));
        com.zennetec.sdk.ChatSession_MembersInjector.injectDataAdapterProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.DataAdapter>) this::dataAdapter));
        com.zennetec.sdk.ChatSession_MembersInjector.injectFileDownloaderProvider(instance, DoubleCheck.lazy((Provider<app.download.FileDownloader>) this::fileDownloader));
        com.zennetec.sdk.ChatSession_MembersInjector.injectPushServiceProvider(instance, DoubleCheck.lazy((Provider<app.push.PushService>) SdkComponentImpl.this::pushService));
        com.zennetec.sdk.ChatSession_MembersInjector.injectOkHttpClientProvider(instance, DoubleCheck.lazy((Provider<okhttp3.OkHttpClient>) this::okHttpClient));
        com.zennetec.sdk.ChatSession_MembersInjector.injectOfflineRefreshedItemProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.OfflineRefreshedItemProvider>) this::offlineRefreshedItemProvider));
        com.zennetec.sdk.ChatSession_MembersInjector.injectOfflineStoreProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.OfflineUserPreferences>) this::offlineUserPreferences));
        com.zennetec.sdk.ChatSession_MembersInjector.injectReportBodyBuilderProvider(instance, DoubleCheck.lazy((Provider<app.data.ReportBodyBuilder>) SdkComponentImpl.this::reportBodyBuilder));
        com.zennetec.sdk.ChatSession_MembersInjector.injectSyncProtocolVersionProvider(instance, DoubleCheck.lazy((Provider<app.network2.SyncProtocolVersion>) this::syncProtocolVersion));
        com.zennetec.sdk.ChatSession_MembersInjector.injectPropertiesProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.properties.UserPropertiesRepository>) this::userPropertiesRepository));
        com.zennetec.sdk.ChatSession_MembersInjector.injectUiThemeProvider(instance, DoubleCheck.lazy((Provider<app.theme2.ThemeRepository>) this::themeRepository));
        com.zennetec.sdk.ChatSession_MembersInjector.injectAccessStateRepository(instance, DoubleCheck.lazy((Provider<app.access.AccessStateRepository>) this::accessStateRepository));
        com.zennetec.sdk.ChatSession_MembersInjector.injectOfflineReferenceListFactoryProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.OfflineReferenceListFactory>) this::offlineReferenceListFactory));
        com.zennetec.sdk.ChatSession_MembersInjector.injectOfflineDatabaseSizerProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.OfflineDatabaseSizer>) this::offlineDatabaseSizer));
        com.zennetec.sdk.ChatSession_MembersInjector.injectItemSectionProvider(instance, DoubleCheck.lazy((Provider<app.push2.AlertRepository>) SdkComponentImpl.this::alertRepository));
        com.zennetec.sdk.ChatSession_MembersInjector.injectEventBusProvider(instance, DoubleCheck.lazy((Provider<app.push2.AlertRepository>) SdkComponentImpl.this::alertRepository));
        com.zennetec.sdk.ChatSession_MembersInjector.injectSettingsProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.properties.ZenmeTixRepo>) this::zenmeTixRepo));
        com.zennetec.sdk.ChatSession_MembersInjector.injectCriticalNotificationPreferencesProvider(instance, DoubleCheck.lazy((Provider<app.prefs.CriticalNotificationPreferences>) this::criticalNotificationPreferences));
        com.zennetec.sdk.ChatSession_MembersInjector.injectLanguageProvider(instance, DoubleCheck.lazy((Provider<app.language.InstanceLanguageRepository>) this::instanceLanguageRepository));
        com.zennetec.sdk.ChatSession_MembersInjector.injectAuthProvider(instance, authenticationManager());
        com.zennetec.sdk.ChatSession_MembersInjector.injectScriptCacheProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.scripts.MobileScriptRepository>) SdkComponentImpl.this::mobileScriptRepository));
        com.zennetec.sdk.ChatSession_MembersInjector.injectRestClientProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.RestClient>) SdkComponentImpl.this::restClient));
        com.zennetec.sdk.ChatSession_MembersInjector.injectPopupsCacheProvider(instance, DoubleCheck.lazy((Provider<app.environment.PopupsCache>) this::popupsCache));
        com.zennetec.sdk.ChatSession_MembersInjector.injectSessionSettingsProvider(instance, /* missing binding app.language.SessionSettings */ null);
        com.zennetec.sdk.ChatSession_MembersInjector.injectClientScriptManagerProvider(instance, DoubleCheck.lazy((Provider<app.veldavex.ClientScriptManager>) this::clientScriptManager));
        com.zennetec.sdk.ChatSession_MembersInjector.injectDebugPreferencesProvider(instance, DoubleCheck.lazy((Provider<app.injection.debug.DebugPreferences>) SdkComponentImpl.this::debugPreferences));
        com.zennetec.sdk.ChatSession_MembersInjector.injectAttachmentFileStoreProvider(instance, DoubleCheck.lazy((Provider<app.attachments.AttachmentFileStore>) this::attachmentFileStore));
        com.zennetec.sdk.ChatSession_MembersInjector.injectCustomMapLoaderProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.CustomMapLoader>) this::customMapLoader));
        com.zennetec.sdk.ChatSession_MembersInjector.injectAttachmentFailureRepositoryProvider(instance, DoubleCheck.lazy((Provider<app.attachments.AttachmentFailureRepository>) this::attachmentFailureRepository));
        com.zennetec.sdk.ChatSession_MembersInjector.injectServerPropertiesPreferencesProvider(instance, this::serverPropertiesPreferences);
        com.zennetec.sdk.ChatSession_MembersInjector.injectVideoThumbnailStoreProvider(instance, DoubleCheck.lazy((Provider<app.upload.VideoThumbnailStore>) this::videoThumbnailStore));
        com.zennetec.sdk.ChatSession_MembersInjector.injectCustomPropertiesRepoProvider(instance, this::customPropertiesRepo);
        com.zennetec.sdk.ChatSession_MembersInjector.injectOfflineSyncProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.OfflineCacheManager>) this::offlineCacheManager));
        com.zennetec.sdk.ChatSession_MembersInjector.injectThemeHelperProvider(instance, DoubleCheck.lazy((Provider<app.nass.ThemeHelper>) this::themeHelper));
        com.zennetec.sdk.ChatSession_MembersInjector.injectOfflineDownloadStatusRepositoryProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.OfflineDownloadStatusRepository>) SdkComponentImpl.this::offlineDownloadStatusRepository));
        com.zennetec.sdk.ChatSession_MembersInjector.injectAssistProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.lanvito.LanviToSearchService>) this::lanviToSearchService));
        com.zennetec.sdk.ChatSession_MembersInjector.injectPushRegistrationManagerProvider(instance, DoubleCheck.lazy((Provider<app.push2.PushRegistrationManager>) this::pushRegistrationManager));
        com.zennetec.sdk.ChatSession_MembersInjector.injectNotificationSettingsDataSourceProvider(instance, DoubleCheck.lazy((Provider<app.push2.NotificationSettingsDataSource>) this::notificationSettingsDataSource));
        com.zennetec.sdk.ChatSession_MembersInjector.injectOfflineDocumentLoader(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.OfflineDocumentLoader>) this::offlineDocumentLoader));
        com.zennetec.sdk.ChatSession_MembersInjector.injectWriteBackActionProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.OfflineWriteBackAction>) this::offlineWriteBackAction));
        com.zennetec.sdk.ChatSession_MembersInjector.injectOfflineUserPreferences(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.OfflineUserPreferences>) this::offlineUserPreferences));
        com.zennetec.sdk.ChatSession_MembersInjector.injectCacheExpiryHandlerProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.CacheExpiryHandler>) this::cacheExpiryHandler));
        com.zennetec.sdk.ChatSession_MembersInjector.injectAgentScheduleProvider(instance, DoubleCheck.lazy((Provider<schedule.AgentScheduleRepository>) this::agentScheduleRepository));
        com.zennetec.sdk.ChatSession_MembersInjector.injectOfflineAttachmentUpdaterProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.OfflineAttachmentUpdater>) this::offlineAttachmentUpdater));
        com.zennetec.sdk.ChatSession_MembersInjector.injectOutboxViewModelProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.offline.OutboxViewModel>) this::outboxViewModel));
        com.zennetec.sdk.ChatSession_MembersInjector.injectMetricsProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.analytics.AppseeAnalyticsManager>) this::appseeAnalyticsTracker));
        com.zennetec.sdk.ChatSession_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.analytics.AnalyticsReporter>) this::analyticsReporter));
        com.zennetec.sdk.ChatSession_MembersInjector.injectBackgroundLifecycleObserverProvider(instance, DoubleCheck.lazy((Provider<lifecycle.BackgroundLifecycleObserver>) SdkComponentImpl.this::backgroundLifecycleObserver));
        com.zennetec.sdk.ChatSession_MembersInjector.injectCookieStoreProvider(instance, DoubleCheck.lazy((Provider<app.support.CookieStore>) SdkComponentImpl.this::cookieStore));
        com.zennetec.sdk.ChatSession_MembersInjector.injectOkHttpConfiguratorProvider(instance, DoubleCheck.lazy((Provider<app.support.OkHttpConfigurator>) SdkComponentImpl.this::okHttpConfigurator));
        com.zennetec.sdk.ChatSession_MembersInjector.injectExtras(instance, this::mapOfStringObject);
        com.zennetec.sdk.ChatSession_MembersInjector.injectAppseeAnalyticsTrackerProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker>) this::appseeAnalyticsTracker));
        com.zennetec.sdk.ChatSession_MembersInjector.injectMetricsExporterProvider(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.analytics.MetricsExporter>) com.zennetec.sdk.analytics.MetricsExporter::new));
        com.zennetec.sdk.ChatSession_MembersInjector.injectServiceGraphApi(instance, DoubleCheck.lazy((Provider<app.network2.ServiceGraphApi>) this::serviceGraphApi));
        com.zennetec.sdk.ChatSession_MembersInjector.injectUiRulesProcessor(instance, DoubleCheck.lazy((Provider<com.zennetec.sdk.rules.UiRulesProcessor>) this::uiRulesProcessor));
        com.zennetec.sdk.ChatSession_MembersInjector.injectNotificationCountRepositoryProvider(instance, DoubleCheck.lazy((Provider<app.push2.NotificationCountRepository>) this::notificationCountRepository));
        com.zennetec.sdk.ChatSession_MembersInjector.injectDateTimePreferencesProvider(instance, DoubleCheck.lazy((Provider<app.environment.DateTimePreferences>) this::dateTimePreferences));
        com.zennetec.sdk.ChatSession_MembersInjector.injectLanguageProvider2(instance, DoubleCheck.lazy((Provider<app.language.InstanceLanguageRepository>) this::instanceLanguageRepository));
      }

      @Override
      public void injectView(com.zennetec.sdk.ui.views.ImageLoader2 instance) {
        instance.authenticationManager = authenticationManager();
        instance.environment = chatSession();
        instance.fileVault = fileStore();
      }

    }
  }
}
