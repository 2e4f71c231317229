/*
 * Members injector that sets fifteen fields of GlobalSearchResultsFragment. The constructor only
 * keeps the fifteen providers. Each injectMembers call reads every provider once, in declaration
 * order, and passes the value to a static setter that assigns one public field on the fragment.
 * One field receives a Provider instead of a tracker. Two theme sources are set side by side: a
 * ThemeColorsProvider and a LiveData of ThemeColors. The static setters can also be called one at
 * a time.
 */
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
 * Field setters for GlobalSearchResultsFragment.
 */
public final class GlobalSearchResultsInjector implements MembersInjector<GlobalSearchResultsFragment> {
  private final javax.inject.Provider<AnalyticsReporter> analyticsTrackerProvider;
  /**
   * get() on this yields an inner Provider<AppseeAnalyticsTracker>. The fragment receives that
   * inner provider and resolves the tracker itself.
   */
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> appseeAnalyticsTrackerProvider;
  private final javax.inject.Provider<VirtualAgentLauncher> chatLauncherProvider;
  private final javax.inject.Provider<DocumentHelper> documentHelperProvider;
  /**
   * Supplies the GlobalSearchNavigator that ends up in the fragment's
   * globalSearchResultsNavigationHandler field.
   */
  private final javax.inject.Provider<GlobalSearchNavigator> globalSearchResultsNavigationHandlerProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  /**
   * A LiveData<Boolean> stored in isDark, where the fragment keeps the LiveData rather than a
   * snapshot of its value.
   */
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  /**
   * The DeepLinkHandler is stored under the field name linkManager.
   */
  private final javax.inject.Provider<DeepLinkHandler> linkManagerProvider;
  private final javax.inject.Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider;
  /**
   * The PerformanceTraceReporter from here is stored in the field named
   * performanceTraceRepository.
   */
  private final javax.inject.Provider<PerformanceTraceReporter> performanceTraceRepositoryProvider;
  private final javax.inject.Provider<LanviToSearchService> lanviToManagerProvider;
  /**
   * The RestClient from here is stored in the fragment field serviceNow, as DurationPickerInjector
   * does for its fragment.
   */
  private final javax.inject.Provider<RestClient> restClientProvider;
  /**
   * Yields a ThemeColorsProvider, not a ThemeColors, and it goes into the field themeColors.
   */
  private final javax.inject.Provider<ThemeColorsProvider> themeColorsProvider;
  /**
   * The second theme source is an observable LiveData<ThemeColors>, kept in themeColorsLiveData.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * All fifteen providers are stored unchanged, so creating this injector resolves nothing.
   */
  public GlobalSearchResultsInjector(javax.inject.Provider<AnalyticsReporter> analyticsTrackerProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> appseeAnalyticsTrackerProvider, javax.inject.Provider<VirtualAgentLauncher> chatLauncherProvider, javax.inject.Provider<DocumentHelper> documentHelperProvider, javax.inject.Provider<GlobalSearchNavigator> globalSearchResultsNavigationHandlerProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<DeepLinkHandler> linkManagerProvider, javax.inject.Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider, javax.inject.Provider<PerformanceTraceReporter> performanceTraceRepositoryProvider, javax.inject.Provider<LanviToSearchService> lanviToManagerProvider, javax.inject.Provider<RestClient> restClientProvider, javax.inject.Provider<ThemeColorsProvider> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.chatLauncherProvider = chatLauncherProvider;
    this.documentHelperProvider = documentHelperProvider;
    this.globalSearchResultsNavigationHandlerProvider = globalSearchResultsNavigationHandlerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.isDarkProvider = isDarkProvider;
    this.linkManagerProvider = linkManagerProvider;
    this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
    this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
    this.lanviToManagerProvider = lanviToManagerProvider;
    this.restClientProvider = restClientProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GlobalSearchResultsFragment instance) {
    // Each line resolves one provider and assigns it at once. A provider that throws leaves its
    // own field and all later ones unset, while the earlier ones are already written.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // The value passed here is itself a Provider, so no tracker is created during injection.
    injectAppseeAnalyticsTracker(instance, appseeAnalyticsTrackerProvider.get());
    injectChatLauncher(instance, chatLauncherProvider.get());
    injectDocumentHelper(instance, documentHelperProvider.get());
    injectGlobalSearchResultsNavigationHandler(instance, globalSearchResultsNavigationHandlerProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    injectLinkManager(instance, linkManagerProvider.get());
    injectMobileCardsPropertyProvider(instance, mobileCardsPropertyProviderProvider.get());
    injectPerformanceTraceRepository(instance, performanceTraceRepositoryProvider.get());
    injectLanviToManager(instance, lanviToManagerProvider.get());
    injectRestClient(instance, restClientProvider.get());
    // The ThemeColorsProvider is set before the LiveData theme source, and the two are independent
    // fields.
    injectThemeColors(instance, themeColorsProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    // The view-model factory is set last. Once injectMembers returns normally, all fifteen fields
    // have been written.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This setter, like every one below, is a plain assignment with no null check, so a null
   * argument is stored as null.
   */
  public static void injectAnalyticsTracker(GlobalSearchResultsFragment instance,
      AnalyticsReporter analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAppseeAnalyticsTracker(GlobalSearchResultsFragment instance,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  public static void injectChatLauncher(GlobalSearchResultsFragment instance,
      VirtualAgentLauncher chatLauncher) {
    instance.chatLauncher = chatLauncher;
  }

  public static void injectDocumentHelper(GlobalSearchResultsFragment instance,
      DocumentHelper documentHelper) {
    instance.documentHelper = documentHelper;
  }

  /**
   * Static and public, so this one field can be set without building the injector.
   */
  public static void injectGlobalSearchResultsNavigationHandler(GlobalSearchResultsFragment instance,
      GlobalSearchNavigator globalSearchResultsNavigationHandler) {
    instance.globalSearchResultsNavigationHandler = globalSearchResultsNavigationHandler;
  }

  public static void injectIntentFactory(GlobalSearchResultsFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectIsDark(GlobalSearchResultsFragment instance,
      LiveData<Boolean> isDark) {
    // Keeps the LiveData reference, so later value changes reach the fragment through observation.
    instance.isDark = isDark;
  }

  public static void injectLinkManager(GlobalSearchResultsFragment instance,
      DeepLinkHandler linkManager) {
    instance.linkManager = linkManager;
  }

  public static void injectMobileCardsPropertyProvider(GlobalSearchResultsFragment instance,
      MobileCardsPropertyProvider mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  public static void injectPerformanceTraceRepository(GlobalSearchResultsFragment instance,
      PerformanceTraceReporter performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  public static void injectLanviToManager(GlobalSearchResultsFragment instance,
      LanviToSearchService lanviToManager) {
    instance.lanviToManager = lanviToManager;
  }

  /**
   * The parameter is named serviceNow to match the fragment field that receives the RestClient.
   */
  public static void injectRestClient(GlobalSearchResultsFragment instance,
      RestClient serviceNow) {
    instance.serviceNow = serviceNow;
  }

  /**
   * The themeColors field takes a ThemeColorsProvider, while the observable colors arrive
   * separately through injectThemeColorsLiveData.
   */
  public static void injectThemeColors(GlobalSearchResultsFragment instance,
      ThemeColorsProvider themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemeColorsLiveData(GlobalSearchResultsFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(GlobalSearchResultsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
