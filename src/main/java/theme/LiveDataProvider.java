/*
 * Supplies the LiveData of ThemeColors that the component exposes through getThemeLiveData. get()
 * fetches the active repository from storeProvider and passes it, with the module, to the static
 * provideThemeLiveData. That method calls ThemeModule.provideThemeLiveData and throws if the
 * result is null. No result is kept here; the component's DoubleCheck wrapper does the caching.
 */
package theme;

import androidx.lifecycle.LiveData;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LiveDataProvider implements Factory<LiveData<ThemeColors>> {
  private final ThemeModule module;

  private final Provider<ActiveThemeColorsRepository> storeProvider;

  public LiveDataProvider(ThemeModule module,
      Provider<ActiveThemeColorsRepository> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public LiveData<ThemeColors> get() {
    return provideThemeLiveData(module, storeProvider.get());
  }

  public static LiveDataProvider create(ThemeModule module,
      Provider<ActiveThemeColorsRepository> storeProvider) {
    return new LiveDataProvider(module, storeProvider);
  }

  public static LiveData<ThemeColors> provideThemeLiveData(ThemeModule module,
      ActiveThemeColorsRepository store) {
    return Preconditions.checkNotNullFromProvides(module.provideThemeLiveData(store));
  }
}
