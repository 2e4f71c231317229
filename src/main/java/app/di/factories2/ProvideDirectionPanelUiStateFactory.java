package app.di.factories2;

import static lw.j.f;

import android.content.res.Resources;
import app.image.decode.ImageDecoder;
import app.traveltime.TravelTimeFormatter;
import directionpanel.DirectionPanelUiState;
import lw.e_2;
import lw.k;
import properties.PropertiesSource;

/**
 * Builds the direction panel UI state from Android Resources, an image decoder, a properties
 * source and a travel-time formatter.
 */
public final class ProvideDirectionPanelUiStateFactory implements e_2<DirectionPanelUiState> {
  private final k<Resources> resourcesProvider;

  private final k<ImageDecoder> imageDecoderProvider;

  private final k<PropertiesSource> propertiesSourceProvider;

  private final k<TravelTimeFormatter> travelTimeFormatterProvider;

  /**
   * Provider order here must match the argument order of provideDirectionPanelUiState, or get()
   * would pass the wrong provider to each parameter.
   */
  public ProvideDirectionPanelUiStateFactory(k<Resources> resourcesProvider, k<ImageDecoder> imageDecoderProvider,
      k<PropertiesSource> propertiesSourceProvider, k<TravelTimeFormatter> travelTimeFormatterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.imageDecoderProvider = imageDecoderProvider;
    this.propertiesSourceProvider = propertiesSourceProvider;
    this.travelTimeFormatterProvider = travelTimeFormatterProvider;
  }

  public static ProvideDirectionPanelUiStateFactory create(k<Resources> resourcesProvider,
      k<ImageDecoder> imageDecoderProvider, k<PropertiesSource> propertiesSourceProvider,
      k<TravelTimeFormatter> travelTimeFormatterProvider) {
    return new ProvideDirectionPanelUiStateFactory(resourcesProvider, imageDecoderProvider, propertiesSourceProvider, travelTimeFormatterProvider);
  }

  public static DirectionPanelUiState provideDirectionPanelUiState(Resources resources, ImageDecoder imageDecoder,
      PropertiesSource propertiesSource, TravelTimeFormatter travelTimeFormatter) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideDirectionPanelUiState(resources, imageDecoder, propertiesSource, travelTimeFormatter));
  }

  @Override
  public DirectionPanelUiState get() {
    // The four providers are resolved in parameter order on each call, so no instance is shared
    // through this factory.
    return provideDirectionPanelUiState(resourcesProvider.get(), imageDecoderProvider.get(), propertiesSourceProvider.get(), travelTimeFormatterProvider.get());
  }
}
