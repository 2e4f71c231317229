/*
 * Derives ThemeColors from the active repository through ThemeModule.provideTheme. get() resolves
 * the repository first, and the static provideTheme rejects a null result.
 * DaggerAppComponent.getTheme calls that static method directly with the cached repository, so no
 * StateProvider instance sits between them and nothing is cached.
 */
package theme;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StateProvider implements Factory<ThemeColors> {
  private final ThemeModule module;

  private final Provider<ActiveThemeColorsRepository> storeProvider;

  public StateProvider(ThemeModule module,
      Provider<ActiveThemeColorsRepository> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public ThemeColors get() {
    return provideTheme(module, storeProvider.get());
  }

  public static StateProvider create(ThemeModule module,
      Provider<ActiveThemeColorsRepository> storeProvider) {
    return new StateProvider(module, storeProvider);
  }

  public static ThemeColors provideTheme(ThemeModule module, ActiveThemeColorsRepository store) {
    return Preconditions.checkNotNullFromProvides(module.provideTheme(store));
  }
}
