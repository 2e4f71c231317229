package com.zennetec.sdk.offline;

import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.scripts.MobileScriptRepository;

import lw.k;

/**
 * Builds an OfflineDocumentDataInflater from the resolved document store, server properties, JSON
 * mapper and script repository on every get.
 */
public final class OfflineSessionFactory2 implements lw.e_2<OfflineDocumentDataInflater> {
  private final k<OfflineDocumentDao> databaseProvider;

  private final k<ServerPropertiesPreferences> propertiesProvider;

  private final k<com.google.gson.f_2> gsonProvider;

  private final k<MobileScriptRepository> scriptsProvider;

  public OfflineSessionFactory2(k<OfflineDocumentDao> databaseProvider,
      k<ServerPropertiesPreferences> propertiesProvider,
      k<com.google.gson.f_2> gsonProvider,
      k<MobileScriptRepository> scriptsProvider) {
    this.databaseProvider = databaseProvider;
    this.propertiesProvider = propertiesProvider;
    this.gsonProvider = gsonProvider;
    this.scriptsProvider = scriptsProvider;
  }

  @Override
  public OfflineDocumentDataInflater get() {
    // All four providers are resolved on each get; the argument order must match the constructor.
    return newInstance(databaseProvider.get(), propertiesProvider.get(), gsonProvider.get(), scriptsProvider.get());
  }

  public static OfflineSessionFactory2 create(
      k<OfflineDocumentDao> databaseProvider,
      k<ServerPropertiesPreferences> propertiesProvider,
      k<com.google.gson.f_2> gsonProvider,
      k<MobileScriptRepository> scriptsProvider) {
    return new OfflineSessionFactory2(databaseProvider, propertiesProvider, gsonProvider, scriptsProvider);
  }

  /**
   * The arguments are passed straight to the constructor, in the same order.
   */
  public static OfflineDocumentDataInflater newInstance(OfflineDocumentDao database,
      ServerPropertiesPreferences properties, com.google.gson.f_2 gson,
      MobileScriptRepository scripts) {
    return new OfflineDocumentDataInflater(database, properties, gson, scripts);
  }
}
