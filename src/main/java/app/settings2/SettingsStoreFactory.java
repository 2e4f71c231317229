package app.settings2;

import com.google.gson.f_2;
import com.zennetec.storage.PreferenceProvider;

import lw.e_2;
import lw.k;

public final class SettingsStoreFactory implements e_2<SettingsStore> {
  private final k<f_2> gsonProvider;

  private final k<PreferenceProvider> storeProvider;

  private final k<String> keyProvider;

  public SettingsStoreFactory(k<f_2> gsonProvider,
      k<PreferenceProvider> storeProvider, k<String> keyProvider) {
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
    this.keyProvider = keyProvider;
  }

  /**
   * All three providers are read on every call, so each SettingsStore sees the current gson, store
   * and key.
   */
  @Override
  public SettingsStore get() {
    return newInstance(gsonProvider.get(), storeProvider.get(), keyProvider.get());
  }

  public static SettingsStoreFactory create(k<f_2> gsonProvider,
      k<PreferenceProvider> storeProvider, k<String> keyProvider) {
    return new SettingsStoreFactory(gsonProvider, storeProvider, keyProvider);
  }

  /**
   * Argument order must match the SettingsStore constructor: gson, store, then key.
   */
  public static SettingsStore newInstance(f_2 gson, PreferenceProvider store, String key) {
    return new SettingsStore(gson, store, key);
  }
}
