package app.injection.debug;

import com.zennetec.mobilesky.ui.debug.PreferenceViewModel;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that builds a new PreferenceViewModel on every get(). It does not cache, so each call
 * resolves both providers again.
 */
public final class DebugComponentFactory implements Factory<PreferenceViewModel> {
  private final Provider<PreferenceProvider> storageProvider;

  private final Provider<RestClient> sdkProvider;

  public DebugComponentFactory(Provider<PreferenceProvider> storageProvider,
      Provider<RestClient> sdkProvider) {
    this.storageProvider = storageProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public PreferenceViewModel get() {
    // The storage provider is resolved before the sdk provider, because Java evaluates arguments
    // left to right.
    return provideDebugComponent(storageProvider.get(), sdkProvider.get());
  }

  public static DebugComponentFactory create(Provider<PreferenceProvider> storageProvider,
      Provider<RestClient> sdkProvider) {
    return new DebugComponentFactory(storageProvider, sdkProvider);
  }

  /**
   * This static path lets callers build the model directly from resolved values, without any
   * providers.
   */
  public static PreferenceViewModel provideDebugComponent(PreferenceProvider storage, RestClient sdk) {
    return new PreferenceViewModel(storage, sdk);
  }
}
