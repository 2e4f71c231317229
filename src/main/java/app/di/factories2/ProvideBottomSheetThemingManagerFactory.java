package app.di.factories2;

import static lw.j.f;

import app.model.ThemeColors;
import app.fentelin.style.FentelinStyler;
import lw.e_2;

/**
 * Only a static builder is shown; ThemeColors must come from the caller.
 */
public final class ProvideBottomSheetThemingManagerFactory implements e_2<FentelinStyler> {
  public static FentelinStyler provideBottomSheetThemingManager(ThemeColors themeColors) {
    // The module's result is passed through f.
    return f(IndoorMapModule.INSTANCE.provideBottomSheetThemingManager(themeColors));
  }
}
