package app.di.factories2;

import lw.e_2;
import lw.j;
import theme.ThemeColors;
import ui.themebinding.ThemeBinder;

public final class ConverterFactory implements e_2<ThemeBinder> {
  /**
   * Static form; the theme colors go to provideTopSheetThemingManager unchanged.
   */
  public static ThemeBinder provideConverter(ThemeColors theme) {
    return j.f(IndoorMapModule.INSTANCE.provideTopSheetThemingManager(theme));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ThemeBinder get() {
    return provideConverter(null);
  }
}
