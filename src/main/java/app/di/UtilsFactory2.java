/*
 * Supplies a RootDetectionGuard that the AppModule obtains from a RestClient fetched from its
 * provider on every get() call.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.RootDetectionGuard;

public final class UtilsFactory2 implements dagger.internal.Factory<RootDetectionGuard> {
  private final AppModule module;

  /**
   * Kept as a provider so the client is looked up only when a guard is requested.
   */
  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public UtilsFactory2(AppModule module, dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public RootDetectionGuard get() {
    // No guard is cached here; reuse across callers depends on AppModule.
    return provideUtils(module, sdkAppProvider.get());
  }

  public static UtilsFactory2 create(AppModule module,
      dagger.internal.Provider<RestClient> sdkAppProvider) {
    return new UtilsFactory2(module, sdkAppProvider);
  }

  /**
   * A null guard passes through to the caller unchanged.
   */
  public static RootDetectionGuard provideUtils(AppModule instance, RestClient sdkApp) {
    // The guard is returned directly, without the checkNotNullFromProvides step many sibling providers apply.
    return instance.getRootDetectionGuard(sdkApp);
  }
}
