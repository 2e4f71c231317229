/*
 * Dagger factory that creates a new OfflineUserPreferences on each get from the preference
 * provider, server properties, chat session and scope.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Provider;

public final class OfflineConfigFactory2 implements dagger.internal.Factory<OfflineUserPreferences> {
  private final Provider<PreferenceProvider> storageProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<ChatSession> sessionProvider;

  private final Provider<String> scopeProvider;

  public OfflineConfigFactory2(Provider<PreferenceProvider> storageProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChatSession> sessionProvider, Provider<String> scopeProvider) {
    this.storageProvider = storageProvider;
    this.propertiesProvider = propertiesProvider;
    this.sessionProvider = sessionProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public OfflineUserPreferences get() {
    // Storage, session and scope are resolved here. The server properties are handed over as a
    // provider, so the preferences object resolves them itself, whenever it chooses.
    return newInstance(storageProvider.get(), propertiesProvider, sessionProvider.get(), scopeProvider.get());
  }

  public static OfflineConfigFactory2 create(Provider<PreferenceProvider> storageProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChatSession> sessionProvider, Provider<String> scopeProvider) {
    return new OfflineConfigFactory2(storageProvider, propertiesProvider, sessionProvider, scopeProvider);
  }

  /**
   * Builds the preferences directly, with the server properties still passed as an unresolved
   * provider.
   */
  public static OfflineUserPreferences newInstance(PreferenceProvider storage,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider, ChatSession session,
      String scope) {
    return new OfflineUserPreferences(storage, propertiesProvider, session, scope);
  }
}
