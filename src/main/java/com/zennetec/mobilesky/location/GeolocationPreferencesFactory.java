package com.zennetec.mobilesky.location;

import android.content.Context;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.storage.PreferenceProvider;

import lw.k;

/**
 * Builds GeolocationPreferences. The server preferences and API version are passed as providers,
 * so they are read on each use rather than once when the object is created.
 */
public final class GeolocationPreferencesFactory implements lw.e_2<GeolocationPreferences> {
  private final k<PreferenceProvider> storageProvider;

  private final k<SdkSessionManager> sessionManagerProvider;

  private final k<ServerPropertiesPreferences> userPreferencesProvider;

  private final k<ApiVersion> apiVersionProvider;

  private final k<Context> contextProvider;

  private final k<Boolean> locationFeatureEnabledProvider;

  public GeolocationPreferencesFactory(k<PreferenceProvider> storageProvider,
      k<SdkSessionManager> sessionManagerProvider,
      k<ServerPropertiesPreferences> userPreferencesProvider,
      k<ApiVersion> apiVersionProvider, k<Context> contextProvider,
      k<Boolean> locationFeatureEnabledProvider) {
    this.storageProvider = storageProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.contextProvider = contextProvider;
    this.locationFeatureEnabledProvider = locationFeatureEnabledProvider;
  }

  public static GeolocationPreferencesFactory create(k<PreferenceProvider> storageProvider,
      k<SdkSessionManager> sessionManagerProvider,
      k<ServerPropertiesPreferences> userPreferencesProvider,
      k<ApiVersion> apiVersionProvider, k<Context> contextProvider,
      k<Boolean> locationFeatureEnabledProvider) {
    return new GeolocationPreferencesFactory(storageProvider, sessionManagerProvider, userPreferencesProvider, apiVersionProvider, contextProvider, locationFeatureEnabledProvider);
  }

  public static GeolocationPreferences newInstance(PreferenceProvider storage,
      SdkSessionManager sessionManager,
      oy.b<ServerPropertiesPreferences> userPreferencesProvider,
      oy.b<ApiVersion> sessionProvider, Context context, boolean locationFeatureEnabled) {
    return new GeolocationPreferences(storage, sessionManager, userPreferencesProvider, sessionProvider, context, locationFeatureEnabled);
  }

  @Override
  public GeolocationPreferences get() {
    // Only the server preferences and API version are passed as providers; the other dependencies
    // are fetched now.
    return newInstance(storageProvider.get(), sessionManagerProvider.get(), userPreferencesProvider, apiVersionProvider, contextProvider.get(), locationFeatureEnabledProvider.get().booleanValue());
  }
}
