/*
 * Supplies a PushService by passing a PushServiceFactory and a PushRegistration to the module's
 * createDataLoader. Each of the two values comes from its own provider. get() reads both providers
 * on every call and this factory caches nothing, so each call runs the module again.
 */
package app.di4;

import app.push.PushService;
import app.push.PushServiceFactory;
import app.push.PushRegistration;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiFactory implements Factory<PushService> {
  /**
   * The module whose createDataLoader builds the service; it is fixed at construction and used for
   * every get().
   */
  private final SdkProvidersModule module;

  private final Provider<PushServiceFactory> pushServiceFactoryProvider;

  private final Provider<PushRegistration> pushRegistrationProvider;

  public ApiFactory(SdkProvidersModule module, Provider<PushServiceFactory> pushServiceFactoryProvider,
      Provider<PushRegistration> pushRegistrationProvider) {
    this.module = module;
    this.pushServiceFactoryProvider = pushServiceFactoryProvider;
    this.pushRegistrationProvider = pushRegistrationProvider;
  }

  public static ApiFactory create(SdkProvidersModule module,
      Provider<PushServiceFactory> pushServiceFactoryProvider, Provider<PushRegistration> pushRegistrationProvider) {
    return new ApiFactory(module, pushServiceFactoryProvider, pushRegistrationProvider);
  }

  /**
   * The push service factory and registration are passed in that order; both are needed before the module is called.
   */
  public static PushService provideApi(SdkProvidersModule instance, PushServiceFactory pushServiceFactory,
      PushRegistration pushRegistration) {
    // A null from createDataLoader makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDataLoader(pushServiceFactory, pushRegistration));
  }

  @Override
  public PushService get() {
    // Java evaluates arguments left to right, so the factory provider's get() runs before the
    // registration provider's get().
    return provideApi(module, pushServiceFactoryProvider.get(), pushRegistrationProvider.get());
  }
}
