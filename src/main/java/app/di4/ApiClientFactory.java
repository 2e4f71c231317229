package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import lx.IoScheduler;

/**
 * Wraps the module's shared scheduler. The module reference is held directly rather than through a
 * Provider.
 */
public final class ApiClientFactory implements Factory<IoScheduler> {
  private final SdkProvidersModule api;

  public ApiClientFactory(SdkProvidersModule api) {
    this.api = api;
  }

  public static ApiClientFactory create(SdkProvidersModule api) {
    return new ApiClientFactory(api);
  }

  /**
   * Result of provideSharedScheduler is passed through j.f before being returned.
   */
  public static IoScheduler provide(SdkProvidersModule api) {
    return Preconditions.checkNotNullFromProvides(api.provideSharedScheduler());
  }

  @Override
  public IoScheduler get() {
    return provide(api);
  }
}
