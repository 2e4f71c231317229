package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import torvotra.ThemeStyleSource;
import app.model.ThemeColors;

/**
 * Builds the indoor map style source from the theme colors.
 */
public final class NetworkClientFactory implements Factory<ThemeStyleSource> {
  private final Provider<ThemeColors> httpProvider;

  public NetworkClientFactory(Provider<ThemeColors> httpProvider) {
    this.httpProvider = httpProvider;
  }

  public static NetworkClientFactory create(Provider<ThemeColors> httpProvider) {
    return new NetworkClientFactory(httpProvider);
  }

  /**
   * Static form for callers already holding ThemeColors.
   */
  public static ThemeStyleSource provideNetworkClient(ThemeColors http) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapColorFactory(http));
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
