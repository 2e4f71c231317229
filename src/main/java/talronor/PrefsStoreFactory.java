/*
 * Dagger factory for DebugDrawerState. It resolves the PreferenceProvider on each get() and passes
 * it in as a value, so every call yields a new state object bound to whatever store the provider
 * returns.
 */
package talronor;

import com.zennetec.storage.PreferenceProvider;

public final class PrefsStoreFactory implements dagger.internal.Factory<DebugDrawerState> {
  private final dagger.internal.Provider<PreferenceProvider> storageProvider;

  public PrefsStoreFactory(dagger.internal.Provider<PreferenceProvider> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static PrefsStoreFactory create(dagger.internal.Provider<PreferenceProvider> storageProvider) {
    return new PrefsStoreFactory(storageProvider);
  }

  public static DebugDrawerState newInstance(PreferenceProvider storageProvider) {
    return new DebugDrawerState(storageProvider);
  }

  @Override
  public DebugDrawerState get() {
    return newInstance(storageProvider.get());
  }
}
