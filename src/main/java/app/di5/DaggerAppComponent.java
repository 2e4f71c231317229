package app.di5;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * The application graph of the start: the Application's members, the launch screen, the instance
 * list and the add-instance screen, the tabs screen with its home page, notifications and settings
 * tabs, with their view models. Bindings come from the generated factories and members injectors of
 * the tree, from the modules (AppModule) and from the components AppInitializer builds before this
 * one (theme, barcode, Firebase, MAM, work, date and time, session, localization). Scoped bindings
 * are held once per component (DoubleCheck); the others are created on each request.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.AppComponentBuilder factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.AppComponentBuilder {
    @Override
    public AppComponent create(Application application, theme.ThemeComponent themingComponent,
        app.barcode.di.AppComponent barcodeComponent, firebase.setup.FirebaseComponent firebaseComponent,
        app.support.AppComponent mamComponent, app.work.AppComponent workManagerComponent,
        app.core.AppComponent2 dateTimeComponent, SessionComponent applicationMAMComponent,
        app.di6.AppComponent localizationComponent) {
      Preconditions.checkNotNull(barcodeComponent);
      Preconditions.checkNotNull(mamComponent);
      Preconditions.checkNotNull(workManagerComponent);
      Preconditions.checkNotNull(dateTimeComponent);
      return new AppComponentImpl(new app.di.AppModule(), application, themingComponent, barcodeComponent,
          firebaseComponent, mamComponent, workManagerComponent, dateTimeComponent,
          applicationMAMComponent, localizationComponent);
    }
  }

  private static final class AppComponentImpl implements AppComponent, app.attribution.App.Component {
    private final app.di.AppModule appModule;

    private final app.providers.ThemeProviders themeProviders = new app.providers.ThemeProviders();

    private final theme.ThemeComponent themingComponent;

    private final app.barcode.di.AppComponent barcodeComponent;

    private final firebase.setup.FirebaseComponent firebaseComponent;

    private final app.support.AppComponent mamComponent;

    private final app.work.AppComponent workManagerComponent;

    private final app.core.AppComponent2 dateTimeComponent;

    private final SessionComponent applicationMAMComponent;

    private final app.di6.AppComponent localizationComponent;

    private final Application application;

    private final AppComponentImpl appComponentImpl = this;

    private Provider<com.zennetec.sdk.RestClient> restClientProvider;

    private Provider<app.di.LaunchActivitySubcomponent.Builder> launchActivitySubcomponentFactoryProvider;

    private Provider<app.di.EnvironmentManagementSubcomponent.Builder> environmentManagementSubcomponentFactoryProvider;

    private Provider<app.di.TabsActivityInjector.Builder> tabsActivityInjectorFactoryProvider;

    private Provider<app.di.LockScreenActivitySubcomponent.Builder> lockScreenActivitySubcomponentFactoryProvider;

    private Provider<app.di.SingleTabActivitySubcomponent.Builder> singleTabActivitySubcomponentFactoryProvider;

    private Provider<app.di.DeepLinkRedirectSubcomponent.Builder> deepLinkRedirectSubcomponentFactoryProvider;

    private Provider<app.di.OfflineSyncServiceSubcomponent.Builder> offlineSyncServiceSubcomponentFactoryProvider;

    private Provider<app.di.SkyPushMessagingServiceSubcomponent.Builder> skyPushMessagingServiceSubcomponentFactoryProvider;

    private Provider<com.zennetec.mobilesky.ui.debug.RestCallHistoryStore> restCallHistoryStoreProvider;

    private Provider<com.zennetec.mobilesky.parameter.clientscript.ClientScriptLogger> clientScriptLoggerProvider;

    private Provider<com.zennetec.mobilesky.repository.PushNotificationsRepository> pushNotificationsRepositoryProvider;

    private Provider<com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel> dynamicMenuViewModelProvider;

    private Provider<app.refresh2.RefreshConfigRepository> refreshConfigRepositoryProvider;

    private Provider<app.update.flow.UpdateController> updateControllerProvider;

    private Provider<com.zennetec.mobilesky.utils.ReauthManager> reauthManagerProvider;

    private Provider<app.livedata.SingleEventLiveData<com.zennetec.mobilesky.utils.CustomSnackbar>> singleEventLiveDataOfCustomSnackbarProvider;

    private Provider<androidx.lifecycle.LifecycleOwner> lifecycleOwnerProvider;

    private Provider<android.content.Context> contextProvider;

    private Provider<android.app.NotificationManager> notificationManagerProvider;

    private Provider<android.media.AudioAttributes> audioAttributesProvider;

    private Provider<android.app.NotificationChannel> defaultNotificationChannelNotificationChannelProvider;

    private Provider<android.app.NotificationChannel> uploadNotificationChannelNotificationChannelProvider;

    private Provider<com.zennetec.mobilesky.utils.BlobDatabase> blobDatabaseProvider;

    private Provider<android.content.res.Resources> resourcesProvider;

    private Provider<Integer> sizeIntegerProvider;

    private Provider<com.zennetec.mobilesky.utils.CacheStore> cacheStoreProvider;

    private Provider<com.zennetec.mobilesky.utils.AsyncParcelCache> asyncParcelCacheProvider;

    private Provider<Integer> currentVersionCodeIntegerProvider;

    private Provider<java.io.File> attachmentsDirFileProvider;

    private Provider<com.zennetec.mobilesky.utils.BundleCache> bundleCacheProvider;

    private Provider<com.zennetec.mobilesky.database.app.PushNotificationJsonMapper> pushNotificationJsonMapperProvider;

    private Provider<com.zennetec.mobilesky.database.app.AppDatabase> appDatabaseProvider;

    private Provider<com.zennetec.sdk.analytics.AnalyticsReporter> analyticsReporterProvider;

    private Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;

    private Provider<com.zennetec.sdk.utils.CrashlyticsUtils> crashlyticsUtilsProvider;

    private Provider<app.resources2.OfflineModeManager> offlineModeManagerProvider;

    private Provider<com.zennetec.sdk.offline.OfflineCacheManager> offlineCacheManagerProvider;

    private Provider<java.util.concurrent.Executor> executorProvider;

    private Provider<String> baseUrlProviderStringProvider;

    private Provider<com.zennetec.sdk.ApiVersion> apiVersionProvider;

    private Provider<talronor.FirebaseTraceTracker> firebaseTraceTrackerProvider;

    private Provider<com.zennetec.sdk.AnalyticsTracker> analyticsTrackerProvider;

    private Provider<talronor.PerformanceTrackerRouter> performanceTrackerRouterProvider;

    private Provider<talronor.DebugDrawerState> debugDrawerStateProvider;

    private Provider<Boolean> enabledProviderBooleanProvider;

    private Provider<talronor.DebugTraceRepository> debugTraceRepositoryProvider;

    private Provider<talronor.PerformanceTraceReporter> performanceTraceReporterProvider;

    private Provider<com.google.gson.Gson> gsonProvider;

    private Provider<app.homepage.ChartCache> chartCacheProvider;

    private Provider<com.zennetec.sdk.rules.UiRulesProcessor> uiRulesProcessorProvider;

    private Provider<com.zennetec.mobilesky.ui.utils.AppStarter> appStarterProvider;

    private Provider<com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer> fullDocumentNetworkModelJsonDeserializerProvider;

    private Provider<java.io.File> attachmentsDirFile2Provider;

    private Provider<com.zennetec.sdk.offline.OfflineAttachmentUpdater> offlineAttachmentUpdaterProvider;

    private Provider<String> baseUrlProviderString2Provider;

    private Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

    private Provider<com.zennetec.mobilesky.repository.AlpRepository> alpRepositoryProvider;

    private Provider<com.zennetec.sdk.offline.OfflineWriteBackAction> offlineWriteBackActionProvider;

    private Provider<com.zennetec.sdk.offline.OfflineDocumentRepository> offlineDocumentRepositoryProvider;

    private Provider<com.zennetec.sdk.offline.OfflineRefreshedItemProvider> offlineRefreshedItemProviderProvider;

    private Provider<com.zennetec.sdk.offline.OfflineDocumentLoader> offlineDocumentLoaderProvider;

    private Provider<com.zennetec.mobilesky.repository.DocumentRepository> documentRepositoryProvider;

    private Provider<com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase> environmentsDatabaseProvider;

    private Provider<app.storage2.ItemDao> itemDaoProvider;

    private Provider<app.auth.device.DeviceRegistrationManager> deviceRegistrationManagerProvider;

    private Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherCoroutineDispatcherProvider;

    private Provider<String> pushAppNameStringProvider;

    private Provider<String> instanceIdProviderStringProvider;

    private Provider<com.zennetec.sdk.auth.AccountAuthStore> accountAuthStoreProvider;

    private Provider<String> pushAppNameString2Provider;

    private Provider<io.reactivex.rxjava3.core.Single<String>> firebaseTokenProviderSingleSingleOfStringProvider;

    private Provider<environment.InstanceLogoutNotifier> instanceLogoutNotifierProvider;

    private Provider<lifecycle.BackgroundLifecycleObserver> backgroundLifecycleObserverProvider;

    private Provider<environment.BravoTecManager> bravoTecManagerProvider;

    private Provider<java.util.List<String>> supportedNotificationTypesListOfStringProvider;

    private Provider<app.resources2.AppDispatchers> appDispatchersProvider;
    private Provider<app.theme2.ThemeRepository> themeRepositoryProvider;
    private Provider<com.zennetec.mobilesky.repository.VisualizationRepository> visualizationRepositoryProvider;

    private Provider<android.webkit.CookieManager> cookieManagerProvider;

    private Provider<String> environmentUrlProviderStringProvider;

    private Provider<String> environmentUrlProviderString2Provider;

    private Provider<app.theme2.ThemeColorMapper> themeColorMapperProvider;

    private Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherCoroutineDispatcherProvider;

    private Provider<com.zennetec.sdk.scripts.ScriptSyncController> scriptSyncControllerProvider;

    private Provider<metadata.MetadataRepository> metadataRepositoryProvider;

    private Provider<String> environmentUrlStringProvider;

    private Provider<String> instanceIdProviderString2Provider;

    private Provider<com.zennetec.sdk.properties.CustomPropertiesRepo> customPropertiesRepoProvider;

    private Provider<String> environmentUrlString2Provider;

    private Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherCoroutineDispatcher2Provider;

    private Provider<kotlinx.coroutines.CoroutineDispatcher> mainDispatcherCoroutineDispatcherProvider;

    private Provider<kotlinx.coroutines.CoroutineDispatcher> mainImmediateDispatcherCoroutineDispatcherProvider;

    private Provider<com.zennetec.mobilesky.repository.TabBarRepository> tabBarRepositoryProvider;

    private Provider<io.reactivex.rxjava3.core.Single<String>> tokenStreamSingleOfStringProvider;

    private Provider<app.notifications.PushBravoTecListener> pushBravoTecListenerProvider;

    private Provider<app.location.dao.LocationDao> locationDaoProvider;

    private Provider<io.reactivex.rxjava3.core.Scheduler> schedulerSchedulerProvider;

    private Provider<com.zennetec.mobilesky.location.LocationRepository> locationRepositoryProvider;

    private Provider<com.zennetec.mobilesky.ui.pin.PinLockManager> pinLockManagerProvider;

    private Provider<androidx.lifecycle.LiveData<Boolean>> liveDataOfBooleanProvider;

    private Provider<app.support.CustomTabsOptions> customTabsOptionsProvider;

    private Provider<com.zennetec.sdk.DeviceCapabilities> deviceCapabilitiesProvider;

    private Provider<Boolean> locationFeatureEnabledBooleanProvider;

    private Provider<com.zennetec.mobilesky.location.GeolocationPreferences> geolocationPreferencesProvider;

    private Provider<com.zennetec.sdk.mam.ui.views.WebView> webViewProvider;

    private Provider<android.app.AlarmManager> alarmManagerProvider;

    private Provider<com.zennetec.sdk.offline.OfflineUserPreferences> offlineUserPreferencesProvider;

    private Provider<com.zennetec.sdk.offline.OfflineDownloadStatusRepository> offlineDownloadStatusRepositoryProvider;

    private Provider<io.reactivex.rxjava3.core.Single<String>> batchSizeProviderSingleOfStringProvider;

    private Provider<com.zennetec.mobilesky.location.GeolocationUploader> geolocationUploaderProvider;

    private Provider<app.environment.PopupsCache> popupsCacheProvider;

    private Provider<app.homepage.HomepageLoadingCompleteTracker> homepageLoadingCompleteTrackerProvider;

    private Provider<com.zennetec.sdk.utils.RootDetectionGuard> rootDetectionGuardProvider;

    private Provider<com.zennetec.sdk.auth.environments.EnvironmentModel> environmentModelProvider;

    private Provider<java.io.File> attachmentsDirFile3Provider;

    private Provider<com.zennetec.mobilesky.SkyNowApp> skyNowAppProvider;

    private Provider<com.zennetec.mobilesky.location.LocationTrackingSession> locationTrackingSessionProvider;

    private Provider<com.zennetec.sdk.utils.AlarmScheduler> alarmSchedulerProvider;

    private Provider<Boolean> registerListenerBooleanProvider;

    private Provider<com.zennetec.mobilesky.location.GeolocationManager> geolocationManagerProvider;

    private Provider<com.zennetec.mobilesky.ui.utils.AppConfigHolder> appConfigHolderProvider;

    private Provider<String> currentInstanceLabelProviderStringProvider;

    private Provider<com.zennetec.sdk.EventSubject> eventSubjectProvider;

    private Provider<app.notifications.StaleNotificationCanceller> staleNotificationCancellerProvider;

    private Provider<app.access.AccessStateRepository> accessStateRepositoryProvider;

    private Provider<app.auth.zerotrust.BannerTypeResolver> bannerTypeResolverProvider;

    private Provider<app.refresh.RefreshController> refreshControllerProvider;

    private Provider<jsmetrics.MetricsCallback> metricsCallbackProvider;

    private Provider<app.injection.debug.AppState> appStateProvider;

    private Provider<com.zennetec.sdk.ChatSession> chatSessionProvider;

    private Provider<com.zennetec.sdk.utils.FileUtils> fileUtilsProvider;

    private Provider<Boolean> isDebugBooleanProvider;

    private Provider<environment.LogoutCleanupCoordinator> logoutCleanupCoordinatorProvider;

    private Provider<com.zennetec.mobilesky.ui.environments.EnvironmentLoginLauncher> environmentLoginLauncherProvider;

    private Provider<app.network2.VerifyInstanceRestClient> verifyInstanceRestClientProvider;

    private Provider<Boolean> demoButtonVisibleBooleanProvider;

    private Provider<environment.EnvironmentConnector> environmentConnectorProvider;

    private Provider<Boolean> isCustomInstanceAllowedBooleanProvider;

    private Provider<Boolean> isCustomInstancesAllowedBooleanProvider;

    private Provider<com.zennetec.sdk.utils.NetworkConnectivityMonitor> networkConnectivityMonitorProvider;

    private Provider<com.android.installreferrer.api.InstallReferrerClient> installReferrerClientProvider;

    private Provider<com.zennetec.sdk.VirtualAgentManager> virtualAgentManagerProvider;

    private Provider<com.zennetec.mobilesky.utils.WritebackActionQueue> writebackActionQueueProvider;

    private Provider<io.reactivex.rxjava3.core.Scheduler> schedulerScheduler2Provider;

    private Provider<com.zennetec.mobilesky.ui.offline.OutboxSyncManager> outboxSyncManagerProvider;

    private Provider<Boolean> bravoTecEnabledFlagProviderBooleanProvider;

    private Provider<Boolean> bravoTecEnabledFlagProviderBoolean2Provider;

    private Provider<Boolean> showAdvancedSettingsBooleanProvider;

    private Provider<accessibility3.FentelinBinder> fentelinBinderProvider;

    private Provider<auth.AuthTokenProvider> authTokenProviderProvider;

    private Provider<torvotra.ThemeStyleSource> themeStyleSourceProvider;

    private Provider<app.indoormap.view.MapOptionsFactory> mapOptionsFactoryProvider;

    private Provider<app.indoormap.view.MapViewProvider> mapViewProviderProvider;

    private Provider<com.zennetec.sdk.lanvito.ResponseParser> responseParserProvider;

    private Provider<com.zennetec.sdk.lanvito.AisChannelProvider> aisChannelProviderProvider;
    // One cookie store for the app (the mam component makes a new one each call): the HTTP client's cookies are the ones the Now Assist channel reads.
    private Provider<app.support.CookieStore> cookieStoreProvider;
    // One Now Assist search service: the answer it records is the one the answer's feedback refers to.
    private Provider<com.zennetec.sdk.lanvito.LanviToSearchService> lanviToSearchServiceProvider;

    private Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherCoroutineDispatcher3Provider;

    private Provider<appconfig.AppConfigSink> appConfigSinkProvider;
    private Provider<events.ActionDispatcher> actionDispatcherProvider;
    private Provider<cache.FavoritesCache<com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel>> favoritesCacheOfFavoriteModelProvider;

    private Provider<usecase.MoreTabLanguageChangeUseCase> moreTabLanguageChangeUseCaseProvider;

    private Provider<refresh.InstanceRefreshController> instanceRefreshControllerProvider;

    AppComponentImpl(app.di.AppModule appModule, Application application, theme.ThemeComponent themingComponent, app.barcode.di.AppComponent barcodeComponent, firebase.setup.FirebaseComponent firebaseComponent, app.support.AppComponent mamComponent, app.work.AppComponent workManagerComponent, app.core.AppComponent2 dateTimeComponent, SessionComponent applicationMAMComponent, app.di6.AppComponent localizationComponent) {
      this.appModule = appModule;
      this.application = application;
      this.themingComponent = themingComponent;
      this.barcodeComponent = barcodeComponent;
      this.firebaseComponent = firebaseComponent;
      this.mamComponent = mamComponent;
      this.workManagerComponent = workManagerComponent;
      this.dateTimeComponent = dateTimeComponent;
      this.applicationMAMComponent = applicationMAMComponent;
      this.localizationComponent = localizationComponent;
      initialize();
    }

    private void initialize() {
      this.launchActivitySubcomponentFactoryProvider = () -> new LaunchActivitySubcomponentFactory(appComponentImpl);
      this.environmentManagementSubcomponentFactoryProvider = () -> new EnvironmentManagementSubcomponentFactory(appComponentImpl);
      this.tabsActivityInjectorFactoryProvider = () -> new TabsActivityInjectorFactory(appComponentImpl);
      this.lockScreenActivitySubcomponentFactoryProvider = () -> new LockScreenActivitySubcomponentFactory(appComponentImpl);
      this.singleTabActivitySubcomponentFactoryProvider = () -> new SingleTabActivitySubcomponentFactory(appComponentImpl);
      this.deepLinkRedirectSubcomponentFactoryProvider = () -> new DeepLinkRedirectSubcomponentFactory(appComponentImpl);
      this.offlineSyncServiceSubcomponentFactoryProvider = () -> new OfflineSyncServiceSubcomponentFactory(appComponentImpl);
      this.skyPushMessagingServiceSubcomponentFactoryProvider = () -> new SkyPushMessagingServiceSubcomponentFactory(appComponentImpl);
      this.appConfigSinkProvider = DoubleCheck.provider(() -> new appconfig.AppConfigSink());
      this.actionDispatcherProvider = DoubleCheck.provider(() -> new events.ActionDispatcher());
      this.favoritesCacheOfFavoriteModelProvider = DoubleCheck.provider(() -> app.di.FavoritesModule.Providers.createFavoritesCache(app.di.FavoritesModule.Providers.createPersistentCache(preferenceProvider()), app.di.FavoritesModule.Providers.createPendingCache()));
      this.moreTabLanguageChangeUseCaseProvider = DoubleCheck.provider(() -> new usecase.MoreTabLanguageChangeUseCase());
      this.instanceRefreshControllerProvider = DoubleCheck.provider(() -> new refresh.InstanceRefreshController(restClient(), environmentRepository()));
      this.restClientProvider = DoubleCheck.provider(() -> new app.di.SdkFactory().createSdk(context(), performanceTraceReporter(), debugTraceRepository(), appSettings(), mamComponent.getDataHandler(), cookieStore(), mamComponent.getOkHttpConfigurator(), crashlyticsUtils(), collectionPolicy(), skyNowApp(), DoubleCheck.lazy((Provider<app.resources2.AdaptiveAuthProvider>) this::adaptiveAuthProvider), restCallHistoryStore(), DoubleCheck.lazy((Provider<com.zennetec.mobilesky.ui.search.GlobalSearchLauncher>) this::globalSearchLauncher), metricsCallback()));
      this.restCallHistoryStoreProvider = DoubleCheck.provider(() -> new com.zennetec.mobilesky.ui.debug.RestCallHistoryStore());
      this.refreshConfigRepositoryProvider = DoubleCheck.provider(() -> new app.refresh2.RefreshConfigRepository(apiVersionProvider()));
      this.updateControllerProvider = DoubleCheck.provider(() -> new app.update.flow.UpdateControllerImpl(new refreshmessage.DefaultRefreshMessageProvider(resources())));
      this.reauthManagerProvider = DoubleCheck.provider(() -> new com.zennetec.mobilesky.utils.ReauthManager(restClient()));
      this.singleEventLiveDataOfCustomSnackbarProvider = DoubleCheck.provider(() -> new app.livedata.SingleEventLiveData<com.zennetec.mobilesky.utils.CustomSnackbar>());
      this.lifecycleOwnerProvider = DoubleCheck.provider(() -> app.di.LifecycleOwnerFactory.proxyLifecycleOwner(appModule));
      this.contextProvider = DoubleCheck.provider(() -> app.di.ApplicationContextFactory.proxyContext(appModule, application()));
      this.notificationManagerProvider = DoubleCheck.provider(() -> app.di.NotificationManagerFactory2.provideNotificationManager(appModule, context()));
      this.audioAttributesProvider = DoubleCheck.provider(() -> app.di.AudioAttributesFactory.provideAudioAttributes(appModule));
      this.defaultNotificationChannelNotificationChannelProvider = DoubleCheck.provider(() -> app.di.NotificationChannelFactory.provideNotificationChannel(appModule, application(), audioAttributes()));
      this.uploadNotificationChannelNotificationChannelProvider = DoubleCheck.provider(() -> app.di.NotificationChannelFactory2.proxyProvideNotificationChannel(appModule, application(), audioAttributes()));
      this.blobDatabaseProvider = DoubleCheck.provider(() -> app.di.BlobDatabaseFactory.proxyBlobDatabase(encryptedDatabaseFactory()));
      this.resourcesProvider = DoubleCheck.provider(() -> app.di.ResourcesFactory.provideResources(appModule, application(), localizationManager()));
      this.sizeIntegerProvider = DoubleCheck.provider(() -> app.di.ResourceIntFactory.proxyResourceInt(appModule, resources()));
      this.cacheStoreProvider = DoubleCheck.provider(() -> app.di.BlobStoreFactory.proxyProvideBlobStore(appModule, blobDatabase(), sizeInteger()));
      this.asyncParcelCacheProvider = DoubleCheck.provider(() -> app.di.BlobCleanerFactory.proxyProvideBlobCleaner(appModule, cacheStore()));
      this.currentVersionCodeIntegerProvider = DoubleCheck.provider(() -> app.di.ResourceIntFactory.proxyResourceInt(appModule, resources()));
      this.attachmentsDirFileProvider = DoubleCheck.provider(() -> app.di.FileProvider2.provideFile(appModule, context()));
      this.bundleCacheProvider = DoubleCheck.provider(() -> app.di.PreferenceStoreFactory.proxyProvidePreferenceStore(appModule, cacheStore(), debugPreferences()));
      this.pushNotificationJsonMapperProvider = DoubleCheck.provider(() -> app.di.LocalDatabaseFactory.provideLocalDatabase(restClient()));
      this.appDatabaseProvider = DoubleCheck.provider(() -> app.di.AppDatabaseFactory.proxyAppDatabase(encryptedDatabaseFactory(), pushNotificationJsonMapper(), restClient()));
      this.analyticsReporterProvider = () -> app.di.AnalyticsTrackerFactory.proxyProvideAnalyticsTracker(appModule, restClient(), resources());
      this.appseeAnalyticsTrackerProvider = () -> app.di.AnalyticsProviderFactory.provideAnalytics(appModule, restClient());
      this.crashlyticsUtilsProvider = DoubleCheck.provider(() -> app.di.SdkUtilsFactory.provideSdkUtils(appModule, crashLogger()));
      this.offlineModeManagerProvider = DoubleCheck.provider(() -> app.resources2.OfflineManagerFactory.newInstance(appPreferences(), this::analyticsReporter, restClient(), this::appseeAnalyticsTracker, crashlyticsUtils(), updateController(), offlineTransitionFeatureConditionHelper()));
      this.offlineCacheManagerProvider = () -> app.di.OfflineManagerFactory.provideOfflineManager(appModule, restClient());
      // AlpRepository, its only user, observes LiveData from what it runs there: the main thread's
      // executor (AppModule.provideMainThreadExecutor).
      this.executorProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.AppExecutors::getMainThreadExecutor);
      this.baseUrlProviderStringProvider = () -> app.di.SessionStringFactory.provideSessionString(appModule, restClient());
      this.apiVersionProvider = () -> app.di.SdkCoreFactory.provideSdkCore(appModule, restClient());
      this.firebaseTraceTrackerProvider = DoubleCheck.provider(() -> new talronor.FirebaseTraceTracker(com.google.firebase.perf.FirebasePerformance.getInstance(), this::baseUrlProviderString, urlHelper(), resources(), this::apiVersion));
      this.analyticsTrackerProvider = DoubleCheck.provider(() -> app.di.ServiceHandleFactory.provideSdkHandle(appModule, performanceTraceReporter()));
      this.performanceTrackerRouterProvider = DoubleCheck.provider(() -> talronor.TrackerFactory.newInstance(this::firebaseTraceTracker, this::appseePerformanceTracker));
      this.debugDrawerStateProvider = DoubleCheck.provider(() -> talronor.PrefsStoreFactory.newInstance(preferenceProvider()));
      this.enabledProviderBooleanProvider = () -> app.di.AccessFlagFactory.isAccessGranted(appModule, debugDrawerState());
      this.debugTraceRepositoryProvider = DoubleCheck.provider(() -> talronor.SessionConfigFactory.newInstance(this::restClient, this::enabledProviderBoolean));
      this.performanceTraceReporterProvider = DoubleCheck.provider(() -> talronor.RepositoryFactory.newInstance(DoubleCheck.lazy((Provider<talronor.PerformanceTrackerRouter>) this::performanceTrackerRouter), debugTraceRepository()));
      this.gsonProvider = DoubleCheck.provider(() -> app.di.GsonFactory.proxyGson(appModule));
      this.chartCacheProvider = DoubleCheck.provider(() -> app.homepage.HeaderStateFactory.newInstance(asyncParcelCache()));
      this.uiRulesProcessorProvider = () -> app.di.RulesFactory.proxyRules(appModule, restClient());
      this.appStarterProvider = DoubleCheck.provider(() -> com.zennetec.mobilesky.ui.utils.AppStarterFactory.newInstance(application()));
      this.fullDocumentNetworkModelJsonDeserializerProvider = DoubleCheck.provider(() -> app.di.FullDocumentDeserializerFactory.proxyProvideFullDocumentDeserializer(appModule, restClient()));
      this.attachmentsDirFile2Provider = DoubleCheck.provider(() -> app.di.FileProvider2.provideFile(appModule, context()));
      this.offlineAttachmentUpdaterProvider = () -> app.di.OfflineStoreFactory.provideOfflineStore(appModule, restClient());
      this.baseUrlProviderString2Provider = () -> app.di.SdkStringFactory.provideSdkString(appModule, restClient());
      this.serverPropertiesPreferencesProvider = () -> app.di.DefaultPropertiesFactory.proxyProvideDefaultProperties();
      this.visualizationRepositoryProvider = DoubleCheck.provider(() -> new com.zennetec.mobilesky.repository.VisualizationRepository(restClient(), gson(), this::themeColors, performanceTraceReporter()));
      this.alpRepositoryProvider = DoubleCheck.provider(() -> new com.zennetec.mobilesky.repository.AlpRepository(restClient(), executor(), offlineModeManager(), this::offlineCacheManager, documentRepository(), chartReportRepository(), visualizationRepository(), alpFeedsCache(), chartCache(), visualizationCache(), performanceTraceReporter(), documentRepository2(), this::appseeAnalyticsTracker, this::serverPropertiesPreferences));
      this.offlineWriteBackActionProvider = () -> app.di.OfflineRepositoryFactory.provideOfflineRepository(appModule, restClient());
      this.offlineDocumentRepositoryProvider = () -> app.di.OfflineSyncFactory.provideOfflineSync(appModule, restClient());
      this.offlineRefreshedItemProviderProvider = () -> app.di.OfflineStoreV2Factory.provideOfflineStoreV2(appModule, restClient());
      this.offlineDocumentLoaderProvider = () -> app.di.OfflineQueueFactory.provideOfflineQueue(appModule, restClient());
      this.documentRepositoryProvider = DoubleCheck.provider(() -> new com.zennetec.mobilesky.repository.DocumentRepository(restClient(), offlineModeManager(), this::offlineCacheManager, this::alpRepository, this::offlineWriteBackAction, this::emptyStateCache, performanceTraceReporter(), favoritesRepository(), resources(), this::uiRulesProcessor, documentKeyFactory(), documentRepository2(), clientRefreshManager(), this::reportBodyBuilder, this::offlineDocumentRepository, this::offlineRefreshedItemProvider, this::offlineDocumentLoader, offlineSupportChecker(), storageHelper()));
      this.environmentsDatabaseProvider = DoubleCheck.provider(() -> app.di.EnvironmentsDatabaseFactory.proxyEnvironmentsDatabase(encryptedDatabaseFactory()));
      this.itemDaoProvider = DoubleCheck.provider(() -> app.di.EnvironmentRepositoryFactory.proxyProvideEnvironmentRepository(appModule, environmentsDatabase()));
      this.deviceRegistrationManagerProvider = DoubleCheck.provider(() -> app.di.DeviceRegistrationManagerFactory.provideDeviceRegistrationManager(appModule, restClient()));
      this.ioDispatcherCoroutineDispatcherProvider = DoubleCheck.provider(() -> app.di.AppModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(appModule));
      this.pushAppNameStringProvider = DoubleCheck.provider(() -> app.di.ResourceStringFactory.proxyResourceString(appModule, resources()));
      // The current instance's id, read on each get (it changes with the signed-in instance).
      this.instanceIdProviderStringProvider = () -> {
        com.zennetec.sdk.ChatSession session = restClient().currentSession();
        return session != null ? session.serverPropertiesPreferences().instanceId() : null;
      };
      this.accountAuthStoreProvider = DoubleCheck.provider(() -> app.di.AuthFactory.proxyAuth(appModule, restClient()));
      this.pushAppNameString2Provider = DoubleCheck.provider(() -> app.di.ResourceStringFactory.proxyResourceString(appModule, resources()));
      this.firebaseTokenProviderSingleSingleOfStringProvider = DoubleCheck.provider(() -> app.di.SettingsStringFactory.provideStringSet(settings()));
      this.instanceLogoutNotifierProvider = DoubleCheck.provider(() -> environment.PairProvider.newInstance(environmentStatusRepository(), restClient()));
      this.backgroundLifecycleObserverProvider = DoubleCheck.provider(() -> app.di.BackgroundLifecycleObserverFactory.provideBackgroundLifecycleObserver(appModule, restClient()));
      this.bravoTecManagerProvider = DoubleCheck.provider(() -> environment.RepositoryProvider.newInstance(preferenceProvider(), appSettings(), DoubleCheck.lazy((Provider<environment.InstanceLogoutNotifier>) this::instanceLogoutNotifier), backgroundLifecycleObserver()));
      this.supportedNotificationTypesListOfStringProvider = DoubleCheck.provider(() -> app.di.StringListFactory.provideStringList(appModule));
      this.appDispatchersProvider = DoubleCheck.provider(() -> app.di.AppDispatchersFactory.proxyAppDispatchers(appModule));
      // One theme repository for the app: it keeps the themes of the last user client.
      this.themeRepositoryProvider = DoubleCheck.provider(() -> new app.theme2.ThemeRepository(themeColors(), cookieManager(), this::environmentUrlProviderString, restClient(), variantCache(), themeColorMapper(), this::apiVersion, activeThemeColorsRepository(), dispatcherCoroutineDispatcher()));
      this.cookieManagerProvider = DoubleCheck.provider(() -> app.di.CookieManagerFactory.provideCookieManager(appModule));
      this.environmentUrlProviderStringProvider = () -> app.di.SessionStringFactory.provideSessionString(appModule, restClient());
      this.environmentUrlProviderString2Provider = () -> app.di.SessionStringFactory.provideSessionString(appModule, restClient());
      this.themeColorMapperProvider = DoubleCheck.provider(() -> app.providers.StoreFactory.provideStore(themeProviders, themeColors()));
      this.dispatcherCoroutineDispatcherProvider = DoubleCheck.provider(() -> app.di.AppModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(appModule));
      this.scriptSyncControllerProvider = () -> app.di.ScriptEngineFactory.provideScriptEngine(appModule, restClient());
      this.metadataRepositoryProvider = () -> app.di.AppModule_ProvideMetadataRepositoryFactory.proxyMetadataRepository(appModule, restClient());
      this.environmentUrlStringProvider = () -> app.di.SessionStringFactory.provideSessionString(appModule, restClient());
      this.instanceIdProviderString2Provider = DoubleCheck.provider(() -> app.di.ResourceStringFactory.proxyResourceString(appModule, resources()));
      this.customPropertiesRepoProvider = () -> app.di.PropertiesFactory.provideProperties();
      this.environmentUrlString2Provider = () -> app.di.SessionStringFactory.provideSessionString(appModule, restClient());
      this.ioDispatcherCoroutineDispatcher2Provider = DoubleCheck.provider(() -> app.di.AppModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(appModule));
      this.mainDispatcherCoroutineDispatcherProvider = DoubleCheck.provider(() -> app.di.ExecutorFactory.provideExecutor(appModule));
      this.mainImmediateDispatcherCoroutineDispatcherProvider = DoubleCheck.provider(() -> app.di.AppModule_ProvideImmediateDispatcherFactory.provideImmediateDispatcher(appModule));
      this.tabBarRepositoryProvider = DoubleCheck.provider(() -> com.zennetec.mobilesky.repository.TabBarRepositoryFactory.newInstance(context(), restClient(), appDatabase(), documentRepository(), applicationRepository(), alpRepository(), chartReportRepository(), visualizationRepository(), environmentRepository(), this::impersonationViewModel, favoritesRepository(), pushNotificationsRepository(), offlineModeManager(), this::offlineCacheManager, themeRepository(), performanceTraceReporter(), this::scriptSyncController, refreshConfigUpdater(), appConfigSink(), metadataRepository(), bravoTecManager(), userClientCache(), refreshController(), this::instanceIdProviderString2, this::customPropertiesRepo, customLanguageRepository()));
      this.tokenStreamSingleOfStringProvider = DoubleCheck.provider(() -> app.di.SettingsStringFactory.provideStringSet(settings()));
      this.pushBravoTecListenerProvider = DoubleCheck.provider(() -> app.notifications.PushBravoTecListenerFactory.newInstance(pushNotificationsRepository(), tokenStreamSingleOfString(), offlineModeManager(), environmentRepository(), notificationManager(), bravoTecManager()));
      this.locationDaoProvider = DoubleCheck.provider(() -> app.di.EnvironmentsRepositoryFactory.provideEnvironmentsRepository(appModule, environmentsDatabase()));
      this.schedulerSchedulerProvider = DoubleCheck.provider(() -> app.di.JsonSerializerFactory.proxyProvideJsonSerializerInstance(appModule));
      this.locationRepositoryProvider = DoubleCheck.provider(() -> com.zennetec.mobilesky.location.LocationRepositoryFactory.newInstance(locationDao(), schedulerScheduler()));
      this.pinLockManagerProvider = DoubleCheck.provider(() -> new com.zennetec.mobilesky.ui.pin.PinLockManager(context(), this::restClient));
      this.liveDataOfBooleanProvider = DoubleCheck.provider(() -> app.providers.BooleanLiveDataFactory.provideLiveData(themeProviders, themeRepository()));
      this.customTabsOptionsProvider = DoubleCheck.provider(() -> app.di.CustomTabsOptionsFactory.provideCustomTabsOptions(appModule, restClient()));
      this.deviceCapabilitiesProvider = DoubleCheck.provider(() -> app.di.ServerConfigFactory.provideServerConfig(appModule, this::serverPropertiesPreferences, context(), clipboardHelper()));
      // Location tracking is a feature of the app, on unless the instance's properties turn it off.
      this.locationFeatureEnabledBooleanProvider = DoubleCheck.provider(() -> Boolean.TRUE);
      this.geolocationPreferencesProvider = DoubleCheck.provider(() -> com.zennetec.mobilesky.location.GeolocationPreferencesFactory.newInstance(preferenceProvider(), restClient(), this::serverPropertiesPreferences, this::apiVersion, context(), locationFeatureEnabledBoolean()));
      this.webViewProvider = DoubleCheck.provider(() -> app.di.WebViewFactory.provideWebView(appModule, context()));
      this.alarmManagerProvider = DoubleCheck.provider(() -> app.di.AlarmManagerFactory.provideAlarmManager(context()));
      this.offlineUserPreferencesProvider = () -> app.di.OfflineSyncFactory2.provideOfflineSync(appModule, restClient());
      this.offlineDownloadStatusRepositoryProvider = () -> app.di.OfflineHelperFactory.provideOfflineHelper(appModule, restClient());
      this.batchSizeProviderSingleOfStringProvider = DoubleCheck.provider(() -> app.di.SettingsStringFactory.provideStringSet(settings()));
      this.geolocationUploaderProvider = DoubleCheck.provider(() -> com.zennetec.mobilesky.location.GeolocationUploaderFactory.newInstance(locationRepository(), this::geolocationPreferences, restClient(), batchSizeProviderSingleOfString()));
      this.popupsCacheProvider = () -> app.di.PopupsCacheFactory.proxyPopupsCache(appModule, restClient());
      this.clientScriptLoggerProvider = DoubleCheck.provider(() -> com.zennetec.mobilesky.parameter.clientscript.ClientScriptFactory.newInstance(fileStore(), context(), intentFactory(), appDispatchers(), restClient()));
      // One per component: the list, the unread badge and the user client's refresh share its state.
      this.pushNotificationsRepositoryProvider = DoubleCheck.provider(() -> new com.zennetec.mobilesky.repository.PushNotificationsRepository(restClient(), appDatabase(), notificationManager(), notificationAnalyticsTracker(), resources(), pushAppNameString(), documentRepository(), appPreferences(), hashUtils(), this::instanceIdProviderString, bravoTecManager(), supportedNotificationTypesListOfString(), appDispatchers()));
      // One per component: it holds the tabs' screen stacks, which the tabs screen and its fragments share.
      this.dynamicMenuViewModelProvider = DoubleCheck.provider(() -> com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel_Factory.newInstance(context(), tabBarRepository(), this::analyticsReporter, this::themeColors, liveDataOfThemeColors(), offlineModeManager(), actionDispatcher(), bottomTabsManager(), offlineTransitionFeatureConditionHelper(), documentRepository(), this::appseeAnalyticsTracker, tabBadgeManager(), virtualAgentManager()));
      this.homepageLoadingCompleteTrackerProvider = DoubleCheck.provider(() -> app.homepage.SingletonFactory.newInstance());
      this.rootDetectionGuardProvider = DoubleCheck.provider(() -> app.di.UtilsFactory2.provideUtils(appModule, restClient()));
      this.environmentModelProvider = DoubleCheck.provider(() -> app.di.EnvironmentModelFactory.provideEnvironmentModel(resources()));
      this.attachmentsDirFile3Provider = DoubleCheck.provider(() -> app.di.FileProvider2.provideFile(appModule, context()));
      this.skyNowAppProvider = DoubleCheck.provider(() -> app.di.SkyNowAppFactory.provideSkyNowApp(appModule, application()));
      this.locationTrackingSessionProvider = DoubleCheck.provider(() -> com.zennetec.mobilesky.location.LocationTrackingSessionFactory.newInstance(geolocationPreferences(), skyNowApp()));
      this.alarmSchedulerProvider = DoubleCheck.provider(() -> com.zennetec.sdk.utils.AlarmSchedulerFactory.provideAlarmScheduler(alarmManager()));
      // GeolocationManager follows the session (onSessionStarted starts its work after sign-in).
      this.registerListenerBooleanProvider = DoubleCheck.provider(() -> Boolean.TRUE);
      this.geolocationManagerProvider = DoubleCheck.provider(() -> com.zennetec.mobilesky.location.GeolocationManagerFactory.newInstance(restClient(), this::locationTrackingSession, this::geolocationPreferences, alarmScheduler(), permissionFacade(), this::serverPropertiesPreferences, this::locationRepository, pendingIntent(), registerListenerBoolean()));
      this.appConfigHolderProvider = DoubleCheck.provider(() -> com.zennetec.mobilesky.ui.utils.AppConfigHolderFactory.newInstance(application(), configStore()));
      this.currentInstanceLabelProviderStringProvider = DoubleCheck.provider(() -> app.di.ResourceStringFactory.proxyResourceString(appModule, resources()));
      this.eventSubjectProvider = DoubleCheck.provider(() -> app.di.SdkSettingsFactory.provideSdkSettings(appModule, restClient()));
      this.staleNotificationCancellerProvider = DoubleCheck.provider(() -> app.notifications.NotificationFactory2.newInstance(notificationManager(), referenceHelper(), this::currentInstanceLabelProviderString, eventSubject()));
      this.accessStateRepositoryProvider = DoubleCheck.provider(() -> app.session.SessionTokenFactory.newInstance(restClient()));
      this.bannerTypeResolverProvider = DoubleCheck.provider(() -> app.session.SessionRepositoryFactory.newInstance(accessStateRepository(), appRefreshHandler()));
      this.refreshControllerProvider = DoubleCheck.provider(() -> new app.refresh.RefreshController());
      this.appStateProvider = DoubleCheck.provider(() -> app.injection.debug.DebugSessionHolderFactory.provideDebugSessionHolder(this::accessibilityHelper));
      this.metricsCallbackProvider = (Provider) appStateProvider;
      this.chatSessionProvider = () -> app.di.SessionFactory.proxySdk(appModule, restClient());
      this.fileUtilsProvider = DoubleCheck.provider(() -> com.zennetec.sdk.utils.FileUtilsFactory.newInstance());
      this.isDebugBooleanProvider = DoubleCheck.provider(() -> app.di.AccessFlagFactory.isAccessGranted(appModule, debugDrawerState()));
      this.logoutCleanupCoordinatorProvider = DoubleCheck.provider(() -> environment.UserProvider.newInstance(restClient()));
      this.environmentLoginLauncherProvider = DoubleCheck.provider(() -> new com.zennetec.mobilesky.ui.environments.EnvironmentLoginLauncher(deviceTrustUIManager(), performanceTraceReporter(), appPreferences(), this::customPropertiesRepo, restClient(), offlineModeManager(), demoEnvironmentHelper()));
      this.verifyInstanceRestClientProvider = DoubleCheck.provider(() -> app.di.PreAuthRepositoryFactory.proxyPreAuthRepository(appModule, restClient()));
      this.demoButtonVisibleBooleanProvider = DoubleCheck.provider(() -> app.di.AccessFlagFactory.isAccessGranted(appModule, debugDrawerState()));
      this.environmentConnectorProvider = DoubleCheck.provider(() -> new environment.EnvironmentConnector(environmentRepository(), new allowedapps.AllowedAppsHelper(context()), verifyInstanceRestClient(), appPreferences(), demoEnvironmentHelper(), accessibilityHelper(), featureFlag()));
      // Instances the user adds by URL are allowed (this is no organization-only build): with false,
      // the instance view model empties the saved instances each time it is made and the list hides
      // "Add instance".
      this.isCustomInstanceAllowedBooleanProvider = DoubleCheck.provider(() -> true);
      this.isCustomInstancesAllowedBooleanProvider = DoubleCheck.provider(() -> true);
      this.networkConnectivityMonitorProvider = DoubleCheck.provider(() -> app.di.UtilsFactory.proxyUtils(appModule, restClient()));
      this.installReferrerClientProvider = DoubleCheck.provider(() -> app.di.K2ServiceFactory.provideK2Service(context()));
      this.virtualAgentManagerProvider = DoubleCheck.provider(() -> app.di.VirtualAgentManagerFactory.proxyVirtualAgentManager(appModule, restClient()));
      this.writebackActionQueueProvider = DoubleCheck.provider(() -> app.di.AppUtilsFactory.proxyProvideAppUtils(appModule));
      this.schedulerScheduler2Provider = DoubleCheck.provider(() -> app.di.JsonSerializerFactory.proxyProvideJsonSerializerInstance(appModule));
      this.outboxSyncManagerProvider = DoubleCheck.provider(() -> com.zennetec.mobilesky.ui.offline.OfflineSyncManager_Factory2.newInstance(this::outboxViewModel, schedulerScheduler2(), this::offlineCacheManager, offlineModeManager(), this::appseeAnalyticsTracker, offlineTransitionFeatureConditionHelper(), this::geolocationUploader, this::geolocationPreferences));
      this.bravoTecEnabledFlagProviderBooleanProvider = DoubleCheck.provider(() -> app.di.AccessFlagFactory.isAccessGranted(appModule, debugDrawerState()));
      this.bravoTecEnabledFlagProviderBoolean2Provider = DoubleCheck.provider(() -> app.di.AccessFlagFactory.isAccessGranted(appModule, debugDrawerState()));
      this.showAdvancedSettingsBooleanProvider = DoubleCheck.provider(() -> app.di.AccessFlagFactory.isAccessGranted(appModule, debugDrawerState()));
      this.fentelinBinderProvider = DoubleCheck.provider(() -> app.di.factories2.PreferencesStoreFactory.providePreferencesStore(context()));
      this.authTokenProviderProvider = DoubleCheck.provider(() -> app.di.AuthTokenProviderFactory.proxyProvideAuthTokenProvider());
      this.themeStyleSourceProvider = DoubleCheck.provider(() -> app.di.factories2.NetworkClientFactory.provideNetworkClient(themeColors()));
      this.mapOptionsFactoryProvider = DoubleCheck.provider(() -> app.di.factories2.OptionsFactory.provideOptions());
      this.mapViewProviderProvider = DoubleCheck.provider(() -> app.di.factories2.ProvideMapViewManagerFactory.provideMapViewManager(authTokenProvider(), chatSession(), themeStyleSource(), mapOptionsFactory(), mapRepository()));
      this.responseParserProvider = DoubleCheck.provider(() -> com.zennetec.sdk.lanvito.LanviToClientFactory.provideInstance(gson()));
      this.aisChannelProviderProvider = DoubleCheck.provider(() -> com.zennetec.sdk.lanvito.LanviToServiceFactory.provideInstance(cookieStore()));
      this.cookieStoreProvider = DoubleCheck.provider(() -> mamComponent.getCookieStore());
      this.lanviToSearchServiceProvider = DoubleCheck.provider(() -> new com.zennetec.sdk.lanvito.LanviToSearchService(new amb.AmbService(chatSession().getAmbClient()), responseParser(), lanviToResultMapper(), aisChannelProvider(), ioDispatcherCoroutineDispatcher3(), app.di4.ContentCallbackFactory.provide(), new app.di4.HttpClientConfig().getDefaultHttpTimeout(), streamingMessageRepo(), new lanvito.feedback.LanviToAnalyticsService(restClient(), new lanvito.feedback.SynthesizedEventRequestBuilder(gson()), gson(), ioDispatcherCoroutineDispatcher3())));
      this.ioDispatcherCoroutineDispatcher3Provider = DoubleCheck.provider(() -> app.di.AppModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(appModule));
    }

    private android.app.Application application() {
      return application;
    }

    private com.zennetec.mobilesky.utils.SecurityProviderUpdater securityProviderUpdater() {
      return new com.zennetec.mobilesky.utils.SecurityProviderUpdater(application());
    }

    private com.zennetec.sdk.RestClient restClient() {
      return restClientProvider.get();
    }

    private android.content.ContentResolver contentResolver() {
      return app.di.ContentResolverFactory.proxyContentResolver(appModule, context());
    }

    private app.resources2.AdaptiveAuthProvider adaptiveAuthProvider() {
      return new app.resources2.AdaptiveAuthProvider(firebaseComponent.getFirebaseIdHelper(), performanceTraceReporter(), contentResolver(), resources(), DoubleCheck.lazy((Provider<com.zennetec.sdk.RestClient>) this::restClient));
    }

    private com.zennetec.mobilesky.ui.search.GlobalSearchLauncher globalSearchLauncher() {
      return new com.zennetec.mobilesky.ui.search.GlobalSearchLauncher(new app.globalsearch.GlobalSearchConfigProvider(alpRepository()), this::serverPropertiesPreferences, new com.zennetec.mobilesky.ui.search.DestinationScreenFactory());
    }

    private com.zennetec.sdk.utils.CurrentTimeMillisProvider currentTimeMillisProvider() {
      return new com.zennetec.sdk.utils.CurrentTimeMillisProvider();
    }

    private api.version.ApiVersionProvider apiVersionProvider() {
      return new api.version.ServiceNowApiVersionProvider(restClient());
    }

    private appconfig.AppConfigSink appConfigSink() {
      return appConfigSinkProvider.get();
    }

    private events.ActionDispatcher actionDispatcher() {
      return actionDispatcherProvider.get();
    }

    private cache.FavoritesCache<com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel> favoritesCacheOfFavoriteModel() {
      return favoritesCacheOfFavoriteModelProvider.get();
    }

    private usecase.MoreTabLanguageChangeUseCase moreTabLanguageChangeUseCase() {
      return moreTabLanguageChangeUseCaseProvider.get();
    }

    private refresh.InstanceRefreshController instanceRefreshController() {
      return instanceRefreshControllerProvider.get();
    }

    private app.deeplink.DeepLinkHandler2 deepLinkHandler2() {
      return new app.deeplink.CompositeDeepLinkParser(new app.deeplink.DeepLinkResolver(app.di.StringResourceFactory.provideStringResource(appModule, resources()), new com.zennetec.mobilesky.repository.FavoritesHelper(), urlHelper()), new app.deeplink.UrlDeepLinkParser(urlHelper()));
    }

    private com.zennetec.mobilesky.ui.pin.PinSecurityChecker pinSecurityChecker() {
      return new com.zennetec.mobilesky.ui.pin.PinSecurityChecker(app.di.KeyguardManagerFactory.provideKeyguardManager(context()), restClient(), resources());
    }

    private com.zennetec.sdk.AppConstants appConstants() {
      return new com.zennetec.sdk.AppConstants(context());
    }

    private app.livedata.SingleEventLiveData<com.zennetec.mobilesky.utils.CustomSnackbar> singleEventLiveDataOfCustomSnackbar() {
      return singleEventLiveDataOfCustomSnackbarProvider.get();
    }

    private app.offline.OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper() {
      return new app.offline.OfflineTransitionFeatureConditionHelper(this::serverPropertiesPreferences);
    }

    /**
     * One controller is the refresh flow's screen callbacks, update listener and update callback.
     */
    private app.update.flow.UpdateController updateController() {
      return updateControllerProvider.get();
    }

    /** One application repository for the app: the app list loads what the folders screen reads. */
    private com.zennetec.mobilesky.repository.ApplicationRepository applicationRepository;

    private com.zennetec.mobilesky.repository.ApplicationRepository applicationRepository() {
      if (applicationRepository != null) return applicationRepository;
      return applicationRepository = new com.zennetec.mobilesky.repository.ApplicationRepository(appDatabase(), restClient(), this::offlineCacheManager, offlineModeManager(), documentRepository(), this::serverPropertiesPreferences, refreshConfigUpdater(), appConfigSink());
    }

    private app.refresh2.RefreshConfigUpdater refreshConfigUpdater() {
      return refreshConfigRepositoryProvider.get();
    }

    private logging.CrashLogger crashLogger() {
      return firebaseComponent.getCrashLogger();
    }

    private androidx.lifecycle.LifecycleOwner lifecycleOwner() {
      return lifecycleOwnerProvider.get();
    }

    private android.content.Context context() {
      return contextProvider.get();
    }

    private android.app.NotificationManager notificationManager() {
      return notificationManagerProvider.get();
    }

    private android.media.AudioAttributes audioAttributes() {
      return audioAttributesProvider.get();
    }

    private android.app.NotificationChannel defaultNotificationChannelNotificationChannel() {
      return defaultNotificationChannelNotificationChannelProvider.get();
    }

    private android.app.NotificationChannel uploadNotificationChannelNotificationChannel() {
      return uploadNotificationChannelNotificationChannelProvider.get();
    }

    private com.zennetec.storage.PreferenceProvider preferenceProvider() {
      return com.zennetec.storage.StorageComponent.getInstance().getPreferenceProvider();
    }

    private com.zennetec.mobilesky.utils.AppPreferences appPreferences() {
      com.zennetec.mobilesky.utils.AppPreferences instance = new com.zennetec.mobilesky.utils.AppPreferences(preferenceProvider());
      com.zennetec.mobilesky.utils.AppPreferencesMembersInjector.injectAnalyticsTracker(instance, languageProvider());
      return instance;
    }

    private com.zennetec.storage.EncryptedDatabaseFactory encryptedDatabaseFactory() {
      return com.zennetec.storage.StorageComponent.getInstance().getCacheDatabase();
    }

    private com.zennetec.mobilesky.utils.BlobDatabase blobDatabase() {
      return blobDatabaseProvider.get();
    }

    private localization.LocalizationManager localizationManager() {
      return localizationComponent.getLanguageFrameworkWrapper();
    }

    private android.content.res.Resources resources() {
      return resourcesProvider.get();
    }

    private Integer sizeInteger() {
      return sizeIntegerProvider.get();
    }

    private com.zennetec.mobilesky.utils.CacheStore cacheStore() {
      return cacheStoreProvider.get();
    }

    private com.zennetec.mobilesky.utils.AsyncParcelCache asyncParcelCache() {
      return asyncParcelCacheProvider.get();
    }

    private Integer currentVersionCodeInteger() {
      return currentVersionCodeIntegerProvider.get();
    }

    private com.zennetec.mobilesky.utils.AppVersionCacheClearer appVersionCacheClearer() {
      return new com.zennetec.mobilesky.utils.AppVersionCacheClearer(appPreferences(), asyncParcelCache(), currentVersionCodeInteger());
    }

    private java.io.File attachmentsDirFile() {
      return attachmentsDirFileProvider.get();
    }

    private app.injection.debug.AccessibilityHelper accessibilityHelper() {
      return new app.injection.debug.AccessibilityHelper(context());
    }

    private com.zennetec.mobilesky.utils.BundleCache bundleCache() {
      return bundleCacheProvider.get();
    }

    private app.resources2.AppStartCacheCleaner appStartCacheCleaner() {
      return new app.resources2.AppStartCacheCleaner(application(), appPreferences(), appVersionCacheClearer(), attachmentsDirFile(), bundleCache(), currentTimeMillisProvider());
    }

    private com.zennetec.mobilesky.database.app.PushNotificationJsonMapper pushNotificationJsonMapper() {
      return pushNotificationJsonMapperProvider.get();
    }

    private com.zennetec.mobilesky.database.app.AppDatabase appDatabase() {
      return appDatabaseProvider.get();
    }

    private com.zennetec.sdk.analytics.AnalyticsReporter analyticsReporter() {
      return analyticsReporterProvider.get();
    }

    private com.zennetec.sdk.analytics.AppseeAnalyticsTracker appseeAnalyticsTracker() {
      return appseeAnalyticsTrackerProvider.get();
    }

    private com.zennetec.sdk.analytics.AppseePerformanceTracker appseePerformanceTracker() {
      return new com.zennetec.sdk.analytics.AppseePerformanceTracker(new com.zennetec.sdk.analytics.SNAnalyticsFacade());
    }

    private com.zennetec.sdk.utils.CrashlyticsUtils crashlyticsUtils() {
      return crashlyticsUtilsProvider.get();
    }

    private app.resources2.OfflineModeManager offlineModeManager() {
      return offlineModeManagerProvider.get();
    }

    private com.zennetec.sdk.offline.OfflineCacheManager offlineCacheManager() {
      return offlineCacheManagerProvider.get();
    }

    private java.util.concurrent.Executor executor() {
      return executorProvider.get();
    }

    private String baseUrlProviderString() {
      return baseUrlProviderStringProvider.get();
    }

    private com.zennetec.sdk.utils.UrlHelper urlHelper() {
      return new com.zennetec.sdk.utils.UrlHelper(appConstants());
    }

    private com.zennetec.sdk.ApiVersion apiVersion() {
      return apiVersionProvider.get();
    }

    private talronor.FirebaseTraceTracker firebaseTraceTracker() {
      return firebaseTraceTrackerProvider.get();
    }

    private com.zennetec.sdk.AnalyticsTracker analyticsTracker() {
      return analyticsTrackerProvider.get();
    }

    private talronor.PerformanceTrackerRouter performanceTrackerRouter() {
      return performanceTrackerRouterProvider.get();
    }

    private talronor.DebugDrawerState debugDrawerState() {
      return debugDrawerStateProvider.get();
    }

    private Boolean enabledProviderBoolean() {
      return enabledProviderBooleanProvider.get();
    }

    private talronor.DebugTraceRepository debugTraceRepository() {
      return debugTraceRepositoryProvider.get();
    }

    private talronor.PerformanceTraceReporter performanceTraceReporter() {
      return performanceTraceReporterProvider.get();
    }

    private com.zennetec.mobilesky.repository.ChartReportRepository chartReportRepository() {
      return new com.zennetec.mobilesky.repository.ChartReportRepository(restClient(), resources(), performanceTraceReporter());
    }

    private com.google.gson.Gson gson() {
      return gsonProvider.get();
    }

    private app.model.ThemeColors themeColors() {
      return themingComponent.getTheme();
    }

    private com.zennetec.mobilesky.repository.VisualizationRepository visualizationRepository() {
      return visualizationRepositoryProvider.get();
    }

    private app.homepage.ChartCache chartCache() {
      return chartCacheProvider.get();
    }

    private app.homepage.VisualizationCache visualizationCache() {
      return new app.homepage.VisualizationCache(asyncParcelCache());
    }

    private com.zennetec.sdk.rules.UiRulesProcessor uiRulesProcessor() {
      return uiRulesProcessorProvider.get();
    }

    private com.zennetec.mobilesky.ui.utils.AppStarter appStarter() {
      return appStarterProvider.get();
    }

    private app.referencelist.LocationPermissionGate locationPermissionGate() {
      return new app.referencelist.LocationPermissionGate(appStarter());
    }

    private com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer fullDocumentNetworkModelJsonDeserializer() {
      return fullDocumentNetworkModelJsonDeserializerProvider.get();
    }

    private app.referencelist.ParameterPageBuilder parameterPageBuilder() {
      return new app.referencelist.ParameterPageBuilder();
    }

    private java.io.File attachmentsDirFile2() {
      return attachmentsDirFile2Provider.get();
    }

    private com.zennetec.storage.FileStore fileStore() {
      return com.zennetec.storage.StorageComponent.getInstance().getFileVault();
    }

    private com.zennetec.sdk.offline.OfflineAttachmentUpdater offlineAttachmentUpdater() {
      return offlineAttachmentUpdaterProvider.get();
    }

    private String baseUrlProviderString2() {
      return baseUrlProviderString2Provider.get();
    }

    private com.zennetec.mobilesky.utils.OfflineImageLoader offlineImageLoader() {
      return new com.zennetec.mobilesky.utils.OfflineImageLoader(offlineModeManager(), this::offlineAttachmentUpdater, this::baseUrlProviderString2);
    }

    // One cache of the input actions' files, shared by the form's view model and its document's repositories.
    private final Provider<com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache> inputActionAttachmentCacheProvider = DoubleCheck.provider(() ->
        new com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache(context(), attachmentsDirFile2(), fileStore(), offlineImageLoader()));

    private com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache inputActionAttachmentCache() {
      return inputActionAttachmentCacheProvider.get();
    }

    private final Provider<com.zennetec.mobilesky.repository.DocumentRepository2> documentRepository2Provider = DoubleCheck.provider(() -> new com.zennetec.mobilesky.repository.DocumentRepository2(this::uiRulesProcessor, restClient(), currentTimeMillisProvider(), appStarter(), locationPermissionGate(), fullDocumentNetworkModelJsonDeserializer(), parameterPerformanceTracker(), parameterPageBuilder(), offlineModeManager(), inputActionAttachmentCache()));

    private com.zennetec.mobilesky.repository.DocumentRepository2 documentRepository2() {
      return documentRepository2Provider.get();
    }

    private final Provider<comments.FragmentStateRegistry> fragmentStateRegistryProvider = DoubleCheck.provider(() -> comments.CommentProvider.newInstance(restClient()));

    private com.zennetec.sdk.properties.ServerPropertiesPreferences serverPropertiesPreferences() {
      return serverPropertiesPreferencesProvider.get();
    }

    private com.zennetec.mobilesky.repository.AlpRepository alpRepository() {
      return alpRepositoryProvider.get();
    }

    private com.zennetec.sdk.offline.OfflineWriteBackAction offlineWriteBackAction() {
      return offlineWriteBackActionProvider.get();
    }

    private com.zennetec.mobilesky.repository.EmptyStateCache emptyStateCache;

    private com.zennetec.mobilesky.repository.EmptyStateCache emptyStateCache() {
      // One cache for the app: the document repository fills it, the screens read it.
      if (emptyStateCache == null) {
        emptyStateCache = new com.zennetec.mobilesky.repository.EmptyStateCache();
      }
      return emptyStateCache;
    }

    private com.zennetec.mobilesky.repository.FavoritesRepository favoritesRepository() {
      return favoritesRepositoryProvider.get();
    }

    // One favorites repository: the tab bar sets its favorites flag, the document screens read it.
    private final Provider<com.zennetec.mobilesky.repository.FavoritesRepository> favoritesRepositoryProvider = DoubleCheck.provider(() -> new com.zennetec.mobilesky.repository.FavoritesRepository(restClient(), preferenceProvider(), performanceTraceReporter(), DoubleCheck.lazy((Provider<cache.FavoritesCache<com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel>>) this::favoritesCacheOfFavoriteModel)));

    private com.zennetec.mobilesky.utils.DocumentKeyFactory documentKeyFactory() {
      return new com.zennetec.mobilesky.utils.DocumentKeyFactory();
    }

    private app.data.ReportBodyBuilder reportBodyBuilder() {
      return app.data.ReportBodyBuilder_Factory.newInstance(fileStore(), gson());
    }

    private com.zennetec.sdk.offline.OfflineDocumentRepository offlineDocumentRepository() {
      return offlineDocumentRepositoryProvider.get();
    }

    private com.zennetec.sdk.offline.OfflineRefreshedItemProvider offlineRefreshedItemProvider() {
      return offlineRefreshedItemProviderProvider.get();
    }

    private com.zennetec.sdk.offline.OfflineDocumentLoader offlineDocumentLoader() {
      return offlineDocumentLoaderProvider.get();
    }

    private com.zennetec.mobilesky.repository.OfflineSupportChecker offlineSupportChecker() {
      return new com.zennetec.mobilesky.repository.OfflineSupportChecker(offlineModeManager(), this::serverPropertiesPreferences);
    }

    private com.zennetec.mobilesky.repository.StorageHelper storageHelper() {
      return new com.zennetec.mobilesky.repository.StorageHelper();
    }

    private com.zennetec.mobilesky.repository.DocumentRepository documentRepository() {
      return documentRepositoryProvider.get();
    }

    private com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase environmentsDatabase() {
      return environmentsDatabaseProvider.get();
    }

    private app.storage2.ItemDao itemDao() {
      return itemDaoProvider.get();
    }

    private app.support.AppSettings appSettings() {
      return mamComponent.getSettings();
    }

    private app.auth.device.DeviceRegistrationManager deviceRegistrationManager() {
      return deviceRegistrationManagerProvider.get();
    }

    private com.zennetec.mobilesky.ui.environments.DeviceTrustUIManager deviceTrustUIManager() {
      return new com.zennetec.mobilesky.ui.environments.DeviceTrustUIManager(deviceRegistrationManager());
    }

    private com.zennetec.sdk.utils.HashUtils hashUtils() {
      return new com.zennetec.sdk.utils.HashUtils();
    }

    private kotlinx.coroutines.CoroutineDispatcher ioDispatcherCoroutineDispatcher() {
      return ioDispatcherCoroutineDispatcherProvider.get();
    }

    private app.language2.LanguageBundleStorage languageBundleStorage() {
      return new app.language2.LanguageBundleStorage(fileStore(), gson(), ioDispatcherCoroutineDispatcher());
    }

    private com.zennetec.mobilesky.repository.EnvironmentRepository environmentRepository() {
      return new com.zennetec.mobilesky.repository.EnvironmentRepository(context(), itemDao(), appSettings(), deviceTrustUIManager(), hashUtils(), DoubleCheck.lazy((Provider<environment.EnvironmentStatusRepository>) this::environmentStatusRepository), DoubleCheck.lazy((Provider<com.zennetec.mobilesky.utils.AppPreferences>) this::appPreferences), languageBundleStorage());
    }

    private app.impersonation.ImpersonationViewModel impersonationViewModel() {
      return app.di.ImpersonationViewModelFactory.proxyImpersonationViewModel(appModule, restClient());
    }

    private app.notifications.NotificationAnalyticsTracker notificationAnalyticsTracker() {
      return new app.notifications.NotificationAnalyticsTracker(this::appseeAnalyticsTracker, offlineModeManager());
    }

    private String pushAppNameString() {
      return pushAppNameStringProvider.get();
    }

    private String instanceIdProviderString() {
      return instanceIdProviderStringProvider.get();
    }

    private com.zennetec.sdk.auth.AccountAuthStore accountAuthStore() {
      return accountAuthStoreProvider.get();
    }

    private String pushAppNameString2() {
      return pushAppNameString2Provider.get();
    }

    private io.reactivex.rxjava3.core.Single<String> firebaseTokenProviderSingleSingleOfString() {
      return firebaseTokenProviderSingleSingleOfStringProvider.get();
    }

    private environment.EnvironmentStatusRepository environmentStatusRepository() {
      return new environment.EnvironmentStatusRepository(accountAuthStore(), restClient(), bravoTecManager(), environmentRepository(), pushAppNameString2(), firebaseTokenProviderSingleSingleOfString());
    }

    private environment.InstanceLogoutNotifier instanceLogoutNotifier() {
      return instanceLogoutNotifierProvider.get();
    }

    private lifecycle.BackgroundLifecycleObserver backgroundLifecycleObserver() {
      return backgroundLifecycleObserverProvider.get();
    }

    private environment.BravoTecManager bravoTecManager() {
      return bravoTecManagerProvider.get();
    }

    private java.util.List<String> supportedNotificationTypesListOfString() {
      return supportedNotificationTypesListOfStringProvider.get();
    }

    private app.resources2.AppDispatchers appDispatchers() {
      return appDispatchersProvider.get();
    }

    private com.zennetec.mobilesky.repository.PushNotificationsRepository pushNotificationsRepository() {
      return pushNotificationsRepositoryProvider.get();
    }

    private android.webkit.CookieManager cookieManager() {
      return cookieManagerProvider.get();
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

    private app.theme2.ThemeColorMapper themeColorMapper() {
      return themeColorMapperProvider.get();
    }

    private app.model.ActiveThemeColorsRepository activeThemeColorsRepository() {
      return themingComponent.getThemeRepository();
    }

    private kotlinx.coroutines.CoroutineDispatcher dispatcherCoroutineDispatcher() {
      return dispatcherCoroutineDispatcherProvider.get();
    }

    private app.theme2.ThemeRepository themeRepository() {
      return themeRepositoryProvider.get();
    }

    private com.zennetec.sdk.scripts.ScriptSyncController scriptSyncController() {
      return scriptSyncControllerProvider.get();
    }

    private metadata.MetadataRepository metadataRepository() {
      return metadataRepositoryProvider.get();
    }

    private String environmentUrlString() {
      return environmentUrlStringProvider.get();
    }

    private com.zennetec.mobilesky.repository.UserClientCache userClientCache() {
      return new com.zennetec.mobilesky.repository.UserClientCache(this::environmentUrlString, hashUtils(), asyncParcelCache());
    }

    private String instanceIdProviderString2() {
      return instanceIdProviderString2Provider.get();
    }

    private com.zennetec.sdk.properties.CustomPropertiesRepo customPropertiesRepo() {
      return customPropertiesRepoProvider.get();
    }

    private String environmentUrlString2() {
      return environmentUrlString2Provider.get();
    }

    private com.zennetec.sdk.analytics.LanguageProvider languageProvider() {
      return new com.zennetec.sdk.analytics.LanguageProvider(context());
    }

    private kotlinx.coroutines.CoroutineDispatcher ioDispatcherCoroutineDispatcher2() {
      return ioDispatcherCoroutineDispatcher2Provider.get();
    }

    private kotlinx.coroutines.CoroutineDispatcher mainDispatcherCoroutineDispatcher() {
      return mainDispatcherCoroutineDispatcherProvider.get();
    }

    private kotlinx.coroutines.CoroutineDispatcher mainImmediateDispatcherCoroutineDispatcher() {
      return mainImmediateDispatcherCoroutineDispatcherProvider.get();
    }

    private app.locale.RestringFallbackLoader restringFallbackLoader() {
      return localizationComponent.getTranslationEngine();
    }

    private app.language2.CustomLanguageRepository customLanguageRepository() {
      return new app.language2.CustomLanguageRepository(this::environmentUrlString2, languageProvider(), offlineModeManager(), this::restClient, languageBundleStorage(), localizationManager(), appPreferences(), ioDispatcherCoroutineDispatcher2(), mainDispatcherCoroutineDispatcher(), mainImmediateDispatcherCoroutineDispatcher(), restringFallbackLoader(), application());
    }

    private com.zennetec.mobilesky.repository.TabBarRepository tabBarRepository() {
      return tabBarRepositoryProvider.get();
    }

    private io.reactivex.rxjava3.core.Single<String> tokenStreamSingleOfString() {
      return tokenStreamSingleOfStringProvider.get();
    }

    private app.notifications.PushBravoTecListener pushBravoTecListener() {
      return pushBravoTecListenerProvider.get();
    }

    private app.location.dao.LocationDao locationDao() {
      return locationDaoProvider.get();
    }

    private io.reactivex.rxjava3.core.Scheduler schedulerScheduler() {
      return schedulerSchedulerProvider.get();
    }

    private com.zennetec.mobilesky.location.LocationRepository locationRepository() {
      return locationRepositoryProvider.get();
    }

    private com.zennetec.mobilesky.ui.pin.PinLockManager pinLockManager() {
      return pinLockManagerProvider.get();
    }

    private app.support.UrlOpener urlOpener() {
      return mamComponent.getUrlOpener();
    }

    private app.support.MailSender mailSender() {
      return mamComponent.getEmailSender();
    }

    private app.data.DeepLinkLauncher deepLinkLauncher() {
      return new app.data.DeepLinkLauncher();
    }

    private androidx.lifecycle.LiveData<Boolean> liveDataOfBoolean() {
      return liveDataOfBooleanProvider.get();
    }

    private app.resources2.AlertDialogFactory alertDialogFactory() {
      return new app.resources2.AlertDialogFactory(liveDataOfBoolean());
    }

    private com.zennetec.mobilesky.utils.AppAlertDialogs linkManagerAlertHandler() {
      return new com.zennetec.mobilesky.utils.AppAlertDialogs(alertDialogFactory());
    }

    private app.support.CollectionPolicy collectionPolicy() {
      return mamComponent.getCollectionPolicy();
    }

    private com.zennetec.mobilesky.utils.IntentFactory intentFactory() {
      return new com.zennetec.mobilesky.utils.IntentFactory(collectionPolicy(), appSettings());
    }

    private com.zennetec.mobilesky.utils.DeepLinkRouter deepLinkRouter() {
      return new com.zennetec.mobilesky.utils.DeepLinkRouter(deepLinkLauncher(), linkManagerAlertHandler(), intentFactory());
    }

    private app.support.CustomTabsOptions customTabsOptions() {
      return customTabsOptionsProvider.get();
    }

    private com.zennetec.sdk.auth.RequestConfig requestConfig() {
      return new com.zennetec.sdk.auth.RequestConfig(appSettings(), restClient());
    }

    private com.zennetec.mobilesky.utils.DeepLinkHandler deepLinkHandler() {
      return new com.zennetec.mobilesky.utils.DeepLinkHandler(urlOpener(), mailSender(), deepLinkRouter(), this::customTabsOptions, linkManagerAlertHandler(), deepLinkHandler2(), urlHelper(), intentFactory(), this::serverPropertiesPreferences, this::requestConfig);
    }

    private com.zennetec.sdk.utils.ClipboardHelper clipboardHelper() {
      return new com.zennetec.sdk.utils.ClipboardHelper();
    }

    private com.zennetec.sdk.DeviceCapabilities deviceCapabilities() {
      return deviceCapabilitiesProvider.get();
    }

    private com.zennetec.mobilesky.utils.AttachmentOpener attachmentOpener() {
      return new com.zennetec.mobilesky.utils.AttachmentOpener(deviceCapabilities(), collectionPolicy(), intentFactory());
    }

    private Boolean locationFeatureEnabledBoolean() {
      return locationFeatureEnabledBooleanProvider.get();
    }

    private com.zennetec.mobilesky.location.GeolocationPreferences geolocationPreferences() {
      return geolocationPreferencesProvider.get();
    }

    private com.zennetec.sdk.mam.ui.views.WebView webView() {
      return webViewProvider.get();
    }

    private android.app.AlarmManager alarmManager() {
      return alarmManagerProvider.get();
    }

    private com.zennetec.mobilesky.ui.offline.OfflineAlarmScheduler offlineAlarmScheduler() {
      return new com.zennetec.mobilesky.ui.offline.OfflineAlarmScheduler(application(), alarmManager(), () -> { com.zennetec.sdk.ChatSession session = chatSession(); return session != null ? session.getAgentScheduleRepository() : null; }, this::offlineCacheManager, currentTimeMillisProvider());
    }

    private com.zennetec.sdk.offline.OfflineUserPreferences offlineUserPreferences() {
      return offlineUserPreferencesProvider.get();
    }

    private com.zennetec.sdk.offline.OfflineDownloadStatusRepository offlineDownloadStatusRepository() {
      return offlineDownloadStatusRepositoryProvider.get();
    }

    private com.zennetec.mobilesky.ui.offline.OfflineSettingsSyncer offlineSettingsSyncer() {
      return new com.zennetec.mobilesky.ui.offline.OfflineSettingsSyncer(this::offlineUserPreferences, this::offlineDownloadStatusRepository);
    }

    private com.zennetec.mobilesky.deeplink.DeepLinkRouter deepLinkRouter2() {
      return new com.zennetec.mobilesky.deeplink.DeepLinkRouter();
    }

    private io.reactivex.rxjava3.core.Single<String> batchSizeProviderSingleOfString() {
      return batchSizeProviderSingleOfStringProvider.get();
    }

    private com.zennetec.mobilesky.location.GeolocationUploader geolocationUploader() {
      return geolocationUploaderProvider.get();
    }

    private app.environment.PopupsCache popupsCache() {
      return popupsCacheProvider.get();
    }

    private documents.templates.actions.PopupVisibilityTracker popupVisibilityTracker() {
      return new documents.templates.actions.PopupVisibilityTracker(this::popupsCache, tabBarRepository());
    }

    private app.resources2.SessionSwitchHandler sessionSwitchHandler() {
      return new app.resources2.SessionSwitchHandler(application(), tabBarRepository(), pushBravoTecListener(), locationRepository(), this::offlineCacheManager, offlineModeManager(), appPreferences(), pinLockManager(), deepLinkHandler(), attachmentOpener(), geolocationPreferences(), this::analyticsReporter, themeRepository(), asyncParcelCache(), this::webView, offlineSyncManager(), debugDrawerState(), offlineAlarmScheduler(), offlineSettingsSyncer(), cookieManager(), deepLinkRouter2(), geolocationUploader(), userClientCache(), variantCache(), popupVisibilityTracker());
    }

    private app.homepage.HomepageLoadingCompleteTracker homepageLoadingCompleteTracker() {
      return homepageLoadingCompleteTrackerProvider.get();
    }

    private com.zennetec.sdk.utils.RootDetectionGuard rootDetectionGuard() {
      return rootDetectionGuardProvider.get();
    }

    private com.zennetec.mobilesky.utils.SessionResumeObserver sessionResumeObserver() {
      return new com.zennetec.mobilesky.utils.SessionResumeObserver(this::rootDetectionGuard, pinSecurityChecker(), this::serverPropertiesPreferences, restClient(), instanceRefreshController(), offlineModeManager());
    }

    private com.zennetec.mobilesky.analytics.ApplicationLifecycleAnalytics applicationLifecycleAnalytics() {
      return new com.zennetec.mobilesky.analytics.ApplicationLifecycleAnalytics(androidx.lifecycle.ProcessLifecycleOwner.get(), this::analyticsReporter);
    }

    private com.zennetec.sdk.auth.environments.EnvironmentModel environmentModel() {
      return environmentModelProvider.get();
    }

    private java.io.File attachmentsDirFile3() {
      return attachmentsDirFile3Provider.get();
    }

    private com.google.firebase.FirebaseApp firebaseApp() {
      return firebaseComponent.getFirebaseApp();
    }

    private com.zennetec.mobilesky.SkyNowApp skyNowApp() {
      return skyNowAppProvider.get();
    }

    private com.zennetec.mobilesky.location.LocationTrackingSession locationTrackingSession() {
      return locationTrackingSessionProvider.get();
    }

    private com.zennetec.sdk.utils.AlarmScheduler alarmScheduler() {
      return alarmSchedulerProvider.get();
    }

    private app.permissions.PermissionFacade permissionFacade() {
      return new app.permissions.PermissionFacade(context());
    }

    private android.content.Intent intentIntent() {
      return app.di.IntentProvider.provideIntent(context());
    }

    private android.app.PendingIntent pendingIntent() {
      return app.di.PendingIntentFactory.providePendingIntent(context(), intentIntent());
    }

    private Boolean registerListenerBoolean() {
      return registerListenerBooleanProvider.get();
    }

    private com.zennetec.mobilesky.location.GeolocationManager geolocationManager() {
      return geolocationManagerProvider.get();
    }

    private com.zennetec.mobilesky.ui.utils.TimerProvider configStore() {
      return com.zennetec.mobilesky.ui.utils.ConfigStoreFactory.getInstance().get();
    }

    private com.zennetec.mobilesky.ui.utils.AppConfigHolder appConfigHolder() {
      return appConfigHolderProvider.get();
    }

    private String currentInstanceLabelProviderString() {
      return currentInstanceLabelProviderStringProvider.get();
    }

    private com.zennetec.sdk.EventSubject eventSubject() {
      return eventSubjectProvider.get();
    }

    private app.notifications.StaleNotificationCanceller staleNotificationCanceller() {
      return staleNotificationCancellerProvider.get();
    }

    private com.zennetec.mobilesky.utils.ThemeColorRandomizer themeColorRandomizer() {
      return new com.zennetec.mobilesky.utils.ThemeColorRandomizer();
    }

    private app.resources2.FeatureFlag featureFlag() {
      return new app.resources2.FeatureFlag();
    }

    private app.resources2.RxErrorHandler rxErrorHandler() {
      return new app.resources2.RxErrorHandler();
    }

    private com.zennetec.storage.FileVaultController fileVaultController() {
      return new com.zennetec.storage.FileVaultController(fileStore());
    }

    private app.telemetry.Settings settings() {
      return new app.telemetry.Settings();
    }

    private app.access.AccessStateRepository accessStateRepository() {
      return accessStateRepositoryProvider.get();
    }

    private app.auth.zerotrust.AppRefreshHandler appRefreshHandler() {
      return app.session.SessionFactory.newInstance(impersonationViewModel(), restClient(), environmentRepository());
    }

    private app.auth.zerotrust.BannerTypeResolver bannerTypeResolver() {
      return bannerTypeResolverProvider.get();
    }

    private app.auth.tokenaccess.TokenAccessHandler tokenAccessHandler() {
      return new app.auth.tokenaccess.TokenAccessHandler(this::bannerTypeResolver, offlineModeManager(), restClient());
    }

    private environment.PerformanceTraceObserver performanceTraceObserver() {
      return new environment.PerformanceTraceObserver(restClient(), environmentStatusRepository(), performanceTraceReporter(), appConfigHolder());
    }

    private app.refresh.RefreshController refreshController() {
      return refreshControllerProvider.get();
    }

    private app.model.ThemeColorsLiveData themeColorsLiveData() {
      return themingComponent.getSettings();
    }

    private app.lifecycle.callbacks.UpgradeActivityCallbacks upgradeActivityCallbacks() {
      return new app.lifecycle.callbacks.UpgradeActivityCallbacks(this::refreshController, themeColorsLiveData());
    }

    private com.zennetec.mobilesky.ui.debug.RestCallHistoryStore restCallHistoryStore() {
      return restCallHistoryStoreProvider.get();
    }

    private app.injection.debug.DebugTraceRecorder debugTraceRecorder() {
      return new app.injection.debug.DebugTraceRecorder(this::debugPreferences);
    }

    private jsmetrics.MetricsCallback metricsCallback() {
      return metricsCallbackProvider.get();
    }

    private app.injection.debug.AppState appState() {
      return appStateProvider.get();
    }

    private app.lifecycle.callbacks.DebugActivityCallbacks debugActivityCallbacks() {
      return new app.lifecycle.callbacks.DebugActivityCallbacks(accessibilityHelper(), restCallHistoryStore(), metricsCallback());
    }

    private app.lifecycle.callbacks.LocaleActivityCallbacks localeActivityCallbacks() {
      return new app.lifecycle.callbacks.LocaleActivityCallbacks(appPreferences(), languageProvider());
    }

    private app.lifecycle.callbacks.BundleActivityCallbacks bundleActivityCallbacks() {
      return new app.lifecycle.callbacks.BundleActivityCallbacks(bundleCache());
    }

    private com.zennetec.sdk.ChatSession chatSession() {
      return chatSessionProvider.get();
    }

    private com.zennetec.barcode.QrScannerParamsRepository qrScannerParamsRepository() {
      return barcodeComponent.qrScannerParamsRepository();
    }

    private com.zennetec.mobilesky.repository.QrScannerParamsSync qrScannerParamsSync() {
      return new com.zennetec.mobilesky.repository.QrScannerParamsSync(this::chatSession, qrScannerParamsRepository());
    }

    private app.noop.NoOp noOp() {
      return new app.noop.NoOp();
    }

    private com.zennetec.sdk.utils.FileUtils fileUtils() {
      return fileUtilsProvider.get();
    }

    private Boolean isDebugBoolean() {
      return isDebugBooleanProvider.get();
    }

    private app.attachments.failure.ExpiredAttachmentCleaner expiredAttachmentCleaner() {
      return new app.attachments.failure.ExpiredAttachmentCleaner(environmentRepository(), backgroundLifecycleObserver(), restClient(), pinSecurityChecker(), fileUtils(), isDebugBoolean(), appStartCacheCleaner());
    }

    private environment.LogoutCleanupCoordinator logoutCleanupCoordinator() {
      return logoutCleanupCoordinatorProvider.get();
    }

    private app.resources2.AppBootstrap appBootstrap() {
      return new app.resources2.AppBootstrap(restClient(), lifecycleOwner(), notificationManager(), defaultNotificationChannelNotificationChannel(), uploadNotificationChannelNotificationChannel(), appStartCacheCleaner(), sessionSwitchHandler(), homepageLoadingCompleteTracker(), deviceCapabilities(), pinLockManager(), sessionResumeObserver(), applicationLifecycleAnalytics(), appPreferences(), environmentRepository(), environmentModel(), attachmentsDirFile3(), offlineModeManager(), bundleCache(), firebaseApp(), geolocationManager(), appConfigHolder(), staleNotificationCanceller(), themeColorRandomizer(), featureFlag(), rxErrorHandler(), crashlyticsUtils(), fileVaultController(), this::themeColors, tokenAccessHandler(), performanceTraceObserver(), app.lifecycle.callbacks.RateLookup.create(app.lifecycle.callbacks.DurationFactory.getInstance()).get(), upgradeActivityCallbacks(), debugActivityCallbacks(), localeActivityCallbacks(), bundleActivityCallbacks(), qrScannerParamsSync(), noOp(), expiredAttachmentCleaner(), logoutCleanupCoordinator(), restringFallbackLoader());
    }

    private com.zennetec.storage.TemporaryBannerPreferences temporaryBannerPreferences() {
      return new com.zennetec.storage.TemporaryBannerPreferences(preferenceProvider(), context());
    }

    private androidx.lifecycle.LiveData<app.model.ThemeColors> liveDataOfThemeColors() {
      return themingComponent.getThemeLiveData();
    }

    private com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsViewModel environmentAdvancedSettingsViewModel() {
      return new com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsViewModel();
    }

    private service.AuthHost authHost() {
      return mamComponent.getAnalyticsHandler();
    }

    private app.snackbar.SnackbarAlertGrouper snackbarAlertGrouper() {
      return new app.snackbar.SnackbarAlertGrouper(this::singleEventLiveDataOfCustomSnackbar, this::temporaryBannerPreferences);
    }

    private com.zennetec.mobilesky.ui.environments.EnvironmentLoginLauncher environmentLoginLauncher() {
      return environmentLoginLauncherProvider.get();
    }

    private app.network2.VerifyInstanceRestClient verifyInstanceRestClient() {
      return verifyInstanceRestClientProvider.get();
    }

    private Boolean demoButtonVisibleBoolean() {
      return demoButtonVisibleBooleanProvider.get();
    }

    private com.zennetec.mobilesky.ui.environments.DemoEnvironmentHelper demoEnvironmentHelper() {
      return new com.zennetec.mobilesky.ui.environments.DemoEnvironmentHelper(environmentModel(), demoButtonVisibleBoolean());
    }

    private app.injection.debug.DebugPreferences debugPreferences() {
      return new app.injection.debug.DebugPreferences(preferenceProvider(), restClient(), context());
    }

    private environment.EnvironmentConnector environmentConnector() {
      return environmentConnectorProvider.get();
    }

    private app.resources2.LaunchViewModel launchViewModel() {
      return new app.resources2.LaunchViewModel(skyNowApp(), tabBarRepository(), this::serverPropertiesPreferences, this::restClient, restClient(), performanceTraceReporter(), sessionResumeObserver(), authHost(), this::appseeAnalyticsTracker, pinLockManager(), environmentLoginLauncher(), environmentConnector(), demoEnvironmentHelper(), environmentStatusRepository(), refreshController(), appPreferences(), appDispatchers(), environmentRepository(), offlineModeManager());
    }

    private Boolean isCustomInstanceAllowedBoolean() {
      return isCustomInstanceAllowedBooleanProvider.get();
    }

    private com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel environmentManagementViewModel() {
      return new com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel(environmentRepository(), restClient(), demoEnvironmentHelper(), isCustomInstanceAllowedBoolean());
    }

    private com.zennetec.mobilesky.ui.environments.EnvironmentLoginStatusCacheRepository environmentLoginStatusCacheRepository() {
      return new com.zennetec.mobilesky.ui.environments.EnvironmentLoginStatusCacheRepository(appPreferences(), gson());
    }

    private Boolean isCustomInstancesAllowedBoolean() {
      return isCustomInstancesAllowedBooleanProvider.get();
    }

    private com.zennetec.mobilesky.ui.environments.EnvironmentsListViewModel environmentsListViewModel() {
      return new com.zennetec.mobilesky.ui.environments.EnvironmentsListViewModel(environmentRepository(), environmentStatusRepository(), restClient(), demoEnvironmentHelper(), environmentLoginStatusCacheRepository(), isCustomInstancesAllowedBoolean(), appSettings());
    }

    private com.zennetec.mobilesky.ui.environments.EnvironmentViewModel environmentViewModel() {
      return com.zennetec.mobilesky.ui.environments.EnvironmentViewModel_Factory.newInstance(environmentConnector(), resources());
    }

    private Object object() {
      return (Object) null;
    }

    private app.toolbar.NetworkErrorHandler networkErrorHandler() {
      return new app.toolbar.NetworkErrorHandler(this::themeColors);
    }

    private com.zennetec.sdk.utils.NetworkConnectivityMonitor networkConnectivityMonitor() {
      return networkConnectivityMonitorProvider.get();
    }

    private com.android.installreferrer.api.InstallReferrerClient installReferrerClient() {
      return installReferrerClientProvider.get();
    }

    private app.deeplink.InstallReferrerChecker installReferrerChecker() {
      return new app.deeplink.InstallReferrerChecker(installReferrerClient(), appPreferences());
    }

    private app.resources2.IntentStackBuilderFactory intentStackBuilderFactory() {
      return new app.resources2.IntentStackBuilderFactory(DoubleCheck.lazy((Provider<com.zennetec.sdk.utils.CrashlyticsUtils>) this::crashlyticsUtils));
    }

    private androidx.appcompat.app.AppCompatActivity appCompatActivity(androidx.appcompat.app.AppCompatActivity instance) {
      return instance;
    }

    private kotlinx.coroutines.flow.StateFlow<app.model.ThemeColors> stateFlowOfThemeColors() {
      return themingComponent.getThemeFlow();
    }

    private app.model.ThemedActivityHelper themedActivityHelper(androidx.appcompat.app.AppCompatActivity instance) {
      return new app.model.ThemedActivityHelper(appCompatActivity(instance), stateFlowOfThemeColors());
    }

    private androidx.lifecycle.ViewModelProvider.Factory viewModelProviderOfFactory() {
      return new app.barcode.di.ViewModelFactory2(viewModelMap());
    }

    private app.permissions.PermissionDelegate permissionDelegate() {
      return new app.permissions.PermissionDelegate(permissionFacade());
    }

    // Device registration (App.component, which AppInitializer sets to this graph): the injector
    // that DeviceRegistrationActivity and ScanQrActivity take their members from.
    @Override
    public javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> activityInjector() {
      return () -> dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(2)
          .put(com.zennetec.adaptive_auth.ui.DeviceRegistrationActivity.class, () -> (di.DeviceRegistrationSubcomponent.Builder) arg -> (di.DeviceRegistrationSubcomponent) this::injectDeviceRegistrationActivity)
          .put(com.zennetec.adaptive_auth.ui.ScanQrActivity.class, () -> (di.ScanQrSubcomponent.Builder) arg -> (di.ScanQrSubcomponent) this::injectScanQrActivity)
          .build(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap());
    }

    private void injectDeviceRegistrationActivity(com.zennetec.adaptive_auth.ui.DeviceRegistrationActivity instance) {
      app.di.auth.DeviceRegistrationMembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.di.auth.DeviceRegistrationMembersInjector.injectThemedActivityHelper(instance, themedActivityHelper(instance));
    }

    private void injectScanQrActivity(com.zennetec.adaptive_auth.ui.ScanQrActivity instance) {
      app.di.auth.ScanQrMembersInjector.injectPermissionHelper(instance, permissionDelegate());
      app.di.auth.ScanQrMembersInjector.injectThemeColors(instance, liveDataOfThemeColors());
      app.di.auth.ScanQrMembersInjector.injectThemedActivityHelper(instance, themedActivityHelper(instance));
      app.di.auth.ScanQrMembersInjector.injectViewModelFactory(instance, new app.barcode.di.ViewModelFactory2(Collections.<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>singletonMap(
          registration.RegistrationViewModel.class, () -> registration.RegistrationViewModelFactory.newInstance(deviceRegistrationManager()))));
    }

    private void injectSettingsDeviceRegistrationFragment(com.zennetec.mobilesky.ui.dynamic_menu.device_registration.SettingsDeviceRegistrationFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.ui.error.SettingsDeviceRegistrationFragmentMembersInjector.injectThemeColors(instance, liveDataOfThemeColors());
    }

    private app.notifications.PostNotificationPermissionHelper postNotificationPermissionHelper() {
      return new app.notifications.PostNotificationPermissionHelper(permissionDelegate());
    }

    private com.zennetec.mobilesky.ui.dynamic_menu.core.BottomTabsManager bottomTabsManager() {
      return new com.zennetec.mobilesky.ui.dynamic_menu.core.BottomTabsManager(moreTabLanguageChangeUseCase());
    }

    private di.providers.data.TabBadgePuller tabBadgePuller() {
      return new di.providers.data.TabBadgePuller(this::restClient);
    }

    private di.providers.data.TabBadgeManager tabBadgeManager() {
      return new di.providers.data.TabBadgeManager(this::tabBadgePuller, backgroundLifecycleObserver());
    }

    private com.zennetec.sdk.VirtualAgentManager virtualAgentManager() {
      return virtualAgentManagerProvider.get();
    }

    private com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel dynamicMenuViewModel() {
      return dynamicMenuViewModelProvider.get();
    }

    private com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel2 dynamicMenuViewModel2() {
      return com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel_Factory2.newInstance(dynamicMenuViewModel(), debugDrawerState(), debugTraceRepository(), offlineModeManager(), resources(), new datavisualization.ScreenStateProvider(), app.inject.SingleDependencyFactory.newInstance(app.di.NotificationSettingsDataSourceFactory.provideNotificationSettingsDataSource(appModule, restClient())), eventActionRepository(), com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuStateFactory.newInstance(restClient(), environmentRepository()), DoubleCheck.lazy((Provider<com.zennetec.mobilesky.ui.utils.ScreenPresenter>) this::screenPresenter), activityHostFactory(), app.di.IsEnabledFactory.provideIsEnabled(appModule, context(), restClient(), permissionDelegate()), app.di.FeatureFlagFactory.provideFeatureFlag(appModule, restClient()), () -> app.di.CriticalNotificationPreferencesFactory.provideCriticalNotificationPreferences(appModule, restClient()), notificationManager(), tabBarRepository(), restClient(), app.navigation4.NavigationFactory.newInstance(this::appseeAnalyticsTracker, offlineModeManager(), intentFactory(), app.di.PackageManagerFactory.proxyProvidePackageManager(appModule, context())), com.zennetec.mobilesky.utils.ServiceFactory.newInstance(), fragmentStateRegistryProvider.get(), customLanguageRepository());
    }

    private app.events.EventActionRepository eventActionRepository() {
      return app.events.ClusterRendererFactory.newInstance(this::restClient, app.core.TimeZoneProvider.provideTimeZone(), metadataRepository(), gson(), () -> app.di.SdkFactory2.provideSdk(appModule, restClient()));
    }

    private com.zennetec.mobilesky.ui.utils.ScreenPresenter screenPresenter() {
      return com.zennetec.mobilesky.ui.utils.ScreenPresenterFactory.newInstance(restClient(), tokenAccessHandler(), () -> app.di.SdkPropertiesFactory.proxyProvideSdkProperties(appModule, restClient()), bravoTecManager(), resources());
    }

    private app.activity.ActivityHostFactory activityHostFactory() {
      // The popup controllers run on the main thread (as AppModule.provideMainScheduler, which is
      // package-private) and load on the IO scheduler.
      return app.activity.ActivityComponentFactory.provide(documents.templates.actions.ScreenLauncherFactory.create(() -> io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), schedulerSchedulerProvider, this::appseeAnalyticsTracker, popupsCacheProvider, this::deepLinkHandler, this::popupVisibilityTracker)).get();
    }

    private offline2.TabsResetUseCase tabsResetUseCase() {
      return new offline2.TabsResetUseCase(dynamicMenuViewModel());
    }

    private com.zennetec.mobilesky.utils.WritebackActionQueue writebackActionQueue() {
      return writebackActionQueueProvider.get();
    }

    private offline2.OnlineSwitchUseCase onlineSwitchUseCase() {
      return new offline2.OnlineSwitchUseCase(offlineModeManager(), tabsResetUseCase(), offlineTransitionFeatureConditionHelper(), writebackActionQueue());
    }

    private com.zennetec.sdk.offline.OutboxViewModel outboxViewModel() {
      return app.di.OfflineSyncManagerFactory.proxyProvideOfflineSyncManager(appModule, restClient());
    }

    private io.reactivex.rxjava3.core.Scheduler schedulerScheduler2() {
      return schedulerScheduler2Provider.get();
    }

    private com.zennetec.mobilesky.ui.offline.OutboxSyncManager outboxSyncManager() {
      return outboxSyncManagerProvider.get();
    }

    private com.zennetec.mobilesky.ui.offline.OfflineSnackbarState offlineSnackbarState() {
      return new com.zennetec.mobilesky.ui.offline.OfflineSnackbarState();
    }

    private com.zennetec.mobilesky.ui.error.DetailedErrorPresenter detailedErrorPresenter() {
      return new com.zennetec.mobilesky.ui.error.DetailedErrorPresenter();
    }

    private com.zennetec.mobilesky.ui.offline.OfflineErrorMapper offlineErrorMapper() {
      return new com.zennetec.mobilesky.ui.offline.OfflineErrorMapper();
    }

    private com.zennetec.mobilesky.utils.CustomSnackbarFactory customSnackbarFactory() {
      return new com.zennetec.mobilesky.utils.CustomSnackbarFactory();
    }

    private com.zennetec.mobilesky.ui.offline.OfflineSnackbarController offlineSnackbarController() {
      return new com.zennetec.mobilesky.ui.offline.OfflineSnackbarController(context(), app.di.OfflineFragmentFactory.provideOfflineFragment(appModule, offlineSyncManager()), offlineCacheManager(), dynamicMenuViewModel(), outboxSyncManager(), offlineSnackbarState(), detailedErrorPresenter(), offlineErrorMapper(), new com.zennetec.mobilesky.utils.DeviceHelper(), snackbarAlertGrouper(), onlineSwitchUseCase(), this::themeColors, this::alarmManager, customSnackbarFactory());
    }

    private offline2.OfflineActivationHandler offlineActivationHandler() {
      return new offline2.OfflineActivationHandler(onlineSwitchUseCase(), offlineSnackbarController(), offlineTransitionFeatureConditionHelper(), outboxSyncManager(), this::appseeAnalyticsTracker);
    }

    private offline2.OfflineSyncFlow offlineSyncFlow() {
      return new offline2.OfflineSyncFlow(tabsResetUseCase(), outboxSyncManager(), offlineSnackbarController());
    }

    private offline2.OfflineSyncPromptPresenter offlineSyncPromptPresenter() {
      return new offline2.OfflineSyncPromptPresenter(this::serverPropertiesPreferences, offlineModeManager(), offlineSnackbarController(), offlineSyncFlow());
    }

    private com.zennetec.mobilesky.ui.offline.OfflineActivityController offlineActivityController(androidx.appcompat.app.AppCompatActivity instance) {
      return new com.zennetec.mobilesky.ui.offline.OfflineActivityController(appCompatActivity(instance), offlineCacheManager(), offlineSnackbarController(), offlineModeManager(), networkConnectivityMonitor(), offlineActivationHandler(), offlineSyncPromptPresenter(), offlineTransitionFeatureConditionHelper());
    }

    private Boolean bravoTecEnabledFlagProviderBoolean() {
      return bravoTecEnabledFlagProviderBooleanProvider.get();
    }

    private com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics() {
      return firebaseComponent.getFirebaseAnalytics();
    }

    private com.zennetec.mobilesky.ui.environments.LoginErrorReporter loginErrorReporter() {
      return new com.zennetec.mobilesky.ui.environments.LoginErrorReporter(detailedErrorPresenter(), firebaseAnalytics(), this::themeColors);
    }

    private android.os.Handler handler() {
      return app.di.HandlerFactory.proxyProvideHandler(appModule);
    }

    private Boolean bravoTecEnabledFlagProviderBoolean2() {
      return bravoTecEnabledFlagProviderBoolean2Provider.get();
    }

    private com.zennetec.mobilesky.ui.environments.EnvironmentListAdapter environmentListAdapter() {
      return new com.zennetec.mobilesky.ui.environments.EnvironmentListAdapter(this::themeColors, resources(), this::bravoTecEnabledFlagProviderBoolean2);
    }

    private Boolean showAdvancedSettingsBoolean() {
      return showAdvancedSettingsBooleanProvider.get();
    }

    private app.barcode.di.ViewModelFactory2 viewModelFactory2() {
      return new app.barcode.di.ViewModelFactory2(viewModelMap());
    }

    private accessibility3.FentelinBinder fentelinBinder() {
      return fentelinBinderProvider.get();
    }

    private auth.AuthTokenProvider authTokenProvider() {
      return authTokenProviderProvider.get();
    }

    private torvotra.ThemeStyleSource themeStyleSource() {
      return themeStyleSourceProvider.get();
    }

    private app.indoormap.view.MapOptionsFactory mapOptionsFactory() {
      return mapOptionsFactoryProvider.get();
    }

    private app.indoormap.view.MapViewProvider mapViewProvider() {
      return mapViewProviderProvider.get();
    }

    private com.zennetec.indoormap.repository.MapRepository mapRepository() {
      return app.di.factories2.IndoorMapModule.INSTANCE.provideMapRepository(context(), restClient(), chatSession(), deviceRegistrationManager());
    }

    private app.di2.ActionManagerFactory actionManagerFactory() {
      return new app.di2.ActionManagerFactory();
    }

    private app.images.ComposeNetworkImage composeNetworkImage() {
      return new app.images.ComposeNetworkImage();
    }

    private com.zennetec.sdk.lanvito.transfer.TransferredSearchResultBuilder transferredSearchResultBuilder() {
      return new com.zennetec.sdk.lanvito.transfer.TransferredSearchResultBuilder(gson());
    }

    private com.zennetec.mobilesky.utils.VirtualAgentLauncher virtualAgentLauncher() {
      return new com.zennetec.mobilesky.utils.VirtualAgentLauncher(virtualAgentManager(), this::serverPropertiesPreferences, transferredSearchResultBuilder());
    }

    private com.zennetec.sdk.lanvito.ResponseParser responseParser() {
      return responseParserProvider.get();
    }

    private com.zennetec.sdk.lanvito.LanviToResultMapper lanviToResultMapper() {
      return new com.zennetec.sdk.lanvito.LanviToResultMapper(gson(), transferredSearchResultBuilder());
    }

    private app.support.CookieStore cookieStore() {
      return cookieStoreProvider.get();
    }

    private com.zennetec.sdk.lanvito.AisChannelProvider aisChannelProvider() {
      return aisChannelProviderProvider.get();
    }

    private kotlinx.coroutines.CoroutineDispatcher ioDispatcherCoroutineDispatcher3() {
      return ioDispatcherCoroutineDispatcher3Provider.get();
    }

    private com.zennetec.nowchat.repo.StreamingMessageRepo streamingMessageRepo() {
      return new com.zennetec.nowchat.repo.StreamingMessageRepo();
    }

    private com.zennetec.sdk.lanvito.LanviToSearchService lanviToSearchService() {
      return lanviToSearchServiceProvider.get();
    }

    private Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>> viewModelMap() {
      return MapBuilder.<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>newMapBuilder(8)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel2.class, (Provider) this::dynamicMenuViewModel2)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.DynamicMenuViewModel.class, (Provider) this::settingsDynamicMenuViewModel)
          .put(com.zennetec.mobilesky.ui.offline.OfflineCacheViewModel.class, (Provider) this::offlineCacheViewModel)
          .put(com.zennetec.mobilesky.ui.offline.OutboxViewModel.class, (Provider) () -> com.zennetec.mobilesky.ui.offline.OfflineViewModelFactory.newInstance(outboxViewModel(), offlineWriteBackAction(), offlineModeManager(), outboxSyncManager()))
          .put(app.notifications2.NotificationsViewModel.class, (Provider) this::notificationsViewModel)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.NotificationSettingsViewModel.class, (Provider) () -> ui.settings.NotificationSettingsProvider.newInstance(notificationSettingsRepository(), notificationAnalyticsTracker()))
          .put(com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesViewModel.class, (Provider) () -> di.notification.NotificationChannelPreferencesFactory.newInstance(notificationSettingsRepository()))
          .put(com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsViewModel.class, (Provider) this::environmentAdvancedSettingsViewModel)
          .put(app.resources2.LaunchViewModel.class, (Provider) this::launchViewModel)
          .put(com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel.class, (Provider) this::environmentManagementViewModel)
          .put(com.zennetec.mobilesky.ui.environments.EnvironmentsListViewModel.class, (Provider) this::environmentsListViewModel)
          .put(com.zennetec.mobilesky.ui.environments.EnvironmentViewModel.class, (Provider) this::environmentViewModel)
          .put(com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel.class, (Provider) this::listTemplateViewModel)
          .put(com.zennetec.mobilesky.ui.documents.templates.form.FormTemplateViewModel.class, (Provider) this::formTemplateViewModel)
          .put(com.zennetec.mobilesky.ui.documents.templates.cells.CellsViewModel.class, (Provider) this::cellsViewModel)
          .put(com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateViewModel.class, (Provider) this::searchTemplateViewModel)
          .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel.class, (Provider) this::activityStreamViewModel)
          .put(com.zennetec.mobilesky.ui.params.FilterViewModel.class, (Provider) () -> new com.zennetec.mobilesky.ui.params.FilterViewModel(new com.zennetec.mobilesky.repository.FormRepository(chatSession().getServiceGraphApi(), reportBodyBuilder())))
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.FilterSelectionViewModel.class, (Provider) com.zennetec.mobilesky.ui.documents.templates.filters.FilterSelectionViewModel::new)
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListViewModel.class, (Provider) this::filtersListViewModel)
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueViewModel.class, (Provider) com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueViewModel::new)
          .put(app.di.service.ActivityStreamViewModel.class, (Provider) () -> app.di.service.ServiceViewModelFactory.newInstance(new com.zennetec.mobilesky.repository.MentionRepository(restClient()), offlineModeManager(), apiVersion()))
          .put(app.chart2.ChartDocumentViewModel.class, (Provider) this::chartDocumentViewModel)
          .put(com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper.FentelinMapViewModel.class, (Provider) this::fentelinMapViewModel)
          .put(com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinViewModel.class, (Provider) this::indoorMapFentelinViewModel)
          .put(com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationViewModel.class, (Provider) this::indoorMapEditStartLocationViewModel)
          .put(com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel.class, (Provider) this::customMapViewModel)
          .put(com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2.class, (Provider) this::customMapViewModel2)
          .put(com.zennetec.mobilesky.indoorMap.presentation.settings.MapSettingsViewModel.class, (Provider) this::mapSettingsViewModel)
          .put(app.reservationview.IndoorMapReservationWrapperViewModel.class, (Provider) this::indoorMapReservationWrapperViewModel)
          .put(app.custommap.CustomMapViewModel.class, (Provider) this::parameterCustomMapViewModel)
          .put(com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateViewModel.class, (Provider) this::calendarTemplateViewModel)
          .put(ui.calendarpicker.Calendar2ViewModel.class, (Provider) this::calendar2ViewModel)
          .put(com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel.class, (Provider) this::mapTemplateViewModel)
          .put(com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationViewModel.class, (Provider) this::nowDataVisualizationViewModel)
          .put(app.chart.BaseChartViewModel.class, (Provider) () -> new app.chart.BaseChartViewModel(offlineModeManager(), this::appseeAnalyticsTracker, this::serverPropertiesPreferences, performanceTraceReporter(), visualizationRepository(), offlineTransitionFeatureConditionHelper(), networkConnectivityMonitor(), appDispatchers(), () -> app.di.AppModule_ProvidePropertiesFactory.proxyProperties(appModule, chatSession()), new zenmetix.ChartSummaryDescriber()))
          .put(app.impersonate.UsersListViewModel.class, (Provider) () -> app.impersonate.ScopeFactory.newInstance(new app.impersonate.UsersListRepository(this::restClient), app.impersonate.ServiceSessionFactory.newInstance(() -> app.di.PushRegistrationManagerFactory.proxyPushRegistrationManager(appModule, restClient()), firebaseTokenProviderSingleSingleOfString(), this::impersonationViewModel)))
          .put(app.impersonate.ImpersonationViewModel.class, (Provider) () -> new app.impersonate.ImpersonationViewModel(impersonationViewModel(), app.impersonate.ServiceSessionFactory.newInstance(() -> app.di.PushRegistrationManagerFactory.proxyPushRegistrationManager(appModule, restClient()), firebaseTokenProviderSingleSingleOfString(), this::impersonationViewModel)))
          .put(com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalViewModel.class, (Provider) () -> new com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalViewModel(deepLinkHandler(), deepLinkRouter2()))
          .put(app.injection.debug.JsMetricsViewModel.class, (Provider) () -> app.injection.debug.DebugRepositoryFactory.provideDebugRepository(appState()))
          .put(com.zennetec.mobilesky.settings.presentation.SettingsThemeViewModel.class, (Provider) () -> app.di.model.SettingsPresenterFactory.newInstance(this::themeRepository, this::tabBarRepository, this::performanceTraceReporter, this::appseeAnalyticsTracker, this::appDispatchers, this::dynamicMenuViewModel))
          .put(app.raldatra.FirstDayOfWeekViewModel.class, (Provider) () -> new app.raldatra.PresenterFactory(() -> app.di.SessionRepositoryFactory.proxyProvideSessionRepository(appModule, restClient()), this::appDispatchers, this::themeColorsLiveData).get())
          .put(app.di.settings2.AppConfigViewModel.class, (Provider) () -> new app.di.settings2.AppConfigViewModel(appSettings(), mamComponent.getStringSource()))
          .put(com.zennetec.mobilesky.ui.dynamic_menu.setting.language.InstanceLanguageViewModel.class, (Provider) () -> new com.zennetec.mobilesky.ui.dynamic_menu.setting.language.InstanceLanguageViewModel(app.di.InstanceLanguageRepositoryFactory.provideInstanceLanguageRepository(appModule, restClient()), appDispatchers(), restClient(), this::appseeAnalyticsTracker))
          .put(com.zennetec.mobilesky.ui.pin.fragment.AuthPinViewModel.class, (Provider) () -> com.zennetec.mobilesky.ui.pin.fragment.AuthPinViewModel_Factory.newInstance(application(), pinLockManager()))
          .put(com.zennetec.mobilesky.ui.pin.fragment.CreatePinViewModel.class, (Provider) () -> com.zennetec.mobilesky.ui.pin.fragment.CreatePinViewModel_Factory.newInstance(application(), pinLockManager()))
          .put(com.zennetec.mobilesky.ui.pin.PinSettingsViewModel.class, (Provider) () -> com.zennetec.mobilesky.ui.pin.PinSettingsViewModel_Factory.newInstance(deviceCapabilities(), pinLockManager()))
          .put(app.deeplink.DeepLinkViewModel.class, (Provider) this::deepLinkViewModel)
          .put(app.deeplink.DeepLinkViewModel2.class, (Provider) () -> new app.deeplink.DeepLinkViewModel2(deepLinkHandler2(), new app.deeplink.MobileDeepLinkIntentGenerator(application().getPackageManager(), intentFactory()), resources()))
          .put(com.zennetec.mobilesky.ui.location.GeolocationViewModel.class, (Provider) com.zennetec.mobilesky.ui.location.LocationViewModelProvider.create(this::application, this::geolocationPreferences, this::permissionDelegate, this::appseeAnalyticsTracker, this::liveDataOfThemeColors, this::liveDataOfBoolean))
          .put(app.analytics.consent.AnalyticsConsentViewModel.class, (Provider) () -> new app.analytics.consent.AnalyticsConsentViewModel(this::appseeAnalyticsTracker, restClient()))
          .put(com.zennetec.mobilesky.ui.analytics.AnalyticsConsentViewModel.class, (Provider) this::analyticsConsentViewModel)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageViewModel.class, (Provider) () -> app.settings.di.LanguageMenuFactory.provideLanguageMenu(appPreferences(), localizationManager(), languageProvider()))
          .put(com.zennetec.mobilesky.ui.velvirex.VelvirexViewModel.class, (Provider) this::velvirexViewModel)
          .put(com.zennetec.mobilesky.ui.reportslist.FoldersViewModel.class, (Provider) () -> com.zennetec.mobilesky.ui.reportslist.FoldersViewModel_Factory.newInstance(applicationRepository()))
          .put(com.zennetec.mobilesky.ui.applist.AppsViewModel.class, (Provider) () -> com.zennetec.mobilesky.ui.applist.AppsViewModel_Factory.newInstance(applicationRepository(), this::serverPropertiesPreferences, offlineModeManager(), application()))
          .put(com.zennetec.mobilesky.ui.search.GlobalSearchViewModel.class, (Provider) () -> new com.zennetec.mobilesky.ui.search.GlobalSearchViewModel(this::serverPropertiesPreferences))
          .put(com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel.class, (Provider) this::globalSearchResultsViewModel)
          .put(app.globalsearch.SearchSuggestionsViewModel.class, (Provider) () -> new app.globalsearch.SearchSuggestionsViewModel(globalSearchRepository(), new app.globalsearch.SearchTraceReporter(performanceTraceReporter())))
          .put(app.search.filter.FilterViewModel.class, (Provider) app.search.filter.FilterViewModel::new)
          .put(app.di.search.GlobalSearchViewModel.class, (Provider) () -> new app.di.search.GlobalSearchViewModel(globalSearchRepository(), this::analyticsReporter, new app.globalsearch.SearchTraceReporter(performanceTraceReporter()), this::serverPropertiesPreferences))
          .put(com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel.class, (Provider) this::favoritesViewModel)
          .put(com.zennetec.mobilesky.parameter.ParameterViewModel.class, (Provider) this::parameterViewModel)
          .put(app.di.parameters.CommentLengthViewModel.class, (Provider) app.di.parameters.CommentLengthViewModel::new)
          .put(com.zennetec.mobilesky.ui.params.MultiEntryReviewFragmentViewModel.class, (Provider) com.zennetec.mobilesky.ui.params.MultiEntryReviewFragmentViewModel::new)
          .put(com.zennetec.mobilesky.ui.params.ParamsViewModel3.class, (Provider) () -> com.zennetec.mobilesky.ui.params.ParamsViewModelFactory.newInstance(new com.zennetec.mobilesky.repository.FormRepository(chatSession().getServiceGraphApi(), reportBodyBuilder()), com.zennetec.mobilesky.ui.params.ImageParamHolder_Factory.newInstance(), performanceTraceReporter(), outboxViewModel(), documentRepository(), pendingWbaRegistry()))
          .put(com.zennetec.mobilesky.ui.debug.PreferenceViewModel.class, (Provider) () -> new com.zennetec.mobilesky.ui.debug.PreferenceViewModel(preferenceProvider(), restClient()))
          .put(com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanViewModel.class, (Provider) () -> app.scan.di.BarcodeScanViewModelFactory.newInstance(documentRepository2Provider.get(), permissionDelegate(), this::serverPropertiesPreferences, this::appseeAnalyticsTracker))
          .put(com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel.class, (Provider) () -> app.reports.parameters.MultiGroupScanModelProvider.newInstance(documentRepository2Provider.get(), permissionDelegate(), this::serverPropertiesPreferences, this::appseeAnalyticsTracker))
          .put(ui.signature.CredentialsViewModel.class, (Provider) ui.signature.CredentialsViewModel::new)
          .build();
    }

    private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> androidInjectorMapOfSkyNowApp() {
      return MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(10)
          .put(com.zennetec.mobilesky.LaunchActivity.class, (Provider) launchActivitySubcomponentFactoryProvider)
          .put(com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.class, (Provider) environmentManagementSubcomponentFactoryProvider)
          .put(com.zennetec.mobilesky.ui.environments.InstanceListFragment.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.environments.InstanceListFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.environments.InstanceListFragment>) this::injectInstanceListFragment)
          .put(com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment>) this::injectAddEnvironmentFragment)
          .put(com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity.class, (Provider) lockScreenActivitySubcomponentFactoryProvider)
          .put(com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.AuthPinActivityInjector.Builder) arg -> (app.di.AuthPinActivityInjector) this::injectAuthPinActivity)
          .put(com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.CreatePinActivitySubcomponent.CreatePinActivitySubcomponentBuilder) arg -> (app.di.CreatePinActivitySubcomponent) this::injectCreatePinActivity)
          .put(com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.SecuritySettingsActivityInjector.Builder) arg -> (app.di.SecuritySettingsActivityInjector) this::injectSecuritySettingsActivity)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity.class, (Provider) tabsActivityInjectorFactoryProvider)
          .put(com.zennetec.mobilesky.ui.SingleTabActivity.class, (Provider) singleTabActivitySubcomponentFactoryProvider)
          .put(com.zennetec.mobilesky.ui.WebViewActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.WebViewActivitySubcomponent.Builder) arg -> (app.di.WebViewActivitySubcomponent) this::injectWebViewActivity)
          .put(com.zennetec.mobilesky.ui.ModalWebViewActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.ModalWebViewActivitySubcomponent.Builder) arg -> (app.di.ModalWebViewActivitySubcomponent) this::injectWebViewActivity)
          .put(com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity.class, (Provider) deepLinkRedirectSubcomponentFactoryProvider)
          .put(com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.MobileDeepLinkActivityInjector.Builder) arg -> (app.di.MobileDeepLinkActivityInjector) this::injectMobileDeepLinkActivity)
          .put(com.zennetec.mobilesky.push.OfflineBackgroundSyncService.class, (Provider) offlineSyncServiceSubcomponentFactoryProvider)
          .put(com.zennetec.sdk.offline.RefreshCacheJobService.class, (Provider) (Provider<app.di.RefreshCacheJobServiceSubcomponent.Builder>) () -> arg -> instance -> instance.setCacheRefresher$mobilesky(offlineCacheManager()))
          .put(com.zennetec.mobilesky.push.SkyPushMessagingService.class, (Provider) skyPushMessagingServiceSubcomponentFactoryProvider)
          .put(com.zennetec.mobilesky.push.NotificationActionService.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.push.NotificationActionService>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.push.NotificationActionService>) this::injectNotificationActionService)
          .put(com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity>) this::injectPushNotificationLaunchRedirectionActivity)
          .put(com.zennetec.mobilesky.push.DismissNotificationReceiver.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.push.DismissNotificationReceiver>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.push.DismissNotificationReceiver>) this::injectDismissNotificationReceiver)
          .put(com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver>) new com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver_MembersInjector(this::serverPropertiesPreferences, this::offlineAlarmScheduler, this::offlineCacheManager)::injectMembers)
          .put(com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity.class, (Provider) (Provider<app.di.GeolocationSettingsActivitySubcomponent.Builder>) () -> arg -> this::injectGeolocationSettingsActivity)
          .put(com.zennetec.mobilesky.location.GeolocationTrackingService.class, (Provider) (Provider<app.di.GeolocationTrackingSubcomponent.Builder>) () -> arg -> this::injectGeolocationTrackingService)
          .put(com.zennetec.mobilesky.location.GeolocationUploadIntentService.class, (Provider) (Provider<app.di.GeolocationUploadSubcomponent.Builder>) () -> arg -> this::injectGeolocationUploadIntentService)
          .put(com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity>) this::injectDebugDrawerHistoryActivity)
          .put(com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity>) this::injectDebugDrawerTraceActivity)
          .put(com.zennetec.mobilesky.ui.environments.StackTraceActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.environments.StackTraceActivity>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.environments.StackTraceActivity>) this::injectStackTraceActivity)
          .put(com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity>) this::injectAppseePreferencesActivity)
          .put(com.zennetec.mobilesky.parameter.ParameterActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.ParameterActivitySubcomponent.Builder) arg -> (app.di.ParameterActivitySubcomponent) this::injectParameterActivity)
          .put(com.zennetec.mobilesky.ui.params.ParamsActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.params.ParamsActivity>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.params.ParamsActivity>) this::injectParamsActivity)
          .put(com.zennetec.mobilesky.ui.documents.alerts.AlertActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.AlertActivityInjector.Builder) arg -> (app.di.AlertActivityInjector) this::injectAlertActivity)
          .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.AddWorkNotesActivitySubcomponent.AddWorkNotesActivitySubcomponentBuilder) arg -> (app.di.AddWorkNotesActivitySubcomponent) this::injectAddWorkNotesActivity)
          .put(com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.PreviewMediaActivitySubcomponent.PreviewMediaActivitySubcomponentBuilder) arg -> (app.di.PreviewMediaActivitySubcomponent) this::injectPreviewMediaActivity)
          .put(com.zennetec.mobilesky.ui.core.activity.PdfViewActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.PdfViewActivitySubcomponent.PdfViewActivitySubcomponentBuilder) arg -> (app.di.PdfViewActivitySubcomponent) this::injectPdfViewActivity)
          .put(com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.ImageAnnotationActivitySubcomponent.Builder) arg -> (app.di.ImageAnnotationActivitySubcomponent) this::injectImageAnnotationActivity)
          .put(com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.AttachmentFailureSubcomponent.Builder) arg -> (app.di.AttachmentFailureSubcomponent) this::injectAttachmentFailureCenterActivity)
          .put(com.zennetec.mobilesky.ui.debug.PreferencesViewerActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.PreferencesViewerActivity>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.debug.PreferencesViewerActivity>) this::injectPreferencesViewerActivity)
          .put(com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity>) this::injectNetworkMetricsActivity)
          .put(com.zennetec.mobilesky.ui.debug.JsMetricsActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.JsMetricsActivitySubcomponent.Builder) arg -> (app.di.JsMetricsActivitySubcomponent) this::injectJsMetricsActivity)
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity.class, (javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>) () -> (app.di.FilterActivitySubcomponent.Builder) arg -> (app.di.FilterActivitySubcomponent) this::injectFilterActivity)
          .build();
    }

    private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> androidInjectorMapOfEnvironmentManagementActivity() {
      return MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(3)
          .put(com.zennetec.mobilesky.ui.environments.InstanceListFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.environments.InstanceListFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.environments.InstanceListFragment>) this::injectInstanceListFragment)
          .put(com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment>) this::injectAddEnvironmentFragment)
          .put(com.zennetec.mobilesky.ui.environments.LogoutExplanationFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.environments.LogoutExplanationFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.environments.LogoutExplanationFragment>) this::injectLogoutExplanationFragment)
          .put(com.zennetec.mobilesky.ui.error.DetailedErrorDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.error.DetailedErrorDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.error.DetailedErrorDialogFragment>) this::injectDetailedErrorDialogFragment)
          .build();
    }

    // The document screens (record lists and forms): their injectors, through the template
    // fragments' base classes, and the injectors of the fragments they hold.
    private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> androidInjectorMapOfDocumentScreens() {
      return MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(1)
          .put(com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment>) this::injectListTemplateFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment>) this::injectFormScreenFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment>) this::injectCellsFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragment>) this::injectSearchTemplateFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.chart.ChartTemplateFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.chart.ChartTemplateFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.chart.ChartTemplateFragment>) this::injectChartTemplateFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment>) this::injectCalendarTemplateFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragment>) this::injectUrlTemplateFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment>) this::injectMapTemplateFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment>) this::injectCalendar2TemplateFragment)
          .put(com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationTemplateFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationTemplateFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationTemplateFragment>) this::injectNowDataVisualizationTemplateFragment)
          .put(com.zennetec.mobilesky.ui.now_data_visualization.NowBarChartFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.now_data_visualization.NowBarChartFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.now_data_visualization.NowBarChartFragment>) this::injectBasicNowChartFragment)
          .put(com.zennetec.mobilesky.ui.now_data_visualization.NowLineChartFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.now_data_visualization.NowLineChartFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.now_data_visualization.NowLineChartFragment>) this::injectBasicNowChartFragment)
          .put(com.zennetec.mobilesky.ui.now_data_visualization.NowPieChartFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.now_data_visualization.NowPieChartFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.now_data_visualization.NowPieChartFragment>) this::injectBasicNowChartFragment)
          .put(com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment>) this::injectEditFavoriteTitleDialogFragment)
          .put(com.zennetec.mobilesky.ui.dialogs.ScreenAlertDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dialogs.ScreenAlertDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dialogs.ScreenAlertDialogFragment>) this::injectScreenAlertDialogFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerDialog.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerDialog>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerDialog>) this::injectUploadManagerDialog)
          .put(com.zennetec.mobilesky.ui.documents.templates.list.ListSegmentFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.list.ListSegmentFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.list.ListSegmentFragment>) this::injectListTemplateFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragment>) this::injectRedirectionListFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationAttachment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationAttachment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationAttachment>) this::injectActionConfirmationAttachment)
          .put(com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper.IndoorMapFentelinWrapperFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper.IndoorMapFentelinWrapperFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper.IndoorMapFentelinWrapperFragment>) this::injectIndoorMapFentelinWrapperFragment)
          .put(com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinFragment>) this::injectIndoorMapFentelinFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapParentFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapParentFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapParentFragment>) this::injectCustomMapParentFragment)
          .put(com.zennetec.mobilesky.indoorMap.presentation.settings.MapsSettingsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.indoorMap.presentation.settings.MapsSettingsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.indoorMap.presentation.settings.MapsSettingsFragment>) this::injectMapsSettingsFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment>) this::injectActivityStreamFragment)
          .build();
    }

    // The filter screen a list's filter button opens (server filters), its filter list and value lists.
    private void injectFilterActivity(com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, filterScreensAndroidInjector());
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
      new com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivityInjector(this::deviceCapabilities, this::alertBodyFormatter, this::offlineModeManager, this::themeColors, () -> themedActivityHelper(instance), this::viewModelFactory2, () -> this::appseeAnalyticsTracker, this::dynamicMenuViewModel).injectMembers(instance);
    }

    private dagger.android.DispatchingAndroidInjector<Object> filterScreensAndroidInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(4)
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment>) this::injectBackendFilterFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListFragment>) this::injectFiltersListFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueListFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueListFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueListFragment>) this::injectFilterValueListFragment)
          .put(com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueFragment>) this::injectFilterValueFragment)
          .build(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap());
    }

    private void injectBackendFilterFragment(com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, filterScreensAndroidInjector());
      com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragmentInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragmentInjector.injectFilterLiveData(instance, liveDataOfThemeColors());
    }

    private void injectFiltersListFragment(com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, filterScreensAndroidInjector());
      new com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListFragmentMembersInjector(this::apiVersion, () -> new app.filters.callbacks.TimeFormatter(new cards.MobileCardsPropertyProvider(serverPropertiesPreferences())), () -> new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()), this::performanceTraceReporter, this::restClient, () -> this::themeColors, this::liveDataOfThemeColors, this::viewModelProviderOfFactory).injectMembers(instance);
    }

    private void injectFilterValueListFragment(com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueListFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, filterScreensAndroidInjector());
      new com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueListFragmentMembersInjector(this::apiVersion, () -> this::appseeAnalyticsTracker, this::liveDataOfThemeColors, this::viewModelProviderOfFactory).injectMembers(instance);
    }

    private void injectFilterValueFragment(com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, filterScreensAndroidInjector());
      new com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueFragmentMembersInjector(this::liveDataOfThemeColors, this::viewModelProviderOfFactory).injectMembers(instance);
    }

    private com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListViewModel filtersListViewModel() {
      com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListViewModel instance = new com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListViewModel();
      new com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListViewModelInjector(this::apiVersion, this::documentRepository).injectMembers(instance);
      return instance;
    }

    // The alerts screen that a grouped banner's "View" opens, and its alerts list.
    private void injectAlertActivity(com.zennetec.mobilesky.ui.documents.alerts.AlertActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(1)
          .put(com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment>) this::injectAlertsFragment)
          .build(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
      com.zennetec.mobilesky.ui.documents.alerts.AlertActivityInjector.injectFragmentFactory(instance, destinationFragmentFactory());
      com.zennetec.mobilesky.ui.documents.alerts.AlertActivityInjector.injectWindowStyler(instance, deviceCapabilities());
    }

    private void injectAlertsFragment(com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, documentScreensAndroidInjector());
      com.zennetec.mobilesky.ui.documents.alerts.AlertsFragmentInjector.injectThemeLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.documents.alerts.AlertsFragmentInjector.injectMenuManager(instance, dynamicMenuViewModel());
    }

    private dagger.android.DispatchingAndroidInjector<Object> documentScreensAndroidInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(androidInjectorMapOfDocumentScreens(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap());
    }

    private void injectAttachmentFragment(com.zennetec.mobilesky.ui.velvirex.AttachmentFragment<?> instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, documentScreensAndroidInjector());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectIntentFactory(instance, intentFactory());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectMessageDisplayer(instance, snackbarAlertGrouper());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectFileValidator(instance, new app.velvirex.FileValidator(attachmentCoordinator(), 100, context(), attachmentsDirFile()));
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectConnectivity(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectCacheDir(instance, attachmentsDirFile());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectNetworkChecker(instance, new com.zennetec.mobilesky.utils.DeviceHelper());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectSnackbarAnchor(instance, themeColorsLiveData());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectAccessibilityHelper(instance, accessibilityHelper());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectApplication(instance, application());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectAlertFormatter(instance, alertBodyFormatter());
    }

    private void injectBasicTemplateFragment(com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragment<?> instance) {
      injectAttachmentFragment(instance);
      com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragmentMembersInjector.injectConnectivity(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragmentMembersInjector.injectMenuNavigator(instance, dynamicMenuViewModel());
      com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragmentMembersInjector.injectDialogFactory(instance, debugPreferences());
      com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragmentMembersInjector.injectDocumentRepository(instance, this::themeColors);
      com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragmentMembersInjector.injectPermissionHelper(instance, permissionDelegate());
      com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragmentMembersInjector.injectHeaderState(instance, themeColorsLiveData());
      com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragmentMembersInjector.injectOfflineHelper(instance, offlineSnackBarPresenter());
    }

    private void injectDocumentFragment(com.zennetec.mobilesky.ui.documents.DocumentFragment instance) {
      injectBasicTemplateFragment(instance);
      com.zennetec.mobilesky.ui.documents.DocumentFragmentInjector.injectEmptyStateRenderer(instance, new app.toolbar.DocumentHelper(this::themeColors, new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()), this::appseeAnalyticsTracker));
      com.zennetec.mobilesky.ui.documents.DocumentFragmentInjector.injectFeatureFlags(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.documents.DocumentFragmentInjector.injectOfflineHandler(instance, offlineSnackbarController());
      com.zennetec.mobilesky.ui.documents.DocumentFragmentInjector.injectOfflineTransitionHelper(instance, offlineTransitionFeatureConditionHelper());
    }

    private void injectFavorableDocumentFragment(com.zennetec.mobilesky.ui.documents.FavorableDocumentFragment instance) {
      injectDocumentFragment(instance);
      com.zennetec.mobilesky.ui.documents.FavorableDocumentFragmentInjector.injectFavoriteIcon(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.documents.FavorableDocumentFragmentInjector.injectFavoritesRepository(instance, themeRepository());
    }

    private void injectItemStreamDocumentFragment(com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragment<?> instance) {
      injectFavorableDocumentFragment(instance);
      com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragmentMembersInjector.injectAnalyticsProvider(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragmentMembersInjector.injectDocumentRepository(instance, documentRepository());
      com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragmentMembersInjector.injectLoadingProvider(instance, () -> Boolean.TRUE.equals(liveDataOfBoolean().getValue()));
      com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragmentMembersInjector.injectIntentFactory(instance, intentFactory());
      com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragmentMembersInjector.injectEmptyState(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragmentMembersInjector.injectItemRepository(instance, tabBarRepository());
      com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragmentMembersInjector.injectFeatureHelper(instance, new app.actions.CacheKeyResolver(this::serverPropertiesPreferences, documentRepository()));
      com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragmentMembersInjector.injectDocumentHelper(instance, offlineModeManager());
    }

    private void injectListTemplateFragment(com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment instance) {
      injectItemStreamDocumentFragment(instance);
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectSdkConfig(instance, apiVersion());
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectAnalyticsProvider(instance, this::appScopeResolver);
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectMenuManager(instance, dynamicMenuViewModel());
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectRepository(instance, documentRepository());
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectFooterButtonBinder(instance, footerButtonBinder());
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectIntentFactory(instance, intentFactory());
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectLoadingState(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectMobileCardsPropertyProvider(instance, new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()));
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectUserSession(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectCallbackHandler(instance, performanceTraceReporter());
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectTemplateRepository(instance, restClient());
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectAlpRepository(instance, alpRepository());
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment_MembersInjector.injectGlobalSearchLauncher(instance, globalSearchLauncher());
    }

    // The indoor-map (custom map) documents: the wrapper that loads the document and puts its map
    // screen in the activity's container, the map screens, and their view models.
    private void injectIndoorMapFentelinWrapperFragment(com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper.IndoorMapFentelinWrapperFragment instance) {
      indoormap.IndoorMapFentelinWrapperFragmentInjector.injectIndoorMapFentelinPerformanceTracker(instance, new app.tracing.FentelinPerformanceTracer(performanceTraceReporter()));
      indoormap.IndoorMapFentelinWrapperFragmentInjector.injectIndoorMapFentelinConductor(instance, new indoormap.IndoorMapFragmentLoader(new properties.MapPropertyParserFactoryImpl(), new indoormap.presentation.bridge.FentelinDocumentRouter(new app.indoormap.template.FentelinMapBuilder(fentelinSgvItems, new templatemodel.WayfindingTemplateModelFactoryImpl(new app.mapconfig.ResourceMapDefaults(resources()), new properties.MapPropertyParserFactoryImpl())))));
      indoormap.IndoorMapFentelinWrapperFragmentInjector.injectBottomNavVisibilityHelper(instance, new bottomnav.BottomNavVisibilityControllerImpl(new tabvisibility.TabVisibilityControllerImpl(new tabvisibility.TabVisibilityEventDispatcherImpl(viewModelProviderOfFactory())), new orientation.ActivityOrientationLock()));
      indoormap.IndoorMapFentelinWrapperFragmentInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      indoormap.IndoorMapFentelinWrapperFragmentInjector.injectViewModelFactory(instance, viewModelFactory2());
      indoormap.IndoorMapFentelinWrapperFragmentInjector.injectFentelinFragmentContainerProvider(instance, new indoor.map.activity.ActivityContainerResolverImpl(indoorMapEventLogger()));
    }

    // The instance's own map screen (IndoorMapFentelinFragment, the ServiceNow map provider) and its
    // view model (IndoorMapModule's bindings); the items its document resolves, for its bottom sheet.
    private final app.cache.InMemorySgvItemStore fentelinSgvItems = new app.cache.InMemorySgvItemStore();

    private void injectIndoorMapFentelinFragment(com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinFragment instance) {
      injectAttachmentFragment(instance);
      instance.viewModelFactory = viewModelProviderOfFactory();
      instance.indoorMapLogger = indoorMapEventLogger();
      instance.handleShowAttribution = attributionDialogPresenter();
      instance.isDark = liveDataOfBoolean();
      instance.handleShowMapLegendUseCase = new indoor.map.ui.LegendDialogPresenter();
      instance.routePreferenceContentDescriptionFactory = new accessibility3.RoutePreferenceDescriptionFactoryImpl();
      instance.indoorMapAccessibilityVoiceOver = new accessibility.IndoorMapAccessibilityVoiceOverImpl();
      instance.indoorMapFragmentLifecycleEventHandler = new indoormap.lifecycle.FragmentLifecycleDispatcher(new bottomnav.TabBarViewAction(new tabvisibility.TabVisibilityControllerImpl(new tabvisibility.TabVisibilityEventDispatcherImpl(viewModelProviderOfFactory()))), new orientation.ActivityOrientationLock());
      instance.mapViewProvider = mapViewProvider();
      instance.bottomSheetViewManager = new bottomsheet.BottomSheetViewManagerImpl(new app.bottomsheet.DefaultBottomSheetControllerFactory(), new bottomsheet.BottomSheetViewBinderImpl(
          new app.sgv.SgvViewFactoryImpl(fentelinSgvItems, this::themeColors, this::appseeAnalyticsTracker, new cards.MobileCardsPropertyProvider(serverPropertiesPreferences())), indoorMapEventLogger(),
          new app.fentelin.style.TemplateStyler(themeColors()), new branoren.ResourceLocationLabelProvider(resources()), new bottomsheet.DirectionsAdapter(new app.fentelin.style.ThemeStyleApplier(themeColors())), apiVersion()));
      instance.topSheetViewManager = new app.topsheet.TopSheetViewManagerImpl(new app.topsheet.TopSheetViewBinderImpl(new ui.themebinding.ThemeBinderImpl(themeColors())));
      instance.topSheetContentDescriptionFactory = new accessibility3.TopSheetDescriptionFactoryImpl();
      instance.themeColorsLiveData = liveDataOfThemeColors();
    }

    private com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinViewModel indoorMapFentelinViewModel() {
      app.moreactions.ResourceMoreActionsStrings strings = new app.moreactions.ResourceMoreActionsStrings(context());
      indoormap.permission.DefaultPermissionProvider permissions = new indoormap.permission.DefaultPermissionProvider();
      app.bravivan.analytics.AppseeFentelinAnalytics analytics = new app.bravivan.analytics.AppseeFentelinAnalytics(this::appseeAnalyticsTracker, featureFlag(), indoorMapEventLogger());
      floor.indicator.DirectionIndicatorProvider indicators = new floor.indicator.DirectionIndicatorProvider(context(), new app.directions.DefaultSegmentPositionProvider(), new app.directions.DefaultSegmentTextResolver(), themeColors());
      direction.DirectionUiModelFactoryImpl directions = new direction.DirectionUiModelFactoryImpl(context(), new app.image.decode.Base64ImageDecoder());
      bottomsheet.BottomSheetUiStateFactoryImpl bottomSheets = new bottomsheet.BottomSheetUiStateFactoryImpl(resources(), new app.image.decode.Base64ImageDecoder(), directions, new app.traveltime.DefaultTravelTimeFormatter(new app.traveltime.ResourcesTravelTimeTextGenerator(resources())));
      topsheet.TopSheetUiStateFactoryImpl topSheets = new topsheet.TopSheetUiStateFactoryImpl();
      app.fentelin.simulation.HandleLaunchStartLocationSelectionUseCase launchStartLocation = new app.fentelin.simulation.HandleLaunchStartLocationSelectionUseCase(indoorMapEventLogger(), new app.fentelin.converter.ConvertFentelinModelToEditStartLocationModel());
      app.fentelin.FentelinStateProviderImpl states = new app.fentelin.FentelinStateProviderImpl(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.State.Loading.INSTANCE),
          new accessibility.MapAccessibilityPrefs(preferenceProvider()), indicators, bottomSheets, topSheets, new fentelin.DefaultFocusStateMapper(), new app.fentelin.state.CreateRouteOverviewStateUseCase(indicators, bottomSheets, topSheets, analytics),
          new app.fentelin.state.FentelinStateFactory(indicators, new navigation.NavigationDataUiModelFactoryImpl(directions), bottomSheets, topSheets),
          new indoormap.theme.IndoorMapThemedAssetProviderImpl(new indoormap.marker.ResourceImageLoader(context()), new themedassets.BitmapFactory(), themeColors(), liveDataOfBoolean()), indoorMapEventLogger());
      com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinViewModel instance = new com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinViewModel(application(), states,
          new app.fentelin.simulation.InitializeFentelinViewModelUseCase((mapprovider.MapControllerProvider) mapViewProvider(), analytics),
          new app.fentelin.simulation.HandleFentelinMoreActionSelectableItemClickedUseCase(new indoor.map.ui.MapLegendMapper(strings, new app.moreactions.ScreenItemProviderImpl(context(), new accessibility.MapAccessibilityPrefs(preferenceProvider()))),
              new indoor.map.ui.MapAttributionsMapper(strings), new indoor.map.ui.DirectionModesMapper(strings), new app.fentelin.simulation.SimulatedPathsLoader(context().getAssets(), "indoorMapSimulatedRoutes", strings)),
          new app.fentelin.simulation.HandleRouteResultUseCase(new app.fentelin.simulation.GetDirectionsRunner(), launchStartLocation, new app.fentelin.simulation.HandleLocationUpdateUseCase()),
          new app.fentelin.simulation.FentelinLocationHandler(launchStartLocation, permissions), new app.fentelin.simulation.ShowLocationUseCase(permissions, context()),
          new app.fentelin.simulation.FentelinActionHandler(launchStartLocation), new app.fentelin.simulation.FentelinActionDispatcher(launchStartLocation, permissions, context()),
          new app.fentelin.simulation.HandlePermissionResultUseCase(new app.fentelin.simulation.GetDirectionsRunner(), new app.fentelin.simulation.HandleLocationUpdateUseCase(), permissions),
          new app.fentelin.simulation.HandleStartLocationSelectionActionUseCase(launchStartLocation), launchStartLocation, indoorMapEventLogger(),
          new moreactions.WayfindingMoreActionItemsProvider(strings, java.util.Arrays.asList(com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem.RoutePreferences.INSTANCE, com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem.MapLegend.INSTANCE)),
          analytics, new app.tracing.FentelinPerformanceTracer(performanceTraceReporter()), restClient(), eventActionRepository(), offlineModeManager(),
          io.reactivex.rxjava3.schedulers.Schedulers.io(), io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
      injectAttachmentUploadViewModel(instance);
      return instance;
    }

    // The start-location screen's view model (IndoorMapModule's bindings); its state provider reads
    // the map accessibility settings.
    private com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationViewModel indoorMapEditStartLocationViewModel() {
      app.moreactions.ResourceMoreActionsStrings strings = new app.moreactions.ResourceMoreActionsStrings(context());
      indoormap.permission.DefaultPermissionProvider permissions = new indoormap.permission.DefaultPermissionProvider();
      return app.di.factories2.IndoorMapModule.INSTANCE.provideEditStartLocationViewModel(
          new app.startlocation.EditLocationStateProviderImpl(context(), new accessibility.MapAccessibilityPrefs(preferenceProvider()),
              new indoormap.theme.IndoorMapThemedAssetProviderImpl(new indoormap.marker.ResourceImageLoader(context()), new themedassets.BitmapFactory(), themeColors(), liveDataOfBoolean())),
          new app.indoormap.editstartlocation.InitializeEditStartLocationUseCase(), new app.indoormap.editstartlocation.MapClickLocationUseCase(resources(), indoorMapEventLogger()),
          new moreactions.EditStartLocationMoreActionItemsProvider(strings),
          new app.indoormap.editstartlocation.MoreActionSelectableItemClickHandler(new indoor.map.ui.MapLegendMapper(strings, new app.moreactions.ScreenItemProviderImpl(context(), new accessibility.MapAccessibilityPrefs(preferenceProvider()))), new indoor.map.ui.MapAttributionsMapper(strings)),
          indoorMapEventLogger(), new app.tracing.FentelinPerformanceTracer(performanceTraceReporter()), permissions,
          new app.indoormap.editstartlocation.HandleEditScreenPermissionActionUseCase(permissions, new app.indoormap.editstartlocation.HandleEditScreenShowLocationUseCase()));
    }

    private void injectCustomMapParentFragment(com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapParentFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, documentScreensAndroidInjector());
      app.di.customMap.CustomMapParentFragmentInjector.injectCustomMapFragmentLifecycleEventHandler(instance, new app.tabs.TabEventHandler(new app.tabs.TabVisibilityDispatcher()));
      app.di.customMap.CustomMapParentFragmentInjector.injectCustomMapPerformanceTracker(instance, new app.indoormap2.PerformanceTraceTracker(performanceTraceReporter()));
      app.di.customMap.CustomMapParentFragmentInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      instance.viewModelFactory = viewModelFactory2();
      instance.themeColors = this::themeColors;
    }

    private com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2 customMapViewModel2() {
      com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2 instance = new com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel2(application(), documentRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::appseeAnalyticsTracker, chartReportRepository(), favoritesRepository(), this::serverPropertiesPreferences, this::emptyStateCache, new app.di.customMap.CustomMapIconFactory(), new app.di.customMap.MapNavigator(), new app.di.customMap.ValidLocationChecker(), new app.indoormap2.PerformanceTraceTracker(performanceTraceReporter()), clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), eventActionRepository(), new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()), pendingWbaRegistry(), networkConnectivityMonitor());
      injectAttachmentUploadViewModel(instance);
      return instance;
    }

    private com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel customMapViewModel() {
      com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel instance = app.di.customMap.CustomMapFragmentPresenterProvider.newPresenter(application(), documentRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::serverPropertiesPreferences, chartReportRepository(), favoritesRepository(), this::appseeAnalyticsTracker, this::emptyStateCache, reportBodyBuilder(), new app.indoormap2.CustomLocationProviderManager(application(), new app.indoormap2.AlriRexSecureStorage(fileStore())), new app.di.customMap.MapNavigator(), new com.zennetec.mobilesky.repository.CustomMapRepository(restClient(), app.di.SdkFeatureFactory.provideSdkFeature(appModule, restClient())), new app.di.customMap.AnalyticsEventTracker(this::appseeAnalyticsTracker), new app.indoormap2.PerformanceTraceTracker(performanceTraceReporter()), clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), networkConnectivityMonitor(), alertDialogFactory(), eventActionRepository(), pendingWbaRegistry());
      injectAttachmentUploadViewModel(instance);
      return instance;
    }

    private void injectMapsSettingsFragment(com.zennetec.mobilesky.indoorMap.presentation.settings.MapsSettingsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, documentScreensAndroidInjector());
      cache.format.MapsSettingsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory2());
      cache.format.MapsSettingsFragmentMembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      cache.format.MapsSettingsFragmentMembersInjector.injectThemeColors(instance, this::themeColors);
      cache.format.MapsSettingsFragmentMembersInjector.injectIsDark(instance, liveDataOfBoolean());
    }

    private com.zennetec.mobilesky.indoorMap.presentation.settings.MapSettingsViewModel mapSettingsViewModel() {
      app.mapcache.MapCacheImpl mapCache = new app.mapcache.MapCacheImpl(fileStore(), indoorMapEventLogger(), new app.indoormap.HostOfflineStorage());
      return new com.zennetec.mobilesky.indoorMap.presentation.settings.MapSettingsViewModel(indoorMapEventLogger(), new cache.format.AndroidCacheSizeFormatter(context()), new accessibility.MapAccessibilityPrefs(preferenceProvider()), new app.indoormap.cache.ClearMapCacheUseCase(mapCache), new app.indoormap.cache.GetCacheSizeInBytesUseCase(mapCache));
    }

    private indoormap.logging.IndoorMapEventLogger indoorMapEventLogger() {
      return new indoormap.logging.MapEventLogger(new indoormap.logging.MultiLoggerWrapper());
    }

    private com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper.FentelinMapViewModel fentelinMapViewModel() {
      com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper.FentelinMapViewModel instance = new com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper.FentelinMapViewModel(application(), documentRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::serverPropertiesPreferences, chartReportRepository(), favoritesRepository(), this::appseeAnalyticsTracker, this::emptyStateCache, clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), indoorMapEventLogger(), eventActionRepository(), pendingWbaRegistry(), networkConnectivityMonitor());
      injectAttachmentUploadViewModel(instance);
      return instance;
    }

    // The chart, calendar, map and web-page documents: their injectors and view models.
    private void injectChartTemplateFragment(com.zennetec.mobilesky.ui.documents.templates.chart.ChartTemplateFragment instance) {
      injectFavorableDocumentFragment(instance);
      app.chart2.ChartTemplateInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.chart2.ChartTemplateInjector.injectAppseeAnalyticsTracker(instance, this::appseeAnalyticsTracker);
    }

    private app.chart2.ChartDocumentViewModel chartDocumentViewModel() {
      app.chart2.ChartDocumentViewModel instance = new app.chart2.ChartDocumentViewModel(application(), documentRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::appseeAnalyticsTracker, this::serverPropertiesPreferences, performanceTraceReporter(), chartReportRepository(), favoritesRepository(), () -> app.di.AppModule_ProvidePropertiesFactory.proxyProperties(appModule, chatSession()), reportBodyBuilder(), this::emptyStateCache, clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), networkConnectivityMonitor(), eventActionRepository(), pendingWbaRegistry());
      injectAttachmentUploadViewModel(instance);
      return instance;
    }

    private void injectCalendarTemplateFragment(com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment instance) {
      injectItemStreamDocumentFragment(instance);
      com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment_MembersInjector.injectAnalytics(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment_MembersInjector.injectDynamicMenu(instance, dynamicMenuViewModel());
      com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment_MembersInjector.injectLoadingState(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment_MembersInjector.injectFilterHandler(instance, new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()));
      com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateViewModel calendarTemplateViewModel() {
      com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateViewModel instance = com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateViewModel_Factory.newInstance(application(), documentRepository(), tabBarRepository(), restClient(), offlineModeManager(), chartReportRepository(), favoritesRepository(), deepLinkHandler(), this::appseeAnalyticsTracker, this::serverPropertiesPreferences, reportBodyBuilder(), this::emptyStateCache, clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), networkConnectivityMonitor(), eventActionRepository(), pendingWbaRegistry());
      injectAttachmentUploadViewModel(instance);
      com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateViewModel_MembersInjector.injectNavigator(instance, performanceTraceReporter());
      return instance;
    }

    private void injectUrlTemplateFragment(com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>singletonMap(com.zennetec.mobilesky.ui.velvirex.VelvirexFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.velvirex.VelvirexFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.velvirex.VelvirexFragment>) this::injectVelvirexFragment), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragment_MembersInjector.injectDocumentRepository(instance, documentRepository());
    }

    private void injectMapTemplateFragment(com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment instance) {
      injectListTemplateFragment(instance);
      com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragmentMembersInjector.injectMapTemplateFactory(instance, new templates.MapTemplateFactory(restClient()));
      com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragmentMembersInjector.injectMapDisplayBinder(instance, new offline2.MapDisplayBinder(offlineModeManager(), offlineTransitionFeatureConditionHelper()));
      com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragmentMembersInjector.injectIntentFactory(instance, intentFactory());
      com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragmentMembersInjector.injectLoadingState(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragmentMembersInjector.injectPropertyProvider(instance, new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()));
      com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragmentMembersInjector.injectOfflineModeManager(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragmentMembersInjector.injectPermissionDelegate(instance, permissionDelegate());
      com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel mapTemplateViewModel() {
      com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel instance = new com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel(application(), documentRepository(), tabBarRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::appseeAnalyticsTracker, chartReportRepository(), favoritesRepository(), this::serverPropertiesPreferences, reportBodyBuilder(), this::emptyStateCache, clientRefreshManager(), new templates.TemplateService(documentRepository()), networkConnectivityMonitor(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), eventActionRepository(), this::apiVersion, pendingWbaRegistry());
      injectAttachmentUploadViewModel(instance);
      com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModelMembersInjector.injectFilterManager(instance, performanceTraceReporter());
      return instance;
    }

    // The data-visualization document and the chart screens it holds, and its view model.
    private void injectNowDataVisualizationTemplateFragment(com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationTemplateFragment instance) {
      injectFavorableDocumentFragment(instance);
      com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationTemplateFragment_MembersInjector.injectAppseeAnalyticsTracker(instance, this::appseeAnalyticsTracker);
    }

    private void injectBasicNowChartFragment(com.zennetec.mobilesky.ui.now_data_visualization.BasicNowChartFragment<?> instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, documentScreensAndroidInjector());
      instance.viewModelFactory = viewModelProviderOfFactory();
      instance.themeColorsLiveData = liveDataOfThemeColors();
      instance.dataVisualizationAppseeEventTracker = new app.chart.ChartAnalyticsTracker(this::appseeAnalyticsTracker);
      instance.isDark = liveDataOfBoolean();
    }

    private com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationViewModel nowDataVisualizationViewModel() {
      com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationViewModel instance = new com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationViewModel(application(), documentRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::appseeAnalyticsTracker, this::serverPropertiesPreferences, performanceTraceReporter(), chartReportRepository(), favoritesRepository(), () -> app.di.AppModule_ProvidePropertiesFactory.proxyProperties(appModule, chatSession()), reportBodyBuilder(), this::emptyStateCache, clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), networkConnectivityMonitor(), visualizationRepository(), metadataRepository(), eventActionRepository(), app.di.ResourceProxyFactory.provideResourceProxy(appModule, resources()), pendingWbaRegistry());
      injectAttachmentUploadViewModel(instance);
      return instance;
    }

    private void injectCalendar2TemplateFragment(com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, documentScreensAndroidInjector());
      new ui.calendarpicker.Calendar2MembersInjector(() -> this::appseeAnalyticsTracker, this::documentRepository, this::accessibilityHelper, this::liveDataOfBoolean, this::metadataRepository, () -> new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()), this::offlineModeManager, this::performanceTraceReporter, () -> this::serverPropertiesPreferences).injectMembers(instance);
      instance.viewModelFactory = viewModelProviderOfFactory();
    }

    private ui.calendarpicker.Calendar2ViewModel calendar2ViewModel() {
      com.zennetec.sdk.ChatSession environment = restClient().getEnvironment();
      com.zennetec.mobilesky.repository.CalendarV2Repository calendarRepository = new com.zennetec.mobilesky.repository.CalendarV2Repository(restClient(), restClient(), offlineModeManager(), this::serverPropertiesPreferences, environment != null ? environment.getDateTimePreferences() : null, this::offlineDocumentLoader, this::offlineCacheManager, dateTimeComponent.getLocaleSettings());
      ui.calendarpicker.Calendar2ViewModel instance = new ui.calendarpicker.Calendar2ViewModel(application(), documentRepository(), tabBarRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::serverPropertiesPreferences, chartReportRepository(), favoritesRepository(), this::appseeAnalyticsTracker, this::emptyStateCache, reportBodyBuilder(), clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), calendarRepository, themeColorsLiveData(), appDispatchers(), performanceTraceReporter(), networkConnectivityMonitor(), eventActionRepository(), app.di.LocalDateFactory.create(appModule), new app.calendar.range.EventsFetchingRangeLogic.Factory(), new app.calendar.list.Calendar2ListItemsManager.Factory(), pendingWbaRegistry());
      injectAttachmentUploadViewModel(instance);
      return instance;
    }

    private void injectFormScreenFragment(com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment instance) {
      injectBasicTemplateFragment(instance);
      com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment_MembersInjector.injectIntentFactory(instance, intentFactory());
      com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment_MembersInjector.injectAnalyticsProvider(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment_MembersInjector.injectEventLogger(instance, performanceTraceReporter());
      com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment_MembersInjector.injectAppConfig(instance, new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()));
      com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment_MembersInjector.injectOfflineModeLiveData(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment_MembersInjector.injectNavigationCallback(instance, virtualAgentManager());
      com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment_MembersInjector.injectTabPagerBinder(instance, new rentalia.PagerPageChangeListener(new rentalia.RotationVisibilityManager(new app.orientation.OrientationLocker())));
      com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment_MembersInjector.injectTabSelectionHelper(instance, new com.zennetec.mobilesky.ui.documents.templates.form.PullToRefreshChecker());
      com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment_MembersInjector.injectPageTracker(instance, apiVersionProvider());
    }

    private com.zennetec.mobilesky.ui.documents.templates.form.FormTemplateViewModel formTemplateViewModel() {
      com.zennetec.mobilesky.ui.documents.templates.form.FormTemplateViewModel instance = com.zennetec.mobilesky.ui.documents.templates.form.FormTemplateViewModelFactory.newInstance(application(), documentRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::appseeAnalyticsTracker, this::serverPropertiesPreferences, chartReportRepository(), favoritesRepository(), reportBodyBuilder(), this::emptyStateCache, uiRulesProcessor(), clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), eventActionRepository(), new com.zennetec.mobilesky.repository.SdkHelper(restClient()), new com.zennetec.mobilesky.ui.documents.templates.form.SegmentSizeCalculator(), pendingWbaRegistry(), networkConnectivityMonitor(), accessibilityHelper());
      injectAttachmentUploadViewModel(instance);
      return instance;
    }

    private void injectCellsFragment(com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment instance) {
      injectBasicTemplateFragment(instance);
      com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment_MembersInjector.injectMembers(instance, intentFactory(), fileStore(), new com.zennetec.sdk.offline.OfflineMediaRewriter(this::offlineAttachmentUpdater), restClient(), networkConnectivityMonitor(), new app.gesture.DirectionalScrollLock(), mailSender(), deepLinkRouter2(), new app.auth.device.WebViewClientNetworkTokenHandler(restClient(), deviceRegistrationManager()), new com.zennetec.mobilesky.ui.utils.ActivityStreamUtils(context()), offlineModeManager(), offlineImageLoader(), webViewClientDelegates(), deepLinkHandler(), this::serverPropertiesPreferences, this::appseeAnalyticsTracker, footerButtonBinder(), documentRepository(), this::themeColors, () -> null, null, new activitystream.ClickableSpanBuilder(deepLinkRouter()), new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()));
    }

    private com.zennetec.mobilesky.ui.documents.templates.cells.CellsViewModel cellsViewModel() {
      com.zennetec.mobilesky.ui.documents.templates.cells.CellsViewModel instance = com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment_MembersInjector.newViewModel(application(), documentRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::appseeAnalyticsTracker, this::serverPropertiesPreferences, chartReportRepository(), this::emptyStateCache, clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), eventActionRepository(), pendingWbaRegistry(), networkConnectivityMonitor());
      injectAttachmentUploadViewModel(instance);
      return instance;
    }

    // A form's embedded parts past its fields: the links page (its view model is the activity stream's).
    private void injectRedirectionListFragment(com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragment instance) {
      injectDocumentFragment(instance);
      com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragmentMembersInjector.injectUiState(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragmentMembersInjector.injectAnalyticsProvider(instance, this::appseeAnalyticsTracker);
    }

    // The activity stream's work note editor.
    private void injectAddWorkNotesActivity(com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, documentScreensAndroidInjector());
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
      instance.themeColors = liveDataOfThemeColors();
      instance.viewModelFactory = viewModelProviderOfFactory();
      instance.theme = themeColors();
    }

    // The record form's activity stream (its rows: allowCopying lets a note's text be selected).
    private void injectActivityStreamFragment(com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment instance) {
      injectDocumentFragment(instance);
      com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragmentMembersInjector.injectAdapter(instance, new activitystream.ActivityStreamAdapter(offlineModeManager(), offlineImageLoader(), new activitystream.ClickableSpanBuilder(deepLinkRouter()), true, liveDataOfThemeColors(), new app.activitystream.ui.ClockTimeBinder(new app.activitystream.properties.ActivityStreamPropertyProvider(new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()))), new com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityItemTypeMapper()));
      com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragmentMembersInjector.injectAttachmentPolicy(instance, apiVersion());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragmentMembersInjector.injectAnalyticsTracker(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragmentMembersInjector.injectConnectivityChecker(instance, networkConnectivityMonitor());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragmentMembersInjector.injectGson(instance, gson());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragmentMembersInjector.injectConnectionState(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragmentMembersInjector.injectSessionManager(instance, restClient());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragmentMembersInjector.injectThemeLiveData(instance, liveDataOfThemeColors());
    }

    private com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel activityStreamViewModel() {
      com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel instance = new com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel(application(), documentRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::appseeAnalyticsTracker, this::serverPropertiesPreferences, chartReportRepository(), this::emptyStateCache, clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), eventActionRepository(), pendingWbaRegistry(), networkConnectivityMonitor());
      injectAttachmentUploadViewModel(instance);
      com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenterMembersInjector.injectTracker(instance, offlineImageLoader());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenterMembersInjector.injectAttachmentPolicy(instance, apiVersion());
      return instance;
    }

    private void injectSearchTemplateFragment(com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragment instance) {
      injectDocumentFragment(instance);
      com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragmentMembersInjector.injectAdapter(instance, app.activitystream.callbacks.NavigationAdapterFactory.newInstance());
      com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragmentMembersInjector.injectAnalyticsProvider(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragmentMembersInjector.injectUiState(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragmentMembersInjector.injectInputMethodManager(instance, app.di.InputMethodManagerFactory.provideInputMethodManager(appModule, context()));
    }

    private com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateViewModel searchTemplateViewModel() {
      com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateViewModel instance = new com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateViewModel(application(), documentRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::appseeAnalyticsTracker, this::serverPropertiesPreferences, chartReportRepository(), this::emptyStateCache, clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), eventActionRepository(), pendingWbaRegistry(), networkConnectivityMonitor());
      injectAttachmentUploadViewModel(instance);
      return instance;
    }

    private ui.footer.FooterButtonBinder footerButtonBinder() {
      return new ui.footer.FooterButtonBinder(this::appseeAnalyticsTracker, this::themeColors, themeColorsLiveData(), app.di.SdkPropertiesFactory.proxyProvideSdkProperties(appModule, restClient()), this::serverPropertiesPreferences, offlineModeManager());
    }

    private app.attachment.AttachmentCoordinator attachmentCoordinator() {
      return app.attachment.ViewModelMapFactory.newInstance(MapBuilder.<Integer, app.attachment.AttachmentCoordinator.AttachmentCollector>newMapBuilder(5).put(102, com.zennetec.mobilesky.utils.FileCacheFactory.newInstance(permissionDelegate(), attachmentsDirFile(), intentFactory())).put(103, com.zennetec.mobilesky.utils.FileStoreFactory.newInstance(permissionDelegate(), attachmentsDirFile(), intentFactory())).put(104, com.zennetec.mobilesky.utils.ContextServiceFactory.newInstance(context(), intentFactory())).put(105, new com.zennetec.mobilesky.utils.FileExplorerAttachmentSource(context(), intentFactory())).put(107, com.zennetec.mobilesky.utils.NoArgsFactory.create()).put(108, com.zennetec.mobilesky.utils.IntentHandlerFactory.newInstance(intentFactory(), attachmentRetryManager())).build());
    }

    private app.attachments.failure.AttachmentRetryManager attachmentRetryManager() {
      return app.attachments.failure.ViewModelFactory2.newInstance(this::serverPropertiesPreferences, pinSecurityChecker(), () -> chatSession().getAttachmentFileStore(), () -> chatSession().getAttachmentFailureRepository(), isDebugBoolean(), fileUtils());
    }

    private com.zennetec.mobilesky.utils.PendingWbaRegistry pendingWbaRegistry;

    private com.zennetec.mobilesky.utils.PendingWbaRegistry pendingWbaRegistry() {
      if (pendingWbaRegistry == null) {
        pendingWbaRegistry = new com.zennetec.mobilesky.utils.PendingWbaRegistry();
      }
      return pendingWbaRegistry;
    }

    private void injectAttachmentUploadViewModel(com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel instance) {
      com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectAttachmentsFolder(instance, attachmentsDirFile());
      com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectSession(instance, attachmentCoordinator());
      com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectStorage(instance, fileStore());
      com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectConnectivity(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectUploadState(instance, new com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider());
      com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectRestClient(instance, restClient());
      com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectAttachmentDownloader(instance, chatSession().getFileDownloader());
      com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectUploadManager(instance, new app.velvirex.AttachmentUploader(instance.session, fileStore(), offlineModeManager(), this::offlineAttachmentUpdater, this::restClient, context(), this::documentRepository, this::restClient));
      com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel_MembersInjector.injectFailedFileStore(instance, attachmentRetryManager());
    }

    private void injectPreviewMediaActivity(com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivityMembersInjector.injectStorage(instance, fileStore());
      com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivityMembersInjector.injectIntentFactory(instance, intentFactory());
      com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivityMembersInjector.injectSettings(instance, offlineImageLoader());
      com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivityMembersInjector.injectSdkClient(instance, deviceCapabilities());
      com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivityMembersInjector.injectState(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivityMembersInjector.injectNavigator(instance, themedActivityHelper(instance));
    }

    // The in-app PDF viewer, where attachments may not be handed to another app.
    private void injectPdfViewActivity(com.zennetec.mobilesky.ui.core.activity.PdfViewActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.injectStorage(instance, fileStore());
      com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.injectIntentFactory(instance, intentFactory());
      com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.injectUiHelper(instance, new com.zennetec.mobilesky.ui.utils.ActivityStreamUtils(context()));
      com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.injectSdkClient(instance, deviceCapabilities());
      com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.injectState(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.injectNavigator(instance, themedActivityHelper(instance));
    }

    // The editor a photo opens in before it is uploaded, with image annotation on.
    private void injectImageAnnotationActivity(com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
      instance.securityPolicy = deviceCapabilities();
      instance.themeColorsLiveData = liveDataOfThemeColors();
      instance.storage = fileStore();
      instance.intentFactory = intentFactory();
      instance.imageAnnotationViewModelAssistedFactory = new imageannotation.ImageAnnotationFactoryProviderImpl(new imageannotation.ImageVaultSaver(fileStore(), context()), this::appseeAnalyticsTracker);
    }

    // The failure center: the uploads the instance refused, kept on the phone, picked to send again.
    private void injectAttachmentFailureCenterActivity(com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(1)
          .put(com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterFragment>) this::injectAttachmentFailureCenterFragment)
          .build(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
    }

    private void injectAttachmentFailureCenterFragment(com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.attachments.failure.FailureCenterInjector.injectFileVault(instance, fileStore());
      app.attachments.failure.FailureCenterInjector.injectIntentFactory(instance, intentFactory());
      app.attachments.failure.FailureCenterInjector.injectSdkConfig(instance, restClient());
      app.attachments.failure.FailureCenterInjector.injectThemeColorsLiveData(instance, themeColorsLiveData());
      app.attachments.failure.FailureCenterInjector.injectAnalytics(instance, alertDialogFactory());
      app.attachments.failure.FailureCenterInjector.injectViewModelFactory(instance, app.attachments.failure.StateAdapter.create(app.attachments.failure.StateFactory.of(this::attachmentRetryManager)).get());
    }

    // The confirmation that an attachment row's delete asks for.
    private void injectActionConfirmationAttachment(com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationAttachment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectNightMode(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectButtonColorProvider(instance, this::themeColors);
      com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationAttachmentMembersInjector.injectLiveFlag(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationAttachmentMembersInjector.injectStateSource(instance, this::themeColors);
      com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationAttachmentMembersInjector.injectActionHandler(instance, alertDialogFactory());
    }

    private void injectUploadManagerDialog(com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerDialog instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerDialogMembersInjector.injectAnalytics(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerDialogMembersInjector.injectIsUploading(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerDialogMembersInjector.injectMessenger(instance, new com.zennetec.mobilesky.ui.utils.ActivityStreamUtils(context()));
      com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerDialogMembersInjector.injectUploadItems(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerDialogMembersInjector.injectUploadOptions(instance, alertDialogFactory());
    }

    private com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel listTemplateViewModel() {
      com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel instance = com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModelFactory.newInstance(application(), documentRepository(), tabBarRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::appseeAnalyticsTracker, chartReportRepository(), favoritesRepository(), this::serverPropertiesPreferences, reportBodyBuilder(), this::emptyStateCache, clientRefreshManager(), new templates.TemplateService(documentRepository()), networkConnectivityMonitor(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), eventActionRepository(), this::apiVersion, pendingWbaRegistry());
      injectAttachmentUploadViewModel(instance);
      return instance;
    }

    private void injectLaunchActivity(com.zennetec.mobilesky.LaunchActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      app.resources2.LaunchActivityMembersInjector.injectConfigProvider(instance, object());
      app.resources2.LaunchActivityMembersInjector.injectAppPreferences(instance, appPreferences());
      app.resources2.LaunchActivityMembersInjector.injectAppseeAnalyticsTracker(instance, this::appseeAnalyticsTracker);
      app.resources2.LaunchActivityMembersInjector.injectHelper(instance, networkErrorHandler());
      app.resources2.LaunchActivityMembersInjector.injectNetworkConnectivityMonitor(instance, networkConnectivityMonitor());
      app.resources2.LaunchActivityMembersInjector.injectInstallReferrerChecker(instance, installReferrerChecker());
      app.resources2.LaunchActivityMembersInjector.injectDeepLinkRouter(instance, deepLinkRouter2());
      app.resources2.LaunchActivityMembersInjector.injectDeepLinkHandler(instance, deepLinkHandler());
      app.resources2.LaunchActivityMembersInjector.injectOfflineModeTracker(instance, offlineModeManager());
      app.resources2.LaunchActivityMembersInjector.injectPerformanceTraceRepository(instance, performanceTraceReporter());
      app.resources2.LaunchActivityMembersInjector.injectPinManager(instance, pinLockManager());
      app.resources2.LaunchActivityMembersInjector.injectRestClient(instance, restClient());
      app.resources2.LaunchActivityMembersInjector.injectTaskStackBuilderFactory(instance, intentStackBuilderFactory());
      app.resources2.LaunchActivityMembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.resources2.LaunchActivityMembersInjector.injectThemedActivityHelper(instance, themedActivityHelper(instance));
      app.resources2.LaunchActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectEnvironmentManagementActivity(com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(androidInjectorMapOfEnvironmentManagementActivity(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity_MembersInjector.injectThemedActivityHelper(instance, themedActivityHelper(instance));
      com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity_MembersInjector.injectSdkClient(instance, restClient());
      com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity_MembersInjector.injectPushNotificationPermissionHelper(instance, postNotificationPermissionHelper());
      com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity_MembersInjector.injectPreferences(instance, appPreferences());
      com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity_MembersInjector.injectOfflineController(instance, offlineActivityController(instance));
      com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity_MembersInjector.injectOfflineModeManager(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity_MembersInjector.injectBravoTecEnabledFlagProvider(instance, this::bravoTecEnabledFlagProviderBoolean);
      com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity_MembersInjector.injectEnvironmentRepository(instance, environmentRepository());
      com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity_MembersInjector.injectEnvironmentErrorHandler(instance, loginErrorReporter());
      com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity_MembersInjector.injectEnvironmentModel(instance, environmentModel());
    }

    private com.zennetec.mobilesky.utils.MemoryTrimCallback memoryTrimCallback() {
      return new com.zennetec.mobilesky.utils.MemoryTrimCallback(crashLogger());
    }

    private com.zennetec.mobilesky.utils.WebViewCachePrimer webViewCachePrimer(androidx.appcompat.app.AppCompatActivity instance) {
      return new com.zennetec.mobilesky.utils.WebViewCachePrimer(new app.velvirex.AuthenticatedWebViewProvider(appCompatActivity(instance)), apiVersion(), homepageLoadingCompleteTracker(), () -> new app.di.auth.NetworkTokenWebViewClient(new app.auth.device.WebViewClientNetworkTokenHandler(restClient(), deviceRegistrationManager())), webViewClientDelegates(), offlineModeManager(), networkConnectivityMonitor(), new com.zennetec.mobilesky.utils.UrlEntryProvider(), appDispatchers());
    }

    private com.zennetec.mobilesky.ui.analytics.AnalyticsPresenter analyticsPresenter() {
      return new com.zennetec.mobilesky.ui.analytics.AnalyticsPresenter(this::appseeAnalyticsTracker, restClient(), this::impersonationViewModel);
    }

    private com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory destinationFragmentFactory() {
      return new com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory(documentRepository(), offlineModeManager(), resources(), apiVersionProvider(), virtualAgentManager());
    }

    private com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuNavigator dynamicMenuNavigator() {
      return new com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuNavigator(destinationFragmentFactory(), new app.globalsearch.SearchTransition(), this::appseeAnalyticsTracker, new app.screen.rotation.OrientationResetter(), formRotationController(), offlineModeManager());
    }

    private app.toolbar.ScreenRouter screenRouter(androidx.appcompat.app.AppCompatActivity instance) {
      return new app.toolbar.ScreenRouter(appCompatActivity(instance), uiRulesProcessor(), new app.parameter2.UiRulesErrorPresenter(detailedErrorPresenter(), this::themeColors));
    }

    private app.nass.ThemeHelper themeHelper() {
      return app.di.ThemeHelperFactory.provideThemeHelper(chatSession());
    }

    private com.zennetec.mobilesky.ui.offline.CacheManagementLifecycleObserver cacheManagementLifecycleObserver(androidx.appcompat.app.AppCompatActivity instance) {
      return com.zennetec.mobilesky.ui.offline.CacheManagementLifecycleObserver_Factory.newInstance(appCompatActivity(instance), app.di.OfflineCacheFactory.provideOfflineCache(appModule, restClient()));
    }

    private app.alerts.AlertBodyFormatter alertBodyFormatter() {
      return app.di.AlertBodyFormatterFactory.provideAlertBodyFormatter(resources());
    }

    private com.zennetec.mobilesky.utils.ReauthManager reauthManager() {
      return reauthManagerProvider.get();
    }

    private com.zennetec.sdk.analytics.AppScopeResolver appScopeResolver() {
      return new com.zennetec.sdk.analytics.AppScopeResolver(gson(), metadataRepository());
    }

    private com.zennetec.mobilesky.utils.ChatActionHelper chatActionHelper() {
      return new com.zennetec.mobilesky.utils.ChatActionHelper(apiVersion(), this::serverPropertiesPreferences, virtualAgentLauncher(), restClient(), virtualAgentManager());
    }

    private offline.snackbar.OfflineSnackBarPresenter offlineSnackBarPresenter() {
      return new offline.snackbar.OfflineSnackBarPresenter(offlineTransitionFeatureConditionHelper(), offlineSnackbarController());
    }

    private void injectLockScreenActivity(com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivityMembersInjector.injectDeviceCapabilities(instance, deviceCapabilities());
      com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivityMembersInjector.injectThemedActivityHelper(instance, themedActivityHelper(instance));
      com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivityMembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivityMembersInjector.injectPinStore(instance, pinLockManager());
      com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivityMembersInjector.injectAppPreferences(instance, appPreferences());
      com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivityMembersInjector.injectEnvironmentRepository(instance, environmentRepository());
    }

    private void injectAuthPinActivity(com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity_MembersInjector.injectDeviceCapabilities(instance, deviceCapabilities());
      com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity_MembersInjector.injectPinStore(instance, pinLockManager());
      com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity_MembersInjector.injectEnvironmentRepository(instance, environmentRepository());
      com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity_MembersInjector.injectThemedActivityHelper(instance, themedActivityHelper(instance));
      com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity_MembersInjector.injectPinKeyHandler(instance, new com.zennetec.mobilesky.ui.pin.PinKeyEventHandler());
      com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity_MembersInjector.injectAppPreferences(instance, appPreferences());
    }

    private void injectCreatePinActivity(com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivityMembersInjector.injectDeviceCapabilities(instance, deviceCapabilities());
      com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivityMembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivityMembersInjector.injectThemedActivityHelper(instance, themedActivityHelper(instance));
      com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivityMembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivityMembersInjector.injectPinKeyHandler(instance, new com.zennetec.mobilesky.ui.pin.PinKeyEventHandler());
    }

    private void injectSecuritySettingsActivity(com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
      com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity_MembersInjector.injectIsDark(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity_MembersInjector.injectWindowStyler(instance, deviceCapabilities());
      com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity_MembersInjector.injectThemedActivityHelper(instance, themedActivityHelper(instance));
      com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectSecuritySettingsFragment(com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment instance, com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity activity) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment_MembersInjector.injectPinState(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment_MembersInjector.injectNavigator(instance, themedActivityHelper(activity));
      com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectDeepLinkLaunchRedirectionActivity(com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.serviceNow = restClient();
      instance.appseeAnalyticsTracker = this::appseeAnalyticsTracker;
      instance.appseePreferencesActivityPresenter = analyticsPresenter();
      instance.deepLinkParamsDecoder = new app.deeplink.DeepLinkParamsParser(gson());
      instance.offlineModeTracker = offlineModeManager();
      instance.environmentStatusRepository = environmentStatusRepository();
      instance.instanceMatchChecker = new com.zennetec.mobilesky.utils.InstanceIdValidator(hashUtils(), instanceIdProviderStringProvider, environmentStatusRepository(), bravoTecManager());
      instance.hashUtils = hashUtils();
      instance.popupsVisibilityTracker = popupVisibilityTracker();
      instance.zeroTrustAccessManager = tokenAccessHandler();
    }

    private void injectAppseePreferencesActivity(com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
      instance.themeColorsLiveData = liveDataOfThemeColors();
      instance.appseeTrackerProvider = this::appseeAnalyticsTracker;
      instance.consentTracker = themedActivityHelper(instance);
      instance.viewModelFactory = viewModelFactory2();
    }

    private void injectDebugDrawerTransactionDetailFragment(com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.injection.debug.DebugDrawerTransactionDetailFragmentInjector.injectApiVersion(instance, apiVersion());
      app.injection.debug.DebugDrawerTransactionDetailFragmentInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
    }

    private void injectStackTraceActivity(com.zennetec.mobilesky.ui.environments.StackTraceActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      com.zennetec.mobilesky.ui.environments.StackTraceActivity_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.environments.StackTraceActivity_MembersInjector.injectIntentFactory(instance, intentFactory());
      com.zennetec.mobilesky.ui.environments.StackTraceActivity_MembersInjector.injectThemedActivityHelper(instance, themedActivityHelper(instance));
      com.zennetec.mobilesky.ui.environments.StackTraceActivity_MembersInjector.injectDeviceCapabilities(instance, deviceCapabilities());
    }

    private void injectDetailedErrorDialogFragment(com.zennetec.mobilesky.ui.error.DetailedErrorDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.themedAlertDialog = alertDialogFactory();
    }

    private void injectDebugDrawerHistoryActivity(com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.injection.debug.DebugDrawerHistoryActivityInjector.injectDebugTraceRepository(instance, debugTraceRepository());
      app.injection.debug.DebugDrawerHistoryActivityInjector.injectDeviceCapabilities(instance, deviceCapabilities());
      app.injection.debug.DebugDrawerHistoryActivityInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.injection.debug.DebugDrawerHistoryActivityInjector.injectThemedActivityHelper(instance, themedActivityHelper(instance));
    }

    private void injectDebugDrawerTraceActivity(com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(1)
          .put(com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment>) this::injectDebugDrawerTransactionDetailFragment)
          .build(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.injection.debug.DebugDrawerTraceActivityInjector.injectDeviceCapabilities(instance, deviceCapabilities());
      app.injection.debug.DebugDrawerTraceActivityInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.injection.debug.DebugDrawerTraceActivityInjector.injectThemedActivityHelper(instance, themedActivityHelper(instance));
      com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity_MembersInjector.injectDebugTraceRepository(instance, debugTraceRepository());
      com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity_MembersInjector.injectApiVersion(instance, apiVersion());
    }

    private void injectOfflineBackgroundSyncService(com.zennetec.mobilesky.push.OfflineBackgroundSyncService instance) {
      app.notifications.OfflineBackgroundSyncServiceMembersInjector.injectOfflineSnackbarBuilder(instance, offlineSnackbarController());
      app.notifications.OfflineBackgroundSyncServiceMembersInjector.injectSyncHandler(instance, offlineCacheManager());
    }

    private void injectSkyPushMessagingService(com.zennetec.mobilesky.push.SkyPushMessagingService instance) {
      com.zennetec.mobilesky.push.SkyPushMessagingServiceMembersInjector.injectPushHandler(instance, pushMessagingHandler());
    }

    // Push notifications: a notification's actions and dismissal, the screen a tapped push opens.
    private void injectNotificationActionService(com.zennetec.mobilesky.push.NotificationActionService instance) {
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectSdkClient(instance, restClient());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectNotificationManager(instance, app.di.NotificationManagerFactory.provideNotificationManager(appModule, context()));
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectThemeColors(instance, themeColors());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectNetworkHelper(instance, new com.zennetec.mobilesky.utils.DeviceHelper());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectNotificationAppseeTracker(instance, notificationAnalyticsTracker());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectRepository(instance, pushNotificationsRepository());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectInlineReplyTimerProvider(instance, com.zennetec.mobilesky.push.NotificationActionService.InlineReplyTimer::new);
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectNotificationbuilder(instance, new app.notifications.NotificationFactory(context(), themeRepository()));
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectEnvironmentRepository(instance, environmentRepository());
      com.zennetec.mobilesky.push.NotificationActionServiceMembersInjector.injectMultiBravoTecManager(instance, bravoTecManager());
    }

    private void injectDismissNotificationReceiver(com.zennetec.mobilesky.push.DismissNotificationReceiver instance) {
      app.notifications.DismissNotificationReceiverMembersInjector.injectIntentFactory(instance, intentFactory());
    }

    private void injectPushNotificationLaunchRedirectionActivity(com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity_MembersInjector.injectNotificationManager(instance, app.di.NotificationManagerFactory.provideNotificationManager(appModule, context()));
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity_MembersInjector.injectUserSession(instance, restClient());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity_MembersInjector.injectNotificationPresenterProvider(instance, this::notificationAnalyticsTracker);
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsPresenter());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity_MembersInjector.injectPinManager(instance, pinLockManager());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity_MembersInjector.injectOfflineModeManager(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity_MembersInjector.injectEnvironmentStatusRepository(instance, environmentStatusRepository());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity_MembersInjector.injectZtaChecker(instance, bravoTecManager());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity_MembersInjector.injectPopupVisibilityTracker(instance, popupVisibilityTracker());
      com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity_MembersInjector.injectZtaPushHandler(instance, tokenAccessHandler());
    }

    private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> androidInjectorMapOfSingleTabActivity() {
      return MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(2)
          .put(com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment>) this::injectUnavailableOfflineFragment)
          .put(com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment>) this::injectOfflineSettingsFragment)
          .put(com.zennetec.mobilesky.ui.offline.NonCancelableSyncProgressDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.NonCancelableSyncProgressDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.NonCancelableSyncProgressDialogFragment>) this::injectSyncDialog)
          .put(com.zennetec.mobilesky.ui.offline.OfflineSyncFailedDialog.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.OfflineSyncFailedDialog>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.OfflineSyncFailedDialog>) this::injectSyncDialog)
          .put(com.zennetec.mobilesky.ui.offline.ClearCacheConfirmationDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.ClearCacheConfirmationDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.ClearCacheConfirmationDialogFragment>) this::injectSyncDialog)
          .put(com.zennetec.mobilesky.ui.offline.CacheExpiredDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.CacheExpiredDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.CacheExpiredDialogFragment>) this::injectSyncDialog)
          .put(com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment>) this::injectInternalLinkRoutingFragment)
          .put(com.zennetec.mobilesky.deeplink.InstanceMismatchDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.InstanceMismatchDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.deeplink.InstanceMismatchDialogFragment>) this::injectInstanceMismatchDialogFragment)
          .putAll(androidInjectorMapOfDocumentScreens())
          .build();
    }

    private void injectInternalLinkRoutingFragment(com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.viewModelFactory = viewModelFactory2();
      instance.themeColors = liveDataOfThemeColors();
      instance.internalLinkRoutingErrorHandler = new com.zennetec.mobilesky.deeplink.DeepLinkErrorPresenter();
      instance.externalBrowserManager = urlOpener();
      instance.customTabsOptions = this::customTabsOptions;
      instance.serviceNow = restClient();
      instance.appseeAnalyticsTracker = this::appseeAnalyticsTracker;
      instance.documentRepository = documentRepository();
      instance.browserMatcherProvider = this::requestConfig;
    }

    private void injectMobileDeepLinkActivity(com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.viewModelFactory = viewModelFactory2();
      instance.isDark = liveDataOfBoolean();
    }

    private void injectInstanceMismatchDialogFragment(com.zennetec.mobilesky.deeplink.InstanceMismatchDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.isDark = liveDataOfBoolean();
    }

    private app.deeplink.UniversalLinkHandler universalLinkHandler() {
      return new app.deeplink.UniversalLinkHandler(restClient(), documentRepository(), resources(), appseeAnalyticsTracker(), offlineModeManager(), new app.velvirex.VelvirexDestinationFactory(), new app.deeplink.UniversalLinkMapper(), this::serverPropertiesPreferences);
    }

    private app.deeplink.DeepLinkViewModel deepLinkViewModel() {
      return new app.deeplink.DeepLinkViewModel(new com.zennetec.mobilesky.deeplink.DeepLinkResolver(context(), restClient(), new app.deeplink.DeepLinkParamsParser(gson()), universalLinkHandler(), instanceIdValidator(), deepLinkHandler(), documentRepository(), new app.deeplink.ActionButtonLauncher(restClient()), appseeAnalyticsTracker(), new app.velvirex.VelvirexDestinationFactory()), pushNotificationsRepository(), universalLinkHandler(), deepLinkHandler(), environmentRepository(), resources(), hashUtils(), new app.deeplink.ActionButtonLauncher(restClient()), new app.velvirex.VelvirexDestinationFactory());
    }

    private void injectGeolocationSettingsActivity(com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>singletonMap(com.zennetec.mobilesky.ui.location.LocationTrackingDurationPicker.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.location.LocationTrackingDurationPicker>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.location.LocationTrackingDurationPicker>) this::injectLocationTrackingDurationPicker), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
      new com.zennetec.mobilesky.ui.location.GeolocationSettingsActivityMembersInjector(this::liveDataOfBoolean, this::deviceCapabilities, this::liveDataOfThemeColors, () -> themedActivityHelper(instance), this::viewModelProviderOfFactory).injectMembers(instance);
    }

    private void injectLocationTrackingDurationPicker(com.zennetec.mobilesky.ui.location.LocationTrackingDurationPicker instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      new com.zennetec.mobilesky.ui.location.LocationTrackingDurationPickerMembersInjector(this::geolocationPreferences, this::liveDataOfBoolean, this::themeColors).injectMembers(instance);
    }

    private void injectGeolocationTrackingService(com.zennetec.mobilesky.location.GeolocationTrackingService instance) {
      com.zennetec.mobilesky.location.GeolocationTrackingServiceMembersInjector.injectTrackingHandlerProvider(instance, () -> com.zennetec.mobilesky.location.GeolocationUpdatesHandlerFactory.newInstance(fusedLocationProviderClient(), () -> com.zennetec.mobilesky.location.GeolocationLocationCallbackFactory.newInstance(locationRepository()), this::geolocationPreferences));
      com.zennetec.mobilesky.location.GeolocationTrackingServiceMembersInjector.injectHelper(instance, com.zennetec.mobilesky.utils.NotificationHelperFactory.newInstance(app.di.TaskStackBuilderFactory.provideTaskStackBuilder(context()), app.di.NotificationBuilderFactory.provideNotificationBuilder(context())));
    }

    private com.google.android.gms.location.FusedLocationProviderClient fusedLocationProviderClient() {
      // Play services' fused provider where the phone has Play services; the platform's location (stubs/fused-location) where it has not.
      return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context()) == com.google.android.gms.common.ConnectionResult.SUCCESS
          ? com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context()) : new stubs.location.HostFusedLocationClient(context());
    }

    private void injectGeolocationUploadIntentService(com.zennetec.mobilesky.location.GeolocationUploadIntentService instance) {
      new com.zennetec.mobilesky.location.GeolocationUploadIntentServiceInjector(this::geolocationUploader, this::offlineModeManager).injectMembers(instance);
    }

    private com.zennetec.mobilesky.utils.InstanceIdValidator instanceIdValidator() {
      return new com.zennetec.mobilesky.utils.InstanceIdValidator(hashUtils(), instanceIdProviderStringProvider, environmentStatusRepository(), bravoTecManager());
    }

    private app.notifications.PushMessageHandler pushMessageHandler() {
      return new app.notifications.PushMessageHandler(offlineSyncManager(), environmentRepository(), appPreferences(), app.di.RequestFactory.provideRequest(appModule, new app.telemetry.LogoutEventLogger(firebaseAnalytics())), new app.notifications.SilentPushLogoutDelegate(), new app.notifications.OfflineSyncScheduler(new app.notifications.SyncWorkerFactory(restClient()), new app.notifications.OfflineSyncWorkerFactory(offlineCacheManager()), workManagerComponent.getWorkManager()));
    }

    private app.notifications.PushNotifier pushNotifier() {
      return new app.notifications.PushNotifier(context(), app.di.NotificationManagerFactory.provideNotificationManager(appModule, context()), pushNotificationsRepository(), new app.notifications.SoundChannelManager(context(), audioAttributes()), new app.notifications.NotificationFactory(context(), themeRepository()), environmentRepository(), instanceIdValidator(), bravoTecManager());
    }

    private app.notifications.PushMessagingHandler pushMessagingHandler() {
      return new app.notifications.PushMessagingHandler(restClient(), new app.notifications.PushFilter(restClient(), instanceIdValidator(), bravoTecManager()), pushMessageHandler(), pushNotifier(), offlineModeManager(), gson());
    }

    private void injectSingleTabActivity(com.zennetec.mobilesky.ui.SingleTabActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
      instance.destinationFragmentFactory = destinationFragmentFactory();
      instance.restClient = restClient();
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(androidInjectorMapOfSingleTabActivity(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
    }

    private void injectTabsActivity(com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(androidInjectorMapOfTabsActivity(instance), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectBadgeSource(instance, customLanguageRepository());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectSdkConfig(instance, deviceCapabilities());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectOfflineStore(instance, offlineActivityController(instance));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectPropertiesStore(instance, serverPropertiesPreferences());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectNotificationRepository(instance, pushNotificationsRepository());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectTabBadgePullerProvider(instance, this::tabBadgePuller);
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectCurrentTab(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectTabStateHolder(instance, themedActivityHelper(instance));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectPreferenceStore(instance, memoryTrimCallback());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectUserSession(instance, refreshController());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectSdkSession(instance, restClient());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectSdkClientProvider(instance, this::virtualAgentManager);
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectNetworkMonitor(instance, webViewCachePrimer(instance));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectOfflineSyncer(instance, offlineSnackbarController());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectOfflineStatus(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectResourceProvider(instance, tokenAccessHandler());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectActionManager(instance, app.di.TabsActionManagerFactory.provideActionManager(instance));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectNavigator(instance, appPreferences());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectAnalyticsProvider(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectAnalyticsHelper(instance, analyticsPresenter());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectPushHandler(instance, new app.velvirex.VelvirexDestinationFactory());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectSettingsBadgeSource(instance, outboxViewModel());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectDocumentRepository(instance, documentRepository());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectAppState(instance, dynamicMenuNavigator());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectLanguageChangeUseCase(instance, moreTabLanguageChangeUseCase());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectBridgeHelper(instance, deepLinkHandler());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectDeepLinkRouter(instance, deepLinkRouter2());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectUiHelper(instance, new com.zennetec.mobilesky.ui.utils.ActionBinder(snackbarAlertGrouper()));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectDashboardViewModel(instance, tabBarRepository());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectScreenRouter(instance, screenRouter(instance));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectSession(instance, themeHelper());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectEventBus(instance, notificationAnalyticsTracker());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectNotificationManager(instance, notificationManager());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectLifecycleHelper(instance, postNotificationPermissionHelper());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectLogger(instance, permissionDelegate());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectDialogManager(instance, performanceTraceReporter());
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectCacheObserver(instance, cacheManagementLifecycleObserver(instance));
      com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivityMembersInjector.injectFeatureFlags(instance, offlineModeManager());
    }

    private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> androidInjectorMapOfTabsActivity(com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity activity) {
      // The tab fragments' injectors are children of the activity's: they bind the activity itself
      // (it is their EnvironmentLauncherOwner).
      return MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(4)
          .put(com.zennetec.mobilesky.ui.homepage.AlpFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.homepage.AlpFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.homepage.AlpFragment>) fragment -> injectAlpFragment(fragment, activity))
          .put(com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment>) fragment -> injectSettingsFragment(fragment, activity))
          .put(com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesFragment>) this::injectSettingsPreferencesFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalFragment>) this::injectSettingsLegalFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateSearchListFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateSearchListFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateSearchListFragment>) this::injectImpersonateSearchListFragment)
          .put(com.zennetec.mobilesky.settings.presentation.SettingsThemeFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.settings.presentation.SettingsThemeFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.settings.presentation.SettingsThemeFragment>) this::injectSettingsThemeFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.SettingsSwipeFromEdgeFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.SettingsSwipeFromEdgeFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.SettingsSwipeFromEdgeFragment>) this::injectSettingsSwipeFromEdgeFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.raldatra.ui.FirstDayOfWeekPreferencesFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.raldatra.ui.FirstDayOfWeekPreferencesFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.raldatra.ui.FirstDayOfWeekPreferencesFragment>) this::injectFirstDayOfWeekPreferencesFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.TemporaryBannerSettingsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.TemporaryBannerSettingsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.TemporaryBannerSettingsFragment>) this::injectTemporaryBannerSettingsFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.setting.LogSettingFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.setting.LogSettingFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.setting.LogSettingFragment>) this::injectLogSettingFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.setting.DiagnosticsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.setting.DiagnosticsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.setting.DiagnosticsFragment>) this::injectDiagnosticsFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.setting.language.LanguageChannelPreferencesFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.setting.language.LanguageChannelPreferencesFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.setting.language.LanguageChannelPreferencesFragment>) this::injectLanguageChannelPreferencesFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.setting.language.InstanceLanguageFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.setting.language.InstanceLanguageFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.setting.language.InstanceLanguageFragment>) this::injectInstanceLanguageFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageFragment>) this::injectSettingsLanguageFragment)
          .put(com.zennetec.mobilesky.ui.push.PushNotificationsListFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.push.PushNotificationsListFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.push.PushNotificationsListFragment>) fragment -> injectPushNotificationsListFragment(fragment, activity))
          .put(com.zennetec.mobilesky.ui.analytics.AppseeSettingsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.analytics.AppseeSettingsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.analytics.AppseeSettingsFragment>) this::injectAppseeSettingsFragment)
          .put(com.zennetec.mobilesky.ui.core.fragment.PdfViewFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.core.fragment.PdfViewFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.core.fragment.PdfViewFragment>) this::injectPdfViewFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragment>) this::injectSettingsNotificationsFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment>) this::injectNotificationChannelPreferencesFragment)
          .put(com.zennetec.mobilesky.ui.dynamic_menu.FavoritesFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.FavoritesFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.FavoritesFragment>) fragment -> injectFavoritesFragment(fragment, activity))
          .put(com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment>) this::injectUnavailableOfflineFragment)
          .put(com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment>) this::injectOfflineSettingsFragment)
          .put(com.zennetec.mobilesky.ui.offline.OutboxFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.OutboxFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.OutboxFragment>) fragment -> injectOutboxFragment(fragment, activity))
          .put(com.zennetec.mobilesky.ui.offline.NonCancelableSyncProgressDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.NonCancelableSyncProgressDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.NonCancelableSyncProgressDialogFragment>) this::injectSyncDialog)
          .put(com.zennetec.mobilesky.ui.offline.OfflineSyncFailedDialog.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.OfflineSyncFailedDialog>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.OfflineSyncFailedDialog>) this::injectSyncDialog)
          .put(com.zennetec.mobilesky.ui.offline.ClearCacheConfirmationDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.ClearCacheConfirmationDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.ClearCacheConfirmationDialogFragment>) this::injectSyncDialog)
          .put(com.zennetec.mobilesky.ui.offline.CacheExpiredDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.CacheExpiredDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.offline.CacheExpiredDialogFragment>) this::injectSyncDialog)
          .putAll(androidInjectorMapOfDocumentScreens())
          .putAll(androidInjectorMapOfParameterScreens())
          .put(com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment>) fragment -> injectSecuritySettingsFragment(fragment, activity))
          .put(com.zennetec.mobilesky.ui.dynamic_menu.device_registration.SettingsDeviceRegistrationFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.device_registration.SettingsDeviceRegistrationFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.device_registration.SettingsDeviceRegistrationFragment>) this::injectSettingsDeviceRegistrationFragment)
          .put(com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment>) this::injectInternalLinkRoutingFragment)
          .put(com.zennetec.mobilesky.deeplink.InstanceMismatchDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.InstanceMismatchDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.deeplink.InstanceMismatchDialogFragment>) this::injectInstanceMismatchDialogFragment)
          .put(com.zennetec.mobilesky.ui.velvirex.VelvirexFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.velvirex.VelvirexFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.velvirex.VelvirexFragment>) this::injectVelvirexFragment)
          .put(com.zennetec.mobilesky.ui.applist.AppsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.applist.AppsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.applist.AppsFragment>) fragment -> injectAppsFragment(fragment, activity))
          .put(com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragment>) fragment -> injectMoreTabFragment(fragment, activity))
          .put(com.zennetec.mobilesky.ui.reportslist.FoldersFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.reportslist.FoldersFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.reportslist.FoldersFragment>) this::injectFoldersFragment)
          .put(com.zennetec.mobilesky.ui.search.GlobalSearchFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.GlobalSearchFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.search.GlobalSearchFragment>) this::injectGlobalSearchFragment)
          .put(com.zennetec.mobilesky.ui.search.GlobalSearchResultsSeeAllFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.GlobalSearchResultsSeeAllFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.search.GlobalSearchResultsSeeAllFragment>) this::injectGlobalSearchResultsSeeAllFragment)
          .put(com.zennetec.mobilesky.ui.dialogs.ErrorDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dialogs.ErrorDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dialogs.ErrorDialogFragment>) this::injectErrorDialogFragment)
          .put(com.zennetec.mobilesky.ui.debug.SettingsDebugFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.SettingsDebugFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.debug.SettingsDebugFragment>) this::injectSettingsDebugFragment)
          .put(com.zennetec.mobilesky.ui.debug.AMBDebugFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.AMBDebugFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.debug.AMBDebugFragment>) this::injectAMBDebugFragment)
          .put(com.zennetec.mobilesky.ui.mock.SGVMockListFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.mock.SGVMockListFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.mock.SGVMockListFragment>) this::injectSGVMockListFragment)
          .put(com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment>) this::injectNetworkMetricsFragment)
          .put(com.zennetec.mobilesky.ui.search.filter.FilterListFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.filter.FilterListFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.search.filter.FilterListFragment>) this::injectFilterListFragment)
          .put(com.zennetec.mobilesky.ui.search.filter.MultipleSelectFacetDetailFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.filter.MultipleSelectFacetDetailFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.search.filter.MultipleSelectFacetDetailFragment>) this::injectMultipleSelectFacetDetailFragment)
          .put(com.zennetec.mobilesky.ui.search.filter.SingleSelectFacetDetailFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.filter.SingleSelectFacetDetailFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.search.filter.SingleSelectFacetDetailFragment>) this::injectSingleSelectFacetDetailFragment)
          .build();
    }

    private void injectMoreTabFragment(com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragment instance, com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity activity) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragmentMembersInjector.injectAnalyticsTracker(instance, analyticsReporter());
      com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragmentMembersInjector.injectTabBarRepository(instance, tabBarRepository());
      com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragmentMembersInjector.injectTabSelectionListener(instance, dynamicMenuViewModel());
      com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragmentMembersInjector.injectAnalyticsProvider(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragmentMembersInjector.injectNotificationRepository(instance, pushNotificationsRepository());
      com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragmentMembersInjector.injectSettingsBadgeSource(instance, outboxViewModel());
      com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragmentMembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragmentMembersInjector.injectTabViewHelper(instance, new tabs.TabViewHelper());
      com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragmentMembersInjector.injectEnvironmentLauncher(instance, activity);
      com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragmentMembersInjector.injectDocumentRepository(instance, documentRepository());
      com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragmentMembersInjector.injectOfflineModeManager(instance, offlineModeManager());
    }

    private void injectFoldersFragment(com.zennetec.mobilesky.ui.reportslist.FoldersFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.reportslist.FoldersFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.reportslist.FoldersFragment_MembersInjector.injectOfflineManager(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.reportslist.FoldersFragment_MembersInjector.injectAnalytics(instance, analyticsReporter());
      com.zennetec.mobilesky.ui.reportslist.FoldersFragment_MembersInjector.injectProperties(instance, this::serverPropertiesPreferences);
      com.zennetec.mobilesky.ui.reportslist.FoldersFragment_MembersInjector.injectAppState(instance, liveDataOfThemeColors());
    }

    private void injectAppsFragment(com.zennetec.mobilesky.ui.applist.AppsFragment instance, com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity activity) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.applist.AppsFragment_MembersInjector.injectAnalytics(instance, analyticsReporter());
      com.zennetec.mobilesky.ui.applist.AppsFragment_MembersInjector.injectEventTracker(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.applist.AppsFragment_MembersInjector.injectSnackbarHelper(instance, networkErrorHandler());
      com.zennetec.mobilesky.ui.applist.AppsFragment_MembersInjector.injectInstanceLauncher(instance, activity);
      com.zennetec.mobilesky.ui.applist.AppsFragment_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandler());
      com.zennetec.mobilesky.ui.applist.AppsFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.applist.AppsFragment_MembersInjector.injectTabBarRepository(instance, tabBarRepository());
      com.zennetec.mobilesky.ui.applist.AppsFragment_MembersInjector.injectPinManager(instance, pinLockManager());
      com.zennetec.mobilesky.ui.applist.AppsFragment_MembersInjector.injectThemeLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.applist.AppsFragment_MembersInjector.injectOfflineManager(instance, offlineModeManager());
    }

    // The error dialog global search shows when the microphone is refused.
    // The debug tools: the debug settings screen and the screens and viewers it opens.
    private void injectSettingsDebugFragment(com.zennetec.mobilesky.ui.debug.SettingsDebugFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.injection.debug.SettingsDebugFragmentInjector.injectAppPreferenceManager(instance, appPreferences());
      app.injection.debug.SettingsDebugFragmentInjector.injectClientScriptLogger(instance, clientScriptLogger());
      app.injection.debug.SettingsDebugFragmentInjector.injectLocalizationManager(instance, localizationManager());
      app.injection.debug.SettingsDebugFragmentInjector.injectDataWipeHandler(instance, new com.zennetec.sdk.auth.AccessDeniedHandler(context(), handler(), telemetry()));
      app.injection.debug.SettingsDebugFragmentInjector.injectDebugPreferences(instance, debugPreferences());
      app.injection.debug.SettingsDebugFragmentInjector.injectEnvironmentRepository(instance, environmentRepository());
      app.injection.debug.SettingsDebugFragmentInjector.injectNetworkMetricsInterceptor(instance, new app.network2.NetworkMetricsInterceptor(restClient().getReporter(), metadataRepository()));
      app.injection.debug.SettingsDebugFragmentInjector.injectIsDark(instance, liveDataOfBoolean());
      app.injection.debug.SettingsDebugFragmentInjector.injectLeakCanaryWrapper(instance, new leaks.LeakCanaryWrapper());
      app.injection.debug.SettingsDebugFragmentInjector.injectMockCustomTranslationsManager(instance, new app.injection.debug.MockCustomTranslationsManager(localizationManager(), appPreferences()));
      app.injection.debug.SettingsDebugFragmentInjector.injectBravoTecManager(instance, bravoTecManager());
      app.injection.debug.SettingsDebugFragmentInjector.injectNetworkMetricsRepository(instance, restCallHistoryStore());
      app.injection.debug.SettingsDebugFragmentInjector.injectPerformanceTraceRepository(instance, performanceTraceReporter());
      app.injection.debug.SettingsDebugFragmentInjector.injectServiceModelGson(instance, new app.popups.di.ServiceModelGson());
      app.injection.debug.SettingsDebugFragmentInjector.injectRestClient(instance, restClient());
      app.injection.debug.SettingsDebugFragmentInjector.injectDeviceRegistrationManager(instance, deviceRegistrationManager());
      app.injection.debug.SettingsDebugFragmentInjector.injectLocalDatabase(instance, restClient().getSqlQueryExecutor());
      app.injection.debug.SettingsDebugFragmentInjector.injectThemeColors(instance, liveDataOfThemeColors());
    }

    private void injectPreferencesViewerActivity(com.zennetec.mobilesky.ui.debug.PreferencesViewerActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.injection.debug.PreferencesViewerActivityInjector.injectViewModelFactory(instance, viewModelFactory2());
    }

    private void injectAMBDebugFragment(com.zennetec.mobilesky.ui.debug.AMBDebugFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.injection.debug.AMBDebugFragmentInjector.injectDebugPresenter(instance, new presenter.DebugPresenter());
      app.injection.debug.AMBDebugFragmentInjector.injectThemeColors(instance, themeColors());
    }

    private void injectSGVMockListFragment(com.zennetec.mobilesky.ui.mock.SGVMockListFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.mock.SGVMockListFragmentMembersInjector.injectAnalyticsProvider(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.mock.SGVMockListFragmentMembersInjector.injectNavigator(instance, dynamicMenuViewModel());
      com.zennetec.mobilesky.ui.mock.SGVMockListFragmentMembersInjector.injectMockProvider(instance, app.di.MockFactory.provideMock(appModule, context(), restClient()));
    }

    private void injectJsMetricsActivity(com.zennetec.mobilesky.ui.debug.JsMetricsActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(1)
          .put(com.zennetec.mobilesky.ui.debug.JsMetricsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.JsMetricsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.debug.JsMetricsFragment>) this::injectJsMetricsFragment)
          .build(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.injection.debug.JsMetricsActivityInjector.injectEnabledState(instance, liveDataOfBoolean());
      app.injection.debug.JsMetricsActivityInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.injection.debug.JsMetricsActivityInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectJsMetricsFragment(com.zennetec.mobilesky.ui.debug.JsMetricsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.injection.debug.JsMetricsFragmentInjector.injectAccessibilityHelper(instance, accessibilityHelper());
      app.injection.debug.JsMetricsFragmentInjector.injectEnabledState(instance, liveDataOfBoolean());
      app.injection.debug.JsMetricsFragmentInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.injection.debug.JsMetricsFragmentInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectNetworkMetricsActivity(com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(1)
          .put(com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment>) this::injectNetworkMetricsFragment)
          .build(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
    }

    private void injectNetworkMetricsFragment(com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.injection.debug.NetworkMetricsFragmentInjector.injectDebugPreferences(instance, debugPreferences());
      app.injection.debug.NetworkMetricsFragmentInjector.injectIsDark(instance, liveDataOfBoolean());
      app.injection.debug.NetworkMetricsFragmentInjector.injectNetworkMetricsRepository(instance, restCallHistoryStore());
      app.injection.debug.NetworkMetricsFragmentInjector.injectThemeColors(instance, liveDataOfThemeColors());
    }

    private void injectErrorDialogFragment(com.zennetec.mobilesky.ui.dialogs.ErrorDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectNightMode(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectButtonColorProvider(instance, this::themeColors);
    }

    // Global search's facets screen and its facet details, over the tabs screen.
    private void injectFilterListFragment(com.zennetec.mobilesky.ui.search.filter.FilterListFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.search.filter.FilterListFragmentInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      app.search.filter.FilterListFragmentInjector.injectThemeColors(instance, liveDataOfThemeColors());
    }

    private void injectMultipleSelectFacetDetailFragment(com.zennetec.mobilesky.ui.search.filter.MultipleSelectFacetDetailFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.search.filter.MultipleSelectFacetDetailFragmentInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      app.search.filter.MultipleSelectFacetDetailFragmentInjector.injectThemeColors(instance, liveDataOfThemeColors());
    }

    private void injectSingleSelectFacetDetailFragment(com.zennetec.mobilesky.ui.search.filter.SingleSelectFacetDetailFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.search.filter.SingleSelectFacetDetailFragmentInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      app.search.filter.SingleSelectFacetDetailFragmentInjector.injectThemeColors(instance, liveDataOfThemeColors());
    }

    // Global search: the search screen and a source's "see all" screen and, through their own injectors, their child screens.
    private void injectGlobalSearchFragment(com.zennetec.mobilesky.ui.search.GlobalSearchFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(3)
          .put(com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment>) this::injectGlobalSearchSuggestionsFragment)
          .put(com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment>) this::injectGlobalSearchAutoCompleteFragment)
          .put(com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment>) this::injectGlobalSearchResultsFragment)
          .build(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.globalsearch.GlobalSearchFragmentInjector.injectSearchTracker(instance, analyticsReporter());
      app.globalsearch.GlobalSearchFragmentInjector.injectApiVersion(instance, apiVersion());
      app.globalsearch.GlobalSearchFragmentInjector.injectAppseeAnalyticsTracker(instance, this::appseeAnalyticsTracker);
      app.globalsearch.GlobalSearchFragmentInjector.injectChatLauncher(instance, virtualAgentLauncher());
      app.globalsearch.GlobalSearchFragmentInjector.injectLanviToManager(instance, lanviToSearchService());
      app.globalsearch.GlobalSearchFragmentInjector.injectPermissionHelper(instance, permissionDelegate());
      app.globalsearch.GlobalSearchFragmentInjector.injectSearchPaddingManager(instance, new app.globalsearch.SearchViewPaddingHelper());
      app.globalsearch.GlobalSearchFragmentInjector.injectPropertiesProvider(instance, this::serverPropertiesPreferences);
      app.globalsearch.GlobalSearchFragmentInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.globalsearch.GlobalSearchFragmentInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectGlobalSearchResultsSeeAllFragment(com.zennetec.mobilesky.ui.search.GlobalSearchResultsSeeAllFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(1)
          .put(com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment>) this::injectGlobalSearchResultsFragment)
          .build(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.globalsearch.GlobalSearchResultsSeeAllInjector.injectThemeColors(instance, liveDataOfThemeColors());
      app.globalsearch.GlobalSearchResultsSeeAllInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectGlobalSearchSuggestionsFragment(com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.globalsearch.GlobalSearchSuggestionsInjector.injectAdapter(instance, new app.globalsearch.GlobalSearchSuggestionAdapter(new app.globalsearch.SearchTraceReporter(performanceTraceReporter()), (androidx.lifecycle.LiveData) liveDataOfThemeColors()));
      app.globalsearch.GlobalSearchSuggestionsInjector.injectPerformanceTraceReporter(instance, performanceTraceReporter());
      app.globalsearch.GlobalSearchSuggestionsInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.globalsearch.GlobalSearchSuggestionsInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectGlobalSearchAutoCompleteFragment(com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.di.search.GlobalSearchAutoCompleteFragment_MembersInjector.injectAutoCompleteAdapter(instance, new com.zennetec.mobilesky.ui.search.autocomplete.AutoCompleteAdapter(new app.globalsearch.SearchTraceReporter(performanceTraceReporter()), liveDataOfThemeColors(), new app.di.search.SuggestionListBuilder(context())));
      app.di.search.GlobalSearchAutoCompleteFragment_MembersInjector.injectPerformanceTraceReporter(instance, performanceTraceReporter());
      app.di.search.GlobalSearchAutoCompleteFragment_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.di.search.GlobalSearchAutoCompleteFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectGlobalSearchResultsFragment(com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.globalsearch.GlobalSearchResultsInjector.injectAnalyticsTracker(instance, analyticsReporter());
      app.globalsearch.GlobalSearchResultsInjector.injectAppseeAnalyticsTracker(instance, this::appseeAnalyticsTracker);
      app.globalsearch.GlobalSearchResultsInjector.injectChatLauncher(instance, virtualAgentLauncher());
      app.globalsearch.GlobalSearchResultsInjector.injectDocumentHelper(instance, new app.toolbar.DocumentHelper(this::themeColors, new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()), this::appseeAnalyticsTracker));
      app.globalsearch.GlobalSearchResultsInjector.injectGlobalSearchResultsNavigationHandler(instance, new app.navigation2.GlobalSearchNavigator(new app.telemetry.CrashlyticsLogger(DoubleCheck.lazy((Provider<com.google.firebase.crashlytics.FirebaseCrashlytics>) firebaseComponent::getCrashlytics)), new app.navigation2.FormDestinationFactory()));
      app.globalsearch.GlobalSearchResultsInjector.injectIntentFactory(instance, intentFactory());
      app.globalsearch.GlobalSearchResultsInjector.injectIsDark(instance, liveDataOfBoolean());
      app.globalsearch.GlobalSearchResultsInjector.injectLinkManager(instance, deepLinkHandler());
      app.globalsearch.GlobalSearchResultsInjector.injectMobileCardsPropertyProvider(instance, new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()));
      app.globalsearch.GlobalSearchResultsInjector.injectPerformanceTraceRepository(instance, performanceTraceReporter());
      app.globalsearch.GlobalSearchResultsInjector.injectLanviToManager(instance, lanviToSearchService());
      app.globalsearch.GlobalSearchResultsInjector.injectRestClient(instance, restClient());
      app.globalsearch.GlobalSearchResultsInjector.injectThemeColors(instance, this::themeColors);
      app.globalsearch.GlobalSearchResultsInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.globalsearch.GlobalSearchResultsInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private com.zennetec.mobilesky.repository.GlobalSearchRepository globalSearchRepository() {
      return new com.zennetec.mobilesky.repository.GlobalSearchRepository(restClient());
    }

    private com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel globalSearchResultsViewModel() {
      return new com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel(globalSearchRepository(), this::appseeAnalyticsTracker, () -> new com.zennetec.sdk.analytics.ElapsedTimer(currentTimeMillisProvider()), performanceTraceReporter(), analyticsReporter(), uiRulesProcessor(), offlineModeManager(), eventActionRepository(), io.reactivex.rxjava3.schedulers.Schedulers.io(), io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), restClient(), new app.globalsearch.GeniusResultsPoller(globalSearchRepository()), lanviToSearchService());
    }

    private void injectAlpFragment(com.zennetec.mobilesky.ui.homepage.AlpFragment instance, com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity activity) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectAnalyticsTrackerProvider(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectThemeColorsProvider(instance, this::themeColors);
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectStateLiveData(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectVirtualAgentManager(instance, virtualAgentManager());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectDynamicMenuViewModel(instance, dynamicMenuViewModel());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectThemeRepository(instance, themeRepository());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectThemeErrorPresenter(instance, new app.theme2.ThemeErrorPresenter(liveDataOfThemeColors()));
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectNetworkErrorHandler(instance, networkErrorHandler());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectNetworkConnectivityMonitor(instance, networkConnectivityMonitor());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandler());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectPerformanceTraceReporter(instance, performanceTraceReporter());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectApiVersion(instance, apiVersion());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectMobileCardsPropertyProvider(instance, new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()));
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectCacheKeyResolver(instance, new app.actions.CacheKeyResolver(this::serverPropertiesPreferences, documentRepository()));
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectSectionViewTypeResolver(instance, new app.homepage2.SectionViewTypeResolver(offlineModeManager()));
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectChartLayoutResolver(instance, new app.homepage.ChartLayoutResolver());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectEnvironmentLauncherOwner(instance, activity);
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectZenmeTixRepo(instance, app.di.AppModule_ProvidePropertiesFactory.proxyProperties(appModule, chatSession()));
      instance.visualizationRepository = visualizationRepository();
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectGlobalSearchLauncher(instance, globalSearchLauncher());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectThemeHelper(instance, themeHelper());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectOfflineImageLoader(instance, offlineImageLoader());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectDeepLinkRouter(instance, deepLinkRouter2());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectOfflineModeManager(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectDocumentRepository(instance, documentRepository());
      com.zennetec.mobilesky.ui.homepage.AlpFragment_MembersInjector.injectChartReportRepository(instance, chartReportRepository());
    }

    private com.zennetec.mobilesky.deeplink.DeepLinkResolver deepLinkResolver() {
      return new com.zennetec.mobilesky.deeplink.DeepLinkResolver(context(), restClient(), new app.deeplink.DeepLinkParamsParser(gson()), universalLinkHandler(), instanceIdValidator(), deepLinkHandler(), documentRepository(), new app.deeplink.ActionButtonLauncher(restClient()), appseeAnalyticsTracker(), new app.velvirex.VelvirexDestinationFactory());
    }

    private com.zennetec.mobilesky.ui.velvirex.VelvirexViewModel velvirexViewModel() {
      com.zennetec.mobilesky.ui.velvirex.VelvirexViewModel viewModel = new com.zennetec.mobilesky.ui.velvirex.VelvirexViewModel(application(), documentRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::appseeAnalyticsTracker, this::serverPropertiesPreferences, chartReportRepository(), favoritesRepository(), reportBodyBuilder(), this::emptyStateCache, uiRulesProcessor(), clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), eventActionRepository(), new title.TitleResolver(), new com.zennetec.mobilesky.utils.PendingWbaRegistry(), networkConnectivityMonitor());
      injectAttachmentUploadViewModel(viewModel);
      return viewModel;
    }

    private void injectWebViewActivity(com.zennetec.mobilesky.ui.WebViewActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>singletonMap(com.zennetec.mobilesky.ui.velvirex.VelvirexFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.velvirex.VelvirexFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.velvirex.VelvirexFragment>) this::injectVelvirexFragment), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
    }

    private void injectVelvirexFragment(com.zennetec.mobilesky.ui.velvirex.VelvirexFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(androidInjectorMapOfDocumentScreens(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectIntentFactory(instance, intentFactory());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectMessageDisplayer(instance, snackbarAlertGrouper());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectFileValidator(instance, new app.velvirex.FileValidator(attachmentCoordinator(), app.di.ResourceIntFactory.proxyResourceInt(appModule, resources()), context(), attachmentsDirFile()));
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectConnectivity(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectCacheDir(instance, attachmentsDirFile());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectNetworkChecker(instance, new com.zennetec.mobilesky.utils.DeviceHelper());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectSnackbarAnchor(instance, themeColorsLiveData());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectAccessibilityHelper(instance, accessibilityHelper());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectApplication(instance, application());
      com.zennetec.mobilesky.ui.velvirex.AttachmentFragment_MembersInjector.injectAlertFormatter(instance, alertBodyFormatter());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.velvirex.ServicePortalReAuthManager reAuthManager = com.zennetec.velvirex.ServicePortalReAuthManager_Factory.newInstance();
      com.zennetec.velvirex.ModalVelvirexPlugin modal = new com.zennetec.velvirex.ModalVelvirexPlugin();
      com.zennetec.velvirex.ModalVelvirexPlugin_MembersInjector.injectGson(modal, gson());
      com.zennetec.velvirex.ModalVelvirexPlugin_MembersInjector.injectModalVelvirexCallback(modal, instance);
      com.zennetec.velvirex.FlowControlVelvirexPlugin flowControl = new com.zennetec.velvirex.FlowControlVelvirexPlugin();
      com.zennetec.velvirex.FlowControlVelvirexPlugin_MembersInjector.injectGson(flowControl, gson());
      com.zennetec.velvirex.FlowControlVelvirexPlugin_MembersInjector.injectFlowControlVelvirexCallback(flowControl, instance);
      com.zennetec.velvirex.VelvirexPluginRegistry registry = com.zennetec.velvirex.VelvirexPluginRegistry_Factory.newInstance(com.zennetec.velvirex.ViewLayoutVelvirexPlugin_Factory.newInstance(gson(), instance), new com.zennetec.velvirex.CameraVelvirexPlugin(instance), new com.zennetec.velvirex.DebugVelvirexPlugin(), com.zennetec.velvirex.AttachmentVelvirexPlugin_Factory.newInstance(gson(), instance), com.zennetec.velvirex.NavigationVelvirexPlugin_Factory.newInstance(instance), modal, new com.zennetec.velvirex.MessageVelvirexPlugin(gson(), instance), flowControl, com.zennetec.velvirex.NowAppVelvirexPlugin_Factory.newInstance(instance, com.zennetec.velvirex.reAuth.ReAuthUseCase_Factory.newInstance(instance), instance));
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectVelvirexBridge(instance, com.zennetec.velvirex.VelvirexBridge_Factory.newInstance(gson(), registry, com.zennetec.velvirex.WebViewVelvirexConfig_Factory.newInstance()));
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectVelvirexWebViewClient(instance, new com.zennetec.velvirex.VelvirexWebViewClient(instance, instance, instance, new app.auth.device.WebViewClientNetworkTokenHandler(restClient(), deviceRegistrationManager()), reAuthManager));
      com.zennetec.velvirex.VelvirexButtonIcons buttonIcons = com.zennetec.velvirex.VelvirexButtonIcons_Factory.newInstance(context());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectVelvirexButtonIcons(instance, buttonIcons);
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectHomeButtonGenerator(instance, com.zennetec.velvirex.VelvirexHomeButtonGenerator_Factory.newInstance(buttonIcons, com.zennetec.velvirex.VelvirexHomeButtonGeneratorHelper_Factory.newInstance(context(), resources())));
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectSessionManager(instance, restClient());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectEventDispatcher(instance, new velvirex.VelvirexEventDispatcher(new events.CabrilloEventPublisher()));
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandler());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectDownloadDirectory(instance, attachmentsDirFile());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectAnalyticsTrackerProvider(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectThemeColorsProvider(instance, this::themeColors);
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectPermissionDelegate(instance, permissionDelegate());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectPerformanceTracker(instance, performanceTraceReporter());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectDeepLinkResolver(instance, deepLinkResolver());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectTimingTracker(instance, debugTraceRepository());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectFileStore(instance, fileStore());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectTelemetry(instance, telemetry());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectDeepLinkRouter(instance, deepLinkRouter2());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectApiVersion(instance, apiVersion());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectOfflineModeManager(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectMailSender(instance, mailSender());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectWebViewClientDelegates(instance, webViewClientDelegates());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectDocumentRepository(instance, documentRepository());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectContextRecordSerializer(instance, new app.data.ContextRecordSerializer(gson()));
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectVelvirexAnalyticsTracker(instance, new app.velvirex.VelvirexAnalyticsTracker(this::appseeAnalyticsTracker));
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectWebViewStateRestorer(instance, new app.ui.webview.WebViewStateRestorer());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectSpinnerController(instance, new spinner.SpinnerController());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectServerPropertiesProvider(instance, this::serverPropertiesPreferences);
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectUrlModelFactory(instance, new app.attachments2.UrlModelFactory());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectAttachmentUploader(instance, new app.attachments2.AttachmentUploader(new com.zennetec.sdk.rest.models.general.AttachmentFactory(), new com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModelFactory(), new app.attachments2.UrlModelFactory()));
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectFunctionTypeResolver(instance, new functions.FunctionTypeResolver());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectServiceWorkerClient(instance, com.zennetec.velvirex.VelvirexServiceWorkerClient_Factory.newInstance(reAuthManager, instance));
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectReAuthCookieRemover(instance, com.zennetec.velvirex.reAuth.ReAuthCookieRemover_Factory.newInstance(cookieManager()));
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectToolbarButtonColors(instance, new app.velvirex.ToolbarButtonColors(this::themeColors));
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectThemeRepository(instance, themeRepository());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectGson(instance, gson());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectUrlHelper(instance, urlHelper());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectDeepLinkParamsParser(instance, new app.deeplink.DeepLinkParamsParser(gson()));
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectGlobalSearchLauncher(instance, globalSearchLauncher());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectDeviceCapabilities(instance, deviceCapabilities());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectCollectionPolicy(instance, collectionPolicy());
      com.zennetec.mobilesky.ui.velvirex.VelvirexFragment_MembersInjector.injectDialogThemeFlag(instance, liveDataOfBoolean());
    }

    private com.zennetec.mobilesky.parameter.clientscript.ClientScriptLogger clientScriptLogger() {
      return clientScriptLoggerProvider.get();
    }

    private telemetry.Telemetry telemetry() {
      return app.di.RequestFactory.provideRequest(appModule, new app.telemetry.LogoutEventLogger(firebaseAnalytics()));
    }

    private app.ui.error.DetailedErrorReporter detailedErrorReporter() {
      return new app.ui.error.DetailedErrorReporter(detailedErrorPresenter(), firebaseAnalytics(), this::themeColors);
    }

    private com.zennetec.mobilesky.utils.FeedbackManager feedbackManager() {
      return new com.zennetec.mobilesky.utils.FeedbackManager(appPreferences(), deepLinkLauncher());
    }

    private com.zennetec.sdk.analytics.AppseePropertiesRepository appseePropertiesRepository() {
      return app.di.AnalyticsEventFactory.provideAnalyticsEvent(appModule, restClient());
    }

    private com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateDialogFragment impersonateDialogFragment() {
      com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateDialogFragment instance = app.impersonate.ImpersonateDialogFragmentFactory.newInstance();
      app.impersonate.ImpersonateDialogFragmentInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      app.impersonate.ImpersonateDialogFragmentInjector.injectThemeColors(instance, liveDataOfThemeColors());
      app.impersonate.ImpersonateDialogFragmentInjector.injectRestClient(instance, restClient());
      app.impersonate.ImpersonateDialogFragmentInjector.injectFirebaseLogger(instance, telemetry());
      app.impersonate.ImpersonateDialogFragmentInjector.injectAlarmManager(instance, this::alarmManager);
      return instance;
    }

    private void injectImpersonateSearchListFragment(com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateSearchListFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.impersonate.ImpersonateSearchListFragmentInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      app.impersonate.ImpersonateSearchListFragmentInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.impersonate.ImpersonateSearchListFragmentInjector.injectRestClient(instance, restClient());
      app.impersonate.ImpersonateSearchListFragmentInjector.injectFirebaseLogger(instance, telemetry());
      app.impersonate.ImpersonateSearchListFragmentInjector.injectViewHolderBinder(instance, new app.impersonate.UserItemBinder(liveDataOfThemeColors()));
    }

    /** The settings screen's view model (ui.dynamic_menu.DynamicMenuViewModel, not the tabs' core one). */
    private com.zennetec.mobilesky.ui.dynamic_menu.DynamicMenuViewModel settingsDynamicMenuViewModel() {
      return app.inject.DynamicMenuFactory.newInstance(application(), app.di.SdkPropertiesFactory.proxyProvideSdkProperties(appModule, restClient()), offlineCacheManager(), offlineModeManager(), this::geolocationPreferences, this::serverPropertiesPreferences, restClient(), () -> app.di.AppModule_ProvidePropertiesFactory.proxyProperties(appModule, chatSession()), debugDrawerState(), debugTraceRepository(), impersonationViewModel(), outboxViewModel(), deviceRegistrationManager(), environmentRepository(), app.di.SessionRepositoryFactory.proxyProvideSessionRepository(appModule, restClient()), temporaryBannerPreferences(), app.datetime.ServiceFactory.create(new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()), context(), dateTimeComponent.getLocaleSettings()), locationFeatureEnabledBoolean());
    }

    /** SettingsFragment lives in TabsActivity; the activity is its EnvironmentLauncherOwner. */
    private void injectSettingsFragment(com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment instance, com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity activity) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectViewState(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectSdkProvider(instance, this::apiVersion);
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectEnvironmentLauncherOwner(instance, activity);
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectOfflineModeManager(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectDeviceRegistrationManager(instance, deviceRegistrationManager());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectImpersonationViewModel(instance, impersonationViewModel());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectClientScriptLogger(instance, clientScriptLogger());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectTelemetry(instance, telemetry());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectImpersonationViewModelProvider(instance, this::impersonationViewModel);
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectPropertiesProvider(instance, this::serverPropertiesPreferences);
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectClientRefreshManager(instance, clientRefreshManager());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectRestClient(instance, restClient());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectImpersonateProvider(instance, this::impersonateDialogFragment);
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectPreferencesHelper(instance, feedbackManager());
      // The instance row's source (darkModeLiveDataProvider): whether the instance switcher is on; the
      // dark theme is injectBooleanState's.
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectLiveDataProvider(instance, () -> app.bravotec.BravoTecBridge.INSTANCE.enabledLiveData(bravoTecManager()));
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectPinController(instance, pinLockManager());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectErrorReporter(instance, detailedErrorReporter());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectAnalyticsProvider(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectAnalyticsEventProvider(instance, this::appseePropertiesRepository);
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectUtilsHelper(instance, deepLinkHandler());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectAppSettings(instance, appSettings());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectRepository(instance, tabBarRepository());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectBooleanState(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragmentMembersInjector.injectDeviceCapabilities(instance, deviceCapabilities());
    }

    private void injectSettingsPreferencesFragment(com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.inject.SettingsPreferencesFragmentMembersInjector.injectApiVersionProvider(instance, this::apiVersion);
      app.inject.SettingsPreferencesFragmentMembersInjector.injectAppseeAnalyticsTrackerProvider(instance, this::appseeAnalyticsTracker);
      app.inject.SettingsPreferencesFragmentMembersInjector.injectAnalyticsTrackerProvider(instance, this::appseeAnalyticsTracker);
      app.inject.SettingsPreferencesFragmentMembersInjector.injectImpersonationRepositoryProvider(instance, this::impersonationViewModel);
      app.inject.SettingsPreferencesFragmentMembersInjector.injectIsDark(instance, liveDataOfBoolean());
      app.inject.SettingsPreferencesFragmentMembersInjector.injectNetworkHelper(instance, new com.zennetec.mobilesky.utils.DeviceHelper());
      app.inject.SettingsPreferencesFragmentMembersInjector.injectOfflineModeTracker(instance, offlineModeManager());
      app.inject.SettingsPreferencesFragmentMembersInjector.injectPinManager(instance, pinLockManager());
      app.inject.SettingsPreferencesFragmentMembersInjector.injectSettingsAccessibilityVoiceOver(instance, app.di.model.SettingsModelFactory.provideAccessibilityVoiceOver());
      app.inject.SettingsPreferencesFragmentMembersInjector.injectSettingsLanguageAccessibilityVoiceOver(instance, app.settings.di.ProvidesInstanceFactory.provideInstance());
      app.inject.SettingsPreferencesFragmentMembersInjector.injectThemeColors(instance, liveDataOfThemeColors());
      app.inject.SettingsPreferencesFragmentMembersInjector.injectThemeRepository(instance, themeRepository());
      app.inject.SettingsPreferencesFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectSettingsLegalFragment(com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalFragmentMembersInjector.injectViewState(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory2());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalFragmentMembersInjector.injectFileStorage(instance, fileStore());
    }

    private void injectSettingsThemeFragment(com.zennetec.mobilesky.settings.presentation.SettingsThemeFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.di.settings.SettingsThemeMembersInjector.injectSettingsAccessibilityVoiceOver(instance, app.di.model.SettingsModelFactory.provideAccessibilityVoiceOver());
      app.di.settings.SettingsThemeMembersInjector.injectSettingsThemeViewHolderBinder(instance, app.di.model.LiveDataModelFactory.provideLiveDataModel(liveDataOfThemeColors(), app.di.model.SettingsModelFactory.provideAccessibilityVoiceOver()));
      app.di.settings.SettingsThemeMembersInjector.injectThemeColors(instance, liveDataOfThemeColors());
      app.di.settings.SettingsThemeMembersInjector.injectThemeRepository(instance, themeRepository());
      app.di.settings.SettingsThemeMembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectSettingsSwipeFromEdgeFragment(com.zennetec.mobilesky.ui.dynamic_menu.SettingsSwipeFromEdgeFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsSwipeFromEdgeFragmentMembersInjector.injectViewState(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsSwipeFromEdgeFragmentMembersInjector.injectSwipeEnabled(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.dynamic_menu.SettingsSwipeFromEdgeFragmentMembersInjector.injectPreferences(instance, appPreferences());
    }

    private void injectFirstDayOfWeekPreferencesFragment(com.zennetec.mobilesky.ui.dynamic_menu.raldatra.ui.FirstDayOfWeekPreferencesFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.raldatra.FirstDayOfWeekPreferencesFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectTemporaryBannerSettingsFragment(com.zennetec.mobilesky.ui.dynamic_menu.TemporaryBannerSettingsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.inject.TemporaryBannerSettingsFragmentMembersInjector.injectAppseeAnalyticsTrackerProvider(instance, this::appseeAnalyticsTracker);
      app.inject.TemporaryBannerSettingsFragmentMembersInjector.injectMessageManager(instance, snackbarAlertGrouper());
      app.inject.TemporaryBannerSettingsFragmentMembersInjector.injectPreferenceProvider(instance, this::temporaryBannerPreferences);
      app.inject.TemporaryBannerSettingsFragmentMembersInjector.injectThemeColors(instance, themeColors());
      app.inject.TemporaryBannerSettingsFragmentMembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.inject.TemporaryBannerSettingsFragmentMembersInjector.injectThemeColorsProvider(instance, this::themeColors);
    }

    private void injectLogSettingFragment(com.zennetec.mobilesky.ui.dynamic_menu.setting.LogSettingFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.di.settings2.LogSettingFragment_MembersInjector.injectClientScriptLogger(instance, clientScriptLogger());
      app.di.settings2.LogSettingFragment_MembersInjector.injectPreferences(instance, appPreferences());
      app.di.settings2.LogSettingFragment_MembersInjector.injectThemeColors(instance, liveDataOfThemeColors());
    }

    private void injectDiagnosticsFragment(com.zennetec.mobilesky.ui.dynamic_menu.setting.DiagnosticsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.di.settings2.DiagnosticsFragment_MembersInjector.injectLiveData(instance, liveDataOfThemeColors());
      app.di.settings2.DiagnosticsFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectLanguageChannelPreferencesFragment(com.zennetec.mobilesky.ui.dynamic_menu.setting.language.LanguageChannelPreferencesFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.language2.LanguageChannelPreferencesFragmentInjector.injectApiVersion(instance, apiVersion());
      app.language2.LanguageChannelPreferencesFragmentInjector.injectAppseeAnalyticsTracker(instance, this::appseeAnalyticsTracker);
      app.language2.LanguageChannelPreferencesFragmentInjector.injectIsDark(instance, liveDataOfBoolean());
      app.language2.LanguageChannelPreferencesFragmentInjector.injectOfflineModeTracker(instance, offlineModeManager());
      app.language2.LanguageChannelPreferencesFragmentInjector.injectPreferences(instance, appPreferences());
      app.language2.LanguageChannelPreferencesFragmentInjector.injectProperties(instance, serverPropertiesPreferences());
      app.language2.LanguageChannelPreferencesFragmentInjector.injectThemeColors(instance, this::themeColors);
      app.language2.LanguageChannelPreferencesFragmentInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.language2.LanguageChannelPreferencesFragmentInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectInstanceLanguageFragment(com.zennetec.mobilesky.ui.dynamic_menu.setting.language.InstanceLanguageFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.language2.InstanceLanguageFragmentInjector.injectAnalyticsProvider(instance, this::appseeAnalyticsTracker);
      app.language2.InstanceLanguageFragmentInjector.injectThemeColors(instance, liveDataOfThemeColors());
      app.language2.InstanceLanguageFragmentInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectSettingsLanguageFragment(com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.language2.SettingsLanguageFragmentInjector.injectPreferences(instance, appPreferences());
      app.language2.SettingsLanguageFragmentInjector.injectRestringFallbackStringsLoader(instance, restringFallbackLoader());
      app.language2.SettingsLanguageFragmentInjector.injectSettingsAccessibilityVoiceOver(instance, app.settings.di.ProvidesInstanceFactory.provideInstance());
      app.language2.SettingsLanguageFragmentInjector.injectSettingsLanguageViewHolderBinder(instance, app.settings.di.ViewModelProvidesFactory.provideItems(liveDataOfThemeColors(), app.settings.di.ProvidesInstanceFactory.provideInstance()));
      app.language2.SettingsLanguageFragmentInjector.injectThemeColors(instance, liveDataOfThemeColors());
      app.language2.SettingsLanguageFragmentInjector.injectSettingsLanguageTitleHelper(instance, themeRepository());
      app.language2.SettingsLanguageFragmentInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    /** The instance list's dialogs (the rename dialog is shown from its action sheet). */
    private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> androidInjectorMapOfInstanceListFragment() {
      return Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>singletonMap(com.zennetec.mobilesky.ui.dialogs.RenameInstanceDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dialogs.RenameInstanceDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dialogs.RenameInstanceDialogFragment>) this::injectRenameInstanceDialogFragment);
    }

    private void injectRenameInstanceDialogFragment(com.zennetec.mobilesky.ui.dialogs.RenameInstanceDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectNightMode(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectButtonColorProvider(instance, this::themeColors);
      injectors.RenameInstanceInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      injectors.RenameInstanceInjector.injectThemedAlertDialog(instance, alertDialogFactory());
    }

    // Favorites: the Favorites tab, its sort sheet and rename dialog (children of the tab), and its view model.
    private void injectFavoritesFragment(com.zennetec.mobilesky.ui.dynamic_menu.FavoritesFragment instance, com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity activity) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(2)
          .put(com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment>) this::injectFavoritesSortTypeBottomSheetDialogFragment)
          .put(com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment>) this::injectEditFavoriteTitleDialogFragment)
          .build(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.inject.FavoritesFragmentMembersInjector.injectAnalyticsEvents(instance, this::appseeAnalyticsTracker);
      app.inject.FavoritesFragmentMembersInjector.injectEnvironmentManagementLauncherProvider(instance, activity);
      app.inject.FavoritesFragmentMembersInjector.injectFavoritesAdapterTracker(instance, new app.inject.FavoriteScreenAnalytics(this::appseeAnalyticsTracker));
      app.inject.FavoritesFragmentMembersInjector.injectOfflineModeTracker(instance, offlineModeManager());
      app.inject.FavoritesFragmentMembersInjector.injectPerformanceTraceRepository(instance, performanceTraceReporter());
      app.inject.FavoritesFragmentMembersInjector.injectThemeColors(instance, this::themeColors);
      app.inject.FavoritesFragmentMembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.inject.FavoritesFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectFavoritesSortTypeBottomSheetDialogFragment(com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment instance) {
      app.documents.FavoritesSortTypeMembersInjector.injectThemeColors(instance, themeColors());
      app.documents.FavoritesSortTypeMembersInjector.injectIsDark(instance, liveDataOfBoolean());
    }

    private void injectEditFavoriteTitleDialogFragment(com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectNightMode(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectButtonColorProvider(instance, this::themeColors);
      injectors.EditFavoriteTitleInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      injectors.EditFavoriteTitleInjector.injectThemedAlertDialog(instance, alertDialogFactory());
    }

    private com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel favoritesViewModel() {
      com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel instance = new com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel(application(), documentRepository(), restClient(), offlineModeManager(), deepLinkHandler(), this::serverPropertiesPreferences, performanceTraceReporter(), chartReportRepository(), favoritesRepository(), this::appseeAnalyticsTracker, this::emptyStateCache, clientRefreshManager(), new app.screens.Logger() { }, offlineTransitionFeatureConditionHelper(), this::themeColors, tabBarRepository(), eventActionRepository(), pendingWbaRegistry(), networkConnectivityMonitor());
      injectAttachmentUploadViewModel(instance);
      return instance;
    }

    private void injectLogoutExplanationFragment(com.zennetec.mobilesky.ui.environments.LogoutExplanationFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectNightMode(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectButtonColorProvider(instance, this::themeColors);
    }

    private void injectPushNotificationsListFragment(com.zennetec.mobilesky.ui.push.PushNotificationsListFragment instance, com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity activity) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.notifications2.PushNotificationsListFragmentMembersInjector.injectAdapter(instance, new app.notifications2.NotificationAdapter(liveDataOfThemeColors()));
      app.notifications2.PushNotificationsListFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      app.notifications2.PushNotificationsListFragmentMembersInjector.injectEnvironmentManagementLauncherProvider(instance, activity);
      app.notifications2.PushNotificationsListFragmentMembersInjector.injectAnalyticsTracker(instance, this::appseeAnalyticsTracker);
      app.notifications2.PushNotificationsListFragmentMembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.notifications2.PushNotificationsListFragmentMembersInjector.injectThemeColors(instance, this::themeColors);
      app.notifications2.PushNotificationsListFragmentMembersInjector.injectThemedAlertDialog(instance, alertDialogFactory());
    }

    private com.zennetec.mobilesky.ui.analytics.AnalyticsConsentViewModel analyticsConsentViewModel() {
      com.zennetec.mobilesky.ui.analytics.AnalyticsConsentViewModel viewModel = new com.zennetec.mobilesky.ui.analytics.AnalyticsConsentViewModel(this::appseeAnalyticsTracker, restClient());
      viewModel.offlineModeTracker = offlineModeManager();
      return viewModel;
    }

    private void injectAppseeSettingsFragment(com.zennetec.mobilesky.ui.analytics.AppseeSettingsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      instance.themeColorsLiveData = liveDataOfThemeColors();
      instance.isDark = liveDataOfBoolean();
      instance.appseeTrackerProvider = this::appseeAnalyticsTracker;
      instance.appseeConfig = restClient();
      instance.apiVersionProvider = this::apiVersion;
      instance.viewModelFactory = viewModelFactory2();
    }

    private void injectPdfViewFragment(com.zennetec.mobilesky.ui.core.fragment.PdfViewFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      pdfview.di.PdfViewFragmentMembersInjector.injectFileVault(instance, fileStore());
      pdfview.di.PdfViewFragmentMembersInjector.injectIntentFactory(instance, intentFactory());
      pdfview.di.PdfViewFragmentMembersInjector.injectPdfRenderer(instance, new com.zennetec.mobilesky.ui.utils.ActivityStreamUtils(context()));
      pdfview.di.PdfViewFragmentMembersInjector.injectDeviceCapabilities(instance, deviceCapabilities());
      pdfview.di.PdfViewFragmentMembersInjector.injectThemeColors(instance, liveDataOfThemeColors());
      pdfview.di.PdfViewFragmentMembersInjector.injectThemedActivityHelper(instance, themedActivityHelper((androidx.appcompat.app.AppCompatActivity) instance.requireActivity()));
    }

    private void injectSettingsNotificationsFragment(com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      ui.settings.SettingsNotificationsInjector.injectIsDark(instance, liveDataOfBoolean());
      ui.settings.SettingsNotificationsInjector.injectStateLiveData(instance, liveDataOfThemeColors());
      ui.settings.SettingsNotificationsInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    private void injectNotificationChannelPreferencesFragment(com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      di.notification.NotificationChannelPreferencesFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      di.notification.NotificationChannelPreferencesFragmentMembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      di.notification.NotificationChannelPreferencesFragmentMembersInjector.injectThemeColors(instance, this::themeColors);
      di.notification.NotificationChannelPreferencesFragmentMembersInjector.injectIsDark(instance, liveDataOfBoolean());
      di.notification.NotificationChannelPreferencesFragmentMembersInjector.injectNotificationAppseeTracker(instance, notificationAnalyticsTracker());
    }

    private app.inject.NotificationSettingsRepository notificationSettingsRepository() {
      return app.inject.SingleDependencyFactory.newInstance(app.di.NotificationSettingsDataSourceFactory.provideNotificationSettingsDataSource(appModule, restClient()));
    }

    private void injectUnavailableOfflineFragment(com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment_MembersInjector.injectCache(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment_MembersInjector.injectStatus(instance, liveDataOfThemeColors());
    }

    // Offline (Settings → Offline): the offline screen and its view model.
    private void injectOfflineSettingsFragment(com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      new com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment_MembersInjector(this::viewModelProviderOfFactory, this::outboxSyncManager, () -> new app.push2.AlertRepository(restClient()), this::alertDialogFactory, this::liveDataOfThemeColors, this::liveDataOfBoolean, this::offlineSyncFlow, this::offlineModeManager, this::networkConnectivityMonitor, com.zennetec.mobilesky.utils.DeviceHelper::new, this::serverPropertiesPreferences, this::deviceCapabilities).injectMembers(instance);
    }

    // The offline screen's dialogs (sync progress and failure, clear cache, expired copy).
    private void injectSyncDialog(com.zennetec.mobilesky.ui.offline.SyncDialog instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectNightMode(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectButtonColorProvider(instance, this::themeColors);
    }

    // Settings → Offline → Outbox: what waits to be synced.
    private void injectOutboxFragment(com.zennetec.mobilesky.ui.offline.OutboxFragment instance, com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity activity) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      new com.zennetec.mobilesky.ui.offline.OutboxFragment_MembersInjector(this::offlineModeManager, this::metadataRepository, com.zennetec.mobilesky.utils.DeviceHelper::new, this::offlineSnackbarController, this::offlineSyncFlow, () -> com.zennetec.mobilesky.ui.offline.UnavailableOfflineViewModel_Factory.create(liveDataOfThemeColors()), this::outboxSyncManager, this::deviceCapabilities, this::liveDataOfThemeColors, () -> themedActivityHelper(activity), this::viewModelProviderOfFactory).injectMembers(instance);
    }

    private com.zennetec.mobilesky.ui.offline.OfflineCacheViewModel offlineCacheViewModel() {
      return com.zennetec.mobilesky.ui.offline.OfflineCacheViewModel_Factory.newInstance(offlineCacheManager(), outboxViewModel(), restClient().getOfflineQueue(), offlineDownloadStatusRepository(), offlineModeManager(), outboxSyncManager(), offlineSyncManager(), offlineUserPreferences(), networkConnectivityMonitor(), this::appseeAnalyticsTracker, new io.reactivex.rxjava3.disposables.CompositeDisposable(), new app.di.context.DateTimePatternProvider(new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()), context()));
    }

    private app.notifications2.NotificationsViewModel notificationsViewModel() {
      return app.notifications2.AppRepositoryFactory.newInstance(application(), restClient(), pushNotificationsRepository(), app.di.NotificationSettingsDataSourceFactory.provideNotificationSettingsDataSource(appModule, restClient()), offlineModeManager(), this::themeColors, tabBarRepository());
    }

    private void injectInstanceListFragment(com.zennetec.mobilesky.ui.environments.InstanceListFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(androidInjectorMapOfInstanceListFragment(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.environments.InstanceListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.environments.InstanceListFragment_MembersInjector.injectLoginErrorReporter(instance, loginErrorReporter());
      com.zennetec.mobilesky.ui.environments.InstanceListFragment_MembersInjector.injectThemedAlertDialog(instance, alertDialogFactory());
      com.zennetec.mobilesky.ui.environments.InstanceListFragment_MembersInjector.injectConnectivityHelper(instance, networkConnectivityMonitor());
      com.zennetec.mobilesky.ui.environments.InstanceListFragment_MembersInjector.injectThemeColors(instance, this::themeColors);
      com.zennetec.mobilesky.ui.environments.InstanceListFragment_MembersInjector.injectAppseeAnalyticsTracker(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.environments.InstanceListFragment_MembersInjector.injectHandler(instance, handler());
      com.zennetec.mobilesky.ui.environments.InstanceListFragment_MembersInjector.injectAdapter(instance, environmentListAdapter());
      com.zennetec.mobilesky.ui.environments.InstanceListFragment_MembersInjector.injectConnectionAlertManager(instance, networkErrorHandler());
      com.zennetec.mobilesky.ui.environments.InstanceListFragment_MembersInjector.injectServiceNow(instance, restClient());
      com.zennetec.mobilesky.ui.environments.InstanceListFragment_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.environments.InstanceListFragment_MembersInjector.injectDemoEnvironment(instance, environmentModel());
    }

    private void injectAddEnvironmentFragment(com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
      com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment_MembersInjector.injectThemeColorsProvider(instance, this::themeColors);
      com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment_MembersInjector.injectPerformanceTraceReporter(instance, performanceTraceReporter());
      com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment_MembersInjector.injectShowAdvancedSettings(instance, showAdvancedSettingsBoolean());
      com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment_MembersInjector.injectLoginErrorReporter(instance, loginErrorReporter());
    }

    @Override
    public void injectActionsSheet(com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment instance) {
      com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragmentMembersInjector.injectLoading(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragmentMembersInjector.injectState(instance, themeColors());
      com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragmentMembersInjector.injectDocumentRepository(instance, documentRepository());
      com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragmentMembersInjector.injectPermissionChecker(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragmentMembersInjector.injectAnalytics(instance, this::appseeAnalyticsTracker);
    }

    private void injectScreenAlertDialogFragment(com.zennetec.mobilesky.ui.dialogs.ScreenAlertDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectNightMode(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.dialogs.AlertDialogFragmentMembersInjector.injectButtonColorProvider(instance, this::themeColors);
    }

    @Override
    public void injectCredentialsSheet(com.zennetec.mobilesky.ui.documents.templates.sign.CredentialsBottomSheetDialogFragment instance) {
      com.zennetec.mobilesky.ui.documents.templates.sign.CredentialsBottomSheetDialogFragmentInjector.injectSessionLiveData(instance, liveDataOfThemeColors());
    }

    @Override
    public void injectParameterSignatureSheet(com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureBottomSheetFragment instance) {
      ui.signature.ParameterSignatureInjector.injectStorage(instance, fileStore());
      ui.signature.ParameterSignatureInjector.injectThemeColors(instance, themeColors());
      ui.signature.ParameterSignatureInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    @Override
    public void injectParameterNameSignatureSheet(com.zennetec.mobilesky.parameter.input.signature.ParameterNameSignatureBottomSheetFragment instance) {
      ui.signature.ParameterNameSignatureInjector.injectStorage(instance, fileStore());
      ui.signature.ParameterNameSignatureInjector.injectThemeColors(instance, themeColors());
      ui.signature.ParameterNameSignatureInjector.injectViewModelFactory(instance, viewModelFactory2());
    }

    @Override
    public void injectEnvironmentAdvancedSettingsSheet(com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsBottomSheetFragment instance) {
      com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory2());
      com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsBottomSheetFragment_MembersInjector.injectThemeColors(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsBottomSheetFragment_MembersInjector.injectEnabled(instance, liveDataOfBoolean());
    }

    @Override
    public com.zennetec.mobilesky.utils.OfflineImageLoader uiHelper() {
      return offlineImageLoader();
    }

    @Override
    public void injectIndoorMapEditStartLocation(com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationFragment instance) {
      indoormap3.IndoorMapEditStartLocationInjector.injectHandleShowAttribution(instance, attributionDialogPresenter());
      indoormap3.IndoorMapEditStartLocationInjector.injectHandleShowMapLegend(instance, new indoor.map.ui.LegendDialogPresenter());
      indoormap3.IndoorMapEditStartLocationInjector.injectIndoorMapAccessibilityVoiceOver(instance, fentelinBinder());
      indoormap3.IndoorMapEditStartLocationInjector.injectIsDark(instance, liveDataOfBoolean());
      indoormap3.IndoorMapEditStartLocationInjector.injectMapViewDimensionProvider(instance, new mapping.IndoorMapMapper());
      indoormap3.IndoorMapEditStartLocationInjector.injectMapViewProvider(instance, mapViewProvider());
      indoormap3.IndoorMapEditStartLocationInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      indoormap3.IndoorMapEditStartLocationInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    @Override
    public void injectIndoorMapMoreActionsSheet(com.zennetec.mobilesky.indoorMap.presentation.moreActions.IndoorMapMoreActionsBottomSheetDialogFragment instance) {
      app.di.membersinjectors.IndoorMapMoreActionsFragmentMembersInjector.injectThemeColors(instance, themeColors());
    }

    @Override
    public void injectBarChartViewer(com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView instance) {
      instance.themeColorsLiveData = liveDataOfThemeColors();
    }

    @Override
    public void injectPlayVideoView(com.zennetec.mobilesky.ui.core.views.PlayVideoView instance) {
      com.zennetec.mobilesky.ui.core.views.PlayVideoViewMembersInjector.injectDeepLinker(instance, deepLinkRouter2());
      com.zennetec.mobilesky.ui.core.views.PlayVideoViewMembersInjector.injectHelper(instance, deepLinkHandler());
    }

    @Override
    public void injectOfflineImageView(com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView instance) {
      com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudViewMembersInjector.injectOfflineStatus(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudViewMembersInjector.injectThemeColors(instance, liveDataOfThemeColors());
    }

    @Override
    public void injectVideoPreview(com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView instance) {
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewViewMembersInjector.injectVaultMediaSourceFactory(instance, vaultMediaSourceOfFactory());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewViewMembersInjector.injectFileStore(instance, fileStore());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewViewMembersInjector.injectCollectionPolicy(instance, collectionPolicy());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewViewMembersInjector.injectAttachmentUploader(instance, offlineImageLoader());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewViewMembersInjector.injectOfflineModeManager(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewViewMembersInjector.injectRetriever(instance, app.di.MediaMetadataRetrieverFactory.proxyProvideMediaMetadataRetriever(appModule));
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewViewMembersInjector.injectDeviceCapabilities(instance, deviceCapabilities());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewViewMembersInjector.injectSessionManager(instance, restClient());
    }

    @Override
    public void injectAttachmentOptions(com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment instance) {
      com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragmentMembersInjector.injectLoadingState(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragmentMembersInjector.injectSelectionState(instance, themeColors());
    }

    @Override
    public void injectSourcesSheet(com.zennetec.mobilesky.ui.search.SourcesBottomFragment instance) {
      app.globalsearch.SourcesBottomSheetInjector.injectLinkHandlingResultRouter(instance, deepLinkRouter2());
      app.globalsearch.SourcesBottomSheetInjector.injectLinkManager(instance, deepLinkHandler());
      app.globalsearch.SourcesBottomSheetInjector.injectThemeColors(instance, themeColors());
    }

    @Override
    public void injectParamsSearchView(com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView instance) {
      com.zennetec.mobilesky.ui.params.input.list.ParamsSearchViewMembersInjector.injectViewState(instance, liveDataOfThemeColors());
    }

    @Override
    public void injectAuthenticatedWebView(com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView instance) {
    }

    @Override
    public void injectSyncProgressDialog(com.zennetec.mobilesky.offline.syncProgress.SyncProgressDialogFragment instance) {
      instance.offlineSnackbarBuilder = offlineSnackbarController();
      instance.viewModelFactory = viewModelProviderOfFactory();
    }

    @Override
    public app.barcode.di.ViewModelFactory2 syncStore() {
      return viewModelFactory2();
    }

    @Override
    public void injectSynthesizedResponseViewHolder(app.di2.SynthesizedResponseViewHolder instance) {
      app.di2.ServiceMembersInjector.injectActionManagerFactory(instance, actionManagerFactory());
      app.di2.ServiceMembersInjector.injectActiveThemeColorsRepository(instance, activeThemeColorsRepository());
      app.di2.ServiceMembersInjector.injectAppSettings(instance, appDispatchers());
      app.di2.ServiceMembersInjector.injectGlideComposeImageLoader(instance, composeNetworkImage());
      app.di2.ServiceMembersInjector.injectNowChatLauncher(instance, virtualAgentLauncher());
      app.di2.ServiceMembersInjector.injectSession(instance, chatSession());
      app.di2.ServiceMembersInjector.injectLanviTo(instance, lanviToSearchService());
      app.di2.ServiceMembersInjector.injectThemeColors(instance, this::themeColors);
      app.di2.ServiceMembersInjector.injectVirtualAgentManager(instance, virtualAgentManager());
    }

    @Override
    public void injectSignatureSheet(com.zennetec.mobilesky.ui.documents.templates.sign.SignatureBottomSheetDialogFragment instance) {
      com.zennetec.mobilesky.ui.documents.templates.sign.SignatureBottomSheetDialogFragmentInjector.injectSessionProvider(instance, this::themeColors);
      com.zennetec.mobilesky.ui.documents.templates.sign.SignatureBottomSheetDialogFragmentInjector.injectPropertiesProvider(instance, this::serverPropertiesPreferences);
      com.zennetec.mobilesky.ui.documents.templates.sign.SignatureBottomSheetDialogFragmentInjector.injectFileVault(instance, fileStore());
    }

    @Override
    public void injectAcknowledgementSheet(com.zennetec.mobilesky.ui.documents.templates.sign.AcknowledgementBottomSheetDialogFragment instance) {
      com.zennetec.mobilesky.ui.documents.templates.sign.AcknowledgementBottomSheetDialogFragment_MembersInjector.injectSessionProvider(instance, this::themeColors);
    }

    @Override
    public void injectSingleSignatureSheet(com.zennetec.mobilesky.parameter.input.signature.SingleSignatureBottomSheetFragment instance) {
      ui.signature.SingleSignatureInjector.injectAlertTextProvider(instance, alertBodyFormatter());
      ui.signature.SingleSignatureInjector.injectStorage(instance, fileStore());
      ui.signature.SingleSignatureInjector.injectMessageManager(instance, snackbarAlertGrouper());
      ui.signature.SingleSignatureInjector.injectThemeColorsProvider(instance, this::themeColors);
      ui.signature.SingleSignatureInjector.injectViewModelFactory(instance, viewModelProviderOfFactory());
    }

    @Override
    public void injectEnvironmentActionSheet(com.zennetec.mobilesky.ui.environments.EnvironmentActionBottomSheetFragment instance) {
      com.zennetec.mobilesky.ui.environments.EnvironmentActionBottomSheetFragment_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.environments.EnvironmentActionBottomSheetFragment_MembersInjector.injectCanEdit(instance, /* no module restricts editing: the sheet allows it for custom instances not signed in */ true);
    }

    @Override
    public void injectActionManager(com.zennetec.mobilesky.utils.ActionManager instance) {
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectRefreshController(instance, updateController());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectWriteBackQueue(instance, writebackActionQueue());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectSnackbarFactory(instance, onlineSwitchUseCase());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectParameterDocumentService(instance, documentRepository2());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectAnalyticsLogger(instance, performanceTraceReporter());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectPermissionRequester(instance, permissionDelegate());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectResources(instance, resources());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectSessionManager(instance, restClient());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectOfflineErrorHandler(instance, offlineSnackBarPresenter());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectThemeColors(instance, themeColors());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectSnackbarTheme(instance, themeColorsLiveData());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectRefreshNotifier(instance, updateController());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectWriteBackController(instance, reauthManager());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectProgressController(instance, new com.zennetec.mobilesky.utils.UploadDialogController(themeColorsLiveData()));
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectAlertMessageBuilder(instance, alertBodyFormatter());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectAlpRepository(instance, alpRepository());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectAnalyticsTracker(instance, analyticsReporter());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectApiVersion(instance, apiVersion());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectSsoHelper(instance, appPreferences());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectAnalyticsProvider(instance, this::appScopeResolver);
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectDocumentViewProvider(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectChatLauncher(instance, chatActionHelper());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectPerformanceTraceReporter(instance, performanceTraceReporter());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectDocumentRepository(instance, documentRepository());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectEmailSender(instance, mailSender());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectReviewPrompter(instance, new com.zennetec.mobilesky.utils.FeedbackManager(appPreferences(), deepLinkLauncher()));
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectAccessGate(instance, new offline2.RedirectionHandler(documentRepository(), offlineSnackbarController(), offlineTransitionFeatureConditionHelper()));
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectImpersonationChecker(instance, impersonationViewModel());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectIntentFactory(instance, intentFactory());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectDeepLinkHandler(instance, deepLinkRouter2());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectUrlResolver(instance, deepLinkHandler());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectLocationManager(instance, geolocationPreferences());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectHandler(instance, handler());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectSnackbarPresenter(instance, snackbarAlertGrouper());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectInputValidator(instance, new com.zennetec.mobilesky.utils.DocumentInputChecker());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectOfflineCacheDownloader(instance, offlineSyncManager());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectOfflineStatus(instance, offlineModeManager());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectOfflineManager(instance, offlineCacheManager());
      com.zennetec.mobilesky.utils.ActionManagerMembersInjector.injectNetworkMonitor(instance, offlineTransitionFeatureConditionHelper());
    }

    @Override
    public void injectFloorSelectorSheet(com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.floorSelector.FloorSelectorBottomSheetDialogFragment instance) {
      instance.themeColors = themeColors();
    }

    @Override
    public void injectLineChartViewer(com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView instance) {
      app.chart3.LineChartViewerInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
    }

    @Override
    public void injectMentionsEditText(com.zennetec.mobilesky.ui.core.mentions.MentionsEditText instance) {
      instance.themeColors = themeColors();
      instance.mentionTokenizer = new tokenizer.MentionTokenizer();
    }

    @Override
    public app.snackbar.SnackbarAlertGrouper connectivity() {
      return snackbarAlertGrouper();
    }

    @Override
    public void injectBannerMessageView(com.zennetec.mobilesky.ui.offline.BannerMessageView instance) {
      // The mobile-hop settings of the signed-in environment, looked up once for the whole banner.
      com.zennetec.sdk.auth.environments.EnvironmentModel environment = environmentRepository().findEnvironmentByUrl(environmentUrlString());
      boolean isMobileHop = environment != null && environment.isMobileHop();
      boolean isReadWriteMode = environment != null && environment.isReadWriteMode();
      String hopTaskNumber = environment != null ? environment.getHopTaskNumber() : null;
      com.zennetec.mobilesky.ui.offline.BannerMessageView_MembersInjector.injectOutboxStateSource(instance, new com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter(offlineModeManager(), impersonationViewModel(), app.di.SdkPropertiesFactory.proxyProvideSdkProperties(appModule, restClient()), isMobileHop, isReadWriteMode, hopTaskNumber));
      com.zennetec.mobilesky.ui.offline.BannerMessageView_MembersInjector.injectCacheMessage(instance, hopTaskNumber);
      com.zennetec.mobilesky.ui.offline.BannerMessageView_MembersInjector.injectShowCachedContent(instance, isReadWriteMode);
    }

    @Override
    public void injectDownloadFile(com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView instance) {
      com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileViewMembersInjector.injectFileStore(instance, fileStore());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileViewMembersInjector.injectIntentFactory(instance, intentFactory());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileViewMembersInjector.injectCollectionPolicy(instance, collectionPolicy());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileViewMembersInjector.injectOfflineImageLoader(instance, offlineImageLoader());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileViewMembersInjector.injectOfflineModeManager(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileViewMembersInjector.injectDeviceCapabilities(instance, deviceCapabilities());
      com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileViewMembersInjector.injectSdkSessionManager(instance, restClient());
    }

    @Override
    public void injectPinKeyboard(com.zennetec.mobilesky.ui.pin.view.PinKeyboardView instance) {
      com.zennetec.mobilesky.ui.pin.view.PinKeyboardViewMembersInjector.injectState(instance, liveDataOfThemeColors());
    }

    @Override
    public void injectSearchAttachmentsSheet(com.zennetec.mobilesky.ui.search.SearchAttachmentsBottomSheetFragment instance) {
      app.globalsearch.SearchAttachmentsInjector.injectLinkManager(instance, deepLinkHandler());
      app.globalsearch.SearchAttachmentsInjector.injectThemeColors(instance, themeColors());
    }

    @Override
    public javax.inject.Provider<app.model.ThemeColors> eventStream() {
      return this::themeColors;
    }

    @Override
    public void injectPreLoginWebView(com.zennetec.mobilesky.ui.velvirex.PreLoginWebView instance) {
      com.zennetec.mobilesky.ui.velvirex.PreLoginWebView_MembersInjector.injectSessionClient(instance, firebaseComponent.getSnCrashLogger());
      com.zennetec.mobilesky.ui.velvirex.PreLoginWebView_MembersInjector.injectUrl(instance, appSettings().getUserAgent());
    }

    @Override
    public void injectAppProgressDialog(com.zennetec.mobilesky.utils.AppProgressDialog instance) {
      com.zennetec.mobilesky.utils.AppProgressDialog_MembersInjector.injectProgressState(instance, liveDataOfThemeColors());
    }

    @Override
    public void injectQuickActionsFragment(com.zennetec.mobilesky.ui.homepage.QuickActionsFragment instance) {
      com.zennetec.mobilesky.ui.homepage.QuickActionsFragmentMembersInjector.injectOnlineState(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.homepage.QuickActionsFragmentMembersInjector.injectThemeHelper(instance, themeHelper());
      com.zennetec.mobilesky.ui.homepage.QuickActionsFragmentMembersInjector.injectTheme(instance, themeColors());
    }

    @Override
    public void inject(com.zennetec.mobilesky.SkyNowApp instance) {
      dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(instance, dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(androidInjectorMapOfSkyNowApp(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap()));
      app.resources2.BaseApplicationMembersInjector.injectAppComponent(instance, appBootstrap());
      app.resources2.BaseApplicationMembersInjector.injectPreferences(instance, appPreferences());
      app.resources2.BaseApplicationMembersInjector.injectLocaleResources(instance, localizationManager());
      app.resources2.BaseApplicationMembersInjector.injectStorage(instance, temporaryBannerPreferences());
      app.resources2.BaseApplicationMembersInjector.injectLifecycleHelper(instance, accessibilityHelper());
      app.resources2.BaseApplicationMembersInjector.injectFeatureFlags(instance, refreshController());
      app.resources2.BaseApplicationMembersInjector.injectNightModeLiveData(instance, liveDataOfBoolean());
      app.resources2.BaseApplicationMembersInjector.injectDebugSettings(instance, restCallHistoryStore());
      app.resources2.BaseApplicationMembersInjector.injectUserLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.SkyNowAppInjector.injectSecurityProvider(instance, securityProviderUpdater());
    }

    private final Provider<com.zennetec.mobilesky.ui.offline.OfflineSyncManager> offlineSyncManagerProvider = DoubleCheck.provider(() -> com.zennetec.mobilesky.ui.offline.OfflineSyncManager_Factory.newInstance(context(), this::offlineUserPreferences, this::serverPropertiesPreferences, networkConnectivityMonitor(), restClient(), com.zennetec.mobilesky.ui.offline.ForegroundServiceStarterFactory.newInstance(), offlineSnackbarState(), offlineModeManager(), this::offlineCacheManager, this::appseeAnalyticsTracker));

    private com.zennetec.mobilesky.ui.offline.OfflineSyncManager offlineSyncManager() {
      return offlineSyncManagerProvider.get();
    }

    private com.zennetec.sdk.utils.ReferenceHelper referenceHelper() {
      return new com.zennetec.sdk.utils.ReferenceHelper();
    }

    private app.upload.VaultMediaSource.Factory vaultMediaSourceOfFactory() {
      return new app.upload.VaultMediaSource.Factory();
    }

    private app.screen.rotation.FormRotationController formRotationController() {
      return new app.screen.rotation.FormRotationController(new app.orientation.OrientationLocker());
    }

    private final Provider<app.parameter2.ParameterPerformanceTracker> parameterPerformanceTrackerProvider = DoubleCheck.provider(() -> app.parameter2.ParameterPerformanceTrackerFactory.newInstance(performanceTraceReporter()));

    private app.parameter2.ParameterPerformanceTracker parameterPerformanceTracker() {
      return parameterPerformanceTrackerProvider.get();
    }

    private final Provider<app.homepage.AlpFeedsCache> alpFeedsCacheProvider = DoubleCheck.provider(() -> new app.homepage.AlpFeedsCache(asyncParcelCache(), this::environmentUrlString, hashUtils()));

    private app.homepage.AlpFeedsCache alpFeedsCache() {
      return alpFeedsCacheProvider.get();
    }

    private final Provider<app.screenrefresh.ScreenEventBusImpl> screenEventBusProvider = DoubleCheck.provider(app.screenrefresh.ScreenEventBusImpl::new);

    private refresh.ClientRefreshManager clientRefreshManager() {
      return new refresh.ClientRefreshManager(screenEventBusProvider.get(), refreshConfigRepositoryProvider.get());
    }

    private webview.WebViewClientDelegates webViewClientDelegates() {
      return new webviewclient.WebViewClientDelegatesImpl(chatSession(), restClient(), new app.telemetry.CrashlyticsLogger(DoubleCheck.lazy((Provider<com.google.firebase.crashlytics.FirebaseCrashlytics>) firebaseComponent::getCrashlytics)), null);
    }

    private indoor.map.ui.AttributionDialogPresenter attributionDialogPresenter() {
      return new indoor.map.ui.AttributionDialogPresenter(new legend.HandleShowMapAttributionUrlUseCase());
    }

    // The older input forms: ParamsActivity and its fragments (the fields of an action's form).
    private dagger.android.DispatchingAndroidInjector<Object> paramsScreensAndroidInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(3)
          .put(com.zennetec.mobilesky.ui.params.ParamsFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.params.ParamsFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.params.ParamsFragment>) this::injectParamsFragment)
          .put(com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment>) this::injectParamsMultiEntryFragment)
          .put(com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment>) this::injectParamsMultiEntryReviewFragment)
          .build(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap());
    }

    private void injectParamsActivity(com.zennetec.mobilesky.ui.params.ParamsActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, paramsScreensAndroidInjector());
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectAlertFormatter(instance, alertBodyFormatter());
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectAnalyticsProvider(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectMenuManager(instance, dynamicMenuViewModel());
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectSessionProvider(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectOfflineManager(instance, offlineActivityController(instance));
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectWindowHelper(instance, deviceCapabilities());
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectThemeHolder(instance, this::themeColors);
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectAppConfig(instance, themedActivityHelper(instance));
      com.zennetec.mobilesky.ui.params.ParamsActivityMembersInjector.injectViewModelFactory(instance, new app.barcode.di.ViewModelFactory2(viewModelMap()));
    }

    private void injectParamsFragment(com.zennetec.mobilesky.ui.params.ParamsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, paramsScreensAndroidInjector());
      com.zennetec.mobilesky.ui.params.ParamsFragmentInjector.injectAnalytics(instance, this::appseeAnalyticsTracker);
      com.zennetec.mobilesky.ui.params.ParamsFragmentInjector.injectHelper(instance, new app.input.CalendarProvider(inputFormScreenPropertyProvider()));
      com.zennetec.mobilesky.ui.params.ParamsFragmentInjector.injectSettings(instance, attachmentCoordinator());
      com.zennetec.mobilesky.ui.params.ParamsFragmentInjector.injectStorage(instance, fileStore());
      com.zennetec.mobilesky.ui.params.ParamsFragmentInjector.injectLogger(instance, inputFormScreenPropertyProvider());
      com.zennetec.mobilesky.ui.params.ParamsFragmentInjector.injectLoadingState(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.params.ParamsFragmentInjector.injectNavigator(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.params.ParamsFragmentInjector.injectDelegate(instance, new com.zennetec.mobilesky.ui.params.ParamAccessibilityHelper(application().getResources()));
      com.zennetec.mobilesky.ui.params.ParamsFragmentInjector.injectRouter(instance, permissionDelegate());
      com.zennetec.mobilesky.ui.params.ParamsFragmentInjector.injectLiveState(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.params.ParamsFragmentInjector.injectViewModelFactory(instance, new app.barcode.di.ViewModelFactory2(viewModelMap()));
    }

    private void injectParamsMultiEntryFragment(com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, paramsScreensAndroidInjector());
      com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment_MembersInjector.injectStorage(instance, fileStore());
      com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment_MembersInjector.injectTracker(instance, inputFormScreenPropertyProvider());
      com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment_MembersInjector.injectBooleanLiveData(instance, liveDataOfBoolean());
      com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment_MembersInjector.injectNavigator(instance, offlineModeManager());
      com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment_MembersInjector.injectArguments(instance, new com.zennetec.mobilesky.ui.params.ParamAccessibilityHelper(application().getResources()));
      com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment_MembersInjector.injectSettings(instance, permissionDelegate());
      com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment_MembersInjector.injectStateLiveData(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment_MembersInjector.injectViewModelFactory(instance, new app.barcode.di.ViewModelFactory2(viewModelMap()));
    }

    private void injectParamsMultiEntryReviewFragment(com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, paramsScreensAndroidInjector());
      com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragmentInjector.injectViewState(instance, liveDataOfThemeColors());
      com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragmentInjector.injectViewModelFactory(instance, new app.barcode.di.ViewModelFactory2(viewModelMap()));
    }

    // The input forms: ParameterActivity, its container and page fragments, and the view model
    // they share (ParameterFactory, in the view-model map).
    private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> androidInjectorMapOfParameterScreens() {
      return MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(2)
          .put(com.zennetec.mobilesky.parameter.ParameterTemplateContainerFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.parameter.ParameterTemplateContainerFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.parameter.ParameterTemplateContainerFragment>) this::injectParameterTemplateContainerFragment)
          .put(com.zennetec.mobilesky.parameter.ParameterTemplateFragment.class, () -> (app.di.fragments.ParameterTemplateFragmentSubcomponentFactory.Builder) arg -> (app.di.fragments.ParameterTemplateFragmentSubcomponentFactory) this::injectParameterTemplateFragment)
          .put(com.zennetec.mobilesky.parameter.UnsavedChangesDialogFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.parameter.UnsavedChangesDialogFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.parameter.UnsavedChangesDialogFragment>) this::injectUnsavedChangesDialogFragment)
          .put(com.zennetec.mobilesky.parameter.input.barcode.single_scan.ParameterBarcodeSingleScanModalFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.parameter.input.barcode.single_scan.ParameterBarcodeSingleScanModalFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.parameter.input.barcode.single_scan.ParameterBarcodeSingleScanModalFragment>) this::injectParameterBarcodeSingleScanModalFragment)
          .put(com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ParameterBarcodeMultiScanModalFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ParameterBarcodeMultiScanModalFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ParameterBarcodeMultiScanModalFragment>) this::injectParameterBarcodeMultiScanModalFragment)
          .put(com.zennetec.mobilesky.parameter.input.ranking.ParameterRankingModalFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.parameter.input.ranking.ParameterRankingModalFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.parameter.input.ranking.ParameterRankingModalFragment>) this::injectParameterRankingModalFragment)
          .put(com.zennetec.mobilesky.indoorMap.presentation.reservation.wrapper.IndoorMapReservationWrapperFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.indoorMap.presentation.reservation.wrapper.IndoorMapReservationWrapperFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.indoorMap.presentation.reservation.wrapper.IndoorMapReservationWrapperFragment>) this::injectIndoorMapReservationWrapperFragment)
          .put(com.zennetec.mobilesky.parameter.input.custom_map.ParameterCustomMapModalFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.parameter.input.custom_map.ParameterCustomMapModalFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.parameter.input.custom_map.ParameterCustomMapModalFragment>) this::injectParameterCustomMapModalFragment)
          .put(com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentModalFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentModalFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentModalFragment>) this::injectInputActionAttachmentModalFragment)
          .put(com.zennetec.mobilesky.ui.params.input.time.DatePickerFragment.class, () -> (app.di.fragments.DatePickerFragmentSubcomponentFactory.Builder) arg -> (app.di.fragments.DatePickerFragmentSubcomponentFactory) this::injectDatePickerFragment)
          .put(com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment>) this::injectDateTimePickerFragment)
          .put(com.zennetec.mobilesky.parameter.input.choice.ParameterChoiceModalFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.parameter.input.choice.ParameterChoiceModalFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.parameter.input.choice.ParameterChoiceModalFragment>) this::injectParameterChoiceModalFragment)
          .put(com.zennetec.mobilesky.parameter.input.reference.ParameterReferenceListModalFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.parameter.input.reference.ParameterReferenceListModalFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.parameter.input.reference.ParameterReferenceListModalFragment>) this::injectParameterReferenceListModalFragment)
          .put(com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureModalFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureModalFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureModalFragment>) this::injectParameterSignatureModalFragment)
          .put(com.zennetec.mobilesky.parameter.input.string.ParameterCommentModalFragment.class, () -> (dagger.android.AndroidInjector.Factory<com.zennetec.mobilesky.parameter.input.string.ParameterCommentModalFragment>) arg -> (dagger.android.AndroidInjector<com.zennetec.mobilesky.parameter.input.string.ParameterCommentModalFragment>) this::injectParameterCommentModalFragment)
          .build();
    }

    private dagger.android.DispatchingAndroidInjector<Object> parameterScreensAndroidInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.<Object>newInstance(androidInjectorMapOfParameterScreens(), Collections.<String, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>emptyMap());
    }

    private void injectParameterActivity(com.zennetec.mobilesky.parameter.ParameterActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      instance.customLanguageFrameworkWrapper = localizationManager();
      instance.pinManager = pinLockManager();
      app.parameter2.ParameterActivity_MembersInjector.injectAnalyticsTracker(instance, this::appseeAnalyticsTracker);
      app.parameter2.ParameterActivity_MembersInjector.injectOfflineActivityController(instance, offlineActivityController(instance));
      app.parameter2.ParameterActivity_MembersInjector.injectDeviceCapabilities(instance, deviceCapabilities());
      app.parameter2.ParameterActivity_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.parameter2.ParameterActivity_MembersInjector.injectThemedActivityHelper(instance, themedActivityHelper(instance));
      app.parameter2.ParameterActivity_MembersInjector.injectUiRulesErrors(instance, new com.zennetec.mobilesky.ui.MobileUIRulesLifecycleObserver(appCompatActivity(instance), uiRulesProcessor(), new app.parameter2.UiRulesErrorPresenter(detailedErrorPresenter(), this::themeColors)));
    }

    private void injectParameterTemplateContainerFragment(com.zennetec.mobilesky.parameter.ParameterTemplateContainerFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      app.parameter2.ParameterTemplateContainerFragment_MembersInjector.injectAnalyticsProvider(instance, () -> new com.zennetec.sdk.analytics.AnalyticsTracker(restClient()));
      app.parameter2.ParameterTemplateContainerFragment_MembersInjector.injectSnackbarDisplayManager(instance, new com.zennetec.mobilesky.ui.utils.ActionBinder(snackbarAlertGrouper()));
      app.parameter2.ParameterTemplateContainerFragment_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.parameter2.ParameterTemplateContainerFragment_MembersInjector.injectViewModelFactory(instance, new app.barcode.di.ViewModelFactory2(viewModelMap()));
    }

    private void injectUnsavedChangesDialogFragment(com.zennetec.mobilesky.parameter.UnsavedChangesDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      app.parameter2.UnsavedChangesDialogFragment_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
    }

    private void injectParameterTemplateFragment(com.zennetec.mobilesky.parameter.ParameterTemplateFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectAlertTextProvider(instance, alertBodyFormatter());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectApiVersionProvider(instance, this::apiVersion);
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectAnalyticsEvents(instance, this::appseeAnalyticsTracker);
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectDynamicMenuViewModel(instance, dynamicMenuViewModel());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectClientScriptLogger(instance, clientScriptLogger());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectConnectivityHelper(instance, networkConnectivityMonitor());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectDateTimePickerCalendarProvider(instance, new app.input.CalendarProvider(inputFormScreenPropertyProvider()));
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectStorage(instance, fileStore());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectIsDark(instance, liveDataOfBoolean());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectMainHandler(instance, handler());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectFeatureFlags(instance, new cards.MobileCardsPropertyProvider(serverPropertiesPreferences()));
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectOfflineModeManager(instance, offlineModeManager());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectDialogFactory(instance, new app.input.DialogFactory(alertDialogFactory()));
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectPageRepository(instance, new app.parameter.page.PageRepository(this::parameterSectionAdapter, themeColors(), liveDataOfBoolean(), fileStore(), new report.page.PageViewHolderReuseManager(), new app.input.DialogFactory(alertDialogFactory()), offlineModeManager()));
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectParameterPerformanceTracker(instance, parameterPerformanceTracker());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectPermissionFacade(instance, permissionFacade());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectAppPreferences(instance, appPreferences());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectThemeColors(instance, this::themeColors);
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectUiRulesErrorPresenter(instance, new app.parameter2.UiRulesErrorPresenter(detailedErrorPresenter(), this::themeColors));
      app.parameter2.ParameterTemplateFragment_MembersInjector.injectViewModelFactory(instance, new app.barcode.di.ViewModelFactory2(viewModelMap()));
    }

    // A form's barcode input scanned in its modal (ParameterBarcodeSingleScanModalFragment).
    private void injectParameterBarcodeSingleScanModalFragment(com.zennetec.mobilesky.parameter.input.barcode.single_scan.ParameterBarcodeSingleScanModalFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      app.scan.di.BarcodeSingleScanModalFragmentInjector.injectBarcodeSingleScanHelper(instance, new com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanBinder());
      app.scan.di.BarcodeSingleScanModalFragmentInjector.injectIsDark(instance, liveDataOfBoolean());
      app.scan.di.BarcodeSingleScanModalFragmentInjector.injectParameterDialogHelper(instance, new app.input.DialogFactory(alertDialogFactory()));
      app.scan.di.BarcodeSingleScanModalFragmentInjector.injectPermissionFacade(instance, permissionFacade());
      app.scan.di.BarcodeSingleScanModalFragmentInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.scan.di.BarcodeSingleScanModalFragmentInjector.injectViewModelFactory(instance, new app.barcode.di.ViewModelFactory2(viewModelMap()));
    }

    // A form's ranking input ordered in its modal (ParameterRankingModalFragment).
    private void injectParameterRankingModalFragment(com.zennetec.mobilesky.parameter.input.ranking.ParameterRankingModalFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      instance.viewModelFactory = new app.barcode.di.ViewModelFactory2(viewModelMap());
      instance.themeColorsLiveData = liveDataOfThemeColors();
    }

    // The attachment modal of a form input's attachment action (InputActionAttachmentModalFragment).
    private void injectInputActionAttachmentModalFragment(com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentModalFragment instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      instance.viewModelFactory = new app.barcode.di.ViewModelFactory2(viewModelMap());
      instance.themeColorsLiveData = liveDataOfThemeColors();
    }

    // A form's date and time inputs picked in their dialogs (a date alone, or the date and the time).
    private void injectDatePickerFragment(com.zennetec.mobilesky.ui.params.input.time.DatePickerFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      com.zennetec.mobilesky.ui.params.input.time.DatePickerFragment_MembersInjector.injectTheme(instance, themeColors());
      com.zennetec.mobilesky.ui.params.input.time.DatePickerFragment_MembersInjector.injectIsDarkMode(instance, liveDataOfBoolean());
      javax.inject.Provider<java.util.Calendar> calendars = java.util.Calendar::getInstance;
      com.zennetec.mobilesky.ui.params.input.time.DatePickerFragment_MembersInjector.injectHelper(instance, new app.parameter2.DatePickerBinder(new app.parameter2.DateRangeValidator(calendars, new app.parameter2.DateRange(calendars)), calendars));
    }

    private void injectDateTimePickerFragment(com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment_MembersInjector.injectTheme(instance, themeColors());
    }

    // A form's signature input: drawn (or a name typed) in its modal.
    private void injectParameterSignatureModalFragment(com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureModalFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      new ui.signature.ParameterSignatureModalInjector(this::fileStore, this::liveDataOfThemeColors, () -> new app.barcode.di.ViewModelFactory2(viewModelMap())).injectMembers(instance);
    }

    // A form's field comment: written or edited in its modal.
    private void injectParameterCommentModalFragment(com.zennetec.mobilesky.parameter.input.string.ParameterCommentModalFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      app.di.parameters.ParameterCommentModalInjector.injectVmFactory(instance, viewModelProviderOfFactory());
      app.di.parameters.ParameterCommentModalInjector.injectDepContainer(instance, new app.input.DialogFactory(alertDialogFactory()));
      app.di.parameters.ParameterCommentModalInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
    }

    // A form's choice input shown as a list: its choices picked in their modal.
    private void injectParameterChoiceModalFragment(com.zennetec.mobilesky.parameter.input.choice.ParameterChoiceModalFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      instance.viewModelFactory = new app.barcode.di.ViewModelFactory2(viewModelMap());
      instance.themeColors = this::themeColors;
      instance.themeColorsLiveData = liveDataOfThemeColors();
      instance.mainThreadHandler = handler();
      instance.modalSearchViewHelper = new app.params.search.ParamsSearchBinder();
    }

    // A form's reference input: the instance's records (sg/reference_list) picked in their modal.
    private void injectParameterReferenceListModalFragment(com.zennetec.mobilesky.parameter.input.reference.ParameterReferenceListModalFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      cards.MobileCardsPropertyProvider cards = new cards.MobileCardsPropertyProvider(serverPropertiesPreferences());
      instance.viewModelFactory = new app.barcode.di.ViewModelFactory2(viewModelMap());
      instance.themeColorsLiveData = liveDataOfThemeColors();
      instance.singleSelectReferenceListAdapter = new app.parameter.multiselect.PagedReferenceListAdapter(this::themeColors, this::appseeAnalyticsTracker, cards);
      instance.multiSelectReferenceListAdapter = new app.parameter.multiselect.ReferenceListAdapter(this::themeColors, this::appseeAnalyticsTracker, cards);
      instance.apiVersionProvider = this::apiVersion;
      instance.selectedItemWithItemViewsAdapter = new app.parameter.multiselect.ReferenceListAdapter2(this::themeColors, this::appseeAnalyticsTracker, cards);
      instance.selectedItemWithDisplayValueAdapter = new app.parameter.multiselect.ReferenceListAdapter3(this::themeColors, offlineModeManager());
      instance.mainThreadHandler = handler();
      instance.referenceListHelper = new app.parameter.multiselect.ReferenceListObserver();
    }

    // A form's grouped barcode inputs scanned in their modal (ParameterBarcodeMultiScanModalFragment).
    private void injectParameterBarcodeMultiScanModalFragment(com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ParameterBarcodeMultiScanModalFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      app.reports.parameters.ParameterBarcodeMultiScanModalFragmentInjector.injectViewModelFactory(instance, new app.barcode.di.ViewModelFactory2(viewModelMap()));
      app.reports.parameters.ParameterBarcodeMultiScanModalFragmentInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.reports.parameters.ParameterBarcodeMultiScanModalFragmentInjector.injectScanAdapter(instance, new app.reports.parameters.MultiScanScanAdapter(themeColors()));
      app.reports.parameters.ParameterBarcodeMultiScanModalFragmentInjector.injectReviewAdapter(instance, new app.reports.parameters.MultiScanReviewAdapter(themeColors()));
      app.reports.parameters.ParameterBarcodeMultiScanModalFragmentInjector.injectPermissionFacade(instance, permissionFacade());
      app.reports.parameters.ParameterBarcodeMultiScanModalFragmentInjector.injectParameterDialogHelper(instance, new app.input.DialogFactory(alertDialogFactory()));
      app.reports.parameters.ParameterBarcodeMultiScanModalFragmentInjector.injectBarcodeMultiScanHelper(instance, new com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder(themeColors()));
      app.reports.parameters.ParameterBarcodeMultiScanModalFragmentInjector.injectBarcodeBottomSheetManager(instance, new app.reports.parameters.MultiScanBottomSheet());
    }

    private properties.InputFormScreenPropertyProvider inputFormScreenPropertyProvider() {
      return new properties.InputFormScreenPropertyProvider(serverPropertiesPreferences());
    }

    private app.parameter.page.SectionAdapter parameterSectionAdapter() {
      return new app.parameter.page.SectionAdapter(this::parameterTemplateAdapter, () -> new app.reports.parameters.MultiScanScanAdapter(themeColors()), () -> new app.reports.parameters.MultiScanReviewAdapter(themeColors()), new com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder(themeColors()), () -> new app.barcode.di.ViewModelFactory2(viewModelMap()), new app.reports.parameters.MultiScanBottomSheet(), liveDataOfBoolean(), liveDataOfThemeColors(), handler(), new app.input.DialogFactory(alertDialogFactory()));
    }

    private app.parameter.page.ParameterTemplateAdapter parameterTemplateAdapter() {
      cards.MobileCardsPropertyProvider cards = new cards.MobileCardsPropertyProvider(serverPropertiesPreferences());
      return new app.parameter.page.ParameterTemplateAdapter(fileStore(), offlineModeManager(), () -> new app.parameter.multiselect.PagedReferenceListAdapter(this::themeColors, this::appseeAnalyticsTracker, cards), () -> new app.reports.parameters.MultiScanScanAdapter(themeColors()), () -> new app.reports.parameters.MultiScanReviewAdapter(themeColors()), parameterPerformanceTracker(), liveDataOfThemeColors(), liveDataOfBoolean(), this::apiVersion, reservationRenderer(), handler(), new app.parameter.multiselect.ReferenceListObserver(), new com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanBinder(), new com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder(themeColors()), () -> new app.barcode.di.ViewModelFactory2(viewModelMap()), new app.reports.parameters.MultiScanBottomSheet(), inputFormScreenPropertyProvider(), new app.input.AccessibilityHelper(resources()), new app.input.DialogFactory(alertDialogFactory()), () -> new app.parameter.ParameterValidator(new app.parameter2.PlaceholderResolver()), offlineCacheManager(), deepLinkHandler(), deepLinkRouter2(), new app.auth.device.WebViewClientNetworkTokenHandler(restClient(), deviceRegistrationManager()), webViewClientDelegates(), new app.di.factories.SliderModelFactory(new app.di.factories.SubRangeFactory(themeColors())), cards, this::appseeAnalyticsTracker, new app.parameter.ParameterDateFormatter(dateTimeComponent.getLocaleSettings(), context()));
    }

    // A form's custom-map (indoor-map reservation) input: the renderer that opens its map
    // (IndoorMapModule.provideReservationMapView and the bindings it takes).
    private app.reservationview.ReservationRenderer reservationRenderer() {
      app.di.indoormap.ReservationDataFactory reservationDataFactory = new app.di.indoormap.DefaultReservationDataFactory(new app.reservation.parser.ReferenceListValueParser());
      app.cache.InMemorySgvItemStore sgvItems = new app.cache.InMemorySgvItemStore();
      app.di.indoormap.ReservationScreenFactory screens = new app.di.indoormap.ReservationScreenFactory(liveDataOfThemeColors(), new floorselector.FloorSelectorBinder(),
          new app.indoormap.reservation2.IndoorMapReservationSelectedPointOfInterestViewHolderBinder(new app.sgv.SgvViewFactoryImpl(sgvItems, this::themeColors, this::appseeAnalyticsTracker, new cards.MobileCardsPropertyProvider(serverPropertiesPreferences())), indoorMapEventLogger(), liveDataOfThemeColors()),
          new animation.AnimationHelperImpl(), reservationDataFactory, new reservation.usecase.CreateReservationsMapControllerUseCase(mapViewProvider(), new app.indoormap.provider.IndoorMapControllerProvider()),
          new indoor.map.ui.LegendDialogPresenter(), attributionDialogPresenter(), new accessibility3.IndoorMapAccessibilityBinder(context()), documentRepository(), liveDataOfBoolean());
      return new app.reservationview.IndoorMapReservationConductorImpl(new app.custommap.MapListenerFactory(), new app.custommap.CustomMapViewBinderFactory(), screens,
          new com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragmentFactory(), new com.zennetec.mobilesky.parameter.input.custom_map.ParameterCustomMapModalFragmentFactory(),
          reservationDataFactory, new writeback.ParameterScreenWritebackManagerFactoryImpl(), new app.reservationview.IndoorMapErrorDisplayImpl(new app.reservationview.IndoorMapDataBindingHelper()),
          new com.zennetec.nowchat.utilities.async.DispatcherProvider() { }, liveDataOfThemeColors(), new properties.MapPropertyParserFactoryImpl(),
          new maptemplate.DefaultCreateInitialMapInitModels(new app.indoormap.template.ReservationMapBuilder(sgvItems, new templatemodel.ReservationTemplateModelFactoryImpl())),
          new app.reservationview.IndoorMapDataBindingHelper());
    }

    // The map a form's custom-map input opens (IndoorMapReservationWrapperFragment), its modal
    // (ParameterCustomMapModalFragment) and their view models.
    private void injectIndoorMapReservationWrapperFragment(com.zennetec.mobilesky.indoorMap.presentation.reservation.wrapper.IndoorMapReservationWrapperFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      app.reservationview.IndoorMapReservationWrapperFragmentMembersInjector.injectIndoorMapReservationConductor(instance, reservationRenderer());
      app.reservationview.IndoorMapReservationWrapperFragmentMembersInjector.injectViewModelFactory(instance, new com.zennetec.nowchat.viewmodel.ViewModelFactory(viewModelMap()));
    }

    private void injectParameterCustomMapModalFragment(com.zennetec.mobilesky.parameter.input.custom_map.ParameterCustomMapModalFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, parameterScreensAndroidInjector());
      app.custommap.ParameterCustomMapModalMembersInjector.injectThemeColorsLiveData(instance, liveDataOfThemeColors());
      app.custommap.ParameterCustomMapModalMembersInjector.injectViewModelFactory(instance, new app.barcode.di.ViewModelFactory2(viewModelMap()));
    }

    private app.reservationview.IndoorMapReservationWrapperViewModel indoorMapReservationWrapperViewModel() {
      return new app.reservationview.IndoorMapReservationWrapperViewModel(new maptemplate.GetCustomMapTemplateUseCase(new app.indoormap.repository.IndoorMapRepositoryImpl(new app.indoormap.dispatch.BarcodeViewAction() { }, restClient(), new app.indoormap.dispatch.IoDispatcherHolder(kotlinx.coroutines.Dispatchers.getIO()), kotlinx.coroutines.Dispatchers.getIO())), indoorMapEventLogger());
    }

    private app.custommap.CustomMapViewModel parameterCustomMapViewModel() {
      cards.MobileCardsPropertyProvider cards = new cards.MobileCardsPropertyProvider(serverPropertiesPreferences());
      return new app.custommap.CustomMapViewModel(application(), new com.zennetec.mobilesky.repository.CustomMapRepository(restClient(), app.di.SdkFeatureFactory.provideSdkFeature(appModule, restClient())), new app.indoormap2.PerformanceTraceTracker(performanceTraceReporter()),
          new app.custommap.CustomMapParameterFactory(), new app.custommap.CarouselAdapter(this::themeColors, this::appseeAnalyticsTracker, cards), new app.custommap.SelectedItemsAdapter(this::themeColors, this::appseeAnalyticsTracker, cards),
          new app.custommap.FloorSwitcherAdapter(resources(), themeColors()), new app.di.customMap.MapNavigator(), new app.custommap.CustomMapColorResolver(liveDataOfThemeColors()), new app.di.customMap.AnalyticsEventTracker(this::appseeAnalyticsTracker));
    }

    private com.zennetec.mobilesky.parameter.ParameterViewModel parameterViewModel() {
      com.zennetec.mobilesky.parameter.lanviTo.repository.ParameterNowAssistRepository nowAssist = new com.zennetec.mobilesky.parameter.lanviTo.repository.ParameterNowAssistRepositoryImpl();
      indoormap.logging.MultiLoggerWrapper logger = new indoormap.logging.MultiLoggerWrapper();
      cards.MobileCardsPropertyProvider cards = new cards.MobileCardsPropertyProvider(serverPropertiesPreferences());
      return new app.parameter2.ParameterFactory(this::application,
          () -> new com.zennetec.mobilesky.repository.ReferenceListRepository(this::uiRulesProcessor, apiVersion(), () -> app.di.SdkSessionFactory.provideSdkSession(appModule, offlineModeManager(), new com.zennetec.sdk.ParameterReferenceFetcher(restClient()), chatSession().getOfflineReferenceListFactory()), new com.zennetec.mobilesky.utils.SgvItemMapper(this::serverPropertiesPreferences)),
          this::documentRepository2,
          () -> new com.zennetec.mobilesky.repository.ParameterDocumentManager(documentRepository2(), this::uiRulesProcessor, restClient(), parameterPageBuilder(), inputActionAttachmentCache()),
          () -> !offlineModeManager().isOffline(), this::documentKeyFactory, java.util.Calendar::getInstance, this::locationPermissionGate, this::resources,
          this::parameterPerformanceTracker, this::apiVersion, this::appseeAnalyticsTracker, this::outboxViewModel, this::offlineModeManager, this::inputFormScreenPropertyProvider, this::fileStore,
          () -> app.di.ProfileRepositoryFactory.proxyProfileRepository(appModule, restClient()), this::gson,
          com.zennetec.mobilesky.parameter.clientscript.InputValueBridgeFactory::new, com.zennetec.mobilesky.parameter.clientscript.FormUiBridgeFactory::new,
          () -> new com.zennetec.mobilesky.parameter.clientscript.ScriptLogBridgeFactory(clientScriptLogger()), com.zennetec.mobilesky.parameter.clientscript.ScopeBridgeFactory::new,
          () -> new com.zennetec.sdk.analytics.OperationCounter(appseeAnalyticsTracker()),
          () -> new app.reference.adapters.ReferenceListAdapters(new app.reference.adapters.MultiSelectReferenceListAdapterProvider(this::themeColors, this::appseeAnalyticsTracker, cards), new app.reference.adapters.SelectedReferenceListItemViewsAdapterProvider(this::themeColors, this::appseeAnalyticsTracker, cards), new app.reference.adapters.SelectedDisplayValueAdapterProvider(this::themeColors, offlineModeManager())),
          () -> new app.parameter.ParameterValidator(new app.parameter2.PlaceholderResolver()), this::pendingWbaRegistry,
          () -> new app.lanvito.menu.StringInputEventUseCase(offlineModeManager(), nowAssist, logger), () -> new app.lanvito.menu.ResetUseCase(nowAssist),
          () -> new app.lanvito.menu.RefineMenuItemsBuilder(nowAssist, logger), () -> new app.lanvito.menu.HandleUiActionUseCase(nowAssist),
          () -> new app.lanvito.menu.MenuItemClickedUseCase(nowAssist, new app.lanvito.menu.KeyboardSubMenuUseCase(), new app.lanvito.menu.ExecuteActionUseCase(nowAssist, new app.ui.state.UiStateTransformer(), logger), new app.ui.state.UiStateTransformer(), logger, this::appseeAnalyticsTracker),
          () -> new app.lanvito.menu.ClearFeedbackUseCase(nowAssist), app.lanvito.menu.ClearStateUseCase::new, app.ui.state.UiStateTransformer::new,
          () -> new app.lanvito.menu.FeedbackUseCase(nowAssist, this::appseeAnalyticsTracker), () -> logger,
          com.zennetec.mobilesky.parameter.ParameterStringTypingThrottler::new, com.zennetec.mobilesky.parameter.ParameterNumberTypingThrottler::new,
          this::documentRepository, this::restClient, this::deepLinkHandler, this::clientRefreshManager, this::serverPropertiesPreferences, () -> new app.screens.Logger() { },
          this::offlineTransitionFeatureConditionHelper, this::eventActionRepository, fragmentStateRegistryProvider, this::inputActionAttachmentCache,
          () -> chatSession().getVideoThumbnailStore(), this::serverPropertiesPreferences, () -> chatSession().getFileDownloader(), this::attachmentsDirFile, this::attachmentCoordinator, this::fileStore,
          () -> new app.velvirex.AttachmentUploader(attachmentCoordinator(), fileStore(), offlineModeManager(), this::offlineAttachmentUpdater, this::restClient, context(), this::documentRepository, this::restClient),
          this::offlineModeManager, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider::new, this::restClient,
          () -> new app.attachments.failure.AttachmentRetryManager(this::serverPropertiesPreferences, pinSecurityChecker(), () -> chatSession().getAttachmentFileStore(), () -> chatSession().getAttachmentFailureRepository(), isDebugBoolean(), fileUtils())).get();
    }
  }

  private static final class LaunchActivitySubcomponentFactory implements app.di.LaunchActivitySubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private LaunchActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public app.di.LaunchActivitySubcomponent create(com.zennetec.mobilesky.LaunchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LaunchActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class LaunchActivitySubcomponentImpl implements app.di.LaunchActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private LaunchActivitySubcomponentImpl(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.LaunchActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(com.zennetec.mobilesky.LaunchActivity instance) {
      appComponentImpl.injectLaunchActivity(instance);
    }
  }

  private static final class EnvironmentManagementSubcomponentFactory implements app.di.EnvironmentManagementSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private EnvironmentManagementSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public app.di.EnvironmentManagementSubcomponent create(com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EnvironmentManagementSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class EnvironmentManagementSubcomponentImpl implements app.di.EnvironmentManagementSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private EnvironmentManagementSubcomponentImpl(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity instance) {
      appComponentImpl.injectEnvironmentManagementActivity(instance);
    }
  }

  private static final class TabsActivityInjectorFactory implements app.di.TabsActivityInjector.Builder {
    private final AppComponentImpl appComponentImpl;

    private TabsActivityInjectorFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public app.di.TabsActivityInjector create(com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TabsActivityInjectorImpl(appComponentImpl, arg0);
    }
  }

  private static final class TabsActivityInjectorImpl implements app.di.TabsActivityInjector {
    private final AppComponentImpl appComponentImpl;

    private TabsActivityInjectorImpl(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity instance) {
      appComponentImpl.injectTabsActivity(instance);
    }
  }

  private static final class LockScreenActivitySubcomponentFactory implements app.di.LockScreenActivitySubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private LockScreenActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public app.di.LockScreenActivitySubcomponent create(com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LockScreenActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class LockScreenActivitySubcomponentImpl implements app.di.LockScreenActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private LockScreenActivitySubcomponentImpl(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity instance) {
      appComponentImpl.injectLockScreenActivity(instance);
    }
  }

  private static final class SingleTabActivitySubcomponentFactory implements app.di.SingleTabActivitySubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private SingleTabActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public app.di.SingleTabActivitySubcomponent create(com.zennetec.mobilesky.ui.SingleTabActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SingleTabActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class SingleTabActivitySubcomponentImpl implements app.di.SingleTabActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private SingleTabActivitySubcomponentImpl(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.ui.SingleTabActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(com.zennetec.mobilesky.ui.SingleTabActivity instance) {
      appComponentImpl.injectSingleTabActivity(instance);
    }
  }

  private static final class DeepLinkRedirectSubcomponentFactory implements app.di.DeepLinkRedirectSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private DeepLinkRedirectSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public app.di.DeepLinkRedirectSubcomponent create(com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeepLinkRedirectSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class DeepLinkRedirectSubcomponentImpl implements app.di.DeepLinkRedirectSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private DeepLinkRedirectSubcomponentImpl(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity instance) {
      appComponentImpl.injectDeepLinkLaunchRedirectionActivity(instance);
    }
  }

  private static final class OfflineSyncServiceSubcomponentFactory implements app.di.OfflineSyncServiceSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private OfflineSyncServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public app.di.OfflineSyncServiceSubcomponent create(com.zennetec.mobilesky.push.OfflineBackgroundSyncService arg0) {
      Preconditions.checkNotNull(arg0);
      return new OfflineSyncServiceSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class OfflineSyncServiceSubcomponentImpl implements app.di.OfflineSyncServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private OfflineSyncServiceSubcomponentImpl(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.push.OfflineBackgroundSyncService arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(com.zennetec.mobilesky.push.OfflineBackgroundSyncService instance) {
      appComponentImpl.injectOfflineBackgroundSyncService(instance);
    }
  }

  private static final class SkyPushMessagingServiceSubcomponentFactory implements app.di.SkyPushMessagingServiceSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private SkyPushMessagingServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public app.di.SkyPushMessagingServiceSubcomponent create(com.zennetec.mobilesky.push.SkyPushMessagingService arg0) {
      Preconditions.checkNotNull(arg0);
      return new SkyPushMessagingServiceSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class SkyPushMessagingServiceSubcomponentImpl implements app.di.SkyPushMessagingServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private SkyPushMessagingServiceSubcomponentImpl(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.push.SkyPushMessagingService arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(com.zennetec.mobilesky.push.SkyPushMessagingService instance) {
      appComponentImpl.injectSkyPushMessagingService(instance);
    }
  }
}
