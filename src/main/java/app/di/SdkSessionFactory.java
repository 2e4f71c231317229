package app.di;

import com.zennetec.sdk.ParameterReferenceFetcher;
import com.zennetec.sdk.ParameterReferenceSource;
import com.zennetec.sdk.offline.OfflineReferenceListFactory;
import app.resources2.OfflineModeManager;

/**
 * Provides ParameterReferenceSource by letting the module choose between the online fetcher and
 * the offline list factory.
 */
public final class SdkSessionFactory implements dagger.internal.Factory<ParameterReferenceSource> {
  private final AppModule module;

  private final dagger.internal.Provider<OfflineModeManager> configProvider;

  private final dagger.internal.Provider<ParameterReferenceFetcher> dataProvider;

  private final dagger.internal.Provider<OfflineReferenceListFactory> offlineProvider;

  public SdkSessionFactory(AppModule module, dagger.internal.Provider<OfflineModeManager> configProvider,
      dagger.internal.Provider<ParameterReferenceFetcher> dataProvider,
      dagger.internal.Provider<OfflineReferenceListFactory> offlineProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
    this.offlineProvider = offlineProvider;
  }

  @Override
  public ParameterReferenceSource get() {
    // All three providers are resolved on every get(), even though only one source may be used.
    return provideSdkSession(module, configProvider.get(), dataProvider.get(), offlineProvider.get());
  }

  public static SdkSessionFactory create(AppModule module,
      dagger.internal.Provider<OfflineModeManager> configProvider, dagger.internal.Provider<ParameterReferenceFetcher> dataProvider,
      dagger.internal.Provider<OfflineReferenceListFactory> offlineProvider) {
    return new SdkSessionFactory(module, configProvider, dataProvider, offlineProvider);
  }

  public static ParameterReferenceSource provideSdkSession(AppModule instance,
      OfflineModeManager config, ParameterReferenceFetcher data,
      OfflineReferenceListFactory offline) {
    // The module's selectSyncStrategy returns the chosen source directly, without passing through
    // checkNotNullFromProvides.
    return instance.selectSyncStrategy(config, data, offline);
  }
}
