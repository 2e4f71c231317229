package theme;

import app.model.ThemeColors;
import app.model.ThemeColorsReader;

import lw.e_2;
import lw.j;
import lw.k;

/**
 * Despite the name, supplies ThemeColors: the default theme read through the given
 * ThemeColorsReader.
 */
public final class RepositoryProvider implements e_2<ThemeColors> {
  private final ThemeModule module;

  private final k<ThemeColorsReader> observableProvider;

  public RepositoryProvider(ThemeModule module, k<ThemeColorsReader> observableProvider) {
    this.module = module;
    this.observableProvider = observableProvider;
  }

  @Override
  public ThemeColors get() {
    // Asks the reader provider again on each get(); any reuse depends on the provider passed in.
    return provideDefaultTheme(module, observableProvider.get());
  }

  public static RepositoryProvider create(ThemeModule module,
      k<ThemeColorsReader> observableProvider) {
    return new RepositoryProvider(module, observableProvider);
  }

  public static ThemeColors provideDefaultTheme(ThemeModule module,
      ThemeColorsReader observable) {
    return j.f(module.provideDefaultTheme(observable));
  }
}
