/*
 * Builds a SettingsStore from three providers: a Gson instance, a PreferenceProvider and a String.
 * get() resolves all three and passes them positionally to newInstance(), which runs the
 * constructor. create() only captures the providers and builds nothing until get() is called.
 */
package app.settings2;

import com.google.gson.Gson;
import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsStoreFactory implements Factory<SettingsStore> {
  private final Provider<Gson> gsonProvider;

  private final Provider<PreferenceProvider> storeProvider;

  /**
   * Supplies the constructor's third argument; what that string means is up to SettingsStore.
   */
  private final Provider<String> keyProvider;

  public SettingsStoreFactory(Provider<Gson> gsonProvider,
      Provider<PreferenceProvider> storeProvider, Provider<String> keyProvider) {
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public SettingsStore get() {
    // The order gson, store, key must match the newInstance() parameters, and a new SettingsStore
    // is constructed on each call.
    return newInstance(gsonProvider.get(), storeProvider.get(), keyProvider.get());
  }

  public static SettingsStoreFactory create(Provider<Gson> gsonProvider,
      Provider<PreferenceProvider> storeProvider, Provider<String> keyProvider) {
    return new SettingsStoreFactory(gsonProvider, storeProvider, keyProvider);
  }

  public static SettingsStore newInstance(Gson gson, PreferenceProvider store, String key) {
    return new SettingsStore(gson, store, key);
  }
}
