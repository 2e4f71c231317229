/*
 * Dagger factory that keeps one provider per SessionSwitchHandler dependency and builds a new
 * handler on each get(). It does no caching of its own, so whether a handler is shared depends on
 * how the component wraps this factory. get() resolves twenty-two providers at call time and
 * passes the three for OfflineCacheManager, AnalyticsReporter and WebView through unresolved, for
 * the handler to resolve later. create() is the static way to build the factory, and newInstance()
 * builds a handler straight from ready values; both keep the handler constructor's parameter
 * order.
 */
package app.resources2;

import android.app.Application;
import android.webkit.CookieManager;

import app.notifications.PushBravoTecListener;
import app.theme2.ThemeRepository;
import app.theme2.VariantCache;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.location.GeolocationPreferences;
import com.zennetec.mobilesky.location.GeolocationUploader;
import com.zennetec.mobilesky.location.LocationRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.repository.UserClientCache;
import com.zennetec.mobilesky.ui.offline.OfflineAlarmScheduler;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsSyncer;
import com.zennetec.mobilesky.ui.offline.OfflineSyncManager;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.mobilesky.utils.AttachmentOpener;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.offline.OfflineCacheManager;

import talronor.DebugDrawerState;
import documents.templates.actions.PopupVisibilityTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionSwitchHandlerFactory implements Factory<SessionSwitchHandler> {
  /**
   * Every field is final and set once by the constructor, in the order of the handler
   * constructor's parameters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<TabBarRepository> repositoryProvider;

  /**
   * Feeds the handler's sessionDelegate parameter.
   */
  private final Provider<PushBravoTecListener> pushBravoTecListenerProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * One of three providers passed on without calling get(), so no OfflineCacheManager is created
   * when the handler is built.
   */
  private final Provider<OfflineCacheManager> offlineCacheManagerProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<PinLockManager> pinManagerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<AttachmentOpener> attachmentOpenerProvider;

  private final Provider<GeolocationPreferences> geolocationPreferencesProvider;

  /**
   * Feeds the handler's analyticsReporter parameter. The handler calls get() on it at each
   * analytics event and checks the result for null.
   */
  private final Provider<AnalyticsReporter> analyticsProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<AsyncParcelCache> asyncParcelCacheProvider;

  /**
   * Passed on unresolved; the handler calls get() only when its WebView cache-clear step runs.
   */
  private final Provider<WebView> webViewProvider;

  private final Provider<OfflineSyncManager> offlineControllerProvider;

  private final Provider<DebugDrawerState> debugDrawerStateProvider;

  private final Provider<OfflineAlarmScheduler> offlineAlarmSchedulerProvider;

  private final Provider<OfflineSettingsSyncer> offlineSettingsSyncerProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  /**
   * Feeds the handler's locationService parameter.
   */
  private final Provider<GeolocationUploader> geolocationUploaderProvider;

  private final Provider<UserClientCache> userRepositoryProvider;

  private final Provider<VariantCache> variantCacheProvider;

  private final Provider<PopupVisibilityTracker> popupVisibilityTrackerProvider;

  /**
   * Stores the providers without checks; a null one fails only when get() dereferences it.
   */
  public SessionSwitchHandlerFactory(
      Provider<Application> applicationProvider,
      Provider<TabBarRepository> repositoryProvider,
      Provider<PushBravoTecListener> pushBravoTecListenerProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OfflineCacheManager> offlineCacheManagerProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<PinLockManager> pinManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<AttachmentOpener> attachmentOpenerProvider,
      Provider<GeolocationPreferences> geolocationPreferencesProvider,
      Provider<AnalyticsReporter> analyticsProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<AsyncParcelCache> asyncParcelCacheProvider,
      Provider<WebView> webViewProvider,
      Provider<OfflineSyncManager> offlineControllerProvider,
      Provider<DebugDrawerState> debugDrawerStateProvider,
      Provider<OfflineAlarmScheduler> offlineAlarmSchedulerProvider,
      Provider<OfflineSettingsSyncer> offlineSettingsSyncerProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<GeolocationUploader> geolocationUploaderProvider,
      Provider<UserClientCache> userRepositoryProvider,
      Provider<VariantCache> variantCacheProvider,
      Provider<PopupVisibilityTracker> popupVisibilityTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.pushBravoTecListenerProvider = pushBravoTecListenerProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.offlineCacheManagerProvider = offlineCacheManagerProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.attachmentOpenerProvider = attachmentOpenerProvider;
    this.geolocationPreferencesProvider = geolocationPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.asyncParcelCacheProvider = asyncParcelCacheProvider;
    this.webViewProvider = webViewProvider;
    this.offlineControllerProvider = offlineControllerProvider;
    this.debugDrawerStateProvider = debugDrawerStateProvider;
    this.offlineAlarmSchedulerProvider = offlineAlarmSchedulerProvider;
    this.offlineSettingsSyncerProvider = offlineSettingsSyncerProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.geolocationUploaderProvider = geolocationUploaderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.variantCacheProvider = variantCacheProvider;
    this.popupVisibilityTrackerProvider = popupVisibilityTrackerProvider;
  }

  /**
   * Builds a new handler on each call. Each of the twenty-two eager get() calls follows its own
   * provider's scoping, so repeated calls may or may not share those dependencies.
   */
  @Override
  public SessionSwitchHandler get() {
    // Arguments follow the handler constructor's order. Adding, removing or reordering a
    // constructor parameter needs the same change here, in create() and in newInstance().
    return newInstance(applicationProvider.get(), repositoryProvider.get(), pushBravoTecListenerProvider.get(), locationRepositoryProvider.get(), offlineCacheManagerProvider, offlineModeManagerProvider.get(), preferencesProvider.get(), pinManagerProvider.get(), deepLinkHandlerProvider.get(), attachmentOpenerProvider.get(), geolocationPreferencesProvider.get(), analyticsProvider, themeRepositoryProvider.get(), asyncParcelCacheProvider.get(), webViewProvider, offlineControllerProvider.get(), debugDrawerStateProvider.get(), offlineAlarmSchedulerProvider.get(), offlineSettingsSyncerProvider.get(), cookieManagerProvider.get(), deepLinkRouterProvider.get(), geolocationUploaderProvider.get(), userRepositoryProvider.get(), variantCacheProvider.get(), popupVisibilityTrackerProvider.get());
  }

  /**
   * Static factory method with the constructor's exact parameter list; it only calls the
   * constructor.
   */
  public static SessionSwitchHandlerFactory create(
      Provider<Application> applicationProvider,
      Provider<TabBarRepository> repositoryProvider,
      Provider<PushBravoTecListener> pushBravoTecListenerProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OfflineCacheManager> offlineCacheManagerProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<PinLockManager> pinManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<AttachmentOpener> attachmentOpenerProvider,
      Provider<GeolocationPreferences> geolocationPreferencesProvider,
      Provider<AnalyticsReporter> analyticsProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<AsyncParcelCache> asyncParcelCacheProvider,
      Provider<WebView> webViewProvider,
      Provider<OfflineSyncManager> offlineControllerProvider,
      Provider<DebugDrawerState> debugDrawerStateProvider,
      Provider<OfflineAlarmScheduler> offlineAlarmSchedulerProvider,
      Provider<OfflineSettingsSyncer> offlineSettingsSyncerProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<GeolocationUploader> geolocationUploaderProvider,
      Provider<UserClientCache> userRepositoryProvider,
      Provider<VariantCache> variantCacheProvider,
      Provider<PopupVisibilityTracker> popupVisibilityTrackerProvider) {
    return new SessionSwitchHandlerFactory(applicationProvider, repositoryProvider, pushBravoTecListenerProvider, locationRepositoryProvider, offlineCacheManagerProvider, offlineModeManagerProvider, preferencesProvider, pinManagerProvider, deepLinkHandlerProvider, attachmentOpenerProvider, geolocationPreferencesProvider, analyticsProvider, themeRepositoryProvider, asyncParcelCacheProvider, webViewProvider, offlineControllerProvider, debugDrawerStateProvider, offlineAlarmSchedulerProvider, offlineSettingsSyncerProvider, cookieManagerProvider, deepLinkRouterProvider, geolocationUploaderProvider, userRepositoryProvider, variantCacheProvider, popupVisibilityTrackerProvider);
  }

  /**
   * Builds a handler from values the caller has already resolved. Three parameters are typed
   * javax.inject.Provider; get() can pass dagger.internal.Provider instances to them because that
   * type is a javax.inject.Provider.
   */
  public static SessionSwitchHandler newInstance(Application application,
      TabBarRepository repository, PushBravoTecListener sessionDelegate,
      LocationRepository locationRepository,
      javax.inject.Provider<OfflineCacheManager> offlineCacheManagerProvider, OfflineModeManager offlineModeManager,
      AppPreferences preferences, PinLockManager pinManager, DeepLinkHandler deepLinkHandler,
      AttachmentOpener attachmentOpener, GeolocationPreferences geolocationPreferences,
      javax.inject.Provider<AnalyticsReporter> analyticsReporter, ThemeRepository themeRepository,
      AsyncParcelCache asyncParcelCache, javax.inject.Provider<WebView> webView,
      OfflineSyncManager offlineController, DebugDrawerState debugDrawerState,
      OfflineAlarmScheduler offlineAlarmScheduler, OfflineSettingsSyncer offlineSettingsSyncer,
      CookieManager cookieManager, DeepLinkRouter deepLinkRouter, GeolocationUploader locationService,
      UserClientCache userRepository, VariantCache variantCache, PopupVisibilityTracker popupVisibilityTracker) {
    // No argument is copied or checked; the handler stores each one as given.
    return new SessionSwitchHandler(application, repository, sessionDelegate, locationRepository, offlineCacheManagerProvider, offlineModeManager, preferences, pinManager, deepLinkHandler, attachmentOpener, geolocationPreferences, analyticsReporter, themeRepository, asyncParcelCache, webView, offlineController, debugDrawerState, offlineAlarmScheduler, offlineSettingsSyncer, cookieManager, deepLinkRouter, locationService, userRepository, variantCache, popupVisibilityTracker);
  }
}
