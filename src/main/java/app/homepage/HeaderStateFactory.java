/*
 * Dagger factory that builds a new ChartCache on every get() from the AsyncParcelCache its
 * provider returns; newInstance builds one from an already-resolved cache without a provider.
 */
package app.homepage;

import com.zennetec.mobilesky.utils.AsyncParcelCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HeaderStateFactory implements Factory<ChartCache> {
  private final Provider<AsyncParcelCache> provider;

  public HeaderStateFactory(Provider<AsyncParcelCache> provider) {
    this.provider = provider;
  }

  public static HeaderStateFactory create(Provider<AsyncParcelCache> provider) {
    return new HeaderStateFactory(provider);
  }

  public static ChartCache newInstance(AsyncParcelCache parcelBox) {
    return new ChartCache(parcelBox);
  }

  @Override
  public ChartCache get() {
    return newInstance(provider.get());
  }
}
