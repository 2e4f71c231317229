/*
 * Resolves the active theme repository from storeProvider on each get() and lets
 * ThemeModule.provideThemeFlow derive the flow from it. The static provideThemeFlow takes the
 * module and repository as arguments, so it works without a factory instance. It throws a
 * NullPointerException instead of returning a null flow.
 */
package theme;

import kotlinx.coroutines.flow.StateFlow;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the theme as StateFlow built from the repository; the component holds it in
 * foldingStateFlow.
 */
public final class FlowProvider implements Factory<StateFlow<ThemeColors>> {
  private final ThemeModule module;

  private final Provider<ActiveThemeColorsRepository> storeProvider;

  public FlowProvider(ThemeModule module,
      Provider<ActiveThemeColorsRepository> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public StateFlow<ThemeColors> get() {
    return provideThemeFlow(module, storeProvider.get());
  }

  public static FlowProvider create(ThemeModule module,
      Provider<ActiveThemeColorsRepository> storeProvider) {
    return new FlowProvider(module, storeProvider);
  }

  public static StateFlow<ThemeColors> provideThemeFlow(ThemeModule module,
      ActiveThemeColorsRepository store) {
    return Preconditions.checkNotNullFromProvides(module.provideThemeFlow(store));
  }
}
