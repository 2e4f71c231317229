/*
 * Assembles the MapControllerProvider, the widest wiring point in this package. The instance keeps
 * fourteen Providers and resolves nothing until get(), which pulls one value from each in
 * declaration order and hands them to the static builder. The builder forwards them unchanged to
 * ScannerCommand.INSTANCE and throws NullPointerException if that returns null. Several inputs
 * match types produced by other factories here: IndoorMapEventLogger, IndoorLocationProvider,
 * IndoorMapStateProvider, FentelinStateProperties and FentelinLocationFocusUseCase.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.indoormap.template.GetReservableItemsUseCase;
import app.mapconfig.MapDefaults;
import app.reservation.parser.ReservationValueParser;
import app.fentelin.simulation.FentelinLocationFocusUseCase;
import app.quadatec.FentelinStateProperties;
import indoorlocation.IndoorLocationProvider;
import indoormap.location.IndoorLocationManager;
import indoormap.logging.IndoorMapEventLogger;
import indoormap.marker.ImageLoader2;
import indoormap2.IndoorMapStateProvider;
import torvotra.IndoorStyleFactory;
import torvotra.ThemeStyleSource;
import dagger.internal.Factory;
import dagger.internal.Provider;
import mapprovider.MapControllerProvider;
import reservation.ViewStateSource;
import indoormap.theme.IndoorMapThemedAssetProvider;

/**
 * Builds the MapControllerProvider from fourteen collaborators covering reservations, styling,
 * themed assets, images, logging, defaults, fentelin state, indoor location, view state, focus
 * and map state.
 */
public final class CreateMapControllerProviderFactory implements Factory<MapControllerProvider> {
  private final Provider<GetReservableItemsUseCase> reservableItemsUseCaseProvider;

  /**
   * ThemeStyleSource is also an input of ProvideMapViewManagerFactory; whether both receive one
   * instance depends on how its provider is scoped.
   */
  private final Provider<ThemeStyleSource> themeStyleSourceProvider;

  private final Provider<IndoorStyleFactory> styleFactoryProvider;

  /**
   * IndoorMapThemedAssetProvider also feeds ProvideNavigationUiStateFactory, so the map controller
   * and the presenter can share themed assets if the binding is scoped.
   */
  private final Provider<IndoorMapThemedAssetProvider> themedAssetProviderProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  /**
   * IndoorMapEventLogger is the type CreateIndoorMapEventLoggerFactory builds around a
   * MultiLoggerWrapper.
   */
  private final Provider<IndoorMapEventLogger> eventLoggerProvider;

  /**
   * MapDefaults is shared by type with ProvideDefaultFocusPolicyFactory and
   * ProvideIndoorMapLocationParserFactory.
   */
  private final Provider<MapDefaults> mapDefaultsProvider;

  private final Provider<ReservationValueParser> valueParserProvider;

  /**
   * FentelinStateProperties is the type ProvideFentelinPropertiesFactoryFactory derives from a
   * FentelinState.
   */
  private final Provider<FentelinStateProperties> fentelinStatePropertiesProvider;

  private final Provider<IndoorLocationManager> locationManagerProvider;

  /**
   * Its type matches what CreateIndoorLocationProviderFactory supplies from ScannerCommand.
   */
  private final Provider<IndoorLocationProvider> locationProviderProvider;

  private final Provider<ViewStateSource> viewStateSourceProvider;

  /**
   * FentelinLocationFocusUseCase is what ProvideDefaultFocusPolicyFactory returns, built there
   * from a FocusResolver and MapDefaults.
   */
  private final Provider<FentelinLocationFocusUseCase> locationFocusUseCaseProvider;

  /**
   * Its type matches CreateIndoorMapStateProviderFactory's output, which is constructed from
   * MapAccessibilityPrefs.
   */
  private final Provider<IndoorMapStateProvider> mapStateProviderProvider;

  /**
   * Stores the providers without calling any, so building the factory creates no collaborators.
   * Every parameter type is distinct, so passing them in the wrong order fails to compile instead
   * of crossing wires.
   */
  public CreateMapControllerProviderFactory(Provider<GetReservableItemsUseCase> reservableItemsUseCaseProvider,
      Provider<ThemeStyleSource> themeStyleSourceProvider, Provider<IndoorStyleFactory> styleFactoryProvider,
      Provider<IndoorMapThemedAssetProvider> themedAssetProviderProvider,
      Provider<ImageLoader2> imageLoaderProvider, Provider<IndoorMapEventLogger> eventLoggerProvider,
      Provider<MapDefaults> mapDefaultsProvider, Provider<ReservationValueParser> valueParserProvider,
      Provider<FentelinStateProperties> fentelinStatePropertiesProvider, Provider<IndoorLocationManager> locationManagerProvider,
      Provider<IndoorLocationProvider> locationProviderProvider, Provider<ViewStateSource> viewStateSourceProvider,
      Provider<FentelinLocationFocusUseCase> locationFocusUseCaseProvider, Provider<IndoorMapStateProvider> mapStateProviderProvider) {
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
   * Only wraps the constructor; each call makes a separate factory object, unlike the holder-based
   * factories in this package that share one.
   */
  public static CreateMapControllerProviderFactory create(Provider<GetReservableItemsUseCase> reservableItemsUseCaseProvider,
      Provider<ThemeStyleSource> themeStyleSourceProvider, Provider<IndoorStyleFactory> styleFactoryProvider,
      Provider<IndoorMapThemedAssetProvider> themedAssetProviderProvider,
      Provider<ImageLoader2> imageLoaderProvider, Provider<IndoorMapEventLogger> eventLoggerProvider,
      Provider<MapDefaults> mapDefaultsProvider, Provider<ReservationValueParser> valueParserProvider,
      Provider<FentelinStateProperties> fentelinStatePropertiesProvider, Provider<IndoorLocationManager> locationManagerProvider,
      Provider<IndoorLocationProvider> locationProviderProvider, Provider<ViewStateSource> viewStateSourceProvider,
      Provider<FentelinLocationFocusUseCase> locationFocusUseCaseProvider, Provider<IndoorMapStateProvider> mapStateProviderProvider) {
    return new CreateMapControllerProviderFactory(reservableItemsUseCaseProvider, themeStyleSourceProvider, styleFactoryProvider, themedAssetProviderProvider, imageLoaderProvider, eventLoggerProvider, mapDefaultsProvider, valueParserProvider, fentelinStatePropertiesProvider, locationManagerProvider, locationProviderProvider, viewStateSourceProvider, locationFocusUseCaseProvider, mapStateProviderProvider);
  }

  /**
   * Can be called with the fourteen values directly, bypassing providers; get() is just this
   * method with freshly resolved arguments, forwarded in the same order to
   * ScannerCommand.INSTANCE.
   */
  public static MapControllerProvider createMapControllerProvider(GetReservableItemsUseCase reservableItemsUseCase,
      ThemeStyleSource themeStyleSource, IndoorStyleFactory styleFactory,
      IndoorMapThemedAssetProvider themedAssetProvider, ImageLoader2 imageLoader,
      IndoorMapEventLogger eventLogger, MapDefaults mapDefaults, ReservationValueParser valueParser,
      FentelinStateProperties fentelinStateProperties, IndoorLocationManager locationManager,
      IndoorLocationProvider locationProvider, ViewStateSource viewStateSource,
      FentelinLocationFocusUseCase locationFocusUseCase, IndoorMapStateProvider mapStateProvider) {
    // checkNotNullFromProvides throws NullPointerException if ScannerCommand returns null.
    return checkNotNullFromProvides(ScannerCommand.INSTANCE.createMapControllerProvider(reservableItemsUseCase, themeStyleSource, styleFactory, themedAssetProvider, imageLoader, eventLogger, mapDefaults, valueParser, fentelinStateProperties, locationManager, locationProvider, viewStateSource, locationFocusUseCase, mapStateProvider));
  }

  @Override
  public MapControllerProvider get() {
    // Each get() resolves all fourteen providers from left to right; an exception from any of them
    // propagates, the later providers are never asked, and no MapControllerProvider is built.
    return createMapControllerProvider(reservableItemsUseCaseProvider.get(), themeStyleSourceProvider.get(), styleFactoryProvider.get(), themedAssetProviderProvider.get(), imageLoaderProvider.get(), eventLoggerProvider.get(), mapDefaultsProvider.get(), valueParserProvider.get(), fentelinStatePropertiesProvider.get(), locationManagerProvider.get(), locationProviderProvider.get(), viewStateSourceProvider.get(), locationFocusUseCaseProvider.get(), mapStateProviderProvider.get());
  }
}
