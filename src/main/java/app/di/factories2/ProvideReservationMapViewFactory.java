package app.di.factories2;

import static lw.j.f;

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
import lw.e_2;
import lw.k;
import mapproperties.MapPropertyParserFactory;
import parameterscreen.ParameterScreenWritebackManager;
import reservation.ReservationLayoutHelper;
import reservationevents.ReservationEventHandler;

/**
 * Builds the ReservationRenderer from thirteen collaborators covering map listeners, screen and
 * fragment factories, reservation data, write-back, error display, events, theme colours, property
 * parsing, layout and data binding.
 */
public final class ProvideReservationMapViewFactory implements e_2<ReservationRenderer> {
  private final k<MapListenerFactory> mapListenerFactoryProvider;

  private final k<CustomMapViewBinderFactory> customMapViewBinderFactoryProvider;

  private final k<ReservationScreenFactory> reservationScreenFactoryProvider;

  private final k<ReservationFragmentFactory> reservationProvider;

  private final k<ParameterCustomMapModalFragmentFactory> customMapProvider;

  private final k<ReservationDataFactory> reservationDataFactoryProvider;

  private final k<ParameterScreenWritebackManager> writebackManagerProvider;

  private final k<IndoorMapErrorDisplay> errorDisplayProvider;

  private final k<ReservationEventHandler> reservationEventHandlerProvider;

  private final k<LiveData<ThemeColors>> dataProvider;

  private final k<MapPropertyParserFactory> mapPropertyParserFactoryProvider;

  private final k<ReservationLayoutHelper> reservationLayoutHelperProvider;

  private final k<IndoorMapDataBindingHelper> dataBindingHelperProvider;

  /**
   * Each provider is stored unresolved, so building this factory creates none of the thirteen
   * dependencies.
   */
  public ProvideReservationMapViewFactory(k<MapListenerFactory> mapListenerFactoryProvider,
      k<CustomMapViewBinderFactory> customMapViewBinderFactoryProvider,
      k<ReservationScreenFactory> reservationScreenFactoryProvider,
      k<ReservationFragmentFactory> reservationProvider,
      k<ParameterCustomMapModalFragmentFactory> customMapProvider,
      k<ReservationDataFactory> reservationDataFactoryProvider,
      k<ParameterScreenWritebackManager> writebackManagerProvider,
      k<IndoorMapErrorDisplay> errorDisplayProvider, k<ReservationEventHandler> reservationEventHandlerProvider,
      k<LiveData<ThemeColors>> dataProvider, k<MapPropertyParserFactory> mapPropertyParserFactoryProvider,
      k<ReservationLayoutHelper> reservationLayoutHelperProvider,
      k<IndoorMapDataBindingHelper> dataBindingHelperProvider) {
    // Field assignments follow parameter order; the field types keep each provider paired with its
    // collaborator.
    this.mapListenerFactoryProvider = mapListenerFactoryProvider;
    this.customMapViewBinderFactoryProvider = customMapViewBinderFactoryProvider;
    this.reservationScreenFactoryProvider = reservationScreenFactoryProvider;
    this.reservationProvider = reservationProvider;
    this.customMapProvider = customMapProvider;
    this.reservationDataFactoryProvider = reservationDataFactoryProvider;
    this.writebackManagerProvider = writebackManagerProvider;
    this.errorDisplayProvider = errorDisplayProvider;
    this.reservationEventHandlerProvider = reservationEventHandlerProvider;
    this.dataProvider = dataProvider;
    this.mapPropertyParserFactoryProvider = mapPropertyParserFactoryProvider;
    this.reservationLayoutHelperProvider = reservationLayoutHelperProvider;
    this.dataBindingHelperProvider = dataBindingHelperProvider;
  }

  /**
   * Static constructor wrapper; its argument order must stay identical to the constructor's,
   * because several providers share generic shapes and a swap would be caught only where the types
   * differ.
   */
  public static ProvideReservationMapViewFactory create(k<MapListenerFactory> mapListenerFactoryProvider,
      k<CustomMapViewBinderFactory> customMapViewBinderFactoryProvider,
      k<ReservationScreenFactory> reservationScreenFactoryProvider,
      k<ReservationFragmentFactory> reservationProvider,
      k<ParameterCustomMapModalFragmentFactory> customMapProvider,
      k<ReservationDataFactory> reservationDataFactoryProvider,
      k<ParameterScreenWritebackManager> writebackManagerProvider,
      k<IndoorMapErrorDisplay> errorDisplayProvider, k<ReservationEventHandler> reservationEventHandlerProvider,
      k<LiveData<ThemeColors>> dataProvider, k<MapPropertyParserFactory> mapPropertyParserFactoryProvider,
      k<ReservationLayoutHelper> reservationLayoutHelperProvider,
      k<IndoorMapDataBindingHelper> dataBindingHelperProvider) {
    return new ProvideReservationMapViewFactory(mapListenerFactoryProvider, customMapViewBinderFactoryProvider, reservationScreenFactoryProvider, reservationProvider, customMapProvider, reservationDataFactoryProvider, writebackManagerProvider, errorDisplayProvider, reservationEventHandlerProvider, dataProvider, mapPropertyParserFactoryProvider, reservationLayoutHelperProvider, dataBindingHelperProvider);
  }

  /**
   * Static entry point for callers that already hold all thirteen collaborators and need no
   * providers.
   */
  public static ReservationRenderer provideReservationMapView(MapListenerFactory mapListenerFactory,
      CustomMapViewBinderFactory customMapViewBinderFactory, ReservationScreenFactory reservationScreenFactory,
      ReservationFragmentFactory reservation,
      ParameterCustomMapModalFragmentFactory customMap, ReservationDataFactory reservationDataFactory,
      ParameterScreenWritebackManager writebackManager, IndoorMapErrorDisplay errorDisplay,
      ReservationEventHandler reservationEventHandler, LiveData<ThemeColors> data, MapPropertyParserFactory mapPropertyParserFactory,
      ReservationLayoutHelper reservationLayoutHelper, IndoorMapDataBindingHelper dataBindingHelper) {
    // Arguments are forwarded to the module in the same order they are received; the result is
    // passed through f.
    return f(IndoorMapModule.INSTANCE.provideReservationMapView(mapListenerFactory, customMapViewBinderFactory, reservationScreenFactory, reservation, customMap, reservationDataFactory, writebackManager, errorDisplay, reservationEventHandler, data, mapPropertyParserFactory, reservationLayoutHelper, dataBindingHelper));
  }

  @Override
  public ReservationRenderer get() {
    // All thirteen providers are resolved on every call, in parameter order, so any provider that
    // builds new objects will do so again for each renderer.
    return provideReservationMapView(mapListenerFactoryProvider.get(), customMapViewBinderFactoryProvider.get(), reservationScreenFactoryProvider.get(), reservationProvider.get(), customMapProvider.get(), reservationDataFactoryProvider.get(), writebackManagerProvider.get(), errorDisplayProvider.get(), reservationEventHandlerProvider.get(), dataProvider.get(), mapPropertyParserFactoryProvider.get(), reservationLayoutHelperProvider.get(), dataBindingHelperProvider.get());
  }
}
