/*
 * Dagger factory that builds a new view model from four providers on each get call. Three
 * dependencies are resolved up front, but the properties provider is passed along as is, so the
 * view model resolves server properties again each time it asks.
 */
package com.zennetec.mobilesky.ui.applist;

import android.app.Application;

import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppsViewModel_Factory implements Factory<AppsViewModel> {
  private final Provider<ApplicationRepository> repositoryProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<OfflineModeManager> offlineManagerProvider;

  private final Provider<Application> applicationProvider;

  public AppsViewModel_Factory(Provider<ApplicationRepository> repositoryProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<OfflineModeManager> offlineManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.propertiesProvider = propertiesProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static entry that wraps the providers; newInstance instead constructs directly from values
   * that are already resolved.
   */
  public static AppsViewModel_Factory create(
      Provider<ApplicationRepository> repositoryProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<OfflineModeManager> offlineManagerProvider,
      Provider<Application> applicationProvider) {
    return new AppsViewModel_Factory(repositoryProvider, propertiesProvider, offlineManagerProvider, applicationProvider);
  }

  public static AppsViewModel newInstance(ApplicationRepository repository,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      OfflineModeManager offlineManager, Application application) {
    return new AppsViewModel(repository, propertiesProvider, offlineManager, application);
  }

  /**
   * Each call yields a separate view model; reuse comes from the ViewModelProvider scoping in the
   * fragment, not from here.
   */
  @Override
  public AppsViewModel get() {
    // dagger.internal.Provider extends javax.inject.Provider, so it can be passed where the view
    // model expects the latter.
    return newInstance(repositoryProvider.get(), propertiesProvider, offlineManagerProvider.get(), applicationProvider.get());
  }
}
