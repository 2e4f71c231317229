/*
 * Produces the default ThemeColors by passing the reader from themeColorsReaderProvider to
 * ThemeModule.provideDefaultTheme, and throws if the result is null. In DaggerAppComponent the
 * result is cached by DoubleCheck. The same default value therefore goes both to
 * ActiveThemeColorsRepositoryFactory and to getDefaultTheme.
 */
package theme;

import app.model.ThemeColors;
import app.model.ThemeColorsReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryProvider implements Factory<ThemeColors> {
  private final ThemeModule module;

  private final Provider<ThemeColorsReader> themeColorsReaderProvider;

  public RepositoryProvider(ThemeModule module, Provider<ThemeColorsReader> themeColorsReaderProvider) {
    this.module = module;
    this.themeColorsReaderProvider = themeColorsReaderProvider;
  }

  @Override
  public ThemeColors get() {
    return provideDefaultTheme(module, themeColorsReaderProvider.get());
  }

  public static RepositoryProvider create(ThemeModule module,
      Provider<ThemeColorsReader> themeColorsReaderProvider) {
    return new RepositoryProvider(module, themeColorsReaderProvider);
  }

  public static ThemeColors provideDefaultTheme(ThemeModule module,
      ThemeColorsReader reader) {
    return Preconditions.checkNotNullFromProvides(module.provideDefaultTheme(reader));
  }
}
