/*
 * Supplies a CacheProvider built from a SecureCacheFactory and a LazyStringHolder. Unlike
 * CircleSpanFactory, this factory resolves both of its providers in get() and passes the concrete
 * objects to the CacheProvider constructor. Every call therefore asks both providers again.
 */
package app.di.span;

import app.storage.secure.SecureCacheFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompositeFactory implements Factory<CacheProvider> {
  private final Provider<SecureCacheFactory> configProvider;

  private final Provider<LazyStringHolder> spanProvider;

  public CompositeFactory(Provider<SecureCacheFactory> configProvider,
      Provider<LazyStringHolder> spanProvider) {
    this.configProvider = configProvider;
    this.spanProvider = spanProvider;
  }

  public static CompositeFactory create(Provider<SecureCacheFactory> configProvider,
      Provider<LazyStringHolder> spanProvider) {
    return new CompositeFactory(configProvider, spanProvider);
  }

  public static CacheProvider newInstance(SecureCacheFactory configProvider, LazyStringHolder spanProvider) {
    return new CacheProvider(configProvider, spanProvider);
  }

  @Override
  public CacheProvider get() {
    return newInstance(configProvider.get(), spanProvider.get());
  }
}
