/*
 * Sets the five @Inject fields of FoldersFragment from the providers given to its constructor.
 * injectMembers resolves four providers to instances on each call. For ServerPropertiesPreferences
 * it passes the Provider itself, because that field is declared as a Provider and the fragment
 * resolves it later. The fragment's onCreate reads viewModelFactory, so injection has to finish
 * before that.
 */
package com.zennetec.mobilesky.ui.reportslist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.MembersInjector;

import app.resources2.OfflineModeManager;

import app.model.ThemeColors;

import javax.inject.Provider;

public final class FoldersFragment_MembersInjector implements MembersInjector<FoldersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OfflineModeManager> offlineManagerProvider;

  private final Provider<AnalyticsReporter> analyticsProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<LiveData<ThemeColors>> appStateProvider;

  public FoldersFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OfflineModeManager> offlineManagerProvider,
      Provider<AnalyticsReporter> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<LiveData<ThemeColors>> appStateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public void injectMembers(FoldersFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOfflineManager(instance, offlineManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // The provider is stored without calling get(), matching the Provider type of the properties
    // field.
    injectProperties(instance, propertiesProvider);
    injectAppState(instance, appStateProvider.get());
  }

  /**
   * Each static helper assigns one field directly. This works because the fields in
   * FoldersFragment are package-private and this class is in the same package.
   */
  public static void injectViewModelFactory(FoldersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOfflineManager(FoldersFragment instance,
      OfflineModeManager offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectAnalytics(FoldersFragment instance, AnalyticsReporter analytics) {
    instance.analytics = analytics;
  }

  public static void injectProperties(FoldersFragment instance,
      Provider<ServerPropertiesPreferences> properties) {
    instance.properties = properties;
  }

  public static void injectAppState(FoldersFragment instance, LiveData<ThemeColors> appState) {
    instance.appState = appState;
  }
}
