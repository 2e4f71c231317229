package app.di.factories2;

import moreactions.EditStartLocationMoreActionItemsProvider;
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationViewModel;
import app.indoormap.editstartlocation.HandleEditScreenPermissionActionUseCase;
import app.indoormap.editstartlocation.InitializeEditStartLocationUseCase;
import app.indoormap.editstartlocation.MapClickLocationUseCase;
import app.indoormap.editstartlocation.MoreActionSelectableItemClickHandler;
import indoormap.logging.IndoorMapEventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import indoormap.permission.PermissionProvider;
import app.startlocation.StartLocationViewModel;
import app.tracing.FentelinTracer;

/**
 * Assembles the edit start location view model from nine collaborators, each held as its own
 * field.
 */
public final class EditStartLocationPresenterFactory implements Factory<IndoorMapEditStartLocationViewModel> {
  private final Provider<StartLocationViewModel> mapProvider;

  private final Provider<InitializeEditStartLocationUseCase> routeProvider;

  private final Provider<MapClickLocationUseCase> stopProvider;

  private final Provider<EditStartLocationMoreActionItemsProvider> routeDataProvider;

  private final Provider<MoreActionSelectableItemClickHandler> pointProvider;

  private final Provider<IndoorMapEventLogger> stateProvider;

  private final Provider<FentelinTracer> lookupProvider;

  private final Provider<PermissionProvider> locationProvider;

  private final Provider<HandleEditScreenPermissionActionUseCase> filterProvider;

  /**
   * Fields keep constructor order; each parameter type is distinct, so a swap fails to compile.
   */
  public EditStartLocationPresenterFactory(Provider<StartLocationViewModel> mapProvider,
      Provider<InitializeEditStartLocationUseCase> routeProvider,
      Provider<MapClickLocationUseCase> stopProvider,
      Provider<EditStartLocationMoreActionItemsProvider> routeDataProvider,
      Provider<MoreActionSelectableItemClickHandler> pointProvider,
      Provider<IndoorMapEventLogger> stateProvider, Provider<FentelinTracer> lookupProvider,
      Provider<PermissionProvider> locationProvider,
      Provider<HandleEditScreenPermissionActionUseCase> filterProvider) {
    this.mapProvider = mapProvider;
    this.routeProvider = routeProvider;
    this.stopProvider = stopProvider;
    this.routeDataProvider = routeDataProvider;
    this.pointProvider = pointProvider;
    this.stateProvider = stateProvider;
    this.lookupProvider = lookupProvider;
    this.locationProvider = locationProvider;
    this.filterProvider = filterProvider;
  }

  /**
   * Static creator mirroring the constructor so callers need not use new.
   */
  public static EditStartLocationPresenterFactory create(Provider<StartLocationViewModel> mapProvider,
      Provider<InitializeEditStartLocationUseCase> routeProvider,
      Provider<MapClickLocationUseCase> stopProvider,
      Provider<EditStartLocationMoreActionItemsProvider> routeDataProvider,
      Provider<MoreActionSelectableItemClickHandler> pointProvider,
      Provider<IndoorMapEventLogger> stateProvider, Provider<FentelinTracer> lookupProvider,
      Provider<PermissionProvider> locationProvider,
      Provider<HandleEditScreenPermissionActionUseCase> filterProvider) {
    return new EditStartLocationPresenterFactory(mapProvider, routeProvider, stopProvider, routeDataProvider, pointProvider, stateProvider, lookupProvider, locationProvider, filterProvider);
  }

  /**
   * Argument order must match provideEditStartLocationViewModel exactly: view model, init, map
   * click, action items, click handler, logger, tracer, permissions, permission action.
   */
  public static IndoorMapEditStartLocationViewModel provideEditStartLocationPresenter(
      StartLocationViewModel map, InitializeEditStartLocationUseCase route,
      MapClickLocationUseCase stop, EditStartLocationMoreActionItemsProvider routeData,
      MoreActionSelectableItemClickHandler point, IndoorMapEventLogger state,
      FentelinTracer lookup, PermissionProvider location,
      HandleEditScreenPermissionActionUseCase filter) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideEditStartLocationViewModel(map, route, stop, routeData, point, state, lookup, location, filter));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IndoorMapEditStartLocationViewModel get() {
    // All nine dependencies are resolved in declaration order on every call, so each get yields a
    // view model built from current values.
    return provideEditStartLocationPresenter(mapProvider.get(), routeProvider.get(), stopProvider.get(), routeDataProvider.get(), pointProvider.get(), stateProvider.get(), lookupProvider.get(), locationProvider.get(), filterProvider.get());
  }
}
