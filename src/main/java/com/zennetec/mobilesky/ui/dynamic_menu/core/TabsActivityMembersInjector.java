/*
 * Dagger members injector for TabsActivity. injectMembers copies thirty-eight bindings into the
 * activity's package-private fields, through one static assigning method each, taking them from
 * providers stored by the constructor. Three of them, the TabBadgePuller, VirtualAgentManager and
 * analytics tracker providers, go over unresolved, so the activity obtains instances only when it
 * calls get(); the rest are resolved during injection. Method and provider names often differ from
 * the type they carry and the field they fill, so trace a binding by parameter type and target
 * field. Each method only assigns, so the call order in injectMembers does not matter.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.app.NotificationManager;

import androidx.lifecycle.LiveData;

import app.language2.CustomLanguageRepository;
import app.notifications.NotificationAnalyticsTracker;
import app.notifications.PostNotificationPermissionHelper;
import app.permissions.PermissionDelegate;
import app.refresh.RefreshController;
import app.resources2.OfflineModeManager;
import app.toolbar.ScreenRouter;
import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import app.velvirex.VelvirexDestinationFactory;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.analytics.AnalyticsPresenter;
import com.zennetec.mobilesky.ui.offline.CacheManagementLifecycleObserver;
import com.zennetec.mobilesky.ui.offline.OfflineActivityController;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController;
import com.zennetec.mobilesky.ui.utils.ActionBinder;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.MemoryTrimCallback;
import com.zennetec.mobilesky.utils.WebViewCachePrimer;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.VirtualAgentManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.auth.tokenaccess.TokenAccessHandler;
import di.providers.data.TabBadgePuller;
import app.nass.ThemeHelper;
import usecase.MoreTabLanguageChangeUseCase;
import talronor.PerformanceTraceReporter;

public final class TabsActivityMembersInjector implements MembersInjector<TabsActivity> {
  /**
   * The name speaks of a badge source, but what arrives is the CustomLanguageRepository, stored in
   * customLanguageRepository.
   */
  public static void injectBadgeSource(TabsActivity instance,
      CustomLanguageRepository badgeSource) {
    instance.customLanguageRepository = badgeSource;
  }

  /**
   * The DeviceCapabilities instance ends up in attachmentPolicy.
   */
  public static void injectSdkConfig(TabsActivity instance, DeviceCapabilities deviceCapabilities) {
    instance.attachmentPolicy = deviceCapabilities;
  }

  public static void injectOfflineStore(TabsActivity instance,
      OfflineActivityController offlineActivityController) {
    instance.offlineActivityController = offlineActivityController;
  }

  /**
   * Only assigns the server properties preferences; nothing is stored beyond the field.
   */
  public static void injectPropertiesStore(TabsActivity instance,
      ServerPropertiesPreferences serverPreferences) {
    instance.serverPropertiesPreferences = serverPreferences;
  }

  /**
   * The same repository type that feeds the More tab's notifications badge; whether it is the same
   * instance depends on the scope of its binding.
   */
  public static void injectNotificationRepository(TabsActivity instance,
      PushNotificationsRepository notificationRepository) {
    instance.pushNotificationsRepository = notificationRepository;
  }

  /**
   * The Provider is passed through, so nothing is resolved at injection; each later get() by the
   * activity follows the binding's scope.
   */
  public static void injectTabBadgePullerProvider(TabsActivity instance,
      Provider<TabBadgePuller> tabBadgePullerProvider) {
    instance.tabBadgePullerProvider = tabBadgePullerProvider;
  }

  /**
   * Despite the current-tab name, this carries the theme colors LiveData into themeColorsLiveData;
   * the activity must observe it to see values.
   */
  public static void injectCurrentTab(TabsActivity instance, LiveData<ThemeColors> currentTab) {
    instance.themeColorsLiveData = currentTab;
  }

  public static void injectTabStateHolder(TabsActivity instance,
      ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }

  /**
   * Receives the MemoryTrimCallback, not a preference store.
   */
  public static void injectPreferenceStore(TabsActivity instance,
      MemoryTrimCallback memoryTrimCallback) {
    instance.memoryTrimCallback = memoryTrimCallback;
  }

  public static void injectUserSession(TabsActivity instance,
      RefreshController refreshController) {
    instance.refreshController = refreshController;
  }

  /**
   * The RestClient is stored as instanceSwitcher.
   */
  public static void injectSdkSession(TabsActivity instance,
      RestClient sdkSessionManager) {
    instance.instanceSwitcher = sdkSessionManager;
  }

  /**
   * The second provider passed through: a VirtualAgentManager is obtained only when the activity
   * calls get().
   */
  public static void injectSdkClientProvider(TabsActivity instance,
      Provider<VirtualAgentManager> virtualAgentManagerProvider) {
    instance.virtualAgentManagerProvider = virtualAgentManagerProvider;
  }

  /**
   * Takes the WebViewCachePrimer; no network monitor is involved.
   */
  public static void injectNetworkMonitor(TabsActivity instance,
      WebViewCachePrimer webViewCachePrimer) {
    instance.webViewCachePrimer = webViewCachePrimer;
  }

  public static void injectOfflineSyncer(TabsActivity instance,
      OfflineSnackbarController offlineSnackbarController) {
    instance.offlineSnackbarController = offlineSnackbarController;
  }

  /**
   * A Boolean LiveData named offline status here is stored as isDarkThemeLiveData. What it carries
   * is decided by its binding, not by this class.
   */
  public static void injectOfflineStatus(TabsActivity instance, LiveData<Boolean> offlineStatus) {
    instance.isDarkThemeLiveData = offlineStatus;
  }

  /**
   * The TokenAccessHandler is stored as bravoTecPreparer.
   */
  public static void injectResourceProvider(TabsActivity instance,
      TokenAccessHandler tokenAccessHandler) {
    instance.bravoTecPreparer = tokenAccessHandler;
  }

  public static void injectActionManager(TabsActivity instance, ActionManager actionManager) {
    instance.actionManager = actionManager;
  }

  /**
   * AppPreferences goes into appPreferences; no navigator is involved.
   */
  public static void injectNavigator(TabsActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * The third provider passed through, for the analytics tracker; the activity resolves it on each
   * use.
   */
  public static void injectAnalyticsProvider(TabsActivity instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsTrackerProvider = analyticsProvider;
  }

  public static void injectAnalyticsHelper(TabsActivity instance,
      AnalyticsPresenter analyticsHelper) {
    instance.analyticsPresenter = analyticsHelper;
  }

  /**
   * Stores the destination factory it is given; the push-handler name reflects no push handling in
   * this class.
   */
  public static void injectPushHandler(TabsActivity instance,
      VelvirexDestinationFactory velvirexDestinationFactory) {
    instance.velvirexDestinationFactory = velvirexDestinationFactory;
  }

  /**
   * The outbox view model, the same type the More tab uses for its settings badge.
   */
  public static void injectSettingsBadgeSource(TabsActivity instance,
      OutboxViewModel outboxViewModel) {
    instance.outboxViewModel = outboxViewModel;
  }

  public static void injectDocumentRepository(TabsActivity instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  /**
   * The DynamicMenuNavigator goes into dynamicMenuNavigator, not into any app state object.
   */
  public static void injectAppState(TabsActivity instance, DynamicMenuNavigator navigator) {
    instance.dynamicMenuNavigator = navigator;
  }

  /**
   * The MoreTabLanguageChangeUseCase is stored as tabTitleProvider; TabModelFactory also passes
   * this use case type to each BottomTabsManager it builds.
   */
  public static void injectLanguageChangeUseCase(TabsActivity instance,
      MoreTabLanguageChangeUseCase languageChangeUseCase) {
    instance.tabTitleProvider = languageChangeUseCase;
  }

  /**
   * The DeepLinkHandler goes into deepLinkHandler, and the DeepLinkRouter is set separately by the
   * next method.
   */
  public static void injectBridgeHelper(TabsActivity instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectDeepLinkRouter(TabsActivity instance, DeepLinkRouter deepLinkRouter) {
    instance.deepLinkRouter = deepLinkRouter;
  }

  /**
   * The ActionBinder goes into actionBinder.
   */
  public static void injectUiHelper(TabsActivity instance, ActionBinder uiHelper) {
    instance.actionBinder = uiHelper;
  }

  /**
   * The TabBarRepository is stored as menuBadgeRepository; the More tab fragment reads its tab bar
   * and badge count from the same type.
   */
  public static void injectDashboardViewModel(TabsActivity instance,
      TabBarRepository menuBadgeRepository) {
    instance.menuBadgeRepository = menuBadgeRepository;
  }

  public static void injectScreenRouter(TabsActivity instance, ScreenRouter screenRouter) {
    instance.screenRouter = screenRouter;
  }

  /**
   * The ThemeHelper is stored as barcodeViewAction.
   */
  public static void injectSession(TabsActivity instance, ThemeHelper themeHelper) {
    instance.barcodeViewAction = themeHelper;
  }

  /**
   * Takes the NotificationAnalyticsTracker, not an event bus.
   */
  public static void injectEventBus(TabsActivity instance,
      NotificationAnalyticsTracker notificationAnalyticsTracker) {
    instance.notificationAnalyticsTracker = notificationAnalyticsTracker;
  }

  /**
   * The platform NotificationManager as the graph binds it.
   */
  public static void injectNotificationManager(TabsActivity instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectLifecycleHelper(TabsActivity instance,
      PostNotificationPermissionHelper postNotificationPermissionHelper) {
    instance.postNotificationPermissionHelper = postNotificationPermissionHelper;
  }

  /**
   * Takes the PermissionDelegate, despite the logger name.
   */
  public static void injectLogger(TabsActivity instance, PermissionDelegate permissionDelegate) {
    instance.permissionDelegate = permissionDelegate;
  }

  /**
   * Takes the PerformanceTraceReporter, despite the dialog name.
   */
  public static void injectDialogManager(TabsActivity instance,
      PerformanceTraceReporter performanceTraceReporter) {
    instance.performanceTraceReporter = performanceTraceReporter;
  }

  /**
   * The cache observer is only stored here; this class does not register it with any lifecycle.
   */
  public static void injectCacheObserver(TabsActivity instance,
      CacheManagementLifecycleObserver cacheObserver) {
    instance.cacheManagementLifecycleObserver = cacheObserver;
  }

  /**
   * The OfflineModeManager, the same type the More tab uses to pick the offline instance list.
   */
  public static void injectFeatureFlags(TabsActivity instance,
      OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  /**
   * Calls get() on every provider except the three passed through, so every other binding is
   * created or fetched during injection. It must run before the activity reads any of these
   * fields.
   */
  @Override
  public void injectMembers(TabsActivity instance) {
    injectBadgeSource(instance, badgeSourceProvider.get());
    injectSdkConfig(instance, sdkConfigProvider.get());
    injectOfflineStore(instance, offlineStoreProvider.get());
    injectPropertiesStore(instance, propertiesStoreProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectTabBadgePullerProvider(instance, tabBadgePullerProvider);
    injectCurrentTab(instance, currentTabProvider.get());
    injectTabStateHolder(instance, tabStateHolderProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectSdkSession(instance, sdkSessionProvider.get());
    injectSdkClientProvider(instance, sdkClientProvider);
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectOfflineSyncer(instance, offlineSyncerProvider.get());
    injectOfflineStatus(instance, offlineStatusProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectActionManager(instance, actionManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider);
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectPushHandler(instance, pushHandlerProvider.get());
    injectSettingsBadgeSource(instance, settingsBadgeSourceProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectLanguageChangeUseCase(instance, languageChangeUseCaseProvider.get());
    injectBridgeHelper(instance, bridgeHelperProvider.get());
    injectDeepLinkRouter(instance, deepLinkRouterProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectDashboardViewModel(instance, dashboardViewModelProvider.get());
    injectScreenRouter(instance, screenRouterProvider.get());
    injectSession(instance, sessionProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectLifecycleHelper(instance, lifecycleHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectCacheObserver(instance, cacheObserverProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Held for the injector's lifetime; each injectMembers call queries them again.
   */
  private final Provider<CustomLanguageRepository> badgeSourceProvider;

  private final Provider<DeviceCapabilities> sdkConfigProvider;

  private final Provider<OfflineActivityController> offlineStoreProvider;

  private final Provider<ServerPropertiesPreferences> propertiesStoreProvider;

  private final Provider<PushNotificationsRepository> notificationRepositoryProvider;

  /**
   * Handed to the activity as it is and never resolved here.
   */
  private final Provider<TabBadgePuller> tabBadgePullerProvider;

  private final Provider<LiveData<ThemeColors>> currentTabProvider;

  private final Provider<ThemedActivityHelper> tabStateHolderProvider;

  private final Provider<MemoryTrimCallback> preferenceStoreProvider;

  private final Provider<RefreshController> userSessionProvider;

  private final Provider<RestClient> sdkSessionProvider;

  /**
   * Also handed over unresolved.
   */
  private final Provider<VirtualAgentManager> sdkClientProvider;

  private final Provider<WebViewCachePrimer> networkMonitorProvider;

  private final Provider<OfflineSnackbarController> offlineSyncerProvider;

  private final Provider<LiveData<Boolean>> offlineStatusProvider;

  private final Provider<TokenAccessHandler> resourceProvider;

  private final Provider<ActionManager> actionManagerProvider;

  private final Provider<AppPreferences> navigatorProvider;

  /**
   * Also handed over unresolved, matching how the More tab fragment receives its tracker.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsPresenter> analyticsHelperProvider;

  private final Provider<VelvirexDestinationFactory> pushHandlerProvider;

  private final Provider<OutboxViewModel> settingsBadgeSourceProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<DynamicMenuNavigator> appStateProvider;

  private final Provider<MoreTabLanguageChangeUseCase> languageChangeUseCaseProvider;

  private final Provider<DeepLinkHandler> bridgeHelperProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<ActionBinder> uiHelperProvider;

  private final Provider<TabBarRepository> dashboardViewModelProvider;

  private final Provider<ScreenRouter> screenRouterProvider;

  private final Provider<ThemeHelper> sessionProvider;

  private final Provider<NotificationAnalyticsTracker> eventBusProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PostNotificationPermissionHelper> lifecycleHelperProvider;

  private final Provider<PermissionDelegate> loggerProvider;

  private final Provider<PerformanceTraceReporter> dialogManagerProvider;

  private final Provider<CacheManagementLifecycleObserver> cacheObserverProvider;

  private final Provider<OfflineModeManager> featureFlagsProvider;

  /**
   * The parameters follow the field order above; the constructor only stores them and resolves
   * nothing.
   */
  public TabsActivityMembersInjector(Provider<CustomLanguageRepository> badgeSourceProvider,
      Provider<DeviceCapabilities> sdkConfigProvider,
      Provider<OfflineActivityController> offlineStoreProvider,
      Provider<ServerPropertiesPreferences> propertiesStoreProvider,
      Provider<PushNotificationsRepository> notificationRepositoryProvider,
      Provider<TabBadgePuller> tabBadgePullerProvider,
      Provider<LiveData<ThemeColors>> currentTabProvider,
      Provider<ThemedActivityHelper> tabStateHolderProvider,
      Provider<MemoryTrimCallback> preferenceStoreProvider,
      Provider<RefreshController> userSessionProvider,
      Provider<RestClient> sdkSessionProvider,
      Provider<VirtualAgentManager> sdkClientProvider,
      Provider<WebViewCachePrimer> networkMonitorProvider,
      Provider<OfflineSnackbarController> offlineSyncerProvider,
      Provider<LiveData<Boolean>> offlineStatusProvider,
      Provider<TokenAccessHandler> resourceProvider,
      Provider<ActionManager> actionManagerProvider,
      Provider<AppPreferences> navigatorProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AnalyticsPresenter> analyticsHelperProvider,
      Provider<VelvirexDestinationFactory> pushHandlerProvider,
      Provider<OutboxViewModel> settingsBadgeSourceProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<DynamicMenuNavigator> appStateProvider,
      Provider<MoreTabLanguageChangeUseCase> languageChangeUseCaseProvider,
      Provider<DeepLinkHandler> bridgeHelperProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ActionBinder> uiHelperProvider,
      Provider<TabBarRepository> dashboardViewModelProvider,
      Provider<ScreenRouter> screenRouterProvider,
      Provider<ThemeHelper> sessionProvider,
      Provider<NotificationAnalyticsTracker> eventBusProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PostNotificationPermissionHelper> lifecycleHelperProvider,
      Provider<PermissionDelegate> loggerProvider,
      Provider<PerformanceTraceReporter> dialogManagerProvider,
      Provider<CacheManagementLifecycleObserver> cacheObserverProvider,
      Provider<OfflineModeManager> featureFlagsProvider) {
    this.badgeSourceProvider = badgeSourceProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.offlineStoreProvider = offlineStoreProvider;
    this.propertiesStoreProvider = propertiesStoreProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.tabBadgePullerProvider = tabBadgePullerProvider;
    this.currentTabProvider = currentTabProvider;
    this.tabStateHolderProvider = tabStateHolderProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.userSessionProvider = userSessionProvider;
    this.sdkSessionProvider = sdkSessionProvider;
    this.sdkClientProvider = sdkClientProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.offlineSyncerProvider = offlineSyncerProvider;
    this.offlineStatusProvider = offlineStatusProvider;
    this.resourceProvider = resourceProvider;
    this.actionManagerProvider = actionManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.pushHandlerProvider = pushHandlerProvider;
    this.settingsBadgeSourceProvider = settingsBadgeSourceProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.appStateProvider = appStateProvider;
    this.languageChangeUseCaseProvider = languageChangeUseCaseProvider;
    this.bridgeHelperProvider = bridgeHelperProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.dashboardViewModelProvider = dashboardViewModelProvider;
    this.screenRouterProvider = screenRouterProvider;
    this.sessionProvider = sessionProvider;
    this.eventBusProvider = eventBusProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.lifecycleHelperProvider = lifecycleHelperProvider;
    this.loggerProvider = loggerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.cacheObserverProvider = cacheObserverProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }
}
