/*
 * Builds the ReservationRenderer from thirteen collaborators covering map listeners, custom map
 * view binding, reservation screens and data, fragment factories, parameter writeback, error
 * display, dispatching, theme colors, property parsing, initial map models and data binding. The
 * instance stores thirteen providers; get() resolves each in declaration order and passes the
 * values to IndoorMapModule.INSTANCE, throwing NullPointerException on a null result. Four inputs
 * match no-input factories in this package: ReservationFragmentFactory,
 * ParameterCustomMapModalFragmentFactory, ParameterScreenWritebackManager and
 * MapPropertyParserFactory.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.LiveData;
import app.custommap.CustomMapViewBinderFactory;
import app.custommap.MapListenerFactory;
import app.di.indoormap.ReservationDataFactory;
import app.di.indoormap.ReservationScreenFactory;
import app.model.ThemeColors;
import app.reservationview.IndoorMapDataBindingHelper;
import app.reservationview.IndoorMapErrorDisplay;
import app.reservationview.ReservationRenderer;
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragmentFactory;
import com.zennetec.mobilesky.parameter.input.custom_map.ParameterCustomMapModalFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;
import properties.MapPropertyParserFactory;
import parameterscreen.ParameterScreenWritebackManager;
import maptemplate.CreateInitialMapInitModels;
import com.zennetec.nowchat.utilities.async.DispatcherProvider;

public final class ProvideReservationMapViewFactory implements Factory<ReservationRenderer> {
  private final Provider<MapListenerFactory> mapListenerFactoryProvider;

  private final Provider<CustomMapViewBinderFactory> customMapViewBinderFactoryProvider;

  private final Provider<ReservationScreenFactory> reservationScreenFactoryProvider;

  /**
   * Named reservationProvider, but it holds the provider of a ReservationFragmentFactory, the type
   * ProvideReservationFragmentFactoryFactory supplies.
   */
  private final Provider<ReservationFragmentFactory> reservationProvider;

  /**
   * Provider of the ParameterCustomMapModalFragmentFactory that
   * ProvideCustomMapParameterFragmentFactoryFactory supplies.
   */
  private final Provider<ParameterCustomMapModalFragmentFactory> customMapProvider;

  private final Provider<ReservationDataFactory> reservationDataFactoryProvider;

  /**
   * Its type matches ProvideParameterScreenWritebackManagerFactory's output.
   */
  private final Provider<ParameterScreenWritebackManager> writebackManagerProvider;

  /**
   * IndoorMapErrorDisplay is passed through to the module; this class never calls it.
   */
  private final Provider<IndoorMapErrorDisplay> errorDisplayProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Theme colors arrive as LiveData, so the renderer receives an observable holder rather than a
   * fixed ThemeColors value; ProvideReservationPoiViewHolderBinderFactory takes the same LiveData
   * type.
   */
  private final Provider<LiveData<ThemeColors>> themeColorsProvider;

  /**
   * Matches the output of ProvideMapPropertyParserFactoryFactory.
   */
  private final Provider<MapPropertyParserFactory> mapPropertyParserFactoryProvider;

  private final Provider<CreateInitialMapInitModels> createInitialMapInitModelsProvider;

  /**
   * The data binding helper is the last argument, and get() resolves it after all the others.
   */
  private final Provider<IndoorMapDataBindingHelper> dataBindingHelperProvider;

  /**
   * Stores the thirteen providers without calling any. Every parameter type is distinct, so
   * passing them in the wrong order fails to compile.
   */
  public ProvideReservationMapViewFactory(Provider<MapListenerFactory> mapListenerFactoryProvider,
      Provider<CustomMapViewBinderFactory> customMapViewBinderFactoryProvider,
      Provider<ReservationScreenFactory> reservationScreenFactoryProvider,
      Provider<ReservationFragmentFactory> reservationProvider,
      Provider<ParameterCustomMapModalFragmentFactory> customMapProvider,
      Provider<ReservationDataFactory> reservationDataFactoryProvider,
      Provider<ParameterScreenWritebackManager> writebackManagerProvider,
      Provider<IndoorMapErrorDisplay> errorDisplayProvider, Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<LiveData<ThemeColors>> themeColorsProvider, Provider<MapPropertyParserFactory> mapPropertyParserFactoryProvider,
      Provider<CreateInitialMapInitModels> createInitialMapInitModelsProvider,
      Provider<IndoorMapDataBindingHelper> dataBindingHelperProvider) {
    this.mapListenerFactoryProvider = mapListenerFactoryProvider;
    this.customMapViewBinderFactoryProvider = customMapViewBinderFactoryProvider;
    this.reservationScreenFactoryProvider = reservationScreenFactoryProvider;
    this.reservationProvider = reservationProvider;
    this.customMapProvider = customMapProvider;
    this.reservationDataFactoryProvider = reservationDataFactoryProvider;
    this.writebackManagerProvider = writebackManagerProvider;
    this.errorDisplayProvider = errorDisplayProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.mapPropertyParserFactoryProvider = mapPropertyParserFactoryProvider;
    this.createInitialMapInitModelsProvider = createInitialMapInitModelsProvider;
    this.dataBindingHelperProvider = dataBindingHelperProvider;
  }

  /**
   * Static wrapper over the constructor; each call builds a separate factory object.
   */
  public static ProvideReservationMapViewFactory create(Provider<MapListenerFactory> mapListenerFactoryProvider,
      Provider<CustomMapViewBinderFactory> customMapViewBinderFactoryProvider,
      Provider<ReservationScreenFactory> reservationScreenFactoryProvider,
      Provider<ReservationFragmentFactory> reservationProvider,
      Provider<ParameterCustomMapModalFragmentFactory> customMapProvider,
      Provider<ReservationDataFactory> reservationDataFactoryProvider,
      Provider<ParameterScreenWritebackManager> writebackManagerProvider,
      Provider<IndoorMapErrorDisplay> errorDisplayProvider, Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<LiveData<ThemeColors>> themeColorsProvider, Provider<MapPropertyParserFactory> mapPropertyParserFactoryProvider,
      Provider<CreateInitialMapInitModels> createInitialMapInitModelsProvider,
      Provider<IndoorMapDataBindingHelper> dataBindingHelperProvider) {
    return new ProvideReservationMapViewFactory(mapListenerFactoryProvider, customMapViewBinderFactoryProvider, reservationScreenFactoryProvider, reservationProvider, customMapProvider, reservationDataFactoryProvider, writebackManagerProvider, errorDisplayProvider, dispatcherProviderProvider, themeColorsProvider, mapPropertyParserFactoryProvider, createInitialMapInitModelsProvider, dataBindingHelperProvider);
  }

  /**
   * Can be called with the thirteen values directly, bypassing providers. The parameter named
   * reservation is the ReservationFragmentFactory, and customMap is the
   * ParameterCustomMapModalFragmentFactory.
   */
  public static ReservationRenderer provideReservationMapView(MapListenerFactory mapListenerFactory,
      CustomMapViewBinderFactory customMapViewBinderFactory, ReservationScreenFactory reservationScreenFactory,
      ReservationFragmentFactory reservation,
      ParameterCustomMapModalFragmentFactory customMap, ReservationDataFactory reservationDataFactory,
      ParameterScreenWritebackManager writebackManager, IndoorMapErrorDisplay errorDisplay,
      DispatcherProvider dispatcherProvider, LiveData<ThemeColors> themeColors, MapPropertyParserFactory mapPropertyParserFactory,
      CreateInitialMapInitModels createInitialMapInitModels, IndoorMapDataBindingHelper dataBindingHelper) {
    // Arguments are forwarded to the module in the same order they are received; the result is
    // passed through checkNotNullFromProvides.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideReservationMapView(mapListenerFactory, customMapViewBinderFactory, reservationScreenFactory, reservation, customMap, reservationDataFactory, writebackManager, errorDisplay, dispatcherProvider, themeColors, mapPropertyParserFactory, createInitialMapInitModels, dataBindingHelper));
  }

  @Override
  public ReservationRenderer get() {
    // Each call resolves all thirteen providers from left to right before the module runs; if one
    // throws, the later ones are never asked and nothing is built.
    return provideReservationMapView(mapListenerFactoryProvider.get(), customMapViewBinderFactoryProvider.get(), reservationScreenFactoryProvider.get(), reservationProvider.get(), customMapProvider.get(), reservationDataFactoryProvider.get(), writebackManagerProvider.get(), errorDisplayProvider.get(), dispatcherProviderProvider.get(), themeColorsProvider.get(), mapPropertyParserFactoryProvider.get(), createInitialMapInitModelsProvider.get(), dataBindingHelperProvider.get());
  }
}
