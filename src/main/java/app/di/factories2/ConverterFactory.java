/*
 * Builds a ThemeBinder by passing the ThemeColors from its provider to
 * IndoorMapModule.INSTANCE.provideTopSheetThemingManager.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.model.ThemeColors;
import ui.themebinding.ThemeBinder;

public final class ConverterFactory implements Factory<ThemeBinder> {
  private final Provider<ThemeColors> themeColorsProvider;

  public ConverterFactory(Provider<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  public static ConverterFactory create(Provider<ThemeColors> themeColorsProvider) {
    return new ConverterFactory(themeColorsProvider);
  }

  public static ThemeBinder provideConverter(ThemeColors theme) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // call.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTopSheetThemingManager(theme));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ThemeBinder get() {
    // Theme colors are read fresh at each call, so the next ThemeBinder reflects whatever the
    // provider yields at that moment.
    return provideConverter(themeColorsProvider.get());
  }
}
