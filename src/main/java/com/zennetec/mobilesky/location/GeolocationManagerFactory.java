/*
 * A dependency-injection factory that builds `GeolocationManager`. `get()` resolves the
 * `RestClient`, `AlarmScheduler`, `PermissionFacade`, `PendingIntent` and Boolean right away. It
 * hands the session, preferences, properties and repository providers through unresolved, so the
 * manager obtains those lazily and fresh on each call.
 */
package com.zennetec.mobilesky.location;

import android.app.PendingIntent;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.AlarmScheduler;

import dagger.internal.Provider;
import app.permissions.PermissionFacade;

public final class GeolocationManagerFactory implements dagger.internal.Factory<GeolocationManager> {
  private final Provider<RestClient> sessionManagerProvider;

  private final Provider<LocationTrackingSession> sessionProvider;

  private final Provider<GeolocationPreferences> preferencesProvider;

  private final Provider<AlarmScheduler> alarmHelperProvider;

  private final Provider<PermissionFacade> permissionFacadeProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<PendingIntent> intentProvider;

  /**
   * Its value becomes the manager's `isDebugMode` argument, which decides whether it registers
   * with the `RestClient`.
   */
  private final Provider<Boolean> registerListenerProvider;

  public GeolocationManagerFactory(Provider<RestClient> sessionManagerProvider,
      Provider<LocationTrackingSession> sessionProvider,
      Provider<GeolocationPreferences> preferencesProvider,
      Provider<AlarmScheduler> alarmHelperProvider, Provider<PermissionFacade> permissionFacadeProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<LocationRepository> repositoryProvider, Provider<PendingIntent> intentProvider,
      Provider<Boolean> registerListenerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.alarmHelperProvider = alarmHelperProvider;
    this.permissionFacadeProvider = permissionFacadeProvider;
    this.propertiesProvider = propertiesProvider;
    this.repositoryProvider = repositoryProvider;
    this.intentProvider = intentProvider;
    this.registerListenerProvider = registerListenerProvider;
  }

  /**
   * Static entry point; it only wraps the providers and builds nothing yet.
   */
  public static GeolocationManagerFactory create(
      Provider<RestClient> sessionManagerProvider,
      Provider<LocationTrackingSession> sessionProvider,
      Provider<GeolocationPreferences> preferencesProvider,
      Provider<AlarmScheduler> alarmHelperProvider, Provider<PermissionFacade> permissionFacadeProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<LocationRepository> repositoryProvider, Provider<PendingIntent> intentProvider,
      Provider<Boolean> registerListenerProvider) {
    return new GeolocationManagerFactory(sessionManagerProvider, sessionProvider, preferencesProvider, alarmHelperProvider, permissionFacadeProvider, propertiesProvider, repositoryProvider, intentProvider, registerListenerProvider);
  }

  /**
   * Constructs directly from already resolved values; `get()` delegates here.
   */
  public static GeolocationManager newInstance(RestClient sessionManager,
      javax.inject.Provider<LocationTrackingSession> sessionProvider,
      javax.inject.Provider<GeolocationPreferences> preferencesProvider, AlarmScheduler alarmHelper,
      PermissionFacade permissionFacade, javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<LocationRepository> repositoryProvider, PendingIntent trackingIntent,
      boolean registerListener) {
    return new GeolocationManager(sessionManager, sessionProvider, preferencesProvider, alarmHelper, permissionFacade, propertiesProvider, repositoryProvider, trackingIntent, registerListener);
  }

  /**
   * Each call builds a new manager.
   */
  @Override
  public GeolocationManager get() {
    return newInstance(sessionManagerProvider.get(), sessionProvider, preferencesProvider, alarmHelperProvider.get(), permissionFacadeProvider.get(), propertiesProvider, repositoryProvider, intentProvider.get(), registerListenerProvider.get());
  }
}
