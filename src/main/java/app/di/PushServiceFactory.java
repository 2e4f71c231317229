/*
 * Supplies a PushService that the AppModule obtains from a RestClient, which is fetched from its
 * provider on every get() call.
 */
package app.di;

import app.push.PushService;
import com.zennetec.sdk.RestClient;

public final class PushServiceFactory implements dagger.internal.Factory<PushService> {
  private final AppModule module;

  /**
   * The client is looked up lazily, only when a PushService is requested.
   */
  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public PushServiceFactory(AppModule module, dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public PushService get() {
    return providePushService(module, sdkAppProvider.get());
  }

  public static PushServiceFactory create(AppModule module,
      dagger.internal.Provider<RestClient> sdkAppProvider) {
    return new PushServiceFactory(module, sdkAppProvider);
  }

  /**
   * Whatever getPushService returns, null included, reaches the caller unchanged.
   */
  public static PushService providePushService(AppModule instance, RestClient sdkApp) {
    // Unlike most providers here, this result is returned directly without going through checkNotNullFromProvides.
    return instance.getPushService(sdkApp);
  }
}
