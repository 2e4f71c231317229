package com.zennetec.mobilesky.location;

import android.app.PendingIntent;

import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.AlarmScheduler;

import lw.k;
import app.permissions.PermissionFacade;

/**
 * Builds a new GeolocationManager on each get(). Providers are passed through as providers, so
 * session, preferences, properties and repository are resolved lazily, each time the manager needs
 * one.
 */
public final class GeolocationManagerFactory implements lw.e_2<GeolocationManager> {
  private final k<SdkSessionManager> sessionManagerProvider;

  private final k<LocationTrackingSession> sessionProvider;

  private final k<GeolocationPreferences> preferencesProvider;

  private final k<AlarmScheduler> alarmHelperProvider;

  private final k<PermissionFacade> permissionFacadeProvider;

  private final k<ServerPropertiesPreferences> propertiesProvider;

  private final k<LocationRepository> repositoryProvider;

  /**
   * The pending intent fired by the repeating tracking alarm.
   */
  private final k<PendingIntent> intentProvider;

  /**
   * Supplies the flag that decides whether the manager registers itself as a session listener.
   */
  private final k<Boolean> registerListenerProvider;

  public GeolocationManagerFactory(k<SdkSessionManager> sessionManagerProvider,
      k<LocationTrackingSession> sessionProvider,
      k<GeolocationPreferences> preferencesProvider,
      k<AlarmScheduler> alarmHelperProvider, k<PermissionFacade> permissionFacadeProvider,
      k<ServerPropertiesPreferences> propertiesProvider,
      k<LocationRepository> repositoryProvider, k<PendingIntent> intentProvider,
      k<Boolean> registerListenerProvider) {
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

  public static GeolocationManagerFactory create(
      k<SdkSessionManager> sessionManagerProvider,
      k<LocationTrackingSession> sessionProvider,
      k<GeolocationPreferences> preferencesProvider,
      k<AlarmScheduler> alarmHelperProvider, k<PermissionFacade> permissionFacadeProvider,
      k<ServerPropertiesPreferences> propertiesProvider,
      k<LocationRepository> repositoryProvider, k<PendingIntent> intentProvider,
      k<Boolean> registerListenerProvider) {
    return new GeolocationManagerFactory(sessionManagerProvider, sessionProvider, preferencesProvider, alarmHelperProvider, permissionFacadeProvider, propertiesProvider, repositoryProvider, intentProvider, registerListenerProvider);
  }

  public static GeolocationManager newInstance(SdkSessionManager sessionManager,
      oy.b<LocationTrackingSession> sessionProvider,
      oy.b<GeolocationPreferences> preferencesProvider, AlarmScheduler alarmHelper,
      PermissionFacade permissionFacade, oy.b<ServerPropertiesPreferences> propertiesProvider,
      oy.b<LocationRepository> repositoryProvider, PendingIntent trackingIntent,
      boolean registerListener) {
    return new GeolocationManager(sessionManager, sessionProvider, preferencesProvider, alarmHelper, permissionFacade, propertiesProvider, repositoryProvider, trackingIntent, registerListener);
  }

  @Override
  public GeolocationManager get() {
    // The session manager, alarm scheduler, permission facade, intent and flag are resolved now.
    // The other providers are handed over unresolved, because the manager calls them repeatedly,
    // for example for a fresh session after a stop.
    return newInstance(sessionManagerProvider.get(), sessionProvider, preferencesProvider, alarmHelperProvider.get(), permissionFacadeProvider.get(), propertiesProvider, repositoryProvider, intentProvider.get(), registerListenerProvider.get());
  }
}
