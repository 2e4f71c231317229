package com.zennetec.sdk.offline;

import com.zennetec.sdk.SessionComponent;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.storage.PreferenceProvider;

import lw.k;

/**
 * Builds OfflineUserPreferences; the server properties stay behind a provider so they are read
 * lazily, while the other dependencies are resolved now.
 */
public final class OfflineConfigFactory2 implements lw.e_2<OfflineUserPreferences> {
  private final k<PreferenceProvider> storageProvider;

  private final k<ServerPropertiesPreferences> propertiesProvider;

  private final k<SessionComponent> sessionProvider;

  private final k<String> scopeProvider;

  public OfflineConfigFactory2(k<PreferenceProvider> storageProvider,
      k<ServerPropertiesPreferences> propertiesProvider,
      k<SessionComponent> sessionProvider, k<String> scopeProvider) {
    this.storageProvider = storageProvider;
    this.propertiesProvider = propertiesProvider;
    this.sessionProvider = sessionProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public OfflineUserPreferences get() {
    // propertiesProvider is passed unresolved on purpose, matching the lazy parameter of
    // newInstance.
    return newInstance(storageProvider.get(), propertiesProvider, sessionProvider.get(), scopeProvider.get());
  }

  public static OfflineConfigFactory2 create(k<PreferenceProvider> storageProvider,
      k<ServerPropertiesPreferences> propertiesProvider,
      k<SessionComponent> sessionProvider, k<String> scopeProvider) {
    return new OfflineConfigFactory2(storageProvider, propertiesProvider, sessionProvider, scopeProvider);
  }

  public static OfflineUserPreferences newInstance(PreferenceProvider storage,
      oy.b<ServerPropertiesPreferences> propertiesProvider, SessionComponent session,
      String scope) {
    return new OfflineUserPreferences(storage, propertiesProvider, session, scope);
  }
}
