/*
 * Supplies a PopupsCache from AppModule.getPopupsCache; it resolves the RestClient provider on
 * every get and passes the value through the static proxyPopupsCache.
 */
package app.di;

import app.environment.PopupsCache;
import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PopupsCacheFactory implements Factory<PopupsCache> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public PopupsCacheFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public PopupsCache get() {
    return proxyPopupsCache(module, sdkProvider.get());
  }

  public static PopupsCacheFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new PopupsCacheFactory(module, sdkProvider);
  }

  public static PopupsCache proxyPopupsCache(AppModule instance, RestClient sdkSessionManager) {
    // Returns the module's result without a null check, so a null passes through to the caller.
    return instance.getPopupsCache(sdkSessionManager);
  }
}
