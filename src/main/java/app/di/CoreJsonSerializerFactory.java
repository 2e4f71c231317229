/*
 * A stateless factory for a Scheduler taken from AppProviders.defaultScheduler, shared as one
 * lazily built instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

public final class CoreJsonSerializerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return proxyProvideJsonSerializer();
  }

  public static CoreJsonSerializerFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static Scheduler proxyProvideJsonSerializer() {
    // The static AppProviders call needs no module, which is why this factory has no fields.
    return Preconditions.checkNotNullFromProvides(AppProviders.defaultScheduler());
  }

  private static final class Holder {
    static final CoreJsonSerializerFactory INSTANCE = new CoreJsonSerializerFactory();
  }
}
