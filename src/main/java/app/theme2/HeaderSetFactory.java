package app.theme2;

import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.sdk.utils.HashUtils;

/**
 * Creates a VariantCache whose name is read lazily through its provider, with the hash utility and
 * parcel cache resolved at build time.
 */
public final class HeaderSetFactory implements lw.Factory<VariantCache> {
  private final lw.Provider<String> nameProvider;

  private final lw.Provider<HashUtils> storeProvider;

  private final lw.Provider<AsyncParcelCache> dataProvider;

  public HeaderSetFactory(lw.Provider<String> nameProvider,
      lw.Provider<HashUtils> storeProvider, lw.Provider<AsyncParcelCache> dataProvider) {
    this.nameProvider = nameProvider;
    this.storeProvider = storeProvider;
    this.dataProvider = dataProvider;
  }

  public static HeaderSetFactory create(lw.Provider<String> nameProvider,
      lw.Provider<HashUtils> storeProvider, lw.Provider<AsyncParcelCache> dataProvider) {
    return new HeaderSetFactory(nameProvider, storeProvider, dataProvider);
  }

  public static VariantCache newInstance(oy.Provider<String> nameProvider,
      HashUtils storeProvider, AsyncParcelCache dataProvider) {
    return new VariantCache(nameProvider, storeProvider, dataProvider);
  }

  @Override
  public VariantCache get() {
    // nameProvider is passed unresolved, so the name is looked up by the cache rather than here.
    return newInstance(nameProvider, storeProvider.get(), dataProvider.get());
  }
}
