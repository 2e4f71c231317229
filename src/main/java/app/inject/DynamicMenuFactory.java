/*
 * Builds a DynamicMenuViewModel for Dagger from eighteen stored providers. The constructor and the
 * static create method only store the providers, and nothing is resolved until get() runs. get()
 * resolves fifteen of them and hands the location, server-properties and ZenmeTixRepo providers
 * through unresolved. It passes everything to newInstance, which is the only place in the class
 * that calls the view model's constructor. newInstance is static and takes plain values, so code
 * that already holds the dependencies can build the view model without going through any provider.
 */
package app.inject;

import android.app.Application;

import app.auth.device.DeviceRegistrationManager;
import app.datetime.TimestampFormatter;
import app.environment.DateTimePreferences;
import app.impersonation.ImpersonationViewModel;
import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.location.GeolocationPreferences;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.DynamicMenuViewModel;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.properties.ZenmeTixRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.storage.TemporaryBannerPreferences;

import talronor.DebugDrawerState;
import talronor.DebugTraceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DynamicMenuViewModel with eighteen providers.
 */
public final class DynamicMenuFactory implements Factory<DynamicMenuViewModel> {
  /**
   * Each field is final and set once in the constructor. Every get() call asks every provider
   * again; whether that yields new or shared objects depends on the provider's binding, not on
   * this class.
   */
  private final dagger.internal.Provider<Application> applicationProvider;
  private final dagger.internal.Provider<UserPropertiesRepository> propertiesProvider;
  private final dagger.internal.Provider<OfflineCacheManager> offlineProvider;
  private final dagger.internal.Provider<OfflineModeManager> offlineModeManagerProvider;
  /**
   * locationProvider, serverPropertiesPreferencesProvider and zenmeTixRepoProvider are declared as
   * dagger.internal.Provider but are handed straight to newInstance parameters typed
   * javax.inject.Provider. The view model therefore receives the provider object itself rather
   * than a resolved value.
   */
  private final dagger.internal.Provider<GeolocationPreferences> locationProvider;
  private final dagger.internal.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
  private final dagger.internal.Provider<RestClient> restClientProvider;
  private final dagger.internal.Provider<ZenmeTixRepo> zenmeTixRepoProvider;
  private final dagger.internal.Provider<DebugDrawerState> debugDrawerStateProvider;
  private final dagger.internal.Provider<DebugTraceRepository> debugTraceRepositoryProvider;
  private final dagger.internal.Provider<ImpersonationViewModel> impersonationViewModelProvider;
  private final dagger.internal.Provider<OutboxViewModel> outboxViewModelProvider;
  private final dagger.internal.Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;
  private final dagger.internal.Provider<EnvironmentRepository> repositoryProvider;
  private final dagger.internal.Provider<DateTimePreferences> dateTimePreferencesProvider;
  private final dagger.internal.Provider<TemporaryBannerPreferences> temporaryBannerPreferencesProvider;
  private final dagger.internal.Provider<TimestampFormatter> timestampFormatterProvider;
  /**
   * Supplies a boxed Boolean that get() unboxes for newInstance's boolean parameter. A null from
   * this provider would throw NullPointerException before any view model is built.
   */
  private final dagger.internal.Provider<Boolean> isTabletProvider;

  /**
   * Every parameter has a distinct provided type, so passing arguments in the wrong order fails to
   * compile rather than silently sending a dependency to the wrong field.
   */
  public DynamicMenuFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<UserPropertiesRepository> propertiesProvider,
      dagger.internal.Provider<OfflineCacheManager> offlineProvider, dagger.internal.Provider<OfflineModeManager> offlineModeManagerProvider,
      dagger.internal.Provider<GeolocationPreferences> locationProvider,
      dagger.internal.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      dagger.internal.Provider<RestClient> restClientProvider, dagger.internal.Provider<ZenmeTixRepo> zenmeTixRepoProvider,
      dagger.internal.Provider<DebugDrawerState> debugDrawerStateProvider, dagger.internal.Provider<DebugTraceRepository> debugTraceRepositoryProvider,
      dagger.internal.Provider<ImpersonationViewModel> impersonationViewModelProvider,
      dagger.internal.Provider<OutboxViewModel> outboxViewModelProvider,
      dagger.internal.Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider,
      dagger.internal.Provider<EnvironmentRepository> repositoryProvider,
      dagger.internal.Provider<DateTimePreferences> dateTimePreferencesProvider,
      dagger.internal.Provider<TemporaryBannerPreferences> temporaryBannerPreferencesProvider,
      dagger.internal.Provider<TimestampFormatter> timestampFormatterProvider, dagger.internal.Provider<Boolean> isTabletProvider) {
    this.applicationProvider = applicationProvider;
    this.propertiesProvider = propertiesProvider;
    this.offlineProvider = offlineProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.locationProvider = locationProvider;
    this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
    this.restClientProvider = restClientProvider;
    this.zenmeTixRepoProvider = zenmeTixRepoProvider;
    this.debugDrawerStateProvider = debugDrawerStateProvider;
    this.debugTraceRepositoryProvider = debugTraceRepositoryProvider;
    this.impersonationViewModelProvider = impersonationViewModelProvider;
    this.outboxViewModelProvider = outboxViewModelProvider;
    this.deviceRegistrationManagerProvider = deviceRegistrationManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dateTimePreferencesProvider = dateTimePreferencesProvider;
    this.temporaryBannerPreferencesProvider = temporaryBannerPreferencesProvider;
    this.timestampFormatterProvider = timestampFormatterProvider;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * Static entry point equivalent to the constructor, with no checks or caching. Two create calls
   * give two independent factories that hold the same providers.
   */
  public static DynamicMenuFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<UserPropertiesRepository> propertiesProvider,
      dagger.internal.Provider<OfflineCacheManager> offlineProvider, dagger.internal.Provider<OfflineModeManager> offlineModeManagerProvider,
      dagger.internal.Provider<GeolocationPreferences> locationProvider,
      dagger.internal.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      dagger.internal.Provider<RestClient> restClientProvider, dagger.internal.Provider<ZenmeTixRepo> zenmeTixRepoProvider,
      dagger.internal.Provider<DebugDrawerState> debugDrawerStateProvider, dagger.internal.Provider<DebugTraceRepository> debugTraceRepositoryProvider,
      dagger.internal.Provider<ImpersonationViewModel> impersonationViewModelProvider,
      dagger.internal.Provider<OutboxViewModel> outboxViewModelProvider,
      dagger.internal.Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider,
      dagger.internal.Provider<EnvironmentRepository> repositoryProvider,
      dagger.internal.Provider<DateTimePreferences> dateTimePreferencesProvider,
      dagger.internal.Provider<TemporaryBannerPreferences> temporaryBannerPreferencesProvider,
      dagger.internal.Provider<TimestampFormatter> timestampFormatterProvider, dagger.internal.Provider<Boolean> isTabletProvider) {
    return new DynamicMenuFactory(applicationProvider, propertiesProvider, offlineProvider, offlineModeManagerProvider, locationProvider, serverPropertiesPreferencesProvider, restClientProvider, zenmeTixRepoProvider, debugDrawerStateProvider, debugTraceRepositoryProvider, impersonationViewModelProvider, outboxViewModelProvider, deviceRegistrationManagerProvider, repositoryProvider, dateTimePreferencesProvider, temporaryBannerPreferencesProvider, timestampFormatterProvider, isTabletProvider);
  }

  /**
   * Takes resolved values except for the three Provider parameters and forwards all eighteen
   * arguments, in the same order, to DynamicMenuViewModel's constructor. Keeping this signature
   * aligned with that constructor lets get() remain a single call.
   */
  public static DynamicMenuViewModel newInstance(Application application,
      UserPropertiesRepository userPropertiesRepository,
      OfflineCacheManager offlineCacheManager, OfflineModeManager offlineModeManager,
      Provider<GeolocationPreferences> geolocationPreferencesProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      RestClient restClient,
      Provider<ZenmeTixRepo> zenmeTixRepoProvider,
      DebugDrawerState debugDrawerState, DebugTraceRepository debugTraceRepository,
      ImpersonationViewModel impersonationViewModel, OutboxViewModel outboxViewModel,
      DeviceRegistrationManager deviceRegistrationManager,
      EnvironmentRepository environmentRepository, DateTimePreferences dateTimePreferences,
      TemporaryBannerPreferences temporaryBannerPreferences,
      TimestampFormatter timestampFormatter, boolean isTablet) {
    return new DynamicMenuViewModel(application, userPropertiesRepository, offlineCacheManager, offlineModeManager, geolocationPreferencesProvider, serverPropertiesPreferencesProvider, restClient, zenmeTixRepoProvider, debugDrawerState, debugTraceRepository, impersonationViewModel, outboxViewModel, deviceRegistrationManager, environmentRepository, dateTimePreferences, temporaryBannerPreferences, timestampFormatter, isTablet);
  }

  /**
   * Java evaluates the arguments left to right, so applicationProvider.get() runs first and
   * isTabletProvider.get() runs last. If any get() throws, the later providers are not asked and
   * no view model is created.
   */
  @Override
  public DynamicMenuViewModel get() {
    // locationProvider, serverPropertiesPreferencesProvider and zenmeTixRepoProvider are passed without get() because
    // newInstance expects Provider for those three. This defers creating them until the view model
    // needs them. isTabletProvider.get() is unboxed into the isTablet boolean.
    return newInstance(applicationProvider.get(), propertiesProvider.get(), offlineProvider.get(), offlineModeManagerProvider.get(), locationProvider, serverPropertiesPreferencesProvider, restClientProvider.get(), zenmeTixRepoProvider, debugDrawerStateProvider.get(), debugTraceRepositoryProvider.get(), impersonationViewModelProvider.get(), outboxViewModelProvider.get(), deviceRegistrationManagerProvider.get(), repositoryProvider.get(), dateTimePreferencesProvider.get(), temporaryBannerPreferencesProvider.get(), timestampFormatterProvider.get(), isTabletProvider.get());
  }
}
