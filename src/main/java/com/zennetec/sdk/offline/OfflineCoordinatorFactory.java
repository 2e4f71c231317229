package com.zennetec.sdk.offline;

import app.network2.SyncProtocolVersion;

import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.rules.UiRulesProcessor;
import com.zennetec.sdk.scripts.MobileScriptRepository;

import lw.k;

/**
 * Builds an OfflineDocumentRepository; the sync version and cache manager are passed as providers
 * and resolved later, the rest at once.
 */
public final class OfflineCoordinatorFactory implements lw.e_2<OfflineDocumentRepository> {
  private final k<SyncProtocolVersion> syncProvider;

  private final k<MobileScriptRepository> scriptsProvider;

  private final k<OfflineCacheManager> sessionProvider;

  private final k<UiRulesProcessor> rulesProvider;

  private final k<DataAdapter> managerProvider;

  public OfflineCoordinatorFactory(k<SyncProtocolVersion> syncProvider,
      k<MobileScriptRepository> scriptsProvider,
      k<OfflineCacheManager> sessionProvider, k<UiRulesProcessor> rulesProvider,
      k<DataAdapter> managerProvider) {
    this.syncProvider = syncProvider;
    this.scriptsProvider = scriptsProvider;
    this.sessionProvider = sessionProvider;
    this.rulesProvider = rulesProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public OfflineDocumentRepository get() {
    // syncProvider and sessionProvider stay unresolved, which defers creating them until the
    // repository first uses them.
    return newInstance(syncProvider, scriptsProvider.get(), sessionProvider, rulesProvider.get(), managerProvider.get());
  }

  public static OfflineCoordinatorFactory create(k<SyncProtocolVersion> syncProvider,
      k<MobileScriptRepository> scriptsProvider,
      k<OfflineCacheManager> sessionProvider, k<UiRulesProcessor> rulesProvider,
      k<DataAdapter> managerProvider) {
    return new OfflineCoordinatorFactory(syncProvider, scriptsProvider, sessionProvider, rulesProvider, managerProvider);
  }

  public static OfflineDocumentRepository newInstance(oy.b<SyncProtocolVersion> sync,
      MobileScriptRepository scripts, oy.b<OfflineCacheManager> session,
      UiRulesProcessor rules, DataAdapter manager) {
    return new OfflineDocumentRepository(sync, scripts, session, rules, manager);
  }
}
