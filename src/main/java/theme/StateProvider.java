package theme;

import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateProvider implements Factory<ThemeColors> {
  @Override
  public ThemeColors get() {
    return provideTheme(null, null);
  }

  /**
   * Static form used by the component's getTheme(), which passes its module and current store.
   */
  public static ThemeColors provideTheme(ThemeModule module, ActiveThemeColorsRepository store) {
    return Preconditions.checkNotNullFromProvides(module.provideTheme(store));
  }
}
