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
 * Factory for DynamicMenuViewModel with eighteen providers. Field names do not match their types
 * (for example, cryptoProvider supplies DateTimePreferences), so always go by the type argument.
 */
public final class DynamicMenuFactory implements Factory<DynamicMenuViewModel> {
  private final dagger.internal.Provider<Application> applicationProvider;
  private final dagger.internal.Provider<UserPropertiesRepository> propertiesProvider;
  private final dagger.internal.Provider<OfflineCacheManager> offlineProvider;
  private final dagger.internal.Provider<OfflineModeManager> sessionProvider;
  private final dagger.internal.Provider<GeolocationPreferences> locationProvider;
  private final dagger.internal.Provider<ServerPropertiesPreferences> settingsProvider;
  private final dagger.internal.Provider<RestClient> analyticsProvider;
  private final dagger.internal.Provider<ZenmeTixRepo> featureFlagsProvider;
  private final dagger.internal.Provider<DebugDrawerState> authProvider;
  private final dagger.internal.Provider<DebugTraceRepository> clockProvider;
  private final dagger.internal.Provider<ImpersonationViewModel> userProvider;
  private final dagger.internal.Provider<OutboxViewModel> offlineStoreProvider;
  private final dagger.internal.Provider<DeviceRegistrationManager> pinProvider;
  private final dagger.internal.Provider<EnvironmentRepository> repositoryProvider;
  private final dagger.internal.Provider<DateTimePreferences> cryptoProvider;
  private final dagger.internal.Provider<TemporaryBannerPreferences> storageProvider;
  private final dagger.internal.Provider<TimestampFormatter> appServicesProvider;
  /**
   * A boxed Boolean. Unboxing it in get() throws NullPointerException if the provider returns
   * null.
   */
  private final dagger.internal.Provider<Boolean> enabledProvider;

  /**
   * Stores providers only and resolves nothing here, so building the factory has no side effects
   * on the graph.
   */
  public DynamicMenuFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<UserPropertiesRepository> propertiesProvider,
      dagger.internal.Provider<OfflineCacheManager> offlineProvider, dagger.internal.Provider<OfflineModeManager> sessionProvider,
      dagger.internal.Provider<GeolocationPreferences> locationProvider,
      dagger.internal.Provider<ServerPropertiesPreferences> settingsProvider,
      dagger.internal.Provider<RestClient> analyticsProvider, dagger.internal.Provider<ZenmeTixRepo> featureFlagsProvider,
      dagger.internal.Provider<DebugDrawerState> authProvider, dagger.internal.Provider<DebugTraceRepository> clockProvider,
      dagger.internal.Provider<ImpersonationViewModel> userProvider,
      dagger.internal.Provider<OutboxViewModel> offlineStoreProvider,
      dagger.internal.Provider<DeviceRegistrationManager> pinProvider,
      dagger.internal.Provider<EnvironmentRepository> repositoryProvider,
      dagger.internal.Provider<DateTimePreferences> cryptoProvider,
      dagger.internal.Provider<TemporaryBannerPreferences> storageProvider,
      dagger.internal.Provider<TimestampFormatter> appServicesProvider, dagger.internal.Provider<Boolean> enabledProvider) {
    this.applicationProvider = applicationProvider;
    this.propertiesProvider = propertiesProvider;
    this.offlineProvider = offlineProvider;
    this.sessionProvider = sessionProvider;
    this.locationProvider = locationProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.authProvider = authProvider;
    this.clockProvider = clockProvider;
    this.userProvider = userProvider;
    this.offlineStoreProvider = offlineStoreProvider;
    this.pinProvider = pinProvider;
    this.repositoryProvider = repositoryProvider;
    this.cryptoProvider = cryptoProvider;
    this.storageProvider = storageProvider;
    this.appServicesProvider = appServicesProvider;
    this.enabledProvider = enabledProvider;
  }

  public static DynamicMenuFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<UserPropertiesRepository> propertiesProvider,
      dagger.internal.Provider<OfflineCacheManager> offlineProvider, dagger.internal.Provider<OfflineModeManager> sessionProvider,
      dagger.internal.Provider<GeolocationPreferences> locationProvider,
      dagger.internal.Provider<ServerPropertiesPreferences> settingsProvider,
      dagger.internal.Provider<RestClient> analyticsProvider, dagger.internal.Provider<ZenmeTixRepo> featureFlagsProvider,
      dagger.internal.Provider<DebugDrawerState> authProvider, dagger.internal.Provider<DebugTraceRepository> clockProvider,
      dagger.internal.Provider<ImpersonationViewModel> userProvider,
      dagger.internal.Provider<OutboxViewModel> offlineStoreProvider,
      dagger.internal.Provider<DeviceRegistrationManager> pinProvider,
      dagger.internal.Provider<EnvironmentRepository> repositoryProvider,
      dagger.internal.Provider<DateTimePreferences> cryptoProvider,
      dagger.internal.Provider<TemporaryBannerPreferences> storageProvider,
      dagger.internal.Provider<TimestampFormatter> appServicesProvider, dagger.internal.Provider<Boolean> enabledProvider) {
    return new DynamicMenuFactory(applicationProvider, propertiesProvider, offlineProvider, sessionProvider, locationProvider, settingsProvider, analyticsProvider, featureFlagsProvider, authProvider, clockProvider, userProvider, offlineStoreProvider, pinProvider, repositoryProvider, cryptoProvider, storageProvider, appServicesProvider, enabledProvider);
  }

  /**
   * Eighteen arguments in the same order as the DynamicMenuViewModel constructor. Three are passed
   * as Provider so that the view model can resolve them lazily. Arguments with the same type
   * cannot be told apart by the compiler if they are reordered.
   */
  public static DynamicMenuViewModel newInstance(Application application,
      UserPropertiesRepository userPropertiesRepository,
      OfflineCacheManager offlineCacheManager, OfflineModeManager offlineModeManager,
      Provider<GeolocationPreferences> geolocationPreferencesProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      RestClient appseePropertiesManager,
      Provider<ZenmeTixRepo> featureFlagManagerProvider,
      DebugDrawerState debugDrawerState, DebugTraceRepository checkTimeViewModel,
      ImpersonationViewModel tagderbyViewModel, OutboxViewModel outboxViewModel,
      DeviceRegistrationManager deviceRegistrationManager,
      EnvironmentRepository environmentRepository, DateTimePreferences dateTimePreferences,
      TemporaryBannerPreferences temporaryBannerPreferences,
      TimestampFormatter timestampFormatter, boolean isTablet) {
    return new DynamicMenuViewModel(application, userPropertiesRepository, offlineCacheManager, offlineModeManager, geolocationPreferencesProvider, serverPropertiesPreferencesProvider, appseePropertiesManager, featureFlagManagerProvider, debugDrawerState, checkTimeViewModel, tagderbyViewModel, outboxViewModel, deviceRegistrationManager, environmentRepository, dateTimePreferences, temporaryBannerPreferences, timestampFormatter, isTablet);
  }

  @Override
  public DynamicMenuViewModel get() {
    // locationProvider, settingsProvider and featureFlagsProvider are passed without get() because
    // newInstance expects Provider for those three. This defers creating them until the view model
    // needs them. enabledProvider.get() is unboxed into the isTablet boolean.
    return newInstance(applicationProvider.get(), propertiesProvider.get(), offlineProvider.get(), sessionProvider.get(), locationProvider, settingsProvider, analyticsProvider.get(), featureFlagsProvider, authProvider.get(), clockProvider.get(), userProvider.get(), offlineStoreProvider.get(), pinProvider.get(), repositoryProvider.get(), cryptoProvider.get(), storageProvider.get(), appServicesProvider.get(), enabledProvider.get());
  }
}
