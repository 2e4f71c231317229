/*
 * Produces a FentelinStyler from ThemeColors through IndoorMapModule.INSTANCE. Despite the
 * theming-manager name, the returned type is FentelinStyler, which
 * ProvideBottomSheetViewModelFactory takes as an input.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.model.ThemeColors;
import app.fentelin.style.FentelinStyler;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProvideBottomSheetThemingManagerFactory implements Factory<FentelinStyler> {
  private final Provider<ThemeColors> themeColorsProvider;

  public ProvideBottomSheetThemingManagerFactory(Provider<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  public static ProvideBottomSheetThemingManagerFactory create(Provider<ThemeColors> themeColorsProvider) {
    return new ProvideBottomSheetThemingManagerFactory(themeColorsProvider);
  }

  @Override
  public FentelinStyler get() {
    // ThemeColors is resolved on each call, so the styler is built from whatever instance the
    // provider hands out at that moment.
    return provideBottomSheetThemingManager(themeColorsProvider.get());
  }

  public static FentelinStyler provideBottomSheetThemingManager(ThemeColors themeColors) {
    // The module's result is passed through checkNotNullFromProvides.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideBottomSheetThemingManager(themeColors));
  }
}
