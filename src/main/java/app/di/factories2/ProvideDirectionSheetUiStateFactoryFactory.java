package app.di.factories2;

import static lw.j.f;

import app.fentelin.state.FentelinStateFactory;
import bottomsheetstate.BottomSheetStateSource;
import directionpanel.DirectionPanelUiState;
import floor.indicator.IndicatorProvider;
import lw.e_2;
import lw.k;
import navigationdata.NavigationDataUiModelFactory;

/**
 * Builds a FentelinStateFactory from the floor indicator provider, the navigation data model
 * factory, the direction panel UI state and the bottom sheet state source.
 */
public final class ProvideDirectionSheetUiStateFactoryFactory implements e_2<FentelinStateFactory> {
  private final k<IndicatorProvider> indicatorProviderProvider;

  private final k<NavigationDataUiModelFactory> navigationDataUiModelFactoryProvider;

  private final k<DirectionPanelUiState> directionPanelUiStateProvider;

  private final k<BottomSheetStateSource> bottomSheetStateSourceProvider;

  /**
   * Provider order here must match the argument order of provideDirectionSheetUiStateFactory, or
   * get() would pass the wrong provider to each parameter.
   */
  public ProvideDirectionSheetUiStateFactoryFactory(k<IndicatorProvider> indicatorProviderProvider,
      k<NavigationDataUiModelFactory> navigationDataUiModelFactoryProvider,
      k<DirectionPanelUiState> directionPanelUiStateProvider, k<BottomSheetStateSource> bottomSheetStateSourceProvider) {
    this.indicatorProviderProvider = indicatorProviderProvider;
    this.navigationDataUiModelFactoryProvider = navigationDataUiModelFactoryProvider;
    this.directionPanelUiStateProvider = directionPanelUiStateProvider;
    this.bottomSheetStateSourceProvider = bottomSheetStateSourceProvider;
  }

  public static ProvideDirectionSheetUiStateFactoryFactory create(k<IndicatorProvider> indicatorProviderProvider,
      k<NavigationDataUiModelFactory> navigationDataUiModelFactoryProvider,
      k<DirectionPanelUiState> directionPanelUiStateProvider, k<BottomSheetStateSource> bottomSheetStateSourceProvider) {
    // Static constructor wrapper whose argument order mirrors the constructor's.
    return new ProvideDirectionSheetUiStateFactoryFactory(indicatorProviderProvider, navigationDataUiModelFactoryProvider, directionPanelUiStateProvider, bottomSheetStateSourceProvider);
  }

  public static FentelinStateFactory provideDirectionSheetUiStateFactory(IndicatorProvider indicatorProvider,
      NavigationDataUiModelFactory navigationDataUiModelFactory, DirectionPanelUiState directionPanelUiState, BottomSheetStateSource bottomSheetStateSource) {
    // Arguments go to the module in the order received; the result is passed through f.
    return f(IndoorMapModule.INSTANCE.provideDirectionSheetUiStateFactory(indicatorProvider, navigationDataUiModelFactory, directionPanelUiState, bottomSheetStateSource));
  }

  @Override
  public FentelinStateFactory get() {
    // The four providers are resolved in parameter order on each call; the same
    // DirectionPanelUiState provider also appears in ProvideNavigationUiStateFactory, so whether
    // the two share an instance depends on that provider.
    return provideDirectionSheetUiStateFactory(indicatorProviderProvider.get(), navigationDataUiModelFactoryProvider.get(), directionPanelUiStateProvider.get(), bottomSheetStateSourceProvider.get());
  }
}
