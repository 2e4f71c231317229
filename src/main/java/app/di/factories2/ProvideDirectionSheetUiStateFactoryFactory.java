package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.fentelin.state.FentelinStateFactory;
import topsheet.TopSheetUiStateFactory;
import bottomsheet.BottomSheetUiStateFactory;
import floor.indicator.IndicatorProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;
import navigation.NavigationDataUiModelFactory;

/**
 * Builds a FentelinStateFactory from the floor indicator provider, the navigation data model
 * factory, the direction panel UI state and the bottom sheet state source.
 */
public final class ProvideDirectionSheetUiStateFactoryFactory implements Factory<FentelinStateFactory> {
  private final Provider<IndicatorProvider> indicatorProviderProvider;

  private final Provider<NavigationDataUiModelFactory> navigationDataUiModelFactoryProvider;

  private final Provider<BottomSheetUiStateFactory> directionPanelUiStateProvider;

  private final Provider<TopSheetUiStateFactory> bottomSheetStateSourceProvider;

  /**
   * Provider order here must match the argument order of provideDirectionSheetUiStateFactory, or
   * get() would pass the wrong provider to each parameter.
   */
  public ProvideDirectionSheetUiStateFactoryFactory(Provider<IndicatorProvider> indicatorProviderProvider,
      Provider<NavigationDataUiModelFactory> navigationDataUiModelFactoryProvider,
      Provider<BottomSheetUiStateFactory> directionPanelUiStateProvider, Provider<TopSheetUiStateFactory> bottomSheetStateSourceProvider) {
    this.indicatorProviderProvider = indicatorProviderProvider;
    this.navigationDataUiModelFactoryProvider = navigationDataUiModelFactoryProvider;
    this.directionPanelUiStateProvider = directionPanelUiStateProvider;
    this.bottomSheetStateSourceProvider = bottomSheetStateSourceProvider;
  }

  public static ProvideDirectionSheetUiStateFactoryFactory create(Provider<IndicatorProvider> indicatorProviderProvider,
      Provider<NavigationDataUiModelFactory> navigationDataUiModelFactoryProvider,
      Provider<BottomSheetUiStateFactory> directionPanelUiStateProvider, Provider<TopSheetUiStateFactory> bottomSheetStateSourceProvider) {
    // Static constructor wrapper whose argument order mirrors the constructor's.
    return new ProvideDirectionSheetUiStateFactoryFactory(indicatorProviderProvider, navigationDataUiModelFactoryProvider, directionPanelUiStateProvider, bottomSheetStateSourceProvider);
  }

  public static FentelinStateFactory provideDirectionSheetUiStateFactory(IndicatorProvider indicatorProvider,
      NavigationDataUiModelFactory navigationDataUiModelFactory, BottomSheetUiStateFactory directionPanelUiState, TopSheetUiStateFactory bottomSheetStateSource) {
    // Arguments go to the module in the order received; the result is passed through checkNotNullFromProvides.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideDirectionSheetUiStateFactory(indicatorProvider, navigationDataUiModelFactory, directionPanelUiState, bottomSheetStateSource));
  }

  @Override
  public FentelinStateFactory get() {
    // The four providers are resolved in parameter order on each call; the same
    // BottomSheetUiStateFactory provider also appears in ProvideNavigationUiStateFactory, so whether
    // the two share an instance depends on that provider.
    return provideDirectionSheetUiStateFactory(indicatorProviderProvider.get(), navigationDataUiModelFactoryProvider.get(), directionPanelUiStateProvider.get(), bottomSheetStateSourceProvider.get());
  }
}
