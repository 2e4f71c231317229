package app.di.factories2;

import domain.Cache;
import lw.e_2;
import lw.j;
import lw.k;
import templatemodel.CacheStore;

/**
 * Builds the domain cache on top of the template CacheStore.
 */
public final class CacheFactory implements e_2<Cache> {
  private final k<CacheStore> storeProvider;

  public CacheFactory(k<CacheStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static CacheFactory create(k<CacheStore> storeProvider) {
    return new CacheFactory(storeProvider);
  }

  /**
   * Static form; the store is handed to ServiceProviders unchanged.
   */
  public static Cache provideCache(CacheStore store) {
    return j.f(ServiceProviders.INSTANCE.provideCache(store));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Cache get() {
    // The store is resolved on every call.
    return provideCache(storeProvider.get());
  }
}
