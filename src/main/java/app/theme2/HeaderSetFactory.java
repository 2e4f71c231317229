/*
 * Dagger factory for VariantCache. Each get() builds a new cache from the HashUtils and
 * AsyncParcelCache resolved at that moment, plus the environment URL provider itself. The
 * constructor and create() only store the three providers.
 */
package app.theme2;

import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.sdk.utils.HashUtils;

public final class HeaderSetFactory implements dagger.internal.Factory<VariantCache> {
  /**
   * Typed as a String provider; its value is never read inside this factory.
   */
  private final dagger.internal.Provider<String> environmentUrlProviderProvider;

  private final dagger.internal.Provider<HashUtils> hashUtilsProvider;

  private final dagger.internal.Provider<AsyncParcelCache> parcelBoxProvider;

  public HeaderSetFactory(dagger.internal.Provider<String> environmentUrlProviderProvider,
      dagger.internal.Provider<HashUtils> hashUtilsProvider, dagger.internal.Provider<AsyncParcelCache> parcelBoxProvider) {
    this.environmentUrlProviderProvider = environmentUrlProviderProvider;
    this.hashUtilsProvider = hashUtilsProvider;
    this.parcelBoxProvider = parcelBoxProvider;
  }

  public static HeaderSetFactory create(dagger.internal.Provider<String> environmentUrlProviderProvider,
      dagger.internal.Provider<HashUtils> hashUtilsProvider, dagger.internal.Provider<AsyncParcelCache> parcelBoxProvider) {
    return new HeaderSetFactory(environmentUrlProviderProvider, hashUtilsProvider, parcelBoxProvider);
  }

  /**
   * The URL parameter is a javax.inject.Provider. The dagger.internal.Provider field can be passed
   * to it as is, because the call compiles only if the field's type is assignable to it.
   */
  public static VariantCache newInstance(javax.inject.Provider<String> environmentUrlProvider,
      HashUtils hashUtils, AsyncParcelCache parcelBox) {
    return new VariantCache(environmentUrlProvider, hashUtils, parcelBox);
  }

  @Override
  public VariantCache get() {
    // environmentUrlProviderProvider is passed unresolved, so the name is looked up by the cache rather than here.
    return newInstance(environmentUrlProviderProvider, hashUtilsProvider.get(), parcelBoxProvider.get());
  }
}
