/*
 * Dagger factory for PlainSocketFactory. get() builds a new instance on each call, while
 * getInstance() returns one shared SocketFactoryProvider, created lazily by the holder-class
 * idiom.
 */
package app.support;

import dagger.internal.Factory;

public final class SocketFactoryProvider implements Factory<PlainSocketFactory> {
  @Override
  public PlainSocketFactory get() {
    return newInstance();
  }

  public static SocketFactoryProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static PlainSocketFactory newInstance() {
    return new PlainSocketFactory();
  }

  private static final class InstanceHolder {
    static final SocketFactoryProvider INSTANCE = new SocketFactoryProvider();
  }
}
