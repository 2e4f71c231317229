/*
 * Supplies a ChartDescriber by calling AppModule.createLoggerFactory on each get, through the
 * static proxy.
 */
package app.di;

import zenmetix.ChartDescriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientFactory implements Factory<ChartDescriber> {
  private final AppModule module;

  public NetworkClientFactory(AppModule module) {
    this.module = module;
  }

  public static NetworkClientFactory create(AppModule module) {
    return new NetworkClientFactory(module);
  }

  public static ChartDescriber proxyProvideNetworkClient(AppModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.createLoggerFactory());
  }

  @Override
  public ChartDescriber get() {
    return proxyProvideNetworkClient(module);
  }
}
