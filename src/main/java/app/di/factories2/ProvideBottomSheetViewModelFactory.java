/*
 * Builds the BottomSheetViewBinder from six collaborators: an SgvViewFactory, an event logger, a
 * FentelinStyler, a LocationLabelProvider, a DirectionsAdapter and the ApiVersion. get() resolves
 * each provider in declaration order and passes the values to IndoorMapModule.INSTANCE, whose
 * non-null result is returned. Despite the view-model name, the output is the binder that
 * ProvideBottomSheetManagerFactory consumes.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.sgv.SgvViewFactory;
import app.fentelin.style.FentelinStyler;
import bottomsheet.DirectionsAdapter;
import bottomsheet.BottomSheetViewBinder;
import com.zennetec.sdk.ApiVersion;
import indoormap.logging.IndoorMapEventLogger;
import branoren.LocationLabelProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProvideBottomSheetViewModelFactory implements Factory<BottomSheetViewBinder> {
  /**
   * SgvViewFactory is also an input of ProvideReservationPoiViewHolderBinderFactory.
   */
  private final Provider<SgvViewFactory> sgvViewFactoryProvider;

  /**
   * Logger type matches CreateIndoorMapEventLoggerFactory's output.
   */
  private final Provider<IndoorMapEventLogger> eventLoggerProvider;

  /**
   * FentelinStyler is the type ProvideBottomSheetThemingManagerFactory builds from ThemeColors,
   * which ties bottom-sheet styling to the theme colors.
   */
  private final Provider<FentelinStyler> fentelinStylerProvider;

  private final Provider<LocationLabelProvider> locationLabelProviderProvider;

  private final Provider<DirectionsAdapter> directionsAdapterProvider;

  private final Provider<ApiVersion> apiVersionProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so no collaborator is created when
   * the factory is.
   */
  public ProvideBottomSheetViewModelFactory(Provider<SgvViewFactory> sgvViewFactoryProvider, Provider<IndoorMapEventLogger> eventLoggerProvider, Provider<FentelinStyler> fentelinStylerProvider, Provider<LocationLabelProvider> locationLabelProviderProvider, Provider<DirectionsAdapter> directionsAdapterProvider, Provider<ApiVersion> apiVersionProvider) {
    this.sgvViewFactoryProvider = sgvViewFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.fentelinStylerProvider = fentelinStylerProvider;
    this.locationLabelProviderProvider = locationLabelProviderProvider;
    this.directionsAdapterProvider = directionsAdapterProvider;
    this.apiVersionProvider = apiVersionProvider;
  }

  /**
   * Each call wraps the given providers in a new factory object.
   */
  public static ProvideBottomSheetViewModelFactory create(Provider<SgvViewFactory> sgvViewFactoryProvider, Provider<IndoorMapEventLogger> eventLoggerProvider, Provider<FentelinStyler> fentelinStylerProvider, Provider<LocationLabelProvider> locationLabelProviderProvider, Provider<DirectionsAdapter> directionsAdapterProvider, Provider<ApiVersion> apiVersionProvider) {
    return new ProvideBottomSheetViewModelFactory(sgvViewFactoryProvider, eventLoggerProvider, fentelinStylerProvider, locationLabelProviderProvider, directionsAdapterProvider, apiVersionProvider);
  }

  @Override
  public BottomSheetViewBinder get() {
    // All six providers are resolved on each call, from left to right; an exception from any one
    // stops the build before the module is reached.
    return provideBottomSheetViewModel(sgvViewFactoryProvider.get(), eventLoggerProvider.get(), fentelinStylerProvider.get(), locationLabelProviderProvider.get(), directionsAdapterProvider.get(), apiVersionProvider.get());
  }

  public static BottomSheetViewBinder provideBottomSheetViewModel(SgvViewFactory sgvViewFactory,
      IndoorMapEventLogger eventLogger, FentelinStyler fentelinStyler, LocationLabelProvider locationLabelProvider,
      DirectionsAdapter directionsAdapter, ApiVersion apiVersion) {
    // The module's result is passed through checkNotNullFromProvides.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideBottomSheetViewModel(sgvViewFactory, eventLogger, fentelinStyler, locationLabelProvider, directionsAdapter, apiVersion));
  }
}
