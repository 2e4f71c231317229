package app.theme2;

import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.sdk.utils.HashUtils;

/**
 * Creates a VariantCache whose name is read lazily through its provider, with the hash utility and
 * parcel cache resolved at build time.
 */
public final class HeaderSetFactory implements dagger.internal.Factory<VariantCache> {
  private final dagger.internal.Provider<String> nameProvider;

  private final dagger.internal.Provider<HashUtils> storeProvider;

  private final dagger.internal.Provider<AsyncParcelCache> dataProvider;

  public HeaderSetFactory(dagger.internal.Provider<String> nameProvider,
      dagger.internal.Provider<HashUtils> storeProvider, dagger.internal.Provider<AsyncParcelCache> dataProvider) {
    this.nameProvider = nameProvider;
    this.storeProvider = storeProvider;
    this.dataProvider = dataProvider;
  }

  public static HeaderSetFactory create(dagger.internal.Provider<String> nameProvider,
      dagger.internal.Provider<HashUtils> storeProvider, dagger.internal.Provider<AsyncParcelCache> dataProvider) {
    return new HeaderSetFactory(nameProvider, storeProvider, dataProvider);
  }

  public static VariantCache newInstance(javax.inject.Provider<String> nameProvider,
      HashUtils storeProvider, AsyncParcelCache dataProvider) {
    return new VariantCache(nameProvider, storeProvider, dataProvider);
  }

  @Override
  public VariantCache get() {
    // nameProvider is passed unresolved, so the name is looked up by the cache rather than here.
    return newInstance(nameProvider, storeProvider.get(), dataProvider.get());
  }
}
