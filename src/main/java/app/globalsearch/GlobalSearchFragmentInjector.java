package app.globalsearch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionDelegate;

import com.zennetec.mobilesky.ui.search.GlobalSearchFragment;
import com.zennetec.mobilesky.utils.VirtualAgentLauncher;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.lanvito.LanviToSearchService;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.model.ThemeColors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field setters for GlobalSearchFragment; several method names do not match their fields.
 */
public final class GlobalSearchFragmentInjector implements MembersInjector<GlobalSearchFragment> {
  private final javax.inject.Provider<AnalyticsReporter> analyticsProvider;
  private final javax.inject.Provider<ApiVersion> sdkHelperProvider;
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;
  private final javax.inject.Provider<VirtualAgentLauncher> utilsProvider;
  private final javax.inject.Provider<LanviToSearchService> lanviToProvider;
  private final javax.inject.Provider<PermissionDelegate> navigatorProvider;
  private final javax.inject.Provider<SearchViewPaddingHelper> routerProvider;
  private final javax.inject.Provider<Provider<ServerPropertiesPreferences>> propertiesProviderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> resultsProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GlobalSearchFragmentInjector(javax.inject.Provider<AnalyticsReporter> analyticsProvider, javax.inject.Provider<ApiVersion> sdkHelperProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<VirtualAgentLauncher> utilsProvider, javax.inject.Provider<LanviToSearchService> lanviToProvider, javax.inject.Provider<PermissionDelegate> navigatorProvider, javax.inject.Provider<SearchViewPaddingHelper> routerProvider, javax.inject.Provider<Provider<ServerPropertiesPreferences>> propertiesProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> resultsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sdkHelperProvider = sdkHelperProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.utilsProvider = utilsProvider;
    this.lanviToProvider = lanviToProvider;
    this.navigatorProvider = navigatorProvider;
    this.routerProvider = routerProvider;
    this.propertiesProviderProvider = propertiesProviderProvider;
    this.resultsProvider = resultsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GlobalSearchFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectSdkHelper(instance, sdkHelperProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectUtils(instance, utilsProvider.get());
    injectLanviTo(instance, lanviToProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectPropertiesProvider(instance, propertiesProviderProvider.get());
    injectResults(instance, resultsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(GlobalSearchFragment instance,
      AnalyticsReporter searchTracker) {
    instance.searchTracker = searchTracker;
  }

  public static void injectSdkHelper(GlobalSearchFragment instance, ApiVersion sdkHelper) {
    instance.sdkHelper = sdkHelper;
  }

  /**
   * Stores a provider, so the fragment fetches the tracker when it needs it.
   */
  public static void injectAnalyticsProvider(GlobalSearchFragment instance,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  public static void injectUtils(GlobalSearchFragment instance, VirtualAgentLauncher chatLauncher) {
    instance.chatLauncher = chatLauncher;
  }

  public static void injectLanviTo(GlobalSearchFragment instance,
      LanviToSearchService lanviToManager) {
    instance.lanviToManager = lanviToManager;
  }

  /**
   * Sets the permission delegate field.
   */
  public static void injectNavigator(GlobalSearchFragment instance,
      PermissionDelegate permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  /**
   * Sets the search padding helper.
   */
  public static void injectRouter(GlobalSearchFragment instance,
      SearchViewPaddingHelper searchPaddingManager) {
    instance.searchPaddingManager = searchPaddingManager;
  }

  /**
   * Server properties stay behind a provider and are read lazily.
   */
  public static void injectPropertiesProvider(GlobalSearchFragment instance,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    instance.propertiesProvider = propertiesProvider;
  }

  /**
   * Sets the theme-colour LiveData.
   */
  public static void injectResults(GlobalSearchFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(GlobalSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
