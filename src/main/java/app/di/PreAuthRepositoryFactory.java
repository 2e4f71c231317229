/*
 * Resolves the RestClient on every get call and hands it, with the AppModule it holds, to the
 * static proxyPreAuthRepository, which callers can also use when they already hold both objects.
 */
package app.di;

import app.network2.VerifyInstanceRestClient;
import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a VerifyInstanceRestClient from AppModule.providePreAuthRepository, using the session manager.
 */
public final class PreAuthRepositoryFactory implements Factory<VerifyInstanceRestClient> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public PreAuthRepositoryFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public VerifyInstanceRestClient get() {
    return proxyPreAuthRepository(module, sdkProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does.
   */
  public static PreAuthRepositoryFactory create(AppModule module,
      Provider<RestClient> sdkProvider) {
    return new PreAuthRepositoryFactory(module, sdkProvider);
  }

  public static VerifyInstanceRestClient proxyPreAuthRepository(AppModule instance, RestClient sdkSessionManager) {
    // A null client from the module is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.providePreAuthRepository(sdkSessionManager));
  }
}
