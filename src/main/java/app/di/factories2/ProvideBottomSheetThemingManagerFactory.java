package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.model.ThemeColors;
import app.fentelin.style.FentelinStyler;
import dagger.internal.Factory;

/**
 * Only a static builder is shown; ThemeColors must come from the caller.
 */
public final class ProvideBottomSheetThemingManagerFactory implements Factory<FentelinStyler> {
  public static FentelinStyler provideBottomSheetThemingManager(ThemeColors themeColors) {
    // The module's result is passed through f.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideBottomSheetThemingManager(themeColors));
  }
}
