package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.model.ThemeColors;
import ui.themebinding.ThemeBinder;

public final class ConverterFactory implements Factory<ThemeBinder> {
  /**
   * Static form; the theme colors go to provideTopSheetThemingManager unchanged.
   */
  public static ThemeBinder provideConverter(ThemeColors theme) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTopSheetThemingManager(theme));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ThemeBinder get() {
    return provideConverter(null);
  }
}
