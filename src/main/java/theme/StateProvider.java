package theme;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColors;

import lw.e_2;
import lw.j;

public final class StateProvider implements e_2<ThemeColors> {
  @Override
  public ThemeColors get() {
    return provideTheme(null, null);
  }

  /**
   * Static form used by the component's getTheme(), which passes its module and current store.
   */
  public static ThemeColors provideTheme(ThemeModule module, ActiveThemeColorsRepository store) {
    return j.f(module.provideTheme(store));
  }
}
