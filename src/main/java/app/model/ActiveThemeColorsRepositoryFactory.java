/*
 * Dagger factory for ActiveThemeColorsRepository: get takes the default ThemeColors from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package app.model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActiveThemeColorsRepositoryFactory implements Factory<ActiveThemeColorsRepository> {
  private final Provider<ThemeColors> defaultThemeColorsProvider;

  public ActiveThemeColorsRepositoryFactory(Provider<ThemeColors> defaultThemeColorsProvider) {
    this.defaultThemeColorsProvider = defaultThemeColorsProvider;
  }

  @Override
  public ActiveThemeColorsRepository get() {
    // The provider is asked anew on every get, and every call returns a new repository.
    return newInstance(defaultThemeColorsProvider.get());
  }

  public static ActiveThemeColorsRepositoryFactory create(
      Provider<ThemeColors> defaultThemeColorsProvider) {
    return new ActiveThemeColorsRepositoryFactory(defaultThemeColorsProvider);
  }

  public static ActiveThemeColorsRepository newInstance(ThemeColors defaultThemeColors) {
    return new ActiveThemeColorsRepository(defaultThemeColors);
  }
}
