/*
 * Turns a PlainSocketFactory into a javax.net.SocketFactory through
 * AppModule.provideSocketFactory. get() resolves the socket configuration and delegates to the
 * static provide, which null-checks the result.
 */
package app.di4;

import app.support.PlainSocketFactory;

import javax.net.SocketFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SocketFactoryProvider implements Factory<SocketFactory> {
  private final AppModule module;

  private final Provider<PlainSocketFactory> socketConfig;

  public SocketFactoryProvider(AppModule module, Provider<PlainSocketFactory> socketConfig) {
    this.module = module;
    this.socketConfig = socketConfig;
  }

  public static SocketFactoryProvider create(AppModule module,
      Provider<PlainSocketFactory> socketConfig) {
    return new SocketFactoryProvider(module, socketConfig);
  }

  public static SocketFactory provide(AppModule module, PlainSocketFactory socketConfig) {
    // A null SocketFactory from the module throws a NullPointerException instead of reaching the
    // HTTP client setup.
    return Preconditions.checkNotNullFromProvides(module.provideSocketFactory(socketConfig));
  }

  @Override
  public SocketFactory get() {
    // The configuration is read on every call and never cached in this factory.
    return provide(module, socketConfig.get());
  }
}
