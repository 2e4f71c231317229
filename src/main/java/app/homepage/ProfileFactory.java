/*
 * Dagger factory that builds a new VisualizationCache on every get() from the AsyncParcelCache its
 * provider returns; newInstance builds one from an already-resolved cache without a provider.
 */
package app.homepage;

import com.zennetec.mobilesky.utils.AsyncParcelCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileFactory implements Factory<VisualizationCache> {
  private final Provider<AsyncParcelCache> provider;

  public ProfileFactory(Provider<AsyncParcelCache> provider) {
    this.provider = provider;
  }

  public static ProfileFactory create(Provider<AsyncParcelCache> provider) {
    return new ProfileFactory(provider);
  }

  public static VisualizationCache newInstance(AsyncParcelCache parcelBox) {
    return new VisualizationCache(parcelBox);
  }

  @Override
  public VisualizationCache get() {
    return newInstance(provider.get());
  }
}
