/*
 * Dagger factory that builds an OfflineWriteBackRepository from four injected providers. create
 * only stores the providers. Each get call resolves every provider at that moment and passes the
 * resolved objects to newInstance. Callers that already hold the four dependencies can call
 * newInstance directly and skip the providers.
 */
package com.zennetec.sdk.offline;

import com.google.gson.Gson;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.scripts.AlpRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import persistence.OfflineWriteBackActionsDao;

public final class OfflineActionProvider implements Factory<OfflineWriteBackRepository> {
  private final Provider<AlpRepository> scriptServiceProvider;
  private final Provider<OfflineWriteBackActionsDao> writeBackDaoProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ApiVersion> apiVersionProvider;

  public OfflineActionProvider(
      Provider<AlpRepository> scriptServiceProvider,
      Provider<OfflineWriteBackActionsDao> writeBackDaoProvider,
      Provider<Gson> gsonProvider,
      Provider<ApiVersion> apiVersionProvider) {
    this.scriptServiceProvider = scriptServiceProvider;
    this.writeBackDaoProvider = writeBackDaoProvider;
    this.gsonProvider = gsonProvider;
    this.apiVersionProvider = apiVersionProvider;
  }

  public static OfflineActionProvider create(
      Provider<AlpRepository> scriptServiceProvider,
      Provider<OfflineWriteBackActionsDao> writeBackDaoProvider,
      Provider<Gson> gsonProvider,
      Provider<ApiVersion> apiVersionProvider) {
    return new OfflineActionProvider(
        scriptServiceProvider, writeBackDaoProvider, gsonProvider, apiVersionProvider);
  }

  /**
   * Argument order follows the OfflineWriteBackRepository constructor: script repository,
   * write-back DAO, Gson, then ApiVersion.
   */
  public static OfflineWriteBackRepository newInstance(
      AlpRepository scriptService,
      OfflineWriteBackActionsDao writeBackDao,
      Gson gson,
      ApiVersion apiVersionSettings) {
    return new OfflineWriteBackRepository(scriptService, writeBackDao, gson, apiVersionSettings);
  }

  @Override
  public OfflineWriteBackRepository get() {
    // A new repository is built on every call. Whether its dependencies are shared with other
    // consumers depends on how each provider is scoped, not on this factory.
    return newInstance(
        scriptServiceProvider.get(),
        writeBackDaoProvider.get(),
        gsonProvider.get(),
        apiVersionProvider.get());
  }
}
