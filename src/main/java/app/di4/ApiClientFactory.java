/*
 * Supplies a Scheduler to the dependency graph by asking SdkProvidersModule for its shared
 * scheduler; get() simply delegates to the static provide.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

public final class ApiClientFactory implements Factory<Scheduler> {
  private final SdkProvidersModule api;

  public ApiClientFactory(SdkProvidersModule api) {
    this.api = api;
  }

  public static ApiClientFactory create(SdkProvidersModule api) {
    return new ApiClientFactory(api);
  }

  /**
   * Result of provideSharedScheduler is passed through checkNotNullFromProvides before being returned.
   */
  public static Scheduler provide(SdkProvidersModule api) {
    return Preconditions.checkNotNullFromProvides(api.provideSharedScheduler());
  }

  @Override
  public Scheduler get() {
    // Nothing is cached here, so each get() asks the module again and returns whatever it gives
    // back.
    return provide(api);
  }
}
