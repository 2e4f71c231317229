/*
 * Produces the BottomSheetUiStateFactory from Android Resources, an ImageDecoder, a
 * DirectionUiModelFactory and a TravelTimeFormatter. get() resolves the four providers in
 * declaration order and hands the values to IndoorMapModule.INSTANCE; a null result raises
 * NullPointerException. The output type feeds ProvideNavigationUiStateFactory and, by type,
 * ProvideDirectionSheetUiStateFactoryFactory.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.res.Resources;
import app.image.decode.ImageDecoder;
import app.traveltime.TravelTimeFormatter;
import bottomsheet.BottomSheetUiStateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;
import direction.DirectionUiModelFactory;

public final class ProvideDirectionPanelUiStateFactory implements Factory<BottomSheetUiStateFactory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ImageDecoder> imageDecoderProvider;

  /**
   * DirectionUiModelFactory also feeds ProvideNavigationDataUiModelFactoryFactory, so
   * direction-panel and navigation models can draw on one instance if its provider is scoped.
   */
  private final Provider<DirectionUiModelFactory> directionUiModelFactoryProvider;

  private final Provider<TravelTimeFormatter> travelTimeFormatterProvider;

  public ProvideDirectionPanelUiStateFactory(Provider<Resources> resourcesProvider, Provider<ImageDecoder> imageDecoderProvider,
      Provider<DirectionUiModelFactory> directionUiModelFactoryProvider, Provider<TravelTimeFormatter> travelTimeFormatterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.imageDecoderProvider = imageDecoderProvider;
    this.directionUiModelFactoryProvider = directionUiModelFactoryProvider;
    this.travelTimeFormatterProvider = travelTimeFormatterProvider;
  }

  /**
   * Static wrapper over the constructor; each call returns a new factory object.
   */
  public static ProvideDirectionPanelUiStateFactory create(Provider<Resources> resourcesProvider,
      Provider<ImageDecoder> imageDecoderProvider, Provider<DirectionUiModelFactory> directionUiModelFactoryProvider,
      Provider<TravelTimeFormatter> travelTimeFormatterProvider) {
    return new ProvideDirectionPanelUiStateFactory(resourcesProvider, imageDecoderProvider, directionUiModelFactoryProvider, travelTimeFormatterProvider);
  }

  public static BottomSheetUiStateFactory provideDirectionPanelUiState(Resources resources, ImageDecoder imageDecoder,
      DirectionUiModelFactory directionUiModelFactory, TravelTimeFormatter travelTimeFormatter) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideDirectionPanelUiState(resources, imageDecoder, directionUiModelFactory, travelTimeFormatter));
  }

  @Override
  public BottomSheetUiStateFactory get() {
    // The four providers are resolved on each call from left to right; an exception in any of them
    // stops the build before the module is reached.
    return provideDirectionPanelUiState(resourcesProvider.get(), imageDecoderProvider.get(), directionUiModelFactoryProvider.get(), travelTimeFormatterProvider.get());
  }
}
