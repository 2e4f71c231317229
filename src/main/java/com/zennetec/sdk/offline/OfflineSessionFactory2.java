/*
 * Dagger factory that builds a new OfflineDocumentDataInflater on each get from the document DAO,
 * server properties, Gson instance and mobile script repository.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.scripts.MobileScriptRepository;

import dagger.internal.Provider;

public final class OfflineSessionFactory2 implements dagger.internal.Factory<OfflineDocumentDataInflater> {
  private final Provider<OfflineDocumentDao> databaseProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<MobileScriptRepository> scriptsProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public OfflineSessionFactory2(Provider<OfflineDocumentDao> databaseProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<MobileScriptRepository> scriptsProvider) {
    this.databaseProvider = databaseProvider;
    this.propertiesProvider = propertiesProvider;
    this.gsonProvider = gsonProvider;
    this.scriptsProvider = scriptsProvider;
  }

  @Override
  public OfflineDocumentDataInflater get() {
    // All four providers are resolved here, unlike factories in this package that pass some
    // providers through, so the inflater holds only resolved instances.
    return newInstance(databaseProvider.get(), propertiesProvider.get(), gsonProvider.get(), scriptsProvider.get());
  }

  public static OfflineSessionFactory2 create(
      Provider<OfflineDocumentDao> databaseProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<MobileScriptRepository> scriptsProvider) {
    return new OfflineSessionFactory2(databaseProvider, propertiesProvider, gsonProvider, scriptsProvider);
  }

  /**
   * Arguments follow the constructor order: database, properties, gson, scripts.
   */
  public static OfflineDocumentDataInflater newInstance(OfflineDocumentDao database,
      ServerPropertiesPreferences properties, com.google.gson.Gson gson,
      MobileScriptRepository scripts) {
    return new OfflineDocumentDataInflater(database, properties, gson, scripts);
  }
}
