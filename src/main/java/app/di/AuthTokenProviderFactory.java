/*
 * A stateless factory that returns ApiModule.instance.provideSettings on each get, shared through
 * one lazily created instance.
 */
package app.di;

import auth.AuthTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthTokenProviderFactory implements Factory<AuthTokenProvider> {
  @Override
  public AuthTokenProvider get() {
    return proxyProvideAuthTokenProvider();
  }

  public static AuthTokenProviderFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static AuthTokenProvider proxyProvideAuthTokenProvider() {
    return Preconditions.checkNotNullFromProvides(ApiModule.instance.provideSettings());
  }

  private static final class Holder {
    /**
     * The JVM initializes Holder only on the first getInstance call, so this instance is created
     * once.
     */
    static final AuthTokenProviderFactory INSTANCE = new AuthTokenProviderFactory();
  }
}
