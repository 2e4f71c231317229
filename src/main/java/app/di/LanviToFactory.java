package app.di;

import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.lanvito.LanviToSearchService;

/**
 * Provides LanviToSearchService from the session component through a static AppModule method.
 */
public final class LanviToFactory implements dagger.internal.Factory<LanviToSearchService> {
  private final dagger.internal.Provider<ChatSession> sdkServicesProvider;

  public LanviToFactory(dagger.internal.Provider<ChatSession> sdkServicesProvider) {
    this.sdkServicesProvider = sdkServicesProvider;
  }

  @Override
  public LanviToSearchService get() {
    return provideLanviTo(sdkServicesProvider.get());
  }

  public static LanviToFactory create(dagger.internal.Provider<ChatSession> sdkServicesProvider) {
    return new LanviToFactory(sdkServicesProvider);
  }

  public static LanviToSearchService provideLanviTo(ChatSession sdkServices) {
    // Static call that needs no module instance; its result is returned without checkNotNullFromProvides.
    return AppModule.provideLanviToService(sdkServices);
  }
}
