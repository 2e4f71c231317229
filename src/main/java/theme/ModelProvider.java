/*
 * Supplies the ThemeColorsProvider returned by getThemeStore. The active repository is taken from
 * storeProvider and handed, with the module, to ThemeModule.provideThemeStore through the static
 * provideThemeStore. That static method rejects a null result with a NullPointerException, and
 * this class keeps only its two constructor arguments and caches nothing itself.
 */
package theme;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColorsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ModelProvider implements Factory<ThemeColorsProvider> {
  private final ThemeModule module;

  private final Provider<ActiveThemeColorsRepository> storeProvider;

  public ModelProvider(ThemeModule module,
      Provider<ActiveThemeColorsRepository> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public ThemeColorsProvider get() {
    return provideThemeStore(module, storeProvider.get());
  }

  public static ModelProvider create(ThemeModule module,
      Provider<ActiveThemeColorsRepository> storeProvider) {
    return new ModelProvider(module, storeProvider);
  }

  public static ThemeColorsProvider provideThemeStore(ThemeModule module,
      ActiveThemeColorsRepository store) {
    return Preconditions.checkNotNullFromProvides(module.provideThemeStore(store));
  }
}
