/*
 * Builds the view holder binder for a selected reservation point of interest from an
 * SgvViewFactory, an IndoorMapEventLogger and theme colors held in LiveData. get() resolves the
 * three providers in order, and IndoorMapModule.INSTANCE builds the binder; a null result throws
 * NullPointerException.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.LiveData;
import app.indoormap.reservation2.IndoorMapReservationSelectedPointOfInterestViewHolderBinder;
import app.model.ThemeColors;
import app.sgv.SgvViewFactory;
import indoormap.logging.IndoorMapEventLogger;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProvideReservationPoiViewHolderBinderFactory implements Factory<IndoorMapReservationSelectedPointOfInterestViewHolderBinder> {
  /**
   * SgvViewFactory is shared by type with ProvideBottomSheetViewModelFactory.
   */
  private final Provider<SgvViewFactory> sgvViewFactoryProvider;

  private final Provider<IndoorMapEventLogger> eventLoggerProvider;

  /**
   * Despite the name dataProvider, it supplies LiveData<ThemeColors>, the same observable theme
   * colors ProvideReservationMapViewFactory takes.
   */
  private final Provider<LiveData<ThemeColors>> dataProvider;

  public ProvideReservationPoiViewHolderBinderFactory(Provider<SgvViewFactory> sgvViewFactoryProvider, Provider<IndoorMapEventLogger> eventLoggerProvider,
      Provider<LiveData<ThemeColors>> dataProvider) {
    this.sgvViewFactoryProvider = sgvViewFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.dataProvider = dataProvider;
  }

  public static ProvideReservationPoiViewHolderBinderFactory create(Provider<SgvViewFactory> sgvViewFactoryProvider,
      Provider<IndoorMapEventLogger> eventLoggerProvider,
      Provider<LiveData<ThemeColors>> dataProvider) {
    return new ProvideReservationPoiViewHolderBinderFactory(sgvViewFactoryProvider, eventLoggerProvider, dataProvider);
  }

  public static IndoorMapReservationSelectedPointOfInterestViewHolderBinder provideReservationPoiViewHolderBinder(SgvViewFactory sgvViewFactory, IndoorMapEventLogger eventLogger,
      LiveData<ThemeColors> data) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideReservationPoiViewHolderBinder(sgvViewFactory, eventLogger, data));
  }

  @Override
  public IndoorMapReservationSelectedPointOfInterestViewHolderBinder get() {
    // All three inputs are resolved on every call; the binder receives the LiveData holder itself,
    // not a snapshot of its current colors.
    return provideReservationPoiViewHolderBinder(sgvViewFactoryProvider.get(), eventLoggerProvider.get(), dataProvider.get());
  }
}
