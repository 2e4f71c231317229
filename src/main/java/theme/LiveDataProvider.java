package theme;

import androidx.lifecycle.LiveData;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColors;

import lw.e_2;
import lw.j;
import lw.k;

/**
 * Exposes the repository's theme as LiveData through the module; the component builds it from the
 * same store as the other theme bindings.
 */
public final class LiveDataProvider implements e_2<LiveData<ThemeColors>> {
  private final ThemeModule module;

  private final k<ActiveThemeColorsRepository> storeProvider;

  public LiveDataProvider(ThemeModule module,
      k<ActiveThemeColorsRepository> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public LiveData<ThemeColors> get() {
    return provideThemeLiveData(module, storeProvider.get());
  }

  public static LiveDataProvider create(ThemeModule module,
      k<ActiveThemeColorsRepository> storeProvider) {
    return new LiveDataProvider(module, storeProvider);
  }

  public static LiveData<ThemeColors> provideThemeLiveData(ThemeModule module,
      ActiveThemeColorsRepository store) {
    return j.f(module.provideThemeLiveData(store));
  }
}
