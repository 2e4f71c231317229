package theme;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColorsProvider;

import lw.e_2;
import lw.j;
import lw.k;

/**
 * Produces ThemeColorsProvider from the active repository; each get() fetches the store from
 * storeProvider again, then delegates to the module.
 */
public final class ModelProvider implements e_2<ThemeColorsProvider> {
  private final ThemeModule module;

  private final k<ActiveThemeColorsRepository> storeProvider;

  public ModelProvider(ThemeModule module,
      k<ActiveThemeColorsRepository> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public ThemeColorsProvider get() {
    return provideThemeStore(module, storeProvider.get());
  }

  public static ModelProvider create(ThemeModule module,
      k<ActiveThemeColorsRepository> storeProvider) {
    return new ModelProvider(module, storeProvider);
  }

  public static ThemeColorsProvider provideThemeStore(ThemeModule module,
      ActiveThemeColorsRepository store) {
    return j.f(module.provideThemeStore(store));
  }
}
