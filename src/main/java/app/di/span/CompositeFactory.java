package app.di.span;

import app.storage.secure.SecureCacheFactory;

import lw.e_2;
import lw.k;

/**
 * Builds a CacheProvider from a SecureCacheFactory and a LazyStringHolder.
 */
public final class CompositeFactory implements e_2<CacheProvider> {
  private final k<SecureCacheFactory> configProvider;

  private final k<LazyStringHolder> spanProvider;

  public CompositeFactory(k<SecureCacheFactory> configProvider,
      k<LazyStringHolder> spanProvider) {
    this.configProvider = configProvider;
    this.spanProvider = spanProvider;
  }

  public static CompositeFactory create(k<SecureCacheFactory> configProvider,
      k<LazyStringHolder> spanProvider) {
    return new CompositeFactory(configProvider, spanProvider);
  }

  public static CacheProvider newInstance(SecureCacheFactory configProvider, LazyStringHolder spanProvider) {
    return new CacheProvider(configProvider, spanProvider);
  }

  @Override
  public CacheProvider get() {
    // Both dependencies are resolved fresh on each call, so every get returns a new CacheProvider.
    return newInstance(configProvider.get(), spanProvider.get());
  }
}
