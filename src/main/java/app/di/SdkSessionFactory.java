package app.di;

import com.zennetec.sdk.ParameterReferenceFetcher;
import com.zennetec.sdk.ParameterReferenceSource;
import com.zennetec.sdk.offline.OfflineReferenceListFactory;
import app.resources2.OfflineModeManager;

/**
 * Provides ParameterReferenceSource by letting the module choose between the online fetcher and
 * the offline list factory.
 */
public final class SdkSessionFactory implements lw.e_2<ParameterReferenceSource> {
  private final AppModule module;

  private final lw.k<OfflineModeManager> configProvider;

  private final lw.k<ParameterReferenceFetcher> dataProvider;

  private final lw.k<OfflineReferenceListFactory> offlineProvider;

  public SdkSessionFactory(AppModule module, lw.k<OfflineModeManager> configProvider,
      lw.k<ParameterReferenceFetcher> dataProvider,
      lw.k<OfflineReferenceListFactory> offlineProvider) {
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
      lw.k<OfflineModeManager> configProvider, lw.k<ParameterReferenceFetcher> dataProvider,
      lw.k<OfflineReferenceListFactory> offlineProvider) {
    return new SdkSessionFactory(module, configProvider, dataProvider, offlineProvider);
  }

  public static ParameterReferenceSource provideSdkSession(AppModule instance,
      OfflineModeManager config, ParameterReferenceFetcher data,
      OfflineReferenceListFactory offline) {
    // The module's selectSyncStrategy returns the chosen source directly, without passing through
    // lw.j.f.
    return instance.selectSyncStrategy(config, data, offline);
  }
}
