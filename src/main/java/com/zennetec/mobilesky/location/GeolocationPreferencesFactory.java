/*
 * Dagger factory that builds a new GeolocationPreferences on each get. The preference storage,
 * RestClient, Context and feature flag are resolved at creation time. The
 * ServerPropertiesPreferences and ApiVersion providers are passed through unresolved, so
 * GeolocationPreferences reads them lazily, each time one of its checks needs server properties or
 * the API version.
 */
package com.zennetec.mobilesky.location;

import android.content.Context;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Provider;

public final class GeolocationPreferencesFactory implements dagger.internal.Factory<GeolocationPreferences> {
  private final Provider<PreferenceProvider> storageProvider;

  private final Provider<RestClient> sessionManagerProvider;

  private final Provider<ServerPropertiesPreferences> userPreferencesProvider;

  private final Provider<ApiVersion> apiVersionProvider;

  private final Provider<Context> contextProvider;

  /**
   * Unboxed with booleanValue in get, so this provider must supply a non-null Boolean.
   */
  private final Provider<Boolean> locationFeatureEnabledProvider;

  public GeolocationPreferencesFactory(Provider<PreferenceProvider> storageProvider,
      Provider<RestClient> sessionManagerProvider,
      Provider<ServerPropertiesPreferences> userPreferencesProvider,
      Provider<ApiVersion> apiVersionProvider, Provider<Context> contextProvider,
      Provider<Boolean> locationFeatureEnabledProvider) {
    this.storageProvider = storageProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.contextProvider = contextProvider;
    this.locationFeatureEnabledProvider = locationFeatureEnabledProvider;
  }

  public static GeolocationPreferencesFactory create(Provider<PreferenceProvider> storageProvider,
      Provider<RestClient> sessionManagerProvider,
      Provider<ServerPropertiesPreferences> userPreferencesProvider,
      Provider<ApiVersion> apiVersionProvider, Provider<Context> contextProvider,
      Provider<Boolean> locationFeatureEnabledProvider) {
    return new GeolocationPreferencesFactory(storageProvider, sessionManagerProvider, userPreferencesProvider, apiVersionProvider, contextProvider, locationFeatureEnabledProvider);
  }

  /**
   * Takes the two lazily read dependencies as providers rather than values. get passes its own
   * provider fields here without calling get on them.
   */
  public static GeolocationPreferences newInstance(PreferenceProvider storage,
      RestClient sessionManager,
      javax.inject.Provider<ServerPropertiesPreferences> userPreferencesProvider,
      javax.inject.Provider<ApiVersion> sessionProvider, Context context, boolean locationFeatureEnabled) {
    return new GeolocationPreferences(storage, sessionManager, userPreferencesProvider, sessionProvider, context, locationFeatureEnabled);
  }

  @Override
  public GeolocationPreferences get() {
    // Argument order mirrors the GeolocationPreferences constructor: storage, session manager, the
    // two providers, context, feature flag.
    return newInstance(storageProvider.get(), sessionManagerProvider.get(), userPreferencesProvider, apiVersionProvider, contextProvider.get(), locationFeatureEnabledProvider.get().booleanValue());
  }
}
