package theme;

import c20.o0_2;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColors;

import lw.e_2;
import lw.j;
import lw.k;

/**
 * Supplies the theme as o0_2 built from the repository; the component holds it in
 * foldingStateFlow.
 */
public final class FlowProvider implements e_2<o0_2<ThemeColors>> {
  private final ThemeModule module;

  private final k<ActiveThemeColorsRepository> storeProvider;

  public FlowProvider(ThemeModule module,
      k<ActiveThemeColorsRepository> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public o0_2<ThemeColors> get() {
    return provideThemeFlow(module, storeProvider.get());
  }

  public static FlowProvider create(ThemeModule module,
      k<ActiveThemeColorsRepository> storeProvider) {
    return new FlowProvider(module, storeProvider);
  }

  public static o0_2<ThemeColors> provideThemeFlow(ThemeModule module,
      ActiveThemeColorsRepository store) {
    return j.f(module.provideThemeFlow(store));
  }
}
