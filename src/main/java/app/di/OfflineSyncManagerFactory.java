/*
 * Supplies an OutboxViewModel by passing the RestClient from sessionProvider to
 * AppModule.getOfflineMetrics each time get runs.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OutboxViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfflineSyncManagerFactory implements Factory<OutboxViewModel> {
  private final AppModule module;

  private final Provider<RestClient> sessionProvider;

  public OfflineSyncManagerFactory(AppModule module, Provider<RestClient> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static OfflineSyncManagerFactory create(AppModule module,
      Provider<RestClient> sessionProvider) {
    return new OfflineSyncManagerFactory(module, sessionProvider);
  }

  public static OutboxViewModel proxyProvideOfflineSyncManager(AppModule instance,
      RestClient session) {
    // No null check here, unlike most factories in this package, so a null from the module is
    // returned unchanged.
    return instance.getOfflineMetrics(session);
  }

  @Override
  public OutboxViewModel get() {
    return proxyProvideOfflineSyncManager(module, sessionProvider.get());
  }
}
