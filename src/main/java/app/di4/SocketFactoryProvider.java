package app.di4;

import app.support.SocketConfig;

import javax.net.SocketFactory;

import lw.j;
import lw.Factory;
import lw.Provider;

/**
 * Builds a javax.net.SocketFactory from a SocketConfig through the held module.
 */
public final class SocketFactoryProvider implements Factory<SocketFactory> {
  private final AppModule module;

  private final Provider<SocketConfig> socketConfig;

  public SocketFactoryProvider(AppModule module, Provider<SocketConfig> socketConfig) {
    this.module = module;
    this.socketConfig = socketConfig;
  }

  public static SocketFactoryProvider create(AppModule module,
      Provider<SocketConfig> socketConfig) {
    return new SocketFactoryProvider(module, socketConfig);
  }

  /**
   * The config is resolved by the caller, so any SocketConfig can be passed when the graph is
   * bypassed.
   */
  public static SocketFactory provide(AppModule module, SocketConfig socketConfig) {
    return j.f(module.provideSocketFactory(socketConfig));
  }

  @Override
  public SocketFactory get() {
    return provide(module, socketConfig.get());
  }
}
