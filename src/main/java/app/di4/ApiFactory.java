package app.di4;

import app.push.PushService;
import app.push.PushServiceFactory;
import app.push.PushRegistration;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds PushService to the module's createDataLoader result.
 */
public final class ApiFactory implements Factory<PushService> {
  private final SdkProvidersModule module;

  private final Provider<PushServiceFactory> repoProvider;

  private final Provider<PushRegistration> schedulerProvider;

  public ApiFactory(SdkProvidersModule module, Provider<PushServiceFactory> repoProvider,
      Provider<PushRegistration> schedulerProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ApiFactory create(SdkProvidersModule module,
      Provider<PushServiceFactory> repoProvider, Provider<PushRegistration> schedulerProvider) {
    return new ApiFactory(module, repoProvider, schedulerProvider);
  }

  /**
   * The repo and scheduler are passed in that order; both are needed before the module is called.
   */
  public static PushService provideApi(SdkProvidersModule instance, PushServiceFactory repo,
      PushRegistration scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.createDataLoader(repo, scheduler));
  }

  @Override
  public PushService get() {
    return provideApi(module, repoProvider.get(), schedulerProvider.get());
  }
}
