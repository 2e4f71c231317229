package app.di.factories2;

import static lw.j.f;

import androidx.lifecycle.LiveData;
import app.indoormap.reservation2.PointOfInterestBinder;
import app.model.ThemeColors;
import app.sgv.SgvViewFactory;
import indoormap.logging.IndoorMapEventLogger;
import lw.e_2;
import lw.k;

/**
 * Builds the reservation point-of-interest binder, which takes theme colours as LiveData rather
 * than as a fixed value.
 */
public final class ProvideReservationPoiViewHolderBinderFactory implements e_2<PointOfInterestBinder> {
  private final k<SgvViewFactory> sgvViewFactoryProvider;

  private final k<IndoorMapEventLogger> eventLoggerProvider;

  private final k<LiveData<ThemeColors>> dataProvider;

  /**
   * The LiveData is held through a provider, so the instance passed to the binder is whatever that
   * provider returns when get() runs.
   */
  public ProvideReservationPoiViewHolderBinderFactory(k<SgvViewFactory> sgvViewFactoryProvider, k<IndoorMapEventLogger> eventLoggerProvider,
      k<LiveData<ThemeColors>> dataProvider) {
    this.sgvViewFactoryProvider = sgvViewFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.dataProvider = dataProvider;
  }

  public static ProvideReservationPoiViewHolderBinderFactory create(k<SgvViewFactory> sgvViewFactoryProvider,
      k<IndoorMapEventLogger> eventLoggerProvider,
      k<LiveData<ThemeColors>> dataProvider) {
    return new ProvideReservationPoiViewHolderBinderFactory(sgvViewFactoryProvider, eventLoggerProvider, dataProvider);
  }

  public static PointOfInterestBinder provideReservationPoiViewHolderBinder(SgvViewFactory sgvViewFactory, IndoorMapEventLogger eventLogger,
      LiveData<ThemeColors> data) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideReservationPoiViewHolderBinder(sgvViewFactory, eventLogger, data));
  }

  @Override
  public PointOfInterestBinder get() {
    // All three providers are resolved on every call, in parameter order.
    return provideReservationPoiViewHolderBinder(sgvViewFactoryProvider.get(), eventLoggerProvider.get(), dataProvider.get());
  }
}
