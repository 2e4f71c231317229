package theme;

import app.model.ThemeColors;
import app.model.ThemeColorsReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Despite the name, supplies ThemeColors: the default theme read through the given
 * ThemeColorsReader.
 */
public final class RepositoryProvider implements Factory<ThemeColors> {
  private final ThemeModule module;

  private final Provider<ThemeColorsReader> observableProvider;

  public RepositoryProvider(ThemeModule module, Provider<ThemeColorsReader> observableProvider) {
    this.module = module;
    this.observableProvider = observableProvider;
  }

  @Override
  public ThemeColors get() {
    // Asks the reader provider again on each get(); any reuse depends on the provider passed in.
    return provideDefaultTheme(module, observableProvider.get());
  }

  public static RepositoryProvider create(ThemeModule module,
      Provider<ThemeColorsReader> observableProvider) {
    return new RepositoryProvider(module, observableProvider);
  }

  public static ThemeColors provideDefaultTheme(ThemeModule module,
      ThemeColorsReader observable) {
    return Preconditions.checkNotNullFromProvides(module.provideDefaultTheme(observable));
  }
}
