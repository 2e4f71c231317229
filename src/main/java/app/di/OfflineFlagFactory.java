/*
 * Supplies a Boolean computed by AppModule.isOfflineSyncNeeded from three inputs: the offline mode
 * manager, the offline cache manager and the RestClient. Each get() fetches all three from their
 * providers and asks the module again, so the flag reflects the state at that call, not at
 * construction.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineCacheManager;
import app.resources2.OfflineModeManager;

public final class OfflineFlagFactory implements dagger.internal.Factory<Boolean> {
  private final AppModule module;

  private final dagger.internal.Provider<OfflineModeManager> offlineModeManagerProvider;

  private final dagger.internal.Provider<OfflineCacheManager> offlineProvider;

  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public OfflineFlagFactory(AppModule module, dagger.internal.Provider<OfflineModeManager> offlineModeManagerProvider,
      dagger.internal.Provider<OfflineCacheManager> offlineProvider, dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.module = module;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.offlineProvider = offlineProvider;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public Boolean get() {
    // Java evaluates the arguments left to right, so the providers are queried in that order; if
    // one throws, the later ones are not requested and no flag is computed.
    return provideOfflineFlag(module, offlineModeManagerProvider.get(), offlineProvider.get(), sdkAppProvider.get());
  }

  public static OfflineFlagFactory create(AppModule module,
      dagger.internal.Provider<OfflineModeManager> offlineModeManagerProvider, dagger.internal.Provider<OfflineCacheManager> offlineProvider,
      dagger.internal.Provider<RestClient> sdkAppProvider) {
    return new OfflineFlagFactory(module, offlineModeManagerProvider, offlineProvider, sdkAppProvider);
  }

  /**
   * Because a null result throws NullPointerException, consumers of the Boolean never receive null
   * and can unbox it directly.
   */
  public static Boolean provideOfflineFlag(AppModule instance, OfflineModeManager offlineModeManager,
      OfflineCacheManager offline, RestClient sdkApp) {
    // The boxed result from isOfflineSyncNeeded passes through checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.isOfflineSyncNeeded(offlineModeManager, offline, sdkApp));
  }
}
