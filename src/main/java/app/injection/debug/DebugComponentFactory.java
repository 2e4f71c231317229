/*
 * Builds PreferenceViewModel instances from a preference provider and a RestClient. get() resolves
 * both providers and passes them to the static provideDebugComponent, which calls the constructor,
 * so every get() yields a new view model; create() and provideDebugComponent let callers build a
 * factory or a view model without the other.
 */
package app.injection.debug;

import com.zennetec.mobilesky.ui.debug.PreferenceViewModel;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugComponentFactory implements Factory<PreferenceViewModel> {
  private final Provider<PreferenceProvider> preferenceProviderProvider;

  private final Provider<RestClient> sdkProvider;

  public DebugComponentFactory(Provider<PreferenceProvider> preferenceProviderProvider,
      Provider<RestClient> sdkProvider) {
    this.preferenceProviderProvider = preferenceProviderProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public PreferenceViewModel get() {
    // The preference provider is resolved before the sdk provider, because Java evaluates arguments
    // left to right.
    return provideDebugComponent(preferenceProviderProvider.get(), sdkProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing is cached.
   */
  public static DebugComponentFactory create(Provider<PreferenceProvider> preferenceProviderProvider,
      Provider<RestClient> sdkProvider) {
    return new DebugComponentFactory(preferenceProviderProvider, sdkProvider);
  }

  public static PreferenceViewModel provideDebugComponent(PreferenceProvider preferenceProvider, RestClient sdk) {
    return new PreferenceViewModel(preferenceProvider, sdk);
  }
}
