/*
 * Supplies a ParameterReferenceSource chosen by AppModule.selectSyncStrategy from three inputs: an
 * offline mode manager, a parameter reference fetcher and an offline reference list factory. Each
 * get() fetches all three and hands them to the module, which returns one source; the factory
 * makes no choice of its own and takes no RestClient.
 */
package app.di;

import com.zennetec.sdk.ParameterReferenceFetcher;
import com.zennetec.sdk.ParameterReferenceSource;
import com.zennetec.sdk.offline.OfflineReferenceListFactory;
import app.resources2.OfflineModeManager;

public final class SdkSessionFactory implements dagger.internal.Factory<ParameterReferenceSource> {
  private final AppModule module;

  /**
   * Handed to selectSyncStrategy together with the two candidate sources; the module decides what
   * role it plays in the choice.
   */
  private final dagger.internal.Provider<OfflineModeManager> offlineModeManagerProvider;

  /**
   * One of the two candidate inputs passed to the module; it is fetched on every get() whichever
   * source is chosen.
   */
  private final dagger.internal.Provider<ParameterReferenceFetcher> parameterReferenceFetcherProvider;

  /**
   * The other candidate input, likewise fetched on every call.
   */
  private final dagger.internal.Provider<OfflineReferenceListFactory> offlineProvider;

  public SdkSessionFactory(AppModule module, dagger.internal.Provider<OfflineModeManager> offlineModeManagerProvider,
      dagger.internal.Provider<ParameterReferenceFetcher> parameterReferenceFetcherProvider,
      dagger.internal.Provider<OfflineReferenceListFactory> offlineProvider) {
    this.module = module;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.parameterReferenceFetcherProvider = parameterReferenceFetcherProvider;
    this.offlineProvider = offlineProvider;
  }

  @Override
  public ParameterReferenceSource get() {
    // Java evaluates every argument before the call, so all three providers are resolved even when
    // the module ends up using only one path.
    return provideSdkSession(module, offlineModeManagerProvider.get(), parameterReferenceFetcherProvider.get(), offlineProvider.get());
  }

  public static SdkSessionFactory create(AppModule module,
      dagger.internal.Provider<OfflineModeManager> offlineModeManagerProvider, dagger.internal.Provider<ParameterReferenceFetcher> parameterReferenceFetcherProvider,
      dagger.internal.Provider<OfflineReferenceListFactory> offlineProvider) {
    return new SdkSessionFactory(module, offlineModeManagerProvider, parameterReferenceFetcherProvider, offlineProvider);
  }

  public static ParameterReferenceSource provideSdkSession(AppModule instance,
      OfflineModeManager offlineModeManager, ParameterReferenceFetcher parameterReferenceFetcher,
      OfflineReferenceListFactory offline) {
    // The module's selectSyncStrategy returns the chosen source directly, without passing through
    // checkNotNullFromProvides.
    return instance.selectSyncStrategy(offlineModeManager, parameterReferenceFetcher, offline);
  }
}
