package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Supplies an IoScheduler from provideRxSchedulerNetwork, not the default scheduler used by
 * CoreJsonSerializerFactory.
 */
public final class JsonSerializerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public JsonSerializerFactory(AppModule module) {
    this.module = module;
  }

  public static JsonSerializerFactory create(AppModule module) {
    return new JsonSerializerFactory(module);
  }

  public static Scheduler proxyProvideJsonSerializerInstance(AppModule instance) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }

  @Override
  public Scheduler get() {
    return proxyProvideJsonSerializerInstance(module);
  }
}
