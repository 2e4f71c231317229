/*
 * Supplies a ThemeStyleSource by giving the ThemeColors from its provider to
 * IndoorMapModule.INSTANCE.provideIndoorMapColorFactory.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import torvotra.ThemeStyleSource;
import app.model.ThemeColors;

public final class NetworkClientFactory implements Factory<ThemeStyleSource> {
  /**
   * This is the same ThemeColors type that ConverterFactory and AnalyticsFactory take.
   */
  private final Provider<ThemeColors> themeColorsProvider;

  public NetworkClientFactory(Provider<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  public static NetworkClientFactory create(Provider<ThemeColors> themeColorsProvider) {
    return new NetworkClientFactory(themeColorsProvider);
  }

  public static ThemeStyleSource provideNetworkClient(ThemeColors themeColors) {
    // A null result throws NullPointerException at this call.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapColorFactory(themeColors));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ThemeStyleSource get() {
    // Theme colors are read fresh on each call.
    return provideNetworkClient(themeColorsProvider.get());
  }
}
