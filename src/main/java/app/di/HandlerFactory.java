/*
 * Returns the Handler from AppModule.provideMainHandler on every get, throwing
 * NullPointerException if it is null.
 */
package app.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public HandlerFactory(AppModule module) {
    this.module = module;
  }

  public static HandlerFactory create(AppModule module) {
    return new HandlerFactory(module);
  }

  public static Handler proxyProvideHandler(AppModule instance) {
    // The factory stores nothing but the module, so the Handler's lifetime is set by the module.
    return Preconditions.checkNotNullFromProvides(instance.provideMainHandler());
  }

  @Override
  public Handler get() {
    return proxyProvideHandler(module);
  }
}
