package app.di.factories2;

import lw.e_2;
import lw.j;
import lw.k;
import torvotra.ThemeStyleSource;
import theme.ThemeColors;

/**
 * Builds the indoor map style source from the theme colors.
 */
public final class NetworkClientFactory implements e_2<ThemeStyleSource> {
  private final k<ThemeColors> httpProvider;

  public NetworkClientFactory(k<ThemeColors> httpProvider) {
    this.httpProvider = httpProvider;
  }

  public static NetworkClientFactory create(k<ThemeColors> httpProvider) {
    return new NetworkClientFactory(httpProvider);
  }

  /**
   * Static form for callers already holding ThemeColors.
   */
  public static ThemeStyleSource provideNetworkClient(ThemeColors http) {
    return j.f(IndoorMapModule.INSTANCE.provideIndoorMapColorFactory(http));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ThemeStyleSource get() {
    // ThemeColors are resolved per call, so theme changes seen there reach the new source.
    return provideNetworkClient(httpProvider.get());
  }
}
