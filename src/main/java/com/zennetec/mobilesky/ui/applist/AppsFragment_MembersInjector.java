/*
 * Dagger members injector that fills the fragment's package-visible @Inject fields from ten
 * providers. injectMembers pulls each provider once per call, in a fixed order, and hands each
 * value to a static setter. The setters are public, so single fields can also be set one at a
 * time. Those fields must stay non-private for these direct assignments to compile.
 */
package com.zennetec.mobilesky.ui.applist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import app.toolbar.NetworkErrorHandler;

import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import environment.EnvironmentLauncherOwner;

import javax.inject.Provider;

public final class AppsFragment_MembersInjector implements dagger.MembersInjector<AppsFragment> {
  private final javax.inject.Provider<AnalyticsReporter> analyticsProvider;
  /**
   * Provider of a provider: the outer one is resolved at injection, and the inner Provider is
   * stored on the fragment, so a tracker is fetched only when reportLauncherScreen calls get.
   */
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> eventTrackerProvider;
  private final javax.inject.Provider<NetworkErrorHandler> snackbarHelperProvider;
  private final javax.inject.Provider<EnvironmentLauncherOwner> instanceLauncherProvider;
  private final javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<TabBarRepository> tabBarRepositoryProvider;
  private final javax.inject.Provider<PinLockManager> pinManagerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineManagerProvider;

  /**
   * Each argument is stored untouched; nothing is resolved until injectMembers runs.
   */
  public AppsFragment_MembersInjector(javax.inject.Provider<AnalyticsReporter> analyticsProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> eventTrackerProvider, javax.inject.Provider<NetworkErrorHandler> snackbarHelperProvider, javax.inject.Provider<EnvironmentLauncherOwner> instanceLauncherProvider, javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<TabBarRepository> tabBarRepositoryProvider, javax.inject.Provider<PinLockManager> pinManagerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider, javax.inject.Provider<OfflineModeManager> offlineManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.snackbarHelperProvider = snackbarHelperProvider;
    this.instanceLauncherProvider = instanceLauncherProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tabBarRepositoryProvider = tabBarRepositoryProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.themeLiveDataProvider = themeLiveDataProvider;
    this.offlineManagerProvider = offlineManagerProvider;
  }

  /**
   * Every call fetches a fresh value from each provider, so unscoped bindings give each injected
   * fragment new objects. DaggerFragment triggers this in onAttach, before onCreate reads
   * viewModelFactory.
   */
  @Override
  public void injectMembers(AppsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectSnackbarHelper(instance, snackbarHelperProvider.get());
    injectInstanceLauncher(instance, instanceLauncherProvider.get());
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTabBarRepository(instance, tabBarRepositoryProvider.get());
    injectPinManager(instance, pinManagerProvider.get());
    injectThemeLiveData(instance, themeLiveDataProvider.get());
    injectOfflineManager(instance, offlineManagerProvider.get());
  }

  /**
   * Each static setter below writes one field directly, with no checks.
   */
  public static void injectAnalytics(AppsFragment instance, AnalyticsReporter analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the inner provider itself, not a tracker instance.
   */
  public static void injectEventTracker(AppsFragment instance,
      Provider<AppseeAnalyticsTracker> eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectSnackbarHelper(AppsFragment instance, NetworkErrorHandler snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  public static void injectInstanceLauncher(AppsFragment instance,
      EnvironmentLauncherOwner instanceLauncher) {
    instance.instanceLauncher = instanceLauncher;
  }

  public static void injectDeepLinkHandler(AppsFragment instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  /**
   * Must be set before the fragment's onCreate, which builds the view model from this factory.
   */
  public static void injectViewModelFactory(AppsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTabBarRepository(AppsFragment instance, TabBarRepository tabBarRepository) {
    instance.tabBarRepository = tabBarRepository;
  }

  public static void injectPinManager(AppsFragment instance, PinLockManager pinManager) {
    instance.pinManager = pinManager;
  }

  /**
   * The same theme LiveData is shared with the binding and read for snackbar and icon colors.
   */
  public static void injectThemeLiveData(AppsFragment instance,
      LiveData<ThemeColors> themeLiveData) {
    instance.themeLiveData = themeLiveData;
  }

  /**
   * The fragment passes this manager on to the adapter it builds in onCreateView.
   */
  public static void injectOfflineManager(AppsFragment instance, OfflineModeManager offlineManager) {
    instance.offlineManager = offlineManager;
  }
}
