/*
 * Members injector that sets ten fields of GlobalSearchFragment. The constructor only stores the
 * ten providers. injectMembers then calls get() on each in a fixed order and hands every value to
 * a matching static setter that writes one public field. Two fields receive a Provider rather than
 * a value, so the fragment resolves those dependencies later, not during injection. Each static
 * setter can also be called alone to set one field.
 */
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
 * Field setters for GlobalSearchFragment.
 */
public final class GlobalSearchFragmentInjector implements MembersInjector<GlobalSearchFragment> {
  private final javax.inject.Provider<AnalyticsReporter> searchTrackerProvider;
  private final javax.inject.Provider<ApiVersion> apiVersionProvider;
  /**
   * Each get() on this returns an inner Provider<AppseeAnalyticsTracker>, and the fragment
   * receives that inner provider, not a tracker.
   */
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> appseeAnalyticsTrackerProvider;
  private final javax.inject.Provider<VirtualAgentLauncher> chatLauncherProvider;
  private final javax.inject.Provider<LanviToSearchService> lanviToManagerProvider;
  private final javax.inject.Provider<PermissionDelegate> permissionHelperProvider;
  private final javax.inject.Provider<SearchViewPaddingHelper> searchPaddingManagerProvider;
  /**
   * This uses the same two-level pattern: the fragment gets a Provider of
   * ServerPropertiesPreferences and decides when, if ever, to fetch the preferences.
   */
  private final javax.inject.Provider<Provider<ServerPropertiesPreferences>> propertiesProviderProvider;
  /**
   * Yields the theme colors wrapped in LiveData, so the fragment holds an observable source rather
   * than a fixed ThemeColors.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  /**
   * The androidx view-model factory handed to the fragment for creating its view models.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The providers are stored as given, and no dependency is created until injectMembers runs.
   */
  public GlobalSearchFragmentInjector(javax.inject.Provider<AnalyticsReporter> searchTrackerProvider, javax.inject.Provider<ApiVersion> apiVersionProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> appseeAnalyticsTrackerProvider, javax.inject.Provider<VirtualAgentLauncher> chatLauncherProvider, javax.inject.Provider<LanviToSearchService> lanviToManagerProvider, javax.inject.Provider<PermissionDelegate> permissionHelperProvider, javax.inject.Provider<SearchViewPaddingHelper> searchPaddingManagerProvider, javax.inject.Provider<Provider<ServerPropertiesPreferences>> propertiesProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.searchTrackerProvider = searchTrackerProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.chatLauncherProvider = chatLauncherProvider;
    this.lanviToManagerProvider = lanviToManagerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.searchPaddingManagerProvider = searchPaddingManagerProvider;
    this.propertiesProviderProvider = propertiesProviderProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GlobalSearchFragment instance) {
    // Each provider gets one get() per call, top to bottom. An exception from any provider stops
    // the sequence and leaves the remaining fields unset.
    injectSearchTracker(instance, searchTrackerProvider.get());
    injectApiVersion(instance, apiVersionProvider.get());
    injectAppseeAnalyticsTracker(instance, appseeAnalyticsTrackerProvider.get());
    injectChatLauncher(instance, chatLauncherProvider.get());
    injectLanviToManager(instance, lanviToManagerProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectSearchPaddingManager(instance, searchPaddingManagerProvider.get());
    // The inner provider is passed on without being called.
    injectPropertiesProvider(instance, propertiesProviderProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each setter writes its field directly with no null check, so passing null stores null.
   */
  public static void injectSearchTracker(GlobalSearchFragment instance,
      AnalyticsReporter searchTracker) {
    instance.searchTracker = searchTracker;
  }

  public static void injectApiVersion(GlobalSearchFragment instance, ApiVersion apiVersion) {
    instance.apiVersion = apiVersion;
  }

  public static void injectAppseeAnalyticsTracker(GlobalSearchFragment instance,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  public static void injectChatLauncher(GlobalSearchFragment instance, VirtualAgentLauncher chatLauncher) {
    instance.chatLauncher = chatLauncher;
  }

  /**
   * The LanviToSearchService is stored under the fragment field name lanviToManager.
   */
  public static void injectLanviToManager(GlobalSearchFragment instance,
      LanviToSearchService lanviToManager) {
    instance.lanviToManager = lanviToManager;
  }

  public static void injectPermissionHelper(GlobalSearchFragment instance,
      PermissionDelegate permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  /**
   * Takes the SearchViewPaddingHelper from this package and stores it in the fragment's
   * searchPaddingManager field.
   */
  public static void injectSearchPaddingManager(GlobalSearchFragment instance,
      SearchViewPaddingHelper searchPaddingManager) {
    instance.searchPaddingManager = searchPaddingManager;
  }

  public static void injectPropertiesProvider(GlobalSearchFragment instance,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    instance.propertiesProvider = propertiesProvider;
  }

  public static void injectThemeColorsLiveData(GlobalSearchFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(GlobalSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
