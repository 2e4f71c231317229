package app.di;

import com.zennetec.sdk.SessionComponent;
import com.zennetec.sdk.lanvito.LanviToSearchService;

/**
 * Provides LanviToSearchService from the session component through a static AppModule method.
 */
public final class LanviToFactory implements dagger.internal.Factory<LanviToSearchService> {
  private final dagger.internal.Provider<SessionComponent> sdkServicesProvider;

  public LanviToFactory(dagger.internal.Provider<SessionComponent> sdkServicesProvider) {
    this.sdkServicesProvider = sdkServicesProvider;
  }

  @Override
  public LanviToSearchService get() {
    return provideLanviTo(sdkServicesProvider.get());
  }

  public static LanviToFactory create(dagger.internal.Provider<SessionComponent> sdkServicesProvider) {
    return new LanviToFactory(sdkServicesProvider);
  }

  public static LanviToSearchService provideLanviTo(SessionComponent sdkServices) {
    // Static call that needs no module instance; its result is returned without lw.j.f.
    return AppModule.provideLanviToService(sdkServices);
  }
}
