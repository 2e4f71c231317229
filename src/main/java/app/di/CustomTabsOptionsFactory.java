/*
 * Supplies CustomTabsOptions that the AppModule builds from a RestClient obtained from its
 * provider on every get() call.
 */
package app.di;

import app.support.CustomTabsOptions;
import com.zennetec.sdk.RestClient;

public final class CustomTabsOptionsFactory implements dagger.internal.Factory<CustomTabsOptions> {
  private final AppModule module;

  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public CustomTabsOptionsFactory(AppModule module, dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public CustomTabsOptions get() {
    // Each call asks the module again, so consecutive calls may receive distinct option objects if
    // the module creates new ones.
    return provideCustomTabsOptions(module, sdkAppProvider.get());
  }

  public static CustomTabsOptionsFactory create(AppModule module,
      dagger.internal.Provider<RestClient> sdkAppProvider) {
    return new CustomTabsOptionsFactory(module, sdkAppProvider);
  }

  /**
   * A null from createCustomTabsOptions makes checkNotNullFromProvides throw NullPointerException
   * here, before any consumer sees it.
   */
  public static CustomTabsOptions provideCustomTabsOptions(AppModule instance, RestClient sdkApp) {
    // The options object passes through checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCustomTabsOptions(sdkApp));
  }
}
