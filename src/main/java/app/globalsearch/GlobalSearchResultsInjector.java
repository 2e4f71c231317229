package app.globalsearch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.VirtualAgentLauncher;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.lanvito.LanviToSearchService;

import app.model.ThemeColors;
import app.model.ThemeColorsProvider;

import app.navigation2.GlobalSearchNavigator;

import app.toolbar.DocumentHelper;

import talronor.PerformanceTraceReporter;

import cards.MobileCardsPropertyProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field setters for GlobalSearchResultsFragment; method names often do not match the fields they
 * set.
 */
public final class GlobalSearchResultsInjector implements MembersInjector<GlobalSearchResultsFragment> {
  private final javax.inject.Provider<AnalyticsReporter> analyticsProvider;
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;
  private final javax.inject.Provider<VirtualAgentLauncher> utilsProvider;
  private final javax.inject.Provider<DocumentHelper> menuCallbackProvider;
  private final javax.inject.Provider<GlobalSearchNavigator> searchListenerProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<LiveData<Boolean>> loadingStateProvider;
  private final javax.inject.Provider<DeepLinkHandler> utilsLegacyProvider;
  private final javax.inject.Provider<MobileCardsPropertyProvider> configProvider;
  private final javax.inject.Provider<PerformanceTraceReporter> presenterProvider;
  private final javax.inject.Provider<LanviToSearchService> lanviToLegacyProvider;
  private final javax.inject.Provider<RestClient> sessionManagerProvider;
  private final javax.inject.Provider<ThemeColorsProvider> trackerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> refreshStateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GlobalSearchResultsInjector(javax.inject.Provider<AnalyticsReporter> analyticsProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<VirtualAgentLauncher> utilsProvider, javax.inject.Provider<DocumentHelper> menuCallbackProvider, javax.inject.Provider<GlobalSearchNavigator> searchListenerProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> loadingStateProvider, javax.inject.Provider<DeepLinkHandler> utilsLegacyProvider, javax.inject.Provider<MobileCardsPropertyProvider> configProvider, javax.inject.Provider<PerformanceTraceReporter> presenterProvider, javax.inject.Provider<LanviToSearchService> lanviToLegacyProvider, javax.inject.Provider<RestClient> sessionManagerProvider, javax.inject.Provider<ThemeColorsProvider> trackerProvider, javax.inject.Provider<LiveData<ThemeColors>> refreshStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.utilsProvider = utilsProvider;
    this.menuCallbackProvider = menuCallbackProvider;
    this.searchListenerProvider = searchListenerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.loadingStateProvider = loadingStateProvider;
    this.utilsLegacyProvider = utilsLegacyProvider;
    this.configProvider = configProvider;
    this.presenterProvider = presenterProvider;
    this.lanviToLegacyProvider = lanviToLegacyProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.trackerProvider = trackerProvider;
    this.refreshStateProvider = refreshStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GlobalSearchResultsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectUtils(instance, utilsProvider.get());
    injectMenuCallback(instance, menuCallbackProvider.get());
    injectSearchListener(instance, searchListenerProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectLoadingState(instance, loadingStateProvider.get());
    injectUtilsLegacy(instance, utilsLegacyProvider.get());
    injectConfig(instance, configProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLanviToLegacy(instance, lanviToLegacyProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRefreshState(instance, refreshStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(GlobalSearchResultsFragment instance,
      AnalyticsReporter analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * A provider, so the tracker is fetched lazily.
   */
  public static void injectAnalyticsProvider(GlobalSearchResultsFragment instance,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  public static void injectUtils(GlobalSearchResultsFragment instance,
      VirtualAgentLauncher chatLauncher) {
    instance.chatLauncher = chatLauncher;
  }

  /**
   * Sets the empty-state view factory, which is a DocumentHelper.
   */
  public static void injectMenuCallback(GlobalSearchResultsFragment instance,
      DocumentHelper emptyStateViewFactory) {
    instance.emptyStateViewFactory = emptyStateViewFactory;
  }

  /**
   * Sets the navigation handler for search results.
   */
  public static void injectSearchListener(GlobalSearchResultsFragment instance,
      GlobalSearchNavigator globalSearchResultsNavigationHandler) {
    instance.globalSearchResultsNavigationHandler = globalSearchResultsNavigationHandler;
  }

  public static void injectIntentFactory(GlobalSearchResultsFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * Sets the isDark LiveData.
   */
  public static void injectLoadingState(GlobalSearchResultsFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectUtilsLegacy(GlobalSearchResultsFragment instance,
      DeepLinkHandler linkManager) {
    instance.linkManager = linkManager;
  }

  public static void injectConfig(GlobalSearchResultsFragment instance,
      MobileCardsPropertyProvider mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  /**
   * Sets the performance trace reporter.
   */
  public static void injectPresenter(GlobalSearchResultsFragment instance,
      PerformanceTraceReporter performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  public static void injectLanviToLegacy(GlobalSearchResultsFragment instance,
      LanviToSearchService lanviToManager) {
    instance.lanviToManager = lanviToManager;
  }

  public static void injectSessionManager(GlobalSearchResultsFragment instance,
      RestClient serviceNow) {
    instance.serviceNow = serviceNow;
  }

  /**
   * Sets themeColors, which is a ThemeColorsProvider here and not a ThemeColors value.
   */
  public static void injectTracker(GlobalSearchResultsFragment instance,
      ThemeColorsProvider themeColors) {
    instance.themeColors = themeColors;
  }

  /**
   * Sets the theme-colour LiveData, kept apart from themeColors.
   */
  public static void injectRefreshState(GlobalSearchResultsFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(GlobalSearchResultsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
