/*
 * Dagger factory that builds a new OfflineDocumentRepository on each get from the sync protocol
 * version, script repository, offline cache manager, rules processor and data adapter.
 */
package com.zennetec.sdk.offline;

import app.network2.SyncProtocolVersion;

import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.rules.UiRulesProcessor;
import com.zennetec.sdk.scripts.MobileScriptRepository;

import dagger.internal.Provider;

public final class OfflineCoordinatorFactory implements dagger.internal.Factory<OfflineDocumentRepository> {
  private final Provider<SyncProtocolVersion> syncProvider;

  private final Provider<MobileScriptRepository> scriptsProvider;

  private final Provider<OfflineCacheManager> sessionProvider;

  private final Provider<UiRulesProcessor> rulesProvider;

  private final Provider<DataAdapter> managerProvider;

  /**
   * Only stores the five providers; none is resolved when the factory is built.
   */
  public OfflineCoordinatorFactory(Provider<SyncProtocolVersion> syncProvider,
      Provider<MobileScriptRepository> scriptsProvider,
      Provider<OfflineCacheManager> sessionProvider, Provider<UiRulesProcessor> rulesProvider,
      Provider<DataAdapter> managerProvider) {
    this.syncProvider = syncProvider;
    this.scriptsProvider = scriptsProvider;
    this.sessionProvider = sessionProvider;
    this.rulesProvider = rulesProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public OfflineDocumentRepository get() {
    // Scripts, rules and the adapter are resolved on each get. The sync version and the cache
    // manager stay providers, so the repository resolves them on its own calls rather than at
    // construction.
    return newInstance(syncProvider, scriptsProvider.get(), sessionProvider, rulesProvider.get(), managerProvider.get());
  }

  public static OfflineCoordinatorFactory create(Provider<SyncProtocolVersion> syncProvider,
      Provider<MobileScriptRepository> scriptsProvider,
      Provider<OfflineCacheManager> sessionProvider, Provider<UiRulesProcessor> rulesProvider,
      Provider<DataAdapter> managerProvider) {
    return new OfflineCoordinatorFactory(syncProvider, scriptsProvider, sessionProvider, rulesProvider, managerProvider);
  }

  public static OfflineDocumentRepository newInstance(javax.inject.Provider<SyncProtocolVersion> sync,
      MobileScriptRepository scripts, javax.inject.Provider<OfflineCacheManager> session,
      UiRulesProcessor rules, DataAdapter manager) {
    return new OfflineDocumentRepository(sync, scripts, session, rules, manager);
  }
}
