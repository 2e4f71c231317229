package app.di;

import app.network2.PreAuthRepository;
import com.zennetec.sdk.SdkSessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a PreAuthRepository from AppModule.providePreAuthRepository, using the session manager.
 */
public final class PreAuthRepositoryFactory implements Factory<PreAuthRepository> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sdkProvider;

  public PreAuthRepositoryFactory(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public PreAuthRepository get() {
    // The session manager is fetched on every get, so each result reflects the current provider
    // output.
    return proxyPreAuthRepository(module, sdkProvider.get());
  }

  public static PreAuthRepositoryFactory create(AppModule module,
      Provider<SdkSessionManager> sdkProvider) {
    return new PreAuthRepositoryFactory(module, sdkProvider);
  }

  public static PreAuthRepository proxyPreAuthRepository(AppModule instance, SdkSessionManager sdkSessionManager) {
    // A null repository is rejected at provision, so callers can use the repository without
    // checking for null.
    return Preconditions.checkNotNullFromProvides(instance.providePreAuthRepository(sdkSessionManager));
  }
}
