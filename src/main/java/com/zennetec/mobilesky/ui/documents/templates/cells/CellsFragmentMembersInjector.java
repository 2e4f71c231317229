/*
 * Copies dependencies from Dagger providers into the fields of a CellsFragment. The constructor
 * stores one javax.inject.Provider per fragment field. injectMembers then calls get() on each
 * provider once, in field order, and passes the result to a static inject method of the same name,
 * which makes a single field assignment. Where the fragment field is itself a Provider, the outer
 * provider yields that inner Provider, so the value behind it is created later rather than at
 * injection time. The static methods hold no state and can also be called on their own to set one
 * field.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import app.injection.debug.AccessibilityHelper;
import app.auth.device.WebViewClientNetworkTokenHandler;
import app.resources2.OfflineModeManager;
import ui.footer.FooterButtonBinder;
import app.gesture.DirectionalScrollLock;
import activitystream.ClickableSpanBuilder;
import app.model.ThemeColorsProvider;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineMediaRewriter;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

/**
 * Holds no state besides the providers, so one instance can inject any number of fragments. Each
 * call to injectMembers asks every provider again, and whether that returns a new or a shared
 * object depends on the providers passed in.
 */
public final class CellsFragmentMembersInjector implements dagger.MembersInjector<CellsFragment> {
  /**
   * Provider of a Provider: get() here yields the inner Provider, which is what the fragment field
   * stores. This class never calls the inner provider.
   */
  private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsTrackerProviderProvider;
  private final javax.inject.Provider<DirectionalScrollLock> scrollLockProvider;
  private final javax.inject.Provider<CellsAdapterFactory> adapterFactoryProvider;
  private final javax.inject.Provider<NetworkConnectivityMonitor> connectivityMonitorProvider;
  private final javax.inject.Provider<screens.ScreenTracker> screenTrackerProvider;
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  /**
   * Same nesting as the analytics provider, so the fragment's stringValueProvider field receives
   * the inner Provider<String>. This differs from stringValueProvider below, whose get() yields a
   * String directly.
   */
  private final javax.inject.Provider<javax.inject.Provider<String>> stringValueProviderProvider;
  private final javax.inject.Provider<launcher.MediaLauncher> mediaLauncherProvider;
  private final javax.inject.Provider<FileStore> fileStoreProvider;
  private final javax.inject.Provider<AccessibilityHelper> accessibilityHelperProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider;
  private final javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private final javax.inject.Provider<OfflineImageLoader> offlineImageLoaderProvider;
  private final javax.inject.Provider<OfflineMediaRewriter> offlineMediaRewriterProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;
  private final javax.inject.Provider<ActivityStreamUtils> activityStreamUtilsProvider;
  private final javax.inject.Provider<FooterButtonBinder> footerButtonBinderProvider;
  private final javax.inject.Provider<RestClient> restClientProvider;
  /**
   * Also nested, so the fragment gets a Provider of ServerPropertiesPreferences, not the
   * preferences.
   */
  private final javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> serverPropertiesProviderProvider;
  /**
   * Typed as RestClient like restClientProvider, yet kept as a separate provider. injectMembers
   * calls get() on each one, and the results go to two different fields, restClient and
   * sessionManager.
   */
  private final javax.inject.Provider<RestClient> sessionManagerProvider;
  private final javax.inject.Provider<WebViewClientNetworkTokenHandler> tokenHandlerProvider;
  private final javax.inject.Provider<ThemeColorsProvider> themeColorsProviderProvider;
  /**
   * Supplies a plain String, stored in the fragment's stringValue field.
   */
  private final javax.inject.Provider<String> stringValueProvider;
  private final javax.inject.Provider<ClickableSpanBuilder> clickableSpanBuilderProvider;
  private final javax.inject.Provider<tracking.EventTracker> eventTrackerProvider;

  /**
   * Takes the providers in the same order as the fields and only stores them. No provider is
   * called here, so nothing is created until injectMembers runs.
   */
  public CellsFragmentMembersInjector(javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsTrackerProviderProvider, javax.inject.Provider<DirectionalScrollLock> scrollLockProvider, javax.inject.Provider<CellsAdapterFactory> adapterFactoryProvider, javax.inject.Provider<NetworkConnectivityMonitor> connectivityMonitorProvider, javax.inject.Provider<screens.ScreenTracker> screenTrackerProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<javax.inject.Provider<String>> stringValueProviderProvider, javax.inject.Provider<launcher.MediaLauncher> mediaLauncherProvider, javax.inject.Provider<FileStore> fileStoreProvider, javax.inject.Provider<AccessibilityHelper> accessibilityHelperProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<DeepLinkRouter> deepLinkRouterProvider, javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider, javax.inject.Provider<OfflineImageLoader> offlineImageLoaderProvider, javax.inject.Provider<OfflineMediaRewriter> offlineMediaRewriterProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<ActivityStreamUtils> activityStreamUtilsProvider, javax.inject.Provider<FooterButtonBinder> footerButtonBinderProvider, javax.inject.Provider<RestClient> restClientProvider, javax.inject.Provider<javax.inject.Provider<ServerPropertiesPreferences>> serverPropertiesProviderProvider, javax.inject.Provider<RestClient> sessionManagerProvider, javax.inject.Provider<WebViewClientNetworkTokenHandler> tokenHandlerProvider, javax.inject.Provider<ThemeColorsProvider> themeColorsProviderProvider, javax.inject.Provider<String> stringValueProvider, javax.inject.Provider<ClickableSpanBuilder> clickableSpanBuilderProvider, javax.inject.Provider<tracking.EventTracker> eventTrackerProvider) {
    this.analyticsTrackerProviderProvider = analyticsTrackerProviderProvider;
    this.scrollLockProvider = scrollLockProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.stringValueProviderProvider = stringValueProviderProvider;
    this.mediaLauncherProvider = mediaLauncherProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.accessibilityHelperProvider = accessibilityHelperProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.offlineImageLoaderProvider = offlineImageLoaderProvider;
    this.offlineMediaRewriterProvider = offlineMediaRewriterProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.activityStreamUtilsProvider = activityStreamUtilsProvider;
    this.footerButtonBinderProvider = footerButtonBinderProvider;
    this.restClientProvider = restClientProvider;
    this.serverPropertiesProviderProvider = serverPropertiesProviderProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.tokenHandlerProvider = tokenHandlerProvider;
    this.themeColorsProviderProvider = themeColorsProviderProvider;
    this.stringValueProvider = stringValueProvider;
    this.clickableSpanBuilderProvider = clickableSpanBuilderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Fills all 26 fields of the given fragment. Each line calls get() on one provider exactly once
   * and passes the result to the static setter of the same name. A get() that throws ends this
   * method and leaves the fields later in the list unset.
   */
  @Override
  public void injectMembers(CellsFragment instance) {
    // get() on the outer provider returns the inner Provider, which becomes the field value as it
    // is.
    injectAnalyticsTrackerProvider(instance, analyticsTrackerProviderProvider.get());
    injectScrollLock(instance, scrollLockProvider.get());
    injectAdapterFactory(instance, adapterFactoryProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectScreenTracker(instance, screenTrackerProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    // Stores the inner Provider<String>; the String itself is fetched later through it.
    injectStringValueProvider(instance, stringValueProviderProvider.get());
    injectMediaLauncher(instance, mediaLauncherProvider.get());
    injectFileStore(instance, fileStoreProvider.get());
    injectAccessibilityHelper(instance, accessibilityHelperProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectDeepLinkRouter(instance, deepLinkRouterProvider.get());
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectOfflineImageLoader(instance, offlineImageLoaderProvider.get());
    injectOfflineMediaRewriter(instance, offlineMediaRewriterProvider.get());
    injectOfflineModeManager(instance, offlineModeManagerProvider.get());
    injectActivityStreamUtils(instance, activityStreamUtilsProvider.get());
    injectFooterButtonBinder(instance, footerButtonBinderProvider.get());
    // restClient and sessionManager (two lines below) are filled from separate RestClient
    // providers, so each field gets whatever its own provider returns.
    injectRestClient(instance, restClientProvider.get());
    injectServerPropertiesProvider(instance, serverPropertiesProviderProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectTokenHandler(instance, tokenHandlerProvider.get());
    injectThemeColorsProvider(instance, themeColorsProviderProvider.get());
    injectStringValue(instance, stringValueProvider.get());
    injectClickableSpanBuilder(instance, clickableSpanBuilderProvider.get());
    // Last assignment. After this line every field this injector handles is set, in the order the
    // constructor received the providers.
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Each static inject method makes one direct assignment to a non-private fragment field, with no
   * null check, so passing null clears the field.
   */
  public static void injectAnalyticsTrackerProvider(CellsFragment instance, javax.inject.Provider<AppseeAnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static void injectScrollLock(CellsFragment instance, DirectionalScrollLock scrollLock) {
    instance.scrollLock = scrollLock;
  }

  public static void injectAdapterFactory(CellsFragment instance, CellsAdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectConnectivityMonitor(CellsFragment instance, NetworkConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static void injectScreenTracker(CellsFragment instance, screens.ScreenTracker screenTracker) {
    instance.screenTracker = screenTracker;
  }

  public static void injectDocumentRepository(CellsFragment instance, DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  /**
   * Stores the Provider itself, and the String is obtained later by whoever calls get() on it.
   * injectStringValue, by contrast, stores a finished String.
   */
  public static void injectStringValueProvider(CellsFragment instance, javax.inject.Provider<String> stringValueProvider) {
    instance.stringValueProvider = stringValueProvider;
  }

  public static void injectMediaLauncher(CellsFragment instance, launcher.MediaLauncher mediaLauncher) {
    instance.mediaLauncher = mediaLauncher;
  }

  public static void injectFileStore(CellsFragment instance, FileStore fileStore) {
    instance.fileStore = fileStore;
  }

  public static void injectAccessibilityHelper(CellsFragment instance, AccessibilityHelper accessibilityHelper) {
    instance.accessibilityHelper = accessibilityHelper;
  }

  public static void injectIntentFactory(CellsFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectDeepLinkRouter(CellsFragment instance, DeepLinkRouter deepLinkRouter) {
    instance.deepLinkRouter = deepLinkRouter;
  }

  public static void injectDeepLinkHandler(CellsFragment instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectOfflineImageLoader(CellsFragment instance, OfflineImageLoader offlineImageLoader) {
    instance.offlineImageLoader = offlineImageLoader;
  }

  public static void injectOfflineMediaRewriter(CellsFragment instance, OfflineMediaRewriter offlineMediaRewriter) {
    instance.offlineMediaRewriter = offlineMediaRewriter;
  }

  public static void injectOfflineModeManager(CellsFragment instance, OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  public static void injectActivityStreamUtils(CellsFragment instance, ActivityStreamUtils activityStreamUtils) {
    instance.activityStreamUtils = activityStreamUtils;
  }

  public static void injectFooterButtonBinder(CellsFragment instance, FooterButtonBinder footerButtonBinder) {
    instance.footerButtonBinder = footerButtonBinder;
  }

  public static void injectRestClient(CellsFragment instance, RestClient restClient) {
    instance.restClient = restClient;
  }

  /**
   * Stores the Provider, not the preferences, matching the nested type held in
   * serverPropertiesProviderProvider.
   */
  public static void injectServerPropertiesProvider(CellsFragment instance, javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider) {
    instance.serverPropertiesProvider = serverPropertiesProvider;
  }

  /**
   * Takes a RestClient even though the field is named sessionManager; injectMembers feeds it from
   * sessionManagerProvider.
   */
  public static void injectSessionManager(CellsFragment instance, RestClient sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectTokenHandler(CellsFragment instance, WebViewClientNetworkTokenHandler tokenHandler) {
    instance.tokenHandler = tokenHandler;
  }

  public static void injectThemeColorsProvider(CellsFragment instance, ThemeColorsProvider themeColorsProvider) {
    instance.themeColorsProvider = themeColorsProvider;
  }

  /**
   * Fed from stringValueProvider.get(), so the String is fixed at injection time and does not
   * follow later values the provider might return.
   */
  public static void injectStringValue(CellsFragment instance, String stringValue) {
    instance.stringValue = stringValue;
  }

  public static void injectClickableSpanBuilder(CellsFragment instance, ClickableSpanBuilder clickableSpanBuilder) {
    instance.clickableSpanBuilder = clickableSpanBuilder;
  }

  public static void injectEventTracker(CellsFragment instance, tracking.EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
