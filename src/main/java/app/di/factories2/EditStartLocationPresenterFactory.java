/*
 * Assembles the IndoorMapEditStartLocationViewModel from nine collaborators: the start location
 * view model, use cases for initialization, map clicks and permission actions, the more-action
 * items and their click handler, the event logger, the tracer and the permission provider. Each
 * get() call resolves all nine providers and passes the values to
 * IndoorMapModule.INSTANCE.provideEditStartLocationViewModel. The static
 * provideEditStartLocationPresenter builds the same view model from values a caller already holds.
 * The constructor, create, the provide method and get() all list the inputs in one order, so
 * adding or removing an input means changing all four together.
 */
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
 * Each instance holds only providers, and the view model is built on demand and never stored.
 */
public final class EditStartLocationPresenterFactory implements Factory<IndoorMapEditStartLocationViewModel> {
  /**
   * Yields the StartLocationViewModel, the first module argument.
   */
  private final Provider<StartLocationViewModel> startLocationViewModelProvider;

  /**
   * Yields the initialization use case, the second module argument.
   */
  private final Provider<InitializeEditStartLocationUseCase> initializeEditStartLocationUseCaseProvider;

  private final Provider<MapClickLocationUseCase> mapClickLocationUseCaseProvider;

  /**
   * Yields an EditStartLocationMoreActionItemsProvider, which goes to the module as
   * moreActionItems, the fourth argument.
   */
  private final Provider<EditStartLocationMoreActionItemsProvider> moreActionItemsProvider;

  private final Provider<MoreActionSelectableItemClickHandler> moreActionSelectableItemClickHandlerProvider;

  private final Provider<IndoorMapEventLogger> indoorMapEventLoggerProvider;

  /**
   * Yields the tracer, the seventh argument, which sits between the event logger and the
   * permission provider.
   */
  private final Provider<FentelinTracer> fentelinTracerProvider;

  /**
   * Yields the PermissionProvider, which is passed next to the permission action use case in the
   * last two argument slots.
   */
  private final Provider<PermissionProvider> permissionProviderProvider;

  private final Provider<HandleEditScreenPermissionActionUseCase> handleEditScreenPermissionActionUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public EditStartLocationPresenterFactory(Provider<StartLocationViewModel> startLocationViewModelProvider,
      Provider<InitializeEditStartLocationUseCase> initializeEditStartLocationUseCaseProvider,
      Provider<MapClickLocationUseCase> mapClickLocationUseCaseProvider,
      Provider<EditStartLocationMoreActionItemsProvider> moreActionItemsProvider,
      Provider<MoreActionSelectableItemClickHandler> moreActionSelectableItemClickHandlerProvider,
      Provider<IndoorMapEventLogger> indoorMapEventLoggerProvider, Provider<FentelinTracer> fentelinTracerProvider,
      Provider<PermissionProvider> permissionProviderProvider,
      Provider<HandleEditScreenPermissionActionUseCase> handleEditScreenPermissionActionUseCaseProvider) {
    this.startLocationViewModelProvider = startLocationViewModelProvider;
    this.initializeEditStartLocationUseCaseProvider = initializeEditStartLocationUseCaseProvider;
    this.mapClickLocationUseCaseProvider = mapClickLocationUseCaseProvider;
    this.moreActionItemsProvider = moreActionItemsProvider;
    this.moreActionSelectableItemClickHandlerProvider = moreActionSelectableItemClickHandlerProvider;
    this.indoorMapEventLoggerProvider = indoorMapEventLoggerProvider;
    this.fentelinTracerProvider = fentelinTracerProvider;
    this.permissionProviderProvider = permissionProviderProvider;
    this.handleEditScreenPermissionActionUseCaseProvider = handleEditScreenPermissionActionUseCaseProvider;
  }

  /**
   * Static shortcut to the constructor, taking the same nine providers in the same order.
   */
  public static EditStartLocationPresenterFactory create(Provider<StartLocationViewModel> startLocationViewModelProvider,
      Provider<InitializeEditStartLocationUseCase> initializeEditStartLocationUseCaseProvider,
      Provider<MapClickLocationUseCase> mapClickLocationUseCaseProvider,
      Provider<EditStartLocationMoreActionItemsProvider> moreActionItemsProvider,
      Provider<MoreActionSelectableItemClickHandler> moreActionSelectableItemClickHandlerProvider,
      Provider<IndoorMapEventLogger> indoorMapEventLoggerProvider, Provider<FentelinTracer> fentelinTracerProvider,
      Provider<PermissionProvider> permissionProviderProvider,
      Provider<HandleEditScreenPermissionActionUseCase> handleEditScreenPermissionActionUseCaseProvider) {
    return new EditStartLocationPresenterFactory(startLocationViewModelProvider, initializeEditStartLocationUseCaseProvider, mapClickLocationUseCaseProvider, moreActionItemsProvider, moreActionSelectableItemClickHandlerProvider, indoorMapEventLoggerProvider, fentelinTracerProvider, permissionProviderProvider, handleEditScreenPermissionActionUseCaseProvider);
  }

  public static IndoorMapEditStartLocationViewModel provideEditStartLocationPresenter(
      StartLocationViewModel startLocationViewModel, InitializeEditStartLocationUseCase initializeEditStartLocationUseCase,
      MapClickLocationUseCase mapClickLocationUseCase, EditStartLocationMoreActionItemsProvider moreActionItems,
      MoreActionSelectableItemClickHandler moreActionSelectableItemClickHandler, IndoorMapEventLogger indoorMapEventLogger,
      FentelinTracer fentelinTracer, PermissionProvider permissionProvider,
      HandleEditScreenPermissionActionUseCase handleEditScreenPermissionActionUseCase) {
    // The nine values go to the module in constructor order, and a null view model from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideEditStartLocationViewModel(startLocationViewModel, initializeEditStartLocationUseCase, mapClickLocationUseCase, moreActionItems, moreActionSelectableItemClickHandler, indoorMapEventLogger, fentelinTracer, permissionProvider, handleEditScreenPermissionActionUseCase));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IndoorMapEditStartLocationViewModel get() {
    // Java evaluates these nine get() calls left to right, so dependencies are built in field
    // order. If building one throws, the later providers are never read.
    return provideEditStartLocationPresenter(startLocationViewModelProvider.get(), initializeEditStartLocationUseCaseProvider.get(), mapClickLocationUseCaseProvider.get(), moreActionItemsProvider.get(), moreActionSelectableItemClickHandlerProvider.get(), indoorMapEventLoggerProvider.get(), fentelinTracerProvider.get(), permissionProviderProvider.get(), handleEditScreenPermissionActionUseCaseProvider.get());
  }
}
