/*
 * Supplies a Cache by passing the CacheStore from its provider to
 * ServiceProviders.INSTANCE.provideCache.
 */
package app.di.factories2;

import domain.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.zennetec.mobilesky.utils.CacheStore;

public final class CacheFactory implements Factory<Cache> {
  private final Provider<CacheStore> storeProvider;

  public CacheFactory(Provider<CacheStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static CacheFactory create(Provider<CacheStore> storeProvider) {
    return new CacheFactory(storeProvider);
  }

  public static Cache provideCache(CacheStore store) {
    // A null Cache from ServiceProviders makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceProviders.INSTANCE.provideCache(store));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Cache get() {
    // Pulls a CacheStore on each call and builds the Cache again each time.
    return provideCache(storeProvider.get());
  }
}
