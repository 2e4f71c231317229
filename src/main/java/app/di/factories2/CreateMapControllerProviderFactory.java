package app.di.factories2;

import static lw.j.f;

import app.indoormap.template.ReservableItemsUseCase;
import app.mapconfig.MapDefaults;
import app.reservation.parser.ReservationValueParser;
import app.fentelin.simulation.FentelinLocationFocusUseCase;
import app.quadatec.FentelinStateProperties;
import indoorlocation.IndoorLocationProvider;
import indoormap.location.IndoorLocationManager;
import indoormap.logging.IndoorMapEventLogger;
import indoormap.marker.ImageLoader2;
import indoormap2.IndoorMapStateProvider;
import torvotra.TorvoTraFactory;
import torvotra.ThemeStyleSource;
import lw.e_2;
import lw.k;
import mapcontroller.MapControllerProvider;
import reservation.ViewStateSource;
import themedassets.IndoorMapThemedAssetProvider;

/**
 * Builds the MapControllerProvider from fourteen collaborators covering reservations, styling,
 * themed assets, images, logging, defaults, fentelin state, indoor location, view state, focus
 * and map state.
 */
public final class CreateMapControllerProviderFactory implements e_2<MapControllerProvider> {
  private final k<ReservableItemsUseCase> reservableItemsUseCaseProvider;

  private final k<ThemeStyleSource> themeStyleSourceProvider;

  private final k<TorvoTraFactory> styleFactoryProvider;

  private final k<IndoorMapThemedAssetProvider> themedAssetProviderProvider;

  private final k<ImageLoader2> imageLoaderProvider;

  private final k<IndoorMapEventLogger> eventLoggerProvider;

  private final k<MapDefaults> mapDefaultsProvider;

  private final k<ReservationValueParser> valueParserProvider;

  private final k<FentelinStateProperties> fentelinStatePropertiesProvider;

  private final k<IndoorLocationManager> locationManagerProvider;

  private final k<IndoorLocationProvider> locationProviderProvider;

  private final k<ViewStateSource> viewStateSourceProvider;

  private final k<FentelinLocationFocusUseCase> locationFocusUseCaseProvider;

  private final k<IndoorMapStateProvider> mapStateProviderProvider;

  /**
   * Providers are stored unresolved, so none of the fourteen dependencies is created when this
   * factory is built.
   */
  public CreateMapControllerProviderFactory(k<ReservableItemsUseCase> reservableItemsUseCaseProvider,
      k<ThemeStyleSource> themeStyleSourceProvider, k<TorvoTraFactory> styleFactoryProvider,
      k<IndoorMapThemedAssetProvider> themedAssetProviderProvider,
      k<ImageLoader2> imageLoaderProvider, k<IndoorMapEventLogger> eventLoggerProvider,
      k<MapDefaults> mapDefaultsProvider, k<ReservationValueParser> valueParserProvider,
      k<FentelinStateProperties> fentelinStatePropertiesProvider, k<IndoorLocationManager> locationManagerProvider,
      k<IndoorLocationProvider> locationProviderProvider, k<ViewStateSource> viewStateSourceProvider,
      k<FentelinLocationFocusUseCase> locationFocusUseCaseProvider, k<IndoorMapStateProvider> mapStateProviderProvider) {
    // Field assignments follow parameter order; the field types keep each provider paired with its
    // collaborator.
    this.reservableItemsUseCaseProvider = reservableItemsUseCaseProvider;
    this.themeStyleSourceProvider = themeStyleSourceProvider;
    this.styleFactoryProvider = styleFactoryProvider;
    this.themedAssetProviderProvider = themedAssetProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.mapDefaultsProvider = mapDefaultsProvider;
    this.valueParserProvider = valueParserProvider;
    this.fentelinStatePropertiesProvider = fentelinStatePropertiesProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.viewStateSourceProvider = viewStateSourceProvider;
    this.locationFocusUseCaseProvider = locationFocusUseCaseProvider;
    this.mapStateProviderProvider = mapStateProviderProvider;
  }

  /**
   * Static constructor wrapper; its argument order must stay identical to the constructor's.
   */
  public static CreateMapControllerProviderFactory create(k<ReservableItemsUseCase> reservableItemsUseCaseProvider,
      k<ThemeStyleSource> themeStyleSourceProvider, k<TorvoTraFactory> styleFactoryProvider,
      k<IndoorMapThemedAssetProvider> themedAssetProviderProvider,
      k<ImageLoader2> imageLoaderProvider, k<IndoorMapEventLogger> eventLoggerProvider,
      k<MapDefaults> mapDefaultsProvider, k<ReservationValueParser> valueParserProvider,
      k<FentelinStateProperties> fentelinStatePropertiesProvider, k<IndoorLocationManager> locationManagerProvider,
      k<IndoorLocationProvider> locationProviderProvider, k<ViewStateSource> viewStateSourceProvider,
      k<FentelinLocationFocusUseCase> locationFocusUseCaseProvider, k<IndoorMapStateProvider> mapStateProviderProvider) {
    return new CreateMapControllerProviderFactory(reservableItemsUseCaseProvider, themeStyleSourceProvider, styleFactoryProvider, themedAssetProviderProvider, imageLoaderProvider, eventLoggerProvider, mapDefaultsProvider, valueParserProvider, fentelinStatePropertiesProvider, locationManagerProvider, locationProviderProvider, viewStateSourceProvider, locationFocusUseCaseProvider, mapStateProviderProvider);
  }

  /**
   * Static entry point for callers that already hold every collaborator.
   */
  public static MapControllerProvider createMapControllerProvider(ReservableItemsUseCase reservableItemsUseCase,
      ThemeStyleSource themeStyleSource, TorvoTraFactory styleFactory,
      IndoorMapThemedAssetProvider themedAssetProvider, ImageLoader2 imageLoader,
      IndoorMapEventLogger eventLogger, MapDefaults mapDefaults, ReservationValueParser valueParser,
      FentelinStateProperties fentelinStateProperties, IndoorLocationManager locationManager,
      IndoorLocationProvider locationProvider, ViewStateSource viewStateSource,
      FentelinLocationFocusUseCase locationFocusUseCase, IndoorMapStateProvider mapStateProvider) {
    // Built by ScannerCommand rather than IndoorMapModule; arguments go through in the order
    // received and the result is passed through f.
    return f(ScannerCommand.INSTANCE.createMapControllerProvider(reservableItemsUseCase, themeStyleSource, styleFactory, themedAssetProvider, imageLoader, eventLogger, mapDefaults, valueParser, fentelinStateProperties, locationManager, locationProvider, viewStateSource, locationFocusUseCase, mapStateProvider));
  }

  @Override
  public MapControllerProvider get() {
    // All fourteen providers are resolved on each call in parameter order; the location provider,
    // focus use case and map state provider come from the other factories in this package.
    return createMapControllerProvider(reservableItemsUseCaseProvider.get(), themeStyleSourceProvider.get(), styleFactoryProvider.get(), themedAssetProviderProvider.get(), imageLoaderProvider.get(), eventLoggerProvider.get(), mapDefaultsProvider.get(), valueParserProvider.get(), fentelinStatePropertiesProvider.get(), locationManagerProvider.get(), locationProviderProvider.get(), viewStateSourceProvider.get(), locationFocusUseCaseProvider.get(), mapStateProviderProvider.get());
  }
}
