/*
 * Builds a BundleActivityCallbacks for Dagger around one BundleCache, resolved from its provider
 * on each get() call. newInstance builds the same thing from a cache already in hand.
 */
package app.lifecycle.callbacks;

import com.zennetec.mobilesky.utils.BundleCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoreFactory implements Factory<BundleActivityCallbacks> {
  private final Provider<BundleCache> storeProvider;

  public StoreFactory(Provider<BundleCache> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static StoreFactory create(Provider<BundleCache> storeProvider) {
    return new StoreFactory(storeProvider);
  }

  /**
   * No null check here; the cache goes to the constructor as given.
   */
  public static BundleActivityCallbacks newInstance(BundleCache store) {
    return new BundleActivityCallbacks(store);
  }

  @Override
  public BundleActivityCallbacks get() {
    return newInstance(storeProvider.get());
  }
}
